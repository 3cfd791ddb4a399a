/*
 * Loads the user's carrier configuration from the data-collector API in a background task and
 * delivers the raw APIResponse to the calling Activity through GetListConfigUserInterface.
 * onGetListConfigUser starts a GetListConfigUser task, and its isShowDialog flag decides whether a
 * loading dialog is opened before the request and closed afterwards, so the load can also run
 * silently. The client adds a token header to the request. A missing response produces a retry
 * toast, and a response that fails the authentication check goes to TokenAuthenticationSupporter
 * instead of the Activity.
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

public class GetListConfigUserListener {

	private static final String TAG = "ListUserConfig";

	public static void onGetListConfigUser(Activity mActivity,Context mContext,boolean isShowDialog) {
		try {
			// From Honeycomb on, the thread pool executor runs this task in parallel with other
			// AsyncTasks rather than on the default serial executor.
			if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB){
				new GetListConfigUser(mActivity,mContext,isShowDialog)
						.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, (Void[]) null);
			}else{
				new GetListConfigUser(mActivity,mContext,isShowDialog)
						.execute((Void[]) null);
			}
		} catch (Exception e) {
			// A failure to start the task is swallowed, and the caller gets no callback.
			return;
		}
	}

	static class GetListConfigUser extends AsyncTask<Void, Void, APIResponse> {

		private DataCollectorApi myApiService = null;
		private WeakReference<Activity> refActivity = null;
		private WeakReference<Context> refContext = null;
		/**
		 * The flag is read both in onPreExecute and in the finally block of onPostExecute, so the
		 * dialog is closed only when this task opened it. A task started with false never touches
		 * the shared dialog.
		 */
		private final boolean isShowDialog;

		public GetListConfigUser(Activity mActivity,Context mContext,boolean isShowDialog) {
			this.refActivity  = new WeakReference<Activity>(mActivity);
			this.refContext = new WeakReference<Context>(mContext);
			this.isShowDialog = isShowDialog;
		}

		@Override
		protected void onPreExecute() {
			if(refActivity.get()!=null && this.isShowDialog) {
				YBProcessData.ManageDialogLoading.showDialog(refActivity.get());
			}
			Log.v(TAG, "GetListConfigUser: onPreExecute");
			super.onPreExecute();
		}

		@Override
		protected APIResponse doInBackground(Void... params) {
			Log.v(TAG, "GetListConfigUser: doInBackground");

			if (myApiService == null) {
				Log.v(TAG, "GetListConfigUser: doInBackground myApiService!=null");
				// When either weak reference has been cleared, no client is built. The request
				// below then throws, and the catch returns null, which ends in the retry toast or
				// no action at all.
				if(refActivity.get()!=null && refContext.get()!=null){
					DataCollectorApi.Builder builder = new DataCollectorApi.Builder(
							AndroidHttp.newCompatibleTransport(),
							new AndroidJsonFactory(), null)
							.setRootUrl(YBGlobalVariables.getApiCollector(refActivity.get()))
							.setGoogleClientRequestInitializer(new GoogleClientRequestInitializer() {
								@Override
								public void initialize(AbstractGoogleClientRequest<?> abstractGoogleClientRequest)
										throws IOException {
									// The initializer is applied to each request and sets the
									// token header from the stored Context.
									YBDataNetworkListener
											.setTokenHeaderInRequest(abstractGoogleClientRequest, refContext.get());
								}
							});

					myApiService = builder.build();
				}
			}
			APIResponse state = null;
			try {
				// Every exception is swallowed, so callers of doInBackground see only a response
				// or null.
				state = myApiService.get().carrier().config().user().execute();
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
				// This check mirrors the one in onPreExecute, so a silent task leaves a dialog
				// opened by another task alone.
				if(isShowDialog) {
					YBProcessData.ManageDialogLoading.closeDialog();
				}
			}
		}

		private void parseData(APIResponse state) throws Exception {
			Log.v("TEST", "GetListConfigUser: " + state.toString());
			if (TokenAuthenticationSupporter.checkStatusAuthenticationResponse(state)) {
				// The Activity is held in a local, so the null check and the cast use the same
				// object even if the weak reference is cleared in between.
				Activity activity = refActivity.get();
				if (activity != null) {
					((GetListConfigUserInterface)activity).onGetListConfigUserSuccess(state);
				}
			}
			else
			{
				// An unauthenticated response is not delivered to the Activity. It is passed on
				// with the Activity reference, which may be null.
				TokenAuthenticationSupporter.onActionAuthentication(refActivity.get(), state);
			}
		}
	}

	public interface GetListConfigUserInterface {
		void onGetListConfigUserSuccess(APIResponse apiResponse);
	}

}
