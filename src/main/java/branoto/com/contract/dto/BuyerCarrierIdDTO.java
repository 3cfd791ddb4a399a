/*
 * Wraps a single buyer carrier id string, which starts empty rather than null and reads as ""
 * until it is set.
 */
package branoto.com.contract.dto;

public class BuyerCarrierIdDTO {
	private String buyerCarrierId;

	public BuyerCarrierIdDTO() {
		buyerCarrierId = "";
	}
	
	public String getBuyerCarrierId() {
		return buyerCarrierId;
	}

	public void setBuyerCarrierId(String buyerCarrierId) {
		this.buyerCarrierId = buyerCarrierId;
	}
	
}
