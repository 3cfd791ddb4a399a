/*
 * Fetches the app version record from a given URL on a background thread and turns the JSON reply
 * into an AppVersionDTO for the calling activity. getResponseFromUrl reads the body through
 * ActionUsingHTTPUrlConnection and copies its error and message fields into an APIResponse. On the
 * UI thread, an OK error code leads to parsing the message as AppVersionDTO and calling
 * GetAppVersionInterface. Any other outcome goes to displayMessage, which counts failures in a
 * static counter shared by all tasks.
 */
package garlavia.com.branoto.network;

import android.app.Activity;
import android.os.AsyncTask;
import android.os.Build;
import android.util.Log;

import com.garlavia.dataCollectorApi.model.APIResponse;
import com.google.gson.Gson;

import garlavia.com.branoto.R;
import garlavia.com.branoto.base.YBGlobalVariables;
import garlavia.com.branoto.base.YBProcessData;

import java.io.UnsupportedEncodingException;
import java.lang.ref.WeakReference;

import org.apache.http.client.ClientProtocolException;
import org.json.JSONObject;

import branoto.com.contract.dto.AppVersionDTO;
import branoto.com.contract.constants.OrderErrorMessage;

public class GetAppVersionListener {
	private static final String TAG = "AppVersion";
	/**
	 * Shared by every GetAppVersion task and reset to 0 only after a successful delivery. Example:
	 * failures one and two (count 1 and 2) trigger a new port lookup, while the third (count 3)
	 * and every later one show the exit dialog until a success resets it.
	 */
	private static int retryTimes = 0;

	/**
	 * Returns null when the body is null or when anything throws, for example a reply lacking the
	 * error or message key.
	 */
	private static APIResponse getResponseFromUrl(String myurl) {
		APIResponse response = null;
		try {
			String result = ActionUsingHTTPUrlConnection.doActionExecuteData(myurl, "GET");
			if (result != null) {
				JSONObject jsonObj = new JSONObject(result);
				response = new APIResponse();
				response.setError(jsonObj.getInt("error"));
				response.setMessage(jsonObj.getString("message"));
			}
		} catch (UnsupportedEncodingException e) {
			e.printStackTrace();
		} catch (ClientProtocolException e) {
			e.printStackTrace();
		} catch (Exception e) {
			e.printStackTrace();
		}
		return response;
	}

	public static void onGetAppVersion(Activity mActivity, String urlPath) {
		Log.v("TIME_TEST", "onGetAppVersion startTime: " + YBProcessData.TimeUtils.getCurrentTimeInMillis());
		try {
			if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
				new GetAppVersion(mActivity, urlPath).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
			} else {
				new GetAppVersion(mActivity, urlPath).execute();
			}
		} catch (Exception e) {
		}
	}

	static class GetAppVersion extends AsyncTask<Void, Void, APIResponse> {
		private String urlPath = null;
		private WeakReference<Activity> refActivity = null;

		public GetAppVersion(Activity mActivity, String urlPath) {
			refActivity = new WeakReference<Activity>(mActivity);
			this.urlPath = urlPath;
		}

		@Override
		protected void onPreExecute() {
			super.onPreExecute();
		}

		@Override
		protected APIResponse doInBackground(Void... params) {
			APIResponse data = getResponseFromUrl(urlPath);
			return data;
		}

		@Override
		protected void onPostExecute(APIResponse result) {
			Log.v(TAG, "GetAppVersion: " + result);
			if (result != null) {
				parseData(result);
			} else {
				displayMessage();
			}
			super.onPostExecute(result);
		}

		// Retries by fetching the API port again; after 3 failures shows an exit dialog
		private void displayMessage() {
			retryTimes++;
			if (retryTimes < 3) {
				if (refActivity.get() != null) {
					// Hands the retry to GetPortApiListener instead of rerunning this task
					// directly.
					GetPortApiListener.onGetPortApi(refActivity.get(), YBGlobalVariables.server("http://api-host.example:8080") + "/get-port");
				}
			} else {
				if (refActivity.get() != null) {
					YBProcessData.MessageUtils.displayDialog(refActivity.get(), refActivity.get(), refActivity.get().getResources().getString(R.string.txt_message_retry),
							refActivity.get().getResources().getString(R.string.txt_title_retry), refActivity.get().getResources().getString(R.string.exit_app),
							(byte) 0);
				}
			}
		}

		private void parseData(APIResponse result) {
			pushData(result);
		}

		private void pushData(APIResponse result) {
			try {
				if (result.getError() == OrderErrorMessage.OK) {
					if (refActivity.get() != null) {
						// The message field carries the DTO as a JSON string. A parse failure or a
						// failed cast to the interface lands in the catch and counts as one more
						// failed attempt.
						AppVersionDTO appVersionDTO = new Gson().fromJson(result.getMessage(), AppVersionDTO.class);
						GetAppVersionInterface myInterface = (GetAppVersionInterface) refActivity.get();
						myInterface.onGetAppVersionSuccess(appVersionDTO);
						// Reset only after the callback returns without throwing, so the next
						// failure starts counting from one again.
						retryTimes = 0;
						Log.v("TIME_TEST", "onGetAppVersion endTime: " + YBProcessData.TimeUtils.getCurrentTimeInMillis());
					}
				} else {
					displayMessage();
				}
			} catch (Exception e) {
				e.printStackTrace();
				displayMessage();
			}
		}
	}

	public interface GetAppVersionInterface {
		public void onGetAppVersionSuccess(AppVersionDTO appVersion);
	}
}
