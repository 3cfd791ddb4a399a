/*
 * Drives the store home screen as one flow state. It binds five LinearLayout slots from a view,
 * fills them from the shared global list YBGlobalVariables.lstDataStore, and refreshes them after
 * swipes and after push notifications. The visible slots show the items at currIndex, currIndex+1
 * and currIndex+2: the middle slot gets the full rendering, while the side slots and their tmp
 * twins get the small one. A swipe first rotates the shared list by one place and then redraws, so
 * the same currIndex now names a different item. initBags must run before either swipe handler,
 * because it is the only place the slot fields are assigned.
 */
package garlavia.com.branoto.design_flow.store;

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
import garlavia.com.branoto.data.store.ObjStores;
import garlavia.com.branoto.design_flow.BaseFlowState;
import garlavia.com.branoto.design_flow.UserBehavior;
import garlavia.com.branoto.ui.main.MainActivity;

import branoto.com.contract.notification.N_FORGOT_REPORT_STORE_DELAY;
import branoto.com.contract.constants.OrderNotifier;

/**
 * Flow state for the store home screen. It holds references to the on-screen slots and writes into
 * them through YBProcessData.ManageMenuBag. It keeps no item data of its own: every item it draws
 * is read from the shared lstDataStore list at draw time, so any other code that changes that list
 * changes what the next redraw shows.
 */
public class StoreHomeScreenState implements BaseFlowState {
    /**
     * Left visible slot. initBags fills it with the small rendering of the item at currIndex.
     * After a swipe right, it ends up showing the full rendering of item currIndex+1.
     */
    private LinearLayout leftBag =null ;
    /**
     * Middle slot. It is the only slot that initBags fills with the full, non-small rendering, and
     * the only one passed true as the third argument of displayDataOnOtherState_Store.
     */
    private LinearLayout midBag = null ;
    /**
     * Companion of leftBag. The init and swipe-left code give it the same small content as
     * leftBag.
     */
    private LinearLayout tmpLeftBag = null ;
    /**
     * Companion of rightBag. Every path that draws the item at currIndex+2 writes it here as well.
     */
    private LinearLayout tmpRightBag = null ;
    /**
     * Right visible slot, showing the item at currIndex+2 after init. After a swipe left,
     * swipeLeftOfMidBag writes the full rendering of item currIndex+1 into it.
     */
    private LinearLayout rightBag = null ;


    /**
     * Binds the slots and draws the three items starting at currIndex. Each slot first goes
     * through displayDataOnOtherState_Store and then through its type-specific init helper, so the
     * helper's output is the last write to that slot. The byte casts stay non-negative only while
     * currIndex is at most 125. For example, with currIndex 126, (byte)(currIndex+2) is 128
     * narrowed to a byte, which is -128.
     */
    @Override
    public void initBags(View view,byte currIndex) {
        // Runs before the lookups so any per-state reset happens first. In this class the method
        // body is empty.
        resetData(view);
        // Every later method reads these fields. Until this line runs they are null, which is why
        // the swipe handlers depend on initBags having been called.
        this.leftBag = (LinearLayout)view.findViewById(R.id.img_left_bag);
        this.midBag = (LinearLayout)view.findViewById(R.id.img_mid_bag);
        this.tmpLeftBag = (LinearLayout)view.findViewById(R.id.img_tmp_left_bag);
        this.tmpRightBag = (LinearLayout)view.findViewById(R.id.img_tmp_right_bag);
        this.rightBag = (LinearLayout)view.findViewById(R.id.img_right_bag);

        // This call sits outside any try block. Unlike the helper calls below it, a failure here,
        // such as currIndex past the end of the list, propagates to the caller.
        YBProcessData.ManageMenuBag.displayDataOnOtherState_Store(leftBag,currIndex,false);
        this.initLeftBag(currIndex);

        // The item index is currIndex+1 here, but initMidBag receives plain currIndex and adds the
        // 1 itself.
        YBProcessData.ManageMenuBag.displayDataOnOtherState_Store(midBag,(byte)(currIndex+1),true);
        this.initMidBag(currIndex);

        // As with the middle slot, initRightBag is given currIndex and adds the 2 itself.
        YBProcessData.ManageMenuBag.displayDataOnOtherState_Store(rightBag,(byte)(currIndex+2),false);
        this.initRightBag(currIndex);
    }

    /**
     * Does nothing in this state, whatever scalePercent is passed.
     */
    @Override
    public void reDrawBags(View cView, float scalePercent) {

    }

    /**
     * Does nothing in this state.
     */
    @Override
    public void manageView(View cView) {

    }

    /**
     * Does nothing here, so the call at the top of initBags has no effect for this class.
     */
    @Override
    public void resetData(View view) {

    }

    /**
     * Does nothing in this state; no data is cached.
     */
    @Override
    public void cachedData() {

    }

    /**
     * Routes a push notification by type. Only N_FORGOT_REPORT_STORE_DELAY gets its own handling.
     * Every other type clears the isGcmStarted flag and reloads MainActivity variables. idData is
     * used only on the forgot-report path, where it is treated as JSON.
     */
    @Override
    public void doActionWhenReceiveNotification(int tNotification, String idData) {
        switch (tNotification){
            // A switch case label must be a compile-time constant, so
            // OrderNotifier.N_FORGOT_REPORT_STORE_DELAY has to be a constant int.
            case OrderNotifier.N_FORGOT_REPORT_STORE_DELAY:
                onUpdateForgotReportStoreDelay(idData);
                break;
            default:
                // This fallback covers every notification type other than the one above, including
                // types unknown to this state.
                YBGlobalVariables.isGcmStarted = false;
                MainActivity.reloadVariables();
                break;
        }
    }

