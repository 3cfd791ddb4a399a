/*
 * Sends a CarrierResultDTO to the data-collector service's push getlocationstoretakeorder call in
 * the background. On an authenticated reply, it reports the server's message back to the activity
 * that started the request. The static launcher creates a PushLocationCarrierTakeOrder task, and
 * doInBackground builds a client that adds a token header to each request. Unlike the sibling
 * tasks, parseData casts the weakly held activity to PushLocationCarrierTakeOrderInterface. The
 * calling activity therefore has to implement that interface. In every case the shared loading
 * dialog is closed in onPostExecute.
 */
package garlavia.com.branoto.network;

import android.app.Activity;
import android.content.Context;
import android.os.AsyncTask;
import android.os.Build;
import android.util.Log;

import com.garlavia.dataCollectorApi.DataCollectorApi;
import com.garlavia.dataCollectorApi.model.APIResponse;
import com.garlavia.dataCollectorApi.model.CarrierResultDTO;
import com.google.api.client.extensions.android.http.AndroidHttp;
import com.google.api.client.extensions.android.json.AndroidJsonFactory;
import com.google.api.client.googleapis.services.AbstractGoogleClientRequest;
import com.google.api.client.googleapis.services.GoogleClientRequestInitializer;

import garlavia.com.branoto.base.YBDataNetworkListener;
import garlavia.com.branoto.base.YBGlobalVariables;
import garlavia.com.branoto.base.YBProcessData;
import garlavia.com.branoto.utils.TokenAuthenticationSupporter;

import java.io.IOException;
import java.lang.ref.WeakReference;

public class PushLocationCarrierTakeOrderListener {
    private static final String TAG = "OrderTaking";

    /**
     * Each call starts a new task, on the thread pool when executeOnExecutor exists. An exception
     * while starting is dropped, so no callback fires and the loading dialog is not closed here.
     */
    public static void PushLocationCarrierTakeOrder(Activity activity, Context context, CarrierResultDTO carrierOutDTO) {
        try {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
                new PushLocationCarrierTakeOrder(activity, context, carrierOutDTO)
                        .executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
            } else {
                new PushLocationCarrierTakeOrder(activity, context, carrierOutDTO).execute();
            }
        } catch (Exception e) {
        }
    }

    /**
     * The activity passed to the launcher must implement this interface; on success it receives
     * APIResponse.getMessage(), which can be null if the server sent no message.
     */
    public interface PushLocationCarrierTakeOrderInterface {
        void onLocationCarrierTakeOrderSuccess(String message);
    }

    static class PushLocationCarrierTakeOrder extends AsyncTask<Void, Void, APIResponse> {

        private DataCollectorApi myApiService = null;
        /**
         * The activity is held weakly and also serves as the success listener. If it has been
         * collected, either no request is made, or the success branch throws NullPointerException,
         * which onPostExecute catches.
         */
        private WeakReference<Activity> refActivity = null;
        private WeakReference<Context> refContext = null;
        private final CarrierResultDTO carrierOutDTO;

        public PushLocationCarrierTakeOrder(Activity activity, Context context, CarrierResultDTO carrierOutDTO) {
            this.refActivity = new WeakReference<Activity>(activity);
            this.refContext = new WeakReference<Context>(context);
            this.carrierOutDTO = carrierOutDTO;
        }


        @Override
        protected APIResponse doInBackground(Void... unused) {
            // The client is built only when the activity and the context both still resolve. A new
            // task has none yet, so this branch runs on the first pass whenever both references
            // are live.
            if (myApiService == null && refActivity.get() != null && refContext
                    .get() != null) {  // Only do this once
                DataCollectorApi.Builder builder = new DataCollectorApi.Builder(
                        AndroidHttp.newCompatibleTransport(), new AndroidJsonFactory(), null)
                        .setRootUrl(YBGlobalVariables.getApiCollector(refActivity.get()))
                        .setGoogleClientRequestInitializer(
                                new GoogleClientRequestInitializer() {
                                    // Called for each request the client creates; the token header
                                    // is set from the context as it stands at request time.
                                    public void initialize(
                                            AbstractGoogleClientRequest<?> abstractGoogleClientRequest)
                                            throws IOException {
                                        YBDataNetworkListener.setTokenHeaderInRequest(
                                                abstractGoogleClientRequest, refContext.get());
                                    }
                                });
                myApiService = builder.build();
            }
            APIResponse dataResult = null;
            if (myApiService == null) {
                return dataResult;
            }
            try {
                // Blocking call on the worker thread. An IOException, which includes HTTP error
                // statuses, keeps dataResult at null.
                dataResult = myApiService.push().getlocationstoretakeorder(carrierOutDTO).execute();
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
                // The dialog is closed after every outcome, including an exception raised while
                // handling the result, which is printed.
                YBProcessData.ManageDialogLoading.closeDialog();
            }
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
        }

        private void parseData(APIResponse result) throws Exception {
            Log.v(TAG, "PushLocationCarrierTakeOrder: " + result);
            if (TokenAuthenticationSupporter.checkStatusAuthenticationResponse(result)) {
                // If the activity does not implement the interface, this cast throws
                // ClassCastException. onPostExecute catches it, so the message is lost but the
                // dialog still closes.
                PushLocationCarrierTakeOrderInterface listener = (PushLocationCarrierTakeOrderInterface) refActivity.get();
                listener.onLocationCarrierTakeOrderSuccess(result.getMessage());
            } else {
                TokenAuthenticationSupporter.onActionAuthentication(refActivity.get(), result);
            }
        }
    }
}
