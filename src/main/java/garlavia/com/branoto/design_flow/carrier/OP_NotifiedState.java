/*
 * Drives the bag carousel while the flow is in its OP_NOTIFIED state. It reads and reorders the
 * shared global list YBGlobalVariables.lstAvailableBags, draws three visible slots plus two hidden
 * side slots from consecutive list positions, and rotates the list by one on each swipe.
 * Cancellation notifications are delayed with a CountDownTimer, then parsed from JSON with Gson,
 * matched to a bag by id, marked canceled, and pushed to MainActivity and MainFragment. Every
 * failure path sets isGcmStarted to false and calls MainActivity.reloadVariables(). Most interface
 * callbacks are empty in this state.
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
import garlavia.com.branoto.data.carrier.ObjAvailableBags;
import garlavia.com.branoto.design_flow.BaseFlowState;
import garlavia.com.branoto.design_flow.UserBehavior;
import garlavia.com.branoto.map.MapManager;
import garlavia.com.branoto.ui.main.MainActivity;
import garlavia.com.branoto.ui.working.MainFragment;
import garlavia.com.branoto.utils.DataBagSP;

import branoto.com.contract.notification.N_CANCEL_DELIVERY_REQUEST;
import branoto.com.contract.notification.N_CANCEL_OP_NOTIFIED;
import branoto.com.contract.notification.N_ECOM_CANCEL;
import branoto.com.contract.constants.OrderNotifier;

/**
 * State object registered with UserBehavior through setCurrentState. It keeps no per-instance bag
 * data; everything it reads and changes lives in the static YBGlobalVariables list.
 */
public class OP_NotifiedState implements BaseFlowState {
    /**
     * Ten seconds in milliseconds. It is set once in the constructor and never changed.
     */
    private final int timeCountDown;

    /**
     * Only sets timeCountDown to 10 * 1000 = 10000 ms.
     */
    public OP_NotifiedState() {
        this.timeCountDown = 10 * 1000;
    }

