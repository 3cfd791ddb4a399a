/*
 * Sends a carrier activation DTO to the data collector API on a background thread and routes the
 * reply back to the calling activity. The static entry point starts a fresh CarrierActivateAccount
 * task. Its onPreExecute shows the loading dialog, doInBackground builds the client and makes the
 * blocking activation call, and onPostExecute either passes a non-null reply to parseData or shows
 * a retry toast. parseData checks the authentication status, then calls the activity's
 * CarrierActivateAccountInterface callback or defers to TokenAuthenticationSupporter, so the
 * activity must implement that interface.
 */
package garlavia.com.branoto.network;

import android.app.Activity;
import android.content.Context;
import android.os.AsyncTask;
import android.os.Build;
import android.util.Log;

import com.garlavia.dataCollectorApi.DataCollectorApi;
import com.garlavia.dataCollectorApi.model.APIResponse;
import com.garlavia.dataCollectorApi.model.CarrierActivationDTO;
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

public class CarrierActivateAccountListener {

    private final static String TAG = "ActivateUser";

    /**
     * Each call builds a new task, so concurrent calls run independently; exceptions thrown while
     * creating or starting the task are discarded, giving the caller no failure signal.
     */
    public static void onCarrierActivateAccount(Activity mActivity, Context mContext, CarrierActivationDTO carrierActivationDTO) {
        try {
            // From API 11 the task goes to the shared thread pool so it can run alongside other
            // AsyncTasks rather than queue on the default serial executor; older releases only
            // have execute().
            if (Build.VERSION.SDK_INT >= 11) {
                new CarrierActivateAccount(mActivity, mContext, carrierActivationDTO).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
            } else {
                new CarrierActivateAccount(mActivity, mContext, carrierActivationDTO).execute();
            }
        } catch (Exception e) {

        }
    }

    /**********************************************************************
     * AsyncTask: CarrierActivateAccount
     **********************************************************************/
    static class CarrierActivateAccount extends AsyncTask<Void, Void, APIResponse> {
        private DataCollectorApi myApiService = null;
        /**
         * Weak references let the activity and context be collected while the request is in
         * flight, which is why each use below re-reads get() and checks for null.
         */
        private WeakReference<Activity> refActivity = null;
        private WeakReference<Context> refContext = null;
        private final CarrierActivationDTO carrierActivationDTO;

        public CarrierActivateAccount(final Activity mActivity, final Context mContext,
                                      final CarrierActivationDTO carrierActivationDTO) {
            refActivity = new WeakReference<Activity>(mActivity);
            refContext = new WeakReference<Context>(mContext);
            this.carrierActivationDTO = carrierActivationDTO;
        }

        @Override
        protected void onPreExecute() {
            if (refActivity.get() != null) {
                YBProcessData.ManageDialogLoading.showDialog(refActivity.get());
            }

            /** In PreExecute */
            Log.v(TAG, "CarrierActivateAccount: onPreExecute");
            super.onPreExecute();
        }

        @Override
        protected APIResponse doInBackground(Void... params) {
            /** In excuteAsync*/
            Log.v(TAG, "CarrierActivateAccount: doInBackground");
            if (myApiService == null) {  // Only do this once
                Log.v(TAG, "CarrierActivateAccount: doInBackground myApiService!=null");
                // Building needs both references live; if either was cleared the client stays null
                // and the call below throws inside its try, yielding a null result.
                if (refActivity.get() != null && refContext.get() != null) {
                    DataCollectorApi.Builder builder = new DataCollectorApi.Builder(AndroidHttp.newCompatibleTransport(),
                            new AndroidJsonFactory(), null)
                            .setRootUrl(YBGlobalVariables.getApiCollector(refActivity.get()))
                            .setGoogleClientRequestInitializer(new GoogleClientRequestInitializer() {
                                @Override
                                public void initialize(AbstractGoogleClientRequest<?> abstractGoogleClientRequest) throws IOException {
                                    // Invoked for each request the client issues, so the token
                                    // header is taken from the context at request time.
                                    YBDataNetworkListener.setTokenHeaderInRequest(abstractGoogleClientRequest, refContext.get());
                                }
                            });
                    myApiService = builder.build();
                }
            }

            APIResponse response = null;
            try {
                response = myApiService.put().carrier().activation().user(carrierActivationDTO).execute();
            } catch (Exception e) {
            }
            return response;
        }

        @Override
        protected void onPostExecute(APIResponse result) {
            /** In PostExecute */
            try {
                // A null result, from any swallowed failure in doInBackground, leads to the retry
                // toast instead of parsing.
                if (result != null) {
                    YBProcessData.MessageUtils.largeLog(TAG, "CarrierActivateAccount: result: " + result.toString());
                    parseData(result);
                } else {
                    if (refActivity.get() != null) {
                        YBProcessData.MessageUtils.displayToast(refActivity.get(), refActivity.get()
                                .getResources().getString(R.string.txt_title_retry));
                    }
                }
            } catch (Exception e) {

            } finally {
                // Runs even when parsing throws, so the dialog opened in onPreExecute is dismissed
                // on every path; for a non-null result parseData has already called closeDialog
                // once.
                YBProcessData.ManageDialogLoading.closeDialog();
            }
        }

        private void parseData(final APIResponse result) throws Exception {
            try {
                if (TokenAuthenticationSupporter.checkStatusAuthenticationResponse(result)) {
                    if (refActivity.get() != null) {
                        // Throws ClassCastException unless the activity implements
                        // CarrierActivateAccountInterface; the catch below prints it and the
                        // callback is skipped.
                        CarrierActivateAccountInterface listener = (CarrierActivateAccountInterface) refActivity.get();
                        listener.onCarrierActivateAccountSuccess(result);
                    }
                } else {
                    // Any status that fails the check is handed to TokenAuthenticationSupporter
                    // with the current activity.
                    TokenAuthenticationSupporter.onActionAuthentication(refActivity.get(), result);
                }
            } catch (Exception e) {
                e.printStackTrace();
            } finally {
                YBProcessData.ManageDialogLoading.closeDialog();
            }
        }
    }

    /**********************************************************************
     * CarrierActivateAccountInterface interface to model
     **********************************************************************/
    public interface CarrierActivateAccountInterface {
        void onCarrierActivateAccountSuccess(APIResponse result);
    }
}
