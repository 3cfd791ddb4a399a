/*
 * Registers a device registration id with the data collector service and, on success, stores the
 * returned token in the cached user profile. onPushRegistration logs a start time and starts a
 * PushRegistration task. That task builds a token-aware DataCollectorApi client, sends the
 * RegistrationDTO in the background, and on the UI thread parses the reply's message as a
 * TokenDTO. The cached ObjUser is then updated with the registration id, token and current host,
 * written back to the cache, and passed to the activity, which must implement
 * PushRegistrationInterface.
 */
package garlavia.com.branoto.network;

import android.app.Activity;
import android.content.Context;
import android.os.AsyncTask;
import android.os.Build;
import android.util.Log;

import com.garlavia.dataCollectorApi.DataCollectorApi;
import com.garlavia.dataCollectorApi.model.APIResponse;
import com.garlavia.dataCollectorApi.model.RegistrationDTO;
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

import branoto.com.contract.dto.oauth.TokenDTO;

public class PushRegistrationListener {

    private static final String TAG = "PushRegistrationListener";

    public static void onPushRegistration(Activity mActivity, Context mContext, RegistrationDTO registrationDTO) {

        // Paired with the endTime log in parseData, and both read the same TimeUtils clock. The
        // end line appears only when the reply passes authentication and both references are still
        // alive, so a missing end line marks a run that stopped earlier.
        Log.v("TIME_TEST", "onPushRegistration startTime: " + YBProcessData.TimeUtils.getCurrentTimeInMillis());
        try {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
                new PushRegistration(mActivity, mContext, registrationDTO).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR,
                        (Void[]) null);
            } else {
                new PushRegistration(mActivity, mContext, registrationDTO).execute((Void[]) null);
            }

        } catch (Exception ex) {

        }

    }


    static class PushRegistration extends AsyncTask<Void, Void, APIResponse> {

        private DataCollectorApi myApiService = null;
        /**
         * Used twice: as the request body in doInBackground and as the source of the registration
         * id saved to the cached user in parseData.
         */
        private final RegistrationDTO registrationDTO;
        private WeakReference<Activity> refActivity = null;
        private WeakReference<Context> refContext = null;


        public PushRegistration(Activity mActivity, Context mContext, RegistrationDTO registrationDTO) {
            refActivity = new WeakReference<>(mActivity);
            refContext = new WeakReference<>(mContext);
            this.registrationDTO = registrationDTO;
        }

        @Override
        protected APIResponse doInBackground(Void... params) {

            //---------------  Call API  --------------------------
            if (myApiService == null && refActivity.get() != null && refContext.get() != null) {
                // The base URL comes from the activity, and the token header is added by the
                // initializer on every request.
                DataCollectorApi.Builder builder = new DataCollectorApi.Builder(
                        AndroidHttp.newCompatibleTransport(), new AndroidJsonFactory(), null)
                        .setRootUrl(YBGlobalVariables.getApiCollector(refActivity.get()))
                        .setGoogleClientRequestInitializer(new GoogleClientRequestInitializer() {

                            @Override
                            public void initialize(AbstractGoogleClientRequest<?> abstractGoogleClientRequest) throws IOException {

                                YBDataNetworkListener.setTokenHeaderInRequest(abstractGoogleClientRequest, refContext.get());
                            }
                        });

                myApiService = builder.build();
            }

            // Returns before any network call when the references were cleared. onPostExecute then
            // only closes the dialog.
            if (myApiService == null) {
                return null;
            }

            //---------------  Return Data  --------------------------
            APIResponse response = null;

            try {

                // An IOException leaves response null, so parsing is skipped and the cache is not
                // changed.
                response = myApiService.push().registration(registrationDTO).execute();

            } catch (IOException e) {

            }

            return response;
        }


        @Override
        protected void onPostExecute(APIResponse result) {

            try {
                if (result != null) {
                    parseData(result);
                }


            } catch (Exception e) {
                e.printStackTrace();
            } finally {
                // Placed in finally so the dialog closes even when JSON parsing or the listener
                // cast throws in parseData.
                YBProcessData.ManageDialogLoading.closeDialog();
            }

        }


        private void parseData(APIResponse result) throws Exception {

            // Only an authenticated reply updates the cache. Any other reply is handed to
            // onActionAuthentication.
            if (TokenAuthenticationSupporter.checkStatusAuthenticationResponse(result)) {

                // Both references are needed: the context for reading and writing the cache, and
                // the activity for the callback.
                if (refActivity.get() != null && refContext.get() != null) {

                    //parse data
                    JSONObject obj = new JSONObject(result.getMessage());
                    // The message is parsed by JSONObject first and then re-serialised for Gson. A
                    // message that is not a JSON object therefore throws JSONException here, and
                    // onPostExecute catches and prints it.
                    Gson gson = new Gson();
                    TokenDTO tokenDTO = gson.fromJson(obj.toString(), TokenDTO.class);

                    //cached user object
                    ObjUser objUser = YBProcessData.ManageCachedDataUtils.getCachedUserData(refContext.get());

                    // Without a cached user, nothing is written and no callback fires, although
                    // the end-time log still runs.
                    if (objUser != null) {

                        // All three fields are set before caching, so the stored profile and the
                        // object handed to the listener hold the same values.
                        objUser.setRegistrationId(registrationDTO.getRegistrationId());
                        objUser.setTokenAuthorization(tokenDTO);
                        objUser.setHost(YBGlobalVariables.HOST);
                        YBProcessData.ManageCachedDataUtils.cachedObjUserData(refContext.get(), objUser);

                        // Throws ClassCastException if the activity does not implement
                        // PushRegistrationInterface. The cache has already been written at that
                        // point.
                        PushRegistrationInterface listener = (PushRegistrationInterface) refActivity.get();
                        listener.onRegistrationSuccess(objUser);
                    }

                    Log.v("TIME_TEST", "onPushRegistration endTime: " + YBProcessData.TimeUtils.getCurrentTimeInMillis());
                }
            } else {
                // Routes a reply that fails the authentication status check to the shared handler.
                TokenAuthenticationSupporter.onActionAuthentication(refActivity.get(), result);
            }
        }
    }

    public interface PushRegistrationInterface {
        void onRegistrationSuccess(ObjUser objUser);

    }

}
