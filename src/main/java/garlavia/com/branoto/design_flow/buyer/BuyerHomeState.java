/*
 * Runs one screen state of a swipeable carousel of buyer bags, drawn from the shared list
 * YBGlobalVariables.lstBags through a three-item window that starts at currIndex. initBags looks
 * up five LinearLayout panels and fills them. Each swipe handler first rotates lstBags by one
 * place, then redraws the same indices into a different set of panels. Every slot is drawn in two
 * steps: a generic data call, then a helper that picks a layout from the item's class and status
 * flags. Only initBags sets the panel fields, so it must run before any swipe handler.
 */
package garlavia.com.branoto.design_flow.buyer;

import android.app.Activity;
import android.support.v4.app.FragmentActivity;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;

import com.google.gson.Gson;

import garlavia.com.branoto.R;
import garlavia.com.branoto.base.YBGlobalVariables;
import garlavia.com.branoto.base.YBObjBase;
import garlavia.com.branoto.base.YBProcessData;
import garlavia.com.branoto.data.buyer.OBjBuyerOrderInfo;
import garlavia.com.branoto.data.buyer.ObjBuyers;
import garlavia.com.branoto.design_flow.BaseFlowState;
import garlavia.com.branoto.design_flow.UserBehavior;
import garlavia.com.branoto.ui.main.MainActivity;

import branoto.com.contract.constants.OrderNotifier;
import branoto.com.contract.notification.N_BUYER_FINISHED_ORDER;

/**
 * Implements the BaseFlowState contract. The work sits in initBags, the two swipe handlers, the
 * nine per-slot helpers they call, and the notification handler; the other callbacks have empty
 * bodies.
 */
public class BuyerHomeState implements BaseFlowState {

    /**
     * Panel for lstBags[currIndex] after initBags. After a left swipe it shows the small layout of
     * the new item at currIndex. After a right swipe swipeRightOfMidBag draws the full-size centre
     * item into it.
     */
    private LinearLayout leftBag;
    /**
     * Centre panel after initBags, shown with the full-size layout. After a left swipe it gets the
     * small item at currIndex; after a right swipe, the small item at currIndex + 2.
     */
    private LinearLayout midBag;
    /**
     * Extra left panel: initLeftBag mirrors leftBag into it, and after either swipe it receives
     * the item at currIndex.
     */
    private LinearLayout tmpLeftBag;
    /**
     * Extra right panel: initRightBag mirrors rightBag into it, and after either swipe it receives
     * the item at currIndex + 2.
     */
    private LinearLayout tmpRightBag;
    /**
     * Panel for lstBags[currIndex + 2] after initBags. After a left swipe it takes the full-size
     * item at currIndex + 1; after a right swipe, the small item at currIndex + 2.
     */
    private LinearLayout rightBag;

    /**
     * All panels start null and are set only in initBags. A swipe handler or per-slot helper
     * called before that passes null panels to the display helpers.
     */
    public BuyerHomeState() {
        leftBag = null;
        midBag = null;
        tmpLeftBag = null;
        tmpRightBag = null;
        rightBag = null;
    }


    /**
     * Binds the five panels from cView and draws the window into left, middle and right. With
     * currIndex 0 and lstBags [A, B, C, D], A goes to leftBag and tmpLeftBag, B to midBag, and C
     * to rightBag and tmpRightBag; D is not shown.
     */
    @Override
    public void initBags(View cView, byte currIndex) {
        resetData(cView);
        // Each lookup is cast to LinearLayout outside any catch, so the layout behind cView must
        // declare these ids as LinearLayouts or the cast throws here.
        leftBag = (LinearLayout) cView.findViewById(R.id.img_left_bag);
        midBag = (LinearLayout) cView.findViewById(R.id.img_mid_bag);
        tmpLeftBag = (LinearLayout) cView.findViewById(R.id.img_tmp_left_bag);
        tmpRightBag = (LinearLayout) cView.findViewById(R.id.img_tmp_right_bag);
        rightBag = (LinearLayout) cView.findViewById(R.id.img_right_bag);
        Log.i("TEST", "BuyerHomeState initBags leftBag: " + leftBag);
        // The generic data call runs before the status helper for every slot, and true is passed
        // only for the middle slot.
        YBProcessData.ManageMenuBag.displayDataOnBuyerHomeState(leftBag, currIndex, false);
        initLeftBag(currIndex);
        // currIndex is a byte, but currIndex + 1 and currIndex + 2 are ints, so an index of 127
        // gives 128 and 129 rather than wrapping. The per-slot helpers catch a failed read of any
        // of these indices, which leaves that slot without a status layout.
        YBProcessData.ManageMenuBag.displayDataOnBuyerHomeState(midBag, currIndex + 1, true);
        initMidBag(currIndex);
        YBProcessData.ManageMenuBag.displayDataOnBuyerHomeState(rightBag, currIndex + 2, false);
        initRightBag(currIndex);
    }

