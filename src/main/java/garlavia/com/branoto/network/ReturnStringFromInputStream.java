/*
 * Reads a whole input stream as text, line by line, and always closes the stream, even when a read
 * fails.
 */
package garlavia.com.branoto.network;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;

public class ReturnStringFromInputStream {

    /**
     * The bytes are decoded with the platform default charset.
     */
    public static String convertStreamToString(InputStream is) {
        BufferedReader rd = new BufferedReader(
                new InputStreamReader(is));

        StringBuilder sbStr = new StringBuilder();
        String line;
        try {
            while ((line = rd.readLine()) != null) {
                // Every line gets "\n", including the last one, and "\r\n" endings become "\n".
                // For example, "a\r\nb" comes back as "a\nb\n". After an IOException the text read
                // so far is returned.
                sbStr.append(line).append("\n");
            }
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            try {
                is.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        return sbStr.toString();
    }
}
