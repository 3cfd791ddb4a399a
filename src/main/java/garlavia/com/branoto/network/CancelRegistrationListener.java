/*
 * Cancels the user's carrier activation on the collector API in the background and tells the
 * calling activity when the server accepts it. onCancelRegistrationListener starts a
 * CancelRegistration task. onPreExecute shows the loading dialog, and doInBackground builds a
 * token-aware client and sends the cancel call with no request object. onPostExecute then routes
 * the response to CancelRegistrationListenerInterface, to the token handling, or to a retry toast,
 * and closes the dialog last.
 */
package garlavia.com.branoto.network;

import android.app.Activity;
import android.content.Context;
import android.os.AsyncTask;
import android.os.Build;
import android.util.Log;

import com.garlavia.dataCollectorApi.DataCollectorApi;
import com.garlavia.dataCollectorApi.model.APIResponse;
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

public class CancelRegistrationListener {
    private static final String TAG = "CancelRegistrationListener";
    public static void onCancelRegistrationListener(Activity mActivity, Context mContext) {
        try {
            // An SDK_INT below 11 falls back to execute(); on 11 and up the thread pool lets this
            // task run alongside other tasks instead of one at a time.
            if (Build.VERSION.SDK_INT >= 11) {
                new CancelRegistration(mActivity,mContext).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
            } else {
                new CancelRegistration(mActivity,mContext).execute();
            }
        } catch (Exception e) {
        }
    }

    // Cancels the user's carrier activation
    static class CancelRegistration extends AsyncTask<Void, Void,APIResponse> {
        private DataCollectorApi myApiService = null;
        /**
         * Held weakly so an activity finished before the response arrives can be collected; a
         * cleared reference skips the dialog, the toast and the success callback.
         */
        private WeakReference<Activity> refActivity = null;
        private WeakReference<Context> refContext = null;
        public CancelRegistration(Activity mActivity, Context mContext){
            this.refActivity  = new WeakReference<>(mActivity);
            this.refContext = new WeakReference<>(mContext);

        }
        @Override
        protected void onPreExecute() {
            if (refActivity.get() != null) {
                YBProcessData.ManageDialogLoading.showDialog(refActivity.get());
            }
            Log.v("TEST","CancelRegistration: onPreExecute");
            super.onPreExecute();
        }


        @Override
        protected APIResponse doInBackground(Void... params) {
            Log.v("TEST","CancelRegistration: doInBackground");
            if(myApiService == null) {
                Log.v("TEST","CancelRegistration: doInBackground myApiService!=null");
                if(refActivity.get() != null && refContext.get() != null) {
                    DataCollectorApi.Builder builder = new DataCollectorApi.Builder(AndroidHttp
                            .newCompatibleTransport(), new AndroidJsonFactory(), null)
                            .setRootUrl(YBGlobalVariables.getApiCollector(refActivity.get()))
                            .setGoogleClientRequestInitializer(new GoogleClientRequestInitializer() {
                                @Override
                                public void initialize(AbstractGoogleClientRequest<?> abstractGoogleClientRequest)
                                        throws IOException {
                                    YBDataNetworkListener.setTokenHeaderInRequest(abstractGoogleClientRequest,refContext.get());
                                }
                            });
                    myApiService = builder.build();
                }
            }
            APIResponse response = null;
            try {

                // The response stays null both when the call throws and when no client was built
                // above, since a missing client also throws here.
                response  = myApiService.cancel().carrier().activation().user().execute();
            } catch (Exception e) {
            }

            return response;
        }

        @Override
        protected void onPostExecute(APIResponse result) {
            try {

                // A non-null response still goes through the authentication check in parseData
                // before the activity sees it.
                if(result != null) {
                    parseData(result);
                } else {
                    if (refActivity.get() != null) {
                        YBProcessData.MessageUtils.displayToast(refActivity.get(), refActivity.get().getResources().getString(R.string.txt_title_retry));
                    }
                }

            } catch (Exception e) {
                e.printStackTrace();
            }finally {
                YBProcessData.ManageDialogLoading.closeDialog();
            }
        }

        private void parseData(APIResponse result) throws  Exception{
            Log.v("TEST","CancelRegistration: "+result.toString());
            if (TokenAuthenticationSupporter.checkStatusAuthenticationResponse(result)) {
                if (refActivity.get() != null) {
                    // Assumes the live activity implements CancelRegistrationListenerInterface; a
                    // failed cast is caught in onPostExecute and printed, and the dialog still
                    // closes.
                    CancelRegistrationListenerInterface instruction = (CancelRegistrationListenerInterface) refActivity.get();
                    instruction.onCancelRegistrationListenerSuccess(result);
                }
            } else {

                TokenAuthenticationSupporter.onActionAuthentication(refActivity.get(),result);

            }

        }


    }


    public interface CancelRegistrationListenerInterface{
        /**
         * Called on the main thread with the raw response; it declares no checked exception, so
         * implementations must handle their own.
         */
        void onCancelRegistrationListenerSuccess(APIResponse result);

    }
}
