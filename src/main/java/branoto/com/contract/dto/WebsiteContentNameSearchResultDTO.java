/*
 * Holds the website contents matched by a name search together with paging info. The constructor
 * creates an empty list and a new PagingDTO, so a fresh result is empty rather than null.
 */
package branoto.com.contract.dto;

import java.util.ArrayList;
import java.util.List;

public class WebsiteContentNameSearchResultDTO{
	private List<WebsiteContentDTO> results;
	private PagingDTO pagingInfo;

	public WebsiteContentNameSearchResultDTO() {
		this.results = new ArrayList<>();
		this.pagingInfo = new PagingDTO();
	}

	public List<WebsiteContentDTO> getResults() {
		return results;
	}

	public void setResults(List<WebsiteContentDTO> results) {
		this.results = results;
	}

	public PagingDTO getPagingInfo() {
		return pagingInfo;
	}

	public void setPagingInfo(PagingDTO pagingInfo) {
		this.pagingInfo = pagingInfo;
	}
	
}
