/*
 * Renders a marker bitmap from an off-screen layout showing a text and an optional time-delay row.
 * One view tree is inflated in the constructor and reused by every make call. Each call resets the
 * texts, the delay row's visibility and the bottom padding, then measures, lays out and draws the
 * tree onto a new bitmap. Calls mutate shared views, so they must not overlap.
 */
package garlavia.com.branoto.map;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import garlavia.com.branoto.R;

import java.lang.ref.WeakReference;

/**
 * Make a bitmap for storing in map icon and shipper location changes icon
 *
 */
class IconMaker {
    private final ViewGroup container;
    private final TextView text_delay;
    private final TextView textView;
    /**
     * Held weakly so the icon maker does not keep an activity alive. Once the context is
     * collected, padding is no longer updated.
     */
    private WeakReference<Context> refContext = null;

    /**
     * Inflating with a null parent leaves the views detached, so they are only sized by the
     * explicit measure and layout in make.
     */
    public IconMaker(Context context) {
        this.refContext = new WeakReference<>(context);

        LayoutInflater inflater = LayoutInflater.from(context);
        container = (ViewGroup) inflater.inflate(R.layout.map_title, null);

        textView = (TextView) container.findViewById(R.id.text);
        text_delay = (TextView) container.findViewById(R.id.text_delay);
    }

    /**
     * Generates a Bitmap containing the given text, for use in a map marker
     */
    public Bitmap make(String text, String timeDelay, boolean isStore) {
        textView.setText(text);
        // A null timeDelay hides the whole delay row with GONE, so it takes no space in the
        // measured size.
        if (timeDelay != null) {
            checkTimeHasDelay(true);
            text_delay.setText(timeDelay);
        } else
            checkTimeHasDelay(false);
        int paddingBottom = 0;
        // When the context is gone, the padding from the previous call stays on the shared
        // container.
        if (refContext.get() != null) {
            if (isStore) {
                paddingBottom = (int) refContext.get().getResources().getDimension(R.dimen.margin_bottom_time_of_store);
                container.setPadding(0, 0, 0, paddingBottom);
            } else {
                paddingBottom = (int) refContext.get().getResources().getDimension(R.dimen.margin_bottom_time_of_order);
                container.setPadding(0, 0, 0, paddingBottom);
            }
        }

        // UNSPECIFIED with size 0 lets the layout take its natural wrap size in both directions.
        int measureSpec = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
        container.measure(measureSpec, measureSpec);

        int measuredWidth = container.getMeasuredWidth();
        int measuredHeight = container.getMeasuredHeight();

        // Layout must follow measure; a detached view is never laid out otherwise and would draw
        // at zero size. createBitmap throws if either measured dimension is 0.
        container.layout(0, 0, measuredWidth, measuredHeight);
        Bitmap r = Bitmap.createBitmap(measuredWidth, measuredHeight, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(r);

        container.draw(canvas);
        return r;
    }

    private void checkTimeHasDelay(boolean hasTimeDelay) {
        if (hasTimeDelay)
            ((LinearLayout) container.findViewById(R.id.layout_time_delay)).setVisibility(View.VISIBLE);
        else
            ((LinearLayout) container.findViewById(R.id.layout_time_delay)).setVisibility(View.GONE);
    }
}
