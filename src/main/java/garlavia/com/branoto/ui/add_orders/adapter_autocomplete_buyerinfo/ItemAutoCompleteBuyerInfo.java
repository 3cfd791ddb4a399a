/*
 * Builds one buyer-suggestion row by inflating its layout into itself. addData fills the name and
 * address lines as a bold resource label plus the UTF-8-decoded value, and the phone as plain
 * text. Tapping the layoutFake area passes the row's item to the activity, which is cast to
 * ItemAutoCompleteBuyerInfoInterface. The activity is held weakly and read both at fill time and
 * at click time.
 */
package garlavia.com.branoto.ui.add_orders.adapter_autocomplete_buyerinfo;

import android.app.Activity;
import android.content.Context;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import garlavia.com.branoto.R;
import garlavia.com.branoto.base.YBProcessData;
import garlavia.com.branoto.data.retail.ObjAutoCompleteBuyerInfo;

import java.lang.ref.WeakReference;

public class ItemAutoCompleteBuyerInfo extends RelativeLayout {

    private WeakReference<Activity> refAcitivity = null;
    private final TextView txtUsername;
    private final TextView txtAddress;
    private final TextView txtPhone;
    private final LinearLayout layoutFake;


    public ItemAutoCompleteBuyerInfo(Context context, Activity mActivity) {
        super(context);
        refAcitivity = new WeakReference<Activity>(mActivity);
        LayoutInflater inflater = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // Attaches the inflated layout to this RelativeLayout, so the child views below can be
        // found directly on it.
        inflater.inflate(R.layout.item_list_autocomplete_buyerinfo, this, true);
        txtUsername = (TextView) findViewById(R.id.txtUsername);
        txtAddress = (TextView) findViewById(R.id.txtAddress);
        txtPhone = (TextView) findViewById(R.id.txtPhone);
        layoutFake = (LinearLayout) findViewById(R.id.layoutFake);
    }

    public void addData(final ObjAutoCompleteBuyerInfo data) {
        // Any failure while building the texts, including a cleared activity reference, is only
        // logged and leaves the earlier text in place; the click listener is still set.
        try {
            // Label and value are joined and passed through Html.fromHtml so that the markup from
            // returnBoldString renders. The name line joins them with a space, the address line
            // with ": ".
            txtUsername.setText(Html.fromHtml(YBProcessData.MessageUtils.returnBoldString(refAcitivity.get().getResources().getString(R.string.txt_buyer_order_detail))
                    + " " + YBProcessData.MessageUtils.decodeUtf8(data.getBuyerName())));
            txtAddress.setText(Html.fromHtml(YBProcessData.MessageUtils.returnBoldString(refAcitivity.get().getResources().getString(R.string.address))
                    + ": " + YBProcessData.MessageUtils.decodeUtf8(data.getBuyerAddress())));
            txtPhone.setText(data.getBuyerPhone());
        } catch (Exception ex) {
            ex.printStackTrace();
        }

        // Captures this call's item; calling addData again replaces the listener with one for the
        // new item.
        layoutFake.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                // The host activity must implement this interface, or the cast throws.
                ItemAutoCompleteBuyerInfoInterface listener = (ItemAutoCompleteBuyerInfoInterface) refAcitivity.get();
                listener.onClickAutoCompleteAt(data);
            }
        });
    }

    /**
     * Callback the host activity implements to receive the tapped suggestion.
     */
    public interface ItemAutoCompleteBuyerInfoInterface {
        void onClickAutoCompleteAt(ObjAutoCompleteBuyerInfo data);
    }
}
