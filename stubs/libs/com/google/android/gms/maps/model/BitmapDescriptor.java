// Stand-in for Google Play services Maps' BitmapDescriptor: keeps the drawable resource id or the
// bitmap it was made from (readable back); nothing is drawn.
package com.google.android.gms.maps.model;

import android.graphics.Bitmap;

public final class BitmapDescriptor {
    private final int resourceId;
    private final Bitmap bitmap;

    BitmapDescriptor(int resourceId, Bitmap bitmap) {
        this.resourceId = resourceId;
        this.bitmap = bitmap;
    }

    /** Stand-in only: the resource id given to fromResource, or 0. */
    public int getResourceId() {
        return resourceId;
    }

    /** Stand-in only: the bitmap given to fromBitmap, or null. */
    public Bitmap getBitmap() {
        return bitmap;
    }
}
