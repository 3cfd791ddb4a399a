package com.garlavia.dataCollectorApi.model;

import com.google.api.client.json.GenericJson;
import com.google.api.client.util.Data;
import com.google.api.client.util.Key;

import java.util.List;

/**
 * Model definition for StoreRetailerDTO.
 */
public final class StoreRetailerDTO extends GenericJson {

  /**
   * The value may be {@code null}.
   */
  @Key
  private String addrNr;

  /**
   * The value may be {@code null}.
   */
  @Key
  private String addrStreet;

  /**
   * The value may be {@code null}.
   */
  @Key
  private String addrWard;

  /**
   * The value may be {@code null}.
   */
  @Key
  private List<String> categories;

  /**
   * The value may be {@code null}.
   */
  @Key
  private String category;

  /**
   * The value may be {@code null}.
   */
  @Key
  private String fullAddress;

  /**
   * The value may be {@code null}.
   */
  @Key
  private String id;

  /**
   * The value may be {@code null}.
   */
  @Key
  private Double lat;

  /**
   * The value may be {@code null}.
   */
  @Key
  private Double lon;

  /**
   * The value may be {@code null}.
   */
  @Key
  private String name;

  /**
   * The value may be {@code null}.
   */
  @Key
  private String storeCode;

  /**
   * The value may be {@code null}.
   */
  @Key
  private List<StoreConfigDTO> storeConfigs;

  /**
   * The value may be {@code null}.
   */
  @Key
  private Integer workingType;

  static {
    // Keeps the list element type StoreConfigDTO referenced.
    Data.nullOf(StoreConfigDTO.class);
  }

  /**
   * @return value or {@code null} for none
   */
  public String getAddrNr() {
    // The address parts and fullAddress are separate keys; nothing here keeps them consistent with
    // each other.
    return addrNr;
  }

  /**
   * @param addrNr addrNr or {@code null} for none
   */
  public StoreRetailerDTO setAddrNr(String addrNr) {
    this.addrNr = addrNr;
    return this;
  }

  /**
   * @return value or {@code null} for none
   */
  public String getAddrStreet() {
    return addrStreet;
  }

  /**
   * @param addrStreet addrStreet or {@code null} for none
   */
  public StoreRetailerDTO setAddrStreet(String addrStreet) {
    this.addrStreet = addrStreet;
    return this;
  }

  /**
   * @return value or {@code null} for none
   */
  public String getAddrWard() {
    return addrWard;
  }

  /**
   * @param addrWard addrWard or {@code null} for none
   */
  public StoreRetailerDTO setAddrWard(String addrWard) {
    this.addrWard = addrWard;
    return this;
  }

  /**
   * @return value or {@code null} for none
   */
  public List<String> getCategories() {
    // Returns the stored list itself, not a copy, so a caller's edits change what this DTO
    // serializes.
    return categories;
  }

  /**
   * @param categories categories or {@code null} for none
   */
  public StoreRetailerDTO setCategories(List<String> categories) {
    // Keeps the caller's list reference as is.
    this.categories = categories;
    return this;
  }

  /**
   * @return value or {@code null} for none
   */
  public String getCategory() {
    // category and categories are separate JSON keys; setting one never updates the other.
    return category;
  }

  /**
   * @param category category or {@code null} for none
   */
  public StoreRetailerDTO setCategory(String category) {
    this.category = category;
    return this;
  }

  /**
   * @return value or {@code null} for none
   */
  public String getFullAddress() {
    return fullAddress;
  }

  /**
   * @param fullAddress fullAddress or {@code null} for none
   */
  public StoreRetailerDTO setFullAddress(String fullAddress) {
    this.fullAddress = fullAddress;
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
  public StoreRetailerDTO setId(String id) {
    // Unlike StoreRetailerSignUpDTO, this type carries id and storeCode.
    this.id = id;
    return this;
  }

  /**
   * @return value or {@code null} for none
   */
  public Double getLat() {
    // Boxed Double; unboxing a null lat or lon into a double throws NullPointerException.
    return lat;
  }

  /**
   * @param lat lat or {@code null} for none
   */
  public StoreRetailerDTO setLat(Double lat) {
    this.lat = lat;
    return this;
  }

  /**
   * @return value or {@code null} for none
   */
  public Double getLon() {
    return lon;
  }

  /**
   * @param lon lon or {@code null} for none
   */
  public StoreRetailerDTO setLon(Double lon) {
    this.lon = lon;
    return this;
  }

  /**
   * @return value or {@code null} for none
   */
  public String getName() {
    return name;
  }

  /**
   * @param name name or {@code null} for none
   */
  public StoreRetailerDTO setName(String name) {
    this.name = name;
    return this;
  }

  /**
   * @return value or {@code null} for none
   */
  public String getStoreCode() {
    return storeCode;
  }

  /**
   * @param storeCode storeCode or {@code null} for none
   */
  public StoreRetailerDTO setStoreCode(String storeCode) {
    this.storeCode = storeCode;
    return this;
  }

  /**
   * @return value or {@code null} for none
   */
  public List<StoreConfigDTO> getStoreConfigs() {
    // Returns the stored list; when parsed, its elements are StoreConfigDTO objects, as declared
    // by the generic type.
    return storeConfigs;
  }

  /**
   * @param storeConfigs storeConfigs or {@code null} for none
   */
  public StoreRetailerDTO setStoreConfigs(List<StoreConfigDTO> storeConfigs) {
    // Stores the given list reference; each element is written as a nested StoreConfigDTO object.
    this.storeConfigs = storeConfigs;
    return this;
  }

  /**
   * @return value or {@code null} for none
   */
  public Integer getWorkingType() {
    // Boxed Integer; unboxing a null value into an int throws NullPointerException.
    return workingType;
  }

  /**
   * @param workingType workingType or {@code null} for none
   */
  public StoreRetailerDTO setWorkingType(Integer workingType) {
    this.workingType = workingType;
    return this;
  }

  @Override
  public StoreRetailerDTO set(String fieldName, Object value) {
    return (StoreRetailerDTO) super.set(fieldName, value);
  }

  /**
   * The cast holds because the inherited clone keeps this object's runtime class.
   */
  @Override
  public StoreRetailerDTO clone() {
    return (StoreRetailerDTO) super.clone();
  }

}
