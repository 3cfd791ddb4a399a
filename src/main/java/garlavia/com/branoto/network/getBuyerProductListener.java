package garlavia.com.branoto.network;

import android.app.Activity;
import android.content.Context;
import android.os.AsyncTask;
import android.os.Build;
import android.util.Log;

import com.garlavia.dataCollectorApi.DataCollectorApi;
import com.garlavia.dataCollectorApi.model.APIResponse;
import com.garlavia.dataCollectorApi.model.ScanProductDTO;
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

/**
 * Runs one buyer-product lookup off the UI thread and reports to the calling Activity, which must
 * implement getBuyerProductListenerInterface.
 */
public class getBuyerProductListener {
    private static final String TAG = "getBuyerProductListener";

    public static void onGetBuyerProductListener(Activity mActivity,
                                                 final Context mContext, ScanProductDTO scanProductDTO) {
        try {
            // From API 11 execute() runs tasks one at a time, so the thread pool lets this run
            // alongside other tasks. A failure while starting is dropped and no callback follows.
            if (Build.VERSION.SDK_INT >= 11) {
                new getBuyerProduct(mActivity, mContext, scanProductDTO).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
            } else {
                new getBuyerProduct(mActivity, mContext, scanProductDTO).execute();
            }
        } catch (Exception e) {
        }
    }

    static class getBuyerProduct extends AsyncTask<Void, Void, APIResponse> {

        private DataCollectorApi myApiService = null;
        private ScanProductDTO scanProductDTO;

        /**
         * The Activity can be collected while the request runs, so every get() below may return
         * null.
         */
        private WeakReference<Activity> refActivity = null;
        private WeakReference<Context> refContext = null;

        public getBuyerProduct(Activity mActivity, Context mContext, ScanProductDTO scanProductDTO) {
            this.refActivity = new WeakReference<Activity>(mActivity);
            this.refContext = new WeakReference<Context>(mContext);
            this.scanProductDTO = scanProductDTO;
        }

        @Override
        protected void onPreExecute() {
            if (refActivity.get() != null) {
                YBProcessData.ManageDialogLoading.showDialog(refActivity.get());
            }
            Log.v("TEST", "getBuyerProduct: onPreExecute");
            super.onPreExecute();
        }

        @Override
        protected APIResponse doInBackground(Void... voids) {
            Log.v("TEST", "getBuyerProduct: doInBackground");
            // A new task is made per call, so this builds the client once per request. If either
            // reference is already cleared the client stays null, the call below throws, and the
            // task returns null.
            if (myApiService == null) { // Only do this once
                Log.v("TEST", "getBuyerProduct: doInBackground myApiService!=null");
                if (this.refActivity.get() != null && this.refContext.get() != null) {
                    DataCollectorApi.Builder builder = new DataCollectorApi.Builder(
                            AndroidHttp.newCompatibleTransport(),
                            new AndroidJsonFactory(), null).setRootUrl(
                            YBGlobalVariables.getApiCollector(refActivity.get(), 3))
                            .setGoogleClientRequestInitializer(new GoogleClientRequestInitializer() {
                                @Override
                                public void initialize(AbstractGoogleClientRequest<?> abstractGoogleClientRequest) throws IOException {
                                    // Runs before each request, so the token header uses whatever
                                    // context is still alive then.
                                    YBDataNetworkListener.setTokenHeaderInRequest(abstractGoogleClientRequest, refContext.get());
                                }
                            });
                    myApiService = builder.build();
                }
            }

            APIResponse mResponse;
            try {
                mResponse = myApiService.get().product().buyer(scanProductDTO).execute();
            } catch (Exception e) {
                mResponse = null;
            }
            return mResponse;
        }

        @Override
        protected void onPostExecute(APIResponse result) {
            Log.i("MYTAG", "onPostExecute: " + "APIResponse : " + result);
            getBuyerProductListenerInterface listener;
            try {
                // Null covers both a failed call and a cleared reference in doInBackground.
                if (result != null) parseData(result);
                else {
                    if (refActivity.get() != null) {
                        YBProcessData.MessageUtils.displayToast(refActivity.get(),
                                refActivity.get().getResources().getString(
                                        R.string.txt_server_down));

                        // The listener is still notified on failure, with error 999 and "going
                        // offline", so it can tell this from a server reply.
                        APIResponse no_internet = new APIResponse();
                        no_internet.setError(999);
                        no_internet.setMessage("going offline");
                        // If the Activity does not implement the interface the cast throws into
                        // the catch; finally still closes the dialog.
                        listener = (getBuyerProductListenerInterface) refActivity.get();
                        listener.onGetBuyerProductListenerSuccess(no_internet);
                    }
                }

            } catch (Exception e) {
                e.printStackTrace();
            } finally {
                YBProcessData.ManageDialogLoading.closeDialog();
            }

        }

        private void parseData(APIResponse result) throws Exception {
            // Only responses passing the authentication check reach the listener; others go to the
            // token handler, which may get a null Activity.
            if (TokenAuthenticationSupporter.checkStatusAuthenticationResponse(result)) {
                Log.v("TEST", "getBuyerProductListenerInterface: " + result.toString());
                    if (refActivity.get() != null) {
                        getBuyerProductListenerInterface listener = (getBuyerProductListenerInterface) refActivity.get();
                        listener.onGetBuyerProductListenerSuccess(result);
                    }
            } else {
                TokenAuthenticationSupporter.onActionAuthentication(refActivity.get(), result);
            }
        }
    }

    public interface getBuyerProductListenerInterface {
        void onGetBuyerProductListenerSuccess(APIResponse mResponse) throws Exception;
    }
}
