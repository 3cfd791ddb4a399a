package garlavia.com.branoto.data;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Key/value strings kept in the app's private preferences file, used as a small local cache
 * (the user and flow state, bag routes, zone lists).
 */
public class MainPreferences {
    private static final String PREFERENCES_NAME = "MainPreferences";

    private static SharedPreferences getPreferences(Context mContext) {
        return mContext.getSharedPreferences(PREFERENCES_NAME, Context.MODE_PRIVATE);
    }

    public static void writeString(Context mContext, String key, String value) {
        getPreferences(mContext).edit().putString(key, value).apply();
    }

    /**
     * Returns defValue when nothing is stored under the key.
     */
    public static String readString(Context mContext, String key, String defValue) {
        return getPreferences(mContext).getString(key, defValue);
    }

    public static void removeDataAtKey(Context mContext, String key) {
        getPreferences(mContext).edit().remove(key).apply();
    }
}
