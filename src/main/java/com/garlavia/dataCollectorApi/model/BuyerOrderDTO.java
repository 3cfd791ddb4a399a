package com.garlavia.dataCollectorApi.model;

import com.google.api.client.json.GenericJson;
import com.google.api.client.json.JsonString;
import com.google.api.client.util.Data;
import com.google.api.client.util.Key;

import java.util.List;

/**
 * Model definition for BuyerOrderDTO.
 *
 * <p> This is the Java data model class that specifies how to parse/serialize into the JSON that is
 * transmitted over HTTP when working with the DataCollector Api API.
 * </p>
 *
 */
@SuppressWarnings("javadoc")
public final class BuyerOrderDTO extends GenericJson {

  @Key
  private String buyerEmail;

  @Key
  private String buyerName;

  @Key
  private String buyerPhone;

  /**
   * This is a boxed Double: null leaves cod out of the JSON, while 0.0 sends an explicit zero.
   */
  @Key
  private Double cod;

  @JsonString
  @Key
  private Long deliveryTimeFrom;

  /**
   * This uses the same quoted-string encoding as deliveryTimeFrom. Nothing here checks that To is
   * not before From.
   */
  @JsonString
  @Key
  private Long deliveryTimeTo;

  /**
   * When parsing, the element type is taken from the field's generic type. A null list is omitted,
   * while an empty list is sent as [].
   */
  @Key
  private List<OrderItemBuyerDTO> items;
  static {
    // hack to force ProGuard to consider OrderItemBuyerDTO used, since otherwise it would be stripped out
    Data.nullOf(OrderItemBuyerDTO.class);
  }

  @Key
  private String note;

  @Key
  private String receiverAddress;

  /**
   * Latitude and longitude are separate optional Doubles. Nothing here checks their range or that
   * both are set together.
   */
  @Key
  private Double receiverLocationLat;

  @Key
  private Double receiverLocationLong;

  @Key
  private String receiverPlaceId;

  /**
   * @return value or {@code null} for none
   */
  public String getBuyerEmail() {
    return buyerEmail;
  }

  /**
   * @param buyerEmail buyerEmail or {@code null} for none
   */
  public BuyerOrderDTO setBuyerEmail(String buyerEmail) {
    this.buyerEmail = buyerEmail;
    return this;
  }

  /**
   * @return value or {@code null} for none
   */
  public String getBuyerName() {
    return buyerName;
  }

  /**
   * @param buyerName buyerName or {@code null} for none
   */
  public BuyerOrderDTO setBuyerName(String buyerName) {
    this.buyerName = buyerName;
    return this;
  }

  /**
   * @return value or {@code null} for none
   */
  public String getBuyerPhone() {
    return buyerPhone;
  }

  /**
   * @param buyerPhone buyerPhone or {@code null} for none
   */
  public BuyerOrderDTO setBuyerPhone(String buyerPhone) {
    this.buyerPhone = buyerPhone;
    return this;
  }

  /**
   * @return value or {@code null} for none
   */
  public Double getCod() {
    return cod;
  }

  /**
   * @param cod cod or {@code null} for none
   */
  public BuyerOrderDTO setCod(Double cod) {
    this.cod = cod;
    return this;
  }

  /**
   * @return value or {@code null} for none
   */
  public Long getDeliveryTimeFrom() {
    return deliveryTimeFrom;
  }

  /**
   * @param deliveryTimeFrom deliveryTimeFrom or {@code null} for none
   */
  public BuyerOrderDTO setDeliveryTimeFrom(Long deliveryTimeFrom) {
    this.deliveryTimeFrom = deliveryTimeFrom;
    return this;
  }

  /**
   * @return value or {@code null} for none
   */
  public Long getDeliveryTimeTo() {
    return deliveryTimeTo;
  }

  /**
   * @param deliveryTimeTo deliveryTimeTo or {@code null} for none
   */
  public BuyerOrderDTO setDeliveryTimeTo(Long deliveryTimeTo) {
    this.deliveryTimeTo = deliveryTimeTo;
    return this;
  }

  /**
   * @return value or {@code null} for none
   */
  public List<OrderItemBuyerDTO> getItems() {
    return items;
  }

  /**
   * @param items items or {@code null} for none
   */
  public BuyerOrderDTO setItems(List<OrderItemBuyerDTO> items) {
    this.items = items;
    return this;
  }

  /**
   * @return value or {@code null} for none
   */
  public String getNote() {
    return note;
  }

  /**
   * @param note note or {@code null} for none
   */
  public BuyerOrderDTO setNote(String note) {
    this.note = note;
    return this;
  }

  /**
   * @return value or {@code null} for none
   */
  public String getReceiverAddress() {
    return receiverAddress;
  }

  /**
   * @param receiverAddress receiverAddress or {@code null} for none
   */
  public BuyerOrderDTO setReceiverAddress(String receiverAddress) {
    this.receiverAddress = receiverAddress;
    return this;
  }

  /**
   * @return value or {@code null} for none
   */
  public Double getReceiverLocationLat() {
    return receiverLocationLat;
  }

  /**
   * @param receiverLocationLat receiverLocationLat or {@code null} for none
   */
  public BuyerOrderDTO setReceiverLocationLat(Double receiverLocationLat) {
    this.receiverLocationLat = receiverLocationLat;
    return this;
  }

  /**
   * @return value or {@code null} for none
   */
  public Double getReceiverLocationLong() {
    return receiverLocationLong;
  }

  /**
   * @param receiverLocationLong receiverLocationLong or {@code null} for none
   */
  public BuyerOrderDTO setReceiverLocationLong(Double receiverLocationLong) {
    this.receiverLocationLong = receiverLocationLong;
    return this;
  }

  /**
   * @return value or {@code null} for none
   */
  public String getReceiverPlaceId() {
    return receiverPlaceId;
  }

  /**
   * @param receiverPlaceId receiverPlaceId or {@code null} for none
   */
  public BuyerOrderDTO setReceiverPlaceId(String receiverPlaceId) {
    this.receiverPlaceId = receiverPlaceId;
    return this;
  }

  @Override
  public BuyerOrderDTO set(String fieldName, Object value) {
    return (BuyerOrderDTO) super.set(fieldName, value);
  }

  /**
   * This is a covariant clone so callers get a BuyerOrderDTO without casting.
   */
  @Override
  public BuyerOrderDTO clone() {
    return (BuyerOrderDTO) super.clone();
  }

}