    /**
     * Parses idData with Gson into an N_FORGOT_REPORT_STORE_DELAY object, stores its carrier code
     * in a global, asks MainActivity to update the notification text, and reloads variables.
     * MainActivity.reloadVariables is called on both the normal path and the failure path. If
     * idData is null, Gson returns null, and the getCarrierCode call then throws; the outer catch
     * handles that by going straight to the reload. Malformed JSON also lands in the outer catch,
     * and the carrier code is left unchanged.
     */
    private void onUpdateForgotReportStoreDelay(String idData){
        try{
            Gson gson = new Gson();
            N_FORGOT_REPORT_STORE_DELAY tItem = gson.fromJson(idData, N_FORGOT_REPORT_STORE_DELAY.class);
            // The global is set before the text update. Because of that order, a failure in the
            // update below does not undo the new carrier code.
            YBGlobalVariables.STORE_CARRIER_CODE = tItem.getCarrierCode();
            // Has its own try block so that an exception from the notification text update only
            // prints a stack trace and still lets reloadVariables run on the normal path.
            try{
                // A countdown of 0 and a null bag are passed, so the text update gets no countdown
                // value and no specific item.
                onUpdateNotificationText(0,null);
            } catch (Exception ex){
                ex.printStackTrace();
            }
            MainActivity.reloadVariables();
        } catch (Exception ex){
            // Reached for any exception in the parse, field read or reload above, so the reload
            // still happens once more on failure.
            MainActivity.reloadVariables();
        }
    }

    /**
     * Forwards its arguments directly to the static MainActivity.callUpdateNotificationText. It
     * declares Exception so that the caller decides how failures are handled.
     */
    private void onUpdateNotificationText(long countDown, YBObjBase bag) throws Exception {
        MainActivity.callUpdateNotificationText(countDown,bag);
    }

    /**
     * Handles a swipe left. It rotates the shared list forward one place, then redraws the slots
     * with the same interleaved order initBags uses. Each swipe helper runs right after the
     * display call for its slot, and some helpers write into neighbouring slots. For example,
     * swipeLeftOfLeftBag writes midBag before midBag's own display call, and swipeLeftOfMidBag
     * writes rightBag before rightBag's. Reordering these calls changes which write comes last.
     */
    @Override
    public void onDisplayAfterSwipeLeft(View view,byte currIndex) {
        // rotate the store list: first item moves to the end
        YBGlobalVariables.lstDataStore.add(YBGlobalVariables.lstDataStore.get(0));
        YBGlobalVariables.lstDataStore.remove(0);

        // After the rotation, currIndex points at the item that used to sit at currIndex+1.
        YBProcessData.ManageMenuBag.displayDataOnOtherState_Store(leftBag,currIndex,false);
        this.swipeLeftOfLeftBag(currIndex);

        YBProcessData.ManageMenuBag.displayDataOnOtherState_Store(midBag,(byte)(currIndex+1),true);
        this.swipeLeftOfMidBag(currIndex);

        YBProcessData.ManageMenuBag.displayDataOnOtherState_Store(rightBag,(byte)(currIndex+2),false);
        this.swipeLeftOfRightBag(currIndex);
    }

    /**
     * Handles a swipe right. It rotates the shared list back one place, then redraws with the same
     * slot order as the swipe-left handler. Here swipeRightOfMidBag writes leftBag after leftBag's
     * own display call, and swipeRightOfRightBag overwrites midBag and rightBag after their
     * display calls. So those helpers, not displayDataOnOtherState_Store, make the final write to
     * those slots.
     */
    @Override
    public void onDisplayAfterSwipeRight(View view,byte currIndex) {
        // rotate the store list: last item moves to the front
        YBGlobalVariables.lstDataStore.add(0,YBGlobalVariables.lstDataStore.get(YBGlobalVariables.lstDataStore.size()-1));
        YBGlobalVariables.lstDataStore.remove(YBGlobalVariables.lstDataStore.size()-1);

        YBProcessData.ManageMenuBag.displayDataOnOtherState_Store(leftBag,currIndex,false);
        this.swipeRightOfLeftBag(currIndex);

        YBProcessData.ManageMenuBag.displayDataOnOtherState_Store(midBag,(byte)(currIndex+1),true);
        this.swipeRightOfMidBag(currIndex);

        YBProcessData.ManageMenuBag.displayDataOnOtherState_Store(rightBag,(byte)(currIndex+2),false);
        this.swipeRightOfRightBag(currIndex);
    }

    /**
     * Registers this object as the active flow state of the given UserBehavior. Passing null
     * throws a NullPointerException here.
     */
    @Override
    public void setCurrentState(UserBehavior currentState) {
        currentState.setBaseFlowState(this);
    }

    /**
     * Does nothing in this state.
     */
    @Override
    public void onLongPressAction(View cView, Activity cActivity) {

    }

    public void onLongPressActionWithObjType(View cMain, FragmentActivity activity, int tObj) {

    }

    /**
     * Does nothing for any message type.
     */
    @Override
    public void onShowMessage(int tMessage) {

    }

    /**
     * Does nothing in this state.
     */
    @Override
    public void onUpdateScreen(View cView) {

    }

    /**
     * Returns a fixed string naming this state, so the same value comes back on every call.
     */
    @Override
    public String returnState(){
        return "HOME_SCREEN_STORE_STATE";
    }

