/*
 * Uploads a local image file as a multipart form POST and reports the server's reply to the
 * calling activity. The static entry point starts an UploadAvatarApi task, which shows a loading
 * dialog and rewrites the host of the given upload URL. It then sends the file with the cached
 * user's app id and bearer token as headers. In onPostExecute the raw reply is parsed into an
 * APIResponse with error and message fields. That response is either handed to the activity
 * through UploadAvatarApiInterface or passed to the authentication handler. No request is sent
 * when the cached user or its access token is missing, and onPostExecute closes the dialog in all
 * cases.
 */
package garlavia.com.branoto.network;

import android.app.Activity;
import android.os.AsyncTask;
import android.os.Build;
import android.util.Log;

import com.garlavia.dataCollectorApi.model.APIResponse;

import garlavia.com.branoto.base.YBGlobalVariables;
import garlavia.com.branoto.base.YBProcessData;
import garlavia.com.branoto.data.profile.ObjUser;
import garlavia.com.branoto.utils.TokenAuthenticationSupporter;

import java.io.BufferedReader;
import java.io.DataOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.lang.ref.WeakReference;
import java.net.HttpURLConnection;
import java.net.URL;

import org.json.JSONObject;

import branoto.com.contract.constants.OAuth;
import branoto.com.contract.dto.ImageUploadUrlDTO;

public class UploadAvatarApiListener {

    private static final String TAG = "UploadAvatar";

