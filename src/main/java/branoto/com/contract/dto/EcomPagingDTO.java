/*
 * Pairs a list of EcomInfoDTO items with a PagingDTO that describes the page. Both fields start
 * non-null.
 */
package branoto.com.contract.dto;

import java.util.ArrayList;
import java.util.List;

public class EcomPagingDTO {
	private List<EcomInfoDTO> data = new ArrayList<EcomInfoDTO>();
	private PagingDTO paginInfo = new PagingDTO();

	public EcomPagingDTO() {
		super();
	}

	/**
	 * Writes pageSize and numberOfPage into the PagingDTO that the field initializer already
	 * created, since the initializer runs before this body. For example, (list, 20, 5) gives
	 * paginInfo a page size of 20 and 5 pages.
	 */
	public EcomPagingDTO(List<EcomInfoDTO> data, int pageSize, int numberOfPage) {
		super();
		setData(data);
		this.getPaginInfo().setPageSize(pageSize);
		this.getPaginInfo().setNumberOfPage(numberOfPage);
	}
	
	public EcomPagingDTO(List<EcomInfoDTO> data, PagingDTO pagindInfo) {
		super();
		setData(data);
		// Replaces the default PagingDTO with the caller's object, null included.
		setPaginInfo(pagindInfo);
	}

	public List<EcomInfoDTO> getData() {
		return data;
	}

	public void setData(List<EcomInfoDTO> data) {
		this.data = data;
	}

	public PagingDTO getPaginInfo() {
		return paginInfo;
	}

	public void setPaginInfo(PagingDTO paginInfo) {
		this.paginInfo = paginInfo;
	}
	
}
