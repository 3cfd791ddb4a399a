/*
 * Sends an unshare-store request for a user to the data collector API off the UI thread and
 * reports the outcome to the calling Activity. The static entry point starts an UnShareStoreUser
 * task. Its onPreExecute shows a loading dialog, and doInBackground builds a client that adds a
 * token header to each request, then runs the call. onPostExecute closes the dialog and either
 * shows a retry toast for a null result or checks authentication and calls back with the response
 * and the request's nick.
 */
package garlavia.com.branoto.network;

import android.app.Activity;
import android.content.Context;
import android.os.AsyncTask;
import android.os.Build;
import android.util.Log;

import com.garlavia.dataCollectorApi.DataCollectorApi;
import com.garlavia.dataCollectorApi.model.APIResponse;
import com.garlavia.dataCollectorApi.model.UnShareStoreDTO;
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

public class UnShareStoreUserListener {
    private static final String TAG = "UnshareStoreR";


    /**
     * Exceptions from creating or starting the task are swallowed, so the caller gets no signal
     * that nothing was sent.
     */
    public static void onUnShareStoreUserListener(Activity mActivity, Context mContext, UnShareStoreDTO param) {
        try {
            // From API 11 the task goes to the shared thread pool, so it runs beside other
            // AsyncTasks instead of queueing on the default serial executor; older versions lack
            // executeOnExecutor.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB)
                new UnShareStoreUser(mActivity, mContext, param).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
            else
                new UnShareStoreUser(mActivity, mContext, param).execute();
        } catch (Exception e) {
        }
    }

    static class UnShareStoreUser extends AsyncTask<Void, Void, APIResponse> {

        private DataCollectorApi myApiService = null;
        /**
         * Weak references let a destroyed Activity be collected while the request is in flight, so
         * each use re-reads get(), which may return null.
         */
        private WeakReference<Activity> refActivity = null;
        private WeakReference<Context> refContext = null;
        private final UnShareStoreDTO param;

        public UnShareStoreUser(Activity mActivity, Context mContext, UnShareStoreDTO param) {

            this.refActivity = new WeakReference<Activity>(mActivity);
            this.refContext = new WeakReference<Context>(mContext);
            this.param = param;

        }

        @Override
        protected void onPreExecute() {
            if (refActivity.get() != null)
                YBProcessData.ManageDialogLoading.showDialog(refActivity.get());

            Log.v(TAG, "UnShareStoreUser: onPreExecute");

            super.onPreExecute();
        }

        @Override
        protected APIResponse doInBackground(Void... params) {
            Log.v(TAG, "UnShareStoreUser: doInBackground");

            // The field starts null and an AsyncTask can run only once, so this branch is taken on
            // every run.
            if (myApiService == null) {
                Log.v(TAG, "UnShareStoreUser: doInBackground myApiService!=null");
                // With either reference cleared, no client is built; the call below then throws
                // inside the try and the task returns null.
                if (refActivity.get() != null && refContext.get() != null) {
                    DataCollectorApi.Builder builder = new DataCollectorApi.Builder(AndroidHttp.newCompatibleTransport(), new AndroidJsonFactory(), null)
                            .setRootUrl(YBGlobalVariables.getApiCollector(refActivity.get())).setGoogleClientRequestInitializer(new GoogleClientRequestInitializer() {
                                @Override
                                public void initialize(AbstractGoogleClientRequest<?> abstractGoogleClientRequest) throws IOException {
                                    // Runs just before each request is sent, so the token is added
                                    // with whatever Context is still referenced at that moment.
                                    YBDataNetworkListener.setTokenHeaderInRequest(abstractGoogleClientRequest, refContext.get());

                                }
                            });
                    myApiService = builder.build();
                }
            }
            APIResponse data = null;
            try {
                // Any failure is caught without logging and leaves data null, which onPostExecute
                // reads as a failed request.
                data = myApiService.unshare().store().user(param).execute();
            } catch (Exception e) {
            }
            return data;
        }


        @Override
        protected void onPostExecute(APIResponse result) {
            // management dialog loading

            try {

                if (result != null) {
                    parseData(result);
                } else {
                    if (refActivity.get() != null)
                        YBProcessData.MessageUtils.displayToast(refActivity.get(), refActivity.get().getResources().getString(R.string.txt_title_retry));

                }

            } catch (Exception e) {
                e.printStackTrace();
            } finally {
                // Runs even when parseData throws, for instance a ClassCastException if the
                // Activity does not implement the callback interface.
                YBProcessData.ManageDialogLoading.closeDialog();
            }

        }

        private void parseData(APIResponse result) throws Exception {
            Log.v("TEST", "UnShareStoreUser: " + result.toString());
            // Responses failing the authentication check go to onActionAuthentication, even when
            // the Activity reference is null.
            if (TokenAuthenticationSupporter.checkStatusAuthenticationResponse(result)) {
                if (refActivity.get() != null) {
                    UnShareStoreUserListenerInterface listener = (UnShareStoreUserListenerInterface) refActivity.get();
                    listener.onUnShareStoreUserListenerSuccess(result, param.getNick());
                }
            } else {
                TokenAuthenticationSupporter.onActionAuthentication(refActivity.get(), result);
            }
        }

    }


    /**
     * Implemented by the Activity passed in; nick comes from the UnShareStoreDTO sent with the
     * request.
     */
    public interface UnShareStoreUserListenerInterface {
        public void onUnShareStoreUserListenerSuccess(APIResponse result, String nick);
    }
}