    /**
     * Exceptions while starting the task are ignored. The execute argument is an empty array, so
     * doInBackground takes its input from the task's fields, not from params.
     */
    public static void UploadAvatarApi(Activity mActivity, ImageUploadUrlDTO imageUploadUrlDTO, String pathImage) {
        try {
            // On API level 11 and later the upload runs on the shared thread pool, and on older
            // levels through plain execute.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
                new UploadAvatarApi(mActivity, imageUploadUrlDTO, pathImage).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, new ImageUploadUrlDTO[0]);
            } else {
                new UploadAvatarApi(mActivity, imageUploadUrlDTO, pathImage).execute(new ImageUploadUrlDTO[0]);
            }
        } catch (Exception ex) {
        }
    }

    public static class UploadAvatarApi extends AsyncTask<ImageUploadUrlDTO, Void, String> {
        private WeakReference<Activity> refActivity = null;
        private final ImageUploadUrlDTO imageUploadUrlDTO;
        /**
         * pathImage names the local file whose bytes form the image part of the request body.
         */
        private String pathImage = null;

        public UploadAvatarApi(Activity mActivity, ImageUploadUrlDTO imageUploadUrlDTO, String pathImage) {
            this.imageUploadUrlDTO = imageUploadUrlDTO;
            this.pathImage = pathImage;
            this.refActivity = new WeakReference<Activity>(mActivity);
        }

        @Override
        protected void onPreExecute() {
            if (refActivity.get() != null) {
                YBProcessData.ManageDialogLoading.showDialog(refActivity.get());
            }
            super.onPreExecute();
        }

        @Override
        protected String doInBackground(ImageUploadUrlDTO... params) {
            Log.v("TEST", "UploadAvatarApi 1");
            String responseString = "";
            String lineEnd = "\r\n";
            String twoHyphens = "--";
            // This is a 1 * 1024 * 1024 = 1048576 byte read buffer. The file is streamed through
            // it in chunks rather than loaded whole.
            int maxBufferSize = 1 * 1024 * 1024;
            String tmpHost = "";
            try {
                URL url = new URL(imageUploadUrlDTO.getUploadUrl());
                String replaceHost = url.getHost();
                Log.v("TEST", "replaceHost: " + replaceHost);
                // Only the host text inside the upload URL is swapped for the configured server
                // host, so scheme, path and query are kept. If either URL fails to parse, tmpHost
                // stays empty, the later new URL(tmpHost) throws, no request is made and an empty
                // string is returned.
                tmpHost = imageUploadUrlDTO.getUploadUrl().replace(replaceHost, new URL(YBGlobalVariables.server("http://upload-cdn.example")).getHost());
            } catch (Exception ex) {

            }
            ObjUser tmpUserData = null;
            if (refActivity.get() != null) {
                tmpUserData = YBProcessData.ManageCachedDataUtils.getCachedUserData(refActivity.get());
            }
            // Without a cached user and access token, the upload is skipped. The empty
            // responseString is returned, and onPostExecute then only closes the dialog.
            if (tmpUserData != null) {
                if ((tmpUserData.getTokenAuthorization() != null) && (tmpUserData.getTokenAuthorization().getAccess_token() != null)) {
                    YBProcessData.MessageUtils.largeLog(TAG, "setTokenHeaderInRequest getAccess_token present");
                    HttpURLConnection conn = null;
                    try {
                        Log.v("TEST", "UploadAvatarApi 2 pathImge: " + pathImage);
                        // The boundary must match the one declared in the Content-Type header. The
                        // server splits the body on it, so it must not occur inside the file
                        // bytes.
                        String boundary = "formboundary7";
                        File sourceFile = new File(pathImage);
                        // open a URL connection to the upload URL
                        conn = (HttpURLConnection) new URL(tmpHost).openConnection();
                        // Allow Inputs & Outputs
                        conn.setDoInput(true);
                        conn.setDoOutput(true);

                        // Set HTTP method to POST
                        conn.setRequestMethod("POST");
                        conn.setRequestProperty("Content-Type","multipart/form-data; boundary=" + boundary);
                        conn.setRequestProperty("YCAppId", tmpUserData.getYcAppId());
                        conn.setRequestProperty("Authentication", OAuth.bearerHeader(tmpUserData.getTokenAuthorization().getAccess_token()));
                        // All request properties must be set before connect(). After connecting
                        // they can no longer be changed.
                        conn.connect();
                        DataOutputStream dos = new DataOutputStream(conn.getOutputStream());
                        // The body layout is: the opening boundary line, the part headers, a blank
                        // line, the raw file bytes, a CRLF, and then the closing boundary. The
                        // trailing "--" on the closing boundary marks the end of the multipart
                        // body.
                        dos.writeBytes(twoHyphens + boundary );
                        dos.writeBytes(lineEnd);
                        // The part is named images and carries only the file name, not its full
                        // path. No Content-Type is sent for the part.
                        dos.writeBytes("Content-Disposition: form-data; name=\"images\"; filename=\""+sourceFile.getName()+"\"" + lineEnd);
                        dos.writeBytes(lineEnd);
                        FileInputStream fis = new FileInputStream(sourceFile.getPath());
                        byte[] buf = new byte[maxBufferSize];
                        int len;
                        // Closing the file in finally releases it even if writing to the
                        // connection fails partway through.
                        try {
                            while((len = fis.read(buf)) != -1) {
                                dos.write(buf, 0, len);
                            }
                        } finally {
                            fis.close();
                        }
                        dos.writeBytes(lineEnd);
                        dos.writeBytes(twoHyphens + boundary + twoHyphens);
                        dos.flush();
                        dos.close();

                        // getInputStream completes the request and waits for the reply. For an
                        // HTTP error status it throws, so no body is read and responseString stays
                        // empty.
                        InputStream is = conn.getInputStream();
                        // retrieve the response from server
                        BufferedReader reader = new BufferedReader(new InputStreamReader(is));
                        String line;
                        // Lines are joined without separators, so a multi-line JSON reply becomes
                        // one string before parsing.
                        while ((line = reader.readLine()) != null) {
                            Log.v("TEST", "responseString: " + responseString);
                            responseString = responseString + line;
                        }
                        Log.v("TEST", "responseString 2: " + responseString);
                        is.close();
                        reader.close();
                        Log.v("TEST", "UploadAvatarApi success");
                        conn.disconnect();
                    } catch (Exception ex) {
                        Log.v("TEST", "e: " + ex.toString());
                    } finally {
                        if (conn != null) {
                            conn.disconnect();
                        }
                    }
                }
            }
            Log.v("TEST", "UploadAvatarApi 2");
            return responseString;
        }

        @Override
        protected void onPostExecute(String result) {
            Log.v("TEST", "UploadAvatarApi: " + result);
            try {
                // An empty string skips parsing, and every failure path in doInBackground yields
                // one. A non-empty reply lacking an integer "error" or a string "message" throws,
                // is printed, and produces no callback.
                if (result != null) {
                    if (!result.equals("")) {
                        JSONObject obj = new JSONObject(result);
                        if (obj != null) {
                            APIResponse apiResponse = new APIResponse();
                            apiResponse.setError(obj.getInt("error"));
                            apiResponse.setMessage(obj.getString("message"));
                            if (TokenAuthenticationSupporter.checkStatusAuthenticationResponse(apiResponse)) {
                                if (refActivity.get() != null) {
                                    // The activity must implement UploadAvatarApiInterface,
                                    // otherwise the cast throws and the catch below prints it.
                                    UploadAvatarApiInterface mInterface = (UploadAvatarApiInterface) refActivity.get();
                                    mInterface.onUploadAvatarApiSuccess(apiResponse);
                                }
                            } else {
                                TokenAuthenticationSupporter.onActionAuthentication(refActivity.get(), apiResponse);
                            }
                        }
                    }
                }
            } catch (Exception ex) {
                ex.printStackTrace();
            } finally {
                YBProcessData.ManageDialogLoading.closeDialog();
            }
        }
    }

    /**
     * The launching activity implements this to receive the parsed upload reply.
     */
    public interface UploadAvatarApiInterface {
        public void onUploadAvatarApiSuccess(APIResponse result);
    }
}
