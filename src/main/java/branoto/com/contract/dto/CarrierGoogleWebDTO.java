/*
 * Extends CarrierGoogleDTO with one YCAppDTO reference, which stays null until set.
 */
package branoto.com.contract.dto;

public class CarrierGoogleWebDTO extends CarrierGoogleDTO {
	private YCAppDTO ycAppDTO;

	public YCAppDTO getYcAppDTO() {
		return ycAppDTO;
	}

	public void setYcAppDTO(YCAppDTO ycAppDTO) {
		this.ycAppDTO = ycAppDTO;
	}
	
}
