/*
 * Sends a request to the data collector service for store-checked orders near a store, then passes
 * an authenticated reply to MainActivity. The static launcher creates a new PushOrderStoreChecked
 * task on each call. That task builds a DataCollectorApi client whose request initializer adds the
 * token header, and it executes one push call off the UI thread. Back on the UI thread, the reply
 * goes either to MainActivity or to the token authentication handler. The loading dialog is closed
 * in the finally block of onPostExecute, whatever the reply was.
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

public class PushOrderStoreCheckedListener {

    private static final String TAG = "OrderStoreChecked";

    /**
     * Starts a fresh task on each call. On API 11 and above, executeOnExecutor with
     * THREAD_POOL_EXECUTOR lets several of these tasks run in parallel instead of waiting on the
     * default serial executor. Any exception raised while starting is swallowed, so callers never
     * see it.
     */
    public static void PushOrderStoreChecked(Activity mActivity, Context mContext) {
        try {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
                new PushOrderStoreChecked(mActivity, mContext).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR,
                        (Void[]) null);
            } else {
                new PushOrderStoreChecked(mActivity, mContext).execute((Void[]) null);
            }

        } catch (Exception ex) {

        }

    }


    /**
     * Holds the activity and context only through weak references, so a pending request does not
     * keep a closed screen in memory. Every use calls get() again and may receive null.
     */
    static class PushOrderStoreChecked extends AsyncTask<Void, Void, APIResponse> {

        /**
         * Built lazily on the worker thread. It stays null if either reference was cleared before
         * doInBackground ran.
         */
        private DataCollectorApi myApiService = null;
        private WeakReference<Activity> refActivity = null;
        private WeakReference<Context> refContext = null;


        public PushOrderStoreChecked(Activity mActivity, Context mContext) {
            refActivity = new WeakReference<>(mActivity);
            refContext = new WeakReference<>(mContext);
        }


        @Override
        protected APIResponse doInBackground(Void... params) {

            Log.v(TAG, "PushOrderNearStoreChecked: doInBackground");
            //---------------  Call API  --------------------------
            if (myApiService == null && refActivity.get() != null && refContext.get() != null) {

                DataCollectorApi.Builder builder = new DataCollectorApi.Builder(
                        AndroidHttp.newCompatibleTransport(), new AndroidJsonFactory(), null)
                        .setRootUrl(YBGlobalVariables.getApiCollector(refActivity.get()))
                        .setGoogleClientRequestInitializer(new GoogleClientRequestInitializer() {

                            @Override
                            public void initialize(AbstractGoogleClientRequest<?> abstractGoogleClientRequest) throws IOException {

                                // Runs for every request the client issues, so the token header is
                                // read from the context when the request is sent, not when the
                                // client is built.
                                YBDataNetworkListener.setTokenHeaderInRequest(abstractGoogleClientRequest, refContext.get());
                            }
                        });

                myApiService = builder.build();
            }

            //---------------  Return Data  --------------------------
            APIResponse response = null;
            // With no client, no network call is made. onPostExecute then skips parsing and only
            // closes the dialog.
            if (myApiService == null) {
                return response;
            }

            try {

                // An IOException from the call leaves response null, which is handled the same way
                // as having no client.
                response = myApiService.push().getorderstorecheckedgroupnearstore().execute();

            } catch (IOException e) {

            }

            return response;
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
                // Placed in finally so the dialog also closes when parseData throws.
                YBProcessData.ManageDialogLoading.closeDialog();
            }


        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
        }


        private void parseData(APIResponse result) throws Exception {

            Log.v(TAG, "PushOrderNearStoreChecked: " + result);
            // Only a reply that passes the authentication status check reaches MainActivity. Any
            // other reply goes to onActionAuthentication, together with an activity that may be
            // null.
            if (TokenAuthenticationSupporter.checkStatusAuthenticationResponse(result)) {

                MainActivity.callonStoreSignalOrdersNearStore(result);
            } else {
                TokenAuthenticationSupporter.onActionAuthentication(refActivity.get(), result);
            }
        }
    }

    public interface PushOrderStoreInterface {
        void onOrderStoreCheckedSuccess();
    }


}
