/*
 * Fetches the current tracking order list via getList().order().tracking().current().user(param)
 * off the main thread and returns it to the launching activity. The launcher creates a task per
 * call with the request object and an isFirst flag. The task shows a loading dialog and builds a
 * token-stamped API client before issuing the call. Back on the main thread, an authenticated
 * response goes to the activity with isFirst unchanged, an unauthenticated one goes to
 * TokenAuthenticationSupporter, and a null result shows a retry toast. The dialog is closed in
 * every case.
 */
package garlavia.com.branoto.network;

import android.app.Activity;
import android.content.Context;
import android.os.AsyncTask;
import android.os.Build;
import android.util.Log;

import com.garlavia.dataCollectorApi.DataCollectorApi;
import com.garlavia.dataCollectorApi.model.APIResponse;
import com.garlavia.dataCollectorApi.model.ListOrderRequestTrackingRetailerDTO;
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

public class GetListTrackingOrderListener {

    private static final String TAG = "GetListTrackingOrderListener";

    /**
     * Creates and starts one task per call. It uses the parallel thread pool executor on API 11
     * and above and execute() below. Exceptions thrown while starting are swallowed.
     */
    public static void onGetListTrackingOrderListener(Activity mActivity, Context mContext,
                                                      ListOrderRequestTrackingRetailerDTO param,
                                                      boolean isFirst) {
        try {
            if (Build.VERSION.SDK_INT >= 11) {
                new GetListTrackingOrder(mActivity, mContext, param, isFirst).executeOnExecutor
                        (AsyncTask.THREAD_POOL_EXECUTOR);
            } else {
                new GetListTrackingOrder(mActivity, mContext, param, isFirst).execute();
            }
        } catch (Exception e) {
        }
    }

    /**
     * Null stands for every failure, whether the references were gone or the call threw.
     */
    static class GetListTrackingOrder extends AsyncTask<Void, Void, APIResponse> {

        private DataCollectorApi myApiService = null;
        /**
         * Held weakly so a pending request does not keep the activity alive. Each step checks the
         * reference again before touching UI.
         */
        private WeakReference<Activity> refActivity = null;
        private WeakReference<Context> refContext = null;
        /**
         * Used only as the request body of the tracking call.
         */
        private final ListOrderRequestTrackingRetailerDTO param;
        /**
         * Never read by the task except to pass it back in the success callback exactly as given
         * to the launcher.
         */
        private final boolean isFirst;

        public GetListTrackingOrder(Activity mActivity, Context mContext,
                                    ListOrderRequestTrackingRetailerDTO param, boolean isFirst) {
            this.refActivity = new WeakReference<>(mActivity);
            this.refContext = new WeakReference<>(mContext);
            this.param = param;
            this.isFirst = isFirst;
        }

        @Override
        protected void onPreExecute() {
            if (refActivity.get() != null) {
                YBProcessData.ManageDialogLoading.showDialog(refActivity.get());
            }
            // Logs under the literal tag "TEST" rather than TAG.
            Log.v("TEST", "GetListTrackingOrder: onPreExecute");
            super.onPreExecute();
        }

        @Override
        protected APIResponse doInBackground(Void... params) {
            Log.v("TEST", "GetListTrackingOrder: doInBackground");
            if (myApiService == null) {
                Log.v("TEST", "GetListTrackingOrder: doInBackground myApiService!=null");
                // If the activity or context is already gone, the call is skipped and null is
                // returned. onPostExecute then closes the dialog and skips the toast when the
                // activity is null.
                if (refActivity.get() == null || refContext.get() == null) {
                    return null;
                }

                // Retrieve service handle.
                DataCollectorApi.Builder builder = new DataCollectorApi.Builder(AndroidHttp
                        .newCompatibleTransport(), new AndroidJsonFactory(), null)
                        .setRootUrl(YBGlobalVariables.getApiCollector(refActivity.get()))
                        .setGoogleClientRequestInitializer(new GoogleClientRequestInitializer() {
                            // Invoked for each request before it is sent, adding the token header
                            // from the current context.
                            @Override
                            public void initialize(AbstractGoogleClientRequest<?>
                                                           abstractGoogleClientRequest)
                                    throws IOException {
                                YBDataNetworkListener.setTokenHeaderInRequest(
                                        abstractGoogleClientRequest, refContext.get());
                            }
                        });
                myApiService = builder.build();
            }

            try {
                // Any exception, from the network, an HTTP error status or parsing, is mapped to
                // null.
                return myApiService.getList().order().tracking().current().user(param).execute();
            } catch (Exception e) {
                return null;
            }
        }

        @Override
        protected void onPostExecute(APIResponse result) {
            try {
                if (result != null) {
                    parseData(result);
                } else {
                    if (refActivity.get() != null) {
                        YBProcessData.MessageUtils.displayToast(refActivity.get(),
                                refActivity.get().getResources().getString(R.string.txt_title_retry));
                    }
                }

            } catch (Exception e) {
                e.printStackTrace();
            } finally {
                // Runs on every path, so the dialog from onPreExecute is dismissed even if the
                // callback throws.
                YBProcessData.ManageDialogLoading.closeDialog();
            }
        }

        private void parseData(APIResponse result) throws Exception {
            Log.v("TEST", "GetListTrackingOrder: " + result.toString());
            // An authenticated response goes to the activity callback. Otherwise
            // onActionAuthentication handles the response and receives the activity reference even
            // if it is null.
            if (TokenAuthenticationSupporter.checkStatusAuthenticationResponse(result)) {
                /* Xu ly du lieu */
                if (refActivity.get() != null) {
                    // The cast needs the activity to implement the interface. Otherwise the thrown
                    // exception is caught and printed in onPostExecute.
                    GetListTrackingOrderListenerInterface fragment =
                            (GetListTrackingOrderListenerInterface) refActivity.get();
                    fragment.onGetListTrackingOrderListenerSuccess(result, this.isFirst);
                }
            } else {
                TokenAuthenticationSupporter.onActionAuthentication(refActivity.get(), result);
            }
        }
    }

    /**
     * Called on the main thread with the response and the isFirst value from the launcher.
     */
    public interface GetListTrackingOrderListenerInterface {
        void onGetListTrackingOrderListenerSuccess(APIResponse result, boolean isFirst);
    }

}
