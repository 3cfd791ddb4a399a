/*
 * Requests the buyer's order list from the data-collector service's push getlistbuyerorders call,
 * using a BuyerCarrierIdDTO as the body. An authenticated reply is delivered to
 * MainActivity.callOnGetListBuyerOrders. The static launcher creates a PushGetListBuyerOrders
 * task, and its doInBackground builds a client that adds a token header to each request. The task
 * turns any IO failure into a null result. On the UI thread, onPostExecute sends a non-null
 * response either to MainActivity or to TokenAuthenticationSupporter, then closes the shared
 * loading dialog.
 */
package garlavia.com.branoto.network;

import android.app.Activity;
import android.content.Context;
import android.os.AsyncTask;
import android.os.Build;

import com.garlavia.dataCollectorApi.DataCollectorApi;
import com.garlavia.dataCollectorApi.model.APIResponse;
import com.garlavia.dataCollectorApi.model.BuyerCarrierIdDTO;
import com.google.api.client.extensions.android.http.AndroidHttp;
import com.google.api.client.extensions.android.json.AndroidJsonFactory;
import com.google.api.client.googleapis.services.AbstractGoogleClientRequest;
import com.google.api.client.googleapis.services.GoogleClientRequestInitializer;

import garlavia.com.branoto.base.YBDataNetworkListener;
import garlavia.com.branoto.base.YBGlobalVariables;
import garlavia.com.branoto.base.YBProcessData;
import garlavia.com.branoto.ui.main.MainActivity;
import garlavia.com.branoto.utils.TokenAuthenticationSupporter;

import java.io.IOException;
import java.lang.ref.WeakReference;

public class PushGetListBuyerOrdersListener {
    private static final String TAG = "ListBuyerOrder";

    /**
     * Each call creates and starts its own task, on the thread pool where executeOnExecutor
     * exists. An exception while starting is swallowed, so in that case no response arrives and
     * this class never closes the loading dialog.
     */
    public static void PushGetListBuyerOrders(Activity activity, Context context, BuyerCarrierIdDTO buyerCarrierIdDTO) {
        try {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
                new PushGetListBuyerOrders(activity, context, buyerCarrierIdDTO)
                        .executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
            } else {
                new PushGetListBuyerOrders(activity, context, buyerCarrierIdDTO).execute();
            }
        } catch (Exception e) {
        }
    }

    /**
     * One-method callback contract; the task reports results through MainActivity's static method,
     * not through this interface.
     */
    public interface PushGetListBuyerOrdersInterface {
        void onGetListBuyerOrdersSuccess();
    }

    static class PushGetListBuyerOrders extends AsyncTask<Void, Void, APIResponse> {

        private DataCollectorApi myApiService = null;
        /**
         * Held weakly so the task does not keep a finished activity in memory; a collected
         * reference reads as null, and no request is then built.
         */
        private WeakReference<Activity> refActivity = null;
        private WeakReference<Context> refContext = null;
        private final BuyerCarrierIdDTO buyerCarrierIdDTO;

        public PushGetListBuyerOrders(Activity activity, Context context, BuyerCarrierIdDTO buyerCarrierIdDTO) {
            this.refActivity = new WeakReference<Activity>(activity);
            this.refContext = new WeakReference<Context>(context);
            this.buyerCarrierIdDTO = buyerCarrierIdDTO;
        }


        @Override
        protected APIResponse doInBackground(Void... unused) {
            // The client is created on the task's first and only doInBackground call, but only
            // while both the context and the activity are reachable. Otherwise myApiService stays
            // null and the task yields null without touching the network.
            if (myApiService == null && refContext.get() != null && refActivity
                    .get() != null) {  // Only do this once
                DataCollectorApi.Builder builder = new DataCollectorApi.Builder(
                        AndroidHttp.newCompatibleTransport(), new AndroidJsonFactory(), null)
                        .setRootUrl(YBGlobalVariables.getApiCollector(refActivity.get()))
                        .setGoogleClientRequestInitializer(
                                new GoogleClientRequestInitializer() {
                                    // Called for every request the client builds; the token header
                                    // comes from the context as it is at request time.
                                    public void initialize(
                                            AbstractGoogleClientRequest<?> abstractGoogleClientRequest)
                                            throws IOException {
                                        YBDataNetworkListener.setTokenHeaderInRequest(
                                                abstractGoogleClientRequest, refContext.get());
                                    }
                                });
                myApiService = builder.build();
            }
            if (myApiService == null) {
                return null;
            }
            APIResponse dataResult = null;
            try {
                // Blocking call on the worker thread. Network failures and HTTP error statuses
                // both arrive as IOException and leave the result null.
                dataResult = myApiService.push().getlistbuyerorders(buyerCarrierIdDTO).execute();
            } catch (IOException ignored) {
            }
            return dataResult;
        }


        @Override
        protected void onPostExecute(APIResponse result) {
            try {
                if (result != null) {
                    parseData(result);
                }
            } catch (Exception e) {
                e.printStackTrace();
            } finally {
                // Closing the dialog in finally covers a null result, a normal parse, and a
                // handler exception alike; the exception is only printed.
                YBProcessData.ManageDialogLoading.closeDialog();
            }
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
        }

        private void parseData(APIResponse result) throws Exception {
            // largeLog is used to write the whole response under this TAG before it is dispatched.
            YBProcessData.MessageUtils.largeLog(TAG, "PushGetListBuyerOrders: " + result);
            // An authenticated status hands the response to MainActivity's static handler; any
            // other status goes to TokenAuthenticationSupporter along with the activity, which may
            // be null by then.
            if (TokenAuthenticationSupporter.checkStatusAuthenticationResponse(result)) {
                MainActivity.callOnGetListBuyerOrders(result);
            } else {
                TokenAuthenticationSupporter.onActionAuthentication(refActivity.get(), result);
            }
        }
    }
}
