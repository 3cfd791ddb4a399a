package garlavia.com.branoto.map;

import com.google.android.gms.maps.model.LatLng;
import com.google.maps.android.PolyUtil;

import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Reads a Google Directions API answer. Only the first route is used: its bounds, its legs (count
 * and summed distance in meters) and its overview polyline, decoded into points.
 */
public class GoogleDirectionApiParser {

    private static GoogleDirectionApiParser instance = null;

    private GoogleDirectionApiParser() {
    }

    public static synchronized GoogleDirectionApiParser getInstance() {
        if (instance == null)
            instance = new GoogleDirectionApiParser();
        return instance;
    }

    /**
     * Fills bagRoute from the answer. An answer without routes (status ZERO_RESULTS, NOT_FOUND...)
     * throws JSONException and leaves bagRoute as it was.
     */
    public void parseBagRoute(JSONObject jsonObject, BagRoute bagRoute) throws JSONException {
        JSONObject route = jsonObject.getJSONArray("routes").getJSONObject(0);

        JSONObject bounds = route.getJSONObject("bounds");
        bagRoute.setNortheast(returnLatLng(bounds.getJSONObject("northeast")));
        bagRoute.setSouthwest(returnLatLng(bounds.getJSONObject("southwest")));

        JSONArray legs = route.getJSONArray("legs");
        bagRoute.setLegSize(legs.length());
        bagRoute.setTotalDistance(sumDistanceOfLegs(legs));

        bagRoute.setPolyline(decodePolyline(route.getJSONObject("overview_polyline").getString("points")));
    }

    /**
     * Road distance in meters of the first route, the sum of its legs.
     */
    public double getDistanceBetweenTwoPoints(JSONObject jsonObject) throws JSONException {
        JSONObject route = jsonObject.getJSONArray("routes").getJSONObject(0);
        return sumDistanceOfLegs(route.getJSONArray("legs"));
    }

    private int sumDistanceOfLegs(JSONArray legs) throws JSONException {
        int distance = 0;
        for (int i = 0; i < legs.length(); i++) {
            distance += legs.getJSONObject(i).getJSONObject("distance").getInt("value");
        }
        return distance;
    }

    private LatLng returnLatLng(JSONObject point) throws JSONException {
        return new LatLng(point.getDouble("lat"), point.getDouble("lng"));
    }

    /**
     * Decodes an encoded polyline (the Google "Encoded Polyline Algorithm Format").
     */
    public List<LatLng> decodePolyline(String encoded) {
        return PolyUtil.decode(encoded);
    }
}