    /**
     * Draws the left, mid and right slots from list positions currIndex, currIndex + 1 and
     * currIndex + 2. The list must hold at least currIndex + 3 entries, or the get calls throw
     * IndexOutOfBoundsException. Each byte cast wraps above 127: for currIndex 126, (byte)(126 +
     * 2) passes -128 to the display call while get uses 128. So indices must stay small enough
     * that currIndex + 2 fits in a byte.
     */
    @Override
    public void initBags(View viewGroup, byte currIndex) {
        // The false flag picks the side-slot look. Only the mid slot is filled with true, and it
        // matches the "Big" lock and non-"_Small" cancel drawings used for it below.
        YBProcessData.ManageMenuBag.displayDataOnViewInFoundState((LinearLayout) viewGroup.findViewById(R.id.img_left_bag), currIndex, false);
        // The branches are checked in a fixed order: lock first, then canceled, then distance. A
        // bag that is both locked and canceled therefore shows only the lock drawing and
        // visibility code -1.
        if (YBGlobalVariables.lstAvailableBags.get(currIndex).getShortMultiBag().isLock()) {
            Log.i("TEST", "OP_NotifiedState initBags isLock true");
            YBProcessData.ManageMenuBag.displayLockBags((LinearLayout) viewGroup.findViewById(R.id.img_left_bag));
            // Locked and canceled bags both pass visibility code -1. A nonzero total distance
            // passes 0, and a distance of exactly 0 passes 3. The same mapping repeats for every
            // slot in this class.
            YBProcessData.ManageMenuBag.displayVisibleInDisplayStore((LinearLayout) viewGroup.findViewById(R.id.img_left_bag), (byte) -1);
        }
        else if (YBGlobalVariables.lstAvailableBags.get(currIndex).isCanceled())
        {
            Log.i("TEST", "OP_NotifiedState initBags isCanceled true");
            YBProcessData.ManageMenuBag.displayIsCancelFromOP_Small((LinearLayout) viewGroup.findViewById(R.id.img_left_bag));
            YBProcessData.ManageMenuBag.displayVisibleInDisplayStore((LinearLayout) viewGroup.findViewById(R.id.img_left_bag), (byte) -1);
        }
        else
        {
            Log.i("TEST", "OP_NotifiedState initBags else");
            // An exact comparison against 0, so any nonzero distance, however small, takes the
            // code 0 branch.
            if (YBGlobalVariables.lstAvailableBags.get(currIndex).getShortMultiBag().getTotalDistance() != 0)
            {
                Log.i("TEST", "OP_NotifiedState initBags getRealDistance !=0");
                // The hidden img_tmp_left_bag slot gets the same drawing and code as the visible
                // left slot. onDisplayAfterSwipeRight later redraws that hidden slot after
                // rotating the list.
                YBProcessData.ManageMenuBag.displaySpecialBag((LinearLayout) viewGroup.findViewById(R.id.img_left_bag));
                YBProcessData.ManageMenuBag.displaySpecialBag((LinearLayout) viewGroup.findViewById(R.id.img_tmp_left_bag));
                YBProcessData.ManageMenuBag.displayVisibleInDisplayStore((LinearLayout) viewGroup.findViewById(R.id.img_left_bag), (byte) 0);
                YBProcessData.ManageMenuBag.displayVisibleInDisplayStore((LinearLayout) viewGroup.findViewById(R.id.img_tmp_left_bag), (byte) 0);
            }
            else
            {
                Log.i("TEST", "OP_NotifiedState initBags getRealDistance ==0");
                YBProcessData.ManageMenuBag.displaySpecialBag((LinearLayout) viewGroup.findViewById(R.id.img_left_bag));
                YBProcessData.ManageMenuBag.displaySpecialBag((LinearLayout) viewGroup.findViewById(R.id.img_tmp_left_bag));
                // Here the distance is exactly 0, so both left views get code 3 instead of 0. The
                // special-bag drawing itself is the same in both branches.
                YBProcessData.ManageMenuBag.displayVisibleInDisplayStore((LinearLayout) viewGroup.findViewById(R.id.img_left_bag), (byte) 3);
                YBProcessData.ManageMenuBag.displayVisibleInDisplayStore((LinearLayout) viewGroup.findViewById(R.id.img_tmp_left_bag), (byte) 3);
            }
        }
        // The mid slot shows the next list entry with the true flag. For currIndex 0 it shows
        // position 1.
        YBProcessData.ManageMenuBag.displayDataOnViewInFoundState((LinearLayout) viewGroup.findViewById(R.id.img_mid_bag), (byte)(currIndex + 1), true);
        // The mid slot uses displayLockBigBags and displayIsCancelFromOP. The side slots use
        // displayLockBags and displayIsCancelFromOP_Small for the same cases.
        if (YBGlobalVariables.lstAvailableBags.get(currIndex + 1).getShortMultiBag().isLock())
        {
            Log.i("TEST", "OP_NotifiedState initBags currIndex +1 isLock true");
            YBProcessData.ManageMenuBag.displayLockBigBags((LinearLayout) viewGroup.findViewById(R.id.img_mid_bag));
            YBProcessData.ManageMenuBag.displayVisibleInDisplayStore((LinearLayout) viewGroup.findViewById(R.id.img_mid_bag), (byte) -1);
        }else if (YBGlobalVariables.lstAvailableBags.get(currIndex + 1).isCanceled())
        {
            Log.i("TEST", "OP_NotifiedState initBags currIndex +1 isCanceled true");
            YBProcessData.ManageMenuBag.displayIsCancelFromOP((LinearLayout) viewGroup.findViewById(R.id.img_mid_bag));
            YBProcessData.ManageMenuBag.displayVisibleInDisplayStore((LinearLayout) viewGroup.findViewById(R.id.img_mid_bag), (byte) -1);
        }
        else
        {
            Log.i("TEST", "OP_NotifiedState initBags currIndex +1 else");
            if (YBGlobalVariables.lstAvailableBags.get(currIndex + 1).getShortMultiBag().getTotalDistance() != 0)
            {
                Log.i("TEST", "OP_NotifiedState initBags currIndex +1 getRealDistance !=0");
                // For the mid slot, visibility is set before displaySpecialBag, the reverse of the
                // side slots. The code passed is still 0 for a nonzero distance.
                YBProcessData.ManageMenuBag.displayVisibleInDisplayStore((LinearLayout) viewGroup.findViewById(R.id.img_mid_bag), (byte) 0);
                YBProcessData.ManageMenuBag.displaySpecialBag((LinearLayout) viewGroup.findViewById(R.id.img_mid_bag));
            }
            else
            {
                Log.i("TEST", "OP_NotifiedState initBags currIndex +1 getRealDistance ==0");
                YBProcessData.ManageMenuBag.displayVisibleInDisplayStore((LinearLayout) viewGroup.findViewById(R.id.img_mid_bag), (byte) 3);
                YBProcessData.ManageMenuBag.displaySpecialBag((LinearLayout) viewGroup.findViewById(R.id.img_mid_bag));
            }
        }
        // The right slot takes position currIndex + 2. For currIndex 0 that is position 2, the
        // last of the three visible bags.
        YBProcessData.ManageMenuBag.displayDataOnViewInFoundState((LinearLayout) viewGroup.findViewById(R.id.img_right_bag), (byte)(currIndex + 2), false);
        if (YBGlobalVariables.lstAvailableBags.get(currIndex + 2).getShortMultiBag().isLock())
        {
            Log.i("TEST", "OP_NotifiedState initBags currIndex +2 isLock true");
            YBProcessData.ManageMenuBag.displayLockBags((LinearLayout) viewGroup.findViewById(R.id.img_right_bag));
            YBProcessData.ManageMenuBag.displayVisibleInDisplayStore((LinearLayout) viewGroup.findViewById(R.id.img_right_bag), (byte) -1);
        }else if (YBGlobalVariables.lstAvailableBags.get(currIndex + 2).isCanceled())
        {
            Log.i("TEST", "OP_NotifiedState initBags currIndex +2 isCanceled true");
            YBProcessData.ManageMenuBag.displayIsCancelFromOP_Small((LinearLayout) viewGroup.findViewById(R.id.img_right_bag));
            YBProcessData.ManageMenuBag.displayVisibleInDisplayStore((LinearLayout) viewGroup.findViewById(R.id.img_right_bag), (byte) -1);
        }
        else
        {
            Log.i("TEST", "OP_NotifiedState initBags currIndex +2 else");
            if (YBGlobalVariables.lstAvailableBags.get(currIndex + 2).getShortMultiBag().getTotalDistance() != 0)
            {
                Log.i("TEST", "OP_NotifiedState initBags currIndex +2 getRealDistance !=0");
                // The right slot mirrors the left: the hidden img_tmp_right_bag gets the same
                // drawing and code. onDisplayAfterSwipeLeft later redraws that hidden view.
                YBProcessData.ManageMenuBag.displaySpecialBag((LinearLayout) viewGroup.findViewById(R.id.img_right_bag));
                YBProcessData.ManageMenuBag.displaySpecialBag((LinearLayout) viewGroup.findViewById(R.id.img_tmp_right_bag));
                YBProcessData.ManageMenuBag.displayVisibleInDisplayStore((LinearLayout) viewGroup.findViewById(R.id.img_right_bag), (byte) 0);
                YBProcessData.ManageMenuBag.displayVisibleInDisplayStore((LinearLayout) viewGroup.findViewById(R.id.img_tmp_right_bag), (byte) 0);
            }
            else
            {
                Log.i("TEST", "OP_NotifiedState initBags currIndex +2 getRealDistance ==0");
                YBProcessData.ManageMenuBag.displaySpecialBag((LinearLayout) viewGroup.findViewById(R.id.img_right_bag));
                YBProcessData.ManageMenuBag.displaySpecialBag((LinearLayout) viewGroup.findViewById(R.id.img_tmp_right_bag));
                YBProcessData.ManageMenuBag.displayVisibleInDisplayStore((LinearLayout) viewGroup.findViewById(R.id.img_right_bag), (byte) 3);
                YBProcessData.ManageMenuBag.displayVisibleInDisplayStore((LinearLayout) viewGroup.findViewById(R.id.img_tmp_right_bag), (byte) 3);
            }
        }
    }

