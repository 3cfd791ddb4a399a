package garlavia.com.branoto.network;

import android.app.Activity;
import android.content.Context;
import android.os.AsyncTask;
import android.os.Build;
import android.util.Log;

import com.garlavia.dataCollectorApi.DataCollectorApi;
import com.garlavia.dataCollectorApi.model.APIResponse;
import com.garlavia.dataCollectorApi.model.YCAppDTO;
import com.google.android.gms.maps.model.LatLng;
import com.google.api.client.extensions.android.http.AndroidHttp;
import com.google.api.client.extensions.android.json.AndroidJsonFactory;
import com.google.api.client.googleapis.services.AbstractGoogleClientRequest;
import com.google.api.client.googleapis.services.GoogleClientRequestInitializer;
import com.google.gson.Gson;

import garlavia.com.branoto.base.YBGlobalVariables;
import garlavia.com.branoto.base.YBProcessData;
import garlavia.com.branoto.data.profile.ObjUser;

import java.io.IOException;
import java.lang.ref.WeakReference;

import org.json.JSONObject;

import branoto.com.contract.dto.CarrierFirstRunDTO;
import branoto.com.contract.constants.OrderErrorMessage;

/**
 * The class is used for sending first run information.
 * This class can communicate with the server on one CRUD method: create method
 *
 */
public class PushUserFirstRunListener {
    private static final String TAG = "UserFirstRun";

    /**
     * The interface contain methods which callback to the calling activity
     * onGetUserFirstRunSuccess return a [ObjUser] holding the app id and project id
     */
    public interface PushUserFirstRunInterface {
        void onGetUserFirstRunSuccess(ObjUser objUser);
    }

