/*
 * Wraps a single codePin string that starts empty rather than null.
 */
package branoto.com.contract.dto;

public class CarrierWalletDTO {
	private String codePin = "";

	public String getCodePin() {
		return codePin;
	}

	public void setCodePin(String codePin) {
		this.codePin = codePin;
	}
}
