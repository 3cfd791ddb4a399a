package com.garlavia.dataCollectorApi.model;

import com.google.api.client.json.GenericJson;
import com.google.api.client.util.Key;

/**
 * Model definition for APIResponse.
 *
 * <p> This is the Java data model class that specifies how to parse/serialize into the JSON that is
 * transmitted over HTTP when working with the DataCollector Api API.
 * </p>
 *
 */
@SuppressWarnings("javadoc")
public final class APIResponse extends GenericJson {

  /**
   * This is Integer rather than int, so a response without an error key reads as null, not as 0.
   */
  @Key
  private Integer error;

  @Key
  private String message;

  /**
   * subError is a separate optional key. Null here does not imply anything about error.
   */
  @Key
  private Integer subError;

  /**
   * @return value or {@code null} for none
   */
  public Integer getError() {
    return error;
  }

  /**
   * @param error error or {@code null} for none
   */
  public APIResponse setError(Integer error) {
    this.error = error;
    return this;
  }

  /**
   * @return value or {@code null} for none
   */
  public String getMessage() {
    return message;
  }

  /**
   * @param message message or {@code null} for none
   */
  public APIResponse setMessage(String message) {
    this.message = message;
    return this;
  }

  /**
   * @return value or {@code null} for none
   */
  public Integer getSubError() {
    return subError;
  }

  /**
   * @param subError subError or {@code null} for none
   */
  public APIResponse setSubError(Integer subError) {
    this.subError = subError;
    return this;
  }

  @Override
  public APIResponse set(String fieldName, Object value) {
    return (APIResponse) super.set(fieldName, value);
  }

  /**
   * This is a covariant return so callers need no cast. The copy has the same runtime class, so
   * the cast holds.
   */
  @Override
  public APIResponse clone() {
    return (APIResponse) super.clone();
  }

}