    @Override
    public void reDrawBags(View cView, float scalePercent) {

    }

    @Override
    public void manageView(View cView) {

    }

    @Override
    public void resetData(View cView) {
        visibleCheckCode(View.GONE);
    }

    private void visibleCheckCode(int tOption) {
        // Check-code visibility is currently not applied.
    }

    @Override
    public void cachedData() {

    }

    /**
     * Handles a notification code. For N_BUYER_FINISHED_ORDER, idData is parsed with Gson as JSON
     * into an N_BUYER_FINISHED_ORDER object.
     */
    @Override
    public void doActionWhenReceiveNotification(int tNotification, String idData) {

        // A finished order is handed on to the buyer screen first. For every notification the flag
        // is then cleared before reloadVariables runs, so the reload sees it as false.
        switch (tNotification){
            // Any other code skips straight to the flag reset and reload below.
            case OrderNotifier.N_BUYER_FINISHED_ORDER:
                // A payload Gson cannot parse, or a failure inside the MainActivity call, is
                // caught and printed here. That way the flag reset and reload below still run.
                try{
                    // The parsed object is passed to a static MainActivity method, so this state
                    // holds no reference to the activity.
                    MainActivity.callOnBuyerFinishOrderSuccess(new Gson().fromJson(idData, N_BUYER_FINISHED_ORDER.class));
                } catch (Exception ex){
                    ex.printStackTrace();
                }
                break;
        }
        YBGlobalVariables.isGcmStarted = false;
        MainActivity.reloadVariables();
    }

    private void onUpdateNotificationText(long countDown, YBObjBase obj) throws Exception {
        MainActivity.callUpdateNotificationText(countDown, obj);
    }

    /**
     * Handles a left swipe: the head of the list moves to the tail, then the same three indices
     * are redrawn. With currIndex 0, [A, B, C, D] becomes [B, C, D, A]. B's small layout goes to
     * midBag, leftBag and tmpLeftBag, C is drawn full size into rightBag, and D goes to
     * tmpRightBag. The window moves one item forward while currIndex stays the same.
     */
    @Override
    public void onDisplayAfterSwipeLeft(View cView, byte currIndex) {
        // The head is appended before it is removed, so the size is unchanged once both steps
        // finish. This method has no catch, so a failure in these two steps ends the call before
        // any panel is redrawn.
        YBGlobalVariables.lstBags.add(YBGlobalVariables.lstBags.get(0));
        YBGlobalVariables.lstBags.remove(0);

        // The item now at currIndex goes into midBag with the non-centre flag. swipeLeftOfLeftBag
        // then draws its small status layout into midBag, leftBag and tmpLeftBag together.
        YBProcessData.ManageMenuBag.displayDataOnBuyerHomeState(midBag, currIndex, false);
        swipeLeftOfLeftBag(currIndex);

        // rightBag now carries the centre item: it is the only panel given true here, and
        // swipeLeftOfMidBag draws the full-size layout into it.
        YBProcessData.ManageMenuBag.displayDataOnBuyerHomeState(rightBag, currIndex + 1, true);
        swipeLeftOfMidBag(currIndex);

        // tmpRightBag takes the item two places ahead, which was not in the window before the
        // swipe.
        YBProcessData.ManageMenuBag.displayDataOnBuyerHomeState(tmpRightBag, currIndex + 2, false);
        swipeLeftOfRightBag(currIndex);
    }

    /**
     * Handles a right swipe, the mirror of onDisplayAfterSwipeLeft: the tail moves to the head and
     * the window moves one item back. With currIndex 0, [A, B, C, D] becomes [D, A, B, C]. D goes
     * to tmpLeftBag and A to leftBag as the centre item. B goes to midBag, and
     * swipeRightOfRightBag also draws B's layout into rightBag and tmpRightBag.
     */
    @Override
    public void onDisplayAfterSwipeRight(View cView, byte currIndex) {
        // The last item is inserted at index 0 first, so size() on the next line is one larger and
        // points at the duplicated tail. With [A, B, C, D], the insert gives [D, A, B, C, D] of
        // size 5, and removing index 4 leaves [D, A, B, C]. As with the left swipe, there is no
        // catch here.
        YBGlobalVariables.lstBags.add(0, YBGlobalVariables.lstBags.get(YBGlobalVariables.lstBags.size() - 1));
        YBGlobalVariables.lstBags.remove(YBGlobalVariables.lstBags.size() - 1);

        // tmpLeftBag takes the item that was not in the window before the swipe.
        YBProcessData.ManageMenuBag.displayDataOnBuyerHomeState(tmpLeftBag, currIndex, false);
        swipeRightOfLeftBag(currIndex);

        // leftBag is the only panel given true here, and swipeRightOfMidBag draws the full-size
        // layout into it, so it now carries the centre item.
        YBProcessData.ManageMenuBag.displayDataOnBuyerHomeState(leftBag, currIndex + 1, true);
        swipeRightOfMidBag(currIndex);

        YBProcessData.ManageMenuBag.displayDataOnBuyerHomeState(midBag, currIndex + 2, false);
        swipeRightOfRightBag(currIndex);
    }

