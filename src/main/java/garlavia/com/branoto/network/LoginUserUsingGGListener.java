/*
 * Sends a carrier's Google-account login request to the data collector backend on a background
 * thread and routes the reply back to the activity that started it. The static launcher creates a
 * new AsyncTask for each call. onPreExecute shows a loading dialog, and doInBackground builds the
 * API client and runs the request. onPostExecute then takes one of three paths: it hands an
 * accepted response to the activity through LoginUserUsingGGInterface, passes other responses to
 * TokenAuthenticationSupporter, or shows a retry toast when no response came back. The activity
 * and context are held only weakly, so each step checks them before use.
 */
package garlavia.com.branoto.network;

import android.app.Activity;
import android.content.Context;
import android.os.AsyncTask;
import android.os.Build;
import android.util.Log;

import com.garlavia.dataCollectorApi.DataCollectorApi;
import com.garlavia.dataCollectorApi.model.APIResponse;
import com.garlavia.dataCollectorApi.model.CarrierGoogleDTO;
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

public class LoginUserUsingGGListener {
    private static final String TAG = "LoginUsingGG";

    /**
     * A new task is created on every call because an AsyncTask instance can run only once. On API
     * 11 and later, the thread pool executor lets this request run alongside other tasks instead
     * of queueing behind them on the default serial executor. Older releases offer only execute().
     */
    public static void LoginUserUsingGG(final Activity mActivity, final Context mContext, CarrierGoogleDTO carrierGoogleDTO) {
        try {
            if (Build.VERSION.SDK_INT >= 11)
                new LoginUserUsingGG(mActivity, mContext, carrierGoogleDTO).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
            else
                new LoginUserUsingGG(mActivity, mContext, carrierGoogleDTO).execute();
        } catch (Exception e) {
        }
    }

    static class LoginUserUsingGG extends AsyncTask<Void, Void, APIResponse> {
        private final CarrierGoogleDTO param;
        /**
         * Built lazily in doInBackground, and left null if the activity or context was already
         * gone when the task ran.
         */
        private DataCollectorApi myApiService = null;
        /**
         * Weak references keep a running request from holding a finished activity in memory, so
         * either reference may return null by the time a callback runs.
         */
        private WeakReference<Activity> refActivity = null;
        private WeakReference<Context> refContext = null;


        public LoginUserUsingGG(Activity mActivity, Context mContext, CarrierGoogleDTO param) {
            refActivity = new WeakReference<>(mActivity);
            refContext = new WeakReference(mContext);
            this.param = param;
        }

        /**
         * Runs on the UI thread before doInBackground. The dialog is shown only while the activity
         * is reachable, and onPostExecute closes it in every case.
         */
        protected void onPreExecute() {
            if (this.refActivity.get() != null) {
                YBProcessData.ManageDialogLoading.showDialog(this.refActivity.get());
            }

            Log.v("LoginUsingGG", "LoginUserUsingGG: onPreExecute");
            super.onPreExecute();
        }

        protected APIResponse doInBackground(Void... params) {
            if (this.myApiService == null) {
                Log.v("LoginUsingGG", "LoginUserUsingGG: doInBackground myApiService!=null: " + params);
                // The root URL is read from the activity and the token header from the context, so
                // the client is built only when both are still reachable.
                if (this.refActivity.get() != null && this.refContext.get() != null) {
                    DataCollectorApi.Builder builder = (new DataCollectorApi.Builder(AndroidHttp.newCompatibleTransport(), new AndroidJsonFactory(), null)).setRootUrl(YBGlobalVariables.getApiCollector(this.refActivity.get())).setGoogleClientRequestInitializer(new GoogleClientRequestInitializer() {
                        // The client library calls this for each request before sending it, so the
                        // token header is read from the context at send time, not at build time.
                        public void initialize(AbstractGoogleClientRequest<?> abstractGoogleClientRequest) throws IOException {
                            YBDataNetworkListener.setTokenHeaderInRequest(abstractGoogleClientRequest, LoginUserUsingGG.this.refContext.get());
                        }
                    });
                    this.myApiService = builder.build();
                }
            }

            APIResponse apiResponse = null;

            try {
                // Any exception from building or running the call is logged and leaves apiResponse
                // null, which onPostExecute turns into the retry toast.
                apiResponse = this.myApiService.login().carrier().google().user(this.param).execute();
            } catch (Exception e) {
                Log.e(TAG, "LoginUserUsingGG: login request failed", e);
            }

            return apiResponse;
        }

        /**
         * Runs on the UI thread. A null result means the request failed; a non-null one is checked
         * for its authentication status in parseData.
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
                // This sits in finally so the dialog closes on every path, including a failed cast
                // or another exception in parseData. closeDialog takes no activity, so the dialog
                // to close is tracked inside ManageDialogLoading.
                YBProcessData.ManageDialogLoading.closeDialog();
            }

        }

        private void parseData(APIResponse result) throws Exception {
            YBProcessData.MessageUtils.largeLog("LoginUsingGG", "LoginUserUsingGG: " + result.toString());
            // Only a response that passes the status check reaches the activity. Any other
            // response goes to TokenAuthenticationSupporter together with the activity, which may
            // already be null here.
            if (TokenAuthenticationSupporter.checkStatusAuthenticationResponse(result)) {
                if (this.refActivity.get() != null) {
                    // The activity passed to the launcher must implement
                    // LoginUserUsingGGInterface. Otherwise this cast throws a ClassCastException,
                    // which onPostExecute catches and prints.
                    LoginUserUsingGGListener.LoginUserUsingGGInterface loginUserInterface = (LoginUserUsingGGListener.LoginUserUsingGGInterface) this.refActivity.get();
                    loginUserInterface.onLoginUserUsingGGSuccess(result);
                }
            } else {
                TokenAuthenticationSupporter.onActionAuthentication(this.refActivity.get(), result);
            }

        }
    }

    /**
     * Implemented by the launching activity to receive the full response after an accepted login.
     * It is called on the UI thread from onPostExecute.
     */
    public interface LoginUserUsingGGInterface {
        void onLoginUserUsingGGSuccess(APIResponse result);
    }
}
