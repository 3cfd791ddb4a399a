/*
 * Calls the activation code endpoint of the data collector service in the background and delivers
 * an authenticated reply to the calling activity. onGetRefreshActivateCode starts a
 * GetRefreshActivateCode task. The task shows the shared loading dialog, runs the request with a
 * client that adds the token header, and then closes the dialog on the main thread and routes the
 * result. This task keeps strong references to the activity and context, and the activity must
 * implement GetRefreshActivateCodeInterface.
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

public class GetRefreshActivateCodeListener {

    private static final String TAG = "RefreshActivation";

    public interface GetRefreshActivateCodeInterface {
        void onGetRefreshActivateCodeSuccess(APIResponse apiResponse);
    }

    /**
     * Returns immediately; an exception while starting the task is swallowed, so the caller is not
     * told.
     */
    public static void onGetRefreshActivateCode(Activity mActivity, Context mContext) {
        try {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
                new GetRefreshActivateCode(mActivity, mContext).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
            } else {
                new GetRefreshActivateCode(mActivity, mContext).execute();
            }
        } catch (Exception ex) {
        }
    }

    static class GetRefreshActivateCode extends AsyncTask<Void, Void, APIResponse> {
        private DataCollectorApi myApiService = null;
        /**
         * Strong references keep the activity and context reachable until onPostExecute finishes,
         * and every step uses them without a null check.
         */
        private final Context mContext;
        private final Activity mActivity;

        public GetRefreshActivateCode(Activity mActivity, Context mContext) {
            this.mContext = mContext;
            this.mActivity = mActivity;
        }

        @Override
        protected void onPreExecute() {
            // Shown here and closed in the finally block of onPostExecute, which runs whether the
            // result is parsed, missing or throws.
            YBProcessData.ManageDialogLoading.showDialog(mActivity);
            Log.v(TAG, "GetRefreshActivateCode: onPreExecute");
            super.onPreExecute();
        }

        @Override
        protected APIResponse doInBackground(Void... params) {
            Log.v(TAG, "GetRefreshActivateCode: doInBackground");
            // Each launch creates a new task, so this check always finds null and builds a client
            // for every request.
            if (myApiService == null) { // Only do this once
                Log.v(TAG, "GetRefreshActivateCode: doInBackground myApiService!=null");
                DataCollectorApi.Builder builder = new DataCollectorApi.Builder(AndroidHttp.newCompatibleTransport(), new AndroidJsonFactory(), null)
                        .setRootUrl(YBGlobalVariables.getApiCollector(mActivity)).setGoogleClientRequestInitializer(new GoogleClientRequestInitializer() {
                            @Override
                            public void initialize(AbstractGoogleClientRequest<?> abstractGoogleClientRequest)
                                    throws IOException {
                                // Adds the token header from the stored context to each request
                                // the client sends.
                                YBDataNetworkListener.setTokenHeaderInRequest(abstractGoogleClientRequest, mContext);
                            }
                        });
                myApiService = builder.build();
            }

            try {
                // The request takes no arguments; any exception becomes a null result, which shows
                // the retry toast.
                return myApiService.get().activate().code().user().execute();
            } catch (Exception ex) {
                return null;
            }
        }

        @Override
        protected void onPostExecute(APIResponse result) {
            // Exceptions from parsing or from the listener are printed, not rethrown, and the
            // finally block still closes the dialog.
            try {
                if (result != null) {
                    this.parseData(result);
                } else {
                    YBProcessData.MessageUtils.displayToast(mActivity, mActivity.getResources().getString(R.string.txt_title_retry));
                }
            } catch (Exception e) {
                e.printStackTrace();
            } finally { // ALWAYS HAPPEN.
                YBProcessData.ManageDialogLoading.closeDialog();
            }
        }

        private void parseData(APIResponse result) throws Exception {
            YBProcessData.MessageUtils.largeLog(TAG, "GetRefreshActivateCode: " + result.toString());
            // Responses that pass the authentication status check go to the activity through the
            // interface cast; all others go to the shared authentication handler.
            if (TokenAuthenticationSupporter.checkStatusAuthenticationResponse(result)) {
                // If the activity does not implement the interface, this cast throws and
                // onPostExecute prints the exception.
                GetRefreshActivateCodeInterface mainListener = (GetRefreshActivateCodeInterface) mActivity;
                mainListener.onGetRefreshActivateCodeSuccess(result);
            } else {
                TokenAuthenticationSupporter.onActionAuthentication(mActivity, result);
            }
        }
    }
}
