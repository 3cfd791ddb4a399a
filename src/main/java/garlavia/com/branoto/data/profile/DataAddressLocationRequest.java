package garlavia.com.branoto.data.profile;

import com.google.android.gms.maps.model.LatLng;

/**
 * An address found by a geocode search: its formatted name and its location.
 */
public class DataAddressLocationRequest {
    private int index;
    private String addressName;
    private LatLng addressLocation;

    public int getIndex() {
        return index;
    }

    public void setIndex(int index) {
        this.index = index;
    }

    public String getAddressName() {
        return addressName;
    }

    public void setAddressName(String addressName) {
        this.addressName = addressName;
    }

    public LatLng getAddressLocation() {
        return addressLocation;
    }

    public void setAddressLocation(LatLng addressLocation) {
        this.addressLocation = addressLocation;
    }
}
