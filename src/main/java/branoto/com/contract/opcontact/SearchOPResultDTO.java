/*
 * A single search-result row holding carrier, buyer and ecom identifiers, a country, a transaction
 * id, a last-time value and an int state. It has only plain getters and setters with no checks, so
 * every value is stored and returned exactly as given.
 */
package branoto.com.contract.opcontact;

public class SearchOPResultDTO {
  /**
   * No constructor assigns these, so each string stays null until its setter is called.
   */
  private String carrierCode, carrierPhone, ecomNumber, country, buyerCode, buyerPhone, transactionId;
  /**
   * Primitive fields default to 0, so an unset lastTime or state reads as 0 and cannot be told
   * apart from an explicit 0.
   */
  private long lastTime;
  private int state;

  public String getTransactionId() {
    return transactionId;
  }

  public void setTransactionId(String transactionId) {
    this.transactionId = transactionId;
  }

  public String getBuyerCode() {
    return buyerCode;
  }

  public void setBuyerCode(String buyerCode) {
    this.buyerCode = buyerCode;
  }

  public String getCarrierCode() {
    return carrierCode;
  }

  public void setCarrierCode(String carrierCode) {
    this.carrierCode = carrierCode;
  }

  public String getCarrierPhone() {
    return carrierPhone;
  }

  public void setCarrierPhone(String carrierPhone) {
    this.carrierPhone = carrierPhone;
  }

  public String getCountry() {
    return country;
  }

  public void setCountry(String country) {
    this.country = country;
  }

  public long getLastTime() {
    return lastTime;
  }

  public void setLastTime(long lastTime) {
    this.lastTime = lastTime;
  }

  public String getEcomNumber() {
    return ecomNumber;
  }

  public void setEcomNumber(String ecomNumber) {
    this.ecomNumber = ecomNumber;
  }

  public int getState() {
    return state;
  }

  public void setState(int state) {
    this.state = state;
  }

  public String getBuyerPhone() {
    return buyerPhone;
  }

  public void setBuyerPhone(String buyerPhone) {
    this.buyerPhone = buyerPhone;
  }
}
