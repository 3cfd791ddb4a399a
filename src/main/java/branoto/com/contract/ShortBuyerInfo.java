/*
 * Buyer location and address pair, built either empty or from a point and an address.
 */
package branoto.com.contract;

public class ShortBuyerInfo {
	private LatLng location;
	private String buyerAddress;
	/**
	 * Leaves the location and address null, to be filled by setters.
	 */
	public ShortBuyerInfo(){}
	/**
	 * Routes both values through the setters, so any logic added to the setters also applies here.
	 */
	public ShortBuyerInfo(LatLng point, String address) {
		setLocation(point);
		setBuyerAddress(address);
	}
	public LatLng getLocation() {
		return location;
	}
	public void setLocation(LatLng location) {
		this.location = location;
	}
	public String getBuyerAddress() {
		return buyerAddress;
	}
	public void setBuyerAddress(String buyerAddress) {
		this.buyerAddress = buyerAddress;
	}
}
