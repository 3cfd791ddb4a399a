/*
 * Submits a store check code to the data collector service and reports the result through static
 * MainActivity methods rather than through the calling activity. The launcher starts a
 * PushStoreCheckedCode task. Its doInBackground builds the token-aware client and sends the
 * StoreCheckCodeDTO. Its onPostExecute hands an authenticated reply to
 * MainActivity.callOnStoreCheckedCode, calls callOnStoreCheckedCodeFail when no reply came back,
 * and closes the loading dialog in its finally block.
 */
package garlavia.com.branoto.network;

import android.app.Activity;
import android.content.Context;
import android.os.AsyncTask;
import android.os.Build;
import android.util.Log;

import com.garlavia.dataCollectorApi.DataCollectorApi;
import com.garlavia.dataCollectorApi.model.APIResponse;
import com.garlavia.dataCollectorApi.model.StoreCheckCodeDTO;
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

public class PushStoreCheckedCodeListener {

    private static final String TAG = "StoreChecked";

    /**
     * Starts a new task per call, using the parallel thread pool on API 11 and above. Exceptions
     * raised while starting are swallowed.
     */
    public static void PushStoreCheckedCode(Activity mActivity, Context mContext, StoreCheckCodeDTO storeCheckCodeDTO) {

        try {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
                new PushStoreCheckedCode(mActivity, mContext, storeCheckCodeDTO).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR,
                        (Void[]) null);
            } else {
                new PushStoreCheckedCode(mActivity, mContext, storeCheckCodeDTO).execute((Void[]) null);
            }

        } catch (Exception ex) {

        }

    }


    static class PushStoreCheckedCode extends AsyncTask<Void, Void, APIResponse> {

        private DataCollectorApi myApiService = null;
        /**
         * Fixed at construction and sent as the request body.
         */
        private final StoreCheckCodeDTO storeCheckCodeDTO;
        private WeakReference<Activity> refActivity = null;
        private WeakReference<Context> refContext = null;


        public PushStoreCheckedCode(Activity mActivity, Context mContext, StoreCheckCodeDTO storeCheckCodeDTO) {
            refActivity = new WeakReference<>(mActivity);
            refContext = new WeakReference<>(mContext);
            this.storeCheckCodeDTO = storeCheckCodeDTO;
        }


        @Override
        protected APIResponse doInBackground(Void... params) {

            //---------------  Call API  --------------------------
            if (myApiService == null && refActivity.get() != null && refContext.get() != null) {
                // A client is built only while the activity and context are both alive. The root
                // URL is read from the activity, and the token header is taken from the context on
                // each request.
                DataCollectorApi.Builder builder = new DataCollectorApi.Builder(
                        AndroidHttp.newCompatibleTransport(), new AndroidJsonFactory(), null)
                        .setRootUrl(YBGlobalVariables.getApiCollector(refActivity.get()))
                        .setGoogleClientRequestInitializer(new GoogleClientRequestInitializer() {

                            @Override
                            public void initialize(AbstractGoogleClientRequest<?> abstractGoogleClientRequest) throws IOException {

                                YBDataNetworkListener.setTokenHeaderInRequest(abstractGoogleClientRequest, refContext.get());
                            }
                        });

                myApiService = builder.build();
            }

            //---------------  Return Data  --------------------------
            APIResponse response = null;

            // Catching any Exception logs its message at info level and leaves response null.
            // onPostExecute turns that null into the fail callback.
            try {

                response = myApiService.push().storecheckcode(storeCheckCodeDTO).execute();

            } catch (Exception e) {
                Log.i(TAG, "PushStoreCheckedCode - Error: " + e.getMessage());
            }

            return response;
        }


        @Override
        protected void onPostExecute(APIResponse result) {
            try {

                // A null result leads to callOnStoreCheckedCodeFail. A reply that fails
                // authentication goes through parseData to onActionAuthentication instead, so the
                // fail callback is not called for it.
                if (result != null)
                    parseData(result);
                else MainActivity.callOnStoreCheckedCodeFail();

            } catch (Exception e) {
                e.printStackTrace();
            } finally {
                // Placed in finally so the dialog closes after the success, fail and exception
                // paths alike.
                YBProcessData.ManageDialogLoading.closeDialog();
            }

        }


        @Override
        protected void onPreExecute() {
            super.onPreExecute();
        }


        private void parseData(APIResponse result) throws Exception {

            Log.v(TAG, "PushStoreCheckedCode: " + result);
            // Only a reply that passes the authentication status check is forwarded to
            // MainActivity.
            if (TokenAuthenticationSupporter.checkStatusAuthenticationResponse(result)) {
                MainActivity.callOnStoreCheckedCode(result);

            } else {
                // The activity passed to the handler may already be null if the screen was
                // released during the request.
                TokenAuthenticationSupporter.onActionAuthentication(refActivity.get(), result);
            }
        }


    }

    public interface PushStoreCheckedCodeInterface {
        void onStoreCheckedCodeSuccess();
    }


}
