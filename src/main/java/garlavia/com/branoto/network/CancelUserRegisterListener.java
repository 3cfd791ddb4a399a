/*
 * Cancels the user's carrier activation through the collector API on a background thread and
 * notifies the calling activity. Only code in the same package can reach it, because the outer
 * class is package-private. The entry point starts a CancelUserRegister task, which shows the
 * loading dialog, builds a client that attaches the token header, and calls the cancel-activation
 * endpoint. On the main thread it delivers an authenticated response to
 * CancelUserRegisterListenerInterface, hands other responses to the token handling, or shows a
 * retry toast when the call gave nothing back.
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

class CancelUserRegisterListener {
    private static final String TAG = "CancelUserRegisterListener";
    /**
     * Returns at once; the result reaches the activity later through the callback, and a failure
     * to start the task is silently dropped.
     */
    public static void onCancelUserRegisterListener(Activity mActivity, Context mContext) {
        try {
            if (Build.VERSION.SDK_INT >= 11) {
                new CancelUserRegister(mActivity,mContext).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
            } else {
                new CancelUserRegister(mActivity,mContext).execute();
            }
        } catch (Exception e) {
        }
    }

    static class CancelUserRegister extends AsyncTask<Void, Void,APIResponse> {
        /**
         * Starts null and is set once inside doInBackground, on the background thread, before the
         * cancel call uses it.
         */
        private DataCollectorApi myApiService = null;
        private WeakReference<Activity> refActivity = null;
        private WeakReference<Context> refContext = null;
        public CancelUserRegister(Activity mActivity, Context mContext){
            this.refActivity  = new WeakReference<>(mActivity);
            this.refContext = new WeakReference<>(mContext);

        }
        @Override
        protected void onPreExecute() {
            if (refActivity.get() != null) {
                YBProcessData.ManageDialogLoading.showDialog(refActivity.get());
            }
            Log.v("TEST","CancelUserRegister: onPreExecute");
            super.onPreExecute();
        }


        @Override
        protected APIResponse doInBackground(Void... params) {
            Log.v("TEST","CancelUserRegister: doInBackground");
            if(myApiService == null) {
                Log.v("TEST","CancelUserRegister: doInBackground myApiService!=null");
                // Skips building when the activity or context has been collected; the call below
                // then ends in a null response.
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

                // The catch covers network errors and a client left unbuilt above; both produce
                // null.
                response  = myApiService.cancel().carrier().activation().user().execute();
            } catch (Exception e) {
            }

            return response;
        }

        @Override
        protected void onPostExecute(APIResponse result) {
            try {

                // A null result shows the retry string only when the activity is still alive;
                // otherwise the task ends quietly.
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
                // Always reached, so the dialog shown in onPreExecute is closed even on errors.
                YBProcessData.ManageDialogLoading.closeDialog();
            }
        }

        private void parseData(APIResponse result) throws  Exception{
            Log.v("TEST","CancelUserRegister: "+result.toString());
            if (TokenAuthenticationSupporter.checkStatusAuthenticationResponse(result)) {
                if (refActivity.get() != null) {
                    CancelUserRegisterListenerInterface instruction = (CancelUserRegisterListenerInterface) refActivity.get();
                    instruction.onCancelUserRegisterListenerSuccess(result);
                }
            } else {

                // Responses that fail the authentication check go to TokenAuthenticationSupporter
                // with the activity, which may be null if it was collected; the success callback
                // is not called.
                TokenAuthenticationSupporter.onActionAuthentication(refActivity.get(),result);

            }

        }


    }


    public interface CancelUserRegisterListenerInterface{
        void onCancelUserRegisterListenerSuccess(APIResponse result);

    }
}
