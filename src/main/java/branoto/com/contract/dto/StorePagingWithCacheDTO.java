/*
 * Pairs a page of store records with cache-aware paging info, and creates both empty at
 * construction.
 */
package branoto.com.contract.dto;

import java.util.ArrayList;
import java.util.List;

public class StorePagingWithCacheDTO {
	private List<StoreInfoDTO> data = new ArrayList<>();
	private PagingWithCacheDTO pagingInfo = new PagingWithCacheDTO();
	public StorePagingWithCacheDTO() {
	}
	/**
	 * Copies only the page size into the pre-built PagingWithCacheDTO; no constructor takes a
	 * whole paging object, so other paging values must go through setPagingInfo.
	 */
	public StorePagingWithCacheDTO(
			List<StoreInfoDTO> data,
			int pageSize) {
		setData(data);
		getPagingInfo().setPageSize(pageSize);
	}
	public List<StoreInfoDTO> getData() {
		return data;
	}
	public void setData(List<StoreInfoDTO> data) {
		this.data = data;
	}
	public PagingWithCacheDTO getPagingInfo() {
		return pagingInfo;
	}
	public void setPagingInfo(PagingWithCacheDTO pagingInfo) {
		this.pagingInfo = pagingInfo;
	}
	
}
