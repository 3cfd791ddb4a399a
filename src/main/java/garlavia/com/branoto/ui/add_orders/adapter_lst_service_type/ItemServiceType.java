/*
 * Shows one ObjServiceType as a radio row with a title, a price and a tappable area. addData sets
 * the radio from isCheck before attaching its listener. It then fills the title from the service's
 * time type and hour and the price from its fee. Finally it wires the radio and the tappable
 * layout so that selecting the row reports the item to the hosting Activity through
 * ItemServiceTypeInterface. Only a change to checked is reported; unchecking sends nothing.
 */
package garlavia.com.branoto.ui.add_orders.adapter_lst_service_type;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import garlavia.com.branoto.R;
import garlavia.com.branoto.base.YBProcessData;
import garlavia.com.branoto.data.retail.ObjServiceType;

import java.lang.ref.WeakReference;

public class ItemServiceType extends RelativeLayout {

    private final RadioButton typeService;
    private final TextView txtTitle, txtPrice;
    private final LinearLayout layoutAction;
    private WeakReference<Activity> refAcitivity = null;

    public ItemServiceType(Context context, Activity mActivity) {
        super(context);
        refAcitivity = new WeakReference<>(mActivity);
        LayoutInflater inflater = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // attachToRoot true makes this view the parent of the inflated layout, so the lookups
        // below search its children.
        inflater.inflate(R.layout.item_lst_service_type, this, true);
        //init item
        txtTitle = findViewById(R.id.txtTitle);
        txtPrice = findViewById(R.id.txtPrice);
        typeService = findViewById(R.id.typeService);
        layoutAction = findViewById(R.id.layoutAction);
    }


    public void addData(final ObjServiceType data) {
        try {
            if (data != null) {
                // Runs before setOnCheckedChangeListener below, so restoring the saved state on a
                // freshly built row does not report a choice.
                if (data.isCheck()) {
                    typeService.setChecked(true);
                } else {
                    typeService.setChecked(false);
                }
                // For example, a time type decoding to Standard with hour 2 gives the title
                // Standard (2h).
                txtTitle.setText(YBProcessData.MessageUtils.decodeUtf8(data.getData().getTimeType()) + " (" + data.getData().getHour() + "h)");
                // The inner try keeps a price formatting failure from skipping the listeners
                // below; the title is already set at that point.
                try {
                    String price = YBProcessData.CurrencyUtils.returnCurrencyPattern(data.getData().getFee());
                    txtPrice.setText(price);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                typeService.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                    @Override
                    public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                        // Unchecking fires with b false and is ignored, so the Activity only hears
                        // about selections.
                        if (b) {
                            // The cast throws ClassCastException when the radio is checked if the
                            // Activity does not implement ItemServiceTypeInterface.
                            ItemServiceTypeInterface listener = (ItemServiceTypeInterface) ItemServiceType.this.refAcitivity.get();
                            listener.onChooseLabelServiceType(data);
                        }
                    }
                });
                layoutAction.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // If the radio was unchecked, this setChecked fires the listener above,
                        // which reports the item; otherwise the item is reported here.
                        if (typeService.isChecked()) {
                            ItemServiceTypeInterface listener = (ItemServiceTypeInterface) ItemServiceType.this.refAcitivity.get();
                            listener.onChooseLabelServiceType(data);
                        } else {
                            typeService.setChecked(true);
                        }
                    }
                });
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Implemented by the hosting Activity, which receives the chosen service type from either the
     * radio or the row tap.
     */
    public interface ItemServiceTypeInterface {
        void onChooseLabelServiceType(ObjServiceType objLabel);
    }
}
