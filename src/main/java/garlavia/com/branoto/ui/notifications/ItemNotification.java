/*
 * Builds one notification row as a RelativeLayout. The constructor inflates item_notifications
 * into this view and sets fonts on its text fields. addData must run after that, because it finds
 * those same child views. It fills the title and countdown, resets the three detail lines and both
 * background panels to a visible amber default, and fills the lines according to the runtime type
 * of the bag payload. A switch on the notification number then chooses the middle icon, the panel
 * visibility and backgrounds, and the byte passed to YBProcessData.ManageMenuBag.
 */
package garlavia.com.branoto.ui.notifications;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import garlavia.com.branoto.R;
import garlavia.com.branoto.base.YBProcessData;
import garlavia.com.branoto.data.carrier.ObjAvailableBags;
import garlavia.com.branoto.data.carrier.ObjBags;
import garlavia.com.branoto.data.carrier.ObjNotifications;
import garlavia.com.branoto.data.carrier.ObjOrderInfo;

import branoto.com.contract.Order;
import branoto.com.contract.constants.OrderNotifier;

public class ItemNotification extends RelativeLayout {

    /**
     * head styles only the title; foot styles the countdown and the three detail lines. Only this
     * code constructor exists, so the row can't be inflated straight from XML.
     */
    public ItemNotification(Context context, Typeface head, Typeface foot) {
        super(context);
        // Inflate View
        LayoutInflater inflater = (LayoutInflater) getContext()
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // attachToRoot is true, so the inflated views become children of this layout. Every later
        // findViewById call on this view, here and in addData, depends on that.
        inflater.inflate(R.layout.item_notifications, this, true);
        ((TextView) findViewById(R.id.txt_title_notification)).setTypeface(head);
        ((TextView) findViewById(R.id.txt_time_count_down)).setTypeface(foot);
        ((TextView) findViewById(R.id.txt_first_line_notification)).setTypeface(foot);
        ((TextView) findViewById(R.id.txt_second_line_notification)).setTypeface(foot);
        ((TextView) findViewById(R.id.txt_third_line_notification)).setTypeface(foot);
    }

