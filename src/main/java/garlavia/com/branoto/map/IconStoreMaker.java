package garlavia.com.branoto.map;

import android.content.Context;
import android.graphics.Bitmap;

/**
 * Makes the marker bitmap that shows a carrier's number of orders on the store map: IconMaker's
 * bubble, without the delay row.
 */
public class IconStoreMaker extends IconMaker {

    public IconStoreMaker(Context context) {
        super(context);
    }

    public Bitmap make(String text) {
        return make(text, null, false);
    }
}
