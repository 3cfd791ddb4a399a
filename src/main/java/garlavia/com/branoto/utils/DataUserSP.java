/*
 * Declares a package-private class holding only a log tag constant.
 */
package garlavia.com.branoto.utils;

class DataUserSP {
    private static final String TAG = "DataUserSP";
}
