/*
 * Sends a carrier phone change to the data collector service off the main thread and reports the
 * outcome back to the calling activity. onPushChangePhone starts a PushChangePhone task. Its
 * onPreExecute shows the shared loading dialog, doInBackground builds the API client and issues
 * the put call, and onPostExecute either hands the response to parseData or shows a retry toast,
 * closing the dialog in every case. The activity and context are held only weakly, so each step
 * checks them again.
 */
package garlavia.com.branoto.network;

import android.app.Activity;
import android.content.Context;
import android.os.AsyncTask;
import android.os.Build;
import android.util.Log;

import com.garlavia.dataCollectorApi.DataCollectorApi;
import com.garlavia.dataCollectorApi.model.APIResponse;
import com.garlavia.dataCollectorApi.model.CarrierPhoneDTO;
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

public class PushChangePhoneListener {
	
	private static final String TAG 					= "ChangePhone";
	
	public interface PushChangePhoneInterface {
		public void onPushChangePhoneSuccess(APIResponse apiResponse, String phoneNumber);
	}
	
	/**
	 * From API level 11, executeOnExecutor with THREAD_POOL_EXECUTOR runs this task in parallel
	 * with other AsyncTasks instead of queuing it on the default serial executor; older levels
	 * fall back to execute(). Exceptions thrown while starting the task are swallowed, so the
	 * caller gets no signal that nothing was sent.
	 */
	public static void onPushChangePhone(Activity mActivity, Context mContext, CarrierPhoneDTO carrierPhoneDTO) {
		try {
			if(Build.VERSION.SDK_INT >= 11) {
				new PushChangePhone(mActivity, mContext, carrierPhoneDTO).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
			} else {
				new PushChangePhone(mActivity, mContext, carrierPhoneDTO).execute();
			}
		} catch(Exception ex){}
	}
	
	static class PushChangePhone extends AsyncTask<Void, Void, APIResponse> {
		
		private final CarrierPhoneDTO carrierPhoneDTO;
		private DataCollectorApi myApiService 										= null;
		private WeakReference<Activity> refActivity 								= null;
		private WeakReference<Context> refContext 									= null;
		
		public PushChangePhone(Activity mActivity, Context mContext, CarrierPhoneDTO carrierPhoneDTO) {
			refActivity 	= new WeakReference<Activity>(mActivity);
			refContext 		= new WeakReference<Context>(mContext);
			this.carrierPhoneDTO = carrierPhoneDTO;
		} 
		
		@Override
		protected void onPreExecute() {
			if(refActivity.get() != null) {
				YBProcessData.ManageDialogLoading.showDialog(refActivity.get());
			}
			Log.v(TAG, "PushChangePhone: onPreExecute");
			super.onPreExecute();
		}
		
		@Override
		protected APIResponse doInBackground(Void... unused) {
			Log.v(TAG, "PushChangePhone: doInBackground");
			// A task executes only once, so this field is always null here and the client is built
			// for each request. If either weak reference has been cleared, no client is built, the
			// put below throws, and the catch turns that into a null result.
			if (myApiService == null) {
				Log.v(TAG, "PushChangePhone: doInBackground myApiService!=null");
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

									// Runs before each request is sent and adds the token header;
									// the context is read again here, so it may already be null.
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
				result = myApiService.put().carrier().phone().user(carrierPhoneDTO).execute();
			} catch (Exception e) {
			}
			
			return result;
		}
		
		@Override
		protected void onPostExecute(APIResponse result) {

			// A null result covers both a failed call and a missing client; the finally closes the
			// loading dialog whether parsing succeeds, the toast is shown or an exception is
			// caught.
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
			Log.v("TEST", "PushChangePhone: "+apiResponse.toString());
			// Only a response that passes the authentication check reaches the listener; any other
			// goes to onActionAuthentication, even when the activity reference is already null.
			if (TokenAuthenticationSupporter.checkStatusAuthenticationResponse(apiResponse)) {
				if(refActivity.get() != null) {
					// The cast throws ClassCastException if the activity does not implement
					// PushChangePhoneInterface, and onPostExecute prints it. The phone number
					// passed on comes from the sent DTO, not from the response.
					PushChangePhoneInterface listener = (PushChangePhoneInterface) refActivity.get();
					listener.onPushChangePhoneSuccess(apiResponse, carrierPhoneDTO.getPhone());
				}
			} else {
				TokenAuthenticationSupporter.onActionAuthentication(refActivity.get(), apiResponse);
			}
		}
	}
}
