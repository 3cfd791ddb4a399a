/*
 * Checks a store code against the data collector API in the background and passes the result to
 * the Activity that started the check. onCheckStoreCodeListener creates a CheckStoreCode task. The
 * task shows a loading dialog on the UI thread, sends the StoreCodeDTO with a token header from a
 * worker thread, and closes the dialog once the result is back. A non-null response goes through
 * parseData: it reaches the Activity's CheckStoreCodeListenerInterface only if
 * TokenAuthenticationSupporter accepts it, and otherwise goes to that helper's authentication
 * handling.
 */
package garlavia.com.branoto.network;

import android.app.Activity;
import android.content.Context;
import android.os.AsyncTask;
import android.os.Build;
import android.util.Log;

import com.garlavia.dataCollectorApi.DataCollectorApi;
import com.garlavia.dataCollectorApi.model.APIResponse;
import com.garlavia.dataCollectorApi.model.StoreCodeDTO;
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

public class CheckStoreCodeListener {

    /**
     * The launching Activity must implement this. Because the callback may throw, an exception
     * raised in it travels up through parseData into the catch in onPostExecute, and the dialog is
     * still closed.
     */
    public interface CheckStoreCodeListenerInterface {

        void onCheckStoreCodeListenerSuccess(final APIResponse data) throws Exception;
    }

    private static final String TAG = "CheckStoreCodeListener";

    /**
     * Any exception from building or starting the task is swallowed, so no dialog, toast or
     * callback follows it.
     */
    public static void onCheckStoreCodeListener(Activity mActivity, Context mContext, final StoreCodeDTO param) {
        try {
            // From API 11 execute runs tasks serially, so the thread pool is chosen here so that
            // this request does not wait behind other tasks.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) { // API 11
                new CheckStoreCode(mActivity, mContext, param).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, new Void[0]);
            } else {
                new CheckStoreCode(mActivity, mContext, param).execute(new Void[0]);
            }
        } catch (Exception e) {
        }
    }


    static class CheckStoreCode extends AsyncTask<Void, Void, APIResponse> {

        private DataCollectorApi myApiService = null;

        /**
         * Held weakly so a finished Activity is not kept alive by a pending request. Every
         * callback checks get() for null before using it.
         */
        private WeakReference<Activity> refActivity = null;

        private WeakReference<Context> refContext = null;

        private final StoreCodeDTO param;

        public CheckStoreCode(Activity mActivity, Context mContext, final StoreCodeDTO param) {
            refActivity = new WeakReference<Activity>(mActivity);
            refContext = new WeakReference<Context>(mContext);
            this.param = param;
        }

        @Override
        protected void onPreExecute() {
            if (refActivity.get() != null)
                YBProcessData.ManageDialogLoading.showDialog(refActivity.get());
            Log.v("TEST", "CheckStoreCode: onPreExecute");
            super.onPreExecute();
        }


        @Override
        protected APIResponse doInBackground(final Void... params) {
            Log.v("TEST", "CheckStoreCode: doInBackground");
            // A fresh task always starts with a null client, so one is built here for each launch.
            // When a reference has been cleared, nothing is built and the call below fails into
            // the catch, which gives a null result.
            if (myApiService == null) {
                Log.v("TEST", "CheckStoreCode: doInBackground myApiService!=null");
                if (refActivity.get() != null && refContext.get() != null) {
                    final DataCollectorApi.Builder builder = new DataCollectorApi.Builder(AndroidHttp
                            .newCompatibleTransport(), new AndroidJsonFactory(), null)
                            .setRootUrl(YBGlobalVariables.getApiCollector(refActivity.get()))
                            .setGoogleClientRequestInitializer(new GoogleClientRequestInitializer() {
                                // Called for every request, so refContext.get() is read at send
                                // time.
                                @Override
                                public void initialize(
                                        AbstractGoogleClientRequest<?> abstractGoogleClientRequest)
                                        throws IOException {
                                    YBDataNetworkListener.setTokenHeaderInRequest(abstractGoogleClientRequest, refContext.get());
                                }
                            });
                    myApiService = builder.build();
                }
            }

            APIResponse data = null;
            // Any exception is turned into a null return, which onPostExecute handles as "show
            // retry".
            try {
                data = myApiService.check().store().code().user(param)
                        .execute();
            } catch (Exception e) {
                data = null;
            }
            return data;
        }

        @Override
        protected void onPostExecute(final APIResponse data) {
            try {
                // On the UI thread: null means the request failed, and anything else is checked
                // further in parseData.
                if (data != null) {
                    parseData(data);
                } else {
                    if (refActivity.get() != null)
                        YBProcessData.MessageUtils.displayToast(refActivity.get(), refActivity.get().getResources().getString(R.string.txt_title_retry));
                }
            } catch (Exception e) {
                e.printStackTrace();
            } finally {
                // Closes the dialog opened in onPreExecute on every outcome, including exceptions
                // thrown by the callback.
                YBProcessData.ManageDialogLoading.closeDialog();
            }
        }

        private void parseData(final APIResponse data) throws Exception {

            Log.v("TEST", "CheckStoreCodeListenerInterface: " + data.toString());

            // The callback runs only for a response this check accepts and only while the Activity
            // is still alive.
            if (TokenAuthenticationSupporter.checkStatusAuthenticationResponse(data)) {

                if (refActivity.get() != null) {
                    CheckStoreCodeListenerInterface mInterface = (CheckStoreCodeListenerInterface) refActivity.get();
                    mInterface.onCheckStoreCodeListenerSuccess(data);
                }
            } else {
                TokenAuthenticationSupporter.onActionAuthentication(refActivity.get(), data);
            }

        }

    }
}
