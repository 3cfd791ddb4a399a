package com.garlavia.dataCollectorApi.model;

import com.google.api.client.json.GenericJson;
import com.google.api.client.util.Key;

/**
 * Model definition for RequestServiceTypeUserDTO.
 */
public final class RequestServiceTypeUserDTO extends GenericJson {

  /**
   * The value may be {@code null}.
   */
  @Key
  private Double buyerPositionLat;

  /**
   * The value may be {@code null}.
   */
  @Key
  private Double buyerPositionLong;

  /**
   * The value may be {@code null}.
   */
  @Key
  private Integer categoryType;

  /**
   * The value may be {@code null}.
   */
  @Key
  private Double cod;

  /**
   * The value may be {@code null}.
   */
  @Key
  private Integer deliveryType;

  /**
   * The value may be {@code null}.
   */
  @Key
  private Double price;

  /**
   * The value may be {@code null}.
   */
  @Key
  private Integer transportType;

  /**
   * The value may be {@code null}.
   */
  @Key
  private Float weight;

  /**
   * @return value or {@code null} for none
   */
  public Double getBuyerPositionLat() {
    // Latitude and longitude are separate nullable fields; nothing here requires both to be set
    // together.
    return buyerPositionLat;
  }

  /**
   * @param buyerPositionLat buyerPositionLat or {@code null} for none
   */
  public RequestServiceTypeUserDTO setBuyerPositionLat(Double buyerPositionLat) {
    this.buyerPositionLat = buyerPositionLat;
    return this;
  }

  /**
   * @return value or {@code null} for none
   */
  public Double getBuyerPositionLong() {
    return buyerPositionLong;
  }

  /**
   * @param buyerPositionLong buyerPositionLong or {@code null} for none
   */
  public RequestServiceTypeUserDTO setBuyerPositionLong(Double buyerPositionLong) {
    this.buyerPositionLong = buyerPositionLong;
    return this;
  }

  /**
   * @return value or {@code null} for none
   */
  public Integer getCategoryType() {
    // categoryType, deliveryType and transportType are boxed Integers; unboxing a null one into an
    // int throws NullPointerException.
    return categoryType;
  }

  /**
   * @param categoryType categoryType or {@code null} for none
   */
  public RequestServiceTypeUserDTO setCategoryType(Integer categoryType) {
    this.categoryType = categoryType;
    return this;
  }

  /**
   * @return value or {@code null} for none
   */
  public Double getCod() {
    // cod is a Double, so a null value is omitted from the JSON while 0.0 is sent.
    return cod;
  }

  /**
   * @param cod cod or {@code null} for none
   */
  public RequestServiceTypeUserDTO setCod(Double cod) {
    this.cod = cod;
    return this;
  }

  /**
   * @return value or {@code null} for none
   */
  public Integer getDeliveryType() {
    return deliveryType;
  }

  /**
   * @param deliveryType deliveryType or {@code null} for none
   */
  public RequestServiceTypeUserDTO setDeliveryType(Integer deliveryType) {
    this.deliveryType = deliveryType;
    return this;
  }

  /**
   * @return value or {@code null} for none
   */
  public Double getPrice() {
    return price;
  }

  /**
   * @param price price or {@code null} for none
   */
  public RequestServiceTypeUserDTO setPrice(Double price) {
    this.price = price;
    return this;
  }

  /**
   * @return value or {@code null} for none
   */
  public Integer getTransportType() {
    return transportType;
  }

  /**
   * @param transportType transportType or {@code null} for none
   */
  public RequestServiceTypeUserDTO setTransportType(Integer transportType) {
    this.transportType = transportType;
    return this;
  }

  /**
   * @return value or {@code null} for none
   */
  public Float getWeight() {
    // weight is a Float, unlike the Double used for price and cod, so passing a double needs a
    // narrowing cast that can lose precision.
    return weight;
  }

  /**
   * @param weight weight or {@code null} for none
   */
  public RequestServiceTypeUserDTO setWeight(Float weight) {
    // Returns this so setters can be chained.
    this.weight = weight;
    return this;
  }

  @Override
  public RequestServiceTypeUserDTO set(String fieldName, Object value) {
    return (RequestServiceTypeUserDTO) super.set(fieldName, value);
  }

  /**
   * The cast holds because the inherited clone keeps this object's runtime class.
   */
  @Override
  public RequestServiceTypeUserDTO clone() {
    return (RequestServiceTypeUserDTO) super.clone();
  }

}
