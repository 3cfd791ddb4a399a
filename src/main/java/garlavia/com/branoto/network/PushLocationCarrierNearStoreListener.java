/*
 * Posts the user's location, as a UserLocationDTO, to the data-collector service's push
 * getlocationcarriernearstore call in the background. An authenticated answer is passed to
 * MainActivity.callOnCarrierNearStore. The static launcher creates a PushLocationCarrierNearStore
 * task, and doInBackground builds a client whose requests carry a token header. The task returns
 * null when the client cannot be built or the call throws IOException. onPostExecute then routes a
 * non-null response by its authentication status and always closes the shared loading dialog.
 */
package garlavia.com.branoto.network;

import android.app.Activity;
import android.content.Context;
import android.os.AsyncTask;
import android.os.Build;
import android.util.Log;

import com.garlavia.dataCollectorApi.DataCollectorApi;
import com.garlavia.dataCollectorApi.model.APIResponse;
import com.garlavia.dataCollectorApi.model.UserLocationDTO;
import com.google.api.client.extensions.android.http.AndroidHttp;
import com.google.api.client.extensions.android.json.AndroidJsonFactory;
import com.google.api.client.googleapis.services.AbstractGoogleClientRequest;
import com.google.api.client.googleapis.services.GoogleClientRequestInitializer;

import garlavia.com.branoto.base.YBDataNetworkListener;
import garlavia.com.branoto.base.YBGlobalVariables;
import garlavia.com.branoto.base.YBProcessData;
import garlavia.com.branoto.ui.main.MainActivity;
import garlavia.com.branoto.utils.TokenAuthenticationSupporter;

import java.io.IOException;
import java.lang.ref.WeakReference;

public class PushLocationCarrierNearStoreListener {
    private static final String TAG = "LngOrderNearStore";

    /**
     * A new task is started per call, using the thread pool when executeOnExecutor is available.
     * If starting fails, the exception is ignored; no task then runs, and this class leaves the
     * loading dialog open.
     */
    public static void PushLocationCarrierNearStore(Activity activity, Context context, UserLocationDTO userLocationDTO) {
        try {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
                new PushLocationCarrierNearStore(activity, context, userLocationDTO)
                        .executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
            } else {
                new PushLocationCarrierNearStore(activity, context, userLocationDTO).execute();
            }
        } catch (Exception e) {
        }
    }

    /**
     * Callback contract with one no-argument method; this task delivers results through
     * MainActivity instead.
     */
    public interface PushLocationCarrierNearStoreInterface {
        void onLocationCarrierNearStoreSuccess();
    }

    static class PushLocationCarrierNearStore extends AsyncTask<Void, Void, APIResponse> {

        private DataCollectorApi myApiService = null;
        /**
         * The activity and context are held weakly. When either one has been collected, the task
         * skips building the client and finishes with a null result.
         */
        private WeakReference<Activity> refActivity = null;
        private WeakReference<Context> refContext = null;
        /**
         * Location payload sent as the request body; it is held for the life of the task.
         */
        private final UserLocationDTO userLocationDTO;

        public PushLocationCarrierNearStore(Activity activity, Context context, UserLocationDTO userLocationDTO) {
            this.refActivity = new WeakReference<Activity>(activity);
            this.refContext = new WeakReference<Context>(context);
            this.userLocationDTO = userLocationDTO;
        }


        @Override
        protected APIResponse doInBackground(Void... unused) {
            // The task starts with no client, so the client is built here as long as both
            // references still resolve. If they do not, the null check that follows ends the task
            // with a null result.
            if (myApiService == null && refContext.get() != null && refActivity
                    .get() != null) {  // Only do this once
                DataCollectorApi.Builder builder = new DataCollectorApi.Builder(
                        AndroidHttp.newCompatibleTransport(), new AndroidJsonFactory(), null)
                        .setRootUrl(YBGlobalVariables.getApiCollector(refActivity.get()))
                        .setGoogleClientRequestInitializer(
                                new GoogleClientRequestInitializer() {
                                    // Invoked for each outgoing request. It sets the token header
                                    // using the context read at that moment, so that context may
                                    // be null if it was collected after the build.
                                    public void initialize(
                                            AbstractGoogleClientRequest<?> abstractGoogleClientRequest)
                                            throws IOException {
                                        YBDataNetworkListener.setTokenHeaderInRequest(
                                                abstractGoogleClientRequest, refContext.get());
                                    }
                                });
                myApiService = builder.build();
            }
            if (myApiService == null) {
                return null;
            }
            APIResponse dataResult = null;
            try {
                // Runs synchronously on the worker thread. Transport errors and HTTP error
                // statuses throw IOException, which leaves dataResult null.
                dataResult = myApiService.push().getlocationcarriernearstore(userLocationDTO).execute();
            } catch (IOException ignored) {
            }
            return dataResult;
        }


        @Override
        protected void onPostExecute(APIResponse result) {
            try {
                if (result != null) {
                    parseData(result);
                }
            } catch (Exception e) {
                e.printStackTrace();
            } finally {
                // The finally block closes the dialog even when the result is null or the handlers
                // throw; a thrown exception is printed and otherwise dropped.
                YBProcessData.ManageDialogLoading.closeDialog();
            }
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
        }

        private void parseData(APIResponse result) throws Exception {
            Log.v(TAG, "PushLocationCarrierNearStore: " + result);
            // An authenticated response goes to MainActivity's static near-store handler.
            // Otherwise TokenAuthenticationSupporter receives the response and the activity, which
            // is null if it has been collected.
            if (TokenAuthenticationSupporter.checkStatusAuthenticationResponse(result)) {
                MainActivity.callOnCarrierNearStore(result);
            } else {
                TokenAuthenticationSupporter.onActionAuthentication(refActivity.get(), result);
            }
        }
    }
}
