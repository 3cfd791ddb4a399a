package branoto.com.contract;

public class ShortStoreInfo {
    private LatLng location;
    private String storeName;
    private String storeAddress;

    public ShortStoreInfo() {
    }

    public ShortStoreInfo(LatLng point, String storeName, String storeAddress) {
        setLocation(point);
        setStoreName(storeName);
        setStoreAddress(storeAddress);
    }

    public LatLng getLocation() {
        return location;
    }

    public void setLocation(LatLng location) {
        this.location = location;
    }

    public String getStoreName() {
        return storeName;
    }

    public void setStoreName(String storeName) {
        this.storeName = storeName;
    }

    public String getStoreAddress() {
        return storeAddress;
    }

    public void setStoreAddress(String storeAddress) {
        this.storeAddress = storeAddress;
    }
}
