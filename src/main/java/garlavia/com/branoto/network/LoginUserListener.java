/*
 * Signs a carrier in through the data-collector API's push().loginuser call with a
 * CarrierSignInDTO, on a background AsyncTask. onLoginUser starts the task, and onPreExecute shows
 * the loading dialog. doInBackground builds a client whose requests get the token header and sends
 * the sign-in data. onPostExecute closes the dialog and either hands an authenticated response to
 * the activity or passes it to TokenAuthenticationSupporter. The activity must implement
 * LoginUserInterface, which receives the response along with the user name and password from the
 * same DTO.
 */
package garlavia.com.branoto.network;

import android.app.Activity;
import android.content.Context;
import android.os.AsyncTask;
import android.os.Build;
import android.util.Log;

import com.garlavia.dataCollectorApi.DataCollectorApi;
import com.garlavia.dataCollectorApi.model.APIResponse;
import com.garlavia.dataCollectorApi.model.CarrierSignInDTO;
import com.google.api.client.extensions.android.http.AndroidHttp;
import com.google.api.client.extensions.android.json.AndroidJsonFactory;
import com.google.api.client.googleapis.services.AbstractGoogleClientRequest;
import com.google.api.client.googleapis.services.GoogleClientRequestInitializer;

import garlavia.com.branoto.R;
import garlavia.com.branoto.base.YBDataNetworkListener;
import garlavia.com.branoto.base.YBGlobalVariables;
import garlavia.com.branoto.base.YBProcessData;
import garlavia.com.branoto.ui.customize_dialogs.LoadingDialog;
import garlavia.com.branoto.utils.TokenAuthenticationSupporter;

import java.io.IOException;
import java.lang.ref.WeakReference;

public class LoginUserListener {
	// Log tag
	private static final String TAG = "LoginUser";

	public static void onLoginUser(Activity mActivity, Context mContext, CarrierSignInDTO carrierSignInDTO) {
		try {
			// From Honeycomb on, the thread pool executor lets the login run in parallel instead
			// of queuing behind other tasks.
			if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
				new LoginUser(mActivity, mContext, carrierSignInDTO)
						.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
			} else {
				new LoginUser(mActivity, mContext, carrierSignInDTO).execute();
			}
		} catch (Exception e) {
		}
	}

	/**
	 * LoginUser
	 */
	static class LoginUser extends
			AsyncTask<Void, Void, APIResponse> {

		private DataCollectorApi myApiService = null;
		private final CarrierSignInDTO carrierSignInDTO;
		private LoadingDialog loading;
		private WeakReference<Activity> refActivity = null;
		private WeakReference<Context> refContext = null;

		/**
		 * Instantiates a new LoginUser
		 *
		 * @param carrierSignInDTO the sign in data
		 */
		public LoginUser(Activity mActivity, Context mContext, CarrierSignInDTO carrierSignInDTO) {
			refActivity = new WeakReference<Activity>(mActivity);
			refContext = new WeakReference<Context>(mContext);
			this.carrierSignInDTO = carrierSignInDTO;
		}

		@Override
		protected void onPreExecute() {
			if (refActivity.get() != null) {
				YBProcessData.ManageDialogLoading.showDialog(refActivity.get());
			}
			Log.v(TAG, "PushCarrierConfig: onPreExecute");
			super.onPreExecute();
		}

		@Override
		protected APIResponse doInBackground(Void... parames) {
			// Each LoginUser instance executes once with a null client, so this block builds a new
			// client for every login attempt.
			if (myApiService == null) { // Only do this once
				Log.v(TAG, "LoginUserInterface: doInBackground myApiService!=null");
				// Returning null when the activity or context has been collected skips the call
				// and leads to the failure branch in onPostExecute.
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
								// Runs for each outgoing request, so the token header is read from
								// the context when the call is made, not when the client is built.
								YBDataNetworkListener
										.setTokenHeaderInRequest(abstractGoogleClientRequest, refContext.get());
							}
						});
				myApiService = builder.build();
			}

			APIResponse result = null;
			try {
				// Any exception from the call leaves result null, which shows the retry toast if
				// the activity is still alive.
				result = myApiService.push().loginuser(carrierSignInDTO).execute();
			} catch (Exception e) {
			}
			return result;
		}

		@Override
		protected void onPostExecute(APIResponse result) {
			// The finally block closes the loading dialog even when parseData throws, for example
			// on a failed cast.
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
			YBProcessData.MessageUtils.largeLog(TAG, "LoginUser: " + result.toString());
			if (TokenAuthenticationSupporter.checkStatusAuthenticationResponse(result)) {
				if (refActivity.get() != null) {
					// The cast throws ClassCastException unless the activity implements
					// LoginUserInterface; the user name and password are read from the DTO here,
					// after the response arrives.
					LoginUserInterface loginUserInterface = (LoginUserInterface) refActivity.get();
					loginUserInterface.onLoginUserSuccess(result, carrierSignInDTO.getUserName(), carrierSignInDTO.getPassWord());
				}
			} else {
				// Authentication failed
				TokenAuthenticationSupporter.onActionAuthentication(refActivity.get(), result);
			}
		}
	}

	public interface LoginUserInterface {
		/**
		 * onLoginUserSuccess
		 * @param result is the api carrier login user
		 * @param userName is username of carrier
		 * @param passWord is password of carrier
		 */
		void onLoginUserSuccess(APIResponse result, String userName, String passWord);
	}
}
