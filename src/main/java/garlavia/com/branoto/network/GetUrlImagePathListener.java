/*
 * Calls the image url endpoint of the data collector service with an ImageUrlRequestDTO in the
 * background and passes an authenticated reply to the calling activity, tagged with the caller's
 * typeCallRequest. onGetUrlImagePath starts a GetUrlImagePath task. The task shows the shared
 * loading dialog, builds a client that adds the token header, and runs the request. On the main
 * thread it clears the list adapter's isStartLoadImg flag, closes the dialog and routes the
 * result. The activity and context are held weakly. The activity must implement
 * GetUrlImagePathInterface.
 */
package garlavia.com.branoto.network;

import android.app.Activity;
import android.content.Context;
import android.os.AsyncTask;
import android.os.Build;
import android.util.Log;

import com.garlavia.dataCollectorApi.DataCollectorApi;
import com.garlavia.dataCollectorApi.model.APIResponse;
import com.garlavia.dataCollectorApi.model.ImageUrlRequestDTO;
import com.google.api.client.extensions.android.http.AndroidHttp;
import com.google.api.client.extensions.android.json.AndroidJsonFactory;
import com.google.api.client.googleapis.services.AbstractGoogleClientRequest;
import com.google.api.client.googleapis.services.GoogleClientRequestInitializer;

import garlavia.com.branoto.R;
import garlavia.com.branoto.base.YBDataNetworkListener;
import garlavia.com.branoto.base.YBGlobalVariables;
import garlavia.com.branoto.base.YBProcessData;
import garlavia.com.branoto.ui.store.adapter_list_scheduling_order.AdapterLstSchedulingOrdersSwipe;
import garlavia.com.branoto.utils.TokenAuthenticationSupporter;

import java.io.IOException;
import java.lang.ref.WeakReference;

public class GetUrlImagePathListener {
    private static final String TAG = "UrlPathIamges";

    public interface GetUrlImagePathInterface {
        /**
         * typeCallRequest is the value given to onGetUrlImagePath, returned unchanged so one
         * activity can tell apart replies to requests started from different places.
         */
        void onGetUrlImagePathSuccess(APIResponse apiResponse, int typeCallRequest);
    }

    /**
     * These codes are meant for typeCallRequest; this class never reads them and only echoes the
     * value back in the callback.
     */
    public final static byte FROM_REGISTER = 0;
    public final static byte FROM_UPDATE_AVA_IN_INFORMATION = 1;
    public static final byte FROM_RATING = 2;
    public static final byte FROM_CARRIER_CHECKCODE_STORE = 3;
    public static final byte FROM_DEFAULT_GETTING_AVA = 4;
    public static final byte FROM_ADD_ORDER = 5;
    public static final byte FROM_ITEM_CARRIER_ON_THE_WAY = 6;
    public static final byte FROM_HELPER_SCREEN = 7;
    public static final byte FROM_ITEM_IMAGES_FINISH_ORDER = 8;
    public static final byte FROM_ITEM_IMAGES_FINISH_ORDER_FULL = 9;
    public static final byte USE_CONTEXT = 10;

