/*
 * Holds one page of feedback results with its paging metadata, and renders itself as JSON through
 * Gson in toString.
 */
package branoto.com.contract.carriermanagement;

import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

import branoto.com.contract.dto.PagingDTO;

public class FeedBackCarrierPagingResultDTO 
{
	private List<FeedBackCarrierResultDTO> data = new ArrayList<>();	
	private PagingDTO paginInfo = new PagingDTO();
	
	public FeedBackCarrierPagingResultDTO() {
	}
	
	/**
	 * Field initializers run before this body, so getPaginInfo returns the default PagingDTO, and
	 * its page size and page count are filled in place.
	 */
	public FeedBackCarrierPagingResultDTO(List<FeedBackCarrierResultDTO> dataList, int pageSize, int numberOfPage) {
		this.setData(dataList);
		this.getPaginInfo().setPageSize(pageSize);
		this.getPaginInfo().setNumberOfPage(numberOfPage);
	}
	
	/**
	 * Replaces both the list and the paging object with the arguments as given, so a null paging
	 * argument leaves paginInfo null.
	 */
	public FeedBackCarrierPagingResultDTO(List<FeedBackCarrierResultDTO> dataList, PagingDTO pagindInfo) {
		this.setData(dataList);
		this.setPaginInfo(pagindInfo);
	}

	/**
	 * @return the data
	 */
	public List<FeedBackCarrierResultDTO> getData() {
		return data;
	}

	/**
	 * @param data the data to set
	 */
	public void setData(List<FeedBackCarrierResultDTO> data) {
		this.data = data;
	}

	/**
	 * @return the paginInfo
	 */
	public PagingDTO getPaginInfo() {
		return paginInfo;
	}

	/**
	 * @param paginInfo the paginInfo to set
	 */
	public void setPaginInfo(PagingDTO paginInfo) {
		this.paginInfo = paginInfo;
	}

	@Override
	public String toString() {
		return new Gson().toJson(this);
	}	
}
