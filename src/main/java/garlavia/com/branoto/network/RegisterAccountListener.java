/*
 * Signs up a carrier account by putting a CarrierWaitActivationDTO to the data-collector API on a
 * background thread. The static entry point starts a RegisterAccount task. The task shows a
 * loading dialog, builds a client that adds a token header to each request, and sends the sign-up.
 * On the UI thread it passes success to the activity through RegisterAccountInterface, sends an
 * error response to TokenAuthenticationSupporter, or shows a retry toast when the call returned
 * nothing. The dialog is closed whatever the outcome.
 */
package garlavia.com.branoto.network;

import android.app.Activity;
import android.content.Context;
import android.os.AsyncTask;
import android.os.Build;
import android.util.Log;

import com.garlavia.dataCollectorApi.DataCollectorApi;
import com.garlavia.dataCollectorApi.model.APIResponse;
import com.garlavia.dataCollectorApi.model.CarrierWaitActivationDTO;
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
import branoto.com.contract.constants.OrderErrorMessage;

public class RegisterAccountListener {

    private static final String TAG = "RegisterAccount";

    /**
     * On API 11 and later the task goes to the thread pool executor, so it can run in parallel
     * with other tasks; below that only the serial execute() exists. Exceptions while starting the
     * task are dropped silently.
     */
    public static void onRegisterAccount(Activity mActivity, Context mContext, CarrierWaitActivationDTO carrierWaitActivationDTO) {
        try {
            if (Build.VERSION.SDK_INT >= 11) {
                new RegisterAccount(mActivity, mContext, carrierWaitActivationDTO).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
            } else {
                new RegisterAccount(mActivity, mContext, carrierWaitActivationDTO).execute();
            }
        } catch (Exception ignored) {
        }
    }

    public interface RegisterAccountInterface {
        /**
         * The DTO handed back is the same object the caller passed in, so the activity can
         * continue with the data it submitted. The result arrives as the response's toString()
         * text, not as the response object.
         */
        public void onRegisterAccountSuccess(String result, CarrierWaitActivationDTO carrierWaitActivationDTO);
    }


    static class RegisterAccount extends AsyncTask<Void, Void, APIResponse> {

        private DataCollectorApi myApiService = null;
        /**
         * Weak references keep the running task from holding the activity in memory, so each
         * access checks for null.
         */
        private WeakReference<Activity> refActivity = null;
        private WeakReference<Context> refContext = null;
        private final CarrierWaitActivationDTO carrierWaitActivationDTO;

        public RegisterAccount(Activity mActivity, Context mContext, CarrierWaitActivationDTO carrierWaitActivationDTO) {
            this.refActivity = new WeakReference<>(mActivity);
            this.refContext = new WeakReference<>(mContext);
            this.carrierWaitActivationDTO = carrierWaitActivationDTO;
        }

        @Override
        protected void onPreExecute() {
            // This runs on the UI thread before the request starts. The matching closeDialog call
            // sits in the finally block of onPostExecute.
            if (refActivity.get() != null) {
                YBProcessData.ManageDialogLoading.showDialog(refActivity.get());
            }
            Log.v(TAG, "RegisterAccount: onPreExecute");
            super.onPreExecute();
        }

        @Override
        protected APIResponse doInBackground(Void... params) {
            Log.v(TAG, "RegisterAccount: doInBackground");
            // The field starts null and the task runs once, so the client is built on every
            // sign-up.
            if (myApiService == null) {
                Log.v(TAG, "RegisterAccount: doInBackground myApiService!=null");
                // If the activity or context has been collected, the client stays null. The call
                // below then throws inside its try and a null result goes to onPostExecute.
                if (refContext.get() != null && refActivity.get() != null) {
                    DataCollectorApi.Builder builder = new DataCollectorApi.Builder(AndroidHttp.newCompatibleTransport(), new AndroidJsonFactory(), null)
                            .setRootUrl(YBGlobalVariables.getApiCollector(refActivity.get()))
                            .setGoogleClientRequestInitializer(new GoogleClientRequestInitializer() {
                                // This runs before each request is sent and attaches the token
                                // header using the context, which may be null by then.
                                @Override
                                public void initialize(AbstractGoogleClientRequest<?> abstractGoogleClientRequest) throws IOException {
                                    YBDataNetworkListener.setTokenHeaderInRequest(abstractGoogleClientRequest, refContext.get());
                                }

                            });
                    myApiService = builder.build();
                }
            }
            APIResponse result = null;
            try {
                // Network and server exceptions are swallowed here, so any failure shows up only
                // as a null result.
                result = myApiService.put().carrier().signup().user(carrierWaitActivationDTO).execute();
            } catch (Exception ignored) {
            }
            return result;
        }

        @Override
        protected void onPostExecute(APIResponse result) {
            Log.v(TAG, "RegisterAccount:-> onPostExecute:");
            try {
                // A null result means the call failed, and the user gets a retry toast if the
                // activity still exists.
                if (result != null) {
                    parseData(result);
                } else {
                    if (refActivity.get() != null) {
                        YBProcessData.MessageUtils.displayToast(refActivity.get(), refActivity.get().getResources().getString(R.string.txt_title_retry));
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            } finally {
                // This closes the dialog even when parseData or the activity callback throws.
                YBProcessData.ManageDialogLoading.closeDialog();
            }
        }

        private void parseData(APIResponse result) throws Exception {
            Log.v(TAG, "RegisterAccount: " + result.toString());
            // only an account made (error 0) goes on to the activation; a refused sign-up shows the server's error
            if (result.getError() == OrderErrorMessage.OK) {
                if (refActivity.get() != null) {
                    RegisterAccountInterface listenerInterface = (RegisterAccountInterface) refActivity.get();
                    listenerInterface.onRegisterAccountSuccess(result.toString(), carrierWaitActivationDTO);
                }
            } else {
                // This error path covers every non-OK code, not only authentication failures, and
                // passes the activity even if it has since been collected.
                TokenAuthenticationSupporter.onActionAuthentication(refActivity.get(), result);
            }
        }
    }
}
