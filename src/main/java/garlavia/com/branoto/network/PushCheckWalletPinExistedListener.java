/*
 * Calls the service's check carrier wallet endpoint for the user in the background and hands the
 * response to the calling activity. onPushCheckWalletPinExisted starts a PushCheckWalletPinExisted
 * task. onPreExecute shows the loading dialog, doInBackground builds a client whose request
 * initializer adds the token header, and onPostExecute dispatches the result on the main thread
 * and closes the dialog. A response that passes the authentication check goes to
 * PushCheckWalletPinExistedInterface, which the activity must implement; other responses go to
 * onActionAuthentication.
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

public class PushCheckWalletPinExistedListener {
	
	private static final String TAG 					= "PINExisted";
	
	public interface PushCheckWalletPinExistedInterface {
		public void onPushCheckWalletPinExistedSuccess(APIResponse apiResponse);
	}
	
	/**
	 * From API 11, THREAD_POOL_EXECUTOR runs the task in parallel with other AsyncTasks; older
	 * levels use execute(). Exceptions while starting the task are dropped.
	 */
	public static void onPushCheckWalletPinExisted(Activity mActivity, Context mContext) {
		try {
			if(Build.VERSION.SDK_INT >= 11) {
				new PushCheckWalletPinExisted(mActivity, mContext).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
			} else {
				new PushCheckWalletPinExisted(mActivity, mContext).execute();
			}
		} catch(Exception ex){}
	}
	
	static class PushCheckWalletPinExisted extends AsyncTask<Void, Void, APIResponse> {
		
		private DataCollectorApi myApiService 										= null;
		/**
		 * Weak references keep a pending request from holding on to a finished activity; every
		 * later get() may return null.
		 */
		private WeakReference<Activity> refActivity 								= null;
		private WeakReference<Context> refContext 									= null;
		
		public PushCheckWalletPinExisted(Activity mActivity, Context mContext) {
			refActivity 	= new WeakReference<Activity>(mActivity);
			refContext 		= new WeakReference<Context>(mContext);
		} 
		
		@Override
		protected void onPreExecute() {
			if(refActivity.get() != null) {
				YBProcessData.ManageDialogLoading.showDialog(refActivity.get());
			}
			Log.v(TAG, "PushCheckWalletPinExisted: onPreExecute");
			super.onPreExecute();
		}
		
		@Override
		protected APIResponse doInBackground(Void... unused) {
			Log.v(TAG, "PushCheckWalletPinExisted: doInBackground");
			// Each task instance executes once, so this field is always null here and a client is
			// built for every request; it stays null if either reference is gone.
			if (myApiService == null) {
				Log.v(TAG, "PushCheckWalletPinExisted: doInBackground myApiService!=null");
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

									// Called for every outgoing request to attach the token
									// header, using the context as it is at send time.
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
				// Takes no request body; a missing client or a failed call both end in a null
				// result.
				result = myApiService.check().carrier().wallet().user().execute();
			} catch (Exception e) {
			}
			
			return result;
		}
		
		@Override
		protected void onPostExecute(APIResponse result) {

			try {
				// A null result shows the retry toast only if the activity can still be reached;
				// the finally closes the dialog on every path.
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
			YBProcessData.MessageUtils.largeLog(TAG, "PushCheckWalletPinExisted: "+apiResponse.toString());
			if (TokenAuthenticationSupporter.checkStatusAuthenticationResponse(apiResponse)) {
				if(refActivity.get() != null) {
					// Throws ClassCastException when the activity does not implement the
					// interface; onPostExecute catches and prints it.
					PushCheckWalletPinExistedInterface listener = (PushCheckWalletPinExistedInterface) refActivity.get();
					listener.onPushCheckWalletPinExistedSuccess(apiResponse);
				}
			} else {
				// Receives the activity reference, which may be null if the activity was
				// collected.
				TokenAuthenticationSupporter.onActionAuthentication(refActivity.get(), apiResponse);
			}
		}
	}
}
