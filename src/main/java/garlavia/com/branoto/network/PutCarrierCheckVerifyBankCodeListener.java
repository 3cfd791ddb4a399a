/*
 * Sends a carrier bank-code verification request to the data collector API in the background and
 * hands the response to the calling activity. The launcher starts a new task per call, on the
 * thread pool where available. The task shows a loading dialog, attaches the token header to each
 * request through the client initializer, and executes the call. Afterwards it either delivers an
 * accepted response to the activity through the nested interface, defers to the token helper when
 * the status check fails, or shows a retry toast for a missing response.
 */
package garlavia.com.branoto.network;

import android.app.Activity;
import android.content.Context;
import android.os.AsyncTask;
import android.os.Build;
import android.util.Log;

import com.garlavia.dataCollectorApi.DataCollectorApi;
import com.garlavia.dataCollectorApi.model.APIResponse;
import com.garlavia.dataCollectorApi.model.VerifyRequestDTO;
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

public class PutCarrierCheckVerifyBankCodeListener {
    private static final String TAG = "PutCarrierCheckVerifyBankCodeListener";
    public static void onPutCarrierCheckVerifyBankCodeListener(final Activity mActivity, final Context mContext,final VerifyRequestDTO verifyRequestDTO) {

        try {

            // Tasks launched through this branch may run in parallel. Two quick calls therefore
            // send two independent verification requests with no ordering between them.
            if (Build.VERSION.SDK_INT >= 11) {
                new PutCarrierCheckVerifyBankCode(mActivity,mContext,verifyRequestDTO).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
            } else {
                new PutCarrierCheckVerifyBankCode(mActivity,mContext,verifyRequestDTO).execute();
            }
        } catch (Exception e) {
        }

    }

    /**
     * Sends the request in the background and hands the response to the activity
     */

    static class PutCarrierCheckVerifyBankCode extends AsyncTask<Void, Void, APIResponse> {
        /**
         * Starts null in each new task. It is assigned only inside doInBackground, once both weak
         * references still resolve.
         */
        private DataCollectorApi myApiService = null;
        private WeakReference<Activity> refActivity = null;
        private WeakReference<Context> refContext = null;
        private final VerifyRequestDTO verifyRequestDTO;

        public PutCarrierCheckVerifyBankCode(Activity mActivity, Context mContext,VerifyRequestDTO verifyRequestDTO) {
            this.refActivity = new WeakReference<Activity>(mActivity);
            this.refContext = new WeakReference<Context>(mContext);
            this.verifyRequestDTO = verifyRequestDTO;
        }

        @Override
        protected void onPreExecute() {
            if (this.refActivity.get() != null) {
                YBProcessData.ManageDialogLoading.showDialog(this.refActivity.get());
            }
            Log.v("TEST", "PutCarrierCheckVerifyBankCode: onPreExecute");
            super.onPreExecute();
        }

        @Override
        protected APIResponse doInBackground(Void... params) {
            Log.v("TEST", "PutCarrierCheckVerifyBankCode: doInBackground");
            if (myApiService == null) { // Only do this once
                Log.v("TEST", "PutCarrierCheckVerifyBankCode: doInBackground myApiService!=null");
                // If either reference has been cleared, no client is built. The call below then
                // fails, and the failure is reported like any network error.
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
                // Blocking call on the worker thread. Any exception here, whether I/O, HTTP status
                // or parsing, becomes a null result, which onPostExecute turns into the retry
                // toast.
                APIResponse response = myApiService.put().carrier().verify().user(verifyRequestDTO).execute();
                return response;

            } catch (Exception e) {
                return null;
            }
        }

        @Override
        protected void onPostExecute(APIResponse result) {
            try {
                if (result != null) {
                    parseData(result);
                } else {
                    // The toast needs a live activity both for the display and for reading the
                    // string resource, so nothing is shown once it is gone.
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
         * The token helper receives the activity even when it is null. The success callback, by
         * contrast, is only attempted when the activity is still present.
         */
        private void parseData(APIResponse result) throws Exception {
            Log.v("TEST", "PutCarrierCheckVerifyBankCodeListenerInterface: " + result.toString());

            if (TokenAuthenticationSupporter.checkStatusAuthenticationResponse(result)) {
                if (this.refActivity.get() != null) {
                    PutCarrierCheckVerifyBankCodeListenerInterface listener = (PutCarrierCheckVerifyBankCodeListenerInterface) this.refActivity.get();
                    listener.onPutCarrierCheckVerifyBankCodeListenerSuccess(result);
                }
            } else {
                TokenAuthenticationSupporter.onActionAuthentication(this.refActivity.get(), result);
            }
        }
    }


    /**
     * The callback may throw. Such an exception travels up through parseData into the catch in
     * onPostExecute, where it is printed, and the loading dialog is still closed.
     */
    public interface PutCarrierCheckVerifyBankCodeListenerInterface {
        void onPutCarrierCheckVerifyBankCodeListenerSuccess(APIResponse result) throws Exception;
    }
}
