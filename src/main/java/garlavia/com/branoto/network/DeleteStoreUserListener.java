/*
 * Sends a request to delete the current user's store through the data collector API in the
 * background and reports the outcome to the calling Activity. onDeleteStoreUser starts a
 * DeleteStoreUser task, which opens a loading dialog, builds a client that adds a token header to
 * each request, and runs the delete call with no request body. The result comes back on the UI
 * thread. A null result gives a retry toast, and any other result goes through parseData. There,
 * responses accepted by TokenAuthenticationSupporter reach DeleteStoreUserInterface and the rest
 * go to that helper's authentication handling. The dialog is closed afterwards either way.
 */
package garlavia.com.branoto.network;

import android.app.Activity;
import android.content.Context;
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
import garlavia.com.branoto.utils.TokenAuthenticationSupporter;

import java.io.IOException;
import java.lang.ref.WeakReference;

public class DeleteStoreUserListener {

    /**
     * The Activity given to onDeleteStoreUser must implement this, because parseData casts it to
     * this type.
     */
    public interface DeleteStoreUserInterface {

        void onDeleteStoreUserSuccess(final APIResponse data);
    }

    private static final String TAG = "DeleteStoreR";

    /**
     * Takes no payload, so which store is deleted depends only on what the request carries, such
     * as the token header. Exceptions while starting the task are dropped.
     */
    public static void onDeleteStoreUser(Activity mActivity, Context mContext) {
        try {
            // On API 11 and above the pool executor is named, because execute there would
            // serialize this request behind other tasks.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) { // API 11
                new DeleteStoreUser(mActivity, mContext).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, new Void[0]);
            } else {
                new DeleteStoreUser(mActivity, mContext).execute(new Void[0]);
            }
        } catch (Exception e) {
        }
    }


    static class DeleteStoreUser extends AsyncTask<Void, Void, APIResponse> {

        private DataCollectorApi myApiService = null;

        /**
         * Weak references keep the pending delete from holding a destroyed Activity or Context.
         * Each use checks get() first.
         */
        private WeakReference<Activity> refActivity = null;

        private WeakReference<Context> refContext = null;

        public DeleteStoreUser(Activity mActivity, Context mContext) {
            refActivity = new WeakReference<Activity>(mActivity);
            refContext = new WeakReference<Context>(mContext);
        }

        @Override
        protected void onPreExecute() {
            if (refActivity.get() != null)
                YBProcessData.ManageDialogLoading.showDialog(refActivity.get());
            Log.v(TAG, "DeleteStore: onPreExecute");
            super.onPreExecute();
        }


        @Override
        protected APIResponse doInBackground(final Void... params) {
            Log.v(TAG, "DeleteStore: doInBackground");
            // Every new task starts with a null client, so one is built for each delete. If the
            // Activity or Context is gone, nothing is built and the delete call below throws into
            // the catch.
            if (myApiService == null) {
                Log.v(TAG, "DeleteStore: doInBackground myApiService!=null");
                if (refActivity.get() != null && refContext.get() != null) {
                    final DataCollectorApi.Builder builder = new DataCollectorApi.Builder(AndroidHttp
                            .newCompatibleTransport(), new AndroidJsonFactory(), null)
                            .setRootUrl(YBGlobalVariables.getApiCollector(refActivity.get()))
                            .setGoogleClientRequestInitializer(new GoogleClientRequestInitializer() {
                                // Runs for each request and adds the token header from the Context
                                // at send time.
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
            try {
                // The call takes no argument, so the token header added by the initializer is the
                // only per-user data this code puts on the request. Any failure becomes null.
                data = myApiService.delete().store().user()
                        .execute();
            } catch (Exception e) {
                data = null;
            }
            return data;
        }

        @Override
        protected void onPostExecute(final APIResponse data) {
            try {
                // A null result, meaning any failure in doInBackground, shows the retry toast if
                // the Activity is still alive.
                if (data != null) {
                    parseData(data);
                } else {
                    if (refActivity.get() != null)
                        YBProcessData.MessageUtils.displayToast(refActivity.get(), refActivity.get().getResources().getString(R.string.txt_title_retry));
                }
            } catch (Exception e) {
                e.printStackTrace();
            } finally {
                // Closes the dialog from onPreExecute after success, failure or an exception.
                YBProcessData.ManageDialogLoading.closeDialog();
            }
        }

        private void parseData(final APIResponse data) throws Exception {

            Log.v("TEST", "DeleteStore: " + data.toString());

            // onDeleteStoreUserSuccess fires only for a response this check accepts. Any other
            // response is handed with the Activity, which may be null, to onActionAuthentication.
            if (TokenAuthenticationSupporter.checkStatusAuthenticationResponse(data)) {

                if (refActivity.get() != null) {
                    DeleteStoreUserInterface mInterface = (DeleteStoreUserInterface) refActivity.get();
                    mInterface.onDeleteStoreUserSuccess(data);
                }
            } else {
                TokenAuthenticationSupporter.onActionAuthentication(refActivity.get(), data);
            }

        }

    }
}
