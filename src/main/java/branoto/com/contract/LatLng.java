package branoto.com.contract;

/**
 * A position; the constructor takes the longitude first, like GeoPoint.
 */
public class LatLng {
    private double longitude;
    private double latitude;

    public LatLng() {
    }

    public LatLng(double longitude, double latitude) {
        setLongitude(longitude);
        setLatitude(latitude);
    }

    public double getLongitude() {
        return longitude;
    }

    public void setLongitude(double longitude) {
        this.longitude = longitude;
    }

    public double getLatitude() {
        return latitude;
    }

    public void setLatitude(double latitude) {
        this.latitude = latitude;
    }
}
