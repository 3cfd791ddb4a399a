/*
 * Carrier location holder; its only constructor requires a LatLng.
 */
package branoto.com.contract;

public class ShortCarrierInfo {
	
	/**
	 * The class has no no-argument constructor, so every instance is created with a point.
	 */
	public ShortCarrierInfo(LatLng point) {
		setLocation(point);
	}

	private LatLng location;

	public LatLng getLocation() {
		return location;
	}

	public void setLocation(LatLng location) {
		this.location = location;
	}
	
	

}
