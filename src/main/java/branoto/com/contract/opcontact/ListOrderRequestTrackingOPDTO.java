/*
 * Carries the parameters for listing tracked order requests: a store id, a tracking filter state,
 * a sort-direction flag and paging info. Every instance field has a default, so a freshly built
 * object can be sent without calling any setter. The flag is an int compared against the shared
 * static values isTrue and isFalse rather than a boolean.
 */
package branoto.com.contract.opcontact;

import branoto.com.contract.constants.OPCurrentFilterState;
import branoto.com.contract.dto.PagingRequestDTO;

public class ListOrderRequestTrackingOPDTO {
    /**
     * These are public, non-final statics shared by every instance, and setIsTrue or setIsFalse
     * changes them for all of them.
     */
    public static int isTrue = 1;
    public static int isFalse = 0;
    /**
     * The initializer reads isTrue once, at construction. If isTrue is later set to 5, objects
     * built earlier keep 1 and only new ones start at 5.
     */
    private int isFilterMinToMax = isTrue;
    private String storeId = "";
    /**
     * Defaults to the BEFORE_ACCEPT state from OPCurrentFilterState when the caller sets no
     * filter.
     */
    private int trackingFilter = OPCurrentFilterState.BEFORE_ACCEPT;
    /**
     * Each instance gets its own PagingRequestDTO, so getPagingInfo returns non-null unless
     * setPagingInfo(null) is called.
     */
    private PagingRequestDTO pagingInfo = new PagingRequestDTO();

    public static int getIsTrue() {
        return isTrue;
    }

    public static void setIsTrue(int isTrue) {
        ListOrderRequestTrackingOPDTO.isTrue = isTrue;
    }

    public static int getIsFalse() {
        return isFalse;
    }

    public static void setIsFalse(int isFalse) {
        ListOrderRequestTrackingOPDTO.isFalse = isFalse;
    }

    public int getIsFilterMinToMax() {
        return isFilterMinToMax;
    }

    public void setIsFilterMinToMax(int isFilterMinToMax) {
        this.isFilterMinToMax = isFilterMinToMax;
    }

    public int getTrackingFilter() {
        return trackingFilter;
    }

    public void setTrackingFilter(int trackingFilter) {
        this.trackingFilter = trackingFilter;
    }

    public PagingRequestDTO getPagingInfo() {
        return pagingInfo;
    }

    public void setPagingInfo(PagingRequestDTO pagingInfo) {
        this.pagingInfo = pagingInfo;
    }

    public String getStoreId() {
        return storeId;
    }

    public void setStoreId(String storeId) {
        this.storeId = storeId;
    }
}
