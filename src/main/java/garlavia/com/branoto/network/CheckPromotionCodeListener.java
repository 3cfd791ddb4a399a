/*
 * Sends a promotion-code check to the data collector API off the UI thread and returns the answer
 * to the calling Activity. The static launcher starts a new CheckPromotionCode task. onPreExecute
 * shows a loading dialog, and doInBackground builds a client whose requests carry a token header,
 * then runs the check. onPostExecute either passes the response to parseData or shows a retry
 * toast, and it closes the dialog on every path. parseData gives an accepted response, together
 * with the isSkip flag and the submitted code, to the Activity through
 * CheckPromotionCodeInterface, and passes any other response to TokenAuthenticationSupporter.
 */
package garlavia.com.branoto.network;

import android.app.Activity;
import android.content.Context;
import android.os.AsyncTask;
import android.os.Build;
import android.util.Log;

import com.garlavia.dataCollectorApi.DataCollectorApi;
import com.garlavia.dataCollectorApi.model.APIResponse;
import com.garlavia.dataCollectorApi.model.PromotionCodeDTO;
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

public class CheckPromotionCodeListener {

    /**
     * The Activity passed to the launcher must implement this, because parseData casts that
     * Activity to this type. isSkip and promotionCode come back exactly as they were sent with the
     * request.
     */
    public interface CheckPromotionCodeInterface {

        void onCheckPromotionCodeSuccess(final APIResponse data, final boolean isSkip,
                                                final String promotionCode);
    }

    private static final String TAG = "CheckPromotionCodeListener";

    /**
     * Returns nothing. Any exception thrown while the task is created or started is caught and
     * dropped, and then the caller gets no callback at all.
     */
    public static void onCheckPromotionCodeListener(Activity mActivity, Context mContext, final PromotionCodeDTO param, final boolean isSkip) {
        try {
            // From API 11 a plain execute puts tasks on one serial queue, so the pool executor is
            // named here to let this check run next to other tasks.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) { // API 11
                new CheckPromotionCode(mActivity, mContext, param, isSkip).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, new Void[0]);
            } else {
                new CheckPromotionCode(mActivity, mContext, param, isSkip).execute(new Void[0]);
            }
        } catch (Exception e) {
        }
    }


    static class CheckPromotionCode extends AsyncTask<Void, Void, APIResponse> {

        private DataCollectorApi myApiService = null;

        /**
         * Weak references let the Activity and Context be collected while the request is running.
         * Each use calls get() again, because either one may turn null between callbacks.
         */
        private WeakReference<Activity> refActivity = null;

        private WeakReference<Context> refContext = null;

        private final PromotionCodeDTO param;

        private final boolean isSkip;

        public CheckPromotionCode(Activity mActivity, Context mContext, final PromotionCodeDTO param, final boolean isSkip) {
            refActivity = new WeakReference<Activity>(mActivity);
            refContext = new WeakReference<Context>(mContext);
            this.param = param;
            this.isSkip = isSkip;
        }

        @Override
        protected void onPreExecute() {
            if (refActivity.get() != null)
                YBProcessData.ManageDialogLoading.showDialog(refActivity.get());
            Log.v("TEST", "CheckPromotionCode: onPreExecute");
            super.onPreExecute();
        }


        @Override
        protected APIResponse doInBackground(final Void... params) {
            Log.v("TEST", "CheckPromotionCode: doInBackground");
            // The field is null in every new task, and the launcher always makes a new task, so a
            // client is built for each check. If either reference is already cleared, the client
            // stays null and the call below throws, which the catch turns into a null result.
            if (myApiService == null) {
                Log.v("TEST", "CheckPromotionCode: doInBackground myApiService!=null");
                if (refActivity.get() != null && refContext.get() != null) {
                    final DataCollectorApi.Builder builder = new DataCollectorApi.Builder(AndroidHttp
                            .newCompatibleTransport(), new AndroidJsonFactory(), null)
                            .setRootUrl(YBGlobalVariables.getApiCollector(refActivity.get()))
                            .setGoogleClientRequestInitializer(new GoogleClientRequestInitializer() {
                                // Runs for every request the client sends, so the token header is
                                // taken from the Context when the request goes out, not when the
                                // client is built.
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
            // Every failure, whether from the network or the server, becomes null here, and
            // onPostExecute treats null as the retry case.
            try {
                data = myApiService.check().promotioncode().user(param)
                        .execute();
            } catch (Exception e) {
                data = null;
            }
            return data;
        }

        @Override
        protected void onPostExecute(final APIResponse data) {
            try {
                // Runs on the UI thread. If parseData throws, for example a ClassCastException
                // because the Activity lacks the interface, the exception is printed and dropped.
                if (data != null) {
                    parseData(data);
                } else {
                    if (refActivity.get() != null)
                        YBProcessData.MessageUtils.displayToast(refActivity.get(), refActivity.get().getResources().getString(R.string.txt_title_retry));
                }
            } catch (Exception e) {
                e.printStackTrace();
            } finally {
                // Sits in finally so the dialog from onPreExecute closes after a success, a null
                // result or an exception.
                YBProcessData.ManageDialogLoading.closeDialog();
            }
        }

        private void parseData(final APIResponse data) throws Exception {

            Log.v("TEST", "CheckPromotionCodeInterface: " + data.toString());

            // Only a response that passes this check reaches the Activity. Any other response goes
            // to onActionAuthentication together with the Activity, which may be null by then.
            if (TokenAuthenticationSupporter.checkStatusAuthenticationResponse(data)) {

                if (refActivity.get() != null) {
                    CheckPromotionCodeInterface mInterface = (CheckPromotionCodeInterface)refActivity.get();
                    // The code is read back from param, so the Activity can tell which submission
                    // this answer belongs to.
                    mInterface.onCheckPromotionCodeSuccess(data, isSkip, param.getPromotionCode());
                }
            } else {
                TokenAuthenticationSupporter.onActionAuthentication(refActivity.get(), data);
            }

        }

    }
}
