/*
 * Pairs a list of EcomInfoDTO items with a PagingWithCacheDTO. Both fields start non-null, so a
 * no-arg instance has an empty list and a default paging object.
 */
package branoto.com.contract.dto;

import java.util.ArrayList;
import java.util.List;

public class EcomPagingWithCacheDTO {
	private List<EcomInfoDTO> data = new ArrayList<EcomInfoDTO>();
	private PagingWithCacheDTO pagingInfo = new PagingWithCacheDTO();
	
	public EcomPagingWithCacheDTO() {
		super();
	}

	public EcomPagingWithCacheDTO(List<EcomInfoDTO> data, int pageSize) {
		super();
		setData(data);
		// Sets only the page size, on the PagingWithCacheDTO made by the field initializer. Its
		// other values stay at that object's own defaults.
		this.getPagingInfo().setPageSize(pageSize);
	}

	public List<EcomInfoDTO> getData() {
		return data;
	}

	public void setData(List<EcomInfoDTO> data) {
		this.data = data;
	}

	public PagingWithCacheDTO getPagingInfo() {
		return pagingInfo;
	}

	public void setPagingInfo(PagingWithCacheDTO pagingInfo) {
		this.pagingInfo = pagingInfo;
	}
	
	
}
