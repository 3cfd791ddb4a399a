// Stand-in for MPAndroidChart v2's ViewPortHandler: only a parameter type of ValueFormatter here (the
// stand-in charts pass null); no view port is kept.
package com.github.mikephil.charting.utils;

public class ViewPortHandler {
}
