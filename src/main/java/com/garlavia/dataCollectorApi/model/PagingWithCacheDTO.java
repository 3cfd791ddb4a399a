package com.garlavia.dataCollectorApi.model;

import com.google.api.client.json.GenericJson;
import com.google.api.client.util.Key;

/**
 * This class contains all the need properties for paging request with cache
 * 
 */
public final class PagingWithCacheDTO extends GenericJson {

  /**
   * The reference is stored as given, not copied, so later edits to the caller's JsonMap change
   * what is sent.
   */
  @Key
  private JsonMap cachedBookmarks;
  
  /**
   * Sent back as the String given; null omits the key.
   */
  @Key
  private String nextBookmark;
  
  /**
   * Separate from PagingRequestDTO.pageSize, since the two classes share no type.
   */
  @Key
  private Integer pageSize;
  
  /**
   * 
   * @return value or {@code null} for none
   */
  public JsonMap getCachedBookmarks() {
    return cachedBookmarks;
  }

  /**
   * 
   * @param cachedBookmarks cachedBookmarks or {@code null} for none
   */
  public PagingWithCacheDTO setCachedBookmarks(JsonMap cachedBookmarks) {
    this.cachedBookmarks = cachedBookmarks;
    return this;
  }

  /**
   * 
   * @return value or {@code null} for none
   */
  public java.lang.String getNextBookmark() {
    return nextBookmark;
  }

  /**
   * 
   * @param nextBookmark nextBookmark or {@code null} for none
   */
  public PagingWithCacheDTO setNextBookmark(java.lang.String nextBookmark) {
    this.nextBookmark = nextBookmark;
    return this;
  }

  /**
   * 
   * @return value or {@code null} for none
   */
  public java.lang.Integer getPageSize() {
    return pageSize;
  }

  /**
   * 
   * @param pageSize pageSize or {@code null} for none
   */
  public PagingWithCacheDTO setPageSize(java.lang.Integer pageSize) {
    this.pageSize = pageSize;
    return this;
  }

  @Override
  public PagingWithCacheDTO set(String fieldName, Object value) {
    return (PagingWithCacheDTO) super.set(fieldName, value);
  }

  @Override
  public PagingWithCacheDTO clone() {
    return (PagingWithCacheDTO) super.clone();
  }

}
