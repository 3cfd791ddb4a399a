/*
 * Signs up a carrier with Google details through the API's loginwithg/carrier/user call on a
 * worker thread and routes the result back to the activity. SignUpUserUsingGG() creates a fresh
 * task. The task shows a loading dialog, builds a client whose initializer sets the token header,
 * sends the DTO, and on the UI thread closes the dialog. Authenticated responses go to the
 * activity via SignUpUserUsingGGInterface, failing ones to TokenAuthenticationSupporter, and a
 * null response to a retry toast.
 */
package garlavia.com.branoto.network;

import android.app.Activity;
import android.content.Context;
import android.os.AsyncTask;
import android.os.Build;
import android.util.Log;

import com.garlavia.dataCollectorApi.DataCollectorApi;
import com.garlavia.dataCollectorApi.model.APIResponse;
import com.garlavia.dataCollectorApi.model.CarrierSignInGoogleDTO;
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

public class SignUpUsingGGListener {
    private final static String TAG = "SignUpGG";

    /**
     * parseData casts the caller's activity to this interface, so the activity passed to
     * SignUpUserUsingGG must implement it to receive a success.
     */
    public interface SignUpUserUsingGGInterface {
        public void onSignUpUserUsingGGSuccess(APIResponse result);
    }

    /**
     * Picks executeOnExecutor on API 11 and up so requests run on the shared pool instead of one
     * at a time; exceptions while starting are dropped.
     */
    public static void SignUpUserUsingGG(Activity mActivity, Context mContext, CarrierSignInGoogleDTO param) {
        try {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
                new SignUpUsingGGListener.SignUpUserUsingGG(mActivity, mContext, param)
                        .executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
            } else
                new SignUpUsingGGListener.SignUpUserUsingGG(mActivity, mContext, param).execute();
        } catch (Exception ex) {
        }
    }

    /**
     * Single-use like any AsyncTask: one instance, one request, one client.
     */
    static class SignUpUserUsingGG extends AsyncTask<Void, Void, APIResponse> {
        private DataCollectorApi myApiService = null;

        /**
         * Weak references let a destroyed activity be reclaimed while sign-up is pending; every
         * use checks get() for null first.
         */
        private WeakReference<Activity> refActivity = null;
        private WeakReference<Context> refContext = null;
        private final CarrierSignInGoogleDTO param;

        public SignUpUserUsingGG(Activity mActivity, Context mContext, CarrierSignInGoogleDTO param) {
            this.refActivity = new WeakReference<>(mActivity);
            this.refContext = new WeakReference<>(mContext);
            this.param = param;
        }

        @Override
        protected void onPreExecute() {
            // Shown on the UI thread before the worker starts; closed only in onPostExecute's
            // finally block.
            if (refActivity.get() != null) {
                YBProcessData.ManageDialogLoading.showDialog(refActivity.get());
            }
            Log.v(TAG, "SignUpUserUsingGG: onPreExecute");
            super.onPreExecute();
        }

        @Override
        protected APIResponse doInBackground(Void... params) {
            if (myApiService == null) {  // Only do this once
                Log.v(TAG, "LoginUserUsingGG: doInBackground myApiService!=null: " + params);
                // Both the context for the token header and the activity for the root URL must
                // still be reachable. If not, the client is never built, the call below throws,
                // and null comes back.
                if ((refContext.get() != null) && (refActivity.get() != null)) {
                    DataCollectorApi.Builder builder = new DataCollectorApi.Builder(AndroidHttp.newCompatibleTransport(),
                            new AndroidJsonFactory(), null)
                            .setRootUrl(YBGlobalVariables.getApiCollector(refActivity.get()))
                            .setGoogleClientRequestInitializer(new GoogleClientRequestInitializer() {
                                @Override
                                public void initialize(AbstractGoogleClientRequest<?> abstractGoogleClientRequest) throws IOException {
                                    // Invoked by the client library on each request before it is
                                    // sent, adding the token header read from the current context.
                                    YBDataNetworkListener.setTokenHeaderInRequest(abstractGoogleClientRequest, refContext.get());
                                }

                            });
                    myApiService = builder.build();
                }
            }

            APIResponse response = null;
            // Every failure becomes null here, and onPostExecute shows the retry message for it.
            try {
                response = myApiService.loginwithg().carrier().user(param).execute();
            } catch (Exception e) {
                return response;
            }
            return response;
        }

        @Override
        protected void onPostExecute(APIResponse result) {
            try {
                if (result != null) {
                    parseData(result);
                } else {
                    if (refActivity.get() != null) {
                        YBProcessData.MessageUtils.displayToast(refActivity.get(), refActivity.get().getResources().getString(R.string.txt_title_retry));
                    }
                }
            } catch (Exception e) {
                // Covers exceptions from parseData, such as a failed interface cast; they are
                // printed and the dialog is still closed below.
                e.printStackTrace();
            } finally {
                YBProcessData.ManageDialogLoading.closeDialog();
            }
        }

        private void parseData(APIResponse result) throws Exception {
            YBProcessData.MessageUtils.largeLog(TAG, "SignUpUserUsingGG: " + result.toString());
            // A response that passes the status check goes to the activity if it is still alive. A
            // failing one goes to onActionAuthentication with the activity reference as get()
            // returns it.
            if (TokenAuthenticationSupporter.checkStatusAuthenticationResponse(result)) {
                if (refActivity.get() != null) {
                    SignUpUserUsingGGInterface loginUserInterface = (SignUpUserUsingGGInterface) refActivity.get();
                    loginUserInterface.onSignUpUserUsingGGSuccess(result);
                }
            } else {
                TokenAuthenticationSupporter.onActionAuthentication(refActivity.get(), result);
            }
        }
    }
}