    /**
     * Registers this object as the active state of the given UserBehavior. The switch itself is
     * done by the callee, not by this class.
     */
    @Override
    public void setCurrentState(UserBehavior cState) {
        cState.setBaseFlowState(this);
    }

    @Override
    public void onLongPressAction(View cView, Activity cActivity) {

    }

    @Override
    public void onShowMessage(int tMessage) {

    }

    @Override
    public void onUpdateScreen(View cView) {

    }

    @Override
    public String returnState() {
        return "BUYER_HOME_STATE";
    }

    /**
     * Draws the small status layout of lstBags[currIndex] into both leftBag and tmpLeftBag. Orders
     * are checked finished first, then at store, then ongoing, so an order with several flags set
     * shows the finished layout. An order with none set, or a non-ad ObjBuyers item, gets no
     * status layout. Every per-slot helper passes -1 to displayVisibleInDisplayStore for finished
     * orders and ads, and 1 for orders at the store or ongoing.
     */
    @Override
    public void initLeftBag(byte currIndex) {
        // Any exception, such as a failed read of the list, is swallowed. Both panels then keep
        // whatever they showed before.
        try {
            Log.i("TEST", "BuyerHomeState initLeftBag");
            // Items of any class other than the two checked fall through both branches and draw
            // nothing.
            if (YBGlobalVariables.lstBags.get(currIndex) instanceof OBjBuyerOrderInfo) {
                if (((OBjBuyerOrderInfo) YBGlobalVariables.lstBags.get(currIndex)).isFinishOrders()) {
                    Log.i("TEST", "BuyerHomeState initBags currIndex isFinishOrders");
                    YBProcessData.ManageMenuBag.displayFinishedOrder_Small(leftBag);
                    YBProcessData.ManageMenuBag.displayFinishedOrder_Small(tmpLeftBag);

                    YBProcessData.ManageMenuBag.displayVisibleInDisplayStore(leftBag, (byte) -1);
                    YBProcessData.ManageMenuBag.displayVisibleInDisplayStore(tmpLeftBag, (byte) -1);
                } else if (((OBjBuyerOrderInfo) YBGlobalVariables.lstBags.get(currIndex)).isAtStore()) {
                    Log.i("TEST", "BuyerHomeState initBags currIndex isAtStore");
                    YBProcessData.ManageMenuBag.displayOrderBuyerAtStore_Small(leftBag);
                    YBProcessData.ManageMenuBag.displayOrderBuyerAtStore_Small(tmpLeftBag);

                    YBProcessData.ManageMenuBag.displayVisibleInDisplayStore(leftBag, (byte) 1);
                    YBProcessData.ManageMenuBag.displayVisibleInDisplayStore(tmpLeftBag, (byte) 1);
                } else if (((OBjBuyerOrderInfo) YBGlobalVariables.lstBags.get(currIndex)).isOnGoing()) {
                    Log.i("TEST", "BuyerHomeState initBags currIndex isOnGoing");
                    YBProcessData.ManageMenuBag.displayOrderBuyerOnGoing_Small(leftBag);
                    YBProcessData.ManageMenuBag.displayOrderBuyerOnGoing_Small(tmpLeftBag);

                    YBProcessData.ManageMenuBag.displayVisibleInDisplayStore(leftBag, (byte) 1);
                    YBProcessData.ManageMenuBag.displayVisibleInDisplayStore(tmpLeftBag, (byte) 1);
                }
            } else if (YBGlobalVariables.lstBags.get(currIndex) instanceof ObjBuyers) {
                if (((ObjBuyers) YBGlobalVariables.lstBags.get(currIndex)).isAds()) {
                    Log.i("TEST", "BuyerHomeState initBags currIndex isAds");
                    YBProcessData.ManageMenuBag.displayAdsBags(leftBag);
                    YBProcessData.ManageMenuBag.displayAdsBags(tmpLeftBag);

                    YBProcessData.ManageMenuBag.displayVisibleInDisplayStore(leftBag, (byte) -1);
                    YBProcessData.ManageMenuBag.displayVisibleInDisplayStore(tmpLeftBag, (byte) -1);
                }
            }
        } catch (Exception ex) {
        }
    }

