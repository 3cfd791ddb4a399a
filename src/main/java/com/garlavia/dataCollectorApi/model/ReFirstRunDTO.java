package com.garlavia.dataCollectorApi.model;

import com.google.api.client.json.GenericJson;
import com.google.api.client.util.Key;

/**
 * Model definition for ReFirstRunDTO.
 */
public final class ReFirstRunDTO extends GenericJson {

  /**
   * The value may be {@code null}.
   */
  @Key
  private String ycAppId;

  /**
   * @return value or {@code null} for none
   */
  public String getYcAppId() {
    return ycAppId;
  }

  /**
   * @param ycAppId ycAppId or {@code null} for none
   */
  public ReFirstRunDTO setYcAppId(String ycAppId) {
    // Returns this for chaining; null leaves ycAppId out of the serialized JSON.
    this.ycAppId = ycAppId;
    return this;
  }

  /**
   * Narrows the return type; a name not matching ycAppId becomes an extra JSON key.
   */
  @Override
  public ReFirstRunDTO set(String fieldName, Object value) {
    return (ReFirstRunDTO) super.set(fieldName, value);
  }

  @Override
  public ReFirstRunDTO clone() {
    return (ReFirstRunDTO) super.clone();
  }

}
