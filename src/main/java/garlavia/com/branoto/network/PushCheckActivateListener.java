/*
 * Calls the service's check carrier activation endpoint in the background and returns the response
 * to the calling activity. onPushCheckActivate starts a PushCheckActivate task. Its onPreExecute
 * shows the loading dialog, doInBackground builds a client that adds the token header and calls
 * the endpoint, and onPostExecute passes a non-null response to parseData or shows a retry toast,
 * then closes the dialog. The activity must implement PushCheckActivateInterface to receive the
 * result.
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

public class PushCheckActivateListener {
	
	private static final String TAG 					= "PutCheckActivate";
	
	public interface PushCheckActivateInterface {
		public void onPushCheckActivateSuccess(APIResponse apiResponse);
	}
	
	/**
	 * On API 11 and up the task runs on THREAD_POOL_EXECUTOR, so it is not queued behind other
	 * AsyncTasks; any exception while starting it is swallowed.
	 */
	public static void onPushCheckActivate(Activity mActivity, Context mContext) {
		try {
			if(Build.VERSION.SDK_INT >= 11) {
				new PushCheckActivate(mActivity, mContext).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
			} else {
				new PushCheckActivate(mActivity, mContext).execute();
			}
		} catch(Exception ex){}
	}
	
	static class PushCheckActivate extends AsyncTask<Void, Void, APIResponse> {
		
		private DataCollectorApi myApiService 										= null;
		private WeakReference<Activity> refActivity 								= null;
		private WeakReference<Context> refContext 									= null;
		
		public PushCheckActivate(Activity mActivity, Context mContext) {
			refActivity 	= new WeakReference<Activity>(mActivity);
			refContext 		= new WeakReference<Context>(mContext);
		} 
		
		@Override
		protected void onPreExecute() {
			// The dialog is shown only while the activity can still be reached; closeDialog in
			// onPostExecute runs either way.
			if(refActivity.get() != null) {
				YBProcessData.ManageDialogLoading.showDialog(refActivity.get());
			}
			Log.v(TAG, "PushCheckActivate: onPreExecute");
			super.onPreExecute();
		}
		
		@Override
		protected APIResponse doInBackground(Void... unused) {
			Log.v(TAG, "PushCheckActivate: doInBackground");
			// The client is built fresh for each task. When either weak reference is already
			// cleared the client stays null, and the call below throws inside the try, giving a
			// null result.
			if (myApiService == null) {
				Log.v(TAG, "PushCheckActivate: doInBackground myApiService!=null");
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
				// The request carries no body. Any failure, including a missing client, is caught
				// and leaves result null, which onPostExecute treats as a retry case.
				result = myApiService.check().carrier().activation().user().execute();
			} catch (Exception e) {
			}
			
			return result;
		}
		
		@Override
		protected void onPostExecute(APIResponse result) {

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
			YBProcessData.MessageUtils.largeLog(TAG, "PushCheckActivate: "+apiResponse.toString());
			if (TokenAuthenticationSupporter.checkStatusAuthenticationResponse(apiResponse)) {
				// Check activation success in this function.
				if(refActivity.get() != null) {
					// The cast throws if the activity does not implement the interface;
					// onPostExecute catches and prints the exception, and the dialog still closes.
					PushCheckActivateInterface listener = (PushCheckActivateInterface) refActivity.get();
					listener.onPushCheckActivateSuccess(apiResponse);
				}
			} else {
				// Responses that fail the authentication check go here even if the activity
				// reference has been cleared, in which case null is passed.
				TokenAuthenticationSupporter.onActionAuthentication(refActivity.get(), apiResponse);
			}
		}
	}
}
