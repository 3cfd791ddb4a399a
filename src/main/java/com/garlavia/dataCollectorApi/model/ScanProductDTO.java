package com.garlavia.dataCollectorApi.model;

import com.google.api.client.json.GenericJson;
import com.google.api.client.util.Key;

/**
 * Model definition for ScanProductDTO.
 */
public final class ScanProductDTO extends GenericJson {

  /**
   * The value may be {@code null}.
   */
  @Key
  private String id;

  /**
   * @return value or {@code null} for none
   */
  public String getId() {
    return id;
  }

  /**
   * @param id id or {@code null} for none
   */
  public ScanProductDTO setId(String id) {
    // Returns this for chaining; null leaves id out of the serialized JSON.
    this.id = id;
    return this;
  }

  /**
   * Narrows the return type; names other than id are kept as extra JSON keys.
   */
  @Override
  public ScanProductDTO set(String fieldName, Object value) {
    return (ScanProductDTO) super.set(fieldName, value);
  }

  @Override
  public ScanProductDTO clone() {
    return (ScanProductDTO) super.clone();
  }

}
