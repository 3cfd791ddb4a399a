/*
 * Extends ShortStoreInfo with a store phone string, which the full constructor takes as its fourth
 * argument.
 */
package branoto.com.contract;

public class StoreInfo extends  ShortStoreInfo{
    private String storePhone;

	public StoreInfo() {}
	/**
	 * The point, name and address go to the superclass, and storeMobile is stored as storePhone.
	 */
	public StoreInfo(LatLng point, String storeName, String storeAddress, String storeMobile) {
        super(point, storeName, storeAddress);
		setStorePhone(storeMobile);
	}

	public String getStorePhone() {
		return storePhone;
	}

	public void setStorePhone(String storeMobile) {
		this.storePhone = storeMobile;
	}
}
