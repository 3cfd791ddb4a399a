/*
 * Sends a transaction photo DTO to the data collector API's buyer code endpoint in the background
 * and reports the reply to the activity. onCheckCodeUsingPhotoListener starts a
 * CheckCodeUsingPhoto task that shows the loading dialog and makes the blocking
 * put().photo().buyercode().transaction().user call. On completion it clears the global
 * isCheckCodeWithPhoto flag, then parses the reply or shows a retry toast. Authenticated replies
 * reach CheckCodeUsingPhotoListenerInterface on the activity; others go to
 * TokenAuthenticationSupporter.
 */
package garlavia.com.branoto.network;

import android.app.Activity;
import android.content.Context;
import android.os.AsyncTask;
import android.os.Build;
import android.util.Log;

import com.garlavia.dataCollectorApi.DataCollectorApi;
import com.garlavia.dataCollectorApi.model.APIResponse;
import com.garlavia.dataCollectorApi.model.TransactionPhotoDTO;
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

public class CheckCodeUsingPhotoListener {

    private final static String TAG = "CheckCodeUsingPhotoListener";

    /**
     * Starts one new task per call and discards any exception raised while starting it.
     */
    public static void onCheckCodeUsingPhotoListener(Activity mActivity, Context mContext, TransactionPhotoDTO param) {
        try {
            // Uses the parallel thread pool on API 11 and later, plain execute() before that.
            if (Build.VERSION.SDK_INT >= 11) {
                new CheckCodeUsingPhoto(mActivity, mContext, param).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
            } else {
                new CheckCodeUsingPhoto(mActivity, mContext, param).execute();
            }
        } catch (Exception e) {

        }
    }

    /**********************************************************************
     * AsyncTask: CheckCodeUsingPhoto
     **********************************************************************/
    static class CheckCodeUsingPhoto extends AsyncTask<Void, Void, APIResponse> {
        /**
         * Built on first use inside doInBackground and owned by this task only.
         */
        private DataCollectorApi myApiService = null;
        /**
         * Weak so the pending request does not hold the activity; every read goes through get()
         * with a null check.
         */
        private WeakReference<Activity> refActivity = null;
        private WeakReference<Context> refContext = null;
        private final TransactionPhotoDTO param;

        public CheckCodeUsingPhoto(Activity mActivity, final Context mContext, final TransactionPhotoDTO param) {
            refActivity = new WeakReference<Activity>(mActivity);
            refContext = new WeakReference<Context>(mContext);
            this.param = param;
        }

        @Override
        protected void onPreExecute() {
            if (refActivity.get() != null) {
                YBProcessData.ManageDialogLoading.showDialog(refActivity.get());
            }

            /** In PreExecute */
            Log.v("TEST", "CheckCodeUsingPhoto: onPreExecute");
            super.onPreExecute();
        }

        @Override
        protected APIResponse doInBackground(Void... params) {
            /** In excuteAsync*/
            Log.v("TEST", "CheckCodeUsingPhoto: doInBackground");
            if (myApiService == null) {  // Only do this once
                Log.v("TEST", "CheckCodeUsingPhoto: doInBackground myApiService!=null");
                // When either reference is gone no client is built, so the request below throws
                // inside the try and a null response follows.
                if (refActivity.get() != null && refContext.get() != null) {
                    DataCollectorApi.Builder builder = new DataCollectorApi.Builder(AndroidHttp.newCompatibleTransport(),
                            new AndroidJsonFactory(), null)
                            .setRootUrl(YBGlobalVariables.getApiCollector(refActivity.get()))
                            .setGoogleClientRequestInitializer(new GoogleClientRequestInitializer() {
                                @Override
                                public void initialize(AbstractGoogleClientRequest<?> abstractGoogleClientRequest) throws IOException {
                                    // Called for each request so the token header comes from the
                                    // context as it is when the request is sent.
                                    YBDataNetworkListener.setTokenHeaderInRequest(abstractGoogleClientRequest, refContext.get());
                                }
                            });
                    myApiService = builder.build();
                }
            }

            APIResponse response = null;
            try {
                response = myApiService.put().photo().buyercode().transaction().user(param).execute();
            } catch (Exception e) {
                // Logged under TAG, unlike the other logs here which use "TEST"; the null response
                // then reaches onPostExecute.
                Log.e(TAG, "CheckCodeUsingPhoto: request failed", e);
            }
            return response;
        }

        @Override
        protected void onPostExecute(APIResponse result) {
            /** In PostExecute */
            try {
                // Reset first, before any branch that could throw, so the flag is false after
                // every completed check, successful or not.
                YBGlobalVariables.isCheckCodeWithPhoto = false;
                if (result != null) {
                    parseData(result);
                } else {
                    // Without a live activity there is no resource to read, so a null result is
                    // then dropped silently.
                    if (refActivity.get() != null) {
                        YBProcessData.MessageUtils.displayToast(refActivity.get(), refActivity.get()
                                .getResources().getString(R.string.txt_title_retry));
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            } finally {
                // Dismisses the dialog on every path through onPostExecute.
                YBProcessData.ManageDialogLoading.closeDialog();
            }
        }

        private void parseData(final APIResponse result) throws Exception {
            Log.v("TEST", "CheckCodeUsingPhotoListenerInterface: " + result.toString());
            // The status check decides between the activity callback and
            // TokenAuthenticationSupporter.
            if (TokenAuthenticationSupporter.checkStatusAuthenticationResponse(result)) {
                if (refActivity.get() != null) {
                    // A ClassCastException here, when the activity lacks the interface, propagates
                    // to onPostExecute and is printed.
                    CheckCodeUsingPhotoListenerInterface listener = (CheckCodeUsingPhotoListenerInterface) refActivity.get();
                    listener.onCheckCodeUsingPhotoListenerSuccess(result);
                }
            } else {
                TokenAuthenticationSupporter.onActionAuthentication(refActivity.get(), result);
            }
        }
    }

    /**********************************************************************
     * CheckCodeUsingPhotoListenerInterface interface to model
     **********************************************************************/
    public interface CheckCodeUsingPhotoListenerInterface {
        /**
         * May throw; the exception is caught and printed in onPostExecute rather than reaching the
         * caller.
         */
        void onCheckCodeUsingPhotoListenerSuccess(APIResponse result) throws Exception;
    }
}
