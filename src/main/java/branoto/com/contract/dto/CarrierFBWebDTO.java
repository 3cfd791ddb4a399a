/*
 * Extends CarrierFBDTO with one YCAppDTO reference, which is null until set.
 */
package branoto.com.contract.dto;

public class CarrierFBWebDTO extends CarrierFBDTO {
	private YCAppDTO ycAppDTO;

	public YCAppDTO getYcAppDTO() {
		return ycAppDTO;
	}

	public void setYcAppDTO(YCAppDTO ycAppDTO) {
		this.ycAppDTO = ycAppDTO;
	}
	
}
