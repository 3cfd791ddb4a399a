/*
 * Pairs a list of CustomerInfoDTO entries with a PagingDTO describing the page.
 */
package branoto.com.contract.dto.retailer;

import java.util.ArrayList;
import java.util.List;

import branoto.com.contract.dto.PagingDTO;

public class CustomerPagingDTO{
	private List<CustomerInfoDTO> data;

    private PagingDTO paginInfo;

	/**
	 * Starts with an empty list and a fresh PagingDTO, so both getters return non-null until a
	 * setter stores null.
	 */
	public CustomerPagingDTO(){
		data = new ArrayList<>();
		paginInfo = new PagingDTO();
	}

	public List<CustomerInfoDTO> getData() {
		return data;
	}
	public void setData(List<CustomerInfoDTO> data) {
		this.data = data;
	}
	public PagingDTO getPaginInfo() {
		return paginInfo;
	}
	public void setPaginInfo(PagingDTO paginInfo) {
		this.paginInfo = paginInfo;
	}
}
