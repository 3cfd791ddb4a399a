package com.garlavia.dataCollectorApi.model;

import com.google.api.client.json.GenericJson;
import com.google.api.client.util.Key;

/**
 * Model definition for CarrierChangePassDTO.
 *
 * <p> This is the Java data model class that specifies how to parse/serialize into the JSON that is
 * transmitted over HTTP when working with the DataCollector Api API.
 * </p>
 *
 */
@SuppressWarnings("javadoc")
public final class CarrierChangePassDTO extends GenericJson {

  /**
   * Both old and new values are optional strings. Nothing here checks that either is set or that
   * they differ.
   */
  @Key
  private String newPassWord;

  @Key
  private String oldPassWord;

  /**
   * @return value or {@code null} for none
   */
  public String getNewPassWord() {
    return newPassWord;
  }

  /**
   * @param newPassWord newPassWord or {@code null} for none
   */
  public CarrierChangePassDTO setNewPassWord(String newPassWord) {
    this.newPassWord = newPassWord;
    return this;
  }

  /**
   * @return value or {@code null} for none
   */
  public String getOldPassWord() {
    return oldPassWord;
  }

  /**
   * @param oldPassWord oldPassWord or {@code null} for none
   */
  public CarrierChangePassDTO setOldPassWord(String oldPassWord) {
    this.oldPassWord = oldPassWord;
    return this;
  }

  @Override
  public CarrierChangePassDTO set(String fieldName, Object value) {
    return (CarrierChangePassDTO) super.set(fieldName, value);
  }

  /**
   * This is a covariant clone so callers need no cast.
   */
  @Override
  public CarrierChangePassDTO clone() {
    return (CarrierChangePassDTO) super.clone();
  }

}
