/*
 * Requests a basic infographic report for the carrier from the data collector API, sending the
 * supplied InfoGraphBasicDTO with the call. The reply goes back to the calling activity tagged
 * with the chart type the caller asked for. The static entry point starts
 * GetCarrierInfographBasic, which shows the loading dialog, builds a client that adds the token
 * header to each request, and runs the report call. onPostExecute shows a retry toast for a null
 * result, routes a response failing the token check to TokenAuthenticationSupporter, passes the
 * rest to GetCarrierInfographBasicInterface, and always closes the dialog.
 */
package garlavia.com.branoto.network;

import android.app.Activity;
import android.content.Context;
import android.os.AsyncTask;
import android.os.Build;
import android.util.Log;

import com.garlavia.dataCollectorApi.DataCollectorApi;
import com.garlavia.dataCollectorApi.model.APIResponse;
import com.garlavia.dataCollectorApi.model.InfoGraphBasicDTO;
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

public class GetCarrierInfographBasicListener {
	/**
	 * Public type codes 0 to 3. The task never checks typeInfoGraphic against them and passes
	 * whatever number it receives to the callback.
	 */
	public static final byte MONEY_USER_INFO_GRAPH_TYPE = 0;
	public static final byte ORDER_USER_INFO_GRAPH_TYPE = 1;
	public static final byte TIME_USER_INFO_GRAPH_TYPE = 2;
	public static final byte PATH_USER_INFO_GRAPH_TYPE = 3;
	private static final String TAG = "GetCarrierInfoBasic";

	/**
	 * Each call creates its own task with its own param and type. From Honeycomb on, tasks go to
	 * the thread pool, so several reports can be in flight at once.
	 */
	public static void onGetCarrierInfographBasic(Activity mActivity, Context mContext, InfoGraphBasicDTO param, int typeInfoGraphic) {
		try {
			if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
				new GetCarrierInfographBasic(mActivity, mContext, param, typeInfoGraphic).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
			} else {
				new GetCarrierInfographBasic(mActivity, mContext, param, typeInfoGraphic).execute();
			}
		} catch (Exception e) {
		}
	}

	static class GetCarrierInfographBasic extends AsyncTask<Void, Void, APIResponse> {
		/**
		 * Never sent to the server. It only tells the callback which chart this response belongs
		 * to.
		 */
		private final int typeInfoGraphic;
		private final InfoGraphBasicDTO param;
		private DataCollectorApi myApiService = null;
		private WeakReference<Activity> refActivity = null;
		private WeakReference<Context> refContext = null;

		public GetCarrierInfographBasic(Activity mActivity, Context mContext, InfoGraphBasicDTO param, int typeInfoGraphic) {
			refActivity = new WeakReference<Activity>(mActivity);
			refContext = new WeakReference<Context>(mContext);
			this.param = param;
			this.typeInfoGraphic = typeInfoGraphic;
		}

		@Override
		protected void onPreExecute() {
			if (refActivity.get() != null) {
				YBProcessData.ManageDialogLoading.showDialog(refActivity.get());
			}
			Log.v(TAG, "GetCarrierInfographBasic: onPreExecute");
			super.onPreExecute();
		}

		@Override
		protected APIResponse doInBackground(Void... params) {
			Log.v(TAG, "GetCarrierInfographBasic: doInBackground");
			if (myApiService == null) { // Only do this once
				Log.v(TAG, "GetCarrierInfographBasic: doInBackground myApiService!=null");
				// A cleared activity or context leaves the client null, so the report call below
				// throws and the task returns null.
				if ((refActivity.get() != null) && (refContext.get() != null)) {
					DataCollectorApi.Builder builder = new DataCollectorApi.Builder(AndroidHttp.newCompatibleTransport(), new AndroidJsonFactory(), null)
							.setRootUrl(YBGlobalVariables.getApiCollector(refActivity.get())).setGoogleClientRequestInitializer(new GoogleClientRequestInitializer() {
								@Override
								public void initialize(AbstractGoogleClientRequest<?> abstractGoogleClientRequest) throws IOException {
									YBDataNetworkListener.setTokenHeaderInRequest(abstractGoogleClientRequest, refContext.get());
								}
							});
					myApiService = builder.build();
				}
			}
			APIResponse result = null;
			try {
				// Any failure of the call is caught and returned as null, which onPostExecute
				// turns into the retry toast.
				result = myApiService.get().carrier().basic().report(param).execute();
			} catch (Exception e) {
				return null;
			}
			return result;
		}

		@Override
		protected void onPostExecute(APIResponse result) {
			try {
				if (result != null) {
					parseData(result);
				} else {
					if (refActivity.get() != null) {
						YBProcessData.MessageUtils.displayToast(refActivity.get(), refActivity.get().getResources().getString(R.string.txt_title_retry));
					}
				}
			} catch (Exception e) {
				e.printStackTrace();
			} finally {
				// The dialog is closed in finally, so it does not stay up when parsing or the
				// activity's callback throws.
				YBProcessData.ManageDialogLoading.closeDialog();
			}
		}

		private void parseData(APIResponse result) throws Exception {
			YBProcessData.MessageUtils.largeLog(TAG, "GetCarrierInfographBasic: " + result.toString());
			if (TokenAuthenticationSupporter.checkStatusAuthenticationResponse(result)) {
				if (refActivity.get() != null) {
					GetCarrierInfographBasicInterface myInterface = (GetCarrierInfographBasicInterface) refActivity.get();
					// The activity must implement GetCarrierInfographBasicInterface.
					// typeInfoGraphic comes back unchanged, so one activity can tell apart replies
					// from several reports running at the same time.
					myInterface.onGetCarrierInfographBasicSuccess(result, typeInfoGraphic);
				}
			} else {
				TokenAuthenticationSupporter.onActionAuthentication(refActivity.get(), result);
			}
		}
	}

	public interface GetCarrierInfographBasicInterface {
		public void onGetCarrierInfographBasicSuccess(APIResponse result, int typeInfoGraphic);
	}
}
