/*
 * Adds a carrier id to InfoGraphDTO; super() runs first, and then carrierId starts as an empty
 * string.
 */
package branoto.com.contract.dto;

public class CarrierInfoGraphDTO extends InfoGraphDTO {
	private String carrierId;

	public CarrierInfoGraphDTO() {
		super();
		carrierId = "";
	}

	public String getCarrierId() {
		return carrierId;
	}

	public void setCarrierId(String carrierId) {
		this.carrierId = carrierId;
	}
	
}