    /**
     * Draws the small rendering of the item at currIndex into both leftBag and tmpLeftBag, then
     * calls displayVisibleInDisplayStore with -1 on each. The flags are tested in the order
     * orders, delivery, add order, list order, list scheduling order, ads, and only the first true
     * one is drawn. If none is true, nothing changes. The empty catch silently swallows an index
     * past the end, or an item that is not an ObjStores, and leaves both slots as they were.
     */
    @Override
    public void initLeftBag(byte currIndex){
        try{
            // The cast throws ClassCastException for any list element that is not an ObjStores;
            // the catch at the bottom absorbs it.
            if(((ObjStores) YBGlobalVariables.lstDataStore.get(currIndex)).isOrders()){
                Log.i("TEST", "StoreHomeScreenState initBags currIndex ObjOrdersStore");
                YBProcessData.ManageMenuBag.displayStoreOrders_Small(leftBag);
                YBProcessData.ManageMenuBag.displayStoreOrders_Small(tmpLeftBag);

                YBProcessData.ManageMenuBag.displayVisibleInDisplayStore(leftBag,(byte)-1);
                YBProcessData.ManageMenuBag.displayVisibleInDisplayStore(tmpLeftBag,(byte)-1);
            } else if(((ObjStores) YBGlobalVariables.lstDataStore.get(currIndex)).isDelivery()){
                Log.i("TEST", "StoreHomeScreenState initBags currIndex ObjStores");
                YBProcessData.ManageMenuBag.displayStoreDelivery_Small(leftBag);
                YBProcessData.ManageMenuBag.displayStoreDelivery_Small(tmpLeftBag);

                YBProcessData.ManageMenuBag.displayVisibleInDisplayStore(leftBag,(byte)-1);
                YBProcessData.ManageMenuBag.displayVisibleInDisplayStore(tmpLeftBag,(byte)-1);
            } else if(((ObjStores) YBGlobalVariables.lstDataStore.get(currIndex)).isAddOrder()){
                Log.i("TEST", "StoreHomeScreenState initBags currIndex ObjAddOrderStore");
                YBProcessData.ManageMenuBag.displayStoreAddOrder_Small(leftBag);
                YBProcessData.ManageMenuBag.displayStoreAddOrder_Small(tmpLeftBag);

                YBProcessData.ManageMenuBag.displayVisibleInDisplayStore(leftBag,(byte)-1);
                YBProcessData.ManageMenuBag.displayVisibleInDisplayStore(tmpLeftBag,(byte)-1);
            } else if(((ObjStores) YBGlobalVariables.lstDataStore.get(currIndex)).isListOrder()){
                Log.i("TEST", "StoreHomeScreenState initBags currIndex isListOrder");
                YBProcessData.ManageMenuBag.displayListOrderSmall(leftBag);
                YBProcessData.ManageMenuBag.displayListOrderSmall(tmpLeftBag);

                YBProcessData.ManageMenuBag.displayVisibleInDisplayStore(leftBag,(byte)-1);
                YBProcessData.ManageMenuBag.displayVisibleInDisplayStore(tmpLeftBag,(byte)-1);
            } else if(((ObjStores)YBGlobalVariables.lstDataStore.get(currIndex)).isListSchedulingOrder()){
                Log.i("TEST", "StoreHomeScreenState initBags currIndex isListSchedulingOrder");
                YBProcessData.ManageMenuBag.displayListSchedulingOrderSmall(leftBag);
                YBProcessData.ManageMenuBag.displayListSchedulingOrderSmall(tmpLeftBag);

                YBProcessData.ManageMenuBag.displayVisibleInDisplayStore(leftBag,(byte)-1);
                YBProcessData.ManageMenuBag.displayVisibleInDisplayStore(tmpLeftBag,(byte)-1);
            } else if(((ObjStores)YBGlobalVariables.lstDataStore.get(currIndex)).isAds()){
                Log.i("TEST", "StoreHomeScreenState initBags currIndex isAds");
                // Ads use displayAdsBags, the same call as for the middle slot, so ads have no
                // separate small form.
                YBProcessData.ManageMenuBag.displayAdsBags(leftBag);
                YBProcessData.ManageMenuBag.displayAdsBags(tmpLeftBag);

                YBProcessData.ManageMenuBag.displayVisibleInDisplayStore(leftBag,(byte)-1);
                YBProcessData.ManageMenuBag.displayVisibleInDisplayStore(tmpLeftBag,(byte)-1);
            }
        } catch (Exception ex){

        }
    }

    /**
     * Draws the item at currIndex+1 into midBag using the full renderings, with the same flag
     * order and first-match rule as initLeftBag. Only midBag is touched, since the middle slot has
     * no tmp twin. Exceptions, including an index past the end, are swallowed, and midBag keeps
     * its earlier content.
     */
    @Override
    public void initMidBag(byte currIndex){
        try{
            if(((ObjStores) YBGlobalVariables.lstDataStore.get(currIndex+1)).isOrders()){
                Log.i("TEST", "StoreHomeScreenState initBags currIndex+1 ObjOrdersStore");
                YBProcessData.ManageMenuBag.displayStoreOrders(midBag);

                YBProcessData.ManageMenuBag.displayVisibleInDisplayStore(midBag,(byte)-1);
            } else if(((ObjStores) YBGlobalVariables.lstDataStore.get(currIndex+1)).isDelivery()){
                Log.i("TEST", "StoreHomeScreenState initBags currIndex+1 ObjStores");
                YBProcessData.ManageMenuBag.displayStoreDelivery(midBag);

                YBProcessData.ManageMenuBag.displayVisibleInDisplayStore(midBag,(byte)-1);
            } else if(((ObjStores) YBGlobalVariables.lstDataStore.get(currIndex+1)).isAddOrder()){
                Log.i("TEST", "StoreHomeScreenState initBags currIndex+1 ObjAddOrderStore");
                YBProcessData.ManageMenuBag.displayStoreAddOrder(midBag);

                YBProcessData.ManageMenuBag.displayVisibleInDisplayStore(midBag,(byte)-1);
            } else if(((ObjStores) YBGlobalVariables.lstDataStore.get(currIndex+1)).isListOrder()){
                Log.i("TEST", "StoreHomeScreenState initBags currIndex+1 isListOrder");
                // List orders use the Big variant here, matching the full rendering the other
                // kinds get in this slot.
                YBProcessData.ManageMenuBag.displayListOrderBig(midBag);

                YBProcessData.ManageMenuBag.displayVisibleInDisplayStore(midBag,(byte)-1);
            } else if(((ObjStores) YBGlobalVariables.lstDataStore.get(currIndex+1)).isListSchedulingOrder()){
                Log.i("TEST", "StoreHomeScreenState initBags currIndex+1 isListSchedulingOrder");
                YBProcessData.ManageMenuBag.displayListSchedulingOrderBig(midBag);

                YBProcessData.ManageMenuBag.displayVisibleInDisplayStore(midBag,(byte)-1);
            } else if(((ObjStores)YBGlobalVariables.lstDataStore.get(currIndex+1)).isAds()){
                Log.i("TEST", "StoreHomeScreenState initBags currIndex+1 isAds");
                YBProcessData.ManageMenuBag.displayAdsBags(midBag);

                YBProcessData.ManageMenuBag.displayVisibleInDisplayStore(midBag,(byte)-1);
            }
        } catch (Exception ex){

        }
    }

