package com.garlavia.dataCollectorApi.model;

@SuppressWarnings("javadoc")
public final class VerifyRequestDTO extends com.google.api.client.json.GenericJson {

  /**
   * Kept as a String, so any leading zeros in the code survive, e.g. "0042" stays four characters.
   */
  @com.google.api.client.util.Key
  private String code;

  /**
   * @return value or {@code null} for none
   */
  public String getCode() {
    return code;
  }

  /**
   * @param code code or {@code null} for none
   */
  public VerifyRequestDTO setCode(String code) {
    this.code = code;
    return this;
  }

  @Override
  public VerifyRequestDTO set(String fieldName, Object value) {
    // The cast holds because super.set returns this instance.
    return (VerifyRequestDTO) super.set(fieldName, value);
  }

  @Override
  public VerifyRequestDTO clone() {
    return (VerifyRequestDTO) super.clone();
  }

}
