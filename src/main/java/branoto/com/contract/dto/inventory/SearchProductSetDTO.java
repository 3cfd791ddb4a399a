/*
 * Holds a search query string and a paging request for product-set searches.
 */
package branoto.com.contract.dto.inventory;

import branoto.com.contract.dto.PagingRequestDTO;

public class SearchProductSetDTO {
	private String queryString;
	/**
	 * The paging accessors are synchronized on this object while the query accessors are not, so
	 * only pagingInfo reads and writes are ordered between threads.
	 */
	public synchronized PagingRequestDTO getPagingInfo() {
		return pagingInfo;
	}
	public synchronized void setPagingInfo(PagingRequestDTO pagingInfo) {
		this.pagingInfo = pagingInfo;
	}
	private PagingRequestDTO pagingInfo;
	public String getQueryString() {
		return queryString;
	}
	public void setQueryString(String queryString) {
		this.queryString = queryString;
	}
}
