package com.garlavia.dataCollectorApi.model;

import com.google.api.client.json.GenericJson;
import com.google.api.client.util.Key;

/**
 * Model definition for StoreCheckCodeDTO.
 */
public final class StoreCheckCodeDTO extends GenericJson {

  /**
   * The value may be {@code null}.
   */
  @Key
  private String carrierCode;

  /**
   * @return value or {@code null} for none
   */
  public String getCarrierCode() {
    return carrierCode;
  }

  /**
   * @param carrierCode carrierCode or {@code null} for none
   */
  public StoreCheckCodeDTO setCarrierCode(String carrierCode) {
    // Returns this for chaining; null leaves carrierCode out of the serialized JSON.
    this.carrierCode = carrierCode;
    return this;
  }

  /**
   * Narrows the return type; names other than carrierCode are stored as extra JSON keys.
   */
  @Override
  public StoreCheckCodeDTO set(String fieldName, Object value) {
    return (StoreCheckCodeDTO) super.set(fieldName, value);
  }

  @Override
  public StoreCheckCodeDTO clone() {
    return (StoreCheckCodeDTO) super.clone();
  }

}
