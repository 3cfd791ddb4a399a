/*
 * Sends a CarrierWalletDTO to the backend's wallet endpoint for a carrier user in the background
 * and reports back to the calling activity. The static launcher starts a new AsyncTask for every
 * call. The task shows a loading dialog, builds a DataCollectorApi client that sets a token header
 * on each request, and runs the request off the UI thread. The result is then either delivered
 * through PushCarrierWalletPINInterface, passed to TokenAuthenticationSupporter when the
 * authentication status check fails, or replaced by a retry toast when no response arrived. The
 * loading dialog is closed at the end of every path.
 */
package garlavia.com.branoto.network;

import android.app.Activity;
import android.content.Context;
import android.os.AsyncTask;
import android.os.Build;
import android.util.Log;

import com.garlavia.dataCollectorApi.DataCollectorApi;
import com.garlavia.dataCollectorApi.model.APIResponse;
import com.garlavia.dataCollectorApi.model.CarrierWalletDTO;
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

public class PushCarrierWalletPINListener {
    private static final String TAG = "PushPIN";

    /**
     * A new task per call is needed because an AsyncTask instance runs only once. The thread pool
     * executor on API 11 and later lets this request proceed without waiting for other AsyncTasks
     * on the serial default; older releases only offer execute().
     */
    public static void onPushCarrierWalletPIN(Activity mActivity, Context mContext, CarrierWalletDTO carrierWalletDTO) {
        try {
            if (Build.VERSION.SDK_INT >= 11) {
                new PushCarrierWalletPIN(mActivity, mContext, carrierWalletDTO).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
            } else {
                new PushCarrierWalletPIN(mActivity, mContext, carrierWalletDTO).execute();
            }
        } catch (Exception e) {
        }

    }

    static class PushCarrierWalletPIN extends AsyncTask<Void, Void, APIResponse> {
        private final CarrierWalletDTO carrierWalletDTO;
        /**
         * Created lazily in doInBackground, and left null if the activity or context had gone by
         * the time the task ran.
         */
        private DataCollectorApi myApiService = null;
        /**
         * Weak references keep an in-flight request from holding the activity or context in
         * memory, so they are null-checked at each use.
         */
        private WeakReference<Activity> refActivity = null;
        private WeakReference<Context> refContext = null;

        public PushCarrierWalletPIN(Activity mActivity, Context mContext, CarrierWalletDTO carrierWalletDTO) {
            refActivity = new WeakReference<>(mActivity);
            refContext = new WeakReference(mContext);
            this.carrierWalletDTO = carrierWalletDTO;
        }

        /**
         * Runs on the UI thread ahead of the request. The dialog is shown only if the activity is
         * still present; onPostExecute dismisses it.
         */
        protected void onPreExecute() {
            if (this.refActivity.get() != null) {
                YBProcessData.ManageDialogLoading.showDialog(this.refActivity.get());
            }

            Log.v("PushPIN", "PushCarrierWalletPIN: onPreExecute");
            super.onPreExecute();
        }

        protected APIResponse doInBackground(Void... params) {
            Log.v("PushPIN", "PushCarrierWalletPIN: doInBackground");
            if (this.myApiService == null) {
                Log.v("PushPIN", "PushCarrierWalletPIN: doInBackground myApiService!=null");
                // The client is built only when both references resolve, since the activity
                // supplies the root URL and the context supplies each request's token.
                if (this.refContext.get() != null && this.refActivity.get() != null) {
                    DataCollectorApi.Builder builder = (new DataCollectorApi.Builder(AndroidHttp.newCompatibleTransport(), new AndroidJsonFactory(), null)).setRootUrl(YBGlobalVariables.getApiCollector(this.refActivity.get())).setGoogleClientRequestInitializer(new GoogleClientRequestInitializer() {
                        // The client library invokes this before every request is sent, attaching
                        // the token from the context as it stands at that moment.
                        public void initialize(AbstractGoogleClientRequest<?> abstractGoogleClientRequest) throws IOException {
                            YBDataNetworkListener.setTokenHeaderInRequest(abstractGoogleClientRequest, PushCarrierWalletPIN.this.refContext.get());
                        }
                    });
                    this.myApiService = builder.build();
                }
            }

            APIResponse apiResponse = null;

            try {
                // Exceptions from building or sending are swallowed without logging and leave
                // apiResponse null, which surfaces as the retry toast.
                apiResponse = this.myApiService.put().carrier().wallet().user(this.carrierWalletDTO).execute();
            } catch (Exception e) {
            }

            return apiResponse;
        }

        /**
         * Runs on the UI thread. A null result means no usable reply and shows the retry toast if
         * the activity is still there; otherwise parseData checks the response.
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
                // In finally so the dialog closes even when parseData throws. closeDialog takes no
                // argument, so ManageDialogLoading tracks which dialog is open.
                YBProcessData.ManageDialogLoading.closeDialog();
            }

        }

        private void parseData(APIResponse result) throws Exception {
            YBProcessData.MessageUtils.largeLog("PushPIN", "PushCarrierWalletPIN: " + result.toString());
            // Only a response that passes the authentication status check is delivered to the
            // activity. Other responses go to TokenAuthenticationSupporter with the activity
            // reference, which can be null here.
            if (TokenAuthenticationSupporter.checkStatusAuthenticationResponse(result)) {
                if (this.refActivity.get() != null) {
                    // The activity must implement PushCarrierWalletPINInterface. Otherwise the
                    // cast throws a ClassCastException, which onPostExecute catches and prints.
                    PushCarrierWalletPINInterface loginUserInterface = (PushCarrierWalletPINInterface) this.refActivity.get();
                    loginUserInterface.onPushCarrierWalletPINSuccess(result);
                }
            } else {
                TokenAuthenticationSupporter.onActionAuthentication(this.refActivity.get(), result);
            }

        }
    }

    /**
     * Implemented by the launching activity to receive the full response after the wallet request
     * is accepted. It is called on the UI thread.
     */
    public interface PushCarrierWalletPINInterface {
        void onPushCarrierWalletPINSuccess(APIResponse result);
    }
}
