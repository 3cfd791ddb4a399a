package com.garlavia.dataCollectorApi.model;

import com.google.api.client.json.GenericJson;
import com.google.api.client.util.Key;

/**
 * Model definition for CarrierGoogleDTO.
 *
 * <p> This is the Java data model class that specifies how to parse/serialize into the JSON that is
 * transmitted over HTTP when working with the DataCollector Api API.
 * </p>
 *
 */
@SuppressWarnings("javadoc")
public final class CarrierGoogleDTO extends GenericJson {

  /**
   * All three fields are optional strings. Nothing here validates the email format or requires
   * gid.
   */
  @Key
  private String email;

  @Key
  private String gid;

  @Key
  private String name;

  /**
   * @return value or {@code null} for none
   */
  public String getEmail() {
    return email;
  }

  /**
   * @param email email or {@code null} for none
   */
  public CarrierGoogleDTO setEmail(String email) {
    this.email = email;
    return this;
  }

  /**
   * @return value or {@code null} for none
   */
  public String getGid() {
    return gid;
  }

  /**
   * @param gid gid or {@code null} for none
   */
  public CarrierGoogleDTO setGid(String gid) {
    this.gid = gid;
    return this;
  }

  /**
   * @return value or {@code null} for none
   */
  public String getName() {
    return name;
  }

  /**
   * @param name name or {@code null} for none
   */
  public CarrierGoogleDTO setName(String name) {
    this.name = name;
    return this;
  }

  @Override
  public CarrierGoogleDTO set(String fieldName, Object value) {
    return (CarrierGoogleDTO) super.set(fieldName, value);
  }

  /**
   * This is a covariant clone so callers need no cast.
   */
  @Override
  public CarrierGoogleDTO clone() {
    return (CarrierGoogleDTO) super.clone();
  }

}
