/*
 * Sends the carrier's configuration, a CarrierConfigDTO, to the backend's push config endpoint in
 * the background and reports the outcome to the calling activity. A static launcher creates and
 * starts a new AsyncTask for each call. The task shows a loading dialog, lazily builds a
 * DataCollectorApi client that adds a token header to each request, and performs the call off the
 * UI thread. onPostExecute forwards an accepted response through PushCarrierConfigInterface, sends
 * other responses to TokenAuthenticationSupporter, shows a retry toast when nothing came back, and
 * always closes the dialog.
 */
package garlavia.com.branoto.network;

import android.app.Activity;
import android.content.Context;
import android.os.AsyncTask;
import android.os.Build;
import android.util.Log;

import com.garlavia.dataCollectorApi.DataCollectorApi;
import com.garlavia.dataCollectorApi.model.APIResponse;
import com.garlavia.dataCollectorApi.model.CarrierConfigDTO;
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

public class PushCarrierConfigListener {
    private static final String TAG = "CarrierConfig";

    /**
     * Every call builds a new task because an AsyncTask can be executed only once. On API 11 and
     * later, THREAD_POOL_EXECUTOR runs it in parallel with other AsyncTasks instead of in serial
     * order; before that only execute() is available.
     */
    public static void onPushCarrierConfig(Activity mActivity, Context mContext, CarrierConfigDTO carrierConfigDTO) {
        try {
            if (Build.VERSION.SDK_INT >= 11) {
                new PushCarrierConfig(mActivity, mContext, carrierConfigDTO).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
            } else {
                new PushCarrierConfig(mActivity, mContext, carrierConfigDTO).execute();
            }
        } catch (Exception e) {
        }
    }

    static class PushCarrierConfig extends AsyncTask<Void, Void, APIResponse> {
        private final CarrierConfigDTO carrierConfigDTO;
        /**
         * Assigned in doInBackground the first time it runs, and left null if either weak
         * reference had already been cleared.
         */
        private DataCollectorApi myApiService = null;
        /**
         * Held weakly so a slow request does not keep the activity or context from being
         * collected; each access checks for null.
         */
        private WeakReference<Activity> refActivity = null;
        private WeakReference<Context> refContext = null;

        public PushCarrierConfig(Activity mActivity, Context mContext, CarrierConfigDTO carrierConfigDTO) {
            refActivity = new WeakReference<>(mActivity);
            refContext = new WeakReference(mContext);
            this.carrierConfigDTO = carrierConfigDTO;
        }

        /**
         * Runs on the UI thread before the request. The dialog is shown only while the activity is
         * alive and is closed in onPostExecute's finally block.
         */
        protected void onPreExecute() {
            if (this.refActivity.get() != null) {
                YBProcessData.ManageDialogLoading.showDialog(this.refActivity.get());
            }

            Log.v("CarrierConfig", "PushCarrierConfig: onPreExecute");
            super.onPreExecute();
        }

        protected APIResponse doInBackground(Void... params) {
            Log.v("CarrierConfig", "PushCarrierConfig: doInBackground");
            if (this.myApiService == null) {
                Log.v("CarrierConfig", "PushCarrierConfig: doInBackground myApiService!=null");
                // Both references are required: the activity provides the root URL and the context
                // provides each request's token, so the client is built only when neither has been
                // cleared.
                if (this.refContext.get() != null && this.refActivity.get() != null) {
                    DataCollectorApi.Builder builder = (new DataCollectorApi.Builder(AndroidHttp.newCompatibleTransport(), new AndroidJsonFactory(), null)).setRootUrl(YBGlobalVariables.getApiCollector(this.refActivity.get())).setGoogleClientRequestInitializer(new GoogleClientRequestInitializer() {
                        // The client library calls this before sending each request, so the token
                        // header is taken from the context at send time.
                        public void initialize(AbstractGoogleClientRequest<?> abstractGoogleClientRequest) throws IOException {
                            YBDataNetworkListener.setTokenHeaderInRequest(abstractGoogleClientRequest, PushCarrierConfig.this.refContext.get());
                        }
                    });
                    this.myApiService = builder.build();
                }
            }

            APIResponse apiResponse = null;

            try {
                // Any exception during the call is swallowed without a log entry and leaves
                // apiResponse null, which onPostExecute reports as the retry toast.
                apiResponse = this.myApiService.push().carrier().config(this.carrierConfigDTO).execute();
            } catch (Exception e) {
            }

            return apiResponse;
        }

        /**
         * Runs on the UI thread with the background result. Null shows the retry toast if the
         * activity still exists; a response goes through parseData.
         */
        protected void onPostExecute(APIResponse result) {
            try {
                if (result != null) {
                    this.parseData(result);
                } else if (this.refActivity.get() != null) {
                    YBProcessData.MessageUtils.displayToast(this.refActivity.get(), this.refActivity.get().getResources().getString(R.string.txt_title_retry));
                }
            } catch (Exception e) {
                e.printStackTrace();
            } finally {
                // Placed in finally so the dialog closes after any outcome, including an exception
                // from parseData. closeDialog takes no activity, so the dialog is tracked inside
                // ManageDialogLoading.
                YBProcessData.ManageDialogLoading.closeDialog();
            }

        }

        private void parseData(APIResponse result) throws Exception {
            Log.v("CarrierConfig", "PushCarrierConfig: " + result);
            // Only a response that passes the authentication status check reaches the activity.
            // Others are handed to TokenAuthenticationSupporter together with the activity, which
            // may be null.
            if (TokenAuthenticationSupporter.checkStatusAuthenticationResponse(result)) {
                if (this.refActivity.get() != null) {
                    // The activity must implement PushCarrierConfigInterface. If it does not, the
                    // cast throws a ClassCastException, which onPostExecute catches and prints.
                    PushCarrierConfigInterface loginUserInterface = (PushCarrierConfigInterface) this.refActivity.get();
                    loginUserInterface.onPushCarrierConfigSuccess(result);
                }
            } else {
                TokenAuthenticationSupporter.onActionAuthentication(this.refActivity.get(), result);
            }

        }
    }

    /**
     * Implemented by the launching activity to receive the response once the configuration push is
     * accepted. It is called on the UI thread.
     */
    public interface PushCarrierConfigInterface {
        void onPushCarrierConfigSuccess(APIResponse result);
    }
}
