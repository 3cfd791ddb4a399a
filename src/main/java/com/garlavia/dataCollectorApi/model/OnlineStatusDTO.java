package com.garlavia.dataCollectorApi.model;

import com.google.api.client.json.GenericJson;
import com.google.api.client.util.Key;

/**
 * This class contains all the need properties for making or set online status of retailer
 * 
 */
public final class OnlineStatusDTO extends GenericJson {

  /**
   * A boxed Boolean gives three states: true, false and null. Null omits the key instead of
   * sending false.
   */
  @Key
  private Boolean online;
  
  /**
   * 
   * @return value or {@code null} for none
   */
  public java.lang.Boolean getOnline() {
    return online;
  }

  /**
   * 
   * @param online online or {@code null} for none
   */
  public OnlineStatusDTO setOnline(java.lang.Boolean online) {
    this.online = online;
    return this;
  }

  
  @Override
  public OnlineStatusDTO set(String fieldName, Object value) {
    return (OnlineStatusDTO) super.set(fieldName, value);
  }

  /**
   * The cast holds because Object.clone keeps the runtime class.
   */
  @Override
  public OnlineStatusDTO clone() {
    return (OnlineStatusDTO) super.clone();
  }

}
