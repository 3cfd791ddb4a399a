/*
 * Verifies a wallet PIN with the data collector API on a background thread and reports the answer
 * to the calling Activity. onCheckWalletPin creates a CheckWalletPin task. onPreExecute opens a
 * loading dialog. doInBackground builds a client that puts a token header on each request and
 * sends the WalletPinDTO. onPostExecute then shows a retry toast for a null result or calls
 * parseData, and closes the dialog in every case. parseData sends responses accepted by
 * TokenAuthenticationSupporter to CheckWalletPinInterface and hands the rest back to that helper.
 */
package garlavia.com.branoto.network;

import android.app.Activity;
import android.content.Context;
import android.os.AsyncTask;
import android.os.Build;
import android.util.Log;

import com.garlavia.dataCollectorApi.DataCollectorApi;
import com.garlavia.dataCollectorApi.model.APIResponse;
import com.garlavia.dataCollectorApi.model.WalletPinDTO;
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

public class CheckWalletPinListener {

    /**
     * The launching Activity must implement this interface. If it does not, the cast in parseData
     * throws, and onPostExecute catches and prints the exception.
     */
    public interface CheckWalletPinInterface {

        void onCheckWalletPinSuccess(final APIResponse data);
    }

    private static final String TAG = "CheckPIN";

    /**
     * Gives no return value. Any exception while the task is created or started is swallowed, so
     * the caller then sees no callback and no dialog.
     */
    public static void onCheckWalletPin(Activity mActivity, Context mContext, final WalletPinDTO param) {
        try {
            // On API 11 and above the thread pool is named, because execute there would run this
            // task only after earlier queued tasks.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) { // API 11
                new CheckWalletPin(mActivity, mContext, param).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, new Void[0]);
            } else {
                new CheckWalletPin(mActivity, mContext, param).execute(new Void[0]);
            }
        } catch (Exception e) {
        }
    }


    static class CheckWalletPin extends AsyncTask<Void, Void, APIResponse> {

        private DataCollectorApi myApiService = null;

        /**
         * The Activity and Context are held weakly so a pending PIN check does not keep them
         * alive. Each callback calls get() and checks for null.
         */
        private WeakReference<Activity> refActivity = null;

        private WeakReference<Context> refContext = null;

        private final WalletPinDTO param;

        public CheckWalletPin(Activity mActivity, Context mContext, final WalletPinDTO param) {
            refActivity = new WeakReference<Activity>(mActivity);
            refContext = new WeakReference<Context>(mContext);
            this.param = param;
        }

        @Override
        protected void onPreExecute() {
            // The dialog is shown only while the Activity is alive. The finally in onPostExecute
            // closes it in all cases.
            if (refActivity.get() != null)
                YBProcessData.ManageDialogLoading.showDialog(refActivity.get());
            Log.v(TAG, "CheckWalletPin: onPreExecute");
            super.onPreExecute();
        }


        @Override
        protected APIResponse doInBackground(final Void... params) {
            Log.v(TAG, "CheckWalletPin: doInBackground");
            // Every task instance starts with a null client, so this block builds one on each
            // launch. If a reference has been cleared, no client exists and the call below throws
            // into the catch.
            if (myApiService == null) {
                Log.v(TAG, "CheckWalletPin: doInBackground myApiService!=null");
                if (refActivity.get() != null && refContext.get() != null) {
                    final DataCollectorApi.Builder builder = new DataCollectorApi.Builder(AndroidHttp
                            .newCompatibleTransport(), new AndroidJsonFactory(), null)
                            .setRootUrl(YBGlobalVariables.getApiCollector(refActivity.get()))
                            .setGoogleClientRequestInitializer(new GoogleClientRequestInitializer() {
                                // Invoked for every request, so the token header comes from the
                                // Context as it is when the request is sent.
                                @Override
                                public void initialize(
                                        AbstractGoogleClientRequest<?> abstractGoogleClientRequest)
                                        throws IOException {
                                    YBDataNetworkListener.setTokenHeaderInRequest(abstractGoogleClientRequest, refContext.get());
                                }
                            });
                    myApiService = builder.build();
                }
            }

            APIResponse data = null;
            // Any exception turns into a null result, and onPostExecute treats null as the retry
            // case.
            try {
                data = myApiService.check().wallet().pin().user(param)
                        .execute();
            } catch (Exception e) {
                data = null;
            }
            return data;
        }

        @Override
        protected void onPostExecute(final APIResponse data) {
            // Runs on the UI thread after doInBackground: null shows the retry toast, and anything
            // else goes on to parseData.
            try {
                if (data != null) {
                    parseData(data);
                } else {
                    if (refActivity.get() != null)
                        YBProcessData.MessageUtils.displayToast(refActivity.get(), refActivity.get().getResources().getString(R.string.txt_title_retry));
                }
            } catch (Exception e) {
                e.printStackTrace();
            } finally {
                // In finally so the dialog also closes when parseData or the callback throws.
                YBProcessData.ManageDialogLoading.closeDialog();
            }
        }

        private void parseData(final APIResponse data) throws Exception {

            YBProcessData.MessageUtils.largeLog(TAG, "CheckWalletPin: " + data.toString());

            // A response reaches onCheckWalletPinSuccess only when this check accepts it and the
            // Activity still exists. Any other response goes to onActionAuthentication.
            if (TokenAuthenticationSupporter.checkStatusAuthenticationResponse(data)) {

                if (refActivity.get() != null) {
                    CheckWalletPinInterface mInterface = (CheckWalletPinInterface) refActivity.get();
                    mInterface.onCheckWalletPinSuccess(data);
                }
            } else {
                TokenAuthenticationSupporter.onActionAuthentication(refActivity.get(), data);
            }

        }

    }
}
