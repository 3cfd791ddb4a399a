/*
 * Requests country and city data from the data-collector API in the background, parses the
 * response message as JSON into an InfoBasicSignUpDTO, and delivers it to the calling Activity
 * through GetListCountryInterface. Unlike the other list tasks, it shows no loading dialog and no
 * toast. A null response, a null message or a cleared Activity ends the task with no callback.
 * TIME_TEST log entries at launch and after delivery bracket the round trip in milliseconds. The
 * request carries a token header, and a response that fails the authentication check goes to
 * TokenAuthenticationSupporter.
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
import com.google.gson.Gson;

import garlavia.com.branoto.base.YBDataNetworkListener;
import garlavia.com.branoto.base.YBGlobalVariables;
import garlavia.com.branoto.base.YBProcessData;
import garlavia.com.branoto.utils.TokenAuthenticationSupporter;

import java.io.IOException;
import java.lang.ref.WeakReference;

import branoto.com.contract.dto.InfoBasicSignUpDTO;

public class GetListCountryListener {

	private static final String TAG = "ListCountry";
	
	public static void onGetListCountry(Activity mActivity,Context mContext){
		// This start time pairs with the end time logged in parseData after a successful callback.
		// The gap between the two is the full request and parse time.
		Log.v("TIME_TEST",
				"onGetListCountry startTime: "
						+ YBProcessData.TimeUtils.getCurrentTimeInMillis());
		try {
			// On Honeycomb and later, the thread pool executor is used so this request does not
			// wait behind other AsyncTasks.
			if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB){
				new GetListCountry(mActivity,mContext)
						.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, (Void[]) null);
			}else{
				new GetListCountry(mActivity, mContext).execute((Void[]) null);
			}
		} catch (Exception e) {
		}
	}
	
	static class GetListCountry extends AsyncTask<Void, Void, APIResponse> {

		private DataCollectorApi myApiService = null;
		private WeakReference<Activity> refActivity = null;
		private WeakReference<Context> refContext = null;

		public GetListCountry(Activity mActivity,Context mContext) {
			this.refActivity  = new WeakReference<Activity>(mActivity);
			this.refContext = new WeakReference<Context>(mContext);
		}

		@Override
		protected void onPreExecute() {
			// No dialog is shown, so the screen stays usable while the data loads.
			Log.v(TAG, "GetListCountry: onPreExecute");
			super.onPreExecute();
		}

		@Override
		protected APIResponse doInBackground(Void... params) {
			Log.v(TAG, "GetListCountry: doInBackground");

			if (myApiService == null) {
				Log.v(TAG, "GetListCountry: doInBackground myApiService!=null");
				// If the Activity or Context has been collected, no client is built. The call
				// below then throws, and the swallowed exception makes the result null.
				if(refActivity.get()!=null && refContext.get()!=null){
					DataCollectorApi.Builder builder = new DataCollectorApi.Builder(
							AndroidHttp.newCompatibleTransport(),
							new AndroidJsonFactory(), null)
							.setRootUrl(YBGlobalVariables.getApiCollector(refActivity.get()))
							.setGoogleClientRequestInitializer(new GoogleClientRequestInitializer() {
								@Override
								public void initialize(AbstractGoogleClientRequest<?> abstractGoogleClientRequest)
										throws IOException {
									// The initializer is applied to each request and adds the auth
									// token taken from the stored Context.
									YBDataNetworkListener
											.setTokenHeaderInRequest(abstractGoogleClientRequest, refContext.get());
								}
							});

					myApiService = builder.build();
				}
			}
			APIResponse state = null;
			try {
				// Exceptions are swallowed here, and the resulting null is dropped silently by
				// onPostExecute.
				state = myApiService.push().getcountrycity().execute();
			} catch (Exception e) {

			}
			return state;
		}

		@Override
		protected void onPostExecute(APIResponse result) {
			try {
				// A null result has no else branch, so a failed request shows no retry prompt and
				// sends no callback.
				if(result!=null) {
					Log.v(TAG, "GetListCountry state: " + result);
					parseData(result);
				}
			} catch (Exception e) {
				e.printStackTrace();

			}
		}

		private void parseData(APIResponse state) throws Exception {
			if (TokenAuthenticationSupporter.checkStatusAuthenticationResponse(state)) {
				// The message field carries JSON text that Gson maps onto InfoBasicSignUpDTO.
				// Malformed JSON throws, and the catch in onPostExecute prints the exception.
				String data = state.getMessage();
				if(data!=null && refActivity.get()!=null){
					InfoBasicSignUpDTO infoBasicSignUpDTO = new Gson()
							.fromJson(data, InfoBasicSignUpDTO.class);
					((GetListCountryInterface)refActivity.get()).onGetListCountrySuccess(infoBasicSignUpDTO);
					// The end time is logged only on the successful delivery path, so a failed
					// load leaves the start time unpaired.
					Log.v("TIME_TEST", "onGetListCountry endTime: "+ YBProcessData.TimeUtils.getCurrentTimeInMillis());
				}
			}
			else
			{
				// A response that fails the status check skips parsing and goes to
				// onActionAuthentication with the possibly null Activity.
				TokenAuthenticationSupporter.onActionAuthentication(refActivity.get(), state);
			}
		}
	}

	public interface GetListCountryInterface {
		void onGetListCountrySuccess(InfoBasicSignUpDTO acSystem);
	}

}
