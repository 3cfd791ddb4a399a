package com.garlavia.dataCollectorApi.model;

import com.google.api.client.json.GenericJson;
import com.google.api.client.util.Key;

/**
 * Model definition for PromotionCodeDTO.
 */
public final class PromotionCodeDTO extends GenericJson {

  /**
   * The value may be {@code null}.
   */
  @Key
  private String promotionCode;

  /**
   * @return value or {@code null} for none
   */
  public String getPromotionCode() {
    return promotionCode;
  }

  /**
   * @param promotionCode promotionCode or {@code null} for none
   */
  public PromotionCodeDTO setPromotionCode(String promotionCode) {
    // Returns this for chaining; a null code leaves the key out of the serialized JSON.
    this.promotionCode = promotionCode;
    return this;
  }

  /**
   * Narrows the return type; unknown field names are kept as extra JSON keys.
   */
  @Override
  public PromotionCodeDTO set(String fieldName, Object value) {
    return (PromotionCodeDTO) super.set(fieldName, value);
  }

  @Override
  public PromotionCodeDTO clone() {
    return (PromotionCodeDTO) super.clone();
  }

}
