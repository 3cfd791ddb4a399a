// Stand-in for Google Play services' ConnectionResult: the error code of a failed GoogleApiClient
// connection. With SIGN_IN_REQUIRED it has a resolution, the stand-in account chooser: see
// startResolutionForResult. Other codes have none.
package com.google.android.gms.common;

import android.app.Activity;
import android.content.Intent;
import android.content.IntentSender;

import com.google.android.gms.common.api.GoogleApiClient;

import java.lang.reflect.Method;

public final class ConnectionResult {
    public static final int SUCCESS = 0;
    public static final int SIGN_IN_REQUIRED = 4;

    private final int errorCode;

    public ConnectionResult(int errorCode) {
        this.errorCode = errorCode;
    }

    public int getErrorCode() {
        return errorCode;
    }

    public boolean hasResolution() {
        return errorCode == SIGN_IN_REQUIRED;
    }

    /**
     * The account chooser of this machine: it picks the account named by the system property
     * branoto.google.account (nothing set: the user cancels) and hands the activity its result
     * through onActivityResult(requestCode, RESULT_OK or RESULT_CANCELED, null), as the real
     * chooser activity would, but at once, before this call returns.
     */
    public void startResolutionForResult(Activity activity, int requestCode) throws IntentSender.SendIntentException {
        if (!hasResolution()) {
            throw new IntentSender.SendIntentException("no resolution for error " + errorCode);
        }
        int resultCode = GoogleApiClient.chooseAccount() ? Activity.RESULT_OK : Activity.RESULT_CANCELED;
        try {
            // onActivityResult is protected; the activity's own override runs.
            Method onActivityResult = Activity.class.getDeclaredMethod("onActivityResult", int.class, int.class, Intent.class);
            onActivityResult.setAccessible(true);
            onActivityResult.invoke(activity, requestCode, resultCode, null);
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    @Override
    public String toString() {
        return "ConnectionResult{statusCode=" + errorCode + "}";
    }
}
