package com.garlavia.dataCollectorApi.model;

@SuppressWarnings("javadoc")
public final class WalletPinDTO extends com.google.api.client.json.GenericJson {

  /**
   * Kept as a String so a pin like "0123" keeps its leading zero. A null value omits the key.
   */
  @com.google.api.client.util.Key
  private String codePin;

  /**
   * @return value or {@code null} for none
   */
  public String getCodePin() {
    return codePin;
  }

  /**
   * @param codePin codePin or {@code null} for none
   */
  public WalletPinDTO setCodePin(String codePin) {
    this.codePin = codePin;
    return this;
  }

  @Override
  public WalletPinDTO set(String fieldName, Object value) {
    return (WalletPinDTO) super.set(fieldName, value);
  }

  @Override
  public WalletPinDTO clone() {
    return (WalletPinDTO) super.clone();
  }

}
