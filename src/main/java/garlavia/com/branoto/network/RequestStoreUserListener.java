/*
 * Asks the data-collector API to store a user for a retailer nickname, running the call in the
 * background. The static entry point starts a RequestStoreUser task. The task shows a loading
 * dialog, builds a client whose requests get a token header, and posts the NickForRetailerDTO. On
 * the UI thread an accepted response goes to the activity through
 * RequestStoreUserListenerInterface, a refused one goes to TokenAuthenticationSupporter, and a
 * missing one produces a retry toast, with the dialog closed in every case.
 */
package garlavia.com.branoto.network;

import android.app.Activity;
import android.content.Context;
import android.os.AsyncTask;
import android.os.Build;
import android.util.Log;

import com.garlavia.dataCollectorApi.DataCollectorApi;
import com.garlavia.dataCollectorApi.model.APIResponse;
import com.garlavia.dataCollectorApi.model.NickForRetailerDTO;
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

public class RequestStoreUserListener {
    private static final String TAG = "RequestStoreR";

    /**
     * On API 11 and newer the task goes to the thread pool instead of the serial queue; earlier
     * versions can only call execute(). A failure to start the task is silently ignored.
     */
    public static void onRequestStoreUserListener(Activity mActivity, Context mContext, NickForRetailerDTO param) {
        try {
            if (Build.VERSION.SDK_INT >= 11) {
                new RequestStoreUser(mActivity, mContext, param).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
            } else {
                new RequestStoreUser(mActivity, mContext, param).execute();
            }
        } catch (Exception ignored) {
        }
    }

    /**
     * The activity given to the task must implement this, because parseData casts the activity to
     * it. A failed cast is caught and printed, and nothing is delivered.
     */
    public interface RequestStoreUserListenerInterface {
        public void onRequestStoreUserListenerSuccess(APIResponse result);
    }


    static class RequestStoreUser extends AsyncTask<Void, Void, APIResponse> {

        private DataCollectorApi myApiService = null;
        /**
         * Weak references let the activity be freed while the request is in flight, so every use
         * is guarded by a null check.
         */
        private WeakReference<Activity> refActivity = null;
        private WeakReference<Context> refContext = null;
        final private NickForRetailerDTO param;

        public RequestStoreUser(Activity mActivity, Context mContext, NickForRetailerDTO param) {
            this.refActivity = new WeakReference<>(mActivity);
            this.refContext = new WeakReference<>(mContext);
            this.param = param;
        }

        @Override
        protected void onPreExecute() {
            // This runs on the UI thread before the background work. onPostExecute's finally block
            // closes this dialog.
            if (refActivity.get() != null) {
                YBProcessData.ManageDialogLoading.showDialog(refActivity.get());
            }
            Log.v(TAG, "RequestStoreUser: onPreExecute");
            super.onPreExecute();
        }

        @Override
        protected APIResponse doInBackground(Void... params) {
            Log.v(TAG, "RequestStoreUser: doInBackground");
            // The field starts null and the task runs once, so the client is built on every
            // request.
            if (myApiService == null) {
                Log.v(TAG, "RequestStoreUser: doInBackground myApiService!=null");
                // If either reference is gone, the client is never built. The call below throws
                // inside the try, and the null result leads to the retry toast.
                if ((refActivity.get() != null) && (refContext.get() != null)) {
                    DataCollectorApi.Builder builder = new DataCollectorApi.Builder(AndroidHttp.newCompatibleTransport(), new AndroidJsonFactory(), null)
                            .setRootUrl(YBGlobalVariables.getApiCollector(refActivity.get()))
                            .setGoogleClientRequestInitializer(new GoogleClientRequestInitializer() {
                                // This runs for each outgoing request and sets the token header
                                // from the context.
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
                // Every exception is swallowed, so network errors, server errors and a missing
                // client all end as a null result.
                result = myApiService.request().store().user(param).execute();
            } catch (Exception ignored) {
            }
            return result;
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
                e.printStackTrace();
            } finally {
                // The dialog closes here even if parsing or the activity callback throws.
                YBProcessData.ManageDialogLoading.closeDialog();
            }
        }

        private void parseData(APIResponse result) throws Exception {
            Log.v("TEST", "RequestStoreUser: " + result.toString());
            // Only a response that passes the authentication check reaches the activity. Otherwise
            // onActionAuthentication handles it, with a possibly null activity.
            if (TokenAuthenticationSupporter.checkStatusAuthenticationResponse(result)) {
                if (refActivity.get() != null) {
                    RequestStoreUserListenerInterface listenerInterface = (RequestStoreUserListenerInterface) refActivity.get();
                    listenerInterface.onRequestStoreUserListenerSuccess(result);
                }
            } else {
                TokenAuthenticationSupporter.onActionAuthentication(refActivity.get(), result);
            }
        }
    }
}
