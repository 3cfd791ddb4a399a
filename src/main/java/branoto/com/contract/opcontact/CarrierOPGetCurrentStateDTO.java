/*
 * Holds a single carrier id, which starts as an empty string rather than null.
 */
package branoto.com.contract.opcontact;

public class CarrierOPGetCurrentStateDTO {
    private String carrierId = "";

	public String getCarrierId() {
		return carrierId;
	}

	public void setCarrierId(String carrierId) {
		this.carrierId = carrierId;
	}
}
