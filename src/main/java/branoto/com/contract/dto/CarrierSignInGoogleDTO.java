/*
 * Extends CarrierSignInDTO with a googleId string, set to empty at construction so it reads as ""
 * until set.
 */
package branoto.com.contract.dto;

public class CarrierSignInGoogleDTO extends CarrierSignInDTO {
	private String googleId;

	public CarrierSignInGoogleDTO()
	{
		googleId = "";
	}

	public String getGoogleId() {
		return googleId;
	}

	public void setGoogleId(String googleId) {
		this.googleId = googleId;
	}
}
