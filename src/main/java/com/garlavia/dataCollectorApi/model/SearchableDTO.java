package com.garlavia.dataCollectorApi.model;

import com.google.api.client.json.GenericJson;
import com.google.api.client.util.Key;

/**
 * Model definition for SearchableDTO.
 */
public final class SearchableDTO extends GenericJson {

  /**
   * The value may be {@code null}.
   */
  @Key
  private Double positionLat;

  /**
   * The value may be {@code null}.
   */
  @Key
  private Double positionLong;

  /**
   * @return value or {@code null} for none
   */
  public Double getPositionLat() {
    // Boxed Double; unboxing a null value into a double throws NullPointerException.
    return positionLat;
  }

  /**
   * @param positionLat positionLat or {@code null} for none
   */
  public SearchableDTO setPositionLat(Double positionLat) {
    // Latitude and longitude are independent nullable fields; nothing here enforces setting both.
    this.positionLat = positionLat;
    return this;
  }

  /**
   * @return value or {@code null} for none
   */
  public Double getPositionLong() {
    return positionLong;
  }

  /**
   * @param positionLong positionLong or {@code null} for none
   */
  public SearchableDTO setPositionLong(Double positionLong) {
    this.positionLong = positionLong;
    return this;
  }

  /**
   * Narrows the return type so set(...) chains; unknown names become extra JSON keys.
   */
  @Override
  public SearchableDTO set(String fieldName, Object value) {
    return (SearchableDTO) super.set(fieldName, value);
  }

  @Override
  public SearchableDTO clone() {
    return (SearchableDTO) super.clone();
  }

}
