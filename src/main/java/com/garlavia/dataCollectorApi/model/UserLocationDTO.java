package com.garlavia.dataCollectorApi.model;

@SuppressWarnings("javadoc")
public final class UserLocationDTO extends com.google.api.client.json.GenericJson {

  @com.google.api.client.util.Key
  private Integer bagasusApp;

  /**
   * @return value or {@code null} for none
   */
  public Integer getBagasusApp() {
    return bagasusApp;
  }

  /**
   * @param bagasusApp bagasusApp or {@code null} for none
   */
  public UserLocationDTO setBagasusApp(Integer bagasusApp) {
    this.bagasusApp = bagasusApp;
    return this;
  }

  /**
   * Kept as a boxed Double so an unset latitude stays null and is omitted. A primitive would send
   * 0.0, which is a real coordinate.
   */
  @com.google.api.client.util.Key
  private Double positionLat;

  /**
   * @return value or {@code null} for none
   */
  public Double getPositionLat() {
    return positionLat;
  }

  /**
   * @param positionLat positionLat or {@code null} for none
   */
  public UserLocationDTO setPositionLat(Double positionLat) {
    this.positionLat = positionLat;
    return this;
  }

  @com.google.api.client.util.Key
  private Double positionLong;

  /**
   * @return value or {@code null} for none
   */
  public Double getPositionLong() {
    return positionLong;
  }

  /**
   * @param positionLong positionLong or {@code null} for none
   */
  public UserLocationDTO setPositionLong(Double positionLong) {
    this.positionLong = positionLong;
    return this;
  }

  @Override
  public UserLocationDTO set(String fieldName, Object value) {
    // The covariant return lets set() chain like the typed setters.
    return (UserLocationDTO) super.set(fieldName, value);
  }

  @Override
  public UserLocationDTO clone() {
    return (UserLocationDTO) super.clone();
  }

}
