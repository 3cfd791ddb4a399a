/*
 * Renders a district-name label as a bitmap from one off-screen layout inflated in the
 * constructor. make sets the text and a bottom padding, then measures, lays out and draws onto a
 * new bitmap. Views are reused, so calls must not overlap.
 */
package garlavia.com.branoto.map;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import garlavia.com.branoto.R;

import java.lang.ref.WeakReference;

public class NameDistrict {
    private final TextView textView;
    private WeakReference<Context> refContext = null;
    private ViewGroup container;

    public NameDistrict(Context context) {
        this.refContext = new WeakReference<>(context);

        LayoutInflater inflater = LayoutInflater.from(context);
        container = (ViewGroup) inflater.inflate(R.layout.map_title_district, null);
        textView = (TextView) container.findViewById(R.id.text);
    }

    public Bitmap make(String text) {
        textView.setText(text);
        int paddingBottom = 0;
        // Reuses the order marker's bottom margin. If the context has been collected, the padding
        // is reset to 0 rather than kept.
        if (refContext.get() != null) {
            paddingBottom = (int) refContext.get().getResources().getDimension(R.dimen.margin_bottom_time_of_order);
        }
        container.setPadding(0, 0, 0, paddingBottom);

        // An unspecified measure plus layout sizes the detached view to its content before it is
        // drawn onto the canvas.
        int measureSpec = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
        container.measure(measureSpec, measureSpec);

        int measuredWidth = container.getMeasuredWidth();
        int measuredHeight = container.getMeasuredHeight();

        container.layout(0, 0, measuredWidth, measuredHeight);
        Bitmap r = Bitmap.createBitmap(measuredWidth, measuredHeight, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(r);

        container.draw(canvas);
        return r;
    }
}
