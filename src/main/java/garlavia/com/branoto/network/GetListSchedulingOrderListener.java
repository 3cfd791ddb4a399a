/*
 * Loads a page of scheduled orders through getListwCache().order().schedule().user(param) in the
 * background and returns the response to the calling activity. The launcher builds one task per
 * call and passes it the paging request and an isFirst flag. The task shows a loading dialog and
 * builds an API client whose requests carry a token header. It runs the call on a worker thread,
 * then on the main thread either forwards an authenticated response with the same isFirst value,
 * hands an unauthenticated one to TokenAuthenticationSupporter, or shows a retry toast when the
 * result is null.
 */
package garlavia.com.branoto.network;

import android.app.Activity;
import android.content.Context;
import android.os.AsyncTask;
import android.os.Build;
import android.util.Log;

import com.garlavia.dataCollectorApi.DataCollectorApi;
import com.garlavia.dataCollectorApi.model.APIResponse;
import com.garlavia.dataCollectorApi.model.PagingRequestDTO;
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

public class GetListSchedulingOrderListener {

    private static final String TAG = "GetListSchedulingOrder";

    /**
     * Starts a new task per call on the thread pool from API 11, or with execute() before that.
     * Exceptions during start are discarded, so a failed launch is silent.
     */
    public static void onGetListSchedulingOrderListener(Activity mActivity, Context mContext, PagingRequestDTO param, boolean isFirst) {
        try {
            if (Build.VERSION.SDK_INT >= 11) {
                new GetListSchedulingOrder(mActivity, mContext, param, isFirst).
                        executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
            } else {
                new GetListSchedulingOrder(mActivity, mContext, param, isFirst).execute();
            }
        } catch (Exception e) {
        }
    }

    /**
     * Returns null for every failure, whether the references were cleared or the call threw.
     */
    static class GetListSchedulingOrder extends AsyncTask<Void, Void, APIResponse> {

        private DataCollectorApi myApiService = null;
        private WeakReference<Activity> refActivity = null;
        private WeakReference<Context> refContext = null;
        /**
         * Sent as the request body of the listing call. The task never reads or changes it.
         */
        private final PagingRequestDTO param;
        /**
         * Not read by the task itself. It is carried unchanged from the launcher to the success
         * callback, so the receiver knows which kind of call produced the result.
         */
        private final boolean isFirst;

        public GetListSchedulingOrder(Activity mActivity, Context mContext, PagingRequestDTO param, boolean isFirst) {
            this.refActivity = new WeakReference<>(mActivity);
            this.refContext = new WeakReference<>(mContext);
            this.param = param;
            this.isFirst = isFirst;
        }

        @Override
        protected void onPreExecute() {
            if (refActivity.get() != null) {
                YBProcessData.ManageDialogLoading.showDialog(refActivity.get());
            }
            Log.v(TAG, "GetListSchedulingOrder: onPreExecute");
            super.onPreExecute();
        }

        @Override
        protected APIResponse doInBackground(Void... params) {
            Log.v(TAG, "GetListSchedulingOrder: doInBackground");
            if (myApiService == null) {
                Log.v(TAG, "GetListSchedulingOrder: doInBackground myApiService!=null");
                // With no activity or context there is no root URL or token source, so nothing is
                // sent. onPostExecute then only closes the dialog, plus the toast if the activity
                // is alive.
                if (refActivity.get() == null || refContext.get() == null) {
                    return null;
                }

                // Retrieve service handle.
                DataCollectorApi.Builder builder = new DataCollectorApi.Builder(AndroidHttp
                        .newCompatibleTransport(), new AndroidJsonFactory(), null)
                        .setRootUrl(YBGlobalVariables.getApiCollector(refActivity.get()))
                        .setGoogleClientRequestInitializer(new GoogleClientRequestInitializer() {
                            // Runs before each outgoing request, setting the token header from the
                            // context held at that moment.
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
                // Every exception, including I/O and HTTP error statuses, turns into null, which
                // the main thread treats the same as the early return.
                return myApiService.getListwCache().order().schedule().user(param).execute();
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
                // Runs whether parseData succeeded, threw, or was skipped, so the dialog shown in
                // onPreExecute is always dismissed.
                YBProcessData.ManageDialogLoading.closeDialog();
            }
        }

        private void parseData(APIResponse result) throws Exception {
            Log.v("TEST", "GetListSchedulingOrder: " + result.toString());
            // The authentication check decides between the activity callback and
            // onActionAuthentication. The latter gets the weak reference's current value, possibly
            // null.
            if (TokenAuthenticationSupporter.checkStatusAuthenticationResponse(result)) {
                /* Xu ly du lieu */
                if (refActivity.get() != null) {
                    // The activity must implement the interface. A failed cast throws, and the
                    // exception is caught and printed in onPostExecute, so the data goes nowhere.
                    GetListSchedulingOrderListenerInterface fragment =
                            (GetListSchedulingOrderListenerInterface) refActivity.get();
                    fragment.onGetListSchedulingOrderListenerSuccess(result, this.isFirst);
                }
            } else {
                TokenAuthenticationSupporter.onActionAuthentication(refActivity.get(), result);
            }
        }
    }

    /**
     * Implemented by the launching activity and called on the main thread with the response and
     * the isFirst value given to the launcher.
     */
    public interface GetListSchedulingOrderListenerInterface {
        void onGetListSchedulingOrderListenerSuccess(APIResponse result, boolean isFirst);
    }

}
