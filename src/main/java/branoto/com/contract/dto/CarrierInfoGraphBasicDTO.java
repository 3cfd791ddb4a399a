/*
 * Adds a carrier id to InfoGraphBasicDTO; it is set to empty after the parent constructor runs.
 */
package branoto.com.contract.dto;

public class CarrierInfoGraphBasicDTO extends InfoGraphBasicDTO {
	private String carrierId;

	public CarrierInfoGraphBasicDTO() {
		super();
		carrierId = "";
	}

	public String getCarrierId() {
		return carrierId;
	}

	public void setCarrierId(String carrierId) {
		this.carrierId = carrierId;
	}
}
