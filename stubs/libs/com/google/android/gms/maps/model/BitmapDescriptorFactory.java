// Stand-in for Google Play services Maps' BitmapDescriptorFactory: wraps a resource id or a bitmap
// in a BitmapDescriptor. Needs no Maps initialisation, unlike the real one.
package com.google.android.gms.maps.model;

import android.graphics.Bitmap;

public final class BitmapDescriptorFactory {
    private BitmapDescriptorFactory() {
    }

    public static BitmapDescriptor fromResource(int resourceId) {
        return new BitmapDescriptor(resourceId, null);
    }

    public static BitmapDescriptor fromBitmap(Bitmap image) {
        return new BitmapDescriptor(0, image);
    }
}
