/*
 * Turns a numeric order error code from the server into a message for display, reading the text
 * from the string resources of the given activity. The method is a single chain of conditional
 * expressions tested from top to bottom, so the first matching code picks the string and later
 * branches are never evaluated. A code with no branch is not looked up at all and yields "Error: "
 * followed by the number, so 99 gives "Error: 99". TokenAuthenticationSupporter shows this result
 * in a toast for errors outside the authorization range.
 */
package garlavia.com.branoto.utils;

import android.app.Activity;

import garlavia.com.branoto.R;

/**
 * Handle Server error code and format title to match app
 */
public class MessageErrorServer {

    /**
     * Convert server error code to a display message
     */
    public static String convertOrderErrorMessage(Activity mActivity, final int errorCode) {
        // Each branch calls getString only when it is reached, so mActivity is dereferenced only
        // for listed codes. With an unlisted code, such as 0 or any negative value, the fallback
        // string is built without touching the activity. Strings come from the activity's current
        // Resources, so the message follows whatever configuration those resources resolve
        // against. To support another code, add a branch before the final fallback, keeping in
        // mind that the first matching branch decides the result.
        return errorCode == 18 ? mActivity.getResources().getString(R.string.txt_order_error_18) :
                errorCode == 21 ? mActivity.getResources().getString(R.string.txt_order_error_21) :
                        errorCode == 24 ? mActivity.getResources().getString(R.string.txt_order_error_24) :
                                errorCode == 25 ? mActivity.getResources().getString(R.string.txt_order_error_25) :
                                        errorCode == 31 ? mActivity.getResources().getString(R.string.txt_order_error_31) :
                                                errorCode == 33 ? mActivity.getResources().getString(R.string.txt_order_error_33) :
                                                        errorCode == 35 ? mActivity.getResources().getString(R.string.txt_order_error_35) :
                                                                errorCode == 38 ? mActivity.getResources().getString(R.string.txt_order_error_38) :
                                                                        errorCode == 36 ? mActivity.getResources().getString(R.string.txt_order_error_36) :
                                                                                errorCode == 37 ? mActivity.getResources().getString(R.string.txt_order_error_37) :
                                                                                        errorCode == 46 ? mActivity.getResources().getString(R.string.txt_order_error_46) :
                                                                                                errorCode == 48 ? mActivity.getResources().getString(R.string.txt_order_error_48) :
                                                                                                        errorCode == 59 ? mActivity.getResources().getString(R.string.txt_order_error_59) :
                                                                                                                errorCode == 63 ? mActivity.getResources().getString(R.string.txt_order_error_62) :
                                                                                                                        errorCode == 62 ? mActivity.getResources().getString(R.string.txt_order_error_63) :
                                                                                                                                errorCode == 61 ? mActivity.getResources().getString(R.string.txt_order_error_61) :
                                                                                                                                        errorCode == 60 ? mActivity.getResources().getString(R.string.txt_order_error_60) :
                                                                                                                                                errorCode == 65 ? mActivity.getResources().getString(R.string.txt_order_error_65) :
                                                                                                                                                        errorCode == 17 ? mActivity.getResources().getString(R.string.txt_order_error_17) :
                                                                                                                                                                errorCode == 64 ? mActivity.getResources().getString(R.string.txt_order_error_64) :
                                                                                                                                                                        errorCode == 68 ? mActivity.getResources().getString(R.string.txt_order_error_68) :
                                                                                                                                                                                errorCode == 14 ? mActivity.getResources().getString(R.string.txt_order_error_14) :
                                                                                                                                                                                        errorCode == 13 ? mActivity.getResources().getString(R.string.txt_order_error_13) :
                                                                                                                                                                                                errorCode == 72 ? mActivity.getResources().getString(R.string.txt_order_error_72) :
                                                                                                                                                                                                        errorCode == 73 ? mActivity.getResources().getString(R.string.txt_order_error_73) :
                                                                                                                                                                                                                errorCode == 71 ? mActivity.getResources().getString(R.string.txt_order_error_71) :
                                                                                                                                                                                                                        errorCode == 69 ? mActivity.getResources().getString(R.string.txt_order_error_69) :
                                                                                                                                                                                                                                errorCode == 52 ? mActivity.getResources().getString(R.string.txt_order_error_52) :
                                                                                                                                                                                                                                        errorCode == 53 ? mActivity.getResources().getString(R.string.txt_order_error_53) :
                                                                                                                                                                                                                                                errorCode == 54 ? mActivity.getResources().getString(R.string.txt_order_error_54) :
                                                                                                                                                                                                                                                        errorCode == 75 ? mActivity.getResources().getString(R.string.txt_order_error_75) :
                                                                                                                                                                                                                                                                errorCode == 74 ? mActivity.getResources().getString(R.string.txt_order_error_74) :
                                                                                                                                                                                                                                                                        errorCode == 71 ? mActivity.getResources().getString(R.string.txt_order_error_76) :
                                                                                                                                                                                                                                                                                errorCode == 41 ? mActivity.getResources().getString(R.string.txt_order_error_77) :
                                                                                                                                                                                                                                                                                        errorCode == 81 ? mActivity.getResources().getString(R.string.txt_order_error_81) :
                                                                                                                                                                                                                                                                                                "Error: " + String.valueOf(errorCode);
    }
}
