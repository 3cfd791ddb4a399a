/*
 * Cancels one of the user's scheduled orders through the collector API off the main thread and
 * reports the outcome to the calling activity. The static entry point hands the chosen
 * ObjSchedulingOrder to a CancelOderSchedule task. The task shows a loading dialog and sends the
 * order id in an OrderUserRePushDTO with the token header attached. On the main thread it passes a
 * response that clears the authentication check, together with the same order id, to
 * CancelOderScheduleListenerInterface; it sends a failing response to the token handling, or shows
 * a retry toast when there is no response.
 */
package garlavia.com.branoto.network;

import android.app.Activity;
import android.content.Context;
import android.os.AsyncTask;
import android.os.Build;
import android.util.Log;

import com.garlavia.dataCollectorApi.DataCollectorApi;
import com.garlavia.dataCollectorApi.model.APIResponse;
import com.garlavia.dataCollectorApi.model.OrderUserRePushDTO;
import com.google.api.client.extensions.android.http.AndroidHttp;
import com.google.api.client.extensions.android.json.AndroidJsonFactory;
import com.google.api.client.googleapis.services.AbstractGoogleClientRequest;
import com.google.api.client.googleapis.services.GoogleClientRequestInitializer;

import garlavia.com.branoto.R;
import garlavia.com.branoto.base.YBDataNetworkListener;
import garlavia.com.branoto.base.YBGlobalVariables;
import garlavia.com.branoto.base.YBProcessData;
import garlavia.com.branoto.data.retail.ObjSchedulingOrder;
import garlavia.com.branoto.utils.TokenAuthenticationSupporter;

import java.io.IOException;
import java.lang.ref.WeakReference;

public class CancelOrderScheduleUserListener {
    private static final String TAG = "CancelOderScheduleListener";
    /**
     * The order passed in is kept by the task and read twice: once to build the request and again
     * in parseData for the callback.
     */
    public static void onCancelOderScheduleListener(Activity mActivity, Context mContext, ObjSchedulingOrder data) {
        try {
            if (Build.VERSION.SDK_INT >= 11) {
                new CancelOderSchedule(mActivity,mContext,data).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
            } else {
                new CancelOderSchedule(mActivity,mContext,data).execute();
            }
        } catch (Exception e) {
        }
    }

    // Cancels a scheduled order of the user
    static class CancelOderSchedule extends AsyncTask<Void, Void,APIResponse> {
        private DataCollectorApi myApiService = null;
        private WeakReference<Activity> refActivity = null;
        private WeakReference<Context> refContext = null;
        /**
         * Must carry an order id under getData(); if this or getData() is null, the request step
         * throws inside its try and the task ends with a null response.
         */
        private final ObjSchedulingOrder data;
        public CancelOderSchedule(Activity mActivity, Context mContext, ObjSchedulingOrder data){
            this.refActivity  = new WeakReference<>(mActivity);
            this.refContext = new WeakReference<>(mContext);
            this.data = data;

        }
        @Override
        protected void onPreExecute() {
            if (refActivity.get() != null) {
                YBProcessData.ManageDialogLoading.showDialog(refActivity.get());
            }
            Log.v("TEST","CancelOderSchedule: onPreExecute");
            super.onPreExecute();
        }


        @Override
        protected APIResponse doInBackground(Void... params) {
            Log.v("TEST","CancelOderSchedule: doInBackground");
            // The client is always null here, because each task instance runs once and starts
            // without one; it is built with the collector root URL looked up from the activity.
            if(myApiService == null) {
                Log.v("TEST","CancelOderSchedule: doInBackground myApiService!=null");
                if(refActivity.get() != null && refContext.get() != null) {
                    DataCollectorApi.Builder builder = new DataCollectorApi.Builder(AndroidHttp
                            .newCompatibleTransport(), new AndroidJsonFactory(), null)
                            .setRootUrl(YBGlobalVariables.getApiCollector(refActivity.get()))
                            .setGoogleClientRequestInitializer(new GoogleClientRequestInitializer() {
                                @Override
                                public void initialize(AbstractGoogleClientRequest<?> abstractGoogleClientRequest)
                                        throws IOException {
                                    YBDataNetworkListener.setTokenHeaderInRequest(abstractGoogleClientRequest,refContext.get());
                                }
                            });
                    myApiService = builder.build();
                }
            }
            APIResponse response = null;
            try {
                // Only the id field of the DTO is filled from the order.
                OrderUserRePushDTO param = new OrderUserRePushDTO();
                param.setId(data.getData().getOrderId());
                response  = myApiService.cancel().order().schedule().user(param).execute();
            } catch (Exception e) {
            }

            return response;
        }

        @Override
        protected void onPostExecute(APIResponse result) {
            try {

                // Null covers every failure in doInBackground, including a missing client or order
                // id; the retry toast appears only if the activity still exists.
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
                // Runs after either branch, even when parseData threw, so the dialog opened in
                // onPreExecute does not stay up.
                YBProcessData.ManageDialogLoading.closeDialog();
            }
        }

        private void parseData(APIResponse result) throws  Exception{
            Log.v("TEST","CancelOderSchedule: "+result.toString());
            if (TokenAuthenticationSupporter.checkStatusAuthenticationResponse(result)) {
                if (refActivity.get() != null) {
                    CancelOderScheduleListenerInterface instruction = (CancelOderScheduleListenerInterface) refActivity.get();
                    // Reads the order id from the stored order again, so the activity learns which
                    // order this response belongs to.
                    instruction.onCancelOderScheduleListenerSuccess(result,data.getData().getOrderId());
                }
            } else {

                // Taken when the authentication check fails; the activity reference is passed even
                // if it has already been cleared.
                TokenAuthenticationSupporter.onActionAuthentication(refActivity.get(),result);

            }

        }


    }


    public interface CancelOderScheduleListenerInterface{
        void onCancelOderScheduleListenerSuccess(APIResponse result, String orderId);

    }
}
