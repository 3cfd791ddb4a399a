package garlavia.com.branoto.data.retail;

import com.google.android.gms.maps.model.LatLng;

/**
 * One buyer suggestion for the add-order form: name, phone, address and location.
 */
public class ObjAutoCompleteBuyerInfo {
    private int index;
    private String buyerName;
    private String buyerPhone;
    private String buyerAddress;
    private LatLng location;

    public int getIndex() {
        return index;
    }

    public void setIndex(int index) {
        this.index = index;
    }

    public String getBuyerName() {
        return buyerName;
    }

    public void setBuyerName(String buyerName) {
        this.buyerName = buyerName;
    }

    public String getBuyerPhone() {
        return buyerPhone;
    }

    public void setBuyerPhone(String buyerPhone) {
        this.buyerPhone = buyerPhone;
    }

    public String getBuyerAddress() {
        return buyerAddress;
    }

    public void setBuyerAddress(String buyerAddress) {
        this.buyerAddress = buyerAddress;
    }

    public LatLng getLocation() {
        return location;
    }

    public void setLocation(LatLng location) {
        this.location = location;
    }
}
