/*
 * Extends CarrierSignInDTO with an fId string that starts empty instead of null.
 */
package branoto.com.contract.dto;

public class CarrierSignInFBDTO extends CarrierSignInDTO {
	private String fId;

	public CarrierSignInFBDTO()
	{
			fId = "";
	}
	
	public String getfId() {
		return fId;
	}

	public void setfId(String fId) {
		this.fId = fId;
	}
	
}
