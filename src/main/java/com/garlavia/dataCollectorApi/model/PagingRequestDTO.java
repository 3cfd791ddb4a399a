package com.garlavia.dataCollectorApi.model;

import com.google.api.client.json.GenericJson;
import com.google.api.client.util.Key;

/**
 * This class contains all the need properties for making or getting Paging request
 * 
 */
public final class PagingRequestDTO extends GenericJson {

  /**
   * No base or bounds are enforced here. Whether the first page is 0 or 1, and zero or negative
   * sizes, are passed through as given.
   */
  @Key
  private Integer pageNo;
  
  @Key
  private Integer pageSize;

  /**
   * 
   * @return value or {@code null} for none
   */
  public java.lang.Integer getPageNo() {
    return pageNo;
  }

  /**
   * 
   * @param pageNo pageNo or {@code null} for none
   */
  public PagingRequestDTO setPageNo(java.lang.Integer pageNo) {
    this.pageNo = pageNo;
    return this;
  }

  /**
   * 
   * @return value or {@code null} for none
   */
  public java.lang.Integer getPageSize() {
    return pageSize;
  }

  /**
   * 
   * @param pageSize pageSize or {@code null} for none
   */
  public PagingRequestDTO setPageSize(java.lang.Integer pageSize) {
    this.pageSize = pageSize;
    return this;
  }

  /**
   * Returns this class, so set(...) chains like setPageNo and setPageSize do.
   */
  @Override
  public PagingRequestDTO set(String fieldName, Object value) {
    return (PagingRequestDTO) super.set(fieldName, value);
  }

  @Override
  public PagingRequestDTO clone() {
    return (PagingRequestDTO) super.clone();
  }

}
