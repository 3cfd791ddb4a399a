/*
 * Drives the store picked-up screen. It keeps five static LinearLayout slots and fills them from
 * the shared YBGlobalVariables.lstBags list: the left side reads the item at currIndex, the middle
 * reads currIndex + 1 and the right side reads currIndex + 2. initBags must run first, because it
 * looks up the slot views that every later draw writes to. On a swipe the list itself is rotated
 * by one place and the slots are redrawn from the new order, so the list order, not an index kept
 * here, is what moves through the slots. Notifications arrive as an int code plus a JSON string
 * that Gson parses; the order handlers find the order, set its flags through StoreFragment and ask
 * MainActivity to refresh, and any failure or unlisted code ends in MainActivity.reloadVariables.
 */
package garlavia.com.branoto.design_flow.store;

import android.app.Activity;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;

import com.google.gson.Gson;

import garlavia.com.branoto.R;
import garlavia.com.branoto.base.YBGlobalVariables;
import garlavia.com.branoto.base.YBObjBase;
import garlavia.com.branoto.base.YBProcessData;
import garlavia.com.branoto.data.store.OBjStoreOrderInfo;
import garlavia.com.branoto.data.store.ObjStores;
import garlavia.com.branoto.design_flow.BaseFlowState;
import garlavia.com.branoto.design_flow.UserBehavior;
import garlavia.com.branoto.ui.main.MainActivity;
import garlavia.com.branoto.ui.store.StoreFragment;

import branoto.com.contract.notification.N_ECOM_CANCEL_ACCEPTED;
import branoto.com.contract.notification.N_FORGOT_REPORT_STORE_DELAY;
import branoto.com.contract.notification.N_OP_CANCEL_ORDER_IN_BAG;
import branoto.com.contract.notification.N_OP_CANCEL_STORE_DELAY;
import branoto.com.contract.notification.N_OP_DELAYED_CONTINUE;
import branoto.com.contract.notification.N_WAIT_FOR_BAG;
import branoto.com.contract.constants.OrderNotifier;

/**
 * Implements BaseFlowState for the picked-up store screen. Its work is split between drawing bag
 * slots, which reads only shared static state, and handling notification codes, which writes order
 * flags through StoreFragment and MainActivity.
 */
public class StorePickedUpScreenState implements BaseFlowState {

    /**
     * The slot fields are static, so every instance of this state shares the same five views. They
     * stay null until initBags looks them up, and each init or swipe draw overwrites what they
     * show.
     */
    private static LinearLayout leftBag = null;
    private static LinearLayout midBag = null;
    private static LinearLayout rightBag = null;
    /**
     * Extra slot beside leftBag. The left-side init draw writes the same item into it as into
     * leftBag. A right swipe fills it with the entry that has just rotated to the front of the
     * list.
     */
    private static LinearLayout tmpLeftBag = null;
    /**
     * Extra slot beside rightBag. It mirrors rightBag when initBags runs, and after a left swipe
     * it receives the item now at currIndex + 2.
     */
    private static LinearLayout tmpRightBag = null;

    @Override
    public void resetData(View view) {

    }

    /**
     * Looks up the five slots in the given view, then fills each side in two steps.
     * displayDataOnPickedUpState_Store writes the item's data, and the matching init*Bag method
     * picks the look from the item's type and flags. With lstBags = [A, B, C] and currIndex 0,
     * left shows A, middle shows B and right shows C. The list must hold at least currIndex + 3
     * items; otherwise an init*Bag lookup throws inside its own try, and that slot keeps its
     * previous look.
     */
    @Override
    public void initBags(View view, byte currIndex) {
        resetData(view);

        // findViewById on the passed view. An id missing from that layout yields null, the cast
        // lets null through, and the later draw calls then receive null for that slot.
        leftBag = (LinearLayout) view.findViewById(R.id.img_left_bag);
        midBag = (LinearLayout) view.findViewById(R.id.img_mid_bag);
        tmpLeftBag = (LinearLayout) view.findViewById(R.id.img_tmp_left_bag);
        tmpRightBag = (LinearLayout) view.findViewById(R.id.img_tmp_right_bag);
        rightBag = (LinearLayout) view.findViewById(R.id.img_right_bag);

        // The byte casts on this and the next calls wrap past 127. currIndex 126 plus 2 becomes
        // -128 for the data call, while the init*Bag methods add in int and read index 128.
        YBProcessData.ManageMenuBag.displayDataOnPickedUpState_Store(leftBag, currIndex, false);
        initLeftBag(currIndex);


        // Only the middle slot gets currIndex + 1 and the true flag here. After a swipe, the slot
        // that receives currIndex + 1 gets true instead: rightBag after a left swipe and leftBag
        // after a right swipe.
        YBProcessData.ManageMenuBag.displayDataOnPickedUpState_Store(midBag, (byte) (currIndex + 1), true);
        initMidBag(currIndex);


        YBProcessData.ManageMenuBag.displayDataOnPickedUpState_Store(rightBag, (byte) (currIndex + 2), false);

        initRightBag(currIndex);

    }

    @Override
    public void reDrawBags(View cView, float scalePercent) {

    }

    @Override
    public void cachedData() {

    }

    @Override
    public void manageView(View cView) {

    }

    @Override
    public void doActionWhenReceiveNotification(int tNotification, String idData) {
        // Codes are OrderNotifier constants. Each listed code has its own handler, and idData is
        // the JSON body that the handler parses into the class matching that code.
        switch (tNotification) {
            case OrderNotifier.N_FORGOT_REPORT_STORE_DELAY:
                onUpdateForgotReportStoreDelay(idData);
                break;
            // The wait-for-bag code is routed to onDisplayWaitForBag, which parses the body as
            // N_WAIT_FOR_BAG.
            case OrderNotifier.N_OP_WAIT_FOR_BAG:
                onDisplayWaitForBag(idData);
                break;
            case OrderNotifier.N_OP_CANCEL_ORDER_IN_BAG:
                onDisplayOpCancelOrderInBag(idData);
                break;
            case OrderNotifier.N_OP_DELAYED_CONTINUE:
                onDisplayOpDelayContinue(idData);
                break;
            case OrderNotifier.N_OP_CANCEL_STORE_DELAY:
                onDisplayOpCancelStoreDelay(idData);
                break;
            case OrderNotifier.N_ECOM_CANCEL_ACCEPTED:
                onDisplayEcomCancelAccepted(idData);
                break;
            default:
                // Any code not listed clears the isGcmStarted flag and reloads shared state
                // through MainActivity, so an unknown notification still ends in a reload and is
                // not silently dropped.
                YBGlobalVariables.isGcmStarted = false;
                MainActivity.reloadVariables();
                break;
        }
    }

    /**
     * Parses the body as N_ECOM_CANCEL_ACCEPTED and then reloads. On a parse failure the exception
     * message is logged under the TEST tag and the reload runs as well, so both paths end the same
     * way.
     */
    private void onDisplayEcomCancelAccepted(String idData) {
        try {
            Gson gson = new Gson();
            N_ECOM_CANCEL_ACCEPTED itemObj = gson.fromJson(idData, N_ECOM_CANCEL_ACCEPTED.class);
            MainActivity.reloadVariables();
        } catch (Exception ex) {
            Log.e("TEST", "StorePickedUpScreenState N_ECOM_CANCEL_ACCEPTED Error: " + ex.getMessage());
            MainActivity.reloadVariables();
        }

    }

    /**
     * Picks one of two MainActivity updates by whether the cancel notice carries a bag. A non-null
     * bag passes the whole object to onUpdateStoreEcomCancelAccepted; a null bag calls the
     * refresh-to-home update instead. Any exception, including a null itemObj, is only logged.
     */
    private void onUpdateBagEcomCancel(N_ECOM_CANCEL_ACCEPTED itemObj) {
        try {
            // Only whether getBag() is null is read here; the bag's contents are left to
            // MainActivity.
            if (itemObj.getBag() != null) {
                Log.i("TEST", "onUpdateBagEcomCancel Bag !=null =>callGoAcceptedStateWithRefresh");

                MainActivity.onUpdateStoreEcomCancelAccepted(itemObj);
            } else {
                Log.i("TEST", "onUpdateBagEcomCancel Bag ==null => callGoFoundStateWithRefresh");

                MainActivity.onUpdateEcomCancelAcceptedRefeshToHome();
            }
        } catch (Exception ex) {
            Log.e("TEST", "onUpdateBagEcomCancel error: " + ex);
        }
    }