    /**
     * Draws lstBags[currIndex + 1] into midBag alone. It uses the full-size layouts rather than
     * the _Small ones, with the same status order and visibility values as initLeftBag.
     */
    @Override
    public void initMidBag(byte currIndex) {
        try {
            Log.i("TEST", "BuyerHomeState initMidBag");
            if (YBGlobalVariables.lstBags.get(currIndex + 1) instanceof OBjBuyerOrderInfo) {
                visibleCheckCode(View.VISIBLE);

                if (((OBjBuyerOrderInfo) YBGlobalVariables.lstBags.get(currIndex + 1)).isFinishOrders()) {
                    Log.i("TEST", "BuyerHomeState initBags currIndex isFinishOrders");
                    YBProcessData.ManageMenuBag.displayFinishedOrder(midBag);
                    YBProcessData.ManageMenuBag.displayVisibleInDisplayStore(midBag, (byte) -1);
                } else if (((OBjBuyerOrderInfo) YBGlobalVariables.lstBags.get(currIndex + 1)).isAtStore()) {
                    Log.i("TEST", "BuyerHomeState initBags currIndex+1 isAtStore");
                    YBProcessData.ManageMenuBag.displayOrderBuyerAtStore(midBag);
                    YBProcessData.ManageMenuBag.displayVisibleInDisplayStore(midBag, (byte) 1);
                } else if (((OBjBuyerOrderInfo) YBGlobalVariables.lstBags.get(currIndex + 1)).isOnGoing()) {
                    Log.i("TEST", "BuyerHomeState initBags currIndex+1 isOnGoing");
                    YBProcessData.ManageMenuBag.displayOrderBuyerOnGoing(midBag);
                    YBProcessData.ManageMenuBag.displayVisibleInDisplayStore(midBag, (byte) 1);
                }
            } else if (YBGlobalVariables.lstBags.get(currIndex + 1) instanceof ObjBuyers) {
                visibleCheckCode(View.GONE);

                if (((ObjBuyers) YBGlobalVariables.lstBags.get(currIndex + 1)).isAds()) {
                    Log.i("TEST", "BuyerHomeState initBags currIndex+1 isAds");
                    YBProcessData.ManageMenuBag.displayAdsBags(midBag);
                    YBProcessData.ManageMenuBag.displayVisibleInDisplayStore(midBag, (byte) -1);
                }
            }
        } catch (Exception ex) {
        }
    }

    /**
     * Works like initLeftBag for lstBags[currIndex + 2], drawing the small layout into both
     * rightBag and tmpRightBag.
     */
    @Override
    public void initRightBag(byte currIndex) {
        try {
            if (YBGlobalVariables.lstBags.get(currIndex + 2) instanceof OBjBuyerOrderInfo) {
                if (((OBjBuyerOrderInfo) YBGlobalVariables.lstBags.get(currIndex + 2)).isFinishOrders()) {
                    Log.i("TEST", "BuyerHomeState initBags currIndex+2 isFinishOrders");
                    YBProcessData.ManageMenuBag.displayFinishedOrder_Small(rightBag);
                    YBProcessData.ManageMenuBag.displayFinishedOrder_Small(tmpRightBag);

                    YBProcessData.ManageMenuBag.displayVisibleInDisplayStore(rightBag, (byte) -1);
                    YBProcessData.ManageMenuBag.displayVisibleInDisplayStore(tmpRightBag, (byte) -1);
                } else if (((OBjBuyerOrderInfo) YBGlobalVariables.lstBags.get(currIndex + 2)).isAtStore()) {
                    Log.i("TEST", "BuyerHomeState initBags currIndex+2 isAtStore");
                    YBProcessData.ManageMenuBag.displayOrderBuyerAtStore_Small(rightBag);
                    YBProcessData.ManageMenuBag.displayOrderBuyerAtStore_Small(tmpRightBag);

                    YBProcessData.ManageMenuBag.displayVisibleInDisplayStore(rightBag, (byte) 1);
                    YBProcessData.ManageMenuBag.displayVisibleInDisplayStore(tmpRightBag, (byte) 1);
                } else if (((OBjBuyerOrderInfo) YBGlobalVariables.lstBags.get(currIndex + 2)).isOnGoing()) {
                    Log.i("TEST", "BuyerHomeState initBags currIndex+2 isOnGoing");
                    YBProcessData.ManageMenuBag.displayOrderBuyerOnGoing_Small(rightBag);
                    YBProcessData.ManageMenuBag.displayOrderBuyerOnGoing_Small(tmpRightBag);

                    YBProcessData.ManageMenuBag.displayVisibleInDisplayStore(rightBag, (byte) 1);
                    YBProcessData.ManageMenuBag.displayVisibleInDisplayStore(tmpRightBag, (byte) 1);
                }
            } else if (YBGlobalVariables.lstBags.get(currIndex + 2) instanceof ObjBuyers) {
                if (((ObjBuyers) YBGlobalVariables.lstBags.get(currIndex + 2)).isAds()) {
                    Log.i("TEST", "BuyerHomeState initBags currIndex+2 isAds");
                    YBProcessData.ManageMenuBag.displayAdsBags(rightBag);
                    YBProcessData.ManageMenuBag.displayAdsBags(tmpRightBag);

                    YBProcessData.ManageMenuBag.displayVisibleInDisplayStore(rightBag, (byte) -1);
                    YBProcessData.ManageMenuBag.displayVisibleInDisplayStore(tmpRightBag, (byte) -1);
                }
            }
        } catch (Exception ex) {
        }
    }

