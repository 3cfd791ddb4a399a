/*
 * Sends an OrderUserDTO to the data collector service with a put call and reports the outcome to
 * the calling activity. The static launcher starts a PushOrderUser task. Its onPreExecute shows
 * the loading dialog on the UI thread, and doInBackground builds the token-aware client and
 * executes the request. onPostExecute parses the reply, or shows a retry toast when there is none,
 * and closes the dialog in its finally block. The calling activity must implement
 * PushOrderUserInterface, because a successful authenticated reply is delivered by casting the
 * activity to that type.
 */
package garlavia.com.branoto.network;

import android.app.Activity;
import android.content.Context;
import android.os.AsyncTask;
import android.os.Build;
import android.util.Log;

import com.garlavia.dataCollectorApi.DataCollectorApi;
import com.garlavia.dataCollectorApi.model.APIResponse;
import com.garlavia.dataCollectorApi.model.OrderUserDTO;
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

public class PushOrderUserListener {

    private static final String TAG = "PushOrderUserR";

    /**
     * Starts a new task per call, using the parallel thread pool on API 11 and above. Exceptions
     * raised while starting are swallowed.
     */
    public static void onPushOrderUser(Activity mActivity, Context mContext, OrderUserDTO param) {

        try {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
                new PushOrderUser(mActivity, mContext, param).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR,
                        (Void[]) null);
            } else {
                new PushOrderUser(mActivity, mContext, param).execute((Void[]) null);
            }

        } catch (Exception ex) {

        }

    }


    static class PushOrderUser extends AsyncTask<Void, Void, APIResponse> {

        private DataCollectorApi myApiService = null;
        /**
         * Fixed at construction and sent unchanged as the request body in doInBackground.
         */
        private final OrderUserDTO param;
        private WeakReference<Activity> refActivity = null;
        private WeakReference<Context> refContext = null;


        public PushOrderUser(Activity mActivity, Context mContext, OrderUserDTO param) {
            refActivity = new WeakReference<>(mActivity);
            refContext = new WeakReference<>(mContext);
            this.param = param;
        }
        
		@Override
		protected void onPreExecute() {
            // Shown before the worker starts so that it pairs with the closeDialog call in
            // onPostExecute's finally block. It is skipped when the activity has already been
            // released.
            if (refActivity.get() != null)
                YBProcessData.ManageDialogLoading.showDialog(refActivity.get());

            Log.v(TAG, "PushOrderUser: onPreExecute");
            super.onPreExecute();
		}

        @Override
        protected APIResponse doInBackground(Void... params) {
            Log.v(TAG, "PushOrderUser: doInBackground");
            //---------------  Call API  --------------------------
            if (myApiService == null) {
                Log.v(TAG, "PushOrderUser: doInBackground myApiService!=null");
                // A client is built only while both the activity and the context are alive. The
                // root URL is looked up from the activity.
                if (refActivity.get() != null && refContext.get() != null) {
                    DataCollectorApi.Builder builder = new DataCollectorApi.Builder(
                            AndroidHttp.newCompatibleTransport(), new AndroidJsonFactory(), null)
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

            //---------------  Return Data  --------------------------
            APIResponse response = null;

            // The catch takes any Exception, not only IOException, so any failure here leaves
            // response null and leads to the retry toast in onPostExecute.
            try {

                response = myApiService.put().order().user(param).execute();

            } catch (Exception e) {

            }

            return response;
        }


        @Override
        protected void onPostExecute(APIResponse result) {


            try {

                // A null result means no reply came back. The user then sees the
                // R.string.txt_title_retry message, provided the activity still exists.
                if (result != null) {
                    parseData(result);
                } else {
                    if (refActivity.get() != null)
                        YBProcessData.MessageUtils.displayToast(refActivity.get(), refActivity.get().getResources().getString(R.string.txt_title_retry));
                }

            } catch (Exception e) {
                e.printStackTrace();
            } finally {
                // Runs after both the parse path and the toast path, and also after an exception,
                // so the dialog shown in onPreExecute is always dismissed.
                YBProcessData.ManageDialogLoading.closeDialog();
            }


        }


        private void parseData(APIResponse result) throws Exception {

            Log.v("TEST", "PushOrderUser: " + result.toString());
            if (TokenAuthenticationSupporter.checkStatusAuthenticationResponse(result)) {

                if (refActivity.get() != null) {
                    // The cast throws ClassCastException if the activity does not implement
                    // PushOrderUserInterface. onPostExecute catches and prints that exception, and
                    // the dialog still closes.
                    PushOrderUserInterface listener = (PushOrderUserInterface) refActivity.get();
                    listener.onPushOrderUserSuccess(result);
                }
            } else {
                // A reply that fails the authentication status check goes to the shared handler
                // instead of the listener.
                TokenAuthenticationSupporter.onActionAuthentication(refActivity.get(), result);
            }
        }   

    }


    public  interface PushOrderUserInterface {
        void onPushOrderUserSuccess(APIResponse result);
    }


}
