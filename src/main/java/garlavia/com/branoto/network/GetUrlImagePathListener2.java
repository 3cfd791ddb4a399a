/*
 * Asks the data-collector API for an image URL for an ImageUrlRequestDTO on a background AsyncTask
 * and reports the answer to a listener the caller supplies. onGetUrlImagePath builds the task,
 * attaches the listener and starts it. onPreExecute shows the shared loading dialog, and
 * doInBackground builds an authenticated client and runs the call. onPostExecute closes the dialog
 * and either forwards an authenticated response or hands the response to
 * TokenAuthenticationSupporter. The activity and context are held only weakly, so the UI steps
 * check that they are still reachable.
 */
package garlavia.com.branoto.network;

import android.app.Activity;
import android.content.Context;
import android.os.AsyncTask;
import android.os.Build;
import android.util.Log;

import com.garlavia.dataCollectorApi.DataCollectorApi;
import com.garlavia.dataCollectorApi.model.APIResponse;
import com.garlavia.dataCollectorApi.model.ImageUrlRequestDTO;
import com.google.api.client.extensions.android.http.AndroidHttp;
import com.google.api.client.extensions.android.json.AndroidJsonFactory;
import com.google.api.client.googleapis.services.AbstractGoogleClientRequest;
import com.google.api.client.googleapis.services.GoogleClientRequestInitializer;

import garlavia.com.branoto.R;
import garlavia.com.branoto.base.YBDataNetworkListener;
import garlavia.com.branoto.base.YBGlobalVariables;
import garlavia.com.branoto.base.YBProcessData;
import garlavia.com.branoto.ui.store.adapter_list_scheduling_order.AdapterLstSchedulingOrdersSwipe;
import garlavia.com.branoto.utils.TokenAuthenticationSupporter;

import java.io.IOException;
import java.lang.ref.WeakReference;

public class GetUrlImagePathListener2 {
	// Log tag
	private static final String TAG = "MYTAG";

	/**
	 * Byte codes 0 to 10 that this class never reads; typeCallRequest is handed back to the
	 * listener untouched, so a caller can tag a request with one of these and branch on it in
	 * onGetUrlImagePathSuccess.
	 */
	public static final byte FROM_REGISTER = 0;
	public static final byte FROM_UPDATE_AVA_IN_INFORMATION = 1;
	public static final byte FROM_RATING = 2;
	public static final byte FROM_CARRIER_CHECKCODE_STORE = 3;
	public static final byte FROM_DEFAULT_GETTING_AVA = 4;
	public static final byte FROM_ADD_ORDER = 5;
	public static final byte FROM_ITEM_CARRIER_ON_THE_WAY = 6;
	public static final byte FROM_HELPER_SCREEN = 7;
	public static final byte FROM_ITEM_IMAGES_FINISH_ORDER = 8;
	public static final byte FROM_ITEM_IMAGES_FINISH_ORDER_FULL = 9;
	public static final byte USE_CONTEXT = 10;
	
