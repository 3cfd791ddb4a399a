/*
 * Extends the payment search request with a country and an eComId for an internal search. Both
 * stay null until set.
 */
package branoto.com.contract.dto;

public class SearchPaymentInternalRequestDTO extends SearchPaymentRequestDTO {
	private String country;

	private String eComId;

	public SearchPaymentInternalRequestDTO() {
	}

	public SearchPaymentInternalRequestDTO(String eComId, String country, long timeStart, long timeEnd,
			String searchText, PagingRequestDTO pagingInfo) {
		// Time range, search text and paging go to the parent constructor before this class's own
		// two fields are set.
		super(timeStart, timeEnd, searchText, pagingInfo);
		setCountry(country);
		seteComId(eComId);
	}

	public String getCountry() {
		return country;
	}

	public void setCountry(String country) {
		this.country = country;
	}

	public String geteComId() {
		return eComId;
	}

	public void seteComId(String eComId) {
		this.eComId = eComId;
	}
}
