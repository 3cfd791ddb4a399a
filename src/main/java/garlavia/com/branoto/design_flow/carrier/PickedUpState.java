/*
 * Drives the carrier screen while orders are in the picked-up phase. It fills five bag views
 * (left, middle, right and two tmp side views) from the shared list YBGlobalVariables.lstBags and
 * restyles them after each swipe. Each swipe first rotates lstBags by one place, then repaints
 * views from indices currentIndex, +1 and +2; the big-form renderers are used only for the view
 * that shows index +1. Server notifications reach doActionWhenReceiveNotification, wait out a
 * CountDownTimer, then parse JSON with Gson, find the order in the pickup list, update static
 * state on MainFragment and MainActivity, and either refresh the picked-up screen or fall back to
 * MainActivity.reloadVariables. A long press picks a menu type for displayMenuCicle from the
 * cached carrier role and the pressed object's class and delivery settings.
 */
package garlavia.com.branoto.design_flow.carrier;

import android.app.Activity;
import android.os.CountDownTimer;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;

import com.google.gson.Gson;

import garlavia.com.branoto.R;
import garlavia.com.branoto.base.YBGlobalVariables;
import garlavia.com.branoto.base.YBProcessData;
import garlavia.com.branoto.data.carrier.ObjBags;
import garlavia.com.branoto.data.carrier.ObjMultiBag;
import garlavia.com.branoto.data.carrier.ObjOrderInfo;
import garlavia.com.branoto.data.profile.ObjUser;
import garlavia.com.branoto.design_flow.BaseFlowState;
import garlavia.com.branoto.design_flow.UserBehavior;
import garlavia.com.branoto.ui.main.MainActivity;
import garlavia.com.branoto.ui.working.MainFragment;

import branoto.com.contract.notification.N_BUYER_CODE_CHECKED;
import branoto.com.contract.notification.N_CANCEL_BUYER_DELAY;
import branoto.com.contract.notification.N_CANCEL_BUYER_NO_CONTACT;
import branoto.com.contract.notification.N_CANCEL_OP_DELIVERY_DROP;
import branoto.com.contract.notification.N_CANCEL_TIME_LIMIT_DROP;
import branoto.com.contract.notification.N_DELAYED_CONTINUE_DROP;
import branoto.com.contract.notification.N_DROP_OTHER_ORDERS;
import branoto.com.contract.notification.N_ECOM_CANCEL_DROP;
import branoto.com.contract.constants.OrderNotifier;
import branoto.com.contract.constants.RoleCarrier;
import branoto.com.contract.constants.DeliveryType;
import branoto.com.contract.constants.TransportType;

/**
 * Flow state for the picked-up phase. It keeps no order data of its own: every decision reads
 * lstBags and the static members of MainActivity and MainFragment, so the state only holds
 * references to the five bag views it repaints.
 */
public class PickedUpState implements BaseFlowState {
    /**
     * All five view fields stay null until initBags runs. Every swipe and init method dereferences
     * them, so initBags must come before any of those calls on an instance.
     */
    private LinearLayout leftBag = null;
    private LinearLayout midBag = null;
    /**
     * The tmp views sit outside the three visible slots. In the branches that show index
     * currentIndex, +1 or +2, they only ever get plain small-bag or ads rendering, or a small-form
     * rendering.
     */
    private LinearLayout tmpLeftBag = null;
    private LinearLayout tmpRightBag = null;
    private LinearLayout rightBag = null;

    /**
     *
     * @param view is views of current
     */
    @Override
    public void initBags(View view, byte currIndex) {
        // Runs first so the return-code display starts hidden. Later, initMidBag can switch it
        // back on for certain order states, so the final visibility reflects only the order now at
        // currIndex + 1.
        resetData(view);

        // The views are looked up again on every initBags call. The fields therefore always point
        // at the layout passed most recently, and later swipes draw into that layout.
        leftBag = (LinearLayout) view.findViewById(R.id.img_left_bag);
        midBag = (LinearLayout) view.findViewById(R.id.img_mid_bag);
        tmpLeftBag = (LinearLayout) view.findViewById(R.id.img_tmp_left_bag);
        tmpRightBag = (LinearLayout) view.findViewById(R.id.img_tmp_right_bag);
        rightBag = (LinearLayout) view.findViewById(R.id.img_right_bag);

        //INIT THE LEFT BAG
        YBProcessData.ManageMenuBag.displayDataOnPickedUpState(leftBag,currIndex, false);
        // The shared data binding fills the view's content first, with false marking a side slot.
        // initLeftBag then picks the state-specific look and the visibility codes for the item at
        // currIndex, so the visual state is applied after the data.
        initLeftBag(currIndex);
        //INIT THE MID BAG
        YBProcessData.ManageMenuBag.displayDataOnPickedUpState(midBag, (byte) (currIndex+1), true);
        // The middle view is the only one bound with true and the only one styled with the
        // big-form renderers. The same pairing holds after swipes, where true always goes to the
        // view that shows currIndex + 1.
        initMidBag(currIndex);
        //INIT THE RIGHT BAG
        YBProcessData.ManageMenuBag.displayDataOnPickedUpState(rightBag, (byte) (currIndex+2), false);
        // Reads lstBags at currIndex + 2, so lstBags needs at least currIndex + 3 entries. With
        // fewer, get throws IndexOutOfBoundsException, and nothing in this method catches it.
        initRightBag(currIndex);
    }

    @Override
    public void reDrawBags(View view, float scalePercent) {

    }

    @Override
    public void manageView(View view) {
    }

    @Override
    public void resetData(View view) {
        // Clears the return-code display for the new screen. initBags and both swipe handlers call
        // this same MainActivity method with false before repainting, so a stale code from the
        // previous order does not stay visible.
        MainActivity.onDisplayReturnCode(false);
    }

    @Override
    public void cachedData() {

    }

    @Override
    public void doActionWhenReceiveNotification(int typeOfNotification, final String idData) {
        // Each handled notification is processed once the countdown finishes
        switch (typeOfNotification) {
            // Every handled notification builds a fresh CountDownTimer. Its length comes from
            // returnCountDownTimer() in milliseconds and it ticks every 1000 ms with an empty
            // onTick, so only onFinish matters. The timer posts back on the thread that created
            // it, which therefore needs a Looper. Nothing cancels an earlier timer, so two quick
            // notifications run two independent handlers, in the order their timers expire.
            case OrderNotifier.N_CANCEL_TIME_LIMIT_DROP:
                new CountDownTimer(YBProcessData.ManageLastStateUtils.returnCountDownTimer(),
                        1000L) {
                    public void onTick(long millisUntilFinished) {
                    }

                    public void onFinish() {
                        // idData is captured through the final parameter. The JSON is not read
                        // until the timer ends, so a bad payload only shows up after the delay.
                        onCancelTimeLimitDrop(idData);
                    }
                }.start();
                break;
            // Drop-other-orders is the one delayed handler whose success path ends in
            // reloadVariables instead of callGoPickedUpStateWithRefresh.
            case OrderNotifier.N_DROP_OTHER_ORDERS:
                new CountDownTimer(YBProcessData.ManageLastStateUtils.returnCountDownTimer(),
                        1000L) {
                    public void onTick(long millisUntilFinished) {
                    }

                    public void onFinish() {
                        // onDropOtherOrders reads isLastOrder from the payload and sends it, with
                        // a countdown of 0, to a different notification-text method than the other
                        // handlers use.
                        onDropOtherOrders(idData);
                    }
                }.start();
                break;
            // The continue-drop handler refreshes the picked-up screen but does not change any
            // return times; it updates the yc times instead.
            case OrderNotifier.N_DELAYED_CONTINUE_DROP:
                new CountDownTimer(YBProcessData.ManageLastStateUtils.returnCountDownTimer(),
                        1000L) {
                    public void onTick(long millisUntilFinished) {
                    }

                    public void onFinish() {
                        // After the delay, both the order list and the bag list get the new yc
                        // times before the delay-continue flag is set.
                        onDelayContinueDrop(idData);
                    }
                }.start();
                break;
            // Cancel-buyer-delay is one of the cancel handlers that also hide the buyer-code check
            // and push a new return time into both lists.
            case OrderNotifier.N_CANCEL_BUYER_DELAY:
                new CountDownTimer(YBProcessData.ManageLastStateUtils.returnCountDownTimer(),
                        1000L) {
                    public void onTick(long millisUntilFinished) {
                    }

                    public void onFinish() {
                        // The canceled time from the payload becomes the countdown shown in the
                        // notification text.
                        onCancelBuyerDelay(idData);
                    }
                }.start();
                break;
            // Cancel-buyer-no-contact follows the same cancel pattern: hide the buyer-code check,
            // update the text, set return times, set the flag, refresh.
            case OrderNotifier.N_CANCEL_BUYER_NO_CONTACT:
                new CountDownTimer(YBProcessData.ManageLastStateUtils.returnCountDownTimer(),
                        1000L) {
                    public void onTick(long millisUntilFinished) {
                    }

                    public void onFinish() {
                        // The no-contact flag set later decides how the bag is drawn, through the
                        // isCancelBuyerNoContact branches of the init and swipe methods.
                        onCancelBuyerNoContact(idData);
                    }
                }.start();
                break;
            // This is the only handled type that logs its raw payload before the delay starts, so
            // the log line records idData even if parsing later fails.
            case OrderNotifier.N_CANCEL_OP_DELIVERY_DROP:
                Log.i("TEST", "PickedUpState Notification N_CANCEL_OP_DELIVERY_DROP: " + idData);
                new CountDownTimer(YBProcessData.ManageLastStateUtils.returnCountDownTimer(),
                        1000L) {
                    public void onTick(long millisUntilFinished) {
                    }

                    public void onFinish() {
                        // Unlike the other cancel handlers, onCancelOpDeliveryDrop does not call
                        // onInvisibleBuyerCodeCheck.
                        onCancelOpDeliveryDrop(idData);
                    }
                }.start();
                break;
            // E-commerce cancel drop uses the same delay and adds an extra updateScreenOrderInList
            // step after the refresh.
            case OrderNotifier.N_ECOM_CANCEL_DROP:
                new CountDownTimer(YBProcessData.ManageLastStateUtils.returnCountDownTimer(),
                        1000L) {
                    public void onTick(long millisUntilFinished) {
                    }

                    public void onFinish() {
                        // The e-commerce flag set here is read back by the isEcomCancelDrop
                        // branches when bags are drawn.
                        onEcomCancelDrop(idData);
                    }
                }.start();
                break;
            // Buyer-code-checked uses the same delay, but its handler changes no list fields. It
            // only updates the notification text and tells MainActivity the check succeeded.
            case OrderNotifier.N_BUYER_CODE_CHECKED:
                new CountDownTimer(YBProcessData.ManageLastStateUtils.returnCountDownTimer(),
                        1000L) {
                    public void onTick(long millisUntilFinished) {
                    }

                    public void onFinish() {
                        // The payload goes whole to obBuyerCodeChecked; its parsed object is later
                        // handed to MainActivity.onBuyerCheckedCodeSuccess.
                        obBuyerCodeChecked(idData);
                    }
                }.start();
                break;
            default:
                // Any notification type not listed above skips the timer and reloads at once. The
                // log text stays the same for every such type.
                Log.v("TEST", "onDisplayCancelTimeLimit-> MainActivity.reloadVariables");
                // The flag is cleared before the reload, so reloadVariables always runs with
                // isGcmStarted already false. Every failure path in the handlers below uses the
                // same order.
                YBGlobalVariables.isGcmStarted=false;
                MainActivity.reloadVariables();
                break;
        }
    }

