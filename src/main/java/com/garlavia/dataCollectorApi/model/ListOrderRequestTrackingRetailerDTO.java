package com.garlavia.dataCollectorApi.model;

import com.google.api.client.json.GenericJson;
import com.google.api.client.util.Key;

/**
 * This class contains all the need properties for using when call list order
 * request tracking
 * 
 */
public final class ListOrderRequestTrackingRetailerDTO extends GenericJson {

  @Key
  private Integer isFilterMinToMax;
  
  /**
   * The reference is stored as given, not copied, so later changes to that PagingRequestDTO show
   * up in this body.
   */
  @Key
  private PagingRequestDTO pagingInfo;
  
  @Key
  private Integer trackingFilter;


  /**
   * 
   * @return value or {@code null} for none
   */
  public java.lang.Integer getIsFilterMinToMax() {
    return isFilterMinToMax;
  }

  /**
   * 
   * @param isFilterMinToMax isFilterMinToMax or {@code null} for none
   */
  public ListOrderRequestTrackingRetailerDTO setIsFilterMinToMax(java.lang.Integer isFilterMinToMax) {
    this.isFilterMinToMax = isFilterMinToMax;
    return this;
  }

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
  public ListOrderRequestTrackingRetailerDTO setPagingInfo(PagingRequestDTO pagingInfo) {
    this.pagingInfo = pagingInfo;
    return this;
  }

  /**
   * 
   * @return value or {@code null} for none
   */
  public java.lang.Integer getTrackingFilter() {
    return trackingFilter;
  }

  /**
   * 
   * @param trackingFilter trackingFilter or {@code null} for none
   */
  public ListOrderRequestTrackingRetailerDTO setTrackingFilter(java.lang.Integer trackingFilter) {
    this.trackingFilter = trackingFilter;
    return this;
  }

  @Override
  public ListOrderRequestTrackingRetailerDTO set(String fieldName, Object value) {
    return (ListOrderRequestTrackingRetailerDTO) super.set(fieldName, value);
  }

  @Override
  public ListOrderRequestTrackingRetailerDTO clone() {
    return (ListOrderRequestTrackingRetailerDTO) super.clone();
  }

}
