/*
 * Sends an e-commerce order update for the user to the data collector API off the main thread and
 * reports the response to the launching Activity. onGetEcomOrderUpdateListener starts a
 * GetEcomOrderUpdate task that holds the Activity and Context only through weak references, so its
 * steps first check that they are still reachable. doInBackground builds the client and executes
 * the update. onPostExecute then sends an authenticated response to
 * GetEcomOrderUpdateListenerInterface, hands a failed check to TokenAuthenticationSupporter, or
 * shows a retry toast for a null result.
 */
package garlavia.com.branoto.network;

import android.app.Activity;
import android.content.Context;
import android.os.AsyncTask;
import android.os.Build;
import android.util.Log;

import com.garlavia.dataCollectorApi.DataCollectorApi;
import com.garlavia.dataCollectorApi.model.APIResponse;
import com.garlavia.dataCollectorApi.model.OrderEcomIdDTO;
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

/**
 * <h1><font color="red"> GetEcomOrderUpdateListener.java </font></h1>
 */
public class GetEcomOrderUpdateListener {
    private static final String TAG = "GetEcomOrderUpdateListener";

    /**
     * On HONEYCOMB and later the shared thread pool is used, so the update does not wait behind
     * serially queued AsyncTasks. Any exception while starting the task is silently dropped.
     */
    public static void onGetEcomOrderUpdateListener(Activity mActivity, Context mContext, OrderEcomIdDTO param) {
        try {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
                new GetEcomOrderUpdate(mActivity, mContext, param)
                        .executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, (Void[]) null);
            } else {
                new GetEcomOrderUpdate(mActivity, mContext, param)
                        .execute((Void) null);
            }
        } catch (Exception ignored) {
        }
    }

    public interface GetEcomOrderUpdateListenerInterface {
        /**
         * Implemented by the launching Activity. It may throw, and onPostExecute catches and
         * prints anything thrown here before closing the dialog.
         */
        void onGetEcomOrderUpdateListenerSuccess(APIResponse result) throws Exception;
    }

    static class GetEcomOrderUpdate extends AsyncTask<Void, Void, APIResponse> {
        /**
         * Weak references let the Activity and Context be garbage-collected while the request is
         * in flight, so any get() call may return null.
         */
        private WeakReference<Context> refContext = null;
        private WeakReference<Activity> refActivity = null;
        private DataCollectorApi myApiService = null;
        private final OrderEcomIdDTO param;

        public GetEcomOrderUpdate(Activity mActivity, Context mContext, OrderEcomIdDTO param) {
            refActivity = new WeakReference<>(mActivity);
            refContext = new WeakReference<>(mContext);
            this.param = param;
        }

        @Override
        protected void onPreExecute() {
            if (refActivity.get() != null) {
                YBProcessData.ManageDialogLoading.showDialog(refActivity.get());
            }
            Log.v("TEST", "GetEcomOrderUpdate: onPreExecute");
            super.onPreExecute();
        }

        @Override
        protected APIResponse doInBackground(Void... params) {
            Log.v("TEST", "GetEcomOrderUpdate: doInBackground");
            if (myApiService == null) {
                Log.v("TEST", "GetEcomOrderUpdate: doInBackground myApiService!=null");
                // If either reference has been cleared, no client is built and myApiService stays
                // null. The call below then throws a NullPointerException that is caught, so the
                // task ends with a null result.
                if (refActivity.get() != null && refContext.get() != null) {
                    DataCollectorApi.Builder builder = new DataCollectorApi.Builder(AndroidHttp.newCompatibleTransport(),
                            new AndroidJsonFactory(), null).setRootUrl(YBGlobalVariables.getApiCollector(refActivity.get()))
                            .setGoogleClientRequestInitializer(new GoogleClientRequestInitializer() {
                                @Override
                                public void initialize(AbstractGoogleClientRequest<?> abstractGoogleClientRequest) throws IOException {
                                    // The Context is read again each time a request is
                                    // initialized, so the header helper gets whatever the weak
                                    // reference holds at that moment, possibly null.
                                    YBDataNetworkListener.setTokenHeaderInRequest(abstractGoogleClientRequest, refContext.get());
                                }
                            });
                    myApiService = builder.build();
                }
            }
            try {
                return myApiService.get().ecomOrder().update().user(param).execute();
            } catch (Exception ignored) {
            }
            return null;
        }

        @Override
        protected void onPostExecute(final APIResponse result) {
            try {
                if (result != null) {
                    parseData(result);
                } else if (refActivity.get() != null) {
                    // The retry toast is shown only while the Activity is still reachable; the
                    // dialog is closed in finally either way.
                    YBProcessData.MessageUtils.displayToast(refActivity.get(), refActivity.get().getResources().getString(R.string.txt_title_retry));
                }
            } catch (Exception e) {
                e.printStackTrace();
            } finally {
                YBProcessData.ManageDialogLoading.closeDialog();
            }
        }

        private void parseData(APIResponse result) throws Exception {
            Log.v("TEST", "GetEcomOrderUpdateListenerInterface: " + result.toString());
            if (TokenAuthenticationSupporter.checkStatusAuthenticationResponse(result)) {
                // After a passed authentication check, the callback is skipped if the Activity is
                // gone. On a failed check, onActionAuthentication is still called and may receive
                // null.
                if (refActivity.get() != null) {
                    GetEcomOrderUpdateListenerInterface listener = (GetEcomOrderUpdateListenerInterface) refActivity.get();
                    listener.onGetEcomOrderUpdateListenerSuccess(result);
                }

            } else {
                TokenAuthenticationSupporter.onActionAuthentication(refActivity.get(), result);
            }
        }
    }
}
