package com.garlavia.dataCollectorApi.model;

import com.google.api.client.json.GenericJson;
import com.google.api.client.util.Key;

/**
 * Model definition for StoreCodeDTO.
 */
public final class StoreCodeDTO extends GenericJson {

  /**
   * The value may be {@code null}.
   */
  @Key
  private String leaderId;

  /**
   * The value may be {@code null}.
   */
  @Key
  private String storeCode;

  /**
   * The value may be {@code null}.
   */
  @Key
  private String transactionBagId;

  /**
   * @return value or {@code null} for none
   */
  public String getLeaderId() {
    return leaderId;
  }

  /**
   * @param leaderId leaderId or {@code null} for none
   */
  public StoreCodeDTO setLeaderId(String leaderId) {
    // Each of the three ids is independently nullable; nothing here requires them to be set
    // together.
    this.leaderId = leaderId;
    return this;
  }

  /**
   * @return value or {@code null} for none
   */
  public String getStoreCode() {
    return storeCode;
  }

  /**
   * @param storeCode storeCode or {@code null} for none
   */
  public StoreCodeDTO setStoreCode(String storeCode) {
    // Returns this so the three setters can be chained.
    this.storeCode = storeCode;
    return this;
  }

  /**
   * @return value or {@code null} for none
   */
  public String getTransactionBagId() {
    return transactionBagId;
  }

  /**
   * @param transactionBagId transactionBagId or {@code null} for none
   */
  public StoreCodeDTO setTransactionBagId(String transactionBagId) {
    this.transactionBagId = transactionBagId;
    return this;
  }

  @Override
  public StoreCodeDTO set(String fieldName, Object value) {
    return (StoreCodeDTO) super.set(fieldName, value);
  }

  @Override
  public StoreCodeDTO clone() {
    return (StoreCodeDTO) super.clone();
  }

}
