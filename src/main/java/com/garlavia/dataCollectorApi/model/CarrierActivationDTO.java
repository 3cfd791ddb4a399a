package com.garlavia.dataCollectorApi.model;

import com.google.api.client.json.GenericJson;
import com.google.api.client.util.Key;

/**
 * Model definition for CarrierActivationDTO.
 *
 * <p> This is the Java data model class that specifies how to parse/serialize into the JSON that is
 * transmitted over HTTP when working with the DataCollector Api API.
 * </p>
 *
 */
@SuppressWarnings("javadoc")
public final class CarrierActivationDTO extends GenericJson {

  /**
   * This is a single optional String. Null omits the code key from the JSON rather than sending an
   * empty value.
   */
  @Key
  private String code;

  /**
   * @return value or {@code null} for none
   */
  public String getCode() {
    return code;
  }

  /**
   * @param code code or {@code null} for none
   */
  public CarrierActivationDTO setCode(String code) {
    this.code = code;
    return this;
  }

  @Override
  public CarrierActivationDTO set(String fieldName, Object value) {
    return (CarrierActivationDTO) super.set(fieldName, value);
  }

  /**
   * This is a covariant clone so callers need no cast.
   */
  @Override
  public CarrierActivationDTO clone() {
    return (CarrierActivationDTO) super.clone();
  }

}
