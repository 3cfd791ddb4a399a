/*
 * Changes a carrier's password through the data collector API in the background and returns the
 * result, plus the new password, to the calling activity. onChangePasswordUser starts a
 * ChangePasswordUser task. The task shows the loading dialog, makes the blocking
 * put().carrier().password().user call with the DTO, and on completion either parses the reply or
 * shows a retry toast. parseData forwards an authenticated reply to ChangePasswordUserInterface
 * and sends any other reply to TokenAuthenticationSupporter; the activity must implement that
 * interface.
 */
package garlavia.com.branoto.network;

import android.app.Activity;
import android.content.Context;
import android.os.AsyncTask;
import android.os.Build;
import android.util.Log;

import com.garlavia.dataCollectorApi.DataCollectorApi;
import com.garlavia.dataCollectorApi.model.APIResponse;
import com.garlavia.dataCollectorApi.model.CarrierChangePassDTO;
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

public class ChangePasswordUserListener {

    private final static String TAG = "ChangePass";

    /**
     * Creates a new task per call; errors while starting it are swallowed, so callers cannot tell
     * whether the request began.
     */
    public static void onChangePasswordUser(Activity mActivity, Context mContext, CarrierChangePassDTO carrierChangePassDTO) {
        try {
            // The thread pool executor is used from API 11 on so this task does not wait behind
            // other queued AsyncTasks.
            if (Build.VERSION.SDK_INT >= 11) {
                new ChangePasswordUser(mActivity, mContext, carrierChangePassDTO).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
            } else {
                new ChangePasswordUser(mActivity, mContext, carrierChangePassDTO).execute();
            }
        } catch (Exception e) {

        }
    }

    /**********************************************************************
     * AsyncTask: ChangePasswordUser
     **********************************************************************/
    static class ChangePasswordUser extends AsyncTask<Void, Void, APIResponse> {
        private DataCollectorApi myApiService = null;
        private WeakReference<Activity> refActivity = null;
        private WeakReference<Context> refContext = null;
        /**
         * Kept so parseData can pass the new password from the same DTO to the success callback
         * after the server responds.
         */
        private final CarrierChangePassDTO carrierChangePassDTO;

        public ChangePasswordUser(Activity mActivity, final Context mContext,
                                  final CarrierChangePassDTO carrierChangePassDTO) {
            // Held weakly so a destroyed activity is not kept in memory by the pending request.
            refActivity = new WeakReference<Activity>(mActivity);
            refContext = new WeakReference<Context>(mContext);
            this.carrierChangePassDTO = carrierChangePassDTO;
        }

        @Override
        protected void onPreExecute() {
            if (refActivity.get() != null) {
                YBProcessData.ManageDialogLoading.showDialog(refActivity.get());
            }
            /** In PreExecute */
            Log.v(TAG, "ChangePasswordUser: onPreExecute");
            super.onPreExecute();
        }

        @Override
        protected APIResponse doInBackground(Void... params) {
            /** In excuteAsync*/
            Log.v(TAG, "ChangePasswordUser: doInBackground");
            if (myApiService == null) {  // Only do this once
                Log.v(TAG, "ChangePasswordUser: doInBackground myApiService!=null");
                Log.v(TAG, "ChangePasswordUser: doInBackground myApiService!=null");
                // Both references must still resolve; if not, no client is built and the put()
                // call below throws inside the try, returning null.
                if (refActivity.get() != null && refContext.get() != null) {
                    DataCollectorApi.Builder builder = new DataCollectorApi.Builder(AndroidHttp.newCompatibleTransport(),
                            new AndroidJsonFactory(), null)
                            .setRootUrl(YBGlobalVariables.getApiCollector(refActivity.get()))
                            .setGoogleClientRequestInitializer(new GoogleClientRequestInitializer() {
                                @Override
                                public void initialize(AbstractGoogleClientRequest<?> abstractGoogleClientRequest) throws IOException {
                                    // Adds the token header to every request, reading the context
                                    // when the request is sent.
                                    YBDataNetworkListener.setTokenHeaderInRequest(abstractGoogleClientRequest, refContext.get());
                                }
                            });
                    myApiService = builder.build();
                }
            }

            APIResponse response = null;
            try {
                // Any exception is dropped silently, so network, server and missing-client
                // failures all look alike to onPostExecute: a null response.
                response = myApiService.put().carrier().password().user(carrierChangePassDTO).execute();
            } catch (Exception e) {
            }
            return response;
        }

        @Override
        protected void onPostExecute(APIResponse result) {
            /** In PostExecute */
            try {
                if (result != null) {
                    parseData(result);
                } else {
                    // The toast needs a live activity for its resources; with none the failure
                    // goes unreported.
                    if (refActivity.get() != null) {
                        YBProcessData.MessageUtils.displayToast(refActivity.get(), refActivity.get()
                                .getResources().getString(R.string.txt_title_retry));
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            } finally {
                // Closes the dialog whether parsing succeeded, threw or was skipped.
                YBProcessData.ManageDialogLoading.closeDialog();
            }
        }

        private void parseData(final APIResponse result) throws Exception {
            Log.v("TEST", "ChangePasswordUser: " + result.toString());
            if (TokenAuthenticationSupporter.checkStatusAuthenticationResponse(result)) {
                if (refActivity.get() != null) {
                    ChangePasswordUserInterface listener = (ChangePasswordUserInterface) refActivity.get();
                    // getNewPassWord is read from the request DTO, not the response, so the
                    // callback receives the password that was submitted.
                    listener.onChangePasswordUserSuccess(result, carrierChangePassDTO.getNewPassWord());
                }
            } else {
                // Replies failing the status check go to TokenAuthenticationSupporter with the
                // current activity.
                TokenAuthenticationSupporter.onActionAuthentication(refActivity.get(), result);
            }
        }
    }


    /**********************************************************************
     * ChangePasswordUserInterface interface to model
     **********************************************************************/
    public interface ChangePasswordUserInterface {
        void onChangePasswordUserSuccess(APIResponse result, String newpass);
    }
}