    /**
     * Returns at once; an exception while starting the task is swallowed, so the caller gets no
     * callback and no message.
     */
    public static void onGetUrlImagePath(Activity mActivity, Context mContext, ImageUrlRequestDTO param, int typeCallRequest) {
        try {
            // From Honeycomb on, the thread pool executor lets several of these requests run at
            // the same time instead of one after another.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
                new GetUrlImagePath(mActivity, mContext, param, typeCallRequest).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
            } else {
                new GetUrlImagePath(mActivity, mContext, param, typeCallRequest).execute();
            }
        } catch (Exception ex) {

        }
    }

    static class GetUrlImagePath extends AsyncTask<Void, Void, APIResponse> {
        private DataCollectorApi myApiService = null;
        private final ImageUrlRequestDTO param;
        /**
         * Weak references let the activity and context be collected while the request runs, so
         * every use reads them again and checks for null.
         */
        private WeakReference<Activity> refActivity = null;
        private WeakReference<Context> refContext = null;
        /**
         * Has no effect on the request sent; it is only handed to the success callback.
         */
        private final int typeCallRequest;


        public GetUrlImagePath(Activity mActivity, Context mContext, ImageUrlRequestDTO param, int typeCallRequest) {
            this.refActivity = new WeakReference<Activity>(mActivity);
            this.refContext = new WeakReference<Context>(mContext);

            this.param = param;
            this.typeCallRequest = typeCallRequest;
        }

        @Override
        protected void onPreExecute() {
            if (refActivity.get() != null) {
                YBProcessData.ManageDialogLoading.showDialog(refActivity.get());
            }
            Log.v(TAG, "GetUrlImagePath: onPreExecute");
            super.onPreExecute();
        }

        @Override
        protected APIResponse doInBackground(Void... params) {
            Log.v(TAG, "GetUrlImagePath: doInBackground");
            if (myApiService == null) { // Only do this once
                Log.v(TAG, "GetUrlImagePath: doInBackground myApiService!=null");
                // If either reference was cleared, no client is built, the request below throws
                // inside the try, and the task yields null.
                if (refActivity.get() != null && refContext.get() != null) {
                    DataCollectorApi.Builder builder = new DataCollectorApi.Builder(AndroidHttp.newCompatibleTransport(), new AndroidJsonFactory(), null)
                            .setRootUrl(YBGlobalVariables.getApiCollector(refActivity.get())).setGoogleClientRequestInitializer(new GoogleClientRequestInitializer() {
                                @Override
                                public void initialize(AbstractGoogleClientRequest<?> abstractGoogleClientRequest)
                                        throws IOException {
                                    // Runs for each request the client sends and adds the token
                                    // header from the context if it is still referenced.
                                    YBDataNetworkListener.setTokenHeaderInRequest(abstractGoogleClientRequest, refContext.get());
                                }
                            });
                    myApiService = builder.build();
                }
            }

            try {
                // The request DTO is sent to the image url endpoint; any exception, including one
                // from a missing client, gives a null result.
                return myApiService.get().image().url().user(param).execute();
            } catch (Exception ex) {
                return null;
            }
        }

        @Override
        protected void onPostExecute(APIResponse result) {
            try {
                // Cleared first, so the shared static flag on the list adapter is reset on
                // success, on a null result and before any parsing exception.
                AdapterLstSchedulingOrdersSwipe.isStartLoadImg = false;
                if (result != null) {
                    this.parseData(result);
                } else {
                    // A failed request shows the retry toast only while the activity is still
                    // alive; otherwise only the dialog is closed.
                    if (refActivity.get() != null) {
                        YBProcessData.MessageUtils.displayToast(refActivity.get(), refActivity.get().getResources().getString(R.string.txt_title_retry));
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            } finally { // ALWAYS HAPPEN.
                // closeDialog takes no activity, so the dialog opened in onPreExecute is closed
                // even when parsing throws or the activity is gone.
                YBProcessData.ManageDialogLoading.closeDialog();
            }
        }

        private void parseData(APIResponse result) throws Exception {
            YBProcessData.MessageUtils.largeLog(TAG, "GetUrlImagePath: " + result.toString());
            // Responses that pass the authentication status check reach the activity with the
            // original typeCallRequest; all others go to the shared authentication handler, which
            // may receive a null activity.
            if (TokenAuthenticationSupporter.checkStatusAuthenticationResponse(result)) {
                if (refActivity.get() != null) {
                    // If the activity does not implement the interface, the cast throws and
                    // onPostExecute prints the exception.
                    GetUrlImagePathInterface mainListener = (GetUrlImagePathInterface) refActivity.get();
                    mainListener.onGetUrlImagePathSuccess(result, typeCallRequest);
                }
            } else {
                TokenAuthenticationSupporter.onActionAuthentication(refActivity.get(), result);
            }
        }
    }
}
