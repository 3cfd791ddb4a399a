/*
 * Requests the user's carrier balance off the main thread and delivers it to the activity that
 * asked for it. The static entry point starts a Sample task. The task shows a loading dialog,
 * builds an API client that adds the token header to each request, and runs the call. Back on the
 * main thread it hands the response to the activity through SampleListenerInterface, passes it to
 * the token handling when the authentication check fails, or shows a retry toast when nothing came
 * back.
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

public class ASampleListener {
    private static final String TAG = "ASampleListener";
    /**
     * Starts a new task for each call. From API level 11 it runs on the shared thread pool so it
     * does not queue behind other tasks; earlier levels use plain execute. An exception while
     * starting is dropped, so no dialog or toast appears.
     */
    public static void onSampleListener(Activity mActivity, Context mContext) {
        try {
            if (Build.VERSION.SDK_INT >= 11) {
                new Sample(mActivity,mContext).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
            } else {
                new Sample(mActivity,mContext).execute();
            }
        } catch (Exception e) {
        }
    }



    // Fetches the user's carrier balance
    static class Sample extends AsyncTask<Void, Void,APIResponse> {
        private DataCollectorApi myApiService = null;
        /**
         * Weak references let the activity and context be collected if they go away mid-request,
         * so the UI steps check get() for null first.
         */
        private WeakReference<Activity> refActivity = null;
        private WeakReference<Context> refContext = null;
        public Sample(Activity mActivity, Context mContext){
            this.refActivity  = new WeakReference<>(mActivity);
            this.refContext = new WeakReference<>(mContext);

        }
        @Override
        protected void onPreExecute() {
            if (refActivity.get() != null) {
                YBProcessData.ManageDialogLoading.showDialog(refActivity.get());
            }
            Log.v("TEST","Sample: onPreExecute");
            super.onPreExecute();
        }


        @Override
        protected APIResponse doInBackground(Void... params) {
            Log.v("TEST","Sample: doInBackground");
            if(myApiService == null) {
                Log.v("TEST","Sample: doInBackground myApiService!=null");
                // If either reference is already cleared, no client is built; the call below then
                // throws inside the try and the task returns null.
                if(refActivity.get() != null && refContext.get() != null) {
                    DataCollectorApi.Builder builder = new DataCollectorApi.Builder(AndroidHttp
                            .newCompatibleTransport(), new AndroidJsonFactory(), null)
                            .setRootUrl(YBGlobalVariables.getApiCollector(refActivity.get()))
                            .setGoogleClientRequestInitializer(new GoogleClientRequestInitializer() {
                                @Override
                                public void initialize(AbstractGoogleClientRequest<?> abstractGoogleClientRequest)
                                        throws IOException {
                                    // Runs for every request this client creates, so the token
                                    // header is read from the context at that moment.
                                    YBDataNetworkListener.setTokenHeaderInRequest(abstractGoogleClientRequest,refContext.get());
                                }
                            });
                    myApiService = builder.build();
                }
            }
            APIResponse response = null;
            try {

                // Every exception from the call is swallowed and leaves response null.
                response  = myApiService.get().carrier().balance().user().execute();
            } catch (Exception e) {
            }

            return response;
        }

        @Override
        protected void onPostExecute(APIResponse result) {
            try {

                if(result != null) {
                    parseData(result);
                } else {
                    if (refActivity.get() != null) {
                        YBProcessData.MessageUtils.displayToast(refActivity.get(), refActivity.get().getResources().getString(R.string.txt_title_retry));
                    }
                }

            } catch (Exception e) {
                e.printStackTrace();
            }finally {
                // In finally so the dialog closes whether parsing succeeds, parsing throws, or
                // there was no response at all.
                YBProcessData.ManageDialogLoading.closeDialog();
            }
        }

        private void parseData(APIResponse result) throws  Exception{
            Log.v("TEST","SampleListenerInterface: "+result.toString());
            if (TokenAuthenticationSupporter.checkStatusAuthenticationResponse(result)) {
                if (refActivity.get() != null) {
                    // The activity must implement SampleListenerInterface; otherwise this cast
                    // throws ClassCastException, which onPostExecute catches and prints, and the
                    // success callback is skipped.
                    SampleListenerInterface instruction = (SampleListenerInterface) refActivity.get();
                    instruction.onSampleListenerSuccess(result);
                }
            } else {

                TokenAuthenticationSupporter.onActionAuthentication(refActivity.get(),result);

            }

        }


    }


    public interface SampleListenerInterface{
        void onSampleListenerSuccess(APIResponse result) throws Exception;

    }
}
