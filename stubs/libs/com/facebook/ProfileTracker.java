// Stand-in for the Facebook SDK's ProfileTracker: while tracking (from construction until
// stopTracking), it is told when Profile's current profile changes.
package com.facebook;

import java.util.ArrayList;
import java.util.List;

public abstract class ProfileTracker {
    private static final List<ProfileTracker> TRACKING = new ArrayList<ProfileTracker>();

    public ProfileTracker() {
        startTracking();
    }

    protected abstract void onCurrentProfileChanged(Profile oldProfile, Profile currentProfile);

    public void startTracking() {
        if (!TRACKING.contains(this)) {
            TRACKING.add(this);
        }
    }

    public void stopTracking() {
        TRACKING.remove(this);
    }

    static void notifyChanged(Profile oldProfile, Profile currentProfile) {
        for (ProfileTracker tracker : new ArrayList<ProfileTracker>(TRACKING)) {
            tracker.onCurrentProfileChanged(oldProfile, currentProfile);
        }
    }
}
