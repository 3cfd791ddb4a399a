/*
 * Sends an InfoGraphDTO to the data-collector service's push getinfographic call on a background
 * thread, and passes an authenticated reply to MainActivity so it can draw the company information
 * chart. The static launcher creates one PushGetInfoGraphic task per call. Its doInBackground
 * builds the API client, which adds a token header to each request, runs the call, and yields null
 * on any IO failure. onPostExecute then runs on the UI thread and either forwards the response or
 * hands it to TokenAuthenticationSupporter. The loading dialog held by YBProcessData is closed at
 * the end of every task that runs, whatever the outcome.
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

import garlavia.com.branoto.base.YBDataNetworkListener;
import garlavia.com.branoto.base.YBGlobalVariables;
import garlavia.com.branoto.base.YBProcessData;
import garlavia.com.branoto.ui.main.MainActivity;
import garlavia.com.branoto.utils.TokenAuthenticationSupporter;

import java.io.IOException;
import java.lang.ref.WeakReference;

public class PushGetInfoGraphicListener {

    private static final String TAG = "GetUserInfograph";

    /**
     * Every call starts a fresh task. On API levels that have executeOnExecutor, the task goes to
     * the thread pool, so it does not queue behind other AsyncTasks on the serial executor. If
     * starting the task throws, the exception is dropped; onPostExecute then never runs, so this
     * class does not close the loading dialog.
     */
    public static void PushGetInfoGraphic(Activity activity, Context context, InfoGraphDTO infoGraphDTO) {
        try {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
                new PushGetInfoGraphic(activity, context, infoGraphDTO)
                        .executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
            } else {
                new PushGetInfoGraphic(activity, context, infoGraphDTO).execute();
            }
        } catch (Exception ignored) {
        }
    }

    /**
     * Callback contract with a single no-argument method; the task below reports through
     * MainActivity's static method rather than through this interface.
     */
    public interface PushGetInfoGraphicInterface {
        void onGetInfoGraphicSuccess();
    }

    static class PushGetInfoGraphic extends AsyncTask<Void, Void, APIResponse> {

        private DataCollectorApi myApiService = null;
        /**
         * Weak references let the activity and context be collected while the request is in
         * flight; once collected, get() returns null and the null checks below stop the request
         * from being built.
         */
        private WeakReference<Activity> refActivity = null;
        private WeakReference<Context> refContext = null;
        private final InfoGraphDTO infoGraphDTO;

        public PushGetInfoGraphic(Activity activity, Context context, InfoGraphDTO infoGraphDTO) {
            this.refActivity = new WeakReference<Activity>(activity);
            this.refContext = new WeakReference<Context>(context);
            this.infoGraphDTO = infoGraphDTO;

        }


        @Override
        protected APIResponse doInBackground(Void... unused) {
            // A new task has no client yet, so the client is built here whenever both references
            // are still reachable. If either has been collected, myApiService stays null and the
            // method returns null straight away.
            if (myApiService == null && refContext.get() != null && refActivity
                    .get() != null) {  // Only do this once
                DataCollectorApi.Builder builder = new DataCollectorApi.Builder(
                        AndroidHttp.newCompatibleTransport(), new AndroidJsonFactory(), null)
                        .setRootUrl(YBGlobalVariables.getApiCollector(refActivity.get()))
                        .setGoogleClientRequestInitializer(
                                new GoogleClientRequestInitializer() {
                                    // Runs for each request the client creates and adds the token
                                    // header taken from the context; refContext is read again at
                                    // that moment, so it can pass null if the context was
                                    // collected after the build.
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
                // execute() blocks this worker thread for the whole HTTP round trip. An
                // IOException, which the HTTP client also uses for error status codes, leaves
                // dataResult null; onPostExecute treats that as having nothing to handle.
                dataResult = myApiService.push().getinfographic(infoGraphDTO).execute();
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
                // The finally block closes the dialog in every case: a null result, a parsed
                // result, or an exception from the handlers, which is printed and not rethrown.
                YBProcessData.ManageDialogLoading.closeDialog();
            }
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
        }

        private void parseData(APIResponse result) throws Exception {
            Log.v(TAG, "PushGetInfoGraphic: " + result);
            // An authenticated status goes to MainActivity's static chart method. Any other status
            // is passed with the activity to TokenAuthenticationSupporter, which receives null if
            // the activity has already been collected.
            if (TokenAuthenticationSupporter.checkStatusAuthenticationResponse(result)) {
                MainActivity.onDrawChartCompanyInformation(result);
            } else {
                TokenAuthenticationSupporter.onActionAuthentication(refActivity.get(), result);
            }
        }
    }
}
