/*
 * Asks the data-collector service's push getorderstorechecked call, which takes no request body,
 * for the store's checked orders on a background thread. An authenticated reply is handed to
 * MainActivity.callonStoreSignalOrders. The static launcher creates a PushOrderNearStore task from
 * just an activity and a context. doInBackground builds a client that adds a token header to each
 * request and returns null when it cannot run the call. onPostExecute routes a non-null response
 * by its authentication status, then closes the shared loading dialog.
 */
package garlavia.com.branoto.network;

import android.app.Activity;
import android.content.Context;
import android.os.AsyncTask;
import android.os.Build;
import android.util.Log;

import com.garlavia.dataCollectorApi.DataCollectorApi;
import com.garlavia.dataCollectorApi.model.APIResponse;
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

public class PushOrderNearStoreListener {
    private static final String TAG = "OrderNearStore";

    /**
     * A fresh task per call, run on the thread pool where executeOnExecutor is available. An
     * exception while starting is ignored, and then nothing closes the loading dialog from this
     * class.
     */
    public static void PushOrderNearStore(Activity activity, Context context) {
        try {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
                new PushOrderNearStore(activity, context)
                        .executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
            } else {
                new PushOrderNearStore(activity, context).execute();
            }
        } catch (Exception e) {
        }
    }

    /**
     * One-method callback contract; the task reports through MainActivity's static method rather
     * than through this interface.
     */
    public interface PushOrderStoreInterface {
        void onOrderStoreCheckedSuccess();
    }

    static class PushOrderNearStore extends AsyncTask<Void, Void, APIResponse> {

        private DataCollectorApi myApiService = null;
        /**
         * Weak references keep the task from holding the activity; once either reference has been
         * collected, no client is built and the result is null.
         */
        private WeakReference<Activity> refActivity = null;
        private WeakReference<Context> refContext = null;

        public PushOrderNearStore(Activity activity, Context context) {
            this.refActivity = new WeakReference<Activity>(activity);
            this.refContext = new WeakReference<Context>(context);
        }


        @Override
        protected APIResponse doInBackground(Void... unused) {
            // With no client on a new task, the client is built here only if both references
            // resolve; the check two lines down then returns null when it could not be built.
            if (myApiService == null && refActivity.get() != null && refContext.get() != null) {  // Only do this once
                DataCollectorApi.Builder builder = new DataCollectorApi.Builder(
                        AndroidHttp.newCompatibleTransport(), new AndroidJsonFactory(), null)
                        .setRootUrl(YBGlobalVariables.getApiCollector(refActivity.get()))
                        .setGoogleClientRequestInitializer(
                                new GoogleClientRequestInitializer() {
                                    // Runs per request and adds the token header taken from the
                                    // context at that moment.
                                    public void initialize(
                                            AbstractGoogleClientRequest<?> abstractGoogleClientRequest)
                                            throws IOException {
                                        YBDataNetworkListener.setTokenHeaderInRequest(
                                                abstractGoogleClientRequest, refContext.get());
                                    }
                                });
                myApiService = builder.build();
            }
            APIResponse dataResult = null;
            if (myApiService == null) return null;
            try {
                // Synchronous network call with no payload. An IOException from the transport or
                // from an HTTP error status leaves the result null.
                dataResult = myApiService.push().getorderstorechecked().execute();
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
                // Closing the dialog in finally covers a null result, a normal dispatch, and a
                // printed handler exception alike.
                YBProcessData.ManageDialogLoading.closeDialog();
            }
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
        }

        private void parseData(APIResponse result) throws Exception {
            Log.v(TAG, "PushOrderStore: " + result);
            // An authenticated status sends the response to MainActivity's static handler. Any
            // other status goes to TokenAuthenticationSupporter together with the activity, which
            // can be null once it has been collected.
            if (TokenAuthenticationSupporter.checkStatusAuthenticationResponse(result)) {
                MainActivity.callonStoreSignalOrders(result);
            } else {
                TokenAuthenticationSupporter.onActionAuthentication(refActivity.get(), result);
            }
        }
    }
}
