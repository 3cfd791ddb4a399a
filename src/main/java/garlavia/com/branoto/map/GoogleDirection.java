/*
 * Builds Google Directions request URLs, sends them through one shared Volley queue, and reports
 * each outcome as a BagRoute to the registered OnDirectionResponseListener. Each request method
 * creates a fresh BagRoute and fills in its origin, destination and waypoints. It then queues a
 * POST whose callbacks parse the response into that same route. Callbacks run later on Volley's
 * delivery thread, and the listener is read at that point, not when the request is made.
 */
package garlavia.com.branoto.map;

import android.app.Activity;
import android.content.Context;
import android.location.Location;
import android.util.Log;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;
import com.google.android.gms.maps.model.LatLng;

import garlavia.com.branoto.base.YBProcessData;

import java.util.List;

import org.json.JSONObject;

/**
 * Class which interacts with Google Direction API and its response is formatted
 * as BagRoute object, the details of BagRoute is defined in its class.
 *
 */
public class GoogleDirection {
    /**
     * Used only by the single-point request; the multi-point request uses driving.
     */
    private static final String MODE_WALKING = "walking";
    private static final String MODE_DRIVING = "driving";
    private OnDirectionResponseListener mDirectionListener = null;
    /**
     * Shared by both request methods; each callback works on the route captured when its own
     * request was built.
     */
    private BagRoute bagRoute = null;
    /**
     * One queue is shared by every instance and is created on first use.
     */
    private static RequestQueue sRequestQueue = null;

    /**
     * Synchronized so concurrent first calls cannot create two queues. The application context is
     * used so the queue holds no reference to the calling activity.
     */
    private static synchronized RequestQueue getRequestQueue(Context context) {
        if (sRequestQueue == null)
            sRequestQueue = Volley.newRequestQueue(context.getApplicationContext());
        return sRequestQueue;
    }

    public GoogleDirection() {
    }

    /**
     * Read when a response arrives, so a listener set after queuing a request still receives it. A
     * null listener makes responses silently ignored.
     */
    public void setOnDirectionResponseListener(OnDirectionResponseListener listener) {
        mDirectionListener = listener;
    }

