/*
 * Requests basic company report data from the data collector API in the background and hands an
 * authenticated response to MainActivity for charting. The static PushGetBasicInfoGraphic method
 * launches a PushGetBasicInfoGraphic task. Its doInBackground builds the client and returns null
 * when no client can be built or when the request throws IOException. onPostExecute passes only
 * non-null results to parseData, which delivers them through the static
 * MainActivity.onDrawChartBasicCompanyInformation.
 */
package garlavia.com.branoto.network;

import android.app.Activity;
import android.content.Context;
import android.os.AsyncTask;
import android.os.Build;
import android.util.Log;

import com.garlavia.dataCollectorApi.DataCollectorApi;
import com.garlavia.dataCollectorApi.model.APIResponse;
import com.garlavia.dataCollectorApi.model.InfoGraphBasicDTO;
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

public class PushGetBasicInfoGraphicListener
{
    public static void PushGetBasicInfoGraphic(Activity pActivity, Context pContext, InfoGraphBasicDTO pInfoGraphBasicDTO)
    {
        try
        {
            // On API 11 and later, the task runs on the thread pool instead of the serial default
            // executor; exceptions at launch are swallowed.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB)
                new PushGetBasicInfoGraphicListener.PushGetBasicInfoGraphic(pActivity, pContext, pInfoGraphBasicDTO).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
            else
                new PushGetBasicInfoGraphicListener.PushGetBasicInfoGraphic(pActivity, pContext, pInfoGraphBasicDTO).execute();
        }catch(Exception e){}
    }

    static class PushGetBasicInfoGraphic extends AsyncTask<Void, Void, APIResponse> {
        private static final String TAG = "GetUserInfoBasic";
        private DataCollectorApi myApiService = null;
        /**
         * Weak references; the client is built only while both still resolve.
         */
        private WeakReference<Activity> refActivity = null;
        private WeakReference<Context> refContext = null;

        private final InfoGraphBasicDTO infoGraphBasicDTO;

        public PushGetBasicInfoGraphic(Activity pActivity, Context pContext, InfoGraphBasicDTO pInfoGraphBasicDTO)
        {
            refActivity = new WeakReference<>(pActivity);
            refContext = new WeakReference<>(pContext);
            infoGraphBasicDTO = pInfoGraphBasicDTO;
        }

        @Override
        protected APIResponse doInBackground(Void... params)
        {
            if(myApiService == null)
            {
                if(refContext.get()!=null&&refActivity.get()!=null)
                {
                    DataCollectorApi.Builder builder = new DataCollectorApi.Builder(AndroidHttp.newCompatibleTransport(),
                            new AndroidJsonFactory(), null).setRootUrl(YBGlobalVariables.getApiCollector(refActivity.get()))
                            .setGoogleClientRequestInitializer(new GoogleClientRequestInitializer() {
                                @Override
                                public void initialize(AbstractGoogleClientRequest<?> abstractGoogleClientRequest)
                                        throws IOException
                                {
                                    // Adds the token header to every request made through this
                                    // client, reading the context at request time.
                                    YBDataNetworkListener.setTokenHeaderInRequest(abstractGoogleClientRequest, refContext.get());
                                }
                            });
                    myApiService = builder.build();
                }
            }

            // A cleared reference leaves the client null, and returning null here gives the same
            // silent outcome as a failed request.
            if(myApiService == null)
                return null;
            APIResponse result = null;
            try
            {
                result = myApiService.push().reportcompanybasic(infoGraphBasicDTO).execute();
            } catch (IOException e) {}
            return result;
        }
        @Override
        protected void onPostExecute(APIResponse result)
        {
            try
            {
                // A null result is ignored: no toast or retry message appears, and only the dialog
                // close below runs.
                if(result != null)
                    parseData(result);
            }
            catch (Exception e)
            {
                e.printStackTrace();
            } finally {
                // Closes the shared loading dialog on every outcome, though this task's
                // onPreExecute never opens one.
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
            Log.v(TAG, "PushGetBasicInfoGraphic: " + result);
            // Responses that pass go to MainActivity's static chart method; responses that fail go
            // to onActionAuthentication with a possibly null activity.
            if(TokenAuthenticationSupporter.checkStatusAuthenticationResponse(result))
                MainActivity.onDrawChartBasicCompanyInformation(result);
            else
                TokenAuthenticationSupporter.onActionAuthentication(refActivity.get(), result);
        }
    }
    public interface PushGetBasicInfoGraphicInterface{
        void onGetBasicInfoGraphicSuccess();
    }
}
