/*
 * Uploads a local image file with an OCR flag as a multipart form POST and reports the server's
 * reply to the calling activity. The static entry point starts an UploadImageWithOcrApi task,
 * which shows a loading dialog and rewrites the host of the given upload URL. It then sends a form
 * field named ocr, followed by the image part, with the cached user's app id and bearer token as
 * headers. In onPostExecute the raw reply is parsed into an APIResponse. That response goes either
 * to the activity through UploadImageWithOcrApiInterface or to the authentication handler. Without
 * a cached user or access token nothing is sent.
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

public class UploadImageWithOcrApiListener {

    private static final String TAG = "UploadImageWithOcr";
    private static String boundary;
    private static final String lineEnd = "\r\n";
    private static final String twoHyphens = "--";

    /**
     * Exceptions while starting the task are ignored. The empty argument array means
     * doInBackground reads its input from the task's fields.
     */
    public static void UploadImageWithOcrApi(Activity mActivity, ImageUploadUrlDTO imageUploadUrlDTO, String pathImage) {
        try {
            // On API level 11 and later the upload runs on the shared thread pool, and on older
            // levels through plain execute.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
                new UploadImageWithOcrApi(mActivity, imageUploadUrlDTO, pathImage).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, new ImageUploadUrlDTO[0]);
            } else {
                new UploadImageWithOcrApi(mActivity, imageUploadUrlDTO, pathImage).execute(new ImageUploadUrlDTO[0]);
            }
        } catch (Exception ex) {
        }
    }

    public static class UploadImageWithOcrApi extends AsyncTask<ImageUploadUrlDTO, Void, String> {
        private WeakReference<Activity> refActivity = null;
        private final ImageUploadUrlDTO imageUploadUrlDTO;
        /**
         * pathImage names the local file whose bytes form the images part of the body.
         */
        private String pathImage = null;

        public UploadImageWithOcrApi(Activity mActivity, ImageUploadUrlDTO imageUploadUrlDTO, String pathImage) {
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
            Log.v("TEST", "UploadImageWithOcrApi 1");
            String responseString = "";
            String lineEnd = "\r\n";
            String twoHyphens = "--";
            // This is a 1048576 byte buffer (1 * 1024 * 1024). The file is streamed through it in
            // chunks rather than loaded whole.
            int maxBufferSize = 1 * 1024 * 1024;
            String tmpHost = "";
            try {
                URL url = new URL(imageUploadUrlDTO.getUploadUrl());
                String replaceHost = url.getHost();
                Log.v("TEST", "replaceHost: " + replaceHost);
                // Only the host text in the upload URL is replaced with the configured server
                // host, keeping scheme, path and query. If parsing fails, tmpHost stays empty,
                // opening the connection throws, and an empty string is returned.
                tmpHost = imageUploadUrlDTO.getUploadUrl().replace(replaceHost, new URL(YBGlobalVariables.server("http://upload-cdn.example")).getHost());
            } catch (Exception ex) {

            }
            ObjUser tmpUserData = null;
            if (refActivity.get() != null) {
                tmpUserData = YBProcessData.ManageCachedDataUtils.getCachedUserData(refActivity.get());
            }
            // Without a cached user and access token, the upload is skipped and the empty
            // responseString is returned.
            if (tmpUserData != null) {
                if ((tmpUserData.getTokenAuthorization() != null) && (tmpUserData.getTokenAuthorization().getAccess_token() != null)) {
                    YBProcessData.MessageUtils.largeLog(TAG, "setTokenHeaderInRequest getAccess_token present");
                    HttpURLConnection conn = null;
                    // These are declared outside the try so the finally block can close them if an
                    // exception interrupts the write.
                    DataOutputStream dos = null;
                    FileInputStream fis = null;
                    try {
                        Log.v("TEST", "UploadImageWithOcrApi 2 pathImge: " + pathImage);
                        // The boundary wraps the current millisecond clock value in three equals
                        // signs on each side. Each request therefore gets its own boundary, which
                        // must also appear in the Content-Type header below.
                        String boundary =  "===" + System.currentTimeMillis() + "===";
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
                        dos = new DataOutputStream(conn.getOutputStream());

                        // The body layout is: a plain field part named ocr, then the image part,
                        // then the closing boundary with trailing "--", followed by an extra CRLF.
                        dos.writeBytes(twoHyphens + boundary + lineEnd);
                        dos.writeBytes("Content-Disposition: form-data; name=\"ocr\"" + lineEnd);
                        dos.writeBytes(lineEnd);
                        // The ocr field value is the single character "1". It sits between the
                        // blank line after the part headers and the CRLF that ends the part.
                        dos.writeBytes("1");
                        dos.writeBytes(lineEnd);
                        dos.writeBytes(twoHyphens + boundary + lineEnd);
                        // The image part is named images and carries only the file name, not its
                        // full path.
                        dos.writeBytes("Content-Disposition: form-data; name=\"images\"; filename=\""+sourceFile.getName()+"\"" + lineEnd);
                        dos.writeBytes(lineEnd);
                        fis = new FileInputStream(sourceFile.getPath());
                        byte[] buf = new byte[maxBufferSize];
                        int len;
                        while((len = fis.read(buf)) != -1) {
                            dos.write(buf, 0, len);
                        }
                        // The finally block closes it as well, which covers exceptions thrown
                        // before this point. A second close on a FileInputStream has no effect.
                        fis.close();
                        dos.writeBytes(lineEnd);
                        dos.writeBytes(twoHyphens + boundary + twoHyphens + lineEnd);
                        dos.writeBytes(lineEnd);
                        dos.flush();
                        dos.close();

                        // getInputStream completes the request and waits for the reply. For an
                        // HTTP error status it throws, so responseString stays empty.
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
                        Log.v("TEST", "UploadImageWithOcrApi success");
                        conn.disconnect();
                    } catch (Exception ex) {
                        Log.v("TEST", "e: " + ex.toString());
                    } finally {
                        // Each close has its own try, so a failure closing one stream does not
                        // skip closing the other or disconnecting.
                        try {
                            if (fis != null) {
                                fis.close();
                            }
                        } catch (Exception e) {
                        }
                        try {
                            if (dos != null) {
                                dos.close();
                            }
                        } catch (Exception e) {
                        }
                        if (conn != null) {
                            conn.disconnect();
                        }
                    }
                }
            }
            Log.v("TEST", "UploadImageWithOcrApi 2");
            return responseString;
        }

        @Override
        protected void onPostExecute(String result) {
            Log.v("TEST", "UploadImageWithOcrApi: " + result);
            try {
                if (result != null) {
                    // An empty string, which every failure path in doInBackground yields, skips
                    // parsing. A reply lacking an integer "error" or a string "message" throws, is
                    // printed, and produces no callback.
                    if (!result.equals("")) {
                        JSONObject obj = new JSONObject(result);
                        if (obj != null) {
                            APIResponse apiResponse = new APIResponse();
                            apiResponse.setError(obj.getInt("error"));
                            apiResponse.setMessage(obj.getString("message"));
                            if (TokenAuthenticationSupporter.checkStatusAuthenticationResponse(apiResponse)) {
                                if (refActivity.get() != null) {
                                    // The activity must implement UploadImageWithOcrApiInterface,
                                    // otherwise the cast throws and the catch below prints it.
                                    UploadImageWithOcrApiInterface mInterface = (UploadImageWithOcrApiInterface) refActivity.get();
                                    mInterface.onUploadImageWithOcrApiSuccess(apiResponse);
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
     * The launching activity implements this to receive the parsed reply to the OCR upload.
     */
    public interface UploadImageWithOcrApiInterface {
        public void onUploadImageWithOcrApiSuccess(APIResponse result);
    }
}
