// Stand-in for the Facebook SDK's AccessTokenTracker: while tracking (from construction until
// stopTracking), it is told when AccessToken's current token changes.
package com.facebook;

import java.util.ArrayList;
import java.util.List;

public abstract class AccessTokenTracker {
    private static final List<AccessTokenTracker> TRACKING = new ArrayList<AccessTokenTracker>();

    public AccessTokenTracker() {
        startTracking();
    }

    protected abstract void onCurrentAccessTokenChanged(AccessToken oldAccessToken, AccessToken currentAccessToken);

    public void startTracking() {
        if (!TRACKING.contains(this)) {
            TRACKING.add(this);
        }
    }

    public void stopTracking() {
        TRACKING.remove(this);
    }

    static void notifyChanged(AccessToken oldAccessToken, AccessToken currentAccessToken) {
        for (AccessTokenTracker tracker : new ArrayList<AccessTokenTracker>(TRACKING)) {
            tracker.onCurrentAccessTokenChanged(oldAccessToken, currentAccessToken);
        }
    }
}
