/*
 * Holds a single ycAppId string, which is empty rather than null when unset.
 */
package branoto.com.contract.dto;

public class ReFirstRunDTO {
	private String ycAppId = "";

	public String getYcAppId() {
		return ycAppId;
	}

	public void setYcAppId(String ycAppId) {
		this.ycAppId = ycAppId;
	}
}
