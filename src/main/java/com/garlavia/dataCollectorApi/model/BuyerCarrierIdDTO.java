package com.garlavia.dataCollectorApi.model;

import com.google.api.client.json.GenericJson;
import com.google.api.client.util.Key;

/**
 * Model definition for BuyerCarrierIdDTO.
 *
 * <p> This is the Java data model class that specifies how to parse/serialize into the JSON that is
 * transmitted over HTTP when working with the DataCollector Api API.
 * </p>
 *
 */
@SuppressWarnings("javadoc")
public final class BuyerCarrierIdDTO extends GenericJson {

  /**
   * This is a String on the wire, so the id is sent quoted and is never parsed as a number. Null
   * leaves the key out entirely.
   */
  @Key
  private String buyerCarrierId;

  /**
   * @return value or {@code null} for none
   */
  public String getBuyerCarrierId() {
    return buyerCarrierId;
  }

  /**
   * @param buyerCarrierId buyerCarrierId or {@code null} for none
   */
  public BuyerCarrierIdDTO setBuyerCarrierId(String buyerCarrierId) {
    this.buyerCarrierId = buyerCarrierId;
    return this;
  }

  /**
   * The return type is narrowed for chaining. Unknown names are stored as extra JSON keys rather
   * than rejected.
   */
  @Override
  public BuyerCarrierIdDTO set(String fieldName, Object value) {
    return (BuyerCarrierIdDTO) super.set(fieldName, value);
  }

  @Override
  public BuyerCarrierIdDTO clone() {
    return (BuyerCarrierIdDTO) super.clone();
  }

}