    /**
     * @param mActivity context which implement this function that works on UI
     * @param origin    the location which is near by the current location of shipper
     * @param points    list of locations which is nearly located to @origin
     * @param isStore   origin point is the store or not
     */
    public void requestMultiplePoint(final Activity mActivity, final LatLng origin, List<LatLng> points, final boolean isStore) {
        Log.v("TEST", "GoogleDirection:-> requestMultiplePoint");
        bagRoute = new BagRoute();
        final BagRoute route = bagRoute;
        float[] distances = new float[points.size()];
        // With a single point the distances stay 0, so index stays 0 and that point becomes the
        // destination.
        if (points.size() > 1) {
            Location locationA = new Location("");
            Location locationB = new Location("");
            locationA.setLatitude(origin.latitude);
            locationA.setLongitude(origin.longitude);

            // Calculate distance from this to other store
            for (int i = 0; i < points.size(); i++) {
                locationB.setLatitude(points.get(i).latitude);
                locationB.setLongitude(points.get(i).longitude);
                distances[i] = locationA.distanceTo(locationB);
            }
        }

        // The farthest point becomes the destination, the rest are waypoints
        int index = 0;
        // The strict < keeps the first of equal distances. Example: distances [500, 1200, 800]
        // give index 1, so the 1200 m point is the destination and the others become waypoints in
        // list order.
        for (int j = 1; j < distances.length; j++)
            if (distances[index] < distances[j])
                index = j;
        bagRoute.setOrigin(origin);
        // points must be non-empty, or get(index) throws before any request is built.
        bagRoute.setDestination(points.get(index));
        String urlString = YBProcessData.ManageMapLocationUtils.returnUrlServiceDirections(origin.latitude, origin.longitude, points.get(index).latitude, points.get(index).longitude);
        // Removes the destination from the caller's list, which the caller sees after this
        // returns.
        points.remove(index);
        if (points.size() > 0) {
            // optimize:true lets the Directions service reorder the waypoints. The route's
            // wayPoints still keep the list order.
            urlString += "&waypoints=optimize:true";
            for (LatLng point : points) {
                // Each waypoint is appended as "|lat,lng", so two waypoints give
                // "optimize:true|lat1,lng1|lat2,lng2".
                urlString += "|" + point.latitude + "," + point.longitude;
                bagRoute.getWayPoints().add(point);
            }
        }
        urlString += "&sensor=false&units=metric&mode=" + MODE_DRIVING;
        Log.v("TEST", "urlString: " + urlString);

        StringRequest postRequest = new StringRequest(Request.Method.POST, urlString,
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        YBProcessData.MessageUtils.largeLog("TEST", "requestMultiplePoint: " + response);

                        // The same captured route is reported on success. A null response or any
                        // exception, including one from the parser, turns the result into null.
                        BagRoute result = route;
                        try {
                            if (response != null) {
                                JSONObject jsonObject = new JSONObject(response);
                                //parsing json data
                                GoogleDirectionApiParser.getInstance().parseBagRoute(jsonObject, route);
                            } else
                                result = null;
                        } catch (Exception ignored) {
                            result = null;
                        }
                        if (mDirectionListener != null)
                            mDirectionListener.onResponse(result, isStore);
                    }
                },
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        error.printStackTrace();
                        // A network error reports the route with only origin, destination and
                        // waypoints set, not null. Listeners cannot tell this case from a parsed
                        // route by nullness.
                        if (mDirectionListener != null)
                            mDirectionListener.onResponse(route, isStore);
                    }
                }
        );
        getRequestQueue(mActivity).add(postRequest);
    }

    /**
     * @param mActivity context which implement this function that works on UI
     * @param origin    the location which is near by the current location of Shipper
     * @param points    location which is nearly located to @origin
     */
    public void requestOnePointVolley(final Activity mActivity, final LatLng origin, final LatLng points) {
        Log.v("TEST", "GoogleDirection:-> requestOnePointVolley");
        bagRoute = new BagRoute();
        final BagRoute route = bagRoute;
        bagRoute.setOrigin(origin);
        bagRoute.setDestination(points);
        String urlString = YBProcessData.ManageMapLocationUtils.returnUrlServiceDirections(origin.latitude, origin.longitude, points.latitude, points.longitude);
        // The destination is also sent as the only waypoint and is added to the route's wayPoints.
        urlString += "&waypoints=optimize:true";
        urlString += "|" + points.latitude + "," + points.longitude;
        bagRoute.getWayPoints().add(points);
        urlString += "&sensor=false&units=metric&mode=" + MODE_WALKING;
        StringRequest postRequest = new StringRequest(Request.Method.POST, urlString,
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        Log.v("TEST", "requestOnePointVolley: " + response);

                        BagRoute result = route;
                        try {
                            if (response != null) {
                                JSONObject jsonObject = new JSONObject(response);
                                //parsing json data
                                GoogleDirectionApiParser.getInstance().parseBagRoute(jsonObject, route);
                            } else
                                result = null;
                        } catch (Exception 	e) {
                            result = null;
                        }
                        if (mDirectionListener != null)
                            mDirectionListener.onResponse(result, false);
                    }
                },
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        error.printStackTrace();
                        // As in the multi-point case, an error delivers the unparsed route rather
                        // than null.
                        if (mDirectionListener != null)
                            mDirectionListener.onResponse(route, false);
                    }
                }
        );
        getRequestQueue(mActivity).add(postRequest);
    }

    /**
     * Queues the request and returns at once without waiting for it. The response is only logged
     * by the listener.
     */
    public static String getJsonDistanceFrom(Activity mActivity, double latitude, double longitude, double latitude1, double longitude1) throws Exception {
        String result = "";
        String urlString = YBProcessData.ManageMapLocationUtils.returnUrlServiceDirections(latitude, longitude,
                latitude1, longitude1);
        StringRequest postRequest = new StringRequest(Request.Method.POST, urlString,
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        Log.v("TEST", "getJsonDistanceFrom: " + response);
                    }

                },
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        error.printStackTrace();
                    }
                }
        );
        getRequestQueue(mActivity).add(postRequest);
        return result;
    }
}
