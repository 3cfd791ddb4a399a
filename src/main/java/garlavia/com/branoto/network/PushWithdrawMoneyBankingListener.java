/*
 * Sends one carrier withdrawal request to the data collector API on a worker thread and reports
 * the result to the calling activity. The static launcher creates a new task for each call. The
 * task shows a loading dialog, builds an API client that adds a token header to its requests, and
 * runs the call. Back on the UI thread it does one of three things: passes an authenticated
 * response to the activity through the nested interface, hands a rejected response to the token
 * helper, or shows a retry toast when nothing came back.
 */
package garlavia.com.branoto.network;

import android.app.Activity;
import android.content.Context;
import android.os.AsyncTask;
import android.os.Build;
import android.util.Log;

import com.garlavia.dataCollectorApi.DataCollectorApi;
import com.garlavia.dataCollectorApi.model.APIResponse;
import com.garlavia.dataCollectorApi.model.CarrierWithDrawRequestDTO;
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

public class PushWithdrawMoneyBankingListener {

    private static final String TAG = "WithdrawBank";
    public static void onPushWithdrawMoneyBanking(final Activity mActivity, final Context mContext,
                                           final CarrierWithDrawRequestDTO param) {

        try {

            // From API level 11, executeOnExecutor with the shared thread pool runs this task
            // alongside other tasks instead of queuing it behind them on the serial default
            // executor. Older versions only offer execute().
            if (Build.VERSION.SDK_INT >= 11) {
                new PushWithdrawMoneyBanking(mActivity,mContext,param).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
            } else {
                new PushWithdrawMoneyBanking(mActivity,mContext,param).execute();
            }
        } catch (Exception e) {
        }

    }

    /**
     * Sends the request in the background and hands the response to the activity
     */

    static class PushWithdrawMoneyBanking extends AsyncTask<Void, Void, APIResponse> {
        private DataCollectorApi myApiService = null;
        private final CarrierWithDrawRequestDTO param;
        /**
         * Weak references let the activity and context be collected if the screen is destroyed
         * mid-request. Because of this, each later use re-reads them and checks for null first.
         */
        private WeakReference<Activity> refActivity = null;
        private WeakReference<Context> refContext = null;

        public PushWithdrawMoneyBanking(Activity mActivity, Context mContext, CarrierWithDrawRequestDTO param) {
            this.refActivity = new WeakReference<Activity>(mActivity);
            this.refContext = new WeakReference<Context>(mContext);
            this.param = param;
        }

        @Override
        protected void onPreExecute() {
            if (this.refActivity.get() != null) {
                YBProcessData.ManageDialogLoading.showDialog(this.refActivity.get());
            }
            Log.v(TAG, "PushWithdrawMoneyBanking: onPreExecute");
            super.onPreExecute();
        }

        @Override
        protected APIResponse doInBackground(Void... params) {
            Log.v(TAG, "PushWithdrawMoneyBanking: doInBackground");
            // The client is built only while both the context and the activity are still alive. If
            // either has been collected, myApiService stays null, the call below throws, and the
            // catch returns null. That null then becomes the retry toast.
            if (myApiService == null) { // Only do this once
                Log.v(TAG, "PushWithdrawMoneyBanking: doInBackground myApiService!=null");
                if (this.refContext.get() != null && this.refActivity.get() != null) {
                    DataCollectorApi.Builder builder = new DataCollectorApi.Builder(AndroidHttp.newCompatibleTransport(),
                            new AndroidJsonFactory(), null)
                            .setRootUrl(YBGlobalVariables.getApiCollector(this.refActivity.get()))
                            .setGoogleClientRequestInitializer(new GoogleClientRequestInitializer() {
                                @Override
                                public void initialize(AbstractGoogleClientRequest<?> abstractGoogleClientRequest)
                                        throws IOException {
                                    YBDataNetworkListener.setTokenHeaderInRequest(
                                            abstractGoogleClientRequest,
                                            refContext.get());
                                }
                            });
                    myApiService = builder.build();
                }
            }

            try {
                APIResponse response = myApiService.withdraw().carrier().payment().user(param).execute();
                return response;

            } catch (Exception e) {
                return null;
            }
        }

        /**
         * Runs on the UI thread. The finally block closes the loading dialog on every path,
         * including when parseData or the activity's callback throws.
         */
        @Override
        protected void onPostExecute(APIResponse result) {
            try {
                if (result != null) {
                    parseData(result);
                } else {
                    if (this.refActivity.get() != null) {
                        YBProcessData.MessageUtils.displayToast(this.refActivity.get(),
                                this.refActivity.get().getResources().getString(R.string.txt_title_retry));
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            } finally {
                YBProcessData.ManageDialogLoading.closeDialog();
            }
        }


        private void parseData(APIResponse result) throws Exception {
            Log.v("TEST", "PushWithdrawMoneyBanking: " + result.toString());
            if (TokenAuthenticationSupporter.checkStatusAuthenticationResponse(result)) {
                if (this.refActivity.get() != null) {
                    // The activity must implement PushWithdrawMoneyBankingInterface. If it does
                    // not, the ClassCastException is caught and printed in onPostExecute, and no
                    // callback is made.
                    PushWithdrawMoneyBankingInterface listener = (PushWithdrawMoneyBankingInterface) this.refActivity.get();
                    listener.onPushWithdrawMoneyBankingSuccess(result);
                }
            } else {
                TokenAuthenticationSupporter.onActionAuthentication(this.refActivity.get(), result);
            }
        }

    }


    /**
     * Called on the UI thread, and only for responses that pass the token status check.
     */
    public interface PushWithdrawMoneyBankingInterface {
        void onPushWithdrawMoneyBankingSuccess(APIResponse result);
    }
}
