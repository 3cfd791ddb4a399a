/*
 * Holds two string identifiers, ycAppId and projectId. Both start empty, so a getter never returns
 * null unless a setter was given null.
 */
package branoto.com.contract.dto;

public class CarrierFirstRunDTO {
	private String ycAppId;
	private String projectId;
	
	public CarrierFirstRunDTO() {
		ycAppId = "";
		projectId = "";
	}

	public String getYcAppId() {
		return ycAppId;
	}

	public void setYcAppId(String ycAppId) {
		this.ycAppId = ycAppId;
	}

	public String getProjectId() {
		return projectId;
	}

	public void setProjectId(String projectId) {
		this.projectId = projectId;
	}	
}