	public static void onGetUrlImagePath(Activity mActivity, Context mContext,
			ImageUrlRequestDTO param, int typeCallRequest,
			GetUrlImagePathInterface listener2) {
		try {
			// The listener must be set before the task starts, because parseData reads it on the
			// UI thread after the call returns; an exception while creating or starting the task
			// is caught here, and then the listener is not called.
			GetUrlImagePath task = new GetUrlImagePath(mActivity, mContext, param, typeCallRequest);
			task.listener = listener2;
			// From Honeycomb on, plain execute runs tasks one at a time, so the thread pool
			// executor lets this request run alongside other tasks.
			if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
				task.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
			} else {
				task.execute();
			}
		} catch (Exception e) {
		}
	}

	/**
	 * GetUrlImagePath
	 */
	static class GetUrlImagePath extends
			AsyncTask<Void, Void, APIResponse> {

		private DataCollectorApi myApiService = null;
		/**
		 * The listener passed in by the caller that started this task. Each task keeps its own.
		 */
		private GetUrlImagePathInterface listener;
		private final ImageUrlRequestDTO param;
		private final int typeCallRequest;
		/**
		 * Weak references let the activity and context be collected while the request is in
		 * flight, so the UI steps below check get() before using the activity.
		 */
		private WeakReference<Activity> refActivity = null;
		private WeakReference<Context> refContext = null;

		/**
		 * Instantiates a new GetUrlImagePath
		 *
		 * @param param the image url request
		 */
		public GetUrlImagePath(Activity mActivity, Context mContext,
				ImageUrlRequestDTO param, int typeCallRequest) {
			refActivity = new WeakReference<Activity>(mActivity);
			refContext = new WeakReference<Context>(mContext);
			this.param = param;
			this.typeCallRequest = typeCallRequest;
		}

		@Override
		protected void onPreExecute() {
			if (refActivity.get() != null) {
				YBProcessData.ManageDialogLoading.showDialog(refActivity.get());
			}
			Log.v(TAG, "GetUrlImagePath: onPreExecute");
			super.onPreExecute();
		}

		@Override
		protected APIResponse doInBackground(Void... parames) {
			Log.v(TAG, "GetUrlImagePath: doInBackground");
			// A task instance runs only once and starts with a null client, so in practice a
			// client is built for every request.
			if (myApiService == null) { // Only do this once
				Log.v(TAG, "GetUrlImagePath: doInBackground myApiService!=null");
				// If the activity or context is already gone, returning null skips the network
				// call, and onPostExecute treats that as a failure.
				if (refActivity.get() == null || refContext.get() == null)
					return null;
				DataCollectorApi.Builder builder = new DataCollectorApi.Builder(
						AndroidHttp.newCompatibleTransport(),
						new AndroidJsonFactory(), null)
						.setRootUrl(YBGlobalVariables.getApiCollector(refActivity.get()))
						.setGoogleClientRequestInitializer(new GoogleClientRequestInitializer() {
							@Override
							public void initialize(
									AbstractGoogleClientRequest<?> abstractGoogleClientRequest)
									throws IOException {
								// Called for each request the client builds, so the token header
								// is added at call time using the weakly held context.
								YBDataNetworkListener
										.setTokenHeaderInRequest(abstractGoogleClientRequest, refContext.get());
							}
						});
				myApiService = builder.build();
			}

			APIResponse result = null;
			// Any exception from the call leaves result null, which onPostExecute reports with the
			// retry toast.
			try {
				result = myApiService.get().image().url()
						.user(param).execute();
			} catch (Exception e) {
			}
			return result;
		}

		@Override
		protected void onPostExecute(APIResponse result) {
			// The adapter flag is cleared before the response is examined, so it resets on
			// success, failure and exception alike; the finally block likewise closes the loading
			// dialog on every path.
			try {
				// Reset the adapter's image loading flag
				AdapterLstSchedulingOrdersSwipe.isStartLoadImg = false;
				if (result != null) {
					parseData(result);
				} else { // failure
					if (refActivity.get() != null) {
						YBProcessData.MessageUtils.displayToast(
								refActivity.get(),
								refActivity.get().getResources()
										.getString(R.string.txt_title_retry));
					}
				}
			} catch (Exception e) {
				e.printStackTrace();
			} finally {
				// Close dialog
				YBProcessData.ManageDialogLoading.closeDialog();
			}
		}

		private void parseData(APIResponse result) throws Exception {
			YBProcessData.MessageUtils.largeLog(TAG, "GetUrlImagePath: " + result.toString());
			// A response that passes the authentication check goes to the listener only while the
			// activity is still alive; any other response goes to TokenAuthenticationSupporter
			// together with the current activity.
			if (TokenAuthenticationSupporter
					.checkStatusAuthenticationResponse(result)) {
				if (refActivity.get() != null) {
					listener.onGetUrlImagePathSuccess(result,
							typeCallRequest);
				}
			} else {
				// Authentication failed
				TokenAuthenticationSupporter.onActionAuthentication(
						refActivity.get(), result);
			}
		}
	}

	public interface GetUrlImagePathInterface {
		void onGetUrlImagePathSuccess(APIResponse result, int typeCallRequest);
	}
}