    /**
     * Called from onDisplayAfterSwipeLeft after the rotation, for the item at currIndex. Besides
     * tmpLeftBag and leftBag it also draws into midBag, which the swipe has just filled with this
     * same item, so all three show its small status layout.
     */
    @Override
    public void swipeLeftOfLeftBag(byte currIndex) {
        try {
            if (YBGlobalVariables.lstBags.get(currIndex) instanceof OBjBuyerOrderInfo) {
                if (((OBjBuyerOrderInfo) YBGlobalVariables.lstBags.get(currIndex)).isFinishOrders()) {
                    Log.i("TEST", "BuyerHomeState onDisplayAfterSwipeLeft currIndex isFinishOrders");
                    YBProcessData.ManageMenuBag.displayFinishedOrder_Small(tmpLeftBag);
                    YBProcessData.ManageMenuBag.displayFinishedOrder_Small(midBag);
                    YBProcessData.ManageMenuBag.displayFinishedOrder_Small(leftBag);

                    YBProcessData.ManageMenuBag.displayVisibleInDisplayStore(tmpLeftBag, (byte) -1);
                    YBProcessData.ManageMenuBag.displayVisibleInDisplayStore(midBag, (byte) -1);
                    YBProcessData.ManageMenuBag.displayVisibleInDisplayStore(leftBag, (byte) -1);
                } else if (((OBjBuyerOrderInfo) YBGlobalVariables.lstBags.get(currIndex)).isAtStore()) {
                    Log.i("TEST", "BuyerHomeState onDisplayAfterSwipeLeft currIndex isAtStore");
                    YBProcessData.ManageMenuBag.displayOrderBuyerAtStore_Small(tmpLeftBag);
                    YBProcessData.ManageMenuBag.displayOrderBuyerAtStore_Small(midBag);
                    YBProcessData.ManageMenuBag.displayOrderBuyerAtStore_Small(leftBag);

                    YBProcessData.ManageMenuBag.displayVisibleInDisplayStore(tmpLeftBag, (byte) 1);
                    YBProcessData.ManageMenuBag.displayVisibleInDisplayStore(midBag, (byte) 1);
                    YBProcessData.ManageMenuBag.displayVisibleInDisplayStore(leftBag, (byte) 1);
                } else if (((OBjBuyerOrderInfo) YBGlobalVariables.lstBags.get(currIndex)).isOnGoing()) {
                    Log.i("TEST", "BuyerHomeState onDisplayAfterSwipeLeft currIndex isOnGoing");
                    YBProcessData.ManageMenuBag.displayOrderBuyerOnGoing_Small(tmpLeftBag);
                    YBProcessData.ManageMenuBag.displayOrderBuyerOnGoing_Small(midBag);
                    YBProcessData.ManageMenuBag.displayOrderBuyerOnGoing_Small(leftBag);

                    YBProcessData.ManageMenuBag.displayVisibleInDisplayStore(tmpLeftBag, (byte) 1);
                    YBProcessData.ManageMenuBag.displayVisibleInDisplayStore(midBag, (byte) 1);
                    YBProcessData.ManageMenuBag.displayVisibleInDisplayStore(leftBag, (byte) 1);
                }
            } else if (YBGlobalVariables.lstBags.get(currIndex) instanceof ObjBuyers) {
                if (((ObjBuyers) YBGlobalVariables.lstBags.get(currIndex)).isAds()) {
                    Log.i("TEST", "BuyerHomeState onDisplayAfterSwipeLeft currIndex isAds");
                    YBProcessData.ManageMenuBag.displayAdsBags(tmpLeftBag);
                    YBProcessData.ManageMenuBag.displayAdsBags(midBag);
                    YBProcessData.ManageMenuBag.displayAdsBags(leftBag);

                    YBProcessData.ManageMenuBag.displayVisibleInDisplayStore(tmpLeftBag, (byte) -1);
                    YBProcessData.ManageMenuBag.displayVisibleInDisplayStore(midBag, (byte) -1);
                    YBProcessData.ManageMenuBag.displayVisibleInDisplayStore(leftBag, (byte) -1);
                }
            }
        } catch (Exception ex) {
        }
    }