    /**
     * Mirror of initLeftBag for item currIndex+2. It writes the small rendering into rightBag and
     * tmpRightBag, then calls displayVisibleInDisplayStore with -1 on both. A list shorter than
     * currIndex+3 items makes get throw; the empty catch hides this and leaves the right slots
     * unchanged.
     */
    @Override
    public void initRightBag(byte currIndex){
        try{
            if(((ObjStores) YBGlobalVariables.lstDataStore.get(currIndex+2)).isOrders()){
                Log.i("TEST", "StoreHomeScreenState initBags currIndex+2 ObjOrdersStore");
                YBProcessData.ManageMenuBag.displayStoreOrders_Small(rightBag);
                YBProcessData.ManageMenuBag.displayStoreOrders_Small(tmpRightBag);

                YBProcessData.ManageMenuBag.displayVisibleInDisplayStore(rightBag,(byte)-1);
                YBProcessData.ManageMenuBag.displayVisibleInDisplayStore(tmpRightBag,(byte)-1);
            } else if(((ObjStores) YBGlobalVariables.lstDataStore.get(currIndex+2)).isDelivery()){
                Log.i("TEST", "StoreHomeScreenState initBags currIndex+2 ObjStores");
                YBProcessData.ManageMenuBag.displayStoreDelivery_Small(rightBag);
                YBProcessData.ManageMenuBag.displayStoreDelivery_Small(tmpRightBag);

                YBProcessData.ManageMenuBag.displayVisibleInDisplayStore(rightBag,(byte)-1);
                YBProcessData.ManageMenuBag.displayVisibleInDisplayStore(tmpRightBag,(byte)-1);
            } else if(((ObjStores) YBGlobalVariables.lstDataStore.get(currIndex+2)).isAddOrder()){
                Log.i("TEST", "StoreHomeScreenState initBags currIndex+2 ObjAddOrderStore");
                YBProcessData.ManageMenuBag.displayStoreAddOrder_Small(rightBag);
                YBProcessData.ManageMenuBag.displayStoreAddOrder_Small(tmpRightBag);

                YBProcessData.ManageMenuBag.displayVisibleInDisplayStore(rightBag,(byte)-1);
                YBProcessData.ManageMenuBag.displayVisibleInDisplayStore(tmpRightBag,(byte)-1);
            } else if(((ObjStores) YBGlobalVariables.lstDataStore.get(currIndex+2)).isListOrder()){
                Log.i("TEST", "StoreHomeScreenState initBags currIndex+2 isListOrder");
                YBProcessData.ManageMenuBag.displayListOrderSmall(rightBag);
                YBProcessData.ManageMenuBag.displayListOrderSmall(tmpRightBag);

                YBProcessData.ManageMenuBag.displayVisibleInDisplayStore(rightBag,(byte)-1);
                YBProcessData.ManageMenuBag.displayVisibleInDisplayStore(tmpRightBag,(byte)-1);
            } else if(((ObjStores) YBGlobalVariables.lstDataStore.get(currIndex+2)).isListSchedulingOrder()){
                Log.i("TEST", "StoreHomeScreenState initBags currIndex+2 isListSchedulingOrder");
                YBProcessData.ManageMenuBag.displayListSchedulingOrderSmall(rightBag);
                YBProcessData.ManageMenuBag.displayListSchedulingOrderSmall(tmpRightBag);

                YBProcessData.ManageMenuBag.displayVisibleInDisplayStore(rightBag,(byte)-1);
                YBProcessData.ManageMenuBag.displayVisibleInDisplayStore(tmpRightBag,(byte)-1);
            } else if(((ObjStores)YBGlobalVariables.lstDataStore.get(currIndex+2)).isAds()){
                Log.i("TEST", "StoreHomeScreenState initBags currIndex+2 isAds");
                YBProcessData.ManageMenuBag.displayAdsBags(rightBag);
                YBProcessData.ManageMenuBag.displayAdsBags(tmpRightBag);

                YBProcessData.ManageMenuBag.displayVisibleInDisplayStore(rightBag,(byte)-1);
                YBProcessData.ManageMenuBag.displayVisibleInDisplayStore(tmpRightBag,(byte)-1);
            }
        } catch (Exception ex){

        }
    }

