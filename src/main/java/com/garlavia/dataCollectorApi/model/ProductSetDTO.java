package com.garlavia.dataCollectorApi.model;

import com.google.api.client.json.GenericJson;
import com.google.api.client.json.JsonString;
import com.google.api.client.util.Key;

import java.util.List;

/**
 * Model definition for ProductSetDTO.
 */
public final class ProductSetDTO extends GenericJson {

  /**
   * The value may be {@code null}.
   */
  @Key
  private String brand;

  /**
   * The value may be {@code null}.
   */
  @Key
  private String category;

  /**
   * The value may be {@code null}.
   */
  @Key
  private String code;

  /**
   * The value may be {@code null}.
   */
  @Key
  private String description;

  /**
   * The value may be {@code null}.
   */
  @Key
  private String id;

  /**
   * The value may be {@code null}.
   */
  @Key
  private List<String> imageIds;

  /**
   * The value may be {@code null}.
   */
  @Key
  private List<ImageByUrlDTO> images;

  /**
   * The value may be {@code null}.
   */
  @Key
  private String linkUrl;

  /**
   * The value may be {@code null}.
   */
  @Key
  private Double price;

  /**
   * The value may be {@code null}.
   */
  @Key
  @JsonString
  private Long quantity;

  /**
   * The value may be {@code null}.
   */
  @Key
  private Double sizeHeight;

  /**
   * The value may be {@code null}.
   */
  @Key
  private Double sizeLength;

  /**
   * The value may be {@code null}.
   */
  @Key
  private Double sizeWidth;

  /**
   * The value may be {@code null}.
   */
  @Key
  private String title;

  /**
   * The value may be {@code null}.
   */
  @Key
  private Double weight;

  /**
   * @return value or {@code null} for none
   */
  public String getBrand() {
    // A null field is left out of the JSON this DTO serializes to, so null means "not sent" rather
    // than an empty string.
    return brand;
  }

  /**
   * @param brand brand or {@code null} for none
   */
  public ProductSetDTO setBrand(String brand) {
    // Setters return this so calls can be chained, e.g. new
    // ProductSetDTO().setBrand(b).setTitle(t).
    this.brand = brand;
    return this;
  }

  /**
   * @return value or {@code null} for none
   */
  public String getCategory() {
    return category;
  }

  /**
   * @param category category or {@code null} for none
   */
  public ProductSetDTO setCategory(String category) {
    this.category = category;
    return this;
  }

  /**
   * @return value or {@code null} for none
   */
  public String getCode() {
    return code;
  }

  /**
   * @param code code or {@code null} for none
   */
  public ProductSetDTO setCode(String code) {
    this.code = code;
    return this;
  }

  /**
   * @return value or {@code null} for none
   */
  public String getDescription() {
    return description;
  }

  /**
   * @param description description or {@code null} for none
   */
  public ProductSetDTO setDescription(String description) {
    this.description = description;
    return this;
  }

  /**
   * @return value or {@code null} for none
   */
  public String getId() {
    return id;
  }

  /**
   * @param id id or {@code null} for none
   */
  public ProductSetDTO setId(String id) {
    this.id = id;
    return this;
  }

  /**
   * @return value or {@code null} for none
   */
  public List<String> getImageIds() {
    // Returns the stored list itself, not a copy, so a caller's edits change what this DTO
    // serializes.
    return imageIds;
  }

  /**
   * @param imageIds imageIds or {@code null} for none
   */
  public ProductSetDTO setImageIds(List<String> imageIds) {
    // Keeps the caller's list reference; later changes to that list show up when this DTO is
    // written out.
    this.imageIds = imageIds;
    return this;
  }

  /**
   * @return value or {@code null} for none
   */
  public List<ImageByUrlDTO> getImages() {
    return images;
  }

  /**
   * @param images images or {@code null} for none
   */
  public ProductSetDTO setImages(List<ImageByUrlDTO> images) {
    // Stores the given list reference as is; elements are written as nested ImageByUrlDTO objects.
    this.images = images;
    return this;
  }

  /**
   * @return value or {@code null} for none
   */
  public String getLinkUrl() {
    return linkUrl;
  }

  /**
   * @param linkUrl linkUrl or {@code null} for none
   */
  public ProductSetDTO setLinkUrl(String linkUrl) {
    this.linkUrl = linkUrl;
    return this;
  }

  /**
   * @return value or {@code null} for none
   */
  public Double getPrice() {
    // A null price is omitted from the JSON, while 0.0 is sent as a real value, so the two are not
    // interchangeable.
    return price;
  }

  /**
   * @param price price or {@code null} for none
   */
  public ProductSetDTO setPrice(Double price) {
    this.price = price;
    return this;
  }

  /**
   * @return value or {@code null} for none
   */
  public Long getQuantity() {
    // Unboxing a null result into a long throws NullPointerException.
    return quantity;
  }

  /**
   * @param quantity quantity or {@code null} for none
   */
  public ProductSetDTO setQuantity(Long quantity) {
    // quantity is marked @JsonString, so it travels as a quoted number: 42 is written as "42", and
    // "42" is read back into the Long.
    this.quantity = quantity;
    return this;
  }

  /**
   * @return value or {@code null} for none
   */
  public Double getSizeHeight() {
    return sizeHeight;
  }

  /**
   * @param sizeHeight sizeHeight or {@code null} for none
   */
  public ProductSetDTO setSizeHeight(Double sizeHeight) {
    this.sizeHeight = sizeHeight;
    return this;
  }

  /**
   * @return value or {@code null} for none
   */
  public Double getSizeLength() {
    return sizeLength;
  }

  /**
   * @param sizeLength sizeLength or {@code null} for none
   */
  public ProductSetDTO setSizeLength(Double sizeLength) {
    this.sizeLength = sizeLength;
    return this;
  }

  /**
   * @return value or {@code null} for none
   */
  public Double getSizeWidth() {
    return sizeWidth;
  }

  /**
   * @param sizeWidth sizeWidth or {@code null} for none
   */
  public ProductSetDTO setSizeWidth(Double sizeWidth) {
    this.sizeWidth = sizeWidth;
    return this;
  }

  /**
   * @return value or {@code null} for none
   */
  public String getTitle() {
    return title;
  }

  /**
   * @param title title or {@code null} for none
   */
  public ProductSetDTO setTitle(String title) {
    this.title = title;
    return this;
  }

  /**
   * @return value or {@code null} for none
   */
  public Double getWeight() {
    return weight;
  }

  /**
   * @param weight weight or {@code null} for none
   */
  public ProductSetDTO setWeight(Double weight) {
    this.weight = weight;
    return this;
  }

  @Override
  public ProductSetDTO set(String fieldName, Object value) {
    return (ProductSetDTO) super.set(fieldName, value);
  }

  /**
   * The cast holds because the inherited clone keeps the runtime class of this object.
   */
  @Override
  public ProductSetDTO clone() {
    return (ProductSetDTO) super.clone();
  }

}
