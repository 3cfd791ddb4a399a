/*
 * Runs a retailer product search against the data collector API without blocking the UI thread.
 * The static launcher creates a new SearchProductUser task. The task shows a loading dialog,
 * builds a token-authenticated client and runs the search on a worker thread. Back on the UI
 * thread it closes the dialog and either passes a non-null response to the authentication check or
 * shows a retry toast. The activity and context are held weakly and checked before each use.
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

public class SearchProductUserListener {
    private final static String TAG = "SearchProductR";

    public interface SearchProductUserListenerInterface {
        public void onSearchProductUserListenerSuccess(APIResponse result);
    }

    /**
     * From API 11 the task runs on the shared thread pool, so it does not queue behind other tasks
     * on the default serial executor. Exceptions thrown while creating or starting the task are
     * caught and dropped, so the caller gets no signal in that case.
     */
    public static void onSearchProductUserListener(Activity mActivity, Context mContext, RetailerSimpleSearchDTO param) {
        try {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
                new SearchProductUserListener.SearchProductUser(mActivity, mContext, param)
                        .executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
            } else
                new SearchProductUserListener.SearchProductUser(mActivity, mContext, param).execute();
        } catch (Exception ex) {
        }
    }

    static class SearchProductUser extends AsyncTask<Void, Void, APIResponse> {
        private DataCollectorApi myApiService = null;

        /**
         * Weak references keep a pending request from holding a destroyed activity in memory; each
         * use calls get() and skips the work when it returns null.
         */
        private WeakReference<Activity> refActivity = null;
        private WeakReference<Context> refContext = null;
        private final RetailerSimpleSearchDTO param;

        public SearchProductUser(Activity mActivity, Context mContext, RetailerSimpleSearchDTO param) {
            this.refActivity = new WeakReference<>(mActivity);
            this.refContext = new WeakReference<>(mContext);
            this.param = param;
        }

        @Override
        protected void onPreExecute() {
            if (refActivity.get() != null) {
                YBProcessData.ManageDialogLoading.showDialog(refActivity.get());
            }
            Log.v(TAG, "SearchProductUser: onPreExecute");
            super.onPreExecute();
        }

        @Override
        protected APIResponse doInBackground(Void... params) {
            Log.v(TAG, "SearchProductUser: doInBackground");
            if (myApiService == null) {  // Only do this once
                Log.v(TAG, "SearchProductUser: doInBackground myApiService!=null");
                // The activity supplies the root URL and the context supplies the token header, so
                // both must still exist. If either is gone the client stays null, the call below
                // throws, and the catch returns null, which onPostExecute handles as a retry.
                if ((refActivity.get() != null) && (refContext.get() != null)) {
                    DataCollectorApi.Builder builder = new DataCollectorApi.Builder(AndroidHttp.newCompatibleTransport(),
                            new AndroidJsonFactory(), null)
                            .setRootUrl(YBGlobalVariables.getApiCollector(refActivity.get()))
                            .setGoogleClientRequestInitializer(new GoogleClientRequestInitializer() {
                                @Override
                                public void initialize(AbstractGoogleClientRequest<?> abstractGoogleClientRequest) throws IOException {
                                    // The client library calls this for every request it creates,
                                    // before sending it, so each call gets its token header from
                                    // the context as it is at that moment.
                                    YBDataNetworkListener.setTokenHeaderInRequest(abstractGoogleClientRequest, refContext.get());
                                }

                            });
                    myApiService = builder.build();
                }
            }

            APIResponse response = null;
            // Every exception, from the network or the server alike, collapses into a null result.
            try {
                response = myApiService.search().product().user(param).execute();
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
                    // A null result shows the retry message from resources, but only while the
                    // activity is still alive.
                    if (refActivity.get() != null) {
                        YBProcessData.MessageUtils.displayToast(refActivity.get(), refActivity.get().getResources().getString(R.string.txt_title_retry));
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            } finally {
                // This sits in finally so the loading dialog closes on every path, including when
                // parseData throws.
                YBProcessData.ManageDialogLoading.closeDialog();
            }
        }

        private void parseData(APIResponse result) throws Exception {
            Log.v("TEST", "SearchProductUser: " + result.toString());
            // Only a response that fails the authentication status check is handed, with the
            // activity, to onActionAuthentication.
            if (TokenAuthenticationSupporter.checkStatusAuthenticationResponse(result)) {
            } else {
                TokenAuthenticationSupporter.onActionAuthentication(refActivity.get(), result);
            }
        }
    }
}
