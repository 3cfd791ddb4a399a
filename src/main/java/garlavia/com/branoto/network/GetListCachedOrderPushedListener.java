/*
 * Runs the getListwCache().order().bagging().user request with a PagingWithCacheRequestDTO on a
 * background thread and hands the response to the launching Activity.
 * onGetListCachedOrderPushedListener starts a GetListCachedOrderPushed task that keeps the
 * Activity and Context only as weak references, so its steps check that they are still alive.
 * onPostExecute passes an authenticated response to GetListCachedOrderPushedListenerInterface,
 * sends a failed authentication check to TokenAuthenticationSupporter, or shows a retry toast for
 * a null result. In every branch, closeDialog runs afterwards.
 */
package garlavia.com.branoto.network;

import android.app.Activity;
import android.content.Context;
import android.os.AsyncTask;
import android.os.Build;
import android.util.Log;

import com.garlavia.dataCollectorApi.DataCollectorApi;
import com.garlavia.dataCollectorApi.model.APIResponse;
import com.garlavia.dataCollectorApi.model.PagingWithCacheRequestDTO;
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
 * <h1><font color="red"> GetListCachedOrderPushedListener.java </font></h1>
 */
public class GetListCachedOrderPushedListener {
    private static final String TAG = "ListCachedOrderPushed";

    /**
     * On HONEYCOMB and later the task goes to the shared thread pool instead of the serial
     * default. Any exception while starting it is swallowed, and the caller is not informed.
     */
    public static void onGetListCachedOrderPushedListener(Activity mActivity, Context mContext, PagingWithCacheRequestDTO param) {
        try {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
                new GetListCachedOrderPushed(mActivity, mContext, param)
                        .executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, (Void[]) null);
            } else {
                new GetListCachedOrderPushed(mActivity, mContext, param)
                        .execute((Void) null);
            }
        } catch (Exception ignored) {
        }
    }

    /**
     * The launching Activity must implement this. A mismatch surfaces as a ClassCastException that
     * onPostExecute catches and prints.
     */
    public interface GetListCachedOrderPushedListenerInterface {
        void onGetListCachedOrderPushedListenerSuccess(APIResponse result);
    }

    static class GetListCachedOrderPushed extends AsyncTask<Void, Void, APIResponse> {
        /**
         * Weak references do not keep the Activity or Context alive during the request, so get()
         * can return null at any later step.
         */
        private WeakReference<Context> refContext = null;
        private WeakReference<Activity> refActivity = null;
        private DataCollectorApi myApiService = null;
        private final PagingWithCacheRequestDTO param;

        public GetListCachedOrderPushed(Activity mActivity, Context mContext, PagingWithCacheRequestDTO param) {
            refActivity = new WeakReference<>(mActivity);
            refContext = new WeakReference<>(mContext);
            this.param = param;
        }

        @Override
        protected void onPreExecute() {
            Log.v(TAG, "GetListCachedOrderPushed: onPreExecute");
            // If the Activity is already gone, no dialog is requested, yet onPostExecute still
            // calls closeDialog.
            if (refActivity.get() != null) {
                YBProcessData.ManageDialogLoading.showDialog(refActivity.get());
            }
            super.onPreExecute();
        }

        @Override
        protected APIResponse doInBackground(Void... params) {
            Log.v(TAG, "GetListCachedOrderPushed: doInBackground");
            if (myApiService == null) {
                Log.v(TAG, "GetListCachedOrderPushed: doInBackground myApiService!=null");
                // When either reference is cleared, the client is not built. myApiService.get()
                // below then throws a NullPointerException, which is caught and gives a null
                // result.
                if (refActivity.get() != null && refContext.get() != null) {
                    DataCollectorApi.Builder builder = new DataCollectorApi.Builder(AndroidHttp.newCompatibleTransport(),
                            new AndroidJsonFactory(), null).setRootUrl(YBGlobalVariables.getApiCollector(refActivity.get()))
                            .setGoogleClientRequestInitializer(new GoogleClientRequestInitializer() {
                                @Override
                                public void initialize(AbstractGoogleClientRequest<?> abstractGoogleClientRequest) throws IOException {
                                    // The Context is read at request time, so the header helper
                                    // receives whatever the weak reference holds then, possibly
                                    // null.
                                    YBDataNetworkListener.setTokenHeaderInRequest(abstractGoogleClientRequest, refContext.get());
                                }
                            });
                    myApiService = builder.build();
                }
            }
            try {
                return myApiService.getListwCache().order().bagging().user(param).execute();
            } catch (Exception ignored) {
            }
            return null;
        }

        @Override
        protected void onPostExecute(final APIResponse result) {
            try {
                if (result != null) {
                    parseData(result);
                } else if (refActivity.get() != null) {
                    // A null result shows the retry toast only if the Activity is still reachable.
                    YBProcessData.MessageUtils.displayToast(refActivity.get(), refActivity.get().getResources().getString(R.string.txt_title_retry));
                }
            } catch (Exception e) {
                e.printStackTrace();
            } finally {
                YBProcessData.ManageDialogLoading.closeDialog();
            }
        }

        private void parseData(APIResponse result) throws Exception {
            Log.v("TEST", "GetListCachedOrderPushed: " + result.toString());
            if (TokenAuthenticationSupporter.checkStatusAuthenticationResponse(result)) {
                // The callback is skipped for a collected Activity, while the
                // failed-authentication path calls onActionAuthentication even when the Activity
                // is null.
                if (refActivity.get() != null) {
                    GetListCachedOrderPushedListenerInterface listener = (GetListCachedOrderPushedListenerInterface) refActivity.get();
                    listener.onGetListCachedOrderPushedListenerSuccess(result);
                }
            } else {
                TokenAuthenticationSupporter.onActionAuthentication(refActivity.get(), result);
            }
        }
    }
}
