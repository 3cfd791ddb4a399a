package garlavia.com.branoto.utils;

import android.app.Activity;
import android.util.Log;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;
import com.google.android.gms.maps.model.LatLng;

import garlavia.com.branoto.base.YBGlobalVariables;

public class LocationSupporter {
    private static final String TAG = "LocationSupporter";

    /**
     * Finds the address of a location through the Geocoding web service (reverse geocoding) and
     * hands the raw JSON answer to the activity, which must implement
     * FindAddressFromLocationInterface. On a network error the activity gets null, so it can end
     * its waiting state.
     */
    public static class FindAddressFromLocation {
        private static RequestQueue sQueue;

        public static void onFindAddressFromLocation(final Activity mActivity, LatLng location) {
            String url = YBGlobalVariables.server("https://maps.googleapis.com") + "/maps/api/geocode/json?latlng="
                    + location.latitude + "," + location.longitude;
            Log.v(TAG, "onFindAddressFromLocation: " + url);
            StringRequest request = new StringRequest(Request.Method.GET, url,
                    new Response.Listener<String>() {
                        @Override
                        public void onResponse(String response) {
                            returnResult(mActivity, response);
                        }
                    },
                    new Response.ErrorListener() {
                        @Override
                        public void onErrorResponse(VolleyError error) {
                            error.printStackTrace();
                            returnResult(mActivity, null);
                        }
                    }
            );
            if (sQueue == null) {
                sQueue = Volley.newRequestQueue(mActivity.getApplicationContext());
            }
            sQueue.add(request);
        }

        private static void returnResult(Activity mActivity, String response) {
            try {
                FindAddressFromLocationInterface listener = (FindAddressFromLocationInterface) mActivity;
                listener.onFindAddressFromLocationSuccess(response);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        public interface FindAddressFromLocationInterface {
            void onFindAddressFromLocationSuccess(String response) throws Exception;
        }
    }
}
