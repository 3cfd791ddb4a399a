// Stand-in for Google Play services' GooglePlayServicesUtil: getErrorDialog gives a plain AlertDialog
// that names the error code (there is no Play services app to install or update here).
package com.google.android.gms.common;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;

public final class GooglePlayServicesUtil {
    private GooglePlayServicesUtil() {
    }

    public static Dialog getErrorDialog(int errorCode, Activity activity, int requestCode) {
        return new AlertDialog.Builder(activity)
                .setMessage("Google sign-in failed (error " + errorCode + ")")
                .setPositiveButton(android.R.string.ok, null)
                .create();
    }
}
