/*
 * Submits a forgotten password request for a carrier account name to the data collector API in the
 * background and reports the outcome to the calling activity. onPushForgotPassword starts a new
 * PushForgotPassword task that holds the AccountNameDTO. Its onPreExecute shows the loading
 * dialog, and doInBackground builds the client and sends the DTO. onPostExecute closes the dialog,
 * showing a retry toast for a null result or handing the response to parseData, which calls
 * PushForgotPasswordInterface on the activity.
 */
package garlavia.com.branoto.network;

import android.app.Activity;
import android.content.Context;
import android.os.AsyncTask;
import android.os.Build;
import android.util.Log;

import com.garlavia.dataCollectorApi.DataCollectorApi;
import com.garlavia.dataCollectorApi.model.APIResponse;
import com.garlavia.dataCollectorApi.model.AccountNameDTO;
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

public class PushForgotPasswordListener
{
    private static final String TAG = "ForgotPass";

    /**
     * parseData casts the activity to this type, so the Activity passed to onPushForgotPassword
     * has to implement it.
     */
    public interface PushForgotPasswordInterface{
        void onPushForgotPasswordSuccess(APIResponse pResult);
    }
    public static void onPushForgotPassword(Activity pActivity, Context pContext, AccountNameDTO pCarrierSettingGroupDTO)
    {
        try
        {
            // executeOnExecutor with the thread pool, available from API 11, avoids queuing behind
            // other tasks on the serial default executor. Anything thrown at launch is ignored.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB)
                new PushForgotPassword(pActivity, pContext, pCarrierSettingGroupDTO).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
            else
                new PushForgotPassword(pActivity, pContext, pCarrierSettingGroupDTO).execute();
        }catch(Exception e){}
    }

    static class PushForgotPassword extends AsyncTask<Void, Void, APIResponse> {
        private DataCollectorApi myApiService = null;
        /**
         * Weak references, checked with get() before each use, so the task neither keeps alive nor
         * touches an activity that is gone.
         */
        private WeakReference<Activity> refActivity = null;
        private WeakReference<Context> refContext = null;
        /**
         * Sent unchanged as the request body.
         */
        private final AccountNameDTO param;

        public PushForgotPassword(Activity pActivity, Context pContext, AccountNameDTO pCarrierSettingGroupDTO)
        {
            refActivity = new WeakReference<>(pActivity);
            refContext = new WeakReference<>(pContext);
            param = pCarrierSettingGroupDTO;
        }

        @Override
        protected void onPreExecute()
        {
            if(refActivity.get()!=null)
                YBProcessData.ManageDialogLoading.showDialog(refActivity.get());
            Log.v(TAG, "PushForgotPassword: onPreExecute");
            super.onPreExecute();
        }

        @Override
        protected APIResponse doInBackground(Void... params)
        {
            Log.v(TAG, "PushForgotPassword: doInBackground");
            if(myApiService == null) // Only do this once
            {
                Log.v(TAG, "PushForgotPassword: doInBackground myApiService!=null");
                // When a reference is already cleared, the client stays null. The call below then
                // throws, the catch swallows it, and null reaches onPostExecute.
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
                // Every exception, including one from a null client, turns into a null result
                // here.
                result = myApiService.forgot().carrier().password().user(param).execute();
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
                // The finally closes the dialog opened in onPreExecute even when parseData throws,
                // for example a ClassCastException from the listener cast.
                YBProcessData.ManageDialogLoading.closeDialog();
            }
        }


        private void parseData(APIResponse result) throws Exception
        {
            YBProcessData.MessageUtils.largeLog(TAG, "PushForgotPassword: " + result.toString());

            // Responses that fail the authentication status check go to onActionAuthentication,
            // whose activity argument may be null.
            if(TokenAuthenticationSupporter.checkStatusAuthenticationResponse(result))
            {
                if(refActivity.get()!=null) {
                    PushForgotPasswordInterface listener = (PushForgotPasswordInterface) refActivity.get();
                    listener.onPushForgotPasswordSuccess(result);
                }
            }
            else
                TokenAuthenticationSupporter.onActionAuthentication(refActivity.get(), result);
        }
    }

}
