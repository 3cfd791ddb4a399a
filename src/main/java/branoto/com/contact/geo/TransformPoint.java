/*
 * A GeoPoint whose longitude normalization is turned off; toGeoPoint copies the coordinates into a
 * plain GeoPoint.
 */
package branoto.com.contact.geo;

public class TransformPoint extends GeoPoint {
    public GeoPoint toGeoPoint() {
        return new GeoPoint(this.getLongitude(),
                this.getLatitude());
    }

    public TransformPoint(double lng, double lat) {
        super(lng, lat);
    }

    public TransformPoint() {

    }

    @Override
    public double normalizeLongitude(double longitude) {
        // 此处禁用经度标准化
        return longitude;
    }
}
