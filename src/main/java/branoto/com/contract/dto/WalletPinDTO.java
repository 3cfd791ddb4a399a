/*
 * Holds one PIN string for a wallet, which is empty when unset.
 */
package branoto.com.contract.dto;

public class WalletPinDTO {
	private String codePin = "";

	public String getCodePin() {
		return codePin;
	}

	public void setCodePin(String codePin) {
		this.codePin = codePin;
	}
}
