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
import com.google.gson.Gson;

import garlavia.com.branoto.base.YBDataNetworkListener;
import garlavia.com.branoto.base.YBGlobalVariables;
import garlavia.com.branoto.base.YBProcessData;
import garlavia.com.branoto.data.profile.ObjUser;
import garlavia.com.branoto.utils.TokenAuthenticationSupporter;

import java.io.IOException;
import java.lang.ref.WeakReference;

import org.json.JSONObject;

import branoto.com.contract.dto.TimePushLocationDTO;

/**
 * The class is used for sending user's location information.
 * This class can communicate with the server on one CRUD method: create method
 *
 */
public class PushUserLocationListener {
    private static final String TAG = "PushLocation";

    /**
     * The interface contain methods which callback to the calling activity
     * onPushUserLocationSuccess return a [Long] - time from [TimePushLocationDTO]
     */

    public interface PushUserLocationInterface{
        void onPushUserLocationSuccess(long time);
    }

    /**
     * start a [PushUserLocation] task.
     *
     * @param mActivity activity or service which call the listener (it gets the callback)
     * @param mContext context
     * @param userLocationDTO is [UserLocationDTO]
     */
    public static void onPushUserLocation(Context mActivity, Context mContext, UserLocationDTO userLocationDTO){
        try{
            // From Honeycomb on, the thread pool lets this push run in parallel instead of queuing
            // behind other tasks on the serial executor.
            if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB)
                new PushUserLocation(mActivity, mContext, userLocationDTO).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
            else
                new PushUserLocation(mActivity, mContext, userLocationDTO).execute();
        }catch (Exception e){}
    }

    /**
     * This task requires [UserLocationDTO] from the user and return response [APIResponse] which the server throws.
     * The task communicates with the server in a background thread.
     * The response data is parsed as JSON and deserialized into [TimePushLocationDTO]
     * After getting data from the server at step [onPostExecute], send data to the calling activity
     * in step [onPushUserLocationSuccess].
     */
    static class PushUserLocation extends AsyncTask<Void, Void, APIResponse>{
        private DataCollectorApi myApiService = null;
        private WeakReference<Context> refActivity = null;
        private WeakReference<Context> refContext = null;
        private final UserLocationDTO userLocationDTO;

        /**
         * Constructor
         * @param mActivity Activity or Service which call the listener
         * @param mContext  Context
         * @param userLocationDTO [UserLocationDTO]
         */
        public PushUserLocation(Context mActivity, Context mContext, UserLocationDTO userLocationDTO){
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
                                // Runs for each request, so the token header is set from whatever
                                // context the reference holds at send time.
                                YBDataNetworkListener.setTokenHeaderInRequest(abstractGoogleClientRequest, refContext.get());
                            }
                        });

                myApiService = builder.build();
            }
            if(myApiService==null) return null;

            // Stays null on IOException, which onPostExecute treats as a failed push.
            APIResponse response = null;
            try{
                response  = myApiService.push().userlocation(userLocationDTO).execute();
            }catch (IOException e){}

            return response;
        }

        @Override
        protected void onPostExecute(APIResponse result) {
            // Whether parseData returns normally or throws, the finally block closes the dialog.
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
         * Parse data to JSON, if the execution statuses is success, read it into [TimePushLocationDTO] and send time to
         * the calling activity in step [onPushUserLocationSuccess]
         * If the execution statuses is failed, hand the response to the authentication handling
         * @param result operation's response
         */
        private void parseData(APIResponse result) throws Exception{
            Log.v(TAG, "PushUserLocation: "+result);
            // Only an authenticated, successful response is parsed. Anything else goes to the
            // authentication handling with the activity, which may be null if it has been
            // collected.
            if(TokenAuthenticationSupporter.checkStatusAuthenticationResponse(result)){
                JSONObject obj = new JSONObject(result.getMessage());
                Gson gson = new Gson();
                // Parsing happens before pushData, so a malformed reply skips both the cache
                // update and the callback.
                TimePushLocationDTO timePushLocationDTO = gson.fromJson(obj.toString(), TimePushLocationDTO.class);
                pushData();
                // The cache is updated even when the activity is gone. Only the callback is
                // skipped.
                if(refActivity.get()!=null){
                    PushUserLocationInterface listener = (PushUserLocationInterface)refActivity.get();
                    listener.onPushUserLocationSuccess(timePushLocationDTO.getTime());
                }
            }else{
                TokenAuthenticationSupporter.onActionAuthentication(refActivity.get() instanceof Activity ? (Activity) refActivity.get() : null, result);
            }
        }

        /**
         * If the pushed position is non-zero, store it in the cached user
         * @throws Exception exception
         */
        private void pushData() throws Exception{
            if(refContext.get()!=null){
                ObjUser objUser = YBProcessData.ManageCachedDataUtils.getCachedUserData(refContext.get());
                // A zero in either coordinate counts as no position. For example, lat 0.0 with
                // long 12.5 is not stored.
                if(objUser!=null&&userLocationDTO.getPositionLat()!=0&&userLocationDTO.getPositionLong()!=0){
                    objUser.setUserLat(userLocationDTO.getPositionLat());
                    objUser.setUserLong(userLocationDTO.getPositionLong());
                    YBProcessData.ManageCachedDataUtils.cachedObjUserData(refContext.get(), objUser);
                }
            }
        }
    }
}
