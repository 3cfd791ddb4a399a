package com.garlavia.dataCollectorApi.model;

import com.google.api.client.json.GenericJson;
import com.google.api.client.util.Key;

/**
 * Model definition for RetailerSimpleSearchDTO.
 */
public final class RetailerSimpleSearchDTO extends GenericJson {

  /**
   * The value may be {@code null}.
   */
  @Key
  private PagingRequestDTO pagingInfo;

  /**
   * The value may be {@code null}.
   */
  @Key
  private String searchText;

  /**
   * The value may be {@code null}.
   */
  @Key
  private String storeId;

  /**
   * @return value or {@code null} for none
   */
  public PagingRequestDTO getPagingInfo() {
    // Returns the nested PagingRequestDTO instance itself, so changes to it alter this request.
    return pagingInfo;
  }

  /**
   * @param pagingInfo pagingInfo or {@code null} for none
   */
  public RetailerSimpleSearchDTO setPagingInfo(PagingRequestDTO pagingInfo) {
    // pagingInfo is written as a nested JSON object; null leaves the key out entirely.
    this.pagingInfo = pagingInfo;
    return this;
  }

  /**
   * @return value or {@code null} for none
   */
  public String getSearchText() {
    return searchText;
  }

  /**
   * @param searchText searchText or {@code null} for none
   */
  public RetailerSimpleSearchDTO setSearchText(String searchText) {
    // Returns this for chaining; null leaves searchText out of the JSON, which differs from
    // sending an empty string.
    this.searchText = searchText;
    return this;
  }

  /**
   * @return value or {@code null} for none
   */
  public String getStoreId() {
    return storeId;
  }

  /**
   * @param storeId storeId or {@code null} for none
   */
  public RetailerSimpleSearchDTO setStoreId(String storeId) {
    this.storeId = storeId;
    return this;
  }

  /**
   * Narrows the return type; unknown names become extra JSON keys.
   */
  @Override
  public RetailerSimpleSearchDTO set(String fieldName, Object value) {
    return (RetailerSimpleSearchDTO) super.set(fieldName, value);
  }

  @Override
  public RetailerSimpleSearchDTO clone() {
    return (RetailerSimpleSearchDTO) super.clone();
  }

}
