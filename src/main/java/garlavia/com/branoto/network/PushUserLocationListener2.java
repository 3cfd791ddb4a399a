package garlavia.com.branoto.network;

import android.app.Activity;
import android.content.Context;
import android.os.AsyncTask;
import android.os.Build;
import android.util.Log;

import com.garlavia.dataCollectorApi.DataCollectorApi;
import com.garlavia.dataCollectorApi.model.APIResponse;
import com.garlavia.dataCollectorApi.model.UserLocationDTO;
import com.google.api.client.extensions.android.http.AndroidHttp;
import com.google.api.client.extensions.android.json.AndroidJsonFactory;
import com.google.api.client.googleapis.services.AbstractGoogleClientRequest;
import com.google.api.client.googleapis.services.GoogleClientRequestInitializer;

import garlavia.com.branoto.base.YBDataNetworkListener;
import garlavia.com.branoto.base.YBGlobalVariables;
import garlavia.com.branoto.base.YBProcessData;
import garlavia.com.branoto.data.profile.ObjUser;
import garlavia.com.branoto.utils.TokenAuthenticationSupporter;

import java.io.IOException;
import java.lang.ref.WeakReference;

/**
 * The class is used for sending user's location information.
 * This class can communicate with the server on one CRUD method: create method
 *
 */
public class PushUserLocationListener2 {
    private static final String TAG = "PushLocation";

    /**
     * The interface contain methods which callback to the calling activity
     * return the [APIResponse] of the server
     */

    public interface PushUserLocationInterface{
        void onPushUserLocationSuccess(APIResponse result);
    }

    /**
     * start a [PushUserLocation] task.
     *
     * @param mActivity activity which call the listener
     * @param mContext context
     * @param userLocationDTO is [UserLocationDTO]
     */
    public static void onPushUserLocation(Activity mActivity, Context mContext, UserLocationDTO userLocationDTO){
        try{
            // From Honeycomb on, the thread pool is used so this push is not queued behind other
            // tasks on the serial executor.
            if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB)
                new PushUserLocation(mActivity, mContext, userLocationDTO).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
            else
                new PushUserLocation(mActivity, mContext, userLocationDTO).execute();
        }catch (Exception e){}
    }

    /**
     * This task requires [UserLocationDTO] from the user and return response [APIResponse] which the server throws.
     * The task communicates with the server in a background thread.
     * After getting data from the server at step [onPostExecute], send data to the calling activity
     * in step [onPushUserLocationSuccess].
     */
    static class PushUserLocation extends AsyncTask<Void, Void, APIResponse>{
        private DataCollectorApi myApiService = null;
        /**
         * Weak references keep the task from holding a destroyed activity; each use re-checks
         * get().
         */
        private WeakReference<Activity> refActivity = null;
        private WeakReference<Context> refContext = null;
        private final UserLocationDTO userLocationDTO;

        /**
         * Constructor
         * @param mActivity Activity which call the listener
         * @param mContext  Context
         * @param userLocationDTO [UserLocationDTO]
         */
        public PushUserLocation(Activity mActivity, Context mContext, UserLocationDTO userLocationDTO){
            refActivity = new WeakReference<>(mActivity);
            refContext = new WeakReference<>(mContext);
            this.userLocationDTO = userLocationDTO;

        }

        @Override
        protected APIResponse doInBackground(Void... voids) {
            // The client is built only while both the activity and the context are reachable.
            if(myApiService==null && refActivity.get()!=null&&refContext.get()!=null){
                DataCollectorApi.Builder builder = new DataCollectorApi.Builder(AndroidHttp.newCompatibleTransport(),
                        new AndroidJsonFactory(), null)
                        .setRootUrl(YBGlobalVariables.getApiCollector(refActivity.get()))
                        .setGoogleClientRequestInitializer(new GoogleClientRequestInitializer() {
                            @Override
                            public void initialize(AbstractGoogleClientRequest<?> abstractGoogleClientRequest) throws IOException {
                                // Runs for each request, reading the context at send time to set
                                // the token header.
                                YBDataNetworkListener.setTokenHeaderInRequest(abstractGoogleClientRequest, refContext.get());
                            }
                        });

                myApiService = builder.build();
            }

            // Stays null on IOException, which onPostExecute treats as a failed push.
            APIResponse response = null;
            if(myApiService==null) return response;
            try{
                response  = myApiService.push().userlocation(userLocationDTO).execute();
            }catch (IOException e){}

            return response;
        }

        @Override
        protected void onPostExecute(APIResponse result) {
            // The dialog is closed in every path, including when parseData throws.
            if(result!=null){
                try{
                    parseData(result);
                }catch (Exception e){e.printStackTrace();}finally {
                    YBProcessData.ManageDialogLoading.closeDialog();
                }

            }else{
                YBProcessData.ManageDialogLoading.closeDialog();
            }
        }

        /**
         * Validate data, check status authentication
         * @param result operation's response
         */
        private void parseData(APIResponse result) throws Exception{
            Log.v(TAG, "PushUserLocation: "+result);
            // Unlike PushUserLocationListener, this version does no JSON parsing, so any
            // authenticated response updates the cache and is passed through raw.
            if(TokenAuthenticationSupporter.checkStatusAuthenticationResponse(result)){
                pushData();
                if(refActivity.get()!=null){
                    PushUserLocationInterface listener = (PushUserLocationInterface)refActivity.get();
                    listener.onPushUserLocationSuccess(result);
                }
            }else{
                // The activity passed here may be null if it has been collected.
                TokenAuthenticationSupporter.onActionAuthentication(refActivity.get(), result);
            }
        }

        /**
         * If the pushed position is non-zero, store it in the cached user
         * @throws Exception exception
         */
        private void pushData() throws Exception{
            if(refContext.get()!=null){
                ObjUser objUser = YBProcessData.ManageCachedDataUtils.getCachedUserData(refContext.get());
                // A zero in either coordinate counts as no position and leaves the cached user
                // unchanged.
                if(objUser!=null&&userLocationDTO.getPositionLat()!=0&&userLocationDTO.getPositionLong()!=0){
                    objUser.setUserLat(userLocationDTO.getPositionLat());
                    objUser.setUserLong(userLocationDTO.getPositionLong());
                    YBProcessData.ManageCachedDataUtils.cachedObjUserData(refContext.get(), objUser);
                }
            }
        }
    }
}
