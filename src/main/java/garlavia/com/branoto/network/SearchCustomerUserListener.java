/*
 * Runs a simple retailer search against the data-collector API in the background and gives the
 * answer to the calling activity. The static entry point starts a SearchCustomerUser task. The
 * task builds a client that adds a token header to each request and sends the
 * RetailerSimpleSearchDTO. On the UI thread an accepted response goes to the activity through
 * SearchCustomerUserListenerInterface, a refused one goes to TokenAuthenticationSupporter, and a
 * null one shows a retry toast. No loading dialog is shown for this search.
 */
package garlavia.com.branoto.network;

import android.app.Activity;
import android.content.Context;
import android.os.AsyncTask;
import android.os.Build;
import android.util.Log;

import com.garlavia.dataCollectorApi.DataCollectorApi;
import com.garlavia.dataCollectorApi.model.APIResponse;
import com.garlavia.dataCollectorApi.model.RetailerSimpleSearchDTO;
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

public class SearchCustomerUserListener {
    private static final String TAG = "SearchCustomerR";

    /**
     * From API 11 the task goes to the shared thread pool, so it doesn't queue behind other tasks;
     * older platforms use execute(). Any exception while starting the task is discarded.
     */
    public static void onSearchCustomerUserListener(Activity mActivity, Context mContext, RetailerSimpleSearchDTO param) {
        try {
            if (Build.VERSION.SDK_INT >= 11) {
                new SearchCustomerUser(mActivity, mContext, param).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
            } else {
                new SearchCustomerUser(mActivity, mContext, param).execute();
            }
        } catch (Exception ignored) {
        }
    }

    /**
     * The activity given to the task must implement this, because parseData casts the activity to
     * it. A failed cast is caught and printed in onPostExecute.
     */
    public interface SearchCustomerUserListenerInterface {
        public void onSearchCustomerUserListenerSuccess(APIResponse result);
    }


    static class SearchCustomerUser extends AsyncTask<Void, Void, APIResponse> {

        private DataCollectorApi myApiService = null;
        /**
         * Weak references avoid keeping the activity alive during the search, so each use checks
         * for null.
         */
        private WeakReference<Activity> refActivity = null;
        private WeakReference<Context> refContext = null;
        final private RetailerSimpleSearchDTO param;

        public SearchCustomerUser(Activity mActivity, Context mContext, RetailerSimpleSearchDTO param) {
            this.refActivity = new WeakReference<>(mActivity);
            this.refContext = new WeakReference<>(mContext);
            this.param = param;
        }

        @Override
        protected void onPreExecute() {
            // Unlike the other request tasks, this one opens no loading dialog, so onPostExecute
            // has none to close.
            Log.v(TAG, "SearchCustomerUser: onPreExecute");
            super.onPreExecute();
        }

        @Override
        protected APIResponse doInBackground(Void... params) {
            Log.v(TAG, "SearchCustomerUser: doInBackground");
            // The field starts null and a task runs only once, so every search builds a new
            // client.
            if (myApiService == null) {
                Log.v(TAG, "SearchCustomerUser: doInBackground myApiService!=null");
                // If the activity or context has been collected, no client is built. The search
                // call then throws inside its try and returns null.
                if ((refActivity.get() != null) && (refContext.get() != null)) {
                    DataCollectorApi.Builder builder = new DataCollectorApi.Builder(AndroidHttp.newCompatibleTransport(), new AndroidJsonFactory(), null)
                            .setRootUrl(YBGlobalVariables.getApiCollector(refActivity.get()))
                            .setGoogleClientRequestInitializer(new GoogleClientRequestInitializer() {
                                // This runs before each request is sent and passes the request and
                                // context to setTokenHeaderInRequest.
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
                // All exceptions are swallowed here, so callers see any failure only as a null
                // result.
                result = myApiService.search().customer().user(param).execute();
            } catch (Exception ignored) {
            }
            return result;
        }

        @Override
        protected void onPostExecute(APIResponse result) {
            try {
                // A null result leads to a retry toast, but only while the activity still exists.
                if (result != null) {
                    parseData(result);
                } else {
                    if (refActivity.get() != null) {
                        YBProcessData.MessageUtils.displayToast(refActivity.get(), refActivity.get().getResources().getString(R.string.txt_title_retry));
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        private void parseData(APIResponse result) throws Exception {
            Log.v("TEST", "SearchCustomerUser: " + result.toString());
            // Responses that fail the authentication check never reach the activity. They go to
            // onActionAuthentication, which gets null if the activity is gone.
            if (TokenAuthenticationSupporter.checkStatusAuthenticationResponse(result)) {
                if (refActivity.get() != null) {
                    SearchCustomerUserListenerInterface listenerInterface = (SearchCustomerUserListenerInterface) refActivity.get();
                    listenerInterface.onSearchCustomerUserListenerSuccess(result);
                }
            } else {
                TokenAuthenticationSupporter.onActionAuthentication(refActivity.get(), result);
            }
        }
    }
}