    /**
     * No-op in this state; calling it leaves the views and the shared list untouched.
     */
    @Override
    public void resetData(View viewGroup) {

    }

    @Override
    public void reDrawBags(View viewGroup, float leftBagPercent) {

    }

    @Override
    public void cachedData() {

    }

    /**
     * The single-slot init callbacks below do nothing here; initBags draws all three slots in one
     * call.
     */
    @Override
    public void initLeftBag(byte currIndex) {

    }

    @Override
    public void initMidBag(byte currIndex) {

    }

    @Override
    public void initRightBag(byte currIndex) {

    }

    /**
     * The per-slot swipe callbacks do nothing in this state. The list rotation and redraw happen
     * only in onDisplayAfterSwipeLeft and onDisplayAfterSwipeRight.
     */
    @Override
    public void swipeLeftOfMidBag(byte currIndex) {

    }

    @Override
    public void swipeLeftOfRightBag(byte currIndex) {

    }

    @Override
    public void swipeLeftOfLeftBag(byte currIndex) {

    }

    @Override
    public void swipeRightOfLeftBag(byte currIndex) {

    }

    @Override
    public void swipeRightOfMidBag(byte currIndex) {

    }

    @Override
    public void swipeRightOfRightBag(byte currIndex) {

    }

    /**
     * No-op; this state does not change view layout on demand.
     */
    @Override
    public void manageView(View viewGroup) {

    }

    /**
     * Entry point for push notifications while in this state. The three cancel codes are each
     * handled after a delay; any other code reloads at once. CountDownTimer posts through an
     * Android Handler, so this must run on a thread with a Looper, and onFinish later runs on that
     * same thread.
     */
    @Override
    public void doActionWhenReceiveNotification(int tNotification, String idData) {
        switch (tNotification) {
            case OrderNotifier.N_ECOM_CANCEL:
                Log.i("TEST","OP_NotifiedState Notification N_ECOM_CANCEL: "+ idData);
                // The delay comes from returnCountDownTimer(), ticking every 1000 ms with an empty
                // onTick. If it returned 3000, onNEcomCancelOpNotified would run about three
                // seconds later. idData is captured by the anonymous timer, so the handler parses
                // the exact string received here.
                new CountDownTimer(YBProcessData.ManageLastStateUtils.returnCountDownTimer(), 1000) {
                    @Override
                    public void onTick(long millisUntilFinished) {
                    }
                    @Override
                    public void onFinish() {
                        onNEcomCancelOpNotified(idData);
                    }
                }.start();
                break;
            // The operator-cancel path goes to onNCancelOpNotified after the same kind of delay.
            case OrderNotifier.N_CANCEL_OP_NOTIFIED:
                Log.i("TEST","OP_NotifiedState Notification N_CANCEL_OP_DELIVERY: "+ idData);
                new CountDownTimer(YBProcessData.ManageLastStateUtils.returnCountDownTimer(), 1000) {
                    @Override
                    public void onTick(long millisUntilFinished) {
                    }
                    @Override
                    public void onFinish() {
                        onNCancelOpNotified(idData);
                    }
                }.start();
                break;
            // A helper-request cancel reuses the home-screen cancel routine. That routine updates
            // the bag and the home screen but does not save a last state.
            case OrderNotifier.N_CANCEL_HELPER_REQUEST:
                Log.i("TEST","FoundState Notification N_CANCEL_HELPER_REQUEST: "+ idData);
                new CountDownTimer(YBProcessData.ManageLastStateUtils.returnCountDownTimer(), 1000) {
                    @Override
                    public void onTick(long millisUntilFinished) {
                    }
                    @Override
                    public void onFinish() {
                        updateDataHomeScreenWithCancelDelivery(idData);
                    }
                }.start();
                break;
            // Any unmatched code gets no timer. isGcmStarted is cleared before reloadVariables
            // runs, so the reload sees it as false.
            default:
                Log.v("TEST","onDisplayCancelTimeLimit-> MainActivity.reloadVariables");
                YBGlobalVariables.isGcmStarted = false;
                MainActivity.reloadVariables(); break;
        }
    }

