/*
 * Adds one YCAppDTO reference, null until set, to what OverwrittenDTO holds.
 */
package branoto.com.contract.dto;

public class OverwrittenWebDTO extends OverwrittenDTO {

	private YCAppDTO ycAppDTO;

	public YCAppDTO getYcAppDTO() {
		return ycAppDTO;
	}

	public void setYcAppDTO(YCAppDTO ycAppDTO) {
		this.ycAppDTO = ycAppDTO;
	}

}