    /**
     * Called from onDisplayAfterSwipeLeft for the item at currIndex + 1. It writes the full-size
     * layout into rightBag, not midBag, matching the true flag that panel was just given.
     */
    @Override
    public void swipeLeftOfMidBag(byte currIndex) {
        try {
            Log.i("TEST", "BuyerHomeState swipeLeftOfMidBag");
            if (YBGlobalVariables.lstBags.get(currIndex + 1) instanceof OBjBuyerOrderInfo) {
                visibleCheckCode(View.VISIBLE);
                if (((OBjBuyerOrderInfo) YBGlobalVariables.lstBags.get(currIndex + 1)).isFinishOrders()) {
                    Log.i("TEST", "BuyerHomeState onDisplayAfterSwipeLeft currIndex+1 isFinishOrders");
                    YBProcessData.ManageMenuBag.displayFinishedOrder(rightBag);
                    YBProcessData.ManageMenuBag.displayVisibleInDisplayStore(rightBag, (byte) -1);
                } else if (((OBjBuyerOrderInfo) YBGlobalVariables.lstBags.get(currIndex + 1)).isAtStore()) {
                    Log.i("TEST", "BuyerHomeState onDisplayAfterSwipeLeft currIndex+1 isAtStore");
                    YBProcessData.ManageMenuBag.displayOrderBuyerAtStore(rightBag);
                    YBProcessData.ManageMenuBag.displayVisibleInDisplayStore(rightBag, (byte) 1);
                } else if (((OBjBuyerOrderInfo) YBGlobalVariables.lstBags.get(currIndex + 1)).isOnGoing()) {
                    Log.i("TEST", "BuyerHomeState onDisplayAfterSwipeLeft currIndex+1 isOnGoing");
                    YBProcessData.ManageMenuBag.displayOrderBuyerOnGoing(rightBag);
                    YBProcessData.ManageMenuBag.displayVisibleInDisplayStore(rightBag, (byte) 1);
                }
            } else if (YBGlobalVariables.lstBags.get(currIndex + 1) instanceof ObjBuyers) {
                visibleCheckCode(View.GONE);
                if (((ObjBuyers) YBGlobalVariables.lstBags.get(currIndex + 1)).isAds()) {
                    Log.i("TEST", "BuyerHomeState onDisplayAfterSwipeLeft currIndex+1 isAds");
                    YBProcessData.ManageMenuBag.displayAdsBags(rightBag);
                    YBProcessData.ManageMenuBag.displayVisibleInDisplayStore(rightBag, (byte) -1);
                }
            }
        } catch (Exception ex) {
        }
    }

    /**
     * Called from onDisplayAfterSwipeLeft for the item at currIndex + 2, and draws only into
     * tmpRightBag; rightBag is left to swipeLeftOfMidBag.
     */
    @Override
    public void swipeLeftOfRightBag(byte currIndex) {
        try {
            if (YBGlobalVariables.lstBags.get(currIndex + 2) instanceof OBjBuyerOrderInfo) {
                if (((OBjBuyerOrderInfo) YBGlobalVariables.lstBags.get(currIndex + 2)).isFinishOrders()) {
                    Log.i("TEST", "BuyerHomeState onDisplayAfterSwipeLeft currIndex+2 isFinishOrders");
                    YBProcessData.ManageMenuBag.displayFinishedOrder_Small(tmpRightBag);
                    YBProcessData.ManageMenuBag.displayVisibleInDisplayStore(tmpRightBag, (byte) -1);
                } else if (((OBjBuyerOrderInfo) YBGlobalVariables.lstBags.get(currIndex + 2)).isAtStore()) {
                    Log.i("TEST", "BuyerHomeState onDisplayAfterSwipeLeft currIndex+2 isAtStore");
                    YBProcessData.ManageMenuBag.displayOrderBuyerAtStore_Small(tmpRightBag);
                    YBProcessData.ManageMenuBag.displayVisibleInDisplayStore(tmpRightBag, (byte) 1);
                } else if (((OBjBuyerOrderInfo) YBGlobalVariables.lstBags.get(currIndex + 2)).isOnGoing()) {
                    Log.i("TEST", "BuyerHomeState onDisplayAfterSwipeLeft currIndex+2 isOnGoing");
                    YBProcessData.ManageMenuBag.displayOrderBuyerOnGoing_Small(tmpRightBag);
                    YBProcessData.ManageMenuBag.displayVisibleInDisplayStore(tmpRightBag, (byte) 1);
                }
            } else if (YBGlobalVariables.lstBags.get(currIndex + 2) instanceof ObjBuyers) {
                if (((ObjBuyers) YBGlobalVariables.lstBags.get(currIndex + 2)).isAds()) {
                    Log.i("TEST", "BuyerHomeState onDisplayAfterSwipeLeft currIndex+2 isAds");
                    YBProcessData.ManageMenuBag.displayAdsBags(tmpRightBag);
                    YBProcessData.ManageMenuBag.displayVisibleInDisplayStore(tmpRightBag, (byte) -1);
                }
            }
        } catch (Exception ex) {
        }
    }

