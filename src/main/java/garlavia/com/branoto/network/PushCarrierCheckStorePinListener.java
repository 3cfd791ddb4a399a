/*
 * Sends a StoreCodeDTO to the backend's store-code check endpoint for the carrier in the
 * background. It differs from the sibling network tasks in three ways. It shows no loading dialog
 * of its own, yet still closes one when it finishes. A failed request produces no message. An
 * accepted response goes to the static MainActivity.callOnCarrierCheckStorePin, not to the calling
 * activity. Other responses go to TokenAuthenticationSupporter.
 */
package garlavia.com.branoto.network;

import android.app.Activity;
import android.content.Context;
import android.os.AsyncTask;
import android.os.Build;
import android.util.Log;

import com.garlavia.dataCollectorApi.DataCollectorApi;
import com.garlavia.dataCollectorApi.model.APIResponse;
import com.garlavia.dataCollectorApi.model.StoreCodeDTO;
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

public class PushCarrierCheckStorePinListener {
    private static final String TAG = "CarrierCheckStorePin";

    /**
     * A fresh task is created per call since an AsyncTask runs only once. On API 11 and later the
     * thread pool executor lets it run in parallel with other tasks; older releases fall back to
     * execute().
     */
    public static void PushCarrierCheckStorePin(final Activity mActivity, final Context mContext, StoreCodeDTO storeCodeDTO) {
        try {
            if (Build.VERSION.SDK_INT >= 11) {
                new PushCarrierCheckStorePin(mActivity, mContext, storeCodeDTO).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
            } else {
                new PushCarrierCheckStorePin(mActivity, mContext, storeCodeDTO).execute();
            }
        } catch (Exception e) {
        }

    }

    static class PushCarrierCheckStorePin extends AsyncTask<Void, Void, APIResponse> {
        private final StoreCodeDTO storeCodeDTO;
        /**
         * Built on first use in doInBackground; stays null if the activity or context was released
         * before then.
         */
        private DataCollectorApi myApiService = null;
        /**
         * Weak references let the activity be collected while the request is in flight, so the
         * code reads them through get() and null checks.
         */
        private WeakReference<Activity> refActivity = null;
        private WeakReference<Context> refContext = null;

        public PushCarrierCheckStorePin(Activity mActivity, Context mContext, StoreCodeDTO storeCodeDTO) {
            refActivity = new WeakReference<>(mActivity);
            refContext = new WeakReference(mContext);
            this.storeCodeDTO = storeCodeDTO;
        }

        protected APIResponse doInBackground(Void... params) {
            // The client needs the activity for its root URL and the context for each request's
            // token header, so it is built only when both still resolve.
            if (this.myApiService == null && this.refActivity.get() != null && this.refContext.get() != null) {
                DataCollectorApi.Builder builder = (new DataCollectorApi.Builder(AndroidHttp.newCompatibleTransport(), new AndroidJsonFactory(), null)).setRootUrl(YBGlobalVariables.getApiCollector(this.refActivity.get())).setGoogleClientRequestInitializer(new GoogleClientRequestInitializer() {
                    // Run by the client library for every request before sending, which attaches
                    // the current token from the context.
                    public void initialize(AbstractGoogleClientRequest<?> abstractGoogleClientRequest) throws IOException {
                        YBDataNetworkListener.setTokenHeaderInRequest(abstractGoogleClientRequest, PushCarrierCheckStorePin.this.refContext.get());
                    }
                });
                this.myApiService = builder.build();
            }

            APIResponse apiResponse = null;

            // With no client there is nothing to call, so null is returned. onPostExecute then
            // only closes the dialog.
            if (this.myApiService == null) {
                return null;
            }

            try {
                // Only IOException is caught here. When that happens apiResponse stays null and
                // the result is silently dropped.
                apiResponse = this.myApiService.check().store().code().user(this.storeCodeDTO).execute();
            } catch (IOException e) {
            }

            return apiResponse;
        }

        /**
         * A null result shows nothing to the user; only a non-null response is parsed.
         */
        protected void onPostExecute(APIResponse result) {
            try {
                if (result != null) {
                    this.parseData(result);
                }
            } catch (Exception e) {
                e.printStackTrace();
            } finally {
                // closeDialog is not tied to this task, so it closes whatever loading dialog
                // ManageDialogLoading currently holds, even though onPreExecute here opens none.
                YBProcessData.ManageDialogLoading.closeDialog();
            }

        }

        /**
         * Unlike the other network tasks, no loading dialog is shown before the request.
         */
        protected void onPreExecute() {
            super.onPreExecute();
        }

        private void parseData(APIResponse result) throws Exception {
            Log.v("CarrierCheckStorePin", "PushCarrierCheckStorePin: " + result);
            if (TokenAuthenticationSupporter.checkStatusAuthenticationResponse(result)) {
                // Success goes through a static method on MainActivity, so it does not depend on
                // refActivity still resolving.
                MainActivity.callOnCarrierCheckStorePin(result);
            } else {
                // Non-accepted responses go to TokenAuthenticationSupporter with the activity,
                // which may be null at this point.
                TokenAuthenticationSupporter.onActionAuthentication(this.refActivity.get(), result);
            }

        }
    }

    public interface PushCarrierCheckStorePinInterface {
        void onPushCarrierCheckStorePinSuccess();
    }
}
