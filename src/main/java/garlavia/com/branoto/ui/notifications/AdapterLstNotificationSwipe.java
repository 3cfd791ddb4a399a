/*
 * Adapts a list of ObjNotifications to swipeable rows built on BaseSwipeAdapter, where swiping a
 * row open reveals a delete control. The library calls generateView to inflate a row and attach
 * its swipe animation and delete click, then calls fillValues for each position shown to bind text
 * and pick icons and backgrounds. A row view is reused for other positions, so fillValues first
 * resets every view it later changes. Deleting a row removes the entry from the list shared with
 * the caller, redraws the list, and tells the hosting activity through
 * AdapterLstNotificationSwipeInterface.
 */
package garlavia.com.branoto.ui.notifications;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.daimajia.androidanimations.library.Techniques;
import com.daimajia.androidanimations.library.YoYo;
import com.daimajia.swipe.SimpleSwipeListener;
import com.daimajia.swipe.SwipeLayout;
import com.daimajia.swipe.adapters.BaseSwipeAdapter;

import garlavia.com.branoto.R;
import garlavia.com.branoto.base.YBProcessData;
import garlavia.com.branoto.data.carrier.ObjNotifications;
import garlavia.com.branoto.ui.main.MainActivity;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

import branoto.com.contract.Order;
import branoto.com.contract.constants.OrderNotifier;

public class AdapterLstNotificationSwipe extends BaseSwipeAdapter {

    /**
     * Row source read by getCount and fillValues; the constructor replaces it with the caller's
     * own list, so deletions here also change that list.
     */
    private List<ObjNotifications> data = new ArrayList<>();

    /**
     * Held weakly so the adapter does not keep the context alive; get() returns null once it is
     * collected.
     */
    private final WeakReference<Context> refContext;
    /**
     * On each delete this activity is cast to AdapterLstNotificationSwipeInterface, so it must
     * implement that interface to be told of deletions.
     */
    private final WeakReference<Activity> refActivity;

    /**
     * Assigned only inside the delete click, from the activity reference, just before it is
     * called.
     */
    private AdapterLstNotificationSwipeInterface listener;

    /**
     * mContext is used only to inflate rows and mActivity only for the delete callback.
     */
    public AdapterLstNotificationSwipe(Activity mActivity, Context mContext, List<ObjNotifications> data) {

        this.data = data;

        refContext = new WeakReference<>(mContext);
        refActivity = new WeakReference<>(mActivity);
    }

    /**
     * Every row uses the same id, which the swipe library uses to find the SwipeLayout inside a
     * row; generateView casts the view with this id to SwipeLayout, so the row layout must use
     * this id for its SwipeLayout.
     */
    @Override
    public int getSwipeLayoutResourceId(int position) {
        return R.id.swipe;
    }

    @Override
    public View generateView(int position, ViewGroup parent) {
        // Inflated with no parent; the library calls this only when it has no row to reuse, then
        // binds the row through fillValues.
        View v = LayoutInflater.from(refContext.get()).inflate(R.layout.item_notification_new, null);
        final SwipeLayout swipeLayout = (SwipeLayout) v.findViewById(getSwipeLayoutResourceId(position));
        // The listener stays on the row view, so it fires for whatever position the row shows when
        // it is opened.
        swipeLayout.addSwipeListener(new SimpleSwipeListener() {
            @Override
            public void onOpen(SwipeLayout layout) {
                // Each time the row opens, the trash icon plays the Tada animation for 500 ms
                // after a 100 ms delay.
                YoYo.with(Techniques.Tada).duration(500).delay(100).playOn(layout.findViewById(R.id.trash));
            }
        });

        // Attached once per row view; the item to delete is chosen at click time from the tag, not
        // from the position passed to generateView.
        v.findViewById(R.id.delete).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // onRefreshAfterDelete declares throws Exception, so the call must sit in a try;
                // any exception from these steps is printed and goes no further.
                try {
                    // The row is closed before removal so it is not left open when it is rebound
                    // to the item that moves into this position.
                    swipeLayout.close(true);
                    // The row view is reused, so the bound position is read from the tag set in fillValues
                    data.remove((int) (Integer) view.getTag());
                    // Removal comes before the notify so getCount already returns the smaller size
                    // when the list redraws; deleting position 1 of 3 leaves 2 rows, and the item
                    // that was at 2 is rebound at 1.
                    notifyDataSetChanged();
                    // Read on each click because the activity is only weakly held.
                    listener = (AdapterLstNotificationSwipeInterface) refActivity.get();
                    listener.onRefreshAfterDelete();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });

