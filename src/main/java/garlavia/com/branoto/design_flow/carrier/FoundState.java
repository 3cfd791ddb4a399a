/*
 * Paints a five-view bag carousel and reacts to order notifications for the state that returnState
 * reports as FOUND_STATE. Painting reads shared static lists: the last-state string from
 * ManageLastStateUtils picks found or OP-notified painting from
 * YBGlobalVariables.lstAvailableBags, or accepted or picked-up painting from
 * YBGlobalVariables.lstBags. initBags must run first because it binds the views. Each swipe then
 * rotates the chosen list by one entry and repaints three views from offsets 0, 1 and 2 of the
 * caller's index. Notifications wait on a CountDownTimer, then rebuild or flag lstAvailableBags
 * and ask MainActivity to refresh or reload.
 */
package garlavia.com.branoto.design_flow.carrier;

import android.app.Activity;
import android.os.CountDownTimer;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;

import com.google.gson.Gson;

import garlavia.com.branoto.R;
import garlavia.com.branoto.base.YBDataNetworkListener;
import garlavia.com.branoto.base.YBGlobalVariables;
import garlavia.com.branoto.base.YBProcessData.ManageDataBags;
import garlavia.com.branoto.base.YBProcessData.ManageLastStateUtils;
import garlavia.com.branoto.base.YBProcessData.ManageMenuBag;
import garlavia.com.branoto.data.carrier.ObjAvailableBags;
import garlavia.com.branoto.data.carrier.ObjBags;
import garlavia.com.branoto.data.carrier.ObjMultiBag;
import garlavia.com.branoto.data.carrier.ObjOrderInfo;
import garlavia.com.branoto.design_flow.BaseFlowState;
import garlavia.com.branoto.design_flow.UserBehavior;
import garlavia.com.branoto.map.MapManager;
import garlavia.com.branoto.ui.main.MainActivity;
import garlavia.com.branoto.ui.working.MainFragment;
import garlavia.com.branoto.utils.DataBagSP;

import java.util.ArrayList;
import java.util.List;

import branoto.com.contract.ShortMultiBag;
import branoto.com.contract.notification.N_CANCEL_DELIVERY_REQUEST;
import branoto.com.contract.notification.N_CANCEL_OP_NOTIFIED;
import branoto.com.contract.notification.N_DELIVERY_REQUEST;
import branoto.com.contract.notification.N_ECOM_CANCEL;
import branoto.com.contract.notification.N_HELPER_REQUEST;
import branoto.com.contract.notification.N_OP_DELIVERY_CONFIRM;
import branoto.com.contract.notification.N_REQUEST_ALREADY_ACCEPTED;
import branoto.com.contract.constants.OrderNotifier;

/**
 * The instance holds nothing but the five view references; all bag data lives in static lists of
 * YBGlobalVariables. Two instances bound to different views would therefore still read, rotate and
 * flag the same lists. The found, accepted, picked-up and OP-notified layouts are all painted by
 * this one class, chosen at run time by the last-state string.
 */
public class FoundState implements BaseFlowState {

    /**
     * leftBag, midBag and rightBag show offsets 0, 1 and 2 of the index passed to initBags, with
     * the middle one drawn in the big variants. All five slots start null and receive their views
     * only in initBags. reDrawBags or onStatusBagsInCase called before that throws
     * NullPointerException.
     */
    private LinearLayout leftBag = null;
    private LinearLayout midBag = null;
    /**
     * Companion of leftBag. In most normal branches, initial painting gives it the same look as
     * leftBag. A right swipe paints the new offset-0 entry into it. reDrawBags leaves its scale
     * alone.
     */
    private LinearLayout tmpLeftBag = null;
    /**
     * Companion of rightBag. Initial painting usually gives it the same look as rightBag, and a
     * left swipe paints the offset-2 entry into it. reDrawBags does not scale it.
     */
    private LinearLayout tmpRightBag = null;
    private LinearLayout rightBag = null;

    /**
     * Binds the views, then paints three entries starting at currIndex. Null as the last state
     * selects found-state painting. ACCEPTED_STATE, PICKEDUP_STATE and OPNOTIFIED_STATE select
     * their own painters and also set the delay flag. Any other non-null string binds the views
     * but paints nothing. Example: with PICKEDUP_STATE and currIndex 0, lstBags entries 0, 1 and 2
     * go to leftBag, midBag and rightBag.
     */
    @Override
    public void initBags(View view, byte currIndex) {
        // resetData has no body in this class, so nothing is cleared before the lookups.
        resetData(view);
        // Each cast assumes the view with that id is a LinearLayout; another widget type throws
        // ClassCastException. A missing id leaves the slot null, and the painters then fail on it.
        leftBag = (LinearLayout) view.findViewById(R.id.img_left_bag);
        midBag = (LinearLayout) view.findViewById(R.id.img_mid_bag);
        tmpLeftBag = (LinearLayout) view.findViewById(R.id.img_tmp_left_bag);
        tmpRightBag = (LinearLayout) view.findViewById(R.id.img_tmp_right_bag);
        rightBag = (LinearLayout) view.findViewById(R.id.img_right_bag);
        // The null test must come before the switch, because switching on a null String throws
        // NullPointerException. The string is not stored, so it is read again for the log and
        // again for the switch.
        if (ManageLastStateUtils.returnLastState() != null) {
            Log.e("TEST", "initBags " + ManageLastStateUtils.returnLastState());
            switch (ManageLastStateUtils.returnLastState()) {
                case "ACCEPTED_STATE":
                    initBags_AcceptedState_N_CANCEL_TIME_LIMIT(view, currIndex);
                    // Only the three named states set the delay flag. The found path leaves it as
                    // it was.
                    ManageLastStateUtils.setIsDelayState(true);
                    break;
                case "PICKEDUP_STATE":
                    initBags_PickedUpState(view, currIndex);
                    ManageLastStateUtils.setIsDelayState(true);
                    break;
                case "OPNOTIFIED_STATE":
                    initBags_OpNotifiedState(view, currIndex);
                    ManageLastStateUtils.setIsDelayState(true);
                    break;
            }
        } else {
            Log.e("TEST", "initBags FoundState 1");
            initBags_FoundState(view, currIndex);
        }
    }

    /**
     * OP-notified painting reads lstAvailableBags and uses the same data helper as found state,
     * with flag true only for the middle slot. It differs from found state in two ways: it has no
     * accepted-by-other check, and special bags get visibility code 0 instead of 3. The data calls
     * run outside any try, so their exceptions reach the caller of initBags. The look helpers
     * catch and log their own exceptions.
     */
    private void initBags_OpNotifiedState(View view, byte currIndex) {
        ManageMenuBag.displayDataOnViewInFoundState(leftBag, currIndex, false);
        initBags_OpNotifiedStateLeftBag(currIndex);

        ManageMenuBag.displayDataOnViewInFoundState(midBag, (byte) (currIndex + 1), true);
        initBags_OpNotifiedStateMidBag(currIndex);

        ManageMenuBag.displayDataOnViewInFoundState(rightBag, (byte) (currIndex + 2), false);
        initBags_OpNotifiedStateRightBag(currIndex);
    }

    /**
     * Look for entry currIndex+2. The checks run lock, then canceled, then special, so an entry
     * that is both locked and canceled shows as locked. The lock and cancel branches pass -1 and
     * paint only rightBag. The other branches also paint tmpRightBag with code 0. If the list
     * holds fewer than currIndex+3 entries, the get in the log line throws
     * IndexOutOfBoundsException. The catch logs it and both views keep their earlier look; for
     * example, list size 2 with currIndex 0 fails at get(2).
     */
    private void initBags_OpNotifiedStateRightBag(byte currIndex) {
        try {
            Log.e("TEST", "initBags_OpNotifiedStateRightBag " + YBGlobalVariables.lstAvailableBags.get(currIndex + 2));
            if (YBGlobalVariables.lstAvailableBags.get(currIndex + 2).getShortMultiBag().isLock()) {
                Log.i("TEST", "OP_NotifiedState initBags currIndex +2 isLock true");
                ManageMenuBag.displayLockBags(rightBag);
                ManageMenuBag.displayVisibleInDisplayStore(rightBag, (byte) -1);
            } else if (YBGlobalVariables.lstAvailableBags.get(currIndex + 2).isCanceled()) {
                Log.i("TEST", "OP_NotifiedState initBags currIndex +2 isCanceled true");
                ManageMenuBag.displayIsCancelFromOP_Small(rightBag); //Sau OP canceled dinh luong nho
                ManageMenuBag.displayVisibleInDisplayStore(rightBag, (byte) -1);
            } else {
                Log.i("TEST", "OP_NotifiedState initBags currIndex +2 else");
                if (YBGlobalVariables.lstAvailableBags.get(currIndex + 2).isSpecialBag()) {
                    Log.i("TEST", "OP_NotifiedState initBags currIndex +2 getRealDistance ==0");
                    ManageMenuBag.displaySpecialBag(rightBag);
                    ManageMenuBag.displaySpecialBag(tmpRightBag);
                    ManageMenuBag.displayVisibleInDisplayStore(rightBag, (byte) 0);
                    ManageMenuBag.displayVisibleInDisplayStore(tmpRightBag, (byte) 0);
                } else {
                    ManageMenuBag.displaySmallBag(rightBag);
                    ManageMenuBag.displaySmallBag(tmpRightBag);
                    ManageMenuBag.displayVisibleInDisplayStore(rightBag, (byte) 0);
                    ManageMenuBag.displayVisibleInDisplayStore(tmpRightBag, (byte) 0);
                }
            }
        } catch (Exception ex) {
            Log.e("TEST", "initBags_OpNotifiedStateRightBag " + ex.toString());
        }
    }

    /**
     * The middle slot uses the big variants, displayLockBigBags, displayIsCancelFromOP and
     * displayBigBag, and has no companion view to paint. In the normal branches the visibility
     * code is set before the look is applied, the reverse of the side helpers.
     */
    private void initBags_OpNotifiedStateMidBag(byte currIndex) {
        try {
            Log.e("TEST", "initBags_OpNotifiedStateMidBag " + YBGlobalVariables.lstAvailableBags.get(currIndex + 1));
            if (YBGlobalVariables.lstAvailableBags.get(currIndex + 1).getShortMultiBag().isLock()) {
                Log.i("TEST", "OP_NotifiedState initBags currIndex +1 isLock true");
                ManageMenuBag.displayLockBigBags(midBag);
                ManageMenuBag.displayVisibleInDisplayStore(midBag, (byte) -1);
            } else if (YBGlobalVariables.lstAvailableBags.get(currIndex + 1).isCanceled()) {
                Log.i("TEST", "OP_NotifiedState initBags currIndex +1 isCanceled true");
                ManageMenuBag.displayIsCancelFromOP(midBag); //Sau OP canceled dinh luong lon
                ManageMenuBag.displayVisibleInDisplayStore(midBag, (byte) -1);
            } else {
                Log.i("TEST", "OP_NotifiedState initBags currIndex +1 else");
                if (YBGlobalVariables.lstAvailableBags.get(currIndex + 1).isSpecialBag()) {
                    Log.i("TEST", "OP_NotifiedState initBags currIndex +1 getRealDistance ==0");
                    ManageMenuBag.displayVisibleInDisplayStore(midBag, (byte) 0);
                    ManageMenuBag.displaySpecialBag(midBag);
                } else {
                    ManageMenuBag.displayVisibleInDisplayStore(midBag, (byte) 0);
                    ManageMenuBag.displayBigBag(midBag);
                }
            }
        } catch (Exception ex) {
            Log.e("TEST", "initBags_OpNotifiedStateMidBag " + ex.toString());
        }
    }

    /**
     * Mirror of the right-side helper for offset 0. Lock and cancel paint leftBag alone with -1.
     * Special and plain entries paint leftBag and tmpLeftBag alike with code 0.
     */
    private void initBags_OpNotifiedStateLeftBag(byte currIndex) {
        try {
            Log.i("TEST", "initBags_OpNotifiedStateLeftBag: " + YBGlobalVariables.lstAvailableBags.get(currIndex));
            if (YBGlobalVariables.lstAvailableBags.get(currIndex).getShortMultiBag().isLock()) {
                Log.i("TEST", "OP_NotifiedState initBags isLock true");
                ManageMenuBag.displayLockBags(leftBag);
                ManageMenuBag.displayVisibleInDisplayStore(leftBag, (byte) -1);
            } else if (YBGlobalVariables.lstAvailableBags.get(currIndex).isCanceled()) {
                Log.i("TEST", "OP_NotifiedState initBags isCanceled true");
                ManageMenuBag.displayIsCancelFromOP_Small(leftBag);
                ManageMenuBag.displayVisibleInDisplayStore(leftBag, (byte) -1);
            } else {
                Log.i("TEST", "OP_NotifiedState initBags else");
                if (YBGlobalVariables.lstAvailableBags.get(currIndex).isSpecialBag()) {
                    Log.i("TEST", "OP_NotifiedState initBags getRealDistance ==0");
                    ManageMenuBag.displaySpecialBag(leftBag);
                    ManageMenuBag.displaySpecialBag(tmpLeftBag);
                    ManageMenuBag.displayVisibleInDisplayStore(leftBag, (byte) 0);
                    ManageMenuBag.displayVisibleInDisplayStore(tmpLeftBag, (byte) 0);
                } else {
                    ManageMenuBag.displaySmallBag(leftBag);
                    ManageMenuBag.displaySmallBag(tmpLeftBag);
                    ManageMenuBag.displayVisibleInDisplayStore(leftBag, (byte) 0);
                    ManageMenuBag.displayVisibleInDisplayStore(tmpLeftBag, (byte) 0);
                }
            }
        } catch (Exception ex) {
            Log.e("TEST", "initBags_OpNotifiedStateLeftBag " + ex.toString());
        }
    }

    /**
     * Picked-up painting reads lstBags through displayDataOnPickedUpState. Looks here depend on
     * the entry's class (ObjOrderInfo or ObjBags) and on isFinish or isAds, not on lock or cancel
     * flags, so this state has no lock or cancel look.
     */
    private void initBags_PickedUpState(View view, byte currIndex) {
        ManageMenuBag.displayDataOnPickedUpState(leftBag, currIndex, false);
        initBags_PickedUpStateLeftBag(currIndex);

        ManageMenuBag.displayDataOnPickedUpState(midBag, (byte) (currIndex + 1), true);
        initBags_PickedUpStateMidBag(currIndex);

        ManageMenuBag.displayDataOnPickedUpState(rightBag, (byte) (currIndex + 2), false);
        initBags_PickedUpStateRightBag(currIndex);
    }

    /**
     * A finished ObjOrderInfo gets the small finished look with code 1, and tmpRightBag gets a
     * plain small look with code 0. An ObjOrderInfo that is not finished, or an entry of any other
     * class, leaves both views untouched. ObjBags ads get the ads look with code 1. Other ObjBags
     * are small with code 0 on both views.
     */
    private void initBags_PickedUpStateRightBag(byte currIndex) {
        try {
            Log.i("TEST", "initBags_PickedUpStateRightBag " + YBGlobalVariables.lstBags.get(currIndex + 2));
            if (YBGlobalVariables.lstBags.get(currIndex + 2) instanceof ObjOrderInfo) {
                if (((ObjOrderInfo) YBGlobalVariables.lstBags.get(currIndex + 2)).isFinish()) {
                    Log.i("TEST", "initBags_PickedUpStateRightBag initBags ObjOrderInfo currIndex+2  isFinish");
                    ManageMenuBag.displayFinishedOrder_Small(rightBag);
                    ManageMenuBag.displaySmallBag(tmpRightBag);
                    ManageMenuBag.displayVisibleInDisplayStore(rightBag, (byte) 1);
                    ManageMenuBag.displayVisibleInDisplayStore(tmpRightBag, (byte) 0);
                }
            } else if (YBGlobalVariables.lstBags.get(currIndex + 2) instanceof ObjBags) {
                if (((ObjBags) YBGlobalVariables.lstBags.get(currIndex + 2)).isAds()) {
                    Log.i("TEST", "initBags_PickedUpStateRightBag initBags ObjBags currIndex+2 isAds");
                    ManageMenuBag.displayAdsBags(rightBag);
                    ManageMenuBag.displaySmallBag(tmpRightBag);
                    ManageMenuBag.displayVisibleInDisplayStore(rightBag, (byte) 1);
                    ManageMenuBag.displayVisibleInDisplayStore(tmpRightBag, (byte) 0);
                } else {
                    Log.i("TEST", "initBags_PickedUpStateRightBag initBags ObjBags currIndex+2 NOT isAds");
                    ManageMenuBag.displaySmallBag(rightBag);
                    ManageMenuBag.displaySmallBag(tmpRightBag);
                    ManageMenuBag.displayVisibleInDisplayStore(rightBag, (byte) 0);
                    ManageMenuBag.displayVisibleInDisplayStore(tmpRightBag, (byte) 0);
                }
            }
        } catch (Exception ex) {
            Log.e("TEST", "initBags_PickedUpStateRightBag " + ex.toString());
        }
    }

    /**
     * Same class tests for offset currIndex+1 into the middle slot. Finished orders use
     * displayFinishedOrder and ads use the ads look, both with code 1. Other ObjBags use
     * displayBigBag with code 0. An unfinished order changes nothing.
     */
    private void initBags_PickedUpStateMidBag(byte currIndex) {
        try {
            Log.i("TEST", "initBags_PickedUpStateMidBag: " + YBGlobalVariables.lstBags.get(currIndex + 1));
            if (YBGlobalVariables.lstBags.get(currIndex + 1) instanceof ObjOrderInfo) {
                if (((ObjOrderInfo) YBGlobalVariables.lstBags.get(currIndex + 1)).isFinish()) {
                    Log.i("TEST", "initBags_PickedUpStateMidBag initBags ObjOrderInfo currIndex+1 isFinish");
                    ManageMenuBag.displayFinishedOrder(midBag);
                    ManageMenuBag.displayVisibleInDisplayStore(midBag, (byte) 1);
                }
            } else if (YBGlobalVariables.lstBags.get(currIndex + 1) instanceof ObjBags) {
                if (((ObjBags) YBGlobalVariables.lstBags.get(currIndex + 1)).isAds()) {
                    Log.i("TEST", "initBags_PickedUpStateMidBag initBags ObjBags currIndex+1  isAds");
                    ManageMenuBag.displayAdsBags(midBag);
                    ManageMenuBag.displayVisibleInDisplayStore(midBag, (byte) 1);
                } else {
                    Log.i("TEST", "initBags_PickedUpStateMidBag initBags currIndex+1 NOT isAds");
                    ManageMenuBag.displayBigBag(midBag);
                    ManageMenuBag.displayVisibleInDisplayStore(midBag, (byte) 0);
                }
            }
        } catch (Exception ex) {
            Log.e("TEST", "initBags_PickedUpStateMidBag " + ex.toString());
        }
    }

