/*
 * Registers or signs in a carrier with Facebook details through the API's loginwithfb/carrier/user
 * call without blocking the UI thread. SignUpUsingFb() starts a one-shot task that shows a loading
 * dialog, builds a client that adds the token header to each request, and sends the DTO on a
 * worker thread. When the result returns on the UI thread, the dialog is closed. A response that
 * passes the authentication check goes to the activity as SignUpUsingFbInterface, a failing one
 * goes to TokenAuthenticationSupporter, and a null one shows a retry toast.
 */
package garlavia.com.branoto.network;

import android.app.Activity;
import android.content.Context;
import android.os.AsyncTask;
import android.os.Build;
import android.util.Log;

import com.garlavia.dataCollectorApi.DataCollectorApi;
import com.garlavia.dataCollectorApi.model.APIResponse;
import com.garlavia.dataCollectorApi.model.CarrierSignInFBDTO;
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

public class SignUpUsingFbListener {
    private final static String TAG = "SignUpUsingFb";

    /**
     * The activity given to SignUpUsingFb must implement this; otherwise the cast in parseData
     * throws and the success callback is lost to the catch in onPostExecute.
     */
    public interface SignUpUsingFbInterface {
        public void onSignUpUsingFbSuccess(APIResponse result);
    }

    /**
     * The launcher and the task class share the name SignUpUsingFb; the class is reached as
     * SignUpUsingFbListener.SignUpUsingFb. Starting errors are caught and ignored.
     */
    public static void SignUpUsingFb(Activity mActivity, Context mContext, CarrierSignInFBDTO carrierSignInFBDTO) {
        try {
            // The thread pool executor is used from API 11 so this request is not serialized
            // behind other AsyncTasks.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
                new SignUpUsingFbListener.SignUpUsingFb(mActivity, mContext, carrierSignInFBDTO)
                        .executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
            } else {
                new SignUpUsingFbListener.SignUpUsingFb(mActivity, mContext, carrierSignInFBDTO).execute();
            }
        } catch (Exception ex) {
        }
    }

    static class SignUpUsingFb extends AsyncTask<Void, Void, APIResponse> {
        private DataCollectorApi myApiService = null;

        /**
         * Held weakly so an activity finished during sign-up can be reclaimed; each callback
         * rechecks get().
         */
        private WeakReference<Activity> refActivity = null;
        private WeakReference<Context> refContext = null;
        private final CarrierSignInFBDTO carrierSignInFBDTO;

        public SignUpUsingFb(Activity mActivity, Context mContext, CarrierSignInFBDTO carrierSignInFBDTO) {
            this.refActivity = new WeakReference<>(mActivity);
            this.refContext = new WeakReference<>(mContext);
            this.carrierSignInFBDTO = carrierSignInFBDTO;
        }

        @Override
        protected void onPreExecute() {
            if (refActivity.get() != null) {
                YBProcessData.ManageDialogLoading.showDialog(refActivity.get());
            }
            Log.v(TAG, "SignUpUsingFb: onPreExecute");
            super.onPreExecute();
        }

        @Override
        protected APIResponse doInBackground(Void... params) {
            // Each launch creates a new task object, so in practice this branch builds a new
            // client for every sign-up request.
            if (myApiService == null) {  // Only do this once
                Log.v(TAG, "SignUpUsingFb: doInBackground myApiService!=null: " + carrierSignInFBDTO);
                // The activity is needed for the root URL from YBGlobalVariables and the context
                // for the token header. If either has been collected, no client is built and the
                // call below ends as a null result.
                if ((refContext.get() != null) && (refActivity.get() != null)) {
                    DataCollectorApi.Builder builder = new DataCollectorApi.Builder(AndroidHttp.newCompatibleTransport(),
                            new AndroidJsonFactory(), null)
                            .setRootUrl(YBGlobalVariables.getApiCollector(refActivity.get()))
                            .setGoogleClientRequestInitializer(new GoogleClientRequestInitializer() {
                                @Override
                                public void initialize(AbstractGoogleClientRequest<?> abstractGoogleClientRequest) throws IOException {
                                    // Runs per request just before it is sent, so the header is
                                    // set from the context's current state rather than when the
                                    // builder ran.
                                    YBDataNetworkListener.setTokenHeaderInRequest(abstractGoogleClientRequest, refContext.get());
                                }

                            });
                    myApiService = builder.build();
                }
            }

            APIResponse response = null;
            // A network, server or missing-client exception is not reported; it becomes a null
            // response.
            try {
                response = myApiService.loginwithfb().carrier().user(carrierSignInFBDTO).execute();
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
                        // A null response means the sign-up did not complete, so the user is asked
                        // to retry.
                        YBProcessData.MessageUtils.displayToast(refActivity.get(), refActivity.get().getResources().getString(R.string.txt_title_retry));
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            } finally {
                // The dialog is closed in finally so no path, including a parseData exception,
                // leaves it on screen.
                YBProcessData.ManageDialogLoading.closeDialog();
            }
        }

        private void parseData(APIResponse result) throws Exception {
            Log.v(TAG, "SignUpUsingFb: " + result.toString());
            // Only an authenticated response reaches the activity callback, and only while the
            // activity still exists.
            if (TokenAuthenticationSupporter.checkStatusAuthenticationResponse(result)) {
                if (refActivity.get() != null) {
                    SignUpUsingFbInterface loginUserInterface = (SignUpUsingFbInterface) refActivity.get();
                    loginUserInterface.onSignUpUsingFbSuccess(result);
                }
            } else {
                TokenAuthenticationSupporter.onActionAuthentication(refActivity.get(), result);
            }
        }
    }
}
