package com.garlavia.dataCollectorApi.model;

import com.google.api.client.json.GenericJson;
import com.google.api.client.util.Key;

/**
 * Model definition for RegistrationDTO.
 */
public final class RegistrationDTO extends GenericJson {

  /**
   * The value may be {@code null}.
   */
  @Key
  private String registrationId;

  /**
   * @return value or {@code null} for none
   */
  public String getRegistrationId() {
    return registrationId;
  }

  /**
   * @param registrationId registrationId or {@code null} for none
   */
  public RegistrationDTO setRegistrationId(String registrationId) {
    // Returns this for chaining; a null id leaves the key out of the serialized JSON.
    this.registrationId = registrationId;
    return this;
  }

  /**
   * Narrows the return type; names other than registrationId are stored as extra JSON keys.
   */
  @Override
  public RegistrationDTO set(String fieldName, Object value) {
    return (RegistrationDTO) super.set(fieldName, value);
  }

  @Override
  public RegistrationDTO clone() {
    return (RegistrationDTO) super.clone();
  }

}
