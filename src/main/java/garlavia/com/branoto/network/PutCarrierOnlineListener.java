/*
 * Reports the carrier's online status to the data collector API from a background task and returns
 * the server response to the activity that started it. Each call to the launcher builds a fresh
 * task. That task displays the loading dialog, creates an API client whose initializer adds the
 * token header, and sends the status object. On the UI thread the response then goes to the
 * activity's callback if it passes the token status check, or to the token helper if it does not.
 * A failed call produces a retry toast instead.
 */
package garlavia.com.branoto.network;

import android.app.Activity;
import android.content.Context;
import android.os.AsyncTask;
import android.os.Build;
import android.util.Log;

import com.garlavia.dataCollectorApi.DataCollectorApi;
import com.garlavia.dataCollectorApi.model.APIResponse;
import com.garlavia.dataCollectorApi.model.OnlineStatusDTO;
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
import java.lang.ref.WeakReference;

public class PutCarrierOnlineListener {

    private static final String TAG = "CarrierOnline";
    public static void onPutCarrierOnline(final Activity mActivity, final Context mContext,
                                                  final OnlineStatusDTO param) {

        try {

            // The thread-pool executor exists only from API level 11. Below that, the
            // single-argument execute() is the only option.
            if (Build.VERSION.SDK_INT >= 11) {
                new PutCarrierOnline(mActivity,mContext,param).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
            } else {
                new PutCarrierOnline(mActivity,mContext,param).execute();
            }
        } catch (Exception e) {
        }

    }

    /**
     * Sends the request in the background and hands the response to the activity
     */

    static class PutCarrierOnline extends AsyncTask<Void, Void, APIResponse> {
        private DataCollectorApi myApiService = null;
        private final OnlineStatusDTO param;
        /**
         * Held weakly so a pending status update does not keep a finished activity in memory.
         * Every read can therefore return null.
         */
        private WeakReference<Activity> refActivity = null;
        private WeakReference<Context> refContext = null;

        public PutCarrierOnline(Activity mActivity, Context mContext, OnlineStatusDTO param) {
            this.refActivity = new WeakReference<Activity>(mActivity);
            this.refContext = new WeakReference<Context>(mContext);
            this.param = param;
        }

        @Override
        protected void onPreExecute() {
            if (this.refActivity.get() != null) {
                YBProcessData.ManageDialogLoading.showDialog(this.refActivity.get());
            }
            Log.v(TAG, "PutCarrierOnline: onPreExecute");
            super.onPreExecute();
        }

        @Override
        protected APIResponse doInBackground(Void... params) {
            Log.v(TAG, "PutCarrierOnline: doInBackground");
            if (myApiService == null) { // Only do this once
                Log.v(TAG, "PutCarrierOnline: doInBackground myApiService!=null");
                // Both references must still resolve for the client to be built with the
                // activity-derived root URL. Otherwise the request never goes out and the result
                // is null.
                if (this.refActivity.get() != null && this.refContext.get() != null) {
                    DataCollectorApi.Builder builder = new DataCollectorApi.Builder(AndroidHttp.newCompatibleTransport(),
                            new AndroidJsonFactory(), null)
                            .setRootUrl(YBGlobalVariables.getApiCollector(this.refActivity.get()))
                            .setGoogleClientRequestInitializer(new GoogleClientRequestInitializer() {
                                @Override
                                public void initialize(AbstractGoogleClientRequest<?> abstractGoogleClientRequest)
                                        throws IOException {
                                    YBDataNetworkListener.setTokenHeaderInRequest(
                                            abstractGoogleClientRequest,
                                            refContext.get());
                                }
                            });
                    myApiService = builder.build();
                }
            }

            try {
                // Runs synchronously on the worker thread. Every exception maps to null, so the UI
                // side cannot tell a network failure from a server error.
                APIResponse response = myApiService.put().carrier().online().user(param).execute();
                return response;

            } catch (Exception e) {
                return null;
            }
        }

        @Override
        protected void onPostExecute(APIResponse result) {
            try {
                // A non-null response may still be rejected by the token check in parseData. Only
                // a null response produces the retry toast.
                if (result != null) {
                    parseData(result);
                } else {
                    if (this.refActivity.get() != null) {
                        YBProcessData.MessageUtils.displayToast(this.refActivity.get(),
                                this.refActivity.get().getResources().getString(R.string.txt_title_retry));
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            } finally {
                YBProcessData.ManageDialogLoading.closeDialog();
            }
        }


        /**
         * Decides the route for a received response. An accepted response goes to the activity, if
         * it still exists; any other response goes to the token helper.
         */
        private void parseData(APIResponse result) throws Exception {
            Log.v("TEST", "GetListCachedBankHistory: " + result.toString());

            if (TokenAuthenticationSupporter.checkStatusAuthenticationResponse(result)) {
                if (this.refActivity.get() != null) {
                    // The cast assumes the launching activity implements
                    // PutCarrierOnlineInterface. If it does not, the ClassCastException is printed
                    // by onPostExecute's catch and the dialog is still closed.
                    PutCarrierOnlineInterface listener = (PutCarrierOnlineInterface) this.refActivity.get();
                    listener.onPutCarrierOnlineSuccess(result);
                }
            } else {
                TokenAuthenticationSupporter.onActionAuthentication(this.refActivity.get(), result);
            }
        }

    }


    /**
     * Must be implemented by the activity passed to onPutCarrierOnline. It is invoked on the UI
     * thread after the dialog-closing step has been scheduled by the finally block.
     */
    public interface PutCarrierOnlineInterface {
        void onPutCarrierOnlineSuccess(APIResponse result);
    }
}