    /**
     * Parses the body, then asks ManageDataBags for the order's index in the store order list. -1
     * means the order is not there, and the handler only reloads. When the order is found, it
     * refreshes the notification text, clears report-sent and sets delay for that id, switches to
     * the store picked-up screen with refresh, and finally passes the id to the delay-continue bag
     * update.
     */
    private void onDisplayOpDelayContinue(String idData) {
        try {
            Gson gson = new Gson();
            N_OP_DELAYED_CONTINUE op_delayed_continue = gson.fromJson(idData, N_OP_DELAYED_CONTINUE.class);
            int idxUpdate = YBProcessData.ManageDataBags.returnIndexStoreOrderInfoInListDataStoreOrder(op_delayed_continue.getId());
            // idxUpdate serves only as a found or not-found test. Every update below goes by the
            // order id, not by this index.
            if (idxUpdate != -1) {
                // Kept in its own try so that a failure in the notification text update is printed
                // and does not skip the flag writes and screen refresh that follow.
                try {
                    onUpdateNotificationText(0L, null);
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
                // Worked case: an order with report-sent true and delay false is drawn as
                // report-sent. After these two calls, the drawers skip the report-sent branch and
                // stop at the delay branch.
                StoreFragment.updateIsReportSentInList(op_delayed_continue.getId(), false);
                StoreFragment.updateIsDelayOrderInList(op_delayed_continue.getId(), true);

                // The steps run in a fixed order: flags first, then the screen refresh, then the
                // per-bag update. Moving the refresh above the flag writes would run it before
                // those flags are set.
                MainActivity.callGoStorePickedupWithRefresh();
                MainActivity.onUpdateStoreDelayContinueInBag(op_delayed_continue.getId());
            } else {
                MainActivity.reloadVariables();
            }
        } catch (Exception ex) {
            MainActivity.reloadVariables();
        }

    }

    /**
     * Cancel-store-delay handler. It uses the same lookup and fallback as the delayed-continue
     * handler above, but marks the order store-cancelled, then hands the id to the store-delay
     * cancel update.
     */
    private void onDisplayOpCancelStoreDelay(String idData) {
        try {
            Gson gson = new Gson();
            N_OP_CANCEL_STORE_DELAY itemObj = gson.fromJson(idData, N_OP_CANCEL_STORE_DELAY.class);
            int idxUpdate = YBProcessData.ManageDataBags.returnIndexStoreOrderInfoInListDataStoreOrder(itemObj.getId());
            if (idxUpdate != -1) {
                try {
                    onUpdateNotificationText(0L, null);
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
                StoreFragment.updateIsReportSentInList(itemObj.getId(), false);
                // This sets store-cancel, not delay. The drawers test cancel only after
                // report-sent and delay, so even with report-sent cleared, the cancel look shows
                // only if delay is not already set on that order.
                StoreFragment.updateIsStoreCancelOrderInList(itemObj.getId(), true);

                MainActivity.callGoStorePickedupWithRefresh();
                // This bag update receives the parsed order id.
                MainActivity.onUpdateStoreCancelStoreDelayInBag(itemObj.getId());
            } else {
                MainActivity.reloadVariables();
            }
        } catch (Exception ex) {
            MainActivity.reloadVariables();
        }

    }

    /**
     * Cancel-order-in-bag handler. It uses the same lookup, flag updates and fallback as the
     * cancel-store-delay handler.
     */
    private void onDisplayOpCancelOrderInBag(String idData) {
        try {
            Gson gson = new Gson();
            N_OP_CANCEL_ORDER_IN_BAG itemObj = gson.fromJson(idData, N_OP_CANCEL_ORDER_IN_BAG.class);
            int idxUpdate = YBProcessData.ManageDataBags.returnIndexStoreOrderInfoInListDataStoreOrder(itemObj.getId());
            if (idxUpdate != -1) {
                try {
                    onUpdateNotificationText(0L, null);
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
                StoreFragment.updateIsReportSentInList(itemObj.getId(), false);
                // Sets the same store-cancel flag as the cancel-store-delay handler, so the
                // drawers cannot tell the two notices apart from the flags alone.
                StoreFragment.updateIsStoreCancelOrderInList(itemObj.getId(), true);

                MainActivity.callGoStorePickedupWithRefresh();
                // Unlike the sibling handlers, this bag update receives the raw JSON string
                // idData, not the parsed id.
                MainActivity.onUpdateStoreCancelOrderInBag(idData);
            } else {
                MainActivity.reloadVariables();
            }
        } catch (Exception ex) {
            MainActivity.reloadVariables();
        }
    }

    /**
     * Does no lookup in the order list. The carrier code from the body is copied into the shared
     * YBGlobalVariables.STORE_CARRIER_CODE, the notification text is refreshed, and shared state
     * is reloaded. Both success and failure end in reloadVariables.
     */
    private void onUpdateForgotReportStoreDelay(String idData) {
        try {
            Gson gson = new Gson();
            N_FORGOT_REPORT_STORE_DELAY forgot_report_store_delay = gson.fromJson(idData, N_FORGOT_REPORT_STORE_DELAY.class);
            // Written before reloadVariables, so the new carrier code is already in the global
            // when the reload runs. A null carrier code from the body is copied as is.
            YBGlobalVariables.STORE_CARRIER_CODE = forgot_report_store_delay.getCarrierCode();
            try {
                // Isolated like the other handlers' text updates, so a failure here is printed and
                // the reload below still runs on the normal path.
                onUpdateNotificationText(0L, null);
            } catch (Exception ex) {
                ex.printStackTrace();
            }
            MainActivity.reloadVariables();
            // Logged only after the reload returns. If the reload throws, this line is skipped and
            // the outer catch reloads a second time.
            Log.i("TEST", "StorePickedUpScreenState N_FORGOT_REPORT_STORE_DELAY: " + idData);
        } catch (Exception ex) {
            MainActivity.reloadVariables();
        }
    }

    /**
     * Wait-for-bag handler. It uses the same lookup and fallback, and marks the order delayed, as
     * the delayed-continue handler does. That flag is tested right after report-sent, which is why
     * report-sent is cleared just before it.
     */
    private void onDisplayWaitForBag(String idData) {
        try {
            Gson gson = new Gson();
            N_WAIT_FOR_BAG itemObj = gson.fromJson(idData, N_WAIT_FOR_BAG.class);
            int idxUpdate = YBProcessData.ManageDataBags.returnIndexStoreOrderInfoInListDataStoreOrder(itemObj.getId());
            if (idxUpdate != -1) {
                try {
                    onUpdateNotificationText(0L, null);
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
                StoreFragment.updateIsReportSentInList(itemObj.getId(), false);
                // The delay flag here is the same flag the delayed-continue handler sets, so the
                // drawers show these orders with the delay look, not the waiting-bag look, unless
                // report-sent is set again later.
                StoreFragment.updateIsDelayOrderInList(itemObj.getId(), true);

                MainActivity.callGoStorePickedupWithRefresh();
                // Runs after the screen refresh and receives the parsed order id.
                MainActivity.onUpdateStoreWaitForBag(itemObj.getId());
            } else {
                MainActivity.reloadVariables();
            }
        } catch (Exception ex) {
            MainActivity.reloadVariables();
        }
    }

    /**
     * Pass-through to MainActivity.callUpdateNotificationText. Every caller in this class passes 0
     * and null and wraps the call in its own try, because the declared throws Exception would
     * otherwise abort the handler partway.
     */
    private void onUpdateNotificationText(long countDown, YBObjBase bag) throws Exception {
        MainActivity.callUpdateNotificationText(countDown, bag);
    }

    /**
     * Rotates lstBags one place, then redraws. midBag gets the item now at currIndex, rightBag
     * gets currIndex + 1 with the true flag, and tmpRightBag gets currIndex + 2. With [A, B, C, D]
     * and currIndex 0, the list becomes [B, C, D, A], so midBag shows B, rightBag C and
     * tmpRightBag D. The rotation must come first because every draw below reads the list by
     * index. This method has no try, so an empty list throws out of it at get(0).
     */
    @Override
    public void onDisplayAfterSwipeLeft(View view, byte currIndex) {
        // Rotate the bag list: the first bag moves to the end
        YBGlobalVariables.lstBags.add(YBGlobalVariables.lstBags.get(0));
        // remove(0) drops index 0, the original first entry, and keeps the copy just appended.
        // Trace: [A, B, C] becomes [A, B, C, A] after the add, then [B, C, A] after the remove.
        YBGlobalVariables.lstBags.remove(0);

        YBProcessData.ManageMenuBag.displayDataOnPickedUpState_Store(midBag, currIndex, false);
        // swipeLeftOfLeftBag styles tmpLeftBag, midBag and leftBag from the item at currIndex,
        // while the data call above filled only midBag.
        swipeLeftOfLeftBag(currIndex);

        YBProcessData.ManageMenuBag.displayDataOnPickedUpState_Store(rightBag, (byte) (currIndex + 1), true);
        // swipeLeftOfMidBag styles rightBag with the full-size look, matching the true flag just
        // passed for that slot.
        swipeLeftOfMidBag(currIndex);

        YBProcessData.ManageMenuBag.displayDataOnPickedUpState_Store(tmpRightBag, (byte) (currIndex + 2), false);
        // swipeLeftOfRightBag styles only tmpRightBag; rightBag's look comes from the mid-bag step
        // above.
        swipeLeftOfRightBag(currIndex);

    }

    /**
     * Rotates lstBags the other way, then redraws. tmpLeftBag gets the item now at currIndex,
     * leftBag gets currIndex + 1 with the true flag, and midBag gets currIndex + 2. With [A, B, C,
     * D] and currIndex 0, the list becomes [D, A, B, C], so tmpLeftBag shows D, leftBag A and
     * midBag B. As with the left swipe, the rotation must precede the draws, and an empty list
     * throws out of this method at get(-1).
     */
    @Override
    public void onDisplayAfterSwipeRight(View view, byte currIndex) {
        // Rotate the bag list: the last bag moves to the front
        YBGlobalVariables.lstBags.add(0, YBGlobalVariables.lstBags.get(YBGlobalVariables.lstBags.size() - 1));
        // size() is read after the add, so size() - 1 points at the old last entry, which the add
        // pushed one place right. Trace: [A, B, C] becomes [C, A, B, C] after add(0, C), then [C,
        // A, B] after remove(3). The int argument removes by index, so the copy now at the front
        // is kept.
        YBGlobalVariables.lstBags.remove((YBGlobalVariables.lstBags.size() - 1));

        YBProcessData.ManageMenuBag.displayDataOnPickedUpState_Store(tmpLeftBag, currIndex, false);
        swipeRightOfLeftBag(currIndex);

        YBProcessData.ManageMenuBag.displayDataOnPickedUpState_Store(leftBag, (byte) (currIndex + 1), true);
        // swipeRightOfMidBag styles leftBag with the full-size look, matching the true flag just
        // passed for that slot.
        swipeRightOfMidBag(currIndex);


        YBProcessData.ManageMenuBag.displayDataOnPickedUpState_Store(midBag, (byte) (currIndex + 2), false);
        // swipeRightOfRightBag styles rightBag, midBag and tmpRightBag from currIndex + 2, so
        // midBag's look is set from the same item as its data above.
        swipeRightOfRightBag(currIndex);

    }

    @Override
    public void setCurrentState(UserBehavior currentState) {
        // Registers this instance as the given UserBehavior's current flow state; nothing else is
        // done here.
        currentState.setBaseFlowState(this);
    }

    @Override
    public void onLongPressAction(View cView, Activity cActivity) {
    }

    /**
     * Long press keyed by an object-type byte. 10 calls displayMenuCicle with 0, 2 calls it with
     * 6, and any other value does nothing, since the switch has no default. Exceptions from the
     * menu call are swallowed.
     */
    public void onLongPressActionWithObjType(View view, Activity mActivity, byte typeOfObj) {
        try {
            Log.i("TEST", "onLongPressActionWithObjType: " + typeOfObj);
            switch (typeOfObj) {
                case 10:
                    YBProcessData.ManageMenuBag.displayMenuCicle(view, (byte) 0);
                    break;

                case 2:
                    YBProcessData.ManageMenuBag.displayMenuCicle(view, (byte) 6);
                    break;
            }
        } catch (Exception ex) {

        }

    }

    @Override
    public void onShowMessage(int tMessage) {

    }

    @Override
    public void onUpdateScreen(View cView) {

    }

    @Override
    public String returnState() {
        // Returns a constant tag for this state, the same string on every call.
        return "PICKUP_SCREEN_STATE";
    }

    @Override
    public void onStatusBagsInCase(byte type) {

    }

    /**
     * Styles leftBag and its tmpLeftBag mirror from the item at currIndex, using the _Small
     * display helpers. For ObjStores, ads wins over carrier, and an ObjStores that is neither is
     * left unstyled. For OBjStoreOrderInfo, the first true flag wins, in the order report-sent,
     * delay, cancel, returned, waiting-bag; a plain order falls through to displaySmallBag. Any
     * exception, including an index past the list end, is swallowed, and both slots keep their
     * previous look.
     */
    @Override
    public void initLeftBag(byte currIndex) {
        try {


            // An item that is neither ObjStores nor OBjStoreOrderInfo matches no branch, so
            // nothing is drawn for it.
            if (YBGlobalVariables.lstBags.get(currIndex) instanceof ObjStores) {
                if (((ObjStores) YBGlobalVariables.lstBags.get(currIndex)).isAds()) {
                    Log.i("TEST", "StorePickedUpScreenState initBags currIndex isAds");
                    YBProcessData.ManageMenuBag.displayAdsBags(leftBag);
                    YBProcessData.ManageMenuBag.displayAdsBags(tmpLeftBag);

                    // In this method the visibility codes are fixed per look. Ads, carrier and
                    // cancel pass -1; report-sent, delay, returned and waiting-bag pass 1; a plain
                    // order passes 4. Both slots always receive the same code.
                    YBProcessData.ManageMenuBag.displayVisibleInDisplayStore(leftBag, (byte) -1);
                    YBProcessData.ManageMenuBag.displayVisibleInDisplayStore(tmpLeftBag, (byte) -1);

                } else {
                    if (((ObjStores) YBGlobalVariables.lstBags.get(currIndex)).isCarrier()) {
                        Log.i("TEST", "StorePickedUpScreenState initBags currIndex isCarrier getCarrierImg: " + ((ObjStores) YBGlobalVariables.lstBags.get(currIndex)).getCarrierImg());
                        // The carrier image falls back to the default carrier view when the string
                        // is null or only whitespace; for example, a string of spaces trims to
                        // empty. Otherwise the string itself is passed to displayCarrierInfo.
                        if (((ObjStores) YBGlobalVariables.lstBags.get(currIndex)).getCarrierImg() != null) {
                            if (!((ObjStores) YBGlobalVariables.lstBags.get(currIndex)).getCarrierImg().trim().isEmpty()) {
                                YBProcessData.ManageMenuBag.displayCarrierInfo(leftBag, ((ObjStores) YBGlobalVariables.lstBags.get(currIndex)).getCarrierImg());
                                YBProcessData.ManageMenuBag.displayCarrierInfo(tmpLeftBag, ((ObjStores) YBGlobalVariables.lstBags.get(currIndex)).getCarrierImg());

                                YBProcessData.ManageMenuBag.displayVisibleInDisplayStore(leftBag, (byte) -1);
                                YBProcessData.ManageMenuBag.displayVisibleInDisplayStore(tmpLeftBag, (byte) -1);

                            } else {
                                YBProcessData.ManageMenuBag.displayCarrierInfoDefault(leftBag);
                                YBProcessData.ManageMenuBag.displayCarrierInfoDefault(tmpLeftBag);

                                YBProcessData.ManageMenuBag.displayVisibleInDisplayStore(leftBag, (byte) -1);
                                YBProcessData.ManageMenuBag.displayVisibleInDisplayStore(tmpLeftBag, (byte) -1);

                            }
                        } else {
                            YBProcessData.ManageMenuBag.displayCarrierInfoDefault(leftBag);
                            YBProcessData.ManageMenuBag.displayCarrierInfoDefault(tmpLeftBag);

                            YBProcessData.ManageMenuBag.displayVisibleInDisplayStore(leftBag, (byte) -1);
                            YBProcessData.ManageMenuBag.displayVisibleInDisplayStore(tmpLeftBag, (byte) -1);

                        }
                    }
                }
            } else {
                if (YBGlobalVariables.lstBags.get(currIndex) instanceof OBjStoreOrderInfo) {
                    // Report-sent is checked first, so it hides every later flag. An order with
                    // both report-sent and delay set is drawn as report-sent.
                    if (((OBjStoreOrderInfo) YBGlobalVariables.lstBags.get(currIndex)).isReportsent()) {
                        Log.i("TEST", "StorePickedUpScreenState initBags currIndex isReportsent");
                        YBProcessData.ManageMenuBag.displayReportSent_Small(leftBag);
                        YBProcessData.ManageMenuBag.displayReportSent_Small(tmpLeftBag);

                        YBProcessData.ManageMenuBag.displayVisibleInDisplayStore(leftBag, (byte) 1);
                        YBProcessData.ManageMenuBag.displayVisibleInDisplayStore(tmpLeftBag, (byte) 1);

                    } else {
                        if (((OBjStoreOrderInfo) YBGlobalVariables.lstBags.get(currIndex)).isDelayorder()) {
                            Log.i("TEST", "StorePickedUpScreenState initBags currIndex isDelayorder");
                            YBProcessData.ManageMenuBag.displayDelayOrder_Small(leftBag);
                            YBProcessData.ManageMenuBag.displayDelayOrder_Small(tmpLeftBag);

                            YBProcessData.ManageMenuBag.displayVisibleInDisplayStore(leftBag, (byte) 1);
                            YBProcessData.ManageMenuBag.displayVisibleInDisplayStore(tmpLeftBag, (byte) 1);

                        } else {
                            // Cancel is reached only when report-sent and delay are both false. It
                            // then uses -1, where the other order flags use 1.
                            if (((OBjStoreOrderInfo) YBGlobalVariables.lstBags.get(currIndex)).isCancelOrder()) {
                                Log.i("TEST", "StorePickedUpScreenState initBags currIndex isCancelOrder");
                                YBProcessData.ManageMenuBag.displayStoreCancelOrder_Small(leftBag);
                                YBProcessData.ManageMenuBag.displayStoreCancelOrder_Small(tmpLeftBag);

                                YBProcessData.ManageMenuBag.displayVisibleInDisplayStore(leftBag, (byte) -1);
                                YBProcessData.ManageMenuBag.displayVisibleInDisplayStore(tmpLeftBag, (byte) -1);

                            } else {
                                if (((OBjStoreOrderInfo) YBGlobalVariables.lstBags.get(currIndex)).isReturnedOrder()) {
                                    Log.i("TEST", "StorePickedUpScreenState initBags currIndex isReturnedOrder");
                                    YBProcessData.ManageMenuBag.displayReturnOrder_Small(leftBag);
                                    YBProcessData.ManageMenuBag.displayReturnOrder_Small(tmpLeftBag);


                                    YBProcessData.ManageMenuBag.displayVisibleInDisplayStore(leftBag, (byte) 1);
                                    YBProcessData.ManageMenuBag.displayVisibleInDisplayStore(tmpLeftBag, (byte) 1);

                                } else {
                                    if (((OBjStoreOrderInfo) YBGlobalVariables.lstBags.get(currIndex)).isWaitingBag()) {
                                        Log.i("TEST", "StorePickedUpScreenState initBags currIndex isWaitingBag");
                                        YBProcessData.ManageMenuBag.displayStoreWaitingBag_Small(leftBag);
                                        YBProcessData.ManageMenuBag.displayStoreWaitingBag_Small(tmpLeftBag);

                                        YBProcessData.ManageMenuBag.displayVisibleInDisplayStore(leftBag, (byte) 1);
                                        YBProcessData.ManageMenuBag.displayVisibleInDisplayStore(tmpLeftBag, (byte) 1);

                                    } else {
                                        // Reached only when none of the five order flags is set;
                                        // this is the plain-order look with code 4.
                                        Log.i("TEST", "StorePickedUpScreenState initBags currIndex isOrder");
                                        YBProcessData.ManageMenuBag.displaySmallBag(leftBag);
                                        YBProcessData.ManageMenuBag.displaySmallBag(tmpLeftBag);

                                        YBProcessData.ManageMenuBag.displayVisibleInDisplayStore(leftBag, (byte) 4);
                                        YBProcessData.ManageMenuBag.displayVisibleInDisplayStore(tmpLeftBag, (byte) 4);

                                    }
                                }
                            }
                        }
                    }
                }
            }
        } catch (Exception ex) {

        }
    }

    /**
     * Same decision tree as initLeftBag, applied to the item at currIndex + 1 and to midBag alone.
     * It uses the full-size helpers (displayReportSent, displayDelayOrder and so on) in place of
     * the _Small ones, and displayBigBag for a plain order. The + 1 is computed in int, so unlike
     * the byte cast in initBags it does not wrap.
     */
    @Override
    public void initMidBag(byte currIndex) {
        try {
            // An index past the end throws IndexOutOfBoundsException, which the empty catch
            // swallows, leaving midBag as it was.
            if (YBGlobalVariables.lstBags.get(currIndex + 1) instanceof ObjStores) {
                if (((ObjStores) YBGlobalVariables.lstBags.get(currIndex + 1)).isAds()) {
                    Log.i("TEST", "StorePickedUpScreenState initBags currIndex+1 isAds");
                    YBProcessData.ManageMenuBag.displayAdsBags(midBag);
                    YBProcessData.ManageMenuBag.displayVisibleInDisplayStore(midBag, (byte) -1);
                } else {
                    if (((ObjStores) YBGlobalVariables.lstBags.get(currIndex + 1)).isCarrier()) {
                        Log.i("TEST", "StorePickedUpScreenState initBags currIndex+1 isCarrier getCarrierImg: " + ((ObjStores) YBGlobalVariables.lstBags.get(currIndex + 1)).getCarrierImg());
                        if (((ObjStores) YBGlobalVariables.lstBags.get(currIndex + 1)).getCarrierImg() != null) {
                            if (!((ObjStores) YBGlobalVariables.lstBags.get(currIndex + 1)).getCarrierImg().trim().isEmpty()) {
                                YBProcessData.ManageMenuBag.displayCarrierInfo(midBag, ((ObjStores) YBGlobalVariables.lstBags.get(currIndex + 1)).getCarrierImg());
                                YBProcessData.ManageMenuBag.displayVisibleInDisplayStore(midBag, (byte) -1);

                            } else {
                                YBProcessData.ManageMenuBag.displayCarrierInfoDefault(midBag);
                                YBProcessData.ManageMenuBag.displayVisibleInDisplayStore(midBag, (byte) -1);

                            }
                        } else {
                            YBProcessData.ManageMenuBag.displayCarrierInfoDefault(midBag);
                            YBProcessData.ManageMenuBag.displayVisibleInDisplayStore(midBag, (byte) -1);

                        }
                    }
                }
            } else {
                if (YBGlobalVariables.lstBags.get(currIndex + 1) instanceof OBjStoreOrderInfo) {
                    if (((OBjStoreOrderInfo) YBGlobalVariables.lstBags.get(currIndex + 1)).isReportsent()) {
                        Log.i("TEST", "StorePickedUpScreenState initBags currIndex+1 isReportsent");
                        YBProcessData.ManageMenuBag.displayReportSent(midBag);
                        YBProcessData.ManageMenuBag.displayVisibleInDisplayStore(midBag, (byte) 1);

                    } else {
                        if (((OBjStoreOrderInfo) YBGlobalVariables.lstBags.get(currIndex + 1)).isDelayorder()) {
                            Log.i("TEST", "StorePickedUpScreenState initBags currIndex+1 isDelayorder");
                            YBProcessData.ManageMenuBag.displayDelayOrder(midBag);
                            YBProcessData.ManageMenuBag.displayVisibleInDisplayStore(midBag, (byte) 1);

                        } else {
                            if (((OBjStoreOrderInfo) YBGlobalVariables.lstBags.get(currIndex + 1)).isCancelOrder()) {
                                Log.i("TEST", "StorePickedUpScreenState initBags currIndex+1 isCancelOrder");
                                YBProcessData.ManageMenuBag.displayStoreCancelOrder(midBag);
                                YBProcessData.ManageMenuBag.displayVisibleInDisplayStore(midBag, (byte) -1);

                            } else {
                                if (((OBjStoreOrderInfo) YBGlobalVariables.lstBags.get(currIndex + 1)).isReturnedOrder()) {
                                    Log.i("TEST", "StorePickedUpScreenState initBags currIndex+1 isReturnedOrder");
                                    YBProcessData.ManageMenuBag.displayReturnOrder(midBag);
                                    YBProcessData.ManageMenuBag.displayVisibleInDisplayStore(midBag, (byte) 1);

                                } else {
                                    if (((OBjStoreOrderInfo) YBGlobalVariables.lstBags.get(currIndex + 1)).isWaitingBag()) {
                                        Log.i("TEST", "StorePickedUpScreenState initBags currIndex+1 isWaitingBag");
                                        YBProcessData.ManageMenuBag.displayStoreWaitingBag(midBag);
                                        YBProcessData.ManageMenuBag.displayVisibleInDisplayStore(midBag, (byte) 1);
                                    } else {
                                        Log.i("TEST", "StorePickedUpScreenState initBags currIndex+1 isOrder");
                                        // The middle slot uses displayBigBag for a plain order;
                                        // the side slots use displaySmallBag.
                                        YBProcessData.ManageMenuBag.displayBigBag(midBag);
                                        YBProcessData.ManageMenuBag.displayVisibleInDisplayStore(midBag, (byte) 4);

                                    }
                                }
                            }
                        }
                    }
                }
            }
        } catch (Exception ex) {

        }
    }

    /**
     * Mirror of initLeftBag for the right side. It reads currIndex + 2, styles rightBag and
     * tmpRightBag alike with the _Small helpers, and uses the same flag order and visibility
     * codes.
     */
    @Override
    public void initRightBag(byte currIndex) {
        try {

            // With a list of exactly currIndex + 2 items, this get throws, and both right slots
            // keep their old look.
            if (YBGlobalVariables.lstBags.get(currIndex + 2) instanceof ObjStores) {
                if (((ObjStores) YBGlobalVariables.lstBags.get(currIndex + 2)).isAds()) {
                    Log.i("TEST", "StorePickedUpScreenState initBags currIndex+2 isAds");
                    YBProcessData.ManageMenuBag.displayAdsBags(rightBag);
                    YBProcessData.ManageMenuBag.displayAdsBags(tmpRightBag);

                    YBProcessData.ManageMenuBag.displayVisibleInDisplayStore(rightBag, (byte) -1);
                    YBProcessData.ManageMenuBag.displayVisibleInDisplayStore(tmpRightBag, (byte) -1);

                } else {
                    if (((ObjStores) YBGlobalVariables.lstBags.get(currIndex + 2)).isCarrier()) {
                        Log.i("TEST", "StorePickedUpScreenState initBags currIndex+2 isCarrier getCarrierImg: " + ((ObjStores) YBGlobalVariables.lstBags.get(currIndex + 2)).getCarrierImg());
                        if (((ObjStores) YBGlobalVariables.lstBags.get(currIndex + 2)).getCarrierImg() != null) {
                            // Blank and null carrier images both land on the default carrier view
                            // for both right slots.
                            if (!((ObjStores) YBGlobalVariables.lstBags.get(currIndex + 2)).getCarrierImg().trim().isEmpty()) {
                                YBProcessData.ManageMenuBag.displayCarrierInfo(rightBag, ((ObjStores) YBGlobalVariables.lstBags.get(currIndex + 2)).getCarrierImg());
                                YBProcessData.ManageMenuBag.displayCarrierInfo(tmpRightBag, ((ObjStores) YBGlobalVariables.lstBags.get(currIndex + 2)).getCarrierImg());

                                YBProcessData.ManageMenuBag.displayVisibleInDisplayStore(rightBag, (byte) -1);
                                YBProcessData.ManageMenuBag.displayVisibleInDisplayStore(tmpRightBag, (byte) -1);
                            } else {
                                YBProcessData.ManageMenuBag.displayCarrierInfoDefault(rightBag);
                                YBProcessData.ManageMenuBag.displayCarrierInfoDefault(tmpRightBag);

                                YBProcessData.ManageMenuBag.displayVisibleInDisplayStore(rightBag, (byte) -1);
                                YBProcessData.ManageMenuBag.displayVisibleInDisplayStore(tmpRightBag, (byte) -1);
                            }
                        } else {
                            YBProcessData.ManageMenuBag.displayCarrierInfoDefault(rightBag);
                            YBProcessData.ManageMenuBag.displayCarrierInfoDefault(tmpRightBag);

                            YBProcessData.ManageMenuBag.displayVisibleInDisplayStore(rightBag, (byte) -1);
                            YBProcessData.ManageMenuBag.displayVisibleInDisplayStore(tmpRightBag, (byte) -1);
                        }
                    }
                }
            } else {
                if (YBGlobalVariables.lstBags.get(currIndex + 2) instanceof OBjStoreOrderInfo) {
                    if (((OBjStoreOrderInfo) YBGlobalVariables.lstBags.get(currIndex + 2)).isReportsent()) {
                        Log.i("TEST", "StorePickedUpScreenState initBags currIndex+2 isReportsent");
                        YBProcessData.ManageMenuBag.displayReportSent_Small(rightBag);
                        YBProcessData.ManageMenuBag.displayReportSent_Small(tmpRightBag);

                        YBProcessData.ManageMenuBag.displayVisibleInDisplayStore(rightBag, (byte) 1);
                        YBProcessData.ManageMenuBag.displayVisibleInDisplayStore(tmpRightBag, (byte) 1);
                    } else {
                        if (((OBjStoreOrderInfo) YBGlobalVariables.lstBags.get(currIndex + 2)).isDelayorder()) {
                            Log.i("TEST", "StorePickedUpScreenState initBags currIndex+2 isDelayorder");
                            YBProcessData.ManageMenuBag.displayDelayOrder_Small(rightBag);
                            YBProcessData.ManageMenuBag.displayDelayOrder_Small(tmpRightBag);

                            YBProcessData.ManageMenuBag.displayVisibleInDisplayStore(rightBag, (byte) 1);
                            YBProcessData.ManageMenuBag.displayVisibleInDisplayStore(tmpRightBag, (byte) 1);

                        } else {
                            if (((OBjStoreOrderInfo) YBGlobalVariables.lstBags.get(currIndex + 2)).isCancelOrder()) {
                                Log.i("TEST", "StorePickedUpScreenState initBags currIndex+2 isCancelOrder");
                                YBProcessData.ManageMenuBag.displayStoreCancelOrder_Small(rightBag);
                                YBProcessData.ManageMenuBag.displayStoreCancelOrder_Small(tmpRightBag);

                                YBProcessData.ManageMenuBag.displayVisibleInDisplayStore(rightBag, (byte) -1);
                                YBProcessData.ManageMenuBag.displayVisibleInDisplayStore(tmpRightBag, (byte) -1);

                            } else {
                                if (((OBjStoreOrderInfo) YBGlobalVariables.lstBags.get(currIndex + 2)).isReturnedOrder()) {
                                    Log.i("TEST", "StorePickedUpScreenState initBags currIndex+2 isReturnedOrder");
                                    YBProcessData.ManageMenuBag.displayReturnOrder_Small(rightBag);
                                    YBProcessData.ManageMenuBag.displayReturnOrder_Small(tmpRightBag);

                                    YBProcessData.ManageMenuBag.displayVisibleInDisplayStore(rightBag, (byte) 1);
                                    YBProcessData.ManageMenuBag.displayVisibleInDisplayStore(tmpRightBag, (byte) 1);

                                } else {
                                    if (((OBjStoreOrderInfo) YBGlobalVariables.lstBags.get(currIndex + 2)).isWaitingBag()) {
                                        Log.i("TEST", "StorePickedUpScreenState initBags currIndex+2 isWaitingBag");
                                        YBProcessData.ManageMenuBag.displayStoreWaitingBag_Small(rightBag);
                                        YBProcessData.ManageMenuBag.displayStoreWaitingBag_Small(tmpRightBag);

                                        YBProcessData.ManageMenuBag.displayVisibleInDisplayStore(rightBag, (byte) 1);
                                        YBProcessData.ManageMenuBag.displayVisibleInDisplayStore(tmpRightBag, (byte) 1);
                                    } else {
                                        Log.i("TEST", "StorePickedUpScreenState initBags currIndex+2 isOrder");
                                        YBProcessData.ManageMenuBag.displaySmallBag(rightBag);
                                        YBProcessData.ManageMenuBag.displaySmallBag(tmpRightBag);

                                        YBProcessData.ManageMenuBag.displayVisibleInDisplayStore(rightBag, (byte) 4);
                                        YBProcessData.ManageMenuBag.displayVisibleInDisplayStore(tmpRightBag, (byte) 4);
                                    }
                                }
                            }
                        }
                    }
                }
            }
        } catch (Exception ex) {

        }
    }

    /**
     * After a left swipe, styles tmpLeftBag, midBag and leftBag from the item at currIndex. For
     * the ads and carrier looks, midBag gets -1 while the two left slots get 4; for every order
     * flag, all three slots get the same code. Flag order and swallowed exceptions match
     * initLeftBag.
     */
    @Override
    public void swipeLeftOfLeftBag(byte currIndex) {
        try {
            // currIndex indexes the already rotated list, so this is the item that sat at
            // currIndex + 1 before the swipe. With old [A, B, C] and currIndex 0, it reads B.
            if (YBGlobalVariables.lstBags.get(currIndex) instanceof ObjStores) {
                if (((ObjStores) YBGlobalVariables.lstBags.get(currIndex)).isAds()) {
                    Log.i("TEST", "StorePickedUpScreenState onDisplayAfterSwipeLeft currIndex isAds");
                    YBProcessData.ManageMenuBag.displayAdsBags(tmpLeftBag);
                    YBProcessData.ManageMenuBag.displayAdsBags(midBag);
                    YBProcessData.ManageMenuBag.displayAdsBags(leftBag);

                    YBProcessData.ManageMenuBag.displayVisibleInDisplayStore(tmpLeftBag, (byte) 4);
                    YBProcessData.ManageMenuBag.displayVisibleInDisplayStore(midBag, (byte) -1);
                    YBProcessData.ManageMenuBag.displayVisibleInDisplayStore(leftBag, (byte) 4);

                } else {
                    if (((ObjStores) YBGlobalVariables.lstBags.get(currIndex)).isCarrier()) {
                        Log.i("TEST", "StorePickedUpScreenState onDisplayAfterSwipeLeft currIndex isCarrier getCarrierImg: " + ((ObjStores) YBGlobalVariables.lstBags.get(currIndex)).getCarrierImg());
                        // A null or whitespace-only carrier image sends all three slots to the
                        // default carrier view, with the same -1 and 4 split as the ads case.
                        if (((ObjStores) YBGlobalVariables.lstBags.get(currIndex)).getCarrierImg() != null) {
                            if (!((ObjStores) YBGlobalVariables.lstBags.get(currIndex)).getCarrierImg().trim().isEmpty()) {
                                YBProcessData.ManageMenuBag.displayCarrierInfo(tmpLeftBag, ((ObjStores) YBGlobalVariables.lstBags.get(currIndex)).getCarrierImg());
                                YBProcessData.ManageMenuBag.displayCarrierInfo(midBag, ((ObjStores) YBGlobalVariables.lstBags.get(currIndex)).getCarrierImg());
                                YBProcessData.ManageMenuBag.displayCarrierInfo(leftBag, ((ObjStores) YBGlobalVariables.lstBags.get(currIndex)).getCarrierImg());

                                YBProcessData.ManageMenuBag.displayVisibleInDisplayStore(tmpLeftBag, (byte) 4);
                                YBProcessData.ManageMenuBag.displayVisibleInDisplayStore(midBag, (byte) -1);
                                YBProcessData.ManageMenuBag.displayVisibleInDisplayStore(leftBag, (byte) 4);

                            } else {
                                YBProcessData.ManageMenuBag.displayCarrierInfoDefault(tmpLeftBag);
                                YBProcessData.ManageMenuBag.displayCarrierInfoDefault(midBag);
                                YBProcessData.ManageMenuBag.displayCarrierInfoDefault(leftBag);

                                YBProcessData.ManageMenuBag.displayVisibleInDisplayStore(tmpLeftBag, (byte) 4);
                                YBProcessData.ManageMenuBag.displayVisibleInDisplayStore(midBag, (byte) -1);
                                YBProcessData.ManageMenuBag.displayVisibleInDisplayStore(leftBag, (byte) 4);

                            }
                        } else {
                            YBProcessData.ManageMenuBag.displayCarrierInfoDefault(tmpLeftBag);
                            YBProcessData.ManageMenuBag.displayCarrierInfoDefault(midBag);
                            YBProcessData.ManageMenuBag.displayCarrierInfoDefault(leftBag);

                            YBProcessData.ManageMenuBag.displayVisibleInDisplayStore(tmpLeftBag, (byte) 4);
                            YBProcessData.ManageMenuBag.displayVisibleInDisplayStore(midBag, (byte) -1);
                            YBProcessData.ManageMenuBag.displayVisibleInDisplayStore(leftBag, (byte) 4);

                        }
                    }
                }
            } else {
                if (YBGlobalVariables.lstBags.get(currIndex) instanceof OBjStoreOrderInfo) {
                    // From here on, each order branch writes the same look and code into all three
                    // left and middle slots.
                    if (((OBjStoreOrderInfo) YBGlobalVariables.lstBags.get(currIndex)).isReportsent()) {
                        Log.i("TEST", "StorePickedUpScreenState onDisplayAfterSwipeLeft currIndex isReportsent");
                        YBProcessData.ManageMenuBag.displayReportSent_Small(tmpLeftBag);
                        YBProcessData.ManageMenuBag.displayReportSent_Small(midBag);
                        YBProcessData.ManageMenuBag.displayReportSent_Small(leftBag);

                        YBProcessData.ManageMenuBag.displayVisibleInDisplayStore(tmpLeftBag, (byte) 1);
                        YBProcessData.ManageMenuBag.displayVisibleInDisplayStore(midBag, (byte) 1);
                        YBProcessData.ManageMenuBag.displayVisibleInDisplayStore(leftBag, (byte) 1);

                    } else {
                        if (((OBjStoreOrderInfo) YBGlobalVariables.lstBags.get(currIndex)).isDelayorder()) {
                            Log.i("TEST", "StorePickedUpScreenState onDisplayAfterSwipeLeft currIndex isDelayorder");
                            YBProcessData.ManageMenuBag.displayDelayOrder_Small(tmpLeftBag);
                            YBProcessData.ManageMenuBag.displayDelayOrder_Small(midBag);
                            YBProcessData.ManageMenuBag.displayDelayOrder_Small(leftBag);

                            YBProcessData.ManageMenuBag.displayVisibleInDisplayStore(tmpLeftBag, (byte) 1);
                            YBProcessData.ManageMenuBag.displayVisibleInDisplayStore(midBag, (byte) 1);
                            YBProcessData.ManageMenuBag.displayVisibleInDisplayStore(leftBag, (byte) 1);

                        } else {
                            if (((OBjStoreOrderInfo) YBGlobalVariables.lstBags.get(currIndex)).isCancelOrder()) {
                                Log.i("TEST", "StorePickedUpScreenState onDisplayAfterSwipeLeft currIndex isCancelOrder");
                                YBProcessData.ManageMenuBag.displayStoreCancelOrder_Small(tmpLeftBag);
                                YBProcessData.ManageMenuBag.displayStoreCancelOrder_Small(midBag);
                                YBProcessData.ManageMenuBag.displayStoreCancelOrder_Small(leftBag);


                                // Cancel is the only order look with -1 on all three slots in this
                                // method.
                                YBProcessData.ManageMenuBag.displayVisibleInDisplayStore(tmpLeftBag, (byte) -1);
                                YBProcessData.ManageMenuBag.displayVisibleInDisplayStore(midBag, (byte) -1);
                                YBProcessData.ManageMenuBag.displayVisibleInDisplayStore(leftBag, (byte) -1);


                            } else {
                                if (((OBjStoreOrderInfo) YBGlobalVariables.lstBags.get(currIndex)).isReturnedOrder()) {
                                    Log.i("TEST", "StorePickedUpScreenState onDisplayAfterSwipeLeft currIndex isReturnedOrder");
                                    YBProcessData.ManageMenuBag.displayReturnOrder_Small(tmpLeftBag);
                                    YBProcessData.ManageMenuBag.displayReturnOrder_Small(midBag);
                                    YBProcessData.ManageMenuBag.displayReturnOrder_Small(leftBag);

                                    YBProcessData.ManageMenuBag.displayVisibleInDisplayStore(tmpLeftBag, (byte) 1);
                                    YBProcessData.ManageMenuBag.displayVisibleInDisplayStore(midBag, (byte) 1);
                                    YBProcessData.ManageMenuBag.displayVisibleInDisplayStore(leftBag, (byte) 1);

                                } else {
                                    if (((OBjStoreOrderInfo) YBGlobalVariables.lstBags.get(currIndex)).isWaitingBag()) {
                                        Log.i("TEST", "StorePickedUpScreenState onDisplayAfterSwipeLeft currIndex isWaitingBag");
                                        YBProcessData.ManageMenuBag.displayStoreWaitingBag_Small(tmpLeftBag);
                                        YBProcessData.ManageMenuBag.displayStoreWaitingBag_Small(midBag);
                                        YBProcessData.ManageMenuBag.displayStoreWaitingBag_Small(leftBag);

                                        YBProcessData.ManageMenuBag.displayVisibleInDisplayStore(tmpLeftBag, (byte) 1);
                                        YBProcessData.ManageMenuBag.displayVisibleInDisplayStore(midBag, (byte) 1);
                                        YBProcessData.ManageMenuBag.displayVisibleInDisplayStore(leftBag, (byte) 1);

                                    } else {
                                        Log.i("TEST", "StorePickedUpScreenState onDisplayAfterSwipeLeft currIndex isOrder");
                                        YBProcessData.ManageMenuBag.displaySmallBag(tmpLeftBag);
                                        YBProcessData.ManageMenuBag.displaySmallBag(midBag);
                                        YBProcessData.ManageMenuBag.displaySmallBag(leftBag);

                                        YBProcessData.ManageMenuBag.displayVisibleInDisplayStore(tmpLeftBag, (byte) 4);
                                        YBProcessData.ManageMenuBag.displayVisibleInDisplayStore(midBag, (byte) 4);
                                        YBProcessData.ManageMenuBag.displayVisibleInDisplayStore(leftBag, (byte) 4);


                                    }
                                }
                            }
                        }
                    }
                }
            }
        } catch (Exception ex) {

        }
    }

    /**
     * After a left swipe, styles only rightBag from the item at currIndex + 1, using the full-size
     * helpers and displayBigBag. That is the slot the data call gave currIndex + 1 and the true
     * flag, so it gets the middle-slot look.
     */
    @Override
    public void swipeLeftOfMidBag(byte currIndex) {
        try {
            if (YBGlobalVariables.lstBags.get(currIndex + 1) instanceof ObjStores) {
                if (((ObjStores) YBGlobalVariables.lstBags.get(currIndex + 1)).isAds()) {
                    Log.i("TEST", "StorePickedUpScreenState onDisplayAfterSwipeLeft currIndex+1 isAds");
                    YBProcessData.ManageMenuBag.displayAdsBags(rightBag);
                    YBProcessData.ManageMenuBag.displayVisibleInDisplayStore(rightBag, (byte) -1);
                } else {
                    if (((ObjStores) YBGlobalVariables.lstBags.get(currIndex + 1)).isCarrier()) {
                        Log.i("TEST", "StorePickedUpScreenState onDisplayAfterSwipeLeft currIndex+1 isCarrier getCarrierImg: " + ((ObjStores) YBGlobalVariables.lstBags.get(currIndex + 1)).getCarrierImg());
                        if (((ObjStores) YBGlobalVariables.lstBags.get(currIndex + 1)).getCarrierImg() != null) {
                            if (!((ObjStores) YBGlobalVariables.lstBags.get(currIndex + 1)).getCarrierImg().trim().isEmpty()) {
                                YBProcessData.ManageMenuBag.displayCarrierInfo(rightBag, ((ObjStores) YBGlobalVariables.lstBags.get(currIndex + 1)).getCarrierImg());
                                YBProcessData.ManageMenuBag.displayVisibleInDisplayStore(rightBag, (byte) -1);
                            } else {
                                YBProcessData.ManageMenuBag.displayCarrierInfoDefault(rightBag);
                                YBProcessData.ManageMenuBag.displayVisibleInDisplayStore(rightBag, (byte) -1);
                            }
                        } else {
                            YBProcessData.ManageMenuBag.displayCarrierInfoDefault(rightBag);
                            YBProcessData.ManageMenuBag.displayVisibleInDisplayStore(rightBag, (byte) -1);
                        }
                    }
                }
            } else {
                // Same flag order as initMidBag: report-sent, delay, cancel, returned,
                // waiting-bag, then a plain order with code 4.
                if (YBGlobalVariables.lstBags.get(currIndex + 1) instanceof OBjStoreOrderInfo) {
                    if (((OBjStoreOrderInfo) YBGlobalVariables.lstBags.get(currIndex + 1)).isReportsent()) {
                        Log.i("TEST", "StorePickedUpScreenState onDisplayAfterSwipeLeft currIndex+1 isReportsent");
                        YBProcessData.ManageMenuBag.displayReportSent(rightBag);
                        YBProcessData.ManageMenuBag.displayVisibleInDisplayStore(rightBag, (byte) 1);
                    } else {
                        if (((OBjStoreOrderInfo) YBGlobalVariables.lstBags.get(currIndex + 1)).isDelayorder()) {
                            Log.i("TEST", "StorePickedUpScreenState onDisplayAfterSwipeLeft currIndex+1 isDelayorder");
                            YBProcessData.ManageMenuBag.displayDelayOrder(rightBag);
                            YBProcessData.ManageMenuBag.displayVisibleInDisplayStore(rightBag, (byte) 1);
                        } else {
                            if (((OBjStoreOrderInfo) YBGlobalVariables.lstBags.get(currIndex + 1)).isCancelOrder()) {
                                Log.i("TEST", "StorePickedUpScreenState onDisplayAfterSwipeLeft currIndex+1 isCancelOrder");
                                YBProcessData.ManageMenuBag.displayStoreCancelOrder(rightBag);
                                YBProcessData.ManageMenuBag.displayVisibleInDisplayStore(rightBag, (byte) -1);
                            } else {
                                if (((OBjStoreOrderInfo) YBGlobalVariables.lstBags.get(currIndex + 1)).isReturnedOrder()) {
                                    Log.i("TEST", "StorePickedUpScreenState onDisplayAfterSwipeLeft currIndex+1 isReturnedOrder");
                                    YBProcessData.ManageMenuBag.displayReturnOrder(rightBag);
                                    YBProcessData.ManageMenuBag.displayVisibleInDisplayStore(rightBag, (byte) 1);
                                } else {
                                    if (((OBjStoreOrderInfo) YBGlobalVariables.lstBags.get(currIndex + 1)).isWaitingBag()) {
                                        Log.i("TEST", "StorePickedUpScreenState onDisplayAfterSwipeLeft currIndex+1 isWaitingBag");
                                        YBProcessData.ManageMenuBag.displayStoreWaitingBag(rightBag);
                                        YBProcessData.ManageMenuBag.displayVisibleInDisplayStore(rightBag, (byte) 1);
                                    } else {
                                        Log.i("TEST", "StorePickedUpScreenState onDisplayAfterSwipeLeft currIndex+1 isOrder");
                                        YBProcessData.ManageMenuBag.displayBigBag(rightBag);
                                        YBProcessData.ManageMenuBag.displayVisibleInDisplayStore(rightBag, (byte) 4);
                                    }
                                }
                            }
                        }
                    }
                }
            }
        } catch (Exception ex) {

        }
    }

    /**
     * After a left swipe, styles only tmpRightBag from the item at currIndex + 2, using the _Small
     * helpers. With old [A, B, C, D] and currIndex 0, the rotated list is [B, C, D, A], so this
     * reads D.
     */
    @Override
    public void swipeLeftOfRightBag(byte currIndex) {
        try {
            if (YBGlobalVariables.lstBags.get(currIndex + 2) instanceof ObjStores) {
                if (((ObjStores) YBGlobalVariables.lstBags.get(currIndex + 2)).isAds()) {
                    Log.i("TEST", "StorePickedUpScreenState onDisplayAfterSwipeLeft currIndex+2 isAds");
                    YBProcessData.ManageMenuBag.displayAdsBags(tmpRightBag);

                    YBProcessData.ManageMenuBag.displayVisibleInDisplayStore(tmpRightBag, (byte) -1);
                } else {
                    if (((ObjStores) YBGlobalVariables.lstBags.get(currIndex + 2)).isCarrier()) {
                        Log.i("TEST", "StorePickedUpScreenState onDisplayAfterSwipeLeft currIndex+2 isCarrier getCarrierImg: " + ((ObjStores) YBGlobalVariables.lstBags.get(currIndex + 2)).getCarrierImg());
                        if (((ObjStores) YBGlobalVariables.lstBags.get(currIndex + 2)).getCarrierImg() != null) {
                            if (!((ObjStores) YBGlobalVariables.lstBags.get(currIndex + 2)).getCarrierImg().trim().isEmpty()) {
                                YBProcessData.ManageMenuBag.displayCarrierInfo(tmpRightBag, ((ObjStores) YBGlobalVariables.lstBags.get(currIndex + 2)).getCarrierImg());
                                YBProcessData.ManageMenuBag.displayVisibleInDisplayStore(tmpRightBag, (byte) -1);
                            } else {
                                YBProcessData.ManageMenuBag.displayCarrierInfoDefault(tmpRightBag);
                                YBProcessData.ManageMenuBag.displayVisibleInDisplayStore(tmpRightBag, (byte) -1);
                            }
                        } else {
                            YBProcessData.ManageMenuBag.displayCarrierInfoDefault(tmpRightBag);
                            YBProcessData.ManageMenuBag.displayVisibleInDisplayStore(tmpRightBag, (byte) -1);
                        }
                    }
                }
            } else {
                // Order flags use the same codes as the other side drawers: 1, except cancel at -1
                // and a plain order at 4.
                if (YBGlobalVariables.lstBags.get(currIndex + 2) instanceof OBjStoreOrderInfo) {
                    if (((OBjStoreOrderInfo) YBGlobalVariables.lstBags.get(currIndex + 2)).isReportsent()) {
                        Log.i("TEST", "StorePickedUpScreenState onDisplayAfterSwipeLeft currIndex+2 isReportsent");
                        YBProcessData.ManageMenuBag.displayReportSent_Small(tmpRightBag);
                        YBProcessData.ManageMenuBag.displayVisibleInDisplayStore(tmpRightBag, (byte) 1);
                    } else {
                        if (((OBjStoreOrderInfo) YBGlobalVariables.lstBags.get(currIndex + 2)).isDelayorder()) {
                            Log.i("TEST", "StorePickedUpScreenState onDisplayAfterSwipeLeft currIndex+2 isDelayorder");
                            YBProcessData.ManageMenuBag.displayDelayOrder_Small(tmpRightBag);
                            YBProcessData.ManageMenuBag.displayVisibleInDisplayStore(tmpRightBag, (byte) 1);
                        } else {
                            if (((OBjStoreOrderInfo) YBGlobalVariables.lstBags.get(currIndex + 2)).isCancelOrder()) {
                                Log.i("TEST", "StorePickedUpScreenState onDisplayAfterSwipeLeft currIndex+2 isCancelOrder");
                                YBProcessData.ManageMenuBag.displayStoreCancelOrder_Small(tmpRightBag);
                                YBProcessData.ManageMenuBag.displayVisibleInDisplayStore(tmpRightBag, (byte) -1);
                            } else {
                                if (((OBjStoreOrderInfo) YBGlobalVariables.lstBags.get(currIndex + 2)).isReturnedOrder()) {
                                    Log.i("TEST", "StorePickedUpScreenState onDisplayAfterSwipeLeft currIndex+2 isReturnedOrder");
                                    YBProcessData.ManageMenuBag.displayReturnOrder_Small(tmpRightBag);
                                    YBProcessData.ManageMenuBag.displayVisibleInDisplayStore(tmpRightBag, (byte) 1);
                                } else {
                                    if (((OBjStoreOrderInfo) YBGlobalVariables.lstBags.get(currIndex + 2)).isWaitingBag()) {
                                        Log.i("TEST", "StorePickedUpScreenState onDisplayAfterSwipeLeft currIndex+2 isWaitingBag");
                                        YBProcessData.ManageMenuBag.displayStoreWaitingBag_Small(tmpRightBag);
                                        YBProcessData.ManageMenuBag.displayVisibleInDisplayStore(tmpRightBag, (byte) 1);
                                    } else {
                                        Log.i("TEST", "StorePickedUpScreenState onDisplayAfterSwipeLeft currIndex+2 isOrder");
                                        YBProcessData.ManageMenuBag.displaySmallBag(tmpRightBag);
                                        YBProcessData.ManageMenuBag.displayVisibleInDisplayStore(tmpRightBag, (byte) 4);
                                    }
                                }
                            }
                        }
                    }
                }
            }
        } catch (Exception ex) {

        }
    }

    /**
     * After a right swipe, styles only tmpLeftBag from the item at currIndex. After the rotation,
     * that is the entry just moved from the end of the list; with old [A, B, C, D] and currIndex
     * 0, it is D.
     */
    @Override
    public void swipeRightOfLeftBag(byte currIndex) {
        try {
            if (YBGlobalVariables.lstBags.get(currIndex) instanceof ObjStores) {
                if (((ObjStores) YBGlobalVariables.lstBags.get(currIndex)).isAds()) {
                    Log.i("TEST", "StorePickedUpScreenState onDisplayAfterSwipeRight currIndex isAds");
                    YBProcessData.ManageMenuBag.displayAdsBags(tmpLeftBag);

                    YBProcessData.ManageMenuBag.displayVisibleInDisplayStore(tmpLeftBag, (byte) -1);
                } else {
                    if (((ObjStores) YBGlobalVariables.lstBags.get(currIndex)).isCarrier()) {
                        Log.i("TEST", "StorePickedUpScreenState onDisplayAfterSwipeRight currIndex isCarrier getCarrierImg: " + ((ObjStores) YBGlobalVariables.lstBags.get(currIndex)).getCarrierImg());
                        if (((ObjStores) YBGlobalVariables.lstBags.get(currIndex)).getCarrierImg() != null) {
                            if (!((ObjStores) YBGlobalVariables.lstBags.get(currIndex)).getCarrierImg().trim().isEmpty()) {
                                YBProcessData.ManageMenuBag.displayCarrierInfo(tmpLeftBag, ((ObjStores) YBGlobalVariables.lstBags.get(currIndex)).getCarrierImg());
                                YBProcessData.ManageMenuBag.displayVisibleInDisplayStore(tmpLeftBag, (byte) -1);
                            } else {
                                YBProcessData.ManageMenuBag.displayCarrierInfoDefault(tmpLeftBag);
                                YBProcessData.ManageMenuBag.displayVisibleInDisplayStore(tmpLeftBag, (byte) -1);
                            }
                        } else {
                            YBProcessData.ManageMenuBag.displayCarrierInfoDefault(tmpLeftBag);
                            YBProcessData.ManageMenuBag.displayVisibleInDisplayStore(tmpLeftBag, (byte) -1);
                        }
                    }
                }
            } else {
                // Same flag order and _Small helpers as initLeftBag, written to tmpLeftBag alone.
                if (YBGlobalVariables.lstBags.get(currIndex) instanceof OBjStoreOrderInfo) {
                    if (((OBjStoreOrderInfo) YBGlobalVariables.lstBags.get(currIndex)).isReportsent()) {
                        Log.i("TEST", "StorePickedUpScreenState onDisplayAfterSwipeRight currIndex isReportsent");
                        YBProcessData.ManageMenuBag.displayReportSent_Small(tmpLeftBag);
                        YBProcessData.ManageMenuBag.displayVisibleInDisplayStore(tmpLeftBag, (byte) 1);
                    } else {
                        if (((OBjStoreOrderInfo) YBGlobalVariables.lstBags.get(currIndex)).isDelayorder()) {
                            Log.i("TEST", "StorePickedUpScreenState onDisplayAfterSwipeRight currIndex isDelayorder");
                            YBProcessData.ManageMenuBag.displayDelayOrder_Small(tmpLeftBag);
                            YBProcessData.ManageMenuBag.displayVisibleInDisplayStore(tmpLeftBag, (byte) 1);
                        } else {
                            if (((OBjStoreOrderInfo) YBGlobalVariables.lstBags.get(currIndex)).isCancelOrder()) {
                                Log.i("TEST", "StorePickedUpScreenState onDisplayAfterSwipeRight currIndex isCancelOrder");
                                YBProcessData.ManageMenuBag.displayStoreCancelOrder_Small(tmpLeftBag);
                                YBProcessData.ManageMenuBag.displayVisibleInDisplayStore(tmpLeftBag, (byte) -1);
                            } else {
                                if (((OBjStoreOrderInfo) YBGlobalVariables.lstBags.get(currIndex)).isReturnedOrder()) {
                                    Log.i("TEST", "StorePickedUpScreenState onDisplayAfterSwipeRight currIndex isReturnedOrder");
                                    YBProcessData.ManageMenuBag.displayReturnOrder_Small(tmpLeftBag);
                                    YBProcessData.ManageMenuBag.displayVisibleInDisplayStore(tmpLeftBag, (byte) 1);
                                } else {
                                    if (((OBjStoreOrderInfo) YBGlobalVariables.lstBags.get(currIndex)).isWaitingBag()) {
                                        Log.i("TEST", "StorePickedUpScreenState onDisplayAfterSwipeRight currIndex isWaitingBag");
                                        YBProcessData.ManageMenuBag.displayStoreWaitingBag_Small(tmpLeftBag);
                                        YBProcessData.ManageMenuBag.displayVisibleInDisplayStore(tmpLeftBag, (byte) 1);
                                    } else {
                                        Log.i("TEST", "StorePickedUpScreenState onDisplayAfterSwipeRight currIndex isOrder");
                                        YBProcessData.ManageMenuBag.displaySmallBag(tmpLeftBag);
                                        YBProcessData.ManageMenuBag.displayVisibleInDisplayStore(tmpLeftBag, (byte) 4);
                                    }
                                }
                            }
                        }
                    }
                }
            }
        } catch (Exception ex) {

        }
    }

    /**
     * After a right swipe, styles leftBag from currIndex + 1, using the full-size helpers and
     * displayBigBag. That is the slot the data call gave currIndex + 1 and the true flag. After
     * the rotation, currIndex + 1 holds the item that was at currIndex before the swipe.
     */
    @Override
    public void swipeRightOfMidBag(byte currIndex) {
        try {
            if (YBGlobalVariables.lstBags.get(currIndex + 1) instanceof ObjStores) {
                if (((ObjStores) YBGlobalVariables.lstBags.get(currIndex + 1)).isAds()) {
                    Log.i("TEST", "StorePickedUpScreenState onDisplayAfterSwipeRight currIndex+1 isAds");
                    YBProcessData.ManageMenuBag.displayAdsBags(leftBag);
                    YBProcessData.ManageMenuBag.displayVisibleInDisplayStore(leftBag, (byte) -1);
                } else {
                    if (((ObjStores) YBGlobalVariables.lstBags.get(currIndex + 1)).isCarrier()) {
                        Log.i("TEST", "StorePickedUpScreenState onDisplayAfterSwipeRight currIndex+1 isCarrier getCarrierImg: " + ((ObjStores) YBGlobalVariables.lstBags.get(currIndex + 1)).getCarrierImg());
                        if (((ObjStores) YBGlobalVariables.lstBags.get(currIndex + 1)).getCarrierImg() != null) {
                            if (!((ObjStores) YBGlobalVariables.lstBags.get(currIndex + 1)).getCarrierImg().trim().isEmpty()) {
                                YBProcessData.ManageMenuBag.displayCarrierInfo(leftBag, ((ObjStores) YBGlobalVariables.lstBags.get(currIndex + 1)).getCarrierImg());
                                YBProcessData.ManageMenuBag.displayVisibleInDisplayStore(leftBag, (byte) -1);
                            } else {
                                YBProcessData.ManageMenuBag.displayCarrierInfoDefault(leftBag);
                                YBProcessData.ManageMenuBag.displayVisibleInDisplayStore(leftBag, (byte) -1);
                            }
                        } else {
                            YBProcessData.ManageMenuBag.displayCarrierInfoDefault(leftBag);
                            YBProcessData.ManageMenuBag.displayVisibleInDisplayStore(leftBag, (byte) -1);
                        }
                    }
                }
            } else {
                // Same flag order and codes as initMidBag, drawn into leftBag.
                if (YBGlobalVariables.lstBags.get(currIndex + 1) instanceof OBjStoreOrderInfo) {
                    if (((OBjStoreOrderInfo) YBGlobalVariables.lstBags.get(currIndex + 1)).isReportsent()) {
                        Log.i("TEST", "StorePickedUpScreenState onDisplayAfterSwipeRight currIndex+1 isReportsent");
                        YBProcessData.ManageMenuBag.displayReportSent(leftBag);
                        YBProcessData.ManageMenuBag.displayVisibleInDisplayStore(leftBag, (byte) 1);
                    } else {
                        if (((OBjStoreOrderInfo) YBGlobalVariables.lstBags.get(currIndex + 1)).isDelayorder()) {
                            Log.i("TEST", "StorePickedUpScreenState onDisplayAfterSwipeRight currIndex+1 isDelayorder");
                            YBProcessData.ManageMenuBag.displayDelayOrder(leftBag);
                            YBProcessData.ManageMenuBag.displayVisibleInDisplayStore(leftBag, (byte) 1);
                        } else {
                            if (((OBjStoreOrderInfo) YBGlobalVariables.lstBags.get(currIndex + 1)).isCancelOrder()) {
                                Log.i("TEST", "StorePickedUpScreenState onDisplayAfterSwipeRight currIndex+1 isCancelOrder");
                                YBProcessData.ManageMenuBag.displayStoreCancelOrder(leftBag);
                                YBProcessData.ManageMenuBag.displayVisibleInDisplayStore(leftBag, (byte) -1);
                            } else {
                                if (((OBjStoreOrderInfo) YBGlobalVariables.lstBags.get(currIndex + 1)).isReturnedOrder()) {
                                    Log.i("TEST", "StorePickedUpScreenState onDisplayAfterSwipeRight currIndex+1 isReturnedOrder");
                                    YBProcessData.ManageMenuBag.displayReturnOrder(leftBag);
                                    YBProcessData.ManageMenuBag.displayVisibleInDisplayStore(leftBag, (byte) 1);
                                } else {
                                    if (((OBjStoreOrderInfo) YBGlobalVariables.lstBags.get(currIndex + 1)).isWaitingBag()) {
                                        Log.i("TEST", "StorePickedUpScreenState onDisplayAfterSwipeRight currIndex+1 isWaitingBag");
                                        YBProcessData.ManageMenuBag.displayStoreWaitingBag(leftBag);
                                        YBProcessData.ManageMenuBag.displayVisibleInDisplayStore(leftBag, (byte) 1);
                                    } else {
                                        Log.i("TEST", "StorePickedUpScreenState onDisplayAfterSwipeRight currIndex+1 isOrder");
                                        YBProcessData.ManageMenuBag.displayBigBag(leftBag);
                                        YBProcessData.ManageMenuBag.displayVisibleInDisplayStore(leftBag, (byte) 4);
                                    }
                                }
                            }
                        }
                    }
                }
            }
        } catch (Exception ex) {

        }
    }

    /**
     * After a right swipe, styles rightBag, midBag and tmpRightBag from the item at currIndex + 2,
     * using the _Small helpers. Unlike swipeLeftOfLeftBag, all three slots get the same visibility
     * code in every branch, including -1 for ads and carrier.
     */
    @Override
    public void swipeRightOfRightBag(byte currIndex) {
        try {
            // With old [A, B, C, D] and currIndex 0, the rotated list is [D, A, B, C], so this
            // reads B. An index past the end is swallowed by the empty catch below.
            if (YBGlobalVariables.lstBags.get(currIndex + 2) instanceof ObjStores) {
                if (((ObjStores) YBGlobalVariables.lstBags.get(currIndex + 2)).isAds()) {
                    Log.i("TEST", "StorePickedUpScreenState onDisplayAfterSwipeRight currIndex+2 isAds");
                    YBProcessData.ManageMenuBag.displayAdsBags(rightBag);
                    YBProcessData.ManageMenuBag.displayAdsBags(midBag);
                    YBProcessData.ManageMenuBag.displayAdsBags(tmpRightBag);

                    YBProcessData.ManageMenuBag.displayVisibleInDisplayStore(rightBag, (byte) -1);
                    YBProcessData.ManageMenuBag.displayVisibleInDisplayStore(midBag, (byte) -1);
                    YBProcessData.ManageMenuBag.displayVisibleInDisplayStore(tmpRightBag, (byte) -1);
                } else {
                    if (((ObjStores) YBGlobalVariables.lstBags.get(currIndex + 2)).isCarrier()) {
                        Log.i("TEST", "StorePickedUpScreenState onDisplayAfterSwipeRight currIndex+2 isCarrier getCarrierImg: " + ((ObjStores) YBGlobalVariables.lstBags.get(currIndex + 2)).getCarrierImg());
                        if (((ObjStores) YBGlobalVariables.lstBags.get(currIndex + 2)).getCarrierImg() != null) {
                            if (!((ObjStores) YBGlobalVariables.lstBags.get(currIndex + 2)).getCarrierImg().trim().isEmpty()) {
                                YBProcessData.ManageMenuBag.displayCarrierInfo(rightBag, ((ObjStores) YBGlobalVariables.lstBags.get(currIndex + 2)).getCarrierImg());
                                YBProcessData.ManageMenuBag.displayCarrierInfo(midBag, ((ObjStores) YBGlobalVariables.lstBags.get(currIndex + 2)).getCarrierImg());
                                YBProcessData.ManageMenuBag.displayCarrierInfo(tmpRightBag, ((ObjStores) YBGlobalVariables.lstBags.get(currIndex + 2)).getCarrierImg());

                                YBProcessData.ManageMenuBag.displayVisibleInDisplayStore(rightBag, (byte) -1);
                                YBProcessData.ManageMenuBag.displayVisibleInDisplayStore(midBag, (byte) -1);
                                YBProcessData.ManageMenuBag.displayVisibleInDisplayStore(tmpRightBag, (byte) -1);
                            } else {
                                YBProcessData.ManageMenuBag.displayCarrierInfoDefault(rightBag);
                                YBProcessData.ManageMenuBag.displayCarrierInfoDefault(midBag);
                                YBProcessData.ManageMenuBag.displayCarrierInfoDefault(tmpRightBag);

                                YBProcessData.ManageMenuBag.displayVisibleInDisplayStore(rightBag, (byte) -1);
                                YBProcessData.ManageMenuBag.displayVisibleInDisplayStore(midBag, (byte) -1);
                                YBProcessData.ManageMenuBag.displayVisibleInDisplayStore(tmpRightBag, (byte) -1);
                            }
                        } else {
                            YBProcessData.ManageMenuBag.displayCarrierInfoDefault(rightBag);
                            YBProcessData.ManageMenuBag.displayCarrierInfoDefault(midBag);
                            YBProcessData.ManageMenuBag.displayCarrierInfoDefault(tmpRightBag);

                            YBProcessData.ManageMenuBag.displayVisibleInDisplayStore(rightBag, (byte) -1);
                            YBProcessData.ManageMenuBag.displayVisibleInDisplayStore(midBag, (byte) -1);
                            YBProcessData.ManageMenuBag.displayVisibleInDisplayStore(tmpRightBag, (byte) -1);
                        }
                    }
                }
            } else {
                // Order flags follow the usual priority: report-sent, delay, cancel, returned,
                // waiting-bag, and otherwise a plain small bag.
                if (YBGlobalVariables.lstBags.get(currIndex + 2) instanceof OBjStoreOrderInfo) {
                    if (((OBjStoreOrderInfo) YBGlobalVariables.lstBags.get(currIndex + 2)).isReportsent()) {
                        Log.i("TEST", "StorePickedUpScreenState onDisplayAfterSwipeRight currIndex+2 isReportsent");
                        YBProcessData.ManageMenuBag.displayReportSent_Small(rightBag);
                        YBProcessData.ManageMenuBag.displayReportSent_Small(midBag);
                        YBProcessData.ManageMenuBag.displayReportSent_Small(tmpRightBag);

                        YBProcessData.ManageMenuBag.displayVisibleInDisplayStore(rightBag, (byte) 1);
                        YBProcessData.ManageMenuBag.displayVisibleInDisplayStore(midBag, (byte) 1);
                        YBProcessData.ManageMenuBag.displayVisibleInDisplayStore(tmpRightBag, (byte) 1);
                    } else {
                        if (((OBjStoreOrderInfo) YBGlobalVariables.lstBags.get(currIndex + 2)).isDelayorder()) {
                            Log.i("TEST", "StorePickedUpScreenState onDisplayAfterSwipeRight currIndex+2 isDelayorder");
                            YBProcessData.ManageMenuBag.displayDelayOrder_Small(rightBag);
                            YBProcessData.ManageMenuBag.displayDelayOrder_Small(midBag);
                            YBProcessData.ManageMenuBag.displayDelayOrder_Small(tmpRightBag);

                            YBProcessData.ManageMenuBag.displayVisibleInDisplayStore(rightBag, (byte) 1);
                            YBProcessData.ManageMenuBag.displayVisibleInDisplayStore(midBag, (byte) 1);
                            YBProcessData.ManageMenuBag.displayVisibleInDisplayStore(tmpRightBag, (byte) 1);
                        } else {
                            if (((OBjStoreOrderInfo) YBGlobalVariables.lstBags.get(currIndex + 2)).isCancelOrder()) {
                                Log.i("TEST", "StorePickedUpScreenState onDisplayAfterSwipeRight currIndex+2 isCancelOrder");
                                YBProcessData.ManageMenuBag.displayStoreCancelOrder_Small(rightBag);
                                YBProcessData.ManageMenuBag.displayStoreCancelOrder_Small(midBag);
                                YBProcessData.ManageMenuBag.displayStoreCancelOrder_Small(tmpRightBag);

                                YBProcessData.ManageMenuBag.displayVisibleInDisplayStore(rightBag, (byte) -1);
                                YBProcessData.ManageMenuBag.displayVisibleInDisplayStore(midBag, (byte) -1);
                                YBProcessData.ManageMenuBag.displayVisibleInDisplayStore(tmpRightBag, (byte) -1);
                            } else {
                                if (((OBjStoreOrderInfo) YBGlobalVariables.lstBags.get(currIndex + 2)).isReturnedOrder()) {
                                    Log.i("TEST", "StorePickedUpScreenState onDisplayAfterSwipeRight currIndex+2 isReturnedOrder");
                                    YBProcessData.ManageMenuBag.displayReturnOrder_Small(rightBag);
                                    YBProcessData.ManageMenuBag.displayReturnOrder_Small(midBag);
                                    YBProcessData.ManageMenuBag.displayReturnOrder_Small(tmpRightBag);

                                    YBProcessData.ManageMenuBag.displayVisibleInDisplayStore(rightBag, (byte) 1);
                                    YBProcessData.ManageMenuBag.displayVisibleInDisplayStore(midBag, (byte) 1);
                                    YBProcessData.ManageMenuBag.displayVisibleInDisplayStore(tmpRightBag, (byte) 1);
                                } else {
                                    if (((OBjStoreOrderInfo) YBGlobalVariables.lstBags.get(currIndex + 2)).isWaitingBag()) {
                                        Log.i("TEST", "StorePickedUpScreenState onDisplayAfterSwipeRight currIndex+2 isWaitingBag");
                                        YBProcessData.ManageMenuBag.displayStoreWaitingBag_Small(rightBag);
                                        YBProcessData.ManageMenuBag.displayStoreWaitingBag_Small(midBag);
                                        YBProcessData.ManageMenuBag.displayStoreWaitingBag_Small(tmpRightBag);

                                        YBProcessData.ManageMenuBag.displayVisibleInDisplayStore(rightBag, (byte) 1);
                                        YBProcessData.ManageMenuBag.displayVisibleInDisplayStore(midBag, (byte) 1);
                                        YBProcessData.ManageMenuBag.displayVisibleInDisplayStore(tmpRightBag, (byte) 1);
                                    } else {
                                        Log.i("TEST", "StorePickedUpScreenState onDisplayAfterSwipeRight currIndex+2 isOrder");
                                        // A plain order shows the small bag with code 4 on all
                                        // three slots.
                                        YBProcessData.ManageMenuBag.displaySmallBag(rightBag);
                                        YBProcessData.ManageMenuBag.displaySmallBag(midBag);
                                        YBProcessData.ManageMenuBag.displaySmallBag(tmpRightBag);
                                        YBProcessData.ManageMenuBag.displayVisibleInDisplayStore(rightBag, (byte) 4);
                                        YBProcessData.ManageMenuBag.displayVisibleInDisplayStore(midBag, (byte) 4);
                                        YBProcessData.ManageMenuBag.displayVisibleInDisplayStore(tmpRightBag, (byte) 4);
                                    }
                                }
                            }
                        }
                    }
                }
            }
        } catch (Exception ex) {

        }
    }
}
