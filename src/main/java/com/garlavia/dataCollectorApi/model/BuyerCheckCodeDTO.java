package com.garlavia.dataCollectorApi.model;

import com.google.api.client.json.GenericJson;
import com.google.api.client.util.Key;

/**
 * Model definition for BuyerCheckCodeDTO.
 *
 * <p> This is the Java data model class that specifies how to parse/serialize into the JSON that is
 * transmitted over HTTP when working with the DataCollector Api API.
 * </p>
 *
 */
@SuppressWarnings("javadoc")
public final class BuyerCheckCodeDTO extends GenericJson {

  /**
   * Keys match by exact, case-sensitive name, so buyercode stays all lower case. Renaming it to
   * buyerCode would change the JSON key.
   */
  @Key
  private String buyercode;

  @Key
  private String transactionBagId;

  /**
   * None of the three fields is required here. Any left null is omitted from the serialized JSON.
   */
  @Key
  private String transactionId;

  /**
   * @return value or {@code null} for none
   */
  public String getBuyercode() {
    return buyercode;
  }

  /**
   * @param buyercode buyercode or {@code null} for none
   */
  public BuyerCheckCodeDTO setBuyercode(String buyercode) {
    this.buyercode = buyercode;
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
  public BuyerCheckCodeDTO setTransactionBagId(String transactionBagId) {
    this.transactionBagId = transactionBagId;
    return this;
  }

  /**
   * @return value or {@code null} for none
   */
  public String getTransactionId() {
    return transactionId;
  }

  /**
   * @param transactionId transactionId or {@code null} for none
   */
  public BuyerCheckCodeDTO setTransactionId(String transactionId) {
    this.transactionId = transactionId;
    return this;
  }

  @Override
  public BuyerCheckCodeDTO set(String fieldName, Object value) {
    return (BuyerCheckCodeDTO) super.set(fieldName, value);
  }

  /**
   * This is a covariant clone so callers need no cast.
   */
  @Override
  public BuyerCheckCodeDTO clone() {
    return (BuyerCheckCodeDTO) super.clone();
  }

}
