package branoto.com.contract.beam;

/**
 * codeImageId starts as an empty string. objectId and beamObjectId start null, and expirationTime
 * starts at 0. Readers must handle both empty and null references.
 */
public class BasketCouponDTO {
	private String objectId;
	private String beamObjectId;
	private long expirationTime;
	private String codeImageId = "";
	
	public BasketCouponDTO () {
	}

	/**
	 * @return the objectId
	 */
	public String getObjectId() {
		return objectId;
	}

	/**
	 * @param objectId the objectId to set
	 */
	public void setObjectId(String objectId) {
		this.objectId = objectId;
	}

	/**
	 * @return the beamObjectId
	 */
	public String getBeamObjectId() {
		return beamObjectId;
	}

	/**
	 * @param beamObjectId the beamObjectId to set
	 */
	public void setBeamObjectId(String beamObjectId) {
		this.beamObjectId = beamObjectId;
	}

	/**
	 * @return the expirationTime
	 */
	public long getExpirationTime() {
		return expirationTime;
	}

	/**
	 * @param expirationTime the expirationTime to set
	 */
	public void setExpirationTime(long expirationTime) {
		this.expirationTime = expirationTime;
	}

	/**
	 * @return the codeImageId
	 */
	public String getCodeImageId() {
		return codeImageId;
	}

	/**
	 * @param codeImageId the codeImageId to set
	 */
	public void setCodeImageId(String codeImageId) {
		this.codeImageId = codeImageId;
	}
	
}
