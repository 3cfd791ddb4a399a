/*
 * Asks the data collector API to start the forgotten wallet PIN flow for the current user and
 * reports the result to the calling activity. onPushForgotCarrierWalletPIN launches a new
 * PushForgotCarrierWalletPIN task, which shows the loading dialog before running. It then sends a
 * request that carries no DTO, only the token header added by the client initializer. Finally it
 * closes the dialog and either shows a retry toast or lets parseData call
 * PushForgotCarrierWalletPINInterface on the activity.
 */
package garlavia.com.branoto.network;

import android.app.Activity;
import android.content.Context;
import android.os.AsyncTask;
import android.os.Build;
import android.util.Log;

import com.garlavia.dataCollectorApi.DataCollectorApi;
import com.garlavia.dataCollectorApi.model.APIResponse;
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

public class PushForgotCarrierWalletPINListener {
    private static final String TAG = "ForgotWalletPIN";

    /**
     * Implemented by the Activity passed to onPushForgotCarrierWalletPIN, because parseData casts
     * that activity to this type.
     */
    public interface PushForgotCarrierWalletPINInterface{
        void onPushForgotCarrierWalletPINSuccess(APIResponse pResult);
    }
    public static void onPushForgotCarrierWalletPIN(Activity pActivity, Context pContext)
    {
        try
        {
            // On API 11 and later, the thread pool executor lets this task run in parallel instead
            // of queuing behind others on the default serial executor. Start-up exceptions are
            // dropped silently.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB)
                new PushForgotCarrierWalletPIN(pActivity, pContext).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
            else
                new PushForgotCarrierWalletPIN(pActivity, pContext).execute();
        }catch(Exception e){}
    }

    static class PushForgotCarrierWalletPIN extends AsyncTask<Void, Void, APIResponse> {
        private DataCollectorApi myApiService = null;
        /**
         * Weak, so the task does not keep the activity alive; each use checks for a cleared
         * reference first.
         */
        private WeakReference<Activity> refActivity = null;
        private WeakReference<Context> refContext = null;

        public PushForgotCarrierWalletPIN(Activity pActivity, Context pContext)
        {
            refActivity = new WeakReference<>(pActivity);
            refContext = new WeakReference<>(pContext);
        }

        @Override
        protected void onPreExecute()
        {
            if(refActivity.get()!=null)
                YBProcessData.ManageDialogLoading.showDialog(refActivity.get());
            Log.v(TAG, "PushForgotCarrierWalletPIN: onPreExecute");
            super.onPreExecute();
        }

        @Override
        protected APIResponse doInBackground(Void... params)
        {
            Log.v(TAG, "PushForgotCarrierWalletPIN: doInBackground");
            if(myApiService == null) // Only do this once
            {
                Log.v(TAG, "PushForgotCarrierWalletPIN: doInBackground myApiService!=null");
                // With a cleared activity or context, no client is built, so the request below
                // throws, the exception is swallowed, and null is returned.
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
                // Any exception here becomes a null result, and onPostExecute answers null with
                // the retry toast.
                result = myApiService.forgot().wallet().pin().user().execute();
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
                // Closes the dialog on every path, including when parseData throws on the listener
                // cast.
                YBProcessData.ManageDialogLoading.closeDialog();
            }
        }


        private void parseData(APIResponse result) throws Exception
        {
            YBProcessData.MessageUtils.largeLog(TAG, "PushForgotCarrierWalletPIN: " + result.toString());

            // Only a response that passes the authentication status check reaches the listener;
            // any other response goes to onActionAuthentication, whose activity may be null.
            if(TokenAuthenticationSupporter.checkStatusAuthenticationResponse(result))
            {
                if(refActivity.get()!=null) {
                    PushForgotCarrierWalletPINInterface listener = (PushForgotCarrierWalletPINInterface) refActivity.get();
                    listener.onPushForgotCarrierWalletPINSuccess(result);
                }
            }
            else
                TokenAuthenticationSupporter.onActionAuthentication(refActivity.get(), result);
        }
    }

}