    /**
     * Unlike the right-side helper, this one gives tmpLeftBag code 2 rather than 0 when the entry
     * is a finished order or an ad. The log line does not read the list, so an out-of-range index
     * throws at the first instanceof check instead; the catch still logs it.
     */
    private void initBags_PickedUpStateLeftBag(byte currIndex) {
        try {
            Log.i("TEST", "initBags_PickedUpStateLeftBag initBags currIndex ObjOrderInfo is Finish");
            if (YBGlobalVariables.lstBags.get(currIndex) instanceof ObjOrderInfo) {
                if (((ObjOrderInfo) YBGlobalVariables.lstBags.get(currIndex)).isFinish()) {
                    Log.i("TEST", "initBags_PickedUpStateLeftBag initBags currIndex ObjOrderInfo is Finish");
                    ManageMenuBag.displayFinishedOrder_Small(leftBag);
                    ManageMenuBag.displaySmallBag(tmpLeftBag);
                    ManageMenuBag.displayVisibleInDisplayStore(leftBag, (byte) 1);
                    ManageMenuBag.displayVisibleInDisplayStore(tmpLeftBag, (byte) 2);
                }
            } else if (YBGlobalVariables.lstBags.get(currIndex) instanceof ObjBags) {
                if (((ObjBags) YBGlobalVariables.lstBags.get(currIndex)).isAds()) {
                    Log.i("TEST", "initBags_PickedUpStateLeftBag initBags ObjBags currIndex isAds");
                    ManageMenuBag.displayAdsBags(leftBag);
                    ManageMenuBag.displaySmallBag(tmpLeftBag);
                    ManageMenuBag.displayVisibleInDisplayStore(leftBag, (byte) 1);
                    ManageMenuBag.displayVisibleInDisplayStore(tmpLeftBag, (byte) 2);
                } else {
                    Log.i("TEST", "initBags_PickedUpStateLeftBag initBags currIndex NOT isAds");
                    ManageMenuBag.displaySmallBag(leftBag);
                    ManageMenuBag.displaySmallBag(tmpLeftBag);
                    ManageMenuBag.displayVisibleInDisplayStore(leftBag, (byte) 0);
                    ManageMenuBag.displayVisibleInDisplayStore(tmpLeftBag, (byte) 0);
                }
            }
        } catch (Exception ex) {
            Log.e("TEST", "initBags_PickedUpStateLeftBag " + ex.toString());
        }
    }

    /**
     * Accepted-state painting reads lstBags through displayDataOnOtherState. ObjMultiBag entries
     * get the plain look. ObjBags first pass an ads test, then five cancel flags, and fall back to
     * the plain look when none is set.
     */
    private void initBags_AcceptedState_N_CANCEL_TIME_LIMIT(View view, byte currIndex) {
        Log.i("TEST", "initBags_AcceptedState_N_CANCEL_TIME_LIMIT");
        ManageMenuBag.displayDataOnOtherState(leftBag, currIndex, false);
        initBags_AcceptedState_N_CANCEL_TIME_LIMIT_LeftBag(currIndex);

        ManageMenuBag.displayDataOnOtherState(midBag, (byte) (currIndex + 1), true);
        initBags_AcceptedState_N_CANCEL_TIME_LIMIT_MidBag(currIndex);

        ManageMenuBag.displayDataOnOtherState(rightBag, (byte) (currIndex + 2), false);
        initBags_AcceptedState_N_CANCEL_TIME_LIMIT_RightBag(currIndex);
    }

    /**
     * Flags are tested in this order: ads, isEcomCancelAccepted, isCancelStoreDelay,
     * isCancelCarrierRefused, isCancelTimeLimit, isOpCancelDelivery. All five cancel branches draw
     * the same thing: rightBag gets the small cancel look with code 1 and tmpRightBag gets a plain
     * small look with 0. An entry with several cancel flags therefore looks the same whichever
     * flag matches first. Ads paint both views with the ads look and code 0. An entry that is
     * neither ObjMultiBag nor ObjBags leaves both views as they were.
     */
    private void initBags_AcceptedState_N_CANCEL_TIME_LIMIT_RightBag(byte currIndex) {
        try {
            Log.e("TEST", "initBags_AcceptedState_N_CANCEL_TIME_LIMIT_RightBag " + YBGlobalVariables.lstBags.get(currIndex + 2));
            if (YBGlobalVariables.lstBags.get(currIndex + 2) instanceof ObjMultiBag) {
                ManageMenuBag.displaySmallBag(rightBag);
                ManageMenuBag.displaySmallBag(tmpRightBag);
                ManageMenuBag.displayVisibleInDisplayStore(rightBag, (byte) 0);
                ManageMenuBag.displayVisibleInDisplayStore(tmpRightBag, (byte) 0);
            } else if (YBGlobalVariables.lstBags.get(currIndex + 2) instanceof ObjBags) {
                if (((ObjBags) YBGlobalVariables.lstBags.get(currIndex + 2)).isAds()) {
                    ManageMenuBag.displayAdsBags(rightBag);
                    ManageMenuBag.displayAdsBags(tmpRightBag);
                    ManageMenuBag.displayVisibleInDisplayStore(rightBag, (byte) 0);
                    ManageMenuBag.displayVisibleInDisplayStore(tmpRightBag, (byte) 0);
                } else if (((ObjBags) YBGlobalVariables.lstBags.get(currIndex + 2)).isEcomCancelAccepted()) { //seller canceled shopping
                    ManageMenuBag.displayIsCancelFromOP_Small(rightBag);
                    ManageMenuBag.displaySmallBag(tmpRightBag);
                    ManageMenuBag.displayVisibleInDisplayStore(rightBag, (byte) 1);
                    ManageMenuBag.displayVisibleInDisplayStore(tmpRightBag, (byte) 0);
                } else if (((ObjBags) YBGlobalVariables.lstBags.get(currIndex + 2)).isCancelStoreDelay()) {
                    ManageMenuBag.displayIsCancelFromOP_Small(rightBag);
                    ManageMenuBag.displaySmallBag(tmpRightBag);
                    ManageMenuBag.displayVisibleInDisplayStore(rightBag, (byte) 1);
                    ManageMenuBag.displayVisibleInDisplayStore(tmpRightBag, (byte) 0);
                } else if (((ObjBags) YBGlobalVariables.lstBags.get(currIndex + 2)).isCancelCarrierRefused()) {
                    ManageMenuBag.displayIsCancelFromOP_Small(rightBag);
                    ManageMenuBag.displaySmallBag(tmpRightBag);
                    ManageMenuBag.displayVisibleInDisplayStore(rightBag, (byte) 1);
                    ManageMenuBag.displayVisibleInDisplayStore(tmpRightBag, (byte) 0);
                } else if (((ObjBags) YBGlobalVariables.lstBags.get(currIndex + 2)).isCancelTimeLimit()) {
                    ManageMenuBag.displayIsCancelFromOP_Small(rightBag);
                    ManageMenuBag.displaySmallBag(tmpRightBag);
                    ManageMenuBag.displayVisibleInDisplayStore(rightBag, (byte) 1);
                    ManageMenuBag.displayVisibleInDisplayStore(tmpRightBag, (byte) 0);
                } else if (((ObjBags) YBGlobalVariables.lstBags.get(currIndex + 2)).isOpCancelDelivery()) {
                    ManageMenuBag.displayIsCancelFromOP_Small(rightBag);
                    ManageMenuBag.displaySmallBag(tmpRightBag);
                    ManageMenuBag.displayVisibleInDisplayStore(rightBag, (byte) 1);
                    ManageMenuBag.displayVisibleInDisplayStore(tmpRightBag, (byte) 0);
                } else { // Default
                    ManageMenuBag.displaySmallBag(rightBag);
                    ManageMenuBag.displaySmallBag(tmpRightBag);
                    ManageMenuBag.displayVisibleInDisplayStore(rightBag, (byte) 0);
                    ManageMenuBag.displayVisibleInDisplayStore(tmpRightBag, (byte) 0);
                }
            }
        } catch (Exception ex) {
            Log.e("TEST", "initBags_AcceptedState_N_CANCEL_TIME_LIMIT_RightBag " + ex.toString());
        }
    }

    /**
     * For the middle slot, ObjMultiBag and default ObjBags use displayBigBag with code 0, and ads
     * use code 0. A canceled middle entry uses the small cancel look displayIsCancelFromOP_Small
     * with code 1 here. The swipe painters use the big displayIsCancelFromOP for the view that
     * receives offset 1.
     */
    private void initBags_AcceptedState_N_CANCEL_TIME_LIMIT_MidBag(byte currIndex) {
        try {
            Log.e("TEST", "initBags_AcceptedState_N_CANCEL_TIME_LIMIT_MidBag " + YBGlobalVariables.lstBags.get(currIndex + 1));
            if (YBGlobalVariables.lstBags.get(currIndex + 1) instanceof ObjMultiBag) {
                ManageMenuBag.displayBigBag(midBag);
                ManageMenuBag.displayVisibleInDisplayStore(midBag, (byte) 0);
            } else if (YBGlobalVariables.lstBags.get(currIndex + 1) instanceof ObjBags) {
                if (((ObjBags) YBGlobalVariables.lstBags.get(currIndex + 1)).isAds()) {
                    ManageMenuBag.displayAdsBags(midBag);
                    ManageMenuBag.displayVisibleInDisplayStore(midBag, (byte) 0);
                } else if (((ObjBags) YBGlobalVariables.lstBags.get(currIndex + 1)).isEcomCancelAccepted()) { //Ecom CanceledAccepted
                    ManageMenuBag.displayIsCancelFromOP_Small(midBag);
                    ManageMenuBag.displayVisibleInDisplayStore(midBag, (byte) 1);
                } else if (((ObjBags) YBGlobalVariables.lstBags.get(currIndex + 1)).isCancelStoreDelay()) { //Store Time Limit
                    ManageMenuBag.displayIsCancelFromOP_Small(midBag);
                    ManageMenuBag.displayVisibleInDisplayStore(midBag, (byte) 1);
                } else if (((ObjBags) YBGlobalVariables.lstBags.get(currIndex + 1)).isCancelCarrierRefused()) { //Carrier Refuse
                    ManageMenuBag.displayIsCancelFromOP_Small(midBag);
                    ManageMenuBag.displayVisibleInDisplayStore(midBag, (byte) 1);
                } else if (((ObjBags) YBGlobalVariables.lstBags.get(currIndex + 1)).isCancelTimeLimit()) { //Carrier Time Limit
                    ManageMenuBag.displayIsCancelFromOP_Small(midBag);
                    ManageMenuBag.displayVisibleInDisplayStore(midBag, (byte) 1);
                } else if (((ObjBags) YBGlobalVariables.lstBags.get(currIndex + 1)).isOpCancelDelivery()) {
                    ManageMenuBag.displayIsCancelFromOP_Small(midBag);
                    ManageMenuBag.displayVisibleInDisplayStore(midBag, (byte) 1);
                } else { // Default
                    ManageMenuBag.displayBigBag(midBag);
                    ManageMenuBag.displayVisibleInDisplayStore(midBag, (byte) 0);
                }
            }
        } catch (Exception ex) {
            Log.e("TEST", "initBags_AcceptedState_N_CANCEL_TIME_LIMIT_MidBag " + ex.toString());
        }
    }

    /**
     * Offset-0 counterpart of the accepted right-side helper. ObjMultiBag and default ObjBags
     * paint both left views small with 0, ads paint both with the ads look and 0. Any of the five
     * cancel flags puts the small cancel look on leftBag with 1 and a plain small tmpLeftBag with
     * 0.
     */
    private void initBags_AcceptedState_N_CANCEL_TIME_LIMIT_LeftBag(byte currIndex) {
        try {
            Log.e("TEST", "initBags_AcceptedState_N_CANCEL_TIME_LIMIT_LeftBag " + YBGlobalVariables.lstBags.get(currIndex));
            if (YBGlobalVariables.lstBags.get(currIndex) instanceof ObjMultiBag) {
                ManageMenuBag.displaySmallBag(leftBag);
                ManageMenuBag.displaySmallBag(tmpLeftBag);
                ManageMenuBag.displayVisibleInDisplayStore(leftBag, (byte) 0);
                ManageMenuBag.displayVisibleInDisplayStore(tmpLeftBag, (byte) 0);
            } else if (YBGlobalVariables.lstBags.get(currIndex) instanceof ObjBags) {
                if (((ObjBags) YBGlobalVariables.lstBags.get(currIndex)).isAds()) {
                    ManageMenuBag.displayAdsBags(leftBag);
                    ManageMenuBag.displayAdsBags(tmpLeftBag);
                    ManageMenuBag.displayVisibleInDisplayStore(leftBag, (byte) 0);
                    ManageMenuBag.displayVisibleInDisplayStore(tmpLeftBag, (byte) 0);
                } else if (((ObjBags) YBGlobalVariables.lstBags.get(currIndex)).isEcomCancelAccepted()) {
                    ManageMenuBag.displayIsCancelFromOP_Small(leftBag);
                    ManageMenuBag.displaySmallBag(tmpLeftBag);
                    ManageMenuBag.displayVisibleInDisplayStore(leftBag, (byte) 1); // ban nho
                    ManageMenuBag.displayVisibleInDisplayStore(tmpLeftBag, (byte) 0);
                } else if (((ObjBags) YBGlobalVariables.lstBags.get(currIndex)).isCancelStoreDelay()) {
                    ManageMenuBag.displayIsCancelFromOP_Small(leftBag);
                    ManageMenuBag.displaySmallBag(tmpLeftBag);
                    ManageMenuBag.displayVisibleInDisplayStore(leftBag, (byte) 1); // ban nho
                    ManageMenuBag.displayVisibleInDisplayStore(tmpLeftBag, (byte) 0);
                } else if (((ObjBags) YBGlobalVariables.lstBags.get(currIndex)).isCancelCarrierRefused()) {
                    ManageMenuBag.displayIsCancelFromOP_Small(leftBag);
                    ManageMenuBag.displaySmallBag(tmpLeftBag);
                    ManageMenuBag.displayVisibleInDisplayStore(leftBag, (byte) 1);
                    ManageMenuBag.displayVisibleInDisplayStore(tmpLeftBag, (byte) 0);
                } else if (((ObjBags) YBGlobalVariables.lstBags.get(currIndex)).isCancelTimeLimit()) {
                    ManageMenuBag.displayIsCancelFromOP_Small(leftBag);
                    ManageMenuBag.displaySmallBag(tmpLeftBag);
                    ManageMenuBag.displayVisibleInDisplayStore(leftBag, (byte) 1);
                    ManageMenuBag.displayVisibleInDisplayStore(tmpLeftBag, (byte) 0);
                } else if (((ObjBags) YBGlobalVariables.lstBags.get(currIndex)).isOpCancelDelivery()) {
                    ManageMenuBag.displayIsCancelFromOP_Small(leftBag);
                    ManageMenuBag.displaySmallBag(tmpLeftBag);
                    ManageMenuBag.displayVisibleInDisplayStore(leftBag, (byte) 1);
                    ManageMenuBag.displayVisibleInDisplayStore(tmpLeftBag, (byte) 0);
                } else {
                    ManageMenuBag.displaySmallBag(leftBag);
                    ManageMenuBag.displaySmallBag(tmpLeftBag);
                    ManageMenuBag.displayVisibleInDisplayStore(leftBag, (byte) 0);
                    ManageMenuBag.displayVisibleInDisplayStore(tmpLeftBag, (byte) 0);
                }
            }
        } catch (Exception ex) {
            Log.e("TEST", "initBags_AcceptedState_N_CANCEL_TIME_LIMIT_LeftBag " + ex.toString());
        }
    }

    /**
     * Found-state painting. The data step and the look step alternate per slot, and the middle
     * data call alone gets flag true. The look steps are the public initLeftBag, initMidBag and
     * initRightBag. Each receives the same currIndex and adds its own offset of 0, 1 or 2.
     */
    private void initBags_FoundState(View view, byte currIndex) {
        Log.e("TEST", "initBags_FoundState " + currIndex);
        ManageMenuBag.displayDataOnViewInFoundState(leftBag, currIndex, false);
        initLeftBag(currIndex);

        ManageMenuBag.displayDataOnViewInFoundState(midBag, (byte) (currIndex + 1), true);
        initMidBag(currIndex);

        ManageMenuBag.displayDataOnViewInFoundState(rightBag, (byte) (currIndex + 2), false);
        initRightBag(currIndex);
    }

    /**
     * No view work in this state; the view argument is ignored.
     */
    @Override
    public void manageView(View view) {

    }

    /**
     * Scales leftBag, midBag and rightBag on both axes by the same factor, passed straight to
     * setScaleX and setScaleY: 1.0 keeps full size, 0.5 halves it. The two companion views keep
     * their scale. The view is only logged, and the toString call throws if it is null.
     */
    @Override
    public void reDrawBags(View view, float scalePercent) {
        Log.v("TEST", "view: " + view.toString());
        leftBag.setScaleX(scalePercent);
        leftBag.setScaleY(scalePercent);
        midBag.setScaleX(scalePercent);
        midBag.setScaleY(scalePercent);
        rightBag.setScaleX(scalePercent);
        rightBag.setScaleY(scalePercent);
    }

    /**
     * Empty here; initBags still calls it before binding the views.
     */
    @Override
    public void resetData(View view) {
    }

    /**
     * Nothing is cached by this state.
     */
    @Override
    public void cachedData() {

    }

    /**
     * Registers this object as the flow state of the given UserBehavior. A null argument throws
     * NullPointerException.
     */
    @Override
    public void setCurrentState(UserBehavior currentState) {
        currentState.setBaseFlowState(this);
    }