    /**
     * Called from onDisplayAfterSwipeRight for the item at currIndex, and draws only into
     * tmpLeftBag, since leftBag takes the centre item after a right swipe.
     */
    @Override
    public void swipeRightOfLeftBag(byte currIndex) {
        try {
            if (YBGlobalVariables.lstBags.get(currIndex) instanceof OBjBuyerOrderInfo) {
                if (((OBjBuyerOrderInfo) YBGlobalVariables.lstBags.get(currIndex)).isFinishOrders()) {
                    Log.i("TEST", "BuyerHomeState onDisplayAfterSwipeRight currIndex isFinishOrders");
                    YBProcessData.ManageMenuBag.displayFinishedOrder_Small(tmpLeftBag);
                    YBProcessData.ManageMenuBag.displayVisibleInDisplayStore(tmpLeftBag, (byte) -1);
                } else if (((OBjBuyerOrderInfo) YBGlobalVariables.lstBags.get(currIndex)).isAtStore()) {
                    Log.i("TEST", "BuyerHomeState onDisplayAfterSwipeRight currIndex isAtStore");
                    YBProcessData.ManageMenuBag.displayOrderBuyerAtStore_Small(tmpLeftBag);
                    YBProcessData.ManageMenuBag.displayVisibleInDisplayStore(tmpLeftBag, (byte) 1);
                } else if (((OBjBuyerOrderInfo) YBGlobalVariables.lstBags.get(currIndex)).isOnGoing()) {
                    Log.i("TEST", "BuyerHomeState onDisplayAfterSwipeRight currIndex isOnGoing");
                    YBProcessData.ManageMenuBag.displayOrderBuyerOnGoing_Small(tmpLeftBag);
                    YBProcessData.ManageMenuBag.displayVisibleInDisplayStore(tmpLeftBag, (byte) 1);
                }
            } else if (YBGlobalVariables.lstBags.get(currIndex) instanceof ObjBuyers) {
                if (((ObjBuyers) YBGlobalVariables.lstBags.get(currIndex)).isAds()) {
                    Log.i("TEST", "BuyerHomeState onDisplayAfterSwipeRight currIndex isAds");
                    YBProcessData.ManageMenuBag.displayAdsBags(tmpLeftBag);
                    YBProcessData.ManageMenuBag.displayVisibleInDisplayStore(tmpLeftBag, (byte) -1);
                }
            }
        } catch (Exception ex) {
        }
    }

    /**
     * Called from onDisplayAfterSwipeRight for the item at currIndex + 1. The full-size layout
     * goes into leftBag, the panel that was just given the true flag.
     */
    @Override
    public void swipeRightOfMidBag(byte currIndex) {
        try {
            Log.i("TEST", "BuyerHomeState swipeRightOfMidBag");
            if (YBGlobalVariables.lstBags.get(currIndex + 1) instanceof OBjBuyerOrderInfo) {
                visibleCheckCode(View.VISIBLE);

                if (((OBjBuyerOrderInfo) YBGlobalVariables.lstBags.get(currIndex + 1)).isFinishOrders()) {
                    Log.i("TEST", "BuyerHomeState onDisplayAfterSwipeRight currIndex+1 isFinishOrders");
                    YBProcessData.ManageMenuBag.displayFinishedOrder(leftBag);
                    YBProcessData.ManageMenuBag.displayVisibleInDisplayStore(leftBag, (byte) -1);
                } else if (((OBjBuyerOrderInfo) YBGlobalVariables.lstBags.get(currIndex + 1)).isAtStore()) {
                    Log.i("TEST", "BuyerHomeState onDisplayAfterSwipeRight currIndex+1 isAtStore");
                    YBProcessData.ManageMenuBag.displayOrderBuyerAtStore(leftBag);
                    YBProcessData.ManageMenuBag.displayVisibleInDisplayStore(leftBag, (byte) 1);
                } else if (((OBjBuyerOrderInfo) YBGlobalVariables.lstBags.get(currIndex + 1)).isOnGoing()) {
                    Log.i("TEST", "BuyerHomeState onDisplayAfterSwipeRight currIndex+1 isOnGoing");
                    YBProcessData.ManageMenuBag.displayOrderBuyerOnGoing(leftBag);
                    YBProcessData.ManageMenuBag.displayVisibleInDisplayStore(leftBag, (byte) 1);
                }
            } else if (YBGlobalVariables.lstBags.get(currIndex + 1) instanceof ObjBuyers) {
                visibleCheckCode(View.GONE);
                if (((ObjBuyers) YBGlobalVariables.lstBags.get(currIndex + 1)).isAds()) {
                    Log.i("TEST", "BuyerHomeState onDisplayAfterSwipeRight currIndex+1 isAds");
                    YBProcessData.ManageMenuBag.displayAdsBags(leftBag);
                    YBProcessData.ManageMenuBag.displayVisibleInDisplayStore(leftBag, (byte) -1);
                }
            }
        } catch (Exception ex) {
        }
    }

