/*
 * Pairs one page of store records with its paging info. Both start as fresh empty objects, so a
 * default-built instance returns non-null values until a setter replaces them.
 */
package branoto.com.contract.dto;

import java.util.ArrayList;
import java.util.List;

public class StorePagingDTO {
	private List<StoreInfoDTO> data = new ArrayList<>();
	private PagingDTO paginInfo = new PagingDTO();

	public StorePagingDTO() {
	}

	/**
	 * Writes the page size and page count into the PagingDTO made by the field initializer, and
	 * every other paging field keeps that object's defaults.
	 */
	public StorePagingDTO(List<StoreInfoDTO> data, int pageSize, int numberOfPage) {
		setData(data);
		getPaginInfo().setPageSize(pageSize);
		getPaginInfo().setNumberOfPage(numberOfPage);
	}

	public StorePagingDTO(List<StoreInfoDTO> data, PagingDTO pagindInfo) {
		setData(data);
		setPaginInfo(pagindInfo);
	}

	public List<StoreInfoDTO> getData() {
		return data;
	}

	public void setData(List<StoreInfoDTO> data) {
		this.data = data;
	}

	public PagingDTO getPaginInfo() {
		return paginInfo;
	}

	public void setPaginInfo(PagingDTO paginInfo) {
		this.paginInfo = paginInfo;
	}
}
