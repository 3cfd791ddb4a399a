package com.garlavia.dataCollectorApi.model;

import com.google.api.client.json.GenericJson;
import com.google.api.client.util.Key;

/**
 * This class contains all the needed properties to overwritten
 * 
 */
public final class OverwrittenDTO extends GenericJson {

  @Key
  private String id;
  
  @Key
  private String passWord;
  
  /**
   * No range is enforced here, and null omits the key.
   */
  @Key
  private Integer type;
  
  /**
   * Sent under the key userName; its casing is part of the key, the same as with passWord.
   */
  @Key
  private String userName;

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
  public OverwrittenDTO setId(java.lang.String id) {
    this.id = id;
    return this;
  }

  /**
   * 
   * @return value or {@code null} for none
   */
  public java.lang.String getPassWord() {
    return passWord;
  }

  /**
   * 
   * @param passWord passWord or {@code null} for none
   */
  public OverwrittenDTO setPassWord(java.lang.String passWord) {
    this.passWord = passWord;
    return this;
  }

  /**
   * 
   * @return value or {@code null} for none
   */
  public java.lang.Integer getType() {
    return type;
  }

  /**
   * 
   * @param type type or {@code null} for none
   */
  public OverwrittenDTO setType(java.lang.Integer type) {
    this.type = type;
    return this;
  }

  /**
   * 
   * @return value or {@code null} for none
   */
  public java.lang.String getUserName() {
    return userName;
  }

  /**
   * 
   * @param userName userName or {@code null} for none
   */
  public OverwrittenDTO setUserName(java.lang.String userName) {
    this.userName = userName;
    return this;
  }

  @Override
  public OverwrittenDTO set(String fieldName, Object value) {
    return (OverwrittenDTO) super.set(fieldName, value);
  }

  @Override
  public OverwrittenDTO clone() {
    return (OverwrittenDTO) super.clone();
  }

}
