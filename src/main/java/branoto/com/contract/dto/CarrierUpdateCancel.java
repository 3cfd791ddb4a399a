/*
 * Wraps a single carrierId string that starts empty rather than null.
 */
package branoto.com.contract.dto;

public class CarrierUpdateCancel {
	private String carrierId = "";

	public String getCarrierId() {
		return carrierId;
	}

	public void setCarrierId(String carrierId) {
		this.carrierId = carrierId;
	}	
}
