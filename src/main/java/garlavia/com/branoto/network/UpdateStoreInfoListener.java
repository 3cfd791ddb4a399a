/*
 * Sends an updated store record to the data collector service on a background thread and reports
 * the result back to the calling activity. The static entry point creates an UpdateStoreInfo task
 * and starts it. The task shows a loading dialog, then builds the API client with a request
 * initializer that adds the token header, and runs the store update. Back on the main thread it
 * either passes a successful response and the new location to the activity through
 * UpdateStoreInfoListenerInterface, or hands the response to the authentication handler. The
 * activity and context are held weakly, so each step checks them before use.
 */
package garlavia.com.branoto.network;

import android.app.Activity;
import android.content.Context;
import android.os.AsyncTask;
import android.os.Build;
import android.util.Log;

import com.garlavia.dataCollectorApi.DataCollectorApi;
import com.garlavia.dataCollectorApi.model.APIResponse;
import com.garlavia.dataCollectorApi.model.StoreRetailerDTO;
import com.google.android.gms.maps.model.LatLng;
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

public class UpdateStoreInfoListener {

    private static final String TAG = "UpdateStoreInfoL";

    /**
     * Any exception while creating or starting the task is caught and ignored, so the caller gets
     * no direct failure signal. Results reach the activity only through the callback or a toast.
     */
    public static void onUpdateStoreInfoListener(Activity mActivity, Context mContext
            , StoreRetailerDTO param, LatLng newLocation){
        try {
            // On API level 11 and later the task runs on the shared thread pool, so it can proceed
            // alongside other AsyncTasks. Older levels use plain execute.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
                new UpdateStoreInfoListener.UpdateStoreInfo(mActivity, mContext, param, newLocation).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, new Void[0]);
            } else {
                new UpdateStoreInfoListener.UpdateStoreInfo(mActivity, mContext, param, newLocation).execute(new Void[0]);
            }
        }catch (Exception ex){}
    }

    /**
     * myApiService is built lazily on the first doInBackground call. param and newLocation are
     * fixed at construction and passed on unchanged.
     */
    static class UpdateStoreInfo extends AsyncTask<Void, Void, APIResponse> {
        private DataCollectorApi myApiService = null;
        /**
         * Weak references let the activity and context be collected if they are destroyed while
         * the request is in flight. Every later get() may therefore return null.
         */
        private WeakReference<Activity> refActivity = null;
        private WeakReference<Context> refContext = null;
        private final StoreRetailerDTO param;
        private final LatLng newLocation;

        public UpdateStoreInfo(Activity mActivity, Context mContext, StoreRetailerDTO param, LatLng newLocation){
            this.refActivity = new WeakReference<Activity>(mActivity);
            this.refContext = new WeakReference<Context>(mContext);
            this.param = param;
            this.newLocation = newLocation;
        }

        @Override
        protected void onPreExecute(){
            // The dialog is shown only if the activity is still alive. closeDialog in
            // onPostExecute runs in either case.
            if(refActivity.get() != null){
                YBProcessData.ManageDialogLoading.showDialog(refActivity.get());
            }
            Log.v(TAG, "UpdateStoreInfo: onPreExecute");
            super.onPreExecute();
        }

        @Override
        protected APIResponse doInBackground(Void... params){
            Log.v(TAG, "UpdateStoreInfo: doInBackground");
            if (myApiService == null) {
                Log.v(TAG, "UpdateStoreInfo: doInBackground myApiService!=null");
                // The client is built only when both references are still live. If either has been
                // cleared, myApiService stays null, the call below throws, and the catch turns
                // that into a null result.
                if((refActivity.get() != null) && (refContext.get() != null)){
                    DataCollectorApi.Builder builder = new DataCollectorApi.Builder(AndroidHttp.newCompatibleTransport(), new AndroidJsonFactory(), null)
                            .setRootUrl(YBGlobalVariables.getApiCollector(refActivity.get()))
                    .setGoogleClientRequestInitializer(new GoogleClientRequestInitializer() {
                                @Override
                                public void initialize(
                                        AbstractGoogleClientRequest<?> abstractGoogleClientRequest)
                                        throws IOException {
                                    // This runs for each request the client issues, and adds the
                                    // token header using the context as it is at send time.
                                    YBDataNetworkListener.setTokenHeaderInRequest(abstractGoogleClientRequest, refContext.get());
                                }
                            });
                    myApiService = builder.build();
                }
            }
            APIResponse tmpApiResponse = null;
            try {
                // Every exception, whether network or otherwise, becomes a null result, which
                // onPostExecute shows as the retry message.
                tmpApiResponse = myApiService.update().store().user(param).execute();
            }catch (Exception ex){}
            return tmpApiResponse;
        }

        @Override
        protected void onPostExecute(APIResponse result) {
            try {
                // A null result means the request failed or was never sent, so the user sees a
                // toast instead of a callback.
                if (result != null) {
                    parseData(result);
                }else{
                    if (refActivity.get() != null) {
                        YBProcessData.MessageUtils.displayToast(refActivity.get(), refActivity.get().getResources().getString(R.string.txt_title_retry));
                    }
                }
            } catch (Exception ex) {
                ex.printStackTrace();
            } finally {
                YBProcessData.ManageDialogLoading.closeDialog();
            }
        }

        /**
         * checkStatusAuthenticationResponse decides success. On success the activity must
         * implement UpdateStoreInfoListenerInterface, otherwise the cast throws and onPostExecute
         * prints it. On failure the response goes to onActionAuthentication even when the activity
         * reference is null.
         */
        private void parseData(APIResponse result) throws Exception {
            Log.v("TEST", "UpdateStoreInfo: " + result.toString());
            if (TokenAuthenticationSupporter.checkStatusAuthenticationResponse(result)) {
                if (refActivity.get() != null) {
                    UpdateStoreInfoListenerInterface mInterface = (UpdateStoreInfoListenerInterface) refActivity.get();
                    mInterface.onUpdateStoreInfoListenerSuccess(result, newLocation);
                }
            } else {
                TokenAuthenticationSupporter.onActionAuthentication(refActivity.get(), result);
            }
        }
    }

    /**
     * The launching activity implements this to receive the server response together with the
     * location that was submitted.
     */
    public interface UpdateStoreInfoListenerInterface {
        public void onUpdateStoreInfoListenerSuccess(APIResponse result, LatLng newLocation);
    }
}