        return v;
    }


    @Override
    public void fillValues(int position, View convertView) {
        // The tag is rewritten each time the row is bound, so a delete removes the item this row
        // showed most recently.
        convertView.findViewById(R.id.delete).setTag(position);
        ((TextView) convertView.findViewById(R.id.txt_title_notification)).setText(data.get(position).getTitle());
        ((TextView) convertView.findViewById(R.id.txt_time_count_down)).setText(YBProcessData.TimeUtils.convertLocalTime(data.get(position).getTimeCountDown()));
        // From here to the cleared texts the row is reset to its default look: all three lines
        // visible in one colour and both backgrounds visible with the big-bag shape, so nothing
        // from the position this row showed before carries over.
        LinearLayout item_bag_notification = (LinearLayout) convertView.findViewById(R.id.layout_bag_notification);
        ((TextView) item_bag_notification.findViewById(R.id.txt_first_line_notification)).setVisibility(View.VISIBLE);
        ((TextView) item_bag_notification.findViewById(R.id.txt_second_line_notification)).setVisibility(View.VISIBLE);
        ((TextView) item_bag_notification.findViewById(R.id.txt_third_line_notification)).setVisibility(View.VISIBLE);
        ((TextView) item_bag_notification.findViewById(R.id.txt_first_line_notification)).setTextColor(Color.parseColor("#ffb300"));
        ((TextView) item_bag_notification.findViewById(R.id.txt_second_line_notification)).setTextColor(Color.parseColor("#ffb300"));
        ((TextView) item_bag_notification.findViewById(R.id.txt_third_line_notification)).setTextColor(Color.parseColor("#ffb300"));
        ((LinearLayout) convertView.findViewById(R.id.img_background_outside_notify)).setVisibility(View.VISIBLE);
        ((LinearLayout) convertView.findViewById(R.id.img_background_notification)).setVisibility(View.VISIBLE);
        ((LinearLayout) convertView.findViewById(R.id.img_background_notification)).setBackgroundResource(R.drawable.shap_big_bags);
        ((LinearLayout) convertView.findViewById(R.id.img_background_outside_notify)).setBackgroundResource(R.drawable.shap_big_bags);

        ((TextView) item_bag_notification.findViewById(R.id.txt_first_line_notification)).setText("");
        ((TextView) item_bag_notification.findViewById(R.id.txt_second_line_notification)).setText("");
        ((TextView) item_bag_notification.findViewById(R.id.txt_third_line_notification)).setText("");

        // The three line texts are filled only inside this block. When getBag() is null, the type is
        // not 0 to 2, or a step throws, they stay empty from the reset above.
        try {
            if (data.get(position).getBag() != null) {
                // Logs only the runtime class of the bag; the branches below read other getters of
                // the item, not getBag().
                Log.v("TEST", "data.getBag() is " + data.get(position).getBag().getClass());

                // Type 0 reads the short multi bag: the number of its bags, its total fee in short
                // currency, and a category label.
                if (data.get(position).getType() == 0) {
                    Log.i("TEST", " ItemNotification data ObjAvailableBags");

                    ((TextView) item_bag_notification.findViewById(R.id.txt_first_line_notification)).setText(String.valueOf(data.get(position).getObjAvailableBags().getShortMultiBag().getBags().size()));
                    ((TextView) item_bag_notification.findViewById(R.id.txt_second_line_notification)).setText(String.valueOf(YBProcessData.CurrencyUtils.returnShortCurrency(data.get(position).getObjAvailableBags().getShortMultiBag().getTotalFee())));

                    String strTypeOrder = "";
                    // Only category 3 gets a label; any other category leaves the third line
                    // empty.
                    switch (data.get(position).getObjAvailableBags().getShortMultiBag().getOrderCategory()) {
                        case 3:
                            strTypeOrder = MainActivity.STR_ORDER_TYPE_IS_GOOD;
                            break;
                        default:
                            break;
                    }

                    ((TextView) item_bag_notification.findViewById(R.id.txt_third_line_notification)).setText(strTypeOrder);

                } else if (data.get(position).getType() == 1) {
                    Log.i("TEST", " ItemNotification data ObjBags");
                    if (data.get(position).getObjBags().getBag() != null) {
                        if (data.get(position).getObjBags().getBag().getOrders() != null) {
                            // Type 1 adds up each order's fee; orders with fees 10.0 and 5.5 give
                            // a first line of "2" and the short currency of 15.5. A null bag or
                            // order list leaves all three lines empty.
                            double totalFee = 0;
                            for (Order obj : data.get(position).getObjBags().getBag().getOrders()) {
                                totalFee += obj.getFee();
                            }
                            ((TextView) item_bag_notification.findViewById(R.id.txt_first_line_notification)).setText(String.valueOf(data.get(position).getObjBags().getBag().getOrders().size()));
                            ((TextView) item_bag_notification.findViewById(R.id.txt_second_line_notification)).setText(String.valueOf(YBProcessData.CurrencyUtils.returnShortCurrency(totalFee)));
                            ((TextView) item_bag_notification.findViewById(R.id.txt_third_line_notification)).setText("");
                        }
                    }
                } else if (data.get(position).getType() == 2) {
                    // Type 2 shows a fixed "Order" label and the single order's fee.
                    Log.i("TEST", " ItemNotification data ObjOrderInfo");

                    ((TextView) item_bag_notification.findViewById(R.id.txt_first_line_notification)).setText("Order");
                    ((TextView) item_bag_notification.findViewById(R.id.txt_second_line_notification)).setText(String.valueOf(YBProcessData.CurrencyUtils.returnShortCurrency(data.get(position).getObjOrderInfo().getOrder().getFee())));
                    ((TextView) item_bag_notification.findViewById(R.id.txt_third_line_notification)).setText(String.valueOf(""));
                }
            }
        } catch (Exception e) {
            // If a getter throws partway through a branch, lines set before it keep their text and
            // the rest stay empty.
            e.printStackTrace();
        }

        // Picks the icon and background set from the notification number, apart from the type used
        // above; this runs even when filling the lines failed.
        switch (data.get(position).getNumber()) {
            case OrderNotifier.N_CANCEL_DELIVERY_REQUEST:
            case OrderNotifier.N_CANCEL_TIME_LIMIT:
            case OrderNotifier.N_CANCEL_ORDER_IN_BAG:
            case OrderNotifier.N_CANCEL_OP_DELIVERY:
            case OrderNotifier.N_ECOM_CANCEL_ACCEPTED:
            case OrderNotifier.N_CANCEL_OP_NOTIFIED:
                // These cancellations pass 1 to displayVisibleInDisplayStoreInNotification, hide
                // the middle icon and the inner background, and show icon_cancel_bag_notify_v2 on
                // the outer background.
                YBProcessData.ManageMenuBag.displayVisibleInDisplayStoreInNotification(convertView, (byte) 1);
                ((ImageView) convertView.findViewById(R.id.img_icon_mid_notification)).setVisibility(View.GONE);
                ((LinearLayout) convertView.findViewById(R.id.img_background_notification)).setVisibility(View.GONE);
                ((LinearLayout) convertView.findViewById(R.id.img_background_outside_notify)).setVisibility(View.VISIBLE);
                ((LinearLayout) convertView.findViewById(R.id.img_background_outside_notify)).setBackgroundResource(R.drawable.icon_cancel_bag_notify_v2);
                break;
            case OrderNotifier.N_REQUEST_ALREADY_ACCEPTED:
                // Same look as the cancellation group above, but passes -1 instead of 1.
                YBProcessData.ManageMenuBag.displayVisibleInDisplayStoreInNotification(convertView, (byte) -1);
                ((ImageView) convertView.findViewById(R.id.img_icon_mid_notification)).setVisibility(View.GONE);
                ((LinearLayout) convertView.findViewById(R.id.img_background_notification)).setVisibility(View.GONE);
                ((LinearLayout) convertView.findViewById(R.id.img_background_outside_notify)).setVisibility(View.VISIBLE);
                ((LinearLayout) convertView.findViewById(R.id.img_background_outside_notify)).setBackgroundResource(R.drawable.icon_cancel_bag_notify_v2);
                break;
            case OrderNotifier.N_CARRIER_CODE_CHECKED:
            case OrderNotifier.N_RETURN_ORDER_CODE_CHECKED:
            case OrderNotifier.N_BUYER_CODE_CHECKED:
                // This group and the wait, delay and finished groups below differ only in the
                // middle icon drawable; each passes 1 and shows both backgrounds with the big-bag
                // shape.
                YBProcessData.ManageMenuBag.displayVisibleInDisplayStoreInNotification(convertView, (byte) 1);
                ((ImageView) convertView.findViewById(R.id.img_icon_mid_notification)).setVisibility(View.VISIBLE);
                ((ImageView) convertView.findViewById(R.id.img_icon_mid_notification)).setBackgroundResource(R.drawable.icon_checked_code_notify_v2);
                ((LinearLayout) convertView.findViewById(R.id.img_background_outside_notify)).setVisibility(View.VISIBLE);
                ((LinearLayout) convertView.findViewById(R.id.img_background_notification)).setVisibility(View.VISIBLE);
                ((LinearLayout) convertView.findViewById(R.id.img_background_notification)).setBackgroundResource(R.drawable.shap_big_bags);
                ((LinearLayout) convertView.findViewById(R.id.img_background_outside_notify)).setBackgroundResource(R.drawable.shap_big_bags);
                break;
            case OrderNotifier.N_WAIT_FOR_BAG:
                YBProcessData.ManageMenuBag.displayVisibleInDisplayStoreInNotification(convertView, (byte) 1);
                ((ImageView) convertView.findViewById(R.id.img_icon_mid_notification)).setVisibility(View.VISIBLE);
                ((ImageView) convertView.findViewById(R.id.img_icon_mid_notification)).setBackgroundResource(R.drawable.icon_wait_for_bag_store);
                ((LinearLayout) convertView.findViewById(R.id.img_background_outside_notify)).setVisibility(View.VISIBLE);
                ((LinearLayout) convertView.findViewById(R.id.img_background_notification)).setVisibility(View.VISIBLE);
                ((LinearLayout) convertView.findViewById(R.id.img_background_notification)).setBackgroundResource(R.drawable.shap_big_bags);
                ((LinearLayout) convertView.findViewById(R.id.img_background_outside_notify)).setBackgroundResource(R.drawable.shap_big_bags);
                break;
            case OrderNotifier.N_DELAYED_CONTINUE:
            case OrderNotifier.N_DELAYED_CONTINUE_DROP:
                YBProcessData.ManageMenuBag.displayVisibleInDisplayStoreInNotification(convertView, (byte) 1);
                ((ImageView) convertView.findViewById(R.id.img_icon_mid_notification)).setVisibility(View.VISIBLE);
                ((ImageView) convertView.findViewById(R.id.img_icon_mid_notification)).setBackgroundResource(R.drawable.icon_delay_continue_notify_v2);
                ((LinearLayout) convertView.findViewById(R.id.img_background_outside_notify)).setVisibility(View.VISIBLE);
                ((LinearLayout) convertView.findViewById(R.id.img_background_notification)).setVisibility(View.VISIBLE);
                ((LinearLayout) convertView.findViewById(R.id.img_background_notification)).setBackgroundResource(R.drawable.shap_big_bags);
                ((LinearLayout) convertView.findViewById(R.id.img_background_outside_notify)).setBackgroundResource(R.drawable.shap_big_bags);
                break;
            case OrderNotifier.N_CANCEL_STORE_DELAY:
            case OrderNotifier.N_CANCEL_TIME_LIMIT_DROP:
            case OrderNotifier.N_CANCEL_BUYER_DELAY:
            case OrderNotifier.N_CANCEL_BUYER_NO_CONTACT:
            case OrderNotifier.N_CANCEL_OP_DELIVERY_DROP:
            case OrderNotifier.N_ECOM_CANCEL:
            case OrderNotifier.N_ECOM_CANCEL_DROP:
            case OrderNotifier.N_CANCEL_BUYER_REFUSE:
            case OrderNotifier.N_CANCEL_CARRIER_REFUSE:
            case OrderNotifier.N_CANCEL_HELPER_REQUEST:
            case OrderNotifier.N_CANCEL_HELPER:
                ((ImageView) convertView.findViewById(R.id.img_icon_mid_notification)).setVisibility(View.GONE);
                // The inner background gets the lock shape but stays hidden; only the outer
                // background with icon_cancel_bag_v2 shows.
                YBProcessData.ManageMenuBag.displayVisibleInDisplayStoreInNotification(convertView, (byte) -1);
                ((LinearLayout) convertView.findViewById(R.id.img_background_notification)).setVisibility(View.GONE);
                ((LinearLayout) convertView.findViewById(R.id.img_background_notification)).setBackgroundResource(R.drawable.shape_lock_bags);
                ((LinearLayout) convertView.findViewById(R.id.img_background_outside_notify)).setVisibility(View.VISIBLE);
                ((LinearLayout) convertView.findViewById(R.id.img_background_outside_notify)).setBackgroundResource(R.drawable.icon_cancel_bag_v2);
                break;
            case OrderNotifier.N_BAG_FINISHED:
            case OrderNotifier.N_ORDER_RETURNED:
                YBProcessData.ManageMenuBag.displayVisibleInDisplayStoreInNotification(convertView, (byte) 1);
                ((ImageView) convertView.findViewById(R.id.img_icon_mid_notification)).setVisibility(View.VISIBLE);
                ((ImageView) convertView.findViewById(R.id.img_icon_mid_notification)).setBackgroundResource(R.drawable.icon_finish_order_notify_v2);
                ((LinearLayout) convertView.findViewById(R.id.img_background_outside_notify)).setVisibility(View.VISIBLE);
                ((LinearLayout) convertView.findViewById(R.id.img_background_notification)).setVisibility(View.VISIBLE);
                ((LinearLayout) convertView.findViewById(R.id.img_background_notification)).setBackgroundResource(R.drawable.shap_big_bags);
                ((LinearLayout) convertView.findViewById(R.id.img_background_outside_notify)).setBackgroundResource(R.drawable.shap_big_bags);
                break;
            // Numbers not listed hide the middle icon and keep both backgrounds with the shape set
            // by the reset; displayVisibleInDisplayStoreInNotification is not called for them.
            default:
                ((ImageView) convertView.findViewById(R.id.img_icon_mid_notification)).setVisibility(View.GONE);
                ((LinearLayout) convertView.findViewById(R.id.img_background_outside_notify)).setVisibility(View.VISIBLE);
                ((LinearLayout) convertView.findViewById(R.id.img_background_notification)).setVisibility(View.VISIBLE);
                break;
        }
    }


    @Override
    public int getCount() {
        // Reads the live list, so a deletion shows on the next redraw.
        return data.size();
    }

    @Override
    public Object getItem(int position) {
        // Returns null for every position; row data is read straight from the list in fillValues.
        return null;
    }

    @Override
    public long getItemId(int position) {
        // The position serves as the id, so ids shift when a row above is deleted.
        return position;
    }


    /**
     * Implemented by the hosting activity; called after a row is removed and the adapter notified.
     */
    public interface AdapterLstNotificationSwipeInterface {
        void onRefreshAfterDelete() throws Exception;
    }
}
