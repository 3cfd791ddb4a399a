package branoto.com.contract.dto;

public class SearchPaymentRequestDTO {
    private long timeStart;
    private long timeEnd;
    private String searchText;
    private PagingRequestDTO pagingInfo;

    public SearchPaymentRequestDTO() {
    }

    public SearchPaymentRequestDTO(long timeStart, long timeEnd, String searchText, PagingRequestDTO pagingInfo) {
        setTimeStart(timeStart);
        setTimeEnd(timeEnd);
        setSearchText(searchText);
        setPagingInfo(pagingInfo);
    }

    public long getTimeStart() {
        return timeStart;
    }

    public void setTimeStart(long timeStart) {
        this.timeStart = timeStart;
    }

    public long getTimeEnd() {
        return timeEnd;
    }

    public void setTimeEnd(long timeEnd) {
        this.timeEnd = timeEnd;
    }

    public String getSearchText() {
        return searchText;
    }

    public void setSearchText(String searchText) {
        this.searchText = searchText;
    }

    public PagingRequestDTO getPagingInfo() {
        return pagingInfo;
    }

    public void setPagingInfo(PagingRequestDTO pagingInfo) {
        this.pagingInfo = pagingInfo;
    }
}
