/*
 * Search request pairing a free-text string with paging parameters. It offers a default
 * constructor and one taking both values.
 */
package branoto.com.contract.opcontact;

import branoto.com.contract.dto.PagingRequestDTO;

public class SimpleSearchDTO {
    private String searchText;
    private PagingRequestDTO pagingInfo;

    /**
     * Uses an empty string and PagingRequestDTO.getDefaultPaging(), so a default instance has both
     * fields set.
     */
    public SimpleSearchDTO() {
        searchText = "";
        pagingInfo = PagingRequestDTO.getDefaultPaging();
    }

    /**
     * Both arguments pass through the setters unchecked, so passing null leaves that field null.
     */
    public SimpleSearchDTO(String searchText, PagingRequestDTO pagingInfo) {
        setSearchText(searchText);
        setPagingInfo(pagingInfo);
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
