/*
 * Withdraws the user's request to a store on the collector API off the main thread and reports
 * back to the calling activity. The caller supplies a ready NickForRetailerDTO, which the static
 * entry point gives to a CancelRequestStoreUser task. The task shows a loading dialog and sends
 * that DTO unchanged with the token header attached. On the main thread it hands an authenticated
 * response to CancelRequestStoreUserListenerInterface, sends any other response to the token
 * handling, or shows a retry toast when nothing came back, and closes the dialog in all cases.
 */
package garlavia.com.branoto.network;

import android.app.Activity;
import android.content.Context;
import android.os.AsyncTask;
import android.os.Build;
import android.util.Log;

import com.garlavia.dataCollectorApi.DataCollectorApi;
import com.garlavia.dataCollectorApi.model.APIResponse;
import com.garlavia.dataCollectorApi.model.NickForRetailerDTO;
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

public class CancelRequestStoreUserListener
{
    private static final String TAG = "CancelRequestStoreUserListener";
    /**
     * The caller builds and fills the DTO; nothing here checks its fields, so whatever it holds is
     * sent as is.
     */
    public static void onCancelRequestStoreUserListener(Activity mActivity, Context mContext, NickForRetailerDTO param) {
        try {
            if (Build.VERSION.SDK_INT >= 11) {
                new CancelRequestStoreUser(mActivity, mContext,param).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
            } else {
                new CancelRequestStoreUser(mActivity, mContext,param).execute();
            }
        } catch (Exception e) {
        }
    }



    // Cancels the user's request to a store
    static class CancelRequestStoreUser extends AsyncTask<Void, Void,APIResponse> {
        private DataCollectorApi myApiService = null;
        private WeakReference<Activity> refActivity = null;
        private WeakReference<Context> refContext = null;
        /**
         * Final and read only in doInBackground; the DTO is not passed on to the success callback.
         */
        private final NickForRetailerDTO param;
        public CancelRequestStoreUser(Activity mActivity, Context mContext, NickForRetailerDTO param){
            this.refActivity  = new WeakReference<>(mActivity);
            this.refContext = new WeakReference<>(mContext);
            this.param = param;
        }
        @Override
        protected void onPreExecute() {
            // Runs on the main thread before doInBackground; if the activity is already gone the
            // dialog is not shown, but onPostExecute still calls closeDialog.
            if (refActivity.get() != null) {
                YBProcessData.ManageDialogLoading.showDialog(refActivity.get());
            }
            Log.v("TEST","CancelRequestStoreUser: onPreExecute");
            super.onPreExecute();
        }


        @Override
        protected APIResponse doInBackground(Void... params) {
            Log.v("TEST","CancelRequestStoreUser: doInBackground");
            if(myApiService == null) {
                Log.v("TEST","CancelRequestStoreUser: doInBackground myApiService!=null");
                // Both references must still be live for the client to be built, and the collector
                // root URL is looked up from the activity.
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

                // param is the DTO field, distinct from doInBackground's varargs params; any
                // exception leaves response null.
                response  = myApiService.cancel().request().store().user(param).execute();
            } catch (Exception e) {
            }

            return response;
        }

        @Override
        protected void onPostExecute(APIResponse result) {
            try {

                if(result != null) {
                    parseData(result);
                } else {
                    // The retry toast needs a live activity both to display it and to look up the
                    // string resource.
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
            Log.v("TEST","CancelRequestStoreUserListenerInterface: "+result.toString());
            if (TokenAuthenticationSupporter.checkStatusAuthenticationResponse(result)) {
                if (refActivity.get() != null) {
                    CancelRequestStoreUserListenerInterface instruction = (CancelRequestStoreUserListenerInterface) refActivity.get();
                    // May throw, since the interface method declares Exception; onPostExecute
                    // catches it, prints the stack trace and still closes the dialog.
                    instruction.onCancelRequestStoreUserListenerSuccess(result);
                }
            } else {

                TokenAuthenticationSupporter.onActionAuthentication(refActivity.get(),result);

            }

        }


    }


    public interface CancelRequestStoreUserListenerInterface{
        /**
         * Implemented by the activity that starts the task, and called on the main thread.
         */
        void onCancelRequestStoreUserListenerSuccess(APIResponse result) throws Exception;

    }
}
