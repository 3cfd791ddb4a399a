/*
 * Sends a buyer check code to the data collector service in the background and routes an
 * authenticated response to MainActivity.callOnBuyerCodeCheck rather than back to the calling
 * activity. PushCheckBuyerCode starts the task. doInBackground builds a client that adds the token
 * header and posts the DTO, returning null when no client could be built or the call throws
 * IOException. onPostExecute parses any non-null response and closes the loading dialog on every
 * path.
 */
package garlavia.com.branoto.network;

import android.app.Activity;
import android.content.Context;
import android.os.AsyncTask;
import android.os.Build;
import android.util.Log;

import com.garlavia.dataCollectorApi.DataCollectorApi;
import com.garlavia.dataCollectorApi.model.APIResponse;
import com.garlavia.dataCollectorApi.model.BuyerCheckCodeDTO;
import com.google.api.client.extensions.android.http.AndroidHttp;
import com.google.api.client.extensions.android.json.AndroidJsonFactory;
import com.google.api.client.googleapis.services.AbstractGoogleClientRequest;
import com.google.api.client.googleapis.services.GoogleClientRequestInitializer;

import garlavia.com.branoto.base.YBDataNetworkListener;
import garlavia.com.branoto.base.YBGlobalVariables;
import garlavia.com.branoto.base.YBProcessData;
import garlavia.com.branoto.ui.main.MainActivity;
import garlavia.com.branoto.utils.TokenAuthenticationSupporter;

import java.io.IOException;
import java.lang.ref.WeakReference;

public class PushCheckBuyerCodeListener {
	
	private static final String TAG 					= "CheckBuyerCode";
	
	public interface PushCheckBuyerCodeInterface {
		public void onPushCheckBuyerCodeSuccess();
	}
	
	public static void PushCheckBuyerCode(Activity mActivity, Context mContext,
			BuyerCheckCodeDTO buyerCheckCodeDTO) {
		try {
			// On API 11 and up the task runs on THREAD_POOL_EXECUTOR alongside other AsyncTasks;
			// exceptions while starting it are swallowed.
			if(Build.VERSION.SDK_INT >= 11) {
				new PushCheckBuyerCode(mActivity, mContext, buyerCheckCodeDTO).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
			} else {
				new PushCheckBuyerCode(mActivity, mContext, buyerCheckCodeDTO).execute();
			}
		} catch(Exception ex){}
	}

	static class PushCheckBuyerCode extends AsyncTask<Void, Void, APIResponse> {
		
		private final BuyerCheckCodeDTO buyerCheckCodeDTO;
		
		private DataCollectorApi myApiService 									= null;
		private WeakReference<Activity> refActivity 								= null;
		private WeakReference<Context> refContext 									= null;
		
		public PushCheckBuyerCode(Activity mActivity, Context mContext, BuyerCheckCodeDTO buyerCheckCodeDTO) {
			refActivity 				= new WeakReference<Activity>(mActivity);
			refContext 					= new WeakReference<Context>(mContext);
			this.buyerCheckCodeDTO 		= buyerCheckCodeDTO;
		} 
		
		/**
		 * No loading dialog is shown here, but onPostExecute still calls closeDialog on each path.
		 */
		@Override
		protected void onPreExecute() {
			super.onPreExecute();
		}
		
		@Override
		protected APIResponse doInBackground(Void... unused) {
			// The client is built only when both weak references still resolve; otherwise the
			// explicit null check below returns null without attempting the call.
			if (myApiService == null && refActivity.get() != null && refContext.get() != null) {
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
								// Runs before each request is sent and adds the token header from
								// the context, which may have been collected by then.
								YBDataNetworkListener.setTokenHeaderInRequest(
										abstractGoogleClientRequest, refContext.get());
							}
						});
				myApiService = builder.build();
			}
			if (myApiService == null) {
				return null;
			}
			APIResponse apiResponse = null;
			// Only IOException is caught here; other exceptions from the call propagate out of
			// doInBackground rather than becoming a null result.
			try {
				apiResponse = myApiService.push().checkbuyercode(buyerCheckCodeDTO).execute();
			} catch (IOException ex) {
			}
			return apiResponse;
		}

		@Override
		protected void onPostExecute(APIResponse apiResponse) {
			// A null response closes the dialog with no message to the user. A parse exception is
			// printed, and the finally still closes the dialog.
			if(apiResponse != null) {
				try {
					parseData(apiResponse);
				} catch (Exception ex) {
					ex.printStackTrace();
				} finally {
					YBProcessData.ManageDialogLoading.closeDialog();
				}
			} else {
				YBProcessData.ManageDialogLoading.closeDialog();
			}
			
		}
		
		private void parseData(APIResponse apiResponse) throws Exception {
			Log.v(TAG, "PushCheckBuyerCode: "+apiResponse);

			if (TokenAuthenticationSupporter.checkStatusAuthenticationResponse(apiResponse)) {
				// The response goes to a static method of MainActivity, so it is delivered whether
				// or not the calling activity still exists.
				MainActivity.callOnBuyerCodeCheck(apiResponse);
			} else {
				// Any response that fails the authentication check is passed here with the
				// activity, which is null if it has been collected.
				TokenAuthenticationSupporter.onActionAuthentication(refActivity.get(), apiResponse);
			}
		}
	}
}
