package com.garlavia.dataCollectorApi.model;

import com.google.api.client.json.GenericJson;
import com.google.api.client.json.JsonString;
import com.google.api.client.util.Key;

/**
 * This class contains all the need properties for getting payment history request
 * 
 */
public final class PaymentHistoryRequestDTO extends GenericJson {

  /**
   * An Integer with no range check; null omits the key.
   */
  @Key
  private Integer moneyPaymentType;
  
  /**
   * The paging fields sit at the top level here, unlike the list-order requests, which nest a
   * PagingRequestDTO under pagingInfo.
   */
  @Key
  private Integer pageNo;
  
  @Key
  private Integer pageSize;
  
  @Key
  @JsonString
  private Long timeEnd;
  
  /**
   * Encoded the same way as timeEnd; a null bound leaves the key out instead of sending 0.
   */
  @Key
  @JsonString
  private Long timeStart;

  /**
   * 
   * @return value or {@code null} for none
   */
  public java.lang.Integer getMoneyPaymentType() {
    return moneyPaymentType;
  }

  /**
   * 
   * @param moneyPaymentType moneyPaymentType or {@code null} for none
   */
  public PaymentHistoryRequestDTO setMoneyPaymentType(java.lang.Integer moneyPaymentType) {
    this.moneyPaymentType = moneyPaymentType;
    return this;
  }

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
  public PaymentHistoryRequestDTO setPageNo(java.lang.Integer pageNo) {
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
  public PaymentHistoryRequestDTO setPageSize(java.lang.Integer pageSize) {
    this.pageSize = pageSize;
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
  public PaymentHistoryRequestDTO setTimeEnd(java.lang.Long timeEnd) {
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
  public PaymentHistoryRequestDTO setTimeStart(java.lang.Long timeStart) {
    this.timeStart = timeStart;
    return this;
  }

  @Override
  public PaymentHistoryRequestDTO set(String fieldName, Object value) {
    return (PaymentHistoryRequestDTO) super.set(fieldName, value);
  }

  @Override
  public PaymentHistoryRequestDTO clone() {
    return (PaymentHistoryRequestDTO) super.clone();
  }

}
