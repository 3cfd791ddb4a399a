/*
 * Sends a delete request for one user carrier setting group to the data collector API off the main
 * thread and reports the result to the calling activity. Each call to onPushDeleteUserConfig
 * starts a new PushDeleteUserConfig task. Its onPreExecute shows the shared loading dialog, and
 * doInBackground builds the client and sends the DTO. onPostExecute then closes the dialog and
 * either shows a retry toast for a null result or passes the response to parseData, which calls
 * the activity back through PushDeleteUserConfigInterface.
 */
package garlavia.com.branoto.network;

import android.app.Activity;
import android.content.Context;
import android.os.AsyncTask;
import android.os.Build;
import android.util.Log;

import com.garlavia.dataCollectorApi.DataCollectorApi;
import com.garlavia.dataCollectorApi.model.APIResponse;
import com.garlavia.dataCollectorApi.model.CarrierSettingGroupDTO;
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

public class PushDeleteUserConfigListener
{
    private static final String TAG = "DeleteConfig";

    /**
     * The Activity given to onPushDeleteUserConfig must implement this, since parseData casts it
     * to this type; pGroup is read from the sent DTO and pTyleSelected is pTypeSetting passed back
     * unchanged.
     */
    public interface PushDeleteUserConfigInterface{
        void onPushDeleteUserConfigSuccess(APIResponse pResult, String pGroup, int pTyleSelected);
    }
    public static void onPushDeleteUserConfig(Activity pActivity, Context pContext, CarrierSettingGroupDTO
            pCarrierSettingGroupDTO, int pTypeSetting)
    {
        try
        {
            // From API 11, plain execute() runs tasks one at a time on a serial executor, so the
            // thread pool lets this request run beside other tasks. Exceptions thrown while
            // starting are swallowed, and the caller gets no sign that nothing was sent.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB)
                new PushDeleteUserConfig(pActivity, pContext, pCarrierSettingGroupDTO,
                        pTypeSetting).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
            else
                new PushDeleteUserConfig(pActivity, pContext, pCarrierSettingGroupDTO,
                        pTypeSetting).execute();
        }catch(Exception e){}
    }

    static class PushDeleteUserConfig extends AsyncTask<Void, Void, APIResponse> {
        private DataCollectorApi myApiService = null;
        /**
         * Weak references keep a pending request from holding on to a closed activity; each use
         * checks get(), and a cleared activity means no dialog, toast or callback.
         */
        private WeakReference<Activity> refActivity = null;
        private WeakReference<Context> refContext = null;
        private final CarrierSettingGroupDTO param;
        /**
         * Kept only so it can be handed back in the success callback.
         */
        private final int typeSetting;

        public PushDeleteUserConfig(Activity pActivity, Context pContext, CarrierSettingGroupDTO
                pCarrierSettingGroupDTO, int pTypeSetting)
        {
            refActivity = new WeakReference<>(pActivity);
            refContext = new WeakReference<>(pContext);
            param = pCarrierSettingGroupDTO;
            typeSetting = pTypeSetting;
        }

        @Override
        protected void onPreExecute()
        {
            if(refActivity.get()!=null)
                YBProcessData.ManageDialogLoading.showDialog(refActivity.get());
            Log.v(TAG, "PushDeleteUserConfig: onPreExecute");
            super.onPreExecute();
        }

        @Override
        protected APIResponse doInBackground(Void... params)
        {
            Log.v(TAG, "PushDeleteUserConfig: doInBackground");
            if(myApiService == null) // Only do this once
            {
                Log.v(TAG, "PushDeleteUserConfig: doInBackground myApiService!=null");
                // If either reference is already cleared, no client is built. The call below then
                // throws on the null client, the catch swallows it, and onPostExecute receives
                // null.
                if(refContext.get()!=null&&refActivity.get()!=null)
                {
                    DataCollectorApi.Builder builder = new DataCollectorApi.Builder(AndroidHttp.newCompatibleTransport(),
                            new AndroidJsonFactory(), null).setRootUrl(YBGlobalVariables.getApiCollector(refActivity.get()))
                            .setGoogleClientRequestInitializer(new GoogleClientRequestInitializer() {
                                @Override
                                public void initialize(AbstractGoogleClientRequest<?> abstractGoogleClientRequest)
                                        throws IOException {
                                    YBDataNetworkListener.setTokenHeaderInRequest(abstractGoogleClientRequest, refContext.get());
                                }
                            });

                    myApiService = builder.build();
                }
            }

            APIResponse result = null;
            try
            {
                // Any exception, network or otherwise, becomes a null result, which onPostExecute
                // reports with the retry toast.
                result = myApiService.delete().carrier().setting().user(param).execute();
            }catch(Exception e){}
            return result;
        }

        @Override
        protected void onPostExecute(APIResponse result)
        {
            try
            {
                if(result != null)
                    parseData(result);
                else
                {
                    if(refActivity.get()!=null)
                        YBProcessData.MessageUtils.displayToast(refActivity.get(), refActivity.get().getResources()
                                .getString(R.string.txt_title_retry));
                }
            }
            catch (Exception e)
            {
                e.printStackTrace();
            } finally {
                // Runs on every path, so the dialog opened in onPreExecute is asked to close even
                // when parseData throws.
                YBProcessData.ManageDialogLoading.closeDialog();
            }
        }


        private void parseData(APIResponse result) throws Exception
        {
            YBProcessData.MessageUtils.largeLog(TAG, "PushDeleteUserConfig: " + result.toString());

            // Responses that fail the authentication status check go to onActionAuthentication
            // instead of the listener, possibly with a null activity.
            if(TokenAuthenticationSupporter.checkStatusAuthenticationResponse(result))
            {
                if(refActivity.get()!=null) {
                    // If the activity lacks the interface, this cast throws ClassCastException,
                    // which onPostExecute catches and prints before its finally closes the dialog.
                    PushDeleteUserConfigInterface listener = (PushDeleteUserConfigInterface) refActivity.get();
                    listener.onPushDeleteUserConfigSuccess(result, param.getGroup(), typeSetting);
                }
            }
            else
                TokenAuthenticationSupporter.onActionAuthentication(refActivity.get(), result);
        }
    }

}