    /**
     * Parses a cancel-delivery payload, finds the bag with that id, clears its map caches, marks
     * it canceled, and refreshes the home screen. A null id lookup result, or any exception, leads
     * to a reload. When the bag is found but indexOf gives -1, nothing further happens.
     */
    private void updateDataHomeScreenWithCancelDelivery(String idData) {
        try {
            Log.v("TEST", "updateDataHomeScreenWithCancelDelivery- response: " + idData);
            Gson gson = new Gson();
            // Malformed JSON makes Gson throw. A null idData makes fromJson return null, so the
            // getId call below throws NullPointerException. Both end in the catch block and
            // trigger a reload.
            N_CANCEL_DELIVERY_REQUEST n_cancel_delivery = gson.fromJson(idData, N_CANCEL_DELIVERY_REQUEST.class);
            Log.v("TEST", "updateDataHomeScreenWithCancelDelivery- id: " + n_cancel_delivery.getId());
            //get available bag
            ObjAvailableBags tObjAvailableBags = YBProcessData.ManageDataBags.returnIndexAvailableBagsInList(n_cancel_delivery.getId(), YBGlobalVariables.lstAvailableBags);
            // returnIndexAvailableBagsInList returns the bag object, not a position. The position
            // is recovered next with indexOf, which uses the bag's equals, and it is then used for
            // every later access.
            if (tObjAvailableBags != null)
            {
                int indAvaibleBag = YBGlobalVariables.lstAvailableBags.indexOf(tObjAvailableBags);
                Log.v("TEST", "updateDataHomeScreenWithCancelDelivery: " + indAvaibleBag);
                if (indAvaibleBag != -1) {
                    //clear cache map manager
                    if (YBGlobalVariables.lstAvailableBags.get(indAvaibleBag).getShortMultiBag() != null) {
                        // Clears two map-manager cache entries for this bag, one from the bag-id
                        // key and one from the store-id key. Each key is combined with the bag's
                        // order count. The surrounding null check only skips this cache clearing;
                        // a bag without a short multi-bag is still marked canceled.
                        MainFragment.clearCacheMapManager(MapManager.returnIdAvailableBagId(YBGlobalVariables.lstAvailableBags.get(indAvaibleBag).getShortMultiBag().getTotalBagId()) + DataBagSP.countTotalOrder(YBGlobalVariables.lstAvailableBags.get(indAvaibleBag).getShortMultiBag()));
                        MainFragment.clearCacheMapManager(MapManager.returnIdAvailableBagStoreId(YBGlobalVariables.lstAvailableBags.get(indAvaibleBag).getShortMultiBag().getTotalBagId()) + DataBagSP.countTotalOrder(YBGlobalVariables.lstAvailableBags.get(indAvaibleBag).getShortMultiBag()));
                    }
                    // Setting the canceled flag first means any redraw triggered by the calls
                    // below, and every later initBags or swipe redraw, takes the canceled branch
                    // for this bag.
                    YBGlobalVariables.lstAvailableBags.get(indAvaibleBag).setIsCanceled(true);
                    // The 0 is passed as the first argument for this cancel path. The bag object
                    // itself is handed over, not its index.
                    MainActivity.callUpdateScreenHome(0, YBGlobalVariables.lstAvailableBags.get(indAvaibleBag));
                    MainActivity.updateAvailableBagfromListBagInOpNotified(YBGlobalVariables.lstAvailableBags.get(indAvaibleBag));
                }
            }
            else
            {
                // No bag in the list has the payload's id, so the whole variable set is reloaded
                // instead of updating a single bag.
                Log.v("TEST","updateDataHomeScreenWithCancelDelivery-> MainActivity.reloadVariables");
                YBGlobalVariables.isGcmStarted = false;
                MainActivity.reloadVariables();
            }

        }
        catch (Exception ex)
        {
            // Catches every exception from parsing, lookup or the MainActivity calls. The reload
            // happens before the stack trace is printed.
            Log.e("TEST", "updateDataHomeScreenWithCancelDelivery: " + ex.getMessage());
            //reload application
            YBGlobalVariables.isGcmStarted = false;
            MainActivity.reloadVariables();
            ex.printStackTrace();
        }
    }

    /**
     * Handles an operator cancel: marks the matching bag canceled, clears the bag and store maps,
     * shows a notification text, records the last state, and asks MainActivity to move to the
     * found state. Lookup or parse failure reloads.
     */
    private void onNCancelOpNotified(String idData) {
        try {
            Gson gson = new Gson();
            // The same null and malformed-JSON rules as in updateDataHomeScreenWithCancelDelivery
            // apply; both fall into the outer catch.
            N_CANCEL_OP_NOTIFIED n_cancel_op_delivery = gson.fromJson(idData, N_CANCEL_OP_NOTIFIED.class);
            //get available bag
            ObjAvailableBags tObjAvailableBags = YBProcessData.ManageDataBags.returnIndexAvailableBagsInList(n_cancel_op_delivery.getId(), YBGlobalVariables.lstAvailableBags);
            if (tObjAvailableBags != null)
            {
                // indexOf returns -1 when no element equals the found object. In that case the
                // else branch below reloads instead of indexing the list.
                int indAvaibleBag = YBGlobalVariables.lstAvailableBags.indexOf(tObjAvailableBags);
                Log.v("TEST", "onNCancelOpNotified: " + indAvaibleBag);
                if (indAvaibleBag != -1) {
                    // Unlike the delivery-cancel path, this clears the whole bag and store map
                    // overlays instead of keyed cache entries.
                    YBGlobalVariables.lstAvailableBags.get(indAvaibleBag).setIsCanceled(true);
                    //clear map store
                    MainFragment.updateClearMapBag();
                    MainFragment.updateClearMapStore();
                    //show text
                    try {
                        // Passes 0 as the countdown. The text update is wrapped in its own try so
                        // that a failure there is only printed and does not stop the state save
                        // and navigation below.
                        onUpdateNotificationText(0, YBGlobalVariables.lstAvailableBags.get(indAvaibleBag));
                    }
                    catch (Exception ex){
                        ex.printStackTrace();
                    }
                    //save last state
                    YBProcessData.ManageLastStateUtils.setLastState("OPNOTIFIED_STATE");
                    // Last state and last notification are stored before the MainActivity calls,
                    // so anything those calls read from ManageLastStateUtils already sees
                    // "OPNOTIFIED_STATE" and "N_CANCEL_OP_DELIVERY". The state string differs from
                    // "OP_NOTIFIED" returned by returnState.
                    YBProcessData.ManageLastStateUtils.setLastNotify("N_CANCEL_OP_DELIVERY");
                    // MainActivity receives only the parsed id, not the bag object.
                    MainActivity.updateCancelOpDelivery(n_cancel_op_delivery.getId());
                    // Both found-state calls run, plain refresh first and last-state refresh
                    // second. The ecom path below calls only the second.
                    MainActivity.callGoFoundStateWithRefresh();
                    MainActivity.callGoFoundStateWithRefresh_LastState();
                }
                else
                {
                    //reload application
                    YBGlobalVariables.isGcmStarted = false;
                    // Reached when the bag was found by id but indexOf returned -1.
                    MainActivity.reloadVariables();
                }
            }
            else
            {
                // No bag matches the payload id, so the app reloads its variables.
                Log.v("TEST","onNCancelOpNotified-> MainActivity.reloadVariables");
                YBGlobalVariables.isGcmStarted = false;
                MainActivity.reloadVariables();
            }
        } catch (Exception e) {
            // Any failure, including a parse error or a null payload, logs the exception text and
            // reloads.
            Log.e("TEST", "onNCancelOpNotified: "+e.toString());
            //reload application
            YBGlobalVariables.isGcmStarted = false;
            MainActivity.reloadVariables();
        }
    }

