/*
 * POSTs to a given URL with the cached user's app id and bearer token, parses the JSON reply into
 * an APIResponse and hands it, with the URL and a local picture path, to the activity that started
 * the request. onGetUrlUploadImage starts a GetUrlUploadImage task, and doInBackground calls
 * getResponseFromUrl. onPostExecute closes the loading dialog and either forwards an authenticated
 * response to the activity or passes the response to TokenAuthenticationSupporter. The picture
 * path is not sent; it is only carried through to the callback.
 */
package garlavia.com.branoto.network;

import android.app.Activity;
import android.content.Context;
import android.os.AsyncTask;
import android.os.Build;
import android.util.Log;

import com.garlavia.dataCollectorApi.model.APIResponse;

import garlavia.com.branoto.R;
import garlavia.com.branoto.base.YBProcessData;
import garlavia.com.branoto.data.ObjHeader;
import garlavia.com.branoto.data.profile.ObjUser;
import garlavia.com.branoto.utils.TokenAuthenticationSupporter;

import java.io.UnsupportedEncodingException;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

import org.apache.http.client.ClientProtocolException;
import org.json.JSONObject;

import branoto.com.contract.constants.OAuth;

/**
 * Listener for getting the upload image url
 *
 */
public class GetUrlUploadImageListener {
	
	// Log tag
	private static final String TAG = "UrlUpload";
	
	/**
	 * Runs on the background thread and returns null unless a cached user with an access token
	 * exists and the server sends a body; the headers carry the app id and an OAuth bearer value
	 * built from that token.
	 */
	private static APIResponse getResponseFromUrl(String url, Context mContext) {
		Log.v("TEST", "getResponseFromUrl - url: " + url);
		APIResponse result = null;
		try {
			ObjUser objUser = YBProcessData.ManageCachedDataUtils.getCachedUserData(mContext);
			if(objUser != null && objUser.getTokenAuthorization() != null && objUser.getTokenAuthorization().getAccess_token() != null) {
				YBProcessData.MessageUtils.largeLog(TAG, "setTokenHeaderInRequest getAccess_token");
				List<ObjHeader> lstHeader = new ArrayList<ObjHeader>();
				lstHeader.add(new ObjHeader("YCAppId", objUser.getYcAppId()));
				lstHeader.add(new ObjHeader("Authentication", OAuth.bearerHeader(objUser.getTokenAuthorization().getAccess_token())));
				String response = ActionUsingHTTPUrlConnection.doActionExecuteDataWithHeader(url, "POST", lstHeader);
				// Only the error and message fields are read, so a reply of
				// {"error":0,"message":"ok"} becomes an APIResponse with error 0 and message ok. A
				// missing field throws after result is created, so the method returns an
				// APIResponse holding only the fields read so far.
				if(response != null) {
					Log.v("TEST", "getResponseFromUrl: response: " + response);
					JSONObject obj = new JSONObject(response);
					result = new APIResponse();
					result.setError(obj.getInt("error"));
					result.setMessage(obj.getString("message"));
				}
			}
		} catch (UnsupportedEncodingException e) {
			e.printStackTrace();
		} catch (ClientProtocolException e) {
			e.printStackTrace();
		} catch (Exception e) {
			e.printStackTrace();
		}
		return result;
	}
	
	public static void onGetUrlUploadImage(Activity mActivity, String urlPath, String picturePath) {
		try {
			// From Honeycomb on, the thread pool executor keeps this request from waiting behind
			// other tasks in the default serial queue.
			if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
				new GetUrlUploadImage(mActivity, urlPath, picturePath)
						.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
			} else {
				new GetUrlUploadImage(mActivity, urlPath, picturePath).execute();
			}
		} catch (Exception e) {
		}
	}
	
	/**
	 * GetUrlUploadImage
	 */
	static class GetUrlUploadImage extends AsyncTask<Void, Void, APIResponse> {
		private String urlPath = null;
		private String picturePath = null;
		private WeakReference<Activity> refActivity = null;

		/**
		 * Instantiates a new GetUrlUploadImage task.
		 *
		 * @param urlPath
		 *            the url to request
		 * @param picturePath
		 *            the local picture path
		 */
		public GetUrlUploadImage(Activity mActivity, String urlPath, String picturePath) {
			refActivity = new WeakReference<Activity>(mActivity);
			this.urlPath = urlPath;
			this.picturePath = picturePath;
		}

		@Override
		protected void onPreExecute() {
			if (refActivity.get() != null) {
				YBProcessData.ManageDialogLoading.showDialog(refActivity.get());
			}
			super.onPreExecute();
		}

		@Override
		protected APIResponse doInBackground(Void... params) {
			APIResponse data = null;
			// With the activity gone, no request is made and null comes back, which onPostExecute
			// treats as a failure.
			if(refActivity.get() != null)  {
				data = getResponseFromUrl(urlPath, refActivity.get());
			}
			return data;
		}

		@Override
		protected void onPostExecute(APIResponse result) {
			// The finally block closes the loading dialog on every path, including when parseData
			// throws.
			try {
				if (result != null) {
					parseData(result);
				} else { // failure
					if (refActivity.get() != null) {
						YBProcessData.MessageUtils.displayToast(refActivity.get(),
								refActivity.get().getResources()
										.getString(R.string.txt_title_retry));
					}
				}
			} catch (Exception e) {
				e.printStackTrace();
			} finally {
				// Close dialog
				YBProcessData.ManageDialogLoading.closeDialog();
			}
		}

		private void parseData(APIResponse result) throws Exception {
			Log.v(TAG, "GetUrlUploadImage: " + result);
			if (TokenAuthenticationSupporter
					.checkStatusAuthenticationResponse(result)) {
				if (refActivity.get() != null) {
					// The activity must implement GetUrlUploadImageInterface; otherwise the cast
					// throws ClassCastException, which onPostExecute catches and prints.
					GetUrlUploadImageInterface listener = (GetUrlUploadImageInterface) refActivity.get();
					listener.onGetUrlUploadImageSuccess(result, urlPath, picturePath);
				}
			} else {
				// Authentication failed
				TokenAuthenticationSupporter.onActionAuthentication(
						refActivity.get(), result);
			}
		}
	}
	
	public interface GetUrlUploadImageInterface {
        /**
         * onGetUrlUploadImageSuccess
         *
         * @param result is the api response
         * @param urlPath is the requested url
         * @param picturePath is the local picture path
         */
		void onGetUrlUploadImageSuccess(APIResponse result, String urlPath, String picturePath);
    }
}
