package garlavia.com.branoto.network;

import android.util.Log;

import garlavia.com.branoto.data.ObjHeader;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.List;

/**
 * Plain HTTP calls through HttpURLConnection, for the few requests that do not go through the
 * API client (get-port, app version, upload url). The body of the answer is returned as text.
 */
public class ActionUsingHTTPUrlConnection {
    private static final String TAG = "HTTPUrlConnection";
    private static final int TIME_OUT = 15000;

    /**
     * @param method "GET" or "POST"; a POST sends no body
     * @return the body of a 200 answer, or null for any other status
     */
    public static String doActionExecuteData(String url, String method) throws IOException {
        return doActionExecuteDataWithHeader(url, method, null);
    }

    public static String doActionExecuteDataWithHeader(String url, String method, List<ObjHeader> lstHeader) throws IOException {
        HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
        try {
            connection.setRequestMethod(method);
            connection.setConnectTimeout(TIME_OUT);
            connection.setReadTimeout(TIME_OUT);
            if (lstHeader != null) {
                for (ObjHeader header : lstHeader) {
                    connection.setRequestProperty(header.getKey(), header.getValue());
                }
            }
            int responseCode = connection.getResponseCode();
            Log.v(TAG, method + " " + url + " -> " + responseCode);
            if (responseCode == HttpURLConnection.HTTP_OK) {
                return ReturnStringFromInputStream.convertStreamToString(connection.getInputStream());
            }
            return null;
        } finally {
            connection.disconnect();
        }
    }
}