    /**
     * Part of the swipe-left redraw. The item now at currIndex, after rotation, is drawn small
     * into tmpLeftBag, leftBag and midBag, and each of those three then gets
     * displayVisibleInDisplayStore with -1. The midBag write here is later followed by
     * onDisplayAfterSwipeLeft's own display call for midBag with item currIndex+1.
     */
    @Override
    public void swipeLeftOfLeftBag(byte currIndex){
        try {
            // Same first-true flag order as the init helpers. An item whose flags are all false
            // leaves all three slots as they were.
            if(((ObjStores) YBGlobalVariables.lstDataStore.get(currIndex)).isOrders()){
                Log.i("TEST", "StoreHomeScreenState onDisplayAfterSwipeLeft currIndex ObjOrdersStore");
                YBProcessData.ManageMenuBag.displayStoreOrders_Small(tmpLeftBag);
                YBProcessData.ManageMenuBag.displayStoreOrders_Small(leftBag);
                YBProcessData.ManageMenuBag.displayStoreOrders_Small(midBag);

                YBProcessData.ManageMenuBag.displayVisibleInDisplayStore(midBag,(byte)-1);
                YBProcessData.ManageMenuBag.displayVisibleInDisplayStore(tmpLeftBag,(byte)-1);
                YBProcessData.ManageMenuBag.displayVisibleInDisplayStore(leftBag,(byte)-1);
            } else if(((ObjStores) YBGlobalVariables.lstDataStore.get(currIndex)).isDelivery()){
                Log.i("TEST", "StoreHomeScreenState onDisplayAfterSwipeLeft currIndex ObjStores");
                YBProcessData.ManageMenuBag.displayStoreDelivery_Small(tmpLeftBag);
                YBProcessData.ManageMenuBag.displayStoreDelivery_Small(leftBag);
                YBProcessData.ManageMenuBag.displayStoreDelivery_Small(midBag);

                YBProcessData.ManageMenuBag.displayVisibleInDisplayStore(midBag,(byte)-1);
                YBProcessData.ManageMenuBag.displayVisibleInDisplayStore(tmpLeftBag,(byte)-1);
                YBProcessData.ManageMenuBag.displayVisibleInDisplayStore(leftBag,(byte)-1);
            } else if(((ObjStores) YBGlobalVariables.lstDataStore.get(currIndex)).isAddOrder()){
                Log.i("TEST", "StoreHomeScreenState onDisplayAfterSwipeLeft currIndex ObjAddOrderStore");
                YBProcessData.ManageMenuBag.displayStoreAddOrder_Small(tmpLeftBag);
                YBProcessData.ManageMenuBag.displayStoreAddOrder_Small(leftBag);
                YBProcessData.ManageMenuBag.displayStoreAddOrder_Small(midBag);

                YBProcessData.ManageMenuBag.displayVisibleInDisplayStore(midBag,(byte)-1);
                YBProcessData.ManageMenuBag.displayVisibleInDisplayStore(tmpLeftBag,(byte)-1);
                YBProcessData.ManageMenuBag.displayVisibleInDisplayStore(leftBag,(byte)-1);
            } else if(((ObjStores) YBGlobalVariables.lstDataStore.get(currIndex)).isListOrder()){
                Log.i("TEST", "StoreHomeScreenState onDisplayAfterSwipeLeft currIndex isListOrder");
                YBProcessData.ManageMenuBag.displayListOrderSmall(tmpLeftBag);
                YBProcessData.ManageMenuBag.displayListOrderSmall(leftBag);
                YBProcessData.ManageMenuBag.displayListOrderSmall(midBag);

                YBProcessData.ManageMenuBag.displayVisibleInDisplayStore(midBag,(byte)-1);
                YBProcessData.ManageMenuBag.displayVisibleInDisplayStore(tmpLeftBag,(byte)-1);
                YBProcessData.ManageMenuBag.displayVisibleInDisplayStore(leftBag,(byte)-1);
            } else if(((ObjStores) YBGlobalVariables.lstDataStore.get(currIndex)).isListSchedulingOrder()){
                Log.i("TEST", "StoreHomeScreenState onDisplayAfterSwipeLeft currIndex isListSchedulingOrder");
                YBProcessData.ManageMenuBag.displayListSchedulingOrderSmall(tmpLeftBag);
                YBProcessData.ManageMenuBag.displayListSchedulingOrderSmall(leftBag);
                YBProcessData.ManageMenuBag.displayListSchedulingOrderSmall(midBag);

                YBProcessData.ManageMenuBag.displayVisibleInDisplayStore(midBag,(byte)-1);
                YBProcessData.ManageMenuBag.displayVisibleInDisplayStore(tmpLeftBag,(byte)-1);
                YBProcessData.ManageMenuBag.displayVisibleInDisplayStore(leftBag,(byte)-1);
            } else if(((ObjStores) YBGlobalVariables.lstDataStore.get(currIndex)).isAds()){
                Log.i("TEST", "StoreHomeScreenState onDisplayAfterSwipeLeft currIndex isAds");
                YBProcessData.ManageMenuBag.displayAdsBags(tmpLeftBag);
                YBProcessData.ManageMenuBag.displayAdsBags(leftBag);
                YBProcessData.ManageMenuBag.displayAdsBags(midBag);

                YBProcessData.ManageMenuBag.displayVisibleInDisplayStore(midBag,(byte)-1);
                YBProcessData.ManageMenuBag.displayVisibleInDisplayStore(tmpLeftBag,(byte)-1);
                YBProcessData.ManageMenuBag.displayVisibleInDisplayStore(leftBag,(byte)-1);
            }
        } catch (Exception ex){

        }
    }

