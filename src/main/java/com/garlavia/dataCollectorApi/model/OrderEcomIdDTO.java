package com.garlavia.dataCollectorApi.model;

import com.google.api.client.json.GenericJson;
import com.google.api.client.util.Key;

/**
 * This class holds the e-commerce id of an order
 * 
 */
public final class OrderEcomIdDTO extends GenericJson {

  /**
   * Held as a String, not a number, so leading zeros and non-digit characters pass through
   * unchanged.
   */
  @Key
  private String orderEcomId;
  
  /**
   * 
   * @return value or {@code null} for none
   */
  public java.lang.String getOrderEcomId() {
    return orderEcomId;
  }

  /**
   * 
   * @param orderEcomId orderEcomId or {@code null} for none
   */
  public OrderEcomIdDTO setOrderEcomId(java.lang.String orderEcomId) {
    this.orderEcomId = orderEcomId;
    return this;
  }

  
  /**
   * Returns this class, so set(...) chains like setOrderEcomId does.
   */
  @Override
  public OrderEcomIdDTO set(String fieldName, Object value) {
    return (OrderEcomIdDTO) super.set(fieldName, value);
  }

  @Override
  public OrderEcomIdDTO clone() {
    return (OrderEcomIdDTO) super.clone();
  }

}
