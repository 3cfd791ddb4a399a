/*
 * Pairs a requested page bookmark with the paging state it belongs to.
 */
package branoto.com.contract.dto;

public class PagingWithCacheRequestDTO {
	/**
	 * Null until set.
	 */
	private String requestedPageBookmark = null;
	/**
	 * Starts with a fresh PagingWithCacheDTO (empty map, page size 20), so getPagingInfo returns a
	 * non-null value unless the setter is given null.
	 */
	private PagingWithCacheDTO pagingInfo = new PagingWithCacheDTO();
	public String getRequestedPageBookmark() {
		return requestedPageBookmark;
	}
	public void setRequestedPageBookmark(String requestedPageBookmark) {
		this.requestedPageBookmark = requestedPageBookmark;
	}
	public PagingWithCacheDTO getPagingInfo() {
		return pagingInfo;
	}
	public void setPagingInfo(PagingWithCacheDTO pagingInfo) {
		this.pagingInfo = pagingInfo;
	}
	
}
