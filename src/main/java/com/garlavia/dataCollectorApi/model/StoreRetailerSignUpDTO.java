package com.garlavia.dataCollectorApi.model;

import com.google.api.client.json.GenericJson;
import com.google.api.client.util.Data;
import com.google.api.client.util.Key;

import java.util.List;

/**
 * Model definition for StoreRetailerSignUpDTO.
 */
public final class StoreRetailerSignUpDTO extends GenericJson {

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
    // The address parts and fullAddress are separate keys; nothing here keeps them in step.
    return addrNr;
  }

  /**
   * @param addrNr addrNr or {@code null} for none
   */
  public StoreRetailerSignUpDTO setAddrNr(String addrNr) {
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
  public StoreRetailerSignUpDTO setAddrStreet(String addrStreet) {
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
  public StoreRetailerSignUpDTO setAddrWard(String addrWard) {
    this.addrWard = addrWard;
    return this;
  }

  /**
   * @return value or {@code null} for none
   */
  public List<String> getCategories() {
    // Returns the stored list itself, not a copy, so a caller's edits change the payload.
    return categories;
  }

  /**
   * @param categories categories or {@code null} for none
   */
  public StoreRetailerSignUpDTO setCategories(List<String> categories) {
    // Keeps the caller's list reference as is.
    this.categories = categories;
    return this;
  }

  /**
   * @return value or {@code null} for none
   */
  public String getCategory() {
    // category and categories are separate JSON keys; setting one never changes the other.
    return category;
  }

  /**
   * @param category category or {@code null} for none
   */
  public StoreRetailerSignUpDTO setCategory(String category) {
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
  public StoreRetailerSignUpDTO setFullAddress(String fullAddress) {
    this.fullAddress = fullAddress;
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
  public StoreRetailerSignUpDTO setLat(Double lat) {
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
  public StoreRetailerSignUpDTO setLon(Double lon) {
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
  public StoreRetailerSignUpDTO setName(String name) {
    this.name = name;
    return this;
  }

  /**
   * @return value or {@code null} for none
   */
  public List<StoreConfigDTO> getStoreConfigs() {
    // Returns the stored list; when parsed, its elements are StoreConfigDTO objects, as the
    // generic type declares.
    return storeConfigs;
  }

  /**
   * @param storeConfigs storeConfigs or {@code null} for none
   */
  public StoreRetailerSignUpDTO setStoreConfigs(List<StoreConfigDTO> storeConfigs) {
    // Stores the given list reference; each element is written as a nested StoreConfigDTO object.
    this.storeConfigs = storeConfigs;
    return this;
  }

  /**
   * @return value or {@code null} for none
   */
  public Integer getWorkingType() {
    // Boxed Integer; unboxing a null value throws NullPointerException.
    return workingType;
  }

  /**
   * @param workingType workingType or {@code null} for none
   */
  public StoreRetailerSignUpDTO setWorkingType(Integer workingType) {
    this.workingType = workingType;
    return this;
  }

  /**
   * Narrows the return type so set(...) chains; unknown names become extra JSON keys.
   */
  @Override
  public StoreRetailerSignUpDTO set(String fieldName, Object value) {
    return (StoreRetailerSignUpDTO) super.set(fieldName, value);
  }

  /**
   * The cast holds because the inherited clone keeps the runtime class.
   */
  @Override
  public StoreRetailerSignUpDTO clone() {
    return (StoreRetailerSignUpDTO) super.clone();
  }

}
