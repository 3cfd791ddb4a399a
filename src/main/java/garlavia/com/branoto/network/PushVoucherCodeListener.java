package garlavia.com.branoto.network;

import android.app.Activity;
import android.content.Context;
import android.os.AsyncTask;
import android.os.Build;
import android.util.Log;

import com.garlavia.dataCollectorApi.DataCollectorApi;
import com.garlavia.dataCollectorApi.model.APIResponse;
import com.garlavia.dataCollectorApi.model.StringDTO;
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
 * The class is used for sending a user's voucher code.
 * This class can communicate with the server on one CRUD method: update method
 *
 */
public class PushVoucherCodeListener {
    private static final String TAG = "PushVoucherCodeListener";

    /**
     * The interface contain methods which callback to the calling activity
     * return the [APIResponse] of the server
     */

    public interface PushVoucherCodeListenerInterface {
        /**
         * Exceptions thrown by the implementer reach the catch in onPostExecute, and the dialog
         * still closes.
         */
        void onPushVoucherCodeListenerSuccess(APIResponse result) throws Exception;
    }


    /**
     * start a [PushVoucherCode] task.
     *
     * @param mActivity activity which call the listener
     * @param mContext context
     * @param stringDTO is [StringDTO] holding the voucher code
     */
    public static void onPushVoucherCodeListener(Activity mActivity, Context mContext, StringDTO stringDTO){
        try{
            // From Honeycomb on, the thread pool is used so this request does not wait behind
            // other tasks on the serial executor.
            if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB)
                new PushVoucherCode(mActivity, mContext, stringDTO).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
            else
                new PushVoucherCode(mActivity, mContext, stringDTO).execute();
        }catch (Exception e){}
    }

    /**
     * This task requires [StringDTO] from the user and return response [APIResponse] which the server throws.
     * The task communicates with the server in a background thread.
     * After getting data from the server at step [onPostExecute], send data to the calling activity
     * in step [onPushVoucherCodeListenerSuccess].
     */
    static class PushVoucherCode extends AsyncTask<Void, Void, APIResponse>{
        private DataCollectorApi myApiService = null;
        private WeakReference<Activity> refActivity = null;
        private WeakReference<Context> refContext = null;
        private final StringDTO param;

        /**
         * Constructor
         * @param mActivity Activity which call the listener
         * @param mContext  Context
         */
        public PushVoucherCode(Activity mActivity, Context mContext, StringDTO stringDTO){
            refActivity = new WeakReference<>(mActivity);
            refContext = new WeakReference<>(mContext);
            this.param = stringDTO;
        }

        /**
         * Runs on the UI thread before doInBackground, so the dialog is showing before the request
         * starts; onPostExecute always closes it.
         */
        @Override
        protected void onPreExecute() {

            if(refActivity.get()!=null)
                YBProcessData.ManageDialogLoading.showDialog(refActivity.get());

            Log.v("TEST", "PushVoucherCode: onPreExecute");

            super.onPreExecute();
        }

        @Override
        protected APIResponse doInBackground(Void... voids) {
            Log.v("TEST", "PushVoucherCode: doInBackground");
            if(myApiService==null){
                Log.v("TEST", "PushVoucherCode: doInBackground myApiService!=null");
                // The client is built only while both references are alive; the token header is
                // read from the context at send time.
                if(refActivity.get()!=null && refContext.get()!=null){
                    DataCollectorApi.Builder builder = new DataCollectorApi.Builder(AndroidHttp.newCompatibleTransport(),
                            new AndroidJsonFactory(), null)
                            .setRootUrl(YBGlobalVariables.getApiCollector(refActivity.get()))
                            .setGoogleClientRequestInitializer(new GoogleClientRequestInitializer() {
                                @Override
                                public void initialize(AbstractGoogleClientRequest<?> abstractGoogleClientRequest) throws IOException {
                                    YBDataNetworkListener.setTokenHeaderInRequest(abstractGoogleClientRequest, refContext.get());
                                }
                            });
                    myApiService = builder.build();
                }

            }

            // Any exception from the request, not only IOException, leaves this null and leads to
            // the retry toast.
            APIResponse response = null;
            try{
                response = myApiService.put().coupon().user(param).execute();
            }catch (Exception e){}

            return response;
        }

        @Override
        protected void onPostExecute(APIResponse result) {
            try{

                // A null result shows the retry toast, but only if the activity is still
                // reachable.
                if(result!=null){
                    parseData(result);
                }else if(refActivity.get()!=null){
                    YBProcessData.MessageUtils.displayToast(refActivity.get(), refActivity.get().getResources().getString(R.string.txt_title_retry));
                }
            }catch (Exception e){
                e.printStackTrace();
            }finally {
                // The dialog closes after success, failure or an exception from the listener.
                YBProcessData.ManageDialogLoading.closeDialog();
            }
        }

        /**
         * Validate data, check status authentication
         * @param result operation's response
         */
        private void parseData(APIResponse result) throws Exception{
            Log.v("TEST", "PushVoucherCodeListenerInterface: "+result.toString());
            // Only authenticated responses reach the activity, which must implement
            // PushVoucherCodeListenerInterface. Other responses go to the authentication handling.
            if(TokenAuthenticationSupporter.checkStatusAuthenticationResponse(result)){
                if(refActivity.get()!=null){
                    PushVoucherCodeListenerInterface listener = (PushVoucherCodeListenerInterface) refActivity.get();
                    listener.onPushVoucherCodeListenerSuccess(result);
                }
            }else{
                TokenAuthenticationSupporter.onActionAuthentication(refActivity.get(), result);
            }
        }
    }
}
