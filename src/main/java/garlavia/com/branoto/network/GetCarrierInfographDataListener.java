/*
 * Runs a carrier infographic report request against the data collector API on a background thread
 * and returns the answer to the calling Activity. The static launcher starts a
 * GetCarrierInfographData task. Its onPreExecute calls the loading-dialog helper, and
 * doInBackground builds the client and executes the request. onPostExecute then either hands an
 * authenticated response and the caller's icon list to GetCarrierInfographDataInterface, passes
 * the response to TokenAuthenticationSupporter, or shows a toast when nothing came back. The
 * Activity passed in must implement that interface.
 */
package garlavia.com.branoto.network;

import android.app.Activity;
import android.content.Context;
import android.os.AsyncTask;
import android.os.Build;
import android.util.Log;

import com.garlavia.dataCollectorApi.DataCollectorApi;
import com.garlavia.dataCollectorApi.model.APIResponse;
import com.garlavia.dataCollectorApi.model.InfoGraphDTO;
import com.google.api.client.extensions.android.http.AndroidHttp;
import com.google.api.client.extensions.android.json.AndroidJsonFactory;
import com.google.api.client.googleapis.services.AbstractGoogleClientRequest;
import com.google.api.client.googleapis.services.GoogleClientRequestInitializer;

import garlavia.com.branoto.R;
import garlavia.com.branoto.base.YBDataNetworkListener;
import garlavia.com.branoto.base.YBGlobalVariables;
import garlavia.com.branoto.base.YBProcessData;
import garlavia.com.branoto.utils.TokenAuthenticationSupporter;

import java.io.IOException;
import java.util.List;

/**
 * <h1><font color="red"> GetCarrierInfographDataListener.java </font></h1>
 */
public class GetCarrierInfographDataListener {
    private static final String TAG = "GetCarrierInfoData";

    /**
     * From HONEYCOMB on, THREAD_POOL_EXECUTOR lets this request run beside other AsyncTasks
     * instead of queueing on the default serial executor. An exception while starting the task is
     * swallowed, so the caller is never told the request was not sent.
     */
    public static void onGetCarrierInfographData(Activity mActivity, Context mContext, InfoGraphDTO param, List<Integer> lstIcon) {
        try {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
                new GetCarrierInfographData(mActivity, mContext, param, lstIcon).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, (Void[]) null);
            } else {
                new GetCarrierInfographData(mActivity, mContext, param, lstIcon).execute((Void) null);
            }
        } catch (Exception ignored) {
        }
    }

    static class GetCarrierInfographData extends AsyncTask<Void, Void, APIResponse> {
        private final Context mContext;
        private final Activity mActivity;
        private DataCollectorApi myApiService = null;
        private final InfoGraphDTO param;
        private final List<Integer> lstIcon;

        public GetCarrierInfographData(Activity mActivity, Context mContext, InfoGraphDTO param, List<Integer> lstIcon) {
            this.mContext = mContext;
            this.mActivity = mActivity;
            this.param = param;
            this.lstIcon = lstIcon;
        }

        @Override
        protected void onPreExecute() {
            YBProcessData.ManageDialogLoading.showDialog(mActivity);
            Log.v(TAG, "GetCarrierInfographData: onPreExecute");
            super.onPreExecute();
        }

        @Override
        protected APIResponse doInBackground(Void... params) {
            Log.v(TAG, "GetCarrierInfographData: doInBackground");
            // Every launch creates a new task, so this field is still null here and a client is
            // built for each request.
            if (myApiService == null) {
                Log.v(TAG, "GetCarrierInfographData: doInBackground myApiService!=null");
                // The root URL comes from the Activity. The Google client library calls the
                // request initializer before each request goes out, and that is where the token
                // header is added from mContext.
                DataCollectorApi.Builder builder = new DataCollectorApi.Builder(AndroidHttp.newCompatibleTransport(),
                        new AndroidJsonFactory(), null).setRootUrl(YBGlobalVariables.getApiCollector(mActivity))
                        .setGoogleClientRequestInitializer(new GoogleClientRequestInitializer() {
                            @Override
                            public void initialize(AbstractGoogleClientRequest<?> abstractGoogleClientRequest) throws IOException {
                                YBDataNetworkListener.setTokenHeaderInRequest(abstractGoogleClientRequest, mContext);
                            }
                        });
                myApiService = builder.build();
            }
            try {
                // Any failure, network or otherwise, is discarded and becomes a null result, which
                // onPostExecute reports with the graph_chart_not_available toast.
                return myApiService.get().carrier().infographic().report(param).execute();
            } catch (Exception ignored) {
            }
            return null;
        }

        @Override
        protected void onPostExecute(final APIResponse result) {
            // A ClassCastException from an Activity that lacks the callback interface, or any
            // other exception from parseData, is only printed. closeDialog in finally still pairs
            // with showDialog on every path.
            try {
                if (result != null) {
                    parseData(result);
                } else {
                    YBProcessData.MessageUtils.displayToast(mActivity, mActivity.getResources().getString(R.string.graph_chart_not_available));
                }
            } catch (Exception e) {
                e.printStackTrace();
            } finally {
                YBProcessData.ManageDialogLoading.closeDialog();
            }
        }

        private void parseData(APIResponse result) throws Exception {
            YBProcessData.MessageUtils.largeLog(TAG, "GetCarrierInfographDataInterface: " + result.toString());
            // Only a response that passes the authentication status check reaches the Activity,
            // with lstIcon passed through unchanged. Any other response goes to
            // onActionAuthentication together with the Activity.
            if (TokenAuthenticationSupporter.checkStatusAuthenticationResponse(result)) {
                GetCarrierInfographDataInterface listener = (GetCarrierInfographDataInterface) mActivity;
                listener.onGetCarrierInfographDataSuccess(result, lstIcon);
            } else {
                TokenAuthenticationSupporter.onActionAuthentication(mActivity, result);
            }
        }
    }

    public interface GetCarrierInfographDataInterface {
        void onGetCarrierInfographDataSuccess(APIResponse result, List<Integer> lstIcon);
    }
}
