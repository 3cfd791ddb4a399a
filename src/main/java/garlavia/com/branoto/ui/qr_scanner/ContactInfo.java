/*
 * Adds an optional LatLng and two display strings to AddressBookDTO contact data: name, address,
 * phone, email and coordinates.
 */
package garlavia.com.branoto.ui.qr_scanner;

import branoto.com.contract.LatLng;
import branoto.com.contract.dto.AddressBookDTO;

public class ContactInfo extends AddressBookDTO {
    private LatLng location;

    public ContactInfo() {
    }

    /**
     * Fills only the latitude and longitude fields; location stays null here.
     */
    public ContactInfo(String name, String address, String phone, String email, double latitude, double longitude) {
        setName(name);
        setAddress(address);
        setPhone(phone);
        setEmail(email);
        setLatitude(latitude);
        setLongitude(longitude);
    }

    /**
     * latlng must be non-null, because its coordinates are copied into the DTO's latitude and
     * longitude as well as kept in location.
     */
    public ContactInfo(String name, String address, String phone, String email, LatLng latlng) {

        this.location = latlng;
        setName(name);
        setAddress(address);
        setPhone(phone);
        setEmail(email);
        setLatitude(location.getLatitude());
        setLongitude(location.getLongitude());
    }

    public ContactInfo(String name) {
        setName(name);
    }

    /*
        return name and part of address.
         */
    public String getShortAddress() {
        // Needs a comma at index 1 or later; drops the first character and everything from the
        // first comma on.
        return this.getName() + "\n" + this.getAddress().substring(1, this.getAddress().indexOf(",")) + " ]";
    }

    @Override
    public String toString() {
        // A null address gives the name alone; otherwise the address is cut at its first comma, so
        // "Shop" with "5 Hill Rd, Town" gives "Shop\n[ 5 Hill Rd ]".
        if (getAddress() != null)
            return this.getName() + "\n[ " + (this.getAddress().indexOf(",") < 0 ? this.getAddress() : this.getAddress().substring(0, this.getAddress().indexOf(","))) + " ]";
        else
            return this.getName();
    }

    public LatLng getLocation() {
        return location;
    }

    public void setLocation(LatLng location) {
        this.location = location;
    }
}
