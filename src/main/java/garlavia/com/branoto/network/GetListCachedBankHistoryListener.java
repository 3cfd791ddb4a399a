/*
 * Runs the getListwCache().bank().history().user request with a PaymentHistoryRequestDTO on a
 * background thread and returns the response to the calling Activity. onGetListCachedBankHistory
 * starts a GetListCachedBankHistory task carrying that DTO and an isFirst flag. The task calls the
 * loading-dialog helper, builds the client and executes the request. onPostExecute hands an
 * authenticated response plus the unchanged flag to GetListCachedBankHistoryInterface. A failed
 * authentication check goes to TokenAuthenticationSupporter, and a null result produces a retry
 * toast.
 */
package garlavia.com.branoto.network;

import android.app.Activity;
import android.content.Context;
import android.os.AsyncTask;
import android.os.Build;
import android.util.Log;

import com.garlavia.dataCollectorApi.DataCollectorApi;
import com.garlavia.dataCollectorApi.model.APIResponse;
import com.garlavia.dataCollectorApi.model.PaymentHistoryRequestDTO;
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
 * <h1><font color="red"> GetListCachedBankHistoryListener.java </font></h1>
 */
public class GetListCachedBankHistoryListener {
    private static final String TAG = "HistoryBank";

    /**
     * isFirst is not read by the task itself; it is only carried through to the success callback.
     * On HONEYCOMB and later the request runs on the shared thread pool, and start-up exceptions
     * are swallowed.
     */
    public static void onGetListCachedBankHistory(Activity mActivity, Context mContext, PaymentHistoryRequestDTO param, boolean isFirst) {
        try {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
                new GetListCachedBankHistory(mActivity, mContext, param, isFirst).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, (Void[]) null);
            } else {
                new GetListCachedBankHistory(mActivity, mContext, param, isFirst).execute((Void) null);
            }
        } catch (Exception ignored) {
        }
    }

    static class GetListCachedBankHistory extends AsyncTask<Void, Void, APIResponse> {
        /**
         * The Activity is held strongly until the task finishes and is used for the root URL, the
         * dialog, the toast and the callback cast. mContext only feeds the token header.
         */
        private final Context mContext;
        private final Activity mActivity;
        private DataCollectorApi myApiService = null;
        private final PaymentHistoryRequestDTO param;
        private final boolean isFirst;

        public GetListCachedBankHistory(Activity mActivity, Context mContext, PaymentHistoryRequestDTO param, boolean isFirst) {
            this.mContext = mContext;
            this.mActivity = mActivity;
            this.param = param;
            this.isFirst = isFirst;
        }

        @Override
        protected void onPreExecute() {
            YBProcessData.ManageDialogLoading.showDialog(mActivity);
            Log.v(TAG, "GetListCachedBankHistory: onPreExecute");
            super.onPreExecute();
        }

        @Override
        protected APIResponse doInBackground(Void... params) {
            Log.v(TAG, "GetListCachedBankHistory: doInBackground");
            // A new task is made per launch, so this branch runs every time and each request gets
            // its own client.
            if (myApiService == null) {
                Log.v(TAG, "GetListCachedBankHistory: doInBackground myApiService!=null");
                // The request initializer adds the token header from mContext to each request the
                // client library sends.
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
                // Any thrown exception is dropped and replaced by null. A connection failure and
                // an HTTP error status, which the client library raises as an exception, therefore
                // both end in the retry toast.
                return myApiService.getListwCache().bank().history().user(param).execute();
            } catch (Exception ignored) {
            }
            return null;
        }

        @Override
        protected void onPostExecute(final APIResponse result) {
            // An Activity without the callback interface raises a ClassCastException in parseData.
            // It is printed, and finally still calls closeDialog.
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
            Log.v("TEST", "GetListCachedBankHistory: " + result.toString());
            // isFirst is forwarded with the response only on a passed authentication check.
            if (TokenAuthenticationSupporter.checkStatusAuthenticationResponse(result)) {
                GetListCachedBankHistoryInterface listener = (GetListCachedBankHistoryInterface) mActivity;
                listener.onGetListCachedBankHistorySuccess(result, isFirst);
            } else {
                TokenAuthenticationSupporter.onActionAuthentication(mActivity, result);
            }
        }
    }

    public interface GetListCachedBankHistoryInterface {
        void onGetListCachedBankHistorySuccess(APIResponse result, boolean isFirst);
    }
}
