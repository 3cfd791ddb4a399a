package garlavia.com.branoto.utils;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ScrollView;

/**
 * The ScrollView of the store forms; its fields stop it from taking their touches with
 * requestDisallowInterceptTouchEvent.
 */
public class BagasusScrollView extends ScrollView {

    public BagasusScrollView(Context context) {
        super(context);
    }

    public BagasusScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public BagasusScrollView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }
}