    /**
     * Same sequence as onNCancelOpNotified, with three differences: the notification text gets the
     * payload's canceled time, the last notify is "N_ECOM_CANCEL", and only the last-state
     * found-state call runs.
     */
    private void onNEcomCancelOpNotified(String idData) {
        try {
            Gson gson = new Gson();
            // Parse failures and a null payload reach the outer catch, as in the other handlers.
            N_ECOM_CANCEL n_ecom_cancel = gson.fromJson(idData, N_ECOM_CANCEL.class);
            //get available bag
            ObjAvailableBags tObjAvailableBags = YBProcessData.ManageDataBags.returnIndexAvailableBagsInList(n_ecom_cancel.getId(), YBGlobalVariables.lstAvailableBags);
            if (tObjAvailableBags != null)
            {
                int indAvaibleBag = YBGlobalVariables.lstAvailableBags.indexOf(tObjAvailableBags);
                Log.v("TEST", "onNEcomCancelOpNotified: " + indAvaibleBag);
                // This path has no else for indexOf returning -1; in that case the method ends
                // with no update and no reload.
                if (indAvaibleBag != -1) {
                    YBGlobalVariables.lstAvailableBags.get(indAvaibleBag).setIsCanceled(true);
                    //clear map store
                    MainFragment.updateClearMapBag();
                    MainFragment.updateClearMapStore();
                    //show text
                    try {
                        // Here the countdown argument is the canceled time from the payload, not
                        // 0. Errors are still contained by the inner try.
                        onUpdateNotificationText(n_ecom_cancel.getCanceledTime(), YBGlobalVariables.lstAvailableBags.get(indAvaibleBag));
                    }
                    catch (Exception ex){
                        ex.printStackTrace();
                    }
                    //save last state
                    YBProcessData.ManageLastStateUtils.setLastState("OPNOTIFIED_STATE");
                    // Recorded before updateEcomCancelOpNotified and the state change, with the
                    // same last-state value as the operator-cancel path.
                    YBProcessData.ManageLastStateUtils.setLastNotify("N_ECOM_CANCEL");
                    MainActivity.updateEcomCancelOpNotified(n_ecom_cancel.getId());
                    // Only the last-state variant is called, unlike the operator-cancel path,
                    // which calls both found-state methods.
                    MainActivity.callGoFoundStateWithRefresh_LastState();
                }
            }
            else
            {
                // An unknown id triggers a reload, as in the other handlers.
                Log.v("TEST","onNEcomCancelOpNotified-> MainActivity.reloadVariables");
                YBGlobalVariables.isGcmStarted = false;
                MainActivity.reloadVariables();
            }
        } catch (Exception e) {
            // The catch logs e.toString() and reloads without printing a stack trace.
            Log.e("TEST", "onNEcomCancelOpNotified: "+e.toString());
            //reload application
            YBGlobalVariables.isGcmStarted = false;
            MainActivity.reloadVariables();
        }
    }

    /**
     * Thin pass-through to MainActivity. Because it declares throws Exception, both callers wrap
     * it in their own try.
     */
    private void onUpdateNotificationText(long countDown, final Object tObject) throws Exception {
        MainActivity.callUpdateNotificationText(countDown, tObject);
    }

