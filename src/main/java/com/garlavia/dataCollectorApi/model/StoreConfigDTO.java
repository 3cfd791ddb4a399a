package com.garlavia.dataCollectorApi.model;

import com.google.api.client.json.GenericJson;
import com.google.api.client.json.JsonString;
import com.google.api.client.util.Key;

/**
 * Model definition for StoreConfigDTO.
 */
public final class StoreConfigDTO extends GenericJson {

  /**
   * The value may be {@code null}.
   */
  @Key
  @JsonString
  private Long close;

  /**
   * The value may be {@code null}.
   */
  @Key
  @JsonString
  private Long closeBreak;

  /**
   * The value may be {@code null}.
   */
  @Key
  private Integer closeBreakWeekDay;

  /**
   * The value may be {@code null}.
   */
  @Key
  private Integer closeWeekDay;

  /**
   * The value may be {@code null}.
   */
  @Key
  @JsonString
  private Long open;

  /**
   * The value may be {@code null}.
   */
  @Key
  private Integer openWeekDay;

  /**
   * The value may be {@code null}.
   */
  @Key
  @JsonString
  private Long startBreak;

  /**
   * The value may be {@code null}.
   */
  @Key
  private Integer startBreakWeekDay;

  /**
   * @return value or {@code null} for none
   */
  public Long getClose() {
    // close, closeBreak, open and startBreak are marked @JsonString, so they travel as quoted
    // numbers: 3600 is written as "3600" and read back into a Long.
    return close;
  }

  /**
   * @param close close or {@code null} for none
   */
  public StoreConfigDTO setClose(Long close) {
    // Returns this for chaining; null leaves the key out of the JSON.
    this.close = close;
    return this;
  }

  /**
   * @return value or {@code null} for none
   */
  public Long getCloseBreak() {
    return closeBreak;
  }

  /**
   * @param closeBreak closeBreak or {@code null} for none
   */
  public StoreConfigDTO setCloseBreak(Long closeBreak) {
    this.closeBreak = closeBreak;
    return this;
  }

  /**
   * @return value or {@code null} for none
   */
  public Integer getCloseBreakWeekDay() {
    // The WeekDay fields carry no @JsonString and are written as plain JSON numbers, unlike the
    // Long time fields.
    return closeBreakWeekDay;
  }

  /**
   * @param closeBreakWeekDay closeBreakWeekDay or {@code null} for none
   */
  public StoreConfigDTO setCloseBreakWeekDay(Integer closeBreakWeekDay) {
    this.closeBreakWeekDay = closeBreakWeekDay;
    return this;
  }

  /**
   * @return value or {@code null} for none
   */
  public Integer getCloseWeekDay() {
    // Boxed Integer; unboxing a null value into an int throws NullPointerException.
    return closeWeekDay;
  }

  /**
   * @param closeWeekDay closeWeekDay or {@code null} for none
   */
  public StoreConfigDTO setCloseWeekDay(Integer closeWeekDay) {
    this.closeWeekDay = closeWeekDay;
    return this;
  }

  /**
   * @return value or {@code null} for none
   */
  public Long getOpen() {
    // Unboxing a null result into a long throws NullPointerException.
    return open;
  }

  /**
   * @param open open or {@code null} for none
   */
  public StoreConfigDTO setOpen(Long open) {
    this.open = open;
    return this;
  }

  /**
   * @return value or {@code null} for none
   */
  public Integer getOpenWeekDay() {
    return openWeekDay;
  }

  /**
   * @param openWeekDay openWeekDay or {@code null} for none
   */
  public StoreConfigDTO setOpenWeekDay(Integer openWeekDay) {
    this.openWeekDay = openWeekDay;
    return this;
  }

  /**
   * @return value or {@code null} for none
   */
  public Long getStartBreak() {
    return startBreak;
  }

  /**
   * @param startBreak startBreak or {@code null} for none
   */
  public StoreConfigDTO setStartBreak(Long startBreak) {
    this.startBreak = startBreak;
    return this;
  }

  /**
   * @return value or {@code null} for none
   */
  public Integer getStartBreakWeekDay() {
    return startBreakWeekDay;
  }

  /**
   * @param startBreakWeekDay startBreakWeekDay or {@code null} for none
   */
  public StoreConfigDTO setStartBreakWeekDay(Integer startBreakWeekDay) {
    this.startBreakWeekDay = startBreakWeekDay;
    return this;
  }

  /**
   * Narrows the return type so set(...) chains; unknown names become extra JSON keys.
   */
  @Override
  public StoreConfigDTO set(String fieldName, Object value) {
    return (StoreConfigDTO) super.set(fieldName, value);
  }

  /**
   * The cast holds because the inherited clone keeps the runtime class.
   */
  @Override
  public StoreConfigDTO clone() {
    return (StoreConfigDTO) super.clone();
  }

}
