/*
 * Sends an OverwrittenDTO to the backend's overwrite endpoint for a carrier user in the background
 * and reports the outcome to the calling activity. Each launcher call builds and starts a new
 * AsyncTask. That task shows a loading dialog, creates a DataCollectorApi client whose requests
 * carry a token header, and runs the request off the UI thread. Back on the UI thread, it forwards
 * an accepted response to the activity through OverwriteDataUserUsingFbGGInterface, passes other
 * responses to TokenAuthenticationSupporter, and shows a retry toast when nothing came back. The
 * dialog is closed whichever path is taken.
 */
package garlavia.com.branoto.network;

import android.app.Activity;
import android.content.Context;
import android.os.AsyncTask;
import android.os.Build;
import android.util.Log;

import com.garlavia.dataCollectorApi.DataCollectorApi;
import com.garlavia.dataCollectorApi.model.APIResponse;
import com.garlavia.dataCollectorApi.model.OverwrittenDTO;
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

public class OverwriteDataUserUsingFbGGListener {
    private static final String TAG = "OverwritingData";

    /**
     * A new task is made per call because an AsyncTask cannot be executed twice. The thread pool
     * executor on API 11 and later keeps this request from waiting behind other AsyncTasks on the
     * serial default; below that level only execute() exists.
     */
    public static void OverwriteDataUserUsingFbGG(final Activity mActivity, final Context mContext, OverwrittenDTO param) {
        try {
            if (Build.VERSION.SDK_INT >= 11) {
                new OverwriteDataUserUsingFbGG(mActivity, mContext, param).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
            } else {
                new OverwriteDataUserUsingFbGG(mActivity, mContext, param).execute();
            }
        } catch (Exception e) {
        }
    }

    static class OverwriteDataUserUsingFbGG extends AsyncTask<Void, Void, APIResponse> {
        private final OverwrittenDTO param;
        /**
         * Created on first use inside doInBackground, and left null when the activity or context
         * has already been released.
         */
        private DataCollectorApi myApiService = null;
        /**
         * Weak references stop the pending request from keeping the activity or context alive, so
         * every use first checks get() for null.
         */
        private WeakReference<Activity> refActivity = null;
        private WeakReference<Context> refContext = null;

        public OverwriteDataUserUsingFbGG(Activity mActivity, Context mContext, OverwrittenDTO param) {
            refActivity = new WeakReference<>(mActivity);
            refContext = new WeakReference(mContext);
            this.param = param;
        }

        /**
         * Runs on the UI thread first. The dialog appears only if the activity still exists, and
         * onPostExecute's finally block dismisses it.
         */
        protected void onPreExecute() {
            if (this.refActivity.get() != null) {
                YBProcessData.ManageDialogLoading.showDialog(this.refActivity.get());
            }

            Log.v("OverwritingData", "OverwriteDataUserUsingFbGG: onPreExecute");
            super.onPreExecute();
        }

        protected APIResponse doInBackground(Void... params) {
            if (this.myApiService == null) {
                Log.v("OverwritingData", "OverwriteDataUserUsingFbGG: doInBackground myApiService!=null: " + this.param);
                // The activity supplies the root URL and the context supplies the token for every
                // request, so the client is built only when both references are still live.
                if (this.refContext.get() != null && this.refActivity.get() != null) {
                    DataCollectorApi.Builder builder = (new DataCollectorApi.Builder(AndroidHttp.newCompatibleTransport(), new AndroidJsonFactory(), null)).setRootUrl(YBGlobalVariables.getApiCollector(this.refActivity.get())).setGoogleClientRequestInitializer(new GoogleClientRequestInitializer() {
                        // Invoked by the client library just before each request is sent, so the
                        // header reflects the token available through the context at that moment.
                        public void initialize(AbstractGoogleClientRequest<?> abstractGoogleClientRequest) throws IOException {
                            YBDataNetworkListener.setTokenHeaderInRequest(abstractGoogleClientRequest, OverwriteDataUserUsingFbGG.this.refContext.get());
                        }
                    });
                    this.myApiService = builder.build();
                }
            }

            APIResponse apiResponse = null;

            try {
                // An exception from any stage of the call is logged here and the method returns
                // null, which later shows the retry toast.
                apiResponse = this.myApiService.overwritterfborg().carrier().user(this.param).execute();
            } catch (Exception e) {
                Log.e(TAG, "OverwriteDataUserUsingFbGG: doInBackground request failed", e);
            }

            return apiResponse;
        }

        /**
         * Executes on the UI thread with doInBackground's return value. Null means no usable
         * response; anything else is checked for its authentication status in parseData.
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
                // The finally block closes the dialog after a success, a toast, or an exception
                // thrown by parseData. closeDialog has no activity argument, so the dialog it
                // closes is tracked by ManageDialogLoading.
                YBProcessData.ManageDialogLoading.closeDialog();
            }

        }

        private void parseData(APIResponse result) throws Exception {
            YBProcessData.MessageUtils.largeLog("OverwritingData", "OverwriteDataUserUsingFbGG: " + result.toString());
            // An accepted response reaches the activity. Any other response is handed to
            // TokenAuthenticationSupporter along with the activity, which can be null by now.
            if (TokenAuthenticationSupporter.checkStatusAuthenticationResponse(result)) {
                if (this.refActivity.get() != null) {
                    // Requires the activity to implement OverwriteDataUserUsingFbGGInterface. A
                    // non-implementing activity makes the cast throw a ClassCastException, which
                    // is caught and printed in onPostExecute.
                    OverwriteDataUserUsingFbGGInterface loginUserInterface = (OverwriteDataUserUsingFbGGInterface) this.refActivity.get();
                    loginUserInterface.onOverwriteDataUserUsingFbGGSuccess(result);
                }
            } else {
                TokenAuthenticationSupporter.onActionAuthentication(this.refActivity.get(), result);
            }

        }
    }

    /**
     * Implemented by the launching activity to receive the response once the overwrite is
     * accepted. The call comes on the UI thread.
     */
    public interface OverwriteDataUserUsingFbGGInterface {
        void onOverwriteDataUserUsingFbGGSuccess(APIResponse result);
    }
}
