/*
 * Drives the store-tracking screen as one BaseFlowState, showing three consecutive entries of the
 * shared global list YBGlobalVariables.lstBags in five static LinearLayouts. initBags must run
 * first, since it looks up the views that every later call reuses. A swipe first rotates the
 * global list by one place. It then refills three views through ManageMenuBag and calls the
 * matching swipe helpers, which pick the ads, small or big look from the runtime type of each
 * entry. A notification either stores a carrier code read from a JSON payload or clears the
 * GCM-started flag, and both paths end in MainActivity.reloadVariables.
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
import garlavia.com.branoto.base.YBProcessData.ManageMenuBag;
import garlavia.com.branoto.data.store.OBjStoreOrderInfo;
import garlavia.com.branoto.data.store.ObjStores;
import garlavia.com.branoto.design_flow.BaseFlowState;
import garlavia.com.branoto.design_flow.UserBehavior;
import garlavia.com.branoto.ui.main.MainActivity;

import branoto.com.contract.notification.N_FORGOT_REPORT_STORE_DELAY;
import branoto.com.contract.constants.OrderNotifier;

public class StoreTrackingState implements BaseFlowState {

    /**
     * The views are static, so every instance of this state shares the same five layouts and the
     * last initBags call decides which views they are. The two tmp views get data only during
     * swipes, but initLeftBag and initRightBag style them together with their neighbour.
     */
    private static LinearLayout leftBag = null;
    private static LinearLayout midBag = null;
    private static LinearLayout tmpLeftBag = null;
    private static LinearLayout tmpRightBag = null;
    private static LinearLayout rightBag = null;

    @Override
    public void initBags(View view, byte currIndex) {
        // resetData is empty in this state, so nothing is cleared before the views are bound.
        resetData(view);
        leftBag = (LinearLayout) view.findViewById(R.id.img_left_bag);
        midBag = (LinearLayout) view.findViewById(R.id.img_mid_bag);
        tmpLeftBag = (LinearLayout) view.findViewById(R.id.img_tmp_left_bag);
        tmpRightBag = (LinearLayout) view.findViewById(R.id.img_tmp_right_bag);
        rightBag = (LinearLayout) view.findViewById(R.id.img_right_bag);

        // Each view shows one entry: left gets currIndex, middle currIndex+1 and right
        // currIndex+2, so currIndex 0 shows entries 0, 1 and 2. Only the middle view is passed
        // true, and it is also the view that initMidBag gives displayBigBag.
        ManageMenuBag.displayDataOnPickedUpState_Store(leftBag, currIndex, false);
        initLeftBag(currIndex);

        ManageMenuBag.displayDataOnPickedUpState_Store(midBag, (byte) (currIndex + 1), true);
        initMidBag(currIndex);

        // The byte cast wraps above 127, so currIndex 126 gives (byte) 128, which is -128, for the
        // right view.
        ManageMenuBag.displayDataOnPickedUpState_Store(rightBag, (byte) (currIndex + 2), false);
        initRightBag(currIndex);
    }

    /**
     * Scaling, view management, messages, long press, screen updates, reset, caching and bag
     * status have no behaviour in this state.
     */
    @Override
    public void reDrawBags(View cView, float scalePercent) {
    }

    @Override
    public void manageView(View cView) {

    }

    @Override
    public void onShowMessage(int tMessage) {

    }

    @Override
    public void onLongPressAction(View cView, Activity cActivity) {
    }

    @Override
    public void onUpdateScreen(View cView) {
    }

    @Override
    public void resetData(View view) {
    }

    @Override
    public void cachedData() {

    }

    @Override
    public void doActionWhenReceiveNotification(int tNotification, String idData) {

        // Only the forgot-report-store-delay code has its own handling; any other code clears the
        // GCM-started flag and reloads, so unknown codes still trigger a reload.
        switch (tNotification) {
            case OrderNotifier.N_FORGOT_REPORT_STORE_DELAY:
                onUpdateForgotReportStoreDelay(idData);
                break;
            default:
                YBGlobalVariables.isGcmStarted = false;
                MainActivity.reloadVariables();
                break;
        }
    }

    /**
     * idData is JSON for N_FORGOT_REPORT_STORE_DELAY, and only its carrier code is kept, in the
     * global STORE_CARRIER_CODE. A parse failure, or any exception while reading the carrier code,
     * lands in the outer catch, which still reloads, so MainActivity.reloadVariables runs on every
     * path.
     */
    private void onUpdateForgotReportStoreDelay(String idData) {
        try {
            Gson gson = new Gson();
            N_FORGOT_REPORT_STORE_DELAY forgot_report_store_delay = gson.fromJson(idData, N_FORGOT_REPORT_STORE_DELAY.class);
            YBGlobalVariables.STORE_CARRIER_CODE = forgot_report_store_delay.getCarrierCode();

            // The text refresh with countdown 0 and no bag has its own try, so a failure there is
            // only printed and does not skip the reload below.
            try {
                onUpdateNotificationText(0, null);
            } catch (Exception e) {
                e.printStackTrace();
            }

            MainActivity.reloadVariables();
        } catch (Exception e) {
            MainActivity.reloadVariables();
        }
    }

    /**
     * Declares the checked exception for callers and forwards both arguments unchanged to
     * MainActivity.
     */
    private void onUpdateNotificationText(long countDown, YBObjBase bag) throws Exception {
        MainActivity.callUpdateNotificationText(countDown, bag);
    }

    @Override
    public void onStatusBagsInCase(byte type) {
    }

    /**
     * Only object type 2 has an action, opening the circle menu with code 7; every other type does
     * nothing.
     */
    public void onLongPressActionWithObjType(View view, FragmentActivity activity, byte tObj) {
        switch (tObj) {
            case 2:
                ManageMenuBag.displayMenuCicle(view, (byte) 7);
                break;
        }
    }

    @Override
    public void onDisplayAfterSwipeLeft(View view, byte currIndex) {
        // Rotates the shared list left by one before any view reads it: [A,B,C,D] becomes
        // [B,C,D,A], so the same currIndex now points at the next entry. The list must hold at
        // least one entry, because get(0) on an empty list throws outside any try.
        YBGlobalVariables.lstBags.add(YBGlobalVariables.lstBags.get(0));
        YBGlobalVariables.lstBags.remove(0);
        // update idx
        ManageMenuBag.displayDataOnPickedUpState_Store(midBag, currIndex, false);
        swipeLeftOfLeftBag(currIndex);

        // update idx+1
        ManageMenuBag.displayDataOnPickedUpState_Store(rightBag, (byte) (currIndex + 1), true);
        // After a left swipe, rightBag is the view given true and, through swipeLeftOfMidBag, the
        // big style; in initBags both of these went to midBag.
        swipeLeftOfMidBag(currIndex);

        // update idx+2
        ManageMenuBag.displayDataOnPickedUpState_Store(tmpRightBag, (byte) (currIndex + 2), false);
        swipeLeftOfRightBag(currIndex);

    }

    @Override
    public void onDisplayAfterSwipeRight(View view, byte currIndex) {

        // Rotates right: the last entry moves to the front, so [A,B,C,D] becomes [D,A,B,C] and
        // currIndex now points at the previous entry. On an empty list, size() - 1 is -1 and get
        // throws here, before any view changes.
        YBGlobalVariables.lstBags.add(0, YBGlobalVariables.lstBags.get(YBGlobalVariables.lstBags.size() - 1));
        YBGlobalVariables.lstBags.remove(YBGlobalVariables.lstBags.size() - 1);

        // update idx
        ManageMenuBag.displayDataOnPickedUpState_Store(tmpLeftBag, currIndex, false);
        swipeRightOfLeftBag(currIndex);

        // update idx+1
        ManageMenuBag.displayDataOnPickedUpState_Store(leftBag, (byte) (currIndex + 1), true);
        // After a right swipe, leftBag is the view given true and the big style, and midBag shows
        // the entry at currIndex+2.
        swipeRightOfMidBag(currIndex);

        // update idx+2
        ManageMenuBag.displayDataOnPickedUpState_Store(midBag, (byte) (currIndex + 2), false);
        swipeRightOfRightBag(currIndex);
    }

    @Override
    public void setCurrentState(UserBehavior currentState) {
        // Registers this object as the flow state of the given UserBehavior; nothing is stored on
        // this side.
        currentState.setBaseFlowState(this);
    }

    @Override
    public String returnState() {
        // Fixed identifier that callers can compare to tell which flow state is active.
        return "STORE_TRACKING_STATE";
    }

    @Override
    public void initLeftBag(byte currIndex) {
        // The styling depends only on the runtime type of the entry. An ads ObjStores gets
        // displayAdsBags and visibility code -1, and an OBjStoreOrderInfo gets the small bag and
        // code 4. A non-ads ObjStores or any other type leaves the views untouched. An index past
        // the end of the list throws inside the try and is swallowed: with a two-entry list and
        // currIndex 0, left and middle are styled but initRightBag, reading index 2, changes
        // nothing.
        try {
            if (YBGlobalVariables.lstBags.get(currIndex) instanceof ObjStores) {
                if (((ObjStores) YBGlobalVariables.lstBags.get(currIndex)).isAds()) {

                    Log.i("TEST", "StoreTrackingState initBags currIndex isAds");
                    ManageMenuBag.displayAdsBags(leftBag);
                    ManageMenuBag.displayAdsBags(tmpLeftBag);
                    ManageMenuBag.displayVisibleInDisplayStore(leftBag, (byte) -1);
                    ManageMenuBag.displayVisibleInDisplayStore(tmpLeftBag, (byte) -1);
                }
            } else if (YBGlobalVariables.lstBags.get(currIndex) instanceof OBjStoreOrderInfo) {
                Log.i("TEST", "StoreTrackingState initBags currIndex isOrder");
                ManageMenuBag.displaySmallBag(leftBag);
                ManageMenuBag.displaySmallBag(tmpLeftBag);
                ManageMenuBag.displayVisibleInDisplayStore(leftBag, (byte) 4);
                ManageMenuBag.displayVisibleInDisplayStore(tmpLeftBag, (byte) 4);

            }
        } catch (Exception e) {

        }
    }

    @Override
    public void initMidBag(byte currIndex) {
        try {
            if (YBGlobalVariables.lstBags.get(currIndex + 1) instanceof ObjStores) {
                if (((ObjStores) YBGlobalVariables.lstBags.get(currIndex + 1)).isAds()) {

                    Log.i("TEST", "StoreTrackingState initBags currIndex+1 isAds");
                    ManageMenuBag.displayAdsBags(midBag);
                    ManageMenuBag.displayVisibleInDisplayStore(midBag, (byte) -1);

                }
            } else if (YBGlobalVariables.lstBags.get(currIndex + 1) instanceof OBjStoreOrderInfo) {

                Log.i("TEST", "StoreTrackingState initBags currIndex+1 isOrder");
                ManageMenuBag.displayBigBag(midBag);
                ManageMenuBag.displayVisibleInDisplayStore(midBag, (byte) 4);
            }
        } catch (Exception e) {

        }
    }

    @Override
    public void initRightBag(byte currIndex) {
        try {
            if (YBGlobalVariables.lstBags.get(currIndex + 2) instanceof ObjStores) {
                if (((ObjStores) YBGlobalVariables.lstBags.get(currIndex + 2)).isAds()) {

                    Log.i("TEST", "StoreTrackingState initBags currIndex+2 isAds");
                    ManageMenuBag.displayAdsBags(rightBag);
                    ManageMenuBag.displayAdsBags(tmpRightBag);
                    ManageMenuBag.displayVisibleInDisplayStore(rightBag, (byte) -1);
                    ManageMenuBag.displayVisibleInDisplayStore(tmpRightBag, (byte) -1);
                }
            } else if (YBGlobalVariables.lstBags.get(currIndex + 2) instanceof OBjStoreOrderInfo) {
                Log.i("TEST", "StoreTrackingState initBags currIndex+2 isOrder");
                ManageMenuBag.displaySmallBag(rightBag);
                ManageMenuBag.displaySmallBag(tmpRightBag);
                ManageMenuBag.displayVisibleInDisplayStore(rightBag, (byte) 4);
                ManageMenuBag.displayVisibleInDisplayStore(tmpRightBag, (byte) 4);
            }
        } catch (Exception e) {

        }
    }

    /**
     * Runs after the left rotation. It styles the outgoing left spare, the old middle and the left
     * view from the entry now at currIndex. In the ads case all three get -1.
     */
    @Override
    public void swipeLeftOfLeftBag(byte currIndex) {
        try {
            if (YBGlobalVariables.lstBags.get(currIndex) instanceof ObjStores) {
                if (((ObjStores) YBGlobalVariables.lstBags.get(currIndex)).isAds()) {
                    Log.i("TEST", "StoreTrackingState onDisplayAfterSwipeLeft currIndex isAds");
                    ManageMenuBag.displayAdsBags(tmpLeftBag);
                    ManageMenuBag.displayAdsBags(midBag);
                    ManageMenuBag.displayAdsBags(leftBag);
                    ManageMenuBag.displayVisibleInDisplayStore(tmpLeftBag, (byte) -1);
                    ManageMenuBag.displayVisibleInDisplayStore(midBag, (byte) -1);
                    ManageMenuBag.displayVisibleInDisplayStore(leftBag, (byte) -1);
                }
            } else if (YBGlobalVariables.lstBags.get(currIndex) instanceof OBjStoreOrderInfo) {
                Log.i("TEST", "StoreTrackingState onDisplayAfterSwipeLeft currIndex isOrder");
                ManageMenuBag.displaySmallBag(tmpLeftBag);
                ManageMenuBag.displaySmallBag(midBag);
                ManageMenuBag.displaySmallBag(leftBag);
                ManageMenuBag.displayVisibleInDisplayStore(tmpLeftBag, (byte) 4);
                ManageMenuBag.displayVisibleInDisplayStore(midBag, (byte) 4);
                ManageMenuBag.displayVisibleInDisplayStore(leftBag, (byte) 4);

            }
        } catch (Exception e) {

        }
    }

    @Override
    public void swipeLeftOfMidBag(byte currIndex) {
        try {
            if (YBGlobalVariables.lstBags.get(currIndex + 1) instanceof ObjStores) {
                if (((ObjStores) YBGlobalVariables.lstBags.get(currIndex + 1)).isAds()) {
                    Log.i("TEST", "StoreTrackingState onDisplayAfterSwipeLeft currIndex+1 isAds");
                    ManageMenuBag.displayAdsBags(rightBag);
                    ManageMenuBag.displayVisibleInDisplayStore(rightBag, (byte) -1);
                }
            } else if (YBGlobalVariables.lstBags.get(currIndex + 1) instanceof OBjStoreOrderInfo) {
                Log.i("TEST", "StoreTrackingState onDisplayAfterSwipeLeft currIndex+1 isOrder");
                ManageMenuBag.displayBigBag(rightBag);
                ManageMenuBag.displayVisibleInDisplayStore(rightBag, (byte) 4);
            }
        } catch (Exception e) {

        }
    }

    @Override
    public void swipeLeftOfRightBag(byte currIndex) {
        try {
            if (YBGlobalVariables.lstBags.get(currIndex + 2) instanceof ObjStores) {
                if (((ObjStores) YBGlobalVariables.lstBags.get(currIndex + 2)).isAds()) {

                    Log.i("TEST", "StoreTrackingState onDisplayAfterSwipeLeft currIndex+2 isAds");
                    ManageMenuBag.displayAdsBags(tmpRightBag);
                    ManageMenuBag.displayVisibleInDisplayStore(tmpRightBag, (byte) -1);
                }
            } else if (YBGlobalVariables.lstBags.get(currIndex + 2) instanceof OBjStoreOrderInfo) {

                Log.i("TEST", "StoreTrackingState onDisplayAfterSwipeLeft currIndex+2 isOrder");
                ManageMenuBag.displaySmallBag(tmpRightBag);
                ManageMenuBag.displayVisibleInDisplayStore(tmpRightBag, (byte) 4);
            }
        } catch (Exception e) {

        }
    }

    @Override
    public void swipeRightOfLeftBag(byte currIndex) {
        try {
            if (YBGlobalVariables.lstBags.get(currIndex) instanceof ObjStores) {
                if (((ObjStores) YBGlobalVariables.lstBags.get(currIndex)).isAds()) {

                    Log.i("TEST", "StoreTrackingState onDisplayAfterSwipeRight currIndex isAds");
                    ManageMenuBag.displayAdsBags(tmpLeftBag);
                    ManageMenuBag.displayVisibleInDisplayStore(tmpLeftBag, (byte) -1);
                }
            } else if (YBGlobalVariables.lstBags.get(currIndex) instanceof OBjStoreOrderInfo) {

                Log.i("TEST", "StoreTrackingState onDisplayAfterSwipeRight currIndex isOrder");
                ManageMenuBag.displaySmallBag(tmpLeftBag);
                ManageMenuBag.displayVisibleInDisplayStore(tmpLeftBag, (byte) 4);
            }
        } catch (Exception e) {

        }
    }

    @Override
    public void swipeRightOfMidBag(byte currIndex) {
        try {
            if (YBGlobalVariables.lstBags.get(currIndex + 1) instanceof ObjStores) {
                if (((ObjStores) YBGlobalVariables.lstBags.get(currIndex + 1)).isAds()) {

                    Log.i("TEST", "StoreTrackingState onDisplayAfterSwipeRight currIndex+1 isAds");
                    ManageMenuBag.displayAdsBags(leftBag);
                    ManageMenuBag.displayVisibleInDisplayStore(leftBag, (byte) -1);
                }
            } else if (YBGlobalVariables.lstBags.get(currIndex + 1) instanceof OBjStoreOrderInfo) {
                Log.i("TEST", "StoreTrackingState onDisplayAfterSwipeRight currIndex+1 isOrder");
                ManageMenuBag.displayBigBag(leftBag);
                ManageMenuBag.displayVisibleInDisplayStore(leftBag, (byte) 4);
            }
        } catch (Exception e) {

        }
    }

    @Override
    public void swipeRightOfRightBag(byte currIndex) {
        try {
            if (YBGlobalVariables.lstBags.get(currIndex + 2) instanceof ObjStores) {
                if (((ObjStores) YBGlobalVariables.lstBags.get(currIndex + 2)).isAds()) {
                    Log.i("TEST", "StoreTrackingState onDisplayAfterSwipeRight currIndex+2 isAds");
                    ManageMenuBag.displayAdsBags(rightBag);
                    ManageMenuBag.displayAdsBags(midBag);
                    ManageMenuBag.displayAdsBags(tmpRightBag);
                    ManageMenuBag.displayVisibleInDisplayStore(rightBag, (byte) -1);
                    ManageMenuBag.displayVisibleInDisplayStore(midBag, (byte) -1);
                    ManageMenuBag.displayVisibleInDisplayStore(tmpRightBag, (byte) -1);
                }
            } else if (YBGlobalVariables.lstBags.get(currIndex + 2) instanceof OBjStoreOrderInfo) {
                Log.i("TEST", "StoreTrackingState onDisplayAfterSwipeRight currIndex+2 isOrder");
                ManageMenuBag.displaySmallBag(rightBag);
                ManageMenuBag.displaySmallBag(midBag);
                ManageMenuBag.displaySmallBag(tmpRightBag);
                ManageMenuBag.displayVisibleInDisplayStore(rightBag, (byte) 4);
                ManageMenuBag.displayVisibleInDisplayStore(midBag, (byte) 4);
                ManageMenuBag.displayVisibleInDisplayStore(tmpRightBag, (byte) 4);

            }
        } catch (Exception e) {

        }
    }
}