    /**
     * Part of the swipe-left redraw. Despite the method name, the target is rightBag: it receives
     * the full rendering of item currIndex+1, with displayVisibleInDisplayStore applied first. The
     * caller then hands rightBag to displayDataOnOtherState_Store for item currIndex+2 and to
     * swipeLeftOfRightBag, so those calls run after this write.
     */
    @Override
    public void swipeLeftOfMidBag(byte currIndex){
        try {
            if(((ObjStores) YBGlobalVariables.lstDataStore.get(currIndex+1)).isOrders()){
                Log.i("TEST", "StoreHomeScreenState onDisplayAfterSwipeLeft currIndex+1 ObjOrdersStore");
                // Here the visibility call comes before the content call, the reverse of the order
                // in the init helpers.
                YBProcessData.ManageMenuBag.displayVisibleInDisplayStore(rightBag,(byte)-1);
                YBProcessData.ManageMenuBag.displayStoreOrders(rightBag);
            } else if(((ObjStores) YBGlobalVariables.lstDataStore.get(currIndex+1)).isDelivery()){
                Log.i("TEST", "StoreHomeScreenState onDisplayAfterSwipeLeft currIndex+1 ObjStores");
                YBProcessData.ManageMenuBag.displayVisibleInDisplayStore(rightBag,(byte)-1);
                YBProcessData.ManageMenuBag.displayStoreDelivery(rightBag);
            } else if(((ObjStores) YBGlobalVariables.lstDataStore.get(currIndex+1)).isAddOrder()){
                Log.i("TEST", "StoreHomeScreenState onDisplayAfterSwipeLeft currIndex+1 ObjAddOrderStore");
                YBProcessData.ManageMenuBag.displayVisibleInDisplayStore(rightBag,(byte)-1);
                YBProcessData.ManageMenuBag.displayStoreAddOrder(rightBag);
            } else if(((ObjStores) YBGlobalVariables.lstDataStore.get(currIndex+1)).isListOrder()){
                Log.i("TEST", "StoreHomeScreenState onDisplayAfterSwipeLeft currIndex+1 isListOrder");
                YBProcessData.ManageMenuBag.displayVisibleInDisplayStore(rightBag,(byte)-1);
                YBProcessData.ManageMenuBag.displayListOrderBig(rightBag);
            }else if(((ObjStores) YBGlobalVariables.lstDataStore.get(currIndex+1)).isListSchedulingOrder()){
                Log.i("TEST", "StoreHomeScreenState onDisplayAfterSwipeLeft currIndex+1 isListSchedulingOrder");
                YBProcessData.ManageMenuBag.displayVisibleInDisplayStore(rightBag,(byte)-1);
                YBProcessData.ManageMenuBag.displayListSchedulingOrderBig(rightBag);
            } else if(((ObjStores) YBGlobalVariables.lstDataStore.get(currIndex+1)).isAds()){
                Log.i("TEST", "StoreHomeScreenState onDisplayAfterSwipeLeft currIndex+1 isAds");
                YBProcessData.ManageMenuBag.displayVisibleInDisplayStore(rightBag,(byte)-1);
                YBProcessData.ManageMenuBag.displayAdsBags(rightBag);
            }
        } catch (Exception ex){

        }
    }

    /**
     * Part of the swipe-left redraw. The small rendering of item currIndex+2 goes into tmpRightBag
     * only, each time after its visibility call. Exceptions are swallowed as in the other helpers.
     */
    @Override
    public void swipeLeftOfRightBag(byte currIndex){
        try {
            if(((ObjStores) YBGlobalVariables.lstDataStore.get(currIndex+2)).isOrders()){
                Log.i("TEST", "StoreHomeScreenState onDisplayAfterSwipeLeft currIndex+2 ObjOrdersStore");
                YBProcessData.ManageMenuBag.displayVisibleInDisplayStore(tmpRightBag,(byte)-1);
                YBProcessData.ManageMenuBag.displayStoreOrders_Small(tmpRightBag);
            } else if(((ObjStores) YBGlobalVariables.lstDataStore.get(currIndex+2)).isDelivery()){
                Log.i("TEST", "StoreHomeScreenState onDisplayAfterSwipeLeft currIndex+2 ObjStores");
                YBProcessData.ManageMenuBag.displayVisibleInDisplayStore(tmpRightBag,(byte)-1);
                YBProcessData.ManageMenuBag.displayStoreDelivery_Small(tmpRightBag);
            } else if(((ObjStores) YBGlobalVariables.lstDataStore.get(currIndex+2)).isAddOrder()){
                Log.i("TEST", "StoreHomeScreenState onDisplayAfterSwipeLeft currIndex+2 ObjAddOrderStore");
                YBProcessData.ManageMenuBag.displayVisibleInDisplayStore(tmpRightBag,(byte)-1);
                YBProcessData.ManageMenuBag.displayStoreAddOrder_Small(tmpRightBag);
            } else if(((ObjStores) YBGlobalVariables.lstDataStore.get(currIndex+2)).isListOrder()){
                Log.i("TEST", "StoreHomeScreenState onDisplayAfterSwipeLeft currIndex+2 isListOrder");
                YBProcessData.ManageMenuBag.displayVisibleInDisplayStore(tmpRightBag,(byte)-1);
                YBProcessData.ManageMenuBag.displayListOrderSmall(tmpRightBag);
            }else if(((ObjStores) YBGlobalVariables.lstDataStore.get(currIndex+2)).isListSchedulingOrder()){
                Log.i("TEST", "StoreHomeScreenState onDisplayAfterSwipeLeft currIndex+2 isListSchedulingOrder");
                YBProcessData.ManageMenuBag.displayVisibleInDisplayStore(tmpRightBag,(byte)-1);
                YBProcessData.ManageMenuBag.displayListSchedulingOrderSmall(tmpRightBag);
            }
            // This ads test is a separate if rather than part of the chain above. It is evaluated
            // even when one of the earlier branches already drew into tmpRightBag, and in that
            // case it draws into tmpRightBag again.
            if(((ObjStores) YBGlobalVariables.lstDataStore.get(currIndex+2)).isAds()){
                Log.i("TEST", "StoreHomeScreenState onDisplayAfterSwipeLeft currIndex+2 isAds");
                YBProcessData.ManageMenuBag.displayVisibleInDisplayStore(tmpRightBag,(byte)-1);
                YBProcessData.ManageMenuBag.displayAdsBags(tmpRightBag);
            }
        } catch (Exception ex){

        }
    }

