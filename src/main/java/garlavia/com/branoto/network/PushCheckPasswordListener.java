/*
 * Checks a carrier password with the data collector service in the background and returns the
 * response, tagged with the caller's check type, to the calling activity. onPushCheckPassword
 * starts a PushCheckPassword task holding the password DTO and the type byte. onPreExecute shows
 * the loading dialog, doInBackground builds a client that adds the token header and calls check
 * carrier password, and onPostExecute passes a non-null response to parseData or shows a retry
 * toast before closing the dialog. The type byte is never sent; it is only echoed back in the
 * callback.
 */
package garlavia.com.branoto.network;

import android.app.Activity;
import android.content.Context;
import android.os.AsyncTask;
import android.os.Build;
import android.util.Log;

import com.garlavia.dataCollectorApi.DataCollectorApi;
import com.garlavia.dataCollectorApi.model.APIResponse;
import com.garlavia.dataCollectorApi.model.CarrierPassWordDTO;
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

public class PushCheckPasswordListener {

	private static final String TAG 					= "CheckPassword";
	
	/**
	 * Callers pass these values as typeCheck. The task never inspects them, so any byte is
	 * accepted and returned unchanged.
	 */
	public static final byte CALL_CHECK_PASS_IN_FORGOT_PIN		= 0x00;
	public static final byte CALL_CHECK_PASS_IN_CHANGE_PHONE 	= 0x01;
	public static final byte CALL_CHECK_PASS_IN_CHANGE_PASS 	= 0x02;
	
	public interface PushCheckPasswordInterface {
		/**
		 * typeCheck is the byte given to onPushCheckPassword, widened to int; for example,
		 * CALL_CHECK_PASS_IN_CHANGE_PASS arrives as 2.
		 */
		public void onPushCheckPasswordSuccess(APIResponse apiResponse, int typeCheck);
	}
	
	public static void onPushCheckPassword(Activity mActivity, Context mContext, 
			CarrierPassWordDTO carrierPassWordDTO, byte typeCheck) {
		try {
			// API 11 and up uses THREAD_POOL_EXECUTOR, so this check is not serialized behind
			// other AsyncTasks; failures to start are swallowed silently.
			if(Build.VERSION.SDK_INT >= 11) {
				new PushCheckPassword(mActivity, mContext, carrierPassWordDTO, typeCheck).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
			} else {
				new PushCheckPassword(mActivity, mContext, carrierPassWordDTO, typeCheck).execute();
			}
		} catch(Exception ex){}
	}
	
	static class PushCheckPassword extends AsyncTask<Void, Void, APIResponse> {
		
		private final CarrierPassWordDTO carrierPassWordDTO;
		private final byte typeCheck;
		private DataCollectorApi myApiService 										= null;
		private WeakReference<Activity> refActivity 								= null;
		private WeakReference<Context> refContext 									= null;
		
		public PushCheckPassword(Activity mActivity, Context mContext, CarrierPassWordDTO carrierPassWordDTO,
				byte typeCheck) {
			refActivity 		= new WeakReference<Activity>(mActivity);
			refContext 			= new WeakReference<Context>(mContext);
			this.carrierPassWordDTO 	= carrierPassWordDTO;
			this.typeCheck = typeCheck;
		} 
		
		@Override
		protected void onPreExecute() {
			if(refActivity.get() != null) {
				YBProcessData.ManageDialogLoading.showDialog(refActivity.get());
			}
			Log.v(TAG, "PushCheckPassword: onPreExecute");
			super.onPreExecute();
		}
		
		@Override
		protected APIResponse doInBackground(Void... unused) {
			Log.v(TAG, "PushCheckPassword: doInBackground");
			// The client is built per task. If the activity or context has been collected, it is
			// never built, the call below throws, and the catch converts that to a null result.
			if (myApiService == null) {
				Log.v(TAG, "PushCheckPassword: doInBackground myApiService!=null");
				// building API object if its not exist
				if(refContext.get() != null && refActivity.get() != null) {
					DataCollectorApi.Builder builder = new DataCollectorApi.Builder(
							AndroidHttp.newCompatibleTransport(),
							new AndroidJsonFactory(), null)						
							.setRootUrl(YBGlobalVariables.getApiCollector(refActivity.get()))
							.setGoogleClientRequestInitializer(
							new GoogleClientRequestInitializer() {

								@Override
								public void initialize(
										AbstractGoogleClientRequest<?> abstractGoogleClientRequest)
										throws IOException {

									YBDataNetworkListener.setTokenHeaderInRequest(
											abstractGoogleClientRequest,
											refContext.get());
								}
							});
					myApiService = builder.build();
				}
			}
			APIResponse result = null;
			
			try {	
				// Any exception, network or otherwise, leaves result null; onPostExecute then
				// shows the retry toast if the activity is still alive.
				result = myApiService.check().carrier().password().user(carrierPassWordDTO).execute();
			} catch (Exception e) {
			}
			
			return result;
		}
		
		@Override
		protected void onPostExecute(APIResponse result) {

			// The finally closes the loading dialog on success, on the null-result toast path and
			// after a caught exception such as a failed listener cast.
			try {
				if (result != null) {
					parseData(result);
				} else {
					if(refActivity.get() != null) {
						YBProcessData.MessageUtils.displayToast(refActivity.get(),
								refActivity.get().getResources()
								.getString(R.string.txt_title_retry));
					}
				}
			} catch (Exception e) {
				// something is wrong
				e.printStackTrace();
			} finally {
				YBProcessData.ManageDialogLoading.closeDialog();
			}
		}
		
		private void parseData(APIResponse apiResponse) throws Exception {
			Log.v("TEST", "PushCheckPassword: "+apiResponse.toString());
			if (TokenAuthenticationSupporter.checkStatusAuthenticationResponse(apiResponse)) {
				if(refActivity.get() != null) {
					// Throws ClassCastException if the activity does not implement
					// PushCheckPasswordInterface; onPostExecute prints the exception.
					PushCheckPasswordInterface listener = (PushCheckPasswordInterface) refActivity.get();
					listener.onPushCheckPasswordSuccess(apiResponse, typeCheck);
				}
			} else {
				// Responses that fail the authentication check go here; the activity may be null
				// if it was collected.
				TokenAuthenticationSupporter.onActionAuthentication(refActivity.get(), apiResponse);
			}
		}
	}
}
