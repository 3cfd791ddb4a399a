/*
 * Wraps one invitation code string, set to empty at construction so it is never null before a
 * setter runs.
 */
package branoto.com.contract.dto;

public class CarrierInvitationCodeDTO {
	private String invitationCode;
	
	public CarrierInvitationCodeDTO() {
		invitationCode = "";
	}

	public String getInvitationCode() {
		return invitationCode;
	}

	public void setInvitationCode(String invitationCode) {
		this.invitationCode = invitationCode;
	}
	
	
}
