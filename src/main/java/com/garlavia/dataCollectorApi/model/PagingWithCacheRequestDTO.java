package com.garlavia.dataCollectorApi.model;

import com.google.api.client.json.GenericJson;
import com.google.api.client.util.Key;

/**
 * This class contains all the need properties to create request with bookmark
 * 
 */
public final class PagingWithCacheRequestDTO extends GenericJson {

  /**
   * Nests PagingWithCacheDTO, not PagingRequestDTO, so bookmark paging and page-number paging use
   * different request shapes.
   */
  @Key
  private PagingWithCacheDTO pagingInfo;
  
  /**
   * Sent next to pagingInfo.nextBookmark. Nothing here checks that the two agree or that either is
   * set.
   */
  @Key
  private String requestedPageBookmark;

  /**
   * 
   * @return value or {@code null} for none
   */
  public PagingWithCacheDTO getPagingInfo() {
    return pagingInfo;
  }

  /**
   * 
   * @param pagingInfo pagingInfo or {@code null} for none
   */
  public PagingWithCacheRequestDTO setPagingInfo(PagingWithCacheDTO pagingInfo) {
    this.pagingInfo = pagingInfo;
    return this;
  }

  /**
   * 
   * @return value or {@code null} for none
   */
  public java.lang.String getRequestedPageBookmark() {
    return requestedPageBookmark;
  }

  /**
   * 
   * @param requestedPageBookmark requestedPageBookmark or {@code null} for none
   */
  public PagingWithCacheRequestDTO setRequestedPageBookmark(java.lang.String requestedPageBookmark) {
    this.requestedPageBookmark = requestedPageBookmark;
    return this;
  }

  @Override
  public PagingWithCacheRequestDTO set(String fieldName, Object value) {
    return (PagingWithCacheRequestDTO) super.set(fieldName, value);
  }

  @Override
  public PagingWithCacheRequestDTO clone() {
    return (PagingWithCacheRequestDTO) super.clone();
  }

}
