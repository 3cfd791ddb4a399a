package branoto.com.contract.dto;

/**
 * Which page of a list to fetch; pageNo starts at 0.
 */
public class PagingRequestDTO {
    private int pageNo;
    private int pageSize;

    public PagingRequestDTO() {
    }

    public PagingRequestDTO(int pageNo, int pageSize) {
        setPageNo(pageNo);
        setPageSize(pageSize);
    }

    public int getPageNo() {
        return pageNo;
    }

    public void setPageNo(int pageNo) {
        this.pageNo = pageNo;
    }

    public int getPageSize() {
        return pageSize;
    }

    public void setPageSize(int pageSize) {
        this.pageSize = pageSize;
    }

    /**
     * The first page of 20 items, the page size the app asks for.
     */
    public static PagingRequestDTO getDefaultPaging() {
        return new PagingRequestDTO(0, 20);
    }
}
