package com.garlavia.dataCollectorApi.model;

import com.google.api.client.json.GenericJson;
import com.google.api.client.util.Key;

/**
 * Model definition for StringDTO.
 */
public final class StringDTO extends GenericJson {

  /**
   * The value may be {@code null}.
   */
  @Key("string")
  private String string;

  /**
   * @return value or {@code null} for none
   */
  public String getString() {
    // The JSON key is pinned to "string" by @Key, so renaming this field leaves the key that is
    // sent unchanged.
    return string;
  }

  /**
   * @param string string or {@code null} for none
   */
  public StringDTO setString(String string) {
    this.string = string;
    return this;
  }

  @Override
  public StringDTO set(String fieldName, Object value) {
    // Narrows the return type; unknown names become extra JSON keys.
    return (StringDTO) super.set(fieldName, value);
  }

  @Override
  public StringDTO clone() {
    return (StringDTO) super.clone();
  }

}
