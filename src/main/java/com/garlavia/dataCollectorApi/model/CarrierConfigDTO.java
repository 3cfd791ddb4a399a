package com.garlavia.dataCollectorApi.model;

import com.google.api.client.json.GenericJson;
import com.google.api.client.json.JsonString;
import com.google.api.client.util.Data;
import com.google.api.client.util.Key;

import java.util.List;

/**
 * Model definition for CarrierConfigDTO.
 *
 * <p> This is the Java data model class that specifies how to parse/serialize into the JSON that is
 * transmitted over HTTP when working with the DataCollector Api API.
 * </p>
 *
 */
@SuppressWarnings("javadoc")
public final class CarrierConfigDTO extends GenericJson {

  @Key
  private String cityName;

  /**
   * When parsing, the element type ConfigDayDTO is taken from this generic List type. A null list
   * is omitted, while an empty one is sent as [].
   */
  @Key
  private List<ConfigDayDTO> configDayDTOs;
  static {
    // hack to force ProGuard to consider ConfigDayDTO used, since otherwise it would be stripped out
    Data.nullOf(ConfigDayDTO.class);
  }

  @Key
  private String countryName;

  @Key
  private String group;

  @JsonString
  @Key
  private Long offSetTime;

  @Key
  private String route;

  /**
   * This is encoded as a quoted string, like offSetTime.
   */
  @JsonString
  @Key
  private Long timeSaving;

  /**
   * This is a boxed Integer: null omits the type key, while 0 sends an explicit zero.
   */
  @Key
  private Integer type;

  @Key
  private String zone;

  /**
   * @return value or {@code null} for none
   */
  public String getCityName() {
    return cityName;
  }

  /**
   * @param cityName cityName or {@code null} for none
   */
  public CarrierConfigDTO setCityName(String cityName) {
    this.cityName = cityName;
    return this;
  }

  /**
   * @return value or {@code null} for none
   */
  public List<ConfigDayDTO> getConfigDayDTOs() {
    return configDayDTOs;
  }

  /**
   * @param configDayDTOs configDayDTOs or {@code null} for none
   */
  public CarrierConfigDTO setConfigDayDTOs(List<ConfigDayDTO> configDayDTOs) {
    this.configDayDTOs = configDayDTOs;
    return this;
  }

  /**
   * @return value or {@code null} for none
   */
  public String getCountryName() {
    return countryName;
  }

  /**
   * @param countryName countryName or {@code null} for none
   */
  public CarrierConfigDTO setCountryName(String countryName) {
    this.countryName = countryName;
    return this;
  }

  /**
   * @return value or {@code null} for none
   */
  public String getGroup() {
    return group;
  }

  /**
   * @param group group or {@code null} for none
   */
  public CarrierConfigDTO setGroup(String group) {
    this.group = group;
    return this;
  }

  /**
   * @return value or {@code null} for none
   */
  public Long getOffSetTime() {
    return offSetTime;
  }

  /**
   * @param offSetTime offSetTime or {@code null} for none
   */
  public CarrierConfigDTO setOffSetTime(Long offSetTime) {
    this.offSetTime = offSetTime;
    return this;
  }

  /**
   * @return value or {@code null} for none
   */
  public String getRoute() {
    return route;
  }

  /**
   * @param route route or {@code null} for none
   */
  public CarrierConfigDTO setRoute(String route) {
    this.route = route;
    return this;
  }

  /**
   * @return value or {@code null} for none
   */
  public Long getTimeSaving() {
    return timeSaving;
  }

  /**
   * @param timeSaving timeSaving or {@code null} for none
   */
  public CarrierConfigDTO setTimeSaving(Long timeSaving) {
    this.timeSaving = timeSaving;
    return this;
  }

  /**
   * @return value or {@code null} for none
   */
  public Integer getType() {
    return type;
  }

  /**
   * @param type type or {@code null} for none
   */
  public CarrierConfigDTO setType(Integer type) {
    this.type = type;
    return this;
  }

  /**
   * @return value or {@code null} for none
   */
  public String getZone() {
    return zone;
  }

  /**
   * @param zone zone or {@code null} for none
   */
  public CarrierConfigDTO setZone(String zone) {
    this.zone = zone;
    return this;
  }

  @Override
  public CarrierConfigDTO set(String fieldName, Object value) {
    return (CarrierConfigDTO) super.set(fieldName, value);
  }

  /**
   * This is a covariant clone so callers get a CarrierConfigDTO without casting.
   */
  @Override
  public CarrierConfigDTO clone() {
    return (CarrierConfigDTO) super.clone();
  }

}
