// Stand-in for MPAndroidChart v2's Easing: the easing option names the app passes to animateY. The
// stand-in charts do not animate, so no easing function is computed.
package com.github.mikephil.charting.animation;

public class Easing {
    public enum EasingOption {
        EaseInOutQuad
    }
}
