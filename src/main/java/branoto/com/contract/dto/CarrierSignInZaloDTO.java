/*
 * Extends CarrierSignInDTO with a zaloId string that starts empty rather than null.
 */
package branoto.com.contract.dto;

public class CarrierSignInZaloDTO extends CarrierSignInDTO {
	private String zaloId = "";

	public String getZaloId() {
		return zaloId;
	}

	public void setZaloId(String zaloId) {
		this.zaloId = zaloId;
	}
}
