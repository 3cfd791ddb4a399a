/*
 * Asks the data collector API in the background whether a carrier username is acceptable and gives
 * the response to the calling Activity. onCheckUsernameListener starts a CheckUsername task. The
 * task builds a client that adds a token header to each request and posts the AccountNameDTO from
 * a worker thread. On the UI thread, a null result becomes a retry toast. Any other result goes to
 * parseData, which sends accepted responses to CheckUsernameListenerInterface and other responses
 * to TokenAuthenticationSupporter. No loading dialog is shown or closed at any point.
 */
package garlavia.com.branoto.network;

import android.app.Activity;
import android.content.Context;
import android.os.AsyncTask;
import android.os.Build;
import android.util.Log;

import com.garlavia.dataCollectorApi.DataCollectorApi;
import com.garlavia.dataCollectorApi.model.APIResponse;
import com.garlavia.dataCollectorApi.model.AccountNameDTO;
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

public class CheckUsernameListener {

    /**
     * The Activity passed to the launcher must implement this, because parseData casts it to this
     * interface without checking first.
     */
    public interface CheckUsernameListenerInterface {

        void onCheckUsernameListenerSuccess(final APIResponse data);
    }

    private static final String TAG = "CheckUsernameListener";

    /**
     * The result arrives only through the Activity callback or a toast. An exception while
     * starting the task is silently dropped.
     */
    public static void onCheckUsernameListener(Activity mActivity, Context mContext, final AccountNameDTO param) {
        try {
            // The pool executor is chosen on API 11 and above, where execute would queue tasks one
            // at a time.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) { // API 11
                new CheckUsername(mActivity, mContext, param).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, new Void[0]);
            } else {
                new CheckUsername(mActivity, mContext, param).execute(new Void[0]);
            }
        } catch (Exception e) {
        }
    }


    static class CheckUsername extends AsyncTask<Void, Void, APIResponse> {

        private DataCollectorApi myApiService = null;

        /**
         * Weak references keep the pending request from holding on to a destroyed Activity or
         * Context, which is why each use checks get().
         */
        private WeakReference<Activity> refActivity = null;

        private WeakReference<Context> refContext = null;

        private final AccountNameDTO param;

        public CheckUsername(Activity mActivity, Context mContext, final AccountNameDTO param) {
            refActivity = new WeakReference<Activity>(mActivity);
            refContext = new WeakReference<Context>(mContext);
            this.param = param;
        }

        /**
         * Only logs, because this check shows no loading dialog.
         */
        @Override
        protected void onPreExecute() {
            Log.v(TAG, "CheckUsername: onPreExecute");
            super.onPreExecute();
        }


        @Override
        protected APIResponse doInBackground(final Void... params) {
            Log.v(TAG, "CheckUsername: doInBackground");
            // Because each launch creates a new task with a null field, a client is built for
            // every check. If the Activity or Context is already gone, the client stays null and
            // the request below throws into the catch.
            if (myApiService == null) {
                Log.v(TAG, "CheckUsername: doInBackground myApiService!=null");
                if (refActivity.get() != null && refContext.get() != null) {
                    final DataCollectorApi.Builder builder = new DataCollectorApi.Builder(AndroidHttp
                            .newCompatibleTransport(), new AndroidJsonFactory(), null)
                            .setRootUrl(YBGlobalVariables.getApiCollector(refActivity.get()))
                            .setGoogleClientRequestInitializer(new GoogleClientRequestInitializer() {
                                // Runs for each outgoing request and attaches the token header
                                // using the Context as it is at send time.
                                @Override
                                public void initialize(
                                        AbstractGoogleClientRequest<?> abstractGoogleClientRequest)
                                        throws IOException {
                                    YBDataNetworkListener.setTokenHeaderInRequest(abstractGoogleClientRequest, refContext.get());
                                }
                            });
                    myApiService = builder.build();
                }
            }

            APIResponse data = null;
            // Failures of every kind become null, which onPostExecute shows as the retry toast.
            try {
                data = myApiService.check().carrier().username().user(param)
                        .execute();
            } catch (Exception e) {
                data = null;
            }

            return data;
        }

        @Override
        protected void onPostExecute(final APIResponse data) {
            try {
                // There is no finally here because no dialog was opened. Exceptions from
                // parseData, including a failed cast of the Activity, are printed and dropped.
                if (data != null) {
                    parseData(data);
                } else {
                    if (refActivity.get() != null)
                        YBProcessData.MessageUtils.displayToast(refActivity.get(), refActivity.get().getResources().getString(R.string.txt_title_retry));
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        private void parseData(final APIResponse data) throws Exception {

            Log.v("TEST", "CheckUsername: " + data.toString());

            // The Activity is called only for a response this check accepts. Any other response,
            // and the Activity (which may be null), go to onActionAuthentication.
            if (TokenAuthenticationSupporter.checkStatusAuthenticationResponse(data)) {

                if (refActivity.get() != null) {
                    CheckUsernameListenerInterface mInterface = (CheckUsernameListenerInterface) refActivity.get();
                    mInterface.onCheckUsernameListenerSuccess(data);
                }
            } else {
                TokenAuthenticationSupporter.onActionAuthentication(refActivity.get(), data);
            }

        }

    }
}