    /**
     * Tao su kien khi mien view bi nhan xuong 1 khoang lon, hien thi menu
     */
    @Override
    public void onLongPressAction(View view, Activity mActivity) {
        // The menu call gets the pressed view and a fixed byte 0, whatever the last-state string
        // is.
        ManageMenuBag.displayMenuCicle(view, (byte) 0);
    }

    /**
     * No message type triggers any action here.
     */
    @Override
    public void onShowMessage(int typeOfMessage) {

    }

    /**
     * Handles a cancel after the operator was notified. The payload id is looked up in
     * lstAvailableBags and the entry is flagged canceled. The map bag and store layers are
     * cleared, the notification text is refreshed, MainActivity records the cancel, and the screen
     * returns to found state with refresh. If the entry is missing or any step fails, isGcmStarted
     * is cleared and variables are reloaded.
     */
    private void onNCancelOpNotified(String idData) {
        try {
            Gson gson = new Gson();
            N_CANCEL_OP_NOTIFIED n_cancel_op_delivery = gson.fromJson(idData, N_CANCEL_OP_NOTIFIED.class);
            // returnIndexAvailableBagsInList hands back the matching entry itself, or null.
            // indexOf then recovers its position in the same list.
            ObjAvailableBags objAvailableBags = ManageDataBags.returnIndexAvailableBagsInList(n_cancel_op_delivery.getId(), YBGlobalVariables.lstAvailableBags);
            if (objAvailableBags != null) {
                int indAvaibleBag = YBGlobalVariables.lstAvailableBags.indexOf(objAvailableBags);
                Log.v("TEST", "onNCancelOpNotified: " + indAvaibleBag);
                // A -1 here means indexOf found no equal element. Both this miss and a null lookup
                // end in a reload.
                if (indAvaibleBag != -1) {
                    YBGlobalVariables.lstAvailableBags.get(indAvaibleBag).setIsCanceled(true);
                    // Both map layers are cleared before the text update and the state switch, so
                    // the refreshed screen does not show the canceled bag's markers from the
                    // earlier drawing.
                    MainFragment.updateClearMapBag();
                    MainFragment.updateClearMapStore();
                    // The text update has its own try, so if it throws, the cancel is still
                    // recorded and the screen still refreshes.
                    try {
                        MainActivity.callUpdateNotificationText(0, YBGlobalVariables.lstAvailableBags.get(indAvaibleBag));
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    MainActivity.updateCancelOpDelivery(n_cancel_op_delivery.getId());
                    // On this success path isGcmStarted keeps its value; only the fallback
                    // branches set it to false.
                    MainActivity.callGoFoundStateWithRefresh();
                } else {
                    YBGlobalVariables.isGcmStarted = false;
                    MainActivity.reloadVariables();
                }
            } else {
                Log.v("TEST", "onNCancelOpNotified-> MainActivity.reloadVariables");
                YBGlobalVariables.isGcmStarted = false;
                MainActivity.reloadVariables();
            }
        } catch (Exception e) {
            Log.e("TEST", "onNCancelOpNotified: " + e.toString());
            YBGlobalVariables.isGcmStarted = false;
            MainActivity.reloadVariables();
        }
    }

    /**
     * Each handled type starts its own CountDownTimer. Its length in milliseconds comes from
     * returnCountDownTimer and it ticks every 1000 ms. onTick is empty, so the timer only delays
     * the work in onFinish. No timer is kept or cancelled, so two notifications arriving within
     * the delay both run, each after its own wait. The outer catch covers starting the timers
     * only; anything thrown later in onFinish is outside it.
     */
    @Override
    public void doActionWhenReceiveNotification(int typeOfNotification, final String idData) {
        try {
            switch (typeOfNotification) {
                // For this and the next four types, a helper account skips the handler and instead
                // clears isGcmStarted and reloads. The helper check runs when the timer finishes,
                // not when the notification arrives.
                case OrderNotifier.N_DELIVERY_REQUEST:
                    Log.i("TEST", "FoundState Notification N_DELIVERY_REQUEST: " + idData);
                    // CountDownTimer delivers onFinish through the Looper of the thread that
                    // creates it, so the handler runs later, not inside this call.
                    new CountDownTimer(ManageLastStateUtils.returnCountDownTimer(), 1000) {
                        @Override
                        public void onTick(long millisUntilFinished) {

                        }

                        @Override
                        public void onFinish() {
                            if (!YBGlobalVariables.checkIsHelper()) {
                                onDeliveryRequest(idData);
                            } else {
                                YBGlobalVariables.isGcmStarted = false;
                                MainActivity.reloadVariables();
                            }
                        }
                    }.start();
                    break;
                // The same cancel handler also serves N_CANCEL_HELPER_REQUEST. Only this case
                // checks for a helper account first.
                case OrderNotifier.N_CANCEL_DELIVERY_REQUEST:
                    Log.i("TEST", "FoundState Notification N_CANCEL_DELIVERY_REQUEST: " + idData);
                    new CountDownTimer(ManageLastStateUtils.returnCountDownTimer(), 1000) {
                        @Override
                        public void onTick(long millisUntilFinished) {

                        }

                        @Override
                        public void onFinish() {
                            if (!YBGlobalVariables.checkIsHelper()) {
                                updateDataHomeScreenWithCancelDelivery(idData);
                            } else {
                                YBGlobalVariables.isGcmStarted = false;
                                MainActivity.reloadVariables();
                            }
                        }
                    }.start();
                    break;
                // After the delay, the matching entry is marked as accepted by another carrier and
                // the home screen is updated.
                case OrderNotifier.N_REQUEST_ALREADY_ACCEPTED:
                    Log.i("TEST", "FoundState Notification N_REQUEST_ALREADY_ACCEPTED: " + idData);
                    new CountDownTimer(ManageLastStateUtils.returnCountDownTimer(), 1000) {
                        @Override
                        public void onTick(long millisUntilFinished) {

                        }

                        @Override
                        public void onFinish() {
                            if (!YBGlobalVariables.checkIsHelper()) {
                                updateDataHomeScreenWithAcceptedByOther(idData);
                            } else {
                                YBGlobalVariables.isGcmStarted = false;
                                MainActivity.reloadVariables();
                            }
                        }
                    }.start();
                    break;
                // Adds the confirmed bag to lstAvailableBags and moves the screen to OP-notified
                // state through onNOpDeliveryConfirm.
                case OrderNotifier.N_OP_DELIVERY_CONFIRM:
                    Log.i("TEST", "OP_Notified State Notification N_OP_DELIVERY_CONFIRM: " + idData);
                    new CountDownTimer(ManageLastStateUtils.returnCountDownTimer(), 1000) {
                        @Override
                        public void onTick(long millisUntilFinished) {

                        }

                        @Override
                        public void onFinish() {
                            if (!YBGlobalVariables.checkIsHelper()) {
                                onNOpDeliveryConfirm(idData);
                            } else {
                                YBGlobalVariables.isGcmStarted = false;
                                MainActivity.reloadVariables();
                            }
                        }
                    }.start();
                    break;
                // Flags the matching entry canceled, passing the payload's cancel time to the
                // home-screen update.
                case OrderNotifier.N_ECOM_CANCEL:
                    Log.i("TEST", "FoundState Notification N_ECOM_CANCEL: " + idData);
                    new CountDownTimer(ManageLastStateUtils.returnCountDownTimer(), 1000) {
                        @Override
                        public void onTick(long millisUntilFinished) {

                        }

                        @Override
                        public void onFinish() {
                            if (!YBGlobalVariables.checkIsHelper()) {
                                updateDataHomeScreenWithEcomCancel(idData);
                            } else {
                                YBGlobalVariables.isGcmStarted = false;
                                MainActivity.reloadVariables();
                            }
                        }
                    }.start();
                    break;
                // No helper check: the cancel after OP notification runs for helper and non-helper
                // accounts alike.
                case OrderNotifier.N_CANCEL_OP_NOTIFIED:
                    Log.i("TEST", "OP_NotifiedState Notification N_CANCEL_OP_DELIVERY: " + idData);
                    new CountDownTimer(ManageLastStateUtils.returnCountDownTimer(), 1000) {
                        @Override
                        public void onTick(long millisUntilFinished) {

                        }

                        @Override
                        public void onFinish() {
                            onNCancelOpNotified(idData);
                        }
                    }.start();
                    break;
                // Helper requests skip the helper check. The entry they create is flagged with
                // setHelper(true).
                case OrderNotifier.N_HELPER_REQUEST:
                    Log.i("TEST", "FoundState Notification N_HELPER_REQUEST: " + idData);
                    new CountDownTimer(ManageLastStateUtils.returnCountDownTimer(), 1000) {
                        @Override
                        public void onTick(long millisUntilFinished) {

                        }

                        @Override
                        public void onFinish() {
                            onDeliveryHelperRequest(idData);
                        }
                    }.start();
                    break;
                // Reuses the delivery-cancel handler, so a helper cancel flags the entry canceled
                // in the same way as a delivery cancel.
                case OrderNotifier.N_CANCEL_HELPER_REQUEST:
                    Log.i("TEST", "FoundState Notification N_CANCEL_HELPER_REQUEST: " + idData);
                    new CountDownTimer(ManageLastStateUtils.returnCountDownTimer(), 1000) {
                        @Override
                        public void onTick(long millisUntilFinished) {

                        }

                        @Override
                        public void onFinish() {
                            updateDataHomeScreenWithCancelDelivery(idData);
                        }
                    }.start();
                    break;
                // Goes through onDeliveryHelperRequest, so this type ends in found state with
                // refresh rather than in OP-notified state.
                case OrderNotifier.N_HELPER_OP_REQUEST:
                    Log.i("TEST", "OP_Notified State Notification N_HELPER_OP_REQUEST: " + idData);
                    new CountDownTimer(ManageLastStateUtils.returnCountDownTimer(), 1000) {
                        @Override
                        public void onTick(long millisUntilFinished) {

                        }

                        @Override
                        public void onFinish() {
                            onDeliveryHelperRequest(idData);
                        }
                    }.start();
                    break;
                // Any other type reloads at once, with no timer.
                default:
                    Log.v("TEST", "onDisplayCancelTimeLimit-> MainActivity.reloadVariables");
                    YBGlobalVariables.isGcmStarted = false;
                    MainActivity.reloadVariables();
                    break;
            }
        } catch (Exception ex) {

        }
    }

    /**
     * Parses N_DELIVERY_REQUEST JSON and turns its short bag into a ShortMultiBag. It wraps that
     * as a special ObjAvailableBags and merges it into lstAvailableBags through
     * sortDataIfGetDelivery. It then updates the notification text, clears isGcmStarted and
     * reopens found state with refresh. A null payload, or any exception such as a missing short
     * bag, clears isGcmStarted and reloads.
     */
    private void onDeliveryRequest(String idData) {
        try {
            Log.i("TEST", "onDeliveryRequest Data: " + idData); // khi onDeliveryRequest thi trang thai luc nay la Found State
            if (idData != null) {
                Gson gson = new Gson();
                N_DELIVERY_REQUEST data = gson.fromJson(idData, N_DELIVERY_REQUEST.class);
                // The short bag is turned into text with toString and parsed again by
                // YBDataNetworkListener. A null short bag throws NullPointerException here and
                // ends in the catch.
                ShortMultiBag shortMultiBag = YBDataNetworkListener.returnShortMultiBagData(data.getShortBag().toString());
                ObjAvailableBags objAvailableBags = new ObjAvailableBags();
                // The special flag makes the painters use the special look for this entry, as long
                // as it is neither locked nor flagged canceled or accepted by another carrier.
                objAvailableBags.setIsSpecialBag(true);
                objAvailableBags.setShortMultiBag(shortMultiBag);
                if (objAvailableBags != null) {
                    List<ObjAvailableBags> lstData = new ArrayList<>();
                    // sortDataIfGetDelivery appends the new bag to the shared list itself before
                    // returning the ordered copy. Clearing the shared list next drops that append,
                    // and addAll puts back the ordered entries, so the new bag appears exactly
                    // once.
                    lstData = sortDataIfGetDelivery(objAvailableBags);
                    YBGlobalVariables.lstAvailableBags.clear();
                    YBGlobalVariables.lstAvailableBags.addAll(lstData);
                    // The text update runs after the shared list has been replaced. If it throws,
                    // the catch reloads with the new list already in place.
                    MainActivity.callUpdateNotificationText(0, objAvailableBags);
                    YBGlobalVariables.isGcmStarted = false;
                    // isGcmStarted is cleared just before the state switch, so it is false by the
                    // time found state refreshes.
                    MainActivity.callGoFoundStateWithRefresh();
                } else {
                    YBGlobalVariables.isGcmStarted = false;
                    MainActivity.reloadVariables();
                }
                Log.i("TEST", "End Data");
            } else {
                Log.v("TEST", "onDeliveryRequest-> MainActivity.reloadVariables");
                YBGlobalVariables.isGcmStarted = false;
                MainActivity.reloadVariables();
            }
        } catch (Exception e) {
            Log.e("TEST", "onDeliveryRequest error: " + e.toString());
            YBGlobalVariables.isGcmStarted = false;
            MainActivity.reloadVariables();
        }
    }

    /**
     * Same flow as onDeliveryRequest, with an N_HELPER_REQUEST payload and setHelper(true) on the
     * new entry. Here the notification-text update is wrapped in its own try, so a failure there
     * still lets isGcmStarted be cleared and found state refresh.
     */
    private void onDeliveryHelperRequest(String idData) {
        try {
            Log.i("TEST", "onDeliveryHelperRequest Data: " + idData); // khi onDeliveryRequest thi trang thai luc nay la Found State
            if (idData != null) {
                Gson gson = new Gson();
                N_HELPER_REQUEST data = gson.fromJson(idData, N_HELPER_REQUEST.class);
                ShortMultiBag shortMultiBag = YBDataNetworkListener.returnShortMultiBagData(data.getShortBag().toString());
                ObjAvailableBags objAvailableBags = new ObjAvailableBags();
                objAvailableBags.setIsSpecialBag(true);
                // The helper flag is set before the entry is merged, so it is already present when
                // the list is replaced.
                objAvailableBags.setHelper(true);
                objAvailableBags.setShortMultiBag(shortMultiBag);
                if (objAvailableBags != null) {
                    List<ObjAvailableBags> lstData = new ArrayList<>();
                    lstData = sortDataIfGetDelivery(objAvailableBags);
                    YBGlobalVariables.lstAvailableBags.clear();
                    YBGlobalVariables.lstAvailableBags.addAll(lstData);
                    try {
                        MainActivity.callUpdateNotificationText(0, objAvailableBags);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    YBGlobalVariables.isGcmStarted = false;
                    MainActivity.callGoFoundStateWithRefresh();
                } else {
                    YBGlobalVariables.isGcmStarted = false;
                    MainActivity.reloadVariables();
                }
                Log.i("TEST", "End Data");
            } else {
                Log.v("TEST", "onDeliveryRequest-> MainActivity.reloadVariables");
                YBGlobalVariables.isGcmStarted = false;
                MainActivity.reloadVariables();
            }
        } catch (Exception e) {
            Log.e("TEST", "onDeliveryRequest error: " + e.toString());
            YBGlobalVariables.isGcmStarted = false;
            MainActivity.reloadVariables();
        }
    }

    // Appends the new bag to the list; locked bags go to the end, the others to the front
    public static List<ObjAvailableBags> sortDataIfGetDelivery(ObjAvailableBags objAvailableBags) {
        // The result is a new list. The caller decides whether to copy it into
        // YBGlobalVariables.lstAvailableBags.
        List<ObjAvailableBags> lstTmp = new ArrayList<>();
        // On an empty list the returned list holds only the new bag.
        if (!YBGlobalVariables.lstAvailableBags.isEmpty()) {
            // Side effect: the new bag is appended to the shared list itself, not only to the
            // result. The callers shown here clear and refill the shared list straight afterwards.
            YBGlobalVariables.lstAvailableBags.add(objAvailableBags);
            // Example: shared list [A unlocked, B locked] and new unlocked N. After the append the
            // loop sees A, B, N: A goes to the front giving [A], B to the end giving [A, B], N to
            // the front giving [N, A, B]. Unlocked entries come out in reverse order and locked
            // ones keep their order.
            for (ObjAvailableBags obj : YBGlobalVariables.lstAvailableBags) {
                // An entry with a null ShortMultiBag throws NullPointerException here. The
                // exception reaches the caller's catch, after the append to the shared list has
                // already happened.
                if (obj.getShortMultiBag().isLock()) {
                    lstTmp.add(obj);
                } else {
                    lstTmp.add(0, obj);
                }
            }
        } else {
            lstTmp.add(objAvailableBags);
        }
        return lstTmp;
    }

    /**
     * Handles a seller-side cancel. The entry with the payload id is flagged canceled. Its bag and
     * store map caches are cleared, and isGcmStarted is cleared. The home screen gets the
     * payload's cancel time, all markers are cleared, and the entry is pushed back into the list
     * views. If the entry is missing or any step throws, the method reloads.
     */
    private void updateDataHomeScreenWithEcomCancel(String idData) {
        try {
            Gson gson = new Gson();
            N_ECOM_CANCEL ecomCancel = gson.fromJson(idData, N_ECOM_CANCEL.class);
            // Lookup returns the entry or null; the list position comes from indexOf.
            ObjAvailableBags objAvailableBags = ManageDataBags.returnIndexAvailableBagsInList(ecomCancel.getId(), YBGlobalVariables.lstAvailableBags);
            if (objAvailableBags != null) {
                int indAvaibleBag = YBGlobalVariables.lstAvailableBags.indexOf(objAvailableBags);
                if (indAvaibleBag != -1) {
                    Log.v("TEST", "updateDataHomeScreenWithEcomCancel: " + indAvaibleBag);
                    YBGlobalVariables.lstAvailableBags.get(indAvaibleBag).setIsCanceled(true);
                    // Each cache key is MapManager's id for the bag's total bag id, joined by +
                    // with DataBagSP.countTotalOrder of its short bag. The first call clears the
                    // bag entry and the second the store entry. The short bag is not null-checked
                    // here, so a null one throws and ends in the catch.
                    MainFragment.clearCacheMapManager(
                            MapManager.returnIdAvailableBagId(YBGlobalVariables
                                    .lstAvailableBags.get(indAvaibleBag).getShortMultiBag().getTotalBagId()) + DataBagSP.countTotalOrder(YBGlobalVariables.lstAvailableBags.get(indAvaibleBag).getShortMultiBag()));
                    MainFragment.clearCacheMapManager(
                            MapManager.returnIdAvailableBagStoreId(YBGlobalVariables
                                    .lstAvailableBags.get(indAvaibleBag).getShortMultiBag().getTotalBagId()) + DataBagSP.countTotalOrder(YBGlobalVariables.lstAvailableBags.get(indAvaibleBag).getShortMultiBag()));
                    // isGcmStarted is cleared before the screen update, so it is already false if
                    // the update throws.
                    YBGlobalVariables.isGcmStarted = false;
                    // The payload's cancel time is passed here, where the other home-screen
                    // updates pass 0.
                    MainActivity.callUpdateScreenHome(ecomCancel.getCanceledTime(), YBGlobalVariables.lstAvailableBags.get(indAvaibleBag));
                    // Markers are cleared before the updated entry is handed back to the list
                    // views.
                    MainActivity.clearAllMarker();
                    MainActivity.updateAvailableBagfromListBag(YBGlobalVariables.lstAvailableBags.get(indAvaibleBag));
                } else {
                    YBGlobalVariables.isGcmStarted = false;
                    MainActivity.reloadVariables();
                }
            } else {
                Log.v("TEST", "updateDataHomeScreenWithEcomCancel-> MainActivity.reloadVariables");
                YBGlobalVariables.isGcmStarted = false;
                MainActivity.reloadVariables();
            }
        } catch (Exception e) {
            // getMessage can be null; the log then shows the text null.
            Log.e("TEST", "updateDataHomeScreenWithEcomCancel: " + e.getMessage());
            YBGlobalVariables.isGcmStarted = false;
            MainActivity.reloadVariables();
            e.printStackTrace();

        }
    }

    /**
     * Flags the entry with the payload id as canceled and updates the home screen with 0. If the
     * lookup returns null, the method reloads. If indexOf gives -1, nothing happens at all: no
     * flag, no screen update, no reload. On success isGcmStarted keeps its value.
     */
    private void updateDataHomeScreenWithCancelDelivery(String idData) {
        try {
            Log.v("TEST", "updateDataHomeScreenWithCancelDelivery- response: " + idData);
            Gson gson = new Gson();
            N_CANCEL_DELIVERY_REQUEST cancel_delivery_request = gson.fromJson(idData, N_CANCEL_DELIVERY_REQUEST.class);
            Log.v("TEST", "updateDataHomeScreenWithCancelDelivery- id: " + cancel_delivery_request.getId());
            ObjAvailableBags objAvailableBags = ManageDataBags.returnIndexAvailableBagsInList(cancel_delivery_request.getId(), YBGlobalVariables.lstAvailableBags);
            if (objAvailableBags != null) {
                int indAvaibleBag = YBGlobalVariables.lstAvailableBags.indexOf(objAvailableBags);
                Log.v("TEST", "updateDataHomeScreenWithCancelDelivery: " + indAvaibleBag);
                if (indAvaibleBag != -1) {
                    // Map caches are cleared only when the entry has a ShortMultiBag; the cancel
                    // flag is set either way.
                    if (YBGlobalVariables.lstAvailableBags.get(indAvaibleBag).getShortMultiBag() != null) {
                        MainFragment.clearCacheMapManager(
                                MapManager.returnIdAvailableBagId(YBGlobalVariables
                                        .lstAvailableBags.get(indAvaibleBag).getShortMultiBag().getTotalBagId()) + DataBagSP.countTotalOrder(YBGlobalVariables.lstAvailableBags.get(indAvaibleBag).getShortMultiBag()));
                        MainFragment.clearCacheMapManager(
                                MapManager.returnIdAvailableBagStoreId(YBGlobalVariables
                                        .lstAvailableBags.get(indAvaibleBag).getShortMultiBag().getTotalBagId()) + DataBagSP.countTotalOrder(YBGlobalVariables.lstAvailableBags.get(indAvaibleBag).getShortMultiBag()));
                    }
                    // The cancel flag is set before the screen update, so the home screen and
                    // later painting see it; the found painters then show the cancel look with -1.
                    YBGlobalVariables.lstAvailableBags.get(indAvaibleBag).setIsCanceled(true);
                    MainActivity.callUpdateScreenHome(0, YBGlobalVariables.lstAvailableBags.get(indAvaibleBag));
                    MainActivity.updateAvailableBagfromListBag(YBGlobalVariables.lstAvailableBags.get(indAvaibleBag));
                }
            } else {
                Log.v("TEST", "updateDataHomeScreenWithCancelDelivery-> MainActivity.reloadVariables");
                YBGlobalVariables.isGcmStarted = false;
                MainActivity.reloadVariables();
            }
        } catch (Exception e) {
            Log.e("TEST", "updateDataHomeScreenWithCancelDelivery: " + e.getMessage());
            YBGlobalVariables.isGcmStarted = false;
            MainActivity.reloadVariables();
            e.printStackTrace();

        }
    }

    /**
     * Marks the entry with the payload id as accepted by another carrier. When it has a short bag,
     * its bag and store caches are cleared first. The method then clears isGcmStarted and updates
     * the home screen with 0. A missing entry, a -1 index or any exception ends in a reload.
     */
    private void updateDataHomeScreenWithAcceptedByOther(String idData) {
        try {
            Gson gson = new Gson();
            N_REQUEST_ALREADY_ACCEPTED request_already_accepted = gson.fromJson(idData, N_REQUEST_ALREADY_ACCEPTED.class);
            ObjAvailableBags objAvailableBags = ManageDataBags.returnIndexAvailableBagsInList(request_already_accepted.getId(), YBGlobalVariables.lstAvailableBags);
            if (objAvailableBags != null) {
                int indAvaibleBag = YBGlobalVariables.lstAvailableBags.indexOf(objAvailableBags);
                Log.v("TEST", "updateDataHomeScreenWithAcceptedByOther: " + indAvaibleBag);
                if (indAvaibleBag != -1) {
                    if (YBGlobalVariables.lstAvailableBags.get(indAvaibleBag).getShortMultiBag() != null) {
                        // Here the id passed to MapManager is getTotalBagId() joined by + with the
                        // order count, inside the call, and the result is the cache key.
                        MainFragment.clearCacheMapManager(
                                MapManager.returnIdAvailableBagId(YBGlobalVariables
                                        .lstAvailableBags.get(indAvaibleBag).getShortMultiBag().getTotalBagId() + DataBagSP.countTotalOrder(YBGlobalVariables.lstAvailableBags.get(indAvaibleBag).getShortMultiBag())));
                        MainFragment.clearCacheMapManager(
                                MapManager.returnIdAvailableBagStoreId(YBGlobalVariables
                                        .lstAvailableBags.get(indAvaibleBag).getShortMultiBag().getTotalBagId() + DataBagSP.countTotalOrder(YBGlobalVariables.lstAvailableBags.get(indAvaibleBag).getShortMultiBag())));
                    }
                    // The painters in this class test this flag after lock and cancel, so a locked
                    // or canceled entry keeps its own look even once this is set.
                    YBGlobalVariables.lstAvailableBags.get(indAvaibleBag).setIsAcceptedByOther(true);
                    YBGlobalVariables.isGcmStarted = false;
                    MainActivity.callUpdateScreenHome(0, YBGlobalVariables.lstAvailableBags.get(indAvaibleBag));
                    MainActivity.updateAvailableBagfromListBag(YBGlobalVariables.lstAvailableBags.get(indAvaibleBag));
                } else {
                    YBGlobalVariables.isGcmStarted = false;
                    MainActivity.reloadVariables();
                }

            } else {
                Log.v("TEST", "updateDataHomeScreenWithAcceptedByOther-> MainActivity.reloadVariables");
                YBGlobalVariables.isGcmStarted = false;
                MainActivity.reloadVariables();
            }
        } catch (Exception e) {
            Log.v("TEST", "updateDataHomeScreenWithAcceptedByOther-> MainActivity.reloadVariables");
            YBGlobalVariables.isGcmStarted = false;
            MainActivity.reloadVariables();
            e.printStackTrace();
        }
    }

    /**
     * Like onDeliveryRequest, but the payload is parsed by
     * YBDataNetworkListener.returnOPDeliveryData instead of Gson, and the screen moves to
     * OP-notified state. The notification-text update is not guarded, so a failure there reloads
     * after the list has already been rebuilt.
     */
    private void onNOpDeliveryConfirm(String idData) {
        try {
            Log.i("TEST", "onNOpDeliveryConfirm Data: " + idData);
            if (idData != null) {
                N_OP_DELIVERY_CONFIRM data = YBDataNetworkListener.returnOPDeliveryData(idData);
                ShortMultiBag shortMultiBag = YBDataNetworkListener.returnShortMultiBagData(data.getShortBag().toString());
                ObjAvailableBags objAvailableBags = new ObjAvailableBags();
                objAvailableBags.setIsSpecialBag(true);
                objAvailableBags.setShortMultiBag(shortMultiBag);
                if (objAvailableBags != null) {
                    List<ObjAvailableBags> lstData = new ArrayList<>();
                    // Same merge as the delivery path: the helper appends the bag to the shared
                    // list and returns the ordered copy that replaces it.
                    lstData = sortDataIfGetDelivery(objAvailableBags);
                    YBGlobalVariables.lstAvailableBags.clear();
                    YBGlobalVariables.lstAvailableBags.addAll(lstData);
                    MainActivity.callUpdateNotificationText(0, objAvailableBags);
                    YBGlobalVariables.isGcmStarted = false;
                    // Switches to OP-notified state with refresh, unlike the delivery and
                    // helper-request paths, which reopen found state.
                    MainActivity.callGoOPNotifiedStateWithRefresh();
                } else {
                    YBGlobalVariables.isGcmStarted = false;
                    MainActivity.reloadVariables();
                }
                Log.i("TEST", "End Data");
            } else {
                Log.v("TEST", "onNOpDeliveryConfirm-> MainActivity.reloadVariables");
                YBGlobalVariables.isGcmStarted = false;
                MainActivity.reloadVariables();
            }
        } catch (Exception e) {
            Log.i("TEST", "onNOpDeliveryConfirm error: " + e.getMessage());
            Log.v("TEST", "onNOpDeliveryConfirm-> MainActivity.reloadVariables");
            YBGlobalVariables.isGcmStarted = false;
            MainActivity.reloadVariables();
        }
    }

    /**
     * Same as onNOpDeliveryConfirm, but the new entry is also marked setHelper(true) before the
     * merge. Its log lines carry the onNOpDeliveryConfirm name.
     */
    private void onNOpDeliveryWithHelperConfirm(String idData) {
        try {
            Log.i("TEST", "onNOpDeliveryWithHelperConfirm Data: " + idData);
            if (idData != null) {
                N_OP_DELIVERY_CONFIRM data = YBDataNetworkListener.returnOPDeliveryData(idData);
                ShortMultiBag shortMultiBag = YBDataNetworkListener.returnShortMultiBagData(data.getShortBag().toString());
                ObjAvailableBags objAvailableBags = new ObjAvailableBags();
                objAvailableBags.setIsSpecialBag(true);
                objAvailableBags.setHelper(true);
                objAvailableBags.setShortMultiBag(shortMultiBag);
                if (objAvailableBags != null) {
                    List<ObjAvailableBags> lstData = new ArrayList<>();
                    lstData = sortDataIfGetDelivery(objAvailableBags);
                    YBGlobalVariables.lstAvailableBags.clear();
                    YBGlobalVariables.lstAvailableBags.addAll(lstData);
                    MainActivity.callUpdateNotificationText(0, objAvailableBags);
                    YBGlobalVariables.isGcmStarted = false;
                    MainActivity.callGoOPNotifiedStateWithRefresh();
                } else {
                    YBGlobalVariables.isGcmStarted = false;
                    MainActivity.reloadVariables();
                }
                Log.i("TEST", "End Data");
            } else {
                Log.v("TEST", "onNOpDeliveryConfirm-> MainActivity.reloadVariables");
                YBGlobalVariables.isGcmStarted = false;
                MainActivity.reloadVariables();
            }
        } catch (Exception e) {
            Log.i("TEST", "onNOpDeliveryConfirm error: " + e.getMessage());
            Log.v("TEST", "onNOpDeliveryConfirm-> MainActivity.reloadVariables");
            YBGlobalVariables.isGcmStarted = false;
            MainActivity.reloadVariables();
        }
    }

    /**
     * No screen update is made in this state.
     */
    @Override
    public void onUpdateScreen(View view) {

    }

    /**
     * Reports FOUND_STATE even while painting the accepted, picked-up or OP-notified layouts. The
     * painting path is picked by the last-state string, not by this value.
     */
    @Override
    public String returnState() {
        return "FOUND_STATE";
    }

    /**
     * Found-state look for offset 0. Lock, then canceled, then accepted by another carrier each
     * paint only leftBag, with code -1. Otherwise a special entry paints leftBag and tmpLeftBag
     * special with code 3, and a plain one paints both small with 0. Example: a canceled entry
     * that is not locked gets displayIsCancelFromOP_Small and -1, and tmpLeftBag keeps its
     * previous look.
     */
    @Override
    public void initLeftBag(byte currIndex) {
        try {
            Log.e("TEST", "initLeftBag " + YBGlobalVariables.lstAvailableBags.get(currIndex));
            if (YBGlobalVariables.lstAvailableBags.get(currIndex).getShortMultiBag().isLock()) {
                Log.i("TEST", "FoundState initBags isLock true");
                ManageMenuBag.displayLockBags(leftBag);
                ManageMenuBag.displayVisibleInDisplayStore(leftBag, (byte) -1);
            } else if (YBGlobalVariables.lstAvailableBags.get(currIndex).isCanceled()) {
                Log.i("TEST", "FoundState initBags isCanceled true");
                ManageMenuBag.displayIsCancelFromOP_Small(leftBag);
                ManageMenuBag.displayVisibleInDisplayStore(leftBag, (byte) -1);
            } else if (YBGlobalVariables.lstAvailableBags.get(currIndex).isAcceptedByOther()) {
                Log.i("TEST", "FoundState initBags isAcceptedByOther true");
                ManageMenuBag.displayIsAcceptedFromOther_Small(leftBag);
                ManageMenuBag.displayVisibleInDisplayStore(leftBag, (byte) -1);
            } else {
                Log.i("TEST", "FoundState initBags else");
                if (YBGlobalVariables.lstAvailableBags.get(currIndex).isSpecialBag()) {
                    Log.i("TEST", "FoundState initBags getRealDistance ==0");
                    ManageMenuBag.displaySpecialBag(leftBag);
                    ManageMenuBag.displaySpecialBag(tmpLeftBag);
                    ManageMenuBag.displayVisibleInDisplayStore(leftBag, (byte) 3);
                    ManageMenuBag.displayVisibleInDisplayStore(tmpLeftBag, (byte) 3);
                } else {
                    ManageMenuBag.displaySmallBag(leftBag);
                    ManageMenuBag.displaySmallBag(tmpLeftBag);
                    ManageMenuBag.displayVisibleInDisplayStore(leftBag, (byte) 0);
                    ManageMenuBag.displayVisibleInDisplayStore(tmpLeftBag, (byte) 0);
                }
            }
        } catch (Exception ex) {
            Log.e("TEST", "initLeftBag " + ex.toString());
        }
    }

    /**
     * Offset 1 into the middle slot, with the big variants displayLockBigBags,
     * displayIsCancelFromOP and displayIsAcceptedFromOther for the three -1 cases. Special entries
     * get code 3 and plain ones 0, set before the look. No companion view is painted.
     */
    @Override
    public void initMidBag(byte currIndex) {
        try {
            Log.e("TEST", "initMidBag " + YBGlobalVariables.lstAvailableBags.get(currIndex + 1));
            if (YBGlobalVariables.lstAvailableBags.get(currIndex + 1).getShortMultiBag().isLock()) {
                Log.i("TEST", "FoundState initBags currIndex +1 isLock true");
                ManageMenuBag.displayLockBigBags(midBag);
                ManageMenuBag.displayVisibleInDisplayStore(midBag, (byte) -1);
            } else if (YBGlobalVariables.lstAvailableBags.get(currIndex + 1).isCanceled()) {
                Log.i("TEST", "FoundState initBags currIndex +1 isCanceled true");
                ManageMenuBag.displayIsCancelFromOP(midBag);
                ManageMenuBag.displayVisibleInDisplayStore(midBag, (byte) -1);
            } else if (YBGlobalVariables.lstAvailableBags.get(currIndex + 1).isAcceptedByOther()) {
                Log.i("TEST", "FoundState initBags currIndex +1 isAcceptedByOther true");
                ManageMenuBag.displayIsAcceptedFromOther(midBag);
                ManageMenuBag.displayVisibleInDisplayStore(midBag, (byte) -1);
            } else {
                Log.i("TEST", "FoundState initBags currIndex +1 else");
                if (YBGlobalVariables.lstAvailableBags.get(currIndex + 1).isSpecialBag()) {
                    Log.i("TEST", "FoundState initBags currIndex +1 getRealDistance ==0");
                    ManageMenuBag.displayVisibleInDisplayStore(midBag, (byte) 3);
                    ManageMenuBag.displaySpecialBag(midBag);
                } else {
                    ManageMenuBag.displayVisibleInDisplayStore(midBag, (byte) 0);
                    ManageMenuBag.displayBigBag(midBag);
                }
            }
        } catch (Exception ex) {
            Log.e("TEST", "initMidBag " + ex.toString());
        }
    }

    /**
     * Offset 2 into rightBag. The branch order is the same as for the left slot and the small
     * variants are used. The special and plain branches also paint tmpRightBag, with codes 3 and
     * 0.
     */
    @Override
    public void initRightBag(byte currIndex) {
        try {
            Log.e("TEST", "initRightBag " + YBGlobalVariables.lstAvailableBags.get(currIndex + 2));
            if (YBGlobalVariables.lstAvailableBags.get(currIndex + 2).getShortMultiBag().isLock()) {
                Log.i("TEST", "FoundState initBags currIndex +2 isLock true");
                ManageMenuBag.displayLockBags(rightBag);
                ManageMenuBag.displayVisibleInDisplayStore(rightBag, (byte) -1);
            } else if (YBGlobalVariables.lstAvailableBags.get(currIndex + 2).isCanceled()) {
                Log.i("TEST", "FoundState initBags currIndex +2 isCanceled true");
                ManageMenuBag.displayIsCancelFromOP_Small(rightBag);
                ManageMenuBag.displayVisibleInDisplayStore(rightBag, (byte) -1);
            } else if (YBGlobalVariables.lstAvailableBags.get(currIndex + 2).isAcceptedByOther()) {
                Log.i("TEST", "FoundState initBags currIndex +2 isAcceptedByOther true");
                ManageMenuBag.displayIsAcceptedFromOther_Small(rightBag);
                ManageMenuBag.displayVisibleInDisplayStore(rightBag, (byte) -1);
            } else {
                Log.i("TEST", "FoundState initBags currIndex +2 else");
                if (YBGlobalVariables.lstAvailableBags.get(currIndex + 2).isSpecialBag()) {
                    Log.i("TEST", "FoundState initBags currIndex +2 getRealDistance ==0");
                    ManageMenuBag.displaySpecialBag(rightBag);
                    ManageMenuBag.displaySpecialBag(tmpRightBag);
                    ManageMenuBag.displayVisibleInDisplayStore(rightBag, (byte) 3);
                    ManageMenuBag.displayVisibleInDisplayStore(tmpRightBag, (byte) 3);
                } else {
                    ManageMenuBag.displaySmallBag(rightBag);
                    ManageMenuBag.displaySmallBag(tmpRightBag);
                    ManageMenuBag.displayVisibleInDisplayStore(rightBag, (byte) 0);
                    ManageMenuBag.displayVisibleInDisplayStore(tmpRightBag, (byte) 0);
                }
            }
        } catch (Exception ex) {
            Log.e("TEST", "initRightBag " + ex.toString());
        }
    }


    /**
     * Dispatches a left swipe on the last-state string, like initBags but without setting the
     * delay flag. Every path rotates its list before painting. An unknown non-null state does
     * nothing. Any exception that escapes, including one from rotating an empty list, is swallowed
     * here without a log.
     */
    @Override
    public void onDisplayAfterSwipeLeft(View view, byte currentIndex) {
        try {
            //Kiem tra trang thai
            if (ManageLastStateUtils.returnLastState() != null) {
                Log.e("TEST", "onDisplayAfterSwipeLeft " + ManageLastStateUtils.returnLastState());
                switch (ManageLastStateUtils.returnLastState()) {
                    case "ACCEPTED_STATE":
                        swipeLeft_AcceptedState_N_CANCEL_TIME_LIMIT(view, currentIndex);
                        break;
                    case "PICKEDUP_STATE":
                        swipeLeft_PickedUpState(view, currentIndex);
                        break;
                    case "OPNOTIFIED_STATE":
                        swipeLeft_OpNotifiedState(view, currentIndex);
                        break;
                }
            } else {
                Log.e("TEST", "onDisplayAfterSwipeLeft Found State");
                swipeLeft_FoundState(view, currentIndex);
            }
        } catch (Exception e) {

        }
    }

    /**
     * Rotates lstAvailableBags left by one: [A, B, C, D] becomes [B, C, D, A]. It then paints
     * midBag from offset 0, rightBag from offset 1 with flag true, and tmpRightBag from offset 2.
     * The targets sit one view left of those in initBags, while currentIndex stays the caller's.
     */
    private void swipeLeft_OpNotifiedState(View view, byte currentIndex) {
        Log.e("TEST", "swipeLeft_OpNotifiedState");
        // Append first, then remove index 0. A one-entry list ends unchanged. An empty list makes
        // get(0) throw before any painting, and the caller's catch ends the swipe.
        YBGlobalVariables.lstAvailableBags.add(YBGlobalVariables.lstAvailableBags.get(0));
        YBGlobalVariables.lstAvailableBags.remove(0);
        ManageMenuBag.displayDataOnViewInFoundState(midBag, currentIndex, false);
        swipeLeft_OpNotifiedStateLeftBag(currentIndex);

        ManageMenuBag.displayDataOnViewInFoundState(rightBag, (byte) (currentIndex + 1), true);
        swipeLeft_OpNotifiedStateMidBag(currentIndex);

        ManageMenuBag.displayDataOnViewInFoundState(tmpRightBag, (byte) (currentIndex + 2), false);
        swipeLeft_OpNotifiedStateRightBag(currentIndex);
    }

    /**
     * Paints only tmpRightBag. Here a special entry gets code 3, whereas initial OP-notified
     * painting gives special entries 0. The byte index widens to int with no change in value.
     */
    private void swipeLeft_OpNotifiedStateRightBag(int currentIndex) {
        try {
            Log.e("TEST", "swipeLeft_OpNotifiedStateRightBag " + YBGlobalVariables.lstAvailableBags.get(currentIndex + 2));
            if (YBGlobalVariables.lstAvailableBags.get(currentIndex + 2).getShortMultiBag().isLock()) {
                Log.i("TEST", "OP_NotifiedState onDisplayAfterSwipeLeft currIndex+2 isLock true");
                ManageMenuBag.displayLockBags(tmpRightBag);
                ManageMenuBag.displayVisibleInDisplayStore(tmpRightBag, (byte) -1);
            } else if (YBGlobalVariables.lstAvailableBags.get(currentIndex + 2).isCanceled()) {
                Log.i("TEST", "OP_NotifiedState onDisplayAfterSwipeLeft currIndex+2 isCanceled true");
                ManageMenuBag.displayIsCancelFromOP_Small(tmpRightBag); //Sau OP canceled
                ManageMenuBag.displayVisibleInDisplayStore(tmpRightBag, (byte) -1);
            } else if (YBGlobalVariables.lstAvailableBags.get(currentIndex + 2).isSpecialBag()) {
                Log.i("TEST", "OP_NotifiedState onDisplayAfterSwipeLeft currIndex+2 getRealDistance ==0");
                ManageMenuBag.displaySpecialBag(tmpRightBag);
                ManageMenuBag.displayVisibleInDisplayStore(tmpRightBag, (byte) 3);
            } else {
                ManageMenuBag.displaySmallBag(tmpRightBag);
                ManageMenuBag.displayVisibleInDisplayStore(tmpRightBag, (byte) 0);
            }
        } catch (Exception ex) {
            Log.e("TEST", "swipeLeft_OpNotifiedStateRightBag " + ex.toString());
        }
    }

    /**
     * Offset 1 goes to rightBag with the big variants and code 3 for special entries. The log text
     * names the right-bag helper.
     */
    private void swipeLeft_OpNotifiedStateMidBag(int currentIndex) {
        try {
            Log.e("TEST", "swipeLeft_OpNotifiedStateRightBag " + YBGlobalVariables.lstAvailableBags.get(currentIndex + 1));
            if (YBGlobalVariables.lstAvailableBags.get(currentIndex + 1).getShortMultiBag().isLock()) {
                Log.i("TEST", "OP_NotifiedState onDisplayAfterSwipeLeft currIndex+1 isLock true");
                ManageMenuBag.displayLockBigBags(rightBag);
                ManageMenuBag.displayVisibleInDisplayStore(rightBag, (byte) -1);
            } else if (YBGlobalVariables.lstAvailableBags.get(currentIndex + 1).isCanceled()) {
                Log.i("TEST", "OP_NotifiedState onDisplayAfterSwipeLeft currIndex+1 isCanceled true");
                ManageMenuBag.displayIsCancelFromOP(rightBag); //Sau OP canceled
                ManageMenuBag.displayVisibleInDisplayStore(rightBag, (byte) -1);
            } else if (YBGlobalVariables.lstAvailableBags.get(currentIndex + 1).isSpecialBag()) {
                Log.i("TEST", "OP_NotifiedState onDisplayAfterSwipeLeft currIndex+1 getRealDistance ==0");
                ManageMenuBag.displayVisibleInDisplayStore(rightBag, (byte) 3);
                ManageMenuBag.displaySpecialBag(rightBag);
            } else {
                ManageMenuBag.displayVisibleInDisplayStore(rightBag, (byte) 0);
                ManageMenuBag.displayBigBag(rightBag);
            }
        } catch (Exception ex) {
            Log.e("TEST", "swipeLeft_OpNotifiedStateMidBag " + ex.toString());
        }
    }

    /**
     * Offset 0 goes to midBag using the small variants, with code 3 for special entries and -1 for
     * lock or cancel.
     */
    private void swipeLeft_OpNotifiedStateLeftBag(int currentIndex) {
        try {
            Log.e("TEST", "swipeLeft_OpNotifiedStateLeftBag " + YBGlobalVariables.lstAvailableBags.get(currentIndex));
            if (YBGlobalVariables.lstAvailableBags.get(currentIndex).getShortMultiBag().isLock()) {
                Log.i("TEST", "OP_NotifiedState onDisplayAfterSwipeLeft currIndex isLock true");
                ManageMenuBag.displayLockBags(midBag);
                ManageMenuBag.displayVisibleInDisplayStore(midBag, (byte) -1);
            } else if (YBGlobalVariables.lstAvailableBags.get(currentIndex).isCanceled()) {
                Log.i("TEST", "OP_NotifiedState onDisplayAfterSwipeLeft currIndex isCanceled true");
                ManageMenuBag.displayIsCancelFromOP_Small(midBag);
                ManageMenuBag.displayVisibleInDisplayStore(midBag, (byte) -1);
            } else if (YBGlobalVariables.lstAvailableBags.get(currentIndex).isSpecialBag()) {
                Log.i("TEST", "OP_NotifiedState onDisplayAfterSwipeLeft currIndex getRealDistance ==0");
                ManageMenuBag.displaySpecialBag(midBag);
                ManageMenuBag.displayVisibleInDisplayStore(midBag, (byte) 3);
            } else {
                ManageMenuBag.displaySmallBag(midBag);
                ManageMenuBag.displayVisibleInDisplayStore(midBag, (byte) 0);
            }
        } catch (Exception ex) {
            Log.e("TEST", "swipeLeft_OpNotifiedStateLeftBag " + ex.toString());
        }
    }

    /**
     * Rotates lstBags left by one, asks MainActivity to hide or reset its return-code display with
     * false, and then paints midBag, rightBag and tmpRightBag from offsets 0, 1 and 2. It has no
     * try of its own, so failures reach the caller's silent catch.
     */
    private void swipeLeft_PickedUpState(View view, byte currentIndex) {
        Log.e("TEST", "swipeLeft_PickedUpState ");
        YBGlobalVariables.lstBags.add(YBGlobalVariables.lstBags.get(0));
        YBGlobalVariables.lstBags.remove(0); //Khi o day can bo di dong dau tien khi swipeLeft
        // Runs after the rotation and before any view is painted.
        MainActivity.onDisplayReturnCode(false);
        ManageMenuBag.displayDataOnPickedUpState(midBag, currentIndex, false);
        swipeLeft_PickedUpStateLeftBag(currentIndex);

        ManageMenuBag.displayDataOnPickedUpState(rightBag, (byte) (currentIndex + 1), true);
        swipeLeft_PickedUpStateMidBag(currentIndex);

        ManageMenuBag.displayDataOnPickedUpState(tmpRightBag, (byte) (currentIndex + 2), false);
        swipeLeft_PickedUpStateRightBag(currentIndex);
    }

    /**
     * Offset 2 goes to tmpRightBag. A finished order gets the small finished look and an ad the
     * ads look, both with 1; other ObjBags are small with 0. An unfinished order or any other
     * class leaves it untouched.
     */
    private void swipeLeft_PickedUpStateRightBag(int currentIndex) {
        try {
            Log.e("TEST", "swipeLeft_PickedUpStateRightBag " + YBGlobalVariables.lstBags.get(currentIndex + 2));
            if (YBGlobalVariables.lstBags.get(currentIndex + 2) instanceof ObjOrderInfo) {
                if (((ObjOrderInfo) YBGlobalVariables.lstBags.get(currentIndex + 2)).isFinish()) {
                    ManageMenuBag.displayFinishedOrder_Small(tmpRightBag);
                    ManageMenuBag.displayVisibleInDisplayStore(tmpRightBag, (byte) 1);
                }
            } else if (YBGlobalVariables.lstBags.get(currentIndex + 2) instanceof ObjBags) {
                if (((ObjBags) YBGlobalVariables.lstBags.get(currentIndex + 2)).isAds()) {
                    ManageMenuBag.displayAdsBags(tmpRightBag);
                    ManageMenuBag.displayVisibleInDisplayStore(tmpRightBag, (byte) 1);
                } else {
                    ManageMenuBag.displaySmallBag(tmpRightBag);
                    ManageMenuBag.displayVisibleInDisplayStore(tmpRightBag, (byte) 0);
                }
            }
        } catch (Exception ex) {
            Log.e("TEST", "swipeLeft_PickedUpStateRightBag " + ex.toString());
        }
    }

    /**
     * Offset 1 goes to rightBag. Finished orders use displayFinishedOrder and ads the ads look,
     * both with 1; other ObjBags use displayBigBag with 0.
     */
    private void swipeLeft_PickedUpStateMidBag(int currentIndex) {
        try {
            Log.e("TEST", "swipeLeft_PickedUpStateMidBag " + YBGlobalVariables.lstBags.get(currentIndex + 1));
            if (YBGlobalVariables.lstBags.get(currentIndex + 1) instanceof ObjOrderInfo) {
                if (((ObjOrderInfo) YBGlobalVariables.lstBags.get(currentIndex + 1)).isFinish()) {
                    ManageMenuBag.displayFinishedOrder(rightBag);
                    ManageMenuBag.displayVisibleInDisplayStore(rightBag, (byte) 1);
                }
            } else if (YBGlobalVariables.lstBags.get(currentIndex + 1) instanceof ObjBags) {
                if (((ObjBags) YBGlobalVariables.lstBags.get(currentIndex + 1)).isAds()) {
                    ManageMenuBag.displayAdsBags(rightBag);
                    ManageMenuBag.displayVisibleInDisplayStore(rightBag, (byte) 1);
                } else {
                    ManageMenuBag.displayBigBag(rightBag);
                    ManageMenuBag.displayVisibleInDisplayStore(rightBag, (byte) 0);
                }
            }
        } catch (Exception ex) {
            Log.e("TEST", "swipeLeft_PickedUpStateMidBag " + ex.toString());
        }
    }

    /**
     * A single offset-0 entry sets three views. midBag gets the entry's own look: small finished,
     * ads or small. tmpLeftBag and leftBag get the plain small look, with code 2 for a finished
     * order or an ad and 0 otherwise. An unfinished order sets none of them.
     */
    private void swipeLeft_PickedUpStateLeftBag(int currentIndex) {
        try {
            Log.e("TEST", "swipeLeft_PickedUpStateLeftBag " + YBGlobalVariables.lstBags.get(currentIndex));
            if (YBGlobalVariables.lstBags.get(currentIndex) instanceof ObjOrderInfo) {
                if (((ObjOrderInfo) YBGlobalVariables.lstBags.get(currentIndex)).isFinish()) {
                    ManageMenuBag.displaySmallBag(tmpLeftBag);
                    ManageMenuBag.displayFinishedOrder_Small(midBag);
                    ManageMenuBag.displaySmallBag(leftBag);
                    ManageMenuBag.displayVisibleInDisplayStore(tmpLeftBag, (byte) 2);
                    ManageMenuBag.displayVisibleInDisplayStore(midBag, (byte) 1);
                    ManageMenuBag.displayVisibleInDisplayStore(leftBag, (byte) 2);
                }
            } else if (YBGlobalVariables.lstBags.get(currentIndex) instanceof ObjBags) {
                if (((ObjBags) YBGlobalVariables.lstBags.get(currentIndex)).isAds()) {
                    ManageMenuBag.displaySmallBag(tmpLeftBag);
                    ManageMenuBag.displayAdsBags(midBag);
                    ManageMenuBag.displaySmallBag(leftBag);
                    ManageMenuBag.displayVisibleInDisplayStore(tmpLeftBag, (byte) 2);
                    ManageMenuBag.displayVisibleInDisplayStore(midBag, (byte) 1);
                    ManageMenuBag.displayVisibleInDisplayStore(leftBag, (byte) 2);
                } else {
                    ManageMenuBag.displaySmallBag(tmpLeftBag);
                    ManageMenuBag.displaySmallBag(midBag);
                    ManageMenuBag.displaySmallBag(leftBag);
                    ManageMenuBag.displayVisibleInDisplayStore(tmpLeftBag, (byte) 0);
                    ManageMenuBag.displayVisibleInDisplayStore(midBag, (byte) 0);
                    ManageMenuBag.displayVisibleInDisplayStore(leftBag, (byte) 0);
                }
            }
        } catch (Exception ex) {
            Log.e("TEST", "swipeLeft_PickedUpStateLeftBag " + ex.toString());
        }
    }

    /**
     * Rotates lstBags left and paints midBag, rightBag and tmpRightBag from offsets 0, 1 and 2
     * with displayDataOnOtherState. Its own catch swallows failures without a log, so an empty
     * list simply leaves the views as they were.
     */
    private void swipeLeft_AcceptedState_N_CANCEL_TIME_LIMIT(View view, byte currentIndex) {
        try {
            Log.e("TEST", "swipeLeft_AcceptedState_N_CANCEL_TIME_LIMIT ");
            YBGlobalVariables.lstBags.add(YBGlobalVariables.lstBags.get(0));
            YBGlobalVariables.lstBags.remove(0);  //Khi o day can bo di dong dau tien khi swipeLeft
            ManageMenuBag.displayDataOnOtherState(midBag, currentIndex, false);
            swipeLeft_AcceptedState_N_CANCEL_TIME_LIMIT_LeftBag(currentIndex);

            ManageMenuBag.displayDataOnOtherState(rightBag, (byte) (currentIndex + 1), true);
            swipeLeft_AcceptedState_N_CANCEL_TIME_LIMIT_MidBag(currentIndex);

            ManageMenuBag.displayDataOnOtherState(tmpRightBag, (byte) (currentIndex + 2), false);
            swipeLeft_AcceptedState_N_CANCEL_TIME_LIMIT_RightBag(currentIndex);
        } catch (Exception e) {

        }
    }


    /**
     * Offset 2 goes to tmpRightBag, with the visibility code set before the look. ObjMultiBag, ads
     * and default ObjBags use 0. Any cancel flag gives the small cancel look with 1.
     */
    private void swipeLeft_AcceptedState_N_CANCEL_TIME_LIMIT_RightBag(byte currentIndex) {
        try {
            Log.e("TEST", "swipeLeft_AcceptedState_N_CANCEL_TIME_LIMIT_RightBag " + YBGlobalVariables.lstBags.get(currentIndex + 2));
            if (YBGlobalVariables.lstBags.get(currentIndex + 2) instanceof ObjMultiBag) {
                ManageMenuBag.displayVisibleInDisplayStore(tmpRightBag, (byte) 0);
                ManageMenuBag.displaySmallBag(tmpRightBag);
            } else if (YBGlobalVariables.lstBags.get(currentIndex + 2) instanceof ObjBags) {
                if (((ObjBags) YBGlobalVariables.lstBags.get(currentIndex + 2)).isAds()) {
                    ManageMenuBag.displayVisibleInDisplayStore(tmpRightBag, (byte) 0);
                    ManageMenuBag.displayAdsBags(tmpRightBag);
                } else if (((ObjBags) YBGlobalVariables.lstBags.get(currentIndex + 2)).isEcomCancelAccepted()) {
                    ManageMenuBag.displayVisibleInDisplayStore(tmpRightBag, (byte) 1);
                    ManageMenuBag.displayIsCancelFromOP_Small(tmpRightBag);
                } else if (((ObjBags) YBGlobalVariables.lstBags.get(currentIndex + 2)).isCancelStoreDelay()) {
                    ManageMenuBag.displayVisibleInDisplayStore(tmpRightBag, (byte) 1);
                    ManageMenuBag.displayIsCancelFromOP_Small(tmpRightBag);
                } else if (((ObjBags) YBGlobalVariables.lstBags.get(currentIndex + 2)).isCancelCarrierRefused()) {
                    ManageMenuBag.displayVisibleInDisplayStore(tmpRightBag, (byte) 1);
                    ManageMenuBag.displayIsCancelFromOP_Small(tmpRightBag);
                } else if (((ObjBags) YBGlobalVariables.lstBags.get(currentIndex + 2)).isCancelTimeLimit()) {
                    ManageMenuBag.displayVisibleInDisplayStore(tmpRightBag, (byte) 1);
                    ManageMenuBag.displayIsCancelFromOP_Small(tmpRightBag);
                } else if (((ObjBags) YBGlobalVariables.lstBags.get(currentIndex + 2)).isOpCancelDelivery()) {
                    ManageMenuBag.displayVisibleInDisplayStore(tmpRightBag, (byte) 1);
                    ManageMenuBag.displayIsCancelFromOP_Small(tmpRightBag);
                } else {//Default
                    ManageMenuBag.displayVisibleInDisplayStore(tmpRightBag, (byte) 0);
                    ManageMenuBag.displaySmallBag(tmpRightBag);
                }
            }
        } catch (Exception ex) {
            Log.e("TEST", "swipeLeft_AcceptedState_N_CANCEL_TIME_LIMIT_RightBag " + ex.toString());
        }
    }

    /**
     * Offset 1 goes to rightBag with the big variants. Any of the five cancel flags gives
     * displayIsCancelFromOP with 1; ObjMultiBag, ads and default ObjBags use 0.
     */
    private void swipeLeft_AcceptedState_N_CANCEL_TIME_LIMIT_MidBag(byte currentIndex) {
        try {
            Log.e("TEST", "swipeLeft_AcceptedState_N_CANCEL_TIME_LIMIT_MidBag " + YBGlobalVariables.lstBags.get(currentIndex + 1));
            if (YBGlobalVariables.lstBags.get(currentIndex + 1) instanceof ObjMultiBag) {
                ManageMenuBag.displayVisibleInDisplayStore(rightBag, (byte) 0);
                ManageMenuBag.displayBigBag(rightBag);
            } else if (YBGlobalVariables.lstBags.get(currentIndex + 1) instanceof ObjBags) {
                if (((ObjBags) YBGlobalVariables.lstBags.get(currentIndex + 1)).isAds()) {
                    ManageMenuBag.displayVisibleInDisplayStore(rightBag, (byte) 0);
                    ManageMenuBag.displayAdsBags(rightBag);
                } else if (((ObjBags) YBGlobalVariables.lstBags.get(currentIndex + 1)).isEcomCancelAccepted()) {
                    ManageMenuBag.displayVisibleInDisplayStore(rightBag, (byte) 1);
                    ManageMenuBag.displayIsCancelFromOP(rightBag);
                } else if (((ObjBags) YBGlobalVariables.lstBags.get(currentIndex + 1)).isCancelStoreDelay()) {
                    ManageMenuBag.displayVisibleInDisplayStore(rightBag, (byte) 1);
                    ManageMenuBag.displayIsCancelFromOP(rightBag);
                } else if (((ObjBags) YBGlobalVariables.lstBags.get(currentIndex + 1)).isCancelCarrierRefused()) {
                    ManageMenuBag.displayVisibleInDisplayStore(rightBag, (byte) 1);
                    ManageMenuBag.displayIsCancelFromOP(rightBag);
                } else if (((ObjBags) YBGlobalVariables.lstBags.get(currentIndex + 1)).isCancelTimeLimit()) {
                    ManageMenuBag.displayVisibleInDisplayStore(rightBag, (byte) 1);
                    ManageMenuBag.displayIsCancelFromOP(rightBag);
                } else if (((ObjBags) YBGlobalVariables.lstBags.get(currentIndex + 1)).isOpCancelDelivery()) {
                    ManageMenuBag.displayVisibleInDisplayStore(rightBag, (byte) 1);
                    ManageMenuBag.displayIsCancelFromOP(rightBag);
                } else {//Default
                    ManageMenuBag.displayVisibleInDisplayStore(rightBag, (byte) 0);
                    ManageMenuBag.displayBigBag(rightBag);
                }
            }
        } catch (Exception ex) {
            Log.e("TEST", "swipeLeft_AcceptedState_N_CANCEL_TIME_LIMIT_MidBag " + ex.toString());
        }
    }

    /**
     * A single offset-0 entry sets three views. ObjMultiBag and default ObjBags paint tmpLeftBag,
     * leftBag and midBag small; ads paint all three with the ads look; all of these use code 0.
     * Any cancel flag paints tmpLeftBag and leftBag small with 0 and midBag with the big cancel
     * look and 1.
     */
    private void swipeLeft_AcceptedState_N_CANCEL_TIME_LIMIT_LeftBag(int currentIndex) {
        try {
            Log.e("TEST", "swipeLeft_AcceptedState_N_CANCEL_TIME_LIMIT_LeftBag " + YBGlobalVariables.lstBags.get(currentIndex));
            if (YBGlobalVariables.lstBags.get(currentIndex) instanceof ObjMultiBag) {
                ManageMenuBag.displaySmallBag(tmpLeftBag);
                ManageMenuBag.displaySmallBag(leftBag);
                ManageMenuBag.displaySmallBag(midBag);
                ManageMenuBag.displayVisibleInDisplayStore(midBag, (byte) 0);
                ManageMenuBag.displayVisibleInDisplayStore(tmpLeftBag, (byte) 0);
                ManageMenuBag.displayVisibleInDisplayStore(leftBag, (byte) 0);
            } else if (YBGlobalVariables.lstBags.get(currentIndex) instanceof ObjBags) {
                if (((ObjBags) YBGlobalVariables.lstBags.get(currentIndex)).isAds()) {
                    ManageMenuBag.displayAdsBags(tmpLeftBag);
                    ManageMenuBag.displayAdsBags(leftBag);
                    ManageMenuBag.displayAdsBags(midBag);
                    ManageMenuBag.displayVisibleInDisplayStore(midBag, (byte) 0);
                    ManageMenuBag.displayVisibleInDisplayStore(tmpLeftBag, (byte) 0);
                    ManageMenuBag.displayVisibleInDisplayStore(leftBag, (byte) 0);
                } else if (((ObjBags) YBGlobalVariables.lstBags.get(currentIndex)).isEcomCancelAccepted()) {
                    ManageMenuBag.displaySmallBag(tmpLeftBag);
                    ManageMenuBag.displaySmallBag(leftBag);
                    ManageMenuBag.displayIsCancelFromOP(midBag);
                    ManageMenuBag.displayVisibleInDisplayStore(midBag, (byte) 1);// ban lon
                    ManageMenuBag.displayVisibleInDisplayStore(tmpLeftBag, (byte) 0);
                    ManageMenuBag.displayVisibleInDisplayStore(leftBag, (byte) 0);
                } else if (((ObjBags) YBGlobalVariables.lstBags.get(currentIndex)).isCancelStoreDelay()) {
                    ManageMenuBag.displaySmallBag(tmpLeftBag);
                    ManageMenuBag.displaySmallBag(leftBag);
                    ManageMenuBag.displayIsCancelFromOP(midBag);
                    ManageMenuBag.displayVisibleInDisplayStore(midBag, (byte) 1);// ban lon
                    ManageMenuBag.displayVisibleInDisplayStore(tmpLeftBag, (byte) 0);
                    ManageMenuBag.displayVisibleInDisplayStore(leftBag, (byte) 0);
                } else if (((ObjBags) YBGlobalVariables.lstBags.get(currentIndex)).isCancelCarrierRefused()) {
                    ManageMenuBag.displaySmallBag(tmpLeftBag);
                    ManageMenuBag.displaySmallBag(leftBag);
                    ManageMenuBag.displayIsCancelFromOP(midBag);
                    ManageMenuBag.displayVisibleInDisplayStore(midBag, (byte) 1);// ban lon
                    ManageMenuBag.displayVisibleInDisplayStore(tmpLeftBag, (byte) 0);
                    ManageMenuBag.displayVisibleInDisplayStore(leftBag, (byte) 0);
                } else if (((ObjBags) YBGlobalVariables.lstBags.get(currentIndex)).isCancelTimeLimit()) {
                    ManageMenuBag.displaySmallBag(tmpLeftBag);
                    ManageMenuBag.displaySmallBag(leftBag);
                    ManageMenuBag.displayIsCancelFromOP(midBag);
                    ManageMenuBag.displayVisibleInDisplayStore(midBag, (byte) 1);// ban lon
                    ManageMenuBag.displayVisibleInDisplayStore(tmpLeftBag, (byte) 0);
                    ManageMenuBag.displayVisibleInDisplayStore(leftBag, (byte) 0);
                } else if (((ObjBags) YBGlobalVariables.lstBags.get(currentIndex)).isOpCancelDelivery()) {
                    ManageMenuBag.displaySmallBag(tmpLeftBag);
                    ManageMenuBag.displaySmallBag(leftBag);
                    ManageMenuBag.displayIsCancelFromOP(midBag);
                    ManageMenuBag.displayVisibleInDisplayStore(midBag, (byte) 1);// ban lon
                    ManageMenuBag.displayVisibleInDisplayStore(tmpLeftBag, (byte) 0);
                    ManageMenuBag.displayVisibleInDisplayStore(leftBag, (byte) 0);
                } else {
                    ManageMenuBag.displaySmallBag(tmpLeftBag);
                    ManageMenuBag.displaySmallBag(leftBag);
                    ManageMenuBag.displaySmallBag(midBag);
                    ManageMenuBag.displayVisibleInDisplayStore(midBag, (byte) 0);
                    ManageMenuBag.displayVisibleInDisplayStore(tmpLeftBag, (byte) 0);
                    ManageMenuBag.displayVisibleInDisplayStore(leftBag, (byte) 0);
                }
            }
        } catch (Exception ex) {
            Log.e("TEST", "swipeLeft_AcceptedState_N_CANCEL_TIME_LIMIT_LeftBag " + ex.toString());
        }
    }

    /**
     * Found-state left swipe: rotate lstAvailableBags left by one, then paint midBag, rightBag and
     * tmpRightBag from offsets 0, 1 and 2. It has no try, so a rotation failure on an empty list
     * reaches the caller's silent catch.
     */
    private void swipeLeft_FoundState(View view, byte currentIndex) {
        Log.e("TEST", "swipeLeft_FoundState ");
        YBGlobalVariables.lstAvailableBags.add(YBGlobalVariables.lstAvailableBags.get(0));
        YBGlobalVariables.lstAvailableBags.remove(0);
        ManageMenuBag.displayDataOnViewInFoundState(midBag, currentIndex, false);
        swipeLeftOfLeftBag(currentIndex);
        ManageMenuBag.displayDataOnViewInFoundState(rightBag, (byte) (currentIndex + 1), true);
        swipeLeftOfMidBag(currentIndex);
        ManageMenuBag.displayDataOnViewInFoundState(tmpRightBag, (byte) (currentIndex + 2), false);
        swipeLeftOfRightBag(currentIndex);
    }

    /**
     * Offset 0 goes to midBag with the small variants. Lock, cancel and accepted-by-other give -1.
     * Special entries use code 0 here, whereas initLeftBag gives them 3.
     */
    @Override
    public void swipeLeftOfLeftBag(byte currentIndex) {
        try {
            Log.e("TEST", "swipeLeftOfLeftBag " + YBGlobalVariables.lstAvailableBags.get(currentIndex));
            if (YBGlobalVariables.lstAvailableBags.get(currentIndex).getShortMultiBag().isLock()) {
                Log.i("TEST", "FoundState onDisplayAfterSwipeLeft currIndex isLock true");
                ManageMenuBag.displayLockBags(midBag);
                ManageMenuBag.displayVisibleInDisplayStore(midBag, (byte) -1);
            } else if (YBGlobalVariables.lstAvailableBags.get(currentIndex).isCanceled()) {
                Log.i("TEST", "FoundState onDisplayAfterSwipeLeft currIndex isCanceled true");
                ManageMenuBag.displayIsCancelFromOP_Small(midBag);
                ManageMenuBag.displayVisibleInDisplayStore(midBag, (byte) -1);
            } else if (YBGlobalVariables.lstAvailableBags.get(currentIndex).isAcceptedByOther()) {
                Log.i("TEST", "FoundState onDisplayAfterSwipeLeft currIndex isAcceptedByOther true");
                ManageMenuBag.displayIsAcceptedFromOther_Small(midBag);
                ManageMenuBag.displayVisibleInDisplayStore(midBag, (byte) -1);
            } else if (YBGlobalVariables.lstAvailableBags.get(currentIndex).isSpecialBag()) {
                Log.i("TEST", "FoundState onDisplayAfterSwipeLeft currIndex getRealDistance ==0");
                ManageMenuBag.displaySpecialBag(midBag);
                ManageMenuBag.displayVisibleInDisplayStore(midBag, (byte) 0);
            } else {
                ManageMenuBag.displaySmallBag(midBag);
                ManageMenuBag.displayVisibleInDisplayStore(midBag, (byte) 0);
            }
        } catch (Exception ex) {
            Log.e("TEST", "swipeLeftOfLeftBag " + ex.toString());
        }
    }

    /**
     * Offset 1 goes to rightBag with the big variants. The three -1 cases come first, then special
     * and plain, both with 0.
     */
    @Override
    public void swipeLeftOfMidBag(byte currentIndex) {
        try {
            Log.e("TEST", "swipeLeftOfMidBag " + YBGlobalVariables.lstAvailableBags.get(currentIndex + 1));
            if (YBGlobalVariables.lstAvailableBags.get(currentIndex + 1).getShortMultiBag().isLock()) {
                Log.i("TEST", "FoundState onDisplayAfterSwipeLeft currIndex+1 isLock true");
                ManageMenuBag.displayLockBigBags(rightBag);
                ManageMenuBag.displayVisibleInDisplayStore(rightBag, (byte) -1);
            } else if (YBGlobalVariables.lstAvailableBags.get(currentIndex + 1).isCanceled()) {
                Log.i("TEST", "FoundState onDisplayAfterSwipeLeft currIndex+1 isCanceled true");
                ManageMenuBag.displayIsCancelFromOP(rightBag);
                ManageMenuBag.displayVisibleInDisplayStore(rightBag, (byte) -1);
            } else if (YBGlobalVariables.lstAvailableBags.get(currentIndex + 1).isAcceptedByOther()) {
                Log.i("TEST", "FoundState onDisplayAfterSwipeLeft currIndex+1 isAcceptedByOther true");
                ManageMenuBag.displayIsAcceptedFromOther(rightBag);
                ManageMenuBag.displayVisibleInDisplayStore(rightBag, (byte) -1);
            } else if (YBGlobalVariables.lstAvailableBags.get(currentIndex + 1).isSpecialBag()) {
                Log.i("TEST", "FoundState onDisplayAfterSwipeLeft currIndex+1 getRealDistance ==0");
                ManageMenuBag.displayVisibleInDisplayStore(rightBag, (byte) 0);
                ManageMenuBag.displaySpecialBag(rightBag);
            } else {
                ManageMenuBag.displayVisibleInDisplayStore(rightBag, (byte) 0);
                ManageMenuBag.displayBigBag(rightBag);
            }
        } catch (Exception ex) {
            Log.e("TEST", "swipeLeftOfMidBag " + ex.toString());
        }
    }

    /**
     * Offset 2 goes to tmpRightBag with the small variants. The branch order matches the other
     * found painters, and special entries use 0.
     */
    @Override
    public void swipeLeftOfRightBag(byte currentIndex) {
        try {
            Log.e("TEST", "swipeLeftOfRightBag " + YBGlobalVariables.lstAvailableBags.get(currentIndex + 2));
            if (YBGlobalVariables.lstAvailableBags.get(currentIndex + 2).getShortMultiBag().isLock()) {
                Log.i("TEST", "FoundState onDisplayAfterSwipeLeft currIndex+2 isLock true");
                ManageMenuBag.displayLockBags(tmpRightBag);
                ManageMenuBag.displayVisibleInDisplayStore(tmpRightBag, (byte) -1);
            } else if (YBGlobalVariables.lstAvailableBags.get(currentIndex + 2).isCanceled()) {
                Log.i("TEST", "FoundState onDisplayAfterSwipeLeft currIndex+2 isCanceled true");
                ManageMenuBag.displayIsCancelFromOP_Small(tmpRightBag); //Sau OP canceled dinh luong nho
                ManageMenuBag.displayVisibleInDisplayStore(tmpRightBag, (byte) -1);
            } else if (YBGlobalVariables.lstAvailableBags.get(currentIndex + 2).isAcceptedByOther()) {
                Log.i("TEST", "FoundState onDisplayAfterSwipeLeft currIndex+2 isAcceptedByOther true");
                ManageMenuBag.displayIsAcceptedFromOther_Small(tmpRightBag);
                ManageMenuBag.displayVisibleInDisplayStore(tmpRightBag, (byte) -1);
            } else if (YBGlobalVariables.lstAvailableBags.get(currentIndex + 2).isSpecialBag()) {
                Log.i("TEST", "FoundState onDisplayAfterSwipeLeft currIndex+2 getRealDistance ==0");
                ManageMenuBag.displaySpecialBag(tmpRightBag);
                ManageMenuBag.displayVisibleInDisplayStore(tmpRightBag, (byte) 0);
            } else {
                ManageMenuBag.displaySmallBag(tmpRightBag);
                ManageMenuBag.displayVisibleInDisplayStore(tmpRightBag, (byte) 0);
            }
        } catch (Exception ex) {
            Log.e("TEST", "swipeLeftOfRightBag " + ex.toString());
        }
    }


    /**
     * Dispatches a right swipe on the last-state string, mirroring the left swipe and likewise
     * without setting the delay flag. An unknown non-null state does nothing, and escaping
     * exceptions are swallowed without a log.
     */
    @Override
    public void onDisplayAfterSwipeRight(View view, byte currentIndex) {
        try {
            if (ManageLastStateUtils.returnLastState() != null) { //khong phai la FoundState
                Log.e("TEST", "onDisplayAfterSwipeRight " + ManageLastStateUtils.returnLastState());
                switch (ManageLastStateUtils.returnLastState()) {
                    case "ACCEPTED_STATE":
                        swipeRight_AcceptedState_N_CANCEL_TIME_LIMIT(view, currentIndex);
                        break;
                    case "PICKEDUP_STATE":
                        swipeRight_PickedUpState(view, currentIndex);
                        break;
                    case "OPNOTIFIED_STATE":
                        swipeRight_OpNotifiedState(view, currentIndex);
                        break;
                }
            } else {
                Log.e("TEST", "swipeLeft_FoundState Foundstate");
                swipeRight_FoundState(view, currentIndex);
            }

        } catch (Exception e) {

        }
    }


    /**
     * Rotates lstAvailableBags right by one, then paints tmpLeftBag from offset 0, leftBag from
     * offset 1 with flag true, and midBag from offset 2. Example [A, B, C, D]: the add gives [D,
     * A, B, C, D] of size 5, and removing index 4 leaves [D, A, B, C].
     */
    private void swipeRight_OpNotifiedState(View view, byte currentIndex) {
        try {
            Log.e("TEST", "swipeRight_OpNotifiedState ");
            // On an empty list the index size-1 is -1, so get throws IndexOutOfBoundsException.
            // The catch below swallows it before any painting.
            YBGlobalVariables.lstAvailableBags.add(0, YBGlobalVariables.lstAvailableBags.get(YBGlobalVariables.lstAvailableBags.size() - 1));
            YBGlobalVariables.lstAvailableBags.remove(YBGlobalVariables.lstAvailableBags.size() - 1);

            ManageMenuBag.displayDataOnViewInFoundState(tmpLeftBag, currentIndex, false);
            swipeRight_OpNotifiedStateLeftBag(currentIndex);

            ManageMenuBag.displayDataOnViewInFoundState(leftBag, (byte) (currentIndex + 1), true);
            swipeRight_OpNotifiedStateMidBag(currentIndex);

            ManageMenuBag.displayDataOnViewInFoundState(midBag, (byte) (currentIndex + 2), false);
            swipeRight_OpNotifiedStateRightBag(currentIndex);
        } catch (Exception e) {

        }
    }


    /**
     * Offset 2 goes to midBag with the small variants and code 3 for special entries. The log text
     * carries the method name of the whole swipe.
     */
    private void swipeRight_OpNotifiedStateRightBag(int currentIndex) {
        try {
            Log.e("TEST", "swipeRight_OpNotifiedState " + YBGlobalVariables.lstAvailableBags.get(currentIndex + 2));
            if (YBGlobalVariables.lstAvailableBags.get(currentIndex + 2).getShortMultiBag().isLock()) {
                Log.i("TEST", "OP_NotifiedState onDisplayAfterSwipeRight currIndex+2 isLock true");
                ManageMenuBag.displayLockBags(midBag);
                ManageMenuBag.displayVisibleInDisplayStore(midBag, (byte) -1);
            } else if (YBGlobalVariables.lstAvailableBags.get(currentIndex + 2).isCanceled()) {
                Log.i("TEST", "OP_NotifiedState onDisplayAfterSwipeRight currIndex+2 isCanceled true");
                ManageMenuBag.displayIsCancelFromOP_Small(midBag); //Sau OP canceled
                ManageMenuBag.displayVisibleInDisplayStore(midBag, (byte) -1);
            } else if (YBGlobalVariables.lstAvailableBags.get(currentIndex + 2).isSpecialBag()) {
                Log.i("TEST", "OP_NotifiedState onDisplayAfterSwipeRight currIndex+2 getRealDistance ==0");
                ManageMenuBag.displaySpecialBag(midBag);
                ManageMenuBag.displayVisibleInDisplayStore(midBag, (byte) 3);
            } else {
                ManageMenuBag.displaySmallBag(midBag);
                ManageMenuBag.displayVisibleInDisplayStore(midBag, (byte) 0);
            }
        } catch (Exception ex) {
            Log.e("TEST", "swipeRight_OpNotifiedState " + ex.toString());
        }
    }

    /**
     * Offset 1 goes to leftBag with the big variants and code 3 for special entries.
     */
    private void swipeRight_OpNotifiedStateMidBag(int currentIndex) {
        try {
            Log.e("TEST", "swipeRight_OpNotifiedStateMidBag " + YBGlobalVariables.lstAvailableBags.get(currentIndex + 1));
            if (YBGlobalVariables.lstAvailableBags.get(currentIndex + 1).getShortMultiBag().isLock()) {
                Log.i("TEST", "OP_NotifiedState onDisplayAfterSwipeRight currIndex+1 isLock true");
                ManageMenuBag.displayLockBigBags(leftBag);
                ManageMenuBag.displayVisibleInDisplayStore(leftBag, (byte) -1);
            } else if (YBGlobalVariables.lstAvailableBags.get(currentIndex + 1).isCanceled()) {
                Log.i("TEST", "OP_NotifiedState onDisplayAfterSwipeRight currIndex+1 isCanceled true");
                ManageMenuBag.displayIsCancelFromOP(leftBag); //Sau OP canceled
                ManageMenuBag.displayVisibleInDisplayStore(leftBag, (byte) -1);
            } else if (YBGlobalVariables.lstAvailableBags.get(currentIndex + 1).isSpecialBag()) {
                Log.i("TEST", "OP_NotifiedState onDisplayAfterSwipeRight currIndex+1 getRealDistance ==0");
                ManageMenuBag.displayVisibleInDisplayStore(leftBag, (byte) 3);
                ManageMenuBag.displaySpecialBag(leftBag);
            } else {
                ManageMenuBag.displayVisibleInDisplayStore(leftBag, (byte) 0);
                ManageMenuBag.displayBigBag(leftBag);
            }
        } catch (Exception ex) {
            Log.e("TEST", "swipeRight_OpNotifiedStateMidBag " + ex.toString());
        }
    }

    /**
     * The offset-0 entry paints tmpLeftBag after a right swipe. A special entry gets the special
     * look here with visibility 3.
     */
    private void swipeRight_OpNotifiedStateLeftBag(int currentIndex) {
        try {
            Log.e("TEST", "swipeRight_OpNotifiedStateMidBag " + YBGlobalVariables.lstAvailableBags.get(currentIndex));
            // Lock is tested before cancel, so a locked entry that is also canceled gets the lock
            // look with -1.
            if (YBGlobalVariables.lstAvailableBags.get(currentIndex).getShortMultiBag().isLock()) {
                Log.i("TEST", "OP_NotifiedState onDisplayAfterSwipeRight currIndex isLock true");
                ManageMenuBag.displayLockBags(tmpLeftBag);
                ManageMenuBag.displayVisibleInDisplayStore(tmpLeftBag, (byte) -1);
            } else if (YBGlobalVariables.lstAvailableBags.get(currentIndex).isCanceled()) {
                Log.i("TEST", "OP_NotifiedState onDisplayAfterSwipeRight currIndex isCanceled true");
                ManageMenuBag.displayIsCancelFromOP_Small(tmpLeftBag);
                ManageMenuBag.displayVisibleInDisplayStore(tmpLeftBag, (byte) -1);
            } else if (YBGlobalVariables.lstAvailableBags.get(currentIndex).isSpecialBag()) {
                Log.i("TEST", "OP_NotifiedState onDisplayAfterSwipeRight currIndex getRealDistance ==0");
                ManageMenuBag.displaySpecialBag(tmpLeftBag);
                ManageMenuBag.displayVisibleInDisplayStore(tmpLeftBag, (byte) 3);
            } else {
                ManageMenuBag.displaySmallBag(tmpLeftBag);
                ManageMenuBag.displayVisibleInDisplayStore(tmpLeftBag, (byte) 0);
            }
        } catch (Exception ex) {
            Log.e("TEST", "swipeRight_OpNotifiedStateLeftBag " + ex.toString());
        }
    }

    /**
     * Rotates lstBags right by one, calls onDisplayReturnCode(false) before painting as the left
     * swipe does, and then paints tmpLeftBag, leftBag and midBag from offsets 0, 1 and 2. Its own
     * catch swallows failures without a log.
     */
    private void swipeRight_PickedUpState(View view, byte currentIndex) {
        try {
            Log.e("TEST", "swipeRight_PickedUpState ");
            YBGlobalVariables.lstBags.add(0, YBGlobalVariables.lstBags.get(YBGlobalVariables.lstBags.size() - 1));
            YBGlobalVariables.lstBags.remove(YBGlobalVariables.lstBags.size() - 1);
            MainActivity.onDisplayReturnCode(false);
            ManageMenuBag.displayDataOnPickedUpState(tmpLeftBag, currentIndex, false);
            swipeRight_PickedUpStateLeftBag(currentIndex);

            ManageMenuBag.displayDataOnPickedUpState(leftBag, (byte) (currentIndex + 1), true);
            swipeRight_PickedUpStateMidBag(currentIndex);

            ManageMenuBag.displayDataOnPickedUpState(midBag, (byte) (currentIndex + 2), false);
            swipeRight_PickedUpStateRightBag(currentIndex);
        } catch (Exception e) {

        }
    }

    /**
     * A single offset-2 entry sets three views, mirroring the left-swipe offset-0 helper. midBag
     * gets the entry's own look. rightBag and tmpRightBag get the small look, with code 2 for a
     * finished order or an ad and 0 otherwise.
     */
    private void swipeRight_PickedUpStateRightBag(int currentIndex) {
        try {
            Log.e("TEST", "swipeRight_PickedUpStateRightBag " + YBGlobalVariables.lstBags.get(currentIndex + 2));
            if (YBGlobalVariables.lstBags.get(currentIndex + 2) instanceof ObjOrderInfo) {
                if (((ObjOrderInfo) YBGlobalVariables.lstBags.get(currentIndex + 2)).isFinish()) {
                    ManageMenuBag.displaySmallBag(rightBag);
                    ManageMenuBag.displayFinishedOrder_Small(midBag);
                    ManageMenuBag.displaySmallBag(tmpRightBag);
                    ManageMenuBag.displayVisibleInDisplayStore(rightBag, (byte) 2);
                    ManageMenuBag.displayVisibleInDisplayStore(midBag, (byte) 1);
                    ManageMenuBag.displayVisibleInDisplayStore(tmpRightBag, (byte) 2);
                }
            } else if (YBGlobalVariables.lstBags.get(currentIndex + 2) instanceof ObjBags) {
                if (((ObjBags) YBGlobalVariables.lstBags.get(currentIndex + 2)).isAds()) {
                    ManageMenuBag.displaySmallBag(rightBag);
                    ManageMenuBag.displayAdsBags(midBag);
                    ManageMenuBag.displaySmallBag(tmpRightBag);
                    ManageMenuBag.displayVisibleInDisplayStore(rightBag, (byte) 2);
                    ManageMenuBag.displayVisibleInDisplayStore(midBag, (byte) 1);
                    ManageMenuBag.displayVisibleInDisplayStore(tmpRightBag, (byte) 2);
                } else {
                    ManageMenuBag.displaySmallBag(rightBag);
                    ManageMenuBag.displaySmallBag(midBag);
                    ManageMenuBag.displaySmallBag(tmpRightBag);
                    ManageMenuBag.displayVisibleInDisplayStore(rightBag, (byte) 0);
                    ManageMenuBag.displayVisibleInDisplayStore(midBag, (byte) 0);
                    ManageMenuBag.displayVisibleInDisplayStore(tmpRightBag, (byte) 0);
                }
            }
        } catch (Exception ex) {
            Log.e("TEST", "swipeRight_PickedUpStateRightBag " + ex.toString());
        }
    }

    /**
     * Offset 1 goes to leftBag. Finished orders use displayFinishedOrder and ads the ads look,
     * both with 1; other ObjBags use displayBigBag with 0.
     */
    private void swipeRight_PickedUpStateMidBag(int currentIndex) {
        try {
            Log.e("TEST", "swipeRight_PickedUpStateMidBag " + YBGlobalVariables.lstBags.get(currentIndex + 1));
            if (YBGlobalVariables.lstBags.get(currentIndex + 1) instanceof ObjOrderInfo) {
                if (((ObjOrderInfo) YBGlobalVariables.lstBags.get(currentIndex + 1)).isFinish()) {
                    ManageMenuBag.displayFinishedOrder(leftBag);
                    ManageMenuBag.displayVisibleInDisplayStore(leftBag, (byte) 1);
                }
            } else if (YBGlobalVariables.lstBags.get(currentIndex + 1) instanceof ObjBags) {
                if (((ObjBags) YBGlobalVariables.lstBags.get(currentIndex + 1)).isAds()) {
                    ManageMenuBag.displayAdsBags(leftBag);
                    ManageMenuBag.displayVisibleInDisplayStore(leftBag, (byte) 1);
                } else {
                    ManageMenuBag.displayBigBag(leftBag);
                    ManageMenuBag.displayVisibleInDisplayStore(leftBag, (byte) 0);
                }
            }
        } catch (Exception ex) {
            Log.e("TEST", "swipeRight_PickedUpStateMidBag " + ex.toString());
        }
    }

    /**
     * Offset 0 goes to tmpLeftBag. A finished order gets the small finished look and an ad the ads
     * look, both with 1; other ObjBags are small with 0.
     */
    private void swipeRight_PickedUpStateLeftBag(int currentIndex) {
        try {
            Log.e("TEST", "swipeRight_PickedUpStateLeftBag " + YBGlobalVariables.lstBags.get(currentIndex));
            if (YBGlobalVariables.lstBags.get(currentIndex) instanceof ObjOrderInfo) {
                if (((ObjOrderInfo) YBGlobalVariables.lstBags.get(currentIndex)).isFinish()) {
                    ManageMenuBag.displayFinishedOrder_Small(tmpLeftBag);
                    ManageMenuBag.displayVisibleInDisplayStore(tmpLeftBag, (byte) 1);
                }
            } else if (YBGlobalVariables.lstBags.get(currentIndex) instanceof ObjBags) {
                if (((ObjBags) YBGlobalVariables.lstBags.get(currentIndex)).isAds()) {
                    ManageMenuBag.displayAdsBags(tmpLeftBag);
                    ManageMenuBag.displayVisibleInDisplayStore(tmpLeftBag, (byte) 1);
                } else {
                    ManageMenuBag.displaySmallBag(tmpLeftBag);
                    ManageMenuBag.displayVisibleInDisplayStore(tmpLeftBag, (byte) 0);
                }
            }
        } catch (Exception ex) {
            Log.e("TEST", "swipeRight_PickedUpStateLeftBag " + ex.toString());
        }
    }

    /**
     * Rotates lstBags right by one and paints tmpLeftBag, leftBag and midBag from offsets 0, 1 and
     * 2 with displayDataOnOtherState. Failures are swallowed without a log.
     */
    private void swipeRight_AcceptedState_N_CANCEL_TIME_LIMIT(View view, byte currentIndex) {
        try {
            Log.e("TEST", "swipeRight_AcceptedState_N_CANCEL_TIME_LIMIT ");
            YBGlobalVariables.lstBags.add(0, YBGlobalVariables.lstBags.get(YBGlobalVariables.lstBags.size() - 1));
            YBGlobalVariables.lstBags.remove(YBGlobalVariables.lstBags.size() - 1);
            ManageMenuBag.displayDataOnOtherState(tmpLeftBag, currentIndex, false);
            swipeRight_AcceptedState_N_CANCEL_TIME_LIMIT_LeftBag(currentIndex);

            ManageMenuBag.displayDataOnOtherState(leftBag, (byte) (currentIndex + 1), true);
            swipeRight_AcceptedState_N_CANCEL_TIME_LIMIT_MidBag(currentIndex);

            ManageMenuBag.displayDataOnOtherState(midBag, (byte) (currentIndex + 2), false);
            swipeRight_AcceptedState_N_CANCEL_TIME_LIMIT_RightBag(currentIndex);
        } catch (Exception e) {

        }
    }

    /**
     * A single offset-2 entry sets three views, but only midBag gets a visibility code: 0 for
     * ObjMultiBag, ads and default ObjBags, and 1 for any cancel flag. Ads put the ads look on all
     * three views. Cancels put the big cancel look on midBag and the small look on rightBag and
     * tmpRightBag. The other cases make all three small.
     */
    private void swipeRight_AcceptedState_N_CANCEL_TIME_LIMIT_RightBag(int currentIndex) {
        try {
            Log.e("TEST", "swipeRight_AcceptedState_N_CANCEL_TIME_LIMIT_RightBag " + YBGlobalVariables.lstBags.get(currentIndex + 2));
            if (YBGlobalVariables.lstBags.get(currentIndex + 2) instanceof ObjMultiBag) {
                ManageMenuBag.displayVisibleInDisplayStore(midBag, (byte) 0);
                ManageMenuBag.displaySmallBag(tmpRightBag);
                ManageMenuBag.displaySmallBag(rightBag);
                ManageMenuBag.displaySmallBag(midBag);
            } else if (YBGlobalVariables.lstBags.get(currentIndex + 2) instanceof ObjBags) {
                if (((ObjBags) YBGlobalVariables.lstBags.get(currentIndex + 2)).isAds()) {
                    ManageMenuBag.displayVisibleInDisplayStore(midBag, (byte) 0);
                    ManageMenuBag.displayAdsBags(tmpRightBag);
                    ManageMenuBag.displayAdsBags(rightBag);
                    ManageMenuBag.displayAdsBags(midBag);
                } else if (((ObjBags) YBGlobalVariables.lstBags.get(currentIndex + 2)).isEcomCancelAccepted()) {
                    ManageMenuBag.displayVisibleInDisplayStore(midBag, (byte) 1);
                    ManageMenuBag.displaySmallBag(tmpRightBag);
                    ManageMenuBag.displaySmallBag(rightBag);
                    ManageMenuBag.displayIsCancelFromOP(midBag);
                } else if (((ObjBags) YBGlobalVariables.lstBags.get(currentIndex + 2)).isCancelStoreDelay()) {
                    ManageMenuBag.displayVisibleInDisplayStore(midBag, (byte) 1);
                    ManageMenuBag.displaySmallBag(tmpRightBag);
                    ManageMenuBag.displaySmallBag(rightBag);
                    ManageMenuBag.displayIsCancelFromOP(midBag);
                } else if (((ObjBags) YBGlobalVariables.lstBags.get(currentIndex + 2)).isCancelCarrierRefused()) {
                    ManageMenuBag.displayVisibleInDisplayStore(midBag, (byte) 1);
                    ManageMenuBag.displaySmallBag(tmpRightBag);
                    ManageMenuBag.displaySmallBag(rightBag);
                    ManageMenuBag.displayIsCancelFromOP(midBag);
                } else if (((ObjBags) YBGlobalVariables.lstBags.get(currentIndex + 2)).isCancelTimeLimit()) {
                    ManageMenuBag.displayVisibleInDisplayStore(midBag, (byte) 1);
                    ManageMenuBag.displaySmallBag(tmpRightBag);
                    ManageMenuBag.displaySmallBag(rightBag);
                    ManageMenuBag.displayIsCancelFromOP(midBag);
                } else if (((ObjBags) YBGlobalVariables.lstBags.get(currentIndex + 2)).isOpCancelDelivery()) {
                    ManageMenuBag.displayVisibleInDisplayStore(midBag, (byte) 1);
                    ManageMenuBag.displaySmallBag(tmpRightBag);
                    ManageMenuBag.displaySmallBag(rightBag);
                    ManageMenuBag.displayIsCancelFromOP(midBag);
                } else {//Default
                    ManageMenuBag.displayVisibleInDisplayStore(midBag, (byte) 0);
                    ManageMenuBag.displaySmallBag(tmpRightBag);
                    ManageMenuBag.displaySmallBag(rightBag);
                    ManageMenuBag.displaySmallBag(midBag);
                }
            }
        } catch (Exception ex) {
            Log.e("TEST", "swipeRight_AcceptedState_N_CANCEL_TIME_LIMIT_RightBag " + ex.toString());
        }
    }

    /**
     * Offset 1 goes to leftBag. Any of the five cancel flags gives displayIsCancelFromOP with 1;
     * ObjMultiBag, ads and default ObjBags give the big or ads look with 0.
     */
    private void swipeRight_AcceptedState_N_CANCEL_TIME_LIMIT_MidBag(int currentIndex) {
        try {
            Log.e("TEST", "swipeRight_AcceptedState_N_CANCEL_TIME_LIMIT_MidBag " + YBGlobalVariables.lstBags.get(currentIndex + 1));
            if (YBGlobalVariables.lstBags.get(currentIndex + 1) instanceof ObjMultiBag) {
                ManageMenuBag.displayVisibleInDisplayStore(leftBag, (byte) 0);
                ManageMenuBag.displayBigBag(leftBag);
            } else if (YBGlobalVariables.lstBags.get(currentIndex + 1) instanceof ObjBags) {
                if (((ObjBags) YBGlobalVariables.lstBags.get(currentIndex + 1)).isAds()) {
                    ManageMenuBag.displayVisibleInDisplayStore(leftBag, (byte) 0);
                    ManageMenuBag.displayAdsBags(leftBag);
                } else if (((ObjBags) YBGlobalVariables.lstBags.get(currentIndex + 1)).isEcomCancelAccepted()) {
                    ManageMenuBag.displayVisibleInDisplayStore(leftBag, (byte) 1);
                    ManageMenuBag.displayIsCancelFromOP(leftBag);
                } else if (((ObjBags) YBGlobalVariables.lstBags.get(currentIndex + 1)).isCancelStoreDelay()) {
                    ManageMenuBag.displayVisibleInDisplayStore(leftBag, (byte) 1);
                    ManageMenuBag.displayIsCancelFromOP(leftBag);
                } else if (((ObjBags) YBGlobalVariables.lstBags.get(currentIndex + 1)).isCancelCarrierRefused()) {
                    ManageMenuBag.displayVisibleInDisplayStore(leftBag, (byte) 1);
                    ManageMenuBag.displayIsCancelFromOP(leftBag);
                } else if (((ObjBags) YBGlobalVariables.lstBags.get(currentIndex + 1)).isCancelTimeLimit()) {
                    ManageMenuBag.displayVisibleInDisplayStore(leftBag, (byte) 1);
                    ManageMenuBag.displayIsCancelFromOP(leftBag);
                } else if (((ObjBags) YBGlobalVariables.lstBags.get(currentIndex + 1)).isOpCancelDelivery()) {
                    ManageMenuBag.displayVisibleInDisplayStore(leftBag, (byte) 1);
                    ManageMenuBag.displayIsCancelFromOP(leftBag);
                } else {//Default
                    ManageMenuBag.displayVisibleInDisplayStore(leftBag, (byte) 0);
                    ManageMenuBag.displayBigBag(leftBag);
                }
            }
        } catch (Exception ex) {
            Log.e("TEST", "swipeRight_AcceptedState_N_CANCEL_TIME_LIMIT_MidBag " + ex.toString());
        }
    }

    /**
     * Offset 0 goes to tmpLeftBag. Any cancel flag gives the small cancel look with 1;
     * ObjMultiBag, ads and default ObjBags use 0.
     */
    private void swipeRight_AcceptedState_N_CANCEL_TIME_LIMIT_LeftBag(int currentIndex) {
        try {
            Log.e("TEST", "swipeRight_AcceptedState_N_CANCEL_TIME_LIMIT_LeftBag " + YBGlobalVariables.lstBags.get(currentIndex));
            if (YBGlobalVariables.lstBags.get(currentIndex) instanceof ObjMultiBag) {
                ManageMenuBag.displayVisibleInDisplayStore(tmpLeftBag, (byte) 0);
                ManageMenuBag.displaySmallBag(tmpLeftBag);
            } else if (YBGlobalVariables.lstBags.get(currentIndex) instanceof ObjBags) {
                if (((ObjBags) YBGlobalVariables.lstBags.get(currentIndex)).isAds()) {
                    ManageMenuBag.displayVisibleInDisplayStore(tmpLeftBag, (byte) 0);
                    ManageMenuBag.displayAdsBags(tmpLeftBag);
                } else if (((ObjBags) YBGlobalVariables.lstBags.get(currentIndex)).isEcomCancelAccepted()) {
                    ManageMenuBag.displayVisibleInDisplayStore(tmpLeftBag, (byte) 1);
                    ManageMenuBag.displayIsCancelFromOP_Small(tmpLeftBag);
                } else if (((ObjBags) YBGlobalVariables.lstBags.get(currentIndex)).isCancelStoreDelay()) {
                    ManageMenuBag.displayVisibleInDisplayStore(tmpLeftBag, (byte) 1);
                    ManageMenuBag.displayIsCancelFromOP_Small(tmpLeftBag);
                } else if (((ObjBags) YBGlobalVariables.lstBags.get(currentIndex)).isCancelCarrierRefused()) {
                    ManageMenuBag.displayVisibleInDisplayStore(tmpLeftBag, (byte) 1);
                    ManageMenuBag.displayIsCancelFromOP_Small(tmpLeftBag);
                } else if (((ObjBags) YBGlobalVariables.lstBags.get(currentIndex)).isCancelTimeLimit()) {
                    ManageMenuBag.displayVisibleInDisplayStore(tmpLeftBag, (byte) 1);
                    ManageMenuBag.displayIsCancelFromOP_Small(tmpLeftBag);
                } else if (((ObjBags) YBGlobalVariables.lstBags.get(currentIndex)).isOpCancelDelivery()) {
                    ManageMenuBag.displayVisibleInDisplayStore(tmpLeftBag, (byte) 1);
                    ManageMenuBag.displayIsCancelFromOP_Small(tmpLeftBag);
                } else {//Default
                    ManageMenuBag.displayVisibleInDisplayStore(tmpLeftBag, (byte) 0);
                    ManageMenuBag.displaySmallBag(tmpLeftBag);
                }
            }
        } catch (Exception ex) {
            Log.e("TEST", "swipeRight_AcceptedState_N_CANCEL_TIME_LIMIT_LeftBag " + ex.toString());
        }
    }

    /**
     * Found-state right swipe: rotate lstAvailableBags right by one, then paint tmpLeftBag,
     * leftBag and midBag from offsets 0, 1 and 2. Its own catch swallows a rotation failure on an
     * empty list.
     */
    private void swipeRight_FoundState(View view, byte currentIndex) {
        try {
            Log.e("TEST", "swipeRight_FoundState ");
            YBGlobalVariables.lstAvailableBags.add(0, YBGlobalVariables.lstAvailableBags.get(YBGlobalVariables.lstAvailableBags.size() - 1));
            YBGlobalVariables.lstAvailableBags.remove(YBGlobalVariables.lstAvailableBags.size() - 1);
            ManageMenuBag.displayDataOnViewInFoundState(tmpLeftBag, currentIndex, false);
            swipeRightOfLeftBag(currentIndex);

            ManageMenuBag.displayDataOnViewInFoundState(leftBag, (byte) (currentIndex + 1), true);
            swipeRightOfMidBag(currentIndex);

            ManageMenuBag.displayDataOnViewInFoundState(midBag, (byte) (currentIndex + 2), false);
            swipeRightOfRightBag(currentIndex);
        } catch (Exception e) {

        }
    }


    /**
     * Offset 0 goes to tmpLeftBag with the small variants. Lock, cancel and accepted-by-other give
     * -1, and special and plain entries give 0.
     */
    @Override
    public void swipeRightOfLeftBag(byte currentIndex) {
        try {
            Log.e("TEST", "swipeRightOfLeftBag " + YBGlobalVariables.lstAvailableBags.get(currentIndex));
            if (YBGlobalVariables.lstAvailableBags.get(currentIndex).getShortMultiBag().isLock()) {
                Log.i("TEST", "FoundState onDisplayAfterSwipeRight currIndex isLock true");
                ManageMenuBag.displayLockBags(tmpLeftBag);
                ManageMenuBag.displayVisibleInDisplayStore(tmpLeftBag, (byte) -1);
            } else if (YBGlobalVariables.lstAvailableBags.get(currentIndex).isCanceled()) {
                Log.i("TEST", "FoundState onDisplayAfterSwipeRight currIndex isCanceled true");
                ManageMenuBag.displayIsCancelFromOP_Small(tmpLeftBag);
                ManageMenuBag.displayVisibleInDisplayStore(tmpLeftBag, (byte) -1);
            } else if (YBGlobalVariables.lstAvailableBags.get(currentIndex).isAcceptedByOther()) {
                Log.i("TEST", "FoundState onDisplayAfterSwipeRight currIndex isAcceptedByOther true");
                ManageMenuBag.displayIsAcceptedFromOther_Small(tmpLeftBag);
                ManageMenuBag.displayVisibleInDisplayStore(tmpLeftBag, (byte) -1);
            } else if (YBGlobalVariables.lstAvailableBags.get(currentIndex).isSpecialBag()) {
                Log.i("TEST", "FoundState onDisplayAfterSwipeRight currIndex getRealDistance ==0");
                ManageMenuBag.displaySpecialBag(tmpLeftBag);
                ManageMenuBag.displayVisibleInDisplayStore(tmpLeftBag, (byte) 0);
            } else {
                ManageMenuBag.displaySmallBag(tmpLeftBag);
                ManageMenuBag.displayVisibleInDisplayStore(tmpLeftBag, (byte) 0);
            }
        } catch (Exception ex) {
            Log.e("TEST", "swipeRightOfLeftBag " + ex.toString());
        }
    }

    /**
     * Offset 1 goes to leftBag with the big variants. The log text carries the left-bag helper's
     * name.
     */
    @Override
    public void swipeRightOfMidBag(byte currentIndex) {
        try {
            Log.e("TEST", "swipeRightOfLeftBag " + YBGlobalVariables.lstAvailableBags.get(currentIndex + 1));
            if (YBGlobalVariables.lstAvailableBags.get(currentIndex + 1).getShortMultiBag().isLock()) {
                Log.i("TEST", "FoundState onDisplayAfterSwipeRight currIndex+1 isLock true");
                ManageMenuBag.displayLockBigBags(leftBag);
                ManageMenuBag.displayVisibleInDisplayStore(leftBag, (byte) -1);
            } else if (YBGlobalVariables.lstAvailableBags.get(currentIndex + 1).isCanceled()) {
                Log.i("TEST", "FoundState onDisplayAfterSwipeRight currIndex+1 isCanceled true");
                ManageMenuBag.displayIsCancelFromOP(leftBag); //Sau OP canceled
                ManageMenuBag.displayVisibleInDisplayStore(leftBag, (byte) -1);
            } else if (YBGlobalVariables.lstAvailableBags.get(currentIndex + 1).isAcceptedByOther()) {
                Log.i("TEST", "FoundState onDisplayAfterSwipeRight currIndex+1 isAcceptedByOther true");
                ManageMenuBag.displayIsAcceptedFromOther(leftBag);
                ManageMenuBag.displayVisibleInDisplayStore(leftBag, (byte) -1);
            } else if (YBGlobalVariables.lstAvailableBags.get(currentIndex + 1).isSpecialBag()) {
                Log.i("TEST", "FoundState onDisplayAfterSwipeRight currIndex+1 getRealDistance ==0");
                ManageMenuBag.displayVisibleInDisplayStore(leftBag, (byte) 0);
                ManageMenuBag.displaySpecialBag(leftBag);
            } else {
                ManageMenuBag.displayVisibleInDisplayStore(leftBag, (byte) 0);
                ManageMenuBag.displayBigBag(leftBag);
            }
        } catch (Exception ex) {
            Log.e("TEST", "swipeRightOfLeftBag " + ex.toString());
        }
    }

    /**
     * Offset 2 goes to midBag with the small variants, and special entries use code 0.
     */
    @Override
    public void swipeRightOfRightBag(byte currentIndex) {
        try {
            Log.e("TEST", "swipeRightOfRightBag " + YBGlobalVariables.lstAvailableBags.get(currentIndex + 2));
            if (YBGlobalVariables.lstAvailableBags.get(currentIndex + 2).getShortMultiBag().isLock()) {
                Log.i("TEST", "FoundState onDisplayAfterSwipeRight currIndex+2 isLock true");
                ManageMenuBag.displayLockBags(midBag);
                ManageMenuBag.displayVisibleInDisplayStore(midBag, (byte) -1);
            } else if (YBGlobalVariables.lstAvailableBags.get(currentIndex + 2).isCanceled()) {
                Log.i("TEST", "FoundState onDisplayAfterSwipeRight currIndex+2 isCanceled true");
                ManageMenuBag.displayIsCancelFromOP_Small(midBag);
                ManageMenuBag.displayVisibleInDisplayStore(midBag, (byte) -1);
            } else if (YBGlobalVariables.lstAvailableBags.get(currentIndex + 2).isAcceptedByOther()) {
                Log.i("TEST", "FoundState onDisplayAfterSwipeRight currIndex+2 isAcceptedByOther true");
                ManageMenuBag.displayIsAcceptedFromOther_Small(midBag);
                ManageMenuBag.displayVisibleInDisplayStore(midBag, (byte) -1);
            } else if (YBGlobalVariables.lstAvailableBags.get(currentIndex + 2).isSpecialBag()) {
                Log.i("TEST", "FoundState onDisplayAfterSwipeRight currIndex+2 getRealDistance !=0");
                ManageMenuBag.displaySpecialBag(midBag);
                ManageMenuBag.displayVisibleInDisplayStore(midBag, (byte) 0);
            } else {
                ManageMenuBag.displaySmallBag(midBag);
                ManageMenuBag.displayVisibleInDisplayStore(midBag, (byte) 0);
            }
        } catch (Exception ex) {
            Log.e("TEST", "swipeRightOfRightBag " + ex.toString());
        }
    }

    /**
     * Type 0 hides rightBag and tmpRightBag, and type 1 hides leftBag and tmpLeftBag. Type 3 shows
     * all five views. Any other value, including 2, changes nothing. Views hidden by 0 or 1 stay
     * INVISIBLE, still taking layout space, until a later call with 3.
     */
    @Override
    public void onStatusBagsInCase(byte type) {
        switch (type) {
            case 0://Truong hop swipe tu trai sang phai
                tmpRightBag.setVisibility(View.INVISIBLE);
                rightBag.setVisibility(View.INVISIBLE);
                break;
            case 1://Truong hop swipe tu phai sang trai
                tmpLeftBag.setVisibility(View.INVISIBLE);
                leftBag.setVisibility(View.INVISIBLE);
                break;
            case 3://Trang thai mac dinh ban dau
                leftBag.setVisibility(View.VISIBLE);
                tmpLeftBag.setVisibility(View.VISIBLE);
                rightBag.setVisibility(View.VISIBLE);
                tmpRightBag.setVisibility(View.VISIBLE);
                midBag.setVisibility(View.VISIBLE);
                break;
        }
    }
}
