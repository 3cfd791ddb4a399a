package garlavia.com.branoto.utils;

import android.app.Activity;
import android.util.DisplayMetrics;

/**
 * Size of the screen the activity is shown on, in pixels.
 */
public class DimensionSupporter {

    private static DisplayMetrics returnDisplayMetrics(Activity mActivity) {
        DisplayMetrics displayMetrics = new DisplayMetrics();
        mActivity.getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
        return displayMetrics;
    }

    public static int returnHeightScreenInPx(Activity mActivity) {
        return returnDisplayMetrics(mActivity).heightPixels;
    }

    public static int returnWidthScreenInPx(Activity mActivity) {
        return returnDisplayMetrics(mActivity).widthPixels;
    }
}
