/*
 * Calls the store user endpoint of the data collector service in the background and passes an
 * authenticated reply to the calling activity. onGetStoreAccountUser starts a GetStoreAccountUser
 * task. The task shows the shared loading dialog, builds a client that adds the token header, and
 * runs the request. Then, on the main thread, it closes the dialog and routes the result. The
 * activity and context are held weakly, so each step re-checks them. The activity must implement
 * GetStoreAccountUserInterface to receive the reply.
 */
package garlavia.com.branoto.network;

import android.app.Activity;
import android.content.Context;
import android.os.AsyncTask;
import android.os.Build;
import android.util.Log;

import com.garlavia.dataCollectorApi.DataCollectorApi;
import com.garlavia.dataCollectorApi.model.APIResponse;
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

public class GetStoreAccountUserListener {
    private static final String TAG = "GetStoreAccR";

    public interface GetStoreAccountUserInterface {
        void onGetStoreAccountUserSuccess(APIResponse apiResponse);
    }

    /**
     * Returns at once; an exception while starting the task is swallowed, so the caller gets no
     * signal.
     */
    public static void onGetStoreAccountUser(Activity mActivity, Context mContext) {
        try {
            // From Honeycomb on, the thread pool executor runs this task concurrently with other
            // network tasks instead of in the serial queue.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
                new GetStoreAccountUser(mActivity, mContext).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
            } else {
                new GetStoreAccountUser(mActivity, mContext).execute();
            }
        } catch (Exception ex) {

        }
    }

    static class GetStoreAccountUser extends AsyncTask<Void, Void, APIResponse> {
        private DataCollectorApi myApiService = null;
        /**
         * Weak references let the activity and context be collected during the request, so each
         * use reads them again and checks for null.
         */
        private WeakReference<Activity> refActivity = null;
        private WeakReference<Context> refContext = null;

        public GetStoreAccountUser(Activity mActivity, Context mContext) {
            this.refActivity = new WeakReference<Activity>(mActivity);
            this.refContext = new WeakReference<Context>(mContext);
        }

        @Override
        protected void onPreExecute() {
            if (refActivity.get() != null) {
                YBProcessData.ManageDialogLoading.showDialog(refActivity.get());
            }
            Log.v(TAG, "GetStoreAccountUser: onPreExecute");
            super.onPreExecute();
        }

        @Override
        protected APIResponse doInBackground(Void... params) {
            Log.v(TAG, "GetStoreAccountUser: doInBackground");
            if (myApiService == null) { // Only do this once
                Log.v(TAG, "GetStoreAccountUser: doInBackground myApiService!=null");
                // The client is built only while both references are live; if either was cleared,
                // myApiService stays null, the request below throws inside the try, and the task
                // yields null.
                if (refActivity.get() != null && refContext.get() != null) {
                    DataCollectorApi.Builder builder = new DataCollectorApi.Builder(AndroidHttp.newCompatibleTransport(), new AndroidJsonFactory(), null)
                            .setRootUrl(YBGlobalVariables.getApiCollector(refActivity.get())).setGoogleClientRequestInitializer(new GoogleClientRequestInitializer() {
                                @Override
                                public void initialize(AbstractGoogleClientRequest<?> abstractGoogleClientRequest)
                                        throws IOException {
                                    // Runs for each request the client sends and adds the token
                                    // header from whatever context is still referenced.
                                    YBDataNetworkListener.setTokenHeaderInRequest(abstractGoogleClientRequest, refContext.get());
                                }
                            });
                    myApiService = builder.build();
                }
            }

            try {
                // Any exception, including one from a missing client, becomes a null result that
                // onPostExecute treats as a failure.
                return myApiService.get().store().user().execute();
            } catch (Exception ex) {
                return null;
            }
        }

        @Override
        protected void onPostExecute(APIResponse result) {
            try {
                if (result != null) {
                    this.parseData(result);
                } else {
                    // With the activity gone, a failed request ends without a message, and only
                    // the dialog is closed.
                    if (refActivity.get() != null) {
                        YBProcessData.MessageUtils.displayToast(refActivity.get(), refActivity.get().getResources().getString(R.string.txt_title_retry));
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            } finally { // ALWAYS HAPPEN.
                // closeDialog takes no activity, so it is still called after the weak reference
                // has cleared.
                YBProcessData.ManageDialogLoading.closeDialog();
            }
        }

        private void parseData(APIResponse result) throws Exception {
            Log.v("TEST", "GetStoreAccountUser: " + result.toString());
            // Responses that pass the authentication status check go to the activity if it is
            // still alive; all others go to the shared authentication handler.
            if (TokenAuthenticationSupporter.checkStatusAuthenticationResponse(result)) {
                if (refActivity.get() != null) {
                    GetStoreAccountUserInterface mainListener = (GetStoreAccountUserInterface) refActivity.get();
                    mainListener.onGetStoreAccountUserSuccess(result);
                }
            } else {
                // The handler receives refActivity.get(), which may already be null here.
                TokenAuthenticationSupporter.onActionAuthentication(refActivity.get(), result);
            }
        }
    }
}
