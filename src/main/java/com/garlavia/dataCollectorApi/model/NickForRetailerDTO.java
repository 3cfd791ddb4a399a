package com.garlavia.dataCollectorApi.model;

import com.google.api.client.json.GenericJson;
import com.google.api.client.util.Key;

/**
 * This class contains all the need properties for get or set nick of retailer
 * 
 */
public final class NickForRetailerDTO extends GenericJson {

  /**
   * This is the only key of the body, so with nick null the object serializes to {}.
   */
  @Key
  private String nick;
  
  /**
   * 
   * @return value or {@code null} for none
   */
  public java.lang.String getNick() {
    return nick;
  }

  /**
   * 
   * @param nick nick or {@code null} for none
   */
  public NickForRetailerDTO setNick(java.lang.String nick) {
    this.nick = nick;
    return this;
  }

  
  /**
   * Returns this class, so set(...) chains like the typed setters do.
   */
  @Override
  public NickForRetailerDTO set(String fieldName, Object value) {
    return (NickForRetailerDTO) super.set(fieldName, value);
  }

  @Override
  public NickForRetailerDTO clone() {
    return (NickForRetailerDTO) super.clone();
  }

}
