/*
 * Holds one carrierCode string, which is empty rather than null when not set.
 */
package branoto.com.contract.dto;

public class StoreCheckCodeDTO {
	private String carrierCode = "";

	public String getCarrierCode() {
		return carrierCode;
	}

	public void setCarrierCode(String carrierCode) {
		this.carrierCode = carrierCode;
	}
}
