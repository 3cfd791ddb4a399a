/*
 * Fetches the zone area list through get().zone().area().user() in the background and passes the
 * response to the calling activity. A static launcher starts one task per call. A hasLoading flag
 * decides whether the task shows and later closes the loading dialog. The task holds the activity
 * and context directly and applies no authentication status check. Any non-null response goes
 * straight to the activity's GetListZoneInterface callback, and a null one shows a retry toast.
 */
package garlavia.com.branoto.network;

import android.app.Activity;
import android.content.Context;
import android.content.res.Resources;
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

import java.io.IOException;

public class GetListZoneListener {

    private static final String TAG = "ListZone";

    /**
     * Starts one task per call on the thread pool from API 11, otherwise with execute().
     * Exceptions thrown while starting are discarded.
     */
    public static void onGetListZone(Activity mActivity, Context mContext, boolean hasLoading) {
        try {
            if (Build.VERSION.SDK_INT >= 11) {
                new GetListZone(mActivity, mContext, hasLoading).executeOnExecutor
                        (AsyncTask.THREAD_POOL_EXECUTOR);
            } else {
                new GetListZone(mActivity, mContext, hasLoading).execute();
            }
        } catch (Exception e) {
        }
    }

    /**
     * Unlike the other listeners, it keeps strong references, so the activity stays reachable
     * until the task finishes, and there is no early return for a missing activity.
     */
    static class GetListZone extends AsyncTask<Void, Void, APIResponse> {

        private DataCollectorApi myApiService = null;
        private final Context mContext;
        private final Activity mActivity;
        /**
         * Controls both showing and closing the dialog. With false, the task never touches the
         * dialog.
         */
        private final boolean hasLoading;

        public GetListZone(Activity mActivity, Context mContext, boolean hasLoading) {
            this.mContext = mContext;
            this.mActivity = mActivity;
            this.hasLoading = hasLoading;
        }

        @Override
        protected void onPreExecute() {
            if (hasLoading) {
                YBProcessData.ManageDialogLoading.showDialog(mActivity);
            }
            Log.v(TAG, "GetListZone: onPreExecute");
            super.onPreExecute();
        }

        @Override
        protected APIResponse doInBackground(Void... params) {
            Log.v(TAG, "GetListZone: doInBackground");
            // Each call creates a new task that runs once, so the client is built on every
            // request.
            if (myApiService == null) {
                Log.v(TAG, "GetListZone: doInBackground myApiService!=null");

                // Retrieve service handle.
                DataCollectorApi.Builder builder = new DataCollectorApi.Builder(AndroidHttp
                        .newCompatibleTransport(), new AndroidJsonFactory(), null)
                        .setRootUrl(YBGlobalVariables.getApiCollector(mActivity))
                        .setGoogleClientRequestInitializer(new GoogleClientRequestInitializer() {
                            // Adds the token header from the context to every request before it is
                            // sent.
                            @Override
                            public void initialize(AbstractGoogleClientRequest<?>
                                                           abstractGoogleClientRequest)
                                    throws IOException {
                                YBDataNetworkListener.setTokenHeaderInRequest(
                                        abstractGoogleClientRequest, mContext);
                            }
                        });
                myApiService = builder.build();
            }

            try {
                // Any exception from the call becomes null, which leads to the retry toast.
                return myApiService.get().zone().area().user().execute();
            } catch (Exception e) {
                return null;
            }
        }

        @Override
        protected void onPostExecute(APIResponse result) {
            try {
                // A non-null result is not checked for authentication status before being passed
                // to the activity.
                if (result != null) {
                    YBProcessData.MessageUtils.largeLog(TAG,"GetListZone: "+result.toString());
                    GetListZoneInterface fragment = (GetListZoneInterface) mActivity;
                    fragment.onGetListZoneSuccess(result);
                } else {
                    YBProcessData.MessageUtils.displayToast(mActivity, mActivity.getResources().getString(R.string.txt_title_retry));
                }

            } catch (Resources.NotFoundException e) {
                e.printStackTrace();
            } finally {
                // Closed only when this task opened it, so a call with hasLoading false does not
                // dismiss a dialog shown elsewhere.
                if (hasLoading) {
                    YBProcessData.ManageDialogLoading.closeDialog();
                }
            }
        }
    }

    /**
     * Implemented by the activity given to the launcher and called on the main thread with the raw
     * response.
     */
    public interface GetListZoneInterface {

        void onGetListZoneSuccess(APIResponse result);
    }

}
