/*
 * Pairs a page of DepositSuccessResultDTO rows with PagingWithCacheDTO info. Both start non-null,
 * as an empty ArrayList and a fresh PagingWithCacheDTO, but the setters accept null. getData
 * returns the live list, so adding to it changes this object.
 */
package branoto.com.contract.opcontact;

import java.util.ArrayList;
import java.util.List;

import branoto.com.contract.dto.PagingWithCacheDTO;

public class DepositSuccessPagingWithCacheDTO {
    private List<DepositSuccessResultDTO> data = new ArrayList<DepositSuccessResultDTO>();
    private PagingWithCacheDTO pagingInfo = new PagingWithCacheDTO();

    public List<DepositSuccessResultDTO> getData() {
        return data;
    }

    public void setData(List<DepositSuccessResultDTO> data) {
        this.data = data;
    }

    public PagingWithCacheDTO getPagingInfo() {
        return pagingInfo;
    }

    public void setPagingInfo(PagingWithCacheDTO pagingInfo) {
        this.pagingInfo = pagingInfo;
    }

}
