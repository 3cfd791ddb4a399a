/*
 * Sends the carrier user's default-app setting to the data collector API on a worker thread and
 * passes the response back to the launching activity. The launcher creates a new task per call.
 * The task shows a loading dialog, builds a client whose request initializer sets the token header
 * from the context, and executes the update. On the UI thread it then gives an authenticated
 * response to the activity's callback, hands other responses to the token helper, and shows a
 * retry toast when no response arrived.
 */
package garlavia.com.branoto.network;

import android.app.Activity;
import android.content.Context;
import android.os.AsyncTask;
import android.os.Build;
import android.util.Log;

import com.garlavia.dataCollectorApi.DataCollectorApi;
import com.garlavia.dataCollectorApi.model.APIResponse;
import com.garlavia.dataCollectorApi.model.DefaultAppDTO;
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

public class PutDefaultAppCarrierUserListener {
    private static final String TAG = "PutDefaultAppCarrierUserListener";
    public static void onPutDefaultAppCarrierUserListener(final Activity mActivity, final Context mContext,final DefaultAppDTO param) {

        try {

            // executeOnExecutor is available from API level 11. It runs the request on the shared
            // pool rather than behind other AsyncTasks in the serial queue.
            if (Build.VERSION.SDK_INT >= 11) {
                new PutDefaultAppCarrierUser(mActivity,mContext,param).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
            } else {
                new PutDefaultAppCarrierUser(mActivity,mContext,param).execute();
            }
        } catch (Exception e) {
        }

    }

    /**
     * Sends the request in the background and hands the response to the activity
     */

    static class PutDefaultAppCarrierUser extends AsyncTask<Void, Void, APIResponse> {
        /**
         * Null until doInBackground builds it. A new task is created for every launch, so a client
         * is never reused across calls.
         */
        private DataCollectorApi myApiService = null;
        private final DefaultAppDTO param;
        private WeakReference<Activity> refActivity = null;
        private WeakReference<Context> refContext = null;

        public PutDefaultAppCarrierUser(Activity mActivity, Context mContext, DefaultAppDTO param) {
            this.refActivity = new WeakReference<Activity>(mActivity);
            this.refContext = new WeakReference<Context>(mContext);
            this.param = param;
        }

        @Override
        protected void onPreExecute() {
            if (this.refActivity.get() != null) {
                YBProcessData.ManageDialogLoading.showDialog(this.refActivity.get());
            }
            Log.v("TEST", "PutDefaultAppCarrierUser: onPreExecute");
            super.onPreExecute();
        }

        @Override
        protected APIResponse doInBackground(Void... params) {
            Log.v("TEST", "PutDefaultAppCarrierUser: doInBackground");
            if (myApiService == null) { // Only do this once
                Log.v("TEST", "PutDefaultAppCarrierUser: doInBackground myApiService!=null");
                // The root URL is read from the activity and the token from the context, so both
                // must still be alive. If not, the update call fails and yields a null result.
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
                // Any exception during the blocking call is swallowed and returned as null, which
                // onPostExecute shows as the retry toast.
                APIResponse response = myApiService.put().defaultApp().carrier().user(param).execute();
                return response;

            } catch (Exception e) {
                return null;
            }
        }

        @Override
        protected void onPostExecute(APIResponse result) {
            // Runs on the UI thread. Exceptions from routing or from the activity's callback are
            // printed, and the finally block still closes the loading dialog.
            try {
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
         * The token status check decides between the activity callback and the token helper. The
         * helper is called even if the activity has been collected.
         */
        private void parseData(APIResponse result) throws Exception {
            Log.v("TEST", "PutDefaultAppCarrierUserListenerInterface: " + result.toString());

            if (TokenAuthenticationSupporter.checkStatusAuthenticationResponse(result)) {
                if (this.refActivity.get() != null) {
                    // The activity must implement PutDefaultAppCarrierUserListenerInterface. A
                    // failing cast is caught in onPostExecute, and no callback is made.
                    PutDefaultAppCarrierUserListenerInterface listener = (PutDefaultAppCarrierUserListenerInterface) this.refActivity.get();
                    listener.onPutDefaultAppCarrierUserListenerSuccess(result);
                }
            } else {
                TokenAuthenticationSupporter.onActionAuthentication(this.refActivity.get(), result);
            }
        }
    }


    /**
     * Declared to throw Exception. Whatever the implementation throws is caught and printed by
     * onPostExecute and does not reach the caller.
     */
    public interface PutDefaultAppCarrierUserListenerInterface {
        void onPutDefaultAppCarrierUserListenerSuccess(APIResponse result) throws Exception;
    }
}
