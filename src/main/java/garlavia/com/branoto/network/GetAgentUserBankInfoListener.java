/*
 * Fetches the agent user's bank information from the data collector API in the background and
 * delivers it to the calling activity once the token check passes. A static entry point starts
 * GetAgentUserBankInfo, which shows the loading dialog, builds a client that adds the token header
 * to every request, and runs the get agent user call. On the UI thread, a null result produces a
 * retry toast, and a result failing TokenAuthenticationSupporter's check goes to its
 * authentication handler. A valid result goes to GetAgentUserBankInfoListenerInterface, and the
 * dialog is closed in every case.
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

public class GetAgentUserBankInfoListener {
	private static final String TAG = "GetAgentUserBankInfoListener";

	/**
	 * The thread pool is used from Honeycomb on so this request can run alongside other tasks.
	 * Start-up exceptions are swallowed, so the caller hears nothing back.
	 */
	public static void onGetAgentUserBankInfoListener(Activity mActivity, Context mContext) {
		try {
			if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
				new GetAgentUserBankInfo(mActivity, mContext).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
			} else {
				new GetAgentUserBankInfo(mActivity, mContext).execute();
			}
		} catch (Exception e) {
		}
	}

	static class GetAgentUserBankInfo extends AsyncTask<Void, Void, APIResponse> {
		private DataCollectorApi myApiService = null;
		private WeakReference<Activity> refActivity = null;
		private WeakReference<Context> refContext = null;

		public GetAgentUserBankInfo(Activity mActivity, Context mContext) {
			refActivity = new WeakReference<Activity>(mActivity);
			refContext = new WeakReference<Context>(mContext);
		}

		@Override
		protected void onPreExecute() {
			if (refActivity.get() != null) {
				YBProcessData.ManageDialogLoading.showDialog(refActivity.get());
			}
			Log.v("TEST", "GetAgentUserBankInfo: onPreExecute");
			super.onPreExecute();
		}

		@Override
		protected APIResponse doInBackground(Void... params) {
			Log.v("TEST", "GetAgentUserBankInfo: doInBackground");
			if (myApiService == null) { // Only do this once
				Log.v("TEST", "GetAgentUserBankInfo: doInBackground myApiService!=null");
				// With a cleared activity or context the client stays null and the call below
				// throws. The catch maps that to null, the same value a network failure produces.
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
				result = myApiService.get().agent().user().execute();
			} catch (Exception e) {
				return null;
			}
			return result;
		}

		@Override
		protected void onPostExecute(APIResponse result) {
			// Exceptions from parsing or from the activity's callback are only printed, and the
			// finally block still closes the dialog.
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
				YBProcessData.ManageDialogLoading.closeDialog();
			}
		}

		private void parseData(APIResponse result) throws Exception {
			Log.v("TEST", "GetAgentUserBankInfoListenerInterface: " + result.toString());
			// A response that fails the authentication check is handed to onActionAuthentication
			// together with the current activity reference, which may be null.
			if (TokenAuthenticationSupporter.checkStatusAuthenticationResponse(result)) {
				if (refActivity.get() != null) {
					// The activity must implement GetAgentUserBankInfoListenerInterface. A failed
					// cast is caught and printed in onPostExecute.
					GetAgentUserBankInfoListenerInterface myInterface = (GetAgentUserBankInfoListenerInterface) refActivity.get();
					myInterface.onGetAgentUserBankInfoListenerSuccess(result);
				}
			} else {
				TokenAuthenticationSupporter.onActionAuthentication(refActivity.get(), result);
			}
		}
	}

	public interface GetAgentUserBankInfoListenerInterface {
		/**
		 * Exceptions thrown by an implementation propagate through parseData to the catch in
		 * onPostExecute.
		 */
		public void onGetAgentUserBankInfoListenerSuccess(APIResponse result) throws Exception;
	}
}
