package branoto.com.contract.carriermanagement;

import branoto.com.contract.dto.PagingRequestDTO;

public class FeedBackCarrierPagingRequestDTO {
	/**
	 * Null until setPagingDTO is called; no default paging object is created.
	 */
	private PagingRequestDTO pagingDTO;
	/**
	 * Defaults to FeedBackCarrierDTO.FEED_BACK_CARRIER_CONFIRM, so a request built without calling
	 * setStatus still carries that status.
	 */
	private int status = FeedBackCarrierDTO.FEED_BACK_CARRIER_CONFIRM;

	
	/**
	 * @return the pagingDTO
	 */
	public PagingRequestDTO getPagingDTO() {
		return pagingDTO;
	}

	/**
	 * @param pagingDTO the pagingDTO to set
	 */
	public void setPagingDTO(PagingRequestDTO pagingDTO) {
		this.pagingDTO = pagingDTO;
	}

	/**
	 * @return the status
	 */
	public int getStatus() {
		return status;
	}

	/**
	 * @param status the status to set
	 */
	public void setStatus(int status) {
		this.status = status;
	}

}