    /**
     * start a [PushUserFirstRun] task.
     *
     * @param mActivity activity which call the listener
     * @param mContext context
     * @param objUser objUser
     */
    public static void onPushUserFirstRun(Activity mActivity, Context mContext, ObjUser objUser){
        // Logged start time; the line that logs the end time is reached only when the success
        // callback is delivered.
        Log.v("TIME_TEST", "onPushUserFirstRun startTime: "+ YBProcessData.TimeUtils.getCurrentTimeInMillis());
        try{
            // From Honeycomb on, execute() runs tasks one at a time on a shared serial executor,
            // so the thread pool is used to let this push run alongside other tasks.
            if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB)
                new PushUserFirstRun(mActivity, mContext, objUser).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
            else
                new PushUserFirstRun(mActivity, mContext, objUser).execute();
        }catch (Exception e){}
    }

    /**
     * This task requires device information from [ObjUser] and return response [APIResponse] which the server throws.
     * The task communicates with the server in a background thread.
     * The response data is parsed as JSON and deserialized into [CarrierFirstRunDTO]
     * After getting data from the server at step [onPostExecute], send data to the calling activity
     * in step [onGetUserFirstRunSuccess].
     */
    static class PushUserFirstRun extends AsyncTask<Void, Void, APIResponse>{
        private  DataCollectorApi myApiService = null;
        /**
         * Weak references keep a running task from holding a finished activity in memory; every
         * use checks get() because either may have been collected.
         */
        private WeakReference<Activity> refActivity = null;
        private WeakReference<Context> refContext = null;
        private final ObjUser objUser;

        /**
         * Constructor
         * @param mActivity Activity which call the listener
         * @param mContext  Context
         * @param objUser [ObjUser]
         */
        public PushUserFirstRun(Activity mActivity, Context mContext, ObjUser objUser){
            refActivity = new WeakReference<>(mActivity);
            refContext = new WeakReference<>(mContext);
            this.objUser = objUser;
        }

        @Override
        protected APIResponse doInBackground(Void... voids) {
            // The client is created once per task and only while the activity is reachable, since
            // the root URL is read from it.
            if(myApiService==null && refActivity.get()!=null){
                DataCollectorApi.Builder builder = new DataCollectorApi.Builder(AndroidHttp.newCompatibleTransport(),
                        new AndroidJsonFactory(), null)
                        .setRootUrl(YBGlobalVariables.getApiCollector(refActivity.get()))
                        .setGoogleClientRequestInitializer(new GoogleClientRequestInitializer() {
                            @Override
                            public void initialize(AbstractGoogleClientRequest<?> abstractGoogleClientRequest) throws IOException {
                                // Request bodies are sent without GZip compression.
                                abstractGoogleClientRequest.setDisableGZipContent(true);
                            }
                        });

                myApiService = builder.build();
            }
            if(myApiService==null)
                return null;

            // Stays null when the request throws IOException, which onPostExecute treats as a
            // failed push.
            APIResponse response = null;
            try{
                YCAppDTO ycAppDTO = new YCAppDTO();
                ycAppDTO.setModel(objUser.getModel());
                ycAppDTO.setDevice(objUser.getDevice());
                ycAppDTO.setMacAddress(objUser.getMacAddress());
                ycAppDTO.setOsVersion(objUser.getOs_version());
                ycAppDTO.setManufacture(objUser.getManufactures());
                ycAppDTO.setType(1);

                response = myApiService.push().userfirstrun(ycAppDTO).execute();
            }catch (IOException e){}

            return response;
        }

        @Override
        protected void onPostExecute(APIResponse result) {
            Log.v(TAG, "PushUserFirstRunListener: "+result);
            // A null result only closes the loading dialog; the listener gets no callback.
            if(result!=null){
                parseData(result);

            }else{
                YBProcessData.ManageDialogLoading.closeDialog();
            }
        }

        /**
         * Parse data to JSON, if the execution statuses is success, read it into [CarrierFirstRunDTO], copy the ids into a [ObjUser] and send it to
         * the calling activity in step [onGetUserFirstRunSuccess]
         * @param result operation's response
         */
        private void parseData(APIResponse result){
            // An error code of 0 means success; any other code only closes the dialog, because
            // displayMessage ignores the code.
            if(result.getError()==OrderErrorMessage.OK){
                // A throwable from parsing, caching or the listener closes the dialog. On success
                // this class leaves the dialog open.
                try{
                    // The message must be a JSON object text, or JSONObject throws before Gson is
                    // reached.
                    JSONObject obj = new JSONObject(result.getMessage());
                    Gson gson = new Gson();
                    CarrierFirstRunDTO carrierFirstRunDTO = gson.fromJson(obj.toString(),CarrierFirstRunDTO.class);
                    // The listener receives a new ObjUser that holds only the two ids, not the
                    // cached user.
                    ObjUser objUser = new ObjUser();
                    objUser.setYcAppId(carrierFirstRunDTO.getYcAppId());
                    objUser.setProjectId(carrierFirstRunDTO.getProjectId());
                    pushData(objUser);

                }catch (Throwable e){YBProcessData.ManageDialogLoading.closeDialog();}

            }else displayMessage(result.getError());
        }

        /**
         * close the dialog
         * @param erroCode erroCode (is not used)
         */
        private void displayMessage(int erroCode){
            YBProcessData.ManageDialogLoading.closeDialog();
        }

        /**
         * Update the cached user with the current GPS position and ids, then send [ObjUser] to
         * the calling activity in step [onGetUserFirstRunSuccess]
         * @param objUser objUser
         * @throws Exception exception
         */
        private void pushData(ObjUser objUser) throws Exception{
            // Both references must still be alive; otherwise nothing is cached and no callback is
            // made.
            if(refContext.get()!=null && refActivity.get()!=null){
                LatLng latLng = YBProcessData.GpsUtils.returnCurrentGPS(refContext.get());
                Log.i(TAG, "PushUserFirstRun lat: "+latLng.latitude + " long: "+latLng.longitude);
                ObjUser dataUser = YBProcessData.ManageCachedDataUtils.getCachedUserData(refContext.get());
                // The ids and position are stored only when a cached user exists, but the callback
                // still fires when there is none.
                if(dataUser!=null){
                    dataUser.setUserLat(latLng.latitude);
                    dataUser.setUserLong(latLng.longitude);
                    dataUser.setProjectId(objUser.getProjectId());
                    dataUser.setYcAppId(objUser.getYcAppId());

                    YBProcessData.ManageCachedDataUtils.cachedObjUserData(refContext.get(), dataUser);
                }
                // The calling activity must implement PushUserFirstRunInterface; a
                // ClassCastException here ends in the catch in parseData.
                PushUserFirstRunInterface listener = (PushUserFirstRunInterface)refActivity.get();
                listener.onGetUserFirstRunSuccess(objUser);
                Log.v("TIME_TEST", "onPushUserFirstRun Endtime: "+YBProcessData.TimeUtils.getCurrentTimeInMillis());
            }
        }
    }
}
