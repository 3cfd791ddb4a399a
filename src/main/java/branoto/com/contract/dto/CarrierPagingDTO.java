/*
 * Pairs a page of CarrierAdminInfoDTO entries with a PagingDTO. Both start non-null, created when
 * the fields are initialized.
 */
package branoto.com.contract.dto;

import java.util.ArrayList;
import java.util.List;

public class CarrierPagingDTO {
	private List<CarrierAdminInfoDTO> data = new ArrayList<>();
	private PagingDTO paginInfo = new PagingDTO();

	public CarrierPagingDTO() {
	}

	/**
	 * Writes the page size and page count into the PagingDTO created at field initialization,
	 * which already exists when this constructor body runs. The given list replaces the empty
	 * default, even when it is null.
	 */
	public CarrierPagingDTO(List<CarrierAdminInfoDTO> data, int pageSize, int numberOfPage) {
		this.setData(data);
		this.getPaginInfo().setPageSize(pageSize);
		this.getPaginInfo().setNumberOfPage(numberOfPage);
	}

	/**
	 * Replaces the paging object outright, so passing null makes getPaginInfo return null.
	 */
	public CarrierPagingDTO(List<CarrierAdminInfoDTO> data, PagingDTO pagindInfo) {
		this.setData(data);
		this.setPaginInfo(pagindInfo);
	}

	public List<CarrierAdminInfoDTO> getData() {
		return data;
	}

	public void setData(List<CarrierAdminInfoDTO> data) {
		this.data = data;
	}

	public PagingDTO getPaginInfo() {
		return paginInfo;
	}

	public void setPaginInfo(PagingDTO paginInfo) {
		this.paginInfo = paginInfo;
	}
}