    /**
     * Parses the payload, looks the order up in the pickup list, and on a match updates the
     * notification text and the cancel flag and return time in both lists. It then refreshes the
     * picked-up screen and tells MainActivity about the cancellation. A missing order or any
     * exception leads to a full reload instead.
     */
    private void onCancelOpDeliveryDrop(String idData) {
        try {
            Gson gson = new Gson();
            // Gson returns null for a null payload, so the getId call on the next line throws
            // NullPointerException and the outer catch reloads. Malformed JSON reaches the same
            // catch through Gson's parse exception.
            N_CANCEL_OP_DELIVERY_DROP cancelOpDeliverydrop = gson.fromJson(idData, N_CANCEL_OP_DELIVERY_DROP.class);
            // A null result means the id is not in the pickup list; the else branch below handles
            // that case.
            ObjOrderInfo order = YBProcessData.ManageDataBags.returnIndexOrderInListOrderPickup(cancelOpDeliverydrop.getId());
            if (order!=null) {
                // The inner try keeps a failure in the notification text from skipping the list
                // updates and refresh that follow; the error is only printed.
                try {
                    onUpdateNotificationText(cancelOpDeliverydrop.getCanceledTime(), order);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // The flag is set in the pickup list before the refresh below, so the repainted
                // bag can already take its isCancelDeliveryDrop branch.
                MainFragment.updateCancelOpDeliveryDropInListPickedup(true, cancelOpDeliverydrop.getId());
                // The same returnTime is written to the order list and then to the bag list, so
                // both views of the order agree on the new end time.
                MainFragment.updateDeliveryEndofOrderInList(cancelOpDeliverydrop.getReturnTime(), cancelOpDeliverydrop.getId());
                MainFragment.updateDeliveryEndofBagInList(cancelOpDeliverydrop.getReturnTime(), cancelOpDeliverydrop.getId());
                // The refresh comes after all list updates, so it repaints from data that already
                // includes this cancellation.
                MainActivity.callGoPickedUpStateWithRefresh();

                // The return carrier code is updated only when the bag MainFragment currently
                // holds is an ObjOrderInfo. For a multi-bag or a plain bag in that slot the call
                // is skipped.
                if(MainFragment.cObjBags instanceof ObjOrderInfo){
                    MainActivity.updateReturnCarrierCode();
                }
                MainActivity.updateCancelOpDeliveryDrop(cancelOpDeliverydrop.getId());
            } else {
                // Reached when the order id is not in the pickup list: local state is dropped and
                // reloaded instead of being patched.
                Log.v("TEST", "onCancelOpDeliveryDrop-> MainActivity.reloadVariables");
                YBGlobalVariables.isGcmStarted=false;
                MainActivity.reloadVariables();
                return;
            }
        } catch (Exception e) {
            // Any exception thrown outside the inner try, such as a parse error, null payload or
            // failing update call, ends here with the same reset and reload as a missing order.
            e.printStackTrace();
            Log.v("TEST", "onCancelOpDeliveryDrop-> MainActivity.reloadVariables");
            YBGlobalVariables.isGcmStarted=false;
            MainActivity.reloadVariables();
        }
    }

    /**
     * Handles a confirmed buyer code. The order must be both in the pickup list and present in
     * lstBags. On success the notification text is updated with a countdown of 0 and the parsed
     * notification goes to MainActivity.onBuyerCheckedCodeSuccess. No flags or times change here.
     */
    private void obBuyerCodeChecked(String idData) {

        try {
            Gson gson = new Gson();
            N_BUYER_CODE_CHECKED buyerCodeChecked=gson.fromJson(idData, N_BUYER_CODE_CHECKED.class);
            // The result is named as an index, but it is used as an ObjOrderInfo reference and
            // compared with null.
            ObjOrderInfo pickUpOrder = YBProcessData.ManageDataBags.returnIndexOrderInListOrderPickup(buyerCodeChecked.getId());
            Object order = null;
            if(pickUpOrder!=null){
                // indexOf matches by equals, so this checks that the pickup order is also one of
                // the displayed bags. A result of -1 sends control to the reload branch.
                int currentPosition= YBGlobalVariables.lstBags.indexOf(pickUpOrder);
                if (currentPosition != -1) {
                    // The element is taken from lstBags rather than using pickUpOrder directly, so
                    // the text update gets the entry that lstBags holds at that position.
                    order = YBGlobalVariables.lstBags.get(currentPosition);
                    try{
                        // A countdown of 0 is passed because this notification carries no canceled
                        // time.
                        onUpdateNotificationText(0, order);
                    }catch (Exception e){e.printStackTrace();}
                    // Runs only after the text update has been attempted; an exception from the
                    // text update is printed and does not stop this call.
                    MainActivity.onBuyerCheckedCodeSuccess(buyerCodeChecked);
                } else {
                    // The order is in the pickup list but not in lstBags, so lstBags is out of
                    // step and is rebuilt through reloadVariables.
                    YBGlobalVariables.isGcmStarted =false;
                    MainActivity.reloadVariables();
                    return;
                }
            } else {
                Log.v("TEST", "obBuyerCodeChecked-> MainActivity.reloadVariables");
                YBGlobalVariables.isGcmStarted =false;
                MainActivity.reloadVariables();
                return;
            }
        }catch (Exception e){
            // Unlike the cancel handlers, this catch does not print the stack trace; only the log
            // line shows that the reload came from a failure.
            Log.v("TEST", "obBuyerCodeChecked-> MainActivity.reloadVariables");
            YBGlobalVariables.isGcmStarted =false;
            MainActivity.reloadVariables();
        }
    }

    /**
     * Applies a continue-drop decision. After the same two lookups as obBuyerCodeChecked, it
     * writes the payload's yc times into the order list and the bag list, sets the delay-continue
     * flag, refreshes the picked-up screen and notifies MainActivity. Missing data or an exception
     * leads to a full reload.
     */
    private void onDelayContinueDrop(String idData) {
        try {
            Gson gson = new Gson();
            N_DELAYED_CONTINUE_DROP delayedContinueDrop=gson.fromJson(idData, N_DELAYED_CONTINUE_DROP.class);
            ObjOrderInfo pickUpOrder = YBProcessData.ManageDataBags.returnIndexOrderInListOrderPickup(delayedContinueDrop.getId());
            Object order = null;
            if(pickUpOrder!=null){
                int currentPosition= YBGlobalVariables.lstBags.indexOf(pickUpOrder);
                if (currentPosition != -1) {
                    order = YBGlobalVariables.lstBags.get(currentPosition);
                    try{
                        // Countdown 0, as in obBuyerCodeChecked: this notification has no canceled
                        // time to show.
                        onUpdateNotificationText(0, order);
                    }catch (Exception e){e.printStackTrace();}
                    // The yc times are written to both lists before the flag on the next lines, so
                    // the refresh sees consistent values.
                    MainFragment.updateYcTimeofOrderInList(delayedContinueDrop.getYcTimes(), delayedContinueDrop.getId());
                    MainFragment.updateYcTimeofOrderInListinBag(delayedContinueDrop.getYcTimes(), delayedContinueDrop.getId());
                    // With this flag set, the init and swipe methods draw the bag through the
                    // isDelayContinueDrop branch. That branch is reached only if no earlier flag
                    // in their chains, such as isReturn or a cancel flag, is also true.
                    MainFragment.updateDelayContinueDropInListPickedup(true, delayedContinueDrop.getId());
                    // This handler does not call updateReturnCarrierCode; a continue-drop changes
                    // no return time.
                    MainActivity.callGoPickedUpStateWithRefresh();
                    MainActivity.updateDelayContinueDrop(delayedContinueDrop.getId());
                } else {
                    YBGlobalVariables.isGcmStarted =false;
                    MainActivity.reloadVariables();
                    return;
                }
            } else {
                Log.v("TEST", "onDelayContinueDrop-> MainActivity.reloadVariables");
                YBGlobalVariables.isGcmStarted =false;
                MainActivity.reloadVariables();
                return;
            }
        }catch (Exception e){
            Log.v("TEST", "onDelayContinueDrop-> MainActivity.reloadVariables");
            YBGlobalVariables.isGcmStarted =false;
            MainActivity.reloadVariables();
        }
    }

    private void onStateIsBuyerCodeChecked() {
        onGoBuyerCodeCheckedState();
    }

    private void onGoBuyerCodeCheckedState() {
    }

    private void onStateIsReturnOrder(int  typeOfNotification) {
        onShowMessage(typeOfNotification);
    }
    /**
     * Every exit path here ends in reloadVariables with isGcmStarted cleared. On success the drop
     * start and buyer-delay flag are written first, so the reload starts from state that already
     * holds them.
     */
    private void onDropOtherOrders(String idData) {
        Log.v("TEST", "onDropOtherOrders");
        try {
            Gson gson = new Gson();
            // The isLastOrder value from this payload is what sets this handler's notification
            // text apart from the others.
            N_DROP_OTHER_ORDERS dropOtherOrders=gson.fromJson(idData, N_DROP_OTHER_ORDERS.class);
            ObjOrderInfo pickUpOrder = YBProcessData.ManageDataBags.returnIndexOrderInListOrderPickup(dropOtherOrders.getId());
            Log.v("TEST", "onDropOtherOrders 1 N_DROP_OTHER_ORDERS orderId: " + dropOtherOrders.getId());
            Object order = null;
            if(pickUpOrder!=null){
                // The same double check as the other handlers: the order must be in the pickup
                // list and also have an equal entry in lstBags.
                int currentPosition= YBGlobalVariables.lstBags.indexOf(pickUpOrder);
                Log.v("TEST", "onDropOtherOrders 2 index: " + currentPosition);
                if (currentPosition != -1) {
                    Log.v("TEST", "onDropOtherOrders 3");
                    order = YBGlobalVariables.lstBags.get(currentPosition);
                    try{
                        // isLastOrder goes with a countdown of 0 to
                        // MainActivity.onUpdateNotificationTextDropOtherDrop. Failures are printed
                        // and do not stop the list updates.
                        onUpdateNotificationTextDropOtherDrop(dropOtherOrders.isLastOrder(), 0, order);
                    }catch (Exception e){e.printStackTrace();}
                    // Turns on display of the buyer delay time for this order, then writes the
                    // drop start to the order list and to the bag list, in that order.
                    MainFragment.updateIsDisplayBuyerDelayTimeOnOrder(true, dropOtherOrders.getId());
                    MainFragment.updateDropStartofOrderInList(dropOtherOrders.getDropStart(), dropOtherOrders.getId());
                    MainFragment.updateDropStartofOrderInBagInList(dropOtherOrders.getDropStart(), dropOtherOrders.getId());
                    // No picked-up refresh is requested here. The success path ends in the same
                    // reset and reload as the failure paths.
                    YBGlobalVariables.isGcmStarted=false;
                    MainActivity.reloadVariables();
                } else {
                    YBGlobalVariables.isGcmStarted=false;
                    MainActivity.reloadVariables();
                    return;
                }
            } else {
                Log.v("TEST", "onDropOtherOrders-> MainActivity.reloadVariables");
                YBGlobalVariables.isGcmStarted=false;
                MainActivity.reloadVariables();
                return;
            }
        } catch (Exception e) {
            Log.v("TEST", "onDropOtherOrders-> MainActivity.reloadVariables");
            YBGlobalVariables.isGcmStarted=false;
            MainActivity.reloadVariables();
        }
    }
    @Override
    public void onDisplayAfterSwipeLeft(View view, byte currentIndex) {
        // Rotates lstBags one place to the left by appending the head and then dropping index 0.
        // Example: [A,B,C,D] becomes [A,B,C,D,A] and then [B,C,D,A]. A one-element list ends up
        // unchanged. An empty list throws IndexOutOfBoundsException from get(0), which nothing
        // here catches.
        YBGlobalVariables.lstBags.add(YBGlobalVariables.lstBags.get(0));
        YBGlobalVariables.lstBags.remove(0);
        // After the rotation the return code is hidden. swipeLeftOfMidBag may turn it back on for
        // the item now at currentIndex + 1.
        MainActivity.onDisplayReturnCode(false);

        //UPDATE MID_BAG
        YBProcessData.ManageMenuBag.displayDataOnPickedUpState(midBag, currentIndex, false);
        swipeLeftOfLeftBag(currentIndex);

        //UPDATE RIGHT BAG
        YBProcessData.ManageMenuBag.displayDataOnPickedUpState(rightBag, (byte)(currentIndex+1), true);
        swipeLeftOfMidBag(currentIndex);

        // UPDATE TMP RIGHT BAG
        YBProcessData.ManageMenuBag.displayDataOnPickedUpState(tmpRightBag, (byte)(currentIndex+2), false);
        swipeLeftOfRightBag(currentIndex);
    }

    @Override
    public void onDisplayAfterSwipeRight(View view, byte currentIndex) {
        // Rotates lstBags one place to the right. The last element is inserted at 0, then the
        // element at the new size - 1 is removed; size is read again after the insert, so the
        // removed entry is the moved element's old copy. Example: [A,B,C,D] becomes [D,A,B,C,D]
        // and then [D,A,B,C]. An empty list throws from get(-1).
        YBGlobalVariables.lstBags.add(0, YBGlobalVariables.lstBags.get(YBGlobalVariables.lstBags.size() - 1));
        YBGlobalVariables.lstBags.remove(YBGlobalVariables.lstBags.size() - 1);
        // As in the left swipe, the return code starts hidden and only swipeRightOfMidBag can
        // switch it back on for the new +1 item.
        MainActivity.onDisplayReturnCode(false);

        //UPDATE TEMP LEFT
        YBProcessData.ManageMenuBag.displayDataOnPickedUpState(tmpLeftBag, currentIndex, false);
        swipeRightOfLeftBag(currentIndex);

        //UPDATE LEFT BAG
        YBProcessData.ManageMenuBag.displayDataOnPickedUpState(leftBag, (byte)(currentIndex+1), true);
        swipeRightOfMidBag(currentIndex);

        //UPDATE MID_BAG
        YBProcessData.ManageMenuBag.displayDataOnPickedUpState(midBag, (byte)(currentIndex+2), false);
        swipeRightOfRightBag(currentIndex);
    }

     /**
     *
     * @param currentState : define the currentState as the phase
     */
    @Override
    public void setCurrentState(UserBehavior currentState) {
        // Registers this instance on the given UserBehavior, so the notifications, swipes and long
        // presses routed through it reach this state.
        currentState.setBaseFlowState(this);
    }

    /**
     *
     * @param view is views of current
     * @param mActivity param default
     */
    @Override
    public void onLongPressAction(View view, Activity mActivity) {
    }

    /**
     *
     * @param view is views of current
     * @param mActivity param default
     */

    public void onLongPressActionWithObjType(View view, Activity mActivity, Object object) {
        // Picks a menu type byte and a background code, then calls displayMenuCicle. An op carrier
        // always gets type 0 with background 8, whatever the object. Otherwise multi-bags and
        // non-ads plain bags get 0 with 8, and orders get 9, 10 or 4 with background 0. Ads bags,
        // and orders with any other delivery type, show no menu.
        boolean isOpCarrier = false;
        try {
            // The role comes from cached user data. A null user or null carrier info leaves
            // isOpCarrier false, so the object's type alone picks the menu.
            ObjUser objUser = YBProcessData.ManageCachedDataUtils.getCachedUserData(mActivity);
            if(objUser!=null && objUser.getCarrierInfoDTO()!=null
                    && objUser.getCarrierInfoDTO().getRole()== RoleCarrier.ROLE_OP_CARRIER){
                isOpCarrier = true;
            }
            // The role check comes before any instanceof test, so an op carrier pressing an order
            // still gets type 0, not an order-specific type.
            if(isOpCarrier){
                ((MainFragment) MainActivity.curFragment.get()).onShowBgBack(8);
                byte typeBag = 0;
                YBProcessData.ManageMenuBag.displayMenuCicle(view, typeBag);
            }
            else if (object instanceof ObjMultiBag) {
                ((MainFragment) MainActivity.curFragment.get()).onShowBgBack(8);
                byte typeBag = 0;
                YBProcessData.ManageMenuBag.displayMenuCicle(view, typeBag);
            }
            else if (object instanceof ObjOrderInfo) {
                // Two-person transport chooses between type 9 for normal delivery and 10 for
                // pickup delivery. The order must have a non-null getOrder(), or the outer catch
                // swallows the NullPointerException.
                if(((ObjOrderInfo) object).getTypeOrderTransport() == TransportType.TWOPERSONS) {
                    if(((ObjOrderInfo) object).getOrder().getDeliveryType() == DeliveryType.NORMAL_DELIVERY){
                        byte typeBag = 9;
                        ((MainFragment) MainActivity.curFragment.get()).onShowBgBack(0);
                        YBProcessData.ManageMenuBag.displayMenuCicle(view, typeBag);
                    } else if(((ObjOrderInfo) object).getOrder().getDeliveryType() == DeliveryType.PICKUP_DELIVERY){
                        byte typeBag = 10;
                        ((MainFragment) MainActivity.curFragment.get()).onShowBgBack(0);
                        YBProcessData.ManageMenuBag.displayMenuCicle(view, typeBag);
                    }
                }
                else{
                    // Other transport types give type 4 for normal delivery; pickup delivery uses
                    // 10, the same as two-person transport.
                    if(((ObjOrderInfo) object).getOrder().getDeliveryType() == DeliveryType.NORMAL_DELIVERY){
                        byte typeBag = 4;
                        ((MainFragment) MainActivity.curFragment.get()).onShowBgBack(0);
                        YBProcessData.ManageMenuBag.displayMenuCicle(view, typeBag);
                    } else if(((ObjOrderInfo) object).getOrder().getDeliveryType() == DeliveryType.PICKUP_DELIVERY){
                        byte typeBag = 10;
                        ((MainFragment) MainActivity.curFragment.get()).onShowBgBack(0);
                        YBProcessData.ManageMenuBag.displayMenuCicle(view, typeBag);
                    }
                }
            }
            else if (object instanceof ObjBags) {
                // Ads bags fall through with no menu and no background change.
                if(!((ObjBags) object).isAds()) {
                    ((MainFragment) MainActivity.curFragment.get()).onShowBgBack(8);
                    byte typeBag = 0;
                    YBProcessData.ManageMenuBag.displayMenuCicle(view, typeBag);
                }
            }
        }catch (Exception e){e.printStackTrace();}

    }

    @Override
    public void onShowMessage(int typeOfMessage) {

    }

    /**
     * Applies an e-commerce cancellation to a picked-up order. It hides the buyer-code check,
     * updates the text with the canceled time, writes the return time to both lists, sets the
     * e-commerce flag, refreshes, updates the screen-order field, possibly the return carrier
     * code, and notifies MainActivity. A missing order or an exception reloads everything.
     */
    private void onEcomCancelDrop(String idData) {
        try {
            Gson gson = new Gson();
            N_ECOM_CANCEL_DROP ecomCancelDrop=gson.fromJson(idData, N_ECOM_CANCEL_DROP.class);
            ObjOrderInfo pickUpOrder = YBProcessData.ManageDataBags.returnIndexOrderInListOrderPickup(ecomCancelDrop.getId());
            Object order = null;
            if(pickUpOrder!=null){
                // The order must appear both in the pickup list and, by equals, in lstBags.
                // Otherwise the data are out of step and the reload branch runs.
                int currentPosition= YBGlobalVariables.lstBags.indexOf(pickUpOrder);
                if (currentPosition != -1) {
                    // The buyer-code check is hidden before anything else, so it is gone even if
                    // the text update that follows fails.
                    MainActivity.onInvisibleBuyerCodeCheck();
                    order = YBGlobalVariables.lstBags.get(currentPosition);
                    try{
                        onUpdateNotificationText(ecomCancelDrop.getCanceledTime(), order);
                    }catch (Exception e){e.printStackTrace();}
                    // The return time is written to the order list and the bag list before the
                    // cancel flag on the next lines.
                    MainFragment.updateDeliveryEndofOrderInList(ecomCancelDrop.getReturnTime(), ecomCancelDrop.getId());
                    MainFragment.updateDeliveryEndofBagInList(ecomCancelDrop.getReturnTime(), ecomCancelDrop.getId());
                    MainFragment.updateEcomCancelDropOrderInList(true, ecomCancelDrop.getId());
                    MainActivity.callGoPickedUpStateWithRefresh();
                    // This call runs after the refresh, so that refresh draws the picked-up screen
                    // before the screen-order flag changes; only this cancel handler makes this
                    // call.
                    MainFragment.updateScreenOrderInList(true, ecomCancelDrop.getId());

                    // As in the other cancel handlers, the return carrier code is updated only
                    // when the current MainFragment bag is an ObjOrderInfo.
                    if(MainFragment.cObjBags instanceof ObjOrderInfo){
                        MainActivity.updateReturnCarrierCode();
                    }
                    MainActivity.onupdateEcomCancelDrop(ecomCancelDrop.getId());

                } else {
                    YBGlobalVariables.isGcmStarted =false;
                    MainActivity.reloadVariables();
                    return;
                }
            } else {

                Log.v("TEST", "onEcomCancelDrop-> MainActivity.reloadVariables");
                YBGlobalVariables.isGcmStarted =false;
                MainActivity.reloadVariables();
                return;
            }
        }catch (Exception e){
            Log.v("TEST", "onEcomCancelDrop-> MainActivity.reloadVariables");
            YBGlobalVariables.isGcmStarted =false;
            MainActivity.reloadVariables();
        }
    }

    /**
     * Applies a time-limit cancellation with the same sequence as onCancelBuyerDelay: hide the
     * buyer-code check, update the text, write return times, set the flag, refresh, update the
     * return carrier code if an order is current, then notify MainActivity.
     */
    private void onCancelTimeLimitDrop(String idData) {
        try {
            Gson gson = new Gson();
            N_CANCEL_TIME_LIMIT_DROP cancelTimeLimitDrop=gson.fromJson(idData, N_CANCEL_TIME_LIMIT_DROP.class);
            ObjOrderInfo pickUpOrder = YBProcessData.ManageDataBags.returnIndexOrderInListOrderPickup(cancelTimeLimitDrop.getId());
            Object order = null;
            if(pickUpOrder!=null){
                int currentPosition= YBGlobalVariables.lstBags.indexOf(pickUpOrder);
                if (currentPosition != -1) {
                    // This comes first so that an exception in the text update cannot leave the
                    // buyer-code check on screen.
                    MainActivity.onInvisibleBuyerCodeCheck();
                    order = YBGlobalVariables.lstBags.get(currentPosition);
                    try{
                        // The canceled time drives the countdown in the notification text. A
                        // failure here is printed and the list updates still run.
                        onUpdateNotificationText(cancelTimeLimitDrop.getCanceledTime(), order);
                    }catch (Exception e){e.printStackTrace();}
                    MainFragment.updateDeliveryEndofOrderInList(cancelTimeLimitDrop.getReturnTime(), cancelTimeLimitDrop.getId());
                    MainFragment.updateDeliveryEndofBagInList(cancelTimeLimitDrop.getReturnTime(), cancelTimeLimitDrop.getId());
                    // Once this flag is set, an order at the +1 slot turns the return code on
                    // through the isCancelTheLimitDrop branches of initMidBag and the mid swipes,
                    // as long as no earlier branch in those chains matches.
                    MainFragment.updateCancelTimeLimitOrderInListPickedup(true, cancelTimeLimitDrop.getId());
                    MainActivity.callGoPickedUpStateWithRefresh();

                    if(MainFragment.cObjBags instanceof ObjOrderInfo){
                        MainActivity.updateReturnCarrierCode();
                    }
                    MainActivity.updateCancelTimeLimitDrop(cancelTimeLimitDrop.getId());

                } else {
                    YBGlobalVariables.isGcmStarted =false;
                    MainActivity.reloadVariables();
                    return;
                }
            } else {

                // The order id is missing from the pickup list, so the local state is rebuilt
                // instead of patched.
                Log.v("TEST", "onCancelTimeLimitDrop-> MainActivity.reloadVariables");
                YBGlobalVariables.isGcmStarted =false;
                MainActivity.reloadVariables();
                return;
            }
        }catch (Exception e){
            Log.v("TEST", "onCancelTimeLimitDrop-> MainActivity.reloadVariables");
            YBGlobalVariables.isGcmStarted =false;
            MainActivity.reloadVariables();
        }
    }

    /**
     * Applies a no-contact cancellation, following the same sequence as the other cancel handlers
     * and ending in onupdateCancelBuyerNoContact. Failure or absence leads to a full reload.
     */
    private void onCancelBuyerNoContact(String idData) {
        try {
            Gson gson = new Gson();
            N_CANCEL_BUYER_NO_CONTACT cancelBuyerNoContact=gson.fromJson(idData, N_CANCEL_BUYER_NO_CONTACT.class);
            ObjOrderInfo pickUpOrder = YBProcessData.ManageDataBags.returnIndexOrderInListOrderPickup(cancelBuyerNoContact.getId());
            Object order = null;
            if(pickUpOrder!=null){
                int currentPosition= YBGlobalVariables.lstBags.indexOf(pickUpOrder);
                if (currentPosition != -1) {
                    // The buyer-code check is hidden before the text update, as in the other
                    // cancel handlers.
                    MainActivity.onInvisibleBuyerCodeCheck();
                    order = YBGlobalVariables.lstBags.get(currentPosition);
                    try{
                        onUpdateNotificationText(cancelBuyerNoContact.getCanceledTime(), order);
                    }catch (Exception e){e.printStackTrace();}
                    MainFragment.updateDeliveryEndofOrderInList(cancelBuyerNoContact.getReturnTime(), cancelBuyerNoContact.getId());
                    MainFragment.updateDeliveryEndofBagInList(cancelBuyerNoContact.getReturnTime(), cancelBuyerNoContact.getId());
                    // This flag makes the bag draw through the isCancelBuyerNoContact branches.
                    // For the +1 item those branches do not turn on the return code, unlike the
                    // buyer-delay and time-limit branches.
                    MainFragment.updateCancelBuyerNoContactOrderInList(true, cancelBuyerNoContact.getId());
                    MainActivity.callGoPickedUpStateWithRefresh();

                    if(MainFragment.cObjBags instanceof ObjOrderInfo){
                        MainActivity.updateReturnCarrierCode();
                    }
                    MainActivity.onupdateCancelBuyerNoContact(cancelBuyerNoContact.getId());

                } else {
                    YBGlobalVariables.isGcmStarted =false;
                    MainActivity.reloadVariables();
                    return;
                }
            } else {

                // Reached when the payload's id is not in the pickup list.
                Log.v("TEST", "onCancelBuyerNoContact-> MainActivity.reloadVariables");
                YBGlobalVariables.isGcmStarted =false;
                MainActivity.reloadVariables();
                return;
            }
        }catch (Exception e){
            Log.v("TEST", "onCancelBuyerNoContact-> MainActivity.reloadVariables");
            YBGlobalVariables.isGcmStarted =false;
            MainActivity.reloadVariables();
        }
    }

    /**
     * Applies a buyer-delay cancellation: hide the buyer-code check, update the text with the
     * canceled time, write the return time to both lists, set the flag, refresh, maybe update the
     * return carrier code, then call MainActivity.updateCancelBuyerDelay.
     */
    private void onCancelBuyerDelay(String idData) {
        try {
            Gson gson = new Gson();
            N_CANCEL_BUYER_DELAY cancelBuyerDelay = gson.fromJson(idData, N_CANCEL_BUYER_DELAY.class);
            ObjOrderInfo pickUpOrder = YBProcessData.ManageDataBags.returnIndexOrderInListOrderPickup(cancelBuyerDelay.getId());
            Object order = null;
            if(pickUpOrder != null) {
                int currentPosition = YBGlobalVariables.lstBags.indexOf(pickUpOrder);
                if (currentPosition != -1) {
                    MainActivity.onInvisibleBuyerCodeCheck();
                    order = YBGlobalVariables.lstBags.get(currentPosition);
                    try {
                        onUpdateNotificationText(cancelBuyerDelay.getCanceledTime(), order);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    MainFragment.updateDeliveryEndofOrderInList(cancelBuyerDelay.getReturnTime(), cancelBuyerDelay.getId());
                    MainFragment.updateDeliveryEndofBagInList(cancelBuyerDelay.getReturnTime(), cancelBuyerDelay.getId());
                    // For the +1 item, an order with this flag turns the return code on through
                    // the isCancelBuyerDelay branches of initMidBag and the mid swipes.
                    MainFragment.updateCancelBuyerDelayOrderInList(true, cancelBuyerDelay.getId());
                    MainActivity.callGoPickedUpStateWithRefresh();

                    if (MainFragment.cObjBags instanceof ObjOrderInfo) {
                        MainActivity.updateReturnCarrierCode();
                    }
                    MainActivity.updateCancelBuyerDelay(cancelBuyerDelay.getId());
                } else {
                    YBGlobalVariables.isGcmStarted=false;
                    MainActivity.reloadVariables();
                    return;
                }
            } else {
                Log.v("TEST", "onCancelBuyerDelay-> MainActivity.reloadVariables");
                YBGlobalVariables.isGcmStarted=false;
                MainActivity.reloadVariables();
                return;
            }
        }catch (Exception e){
            // Here the stack trace is printed after the reload, so the log shows the reload line
            // before the exception details.
            Log.v("TEST", "onCancelBuyerDelay-> MainActivity.reloadVariables");
            YBGlobalVariables.isGcmStarted=false;
            MainActivity.reloadVariables();
            e.printStackTrace();
        }
    }
    /**
     * @param countDown show time counting down
     * @param bag bag will be attached into notification
     * @throws Exception param default
     */
    private void onUpdateNotificationText(long countDown, Object bag) throws Exception {
        // Thin pass-through to MainActivity. It is declared to throw Exception, so every caller
        // wraps it in its own try and a text failure never stops the list updates that follow.
        MainActivity.callUpdateNotificationText(countDown, bag);
    }

    private void onUpdateNotificationTextDropOtherDrop(boolean isLastOrder, long countDown, Object bag) throws Exception {
        // Same pass-through role for the drop-other-orders text, with isLastOrder forwarded
        // unchanged.
        MainActivity.onUpdateNotificationTextDropOtherDrop(isLastOrder, countDown,bag);
    }

    @Override
    public void onUpdateScreen(View view) {

    }


    /**
     *
     * @return state name as the text
     */
    @Override
    public String returnState() {
        // Fixed label for this flow state; the value does not depend on any data.
        return "PICKED_UP_STATE";
    }

    /**
     *
     * @param currIndex index of the left bag in lstBags
     */
    @Override
    public void initLeftBag(byte currIndex) {
        // Styles leftBag, and resets tmpLeftBag, from the item at currIndex. For orders, the first
        // true check wins: finish, then return (checked or not), then the cancel flags,
        // delay-continue, checked buyer code, else a plain small bag. An order that is both
        // finished and returned is shown as finished. leftBag gets visibility 1 in special states,
        // 2 when plain, and 0 for ads bags and multi-bags.
        if (YBGlobalVariables.lstBags.get(currIndex) instanceof ObjOrderInfo) {
            if (((ObjOrderInfo) YBGlobalVariables.lstBags.get(currIndex)).isFinish()) {
                // Finished orders stop the chain here, so no return or cancel flag on the same
                // order changes how it looks.
                Log.i("TEST","PickedUpState initBags currIndex ObjOrderInfo is Finish");
                YBProcessData.ManageMenuBag.displayFinishedOrder_Small(leftBag);
                YBProcessData.ManageMenuBag.displaySmallBag(tmpLeftBag);
                // leftBag gets 1 for every special state. tmpLeftBag stays a plain small bag with
                // 2 in all order branches.
                YBProcessData.ManageMenuBag.displayVisibleInDisplayStore(leftBag, (byte) 1);
                YBProcessData.ManageMenuBag.displayVisibleInDisplayStore(tmpLeftBag, (byte) 2);
            } else {
                if (((ObjOrderInfo) YBGlobalVariables.lstBags.get(currIndex)).isReturn()) {
                    if (((ObjOrderInfo) YBGlobalVariables.lstBags.get(currIndex)).isCheckReturned()) {
                        Log.i("TEST","PickedUpState initBags currIndex ObjOrderInfo isReturn isCheckReturned");
                        YBProcessData.ManageMenuBag.displayStoreCheckedCode_Small(leftBag);
                        YBProcessData.ManageMenuBag.displaySmallBag(tmpLeftBag);
                        YBProcessData.ManageMenuBag.displayVisibleInDisplayStore(leftBag, (byte) 1);
                        YBProcessData.ManageMenuBag.displayVisibleInDisplayStore(tmpLeftBag, (byte) 2);
                    } else {
                        Log.i("TEST","PickedUpState initBags currIndex ObjOrderInfo isReturn NOT isCheckReturned");
                        YBProcessData.ManageMenuBag.displayReturnOrder_Small(leftBag);
                        YBProcessData.ManageMenuBag.displaySmallBag(tmpLeftBag);
                        YBProcessData.ManageMenuBag.displayVisibleInDisplayStore(leftBag, (byte) 1);
                        YBProcessData.ManageMenuBag.displayVisibleInDisplayStore(tmpLeftBag, (byte) 2);
                    }
                } else if (((ObjOrderInfo) YBGlobalVariables.lstBags.get(currIndex)).isCancelBuyerDelay()){
                    Log.i("TEST","PickedUpState initBags currIndex ObjOrderInfo NOT isReturn isCancelBuyerDelay");
                    YBProcessData.ManageMenuBag.displayIsCancelFromOP_Small(leftBag);
                    YBProcessData.ManageMenuBag.displaySmallBag(tmpLeftBag);
                    YBProcessData.ManageMenuBag.displayVisibleInDisplayStore(leftBag, (byte) 1);
                    YBProcessData.ManageMenuBag.displayVisibleInDisplayStore(tmpLeftBag, (byte) 2);
                } else if (((ObjOrderInfo) YBGlobalVariables.lstBags.get(currIndex)).isCancelDeliveryDrop()){
                    Log.i("TEST","PickedUpState initBags currIndex ObjOrderInfo NOT isReturn isCancelDeliveryDrop");
                    YBProcessData.ManageMenuBag.displayIsCancelFromOP_Small(leftBag);
                    YBProcessData.ManageMenuBag.displaySmallBag(tmpLeftBag);
                    YBProcessData.ManageMenuBag.displayVisibleInDisplayStore(leftBag, (byte) 1);
                    YBProcessData.ManageMenuBag.displayVisibleInDisplayStore(tmpLeftBag, (byte) 2);
                } else if (((ObjOrderInfo) YBGlobalVariables.lstBags.get(currIndex)).isCancelBuyerNoContact()){
                    Log.i("TEST","PickedUpState initBags currIndex ObjOrderInfo NOT isReturn isCancelBuyerNoContact");
                    YBProcessData.ManageMenuBag.displayIsCancelFromOP_Small(leftBag);
                    YBProcessData.ManageMenuBag.displaySmallBag(tmpLeftBag);
                    YBProcessData.ManageMenuBag.displayVisibleInDisplayStore(leftBag, (byte) 1);
                    YBProcessData.ManageMenuBag.displayVisibleInDisplayStore(tmpLeftBag, (byte) 2);
                } else if (((ObjOrderInfo) YBGlobalVariables.lstBags.get(currIndex)).isCancelTheLimitDrop()){
                    Log.i("TEST","PickedUpState initBags currIndex ObjOrderInfo NOT isReturn isCancelTheLimitDrop");
                    YBProcessData.ManageMenuBag.displayIsCancelFromOP_Small(leftBag);
                    YBProcessData.ManageMenuBag.displaySmallBag(tmpLeftBag);
                    YBProcessData.ManageMenuBag.displayVisibleInDisplayStore(leftBag, (byte) 1);
                    YBProcessData.ManageMenuBag.displayVisibleInDisplayStore(tmpLeftBag, (byte) 2);
                } else if (((ObjOrderInfo) YBGlobalVariables.lstBags.get(currIndex)).isEcomCancelDrop()){
                    Log.i("TEST","PickedUpState initBags currIndex ObjOrderInfo NOT isReturn isEcomCancelDrop");
                    YBProcessData.ManageMenuBag.displayIsCancelFromOP_Small(leftBag);
                    YBProcessData.ManageMenuBag.displaySmallBag(tmpLeftBag);
                    YBProcessData.ManageMenuBag.displayVisibleInDisplayStore(leftBag, (byte) 1);
                    YBProcessData.ManageMenuBag.displayVisibleInDisplayStore(tmpLeftBag, (byte) 2);
                } else if (((ObjOrderInfo) YBGlobalVariables.lstBags.get(currIndex)).isCancelBuyerRefused()){
                    Log.i("TEST","PickedUpState initBags currIndex ObjOrderInfo NOT isReturn isCancelBuyerRefused");
                    YBProcessData.ManageMenuBag.displayIsCancelFromOP_Small(leftBag);
                    YBProcessData.ManageMenuBag.displaySmallBag(tmpLeftBag);
                    YBProcessData.ManageMenuBag.displayVisibleInDisplayStore(leftBag, (byte) 1);
                    YBProcessData.ManageMenuBag.displayVisibleInDisplayStore(tmpLeftBag, (byte) 2);
                } else if (((ObjOrderInfo) YBGlobalVariables.lstBags.get(currIndex)).isDelayContinueDrop()){
                    Log.i("TEST","PickedUpState initBags currIndex ObjOrderInfo NOT isReturn isDelayContinueDrop");
                    YBProcessData.ManageMenuBag.displayStoreDelayContinue_Small(leftBag);
                    YBProcessData.ManageMenuBag.displaySmallBag(tmpLeftBag);
                    YBProcessData.ManageMenuBag.displayVisibleInDisplayStore(leftBag, (byte) 1);
                    YBProcessData.ManageMenuBag.displayVisibleInDisplayStore(tmpLeftBag, (byte) 2);
                }else if (((ObjOrderInfo) YBGlobalVariables.lstBags.get(currIndex)).isCheckedBuyerCode()){
                    Log.i("TEST","PickedUpState initBags currIndex ObjOrderInfo NOT isReturn isCheckedBuyerCode");
                    YBProcessData.ManageMenuBag.displayStoreCheckedCode_Small(leftBag);
                    YBProcessData.ManageMenuBag.displaySmallBag(tmpLeftBag);
                    YBProcessData.ManageMenuBag.displayVisibleInDisplayStore(leftBag, (byte) 1);
                    YBProcessData.ManageMenuBag.displayVisibleInDisplayStore(tmpLeftBag, (byte) 2);
                } else {
                    Log.i("TEST","PickedUpState initBags currIndex ObjOrderInfo NOT isReturn Else");
                    ////SET AND DISPLAY VIEW FOR CURRENT IS SMALL BAG
                    YBProcessData.ManageMenuBag.displaySmallBag(leftBag);
                    YBProcessData.ManageMenuBag.displaySmallBag(tmpLeftBag);
                    YBProcessData.ManageMenuBag.displayVisibleInDisplayStore(leftBag, (byte) 2);
                    YBProcessData.ManageMenuBag.displayVisibleInDisplayStore(tmpLeftBag, (byte) 2);
                }
            }
        } else if (YBGlobalVariables.lstBags.get(currIndex) instanceof ObjBags) {
            // A plain bag that is not an ads bag matches no branch, so both left views keep
            // whatever they showed before.
            if (((ObjBags) YBGlobalVariables.lstBags.get(currIndex)).isAds()){
                Log.i("TEST","PickedUpState initBags ObjBags currIndex isAds");
                YBProcessData.ManageMenuBag.displayAdsBags(leftBag);
                YBProcessData.ManageMenuBag.displaySmallBag(tmpLeftBag);
                YBProcessData.ManageMenuBag.displayVisibleInDisplayStore(leftBag, (byte) 0);
                YBProcessData.ManageMenuBag.displayVisibleInDisplayStore(tmpLeftBag, (byte) 0);
            }
        } else if (YBGlobalVariables.lstBags.get(currIndex) instanceof ObjMultiBag){
            Log.i("TEST","PickedUpState initBags currIndex MultiBag");
            // Multi-bags get plain small rendering with visibility 0, the same value ads bags use.
            YBProcessData.ManageMenuBag.displaySmallBag(leftBag);
            YBProcessData.ManageMenuBag.displaySmallBag(tmpLeftBag);
            YBProcessData.ManageMenuBag.displayVisibleInDisplayStore(leftBag, (byte) 0);
            YBProcessData.ManageMenuBag.displayVisibleInDisplayStore(tmpLeftBag, (byte) 0);
        }
    }

    @Override
    public void initMidBag(byte currIndex) {
        // Styles midBag with the big-form renderers for the item at currIndex + 1, with the same
        // check order as initLeftBag. It is also the only init method that turns the return code
        // on, and only for an unchecked return, a buyer-delay cancellation or a time-limit
        // cancellation.
        if (YBGlobalVariables.lstBags.get(currIndex + 1) instanceof ObjOrderInfo) {
            if (((ObjOrderInfo) YBGlobalVariables.lstBags.get(currIndex + 1)).isFinish()) {
                Log.i("TEST","PickedUpState initBags ObjOrderInfo currIndex+1 isFinish");
                // A finished order takes this branch even if it is also returned, so the return
                // code stays hidden for it.
                YBProcessData.ManageMenuBag.displayFinishedOrder(midBag);
                YBProcessData.ManageMenuBag.displayVisibleInDisplayStore(midBag, (byte) 1);
            } else {
                if (((ObjOrderInfo) YBGlobalVariables.lstBags.get(currIndex + 1)).isReturn()) {
                    if (((ObjOrderInfo) YBGlobalVariables.lstBags.get(currIndex + 1)).isCheckReturned()) {
                        Log.i("TEST","PickedUpState initBags ObjOrderInfo currIndex+1 isReturn isCheckReturned");
                        YBProcessData.ManageMenuBag.displayStoreCheckedCode(midBag);
                        YBProcessData.ManageMenuBag.displayVisibleInDisplayStore(midBag, (byte) 1);
                    } else {
                        Log.i("TEST","PickedUpState initBags ObjOrderInfo currIndex+1 isReturn else");
                        // The return code is shown only while the return is still unchecked; the
                        // checked-return branch above leaves it off.
                        MainActivity.onDisplayReturnCode(true);
                        YBProcessData.ManageMenuBag.displayReturnOrder(midBag);
                        YBProcessData.ManageMenuBag.displayVisibleInDisplayStore(midBag, (byte) 1);
                    }
                } else if (((ObjOrderInfo) YBGlobalVariables.lstBags.get(currIndex + 1)).isCancelBuyerDelay()){
                    Log.i("TEST","PickedUpState initBags ObjOrderInfo currIndex+1 NOT isReturn isCancelBuyerDelay");
                    // Because buyer-delay comes first in this chain, an order with both
                    // buyer-delay and another cancel flag still shows the return code.
                    MainActivity.onDisplayReturnCode(true);
                    YBProcessData.ManageMenuBag.displayIsCancelFromOP(midBag);
                    YBProcessData.ManageMenuBag.displayVisibleInDisplayStore(midBag, (byte) 1);
                } else if (((ObjOrderInfo) YBGlobalVariables.lstBags.get(currIndex + 1)).isCancelBuyerNoContact()){
                    // No-contact is tested before delivery-drop and time-limit here. An order with
                    // both no-contact and time-limit flags therefore does not show the return
                    // code.
                    Log.i("TEST","PickedUpState initBags ObjOrderInfo currIndex+1 NOT isReturn isCancelBuyerNoContact");
                    YBProcessData.ManageMenuBag.displayIsCancelFromOP(midBag);
                    YBProcessData.ManageMenuBag.displayVisibleInDisplayStore(midBag, (byte) 1);
                } else if (((ObjOrderInfo) YBGlobalVariables.lstBags.get(currIndex + 1)).isCancelDeliveryDrop()){
                    Log.i("TEST","PickedUpState initBags ObjOrderInfo currIndex+1 NOT isReturn isCancelDeliveryDrop");
                    YBProcessData.ManageMenuBag.displayIsCancelFromOP(midBag);
                    YBProcessData.ManageMenuBag.displayVisibleInDisplayStore(midBag, (byte) 1);
                } else if (((ObjOrderInfo) YBGlobalVariables.lstBags.get(currIndex + 1)).isCancelTheLimitDrop()){
                    Log.i("TEST","PickedUpState initBags ObjOrderInfo currIndex+1 NOT isReturn isCancelTheLimitDrop");
                    // A time-limit cancellation shows the return code, but only if none of the
                    // cancel flags tested earlier in this chain is also true.
                    MainActivity.onDisplayReturnCode(true);
                    YBProcessData.ManageMenuBag.displayIsCancelFromOP(midBag);
                    YBProcessData.ManageMenuBag.displayVisibleInDisplayStore(midBag, (byte) 1);
                } else if (((ObjOrderInfo) YBGlobalVariables.lstBags.get(currIndex + 1)).isEcomCancelDrop()){
                    Log.i("TEST","PickedUpState initBags ObjOrderInfo currIndex+1 NOT isReturn isEcomCancelDrop");
                    YBProcessData.ManageMenuBag.displayIsCancelFromOP(midBag);
                    YBProcessData.ManageMenuBag.displayVisibleInDisplayStore(midBag, (byte) 1);
                } else if (((ObjOrderInfo) YBGlobalVariables.lstBags.get(currIndex + 1)).isCancelBuyerRefused()){
                    Log.i("TEST","PickedUpState initBags ObjOrderInfo currIndex+1 NOT isReturn isCancelBuyerRefused");
                    YBProcessData.ManageMenuBag.displayIsCancelFromOP(midBag);
                    YBProcessData.ManageMenuBag.displayVisibleInDisplayStore(midBag, (byte) 1);
                } else if (((ObjOrderInfo) YBGlobalVariables.lstBags.get(currIndex + 1)).isDelayContinueDrop()){
                    Log.i("TEST","PickedUpState initBags ObjOrderInfo currIndex+1 NOT isReturn isDelayContinueDrop");
                    YBProcessData.ManageMenuBag.displayStoreDelayContinue(midBag);
                    YBProcessData.ManageMenuBag.displayVisibleInDisplayStore(midBag, (byte) 1);
                } else if (((ObjOrderInfo) YBGlobalVariables.lstBags.get(currIndex + 1)).isCheckedBuyerCode()){
                    Log.i("TEST","PickedUpState initBags ObjOrderInfo currIndex+1 NOT isReturn isCheckedBuyerCode");
                    YBProcessData.ManageMenuBag.displayStoreCheckedCode(midBag);
                    YBProcessData.ManageMenuBag.displayVisibleInDisplayStore(midBag, (byte) 1);
                }else {
                    Log.i("TEST","PickedUpState initBags ObjOrderInfo currIndex+1 NOT isReturn else");
                    // SET AND DISPLAY VIEW FOR CURRENT IS BIG BAG
                    YBProcessData.ManageMenuBag.displayBigBag(midBag);
                    // The plain big bag uses visibility 0, whereas initLeftBag gives a plain order
                    // 2.
                    YBProcessData.ManageMenuBag.displayVisibleInDisplayStore(midBag, (byte) 0);
                }
            }
        } else if (YBGlobalVariables.lstBags.get(currIndex + 1) instanceof ObjBags) {
            // A non-ads plain bag leaves midBag untouched, so its previous look remains.
            if (((ObjBags) YBGlobalVariables.lstBags.get(currIndex + 1)).isAds()){
                Log.i("TEST","PickedUpState initBags ObjBags currIndex+1  isAds");
                YBProcessData.ManageMenuBag.displayAdsBags(midBag);
                YBProcessData.ManageMenuBag.displayVisibleInDisplayStore(midBag, (byte) 0);
            }

        } else if (YBGlobalVariables.lstBags.get(currIndex + 1) instanceof ObjMultiBag){
            Log.i("TEST","PickedUpState initBags currIndex+1 MultiBag");
            // Multi-bags in the middle use the same big rendering and visibility 0 as a plain
            // order.
            YBProcessData.ManageMenuBag.displayBigBag(midBag);
            YBProcessData.ManageMenuBag.displayVisibleInDisplayStore(midBag, (byte) 0);
        }
    }

    @Override
    public void initRightBag(byte currIndex) {
        // Styles rightBag with small-form renderers for the item at currIndex + 2, with the same
        // check order as initLeftBag. tmpRightBag is always reset to a plain small bag with
        // visibility 0, in contrast to tmpLeftBag's 2.
        if (YBGlobalVariables.lstBags.get(currIndex + 2) instanceof ObjOrderInfo) {
            if (((ObjOrderInfo) YBGlobalVariables.lstBags.get(currIndex + 2)).isFinish()) {
                Log.i("TEST","PickedUpState initBags ObjOrderInfo currIndex+2  isFinish");
                YBProcessData.ManageMenuBag.displayFinishedOrder_Small(rightBag);
                YBProcessData.ManageMenuBag.displaySmallBag(tmpRightBag);
                // Special states give rightBag 1, while tmpRightBag gets 0 in every branch of this
                // method.
                YBProcessData.ManageMenuBag.displayVisibleInDisplayStore(rightBag, (byte) 1);
                YBProcessData.ManageMenuBag.displayVisibleInDisplayStore(tmpRightBag, (byte) 0);
            } else {
                if (((ObjOrderInfo) YBGlobalVariables.lstBags.get(currIndex + 2)).isReturn()) {
                    if (((ObjOrderInfo) YBGlobalVariables.lstBags.get(currIndex + 2)).isCheckReturned()){
                        Log.i("TEST","PickedUpState initBags ObjOrderInfo currIndex+2  isReturn isCheckReturned");
                        YBProcessData.ManageMenuBag.displayStoreCheckedCode_Small(rightBag);
                        YBProcessData.ManageMenuBag.displaySmallBag(tmpRightBag);
                        YBProcessData.ManageMenuBag.displayVisibleInDisplayStore(rightBag, (byte) 1);
                        YBProcessData.ManageMenuBag.displayVisibleInDisplayStore(tmpRightBag, (byte) 0);
                    } else {
                        Log.i("TEST","PickedUpState initBags ObjOrderInfo currIndex+2  isReturn else");
                        YBProcessData.ManageMenuBag.displayReturnOrder_Small(rightBag);
                        YBProcessData.ManageMenuBag.displaySmallBag(tmpRightBag);
                        YBProcessData.ManageMenuBag.displayVisibleInDisplayStore(rightBag, (byte) 1);
                        YBProcessData.ManageMenuBag.displayVisibleInDisplayStore(tmpRightBag, (byte) 0);
                    }
                } else if (((ObjOrderInfo) YBGlobalVariables.lstBags.get(currIndex + 2)).isCancelBuyerDelay()){
                    Log.i("TEST","PickedUpState initBags ObjOrderInfo currIndex+2 NOT isReturn isCancelBuyerDelay");
                    YBProcessData.ManageMenuBag.displayIsCancelFromOP_Small(rightBag);
                    YBProcessData.ManageMenuBag.displaySmallBag(tmpRightBag);
                    YBProcessData.ManageMenuBag.displayVisibleInDisplayStore(rightBag, (byte) 1);
                    YBProcessData.ManageMenuBag.displayVisibleInDisplayStore(tmpRightBag, (byte) 0);
                } else if (((ObjOrderInfo) YBGlobalVariables.lstBags.get(currIndex + 2)).isCancelDeliveryDrop()){
                    Log.i("TEST","PickedUpState initBags ObjOrderInfo currIndex+2 NOT isReturn isCancelDeliveryDrop");
                    YBProcessData.ManageMenuBag.displayIsCancelFromOP_Small(rightBag);
                    YBProcessData.ManageMenuBag.displaySmallBag(tmpRightBag);
                    YBProcessData.ManageMenuBag.displayVisibleInDisplayStore(rightBag, (byte) 1);
                    YBProcessData.ManageMenuBag.displayVisibleInDisplayStore(tmpRightBag, (byte) 0);
                } else if (((ObjOrderInfo) YBGlobalVariables.lstBags.get(currIndex + 2)).isCancelBuyerNoContact()){
                    Log.i("TEST","PickedUpState initBags ObjOrderInfo currIndex+2 NOT isReturn isCancelBuyerNoContact");
                    YBProcessData.ManageMenuBag.displayIsCancelFromOP_Small(rightBag);
                    YBProcessData.ManageMenuBag.displaySmallBag(tmpRightBag);
                    YBProcessData.ManageMenuBag.displayVisibleInDisplayStore(rightBag, (byte) 1);
                    YBProcessData.ManageMenuBag.displayVisibleInDisplayStore(tmpRightBag, (byte) 0);
                } else if (((ObjOrderInfo) YBGlobalVariables.lstBags.get(currIndex + 2)).isCancelTheLimitDrop()){
                    Log.i("TEST","PickedUpState initBags ObjOrderInfo currIndex+2 NOT isReturn isCancelTheLimitDrop");
                    YBProcessData.ManageMenuBag.displayIsCancelFromOP_Small(rightBag);
                    YBProcessData.ManageMenuBag.displaySmallBag(tmpRightBag);
                    YBProcessData.ManageMenuBag.displayVisibleInDisplayStore(rightBag, (byte) 1);
                    YBProcessData.ManageMenuBag.displayVisibleInDisplayStore(tmpRightBag, (byte) 0);
                } else if (((ObjOrderInfo) YBGlobalVariables.lstBags.get(currIndex + 2)).isEcomCancelDrop()){
                    Log.i("TEST","PickedUpState initBags ObjOrderInfo currIndex+2 NOT isReturn isEcomCancelDrop");
                    YBProcessData.ManageMenuBag.displayIsCancelFromOP_Small(rightBag);
                    YBProcessData.ManageMenuBag.displaySmallBag(tmpRightBag);
                    YBProcessData.ManageMenuBag.displayVisibleInDisplayStore(rightBag, (byte) 1);
                    YBProcessData.ManageMenuBag.displayVisibleInDisplayStore(tmpRightBag, (byte) 0);
                } else if (((ObjOrderInfo) YBGlobalVariables.lstBags.get(currIndex + 2)).isCancelBuyerRefused()){
                    Log.i("TEST","PickedUpState initBags ObjOrderInfo currIndex+2 NOT isReturn isCancelBuyerRefused");
                    YBProcessData.ManageMenuBag.displayIsCancelFromOP_Small(rightBag);
                    YBProcessData.ManageMenuBag.displaySmallBag(tmpRightBag);
                    YBProcessData.ManageMenuBag.displayVisibleInDisplayStore(rightBag, (byte) 1);
                    YBProcessData.ManageMenuBag.displayVisibleInDisplayStore(tmpRightBag, (byte) 0);
                } else if (((ObjOrderInfo) YBGlobalVariables.lstBags.get(currIndex + 2)).isDelayContinueDrop()){
                    Log.i("TEST","PickedUpState initBags ObjOrderInfo currIndex+2 NOT isReturn isDelayContinueDrop");
                    YBProcessData.ManageMenuBag.displayStoreDelayContinue_Small(rightBag);
                    YBProcessData.ManageMenuBag.displaySmallBag(tmpRightBag);
                    YBProcessData.ManageMenuBag.displayVisibleInDisplayStore(rightBag, (byte) 1);
                    YBProcessData.ManageMenuBag.displayVisibleInDisplayStore(tmpRightBag, (byte) 0);
                } else if (((ObjOrderInfo) YBGlobalVariables.lstBags.get(currIndex + 2)).isCheckedBuyerCode()){
                    Log.i("TEST","PickedUpState initBags ObjOrderInfo currIndex+2 NOT isReturn isCheckedBuyerCode");
                    YBProcessData.ManageMenuBag.displayStoreCheckedCode_Small(rightBag);
                    YBProcessData.ManageMenuBag.displaySmallBag(tmpRightBag);
                    YBProcessData.ManageMenuBag.displayVisibleInDisplayStore(rightBag, (byte) 1);
                    YBProcessData.ManageMenuBag.displayVisibleInDisplayStore(tmpRightBag, (byte) 0);
                } else {
                    Log.i("TEST","PickedUpState initBags ObjOrderInfo currIndex+2 NOT isReturn else");
                    ////SET AND DISPLAY VIEW FOR CURRENT IS SMALL BAG
                    YBProcessData.ManageMenuBag.displaySmallBag(rightBag);
                    YBProcessData.ManageMenuBag.displaySmallBag(tmpRightBag);
                    // A plain order in the right slot gets visibility 0, not the 2 that
                    // initLeftBag uses in the same case.
                    YBProcessData.ManageMenuBag.displayVisibleInDisplayStore(rightBag, (byte) 0);
                    YBProcessData.ManageMenuBag.displayVisibleInDisplayStore(tmpRightBag, (byte) 0);
                }
            }
        } else if (YBGlobalVariables.lstBags.get(currIndex + 2) instanceof ObjBags) {
            // As on the left, a non-ads plain bag changes neither right view.
            if (((ObjBags) YBGlobalVariables.lstBags.get(currIndex + 2)).isAds()){
                Log.i("TEST","PickedUpState initBags ObjBags currIndex+2 isAds");
                YBProcessData.ManageMenuBag.displayAdsBags(rightBag);
                YBProcessData.ManageMenuBag.displaySmallBag(tmpRightBag);
                YBProcessData.ManageMenuBag.displayVisibleInDisplayStore(rightBag, (byte) 0);
                YBProcessData.ManageMenuBag.displayVisibleInDisplayStore(tmpRightBag, (byte) 0);
            }
        } else if (YBGlobalVariables.lstBags.get(currIndex + 2) instanceof ObjMultiBag){
            Log.i("TEST","PickedUpState initBags ObjBags currIndex+2 MultiBag");
            // Multi-bags get plain small rendering with 0 in both right views.
            YBProcessData.ManageMenuBag.displaySmallBag(rightBag);
            YBProcessData.ManageMenuBag.displaySmallBag(tmpRightBag);
            YBProcessData.ManageMenuBag.displayVisibleInDisplayStore(rightBag, (byte) 0);
            YBProcessData.ManageMenuBag.displayVisibleInDisplayStore(tmpRightBag, (byte) 0);
        }
    }

    /**
     * @param currentIndex the path of array bags
     */
    @Override
    public void swipeLeftOfLeftBag(byte currentIndex) {
        // After a left swipe, midBag shows the item at currentIndex, so its small-form state goes
        // onto midBag. leftBag and tmpLeftBag are reset to plain small bags. In the order branches
        // they get 2, and midBag gets 1 for a special state or 2 when plain. Ads bags and
        // multi-bags set all three to 0.
        if (YBGlobalVariables.lstBags.get(currentIndex) instanceof ObjOrderInfo) {
            if (((ObjOrderInfo) YBGlobalVariables.lstBags.get(currentIndex)).isFinish()) {
                YBProcessData.ManageMenuBag.displaySmallBag(tmpLeftBag);
                // The small finished rendering goes onto midBag, since that view now holds the
                // currentIndex item; the two left views become plain.
                YBProcessData.ManageMenuBag.displayFinishedOrder_Small(midBag);
                YBProcessData.ManageMenuBag.displaySmallBag(leftBag);

                YBProcessData.ManageMenuBag.displayVisibleInDisplayStore(tmpLeftBag, (byte) 2);
                YBProcessData.ManageMenuBag.displayVisibleInDisplayStore(midBag, (byte) 1);
                YBProcessData.ManageMenuBag.displayVisibleInDisplayStore(leftBag, (byte) 2);
            } else {
                if (((ObjOrderInfo) YBGlobalVariables.lstBags.get(currentIndex)).isReturn()) {
                    if (((ObjOrderInfo) YBGlobalVariables.lstBags.get(currentIndex)).isCheckReturned()) {
                        YBProcessData.ManageMenuBag.displaySmallBag(tmpLeftBag);
                        YBProcessData.ManageMenuBag.displayStoreCheckedCode_Small(midBag);
                        YBProcessData.ManageMenuBag.displaySmallBag(leftBag);

                        YBProcessData.ManageMenuBag.displayVisibleInDisplayStore(tmpLeftBag, (byte) 2);
                        YBProcessData.ManageMenuBag.displayVisibleInDisplayStore(midBag, (byte) 1);
                        YBProcessData.ManageMenuBag.displayVisibleInDisplayStore(leftBag, (byte) 2);
                    } else {
                        YBProcessData.ManageMenuBag.displaySmallBag(tmpLeftBag);
                        YBProcessData.ManageMenuBag.displayReturnOrder_Small(midBag);
                        YBProcessData.ManageMenuBag.displaySmallBag(leftBag);

                        YBProcessData.ManageMenuBag.displayVisibleInDisplayStore(tmpLeftBag, (byte) 2);
                        YBProcessData.ManageMenuBag.displayVisibleInDisplayStore(midBag, (byte) 1);
                        YBProcessData.ManageMenuBag.displayVisibleInDisplayStore(leftBag, (byte) 2);
                    }
                } else if (((ObjOrderInfo) YBGlobalVariables.lstBags.get(currentIndex)).isCancelBuyerDelay()){
                    YBProcessData.ManageMenuBag.displaySmallBag(tmpLeftBag);
                    YBProcessData.ManageMenuBag.displayIsCancelFromOP_Small(midBag);
                    YBProcessData.ManageMenuBag.displaySmallBag(leftBag);

                    YBProcessData.ManageMenuBag.displayVisibleInDisplayStore(tmpLeftBag, (byte) 2);
                    YBProcessData.ManageMenuBag.displayVisibleInDisplayStore(midBag, (byte) 1);
                    YBProcessData.ManageMenuBag.displayVisibleInDisplayStore(leftBag, (byte) 2);
                } else if (((ObjOrderInfo) YBGlobalVariables.lstBags.get(currentIndex)).isCancelBuyerNoContact()){
                    YBProcessData.ManageMenuBag.displaySmallBag(tmpLeftBag);
                    YBProcessData.ManageMenuBag.displayIsCancelFromOP_Small(midBag);
                    YBProcessData.ManageMenuBag.displaySmallBag(leftBag);

                    YBProcessData.ManageMenuBag.displayVisibleInDisplayStore(tmpLeftBag, (byte) 2);
                    YBProcessData.ManageMenuBag.displayVisibleInDisplayStore(midBag, (byte) 1);
                    YBProcessData.ManageMenuBag.displayVisibleInDisplayStore(leftBag, (byte) 2);
                } else if (((ObjOrderInfo) YBGlobalVariables.lstBags.get(currentIndex)).isCancelDeliveryDrop()){
                    YBProcessData.ManageMenuBag.displaySmallBag(tmpLeftBag);
                    YBProcessData.ManageMenuBag.displayIsCancelFromOP_Small(midBag);
                    YBProcessData.ManageMenuBag.displaySmallBag(leftBag);

                    YBProcessData.ManageMenuBag.displayVisibleInDisplayStore(tmpLeftBag, (byte) 2);
                    YBProcessData.ManageMenuBag.displayVisibleInDisplayStore(midBag, (byte) 1);
                    YBProcessData.ManageMenuBag.displayVisibleInDisplayStore(leftBag, (byte) 2);
                } else if (((ObjOrderInfo) YBGlobalVariables.lstBags.get(currentIndex)).isCancelTheLimitDrop()){
                    YBProcessData.ManageMenuBag.displaySmallBag(tmpLeftBag);
                    YBProcessData.ManageMenuBag.displayIsCancelFromOP_Small(midBag);
                    YBProcessData.ManageMenuBag.displaySmallBag(leftBag);

                    YBProcessData.ManageMenuBag.displayVisibleInDisplayStore(tmpLeftBag, (byte) 2);
                    YBProcessData.ManageMenuBag.displayVisibleInDisplayStore(midBag, (byte) 1);
                    YBProcessData.ManageMenuBag.displayVisibleInDisplayStore(leftBag, (byte) 2);
                } else if (((ObjOrderInfo) YBGlobalVariables.lstBags.get(currentIndex)).isEcomCancelDrop()){
                    YBProcessData.ManageMenuBag.displaySmallBag(tmpLeftBag);
                    YBProcessData.ManageMenuBag.displayIsCancelFromOP_Small(midBag);
                    YBProcessData.ManageMenuBag.displaySmallBag(leftBag);

                    YBProcessData.ManageMenuBag.displayVisibleInDisplayStore(tmpLeftBag, (byte) 2);
                    YBProcessData.ManageMenuBag.displayVisibleInDisplayStore(midBag, (byte) 1);
                    YBProcessData.ManageMenuBag.displayVisibleInDisplayStore(leftBag, (byte) 2);
                } else if (((ObjOrderInfo) YBGlobalVariables.lstBags.get(currentIndex)).isCancelBuyerRefused()){
                    YBProcessData.ManageMenuBag.displaySmallBag(tmpLeftBag);
                    YBProcessData.ManageMenuBag.displayIsCancelFromOP_Small(midBag);
                    YBProcessData.ManageMenuBag.displaySmallBag(leftBag);

                    YBProcessData.ManageMenuBag.displayVisibleInDisplayStore(tmpLeftBag, (byte) 2);
                    YBProcessData.ManageMenuBag.displayVisibleInDisplayStore(midBag, (byte) 1);
                    YBProcessData.ManageMenuBag.displayVisibleInDisplayStore(leftBag, (byte) 2);
                } else if (((ObjOrderInfo) YBGlobalVariables.lstBags.get(currentIndex)).isDelayContinueDrop()){
                    YBProcessData.ManageMenuBag.displaySmallBag(tmpLeftBag);
                    YBProcessData.ManageMenuBag.displayStoreDelayContinue_Small(midBag);
                    YBProcessData.ManageMenuBag.displaySmallBag(leftBag);

                    YBProcessData.ManageMenuBag.displayVisibleInDisplayStore(tmpLeftBag, (byte) 2);
                    YBProcessData.ManageMenuBag.displayVisibleInDisplayStore(midBag, (byte) 1);
                    YBProcessData.ManageMenuBag.displayVisibleInDisplayStore(leftBag, (byte) 2);
                }else if (((ObjOrderInfo) YBGlobalVariables.lstBags.get(currentIndex)).isCheckedBuyerCode()){
                    YBProcessData.ManageMenuBag.displaySmallBag(tmpLeftBag);
                    YBProcessData.ManageMenuBag.displayStoreCheckedCode_Small(midBag);
                    YBProcessData.ManageMenuBag.displaySmallBag(leftBag);

                    YBProcessData.ManageMenuBag.displayVisibleInDisplayStore(tmpLeftBag, (byte) 2);
                    YBProcessData.ManageMenuBag.displayVisibleInDisplayStore(midBag, (byte) 1);
                    YBProcessData.ManageMenuBag.displayVisibleInDisplayStore(leftBag, (byte) 2);
                }else {
                    YBProcessData.ManageMenuBag.displaySmallBag(tmpLeftBag);
                    YBProcessData.ManageMenuBag.displaySmallBag(midBag);
                    YBProcessData.ManageMenuBag.displaySmallBag(leftBag);

                    YBProcessData.ManageMenuBag.displayVisibleInDisplayStore(tmpLeftBag, (byte) 2);
                    // A plain order sets all three views to 2, so midBag gets the same code as the
                    // side views.
                    YBProcessData.ManageMenuBag.displayVisibleInDisplayStore(midBag, (byte) 2);
                    YBProcessData.ManageMenuBag.displayVisibleInDisplayStore(leftBag, (byte) 2);
                }
            }
        } else if (YBGlobalVariables.lstBags.get(currentIndex) instanceof ObjBags) {
            // A non-ads plain bag leaves all three views as they were.
            if (((ObjBags) YBGlobalVariables.lstBags.get(currentIndex)).isAds()){
                YBProcessData.ManageMenuBag.displaySmallBag(tmpLeftBag);
                // The ads rendering goes onto midBag, with 0 in all three views.
                YBProcessData.ManageMenuBag.displayAdsBags(midBag);
                YBProcessData.ManageMenuBag.displaySmallBag(leftBag);

                YBProcessData.ManageMenuBag.displayVisibleInDisplayStore(tmpLeftBag, (byte) 0);
                YBProcessData.ManageMenuBag.displayVisibleInDisplayStore(midBag, (byte) 0);
                YBProcessData.ManageMenuBag.displayVisibleInDisplayStore(leftBag, (byte) 0);
            }
        } else if (YBGlobalVariables.lstBags.get(currentIndex) instanceof ObjMultiBag) {
            YBProcessData.ManageMenuBag.displaySmallBag(tmpLeftBag);
            YBProcessData.ManageMenuBag.displaySmallBag(midBag);
            YBProcessData.ManageMenuBag.displaySmallBag(leftBag);

            YBProcessData.ManageMenuBag.displayVisibleInDisplayStore(tmpLeftBag, (byte) 0);
            YBProcessData.ManageMenuBag.displayVisibleInDisplayStore(midBag, (byte) 0);
            YBProcessData.ManageMenuBag.displayVisibleInDisplayStore(leftBag, (byte) 0);
        }

    }

    @Override
    public void swipeLeftOfMidBag(byte currentIndex) {
        // Paints the item at currentIndex + 1 onto rightBag with the big-form renderers, since
        // rightBag holds the +1 item after a left swipe. Its return-code rule is the same as
        // initMidBag's: only an unchecked return, buyer delay or time limit turns it on.
        if (YBGlobalVariables.lstBags.get(currentIndex + 1) instanceof ObjOrderInfo) {
            if (((ObjOrderInfo) YBGlobalVariables.lstBags.get(currentIndex + 1)).isFinish()) {
                YBProcessData.ManageMenuBag.displayFinishedOrder(rightBag);

                YBProcessData.ManageMenuBag.displayVisibleInDisplayStore(rightBag, (byte) 1);
            } else {
                if (((ObjOrderInfo) YBGlobalVariables.lstBags.get(currentIndex + 1)).isReturn()) {
                    if (((ObjOrderInfo) YBGlobalVariables.lstBags.get(currentIndex + 1)).isCheckReturned()) {
                        YBProcessData.ManageMenuBag.displayStoreCheckedCode(rightBag);

                        YBProcessData.ManageMenuBag.displayVisibleInDisplayStore(rightBag, (byte) 1);
                    } else {
                        // The return code was hidden in onDisplayAfterSwipeLeft, so it is shown
                        // again only if this order is an unchecked return.
                        MainActivity.onDisplayReturnCode(true);
                        YBProcessData.ManageMenuBag.displayReturnOrder(rightBag);

                        YBProcessData.ManageMenuBag.displayVisibleInDisplayStore(rightBag, (byte) 1);
                    }
                } else if (((ObjOrderInfo) YBGlobalVariables.lstBags.get(currentIndex + 1)).isCancelBuyerDelay()){
                    // Buyer delay is checked before the other cancel flags, so it shows the return
                    // code even when another cancel flag is also set.
                    MainActivity.onDisplayReturnCode(true);
                    YBProcessData.ManageMenuBag.displayIsCancelFromOP(rightBag);

                    YBProcessData.ManageMenuBag.displayVisibleInDisplayStore(rightBag, (byte) 1);
                } else if (((ObjOrderInfo) YBGlobalVariables.lstBags.get(currentIndex + 1)).isCancelBuyerNoContact()){
                    YBProcessData.ManageMenuBag.displayIsCancelFromOP(rightBag);

                    YBProcessData.ManageMenuBag.displayVisibleInDisplayStore(rightBag, (byte) 1);
                } else if (((ObjOrderInfo) YBGlobalVariables.lstBags.get(currentIndex + 1)).isCancelDeliveryDrop()){
                    YBProcessData.ManageMenuBag.displayIsCancelFromOP(rightBag);

                    YBProcessData.ManageMenuBag.displayVisibleInDisplayStore(rightBag, (byte) 1);
                } else if (((ObjOrderInfo) YBGlobalVariables.lstBags.get(currentIndex + 1)).isCancelTheLimitDrop()){
                    // The time-limit branch shows the return code only when none of the earlier
                    // cancel flags matched.
                    MainActivity.onDisplayReturnCode(true);
                    YBProcessData.ManageMenuBag.displayIsCancelFromOP(rightBag);

                    YBProcessData.ManageMenuBag.displayVisibleInDisplayStore(rightBag, (byte) 1);
                } else if (((ObjOrderInfo) YBGlobalVariables.lstBags.get(currentIndex + 1)).isEcomCancelDrop()){
                    YBProcessData.ManageMenuBag.displayIsCancelFromOP(rightBag);

                    YBProcessData.ManageMenuBag.displayVisibleInDisplayStore(rightBag, (byte) 1);
                } else if (((ObjOrderInfo) YBGlobalVariables.lstBags.get(currentIndex + 1)).isCancelBuyerRefused()){
                    YBProcessData.ManageMenuBag.displayIsCancelFromOP(rightBag);

                    YBProcessData.ManageMenuBag.displayVisibleInDisplayStore(rightBag, (byte) 1);
                } else if (((ObjOrderInfo) YBGlobalVariables.lstBags.get(currentIndex + 1)).isDelayContinueDrop()){
                    YBProcessData.ManageMenuBag.displayStoreDelayContinue(rightBag);

                    YBProcessData.ManageMenuBag.displayVisibleInDisplayStore(rightBag, (byte) 1);
                } else if (((ObjOrderInfo) YBGlobalVariables.lstBags.get(currentIndex + 1)).isCheckedBuyerCode()){
                    YBProcessData.ManageMenuBag.displayStoreCheckedCode(rightBag);

                    YBProcessData.ManageMenuBag.displayVisibleInDisplayStore(rightBag, (byte) 1);
                }else {
                    YBProcessData.ManageMenuBag.displayBigBag(rightBag);

                    // A plain order gets the big bag with 0, the same as in initMidBag.
                    YBProcessData.ManageMenuBag.displayVisibleInDisplayStore(rightBag, (byte) 0);
                }
            }
        } else if (YBGlobalVariables.lstBags.get(currentIndex + 1) instanceof ObjBags) {
            if (((ObjBags) YBGlobalVariables.lstBags.get(currentIndex + 1)).isAds()){
                YBProcessData.ManageMenuBag.displayAdsBags(rightBag);

                YBProcessData.ManageMenuBag.displayVisibleInDisplayStore(rightBag, (byte) 0);
            }
        } else if (YBGlobalVariables.lstBags.get(currentIndex + 1) instanceof ObjMultiBag) {
            // A multi-bag in the +1 position is drawn as a big bag with 0.
            YBProcessData.ManageMenuBag.displayBigBag(rightBag);

            YBProcessData.ManageMenuBag.displayVisibleInDisplayStore(rightBag, (byte) 0);
        }

    }

    @Override
    public void swipeLeftOfRightBag(byte currentIndex) {
        // Paints the item at currentIndex + 2 onto tmpRightBag with small-form renderers. Special
        // states get 1, and a plain order gets 2, unlike initRightBag, which gives its plain right
        // views 0. Ads bags and multi-bags get 0.
        if (YBGlobalVariables.lstBags.get(currentIndex + 2) instanceof ObjOrderInfo) {
            if (((ObjOrderInfo) YBGlobalVariables.lstBags.get(currentIndex + 2)).isFinish()) {
                YBProcessData.ManageMenuBag.displayFinishedOrder_Small(tmpRightBag);
                YBProcessData.ManageMenuBag.displayVisibleInDisplayStore(tmpRightBag, (byte) 1);
            } else {
                if (((ObjOrderInfo) YBGlobalVariables.lstBags.get(currentIndex + 2)).isReturn()) {
                    if (((ObjOrderInfo) YBGlobalVariables.lstBags.get(currentIndex + 2)).isCheckReturned()) {
                        YBProcessData.ManageMenuBag.displayStoreCheckedCode_Small(tmpRightBag);
                        YBProcessData.ManageMenuBag.displayVisibleInDisplayStore(tmpRightBag, (byte) 1);
                    } else {
                        YBProcessData.ManageMenuBag.displayReturnOrder_Small(tmpRightBag);
                        YBProcessData.ManageMenuBag.displayVisibleInDisplayStore(tmpRightBag, (byte) 1);
                    }
                } else if (((ObjOrderInfo) YBGlobalVariables.lstBags.get(currentIndex + 2)).isCancelBuyerDelay()){
                    YBProcessData.ManageMenuBag.displayIsCancelFromOP_Small(tmpRightBag);
                    YBProcessData.ManageMenuBag.displayVisibleInDisplayStore(tmpRightBag, (byte) 1);
                } else if (((ObjOrderInfo) YBGlobalVariables.lstBags.get(currentIndex + 2)).isCancelBuyerNoContact()){
                    YBProcessData.ManageMenuBag.displayIsCancelFromOP_Small(tmpRightBag);
                    YBProcessData.ManageMenuBag.displayVisibleInDisplayStore(tmpRightBag, (byte) 1);
                } else if (((ObjOrderInfo) YBGlobalVariables.lstBags.get(currentIndex + 2)).isCancelDeliveryDrop()){
                    YBProcessData.ManageMenuBag.displayIsCancelFromOP_Small(tmpRightBag);
                    YBProcessData.ManageMenuBag.displayVisibleInDisplayStore(tmpRightBag, (byte) 1);
                } else if (((ObjOrderInfo) YBGlobalVariables.lstBags.get(currentIndex + 2)).isCancelTheLimitDrop()){
                    YBProcessData.ManageMenuBag.displayIsCancelFromOP_Small(tmpRightBag);
                    YBProcessData.ManageMenuBag.displayVisibleInDisplayStore(tmpRightBag, (byte) 1);
                } else if (((ObjOrderInfo) YBGlobalVariables.lstBags.get(currentIndex + 2)).isEcomCancelDrop()){
                    YBProcessData.ManageMenuBag.displayIsCancelFromOP_Small(tmpRightBag);
                    YBProcessData.ManageMenuBag.displayVisibleInDisplayStore(tmpRightBag, (byte) 1);
                } else if (((ObjOrderInfo) YBGlobalVariables.lstBags.get(currentIndex + 2)).isCancelBuyerRefused()){
                    YBProcessData.ManageMenuBag.displayIsCancelFromOP_Small(tmpRightBag);
                    YBProcessData.ManageMenuBag.displayVisibleInDisplayStore(tmpRightBag, (byte) 1);
                } else if (((ObjOrderInfo) YBGlobalVariables.lstBags.get(currentIndex + 2)).isDelayContinueDrop()){
                    YBProcessData.ManageMenuBag.displayStoreDelayContinue_Small(tmpRightBag);
                    YBProcessData.ManageMenuBag.displayVisibleInDisplayStore(tmpRightBag, (byte) 1);
                } else if (((ObjOrderInfo) YBGlobalVariables.lstBags.get(currentIndex + 2)).isCheckedBuyerCode()){
                    YBProcessData.ManageMenuBag.displayStoreCheckedCode_Small(tmpRightBag);
                    YBProcessData.ManageMenuBag.displayVisibleInDisplayStore(tmpRightBag, (byte) 1);
                }else {
                    // The plain small bag gets 2 here, not the 0 that initRightBag uses for the
                    // same case.
                    YBProcessData.ManageMenuBag.displaySmallBag(tmpRightBag);
                    YBProcessData.ManageMenuBag.displayVisibleInDisplayStore(tmpRightBag, (byte) 2);
                }
            }
        } else if (YBGlobalVariables.lstBags.get(currentIndex + 2) instanceof ObjBags) {
            // A non-ads plain bag leaves tmpRightBag unchanged.
            if (((ObjBags) YBGlobalVariables.lstBags.get(currentIndex + 2)).isAds()){
                YBProcessData.ManageMenuBag.displayAdsBags(tmpRightBag);
                YBProcessData.ManageMenuBag.displayVisibleInDisplayStore(tmpRightBag, (byte) 0);
            }
        } else if (YBGlobalVariables.lstBags.get(currentIndex + 2) instanceof ObjMultiBag) {
            YBProcessData.ManageMenuBag.displaySmallBag(tmpRightBag);
            YBProcessData.ManageMenuBag.displayVisibleInDisplayStore(tmpRightBag, (byte) 0);
        }
    }

    /**
     *
     * @param currentIndex the path of array bags
     */
    @Override
    public void swipeRightOfLeftBag(byte currentIndex) {
        // After a right swipe, tmpLeftBag shows the item at currentIndex and gets its small-form
        // state. Special states get 1, a plain order 2, and ads bags and multi-bags 0. No other
        // view is touched here.
        if (YBGlobalVariables.lstBags.get(currentIndex) instanceof ObjOrderInfo) {
            if (((ObjOrderInfo) YBGlobalVariables.lstBags.get(currentIndex)).isFinish()) {
                YBProcessData.ManageMenuBag.displayFinishedOrder_Small(tmpLeftBag);
                YBProcessData.ManageMenuBag.displayVisibleInDisplayStore(tmpLeftBag, (byte) 1);
            } else {
                if (((ObjOrderInfo) YBGlobalVariables.lstBags.get(currentIndex)).isReturn()) {
                    if (((ObjOrderInfo) YBGlobalVariables.lstBags.get(currentIndex)).isCheckReturned()) {
                        YBProcessData.ManageMenuBag.displayStoreCheckedCode_Small(tmpLeftBag);
                        YBProcessData.ManageMenuBag.displayVisibleInDisplayStore(tmpLeftBag, (byte) 1);
                    } else {
                        YBProcessData.ManageMenuBag.displayReturnOrder_Small(tmpLeftBag);
                        YBProcessData.ManageMenuBag.displayVisibleInDisplayStore(tmpLeftBag, (byte) 1);
                    }
                } else if (((ObjOrderInfo) YBGlobalVariables.lstBags.get(currentIndex)).isCancelBuyerDelay()){
                    YBProcessData.ManageMenuBag.displayIsCancelFromOP_Small(tmpLeftBag);
                    YBProcessData.ManageMenuBag.displayVisibleInDisplayStore(tmpLeftBag, (byte) 1);
                } else if (((ObjOrderInfo) YBGlobalVariables.lstBags.get(currentIndex)).isCancelBuyerNoContact()){
                    YBProcessData.ManageMenuBag.displayIsCancelFromOP_Small(tmpLeftBag);
                    YBProcessData.ManageMenuBag.displayVisibleInDisplayStore(tmpLeftBag, (byte) 1);
                } else if (((ObjOrderInfo) YBGlobalVariables.lstBags.get(currentIndex)).isCancelDeliveryDrop()){
                    YBProcessData.ManageMenuBag.displayIsCancelFromOP_Small(tmpLeftBag);
                    YBProcessData.ManageMenuBag.displayVisibleInDisplayStore(tmpLeftBag, (byte) 1);
                } else if (((ObjOrderInfo) YBGlobalVariables.lstBags.get(currentIndex)).isCancelTheLimitDrop()){
                    YBProcessData.ManageMenuBag.displayIsCancelFromOP_Small(tmpLeftBag);
                    YBProcessData.ManageMenuBag.displayVisibleInDisplayStore(tmpLeftBag, (byte) 1);
                } else if (((ObjOrderInfo) YBGlobalVariables.lstBags.get(currentIndex)).isEcomCancelDrop()){
                    YBProcessData.ManageMenuBag.displayIsCancelFromOP_Small(tmpLeftBag);
                    YBProcessData.ManageMenuBag.displayVisibleInDisplayStore(tmpLeftBag, (byte) 1);
                } else if (((ObjOrderInfo) YBGlobalVariables.lstBags.get(currentIndex)).isCancelBuyerRefused()){
                    YBProcessData.ManageMenuBag.displayIsCancelFromOP_Small(tmpLeftBag);
                    YBProcessData.ManageMenuBag.displayVisibleInDisplayStore(tmpLeftBag, (byte) 1);
                } else if (((ObjOrderInfo) YBGlobalVariables.lstBags.get(currentIndex)).isDelayContinueDrop()){
                    YBProcessData.ManageMenuBag.displayStoreDelayContinue_Small(tmpLeftBag);
                    YBProcessData.ManageMenuBag.displayVisibleInDisplayStore(tmpLeftBag, (byte) 1);
                }else if (((ObjOrderInfo) YBGlobalVariables.lstBags.get(currentIndex)).isCheckedBuyerCode()){
                    YBProcessData.ManageMenuBag.displayStoreCheckedCode_Small(tmpLeftBag);
                    YBProcessData.ManageMenuBag.displayVisibleInDisplayStore(tmpLeftBag, (byte) 1);
                }else {

                    // A plain order is drawn as a small bag with 2, matching initLeftBag's plain
                    // case.
                    YBProcessData.ManageMenuBag.displaySmallBag(tmpLeftBag);
                    YBProcessData.ManageMenuBag.displayVisibleInDisplayStore(tmpLeftBag, (byte) 2);
                }
            }
        } else if (YBGlobalVariables.lstBags.get(currentIndex) instanceof ObjBags) {
            // A non-ads plain bag leaves tmpLeftBag as it was.
            if (((ObjBags) YBGlobalVariables.lstBags.get(currentIndex)).isAds()){
                YBProcessData.ManageMenuBag.displayAdsBags(tmpLeftBag);
                YBProcessData.ManageMenuBag.displayVisibleInDisplayStore(tmpLeftBag, (byte) 0);
            }
        } else if (YBGlobalVariables.lstBags.get(currentIndex) instanceof ObjMultiBag) {
            YBProcessData.ManageMenuBag.displaySmallBag(tmpLeftBag);
            YBProcessData.ManageMenuBag.displayVisibleInDisplayStore(tmpLeftBag, (byte) 0);
        }
    }

    /**
     *
     * @param currentIndex the path of array bags
     */
    @Override
    public void swipeRightOfMidBag(byte currentIndex) {
        // Paints the item at currentIndex + 1 onto leftBag with the big-form renderers, since
        // leftBag holds the +1 item after a right swipe. The return-code rule matches initMidBag
        // and swipeLeftOfMidBag.
        if (YBGlobalVariables.lstBags.get(currentIndex + 1) instanceof ObjOrderInfo) {
            if (((ObjOrderInfo) YBGlobalVariables.lstBags.get(currentIndex + 1)).isFinish()) {
                 YBProcessData.ManageMenuBag.displayFinishedOrder(leftBag);

                 YBProcessData.ManageMenuBag.displayVisibleInDisplayStore(leftBag, (byte) 1);
            } else {
                if (((ObjOrderInfo) YBGlobalVariables.lstBags.get(currentIndex + 1)).isReturn()) {
                    if (((ObjOrderInfo) YBGlobalVariables.lstBags.get(currentIndex + 1)).isCheckReturned()) {
                        YBProcessData.ManageMenuBag.displayStoreCheckedCode(leftBag);

                        YBProcessData.ManageMenuBag.displayVisibleInDisplayStore(leftBag, (byte) 1);
                    } else {
                        // The return code was hidden in onDisplayAfterSwipeRight and comes back
                        // only for an unchecked return or the two cancel types below that set it.
                        MainActivity.onDisplayReturnCode(true);
                        YBProcessData.ManageMenuBag.displayReturnOrder(leftBag);

                        YBProcessData.ManageMenuBag.displayVisibleInDisplayStore(leftBag, (byte) 1);
                    }
                } else if (((ObjOrderInfo) YBGlobalVariables.lstBags.get(currentIndex + 1)).isCancelBuyerDelay()){
                    MainActivity.onDisplayReturnCode(true);
                    YBProcessData.ManageMenuBag.displayIsCancelFromOP(leftBag);

                    YBProcessData.ManageMenuBag.displayVisibleInDisplayStore(leftBag, (byte) 1);
                } else if (((ObjOrderInfo) YBGlobalVariables.lstBags.get(currentIndex + 1)).isCancelBuyerNoContact()){
                    YBProcessData.ManageMenuBag.displayIsCancelFromOP(leftBag);

                    YBProcessData.ManageMenuBag.displayVisibleInDisplayStore(leftBag, (byte) 1);
                } else if (((ObjOrderInfo) YBGlobalVariables.lstBags.get(currentIndex + 1)).isCancelDeliveryDrop()){
                    YBProcessData.ManageMenuBag.displayIsCancelFromOP(leftBag);

                    YBProcessData.ManageMenuBag.displayVisibleInDisplayStore(leftBag, (byte) 1);
                } else if (((ObjOrderInfo) YBGlobalVariables.lstBags.get(currentIndex + 1)).isCancelTheLimitDrop()){
                    // Shown for a time-limit cancellation only when none of the earlier cancel
                    // flags in this chain is also true.
                    MainActivity.onDisplayReturnCode(true);
                    YBProcessData.ManageMenuBag.displayIsCancelFromOP(leftBag);

                    YBProcessData.ManageMenuBag.displayVisibleInDisplayStore(leftBag, (byte) 1);
                } else if (((ObjOrderInfo) YBGlobalVariables.lstBags.get(currentIndex + 1)).isEcomCancelDrop()){
                    YBProcessData.ManageMenuBag.displayIsCancelFromOP(leftBag);

                    YBProcessData.ManageMenuBag.displayVisibleInDisplayStore(leftBag, (byte) 1);
                } else if (((ObjOrderInfo) YBGlobalVariables.lstBags.get(currentIndex + 1)).isCancelBuyerRefused()){
                    YBProcessData.ManageMenuBag.displayIsCancelFromOP(leftBag);

                    YBProcessData.ManageMenuBag.displayVisibleInDisplayStore(leftBag, (byte) 1);
                } else if (((ObjOrderInfo) YBGlobalVariables.lstBags.get(currentIndex + 1)).isDelayContinueDrop()){
                    YBProcessData.ManageMenuBag.displayStoreDelayContinue(leftBag);

                    YBProcessData.ManageMenuBag.displayVisibleInDisplayStore(leftBag, (byte) 1);
                }else if (((ObjOrderInfo) YBGlobalVariables.lstBags.get(currentIndex + 1)).isCheckedBuyerCode()){
                    YBProcessData.ManageMenuBag.displayStoreCheckedCode(leftBag);

                    YBProcessData.ManageMenuBag.displayVisibleInDisplayStore(leftBag, (byte) 1);
                }else {
                    YBProcessData.ManageMenuBag.displayBigBag(leftBag);

                    // A plain order in the +1 slot gets the big bag with 0, as in the other +1
                    // methods.
                    YBProcessData.ManageMenuBag.displayVisibleInDisplayStore(leftBag, (byte) 0);
                }
            }
        } else if (YBGlobalVariables.lstBags.get(currentIndex + 1) instanceof ObjBags) {
            if (((ObjBags) YBGlobalVariables.lstBags.get(currentIndex + 1)).isAds()){
                YBProcessData.ManageMenuBag.displayAdsBags(leftBag);

                YBProcessData.ManageMenuBag.displayVisibleInDisplayStore(leftBag, (byte) 0);
            }
        } else if (YBGlobalVariables.lstBags.get(currentIndex + 1) instanceof ObjMultiBag) {
            // A multi-bag is drawn big with 0 on leftBag.
            YBProcessData.ManageMenuBag.displayBigBag(leftBag);

            YBProcessData.ManageMenuBag.displayVisibleInDisplayStore(leftBag, (byte) 0);
        }
    }

    /**
     *
     * @param currentIndex. the path of array bags
     */
    @Override
    public void swipeRightOfRightBag(byte currentIndex) {
        // After a right swipe, midBag shows the item at currentIndex + 2 and gets its small-form
        // state. rightBag and tmpRightBag become plain small bags: 2 in the order branches, with
        // midBag at 1 for special states and 2 when plain. Ads bags and multi-bags set all three
        // to 0.
        if (YBGlobalVariables.lstBags.get(currentIndex + 2) instanceof ObjOrderInfo) {
            if (((ObjOrderInfo) YBGlobalVariables.lstBags.get(currentIndex + 2)).isFinish()) {
                YBProcessData.ManageMenuBag.displaySmallBag(rightBag);
                // The finished rendering goes onto midBag, since that view holds the +2 item after
                // a right swipe.
                YBProcessData.ManageMenuBag.displayFinishedOrder_Small(midBag);
                YBProcessData.ManageMenuBag.displaySmallBag(tmpRightBag);

                YBProcessData.ManageMenuBag.displayVisibleInDisplayStore(rightBag, (byte) 2);
                YBProcessData.ManageMenuBag.displayVisibleInDisplayStore(midBag, (byte) 1);
                YBProcessData.ManageMenuBag.displayVisibleInDisplayStore(tmpRightBag, (byte) 2);
            } else {
                if (((ObjOrderInfo) YBGlobalVariables.lstBags.get(currentIndex + 2)).isReturn()) {
                    if (((ObjOrderInfo) YBGlobalVariables.lstBags.get(currentIndex + 2)).isCheckReturned()) {
                        YBProcessData.ManageMenuBag.displaySmallBag(rightBag);
                        YBProcessData.ManageMenuBag.displayStoreCheckedCode_Small(midBag);
                        YBProcessData.ManageMenuBag.displaySmallBag(tmpRightBag);

                        YBProcessData.ManageMenuBag.displayVisibleInDisplayStore(rightBag, (byte) 2);
                        YBProcessData.ManageMenuBag.displayVisibleInDisplayStore(midBag, (byte) 1);
                        YBProcessData.ManageMenuBag.displayVisibleInDisplayStore(tmpRightBag, (byte) 2);
                    } else {
                        YBProcessData.ManageMenuBag.displaySmallBag(rightBag);
                        YBProcessData.ManageMenuBag.displayReturnOrder_Small(midBag);
                        YBProcessData.ManageMenuBag.displaySmallBag(tmpRightBag);

                        YBProcessData.ManageMenuBag.displayVisibleInDisplayStore(rightBag, (byte) 2);
                        YBProcessData.ManageMenuBag.displayVisibleInDisplayStore(midBag, (byte) 1);
                        YBProcessData.ManageMenuBag.displayVisibleInDisplayStore(tmpRightBag, (byte) 2);
                    }
                } else if (((ObjOrderInfo) YBGlobalVariables.lstBags.get(currentIndex + 2)).isCancelBuyerDelay()){
                    YBProcessData.ManageMenuBag.displaySmallBag(rightBag);
                    YBProcessData.ManageMenuBag.displayIsCancelFromOP_Small(midBag);
                    YBProcessData.ManageMenuBag.displaySmallBag(tmpRightBag);

                    YBProcessData.ManageMenuBag.displayVisibleInDisplayStore(rightBag, (byte) 2);
                    YBProcessData.ManageMenuBag.displayVisibleInDisplayStore(midBag, (byte) 1);
                    YBProcessData.ManageMenuBag.displayVisibleInDisplayStore(tmpRightBag, (byte) 2);
                } else if (((ObjOrderInfo) YBGlobalVariables.lstBags.get(currentIndex + 2)).isCancelBuyerNoContact()){
                    YBProcessData.ManageMenuBag.displaySmallBag(rightBag);
                    YBProcessData.ManageMenuBag.displayIsCancelFromOP_Small(midBag);
                    YBProcessData.ManageMenuBag.displaySmallBag(tmpRightBag);

                    YBProcessData.ManageMenuBag.displayVisibleInDisplayStore(rightBag, (byte) 2);
                    YBProcessData.ManageMenuBag.displayVisibleInDisplayStore(midBag, (byte) 1);
                    YBProcessData.ManageMenuBag.displayVisibleInDisplayStore(tmpRightBag, (byte) 2);
                } else if (((ObjOrderInfo) YBGlobalVariables.lstBags.get(currentIndex + 2)).isCancelDeliveryDrop()){
                    YBProcessData.ManageMenuBag.displaySmallBag(rightBag);
                    YBProcessData.ManageMenuBag.displayIsCancelFromOP_Small(midBag);
                    YBProcessData.ManageMenuBag.displaySmallBag(tmpRightBag);

                    YBProcessData.ManageMenuBag.displayVisibleInDisplayStore(rightBag, (byte) 2);
                    YBProcessData.ManageMenuBag.displayVisibleInDisplayStore(midBag, (byte) 1);
                    YBProcessData.ManageMenuBag.displayVisibleInDisplayStore(tmpRightBag, (byte) 2);
                } else if (((ObjOrderInfo) YBGlobalVariables.lstBags.get(currentIndex + 2)).isCancelTheLimitDrop()){
                    YBProcessData.ManageMenuBag.displaySmallBag(rightBag);
                    YBProcessData.ManageMenuBag.displayIsCancelFromOP_Small(midBag);
                    YBProcessData.ManageMenuBag.displaySmallBag(tmpRightBag);

                    YBProcessData.ManageMenuBag.displayVisibleInDisplayStore(rightBag, (byte) 2);
                    YBProcessData.ManageMenuBag.displayVisibleInDisplayStore(midBag, (byte) 1);
                    YBProcessData.ManageMenuBag.displayVisibleInDisplayStore(tmpRightBag, (byte) 2);
                } else if (((ObjOrderInfo) YBGlobalVariables.lstBags.get(currentIndex + 2)).isEcomCancelDrop()){
                    YBProcessData.ManageMenuBag.displaySmallBag(rightBag);
                    YBProcessData.ManageMenuBag.displayIsCancelFromOP_Small(midBag);
                    YBProcessData.ManageMenuBag.displaySmallBag(tmpRightBag);

                    YBProcessData.ManageMenuBag.displayVisibleInDisplayStore(rightBag, (byte) 2);
                    YBProcessData.ManageMenuBag.displayVisibleInDisplayStore(midBag, (byte) 1);
                    YBProcessData.ManageMenuBag.displayVisibleInDisplayStore(tmpRightBag, (byte) 2);
                } else if (((ObjOrderInfo) YBGlobalVariables.lstBags.get(currentIndex + 2)).isCancelBuyerRefused()){
                    YBProcessData.ManageMenuBag.displaySmallBag(rightBag);
                    YBProcessData.ManageMenuBag.displayIsCancelFromOP_Small(midBag);
                    YBProcessData.ManageMenuBag.displaySmallBag(tmpRightBag);

                    YBProcessData.ManageMenuBag.displayVisibleInDisplayStore(rightBag, (byte) 2);
                    YBProcessData.ManageMenuBag.displayVisibleInDisplayStore(midBag, (byte) 1);
                    YBProcessData.ManageMenuBag.displayVisibleInDisplayStore(tmpRightBag, (byte) 2);
                } else if (((ObjOrderInfo) YBGlobalVariables.lstBags.get(currentIndex + 2)).isDelayContinueDrop()){
                    YBProcessData.ManageMenuBag.displaySmallBag(rightBag);
                    YBProcessData.ManageMenuBag.displayStoreDelayContinue_Small(midBag);
                    YBProcessData.ManageMenuBag.displaySmallBag(tmpRightBag);

                    YBProcessData.ManageMenuBag.displayVisibleInDisplayStore(rightBag, (byte) 2);
                    YBProcessData.ManageMenuBag.displayVisibleInDisplayStore(midBag, (byte) 1);
                    YBProcessData.ManageMenuBag.displayVisibleInDisplayStore(tmpRightBag, (byte) 2);
                }else if (((ObjOrderInfo) YBGlobalVariables.lstBags.get(currentIndex + 2)).isCheckedBuyerCode()){
                    YBProcessData.ManageMenuBag.displaySmallBag(rightBag);
                    YBProcessData.ManageMenuBag.displayStoreCheckedCode_Small(midBag);
                    YBProcessData.ManageMenuBag.displaySmallBag(tmpRightBag);

                    YBProcessData.ManageMenuBag.displayVisibleInDisplayStore(rightBag, (byte) 2);
                    YBProcessData.ManageMenuBag.displayVisibleInDisplayStore(midBag, (byte) 1);
                    YBProcessData.ManageMenuBag.displayVisibleInDisplayStore(tmpRightBag, (byte) 2);
                }else {
                    YBProcessData.ManageMenuBag.displaySmallBag(rightBag);
                    YBProcessData.ManageMenuBag.displaySmallBag(midBag);
                    YBProcessData.ManageMenuBag.displaySmallBag(tmpRightBag);

                    // A plain order sets all three views to 2, mirroring the plain case of
                    // swipeLeftOfLeftBag.
                    YBProcessData.ManageMenuBag.displayVisibleInDisplayStore(rightBag, (byte) 2);
                    YBProcessData.ManageMenuBag.displayVisibleInDisplayStore(midBag, (byte) 2);
                    YBProcessData.ManageMenuBag.displayVisibleInDisplayStore(tmpRightBag, (byte) 2);
                }
            }
        } else if (YBGlobalVariables.lstBags.get(currentIndex + 2) instanceof ObjBags) {
            // A non-ads plain bag leaves rightBag, midBag and tmpRightBag untouched.
            if (((ObjBags) YBGlobalVariables.lstBags.get(currentIndex + 2)).isAds()){
                YBProcessData.ManageMenuBag.displaySmallBag(rightBag);
                YBProcessData.ManageMenuBag.displayAdsBags(midBag);
                YBProcessData.ManageMenuBag.displaySmallBag(tmpRightBag);

                YBProcessData.ManageMenuBag.displayVisibleInDisplayStore(rightBag, (byte) 0);
                YBProcessData.ManageMenuBag.displayVisibleInDisplayStore(midBag, (byte) 0);
                YBProcessData.ManageMenuBag.displayVisibleInDisplayStore(tmpRightBag, (byte) 0);
            }
        } else if (YBGlobalVariables.lstBags.get(currentIndex + 2) instanceof ObjMultiBag) {
            YBProcessData.ManageMenuBag.displaySmallBag(rightBag);
            // Multi-bags give all three views plain small rendering with 0.
            YBProcessData.ManageMenuBag.displaySmallBag(midBag);
            YBProcessData.ManageMenuBag.displaySmallBag(tmpRightBag);

            YBProcessData.ManageMenuBag.displayVisibleInDisplayStore(rightBag, (byte) 0);
            YBProcessData.ManageMenuBag.displayVisibleInDisplayStore(midBag, (byte) 0);
            YBProcessData.ManageMenuBag.displayVisibleInDisplayStore(tmpRightBag, (byte) 0);
        }
    }

    @Override
    public void onStatusBagsInCase(byte type) {
    }
}
