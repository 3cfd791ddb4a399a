/*
 * Sends the user's bank information update to the data collector API from a background task and
 * notifies the calling Activity with the response and the data that was sent.
 * onUpdateBankInformation launches UpdateBankInformation, which shows a loading dialog and builds
 * a client that adds a token header to each request. It then posts the CarrierBIDTO and closes the
 * dialog on the UI thread. A null response shows a retry toast; a response that passes the
 * authentication check goes to the Activity's UpdateBankInformationInterface callback, and one
 * that fails goes to onActionAuthentication.
 */
package garlavia.com.branoto.network;

import android.app.Activity;
import android.content.Context;
import android.os.AsyncTask;
import android.os.Build;
import android.util.Log;

import com.garlavia.dataCollectorApi.DataCollectorApi;
import com.garlavia.dataCollectorApi.model.APIResponse;
import com.garlavia.dataCollectorApi.model.CarrierBIDTO;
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

public class UpdateBankSP {
    private static final String TAG = "UpdateBankSP";

    /**
     * Start failures are caught and dropped silently.
     */
    public static void onUpdateBankInformation(Activity mActivity, Context mContext, CarrierBIDTO carrierBIDTO) {
        try {
            // On API 11 and above the task runs on the shared thread pool instead of the serial
            // default executor, so this request does not wait for others.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB)
                new UpdateBankInformation(mActivity, mContext, carrierBIDTO).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
            else
                new UpdateBankInformation(mActivity, mContext, carrierBIDTO).execute();
        } catch (Exception e) {
        }
    }


    static class UpdateBankInformation extends AsyncTask<Void, Void, APIResponse> {
        private DataCollectorApi myApiService = null;
        /**
         * Weak, so the task does not hold a destroyed Activity; the dialog, toast and callback all
         * go through get().
         */
        private WeakReference<Activity> refActivity = null;
        private WeakReference<Context> refContext = null;
        /**
         * Kept as a field so the same object sent in the request can be handed back in the success
         * callback.
         */
        private final CarrierBIDTO carrierBIDTO;

        public UpdateBankInformation(Activity mActivity, Context mContext, CarrierBIDTO carrierBIDTO) {

            this.refActivity = new WeakReference<Activity>(mActivity);
            this.refContext = new WeakReference<Context>(mContext);
            this.carrierBIDTO = carrierBIDTO;

        }

        @Override
        protected void onPreExecute() {
            if (refActivity.get() != null)
                YBProcessData.ManageDialogLoading.showDialog(refActivity.get());

            Log.v(TAG, "UpdateBankInformation: onPreExecute");

            super.onPreExecute();
        }

        @Override
        protected APIResponse doInBackground(Void... params) {
            Log.v(TAG, "UpdateBankInformation: doInBackground");

            // A new task has a null client, so the client is built on every run.
            if (myApiService == null) {
                Log.v(TAG, "UpdateBankInformation: doInBackground myApiService!=null");
                // Without both references no client is built, and the request below fails inside
                // the try, giving a null result.
                if (refContext.get() != null && refActivity.get() != null) {
                    DataCollectorApi.Builder builder = new DataCollectorApi.Builder(AndroidHttp.newCompatibleTransport(), new AndroidJsonFactory(), null)
                            .setRootUrl(YBGlobalVariables.getApiCollector(refActivity.get())).setGoogleClientRequestInitializer(new GoogleClientRequestInitializer() {
                                @Override
                                public void initialize(AbstractGoogleClientRequest<?> abstractGoogleClientRequest) throws IOException {
                                    // Evaluated per request, so the token header uses the Context
                                    // available when the request is sent.
                                    YBDataNetworkListener.setTokenHeaderInRequest(abstractGoogleClientRequest, refContext.get());

                                }
                            });
                    myApiService = builder.build();
                }
            }
            APIResponse data = null;
            try {
                // Errors from the request are swallowed, and null is returned in their place.
                data = myApiService.push().updatecarrierBI(carrierBIDTO).execute();
            } catch (Exception e) {
            }
            return data;
        }


        @Override
        protected void onPostExecute(APIResponse result) {
            // management dialog loading

            try {

                if (result != null) {
                    parseData(result);
                } else {
                    if (refActivity.get() != null)
                        YBProcessData.MessageUtils.displayToast(refActivity.get(), refActivity.get().getResources().getString(R.string.txt_title_retry));

                }

            } catch (Exception e) {
                e.printStackTrace();
            } finally {
                // Runs whether parseData succeeds, throws, or the toast branch is taken.
                YBProcessData.ManageDialogLoading.closeDialog();
            }

        }

        private void parseData(APIResponse result) throws Exception {
            Log.v(TAG, "UpdateBankInformation: " + result.toString());
            // On a passing check the Activity is cast to the callback interface and receives both
            // the response and the CarrierBIDTO; any exception thrown here is caught and printed
            // in onPostExecute.
            if (TokenAuthenticationSupporter.checkStatusAuthenticationResponse(result)) {
                UpdateBankInformationInterface listener = (UpdateBankInformationInterface) refActivity.get();
                listener.onUpdateBankInformationSuccess(result, carrierBIDTO);
            } else {
                TokenAuthenticationSupporter.onActionAuthentication(refActivity.get(), result);
            }
        }

    }


    /**
     * Must be implemented by the Activity given to onUpdateBankInformation.
     */
    public interface UpdateBankInformationInterface {
        public void onUpdateBankInformationSuccess(APIResponse result, CarrierBIDTO carrierBIDTO);
    }

}
