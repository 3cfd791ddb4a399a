/*
 * Renders one bag detail row from an ObjDetailBag: a marker image, a name, an ecom number and
 * note, a status icon and an inner list of the bag's orders. The constructor inflates the row
 * layout and looks up its views. addData then sets backgrounds, visibility and texts from the data
 * object. Orders go into a non-interactive inner ListView backed by AdapterLstDetailOrder.
 * reInitHeightLstView gives that list a fixed height so all of its rows show inside the outer
 * list.
 */
package garlavia.com.branoto.ui.working.adapter_list_detail_bag;

import android.content.Context;
import android.content.res.Resources;
import android.text.Html;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import garlavia.com.branoto.R;
import garlavia.com.branoto.base.YBProcessData;
import garlavia.com.branoto.data.carrier.ObjDetailBag;
import garlavia.com.branoto.ui.working.adapter_list_detail_orders.AdapterLstDetailOrder;

import java.lang.ref.WeakReference;

public class ItemLstDetailBag extends RelativeLayout {

    /**
     * Weak so the row does not pin the Context; addData reads string resources through it.
     */
    private final WeakReference<Context> refContext;

    private final TextView txt_bag_detail_name;
    private final TextView txtEcomNumber, txtEcomNote;
    private final ImageView imgStatus, txt_detail_no;
    private final ListView listView;

    private final LinearLayout layoutDetailOrderChild, layoutOrderNote;

    private AdapterLstDetailOrder adapter;

    public ItemLstDetailBag(Context context) {
        super(context);
        refContext = new WeakReference<>(context);

        LayoutInflater layoutInflater = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // attachToRoot is true, so the inflated views become children of this RelativeLayout and
        // the findViewById calls below find them.
        layoutInflater.inflate(R.layout.item_bag_detail, this, true);

        txt_detail_no = (ImageView) findViewById(R.id.txt_detail_no);
        txt_bag_detail_name = (TextView) findViewById(R.id.txt_bag_detail_name);
        imgStatus = (ImageView) findViewById(R.id.imgStatus);
        listView = (ListView) findViewById(R.id.listView);
        // The inner list is disabled and unfocusable so it takes no clicks or focus of its own,
        // and it asks its parents not to intercept its touch events.
        listView.requestDisallowInterceptTouchEvent(true);
        listView.setClickable(false);
        listView.setEnabled(false);
        listView.setFocusableInTouchMode(false);
        listView.setFocusable(false);

        txtEcomNumber = (TextView) findViewById(R.id.txtEcomNumber);
        txtEcomNote = (TextView) findViewById(R.id.txtEcomNote);

        layoutDetailOrderChild = (LinearLayout) findViewById(R.id.layoutDetailOrderChild);
        layoutOrderNote = (LinearLayout) findViewById(R.id.layoutOrderNote);
    }


    /**
     * Sets a fixed height of size times the height_item_bell_notification dimension so every order
     * row fits without inner scrolling; for example, 3 orders at a 56px dimension give 168px.
     */
    private void reInitHeightLstView(final int size) {
        ViewGroup.LayoutParams params = listView.getLayoutParams();

        final int heightTotal = (int) getResources().getDimension(R.dimen.height_item_bell_notification);
        params.height = size * heightTotal;

        listView.setLayoutParams(params);
        listView.requestLayout();
    }

    /**
     * Nothing is reset first, so any view this call does not touch on a given path keeps whatever
     * state it had before.
     */
    public void addData(final ObjDetailBag data) {
        // check isStore and set bg circle
        if (data.isHideOrderDetail()) {
            if (data.isStore()) {
                txt_detail_no.setBackgroundResource(R.drawable.circle_start);
                layoutDetailOrderChild.setVisibility(View.GONE);
            } else {
                txt_detail_no.setBackgroundResource(R.drawable.circle_the_end);
                layoutDetailOrderChild.setVisibility(View.GONE);
            }
        } else {
            if (data.isStore()) {
                txt_detail_no.setBackgroundResource(R.drawable.circle_start);
                layoutDetailOrderChild.setVisibility(View.GONE);
            } else {
                txt_detail_no.setBackgroundResource(R.drawable.circle_the_end);
                layoutDetailOrderChild.setVisibility(View.VISIBLE);
            }
        }

        // check hideNote
        if (data.isHideOrderNote()) {
            layoutOrderNote.setVisibility(View.GONE);
        } else {
            layoutOrderNote.setVisibility(View.VISIBLE);
        }

        try {
            if (refContext != null) {
                txtEcomNumber.setText(YBProcessData.MessageUtils.decodeUtf8(data.getEcomNumber()));
                // The localized note label is passed through returnBoldString and joined with the
                // decoded note as label, colon, note, and the result is parsed with Html.fromHtml.
                txtEcomNote.setText(Html.fromHtml(YBProcessData.MessageUtils.returnBoldString(refContext.get().getResources().getString(R.string.note)) + ": " + YBProcessData.MessageUtils.decodeUtf8(data.getNote())));

                // An empty order list sets no adapter and leaves the list height as it was.
                if (!data.getLstOrder().isEmpty()) {
                    adapter = new AdapterLstDetailOrder(refContext.get(), data.getLstOrder());
                    listView.setAdapter(adapter);

                    adapter.notifyDataSetChanged();

                    reInitHeightLstView(data.getLstOrder().size());
                }
            }
        } catch (Resources.NotFoundException e) {
            e.printStackTrace();
        }

        try {
            if (refContext != null) {
                txtEcomNumber.setText(YBProcessData.MessageUtils.decodeUtf8(data.getEcomNumber()));
                txtEcomNote.setText(Html.fromHtml(YBProcessData.MessageUtils.returnBoldString(refContext.get().getResources().getString(R.string.note)) + ": " + YBProcessData.MessageUtils.decodeUtf8(data.getNote())));
            }
        } catch (Resources.NotFoundException e) {
            e.printStackTrace();
        }

        // Any exception while decoding the name is swallowed, so the name text stays unchanged.
        try {
            Log.v("TEST", "data.getDetailInfo(): " + data.getDetailInfo());
            txt_bag_detail_name.setText(YBProcessData.MessageUtils.decodeUtf8(data.getDetailInfo()));
        } catch (Exception e) {
        }

        // change status icon
        switch (data.getStatus()) {
            // Status 0 hides the icon, 1 shows the done icon and 2 the returned icon; any other
            // value leaves the icon as it was.
            case 0:
                imgStatus.setVisibility(View.GONE);
                break;
            case 1:
                imgStatus.setVisibility(View.VISIBLE);
                imgStatus.setBackgroundResource(R.drawable.icon_done_order_in_bag_v2);
                break;
            case 2:
                imgStatus.setVisibility(View.VISIBLE);
                imgStatus.setBackgroundResource(R.drawable.icon_returned_order_in_bag_v2);
                break;
        }
    }
}
