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

/**
 * Loads the user's address book off the UI thread and reports to the calling Activity, which must
 * implement GetUserAddressBookListenerInterface.
 */
public class getUserAddressBookListener {
    private static final String TAG = "AGetUserAddressBookListener";

    public static void onGetUserAddressBookListener(Activity mActivity,
                                                    final Context mContext) {
        try {
            // From API 11 execute() serialises tasks, so the thread pool lets this run in
            // parallel. A failure while starting is swallowed and no callback follows.
            if (Build.VERSION.SDK_INT >= 11) {
                new GetUserAddressBook(mActivity, mContext).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
            } else {
                new GetUserAddressBook(mActivity, mContext).execute();
            }
        } catch (Exception e) {
        }
    }

    static class GetUserAddressBook extends AsyncTask<Void, Void, APIResponse> {

        private DataCollectorApi myApiService = null;

        private WeakReference<Activity> refActivity = null;
        private WeakReference<Context> refContext = null;

        public GetUserAddressBook(Activity mActivity, Context mContext) {
            this.refActivity = new WeakReference<Activity>(mActivity);
            this.refContext = new WeakReference<Context>(mContext);
        }

        @Override
        protected void onPreExecute() {
            if (refActivity.get() != null) {
                YBProcessData.ManageDialogLoading.showDialog(refActivity.get());
            }
            Log.v("TEST", "GetUserAddressBook: onPreExecute");
            super.onPreExecute();
        }

        @Override
        protected APIResponse doInBackground(Void... voids) {
            Log.v("TEST", "GetUserAddressBook: doInBackground");
            // The task is new per call, so the client is built once per request. With either
            // reference cleared it stays null, the call below throws, and the result is null.
            if (myApiService == null) { // Only do this once
                Log.v("TEST", "GetUserAddressBook: doInBackground myApiService!=null");
                if (this.refActivity.get() != null && this.refContext.get() != null) {
                    DataCollectorApi.Builder builder = new DataCollectorApi.Builder(
                            AndroidHttp.newCompatibleTransport(),
                            new AndroidJsonFactory(), null).setRootUrl(
                            YBGlobalVariables.getApiCollector(refActivity.get()))
                            .setGoogleClientRequestInitializer(new GoogleClientRequestInitializer() {
                                @Override
                                public void initialize(AbstractGoogleClientRequest<?> abstractGoogleClientRequest) throws IOException {
                                    // Evaluated per request; the context may already be gone by
                                    // then.
                                    YBDataNetworkListener.setTokenHeaderInRequest(abstractGoogleClientRequest, refContext.get());
                                }
                            });
                    myApiService = builder.build();
                }
            }

            APIResponse mResponse;
            try {
                mResponse = myApiService.get().addressbook().user().execute();
            } catch (Exception e) {
                mResponse = null;
            }
            return mResponse;
        }

        @Override
        protected void onPostExecute(APIResponse result) {

            try {
                if (result != null) parseData(result);
                else {
                    if (refActivity.get() != null) {
                        YBProcessData.MessageUtils.displayToast(refActivity.get(),
                                refActivity.get().getResources().getString(
                                        R.string.txt_title_retry));
                        // On failure the listener receives null itself, not an error response, so
                        // implementations must handle a null argument.
                        GetUserAddressBookListenerInterface listener = (GetUserAddressBookListenerInterface)
                                refActivity.get();
                        // A missing interface on the Activity throws into the catch; the dialog is
                        // still closed in finally.
                        listener.onGetUserAddressBookListenerSuccess(result);

                    }
                }

            } catch (Exception e) {
                e.printStackTrace();
            } finally {
                YBProcessData.ManageDialogLoading.closeDialog();
            }

        }

        private void parseData(APIResponse result) throws Exception {
            Log.v("TEST", "GetUserAddressBookListenerInterface: " + result.toString());
            // Failed authentication goes to the token handler instead of the listener; the
            // Activity passed there may be null.
            if (TokenAuthenticationSupporter.checkStatusAuthenticationResponse(result)) {

                if (refActivity.get() != null) {
                    GetUserAddressBookListenerInterface listener =
                            (GetUserAddressBookListenerInterface) refActivity.get();
                    listener.onGetUserAddressBookListenerSuccess(result);
                }
            } else {
                TokenAuthenticationSupporter.onActionAuthentication(refActivity.get(), result);
            }
        }
    }

    public interface GetUserAddressBookListenerInterface {
        void onGetUserAddressBookListenerSuccess(APIResponse mResponse) throws Exception;
    }
}
