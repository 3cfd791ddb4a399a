/*
 * Static helpers for angles: they wrap bearings into degrees from 0 to 360 and fold longitudes and
 * latitudes back into their ranges. Longitude and latitude come in two forms: one returns radians,
 * and the "Degree" variant converts that result back to degrees.
 */
package branoto.com.contact.geo;

public class Geograph {
    public static final double DISTANCE_MIN = 0.0005;
    public static final double BEARING_DIRECTION_MAX = 30;

    /** 地球半径 （km） */
    public static final double EARTH_RADIUS = 6371.0;

    /**
     * Private constructor, so the class is used only through its static members.
     */
    private Geograph() {

    }

    /**
     * Adding 360 before the remainder turns negative bearings positive: -90 gives 270 and 370
     * gives 10. Java's % keeps the dividend's sign, so only inputs of -360 and above land in [0,
     * 360).
     */
    public static double normalizeBearing(double bearing) {
        return (bearing + 360) % 360;
    }


    /**
     * 标准化角度值到 [-π, π]
     * @param longtitude 角度值
     * @return 弧度值
     */
    public static double normalizeLongitude(double longtitude) {
        double res = 0;
        // Zero skips the trigonometry and returns exactly 0.
        if (longtitude != 0) {
            double v = Math.toRadians(longtitude);
            // atan2 of sine and cosine recovers the same direction within (-π, π]; for example,
            // 190° becomes about -2.967 rad, which is -170°.
            res = Math.atan2(Math.sin(v), Math.cos(v));
        }
        return res;
    }

    /**
     * 标准化角度值到 [-180, 180]
     * @param longtitude 角度值
     * @return  角度值
     */
    public static double normalizeDegreeLongitude(double longtitude) {
        double v = Geograph.normalizeLongitude(longtitude);
        return Math.toDegrees(v);
    }

    public static double normalizeLatitude(double latitude) {
        double res = 0;
        if (latitude != 0) {
            double v = Math.toRadians(latitude);
            // Dividing by the absolute cosine folds angles past the pole back over it: 100° gives
            // atan(0.985/0.174) = 80°, so the result stays within [-π/2, π/2].
            res = Math.atan(Math.sin(v)/Math.abs(Math.cos(v)));
        }
        return res;
    }

    public static double normalizeDegreeLatitude(double latitude) {
        double v = Geograph.normalizeLatitude(latitude);
        return Math.toDegrees(v);
    }

}
