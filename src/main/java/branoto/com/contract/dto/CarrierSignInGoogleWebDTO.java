/*
 * Extends CarrierSignInGoogleDTO with one more field, a YCAppDTO that stays null until set.
 */
package branoto.com.contract.dto;

public class CarrierSignInGoogleWebDTO extends CarrierSignInGoogleDTO {
	private YCAppDTO ycAppDTO;
	public YCAppDTO getYcAppDTO() {
		return ycAppDTO;
	}
	public void setYcAppDTO(YCAppDTO ycAppDTO) {
		this.ycAppDTO = ycAppDTO;
	}	
}
