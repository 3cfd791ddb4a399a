/*
 * AutoCompleteTextView subclass that offers only the single-argument Context constructor and adds
 * no behaviour.
 */
package garlavia.com.branoto.ui.add_orders;

import android.content.Context;
import android.widget.AutoCompleteTextView;

public class CustomizeAutoCompleteTextView extends AutoCompleteTextView {

    public CustomizeAutoCompleteTextView(Context context) {
        super(context);
    }
}
