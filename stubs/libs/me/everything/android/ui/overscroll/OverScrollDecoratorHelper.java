// Stand-in for overscroll-decor's OverScrollDecoratorHelper (me.everything.android.ui.overscroll).
// setUpOverScroll does not add the elastic bounce effect: it only switches the view's own
// over-scroll mode on, so the platform's edge glow shows.
package me.everything.android.ui.overscroll;

import android.view.View;
import android.widget.ListView;
import android.widget.ScrollView;

public final class OverScrollDecoratorHelper {
    private OverScrollDecoratorHelper() {
    }

    public static void setUpOverScroll(ListView listView) {
        listView.setOverScrollMode(View.OVER_SCROLL_ALWAYS);
    }

    public static void setUpOverScroll(ScrollView scrollView) {
        scrollView.setOverScrollMode(View.OVER_SCROLL_ALWAYS);
    }
}
