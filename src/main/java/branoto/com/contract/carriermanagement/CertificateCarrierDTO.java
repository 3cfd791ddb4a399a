/*
 * A mutable carrier record pairing a carrier identifier with an integer category, which defaults
 * to 0; it has only getters and setters, with no validation.
 */
package branoto.com.contract.carriermanagement;

public class CertificateCarrierDTO {

	private String carrierId;
	private int specifiedCategory;

	public String getCarrierId() {
		return carrierId;
	}

	public void setCarrierId(String carrierId) {
		this.carrierId = carrierId;
	}

	public int getSpecifiedCategory() {
		return specifiedCategory;
	}

	public void setSpecifiedCategory(int specifiedCategory) {
		this.specifiedCategory = specifiedCategory;
	}

}
