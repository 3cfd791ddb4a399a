/*
 * Renders a store-name marker bitmap from one off-screen layout inflated in the constructor. make
 * sets the name and a top margin on the inner marker layout, then measures, lays out and draws the
 * whole tree onto a new ARGB_8888 bitmap. The views are reused on every call, so calls must not
 * overlap.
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

public class IconStoreName {
    private final ViewGroup container;
    private final TextView text;
    /**
     * Weak so the icon does not hold an activity. Without a context the top margin falls back to
     * 0.
     */
    private WeakReference<Context> refContext = null;

    public IconStoreName(Context context) {
        this.refContext = new WeakReference<>(context);

        LayoutInflater inflater = LayoutInflater.from(context);
        container = (ViewGroup) inflater.inflate(R.layout.map_store_name, null);
        text = (TextView) container.findViewById(R.id.text);
    }

    /** Generates a Bitmap containing the given text, for use in a map marker */
    public Bitmap make(String name) {
        text.setText(name);
        int top = 0;
        if (refContext.get() != null) {
            top = (int) refContext.get().getResources().getDimension(R.dimen.size_item_bag);
        }
        LinearLayout layoutMarker = (LinearLayout) container.findViewById(R.id.layoutMarker);
        // New params are built on every call, replacing any margins set earlier on layoutMarker
        // with WRAP_CONTENT and this top margin only.
        LinearLayout.LayoutParams params1 = new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
        );
        params1.topMargin = top;
        layoutMarker.setLayoutParams(params1);

        // Measuring with UNSPECIFIED makes the bitmap exactly the natural size of the content,
        // including the top margin.
        int measureSpec = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
        container.measure(measureSpec, measureSpec);

        int measuredWidth = container.getMeasuredWidth();
        int measuredHeight = container.getMeasuredHeight();

        container.layout(0, 0, measuredWidth, measuredHeight);
        // The bitmap size comes from the measurement above, so measure and layout must run before
        // this line.
        Bitmap r = Bitmap.createBitmap(measuredWidth, measuredHeight, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(r);

        container.draw(canvas);
        return r;
    }
}
