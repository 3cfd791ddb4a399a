package garlavia.com.branoto.map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;

import com.google.android.gms.maps.model.LatLng;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class GoogleDirectionApiParserTest {

    // The example of Google's "Encoded Polyline Algorithm Format" page.
    private static final String POLYLINE = "_p~iF~ps|U_ulLnnqC_mqNvxq`@";

    private static final String ANSWER = "{\"status\":\"OK\",\"routes\":[{"
            + "\"bounds\":{\"northeast\":{\"lat\":43.252,\"lng\":-120.2},\"southwest\":{\"lat\":38.5,\"lng\":-126.453}},"
            + "\"legs\":[{\"distance\":{\"text\":\"1.2 km\",\"value\":1200}},{\"distance\":{\"text\":\"0.8 km\",\"value\":800}}],"
            + "\"overview_polyline\":{\"points\":\"" + POLYLINE + "\"}}]}";

    private static void assertPoint(double lat, double lng, LatLng point) {
        assertEquals(lat, point.latitude, 1e-9);
        assertEquals(lng, point.longitude, 1e-9);
    }

    @Test
    public void decodesTheEncodedPolyline() {
        List<LatLng> points = GoogleDirectionApiParser.getInstance().decodePolyline(POLYLINE);
        assertEquals(3, points.size());
        assertPoint(38.5, -120.2, points.get(0));
        assertPoint(40.7, -120.95, points.get(1));
        assertPoint(43.252, -126.453, points.get(2));
    }

    @Test
    public void fillsTheRouteFromTheFirstRouteOfTheAnswer() throws Exception {
        BagRoute bagRoute = new BagRoute();
        LatLng origin = new LatLng(38.5, -120.2);
        bagRoute.setOrigin(origin);

        GoogleDirectionApiParser.getInstance().parseBagRoute(new JSONObject(ANSWER), bagRoute);

        assertPoint(43.252, -120.2, bagRoute.getNortheast());
        assertPoint(38.5, -126.453, bagRoute.getSouthwest());
        assertEquals(2, bagRoute.getLegSize());
        // meters, summed over the legs
        assertEquals(2000, bagRoute.getTotalDistance());
        assertEquals(3, bagRoute.getPolyline().size());
        assertPoint(40.7, -120.95, bagRoute.getPolyline().get(1));
        assertEquals(origin, bagRoute.getOrigin());
    }

    @Test
    public void distanceIsTheSumOfTheLegsInMeters() throws Exception {
        assertEquals(2000.0, GoogleDirectionApiParser.getInstance().getDistanceBetweenTwoPoints(new JSONObject(ANSWER)), 0.0);
    }

    @Test
    public void anAnswerWithoutRouteThrows() throws Exception {
        BagRoute bagRoute = new BagRoute();
        try {
            GoogleDirectionApiParser.getInstance().parseBagRoute(new JSONObject("{\"status\":\"ZERO_RESULTS\",\"routes\":[]}"), bagRoute);
            fail("expected JSONException");
        } catch (JSONException expected) {
            // GoogleDirection hands the listener a null route then
        }
        assertEquals(0, bagRoute.getPolyline().size());
    }
}