    /**
     * Part of the swipe-right redraw. The item now at currIndex is drawn small into tmpLeftBag
     * only, after its visibility call. leftBag itself is later overwritten by swipeRightOfMidBag.
     */
    @Override
    public void swipeRightOfLeftBag(byte currIndex){
        try {
            // Same flag order and first-match rule as elsewhere. Index or cast failures leave
            // tmpLeftBag unchanged.
            if(((ObjStores) YBGlobalVariables.lstDataStore.get(currIndex)).isOrders()){
                Log.i("TEST", "StoreHomeScreenState onDisplayAfterSwipeRight currIndex ObjOrdersStore");
                YBProcessData.ManageMenuBag.displayVisibleInDisplayStore(tmpLeftBag,(byte)-1);
                YBProcessData.ManageMenuBag.displayStoreOrders_Small(tmpLeftBag);
            } else if(((ObjStores) YBGlobalVariables.lstDataStore.get(currIndex)).isDelivery()){
                Log.i("TEST", "StoreHomeScreenState onDisplayAfterSwipeRight currIndex ObjStores");
                YBProcessData.ManageMenuBag.displayVisibleInDisplayStore(tmpLeftBag,(byte)-1);
                YBProcessData.ManageMenuBag.displayStoreDelivery_Small(tmpLeftBag);
            } else if(((ObjStores) YBGlobalVariables.lstDataStore.get(currIndex)).isAddOrder()){
                Log.i("TEST", "StoreHomeScreenState onDisplayAfterSwipeRight currIndex ObjAddOrderStore");
                YBProcessData.ManageMenuBag.displayVisibleInDisplayStore(tmpLeftBag,(byte)-1);
                YBProcessData.ManageMenuBag.displayStoreAddOrder_Small(tmpLeftBag);
            } else if(((ObjStores) YBGlobalVariables.lstDataStore.get(currIndex)).isListOrder()){
                Log.i("TEST", "StoreHomeScreenState onDisplayAfterSwipeRight currIndex isListOrder");
                YBProcessData.ManageMenuBag.displayVisibleInDisplayStore(tmpLeftBag,(byte)-1);
                YBProcessData.ManageMenuBag.displayListOrderSmall(tmpLeftBag);
            }  else if(((ObjStores) YBGlobalVariables.lstDataStore.get(currIndex)).isListSchedulingOrder()){
                Log.i("TEST", "StoreHomeScreenState onDisplayAfterSwipeRight currIndex isListSchedulingOrder");
                YBProcessData.ManageMenuBag.displayVisibleInDisplayStore(tmpLeftBag,(byte)-1);
                YBProcessData.ManageMenuBag.displayListSchedulingOrderSmall(tmpLeftBag);
            } else if(((ObjStores) YBGlobalVariables.lstDataStore.get(currIndex)).isAds()){
                Log.i("TEST", "StoreHomeScreenState onDisplayAfterSwipeRight currIndex isAds");
                YBProcessData.ManageMenuBag.displayVisibleInDisplayStore(tmpLeftBag,(byte)-1);
                YBProcessData.ManageMenuBag.displayAdsBags(tmpLeftBag);
            }
        } catch (Exception ex){

        }
    }

    /**
     * Part of the swipe-right redraw. The full rendering of item currIndex+1 goes into leftBag.
     * Because onDisplayAfterSwipeRight calls this after its display call for leftBag, this is the
     * last write to leftBag during a swipe right.
     */
    @Override
    public void swipeRightOfMidBag(byte currIndex){
        try {
            // Each branch applies displayVisibleInDisplayStore with -1 before writing content, the
            // same order as in the swipe-left helpers.
            if(((ObjStores) YBGlobalVariables.lstDataStore.get(currIndex+1)).isOrders()){
                Log.i("TEST", "StoreHomeScreenState onDisplayAfterSwipeRight currIndex+1 ObjOrdersStore");
                YBProcessData.ManageMenuBag.displayVisibleInDisplayStore(leftBag,(byte)-1);
                YBProcessData.ManageMenuBag.displayStoreOrders(leftBag);
            } else if(((ObjStores) YBGlobalVariables.lstDataStore.get(currIndex+1)).isDelivery()){
                Log.i("TEST", "StoreHomeScreenState onDisplayAfterSwipeRight currIndex+1 ObjStores");
                YBProcessData.ManageMenuBag.displayVisibleInDisplayStore(leftBag,(byte)-1);
                YBProcessData.ManageMenuBag.displayStoreDelivery(leftBag);
            } else if(((ObjStores) YBGlobalVariables.lstDataStore.get(currIndex+1)).isAddOrder()){
                Log.i("TEST", "StoreHomeScreenState onDisplayAfterSwipeRight currIndex+1 ObjAddOrderStore");
                YBProcessData.ManageMenuBag.displayVisibleInDisplayStore(leftBag,(byte)-1);
                YBProcessData.ManageMenuBag.displayStoreAddOrder(leftBag);
            } else if(((ObjStores) YBGlobalVariables.lstDataStore.get(currIndex+1)).isListOrder()){
                Log.i("TEST", "StoreHomeScreenState onDisplayAfterSwipeRight currIndex+1 isListOrder");
                YBProcessData.ManageMenuBag.displayVisibleInDisplayStore(leftBag,(byte)-1);
                YBProcessData.ManageMenuBag.displayListOrderBig(leftBag);
            }else if(((ObjStores) YBGlobalVariables.lstDataStore.get(currIndex+1)).isListSchedulingOrder()){
                Log.i("TEST", "StoreHomeScreenState onDisplayAfterSwipeRight currIndex+1 isListSchedulingOrder");
                YBProcessData.ManageMenuBag.displayVisibleInDisplayStore(leftBag,(byte)-1);
                YBProcessData.ManageMenuBag.displayListSchedulingOrderBig(leftBag);
            } else if(((ObjStores) YBGlobalVariables.lstDataStore.get(currIndex+1)).isAds()){
                Log.i("TEST", "StoreHomeScreenState onDisplayAfterSwipeRight currIndex+1 isAds");
                YBProcessData.ManageMenuBag.displayVisibleInDisplayStore(leftBag,(byte)-1);
                YBProcessData.ManageMenuBag.displayAdsBags(leftBag);
            }
        } catch (Exception ex){

        }
    }

