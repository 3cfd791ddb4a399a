// Stand-in for MPAndroidChart v2's ColorTemplate: the holo blue colour the app uses.
package com.github.mikephil.charting.utils;

import android.graphics.Color;

public class ColorTemplate {
    public static int getHoloBlue() {
        return Color.rgb(51, 181, 229);
    }
}
