package com.garlavia.dataCollectorApi.model;

/**
 * Every field is optional. A null getter result means the key was absent, and setters return this
 * so an instance can be built in one chain.
 */
@SuppressWarnings("javadoc")
public final class YCAppDTO extends com.google.api.client.json.GenericJson {

  @com.google.api.client.util.Key
  private String device;

  /**
   * @return value or {@code null} for none
   */
  public String getDevice() {
    return device;
  }

  /**
   * @param device device or {@code null} for none
   */
  public YCAppDTO setDevice(String device) {
    this.device = device;
    return this;
  }

  /**
   * A null value omits the key from the body, unlike an empty string, which is sent.
   */
  @com.google.api.client.util.Key
  private String macAddress;

  /**
   * @return value or {@code null} for none
   */
  public String getMacAddress() {
    return macAddress;
  }

  /**
   * @param macAddress macAddress or {@code null} for none
   */
  public YCAppDTO setMacAddress(String macAddress) {
    this.macAddress = macAddress;
    return this;
  }

  @com.google.api.client.util.Key
  private String manufacture;

  /**
   * @return value or {@code null} for none
   */
  public String getManufacture() {
    return manufacture;
  }

  /**
   * @param manufacture manufacture or {@code null} for none
   */
  public YCAppDTO setManufacture(String manufacture) {
    this.manufacture = manufacture;
    return this;
  }

  @com.google.api.client.util.Key
  private String model;

  /**
   * @return value or {@code null} for none
   */
  public String getModel() {
    return model;
  }

  /**
   * @param model model or {@code null} for none
   */
  public YCAppDTO setModel(String model) {
    this.model = model;
    return this;
  }

  @com.google.api.client.util.Key
  private String osVersion;

  /**
   * @return value or {@code null} for none
   */
  public String getOsVersion() {
    return osVersion;
  }

  /**
   * @param osVersion osVersion or {@code null} for none
   */
  public YCAppDTO setOsVersion(String osVersion) {
    this.osVersion = osVersion;
    return this;
  }

  /**
   * This is the only numeric field. It is written as a JSON number, e.g. 2 rather than "2".
   */
  @com.google.api.client.util.Key
  private Integer type;

  /**
   * @return value or {@code null} for none
   */
  public Integer getType() {
    return type;
  }

  /**
   * @param type type or {@code null} for none
   */
  public YCAppDTO setType(Integer type) {
    this.type = type;
    return this;
  }

  @Override
  public YCAppDTO set(String fieldName, Object value) {
    return (YCAppDTO) super.set(fieldName, value);
  }

  @Override
  public YCAppDTO clone() {
    // Overridden only to return YCAppDTO, so callers need no cast.
    return (YCAppDTO) super.clone();
  }

}
