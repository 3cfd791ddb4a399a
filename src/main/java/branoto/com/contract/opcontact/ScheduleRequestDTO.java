/*
 * Request pairing a store id with paging parameters. The constructor sets storeId to an empty
 * string but leaves pagingDTO null until setPagingDTO is called.
 */
package branoto.com.contract.opcontact;

import branoto.com.contract.dto.PagingRequestDTO;

public class ScheduleRequestDTO {
    private String storeId;
    private PagingRequestDTO pagingDTO;

    public ScheduleRequestDTO() {
        this.storeId = "";
    }

    public String getStoreId() {
        return storeId;
    }

    public void setStoreId(String storeId) {
        this.storeId = storeId;
    }

    public PagingRequestDTO getPagingDTO() {
        return pagingDTO;
    }

    public void setPagingDTO(PagingRequestDTO pagingDTO) {
        this.pagingDTO = pagingDTO;
    }
}
