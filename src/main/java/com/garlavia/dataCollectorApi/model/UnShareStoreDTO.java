package com.garlavia.dataCollectorApi.model;

/**
 * Each field is optional. A null value means the key is absent, and serialized output omits it.
 */
@SuppressWarnings("javadoc")
public final class UnShareStoreDTO extends com.google.api.client.json.GenericJson {

  @com.google.api.client.util.Key
  private String nick;

  /**
   * @return value or {@code null} for none
   */
  public String getNick() {
    return nick;
  }

  /**
   * @param nick nick or {@code null} for none
   */
  public UnShareStoreDTO setNick(String nick) {
    this.nick = nick;
    return this;
  }

  @com.google.api.client.util.Key
  private String storeId;

  /**
   * @return value or {@code null} for none
   */
  public String getStoreId() {
    return storeId;
  }

  /**
   * @param storeId storeId or {@code null} for none
   */
  public UnShareStoreDTO setStoreId(String storeId) {
    this.storeId = storeId;
    return this;
  }

  @Override
  public UnShareStoreDTO set(String fieldName, Object value) {
    // The cast holds because the inherited set returns this same instance.
    return (UnShareStoreDTO) super.set(fieldName, value);
  }

  @Override
  public UnShareStoreDTO clone() {
    return (UnShareStoreDTO) super.clone();
  }

}
