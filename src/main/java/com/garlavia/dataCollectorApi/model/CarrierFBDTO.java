package com.garlavia.dataCollectorApi.model;

import com.google.api.client.json.GenericJson;
import com.google.api.client.util.Key;

/**
 * Model definition for CarrierFBDTO.
 *
 * <p> This is the Java data model class that specifies how to parse/serialize into the JSON that is
 * transmitted over HTTP when working with the DataCollector Api API.
 * </p>
 *
 */
@SuppressWarnings("javadoc")
public final class CarrierFBDTO extends GenericJson {

  /**
   * fid is a String, so the id is sent quoted and never converted to a number. Null omits the key.
   */
  @Key
  private String fid;

  @Key
  private String firstName;

  @Key
  private String lastName;

  /**
   * Each name part is optional on its own. Nothing here joins them or requires firstName and
   * lastName together.
   */
  @Key
  private String middleName;

  @Key
  private String userName;

  /**
   * @return value or {@code null} for none
   */
  public String getFid() {
    return fid;
  }

  /**
   * @param fid fid or {@code null} for none
   */
  public CarrierFBDTO setFid(String fid) {
    this.fid = fid;
    return this;
  }

  /**
   * @return value or {@code null} for none
   */
  public String getFirstName() {
    return firstName;
  }

  /**
   * @param firstName firstName or {@code null} for none
   */
  public CarrierFBDTO setFirstName(String firstName) {
    this.firstName = firstName;
    return this;
  }

  /**
   * @return value or {@code null} for none
   */
  public String getLastName() {
    return lastName;
  }

  /**
   * @param lastName lastName or {@code null} for none
   */
  public CarrierFBDTO setLastName(String lastName) {
    this.lastName = lastName;
    return this;
  }

  /**
   * @return value or {@code null} for none
   */
  public String getMiddleName() {
    return middleName;
  }

  /**
   * @param middleName middleName or {@code null} for none
   */
  public CarrierFBDTO setMiddleName(String middleName) {
    this.middleName = middleName;
    return this;
  }

  /**
   * @return value or {@code null} for none
   */
  public String getUserName() {
    return userName;
  }

  /**
   * @param userName userName or {@code null} for none
   */
  public CarrierFBDTO setUserName(String userName) {
    this.userName = userName;
    return this;
  }

  @Override
  public CarrierFBDTO set(String fieldName, Object value) {
    return (CarrierFBDTO) super.set(fieldName, value);
  }

  /**
   * This is a covariant clone so callers get a CarrierFBDTO without casting.
   */
  @Override
  public CarrierFBDTO clone() {
    return (CarrierFBDTO) super.clone();
  }

}
