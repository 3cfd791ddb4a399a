/*
 * Asks the data collector API to log out the current carrier user on a background thread and hands
 * the server reply back to the calling activity. onForceLogoutUser starts a ForceLogoutUser task.
 * Its onPreExecute shows the loading dialog, and doInBackground builds an API client that adds the
 * token header to each request. onPostExecute passes the result to the activity through
 * ForceLogoutUserInterface, then closes the dialog; the result is null on any failure.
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

import garlavia.com.branoto.base.YBDataNetworkListener;
import garlavia.com.branoto.base.YBGlobalVariables;
import garlavia.com.branoto.base.YBProcessData;

import java.io.IOException;
import java.lang.ref.WeakReference;

public class ForceLogoutUserListener {
	private static final String TAG = "ForgotPass";

	/**
	 * From Honeycomb on, the task runs on the thread pool so it does not queue behind other
	 * AsyncTasks on the serial executor. Any exception while starting is swallowed, so the caller
	 * gets no callback in that case.
	 */
	public static void onForceLogoutUser(Activity mActivity, Context mContext) {
		try {
			if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
				new ForceLogoutUser(mActivity, mContext).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
			} else {
				new ForceLogoutUser(mActivity, mContext).execute();
			}
		} catch (Exception e) {
		}
	}

	static class ForceLogoutUser extends AsyncTask<Void, Void, APIResponse> {
		private DataCollectorApi myApiService = null;
		/**
		 * Weak references let a destroyed activity or context be collected while the request is in
		 * flight, so get() may return null at any step.
		 */
		private WeakReference<Activity> refActivity = null;
		private WeakReference<Context> refContext = null;

		public ForceLogoutUser(Activity mActivity, Context mContext) {
			refActivity = new WeakReference<Activity>(mActivity);
			refContext = new WeakReference<Context>(mContext);
		}

		@Override
		protected void onPreExecute() {
			if (refActivity.get() != null) {
				YBProcessData.ManageDialogLoading.showDialog(refActivity.get());
			}
			Log.v(TAG, "ForceLogoutUser: onPreExecute");
			super.onPreExecute();
		}

		@Override
		protected APIResponse doInBackground(Void... params) {
			Log.v(TAG, "ForceLogoutUser: doInBackground");
			if (myApiService == null) { // Only do this once
				Log.v(TAG, "ForceLogoutUser: doInBackground myApiService!=null");
				// If either reference is already cleared, no client is built. The logout call
				// below then throws on the null service, and the catch turns that into a null
				// result.
				if ((refActivity.get() != null) && (refContext.get() != null)) {
					DataCollectorApi.Builder builder = new DataCollectorApi.Builder(AndroidHttp.newCompatibleTransport(), new AndroidJsonFactory(), null)
							.setRootUrl(YBGlobalVariables.getApiCollector(refActivity.get())).setGoogleClientRequestInitializer(new GoogleClientRequestInitializer() {
								@Override
								public void initialize(AbstractGoogleClientRequest<?> abstractGoogleClientRequest) throws IOException {
									// Runs before each request is sent and adds the token header
									// taken from the context.
									YBDataNetworkListener.setTokenHeaderInRequest(abstractGoogleClientRequest, refContext.get());
								}
							});
					myApiService = builder.build();
				}
			}
			APIResponse result = null;
			try {
				result = myApiService.logout().carrier().user().execute();
				return result;
			} catch (Exception e) {
				return null;
			}
		}

		@Override
		protected void onPostExecute(APIResponse result) {
			if (refActivity.get() != null) {
				// The activity must implement ForceLogoutUserInterface or this cast throws. The
				// callback also receives null results, so it has to handle failure itself.
				ForceLogoutUserInterface myInterface = (ForceLogoutUserInterface) refActivity.get();
				myInterface.onForceLogoutUserSuccess(result);
			}
			YBProcessData.ManageDialogLoading.closeDialog();
		}
	}
	
	public interface ForceLogoutUserInterface {
		public void onForceLogoutUserSuccess(APIResponse result);
	}
}
