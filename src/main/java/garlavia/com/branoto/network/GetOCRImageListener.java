/*
 * Calls the image OCR endpoint of the data collector service on a background thread and hands an
 * authenticated reply to the calling activity. onGetOCRImageListener starts a GetOCRImage task.
 * Its onPreExecute shows the shared loading dialog, doInBackground builds a client that adds the
 * token header and runs the request, and onPostExecute closes the dialog and routes the result.
 * The activity must implement GetOCRImageListenerInterface, because the reply reaches it through a
 * cast rather than a registered listener. The activity and context are held weakly, so an activity
 * that has been collected gets neither the toast nor the callback.
 */
package garlavia.com.branoto.network;

import android.app.Activity;
import android.content.Context;
import android.os.AsyncTask;
import android.os.Build;
import android.util.Log;

import com.garlavia.dataCollectorApi.DataCollectorApi;
import com.garlavia.dataCollectorApi.model.APIResponse;
import com.garlavia.dataCollectorApi.model.ImageIdentifyDTO;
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

public class GetOCRImageListener {
    private static final String TAG = GetOCRImageListener.class.getSimpleName();

    /**
     * The activity that launches the request must implement this; parseData finds it by casting
     * the activity.
     */
    public interface GetOCRImageListenerInterface {
        void onGetOCRImageListenerSuccess(APIResponse apiResponse) throws Exception;
    }

    /**
     * Starts one request per call and returns at once; an exception while starting the task is
     * swallowed, so the caller gets no signal.
     */
    public static void onGetOCRImageListener(Activity mActivity, Context mContext, ImageIdentifyDTO dataIdentifyDTO) {
        try {
            // From Honeycomb on, the thread pool executor lets this task run alongside other
            // network tasks instead of waiting in the default serial queue.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
                new GetOCRImage(mActivity, mContext, dataIdentifyDTO).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
            } else {
                new GetOCRImage(mActivity, mContext, dataIdentifyDTO).execute();
            }
        } catch (Exception ex) {
        }
    }

    static class GetOCRImage extends AsyncTask<Void, Void, APIResponse> {
        /**
         * Built lazily in doInBackground, but each launch creates a new task, so a client is built
         * for every request.
         */
        private DataCollectorApi myApiService = null;
        private final ImageIdentifyDTO param;
        /**
         * Weak references let the activity and context be collected while the request is in
         * flight, so every use re-reads them and checks for null.
         */
        private WeakReference<Activity> refActivity = null;
        private WeakReference<Context> refContext = null;

        public GetOCRImage(Activity mActivity, Context mContext, ImageIdentifyDTO dataIdentifyDTO) {
            this.refActivity = new WeakReference<Activity>(mActivity);
            this.refContext = new WeakReference<Context>(mContext);
            this.param = dataIdentifyDTO;
        }

        @Override
        protected void onPreExecute() {
            if (refActivity.get() != null) {
                YBProcessData.ManageDialogLoading.showDialog(refActivity.get());
            }
            Log.v("TEST", "GetOCRImage: onPreExecute");
            super.onPreExecute();
        }

        @Override
        protected APIResponse doInBackground(Void... params) {
            Log.v("TEST", "GetOCRImage: doInBackground");
            // If either reference is already cleared, no client is built, the request below throws
            // inside the try, and the task yields null.
            if (myApiService == null && refActivity.get() != null && refContext.get() != null) { // Only do this once
                Log.v("TEST", "GetOCRImage: doInBackground myApiService!=null");
                DataCollectorApi.Builder builder = new DataCollectorApi.Builder(AndroidHttp.newCompatibleTransport(), new AndroidJsonFactory(), null)
                        .setRootUrl(YBGlobalVariables.getApiCollector(refActivity.get())).setGoogleClientRequestInitializer(new GoogleClientRequestInitializer() {
                            @Override
                            public void initialize(AbstractGoogleClientRequest<?> abstractGoogleClientRequest)
                                    throws IOException {
                                // The initializer runs for each request the client sends and adds
                                // the token header from the current context.
                                YBDataNetworkListener.setTokenHeaderInRequest(abstractGoogleClientRequest, refContext.get());
                            }
                        });
                myApiService = builder.build();
            }

            try {
                Log.v("TEST", "path: " + myApiService.getServicePath());
                // Any exception here, from the network or from parsing, becomes a null result,
                // which onPostExecute treats as a failure.
                return myApiService.get().image().ocr().user(param).execute();
            } catch (Exception ex) {
                return null;
            }
        }

        @Override
        protected void onPostExecute(APIResponse result) {
            // Runs on the main thread. A null result shows a retry toast, and exceptions from
            // parsing or from the listener are only printed.
            try {
                if (result != null) {
                    this.parseData(result);
                } else {
                    if (refActivity.get() != null) {
                        YBProcessData.MessageUtils.displayToast(refActivity.get(), refActivity.get().getResources().getString(R.string.txt_title_retry));
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            } finally { // ALWAYS HAPPEN.
                // Closing in finally keeps the dialog opened in onPreExecute from staying up when
                // parseData throws.
                YBProcessData.ManageDialogLoading.closeDialog();
            }
        }

        private void parseData(APIResponse result) throws Exception {
            Log.v("TEST", "GetOCRImageListenerInterface: " + result.toString());
            // Responses that pass the authentication status check go to the activity; all others
            // go to the shared authentication handler, which gets the activity even when it is
            // null.
            if (TokenAuthenticationSupporter.checkStatusAuthenticationResponse(result)) {
                if (refActivity.get() != null) {
                    // If the activity does not implement the interface, the cast throws and
                    // onPostExecute's catch prints the exception.
                    GetOCRImageListenerInterface mainListener = (GetOCRImageListenerInterface) refActivity.get();
                    mainListener.onGetOCRImageListenerSuccess(result);
                }
            } else {
                TokenAuthenticationSupporter.onActionAuthentication(refActivity.get(), result);
            }
        }
    }
}
