/*
 * Looks up the service port description with a plain HTTP GET, turns it into a PortDefaultDTO and
 * gives its url to the calling activity. onGetPortApi launches a GetPortApi task, whose
 * doInBackground calls getResponseFromUrl. onPostExecute then either parses the reply or calls
 * displayMessage. The static retryTimes counter is shared by all these tasks: failed lookups are
 * launched again until the third failure, which shows an exit dialog, and only a success that
 * reaches the listener resets it. The activity must implement GetPortApiInterface.
 */
package garlavia.com.branoto.network;

import android.app.Activity;
import android.os.AsyncTask;
import android.os.Build;
import android.util.Log;

import com.garlavia.dataCollectorApi.model.APIResponse;
import com.google.gson.Gson;

import garlavia.com.branoto.R;
import garlavia.com.branoto.base.YBGlobalVariables;
import garlavia.com.branoto.base.YBProcessData;

import java.io.UnsupportedEncodingException;

import org.apache.http.client.ClientProtocolException;
import org.json.JSONObject;

import branoto.com.contract.dto.PortDefaultDTO;

public class GetPortApiListener {

    private static final String TAG = GetPortApiListener.class.getSimpleName();

    public interface GetPortApiInterface {
        void onGetPortApiSuccess(String urlPath);
    }

    /**
     * Shared by every task of this class; it counts failed lookups since the last delivered
     * success.
     */
    private static int retryTimes = 0;

    /**
     * Returns null when the GET gives no body or when any step throws, for example when the JSON
     * lacks an integer error field. Otherwise the message field holds JSON text, which pushData
     * parses a second time.
     */
    private static APIResponse getResponseFromUrl(String url) {

        Log.i("MYTAG", "getResponseFromUrl: url: " + url);
        APIResponse result = null;

        try {
            String responseTemp = ActionUsingHTTPUrlConnection.doActionExecuteData(url, "GET");
            if (responseTemp != null) {
                JSONObject jsonData = new JSONObject(responseTemp);
                result = new APIResponse();
                result.setError(jsonData.getInt("error"));
                result.setMessage(jsonData.getString("message"));
            }
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();

        } catch (ClientProtocolException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }

        return result;
    }

    public static void onGetPortApi(Activity mActivity, String urlPath) {
        // This start time is only logged; the duration logged in pushData is measured separately
        // around the listener call.
        long startTime = YBProcessData.TimeUtils.getCurrentTimeInMillis();
        Log.v("TIME_TEST", "onGetPortApi startTime: " + startTime);
        try {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
                new GetPortApi(mActivity, urlPath).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
            } else {
                new GetPortApi(mActivity, urlPath).execute();
            }
        } catch (Exception ex) {
        }
    }

    /**
     * Gson fills PortDefaultDTO fields by matching JSON names, so fields missing from the object
     * keep their defaults.
     */
    private static PortDefaultDTO returnPortDefaultDTO(JSONObject data) throws Exception {
        Gson gs = new Gson();
        PortDefaultDTO result = gs.fromJson(data.toString(), PortDefaultDTO.class);
        return result;
    }

    static class GetPortApi extends AsyncTask<Void, Void, APIResponse> {

        private String urlPath = null;
        /**
         * Held strongly, so the activity stays reachable until this task and any retries it
         * launches finish.
         */
        private final Activity mActivity;

        public GetPortApi(Activity mActivity, String urlPath) {
            this.mActivity = mActivity;
            this.urlPath = urlPath;
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
        }

        @Override
        protected APIResponse doInBackground(Void... params) {
            APIResponse result = getResponseFromUrl(urlPath);
            return result;
        }

        @Override
        protected void onPostExecute(APIResponse result) {
            Log.v(GetPortApiListener.TAG, "GetPortApi: on postexecute " + result);
            // A null result covers both an empty body and any failure in getResponseFromUrl, and
            // it counts as one failed attempt.
            if (result != null) {
                parseData(result);
            } else {
                GetPortApiInterface mainListener = (GetPortApiInterface) mActivity;
                displayMessage();
            }
            super.onPostExecute(result);
        }

        private void displayMessage() {
            Log.i("MYTAG", "displayMessage: ");
            // Trace from zero: the first failure sets 1 and retries, the second sets 2 and
            // retries, the third sets 3 and shows the dialog, so three attempts run in all.
            // Nothing resets the counter here, so a later failure goes straight to the dialog
            // until a success clears it.
            retryTimes++;
            if (retryTimes < 3) {
                // The retry uses a fixed lookup address and does not reuse the urlPath this task
                // was given.
                GetPortApiListener.onGetPortApi(mActivity, YBGlobalVariables.server("http://port-lookup.example:8080") + "/get-port");
            } else {
                YBProcessData.MessageUtils.displayDialog(mActivity, mActivity, mActivity.getResources().getString(R.string.txt_message_retry), mActivity.getResources().getString(R.string.txt_title_retry), mActivity.getResources().getString(R.string.exit_app), (byte) 0);
            }
        }

        private void parseData(APIResponse result) {
            pushData(result);
        }

        private void pushData(APIResponse result) {
            try {
                JSONObject data = new JSONObject(result.getMessage()); // getMessage() possible null pointer exception
                // A message that is not a JSON object throws before any callback, and the catch
                // counts it as a failed attempt.
                PortDefaultDTO uObj = returnPortDefaultDTO(data);

                // A failed cast or an exception from the listener also lands in the catch and
                // triggers displayMessage.
                GetPortApiInterface mainListener = (GetPortApiInterface) mActivity;
                Log.v("TEST", "GetPortApi returned: " + uObj.getUrl());
                long startTime = YBProcessData.TimeUtils.getCurrentTimeInMillis();
                mainListener.onGetPortApiSuccess(uObj.getUrl());
                // Reset only after the listener returns normally; if the listener throws, the
                // counter keeps rising as it does for a bad response.
                retryTimes = 0;
                long differ = YBProcessData.TimeUtils.getCurrentTimeInMillis() - startTime;
                Log.v("TIME_TEST", "onGetPortApi End: " + differ);
            } catch (Exception e) {
                Log.e(GetPortApiListener.TAG, "GetPortApi: invalid response", e);
                displayMessage();
            }
        }
    }
}