    /**
     * After a left swipe, rotates the shared list and redraws mid, right and hidden right from the
     * new order. The list must be non-empty for get(0), and it must still hold currentIndex + 3
     * entries.
     */
    @Override
    public void onDisplayAfterSwipeLeft(View viewGroup, byte currentIndex) {
        // rotate the list: first bag moves to the end
        YBGlobalVariables.lstAvailableBags.add(YBGlobalVariables.lstAvailableBags.get(0));
        // Adding before removing keeps the size the same and moves one element. [A,B,C,D] becomes
        // [A,B,C,D,A] and then [B,C,D,A]. Reversing the two steps would move B instead of A.
        YBGlobalVariables.lstAvailableBags.remove(0);
        // Reads happen after the rotation, so currentIndex refers to the new order. The mid view
        // gets the false flag here, unlike in initBags.
        YBProcessData.ManageMenuBag.displayDataOnViewInFoundState((LinearLayout) viewGroup.findViewById(R.id.img_mid_bag), currentIndex, false);
        if (YBGlobalVariables.lstAvailableBags.get(currentIndex).getShortMultiBag().isLock())
        {
            Log.i("TEST", "OP_NotifiedState onDisplayAfterSwipeLeft currIndex isLock true");
            YBProcessData.ManageMenuBag.displayLockBags((LinearLayout) viewGroup.findViewById(R.id.img_mid_bag));
            YBProcessData.ManageMenuBag.displayVisibleInDisplayStore((LinearLayout) viewGroup.findViewById(R.id.img_mid_bag), (byte) -1);
        }
        else if (YBGlobalVariables.lstAvailableBags.get(currentIndex).isCanceled())
        {
            Log.i("TEST", "OP_NotifiedState onDisplayAfterSwipeLeft currIndex isCanceled true");
            YBProcessData.ManageMenuBag.displayIsCancelFromOP_Small((LinearLayout) viewGroup.findViewById(R.id.img_mid_bag));
            YBProcessData.ManageMenuBag.displayVisibleInDisplayStore((LinearLayout) viewGroup.findViewById(R.id.img_mid_bag), (byte) -1);
        }
        else
        {
            if (YBGlobalVariables.lstAvailableBags.get(currentIndex).getShortMultiBag().getTotalDistance() != 0)
            {
                Log.i("TEST", "OP_NotifiedState onDisplayAfterSwipeLeft currIndex getRealDistance !=0");
                YBProcessData.ManageMenuBag.displaySpecialBag((LinearLayout) viewGroup.findViewById(R.id.img_mid_bag));
                YBProcessData.ManageMenuBag.displayVisibleInDisplayStore((LinearLayout) viewGroup.findViewById(R.id.img_mid_bag), (byte) 0);
            }
            else
            {
                Log.i("TEST", "OP_NotifiedState onDisplayAfterSwipeLeft currIndex getRealDistance ==0");
                YBProcessData.ManageMenuBag.displaySpecialBag((LinearLayout) viewGroup.findViewById(R.id.img_mid_bag));
                YBProcessData.ManageMenuBag.displayVisibleInDisplayStore((LinearLayout) viewGroup.findViewById(R.id.img_mid_bag), (byte) 3);
            }
        }
        // In this layout the true flag and the "Big" lock and full cancel drawings go to
        // img_right_bag, at position currentIndex + 1.
        YBProcessData.ManageMenuBag.displayDataOnViewInFoundState((LinearLayout) viewGroup.findViewById(R.id.img_right_bag), (byte)(currentIndex + 1), true);
        if (YBGlobalVariables.lstAvailableBags.get(currentIndex + 1).getShortMultiBag().isLock())
        {
            Log.i("TEST", "OP_NotifiedState onDisplayAfterSwipeLeft currIndex+1 isLock true");
            YBProcessData.ManageMenuBag.displayLockBigBags((LinearLayout) viewGroup.findViewById(R.id.img_right_bag));
            YBProcessData.ManageMenuBag.displayVisibleInDisplayStore((LinearLayout) viewGroup.findViewById(R.id.img_right_bag), (byte) -1);
        }else if (YBGlobalVariables.lstAvailableBags.get(currentIndex + 1).isCanceled())
        {
            Log.i("TEST", "OP_NotifiedState onDisplayAfterSwipeLeft currIndex+1 isCanceled true");
            YBProcessData.ManageMenuBag.displayIsCancelFromOP((LinearLayout) viewGroup.findViewById(R.id.img_right_bag));
            YBProcessData.ManageMenuBag.displayVisibleInDisplayStore((LinearLayout) viewGroup.findViewById(R.id.img_right_bag), (byte) -1);
        }
        else
        {
            if (YBGlobalVariables.lstAvailableBags.get(currentIndex + 1).getShortMultiBag().getTotalDistance() != 0)
            {
                Log.i("TEST", "OP_NotifiedState onDisplayAfterSwipeLeft currIndex+1 getRealDistance !=0");
                YBProcessData.ManageMenuBag.displayVisibleInDisplayStore((LinearLayout) viewGroup.findViewById(R.id.img_right_bag), (byte) 0);
                YBProcessData.ManageMenuBag.displaySpecialBag((LinearLayout) viewGroup.findViewById(R.id.img_right_bag));
            }
            else
            {
                Log.i("TEST", "OP_NotifiedState onDisplayAfterSwipeLeft currIndex+1 getRealDistance ==0");
                YBProcessData.ManageMenuBag.displayVisibleInDisplayStore((LinearLayout) viewGroup.findViewById(R.id.img_right_bag), (byte) 3);
                YBProcessData.ManageMenuBag.displaySpecialBag((LinearLayout) viewGroup.findViewById(R.id.img_right_bag));
            }
        }
        // The hidden right view takes position currentIndex + 2 and uses the small lock and cancel
        // drawings.
        YBProcessData.ManageMenuBag.displayDataOnViewInFoundState((LinearLayout) viewGroup.findViewById(R.id.img_tmp_right_bag), (byte)(currentIndex + 2), false);
        if (YBGlobalVariables.lstAvailableBags.get(currentIndex + 2).getShortMultiBag().isLock())
        {
            Log.i("TEST", "OP_NotifiedState onDisplayAfterSwipeLeft currIndex+2 isLock true");
            YBProcessData.ManageMenuBag.displayLockBags((LinearLayout) viewGroup.findViewById(R.id.img_tmp_right_bag));
            YBProcessData.ManageMenuBag.displayVisibleInDisplayStore((LinearLayout) viewGroup.findViewById(R.id.img_tmp_right_bag), (byte) -1);
        }
        else if (YBGlobalVariables.lstAvailableBags.get(currentIndex + 2).isCanceled())
        {
            Log.i("TEST", "OP_NotifiedState onDisplayAfterSwipeLeft currIndex+2 isCanceled true");
            YBProcessData.ManageMenuBag.displayIsCancelFromOP_Small((LinearLayout) viewGroup.findViewById(R.id.img_tmp_right_bag));
            YBProcessData.ManageMenuBag.displayVisibleInDisplayStore((LinearLayout) viewGroup.findViewById(R.id.img_tmp_right_bag), (byte) -1);
        }
        else
        {
            if (YBGlobalVariables.lstAvailableBags.get(currentIndex + 2).getShortMultiBag().getTotalDistance() != 0)
            {
                Log.i("TEST", "OP_NotifiedState onDisplayAfterSwipeLeft currIndex+2 getRealDistance !=0");
                YBProcessData.ManageMenuBag.displaySpecialBag((LinearLayout) viewGroup.findViewById(R.id.img_tmp_right_bag));
                YBProcessData.ManageMenuBag.displayVisibleInDisplayStore((LinearLayout) viewGroup.findViewById(R.id.img_tmp_right_bag), (byte) 0);
            }
            else
            {
                Log.i("TEST", "OP_NotifiedState onDisplayAfterSwipeLeft currIndex+2 getRealDistance ==0");
                YBProcessData.ManageMenuBag.displaySpecialBag((LinearLayout) viewGroup.findViewById(R.id.img_tmp_right_bag));
                YBProcessData.ManageMenuBag.displayVisibleInDisplayStore((LinearLayout) viewGroup.findViewById(R.id.img_tmp_right_bag), (byte) 3);
            }
        }
    }

