package com.garlavia.dataCollectorApi.model;

import com.google.api.client.json.GenericJson;
import com.google.api.client.util.Key;

/**
 * Model definition for CarrierBIDTO.
 *
 * <p> This is the Java data model class that specifies how to parse/serialize into the JSON that is
 * transmitted over HTTP when working with the DataCollector Api API.
 * </p>
 *
 */
@SuppressWarnings("javadoc")
public final class CarrierBIDTO extends GenericJson {

  /**
   * All seven fields are independent optional strings. None is validated here, and any left null
   * is omitted from the JSON.
   */
  @Key
  private String bankAccName;

  /**
   * This is kept as a String, so leading zeros and separators in the account number survive
   * serialization unchanged.
   */
  @Key
  private String bankAccNo;

  @Key
  private String bankName;

  @Key
  private String passWord;

  /**
   * The three payGate fields are sent as separate keys. Nothing here keeps them consistent with
   * one another or with the bank fields.
   */
  @Key
  private String payGateAccId;

  @Key
  private String payGateName;

  @Key
  private String payGateWalletId;

  /**
   * @return value or {@code null} for none
   */
  public String getBankAccName() {
    return bankAccName;
  }

  /**
   * @param bankAccName bankAccName or {@code null} for none
   */
  public CarrierBIDTO setBankAccName(String bankAccName) {
    this.bankAccName = bankAccName;
    return this;
  }

  /**
   * @return value or {@code null} for none
   */
  public String getBankAccNo() {
    return bankAccNo;
  }

  /**
   * @param bankAccNo bankAccNo or {@code null} for none
   */
  public CarrierBIDTO setBankAccNo(String bankAccNo) {
    this.bankAccNo = bankAccNo;
    return this;
  }

  /**
   * @return value or {@code null} for none
   */
  public String getBankName() {
    return bankName;
  }

  /**
   * @param bankName bankName or {@code null} for none
   */
  public CarrierBIDTO setBankName(String bankName) {
    this.bankName = bankName;
    return this;
  }

  /**
   * @return value or {@code null} for none
   */
  public String getPassWord() {
    return passWord;
  }

  /**
   * @param passWord passWord or {@code null} for none
   */
  public CarrierBIDTO setPassWord(String passWord) {
    this.passWord = passWord;
    return this;
  }

  /**
   * @return value or {@code null} for none
   */
  public String getPayGateAccId() {
    return payGateAccId;
  }

  /**
   * @param payGateAccId payGateAccId or {@code null} for none
   */
  public CarrierBIDTO setPayGateAccId(String payGateAccId) {
    this.payGateAccId = payGateAccId;
    return this;
  }

  /**
   * @return value or {@code null} for none
   */
  public String getPayGateName() {
    return payGateName;
  }

  /**
   * @param payGateName payGateName or {@code null} for none
   */
  public CarrierBIDTO setPayGateName(String payGateName) {
    this.payGateName = payGateName;
    return this;
  }

  /**
   * @return value or {@code null} for none
   */
  public String getPayGateWalletId() {
    return payGateWalletId;
  }

  /**
   * @param payGateWalletId payGateWalletId or {@code null} for none
   */
  public CarrierBIDTO setPayGateWalletId(String payGateWalletId) {
    this.payGateWalletId = payGateWalletId;
    return this;
  }

  @Override
  public CarrierBIDTO set(String fieldName, Object value) {
    return (CarrierBIDTO) super.set(fieldName, value);
  }

  /**
   * This is a covariant clone so callers get a CarrierBIDTO without casting.
   */
  @Override
  public CarrierBIDTO clone() {
    return (CarrierBIDTO) super.clone();
  }

}