    /**
     * Called from onDisplayAfterSwipeRight for the item at currIndex + 2. It draws the small
     * layout into rightBag, midBag and tmpRightBag, so midBag, which the swipe just filled with
     * this item, matches the other two.
     */
    @Override
    public void swipeRightOfRightBag(byte currIndex) {
        try {
            if (YBGlobalVariables.lstBags.get(currIndex + 2) instanceof OBjBuyerOrderInfo) {
                if (((OBjBuyerOrderInfo) YBGlobalVariables.lstBags.get(currIndex + 2)).isFinishOrders()) {
                    Log.i("TEST", "BuyerHomeState onDisplayAfterSwipeRight currIndex+2 isFinishOrders");
                    YBProcessData.ManageMenuBag.displayFinishedOrder_Small(rightBag);
                    YBProcessData.ManageMenuBag.displayFinishedOrder_Small(midBag);
                    YBProcessData.ManageMenuBag.displayFinishedOrder_Small(tmpRightBag);

                    YBProcessData.ManageMenuBag.displayVisibleInDisplayStore(rightBag, (byte) -1);
                    YBProcessData.ManageMenuBag.displayVisibleInDisplayStore(midBag, (byte) -1);
                    YBProcessData.ManageMenuBag.displayVisibleInDisplayStore(tmpRightBag, (byte) -1);
                } else if (((OBjBuyerOrderInfo) YBGlobalVariables.lstBags.get(currIndex + 2)).isAtStore()) {
                    Log.i("TEST", "BuyerHomeState onDisplayAfterSwipeRight currIndex+2 isAtStore");
                    YBProcessData.ManageMenuBag.displayOrderBuyerAtStore_Small(rightBag);
                    YBProcessData.ManageMenuBag.displayOrderBuyerAtStore_Small(midBag);
                    YBProcessData.ManageMenuBag.displayOrderBuyerAtStore_Small(tmpRightBag);

                    YBProcessData.ManageMenuBag.displayVisibleInDisplayStore(rightBag, (byte) 1);
                    YBProcessData.ManageMenuBag.displayVisibleInDisplayStore(midBag, (byte) 1);
                    YBProcessData.ManageMenuBag.displayVisibleInDisplayStore(tmpRightBag, (byte) 1);
                } else if (((OBjBuyerOrderInfo) YBGlobalVariables.lstBags.get(currIndex + 2)).isOnGoing()) {
                    Log.i("TEST", "BuyerHomeState onDisplayAfterSwipeRight currIndex+2 isOnGoing");
                    YBProcessData.ManageMenuBag.displayOrderBuyerOnGoing_Small(rightBag);
                    YBProcessData.ManageMenuBag.displayOrderBuyerOnGoing_Small(midBag);
                    YBProcessData.ManageMenuBag.displayOrderBuyerOnGoing_Small(tmpRightBag);

                    YBProcessData.ManageMenuBag.displayVisibleInDisplayStore(rightBag, (byte) 1);
                    YBProcessData.ManageMenuBag.displayVisibleInDisplayStore(midBag, (byte) 1);
                    YBProcessData.ManageMenuBag.displayVisibleInDisplayStore(tmpRightBag, (byte) 1);
                }
            } else if (YBGlobalVariables.lstBags.get(currIndex + 2) instanceof ObjBuyers) {
                if (((ObjBuyers) YBGlobalVariables.lstBags.get(currIndex + 2)).isAds()) {
                    Log.i("TEST", "BuyerHomeState onDisplayAfterSwipeRight currIndex+2 isAtStore");
                    YBProcessData.ManageMenuBag.displayAdsBags(rightBag);
                    YBProcessData.ManageMenuBag.displayAdsBags(midBag);
                    YBProcessData.ManageMenuBag.displayAdsBags(tmpRightBag);

                    YBProcessData.ManageMenuBag.displayVisibleInDisplayStore(rightBag, (byte) -1);
                    YBProcessData.ManageMenuBag.displayVisibleInDisplayStore(midBag, (byte) -1);
                    YBProcessData.ManageMenuBag.displayVisibleInDisplayStore(tmpRightBag, (byte) -1);
                }
            }
        } catch (Exception ex) {
        }
    }

    @Override
    public void onStatusBagsInCase(byte tType) {

    }

    /**
     * Branches on tObj. The case marked as an order at the store writes one more log line, and any
     * other value produces only the entry log.
     */
    public void onLongPressActionWithObjType (View cView, FragmentActivity cActivity, int tObj, int addressOrder) {
        Log.i("TEST", "onLongPressActionWithObjType tObj: " + tObj);

        switch (tObj) {
            // order at store
            case 13 :
                try {
                    Log.i("TEST", "onLongPressActionWithObjType ORDER_AT_STORE: 1");
                } catch (Exception ex) {

                }
                break;
            default:
                break;
        }
    }
}
