/*
 * Extends CarrierSignInFBDTO with one more field, a YCAppDTO that stays null until set.
 */
package branoto.com.contract.dto;

public class CarrierSignInWebFBDTO extends CarrierSignInFBDTO {
	private YCAppDTO ycAppDTO;

	public YCAppDTO getYcAppDTO() {
		return ycAppDTO;
	}

	public void setYcAppDTO(YCAppDTO ycAppDTO) {
		this.ycAppDTO = ycAppDTO;
	}	
}
