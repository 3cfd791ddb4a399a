package com.garlavia.dataCollectorApi.model;

/**
 * Field names serve as the JSON keys. A null field is left out of the output, and unknown keys
 * stay in the underlying map.
 */
@SuppressWarnings("javadoc")
public final class TransactionSignalDTO extends com.google.api.client.json.GenericJson {

  @com.google.api.client.util.Key @com.google.api.client.json.JsonString
  private Long delayTime;

  /**
   * @return value or {@code null} for none
   */
  public Long getDelayTime() {
    return delayTime;
  }

  /**
   * @param delayTime delayTime or {@code null} for none
   */
  public TransactionSignalDTO setDelayTime(Long delayTime) {
    this.delayTime = delayTime;
    return this;
  }

  @com.google.api.client.util.Key
  private Integer signalCode;

  /**
   * @return value or {@code null} for none
   */
  public Integer getSignalCode() {
    return signalCode;
  }

  /**
   * @param signalCode signalCode or {@code null} for none
   */
  public TransactionSignalDTO setSignalCode(Integer signalCode) {
    this.signalCode = signalCode;
    return this;
  }

  @com.google.api.client.util.Key
  private String transactionBagId;

  /**
   * @return value or {@code null} for none
   */
  public String getTransactionBagId() {
    return transactionBagId;
  }

  /**
   * @param transactionBagId transactionBagId or {@code null} for none
   */
  public TransactionSignalDTO setTransactionBagId(String transactionBagId) {
    this.transactionBagId = transactionBagId;
    return this;
  }

  @com.google.api.client.util.Key
  private String transactionId;

  /**
   * @return value or {@code null} for none
   */
  public String getTransactionId() {
    return transactionId;
  }

  /**
   * @param transactionId transactionId or {@code null} for none
   */
  public TransactionSignalDTO setTransactionId(String transactionId) {
    this.transactionId = transactionId;
    return this;
  }

  @Override
  public TransactionSignalDTO set(String fieldName, Object value) {
    // Narrows the return type so set() calls chain like the typed setters.
    return (TransactionSignalDTO) super.set(fieldName, value);
  }

  @Override
  public TransactionSignalDTO clone() {
    return (TransactionSignalDTO) super.clone();
  }

}
