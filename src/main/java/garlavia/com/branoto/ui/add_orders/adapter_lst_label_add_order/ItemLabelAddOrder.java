/*
 * Shows one ObjLabel as a row with a label image and a checkbox. The constructor inflates the
 * layout into this view and finds both child views. addData picks the image from the label's id
 * and wires the checkbox. Every change of its checked state is reported to the hosting Activity,
 * held weakly, through ItemLabelAddOrderInterface.
 */
package garlavia.com.branoto.ui.add_orders.adapter_lst_label_add_order;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import garlavia.com.branoto.R;
import garlavia.com.branoto.data.retail.ObjLabel;

import java.lang.ref.WeakReference;

public class ItemLabelAddOrder extends RelativeLayout {

    private final ImageView imgLabel;
    private final CheckBox chooseLabel;
    private WeakReference<Activity> refAcitivity = null;

    public ItemLabelAddOrder(Context context, Activity mActivity) {
        super(context);
        refAcitivity = new WeakReference<>(mActivity);
        LayoutInflater inflater = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // attachToRoot true adds the inflated children directly under this RelativeLayout so
        // findViewById on this view can reach them.
        inflater.inflate(R.layout.item_lst_label_add_order, this, true);
        //init item
        imgLabel = findViewById(R.id.imgLabel);
        chooseLabel = findViewById(R.id.chooseLabel);
    }


    public void addData(final ObjLabel data) {
        // Ids 1 to 4 map to drawables label1 to label4. Any other id, for example 5, sets no
        // background and leaves the layout's own background in place.
        switch (data.getId()) {
            case 1:
                imgLabel.setBackgroundResource(R.drawable.label1);
                break;
            case 2:
                imgLabel.setBackgroundResource(R.drawable.label2);
                break;
            case 3:
                imgLabel.setBackgroundResource(R.drawable.label3);
                break;
            case 4:
                imgLabel.setBackgroundResource(R.drawable.label4);
                break;
        }
        // The checkbox is never set from the data, so a new row starts in the layout's default
        // state. Nothing is reported until the user toggles it.
        chooseLabel.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                // The cast throws ClassCastException on toggle if the Activity does not implement
                // ItemLabelAddOrderInterface.
                ItemLabelAddOrderInterface listener = (ItemLabelAddOrderInterface) ItemLabelAddOrder.this.refAcitivity.get();
                // Forwards the new state as isChoose: true when checked, false when unchecked.
                if (b) {
                    listener.onChooseLabel(data, true);
                } else {
                    listener.onChooseLabel(data, false);
                }
            }
        });
    }


    /**
     * Implemented by the hosting Activity to track which labels are chosen.
     */
    public interface ItemLabelAddOrderInterface {
        void onChooseLabel(ObjLabel objLabel, boolean isChoose);
    }
}
