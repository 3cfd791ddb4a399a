/*
 * Row view for one address suggestion: the constructor inflates the item layout into this
 * LinearLayout and applies the given typeface to its single text view, and addData then writes the
 * entry's address name into it.
 */
package garlavia.com.branoto.ui.profile.setting_FRD.adapter_result_search_predictation_address;

import android.app.Activity;
import android.content.Context;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.widget.LinearLayout;
import android.widget.TextView;

import garlavia.com.branoto.R;
import garlavia.com.branoto.data.profile.DataAddressLocationRequest;

public class ItemResultSearchPredictationAddress extends LinearLayout {

    private final Context mContext;
    private final Activity mActivity;

    private final TextView txtResultSearchPredictationAddress;

    public ItemResultSearchPredictationAddress(Context context, Activity mActivity, Typeface tf) {
        super(context);

        LayoutInflater inflater = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);

        this.mContext = context;
        this.mActivity = mActivity;

        // Attaching to this view makes the inflated layout its child, which is why findViewById on
        // this view finds the text view.
        inflater.inflate(R.layout.item_result_search_predictation_address, this, true);

        txtResultSearchPredictationAddress = (TextView) findViewById(R.id.txtResultSearchPredictationAddress);
        txtResultSearchPredictationAddress.setTypeface(tf);

    }

    public void addData(DataAddressLocationRequest data) {
        // Null data leaves whatever text the row already showed.
        if (data != null) {
            txtResultSearchPredictationAddress.setText(data.getAddressName());
        }
    }
}
