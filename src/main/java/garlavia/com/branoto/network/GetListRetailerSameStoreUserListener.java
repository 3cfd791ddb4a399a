/*
 * Fetches the list from the data collector's getList().retailer().store().user() call in the
 * background and hands it to the calling activity. Each launcher call creates one task. The task
 * shows a loading dialog and builds an API client that adds a token header to every request. It
 * runs the call off the main thread, then back on the main thread passes an accepted response to
 * the activity through the nested callback interface, hands a rejected one to
 * TokenAuthenticationSupporter, or shows a retry toast when no response came back.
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

public class GetListRetailerSameStoreUserListener {

    private static final String TAG = "LstRterSameStore";

    /**
     * Creates a new task on every call. From API level 11 the task runs on
     * AsyncTask.THREAD_POOL_EXECUTOR, so it can run in parallel with other tasks; older levels use
     * plain execute(). Any exception while starting is swallowed, so the caller gets no sign that
     * nothing was launched.
     */
    public static void onGetListRetailerSameStoreUserListener(Activity mActivity, Context mContext) {
        try {
            if (Build.VERSION.SDK_INT >= 11) {
                new GetListRetailerSameStoreUser(mActivity, mContext).executeOnExecutor
                        (AsyncTask.THREAD_POOL_EXECUTOR);
            } else {
                new GetListRetailerSameStoreUser(mActivity, mContext).execute();
            }
        } catch (Exception e) {
        }
    }

    /**
     * A null APIResponse result covers every failure: cleared references, or any exception thrown
     * by the call.
     */
    static class GetListRetailerSameStoreUser extends AsyncTask<Void, Void, APIResponse> {

        /**
         * An AsyncTask executes only once and the launcher makes a new task each time, so this is
         * always null on entry to doInBackground and the client is built for every request.
         */
        private DataCollectorApi myApiService = null;
        /**
         * Weak references let the activity and context be collected while the request is in
         * flight. Each later step reads them again and skips its work once they are gone.
         */
        private WeakReference<Activity> refActivity = null;
        private WeakReference<Context> refContext = null;

        public GetListRetailerSameStoreUser(Activity mActivity, Context mContext) {
            this.refActivity = new WeakReference<>(mActivity);
            this.refContext = new WeakReference<>(mContext);
        }

        @Override
        protected void onPreExecute() {
            if (refActivity.get() != null) {
                YBProcessData.ManageDialogLoading.showDialog(refActivity.get());
            }
            Log.v(TAG, "GetListRetailerSameStoreUser: onPreExecute");
            super.onPreExecute();
        }

        @Override
        protected APIResponse doInBackground(Void... params) {
            Log.v(TAG, "GetListRetailerSameStoreUser: doInBackground");
            if (myApiService == null) {
                Log.v(TAG, "GetListRetailerSameStoreUser: doInBackground myApiService!=null");
                // When either reference is already cleared, no request is sent. onPostExecute
                // still closes the dialog, and shows the toast only if the activity is alive.
                if (refActivity.get() == null || refContext.get() == null) {
                    return null;
                }

                // Retrieve service handle.
                DataCollectorApi.Builder builder = new DataCollectorApi.Builder(AndroidHttp
                        .newCompatibleTransport(), new AndroidJsonFactory(), null)
                        .setRootUrl(YBGlobalVariables.getApiCollector(refActivity.get()))
                        .setGoogleClientRequestInitializer(new GoogleClientRequestInitializer() {
                            // Called for each request the client sends, so the token header is set
                            // from the context as it is at send time.
                            @Override
                            public void initialize(AbstractGoogleClientRequest<?>
                                                           abstractGoogleClientRequest)
                                    throws IOException {
                                YBDataNetworkListener.setTokenHeaderInRequest(
                                        abstractGoogleClientRequest, refContext.get());
                            }
                        });
                myApiService = builder.build();
            }

            try {
                // Network errors, HTTP error statuses and parsing failures all become null, the
                // same as the early return above.
                return myApiService.getList().retailer().store().user().execute();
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
                    if (refActivity.get() != null) {
                        YBProcessData.MessageUtils.displayToast(refActivity.get(),
                                refActivity.get().getResources().getString(R.string.txt_title_retry));
                    }
                }

            } catch (Exception e) {
                e.printStackTrace();
            } finally {
                // The dialog is closed on every path, including when parseData throws.
                YBProcessData.ManageDialogLoading.closeDialog();
            }
        }

        private void parseData(APIResponse result) throws Exception {
            Log.v("TEST", "GetListRetailerSameStoreUser: " + result.toString());
            // Only a response that passes the authentication status check reaches the activity.
            // Any other goes to onActionAuthentication together with whatever the weak reference
            // holds, which may be null.
            if (TokenAuthenticationSupporter.checkStatusAuthenticationResponse(result)) {
                /* Xu ly du lieu */
                if (refActivity.get() != null) {
                    // If the activity does not implement the interface, this cast throws
                    // ClassCastException, and onPostExecute catches and prints it.
                    GetListRetailerSameStoreUserListenerInterface fragment =
                            (GetListRetailerSameStoreUserListenerInterface) refActivity.get();
                    fragment.onGetListRetailerSameStoreUserListenerSuccess(result);
                }
            } else {
                TokenAuthenticationSupporter.onActionAuthentication(refActivity.get(), result);
            }
        }
    }

    /**
     * Implemented by the activity given to the launcher. It is called on the main thread.
     */
    public interface GetListRetailerSameStoreUserListenerInterface {
        void onGetListRetailerSameStoreUserListenerSuccess(APIResponse result);
    }

}
