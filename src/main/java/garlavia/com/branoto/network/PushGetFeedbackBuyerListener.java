/*
 * Sends buyer feedback to the data collector API in the background and passes an authenticated
 * response to MainActivity. The static PushGetFeedbackBuyer method starts a new
 * PushGetFeedbackBuyer task. Its doInBackground builds the client and returns null if it cannot,
 * or if the request throws IOException. onPostExecute sends non-null results through parseData to
 * the static MainActivity.callOnFeedBackBuyerSuccess and closes the shared loading dialog in every
 * case.
 */
package garlavia.com.branoto.network;

import android.app.Activity;
import android.content.Context;
import android.os.AsyncTask;
import android.os.Build;
import android.util.Log;

import com.garlavia.dataCollectorApi.DataCollectorApi;
import com.garlavia.dataCollectorApi.model.APIResponse;
import com.garlavia.dataCollectorApi.model.FeedBackBuyerDTO;
import com.google.api.client.extensions.android.http.AndroidHttp;
import com.google.api.client.extensions.android.json.AndroidJsonFactory;
import com.google.api.client.googleapis.services.AbstractGoogleClientRequest;
import com.google.api.client.googleapis.services.GoogleClientRequestInitializer;

import garlavia.com.branoto.base.YBDataNetworkListener;
import garlavia.com.branoto.base.YBGlobalVariables;
import garlavia.com.branoto.base.YBProcessData;
import garlavia.com.branoto.ui.main.MainActivity;
import garlavia.com.branoto.utils.TokenAuthenticationSupporter;

import java.io.IOException;
import java.lang.ref.WeakReference;

public class PushGetFeedbackBuyerListener
{
    public static void PushGetFeedbackBuyer(Activity pActivity, Context pContext, FeedBackBuyerDTO pFeedBackBuyerDTO)
    {
        try
        {
            // From API 11, the thread pool lets this task run alongside others instead of waiting
            // on the serial default executor; launch exceptions are ignored.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB)
                new PushGetFeedbackBuyer(pActivity, pContext, pFeedBackBuyerDTO).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
            else
                new PushGetFeedbackBuyer(pActivity, pContext, pFeedBackBuyerDTO).execute();
        }catch(Exception e){}
    }

    static class PushGetFeedbackBuyer extends AsyncTask<Void, Void, APIResponse> {
        private static final String TAG = "FbBuyerSP";
        private DataCollectorApi myApiService = null;
        /**
         * Weak references, so a pending request does not keep the activity or context alive.
         */
        private WeakReference<Activity> refActivity = null;
        private WeakReference<Context> refContext = null;

        private final FeedBackBuyerDTO feedBackBuyerDTO;

        public PushGetFeedbackBuyer(Activity pActivity, Context pContext, FeedBackBuyerDTO pInfoGraphBasicDTO)
        {
            refActivity = new WeakReference<>(pActivity);
            refContext = new WeakReference<>(pContext);
            feedBackBuyerDTO = pInfoGraphBasicDTO;
        }

        @Override
        protected APIResponse doInBackground(Void... params)
        {
            if(myApiService == null)
            {
                // Both references must still resolve for the client to be built.
                if(refActivity.get()!=null&&refContext.get()!=null)
                {
                    DataCollectorApi.Builder builder = new DataCollectorApi.Builder(AndroidHttp.newCompatibleTransport(),
                            new AndroidJsonFactory(), null).setRootUrl(YBGlobalVariables.getApiCollector(refActivity.get()))
                            .setGoogleClientRequestInitializer(new GoogleClientRequestInitializer() {
                                @Override
                                public void initialize(AbstractGoogleClientRequest<?> abstractGoogleClientRequest)
                                        throws IOException
                                {
                                    // Attaches the token header to each request, using the context
                                    // the weak reference holds when the request is made.
                                    YBDataNetworkListener.setTokenHeaderInRequest(abstractGoogleClientRequest, refContext.get());
                                }
                            });
                    myApiService = builder.build();
                }
            }
            APIResponse result = null;
            // A null client, left by a cleared activity or context, returns null before any
            // request is made, and onPostExecute ignores that null.
            if(myApiService == null)
                return null;
            try
            {
                // An IOException is swallowed and leaves result null.
                result = myApiService.push().feedbackbuyer(feedBackBuyerDTO).execute();
            } catch (IOException e) {}
            return result;
        }

        @Override
        protected void onPostExecute(APIResponse result)
        {
            try
            {
                // Null results produce no message; only the dialog is closed.
                if(result != null)
                    parseData(result);
            }
            catch (Exception e)
            {
                e.printStackTrace();
            } finally {
                // Closes the shared loading dialog on every outcome, though onPreExecute here does
                // not open one.
                YBProcessData.ManageDialogLoading.closeDialog();
            }
        }

        @Override
        protected void onPreExecute()
        {
            super.onPreExecute();
        }

        private void parseData(APIResponse result) throws Exception
        {
            Log.v(TAG, "PushGetFeedbackBuyer: " + result);
            // Only responses that pass the authentication status check reach MainActivity; any
            // other response goes to onActionAuthentication, whose activity may be null.
            if(TokenAuthenticationSupporter.checkStatusAuthenticationResponse(result))
                MainActivity.callOnFeedBackBuyerSuccess(result);
            else
                TokenAuthenticationSupporter.onActionAuthentication(refActivity.get(), result);
        }
    }
    public interface PushGetFeedbackBuyerInterface{
        void onGetFeedbackBuyerSuccess();
    }
}