    /**
     * data must be non-null. Its countdown value goes through
     * YBProcessData.TimeUtils.convertLocalTime before it is shown.
     */
    public void addData(ObjNotifications data) {
        ((TextView) findViewById(R.id.txt_title_notification)).setText(data.getTitle());
        ((TextView) findViewById(R.id.txt_time_count_down)).setText(YBProcessData.TimeUtils.convertLocalTime(data.getTimeCountDown()));
        // The three detail lines are looked up inside this container, so the layout must nest them
        // under layout_bag_notification for these lookups to find them.
        LinearLayout item_bag_notification = (LinearLayout) findViewById(R.id.layout_bag_notification);
        ((TextView) item_bag_notification.findViewById(R.id.txt_first_line_notification)).setVisibility(View.VISIBLE);
        ((TextView) item_bag_notification.findViewById(R.id.txt_second_line_notification)).setVisibility(View.VISIBLE);
        ((TextView) item_bag_notification.findViewById(R.id.txt_third_line_notification)).setVisibility(View.VISIBLE);
        ((TextView) item_bag_notification.findViewById(R.id.txt_first_line_notification)).setTextColor(Color.parseColor("#ffb300"));
        ((TextView) item_bag_notification.findViewById(R.id.txt_second_line_notification)).setTextColor(Color.parseColor("#ffb300"));
        ((TextView) item_bag_notification.findViewById(R.id.txt_third_line_notification)).setTextColor(Color.parseColor("#ffb300"));
        ((LinearLayout) findViewById(R.id.img_background_outside_notify)).setVisibility(View.VISIBLE);
        ((LinearLayout) findViewById(R.id.img_background_notification)).setVisibility(View.VISIBLE);
        ((LinearLayout) findViewById(R.id.img_background_notification)).setBackgroundResource(R.drawable.shap_big_bags);
        ((LinearLayout) findViewById(R.id.img_background_outside_notify)).setBackgroundResource(R.drawable.shap_big_bags);
        // With a null bag, or a bag of none of the three types, the lines are made visible and
        // amber but keep the text they already had.
        if (data.getBag() != null) {
            // For available bags, the lines show the bag count, the total fee as short currency,
            // and the total distance converted from metres with its matching unit symbol appended.
            if (data.getBag() instanceof ObjAvailableBags) {
                Log.i("TEST", " ItemNotification data ObjAvailableBags");
                ((TextView) item_bag_notification.findViewById(R.id.txt_first_line_notification)).setText(String.valueOf(((ObjAvailableBags) data.getBag()).getShortMultiBag().getBags().size()));
                ((TextView) item_bag_notification.findViewById(R.id.txt_second_line_notification)).setText(String.valueOf(YBProcessData.CurrencyUtils.returnShortCurrency(((ObjAvailableBags) data.getBag()).getShortMultiBag().getTotalFee())));
                ((TextView) item_bag_notification.findViewById(R.id.txt_third_line_notification)).setText(String.valueOf(YBProcessData.DistancesUtils.returnFormatValues(
                                YBProcessData.DistancesUtils.convertMeterToKm(
                                        ((ObjAvailableBags) data.getBag()).getShortMultiBag().getTotalDistance()))
                                        + YBProcessData.DistancesUtils.convertSymbolMeterToKm(((ObjAvailableBags) data.getBag()).getShortMultiBag().getTotalDistance())
                ));
            } else if (data.getBag() instanceof ObjBags) {
                // A plain bag shows its order count and summed fee. The third line is blanked
                // because a bag of this type has no distance shown here.
                Log.i("TEST", " ItemNotification data ObjBags");
                // Both the inner bag and its order list must be non-null, or this branch leaves
                // all three lines untouched.
                if (((ObjBags) data.getBag()).getBag() != null && ((ObjBags) data.getBag()).getBag().getOrders() != null) {
                    // The fee total starts at 0, so an empty order list shows "0" orders and a
                    // zero fee.
                    double totalFee = 0;
                    for (Order obj : ((ObjBags) data.getBag()).getBag().getOrders()) {
                        // Example: orders with fees 2.5 and 4.0 give totalFee 6.5, and the first
                        // line reads "2".
                        totalFee += obj.getFee();
                    }
                    ((TextView) item_bag_notification.findViewById(R.id.txt_first_line_notification)).setText(String.valueOf(((ObjBags) data.getBag()).getBag().getOrders().size()));
                    ((TextView) item_bag_notification.findViewById(R.id.txt_second_line_notification)).setText(String.valueOf(YBProcessData.CurrencyUtils.returnShortCurrency(totalFee)));
                    ((TextView) item_bag_notification.findViewById(R.id.txt_third_line_notification)).setText("");
                }
            } else if (data.getBag() instanceof ObjOrderInfo) {
                // A single order shows the buyer name and that order's fee. This branch expects
                // getOrder() and getBuyerInfo() to be non-null.
                Log.i("TEST", " ItemNotification data ObjOrderInfo");
                ((TextView) item_bag_notification.findViewById(R.id.txt_first_line_notification)).setText(String.valueOf(((ObjOrderInfo) data.getBag()).getOrder().getBuyerInfo().getBuyerName()));
                ((TextView) item_bag_notification.findViewById(R.id.txt_second_line_notification)).setText(String.valueOf(YBProcessData.CurrencyUtils.returnShortCurrency(((ObjOrderInfo) data.getBag()).getOrder().getFee())));
                ((TextView) item_bag_notification.findViewById(R.id.txt_third_line_notification)).setText(String.valueOf(""));
            }
        }
        // Each case sets both panels and the middle icon itself, so its outcome doesn't depend on
        // earlier calls. Most groups pass 1 to displayVisibleInDisplayStoreInNotification;
        // N_REQUEST_ALREADY_ACCEPTED and the second cancel group pass -1; default makes no call.
        switch (data.getNumber()) {
            case OrderNotifier.N_WAIT_FOR_BAG:
                // Waiting for a bag ends with the middle icon visible, showing the store waiting
                // drawable, because the VISIBLE call after GONE wins.
                YBProcessData.ManageMenuBag.displayVisibleInDisplayStoreInNotification(ItemNotification.this, (byte) 1);
                ((ImageView) findViewById(R.id.img_icon_mid_notification)).setVisibility(View.GONE);
                ((ImageView) findViewById(R.id.img_icon_mid_notification)).setVisibility(View.VISIBLE);
                ((ImageView) findViewById(R.id.img_icon_mid_notification)).setBackgroundResource(R.drawable.icon_wait_for_bag_store);
                ((LinearLayout) findViewById(R.id.img_background_outside_notify)).setVisibility(View.VISIBLE);
                ((LinearLayout) findViewById(R.id.img_background_notification)).setVisibility(View.VISIBLE);
                ((LinearLayout) findViewById(R.id.img_background_notification)).setBackgroundResource(R.drawable.shap_big_bags);
                ((LinearLayout) findViewById(R.id.img_background_outside_notify)).setBackgroundResource(R.drawable.shap_big_bags);
                break;
            // Already-accepted requests look like the first cancel group, with the middle icon and
            // inner panel hidden and the outer panel drawn with icon_cancel_bag_notify_v2. They
            // pass -1 to ManageMenuBag instead of 1.
            case OrderNotifier.N_REQUEST_ALREADY_ACCEPTED:
                YBProcessData.ManageMenuBag.displayVisibleInDisplayStoreInNotification(ItemNotification.this, (byte) -1);
                ((ImageView) findViewById(R.id.img_icon_mid_notification)).setVisibility(View.GONE);
                ((LinearLayout) findViewById(R.id.img_background_notification)).setVisibility(View.GONE);
                ((LinearLayout) findViewById(R.id.img_background_outside_notify)).setVisibility(View.VISIBLE);
                ((LinearLayout) findViewById(R.id.img_background_outside_notify)).setBackgroundResource(R.drawable.icon_cancel_bag_notify_v2);
                break;
            // These six cancel numbers share one look: no middle icon, inner panel hidden, and the
            // outer panel showing icon_cancel_bag_notify_v2. They pass 1 to ManageMenuBag.
            case OrderNotifier.N_CANCEL_DELIVERY_REQUEST:
            case OrderNotifier.N_CANCEL_TIME_LIMIT:
            case OrderNotifier.N_CANCEL_ORDER_IN_BAG:
            case OrderNotifier.N_CANCEL_OP_DELIVERY:
            case OrderNotifier.N_ECOM_CANCEL_ACCEPTED:
            case OrderNotifier.N_CANCEL_OP_NOTIFIED:
                YBProcessData.ManageMenuBag.displayVisibleInDisplayStoreInNotification(ItemNotification.this, (byte) 1);
                ((ImageView) findViewById(R.id.img_icon_mid_notification)).setVisibility(View.GONE);
                ((LinearLayout) findViewById(R.id.img_background_notification)).setVisibility(View.GONE);
                ((LinearLayout) findViewById(R.id.img_background_outside_notify)).setVisibility(View.VISIBLE);
                ((LinearLayout) findViewById(R.id.img_background_outside_notify)).setBackgroundResource(R.drawable.icon_cancel_bag_notify_v2);
                break;
            // This cancel group passes -1 and draws the outer panel with icon_cancel_bag_v2, not
            // the _notify_v2 drawable. The hidden inner panel gets shape_lock_bags, and the next
            // addData call resets it to shap_big_bags.
            case OrderNotifier.N_CANCEL_STORE_DELAY:
            case OrderNotifier.N_CANCEL_OP_DELIVERY_DROP:
            case OrderNotifier.N_CANCEL_HELPER_REQUEST:
            case OrderNotifier.N_CANCEL_HELPER:
            case OrderNotifier.N_CANCEL_BUYER_REFUSE:
            case OrderNotifier.N_CANCEL_CARRIER_REFUSE:
            case OrderNotifier.N_ECOM_CANCEL:
            case OrderNotifier.N_CANCEL_BUYER_DELAY:
            case OrderNotifier.N_CANCEL_BUYER_NO_CONTACT:
            case OrderNotifier.N_ECOM_CANCEL_DROP:
            case OrderNotifier.N_CANCEL_TIME_LIMIT_DROP:
                ((ImageView) findViewById(R.id.img_icon_mid_notification)).setVisibility(View.GONE);
                YBProcessData.ManageMenuBag.displayVisibleInDisplayStoreInNotification(ItemNotification.this, (byte) -1);
                ((LinearLayout) findViewById(R.id.img_background_notification)).setVisibility(View.GONE);
                ((LinearLayout) findViewById(R.id.img_background_notification)).setBackgroundResource(R.drawable.shape_lock_bags);
                ((LinearLayout) findViewById(R.id.img_background_outside_notify)).setVisibility(View.VISIBLE);
                ((LinearLayout) findViewById(R.id.img_background_outside_notify)).setBackgroundResource(R.drawable.icon_cancel_bag_v2);
                break;
            // Both delay numbers show the delay-continue icon on the default pair of shap_big_bags
            // panels.
            case OrderNotifier.N_DELAYED_CONTINUE: // delay
            case OrderNotifier.N_DELAYED_CONTINUE_DROP:
                YBProcessData.ManageMenuBag.displayVisibleInDisplayStoreInNotification(ItemNotification.this, (byte) 1);
                ((ImageView) findViewById(R.id.img_icon_mid_notification)).setVisibility(View.VISIBLE);
                ((ImageView) findViewById(R.id.img_icon_mid_notification)).setBackgroundResource(R.drawable.icon_delay_continue_notify_v2);
                ((LinearLayout) findViewById(R.id.img_background_outside_notify)).setVisibility(View.VISIBLE);
                ((LinearLayout) findViewById(R.id.img_background_notification)).setVisibility(View.VISIBLE);
                ((LinearLayout) findViewById(R.id.img_background_notification)).setBackgroundResource(R.drawable.shap_big_bags);
                ((LinearLayout) findViewById(R.id.img_background_outside_notify)).setBackgroundResource(R.drawable.shap_big_bags);
                break;
            // All three code-checked numbers show the checked-code icon on the default panels.
            case OrderNotifier.N_CARRIER_CODE_CHECKED:
            case OrderNotifier.N_RETURN_ORDER_CODE_CHECKED:
            case OrderNotifier.N_BUYER_CODE_CHECKED:
                YBProcessData.ManageMenuBag.displayVisibleInDisplayStoreInNotification(ItemNotification.this, (byte) 1);
                ((ImageView) findViewById(R.id.img_icon_mid_notification)).setVisibility(View.VISIBLE);
                ((ImageView) findViewById(R.id.img_icon_mid_notification)).setBackgroundResource(R.drawable.icon_checked_code_notify_v2);
                ((LinearLayout) findViewById(R.id.img_background_outside_notify)).setVisibility(View.VISIBLE);
                ((LinearLayout) findViewById(R.id.img_background_notification)).setVisibility(View.VISIBLE);
                ((LinearLayout) findViewById(R.id.img_background_notification)).setBackgroundResource(R.drawable.shap_big_bags);
                ((LinearLayout) findViewById(R.id.img_background_outside_notify)).setBackgroundResource(R.drawable.shap_big_bags);
                break;
            // Finished bags and returned orders share the finish icon on the default panels.
            case OrderNotifier.N_BAG_FINISHED: //finish order
            case OrderNotifier.N_ORDER_RETURNED: //finish order
                YBProcessData.ManageMenuBag.displayVisibleInDisplayStoreInNotification(ItemNotification.this, (byte) 1);
                ((ImageView) findViewById(R.id.img_icon_mid_notification)).setVisibility(View.VISIBLE);
                ((ImageView) findViewById(R.id.img_icon_mid_notification)).setBackgroundResource(R.drawable.icon_finish_order_notify_v2);
                ((LinearLayout) findViewById(R.id.img_background_outside_notify)).setVisibility(View.VISIBLE);
                ((LinearLayout) findViewById(R.id.img_background_notification)).setVisibility(View.VISIBLE);
                ((LinearLayout) findViewById(R.id.img_background_notification)).setBackgroundResource(R.drawable.shap_big_bags);
                ((LinearLayout) findViewById(R.id.img_background_outside_notify)).setBackgroundResource(R.drawable.shap_big_bags);
                break;
            // Unknown numbers hide the middle icon and keep both panels visible with the
            // backgrounds set before the switch.
            default:
                ((ImageView) findViewById(R.id.img_icon_mid_notification)).setVisibility(View.GONE);
                ((LinearLayout) findViewById(R.id.img_background_outside_notify)).setVisibility(View.VISIBLE);
                ((LinearLayout) findViewById(R.id.img_background_notification)).setVisibility(View.VISIBLE);
                break;
        }
    }
}
