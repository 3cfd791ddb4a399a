package com.garlavia.dataCollectorApi.model;

import com.google.api.client.json.GenericJson;
import com.google.api.client.util.Key;

import java.util.List;

/**
 * Model definition for TransactionPhotoDTO.
 */
public final class TransactionPhotoDTO extends GenericJson {

  /**
   * The value may be {@code null}.
   */
  @Key
  private List<String> imageIds;

  /**
   * The value may be {@code null}.
   */
  @Key
  private String transactionBagId;

  /**
   * The value may be {@code null}.
   */
  @Key
  private String transactionId;

  /**
   * @return value or {@code null} for none
   */
  public List<String> getImageIds() {
    // Returns the stored list itself, not a copy, so a caller's edits change what this DTO
    // serializes.
    return imageIds;
  }

  /**
   * @param imageIds imageIds or {@code null} for none
   */
  public TransactionPhotoDTO setImageIds(List<String> imageIds) {
    // Keeps the caller's list reference; a null list leaves imageIds out of the JSON.
    this.imageIds = imageIds;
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
  public TransactionPhotoDTO setTransactionBagId(String transactionBagId) {
    // Returns this so the three setters can be chained.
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
  public TransactionPhotoDTO setTransactionId(String transactionId) {
    this.transactionId = transactionId;
    return this;
  }

  @Override
  public TransactionPhotoDTO set(String fieldName, Object value) {
    return (TransactionPhotoDTO) super.set(fieldName, value);
  }

  @Override
  public TransactionPhotoDTO clone() {
    return (TransactionPhotoDTO) super.clone();
  }

}
