package com.garlavia.dataCollectorApi.model;

import com.google.api.client.json.GenericJson;
import com.google.api.client.util.Key;

/**
 * This class contains all the need properties for RePush order 
 * 
 */
public final class OrderUserRePushDTO extends GenericJson {

  /**
   * This is the only key of the re-push body. The String is sent as given, and a null id
   * serializes to {}.
   */
  @Key
  private String id;
  
  /**
   * 
   * @return value or {@code null} for none
   */
  public java.lang.String getId() {
    return id;
  }

  /**
   * 
   * @param id id or {@code null} for none
   */
  public OrderUserRePushDTO setId(java.lang.String id) {
    this.id = id;
    return this;
  }

  @Override
  public OrderUserRePushDTO set(String fieldName, Object value) {
    return (OrderUserRePushDTO) super.set(fieldName, value);
  }

  @Override
  public OrderUserRePushDTO clone() {
    return (OrderUserRePushDTO) super.clone();
  }

}
