/*
 * Adds the id of a beam object to the location fields inherited from BeamLocationDTO.
 */
package branoto.com.contract.beam;

public class CouponLocationDTO extends BeamLocationDTO{
	private String beamObjectId;
	public String getBeamObjectId() {
		return beamObjectId;
	}
	public void setBeamObjectId(String beamObjectId) {
		this.beamObjectId = beamObjectId;
	}
	
}
