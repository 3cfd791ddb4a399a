/*
 * Callback through which location updates arrive, one Location per call.
 */
package garlavia.com.branoto.location_listener;

import android.location.Location;

public interface OnLocationChangedListener {
    void onLocationChanged(Location location);
}
