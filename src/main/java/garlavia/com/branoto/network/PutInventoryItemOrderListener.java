/*
 * Sends a buyer order to the data-collector API off the main thread and reports the server's
 * answer to the calling activity. The static entry point starts a PutInventoryItemOrder task. The
 * task shows a loading dialog, builds an API client whose requests carry a token header, and puts
 * the order. Back on the UI thread it hands an accepted response to the activity through
 * PushInventoryOrderListenerInterface, passes a refused one to TokenAuthenticationSupporter, or
 * shows a retry toast when no response arrived.
 */
package garlavia.com.branoto.network;

import android.app.Activity;
import android.content.Context;
import android.os.AsyncTask;
import android.os.Build;
import android.util.Log;

import com.garlavia.dataCollectorApi.DataCollectorApi;
import com.garlavia.dataCollectorApi.model.APIResponse;
import com.garlavia.dataCollectorApi.model.BuyerOrderDTO;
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

@SuppressWarnings("unused")

public class PutInventoryItemOrderListener {


    private static final String TAG = "APushInventoryOrderListener";

    /**
     * From API level 11 the task runs on the shared thread pool, so it doesn't wait behind other
     * tasks in the serial queue; older platforms only offer execute(). Any exception while
     * starting the task is swallowed, and the caller gets no sign that nothing was sent.
     */
    public static void onPutInventoryItemOrderListener(Activity mActivity, Context mContext, BuyerOrderDTO buyerOrderDTO) {
        try {
            if (Build.VERSION.SDK_INT >= 11) {
                new PutInventoryItemOrder(mActivity, mContext, buyerOrderDTO).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
            } else {
                new PutInventoryItemOrder(mActivity, mContext, buyerOrderDTO).execute();
            }
        } catch (Exception ignored) {
        }
    }

    /**
     * The activity passed in must implement this. parseData casts the activity to this type, and a
     * ClassCastException from that cast is caught and printed in onPostExecute, so success is then
     * never delivered.
     */
    public interface PushInventoryOrderListenerInterface {
        public void onPushInventoryOrderListenerSuccess(APIResponse result) throws Exception;
    }


    static class PutInventoryItemOrder extends AsyncTask<Void, Void, APIResponse> {

        private DataCollectorApi myApiService = null;

        /**
         * Weak references let the activity be collected if it goes away while the request runs, so
         * every use checks get() for null first.
         */
        private WeakReference<Activity> refActivity = null;
        private WeakReference<Context> refContext = null;

        private BuyerOrderDTO buyerOrderDTO = null;

        public PutInventoryItemOrder(Activity mActivity, Context mContext, BuyerOrderDTO buyerOrderDTO) {
            this.refActivity = new WeakReference<>(mActivity);
            this.refContext = new WeakReference<>(mContext);
            this.buyerOrderDTO = buyerOrderDTO;
        }

        @Override
        protected void onPreExecute() {
            // This runs on the UI thread before doInBackground. The dialog opened here is closed
            // in the finally block of onPostExecute.
            if (refActivity.get() != null) {
                Log.v("TEST", "PushInventoryOrder: onPreExecute");
                YBProcessData.ManageDialogLoading.showDialog(refActivity.get());
            }
            Log.v("TEST", "PushInventoryOrder: onPreExecute");
            super.onPreExecute();
        }

        @Override
        protected APIResponse doInBackground(Void... params) {
            Log.v("TEST", "PutInventoryItemOrder: doInBackground");
            // The field starts null and an AsyncTask runs only once, so a new client is built for
            // every order.
            if (myApiService == null) {
                Log.v("TEST", "PutInventoryItemOrder: doInBackground myApiService == null");
                // If either reference has been cleared, no client is built. The put call below
                // then throws inside its try, result stays null, and the user sees the retry
                // toast.
                if (refActivity.get() != null && refContext.get() != null) {

                    DataCollectorApi.Builder builder = new DataCollectorApi.Builder(AndroidHttp.newCompatibleTransport(), new AndroidJsonFactory(), null)
                            .setRootUrl(YBGlobalVariables.getApiCollector(refActivity.get()))
                            .setGoogleClientRequestInitializer(new GoogleClientRequestInitializer() {
                                // This runs for each request before it is sent and hands the
                                // request and the context to setTokenHeaderInRequest.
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
                // Any failure here, whether from the network, the server or a missing client, is
                // swallowed and leaves result null.
                result = myApiService.put().order().buyer(buyerOrderDTO).execute();
            } catch (Exception ignored) {
            }
            return result;
        }

        @Override
        protected void onPostExecute(APIResponse result) {
            try {

                if (result != null) {
                    Log.i("MYTAG", "onPostExecute:  result != 0");
                    parseData(result);
                } else {
                    Log.i("MYTAG", "onPostExecute:  result == 0");
                    if (refActivity.get() != null) {
                        Log.i("MYTAG", "onPostExecute:  activity != 0");
                        YBProcessData.MessageUtils.displayToast(refActivity.get(), refActivity.get().getResources().getString(R.string.txt_title_retry));
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            } finally {
                // Closing in finally keeps the dialog from staying open when parseData or the
                // listener throws.
                YBProcessData.ManageDialogLoading.closeDialog();
            }
        }

        private void parseData(APIResponse result) throws Exception {
            Log.v("TEST", "PushInventoryOrderListenerInterface: " + result.toString());
            // Only a response that passes this check reaches the activity. Any other response goes
            // to onActionAuthentication, which receives null if the activity is already gone.
            if (TokenAuthenticationSupporter.checkStatusAuthenticationResponse(result)) {
                if (refActivity.get() != null) {
                    PushInventoryOrderListenerInterface listenerInterface = (PushInventoryOrderListenerInterface) refActivity.get();
                    listenerInterface.onPushInventoryOrderListenerSuccess(result);
                }
            } else {
                TokenAuthenticationSupporter.onActionAuthentication(refActivity.get(), result);
            }
        }
    }

}
