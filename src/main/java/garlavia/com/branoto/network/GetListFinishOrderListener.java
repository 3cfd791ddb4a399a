/*
 * Fetches the user's finished-order list from the data-collector API in a background task, sending
 * the caller's ListOrderRequestFinishRetailerDTO with the request. The isFirst flag is not sent.
 * It is handed back with a successful response, so the Activity gets the same value it supplied at
 * launch. A loading dialog spans the whole request, the client adds a token header, a missing
 * response shows a retry toast, and a response that fails the authentication check goes to
 * TokenAuthenticationSupporter instead of GetListFinishOrderListenerInterface. The Activity passed
 * in must implement that interface.
 */
package garlavia.com.branoto.network;

import android.app.Activity;
import android.content.Context;
import android.os.AsyncTask;
import android.os.Build;
import android.util.Log;

import com.garlavia.dataCollectorApi.DataCollectorApi;
import com.garlavia.dataCollectorApi.model.APIResponse;
import com.garlavia.dataCollectorApi.model.ListOrderRequestFinishRetailerDTO;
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

public class GetListFinishOrderListener {

	private static final String TAG = "GetListFinishOrderListener";

	public static void onGetListFinishOrderListener(Activity mActivity,Context mContext,
													ListOrderRequestFinishRetailerDTO param,boolean isFirst) {
		try {
			// From Honeycomb on, the thread pool executor lets this request run in parallel with
			// other AsyncTasks instead of on the default serial executor.
			if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB){
				new GetListFinishOrder(mActivity,mContext,param,isFirst)
						.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, (Void[]) null);
			}else{
				new GetListFinishOrder(mActivity,mContext,param,isFirst).execute((Void[]) null);
			}
		} catch (Exception e) {
			// Exceptions while starting the task are swallowed, so the caller sees neither a
			// dialog nor a callback.
			return;
		}
	}

	static class GetListFinishOrder extends AsyncTask<Void, Void, APIResponse> {

		private DataCollectorApi myApiService = null;
		/**
		 * Weak references keep a finished Activity from being pinned by the running task, so each
		 * use checks get() for null first.
		 */
		private WeakReference<Activity> refActivity = null;
		private WeakReference<Context> refContext = null;

		/**
		 * The task stores this object and passes it unchanged to the request. It never reads or
		 * alters its contents.
		 */
		private final ListOrderRequestFinishRetailerDTO param;
		/**
		 * The flag is only echoed back to the Activity. A failed or unauthenticated response never
		 * delivers it, so the caller cannot rely on receiving it for every launch.
		 */
		private final boolean isFirst;

		public GetListFinishOrder(Activity mActivity,Context mContext,
								  ListOrderRequestFinishRetailerDTO param,
								  boolean isFirst) {
			this.refActivity  = new WeakReference<Activity>(mActivity);
			this.refContext = new WeakReference<Context>(mContext);
			this.param = param;
			this.isFirst = isFirst;
		}

		@Override
		protected void onPreExecute() {
			if(refActivity.get()!=null) {
				YBProcessData.ManageDialogLoading.showDialog(refActivity.get());
			}
			Log.v("TEST", "GetListFinishOrder: onPreExecute");
			super.onPreExecute();
		}

		@Override
		protected APIResponse doInBackground(Void... params) {
			Log.v("TEST", "GetListFinishOrder: doInBackground");

			if (myApiService == null) {
				Log.v("TEST", "GetListFinishOrder: doInBackground myApiService!=null");
				// Once either reference is cleared, no client is built. The request then throws on
				// the null service, and the catch turns that into a null result.
				if(refActivity.get()!=null && refContext.get()!=null){
					DataCollectorApi.Builder builder = new DataCollectorApi.Builder(
							AndroidHttp.newCompatibleTransport(),
							new AndroidJsonFactory(), null)
							.setRootUrl(YBGlobalVariables.getApiCollector(refActivity.get()))
							.setGoogleClientRequestInitializer(new GoogleClientRequestInitializer() {
								@Override
								public void initialize(AbstractGoogleClientRequest<?> abstractGoogleClientRequest)
										throws IOException {
									// The initializer runs for each request and attaches the token
									// header using the stored Context.
									YBDataNetworkListener
											.setTokenHeaderInRequest(abstractGoogleClientRequest, refContext.get());
								}
							});

					myApiService = builder.build();
				}
			}
			APIResponse state = null;
			try {
				// Any exception from building or running the request is swallowed, so the caller
				// sees null for every kind of failure.
				state = myApiService.getList().order().finish().user(this.param).execute();
			} catch (Exception e) {

			}
			return state;
		}

		@Override
		protected void onPostExecute(APIResponse result) {
			try {
				if(result!=null) {
					parseData(result);
				}else if(refActivity.get()!=null){
					YBProcessData.MessageUtils
							.displayToast(refActivity.get(), refActivity.get()
									.getResources().getString(R.string.txt_title_retry));
				}
			} catch (Exception e) {
				e.printStackTrace();

			}finally {
				// Closing the dialog in finally keeps it from staying open when parseData throws,
				// such as when the cast to the callback interface fails.
				YBProcessData.ManageDialogLoading.closeDialog();
			}
		}

		private void parseData(APIResponse state) throws Exception {
			// Only a response that passes the authentication check is logged and delivered
			// together with isFirst.
			if (TokenAuthenticationSupporter.checkStatusAuthenticationResponse(state)) {
				Log.v("TEST", "GetListFinishOrder: " + state.toString());
				if(refActivity.get()!=null){
					((GetListFinishOrderListenerInterface)refActivity.get())
							.onGetListFinishOrderListenerSuccess(state,isFirst);
				}
			}
			else
			{
				// Other responses go to onActionAuthentication with the Activity reference, which
				// may be null.
				TokenAuthenticationSupporter.onActionAuthentication(refActivity.get(), state);
			}
		}
	}

	public interface GetListFinishOrderListenerInterface {
		void onGetListFinishOrderListenerSuccess(APIResponse apiResponse,boolean isFirst);
	}

}
