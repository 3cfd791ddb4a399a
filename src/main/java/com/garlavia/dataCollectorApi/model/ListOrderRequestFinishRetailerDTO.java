package com.garlavia.dataCollectorApi.model;

import com.google.api.client.json.GenericJson;
import com.google.api.client.json.JsonString;
import com.google.api.client.util.Key;

/**
 * This class contains all the need properties for using when call list order
 * request finish
 * 
 */
public final class ListOrderRequestFinishRetailerDTO extends GenericJson {

  /**
   * Nested object written under the JSON key pagingInfo; if left null, the key is left out of the
   * request body.
   */
  @Key
  private PagingRequestDTO pagingInfo;

  @Key
  @JsonString
  private Long timeEnd;
  /**
   * Encoded the same way as timeEnd. Nothing here checks that timeStart is not after timeEnd.
   */
  @Key
  @JsonString
  private Long timeStart;
  
  
  /**
   * 
   * @return value or {@code null} for none
   */
  public PagingRequestDTO getPagingInfo() {
    return pagingInfo;
  }

  /**
   * 
   * @param pagingInfo pagingInfo or {@code null} for none
   */
  public ListOrderRequestFinishRetailerDTO setPagingInfo(PagingRequestDTO pagingInfo) {
    this.pagingInfo = pagingInfo;
    return this;
  }
  
  /**
   * 
   * @return value or {@code null} for none
   */
  public java.lang.Long getTimeEnd() {
    return timeEnd;
  }

  /**
   * 
   * @param timeEnd timeEnd or {@code null} for none
   */
  public ListOrderRequestFinishRetailerDTO setTimeEnd(java.lang.Long timeEnd) {
    this.timeEnd = timeEnd;
    return this;
  }

  /**
   * 
   * @return value or {@code null} for none
   */
  public java.lang.Long getTimeStart() {
    return timeStart;
  }

  /**
   * 
   * @param timeStart timeStart or {@code null} for none
   */
  public ListOrderRequestFinishRetailerDTO setTimeStart(java.lang.Long timeStart) {
    this.timeStart = timeStart;
    return this;
  }
  
  @Override
  public ListOrderRequestFinishRetailerDTO set(String fieldName, Object value) {
    return (ListOrderRequestFinishRetailerDTO) super.set(fieldName, value);
  }

  @Override
  public ListOrderRequestFinishRetailerDTO clone() {
    return (ListOrderRequestFinishRetailerDTO) super.clone();
  }

}
