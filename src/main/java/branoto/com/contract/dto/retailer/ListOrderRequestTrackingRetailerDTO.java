/*
 * Filter for listing tracked orders. It holds paging info, a tracking filter code and an int flag
 * named for min-to-max ordering, and the constructor sets defaults for all three.
 */
package branoto.com.contract.dto.retailer;

import branoto.com.contract.constants.TrackingCurrentFilter;
import branoto.com.contract.dto.PagingRequestDTO;

public class ListOrderRequestTrackingRetailerDTO {

	/**
	 * The int flag uses these values in place of a boolean. They are static and not final, so an
	 * assignment anywhere changes them for every instance.
	 */
	public static int isTrue = 1;
	public static int isFalse = 0;

	private PagingRequestDTO pagingInfo;
	private int trackingFilter;
	private int isFilterMinToMax;

	/**
	 * Defaults: the flag is isTrue, the filter is TrackingCurrentFilter.FILTER_BAGGING, and the
	 * paging is a new PagingRequestDTO.
	 */
	public ListOrderRequestTrackingRetailerDTO() {
		isFilterMinToMax = isTrue;
		trackingFilter = TrackingCurrentFilter.FILTER_BAGGING;
		pagingInfo = new PagingRequestDTO();
	}

	public PagingRequestDTO getPagingInfo() {
		return pagingInfo;
	}

	public void setPagingInfo(PagingRequestDTO pagingInfo) {
		this.pagingInfo = pagingInfo;
	}

	public int getTrackingFilter() {
		return trackingFilter;
	}

	public void setTrackingFilter(int trackingFilter) {
		this.trackingFilter = trackingFilter;
	}

	public int getIsFilterMinToMax() {
		return isFilterMinToMax;
	}

	public void setIsFilterMinToMax(int isFilterMinToMax) {
		this.isFilterMinToMax = isFilterMinToMax;
	}

}
