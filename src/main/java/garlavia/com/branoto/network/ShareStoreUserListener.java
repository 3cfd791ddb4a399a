/*
 * Sends a nickname-for-retailer payload to the API's share/store/user call in the background and
 * delivers the response to the calling activity. The launcher starts a fresh ShareStoreUser task,
 * which shows a loading dialog, builds an authenticated client and sends the request off the UI
 * thread. It then closes the dialog on the UI thread. A response that passes the authentication
 * check reaches the activity through ShareStoreUserInterface, a failing one goes to
 * TokenAuthenticationSupporter, and a missing one produces a retry toast.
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

public class ShareStoreUserListener {
    private final static String TAG = "ShareStoreR";

    /**
     * Implemented by the activity passed to onShareStoreUser; parseData casts that activity to
     * this type to deliver a successful response.
     */
    public interface ShareStoreUserInterface {
        public void onShareStoreUserSuccess(APIResponse result);
    }

    /**
     * On API 11 and above, executeOnExecutor with THREAD_POOL_EXECUTOR lets several of these
     * requests run in parallel; below that, execute() is used. Any exception from starting the
     * task is swallowed here.
     */
    public static void onShareStoreUser(Activity mActivity, Context mContext, NickForRetailerDTO param) {
        try {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
                new ShareStoreUserListener.ShareStoreUser(mActivity, mContext, param)
                        .executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
            } else
                new ShareStoreUserListener.ShareStoreUser(mActivity, mContext, param).execute();
        } catch (Exception ex) {
        }
    }

    /**
     * An AsyncTask can run only once, so each call to onShareStoreUser builds its own task and its
     * own API client.
     */
    static class ShareStoreUser extends AsyncTask<Void, Void, APIResponse> {
        private DataCollectorApi myApiService = null;

        private WeakReference<Activity> refActivity = null;
        private WeakReference<Context> refContext = null;
        private final NickForRetailerDTO param;

        public ShareStoreUser(Activity mActivity, Context mContext, NickForRetailerDTO param) {
            this.refActivity = new WeakReference<>(mActivity);
            this.refContext = new WeakReference<>(mContext);
            this.param = param;
        }

        @Override
        protected void onPreExecute() {
            // onPreExecute runs on the UI thread before doInBackground, so the dialog is up for
            // the whole network call.
            if (refActivity.get() != null) {
                YBProcessData.ManageDialogLoading.showDialog(refActivity.get());
            }
            Log.v(TAG, "ShareStoreUser: onPreExecute");
            super.onPreExecute();
        }

        @Override
        protected APIResponse doInBackground(Void... params) {
            Log.v(TAG, "ShareStoreUser: doInBackground");
            if (myApiService == null) {  // Only do this once
                Log.v(TAG, "ShareStoreUser: doInBackground myApiService!=null");
                // Building needs both references alive. Otherwise the client remains null and the
                // request below fails into the null-result path.
                if ((refActivity.get() != null) && (refContext.get() != null)) {
                    DataCollectorApi.Builder builder = new DataCollectorApi.Builder(AndroidHttp.newCompatibleTransport(),
                            new AndroidJsonFactory(), null)
                            .setRootUrl(YBGlobalVariables.getApiCollector(refActivity.get()))
                            .setGoogleClientRequestInitializer(new GoogleClientRequestInitializer() {
                                @Override
                                public void initialize(AbstractGoogleClientRequest<?> abstractGoogleClientRequest) throws IOException {
                                    YBDataNetworkListener.setTokenHeaderInRequest(abstractGoogleClientRequest, refContext.get());
                                }

                            });
                    myApiService = builder.build();
                }
            }

            // Any exception yields null, so onPostExecute learns only that no response came, not
            // why.
            APIResponse response = null;
            try {
                response = myApiService.share().store().user(param).execute();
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
                        // The resources are reached through the activity, which is why the null
                        // check guards the whole toast.
                        YBProcessData.MessageUtils.displayToast(refActivity.get(), refActivity.get().getResources().getString(R.string.txt_title_retry));
                    }
                }
            } catch (Exception e) {
                // A ClassCastException from an activity that does not implement
                // ShareStoreUserInterface also lands here and is only printed.
                e.printStackTrace();
            } finally {
                YBProcessData.ManageDialogLoading.closeDialog();
            }
        }

        private void parseData(APIResponse result) throws Exception {
            Log.v("TEST", "ShareStoreUser: " + result.toString());
            // Delivery is skipped if the activity has been collected. A failing status goes to
            // onActionAuthentication with whatever get() returns.
            if (TokenAuthenticationSupporter.checkStatusAuthenticationResponse(result)) {
                if (refActivity.get() != null) {
                    ShareStoreUserInterface listener = (ShareStoreUserInterface) refActivity.get();
                    listener.onShareStoreUserSuccess(result);
                }
            } else {
                TokenAuthenticationSupporter.onActionAuthentication(refActivity.get(), result);
            }
        }
    }
}