    /**
     * After a right swipe, rotates the list the other way and redraws hidden left, left and mid.
     * The list must be non-empty, and it must still hold currentIndex + 3 entries.
     */
    @Override
    public void onDisplayAfterSwipeRight(View viewGroup, byte currentIndex) {
        // rotate the list: last bag moves to the front
        YBGlobalVariables.lstAvailableBags.add(0, YBGlobalVariables.lstAvailableBags.get(YBGlobalVariables.lstAvailableBags.size() - 1));
        // size() - 1 is read again after the add, so it removes the duplicate at the new end.
        // [A,B,C,D] becomes [D,A,B,C,D] and then [D,A,B,C].
        YBGlobalVariables.lstAvailableBags.remove(YBGlobalVariables.lstAvailableBags.size() - 1);
        // Reads happen after the rotation. The hidden left view is filled from currentIndex with
        // the false flag.
        YBProcessData.ManageMenuBag.displayDataOnViewInFoundState((LinearLayout) viewGroup.findViewById(R.id.img_tmp_left_bag), currentIndex, false);
        if (YBGlobalVariables.lstAvailableBags.get(currentIndex).getShortMultiBag().isLock()) {
            Log.i("TEST", "OP_NotifiedState onDisplayAfterSwipeRight currIndex isLock true");
            YBProcessData.ManageMenuBag.displayLockBags((LinearLayout) viewGroup.findViewById(R.id.img_tmp_left_bag));
            YBProcessData.ManageMenuBag.displayVisibleInDisplayStore((LinearLayout) viewGroup.findViewById(R.id.img_tmp_left_bag), (byte) -1);
        }
        else if (YBGlobalVariables.lstAvailableBags.get(currentIndex).isCanceled())
        {
            Log.i("TEST", "OP_NotifiedState onDisplayAfterSwipeRight currIndex isCanceled true");
            YBProcessData.ManageMenuBag.displayIsCancelFromOP_Small((LinearLayout) viewGroup.findViewById(R.id.img_tmp_left_bag));
            YBProcessData.ManageMenuBag.displayVisibleInDisplayStore((LinearLayout) viewGroup.findViewById(R.id.img_tmp_left_bag), (byte) -1);
        }
        else
        {
            if (YBGlobalVariables.lstAvailableBags.get(currentIndex).getShortMultiBag().getTotalDistance() != 0)
            {
                Log.i("TEST", "OP_NotifiedState onDisplayAfterSwipeRight currIndex getRealDistance !=0");
                YBProcessData.ManageMenuBag.displaySpecialBag((LinearLayout) viewGroup.findViewById(R.id.img_tmp_left_bag));
                YBProcessData.ManageMenuBag.displayVisibleInDisplayStore((LinearLayout) viewGroup.findViewById(R.id.img_tmp_left_bag), (byte) 0);
            }
            else
            {
                Log.i("TEST", "OP_NotifiedState onDisplayAfterSwipeRight currIndex getRealDistance ==0");
                YBProcessData.ManageMenuBag.displaySpecialBag((LinearLayout) viewGroup.findViewById(R.id.img_tmp_left_bag));
                YBProcessData.ManageMenuBag.displayVisibleInDisplayStore((LinearLayout) viewGroup.findViewById(R.id.img_tmp_left_bag), (byte) 3);
            }
        }
        // The left view gets position currentIndex + 1 with the true flag, along with the "Big"
        // lock and full cancel drawings.
        YBProcessData.ManageMenuBag.displayDataOnViewInFoundState((LinearLayout) viewGroup.findViewById(R.id.img_left_bag), (byte) (currentIndex + 1), true);
        if (YBGlobalVariables.lstAvailableBags.get(currentIndex + 1).getShortMultiBag().isLock()) {
            Log.i("TEST", "OP_NotifiedState onDisplayAfterSwipeRight currIndex+1 isLock true");
            YBProcessData.ManageMenuBag.displayLockBigBags((LinearLayout) viewGroup.findViewById(R.id.img_left_bag));
            YBProcessData.ManageMenuBag.displayVisibleInDisplayStore((LinearLayout) viewGroup.findViewById(R.id.img_left_bag), (byte) -1);
        }else if (YBGlobalVariables.lstAvailableBags.get(currentIndex + 1).isCanceled()) {
            Log.i("TEST", "OP_NotifiedState onDisplayAfterSwipeRight currIndex+1 isCanceled true");
            YBProcessData.ManageMenuBag.displayIsCancelFromOP((LinearLayout) viewGroup.findViewById(R.id.img_left_bag));
            YBProcessData.ManageMenuBag.displayVisibleInDisplayStore((LinearLayout) viewGroup.findViewById(R.id.img_left_bag), (byte) -1);
        }
        else {
            if (YBGlobalVariables.lstAvailableBags.get(currentIndex + 1).getShortMultiBag().getTotalDistance() != 0)
            {
                Log.i("TEST", "OP_NotifiedState onDisplayAfterSwipeRight currIndex+1 getRealDistance !=0");
                YBProcessData.ManageMenuBag.displayVisibleInDisplayStore((LinearLayout) viewGroup.findViewById(R.id.img_left_bag), (byte) 0);
                YBProcessData.ManageMenuBag.displaySpecialBag((LinearLayout) viewGroup.findViewById(R.id.img_left_bag));
            }
            else
            {
                Log.i("TEST", "OP_NotifiedState onDisplayAfterSwipeRight currIndex+1 getRealDistance ==0");
                YBProcessData.ManageMenuBag.displayVisibleInDisplayStore((LinearLayout) viewGroup.findViewById(R.id.img_left_bag), (byte) 3);
                YBProcessData.ManageMenuBag.displaySpecialBag((LinearLayout) viewGroup.findViewById(R.id.img_left_bag));
            }

        }
        // The mid view gets position currentIndex + 2 with the false flag and the small drawings.
        YBProcessData.ManageMenuBag.displayDataOnViewInFoundState((LinearLayout) viewGroup.findViewById(R.id.img_mid_bag), (byte) (currentIndex + 2), false);
        if (YBGlobalVariables.lstAvailableBags.get(currentIndex + 2).getShortMultiBag().isLock())
        {
            Log.i("TEST", "OP_NotifiedState onDisplayAfterSwipeRight currIndex+2 isLock true");
            YBProcessData.ManageMenuBag.displayLockBags((LinearLayout) viewGroup.findViewById(R.id.img_mid_bag));
            YBProcessData.ManageMenuBag.displayVisibleInDisplayStore((LinearLayout) viewGroup.findViewById(R.id.img_mid_bag), (byte) -1);
        }
        else if (YBGlobalVariables.lstAvailableBags.get(currentIndex + 2).isCanceled())
        {
            Log.i("TEST", "OP_NotifiedState onDisplayAfterSwipeRight currIndex+2 isCanceled true");
            YBProcessData.ManageMenuBag.displayIsCancelFromOP_Small((LinearLayout) viewGroup.findViewById(R.id.img_mid_bag));
            YBProcessData.ManageMenuBag.displayVisibleInDisplayStore((LinearLayout) viewGroup.findViewById(R.id.img_mid_bag), (byte) -1);
        }
        else
        {
            if (YBGlobalVariables.lstAvailableBags.get(currentIndex + 2).getShortMultiBag().getTotalDistance() != 0)
            {
                Log.i("TEST", "OP_NotifiedState onDisplayAfterSwipeRight currIndex+2 getRealDistance !=0");
                YBProcessData.ManageMenuBag.displaySpecialBag((LinearLayout) viewGroup.findViewById(R.id.img_mid_bag));
                YBProcessData.ManageMenuBag.displayVisibleInDisplayStore((LinearLayout) viewGroup.findViewById(R.id.img_mid_bag), (byte) 0);
            }
            else
            {
                Log.i("TEST", "OP_NotifiedState onDisplayAfterSwipeRight currIndex+2 getRealDistance ==0");
                YBProcessData.ManageMenuBag.displaySpecialBag((LinearLayout) viewGroup.findViewById(R.id.img_mid_bag));
                YBProcessData.ManageMenuBag.displayVisibleInDisplayStore((LinearLayout) viewGroup.findViewById(R.id.img_mid_bag), (byte) 3);
            }
        }
    }

    /**
     * No-op in this state for any type value.
     */
    @Override
    public void onStatusBagsInCase(byte type) {

    }

    /**
     * Registers this object as UserBehavior's current flow state. It changes only the passed
     * behavior, not the bag list.
     */
    @Override
    public void setCurrentState(UserBehavior currentState ) {
        currentState.setBaseFlowState(this);
    }

    @Override
    public void onShowMessage(int tMessage) {

    }

    @Override
    public void onUpdateScreen(View viewGroup) {

    }

    /**
     * The state name reported to callers. It is a different string from "OPNOTIFIED_STATE" stored
     * by the cancel handlers.
     */
    @Override
    public String returnState() {
        return "OP_NOTIFIED";
    }

    /**
     * Opens the circle menu with menu code 0 on the pressed view. The activity argument is not
     * read.
     */
    @Override
    public void onLongPressAction(View view, Activity cActivity) {
        YBProcessData.ManageMenuBag.displayMenuCicle(view, (byte) 0);
    }
}
