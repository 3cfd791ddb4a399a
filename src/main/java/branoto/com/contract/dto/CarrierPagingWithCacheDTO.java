/*
 * Pairs a list of CarrierAdminInfoDTO entries with a PagingWithCacheDTO. Both are created non-null
 * when the object is built.
 */
package branoto.com.contract.dto;

import java.util.ArrayList;
import java.util.List;

public class CarrierPagingWithCacheDTO {
	private List<CarrierAdminInfoDTO> data = new ArrayList<CarrierAdminInfoDTO>();
	private PagingWithCacheDTO pagingInfo = new PagingWithCacheDTO();

	public CarrierPagingWithCacheDTO() {
	}

	/**
	 * Sets only the page size on the PagingWithCacheDTO created at field initialization. The given
	 * list replaces the empty default, even when it is null.
	 */
	public CarrierPagingWithCacheDTO(List<CarrierAdminInfoDTO> data, int pageSize) {
		this.setData(data);
		this.getPagingInfo().setPageSize(pageSize);
	}

	public List<CarrierAdminInfoDTO> getData() {
		return data;
	}

	public void setData(List<CarrierAdminInfoDTO> data) {
		this.data = data;
	}

	public PagingWithCacheDTO getPagingInfo() {
		return pagingInfo;
	}

	public void setPagingInfo(PagingWithCacheDTO pagingInfo) {
		this.pagingInfo = pagingInfo;
	}
}
