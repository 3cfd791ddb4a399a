/*
 * Requests the service type list from getList().servicetype().user(param) in the background and
 * returns it to the calling activity with a caller-supplied string. A static launcher creates one
 * task per call. The task shows a loading dialog, builds an API client that adds a token header to
 * each request, and runs the call on a worker thread. On the main thread, a non-null response that
 * passes the authentication check goes to the activity through the nested interface together with
 * the unchanged string. A failed check goes to TokenAuthenticationSupporter, and a null result
 * shows a retry toast.
 */
package garlavia.com.branoto.network;

import android.app.Activity;
import android.content.Context;
import android.os.AsyncTask;
import android.os.Build;
import android.util.Log;

import com.garlavia.dataCollectorApi.DataCollectorApi;
import com.garlavia.dataCollectorApi.model.APIResponse;
import com.garlavia.dataCollectorApi.model.RequestServiceTypeUserDTO;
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

public class GetListServiceTypeListener {

    private static final String TAG = "LstServType";

    /**
     * Each call creates a new task. It runs on the thread pool executor from API 11 and on the
     * default executor earlier. Start-up exceptions are caught and ignored.
     */
    public static void onGetListServiceType(Activity mActivity, Context mContext, RequestServiceTypeUserDTO param, String data) {
        try {
            if (Build.VERSION.SDK_INT >= 11) {
                new GetListServiceType(mActivity, mContext, param, data).executeOnExecutor
                        (AsyncTask.THREAD_POOL_EXECUTOR);
            } else {
                new GetListServiceType(mActivity, mContext, param, data).execute();
            }
        } catch (Exception e) {
        }
    }

    /**
     * A null result means a cleared reference or an exception from the call. Both end in the toast
     * branch.
     */
    static class GetListServiceType extends AsyncTask<Void, Void, APIResponse> {

        private DataCollectorApi myApiService = null;
        private WeakReference<Activity> refActivity = null;
        private WeakReference<Context> refContext = null;
        /**
         * Request body for the service type call, passed through without being read here.
         */
        private final RequestServiceTypeUserDTO param;
        /**
         * Never sent to the server. It is handed back in onGetListServiceTypeSuccess exactly as
         * received, so the receiver can link the response to its own context.
         */
        private final String data;

        public GetListServiceType(Activity mActivity, Context mContext, RequestServiceTypeUserDTO param, String data) {
            this.refActivity = new WeakReference<>(mActivity);
            this.refContext = new WeakReference<>(mContext);
            this.param = param;
            this.data = data;
        }

        @Override
        protected void onPreExecute() {
            if (refActivity.get() != null) {
                YBProcessData.ManageDialogLoading.showDialog(refActivity.get());
            }
            Log.v(TAG, "GetListServiceType: onPreExecute");
            super.onPreExecute();
        }

        @Override
        protected APIResponse doInBackground(Void... params) {
            Log.v(TAG, "GetListServiceType: doInBackground");
            if (myApiService == null) {
                Log.v(TAG, "GetListServiceType: doInBackground myApiService!=null");
                // Without both references there is no root URL or token source, so the task
                // returns at once. onPostExecute still dismisses the dialog.
                if (refActivity.get() == null || refContext.get() == null) {
                    return null;
                }

                // Retrieve service handle.
                DataCollectorApi.Builder builder = new DataCollectorApi.Builder(AndroidHttp
                        .newCompatibleTransport(), new AndroidJsonFactory(), null)
                        .setRootUrl(YBGlobalVariables.getApiCollector(refActivity.get()))
                        .setGoogleClientRequestInitializer(new GoogleClientRequestInitializer() {
                            // Applied to every request the client builds, reading the context's
                            // token when the request is sent.
                            @Override
                            public void initialize(AbstractGoogleClientRequest<?>
                                                           abstractGoogleClientRequest)
                                    throws IOException {
                                YBDataNetworkListener.setTokenHeaderInRequest(
                                        abstractGoogleClientRequest, refContext.get());
                            }
                        });
                myApiService = builder.build();
            }

            try {
                // All exceptions, such as timeouts or HTTP error statuses, are turned into null
                // here.
                return myApiService.getList().servicetype().user(param).execute();
            } catch (Exception e) {
                return null;
            }
        }

        @Override
        protected void onPostExecute(APIResponse result) {
            try {
                if (result != null) {
                    parseData(result);
                } else {
                    if (refActivity.get() != null) {
                        YBProcessData.MessageUtils.displayToast(refActivity.get(),
                                refActivity.get().getResources().getString(R.string.txt_title_retry));
                    }
                }

            } catch (Exception e) {
                e.printStackTrace();
            } finally {
                // The dialog is closed even when parseData throws or the activity is gone.
                YBProcessData.ManageDialogLoading.closeDialog();
            }
        }

        private void parseData(APIResponse result) throws Exception {
            Log.v("TEST", "GetListServiceType: " + result.toString());
            // An accepted response goes to the activity. A rejected one goes to
            // onActionAuthentication along with the weak reference's current value, which may be
            // null.
            if (TokenAuthenticationSupporter.checkStatusAuthenticationResponse(result)) {
                /* Xu ly du lieu */
                if (refActivity.get() != null) {
                    // A failed cast throws ClassCastException, which onPostExecute catches and
                    // prints, so the callback is not called.
                    GetListServiceTypeInterface fragment =
                            (GetListServiceTypeInterface) refActivity.get();
                    fragment.onGetListServiceTypeSuccess(result, data);
                }
            } else {
                TokenAuthenticationSupporter.onActionAuthentication(refActivity.get(), result);
            }
        }
    }

    /**
     * Implemented by the launching activity and called on the main thread with the response and
     * the string the caller passed to onGetListServiceType.
     */
    public interface GetListServiceTypeInterface {
        void onGetListServiceTypeSuccess(APIResponse result, String data);
    }

}
