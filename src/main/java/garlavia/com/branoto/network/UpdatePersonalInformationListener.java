/*
 * Sends the user's personal information update to the data collector API on a background thread
 * and reports success to the Activity that asked for it. onUpdatePersonalInformation starts an
 * UpdatePersonalInformation task that shows a loading dialog, builds a client adding a token
 * header to every request, and posts the CarrierPIDTO. Back on the UI thread it closes the dialog.
 * For a non-null response it logs the response with largeLog, then either calls
 * onUpdatePersonalInformationSuccess or passes it to onActionAuthentication, depending on the
 * authentication check. Request failures are logged and end in a retry toast.
 */
package garlavia.com.branoto.network;

import android.app.Activity;
import android.content.Context;
import android.os.AsyncTask;
import android.os.Build;
import android.util.Log;

import com.garlavia.dataCollectorApi.DataCollectorApi;
import com.garlavia.dataCollectorApi.model.APIResponse;
import com.garlavia.dataCollectorApi.model.CarrierPIDTO;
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

public class UpdatePersonalInformationListener {

    private static final String TAG = "UpdateInfoUser";


    /**
     * Any exception thrown while creating or starting the task is ignored.
     */
    public static void onUpdatePersonalInformation(Activity mActivity, Context mContext, CarrierPIDTO carrierPIDTO) {
        try {
            // HONEYCOMB is API 11, the first level with executeOnExecutor; the thread pool lets
            // this request run concurrently with other AsyncTasks.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB)
                new UpdatePersonalInformation(mActivity, mContext, carrierPIDTO).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
            else
                new UpdatePersonalInformation(mActivity, mContext, carrierPIDTO).execute();
        } catch (Exception e) {
        }
    }

    static class UpdatePersonalInformation extends AsyncTask<Void, Void, APIResponse> {
        private DataCollectorApi myApiService = null;
        /**
         * Weak references, so a destroyed Activity is not retained by the running task; each read
         * of get() may return null.
         */
        private WeakReference<Activity> refActivity = null;
        private WeakReference<Context> refContext = null;
        /**
         * Used only as the request body; the success callback receives just the response.
         */
        private final CarrierPIDTO carrierPIDT;

        public UpdatePersonalInformation(Activity mActivity, Context mContext, CarrierPIDTO carrierPIDT) {

            this.refActivity = new WeakReference<Activity>(mActivity);
            this.refContext = new WeakReference<Context>(mContext);
            this.carrierPIDT = carrierPIDT;

        }

        @Override
        protected void onPreExecute() {
            if (refActivity.get() != null)
                YBProcessData.ManageDialogLoading.showDialog(refActivity.get());

            Log.v(TAG, "UpdatePersonalInformation: onPreExecute");

            super.onPreExecute();
        }

        @Override
        protected APIResponse doInBackground(final Void... params) {
            Log.v(TAG, "UpdatePersonalInformation: doInBackground");

            // A task is executed once and the field begins null, so this always builds a new
            // client.
            if (myApiService == null) {
                Log.v(TAG, "UpdatePersonalInformation: doInBackground myApiService!=null");
                // If the Activity or Context has been collected, the client stays null and the
                // request below throws, which the catch logs before null is returned.
                if (refContext.get() != null && refActivity.get() != null) {
                    final DataCollectorApi.Builder builder = new DataCollectorApi.Builder(AndroidHttp.newCompatibleTransport(), new AndroidJsonFactory(), null)
                            .setRootUrl(YBGlobalVariables.getApiCollector(refActivity.get())).setGoogleClientRequestInitializer(new GoogleClientRequestInitializer() {
                                @Override
                                public void initialize(AbstractGoogleClientRequest<?> abstractGoogleClientRequest) throws IOException {
                                    // Invoked for each request just before sending, with the
                                    // Context referenced at that time.
                                    YBDataNetworkListener.setTokenHeaderInRequest(abstractGoogleClientRequest, refContext.get());

                                }
                            });
                    myApiService = builder.build();
                }
            }
            APIResponse data = null;
            try {
                data = myApiService.push().updatecarrierPI(carrierPIDT).execute();
            } catch (Exception e) {
                // The failure is logged with its stack trace under TAG, and data stays null so
                // onPostExecute takes the toast branch.
                Log.e(TAG, "UpdatePersonalInformation: request failed", e);
            }
            return data;
        }


        @Override
        protected void onPostExecute(APIResponse result) {
            // management dialog loading

            try {

                // A null result shows the retry toast; the loading dialog is closed in either case.
                if (result != null) {
                    parseData(result);
                } else if (refActivity.get() != null) {
                    YBProcessData.MessageUtils.displayToast(refActivity.get(), refActivity.get().getResources().getString(R.string.txt_title_retry));
                }

            } catch (Exception e) {
                e.printStackTrace();
            } finally {
                // Runs after either branch and after any exception from parseData.
                YBProcessData.ManageDialogLoading.closeDialog();
            }

        }

        private void parseData(APIResponse result) throws Exception {
            // The whole response is logged before the check, whether or not it passes.
            YBProcessData.MessageUtils.largeLog(TAG, "UpdatePersonalInformation: " + result.toString());
            // On a passing check a still-live Activity is cast to
            // UpdatePersonalInformationInterface, which throws ClassCastException if the Activity
            // does not implement it, and onPostExecute catches that; a failing check goes to
            // onActionAuthentication even with a null Activity.
            if (TokenAuthenticationSupporter.checkStatusAuthenticationResponse(result)) {
                if (refActivity.get() != null) {
                    UpdatePersonalInformationInterface listener = (UpdatePersonalInformationInterface) refActivity.get();
                    listener.onUpdatePersonalInformationSuccess(result);
                }
            } else {
                TokenAuthenticationSupporter.onActionAuthentication(refActivity.get(), result);
            }
        }

    }


    /**
     * Implemented by the Activity passed to onUpdatePersonalInformation; it receives only the
     * response.
     */
    public interface UpdatePersonalInformationInterface {
        public void onUpdatePersonalInformationSuccess(APIResponse result);
    }
}
