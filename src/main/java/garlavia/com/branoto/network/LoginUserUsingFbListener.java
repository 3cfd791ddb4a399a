/*
 * Signs a carrier in with Facebook data through the data-collector API's
 * login().carrier().facebook().user call on a background AsyncTask. LoginUserUsingFb starts the
 * task, and onPreExecute shows the loading dialog. doInBackground builds a client whose requests
 * carry the token header and sends the CarrierFBDTO. onPostExecute closes the dialog and either
 * forwards an authenticated response or passes it to TokenAuthenticationSupporter. userId and
 * token are not sent; they are passed back to the activity, which must implement
 * LoginUserUsingFbInterface.
 */
package garlavia.com.branoto.network;

import android.app.Activity;
import android.content.Context;
import android.os.AsyncTask;
import android.os.Build;
import android.util.Log;

import com.garlavia.dataCollectorApi.DataCollectorApi;
import com.garlavia.dataCollectorApi.model.APIResponse;
import com.garlavia.dataCollectorApi.model.CarrierFBDTO;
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

public class LoginUserUsingFbListener {
	// Log tag
	private static final String TAG = "LoginUsingFb";

	public static void LoginUserUsingFb(Activity mActivity, Context mContext, CarrierFBDTO param,
			String userId, String token) {
		try {
			// From Honeycomb on, plain execute is serial, so the thread pool executor lets this
			// login run beside other tasks.
			if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
				new LoginUserUsingFb(mActivity, mContext, param, userId, token)
						.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
			} else {
				new LoginUserUsingFb(mActivity, mContext, param, userId, token)
						.execute();
			}
		} catch (Exception e) {
		}
	}

	/**
	 * LoginUserUsingFb
	 */
	static class LoginUserUsingFb extends
			AsyncTask<Void, Void, APIResponse> {

		private DataCollectorApi myApiService = null;
		private final CarrierFBDTO param;
		/**
		 * Not part of the request; they are kept only to be passed back to the activity on
		 * success, and userId is also written to the log.
		 */
		private final String userId, token;
		private WeakReference<Activity> refActivity = null;
		private WeakReference<Context> refContext = null;

		/**
		 * Instantiates a new LoginUserUsingFb
		 *
		 * @param param
		 *            the Facebook login data
		 */
		public LoginUserUsingFb(Activity mActivity, Context mContext, CarrierFBDTO param,
				String userId, String token) {
			refActivity = new WeakReference<Activity>(mActivity);
			refContext = new WeakReference<Context>(mContext);
			this.param = param;
			this.userId = userId;
			this.token = token;
		}

		@Override
		protected void onPreExecute() {
			if (refActivity.get() != null) {
				YBProcessData.ManageDialogLoading.showDialog(refActivity.get());
			}
			Log.v(TAG, "LoginUserUsingFb: onPreExecute");
			super.onPreExecute();
		}

		@Override
		protected APIResponse doInBackground(Void... parames) {
			// Each instance runs once and starts with a null client, so a client is built for
			// every Facebook login.
			if (myApiService == null) { // Only do this once
				Log.v(TAG, "LoginUserUsingGG: doInBackground myApiService!=null: " + parames);
				// If the activity or context is gone, null is returned without calling the server,
				// and onPostExecute handles it as a failure.
				if(refActivity.get() == null || refContext.get() == null)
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
								// comes from the weakly held context at call time.
								YBDataNetworkListener
										.setTokenHeaderInRequest(abstractGoogleClientRequest, refContext.get());
							}
						});
				myApiService = builder.build();
			}

			APIResponse result = null;
			try {
				// Only param is sent, and any exception here leaves result null, which leads to
				// the retry toast.
				result = myApiService.login().carrier().facebook().user(param).execute();
			} catch (Exception e) {
			}
			return result;
		}

		@Override
		protected void onPostExecute(APIResponse result) {
			// The finally block closes the loading dialog on success, failure and exception alike.
			try {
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
				// Close Dialog
				YBProcessData.ManageDialogLoading.closeDialog();
			}
		}

		private void parseData(APIResponse result) throws Exception {
			YBProcessData.MessageUtils.largeLog(TAG, "LoginUserUsingFb: " + result.toString() + " userId: " + userId);
			if (TokenAuthenticationSupporter
					.checkStatusAuthenticationResponse(result)) {
				if (refActivity.get() != null) {
					// The cast throws ClassCastException unless the activity implements
					// LoginUserUsingFbInterface; onPostExecute catches and prints it.
					LoginUserUsingFbInterface loginUserInterface = (LoginUserUsingFbInterface) refActivity.get();
					loginUserInterface.onLoginUserUsingFbSuccess(result, userId, token);
				}
			} else {
				// Authentication failed
				TokenAuthenticationSupporter.onActionAuthentication(
						refActivity.get(), result);
			}
		}
	}

	public interface LoginUserUsingFbInterface {
		/**
		 * onLoginUserUsingFbSuccess
		 *
		 * @param result is the api carrier login user using Fb
		 * @param userId is the Facebook user id
		 * @param token is the Facebook token
		 */
		void onLoginUserUsingFbSuccess(APIResponse result, String userId, String token);
	}
}
