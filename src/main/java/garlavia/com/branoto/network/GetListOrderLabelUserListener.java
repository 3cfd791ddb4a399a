/*
 * Fetches the user's order labels from the data-collector API off the UI thread and returns the
 * raw APIResponse to the calling Activity through GetListOrderLabelUserInterface.
 * onGetListOrderLabelUser starts a GetListOrderLabelUser task, which shows a loading dialog,
 * builds a client that adds a token header to each request, and runs the call. On the UI thread it
 * delivers an authenticated response, passes one that fails the authentication check to
 * TokenAuthenticationSupporter, or shows a retry toast when nothing came back. The dialog is
 * closed in every case.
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

public class GetListOrderLabelUserListener {

	private static final String TAG = "GetLstOrderLabelR";

	public static void onGetListOrderLabelUser(Activity mActivity,Context mContext) {
		try {
			// From Honeycomb on, the thread pool executor runs this request in parallel with other
			// AsyncTasks rather than queueing it on the default serial executor.
			if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB){
				new GetListOrderLabelUser(mActivity,mContext)
						.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, (Void[]) null);
			}else{
				new GetListOrderLabelUser(mActivity,mContext)
						.execute((Void[]) null);
			}
		} catch (Exception e) {
			// A start failure is swallowed, so the Activity receives no callback and no dialog.
			return;
		}
	}

	static class GetListOrderLabelUser extends AsyncTask<Void, Void, APIResponse> {

		private DataCollectorApi myApiService = null;
		/**
		 * Weak references avoid keeping a destroyed Activity alive during the request, and every
		 * use re-checks get().
		 */
		private WeakReference<Activity> refActivity = null;
		private WeakReference<Context> refContext = null;

		public GetListOrderLabelUser(Activity mActivity,Context mContext) {
			this.refActivity  = new WeakReference<Activity>(mActivity);
			this.refContext = new WeakReference<Context>(mContext);
		}

		@Override
		protected void onPreExecute() {
			if(refActivity.get()!=null) {
				YBProcessData.ManageDialogLoading.showDialog(refActivity.get());
			}
			Log.v(TAG, "GetListOrderLabel: onPreExecute");
			super.onPreExecute();
		}

		@Override
		protected APIResponse doInBackground(Void... params) {
			Log.v(TAG, "GetListOrderLabel: doInBackground");

			if (myApiService == null) {
				Log.v(TAG, "GetListOrderLabel: doInBackground myApiService!=null");
				// If the Activity or Context is gone, the client stays null. The call below then
				// throws, and the catch yields a null result, which means a retry toast or no
				// action.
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
									// token header from the Context.
									YBDataNetworkListener
											.setTokenHeaderInRequest(abstractGoogleClientRequest, refContext.get());
								}
							});

					myApiService = builder.build();
				}
			}
			APIResponse state = null;
			try {
				// Exceptions are swallowed here, so null stands for any failure of the call.
				state = myApiService.getList().orderlabel().user().execute();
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
				// The dialog is closed in finally, so it shuts even when parseData throws, for
				// example when the Activity does not implement GetListOrderLabelUserInterface.
				YBProcessData.ManageDialogLoading.closeDialog();
			}
		}

		private void parseData(APIResponse state) throws Exception {
			Log.v("TEST", "GetListOrderLabelUser: " + state.toString());
			// Only a response that passes the authentication check is cast to the callback
			// interface and delivered.
			if (TokenAuthenticationSupporter.checkStatusAuthenticationResponse(state)) {
				if (refActivity.get() != null) {
					((GetListOrderLabelUserInterface)refActivity.get()).onGetListOrderLabelUserSuccess(state);
				}
			}
			else
			{
				// An unauthenticated response is routed to onActionAuthentication and never
				// reaches the Activity callback.
				TokenAuthenticationSupporter.onActionAuthentication(refActivity.get(), state);
			}
		}
	}

	public interface GetListOrderLabelUserInterface {
		void onGetListOrderLabelUserSuccess(APIResponse apiResponse);
	}

}
