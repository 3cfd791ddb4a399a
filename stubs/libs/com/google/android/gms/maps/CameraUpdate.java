// Stand-in for Google Play services Maps' CameraUpdate: a move of the camera, applied by the stand-in
// GoogleMap to its current CameraPosition. No animation.
package com.google.android.gms.maps;

import com.google.android.gms.maps.model.CameraPosition;

public final class CameraUpdate {
    private final CameraPosition position;

    CameraUpdate(CameraPosition position) {
        this.position = position;
    }

    CameraPosition applyTo(CameraPosition current) {
        return position;
    }
}