    /**
     * Part of the swipe-right redraw. The item at currIndex+2 is drawn small into tmpRightBag,
     * rightBag and midBag, and only midBag gets the visibility call first. This runs last in
     * onDisplayAfterSwipeRight, so after a swipe right both midBag and rightBag end with the small
     * rendering of item currIndex+2.
     */
    @Override
    public void swipeRightOfRightBag(byte currIndex){
        try {
            // First-true flag order as in the other helpers. An item with no true flag leaves all
            // three slots unchanged.
            if(((ObjStores) YBGlobalVariables.lstDataStore.get(currIndex+2)).isOrders()){
                Log.i("TEST", "StoreHomeScreenState onDisplayAfterSwipeRight currIndex+2 ObjOrdersStore");
                YBProcessData.ManageMenuBag.displayVisibleInDisplayStore(midBag,(byte)-1);

                YBProcessData.ManageMenuBag.displayStoreOrders_Small(tmpRightBag);
                YBProcessData.ManageMenuBag.displayStoreOrders_Small(rightBag);
                YBProcessData.ManageMenuBag.displayStoreOrders_Small(midBag);
            } else if(((ObjStores) YBGlobalVariables.lstDataStore.get(currIndex+2)).isDelivery()){
                Log.i("TEST", "StoreHomeScreenState onDisplayAfterSwipeRight currIndex+2 ObjStores");
                YBProcessData.ManageMenuBag.displayVisibleInDisplayStore(midBag,(byte)-1);

                YBProcessData.ManageMenuBag.displayStoreDelivery_Small(tmpRightBag);
                YBProcessData.ManageMenuBag.displayStoreDelivery_Small(rightBag);
                YBProcessData.ManageMenuBag.displayStoreDelivery_Small(midBag);
            } else if(((ObjStores) YBGlobalVariables.lstDataStore.get(currIndex+2)).isAddOrder()){
                Log.i("TEST", "StoreHomeScreenState onDisplayAfterSwipeRight currIndex+2 ObjAddOrderStore");
                YBProcessData.ManageMenuBag.displayVisibleInDisplayStore(midBag,(byte)-1);

                YBProcessData.ManageMenuBag.displayStoreAddOrder_Small(tmpRightBag);
                YBProcessData.ManageMenuBag.displayStoreAddOrder_Small(rightBag);
                YBProcessData.ManageMenuBag.displayStoreAddOrder_Small(midBag);
            } else if(((ObjStores) YBGlobalVariables.lstDataStore.get(currIndex+2)).isListOrder()){
                Log.i("TEST", "StoreHomeScreenState onDisplayAfterSwipeRight currIndex+2 isListOrder");
                YBProcessData.ManageMenuBag.displayVisibleInDisplayStore(midBag,(byte)-1);
                YBProcessData.ManageMenuBag.displayListOrderSmall(tmpRightBag);
                YBProcessData.ManageMenuBag.displayListOrderSmall(rightBag);
                YBProcessData.ManageMenuBag.displayListOrderSmall(midBag);
            }else if(((ObjStores) YBGlobalVariables.lstDataStore.get(currIndex+2)).isListSchedulingOrder()){
                Log.i("TEST", "StoreHomeScreenState onDisplayAfterSwipeRight currIndex+2 isListSchedulingOrder");
                YBProcessData.ManageMenuBag.displayVisibleInDisplayStore(midBag,(byte)-1);
                YBProcessData.ManageMenuBag.displayListSchedulingOrderSmall(tmpRightBag);
                YBProcessData.ManageMenuBag.displayListSchedulingOrderSmall(rightBag);
                YBProcessData.ManageMenuBag.displayListSchedulingOrderSmall(midBag);
            } else if(((ObjStores) YBGlobalVariables.lstDataStore.get(currIndex+2)).isAds()){
                Log.i("TEST", "StoreHomeScreenState onDisplayAfterSwipeRight currIndex+2 isAds");
                YBProcessData.ManageMenuBag.displayVisibleInDisplayStore(midBag,(byte)-1);
                YBProcessData.ManageMenuBag.displayAdsBags(tmpRightBag);
                YBProcessData.ManageMenuBag.displayAdsBags(rightBag);
                YBProcessData.ManageMenuBag.displayAdsBags(midBag);
            }
        } catch (Exception ex){

        }
    }

    /**
     * Does nothing here for any type value.
     */
    @Override
    public void onStatusBagsInCase(byte type){

    }
}
