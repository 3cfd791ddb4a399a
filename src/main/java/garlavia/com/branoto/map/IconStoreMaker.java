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

/**
 * Makes the marker bitmap that shows a carrier's number of orders on the store map. Uses the
 * same bubble as IconMaker, without the delay row.
 */
public class IconStoreMaker {
    private final ViewGroup container;
    private final TextView textView;

    public IconStoreMaker(Context context) {
        LayoutInflater inflater = LayoutInflater.from(context);
        container = (ViewGroup) inflater.inflate(R.layout.map_title, null);
        textView = (TextView) container.findViewById(R.id.text);
        ((LinearLayout) container.findViewById(R.id.layout_time_delay)).setVisibility(View.GONE);
    }

    /**
     * Generates a Bitmap containing the given text, for use in a map marker
     */
    public Bitmap make(String text) {
        textView.setText(text);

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
