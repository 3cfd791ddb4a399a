/*
 * Displays one order as three lines of text: title, quantity and description, each led by a bold
 * localized label. The constructor inflates the row layout into this view, and addData fills the
 * three texts from an ObjDetailOrder.
 */
package garlavia.com.branoto.ui.working.adapter_list_detail_orders;

import android.content.Context;
import android.text.Html;
import android.view.LayoutInflater;
import android.widget.RelativeLayout;
import android.widget.TextView;

import garlavia.com.branoto.R;
import garlavia.com.branoto.base.YBProcessData;
import garlavia.com.branoto.data.carrier.ObjDetailOrder;

import java.lang.ref.WeakReference;

public class ItemLstDetailOrder extends RelativeLayout {

    /**
     * Weak so the row does not pin the Context; addData reads label strings through it.
     */
    private WeakReference<Context> refContext = null;

    private final TextView txtOrderTitle;
    private final TextView txtNumbOrder;
    private final TextView txtOrderDesc;

    public ItemLstDetailOrder(Context context) {
        super(context);

        LayoutInflater layoutInflater = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        refContext = new WeakReference<>(context);
        layoutInflater.inflate(R.layout.item_order_detail, this, true);

        txtOrderTitle = (TextView) findViewById(R.id.txtOrderTitle);
        txtNumbOrder = (TextView) findViewById(R.id.txtNumbOrder);
        txtOrderDesc = (TextView) findViewById(R.id.txtOrderDesc);
    }

    /**
     * Each line is a label passed through returnBoldString, a space and the value, parsed as HTML.
     * Title and description are decoded with decodeUtf8, while the quantity is appended as is. A
     * collected Context leaves all texts unchanged, and an exception stops at the failing line,
     * leaving later texts unset.
     */
    public void addData(final ObjDetailOrder data) {
        try {
            if (refContext.get() != null) {

                txtOrderTitle.setText(Html.fromHtml(YBProcessData.MessageUtils.returnBoldString(refContext.get().getResources().getString(R.string.txt_title_order_detail)) + " " + YBProcessData.MessageUtils.decodeUtf8(data.getTitle())));
                txtNumbOrder.setText(Html.fromHtml(YBProcessData.MessageUtils.returnBoldString(refContext.get().getResources().getString(R.string.txt_quantity_order_detail)) + " " + data.getNumb()));
                txtOrderDesc.setText(Html.fromHtml(YBProcessData.MessageUtils.returnBoldString(refContext.get().getResources().getString(R.string.txt_desc_order_detail)) + " " + YBProcessData.MessageUtils.decodeUtf8(data.getDesc())));
            }
        } catch (Exception e) {
        }
    }
}
