/*
 * Runs the getList().bank().country().user request with a StringDTO on a background thread and
 * delivers the response to the calling Activity. onGetListBankName logs the parameter and starts a
 * GetListBankName task. The task calls the loading-dialog helper, builds the client and executes
 * the request. onPostExecute routes the result to GetListBankNameInterface on a passed
 * authentication check, to TokenAuthenticationSupporter on a failed one, or to a retry toast when
 * it is null.
 */
package garlavia.com.branoto.network;

import android.app.Activity;
import android.content.Context;
import android.os.AsyncTask;
import android.os.Build;
import android.util.Log;

import com.garlavia.dataCollectorApi.DataCollectorApi;
import com.garlavia.dataCollectorApi.model.APIResponse;
import com.garlavia.dataCollectorApi.model.StringDTO;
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

/**
 * <h1><font color="red"> GetListBankNameListener.java </font></h1>
 */
public class GetListBankNameListener {
    private static final String TAG = "ListBankName";

    /**
     * The parameter is logged through its toString before the task starts. On HONEYCOMB and later
     * the shared thread pool runs this task in parallel with other AsyncTasks, and any start-up
     * exception is swallowed.
     */
    public static void onGetListBankName(Activity mActivity, Context mContext, StringDTO param) {
        Log.v("TEST", "onGetListBankName: "+param);
        try {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
                new GetListBankName(mActivity, mContext, param)
                        .executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, (Void[]) null);
            } else {
                new GetListBankName(mActivity, mContext, param)
                        .execute((Void) null);
            }
        } catch (Exception ignored) {
        }
    }

    public interface GetListBankNameInterface {
        void onGetListBankNameSuccess(APIResponse result);
    }

    static class GetListBankName extends AsyncTask<Void, Void, APIResponse> {
        /**
         * These are strong references, so the Activity and Context stay reachable until
         * onPostExecute returns. The Activity must also implement GetListBankNameInterface.
         */
        private final Context mContext;
        private final Activity mActivity;
        private DataCollectorApi myApiService = null;
        private final StringDTO param;

        public GetListBankName(Activity mActivity, Context mContext, StringDTO param) {
            this.mContext = mContext;
            this.mActivity = mActivity;
            this.param = param;
        }

        @Override
        protected void onPreExecute() {
            YBProcessData.ManageDialogLoading.showDialog(mActivity);
            Log.v(TAG, "GetListBankName: onPreExecute");
            super.onPreExecute();
        }

        @Override
        protected APIResponse doInBackground(Void... params) {
            Log.v(TAG, "GetListBankName: doInBackground");
            // Always null for a newly created task, so the client is rebuilt for each request.
            if (myApiService == null) {
                Log.v(TAG, "GetListBankName: doInBackground myApiService!=null");
                // The token header is added by the request initializer, which the client library
                // runs for each request before it is sent.
                DataCollectorApi.Builder builder = new DataCollectorApi.Builder(AndroidHttp.newCompatibleTransport(),
                        new AndroidJsonFactory(), null).setRootUrl(YBGlobalVariables.getApiCollector(mActivity))
                        .setGoogleClientRequestInitializer(new GoogleClientRequestInitializer() {
                            @Override
                            public void initialize(AbstractGoogleClientRequest<?> abstractGoogleClientRequest) throws IOException {
                                YBDataNetworkListener.setTokenHeaderInRequest(abstractGoogleClientRequest, mContext);
                            }
                        });
                myApiService = builder.build();
            }
            try {
                // Exceptions are swallowed here. A null return is the only failure signal and
                // leads to the txt_title_retry toast.
                return myApiService.getList().bank().country().user(param).execute();
            } catch (Exception ignored) {
            }
            return null;
        }

        @Override
        protected void onPostExecute(final APIResponse result) {
            // closeDialog runs in finally, so it balances the showDialog call whether parseData
            // succeeds, throws, or the result is null.
            try {
                if (result != null) {
                    parseData(result);
                } else {
                    YBProcessData.MessageUtils.displayToast(mActivity, mActivity.getResources().getString(R.string.txt_title_retry));
                }
            } catch (Exception e) {
                e.printStackTrace();
            } finally {
                YBProcessData.ManageDialogLoading.closeDialog();
            }
        }

        private void parseData(APIResponse result) throws Exception {
            Log.v("TEST", "GetListBankName: " + result.toString());
            // A response that fails the authentication status check never reaches the Activity
            // callback.
            if (TokenAuthenticationSupporter.checkStatusAuthenticationResponse(result)) {
                GetListBankNameInterface listener = (GetListBankNameInterface) mActivity;
                listener.onGetListBankNameSuccess(result);
            } else {
                TokenAuthenticationSupporter.onActionAuthentication(mActivity, result);
            }
        }
    }
}
