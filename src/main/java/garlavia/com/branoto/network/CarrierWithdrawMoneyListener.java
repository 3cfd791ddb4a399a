/*
 * Submits a carrier withdrawal request to the data collector API in the background and reports the
 * outcome to the activity that started it. onCarrierWithdrawMoneyListener launches a new
 * CarrierWithdrawMoney task. The task's lifecycle methods show the loading dialog, run the
 * blocking withdraw().carrier().payment().user call, and then either parse the reply or show a
 * retry toast. A reply that passes the authentication check reaches the activity through
 * CarrierWithdrawMoneyListenerInterface; any other reply goes to TokenAuthenticationSupporter.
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

public class CarrierWithdrawMoneyListener {

    private final static String TAG = "CarrierWithdrawMoneyListener";

    /**
     * The request DTO is captured by the task and sent unchanged; launch errors are caught and
     * dropped here.
     */
    public static void onCarrierWithdrawMoneyListener(Activity mActivity, Context mContext, CarrierWithDrawRequestDTO param) {
        try {
            // API 11 and later run the task on the parallel thread pool; earlier versions fall
            // back to execute().
            if (Build.VERSION.SDK_INT >= 11) {
                new CarrierWithdrawMoney(mActivity, mContext, param).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
            } else {
                new CarrierWithdrawMoney(mActivity, mContext, param).execute();
            }
        } catch (Exception e) {

        }
    }

    /**********************************************************************
     * AsyncTask: CarrierWithdrawMoney
     **********************************************************************/
    static class CarrierWithdrawMoney extends AsyncTask<Void, Void, APIResponse> {
        /**
         * Per-task client: every call creates a new task, so one client is built per withdrawal
         * request.
         */
        private DataCollectorApi myApiService = null;
        private WeakReference<Activity> refActivity = null;
        private WeakReference<Context> refContext = null;
        private final CarrierWithDrawRequestDTO param;

        public CarrierWithdrawMoney(final Activity mActivity, final Context mContext, final CarrierWithDrawRequestDTO param) {
            refActivity = new WeakReference<Activity>(mActivity);
            refContext = new WeakReference<Context>(mContext);
            this.param = param;
        }

        @Override
        protected void onPreExecute() {
            if (refActivity.get() != null) {
                YBProcessData.ManageDialogLoading.showDialog(refActivity.get());
            }

            /** In PreExecute */
            Log.v("TEST", "CarrierWithdrawMoney: onPreExecute");
            super.onPreExecute();
        }

        @Override
        protected APIResponse doInBackground(Void... params) {
            /** In excuteAsync*/
            Log.v("TEST", "CarrierWithdrawMoney: doInBackground");
            if (myApiService == null) {  // Only do this once
                Log.v("TEST", "CarrierWithdrawMoney: doInBackground myApiService!=null");
                // Skipped when the activity or context has already been collected, in which case
                // myApiService stays null and the request below fails inside the try.
                if (refActivity.get() != null && refContext.get() != null) {
                    DataCollectorApi.Builder builder = new DataCollectorApi.Builder(AndroidHttp.newCompatibleTransport(),
                            new AndroidJsonFactory(), null)
                            .setRootUrl(YBGlobalVariables.getApiCollector(refActivity.get()))
                            .setGoogleClientRequestInitializer(new GoogleClientRequestInitializer() {
                                @Override
                                public void initialize(AbstractGoogleClientRequest<?> abstractGoogleClientRequest) throws IOException {
                                    YBDataNetworkListener.setTokenHeaderInRequest(abstractGoogleClientRequest, refContext.get());
                                }
                            });
                    myApiService = builder.build();
                }
            }

            APIResponse response = null;
            try {
                response = myApiService.withdraw().carrier().payment().user(param).execute();
            } catch (Exception e) {
                // The failure is logged and the method returns null, which onPostExecute turns
                // into the retry toast.
                Log.e("TEST", "CarrierWithdrawMoney: withdraw request failed", e);
            }
            return response;
        }

        @Override
        protected void onPostExecute(APIResponse result) {
            /** In PostExecute */
            try {
                if (result != null) {
                    // Exceptions from parseData, including a failed cast or an exception from the
                    // success callback, are caught and printed below.
                    parseData(result);
                } else {
                    if (refActivity.get() != null) {
                        YBProcessData.MessageUtils.displayToast(refActivity.get(), refActivity.get()
                                .getResources().getString(R.string.txt_title_retry));
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            } finally {
                // The loading dialog is closed here on every path: success, null result or
                // exception.
                YBProcessData.ManageDialogLoading.closeDialog();
            }
        }

        private void parseData(final APIResponse result) throws Exception {
            Log.v("TEST", "CarrierWithdrawMoneyListenerInterface: " + result.toString());
            // Only a reply passing the authentication status check reaches the activity callback.
            if (TokenAuthenticationSupporter.checkStatusAuthenticationResponse(result)) {
                if (refActivity.get() != null) {
                    // Requires the activity to implement CarrierWithdrawMoneyListenerInterface;
                    // otherwise ClassCastException propagates to onPostExecute's catch.
                    CarrierWithdrawMoneyListenerInterface listener = (CarrierWithdrawMoneyListenerInterface) refActivity.get();
                    listener.onCarrierWithdrawMoneyListenerSuccess(result);
                }
            } else {
                TokenAuthenticationSupporter.onActionAuthentication(refActivity.get(), result);
            }
        }
    }

    /**********************************************************************
     * CarrierWithdrawMoneyListenerInterface interface to model
     **********************************************************************/
    public interface CarrierWithdrawMoneyListenerInterface {
        /**
         * Declared to throw; any exception from the activity's handler ends in onPostExecute's
         * catch, where it is printed and the dialog still closes.
         */
        void onCarrierWithdrawMoneyListenerSuccess(APIResponse result) throws Exception;
    }
}
