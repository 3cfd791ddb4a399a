/*
 * Sends a store retailer sign-up to the API's put/store/signup/user call in the background and
 * reports the outcome to the activity. onSignupStoreRetailer() starts a new task, which shows a
 * loading dialog, builds a client that attaches the token header to each request, and sends the
 * DTO off the UI thread. On return it closes the dialog. A response that passes the authentication
 * check reaches the activity through SignupStoreRetailerInterface, a failing one goes to
 * TokenAuthenticationSupporter, and no response shows a retry toast.
 */
package garlavia.com.branoto.network;

import android.app.Activity;
import android.content.Context;
import android.os.AsyncTask;
import android.os.Build;
import android.util.Log;

import com.garlavia.dataCollectorApi.DataCollectorApi;
import com.garlavia.dataCollectorApi.model.APIResponse;
import com.garlavia.dataCollectorApi.model.StoreRetailerSignUpDTO;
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

public class SignupStoreRetailerListener {
    private final static String TAG = "RegisterStoreRetail";

    /**
     * Implemented by the calling activity; parseData casts the activity to this type to hand over
     * a successful sign-up response.
     */
    public interface SignupStoreRetailerInterface {
        public void onSignupStoreRetailerSuccess(APIResponse result);
    }

    /**
     * On API 11 and up the task uses the thread pool executor so it can overlap with other
     * AsyncTasks; older versions call execute(). Any exception from creating or starting the task
     * is silently caught.
     */
    public static void onSignupStoreRetailer(Activity mActivity, Context mContext, StoreRetailerSignUpDTO param) {
        try {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
                new SignupStoreRetailerListener.SignupStoreRetailer(mActivity, mContext, param)
                        .executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
            } else
                new SignupStoreRetailerListener.SignupStoreRetailer(mActivity, mContext, param).execute();
        } catch (Exception ex) {
        }
    }

    /**
     * A new instance is needed for each sign-up because an AsyncTask may be executed only once.
     */
    static class SignupStoreRetailer extends AsyncTask<Void, Void, APIResponse> {
        private DataCollectorApi myApiService = null;

        /**
         * Weak so a closed activity can be garbage-collected mid-request; all later uses call
         * get() and check for null.
         */
        private WeakReference<Activity> refActivity = null;
        private WeakReference<Context> refContext = null;
        private final StoreRetailerSignUpDTO param;

        public SignupStoreRetailer(Activity mActivity, Context mContext, StoreRetailerSignUpDTO param) {
            this.refActivity = new WeakReference<>(mActivity);
            this.refContext = new WeakReference<>(mContext);
            this.param = param;
        }

        @Override
        protected void onPreExecute() {
            // onPreExecute runs on the UI thread, so the dialog is shown before any network work
            // begins.
            if (refActivity.get() != null) {
                YBProcessData.ManageDialogLoading.showDialog(refActivity.get());
            }
            Log.v(TAG, "SignupStoreRetailer: onPreExecute");
            super.onPreExecute();
        }

        @Override
        protected APIResponse doInBackground(Void... params) {
            Log.v(TAG, "SignupStoreRetailer: doInBackground");
            if (myApiService == null) {  // Only do this once
                Log.v(TAG, "SignupStoreRetailer: doInBackground myApiService!=null");
                // The root URL comes from the activity and the token header from the context. If
                // either was collected, myApiService stays null and the call below ends as a null
                // response.
                if ((refActivity.get() != null) && (refContext.get() != null)) {
                    DataCollectorApi.Builder builder = new DataCollectorApi.Builder(AndroidHttp.newCompatibleTransport(),
                            new AndroidJsonFactory(), null)
                            .setRootUrl(YBGlobalVariables.getApiCollector(refActivity.get()))
                            .setGoogleClientRequestInitializer(new GoogleClientRequestInitializer() {
                                @Override
                                public void initialize(AbstractGoogleClientRequest<?> abstractGoogleClientRequest) throws IOException {
                                    // Called by the client library for each request before it goes
                                    // out, so the token header reflects the context at send time.
                                    YBDataNetworkListener.setTokenHeaderInRequest(abstractGoogleClientRequest, refContext.get());
                                }

                            });
                    myApiService = builder.build();
                }
            }

            APIResponse response = null;
            // Network, server and missing-client exceptions all return null, which onPostExecute
            // treats as a failed sign-up.
            try {
                response = myApiService.put().store().signup().user(param).execute();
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
                        // The retry text is looked up through the activity's resources, so the
                        // toast is skipped once the activity is gone.
                        YBProcessData.MessageUtils.displayToast(refActivity.get(), refActivity.get().getResources().getString(R.string.txt_title_retry));
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            } finally {
                // In finally so the dialog closes whether parseData succeeds, returns early or
                // throws.
                YBProcessData.ManageDialogLoading.closeDialog();
            }
        }

        private void parseData(APIResponse result) throws Exception {
            Log.v("TEST", "SignupStoreRetailer: " + result.toString());
            // The success callback fires only for a response that passes the authentication status
            // check and only while the activity exists; any other status goes to
            // onActionAuthentication.
            if (TokenAuthenticationSupporter.checkStatusAuthenticationResponse(result)) {
                if (refActivity.get() != null) {
                    SignupStoreRetailerInterface listener = (SignupStoreRetailerInterface) refActivity.get();
                    listener.onSignupStoreRetailerSuccess(result);
                }

            } else {
                TokenAuthenticationSupporter.onActionAuthentication(refActivity.get(), result);
            }
        }
    }
}
