/*
 * Drives the accepted stage of the bag carousel: it draws entries of the shared list
 * YBGlobalVariables.lstBags into five LinearLayout slots and reacts to order notifications about
 * those entries. initBags looks up the slots and paints the entries at currentIndex,
 * currentIndex+1 and currentIndex+2. The two swipe handlers first rotate lstBags by one place and
 * then repaint through the six swipe helpers, so initBags has to run before reDrawBags or any
 * swipe. doActionWhenReceiveNotification waits out a CountDownTimer and then hands the JSON
 * payload to a per-type handler, which parses it with Gson, finds the bag's position with
 * returnIndexBagInListDataBags and marks it through MainFragment and MainActivity. Depending on
 * the payload's next state a handler switches to the found state, or after five seconds replaces
 * or removes the list entry and adjusts the multibag fee and COD totals, while paths that give up
 * clear YBGlobalVariables.isGcmStarted and call MainActivity.reloadVariables.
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
import garlavia.com.branoto.data.profile.ObjUser;
import garlavia.com.branoto.design_flow.BaseFlowState;
import garlavia.com.branoto.design_flow.UserBehavior;
import garlavia.com.branoto.ui.main.MainActivity;
import garlavia.com.branoto.ui.working.MainFragment;

import java.util.Iterator;

import branoto.com.contract.Bag;
import branoto.com.contract.constants.OrderState;
import branoto.com.contract.notification.N_CANCEL_CARRIER_REFUSE;
import branoto.com.contract.notification.N_CANCEL_HELPER;
import branoto.com.contract.notification.N_CANCEL_OP_DELIVERY;
import branoto.com.contract.notification.N_CANCEL_ORDER_IN_BAG;
import branoto.com.contract.notification.N_CANCEL_STORE_DELAY;
import branoto.com.contract.notification.N_CANCEL_TIME_LIMIT;
import branoto.com.contract.notification.N_CARRIER_CODE_CHECKED;
import branoto.com.contract.notification.N_CARRIER_PICKED_UP;
import branoto.com.contract.notification.N_DELAYED_CONTINUE;
import branoto.com.contract.notification.N_ECOM_CANCEL_ACCEPTED;
import branoto.com.contract.notification.N_FORGOT_REPORT_PICKED_UP;
import branoto.com.contract.notification.N_STORE_RECEIVED_COD;
import branoto.com.contract.notification.N_WAIT_FOR_BAG;
import branoto.com.contract.constants.OrderNotifier;
import branoto.com.contract.constants.RoleCarrier;

/**
 * Holds no bag data of its own: the five view fields are its only state, and every handler reads
 * and writes the process-wide YBGlobalVariables.lstBags, whose entries are checked as either
 * ObjBags or ObjMultiBag. setCurrentState plugs an instance into a UserBehavior, and after
 * changing the list the handlers call MainActivity methods such as callGoAcceptedStateWithRefresh
 * or reloadVariables.
 */
public class AcceptedState implements BaseFlowState {
    /**
     * Used as the log tag by the six swipe helpers and by onUpdateBagCarrierCheckedCode and
     * onUpdateReceiveCOD; every other log call in this class writes under the literal tag "TEST".
     */
    private final String TAG = "AcceptedState";

    /**
     * Slot painted from lstBags[currentIndex] by initBags and initLeftBag. Like the other four
     * slots it is null until initBags runs, so reDrawBags and the swipe handlers must not be
     * called first. After a right swipe it receives lstBags[currentIndex+1] in its large form
     * through swipeRightOfMidBag.
     */
    private LinearLayout leftBag = null;
    /**
     * Middle slot: initBags paints lstBags[currentIndex+1] here with the large art variants such
     * as displayBigBag and displayStoreWaitingBag, and it is the slot whose
     * displayDataOnOtherState call passes true. After a left swipe it instead takes
     * lstBags[currentIndex] in small form, and after a right swipe lstBags[currentIndex+2] in
     * small form.
     */
    private LinearLayout midBag = null;
    /**
     * Companion of leftBag. initLeftBag mostly shows a plain small bag here with display flag 0,
     * except for ads entries, and after a right swipe swipeRightOfLeftBag paints the real state of
     * lstBags[currentIndex] into it.
     */
    private LinearLayout tmpLeftBag = null;
    /**
     * Companion of rightBag, set up the same way as tmpLeftBag; after a left swipe
     * swipeLeftOfRightBag paints lstBags[currentIndex+2] into it.
     */
    private LinearLayout tmpRightBag = null;
    /**
     * Slot for lstBags[currentIndex+2] in initBags; after a left swipe it takes
     * lstBags[currentIndex+1] in large form, and reDrawBags scales it together with leftBag.
     */
    private LinearLayout rightBag = null;

    /**
     * Worked example: currentIndex 0 paints lstBags[0] into leftBag, lstBags[1] into midBag and
     * lstBags[2] into rightBag. Each position gets displayDataOnOtherState first and then its init
     * method, which puts the state art on top. Indexes are bytes, so (byte)(currentIndex + 1)
     * wraps past 127, turning 127 into -128. With fewer than three entries the init method for a
     * missing position throws on get inside its own empty catch and leaves that slot's state art
     * as it was.
     */
    @Override
    public void initBags(View currView, byte currentIndex) {
        // resetData has an empty body in this class, so this call changes nothing before the views
        // are looked up.
        resetData(currView);
        // The lookups run on every initBags call, so the five fields are reassigned to the views
        // of the currView passed in most recently.
        leftBag = (LinearLayout) currView.findViewById(R.id.img_left_bag);
        midBag = (LinearLayout) currView.findViewById(R.id.img_mid_bag);
        tmpLeftBag = (LinearLayout) currView.findViewById(R.id.img_tmp_left_bag);
        tmpRightBag = (LinearLayout) currView.findViewById(R.id.img_tmp_right_bag);
        rightBag = (LinearLayout) currView.findViewById(R.id.img_right_bag);

        // The left and right positions pass false and only the middle one passes true, matching
        // the large art the middle slot gets in initMidBag.
        YBProcessData.ManageMenuBag.displayDataOnOtherState(leftBag, currentIndex, false);
        initLeftBag(currentIndex);
        YBProcessData.ManageMenuBag.displayDataOnOtherState(midBag, (byte) (currentIndex + 1), true);
        initMidBag(currentIndex);
        YBProcessData.ManageMenuBag.displayDataOnOtherState(rightBag, (byte) (currentIndex + 2), false);
        initRightBag(currentIndex);

    }

    /**
     * Scales only leftBag and rightBag, on both axes, using scrollPercentage directly as the scale
     * factor: 0.8 draws them at 80% of their size and 1.0 restores them. midBag and the two
     * companion slots keep their scale, and currView is not read. Before initBags has run both
     * fields are null and the first setScaleX call throws a NullPointerException.
     */
    @Override
    public void reDrawBags(View currView, float scrollPercentage) {
        leftBag.setScaleX(scrollPercentage);
        leftBag.setScaleY(scrollPercentage);
        rightBag.setScaleX(scrollPercentage);
        rightBag.setScaleY(scrollPercentage);
    }

    /**
     * No work in this state; an interface caller gets an immediate return.
     */
    @Override
    public void manageView(View currView) {

    }

    /**
     * Empty in this state, which is why the call at the top of initBags has no effect.
     */
    @Override
    public void resetData(View currView) {

    }

    /**
     * This state caches nothing, so the call returns at once.
     */
    @Override
    public void cachedData() {

    }

    /**
     * Dispatcher for incoming notifications. For each of the thirteen handled types it starts a
     * CountDownTimer whose length comes from ManageLastStateUtils.returnCountDownTimer(), with
     * one-second ticks that do nothing, and does the real work in onFinish. In twelve cases a
     * non-helper runs the matching handler while a helper only clears isGcmStarted and reloads;
     * N_CANCEL_HELPER inverts that test. Unhandled types reset at once. idData is the raw JSON
     * text and is captured by each anonymous timer, which Java allows because the parameter is
     * never reassigned.
     */
    @Override
    public void doActionWhenReceiveNotification(int typeOfNotification, String idData) {
        Log.v("TEST", "AcceptedState - doActionWhenReceiveNotification - tNotification" + typeOfNotification);
        // CountDownTimer delivers onFinish through a Handler, so this method has to be entered on
        // a thread with a Looper, and every list change made by the handlers then happens on that
        // thread.
        switch (typeOfNotification) {
            // Time-limit cancel: after the delay a non-helper goes to onDisplayCancelTimeLimit and
            // a helper only resets.
            case OrderNotifier.N_CANCEL_TIME_LIMIT:
                Log.i("TEST", "AcceptedState Notification N_CANCEL_TIME_LIMIT: " + idData);
                (new CountDownTimer(YBProcessData.ManageLastStateUtils.returnCountDownTimer(), 1000) {

                    public void onTick(long millisUntilFinished) {
                    }

                    public void onFinish() {
                        // The helper test runs when the timer ends, not when the notification
                        // arrived, so the role at the end of the wait decides the branch.
                        if (!YBGlobalVariables.checkIsHelper()) {
                            onDisplayCancelTimeLimit(idData);
                        } else {
                            // For a helper this notification is not processed; clearing
                            // isGcmStarted and calling reloadVariables is the same reset each
                            // handler uses when it gives up.
                            YBGlobalVariables.isGcmStarted = false;
                            MainActivity.reloadVariables();
                        }
                    }
                }).start();

                break;
            // Op-delivery cancel, routed to onNCancelOpDelivery after the same delay and the same
            // helper test.
            case OrderNotifier.N_CANCEL_OP_DELIVERY:
                Log.i("TEST", "AcceptedState Notification N_CANCEL_OP_DELIVERY: " + idData);
                (new CountDownTimer(YBProcessData.ManageLastStateUtils.returnCountDownTimer(), 1000) {

                    public void onTick(long millisUntilFinished) {
                    }

                    public void onFinish() {
                        if (!YBGlobalVariables.checkIsHelper()) {
                            onNCancelOpDelivery(idData);
                        } else {
                            YBGlobalVariables.isGcmStarted = false;
                            MainActivity.reloadVariables();
                        }
                    }
                }).start();
                break;
            // Forgot-to-report-pickup notice; onForgotReportPickup only refreshes the notification
            // text and then resets.
            case OrderNotifier.N_FORGOT_REPORT_PICKED_UP:
                (new CountDownTimer(YBProcessData.ManageLastStateUtils.returnCountDownTimer(), 1000) {

                    public void onTick(long millisUntilFinished) {
                    }

                    public void onFinish() {
                        if (!YBGlobalVariables.checkIsHelper()) {
                            onForgotReportPickup(idData);
                        } else {
                            YBGlobalVariables.isGcmStarted = false;
                            MainActivity.reloadVariables();
                        }
                    }
                }).start();
                break;
            // Picked-up confirmation, routed to onUpdateCarrierPickedUp, which posts pickup
            // success for the multibag.
            case OrderNotifier.N_CARRIER_PICKED_UP:
                (new CountDownTimer(YBProcessData.ManageLastStateUtils.returnCountDownTimer(), 1000) {

                    public void onTick(long millisUntilFinished) {
                    }

                    public void onFinish() {
                        if (!YBGlobalVariables.checkIsHelper()) {
                            onUpdateCarrierPickedUp(idData);
                        } else {
                            YBGlobalVariables.isGcmStarted = false;
                            MainActivity.reloadVariables();
                        }
                    }
                }).start();
                break;
            // Ecom cancel accepted, routed to updateEcomCancelAccepted, which finds the bag by its
            // old leader id rather than by getId().
            case OrderNotifier.N_ECOM_CANCEL_ACCEPTED:
                Log.i("TEST", "AcceptedState Notification N_ECOM_CANCEL_ACCEPTED: " + idData);
                (new CountDownTimer(YBProcessData.ManageLastStateUtils.returnCountDownTimer(), 1000) {

                    public void onTick(long millisUntilFinished) {
                    }

                    public void onFinish() {
                        if (!YBGlobalVariables.checkIsHelper()) {
                            updateEcomCancelAccepted(idData);
                        } else {
                            YBGlobalVariables.isGcmStarted = false;
                            MainActivity.reloadVariables();
                        }
                    }
                }).start();

                break;
            // Code checked. onGoCarrierCodeCheckedState declares throws Exception and does not
            // catch its own parse or lookup errors, so this onFinish wraps it; such an error is
            // only printed, with no reset afterwards.
            case OrderNotifier.N_CARRIER_CODE_CHECKED:
                Log.i("TEST", "AcceptedState Notification N_CARRIER_CODE_CHECKED: " + idData);
                (new CountDownTimer(YBProcessData.ManageLastStateUtils.returnCountDownTimer(), 1000) {

                    public void onTick(long millisUntilFinished) {
                    }

                    public void onFinish() {
                        try {
                            if (!YBGlobalVariables.checkIsHelper()) {
                                onGoCarrierCodeCheckedState(idData);
                            } else {
                                YBGlobalVariables.isGcmStarted = false;
                                MainActivity.reloadVariables();
                            }
                        } catch (Exception ex) {
                            ex.printStackTrace();
                        }
                    }
                }).start();

                break;
            // Wait-for-bag notice, routed to onDisplayWaitForBag.
            case OrderNotifier.N_WAIT_FOR_BAG:
                (new CountDownTimer(YBProcessData.ManageLastStateUtils.returnCountDownTimer(), 1000) {

                    public void onTick(long millisUntilFinished) {
                    }

                    public void onFinish() {
                        if (!YBGlobalVariables.checkIsHelper()) {
                            onDisplayWaitForBag(idData);
                        } else {
                            YBGlobalVariables.isGcmStarted = false;
                            MainActivity.reloadVariables();
                        }
                    }
                }).start();
                break;
            // An order removed from a bag, routed to onDisplayCancelOrderInBag, which replaces the
            // list entry with the bag sent in the payload.
            case OrderNotifier.N_CANCEL_ORDER_IN_BAG:
                (new CountDownTimer(YBProcessData.ManageLastStateUtils.returnCountDownTimer(), 1000) {

                    public void onTick(long millisUntilFinished) {
                    }

                    public void onFinish() {
                        if (!YBGlobalVariables.checkIsHelper()) {
                            onDisplayCancelOrderInBag(idData);
                        } else {
                            YBGlobalVariables.isGcmStarted = false;
                            MainActivity.reloadVariables();
                        }
                    }
                }).start();

                break;
            // Store delay resolved with continue, routed to onDelayedContinue.
            case OrderNotifier.N_DELAYED_CONTINUE:
                (new CountDownTimer(YBProcessData.ManageLastStateUtils.returnCountDownTimer(), 1000) {

                    public void onTick(long millisUntilFinished) {
                    }

                    public void onFinish() {
                        if (!YBGlobalVariables.checkIsHelper()) {
                            onDelayedContinue(idData);
                        } else {
                            YBGlobalVariables.isGcmStarted = false;
                            MainActivity.reloadVariables();
                        }
                    }
                }).start();
                break;
            // Store-delay cancel. onDisplayCancelStoreDelay declares throws Exception but catches
            // everything in its own body, so this try mainly guards the helper test and the reset
            // calls.
            case OrderNotifier.N_CANCEL_STORE_DELAY:
                (new CountDownTimer(YBProcessData.ManageLastStateUtils.returnCountDownTimer(), 1000) {

                    public void onTick(long millisUntilFinished) {
                    }

                    public void onFinish() {
                        try {
                            if (!YBGlobalVariables.checkIsHelper()) {
                                onDisplayCancelStoreDelay(idData);
                            } else {
                                YBGlobalVariables.isGcmStarted = false;
                                MainActivity.reloadVariables();
                            }
                        } catch (Exception ex) {
                            ex.printStackTrace();
                        }
                    }
                }).start();
                break;
            // Cancel after the carrier was refused; wrapped like the store-delay case because
            // onDisplayCancelCarrierRefusedBag also declares throws Exception.
            case OrderNotifier.N_CANCEL_CARRIER_REFUSE:
                (new CountDownTimer(YBProcessData.ManageLastStateUtils.returnCountDownTimer(), 1000) {

                    public void onTick(long millisUntilFinished) {
                    }

                    public void onFinish() {
                        try {
                            if (!YBGlobalVariables.checkIsHelper()) {
                                onDisplayCancelCarrierRefusedBag(idData);
                            } else {
                                YBGlobalVariables.isGcmStarted = false;
                                MainActivity.reloadVariables();
                            }
                        } catch (Exception ex) {
                            ex.printStackTrace();
                        }
                    }
                }).start();
                break;
            // COD received by the store. onDisplayReceiveCOD parses without a catch of its own, so
            // a malformed payload ends in this catch with a printed trace only.
            case OrderNotifier.N_STORE_RECEIVED_COD:
                Log.i("TEST", "AcceptedState Notification N_STORE_RECEIVED_COD: " + idData);
                (new CountDownTimer(YBProcessData.ManageLastStateUtils.returnCountDownTimer(), 1000) {

                    public void onTick(long millisUntilFinished) {
                    }

                    public void onFinish() {
                        try {
                            if (!YBGlobalVariables.checkIsHelper()) {
                                onDisplayReceiveCOD(idData);
                            } else {
                                YBGlobalVariables.isGcmStarted = false;
                                MainActivity.reloadVariables();
                            }
                        } catch (Exception ex) {
                            ex.printStackTrace();
                        }
                    }
                }).start();
                break;
            // Inverted test: a helper runs onCancelHelper and a non-helper only resets, the
            // reverse of every other case above.
            case OrderNotifier.N_CANCEL_HELPER:
                Log.i("TEST", "AcceptedState Notification N_CANCEL_HELPER: " + idData);
                (new CountDownTimer(YBProcessData.ManageLastStateUtils.returnCountDownTimer(), 1000) {

                    public void onTick(long millisUntilFinished) {
                    }

                    public void onFinish() {
                        if (!YBGlobalVariables.checkIsHelper()) {
                            YBGlobalVariables.isGcmStarted = false;
                            MainActivity.reloadVariables();
                        } else {
                            onCancelHelper(idData);
                        }
                    }
                }).start();
                break;
            // Types this state does not handle get no timer at all and reset immediately.
            default:
                Log.v("TEST", "onDisplayCancelTimeLimit-> MainActivity.reloadVariables");
                YBGlobalVariables.isGcmStarted = false;
                MainActivity.reloadVariables();
                break;
        }
    }

    /**
     * Ends a helper's work on one bag. After a successful lookup it refreshes the notification
     * text with a cancel time of 0, calls updateClearMapBag and updateClearMapStore, sets the
     * op-delivery cancel flag on the entry and refreshes the accepted state. Five seconds later it
     * stores ACCEPTED_STATE with last notify N_CANCEL_TIME_LIMIT, switches to the found state and
     * resets. A missing bag or any parse error resets at once.
     */
    private void onCancelHelper(String idData) {
        try {
            Gson gson = new Gson();
            // Gson returns null for a null idData, so obj.getId() then throws and the outer catch
            // resets; malformed JSON ends the same way.
            N_CANCEL_HELPER obj = gson.fromJson(idData, N_CANCEL_HELPER.class);
            Log.v("TEST", "onCancelHelper orderId: " + obj.getId());

            // returnIndexBagInListDataBags gives the bag's position in lstBags, or -1 when no
            // entry matches; every handler in this class answers -1 with the reset.
            int index = YBProcessData.ManageDataBags.returnIndexBagInListDataBags(obj.getId());

            if (index != -1) {

                // The notification text update has its own try so that a failure there is only
                // printed and the list and state changes below still run; the other handlers
                // isolate it the same way.
                try {
                    onUpdateNotificationText(0, YBGlobalVariables.lstBags.get(index));
                } catch (Exception ex) {
                    ex.printStackTrace();
                }

                MainFragment.updateClearMapBag();
                MainFragment.updateClearMapStore();
                // Marks the entry at index with the same flag that onNCancelOpDelivery sets for an
                // op-delivery cancel.
                MainFragment.updateOpCancelDeliveryInList(index, true);
                // The accepted state is refreshed right away, with the flag already set, so the
                // refresh does not wait for the five-second timer below.
                MainActivity.callGoAcceptedStateWithRefresh();



                //đợi 5s chuyển về found state
                (new CountDownTimer(5000, 1000) {
                    // Ticks are ignored; only the end of the five seconds matters.
                    public void onTick(long millisUntilFinished) {
                    }

                    // Last state and last notify are stored before the two found-state calls, so
                    // both run with ACCEPTED_STATE and N_CANCEL_TIME_LIMIT already saved; the try
                    // keeps a failure from escaping the timer callback.
                    public void onFinish() {
                        try {
                            YBProcessData.ManageLastStateUtils.setLastState("ACCEPTED_STATE");
                            YBProcessData.ManageLastStateUtils.setLastNotify("N_CANCEL_TIME_LIMIT");

                            MainActivity.callGoFoundStateWithRefresh();
                            MainActivity.callGoFoundStateWithRefresh_LastState();

                            // isGcmStarted is cleared only after the switch, at the end of the
                            // whole helper-cancel sequence.
                            YBGlobalVariables.isGcmStarted = false;
                            MainActivity.reloadVariables();
                        } catch (Exception ex) {
                            ex.printStackTrace();
                        }
                    }
                }).start();
            } else {
                // Bag not in lstBags: nothing to mark, so the handler resets.
                Log.v("TEST", "onCancelHelper-> MainActivity.reloadVariables");
                YBGlobalVariables.isGcmStarted = false;
                MainActivity.reloadVariables();
            }
        } catch (Exception ex) {
            // Catches parse and lookup errors; it logs the message and resets, matching the
            // not-found path.
            Log.e("TEST", "N_CANCEL_HELPER Error: " + ex.getMessage());
            Log.v("TEST", "onCancelHelper-> MainActivity.reloadVariables");
            YBGlobalVariables.isGcmStarted = false;
            MainActivity.reloadVariables();
        }
    }


    /**
     * Marks COD receipt on one bag. Parsing and lookup are not guarded here, so a failure
     * propagates to the try in the dispatcher's onFinish. On a hit the notification text is
     * refreshed with a cancel time of 0 and onUpdateReceiveCOD sets the flag and refreshes; on a
     * miss the usual reset runs.
     */
    private void onDisplayReceiveCOD(String idData) throws Exception {
        Gson gson = new Gson();
        N_STORE_RECEIVED_COD obj = gson.fromJson(idData, N_STORE_RECEIVED_COD.class);

        int index = YBProcessData.ManageDataBags.returnIndexBagInListDataBags(obj.getId());
        if (index != -1) {
            try {
                onUpdateNotificationText(0, YBGlobalVariables.lstBags.get(index));
            } catch (Exception ex) {
                ex.printStackTrace();
            }

            // onUpdateReceiveCOD reads lstBags at this same index straight away, with no timer in
            // between.
            onUpdateReceiveCOD(index);
        } else {
            Log.v("TEST", "onGoCarrierCodeCheckedState-> MainActivity.reloadVariables");
            YBGlobalVariables.isGcmStarted = false;
            MainActivity.reloadVariables();
        }
    }

    /**
     * Delivery of the bag was cancelled; the next state decides whether the carrier
     * goes back to the found state, reports picked up or drops the bag.
     */
    private void onNCancelOpDelivery(String idData) {
        try {
            // Same outline as the other cancel handlers, but here the fallback branch cancels the
            // entry immediately, while the PICKED_UP branch still waits five seconds.
            Log.i("TEST", "onNCancelOpDelivery idData: " + idData);

            Gson gson = new Gson();
            N_CANCEL_OP_DELIVERY obj = gson.fromJson(idData, N_CANCEL_OP_DELIVERY.class);
            // The bag is found by the payload's getId().
            int index = YBProcessData.ManageDataBags.returnIndexBagInListDataBags(obj.getId());
            if (index != -1) {
                try {
                    // Cancel handlers pass the payload's getCanceledTime(); the handlers for
                    // non-cancel notices pass 0.
                    onUpdateNotificationText(obj.getCanceledTime(),YBGlobalVariables.lstBags.get(index));
                } catch (Exception ex) {
                    ex.printStackTrace();
                }

                // updateClearMapBag and updateClearMapStore run for every found cancel, before the
                // next state is examined.
                MainFragment.updateClearMapBag();
                MainFragment.updateClearMapStore();
                // The op-delivery flag is set on the entry at index before the refresh, so
                // callGoAcceptedStateWithRefresh runs with the flag in place.
                MainFragment.updateOpCancelDeliveryInList(index, true);
                MainActivity.callGoAcceptedStateWithRefresh();

                // Three outcomes by the payload's next state. CHECKED_FOUND switches to the found
                // state at once with last notify N_CANCEL_TIME_LIMIT; PICKED_UP removes the entry
                // after five seconds and posts pickup for the multibag; any other state hands the
                // index and id to onUpdateCancelObjBagsInListBag without waiting.
                if (obj.getNextState() == OrderState.CHECKED_FOUND) {
                    // Last state and last notify are saved before the two found-state calls, as in
                    // every CHECKED_FOUND branch of this class.
                    YBProcessData.ManageLastStateUtils.setLastState("ACCEPTED_STATE");
                    YBProcessData.ManageLastStateUtils.setLastNotify("N_CANCEL_TIME_LIMIT");

                    MainActivity.callGoFoundStateWithRefresh();
                    MainActivity.callGoFoundStateWithRefresh_LastState();
                } else if (obj.getNextState() == OrderState.PICKED_UP) {
                    (new CountDownTimer(5000, 1000) {
                        // Ticks are ignored; the work happens in onFinish after five seconds.
                        public void onTick(long millisUntilFinished) {
                        }

                        public void onFinish() {

                            try {

                                // The index is looked up again after the wait because swipes
                                // rotate lstBags and other notifications can replace or remove
                                // entries, so the position found five seconds earlier may by then
                                // hold a different bag.
                                int index = YBProcessData.ManageDataBags.returnIndexBagInListDataBags(obj.getId());
                                // Removes the entry by position and then calls
                                // MainFragment.addAdstoListBag.
                                updateListBag(index);
                                // A null bag makes updateListBaginMultiBag subtract the old bag's
                                // fee and COD from the multibag totals and drop it from the
                                // multibag map without adding anything back.
                                updateListBaginMultiBag(obj.getId(), null);

                                // When onReturnMultibaginListBag gives null there is no multibag
                                // to post pickup for, so the handler resets instead.
                                ObjMultiBag objMultiBag = MainActivity.onReturnMultibaginListBag();
                                Log.i("TEST", "onNCancelOpDelivery multiBag: " + objMultiBag);
                                if (objMultiBag != null) {
                                    MainActivity.onPostSignalPickedupSuccess(objMultiBag);
                                } else {
                                    YBGlobalVariables.isGcmStarted = false;
                                    MainActivity.reloadVariables();
                                }
                            } catch (Exception ex1) {
                                ex1.printStackTrace();
                            }
                        }
                    }).start();
                } else {
                    try {

                        // No timer on this branch: the cancel goes to
                        // onUpdateCancelObjBagsInListBag straight away with a freshly looked-up
                        // index.
                        index = YBProcessData.ManageDataBags.returnIndexBagInListDataBags(obj.getId());
                        MainActivity.onUpdateCancelObjBagsInListBag(index, obj.getId());
                    } catch (Exception ex) {
                        ex.printStackTrace();
                    }
                }
            } else {
                // Bag not found: reset without touching the list.
                YBGlobalVariables.isGcmStarted = false;
                MainActivity.reloadVariables();
            }
        } catch (Exception ex) {
            // Outer catch for parsing and lookup: it logs, resets and prints the trace; errors
            // inside the timer callbacks are caught there instead.
            Log.e("TEST", "onNCancelOpDelivery: " + ex.getMessage());
            YBGlobalVariables.isGcmStarted = false;
            MainActivity.reloadVariables();
            ex.printStackTrace();
        }
    }


    /**
     * Only the notification text changes; the list and the state are left alone, and the reset
     * runs on the found path as well as on the not-found path, so for a matched bag the text
     * update is the sole effect.
     */
    private void onForgotReportPickup(String idData) {
        try {
            Gson gson = new Gson();
            N_FORGOT_REPORT_PICKED_UP obj = gson.fromJson(idData, N_FORGOT_REPORT_PICKED_UP.class);
            int index = YBProcessData.ManageDataBags.returnIndexBagInListDataBags(obj.getId());
            if (index != -1) {
                try {
                    onUpdateNotificationText(0, YBGlobalVariables.lstBags.get(index));
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
                YBGlobalVariables.isGcmStarted = false;
                MainActivity.reloadVariables();
            } else {
                Log.v("TEST", "updateEcomCancelAccepted-> MainActivity.reloadVariables");
                YBGlobalVariables.isGcmStarted = false;
                MainActivity.reloadVariables();
            }
        } catch (Exception ex) {
            ex.printStackTrace();
            Log.e("TEST", "onForgotReportPickup err: " + ex.getMessage());
            YBGlobalVariables.isGcmStarted = false;
            MainActivity.reloadVariables();
        }
    }

    /**
     * Confirms pickup of one bag and posts pickup success for the multibag. The entry is cast to
     * ObjBags, so an ObjMultiBag at that index throws ClassCastException and ends in the outer
     * reset. The found path does not clear isGcmStarted itself.
     */
    private void onUpdateCarrierPickedUp(String idData) {
        try {
            Gson gson = new Gson();
            N_CARRIER_PICKED_UP obj = gson.fromJson(idData, N_CARRIER_PICKED_UP.class);
            int index = YBProcessData.ManageDataBags.returnIndexBagInListDataBags(obj.getId());
            if (index != -1) {
                // Cast without an instanceof check; the outer catch covers a multibag entry at
                // this index.
                ObjBags objBags = (ObjBags) YBGlobalVariables.lstBags.get(index);

                try {
                    onUpdateNotificationText(0, objBags);
                } catch (Exception ex) {
                    ex.printStackTrace();
                }

                // Linear scan for the first ObjMultiBag in lstBags; the break keeps the first one
                // when several exist. If none exists objMultiBag stays null and is passed on as
                // null, whereas the timed PICKED_UP branches of the cancel handlers reset when
                // onReturnMultibaginListBag gives null.
                ObjMultiBag objMultiBag = null;
                for (Object d : YBGlobalVariables.lstBags) {
                    if (d instanceof ObjMultiBag) {
                        objMultiBag = (ObjMultiBag) d;
                        break;
                    }
                }

                MainActivity.onPostSignalPickedupSuccess(objMultiBag);

            } else {
                YBGlobalVariables.isGcmStarted = false;
                MainActivity.reloadVariables();
            }
        } catch (Exception ex) {
            ex.printStackTrace();
            Log.v("TEST", "onDisplayCancelStoreDelay-> MainActivity.reloadVariables");
            YBGlobalVariables.isGcmStarted = false;
            MainActivity.reloadVariables();
        }
    }



    /**
     * Bag cancelled because the carrier was refused.
     */
    private void onDisplayCancelCarrierRefusedBag(String idData) throws Exception {
        try {
            // Same structure as onNCancelOpDelivery, with the carrier-refused flag and last notify
            // N_CANCEL_CARRIER_REFUSE; here the fallback branch also waits five seconds before
            // cancelling the entry.
            Log.i("TEST", "onDisplayCancelCarrierRefusedBag idData: " + idData);
            Gson gson = new Gson();
            N_CANCEL_CARRIER_REFUSE obj = gson.fromJson(idData, N_CANCEL_CARRIER_REFUSE.class);
            // The bag is found by getId(); -1 leads to the reset at the end.
            int index = YBProcessData.ManageDataBags.returnIndexBagInListDataBags(obj.getId());
            if (index != -1) {

                try {
                    // The payload's cancel time goes to the notification text, as in the other
                    // cancel handlers.
                    onUpdateNotificationText(obj.getCanceledTime(),YBGlobalVariables.lstBags.get(index));
                } catch (Exception ex) {
                    ex.printStackTrace();
                }

                MainFragment.updateClearMapBag();
                MainFragment.updateClearMapStore();
                // Sets the carrier-refused flag, which initLeftBag, initMidBag, initRightBag and
                // the swipe helpers check only inside their checked-code branch.
                MainFragment.updateCancelCarrierRefusedInList(index, true);
                MainActivity.callGoAcceptedStateWithRefresh();

                if (obj.getNextState() == OrderState.CHECKED_FOUND) {
                    YBProcessData.ManageLastStateUtils.setLastState("ACCEPTED_STATE");
                    // Unlike the op-delivery and time-limit handlers, this branch stores its own
                    // type as the last notify.
                    YBProcessData.ManageLastStateUtils.setLastNotify("N_CANCEL_CARRIER_REFUSE");

                    MainActivity.callGoFoundStateWithRefresh();
                    MainActivity.callGoFoundStateWithRefresh_LastState();
                } else if (obj.getNextState() == OrderState.PICKED_UP) {
                    (new CountDownTimer(5000, 1000) {
                        // Ticks are ignored; only onFinish does work.
                        public void onTick(long millisUntilFinished) {
                        }

                        public void onFinish() {

                            try {

                                // Fresh lookup after the wait, since the list may have been
                                // rotated or changed in the meantime.
                                int index = YBProcessData.ManageDataBags.returnIndexBagInListDataBags(obj.getId());
                                updateListBag(index);
                                updateListBaginMultiBag(obj.getId(), null);

                                ObjMultiBag objMultiBag = MainActivity.onReturnMultibaginListBag();
                                Log.i("TEST", "onDisplayCancelCarrierRefusedBag multiBag: " + objMultiBag);
                                if (objMultiBag != null) {
                                    MainActivity.onPostSignalPickedupSuccess(objMultiBag);
                                } else {
                                    YBGlobalVariables.isGcmStarted = false;
                                    MainActivity.reloadVariables();
                                }
                            } catch (Exception ex1) {
                                ex1.printStackTrace();
                            }
                        }
                    }).start();
                } else {
                    (new CountDownTimer(5000, 1000) {
                        // Ticks are ignored here as well.
                        public void onTick(long millisUntilFinished) {
                        }

                        // Fallback after five seconds: the entry is handed to
                        // onUpdateCancelObjBagsInListBag at its fresh index; isGcmStarted is not
                        // cleared on this path here.
                        public void onFinish() {

                            try {

                                int index = YBProcessData.ManageDataBags.returnIndexBagInListDataBags(obj.getId());
                                MainActivity.onUpdateCancelObjBagsInListBag(index, obj.getId());
                            } catch (Exception ex) {
                                ex.printStackTrace();
                            }
                        }
                    }).start();
                }
            } else {
                // Bag not found: reset.
                YBGlobalVariables.isGcmStarted = false;
                MainActivity.reloadVariables();
            }
        } catch (Exception ex) {
            // The method declares throws Exception, but this catch takes everything raised in the
            // body, so nothing from the body reaches the dispatcher; the timers' callbacks run
            // later and have their own catches.
            ex.printStackTrace();
            Log.v("TEST", "onDisplayCancelStoreDelay-> MainActivity.reloadVariables");
            YBGlobalVariables.isGcmStarted = false;
            MainActivity.reloadVariables();
        }
    }

    /**
     * Bag continues after a store delay.
     */
    private void onDelayedContinue(String idData) {
        try {
            // Marks the bag as continuing after the delay: three MainFragment calls set the map
            // flag, pass the payload's getYcTimes() for the entry and set the list flag, then the
            // accepted state is refreshed and MainActivity.onUpdateDelayContinue receives the
            // index.
            Log.i("TEST", "onDelayedContinue idData: " + idData);
            Gson gson = new Gson();
            N_DELAYED_CONTINUE obj = gson.fromJson(idData, N_DELAYED_CONTINUE.class);
            // The bag is found by getId().
            int index = YBProcessData.ManageDataBags.returnIndexBagInListDataBags(obj.getId());
            if (index != -1) {
                try {
                    // Not a cancel notice, so the notification text gets a cancel time of 0.
                    onUpdateNotificationText(0, YBGlobalVariables.lstBags.get(index));
                } catch (Exception ex) {
                    ex.printStackTrace();
                }

                // The three MainFragment updates all target the same index, before the refresh so
                // it runs with all of them applied.
                MainFragment.updateIsShowStoreDelayContinueTimeOnMap(index, true);
                MainFragment.updateObjYCTimeBagInList(index, obj.getYcTimes());
                MainFragment.updateStoreDelayContinueInList(index, true);
                MainActivity.callGoAcceptedStateWithRefresh();

                // Runs after the refresh; isGcmStarted is not cleared on this found path here.
                MainActivity.onUpdateDelayContinue(index);
            } else {
                Log.v("TEST", "onDelayedContinue-> MainActivity.reloadVariables");
                YBGlobalVariables.isGcmStarted = false;
                MainActivity.reloadVariables();
            }
        } catch (Exception ex) {
            // The catch resets without logging or printing, so a parse failure in this handler
            // leaves no trace in the log.
            YBGlobalVariables.isGcmStarted = false;
            MainActivity.reloadVariables();
        }
    }

    /**
     * Bag cancelled after a store delay.
     */
    private void onDisplayCancelStoreDelay(String idData) throws Exception {
        try {
            // Same outcomes as the other cancel handlers with last notify N_CANCEL_STORE_DELAY,
            // but the entry is flagged through MainActivity.onUpdateCancelStoreDelay and no
            // callGoAcceptedStateWithRefresh call is made before the next state is examined.
            Log.i("TEST", "onDisplayCancelStoreDelay idData: " + idData);
            Gson gson = new Gson();
            // idData.toString() returns the same string; a null idData throws here and is caught
            // at the end.
            N_CANCEL_STORE_DELAY obj = gson.fromJson(idData.toString(), N_CANCEL_STORE_DELAY.class);
            int index = YBProcessData.ManageDataBags.returnIndexBagInListDataBags(obj.getId());
            if (index != -1) {

                try {
                    // The payload's cancel time is shown in the notification text.
                    onUpdateNotificationText(obj.getCanceledTime(),YBGlobalVariables.lstBags.get(index));
                } catch (Exception ex) {
                    ex.printStackTrace();
                }

                MainFragment.updateClearMapBag();
                MainFragment.updateClearMapStore();

                // Marks the store-delay cancel on the entry at index via MainActivity rather than
                // through a MainFragment list update.
                MainActivity.onUpdateCancelStoreDelay(index);

                if (obj.getNextState() == OrderState.CHECKED_FOUND) {
                    YBProcessData.ManageLastStateUtils.setLastState("ACCEPTED_STATE");
                    // Stores this handler's own type as the last notify before switching.
                    YBProcessData.ManageLastStateUtils.setLastNotify("N_CANCEL_STORE_DELAY");

                    MainActivity.callGoFoundStateWithRefresh();
                    MainActivity.callGoFoundStateWithRefresh_LastState();
                } else if (obj.getNextState() == OrderState.PICKED_UP) {
                    (new CountDownTimer(5000, 1000) {
                        // Ticks are ignored.
                        public void onTick(long millisUntilFinished) {
                        }

                        public void onFinish() {

                            try {

                                // Fresh lookup after the wait, as in the other timed branches.
                                int index = YBProcessData.ManageDataBags.returnIndexBagInListDataBags(obj.getId());
                                updateListBag(index);
                                updateListBaginMultiBag(obj.getId(), null);

                                ObjMultiBag objMultiBag = MainActivity.onReturnMultibaginListBag();
                                Log.i("TEST", "onDisplayCancelStoreDelay multiBag: " + objMultiBag);
                                if (objMultiBag != null) {
                                    MainActivity.onPostSignalPickedupSuccess(objMultiBag);
                                } else {
                                    YBGlobalVariables.isGcmStarted = false;
                                    MainActivity.reloadVariables();
                                }
                            } catch (Exception ex1) {
                                ex1.printStackTrace();
                            }
                        }
                    }).start();
                } else {
                    (new CountDownTimer(5000, 1000) {
                        // Ticks are ignored.
                        public void onTick(long millisUntilFinished) {
                        }

                        public void onFinish() {
                            // isGcmStarted is cleared before the cancel call and outside the try,
                            // so it is cleared even if the lookup or the cancel then fails.
                            YBGlobalVariables.isGcmStarted = false;

                            try {

                                int index = YBProcessData.ManageDataBags.returnIndexBagInListDataBags(obj.getId());
                                MainActivity.onUpdateCancelObjBagsInListBag(index, obj.getId());
                            } catch (Exception ex) {
                                ex.printStackTrace();
                            }
                        }
                    }).start();
                }
            } else {
                // Bag not found: reset.
                YBGlobalVariables.isGcmStarted = false;
                MainActivity.reloadVariables();
            }
        } catch (Exception ex) {
            // Catches anything from parsing, lookup or the flag calls, prints it and resets.
            ex.printStackTrace();
            Log.v("TEST", "onDisplayCancelStoreDelay-> MainActivity.reloadVariables");
            YBGlobalVariables.isGcmStarted = false;
            MainActivity.reloadVariables();
        }
    }

    /**
     * Handles an order leaving a bag. The entry is found by getOldLeaderId(), replaced by a fresh
     * ObjBags built from the payload's bag, and that bag is swapped into the multibag map and
     * totals; five seconds later the cancel flags are cleared on the entry, isGcmStarted is
     * cleared and the accepted state refreshed. The notification text is built from the old entry
     * because it runs before the replacement.
     */
    private void onDisplayCancelOrderInBag(String idData) {
        try {
            Gson gson = new Gson();
            N_CANCEL_ORDER_IN_BAG obj = gson.fromJson(idData, N_CANCEL_ORDER_IN_BAG.class);
            // The lookup uses the old leader id, not getId().
            int index = YBProcessData.ManageDataBags.returnIndexBagInListDataBags(obj.getOldLeaderId());
            if (index != -1) {

                // Built from the payload bag with the constructor arguments 111 and false as they
                // stand; a null getBag() throws here and ends in the outer reset.
                ObjBags objBags = new ObjBags(111, false, obj.getBag());
                // Only the first order decides the checked-code flag: if its state is
                // CARRIER_CHECKED_CODE the new entry is marked checked-code. A null orders list
                // skips the check; an empty one makes get(0) throw and ends in the outer reset.
                if (obj.getBag().getOrders() != null && obj.getBag().getOrders().get(0) != null) {
                    if (obj.getBag().getOrders().get(0).getState() == OrderState.CARRIER_CHECKED_CODE) {
                        objBags.setIsCarrierCheckedCode(true);
                    }
                }

                try {
                    // Runs before the replacement below, so callUpdateNotificationText receives
                    // the old entry.
                    onUpdateNotificationText(obj.getCanceledTime(),YBGlobalVariables.lstBags.get(index));
                } catch (Exception ex) {
                    ex.printStackTrace();
                }

                MainFragment.updateClearMapBag();
                MainFragment.updateClearMapStore();
                // First flag call, made while the old entry is still in place.
                MainFragment.updateIsCancelOrderInBagInList(index, true);


                //update objBags in list data
                updateObjBagsNewReceive(index, objBags);
                // Set again after the replacement, since the earlier call ran while the entry that
                // set() has just swapped out was still in the list.
                MainFragment.updateIsCancelOrderInBagInList(index, true);

                //update bag in multibag
                updateListBaginMultiBag(obj.getOldLeaderId(), obj.getBag());

                // Refreshed once the list entry and the multibag map both hold the new bag.
                MainActivity.callGoAcceptedStateWithRefresh();

                // Five-second timer that ends the cancel display: it clears the waiting-for-bag
                // cancel flag and the cancel-order flag on the entry at its current index, then
                // clears isGcmStarted and refreshes.
                new CountDownTimer(5000, 1000) {
                    // Ticks are ignored.
                    public void onTick(long millisUntilFinished) {

                    }

                    public void onFinish() {
                        try {

                            // Fresh lookup by the old leader id after the wait.
                            int index = YBProcessData.ManageDataBags.returnIndexBagInListDataBags(obj.getOldLeaderId());
                            MainFragment.updateWaitingForBagCancelOrderInBag(index, false);
                            MainFragment.updateIsCancelOrderInBagInList(index, false);
                            YBGlobalVariables.isGcmStarted = false;
                            // Refresh after both flags are cleared, so the redraw runs without
                            // them.
                            MainActivity.callGoAcceptedStateWithRefresh();

                        } catch (Exception ex) {
                            ex.printStackTrace();
                        }
                    }
                    }.start();
            } else {
                // Bag not found: reset.
                Log.v("TEST", "onDisplayCancelOrderInBag-> MainActivity.reloadVariables");
                YBGlobalVariables.isGcmStarted = false;
                MainActivity.reloadVariables();
            }
        } catch (Exception ex) {
            // Catches parse errors, a null bag or an empty orders list, prints them and resets.
            ex.printStackTrace();
            Log.v("TEST", "onDisplayCancelOrderInBag-> MainActivity.reloadVariables");
            YBGlobalVariables.isGcmStarted = false;
            MainActivity.reloadVariables();
        }
    }

    /**
     * Marks a bag as waiting: notification text with a cancel time of 0, the waiting flag in the
     * list, an accepted-state refresh, then MainActivity.updateWaitingForBag with the bag id
     * rather than the index. isGcmStarted is not cleared on the found path here.
     */
    private void onDisplayWaitForBag(String idData) {
        try {
            Gson gson = new Gson();
            N_WAIT_FOR_BAG obj = gson.fromJson(idData, N_WAIT_FOR_BAG.class);
            int index = YBProcessData.ManageDataBags.returnIndexBagInListDataBags(obj.getId());
            if (index != -1) {
                try {
                    onUpdateNotificationText(0, YBGlobalVariables.lstBags.get(index));
                } catch (Exception ex) {
                    ex.printStackTrace();
                }

                // The waiting flag is what the checked-code branches of the init and swipe helpers
                // test as isWaitingBag.
                MainFragment.updateWaitingForBagInList(index, true);
                MainActivity.callGoAcceptedStateWithRefresh();

                MainActivity.updateWaitingForBag(obj.getId());
            } else {
                YBGlobalVariables.isGcmStarted = false;
                MainActivity.reloadVariables();
            }
        } catch (Exception ex) {
            // Parse or lookup failure: print, log and reset.
            ex.printStackTrace();
            Log.v("TEST", "onDisplayWaitForBag-> MainActivity.reloadVariables");
            YBGlobalVariables.isGcmStarted = false;
            MainActivity.reloadVariables();
        }
    }

    /**
     * Rotates lstBags one step left and repaints. Example: [A, B, C, D] gains A at the end, giving
     * [A, B, C, D, A], and remove(0) leaves [B, C, D, A]; the size ends as it started. Then
     * lstBags[currentIndex] goes into midBag, lstBags[currentIndex+1] into rightBag (the call
     * passing true) and lstBags[currentIndex+2] into tmpRightBag, each followed by its swipe
     * helper. An empty list makes get(0) throw, and nothing in this method catches it.
     */
    @Override
    public void onDisplayAfterSwipeLeft(View currView, byte currentIndex) {
        YBGlobalVariables.lstBags.add(YBGlobalVariables.lstBags.get(0));
        YBGlobalVariables.lstBags.remove(0);
        Log.i("TEST", "onDisplayAfterSwipeLeft " + midBag);

        // Each displayDataOnOtherState call is paired with the swipe helper that paints the same
        // slot, so data and state art stay on the same view.
        YBProcessData.ManageMenuBag.displayDataOnOtherState(midBag, currentIndex, false);
        swipeLeftOfLeftBag(currentIndex);
        YBProcessData.ManageMenuBag.displayDataOnOtherState(rightBag, (byte) (currentIndex + 1), true);
        swipeLeftOfMidBag(currentIndex);
        YBProcessData.ManageMenuBag.displayDataOnOtherState(tmpRightBag, (byte) (currentIndex + 2), false);
        swipeLeftOfRightBag(currentIndex);
    }

    /**
     * Rotates lstBags one step right and repaints. Example: [A, B, C, D] gets D inserted at the
     * front, giving [D, A, B, C, D], and removing size()-1 drops the trailing copy, leaving [D, A,
     * B, C]. Then lstBags[currentIndex] goes into tmpLeftBag, lstBags[currentIndex+1] into leftBag
     * (the call passing true) and lstBags[currentIndex+2] into midBag. An empty list throws on get
     * and nothing here catches it.
     */
    @Override
    public void onDisplayAfterSwipeRight(View currView, byte currentIndex) {
        YBGlobalVariables.lstBags.add(0, YBGlobalVariables.lstBags.get(YBGlobalVariables.lstBags.size() - 1));
        // size() is read after the insert, so size()-1 points at the old last element that the
        // insert pushed to the end.
        YBGlobalVariables.lstBags.remove(YBGlobalVariables.lstBags.size() - 1);
        Log.i("TEST", "onDisplayAfterSwipeRight " + tmpLeftBag);

        YBProcessData.ManageMenuBag.displayDataOnOtherState(tmpLeftBag, currentIndex, false);
        swipeRightOfLeftBag(currentIndex);
        YBProcessData.ManageMenuBag.displayDataOnOtherState(leftBag, (byte) (currentIndex + 1), true);
        swipeRightOfMidBag(currentIndex);
        YBProcessData.ManageMenuBag.displayDataOnOtherState(midBag, (byte) (currentIndex + 2), false);
        swipeRightOfRightBag(currentIndex);
    }

    /**
     * Hands this instance to the given UserBehavior through setBaseFlowState; the behavior object
     * holds the state, not the other way round.
     */
    @Override
    public void setCurrentState(UserBehavior currentState) {
        currentState.setBaseFlowState(this);
    }

    /**
     * Empty in this state; the long-press logic lives in onLongPressActionWithObjType.
     */
    @Override
    public void onLongPressAction(View currView, Activity mActivity) {

    }

    /**
     * No messages are shown by this state.
     */
    @Override
    public void onShowMessage(int messType) {

    }

    /**
     * Bag cancelled because of the time limit.
     */
    private void onDisplayCancelTimeLimit(String idData) {
        // Same outline as onNCancelOpDelivery, but the entry gets the time-limit flag and
        // MainActivity.onUpdateAcceptCancelTimeLimit is called in place of
        // callGoAcceptedStateWithRefresh; the fallback branch cancels the entry at once, without a
        // timer.
        try {
            Gson gson = new Gson();
            N_CANCEL_TIME_LIMIT obj = gson.fromJson(idData, N_CANCEL_TIME_LIMIT.class);
            // The bag is found by getId(); the log line below records both the index and the raw
            // payload.
            int index = YBProcessData.ManageDataBags.returnIndexBagInListDataBags(obj.getId());
            Log.i("TEST", "Cancel Time Limit- index: " + index + ", idData: " + idData);

            if (index != -1) {

                try {
                    // The payload's cancel time is shown in the notification text.
                    onUpdateNotificationText(obj.getCanceledTime(),YBGlobalVariables.lstBags.get(index));
                } catch (Exception ex) {
                    ex.printStackTrace();
                }

                MainFragment.updateClearMapBag();
                MainFragment.updateClearMapStore();
                // Sets the time-limit flag, which the init and swipe helpers check only in their
                // branch for bags without the checked-code flag.
                MainFragment.updateCancelTimeLimitInList(index, true);
                MainActivity.onUpdateAcceptCancelTimeLimit();

                if (obj.getNextState() == OrderState.CHECKED_FOUND) {
                    YBProcessData.ManageLastStateUtils.setLastState("ACCEPTED_STATE");
                    // Last notify N_CANCEL_TIME_LIMIT, the same value onNCancelOpDelivery and
                    // onCancelHelper store.
                    YBProcessData.ManageLastStateUtils.setLastNotify("N_CANCEL_TIME_LIMIT");

                    MainActivity.callGoFoundStateWithRefresh();
                    MainActivity.callGoFoundStateWithRefresh_LastState();
                } else if (obj.getNextState() == OrderState.PICKED_UP) {
                    (new CountDownTimer(5000, 1000) {
                        // Ticks are ignored.
                        public void onTick(long millisUntilFinished) {
                        }

                        public void onFinish() {

                            try {

                                // Fresh lookup after the wait, then removal and multibag update as
                                // in the other PICKED_UP branches.
                                int index = YBProcessData.ManageDataBags.returnIndexBagInListDataBags(obj.getId());
                                updateListBag(index);
                                updateListBaginMultiBag(obj.getId(), null);

                                ObjMultiBag objMultiBag = MainActivity.onReturnMultibaginListBag();
                                Log.i("TEST", "onDisplayCancelStoreDelay multiBag: " + objMultiBag);
                                if (objMultiBag != null) {
                                    MainActivity.onPostSignalPickedupSuccess(objMultiBag);
                                } else {
                                    YBGlobalVariables.isGcmStarted = false;
                                    MainActivity.reloadVariables();
                                }
                            } catch (Exception ex1) {
                                ex1.printStackTrace();
                            }
                        }
                    }).start();
                } else {
                    try {

                        // Immediate fallback: onUpdateCancelObjBagsInListBag gets a freshly
                        // looked-up index and the bag id.
                        index = YBProcessData.ManageDataBags.returnIndexBagInListDataBags(obj.getId());
                        MainActivity.onUpdateCancelObjBagsInListBag(index, obj.getId());
                    } catch (Exception ex) {
                        ex.printStackTrace();
                    }
                }

            } else {
                // Bag not found: reset.
                Log.v("TEST", "onDisplayCancelTimeLimit-> MainActivity.reloadVariables");
                YBGlobalVariables.isGcmStarted = false;
                MainActivity.reloadVariables();
            }

        } catch (Exception ex) {
            // Parse or lookup failure: print, log and reset.
            ex.printStackTrace();
            Log.v("TEST", "onDisplayCancelTimeLimit-> MainActivity.reloadVariables");
            YBGlobalVariables.isGcmStarted = false;
            MainActivity.reloadVariables();
        }

    }

    /**
     * Forwards to MainActivity.callUpdateNotificationText with the raw list entry, which may be an
     * ObjBags or an ObjMultiBag. Cancel handlers pass the payload's getCanceledTime() and the
     * others pass 0. Every caller wraps this in its own try, so a failure here does not stop the
     * state change that follows.
     */
    private void onUpdateNotificationText(long canceledTime, Object mBag) throws Exception{
        MainActivity.callUpdateNotificationText(canceledTime, mBag);
    }



    /**
     * Nothing to update on screen from this state.
     */
    @Override
    public void onUpdateScreen(View currView) {

    }

    /**
     * Long-press menu for one bag, chosen by the cached user's carrier role. ROLE_OP_CARRIER hides
     * the fragment's back background with View.GONE and opens displayMenuCicle with type 0; every
     * other case, including no cached user or no carrier info, shows it with View.VISIBLE and type
     * 2. cObj is not read. Exceptions, such as curFragment not holding a MainFragment, are printed
     * and the remaining calls are skipped.
     */
    public void onLongPressActionWithObjType(View currView, Activity mActivity, ObjBags cObj) {
        // Starts false, so any missing user or carrier data falls through to the non-op branch.
        boolean isOpCarrier = false;
        try {
            ObjUser cObjUser = YBProcessData.ManageCachedDataUtils.getCachedUserData(mActivity);
            if (cObjUser != null) {
                if (cObjUser.getCarrierInfoDTO() != null) {
                    if (cObjUser.getCarrierInfoDTO().getRole() == RoleCarrier.ROLE_OP_CARRIER) {
                        isOpCarrier = true;
                    }
                }
            }

            if (isOpCarrier) {
                ((MainFragment) MainActivity.curFragment.get()).onShowBgBack(View.GONE);
                YBProcessData.ManageMenuBag.displayMenuCicle(currView, (byte) 0);
            } else {
                ((MainFragment) MainActivity.curFragment.get()).onShowBgBack(View.VISIBLE);
                YBProcessData.ManageMenuBag.displayMenuCicle(currView, (byte) 2);
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }

    }


    /**
     * Looks up by getOldLeaderId() and, on a hit, refreshes the notification text with the
     * payload's cancel time and passes the whole payload on; onUpdateBagEcomCancel repeats the
     * lookup itself, so this one only chooses between continuing and resetting.
     */
    private void updateEcomCancelAccepted(String idData) {
        try {
            Gson gson = new Gson();
            N_ECOM_CANCEL_ACCEPTED obj = gson.fromJson(idData, N_ECOM_CANCEL_ACCEPTED.class);
            // The log prints getId(), while the lookup below uses the old leader id.
            Log.v("TEST", "updateEcomCancelAccepted orderId: " + obj.getId());
            int index = YBProcessData.ManageDataBags.returnIndexBagInListDataBags(obj.getOldLeaderId());
            if (index != -1) {

                try {
                    onUpdateNotificationText(obj.getCanceledTime(),YBGlobalVariables.lstBags.get(index));
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
                // Receives the parsed payload, not the index, and does the flagging, redraw and
                // next-state handling.
                onUpdateBagEcomCancel(obj);
            } else {
                Log.v("TEST", "updateEcomCancelAccepted-> MainActivity.reloadVariables");
                YBGlobalVariables.isGcmStarted = false;
                MainActivity.reloadVariables();
            }
        } catch (Exception ex) {
            // Parse failure: log, reset.
            Log.e("TEST", "N_ECOM_CANCEL_ACCEPTED Error: " + ex.getMessage());
            Log.v("TEST", "updateEcomCancelAccepted-> MainActivity.reloadVariables");
            YBGlobalVariables.isGcmStarted = false;
            MainActivity.reloadVariables();
        }
    }

    /**
     * Same shape as onDisplayReceiveCOD: unguarded parse and lookup, notification text with a
     * cancel time of 0, then onUpdateBagCarrierCheckedCode sets the flag at the index; errors
     * escape to the dispatcher's try.
     */
    private void onGoCarrierCodeCheckedState(String idData) throws Exception {
        Gson gson = new Gson();
        N_CARRIER_CODE_CHECKED obj = gson.fromJson(idData, N_CARRIER_CODE_CHECKED.class);

        int index = YBProcessData.ManageDataBags.returnIndexBagInListDataBags(obj.getId());

        if (index != -1) {
            try {
                onUpdateNotificationText(0, YBGlobalVariables.lstBags.get(index));
            } catch (Exception ex) {
                ex.printStackTrace();
            }

            onUpdateBagCarrierCheckedCode(index);
        } else {
            Log.v("TEST", "onGoCarrierCodeCheckedState-> MainActivity.reloadVariables");
            YBGlobalVariables.isGcmStarted = false;
            MainActivity.reloadVariables();
        }


    }

    /**
     * Sets isCarrierCheckedCode on the entry and refreshes, but only for an ObjBags; an
     * ObjMultiBag at that index gets the reset instead. Once set, initLeftBag, initMidBag,
     * initRightBag and the swipe helpers draw this entry through their checked-code branch. Index
     * failures land in the catch, which logs and resets.
     */
    private void onUpdateBagCarrierCheckedCode(int index) {
        try {
            if (YBGlobalVariables.lstBags.get(index) instanceof ObjBags) {
                ((ObjBags) YBGlobalVariables.lstBags.get(index)).setIsCarrierCheckedCode(true);
                // isGcmStarted is cleared before the refresh, on the success path as well.
                YBGlobalVariables.isGcmStarted = false;
                MainActivity.callGoAcceptedStateWithRefresh();
            } else {
                YBGlobalVariables.isGcmStarted = false;
                MainActivity.reloadVariables();
            }
        } catch (Exception ex) {
            Log.e(TAG, "onUpdateBagCarrierCheckedCode err: " + ex.getMessage());
            YBGlobalVariables.isGcmStarted = false;
            MainActivity.reloadVariables();
        }
    }

    /**
     * Same pattern as onUpdateBagCarrierCheckedCode, with setReceiveCOD(true) as the flag set on
     * an ObjBags entry and the reset for any other entry type or any exception.
     */
    private void onUpdateReceiveCOD(int index) {
        try {
            if (YBGlobalVariables.lstBags.get(index) instanceof ObjBags) {
                ((ObjBags) YBGlobalVariables.lstBags.get(index)).setReceiveCOD(true);
                YBGlobalVariables.isGcmStarted = false;
                MainActivity.callGoAcceptedStateWithRefresh();
            } else {
                YBGlobalVariables.isGcmStarted = false;
                MainActivity.reloadVariables();
            }
        } catch (Exception ex) {
            Log.e(TAG, "onUpdateBagCarrierCheckedCode err: " + ex.getMessage());
            YBGlobalVariables.isGcmStarted = false;
            MainActivity.reloadVariables();
        }
    }

    /**
     * The same string the CHECKED_FOUND branches store through setLastState before switching to
     * the found state.
     */
    @Override
    public String returnState() {
        return "ACCEPTED_STATE";
    }

    /**
     * Chooses art for lstBags[currentIndex] in leftBag and tmpLeftBag by a fixed order of checks,
     * first true one wins. isPickedUp beats everything. With isCarrierCheckedCode set the order is
     * ads, waiting cancel order in bag, cancel order in bag, waiting bag, delay continue, cancel
     * store delay, carrier refused, Ecom cancel, then plain checked-code art; without it: ads,
     * YcAcceptedCancel, cancel time limit, Ecom cancel, then before-pickup art. Example: a
     * checked-code bag flagged both waiting and delay-continue shows the waiting art.
     */
    @Override
    public void initLeftBag(byte currentIndex) {
        try {
            YBProcessData.MessageUtils.largeLog("TEST", "AcceptedState initLeftBag: ");
            // An ObjMultiBag gets a small bag on both views; an entry of any other type leaves
            // both views untouched.
            if (YBGlobalVariables.lstBags.get(currentIndex) instanceof ObjBags) {

                // Picked-up art goes on leftBag with display flag 1 and a small bag on tmpLeftBag
                // with flag 0, whatever other flags the bag carries.
                if (((ObjBags) YBGlobalVariables.lstBags.get(currentIndex)).isPickedUp()) {
                    Log.i("TEST", "initBags AcceptedState currIndex ObjBags isPickedUp");
                    YBProcessData.ManageMenuBag.displayBagPickup(leftBag);
                    YBProcessData.ManageMenuBag.displaySmallBag(tmpLeftBag);
                    YBProcessData.ManageMenuBag.displayVisibleInDisplayStore(leftBag, (byte) 1);
                    YBProcessData.ManageMenuBag.displayVisibleInDisplayStore(tmpLeftBag, (byte) 0);
                } else if (((ObjBags) YBGlobalVariables.lstBags.get(currentIndex)).isCarrierCheckedCode()) {
                    // Ads is tested first, so an ads bag never shows any of the checked-code
                    // states; ads art goes on both views with flag 0.
                    if (((ObjBags) YBGlobalVariables.lstBags.get(currentIndex)).isAds()) {
                        Log.i("TEST", "initBags AcceptedState currIndex ObjBags isAds");
                        YBProcessData.ManageMenuBag.displayAdsBags(leftBag);
                        YBProcessData.ManageMenuBag.displayAdsBags(tmpLeftBag);
                        YBProcessData.ManageMenuBag.displayVisibleInDisplayStore(leftBag, (byte) 0);
                        YBProcessData.ManageMenuBag.displayVisibleInDisplayStore(tmpLeftBag, (byte) 0);
                    } else if (((ObjBags) YBGlobalVariables.lstBags.get(currentIndex)).isWaitingCancelOrderInBag()) {
                        Log.i("TEST", "initBags AcceptedState currIndex ObjBags isWaitingCancelOrderInBag");
                        YBProcessData.ManageMenuBag.displayStoreWaitingBag_Small(leftBag);
                        YBProcessData.ManageMenuBag.displaySmallBag(tmpLeftBag);
                        YBProcessData.ManageMenuBag.displayVisibleInDisplayStore(leftBag, (byte) 1);
                        YBProcessData.ManageMenuBag.displayVisibleInDisplayStore(tmpLeftBag, (byte) 0);
                    } else if (((ObjBags) YBGlobalVariables.lstBags.get(currentIndex)).isCancelOrderInBag()) {
                        Log.i("TEST", "initBags AcceptedState currIndex ObjBags isCancelOrderInBag");
                        YBProcessData.ManageMenuBag.displayIsCancelOrderInBag_Small(leftBag);
                        YBProcessData.ManageMenuBag.displaySmallBag(tmpLeftBag);
                        YBProcessData.ManageMenuBag.displayVisibleInDisplayStore(leftBag, (byte) 1);
                        YBProcessData.ManageMenuBag.displayVisibleInDisplayStore(tmpLeftBag, (byte) 0);
                    } else if (((ObjBags) YBGlobalVariables.lstBags.get(currentIndex)).isWaitingBag()) {
                        Log.i("TEST", "initBags AcceptedState currIndex ObjBags isWaitingBag");
                        YBProcessData.ManageMenuBag.displayStoreWaitingBag_Small(leftBag);
                        YBProcessData.ManageMenuBag.displaySmallBag(tmpLeftBag);
                        YBProcessData.ManageMenuBag.displayVisibleInDisplayStore(leftBag, (byte) 1);
                        YBProcessData.ManageMenuBag.displayVisibleInDisplayStore(tmpLeftBag, (byte) 0);
                    } else if (((ObjBags) YBGlobalVariables.lstBags.get(currentIndex)).isDelayContinue()) {
                        Log.i("TEST", "initBags AcceptedState currIndex ObjBags isDelayContinue");
                        YBProcessData.ManageMenuBag.displayStoreDelayContinue_Small(leftBag);
                        YBProcessData.ManageMenuBag.displaySmallBag(tmpLeftBag);
                        YBProcessData.ManageMenuBag.displayVisibleInDisplayStore(leftBag, (byte) 1);
                        YBProcessData.ManageMenuBag.displayVisibleInDisplayStore(tmpLeftBag, (byte) 0);
                    } else if (((ObjBags) YBGlobalVariables.lstBags.get(currentIndex)).isCancelStoreDelay()) {
                        Log.i("TEST", "initBags AcceptedState currIndex ObjBags isCancelStoreDelay");
                        YBProcessData.ManageMenuBag.displayIsCancelFromOP_Small(leftBag);
                        YBProcessData.ManageMenuBag.displaySmallBag(tmpLeftBag);
                        YBProcessData.ManageMenuBag.displayVisibleInDisplayStore(leftBag, (byte) 1);
                        YBProcessData.ManageMenuBag.displayVisibleInDisplayStore(tmpLeftBag, (byte) 0);
                    } else if (((ObjBags) YBGlobalVariables.lstBags.get(currentIndex)).isCancelCarrierRefused()) {
                        Log.i("TEST", "initBags AcceptedState currIndex ObjBags isCancelCarrierRefused");
                        YBProcessData.ManageMenuBag.displayIsCancelFromOP_Small(leftBag);
                        YBProcessData.ManageMenuBag.displaySmallBag(tmpLeftBag);
                        YBProcessData.ManageMenuBag.displayVisibleInDisplayStore(leftBag, (byte) 1);
                        YBProcessData.ManageMenuBag.displayVisibleInDisplayStore(tmpLeftBag, (byte) 0);
                    } else if (((ObjBags) YBGlobalVariables.lstBags.get(currentIndex)).isEcomCancelAccepted()) {
                        Log.i("TEST", "initBags AcceptedState currIndex ObjBags isCarrierCheckedCode isEcomCancelAccepted");
                        YBProcessData.ManageMenuBag.displayIsCancelFromOP_Small(leftBag);
                        YBProcessData.ManageMenuBag.displaySmallBag(tmpLeftBag);
                        YBProcessData.ManageMenuBag.displayVisibleInDisplayStore(leftBag, (byte) 1);
                        YBProcessData.ManageMenuBag.displayVisibleInDisplayStore(tmpLeftBag, (byte) 0);
                    } else {
                        // Checked-code bag with none of the listed flags: small checked-code art
                        // on leftBag with flag 1.
                        Log.i("TEST", "initBags AcceptedState currIndex ObjBags else");
                        YBProcessData.ManageMenuBag.displayStoreCheckedCode_Small(leftBag);
                        YBProcessData.ManageMenuBag.displaySmallBag(tmpLeftBag);
                        YBProcessData.ManageMenuBag.displayVisibleInDisplayStore(leftBag, (byte) 1);
                        YBProcessData.ManageMenuBag.displayVisibleInDisplayStore(tmpLeftBag, (byte) 0);
                    }
                } else {
                    // Bag neither picked up nor checked-code.
                    Log.i("TEST", "AcceptedState initLeftBag currIndex ObjBags");
                    if (((ObjBags) YBGlobalVariables.lstBags.get(currentIndex)).isAds()) {
                        Log.i("TEST", "AcceptedState initLeftBag currIndex ObjBags isAds");
                        YBProcessData.ManageMenuBag.displayAdsBags(leftBag);
                        YBProcessData.ManageMenuBag.displayAdsBags(tmpLeftBag);
                        YBProcessData.ManageMenuBag.displayVisibleInDisplayStore(leftBag, (byte) 0);
                        YBProcessData.ManageMenuBag.displayVisibleInDisplayStore(tmpLeftBag, (byte) 0);
                    } else if (((ObjBags) YBGlobalVariables.lstBags.get(currentIndex)).isYcAcceptedCancel()) {
                        Log.i("TEST", "AcceptedState initLeftBag currIndex ObjBags  isYcAcceptedCancel");
                        YBProcessData.ManageMenuBag.displayIsCancelFromOP_Small(leftBag);
                        YBProcessData.ManageMenuBag.displaySmallBag(tmpLeftBag);
                        YBProcessData.ManageMenuBag.displayVisibleInDisplayStore(leftBag, (byte) 1);
                        YBProcessData.ManageMenuBag.displayVisibleInDisplayStore(tmpLeftBag, (byte) 0);
                    } else if (((ObjBags) YBGlobalVariables.lstBags.get(currentIndex)).isCancelTimeLimit()) {
                        Log.i("TEST", "AcceptedState initLeftBag currIndex ObjBags  isCancelTimeLimit");
                        YBProcessData.ManageMenuBag.displayIsCancelFromOP_Small(leftBag);
                        YBProcessData.ManageMenuBag.displaySmallBag(tmpLeftBag);
                        YBProcessData.ManageMenuBag.displayVisibleInDisplayStore(leftBag, (byte) 1);
                        YBProcessData.ManageMenuBag.displayVisibleInDisplayStore(tmpLeftBag, (byte) 0);
                    } else if (((ObjBags) YBGlobalVariables.lstBags.get(currentIndex)).isEcomCancelAccepted()) {
                        Log.i("TEST", "AcceptedState initLeftBag currIndex ObjBags  isEcomCancelAccepted");
                        YBProcessData.ManageMenuBag.displayIsCancelFromOP_Small(leftBag);
                        YBProcessData.ManageMenuBag.displaySmallBag(tmpLeftBag);
                        YBProcessData.ManageMenuBag.displayVisibleInDisplayStore(leftBag, (byte) 1);
                        YBProcessData.ManageMenuBag.displayVisibleInDisplayStore(tmpLeftBag, (byte) 0);
                    } else {
                        Log.i("TEST", "AcceptedState initLeftBag currIndex ObjBags  else");
                        // No flag matched: before-pickup art on leftBag with flag 1, small bag on
                        // tmpLeftBag with flag 0.
                        YBProcessData.ManageMenuBag.displayBeforePickup(leftBag);
                        YBProcessData.ManageMenuBag.displaySmallBag(tmpLeftBag);
                        YBProcessData.ManageMenuBag.displayVisibleInDisplayStore(leftBag, (byte) 1);
                        YBProcessData.ManageMenuBag.displayVisibleInDisplayStore(tmpLeftBag, (byte) 0);
                    }
                }
            } else if (YBGlobalVariables.lstBags.get(currentIndex) instanceof ObjMultiBag) {
                // Multibag entries get flag 0 on both views. An out-of-range currentIndex throws
                // on get and the empty catch below leaves both views as they were.
                Log.i("TEST", "AcceptedState initLeftBag currIndex MultiBag");
                YBProcessData.ManageMenuBag.displaySmallBag(leftBag);
                YBProcessData.ManageMenuBag.displaySmallBag(tmpLeftBag);
                YBProcessData.ManageMenuBag.displayVisibleInDisplayStore(leftBag, (byte) 0);
                YBProcessData.ManageMenuBag.displayVisibleInDisplayStore(tmpLeftBag, (byte) 0);
            }
        } catch (Exception ex) {

        }
    }

    /**
     * Same decision order as initLeftBag for lstBags[currentIndex+1], painted into midBag alone
     * with the large art variants; an ObjMultiBag shows displayBigBag. Example: with currentIndex
     * 0 this reads lstBags[1]; with a one-entry list get throws and the empty catch leaves midBag
     * unchanged.
     */
    @Override
    public void initMidBag(byte currentIndex) {
        try {
            Log.i("TEST", "AcceptedState initMidBag");
            if (YBGlobalVariables.lstBags.get(currentIndex + 1) instanceof ObjBags) {

                // Picked-up art with display flag 1; no companion slot is involved for the middle
                // position.
                if (((ObjBags) YBGlobalVariables.lstBags.get(currentIndex + 1)).isPickedUp()) {
                    Log.i("TEST", "initBags AcceptedState currIndex+1 ObjBags isPickedUp");
                    YBProcessData.ManageMenuBag.displayBagPickup(midBag);
                    YBProcessData.ManageMenuBag.displayVisibleInDisplayStore(midBag, (byte) 1);
                } else if (((ObjBags) YBGlobalVariables.lstBags.get(currentIndex + 1)).isCarrierCheckedCode()) {
                    // Within the checked-code branch ads art wins first and gets flag 0, as in
                    // initLeftBag.
                    if (((ObjBags) YBGlobalVariables.lstBags.get(currentIndex + 1)).isAds()) {
                        Log.i("TEST", "initBags AcceptedState currIndex+1 ObjBags isAds");
                        YBProcessData.ManageMenuBag.displayAdsBags(midBag);
                        YBProcessData.ManageMenuBag.displayVisibleInDisplayStore(midBag, (byte) 0);
                    } else if (((ObjBags) YBGlobalVariables.lstBags.get(currentIndex + 1)).isWaitingCancelOrderInBag()) {
                        Log.i("TEST", "initBags AcceptedState currIndex+1 ObjBags isWaitingCancelOrderInBag");
                        YBProcessData.ManageMenuBag.displayStoreWaitingBag(midBag);
                        YBProcessData.ManageMenuBag.displayVisibleInDisplayStore(midBag, (byte) 1);
                    } else if (((ObjBags) YBGlobalVariables.lstBags.get(currentIndex + 1)).isCancelOrderInBag()) {
                        Log.i("TEST", "initBags AcceptedState currIndex+1 isCancelOrderInBag");
                        YBProcessData.ManageMenuBag.displayIsCancelOrderInBag(midBag);
                        YBProcessData.ManageMenuBag.displayVisibleInDisplayStore(midBag, (byte) 1);
                    } else if (((ObjBags) YBGlobalVariables.lstBags.get(currentIndex + 1)).isWaitingBag()) {
                        Log.i("TEST", "initBags AcceptedState currIndex+1 isWaitingBag");
                        YBProcessData.ManageMenuBag.displayStoreWaitingBag(midBag);
                        YBProcessData.ManageMenuBag.displayVisibleInDisplayStore(midBag, (byte) 1);
                    } else if (((ObjBags) YBGlobalVariables.lstBags.get(currentIndex + 1)).isDelayContinue()) {
                        Log.i("TEST", "initBags AcceptedState currIndex+1 isDelayContinue");
                        YBProcessData.ManageMenuBag.displayStoreDelayContinue(midBag);
                        YBProcessData.ManageMenuBag.displayVisibleInDisplayStore(midBag, (byte) 1);
                    } else if (((ObjBags) YBGlobalVariables.lstBags.get(currentIndex + 1)).isCancelStoreDelay()) {
                        Log.i("TEST", "initBags AcceptedState currIndex+1 isCancelStoreDelay");
                        YBProcessData.ManageMenuBag.displayIsCancelFromOP(midBag);
                        YBProcessData.ManageMenuBag.displayVisibleInDisplayStore(midBag, (byte) 1);
                    } else if (((ObjBags) YBGlobalVariables.lstBags.get(currentIndex + 1)).isCancelCarrierRefused()) {
                        Log.i("TEST", "initBags AcceptedState currIndex+1 isCancelCarrierRefused");
                        YBProcessData.ManageMenuBag.displayIsCancelFromOP(midBag);
                        YBProcessData.ManageMenuBag.displayVisibleInDisplayStore(midBag, (byte) 1);
                    } else if (((ObjBags) YBGlobalVariables.lstBags.get(currentIndex + 1)).isEcomCancelAccepted()) {
                        Log.i("TEST", "initBags AcceptedState currIndex+1 isCarrierCheckedCode isEcomCancelAccepted");
                        YBProcessData.ManageMenuBag.displayIsCancelFromOP(midBag);
                        YBProcessData.ManageMenuBag.displayVisibleInDisplayStore(midBag, (byte) 1);
                    } else {
                        Log.i("TEST", "initBags AcceptedState currIndex+1 else");
                        // Plain checked-code case: the flag is set before the art here, the
                        // reverse of the other branches.
                        YBProcessData.ManageMenuBag.displayVisibleInDisplayStore(midBag, (byte) 1);
                        YBProcessData.ManageMenuBag.displayStoreCheckedCode(midBag);
                    }
                } else {
                    // Branch for bags without the checked-code flag, tested in the same order as
                    // in initLeftBag.
                    if (((ObjBags) YBGlobalVariables.lstBags.get(currentIndex + 1)).isAds()) {
                        YBProcessData.ManageMenuBag.displayAdsBags(midBag);
                        YBProcessData.ManageMenuBag.displayVisibleInDisplayStore(midBag, (byte) 0);
                    } else if (((ObjBags) YBGlobalVariables.lstBags.get(currentIndex + 1)).isYcAcceptedCancel()) {
                        YBProcessData.ManageMenuBag.displayIsCancelFromOP(midBag);
                        YBProcessData.ManageMenuBag.displayVisibleInDisplayStore(midBag, (byte) 1);
                    } else if (((ObjBags) YBGlobalVariables.lstBags.get(currentIndex + 1)).isCancelTimeLimit()) {
                        YBProcessData.ManageMenuBag.displayIsCancelFromOP(midBag);
                        YBProcessData.ManageMenuBag.displayVisibleInDisplayStore(midBag, (byte) 1);
                    } else if (((ObjBags) YBGlobalVariables.lstBags.get(currentIndex + 1)).isEcomCancelAccepted()) {
                        YBProcessData.ManageMenuBag.displayIsCancelFromOP(midBag);
                        YBProcessData.ManageMenuBag.displayVisibleInDisplayStore(midBag, (byte) 1);
                    } else {
                        YBProcessData.ManageMenuBag.displayVisibleInDisplayStore(midBag, (byte) 1);
                        YBProcessData.ManageMenuBag.displayBeforePickup(midBag);
                    }
                }
            } else if (YBGlobalVariables.lstBags.get(currentIndex + 1) instanceof ObjMultiBag) {
                // The middle slot shows a multibag in the big form with flag 0, unlike the small
                // form used on the side slots.
                YBProcessData.ManageMenuBag.displayBigBag(midBag);
                YBProcessData.ManageMenuBag.displayVisibleInDisplayStore(midBag, (byte) 0);
            }
        } catch (Exception ex) {

        }
    }

    /**
     * Mirror of initLeftBag for lstBags[currentIndex+2] into rightBag and tmpRightBag, with the
     * same check order, the same small art variants and the same flags: 1 on rightBag and 0 on
     * tmpRightBag except for ads and multibag entries, which get 0 on both.
     */
    @Override
    public void initRightBag(byte currentIndex) {
        try {
            Log.i("TEST", "AcceptedState initRightBag");
            // With fewer than three entries this get throws and the empty catch leaves both
            // right-side views as they were.
            if (YBGlobalVariables.lstBags.get(currentIndex + 2) instanceof ObjBags) {
                if (((ObjBags) YBGlobalVariables.lstBags.get(currentIndex + 2)).isPickedUp()) {
                    Log.i("TEST", "initBags AcceptedState currIndex+2 ObjBags isPickedUp");
                    YBProcessData.ManageMenuBag.displayBagPickup(rightBag);
                    YBProcessData.ManageMenuBag.displaySmallBag(tmpRightBag);
                    YBProcessData.ManageMenuBag.displayVisibleInDisplayStore(rightBag, (byte) 1);
                    YBProcessData.ManageMenuBag.displayVisibleInDisplayStore(tmpRightBag, (byte) 0);
                } else if (((ObjBags) YBGlobalVariables.lstBags.get(currentIndex + 2)).isCarrierCheckedCode()) {
                    if (((ObjBags) YBGlobalVariables.lstBags.get(currentIndex + 2)).isAds()) {
                        Log.i("TEST", "initBags AcceptedState currIndex+2 ObjBags isAds");
                        YBProcessData.ManageMenuBag.displayAdsBags(rightBag);
                        YBProcessData.ManageMenuBag.displayAdsBags(tmpRightBag);
                        YBProcessData.ManageMenuBag.displayVisibleInDisplayStore(rightBag, (byte) 0);
                        YBProcessData.ManageMenuBag.displayVisibleInDisplayStore(tmpRightBag, (byte) 0);
                    } else if (((ObjBags) YBGlobalVariables.lstBags.get(currentIndex + 2)).isWaitingCancelOrderInBag()) {
                        Log.i("TEST", "initBags AcceptedState currIndex+2 ObjBags isWaitingCancelOrderInBag");
                        YBProcessData.ManageMenuBag.displayStoreWaitingBag_Small(rightBag);
                        YBProcessData.ManageMenuBag.displaySmallBag(tmpRightBag);
                        YBProcessData.ManageMenuBag.displayVisibleInDisplayStore(rightBag, (byte) 1);
                        YBProcessData.ManageMenuBag.displayVisibleInDisplayStore(tmpRightBag, (byte) 0);
                    } else if (((ObjBags) YBGlobalVariables.lstBags.get(currentIndex + 2)).isCancelOrderInBag()) {
                        Log.i("TEST", "initBags AcceptedState currIndex+2 ObjBags isCancelOrderInBag");
                        YBProcessData.ManageMenuBag.displayIsCancelOrderInBag_Small(rightBag);
                        YBProcessData.ManageMenuBag.displaySmallBag(tmpRightBag);
                        YBProcessData.ManageMenuBag.displayVisibleInDisplayStore(rightBag, (byte) 1);
                        YBProcessData.ManageMenuBag.displayVisibleInDisplayStore(tmpRightBag, (byte) 0);
                    } else if (((ObjBags) YBGlobalVariables.lstBags.get(currentIndex + 2)).isWaitingBag()) {
                        Log.i("TEST", "initBags AcceptedState currIndex+2 ObjBags isWaitingBag");
                        YBProcessData.ManageMenuBag.displayStoreWaitingBag_Small(rightBag);
                        YBProcessData.ManageMenuBag.displaySmallBag(tmpRightBag);
                        YBProcessData.ManageMenuBag.displayVisibleInDisplayStore(rightBag, (byte) 1);
                        YBProcessData.ManageMenuBag.displayVisibleInDisplayStore(tmpRightBag, (byte) 0);
                    } else if (((ObjBags) YBGlobalVariables.lstBags.get(currentIndex + 2)).isDelayContinue()) {
                        Log.i("TEST", "initBags AcceptedState currIndex+2 ObjBags isDelayContinue");
                        YBProcessData.ManageMenuBag.displayStoreDelayContinue_Small(rightBag);
                        YBProcessData.ManageMenuBag.displaySmallBag(tmpRightBag);
                        YBProcessData.ManageMenuBag.displayVisibleInDisplayStore(rightBag, (byte) 1);
                        YBProcessData.ManageMenuBag.displayVisibleInDisplayStore(tmpRightBag, (byte) 0);
                    } else if (((ObjBags) YBGlobalVariables.lstBags.get(currentIndex + 2)).isCancelStoreDelay()) {
                        Log.i("TEST", "initBags AcceptedState currIndex+2 ObjBags isCancelStoreDelay");
                        YBProcessData.ManageMenuBag.displayIsCancelFromOP_Small(rightBag);
                        YBProcessData.ManageMenuBag.displaySmallBag(tmpRightBag);
                        YBProcessData.ManageMenuBag.displayVisibleInDisplayStore(rightBag, (byte) 1);
                        YBProcessData.ManageMenuBag.displayVisibleInDisplayStore(tmpRightBag, (byte) 0);
                    } else if (((ObjBags) YBGlobalVariables.lstBags.get(currentIndex + 2)).isCancelCarrierRefused()) {
                        Log.i("TEST", "initBags AcceptedState currIndex+2 ObjBags isCancelCarrierRefused");
                        YBProcessData.ManageMenuBag.displayIsCancelFromOP_Small(rightBag);
                        YBProcessData.ManageMenuBag.displaySmallBag(tmpRightBag);
                        YBProcessData.ManageMenuBag.displayVisibleInDisplayStore(rightBag, (byte) 1);
                        YBProcessData.ManageMenuBag.displayVisibleInDisplayStore(tmpRightBag, (byte) 0);
                    } else if (((ObjBags) YBGlobalVariables.lstBags.get(currentIndex + 2)).isEcomCancelAccepted()) {
                        Log.i("TEST", "initBags AcceptedState currIndex+2 ObjBags isCarrierCheckedCode isEcomCancelAccepted");
                        YBProcessData.ManageMenuBag.displayIsCancelFromOP_Small(rightBag);
                        YBProcessData.ManageMenuBag.displaySmallBag(tmpRightBag);
                        YBProcessData.ManageMenuBag.displayVisibleInDisplayStore(rightBag, (byte) 1);
                        YBProcessData.ManageMenuBag.displayVisibleInDisplayStore(tmpRightBag, (byte) 0);
                    } else {
                        Log.i("TEST", "initBags AcceptedState currIndex+2 ObjBags else");
                        YBProcessData.ManageMenuBag.displayStoreCheckedCode_Small(rightBag);
                        YBProcessData.ManageMenuBag.displaySmallBag(tmpRightBag);
                        YBProcessData.ManageMenuBag.displayVisibleInDisplayStore(rightBag, (byte) 1);
                        YBProcessData.ManageMenuBag.displayVisibleInDisplayStore(tmpRightBag, (byte) 0);
                    }
                } else {
                    // Branch for bags without the checked-code flag, same order as in initLeftBag.
                    if (((ObjBags) YBGlobalVariables.lstBags.get(currentIndex + 2)).isAds()) {
                        YBProcessData.ManageMenuBag.displayAdsBags(rightBag);
                        YBProcessData.ManageMenuBag.displayAdsBags(tmpRightBag);
                        YBProcessData.ManageMenuBag.displayVisibleInDisplayStore(rightBag, (byte) 0);
                        YBProcessData.ManageMenuBag.displayVisibleInDisplayStore(tmpRightBag, (byte) 0);
                    } else if (((ObjBags) YBGlobalVariables.lstBags.get(currentIndex + 2)).isYcAcceptedCancel()) {
                        YBProcessData.ManageMenuBag.displayIsCancelFromOP_Small(rightBag);
                        YBProcessData.ManageMenuBag.displaySmallBag(tmpRightBag);
                        YBProcessData.ManageMenuBag.displayVisibleInDisplayStore(rightBag, (byte) 1);
                        YBProcessData.ManageMenuBag.displayVisibleInDisplayStore(tmpRightBag, (byte) 0);
                    } else if (((ObjBags) YBGlobalVariables.lstBags.get(currentIndex + 2)).isCancelTimeLimit()) {
                        YBProcessData.ManageMenuBag.displayIsCancelFromOP_Small(rightBag);
                        YBProcessData.ManageMenuBag.displaySmallBag(tmpRightBag);
                        YBProcessData.ManageMenuBag.displayVisibleInDisplayStore(rightBag, (byte) 1);
                        YBProcessData.ManageMenuBag.displayVisibleInDisplayStore(tmpRightBag, (byte) 0);
                    } else if (((ObjBags) YBGlobalVariables.lstBags.get(currentIndex + 2)).isEcomCancelAccepted()) {
                        YBProcessData.ManageMenuBag.displayIsCancelFromOP_Small(rightBag);
                        YBProcessData.ManageMenuBag.displaySmallBag(tmpRightBag);
                        YBProcessData.ManageMenuBag.displayVisibleInDisplayStore(rightBag, (byte) 1);
                        YBProcessData.ManageMenuBag.displayVisibleInDisplayStore(tmpRightBag, (byte) 0);
                    } else {
                        YBProcessData.ManageMenuBag.displayBeforePickup(rightBag);
                        YBProcessData.ManageMenuBag.displaySmallBag(tmpRightBag);
                        YBProcessData.ManageMenuBag.displayVisibleInDisplayStore(rightBag, (byte) 1);
                        YBProcessData.ManageMenuBag.displayVisibleInDisplayStore(tmpRightBag, (byte) 0);
                    }
                }
            } else if (YBGlobalVariables.lstBags.get(currentIndex + 2) instanceof ObjMultiBag) {
                // A multibag on the right side is drawn as a small bag on both views with flag 0.
                YBProcessData.ManageMenuBag.displaySmallBag(rightBag);
                YBProcessData.ManageMenuBag.displaySmallBag(tmpRightBag);
                YBProcessData.ManageMenuBag.displayVisibleInDisplayStore(rightBag, (byte) 0);
                YBProcessData.ManageMenuBag.displayVisibleInDisplayStore(tmpRightBag, (byte) 0);
            }
        } catch (Exception ex) {

        }
    }

    /**
     * Called after the left rotation; repaints midBag from lstBags[currentIndex] with the small
     * art variants initLeftBag uses, and resets leftBag and tmpLeftBag to a small bag with flag 0.
     * Ads entries put ads art on all three and multibags small bags. Check order matches
     * initLeftBag. Example: [A, B, C, D] became [B, C, D, A] with currentIndex 0; midBag showed B
     * before the swipe and now shows B in small form.
     */
    @Override
    public void swipeLeftOfLeftBag(byte currentIndex) {
        try {
            if (YBGlobalVariables.lstBags.get(currentIndex) instanceof ObjBags) {

                if (((ObjBags) YBGlobalVariables.lstBags.get(currentIndex)).isPickedUp()) {
                    Log.v(TAG, "swipeLeftOfLeftBag currentIndex isCarrierCheckedCode");

                    // Picked-up entry: midBag gets flag 1 and pickup art while the two left views
                    // are cleared to small bags with flag 0.
                    YBProcessData.ManageMenuBag.displayVisibleInDisplayStore(midBag, (byte) 1);
                    YBProcessData.ManageMenuBag.displayVisibleInDisplayStore(tmpLeftBag, (byte) 0);
                    YBProcessData.ManageMenuBag.displayVisibleInDisplayStore(leftBag, (byte) 0);
                    YBProcessData.ManageMenuBag.displaySmallBag(tmpLeftBag);
                    YBProcessData.ManageMenuBag.displaySmallBag(leftBag);
                    YBProcessData.ManageMenuBag.displayBagPickup(midBag);
                } else if (((ObjBags) YBGlobalVariables.lstBags.get(currentIndex)).isCarrierCheckedCode()) {
                    if (((ObjBags) YBGlobalVariables.lstBags.get(currentIndex)).isAds()) {
                        Log.v(TAG, "swipeLeftOfLeftBag 13");
                        YBProcessData.ManageMenuBag.displayAdsBags(tmpLeftBag);
                        YBProcessData.ManageMenuBag.displayAdsBags(leftBag);
                        YBProcessData.ManageMenuBag.displayAdsBags(midBag);
                        YBProcessData.ManageMenuBag.displayVisibleInDisplayStore(midBag, (byte) 0);
                        YBProcessData.ManageMenuBag.displayVisibleInDisplayStore(tmpLeftBag, (byte) 0);
                        YBProcessData.ManageMenuBag.displayVisibleInDisplayStore(leftBag, (byte) 0);
                    } else if (((ObjBags) YBGlobalVariables.lstBags.get(currentIndex)).isWaitingCancelOrderInBag()) {
                        Log.v(TAG, "swipeLeftOfLeftBag 14");
                        YBProcessData.ManageMenuBag.displayVisibleInDisplayStore(midBag, (byte) 1);
                        YBProcessData.ManageMenuBag.displayVisibleInDisplayStore(tmpLeftBag, (byte) 0);
                        YBProcessData.ManageMenuBag.displayVisibleInDisplayStore(leftBag, (byte) 0);
                        YBProcessData.ManageMenuBag.displaySmallBag(tmpLeftBag);
                        YBProcessData.ManageMenuBag.displaySmallBag(leftBag);
                        YBProcessData.ManageMenuBag.displayStoreWaitingBag_Small(midBag);
                    } else if (((ObjBags) YBGlobalVariables.lstBags.get(currentIndex)).isCancelOrderInBag()) {
                        Log.v(TAG, "swipeLeftOfLeftBag 5");
                        YBProcessData.ManageMenuBag.displayVisibleInDisplayStore(midBag, (byte) 1);
                        YBProcessData.ManageMenuBag.displayVisibleInDisplayStore(tmpLeftBag, (byte) 0);
                        YBProcessData.ManageMenuBag.displayVisibleInDisplayStore(leftBag, (byte) 0);
                        YBProcessData.ManageMenuBag.displaySmallBag(tmpLeftBag);
                        YBProcessData.ManageMenuBag.displaySmallBag(leftBag);
                        YBProcessData.ManageMenuBag.displayIsCancelOrderInBag_Small(midBag);
                    } else if (((ObjBags) YBGlobalVariables.lstBags.get(currentIndex)).isWaitingBag()) {
                        Log.v(TAG, "swipeLeftOfLeftBag 5");
                        YBProcessData.ManageMenuBag.displayVisibleInDisplayStore(midBag, (byte) 1);
                        YBProcessData.ManageMenuBag.displayVisibleInDisplayStore(tmpLeftBag, (byte) 0);
                        YBProcessData.ManageMenuBag.displayVisibleInDisplayStore(leftBag, (byte) 0);
                        YBProcessData.ManageMenuBag.displaySmallBag(tmpLeftBag);
                        YBProcessData.ManageMenuBag.displaySmallBag(leftBag);
                        YBProcessData.ManageMenuBag.displayStoreWaitingBag_Small(midBag);
                    } else if (((ObjBags) YBGlobalVariables.lstBags.get(currentIndex)).isDelayContinue()) {
                        Log.v(TAG, "swipeLeftOfLeftBag 6");

                        YBProcessData.ManageMenuBag.displayVisibleInDisplayStore(midBag, (byte) 1);
                        YBProcessData.ManageMenuBag.displayVisibleInDisplayStore(tmpLeftBag, (byte) 0);
                        YBProcessData.ManageMenuBag.displayVisibleInDisplayStore(leftBag, (byte) 0);
                        YBProcessData.ManageMenuBag.displaySmallBag(tmpLeftBag);
                        YBProcessData.ManageMenuBag.displaySmallBag(leftBag);
                        YBProcessData.ManageMenuBag.displayStoreDelayContinue_Small(midBag);
                    } else if (((ObjBags) YBGlobalVariables.lstBags.get(currentIndex)).isCancelStoreDelay()) {
                        Log.v(TAG, "swipeLeftOfLeftBag 7");

                        YBProcessData.ManageMenuBag.displayVisibleInDisplayStore(midBag, (byte) 1);
                        YBProcessData.ManageMenuBag.displayVisibleInDisplayStore(tmpLeftBag, (byte) 0);
                        YBProcessData.ManageMenuBag.displayVisibleInDisplayStore(leftBag, (byte) 0);
                        YBProcessData.ManageMenuBag.displaySmallBag(tmpLeftBag);
                        YBProcessData.ManageMenuBag.displaySmallBag(leftBag);
                        YBProcessData.ManageMenuBag.displayIsCancelFromOP_Small(midBag);
                    } else if (((ObjBags) YBGlobalVariables.lstBags.get(currentIndex)).isCancelCarrierRefused()) {
                        Log.v(TAG, "swipeLeftOfLeftBag 8");
                        YBProcessData.ManageMenuBag.displayVisibleInDisplayStore(midBag, (byte) 1);
                        YBProcessData.ManageMenuBag.displayVisibleInDisplayStore(tmpLeftBag, (byte) 0);
                        YBProcessData.ManageMenuBag.displayVisibleInDisplayStore(leftBag, (byte) 0);
                        YBProcessData.ManageMenuBag.displaySmallBag(tmpLeftBag);
                        YBProcessData.ManageMenuBag.displaySmallBag(leftBag);
                        YBProcessData.ManageMenuBag.displayIsCancelFromOP_Small(midBag);
                    } else if (((ObjBags) YBGlobalVariables.lstBags.get(currentIndex)).isEcomCancelAccepted()) {
                        Log.v(TAG, "swipeLeftOfLeftBag isEcomCancelAccepted");
                        YBProcessData.ManageMenuBag.displayVisibleInDisplayStore(midBag, (byte) 1);
                        YBProcessData.ManageMenuBag.displayVisibleInDisplayStore(tmpLeftBag, (byte) 0);
                        YBProcessData.ManageMenuBag.displayVisibleInDisplayStore(leftBag, (byte) 0);
                        YBProcessData.ManageMenuBag.displaySmallBag(tmpLeftBag);
                        YBProcessData.ManageMenuBag.displaySmallBag(leftBag);
                        YBProcessData.ManageMenuBag.displayIsCancelFromOP_Small(midBag);
                    } else {
                        Log.v(TAG, "swipeLeftOfLeftBag 9");

                        YBProcessData.ManageMenuBag.displayVisibleInDisplayStore(midBag, (byte) 1);
                        YBProcessData.ManageMenuBag.displayVisibleInDisplayStore(tmpLeftBag, (byte) 0);
                        YBProcessData.ManageMenuBag.displayVisibleInDisplayStore(leftBag, (byte) 0);
                        YBProcessData.ManageMenuBag.displaySmallBag(tmpLeftBag);
                        YBProcessData.ManageMenuBag.displaySmallBag(leftBag);
                        YBProcessData.ManageMenuBag.displayStoreCheckedCode_Small(midBag);
                    }
                } else {
                    // Branch for bags without the checked-code flag; every non-ads case resets the
                    // two left views to small bags and paints midBag.
                    if (((ObjBags) YBGlobalVariables.lstBags.get(currentIndex)).isAds()) {
                        YBProcessData.ManageMenuBag.displayAdsBags(tmpLeftBag);
                        YBProcessData.ManageMenuBag.displayAdsBags(leftBag);
                        YBProcessData.ManageMenuBag.displayAdsBags(midBag);
                        YBProcessData.ManageMenuBag.displayVisibleInDisplayStore(midBag, (byte) 0);
                        YBProcessData.ManageMenuBag.displayVisibleInDisplayStore(tmpLeftBag, (byte) 0);
                        YBProcessData.ManageMenuBag.displayVisibleInDisplayStore(leftBag, (byte) 0);
                    } else if (((ObjBags) YBGlobalVariables.lstBags.get(currentIndex)).isYcAcceptedCancel()) {
                        YBProcessData.ManageMenuBag.displaySmallBag(tmpLeftBag);
                        YBProcessData.ManageMenuBag.displaySmallBag(leftBag);
                        YBProcessData.ManageMenuBag.displayIsCancelFromOP_Small(midBag);
                        YBProcessData.ManageMenuBag.displayVisibleInDisplayStore(midBag, (byte) 1);
                        YBProcessData.ManageMenuBag.displayVisibleInDisplayStore(tmpLeftBag, (byte) 0);
                        YBProcessData.ManageMenuBag.displayVisibleInDisplayStore(leftBag, (byte) 0);
                    } else if (((ObjBags) YBGlobalVariables.lstBags.get(currentIndex)).isCancelTimeLimit()) {
                        YBProcessData.ManageMenuBag.displaySmallBag(tmpLeftBag);
                        YBProcessData.ManageMenuBag.displaySmallBag(leftBag);
                        YBProcessData.ManageMenuBag.displayIsCancelFromOP_Small(midBag);
                        YBProcessData.ManageMenuBag.displayVisibleInDisplayStore(midBag, (byte) 1);
                        YBProcessData.ManageMenuBag.displayVisibleInDisplayStore(tmpLeftBag, (byte) 0);
                        YBProcessData.ManageMenuBag.displayVisibleInDisplayStore(leftBag, (byte) 0);
                    } else if (((ObjBags) YBGlobalVariables.lstBags.get(currentIndex)).isEcomCancelAccepted()) {
                        YBProcessData.ManageMenuBag.displaySmallBag(tmpLeftBag);
                        YBProcessData.ManageMenuBag.displaySmallBag(leftBag);
                        YBProcessData.ManageMenuBag.displayIsCancelFromOP_Small(midBag);
                        YBProcessData.ManageMenuBag.displayVisibleInDisplayStore(midBag, (byte) 1);
                        YBProcessData.ManageMenuBag.displayVisibleInDisplayStore(tmpLeftBag, (byte) 0);
                        YBProcessData.ManageMenuBag.displayVisibleInDisplayStore(leftBag, (byte) 0);
                    } else {
                        YBProcessData.ManageMenuBag.displaySmallBag(tmpLeftBag);
                        YBProcessData.ManageMenuBag.displaySmallBag(leftBag);
                        YBProcessData.ManageMenuBag.displayBeforePickup(midBag);
                        YBProcessData.ManageMenuBag.displayVisibleInDisplayStore(midBag, (byte) 1);
                        YBProcessData.ManageMenuBag.displayVisibleInDisplayStore(tmpLeftBag, (byte) 0);
                        YBProcessData.ManageMenuBag.displayVisibleInDisplayStore(leftBag, (byte) 0);
                    }
                }
            } else if (YBGlobalVariables.lstBags.get(currentIndex) instanceof ObjMultiBag) {
                // Multibag: small bags on all three views, each with flag 0.
                YBProcessData.ManageMenuBag.displaySmallBag(tmpLeftBag);
                YBProcessData.ManageMenuBag.displaySmallBag(leftBag);
                YBProcessData.ManageMenuBag.displaySmallBag(midBag);
                YBProcessData.ManageMenuBag.displayVisibleInDisplayStore(midBag, (byte) 0);
                YBProcessData.ManageMenuBag.displayVisibleInDisplayStore(tmpLeftBag, (byte) 0);
                YBProcessData.ManageMenuBag.displayVisibleInDisplayStore(leftBag, (byte) 0);
            }
        } catch (Exception ex) {

        }
    }

    /**
     * After the left rotation lstBags[currentIndex+1] is the entry rightBag held before the swipe,
     * C in the [B, C, D, A] example with currentIndex 0, and it is repainted there in the large
     * variants initMidBag uses. Only rightBag is touched; out-of-range indexes end silently in the
     * empty catch.
     */
    @Override
    public void swipeLeftOfMidBag(byte currentIndex) {
        try {
            if (YBGlobalVariables.lstBags.get(currentIndex + 1) instanceof ObjBags) {

                if (((ObjBags) YBGlobalVariables.lstBags.get(currentIndex + 1)).isPickedUp()) {
                    Log.v(TAG, "swipeLeftOfMidBag currentIndex+1 isPickedUp");
                    // Picked-up entry: flag 1 first, then the pickup art.
                    YBProcessData.ManageMenuBag.displayVisibleInDisplayStore(rightBag, (byte) 1);
                    YBProcessData.ManageMenuBag.displayBagPickup(rightBag);
                } else if (((ObjBags) YBGlobalVariables.lstBags.get(currentIndex + 1)).isCarrierCheckedCode()) {
                    if (((ObjBags) YBGlobalVariables.lstBags.get(currentIndex + 1)).isAds()) {
                        Log.v(TAG, "swipeLeftOfMidBag 13");
                        YBProcessData.ManageMenuBag.displayVisibleInDisplayStore(rightBag, (byte) 0);
                        YBProcessData.ManageMenuBag.displayAdsBags(rightBag);
                    } else if (((ObjBags) YBGlobalVariables.lstBags.get(currentIndex + 1)).isWaitingCancelOrderInBag()) {
                        Log.v(TAG, "swipeLeftOfMidBag 14");
                        YBProcessData.ManageMenuBag.displayVisibleInDisplayStore(rightBag, (byte) 1);
                        YBProcessData.ManageMenuBag.displayStoreWaitingBag(rightBag);
                    } else if (((ObjBags) YBGlobalVariables.lstBags.get(currentIndex + 1)).isCancelOrderInBag()) {
                        Log.v(TAG, "swipeLeftOfMidBag 4");
                        YBProcessData.ManageMenuBag.displayVisibleInDisplayStore(rightBag, (byte) 1);
                        YBProcessData.ManageMenuBag.displayIsCancelOrderInBag(rightBag);
                    } else if (((ObjBags) YBGlobalVariables.lstBags.get(currentIndex + 1)).isWaitingBag()) {
                        Log.v(TAG, "swipeLeftOfMidBag 5");
                        YBProcessData.ManageMenuBag.displayVisibleInDisplayStore(rightBag, (byte) 1);
                        YBProcessData.ManageMenuBag.displayStoreWaitingBag(rightBag);
                    } else if (((ObjBags) YBGlobalVariables.lstBags.get(currentIndex + 1)).isDelayContinue()) {
                        Log.v(TAG, "swipeLeftOfMidBag 6");
                        YBProcessData.ManageMenuBag.displayVisibleInDisplayStore(rightBag, (byte) 1);
                        YBProcessData.ManageMenuBag.displayStoreDelayContinue(rightBag);
                    } else if (((ObjBags) YBGlobalVariables.lstBags.get(currentIndex + 1)).isCancelStoreDelay()) {
                        Log.v(TAG, "swipeLeftOfMidBag 7");
                        YBProcessData.ManageMenuBag.displayVisibleInDisplayStore(rightBag, (byte) 1);
                        YBProcessData.ManageMenuBag.displayIsCancelFromOP(rightBag);
                    } else if (((ObjBags) YBGlobalVariables.lstBags.get(currentIndex + 1)).isCancelCarrierRefused()) {
                        Log.v(TAG, "swipeLeftOfMidBag 8");
                        YBProcessData.ManageMenuBag.displayVisibleInDisplayStore(rightBag, (byte) 1);
                        YBProcessData.ManageMenuBag.displayIsCancelFromOP(rightBag);
                    } else if (((ObjBags) YBGlobalVariables.lstBags.get(currentIndex + 1)).isEcomCancelAccepted()) {
                        Log.v(TAG, "swipeLeftOfMidBag 8");
                        YBProcessData.ManageMenuBag.displayVisibleInDisplayStore(rightBag, (byte) 1);
                        YBProcessData.ManageMenuBag.displayIsCancelFromOP(rightBag);
                    } else {
                        Log.v(TAG, "swipeLeftOfMidBag 9");
                        YBProcessData.ManageMenuBag.displayVisibleInDisplayStore(rightBag, (byte) 1);
                        YBProcessData.ManageMenuBag.displayStoreCheckedCode(rightBag);
                    }
                } else {
                    if (((ObjBags) YBGlobalVariables.lstBags.get(currentIndex + 1)).isAds()) {
                        YBProcessData.ManageMenuBag.displayVisibleInDisplayStore(rightBag, (byte) 0);
                        YBProcessData.ManageMenuBag.displayAdsBags(rightBag);
                    } else if (((ObjBags) YBGlobalVariables.lstBags.get(currentIndex + 1)).isYcAcceptedCancel()) {
                        YBProcessData.ManageMenuBag.displayVisibleInDisplayStore(rightBag, (byte) 1);
                        YBProcessData.ManageMenuBag.displayIsCancelFromOP(rightBag);
                    } else if (((ObjBags) YBGlobalVariables.lstBags.get(currentIndex + 1)).isCancelTimeLimit()) {
                        YBProcessData.ManageMenuBag.displayVisibleInDisplayStore(rightBag, (byte) 1);
                        YBProcessData.ManageMenuBag.displayIsCancelFromOP(rightBag);
                    } else if (((ObjBags) YBGlobalVariables.lstBags.get(currentIndex + 1)).isEcomCancelAccepted()) {
                        YBProcessData.ManageMenuBag.displayVisibleInDisplayStore(rightBag, (byte) 1);
                        YBProcessData.ManageMenuBag.displayIsCancelFromOP(rightBag);
                    } else {
                        YBProcessData.ManageMenuBag.displayVisibleInDisplayStore(rightBag, (byte) 1);
                        YBProcessData.ManageMenuBag.displayBeforePickup(rightBag);
                    }
                }
            } else if (YBGlobalVariables.lstBags.get(currentIndex + 1) instanceof ObjMultiBag) {
                // A multibag shown in this position takes the big form, as in initMidBag.
                YBProcessData.ManageMenuBag.displayVisibleInDisplayStore(rightBag, (byte) 0);
                YBProcessData.ManageMenuBag.displayBigBag(rightBag);
            }
        } catch (Exception ex) {

        }
    }

    /**
     * After the left rotation lstBags[currentIndex+2] is the entry that had no slot before the
     * swipe, D in the [B, C, D, A] example, and it is painted in small form into tmpRightBag only.
     */
    @Override
    public void swipeLeftOfRightBag(byte currentIndex) {
        try {
            if (YBGlobalVariables.lstBags.get(currentIndex + 2) instanceof ObjBags) {
                if (((ObjBags) YBGlobalVariables.lstBags.get(currentIndex + 2)).isPickedUp()) {
                    Log.v(TAG, "swipeLeftOfRightBag currentIndex + 2 isPickedUp");
                    // Picked-up entry: flag 1 and pickup art on tmpRightBag.
                    YBProcessData.ManageMenuBag.displayVisibleInDisplayStore(tmpRightBag, (byte) 1);
                    YBProcessData.ManageMenuBag.displayBagPickup(tmpRightBag);
                } else if (((ObjBags) YBGlobalVariables.lstBags.get(currentIndex + 2)).isCarrierCheckedCode()) {
                    if (((ObjBags) YBGlobalVariables.lstBags.get(currentIndex + 2)).isAds()) {
                        Log.v(TAG, "swipeLeftOfRightBag 13");
                        YBProcessData.ManageMenuBag.displayVisibleInDisplayStore(tmpRightBag, (byte) 0);
                        YBProcessData.ManageMenuBag.displayAdsBags(tmpRightBag);
                    } else if (((ObjBags) YBGlobalVariables.lstBags.get(currentIndex + 2)).isWaitingCancelOrderInBag()) {
                        Log.v(TAG, "swipeLeftOfRightBag 14");
                        YBProcessData.ManageMenuBag.displayVisibleInDisplayStore(tmpRightBag, (byte) 1);
                        YBProcessData.ManageMenuBag.displayStoreWaitingBag_Small(tmpRightBag);
                    } else if (((ObjBags) YBGlobalVariables.lstBags.get(currentIndex + 2)).isCancelOrderInBag()) {
                        Log.v(TAG, "swipeLeftOfRightBag 4");
                        YBProcessData.ManageMenuBag.displayVisibleInDisplayStore(tmpRightBag, (byte) 1);
                        YBProcessData.ManageMenuBag.displayIsCancelOrderInBag_Small(tmpRightBag);
                    } else if (((ObjBags) YBGlobalVariables.lstBags.get(currentIndex + 2)).isWaitingBag()) {
                        Log.v(TAG, "swipeLeftOfRightBag 5");
                        YBProcessData.ManageMenuBag.displayVisibleInDisplayStore(tmpRightBag, (byte) 1);
                        YBProcessData.ManageMenuBag.displayStoreWaitingBag_Small(tmpRightBag);
                    } else if (((ObjBags) YBGlobalVariables.lstBags.get(currentIndex + 2)).isDelayContinue()) {
                        Log.v(TAG, "swipeLeftOfRightBag 6");
                        YBProcessData.ManageMenuBag.displayVisibleInDisplayStore(tmpRightBag, (byte) 1);
                        YBProcessData.ManageMenuBag.displayStoreDelayContinue_Small(tmpRightBag);
                    } else if (((ObjBags) YBGlobalVariables.lstBags.get(currentIndex + 2)).isCancelStoreDelay()) {
                        Log.v(TAG, "swipeLeftOfRightBag 7");
                        YBProcessData.ManageMenuBag.displayVisibleInDisplayStore(tmpRightBag, (byte) 1);
                        YBProcessData.ManageMenuBag.displayIsCancelFromOP_Small(tmpRightBag);
                    } else if (((ObjBags) YBGlobalVariables.lstBags.get(currentIndex + 2)).isCancelCarrierRefused()) {
                        Log.v(TAG, "swipeLeftOfRightBag 8");
                        YBProcessData.ManageMenuBag.displayVisibleInDisplayStore(tmpRightBag, (byte) 1);
                        YBProcessData.ManageMenuBag.displayIsCancelFromOP_Small(tmpRightBag);
                    } else if (((ObjBags) YBGlobalVariables.lstBags.get(currentIndex + 2)).isEcomCancelAccepted()) {
                        Log.v(TAG, "swipeLeftOfRightBag isEcomCancelAccepted");
                        YBProcessData.ManageMenuBag.displayVisibleInDisplayStore(tmpRightBag, (byte) 1);
                        YBProcessData.ManageMenuBag.displayIsCancelFromOP_Small(tmpRightBag);
                    } else {
                        Log.v(TAG, "swipeLeftOfRightBag 9");
                        YBProcessData.ManageMenuBag.displayVisibleInDisplayStore(tmpRightBag, (byte) 1);
                        YBProcessData.ManageMenuBag.displayStoreCheckedCode_Small(tmpRightBag);
                    }
                } else {
                    if (((ObjBags) YBGlobalVariables.lstBags.get(currentIndex + 2)).isAds()) {
                        YBProcessData.ManageMenuBag.displayVisibleInDisplayStore(tmpRightBag, (byte) 0);
                        YBProcessData.ManageMenuBag.displayAdsBags(tmpRightBag);
                    } else if (((ObjBags) YBGlobalVariables.lstBags.get(currentIndex + 2)).isYcAcceptedCancel()) {
                        YBProcessData.ManageMenuBag.displayVisibleInDisplayStore(tmpRightBag, (byte) 1);
                        YBProcessData.ManageMenuBag.displayIsCancelFromOP_Small(tmpRightBag);
                    } else if (((ObjBags) YBGlobalVariables.lstBags.get(currentIndex + 2)).isCancelTimeLimit()) {
                        YBProcessData.ManageMenuBag.displayVisibleInDisplayStore(tmpRightBag, (byte) 1);
                        YBProcessData.ManageMenuBag.displayIsCancelFromOP_Small(tmpRightBag);
                    } else if (((ObjBags) YBGlobalVariables.lstBags.get(currentIndex + 2)).isEcomCancelAccepted()) {
                        YBProcessData.ManageMenuBag.displayVisibleInDisplayStore(tmpRightBag, (byte) 1);
                        YBProcessData.ManageMenuBag.displayIsCancelFromOP_Small(tmpRightBag);
                    } else {
                        YBProcessData.ManageMenuBag.displayVisibleInDisplayStore(tmpRightBag, (byte) 1);
                        YBProcessData.ManageMenuBag.displayBeforePickup(tmpRightBag);
                    }
                }
            } else if (YBGlobalVariables.lstBags.get(currentIndex + 2) instanceof ObjMultiBag) {
                // A multibag is shown small with flag 0.
                YBProcessData.ManageMenuBag.displayVisibleInDisplayStore(tmpRightBag, (byte) 0);
                YBProcessData.ManageMenuBag.displaySmallBag(tmpRightBag);
            }
        } catch (Exception ex) {

        }
    }

    /**
     * After the right rotation [A, B, C, D] became [D, A, B, C]; with currentIndex 0
     * lstBags[currentIndex] is D, the entry that had no slot before, painted in small form into
     * tmpLeftBag only, using the same check order as initLeftBag.
     */
    @Override
    public void swipeRightOfLeftBag(byte currentIndex) {
        try {
            if (YBGlobalVariables.lstBags.get(currentIndex) instanceof ObjBags) {
                if (((ObjBags) YBGlobalVariables.lstBags.get(currentIndex)).isPickedUp()) {
                    Log.v(TAG, "swipeRightOfLeftBag currentIndex isPickedUp");
                    // Picked-up entry: flag 1 and pickup art on tmpLeftBag.
                    YBProcessData.ManageMenuBag.displayVisibleInDisplayStore(tmpLeftBag, (byte) 1);
                    YBProcessData.ManageMenuBag.displayBagPickup(tmpLeftBag);
                } else if (((ObjBags) YBGlobalVariables.lstBags.get(currentIndex)).isCarrierCheckedCode()) {
                    if (((ObjBags) YBGlobalVariables.lstBags.get(currentIndex)).isAds()) {
                        Log.v(TAG, "swipeRightOfLeftBag 13");
                        YBProcessData.ManageMenuBag.displayVisibleInDisplayStore(tmpLeftBag, (byte) 0);
                        YBProcessData.ManageMenuBag.displayAdsBags(tmpLeftBag);
                    } else if (((ObjBags) YBGlobalVariables.lstBags.get(currentIndex)).isWaitingCancelOrderInBag()) {
                        Log.v(TAG, "swipeRightOfLeftBag 14");
                        YBProcessData.ManageMenuBag.displayVisibleInDisplayStore(tmpLeftBag, (byte) 1);
                        YBProcessData.ManageMenuBag.displayStoreWaitingBag_Small(tmpLeftBag);
                    } else if (((ObjBags) YBGlobalVariables.lstBags.get(currentIndex)).isCancelOrderInBag()) {
                        Log.v(TAG, "swipeRightOfLeftBag 4");
                        YBProcessData.ManageMenuBag.displayVisibleInDisplayStore(tmpLeftBag, (byte) 1);
                        YBProcessData.ManageMenuBag.displayIsCancelOrderInBag_Small(tmpLeftBag);
                    } else if (((ObjBags) YBGlobalVariables.lstBags.get(currentIndex)).isWaitingBag()) {
                        Log.v(TAG, "swipeRightOfLeftBag 5");
                        YBProcessData.ManageMenuBag.displayVisibleInDisplayStore(tmpLeftBag, (byte) 1);
                        YBProcessData.ManageMenuBag.displayStoreWaitingBag_Small(tmpLeftBag);
                    } else if (((ObjBags) YBGlobalVariables.lstBags.get(currentIndex)).isDelayContinue()) {
                        Log.v(TAG, "swipeRightOfLeftBag 6");
                        YBProcessData.ManageMenuBag.displayVisibleInDisplayStore(tmpLeftBag, (byte) 1);
                        YBProcessData.ManageMenuBag.displayStoreDelayContinue_Small(tmpLeftBag);
                    } else if (((ObjBags) YBGlobalVariables.lstBags.get(currentIndex)).isCancelStoreDelay()) {
                        Log.v(TAG, "swipeRightOfLeftBag 7");
                        YBProcessData.ManageMenuBag.displayVisibleInDisplayStore(tmpLeftBag, (byte) 1);
                        YBProcessData.ManageMenuBag.displayIsCancelFromOP_Small(tmpLeftBag);
                    } else if (((ObjBags) YBGlobalVariables.lstBags.get(currentIndex)).isCancelCarrierRefused()) {
                        Log.v(TAG, "swipeRightOfLeftBag 8");
                        YBProcessData.ManageMenuBag.displayVisibleInDisplayStore(tmpLeftBag, (byte) 1);
                        YBProcessData.ManageMenuBag.displayIsCancelFromOP_Small(tmpLeftBag);
                    } else if (((ObjBags) YBGlobalVariables.lstBags.get(currentIndex)).isEcomCancelAccepted()) {
                        Log.v(TAG, "swipeRightOfLeftBag isEcomCancelAccepted");
                        YBProcessData.ManageMenuBag.displayVisibleInDisplayStore(tmpLeftBag, (byte) 1);
                        YBProcessData.ManageMenuBag.displayIsCancelFromOP_Small(tmpLeftBag);
                    } else {
                        Log.v(TAG, "swipeRightOfLeftBag 9");
                        YBProcessData.ManageMenuBag.displayVisibleInDisplayStore(tmpLeftBag, (byte) 1);
                        YBProcessData.ManageMenuBag.displayStoreCheckedCode_Small(tmpLeftBag);
                    }
                } else {
                    if (((ObjBags) YBGlobalVariables.lstBags.get(currentIndex)).isAds()) {
                        YBProcessData.ManageMenuBag.displayVisibleInDisplayStore(tmpLeftBag, (byte) 0);
                        YBProcessData.ManageMenuBag.displayAdsBags(tmpLeftBag);
                    } else if (((ObjBags) YBGlobalVariables.lstBags.get(currentIndex)).isYcAcceptedCancel()) {
                        YBProcessData.ManageMenuBag.displayVisibleInDisplayStore(tmpLeftBag, (byte) 1);
                        YBProcessData.ManageMenuBag.displayIsCancelFromOP_Small(tmpLeftBag);
                    } else if (((ObjBags) YBGlobalVariables.lstBags.get(currentIndex)).isCancelTimeLimit()) {
                        YBProcessData.ManageMenuBag.displayVisibleInDisplayStore(tmpLeftBag, (byte) 1);
                        YBProcessData.ManageMenuBag.displayIsCancelFromOP_Small(tmpLeftBag);
                    } else if (((ObjBags) YBGlobalVariables.lstBags.get(currentIndex)).isEcomCancelAccepted()) {
                        YBProcessData.ManageMenuBag.displayVisibleInDisplayStore(tmpLeftBag, (byte) 1);
                        YBProcessData.ManageMenuBag.displayIsCancelFromOP_Small(tmpLeftBag);
                    } else {
                        YBProcessData.ManageMenuBag.displayVisibleInDisplayStore(tmpLeftBag, (byte) 1);
                        YBProcessData.ManageMenuBag.displayBeforePickup(tmpLeftBag);
                    }
                }
            } else if (YBGlobalVariables.lstBags.get(currentIndex) instanceof ObjMultiBag) {
                // A multibag is shown small with flag 0.
                YBProcessData.ManageMenuBag.displayVisibleInDisplayStore(tmpLeftBag, (byte) 0);
                YBProcessData.ManageMenuBag.displaySmallBag(tmpLeftBag);
            }
        } catch (Exception ex) {

        }
    }

    /**
     * After the right rotation lstBags[currentIndex+1] is A in the [D, A, B, C] example, which
     * leftBag held before the swipe; it is repainted in leftBag with the large variants initMidBag
     * uses.
     */
    @Override
    public void swipeRightOfMidBag(byte currentIndex) {
        try {
            if (YBGlobalVariables.lstBags.get(currentIndex + 1) instanceof ObjBags) {
                if (((ObjBags) YBGlobalVariables.lstBags.get(currentIndex + 1)).isPickedUp()) {
                    Log.v(TAG, "swipeRightOfMidBag currentIndex+1 isPickedUp");
                    // Picked-up entry: flag 1 and large pickup art.
                    YBProcessData.ManageMenuBag.displayVisibleInDisplayStore(leftBag, (byte) 1);
                    YBProcessData.ManageMenuBag.displayBagPickup(leftBag);
                } else if (((ObjBags) YBGlobalVariables.lstBags.get(currentIndex + 1)).isCarrierCheckedCode()) {
                    if (((ObjBags) YBGlobalVariables.lstBags.get(currentIndex + 1)).isAds()) {
                        Log.v(TAG, "swipeRightOfMidBag 12");
                        YBProcessData.ManageMenuBag.displayVisibleInDisplayStore(leftBag, (byte) 0);
                        YBProcessData.ManageMenuBag.displayAdsBags(leftBag);
                    } else if (((ObjBags) YBGlobalVariables.lstBags.get(currentIndex + 1)).isWaitingCancelOrderInBag()) {
                        Log.v(TAG, "swipeRightOfMidBag 13");
                        YBProcessData.ManageMenuBag.displayVisibleInDisplayStore(leftBag, (byte) 1);
                        YBProcessData.ManageMenuBag.displayStoreWaitingBag(leftBag);
                    } else if (((ObjBags) YBGlobalVariables.lstBags.get(currentIndex + 1)).isCancelOrderInBag()) {
                        Log.v(TAG, "swipeRightOfMidBag 3");
                        YBProcessData.ManageMenuBag.displayVisibleInDisplayStore(leftBag, (byte) 1);
                        YBProcessData.ManageMenuBag.displayIsCancelOrderInBag(leftBag);
                    } else if (((ObjBags) YBGlobalVariables.lstBags.get(currentIndex + 1)).isWaitingBag()) {
                        Log.v(TAG, "swipeRightOfMidBag 4");
                        YBProcessData.ManageMenuBag.displayVisibleInDisplayStore(leftBag, (byte) 1);
                        YBProcessData.ManageMenuBag.displayStoreWaitingBag(leftBag);
                    } else if (((ObjBags) YBGlobalVariables.lstBags.get(currentIndex + 1)).isDelayContinue()) {
                        Log.v(TAG, "swipeRightOfMidBag 5");
                        YBProcessData.ManageMenuBag.displayVisibleInDisplayStore(leftBag, (byte) 1);
                        YBProcessData.ManageMenuBag.displayStoreDelayContinue(leftBag);
                    } else if (((ObjBags) YBGlobalVariables.lstBags.get(currentIndex + 1)).isCancelStoreDelay()) {
                        Log.v(TAG, "swipeRightOfMidBag 6");
                        YBProcessData.ManageMenuBag.displayVisibleInDisplayStore(leftBag, (byte) 1);
                        YBProcessData.ManageMenuBag.displayIsCancelFromOP(leftBag);
                    } else if (((ObjBags) YBGlobalVariables.lstBags.get(currentIndex + 1)).isCancelCarrierRefused()) {
                        Log.v(TAG, "swipeRightOfMidBag 7");
                        YBProcessData.ManageMenuBag.displayVisibleInDisplayStore(leftBag, (byte) 1);
                        YBProcessData.ManageMenuBag.displayIsCancelFromOP(leftBag);
                    } else if (((ObjBags) YBGlobalVariables.lstBags.get(currentIndex + 1)).isEcomCancelAccepted()) {
                        Log.v(TAG, "swipeRightOfMidBag isEcomCancelAccepted");
                        YBProcessData.ManageMenuBag.displayVisibleInDisplayStore(leftBag, (byte) 1);
                        YBProcessData.ManageMenuBag.displayIsCancelFromOP(leftBag);
                    } else {
                        Log.v(TAG, "swipeRightOfMidBag 8");
                        YBProcessData.ManageMenuBag.displayVisibleInDisplayStore(leftBag, (byte) 1);
                        YBProcessData.ManageMenuBag.displayStoreCheckedCode(leftBag);
                    }
                } else {
                    if (((ObjBags) YBGlobalVariables.lstBags.get(currentIndex + 1)).isAds()) {
                        YBProcessData.ManageMenuBag.displayVisibleInDisplayStore(leftBag, (byte) 0);
                        YBProcessData.ManageMenuBag.displayAdsBags(leftBag);
                    } else if (((ObjBags) YBGlobalVariables.lstBags.get(currentIndex + 1)).isYcAcceptedCancel()) {
                        YBProcessData.ManageMenuBag.displayVisibleInDisplayStore(leftBag, (byte) 1);
                        YBProcessData.ManageMenuBag.displayIsCancelFromOP(leftBag);
                    } else if (((ObjBags) YBGlobalVariables.lstBags.get(currentIndex + 1)).isCancelTimeLimit()) {
                        YBProcessData.ManageMenuBag.displayVisibleInDisplayStore(leftBag, (byte) 1);
                        YBProcessData.ManageMenuBag.displayIsCancelFromOP(leftBag);
                    } else if (((ObjBags) YBGlobalVariables.lstBags.get(currentIndex + 1)).isEcomCancelAccepted()) {
                        YBProcessData.ManageMenuBag.displayVisibleInDisplayStore(leftBag, (byte) 1);
                        YBProcessData.ManageMenuBag.displayIsCancelFromOP(leftBag);
                    } else {
                        YBProcessData.ManageMenuBag.displayVisibleInDisplayStore(leftBag, (byte) 1);
                        YBProcessData.ManageMenuBag.displayBeforePickup(leftBag);
                    }
                }
            } else if (YBGlobalVariables.lstBags.get(currentIndex + 1) instanceof ObjMultiBag) {
                // A multibag in this position takes the big form with flag 0.
                YBProcessData.ManageMenuBag.displayVisibleInDisplayStore(leftBag, (byte) 0);
                YBProcessData.ManageMenuBag.displayBigBag(leftBag);
            }
        } catch (Exception ex) {

        }
    }

    /**
     * After the right rotation lstBags[currentIndex+2] is B in the [D, A, B, C] example, which
     * midBag held before the swipe; midBag gets its small art and rightBag and tmpRightBag are
     * reset to small bags with flag 0, mirroring swipeLeftOfLeftBag.
     */
    @Override
    public void swipeRightOfRightBag(byte currentIndex) {
        try {
            if (YBGlobalVariables.lstBags.get(currentIndex + 2) instanceof ObjBags) {
                if (((ObjBags) YBGlobalVariables.lstBags.get(currentIndex + 2)).isPickedUp()) {
                    Log.v(TAG, "swipeRightOfRightBag currentIndex + 2 isPickedUp");
                    // Picked-up entry: flag 1 on midBag and 0 on the two right views, then the
                    // art.
                    YBProcessData.ManageMenuBag.displayVisibleInDisplayStore(midBag, (byte) 1);
                    YBProcessData.ManageMenuBag.displayVisibleInDisplayStore(tmpRightBag, (byte) 0);
                    YBProcessData.ManageMenuBag.displayVisibleInDisplayStore(rightBag, (byte) 0);
                    YBProcessData.ManageMenuBag.displaySmallBag(tmpRightBag);
                    YBProcessData.ManageMenuBag.displaySmallBag(rightBag);
                    YBProcessData.ManageMenuBag.displayBagPickup(midBag);
                } else if (((ObjBags) YBGlobalVariables.lstBags.get(currentIndex + 2)).isCarrierCheckedCode()) {
                    if (((ObjBags) YBGlobalVariables.lstBags.get(currentIndex + 2)).isAds()) {
                        Log.v(TAG, "swipeRightOfRightBag 13");
                        YBProcessData.ManageMenuBag.displayVisibleInDisplayStore(midBag, (byte) 0);
                        YBProcessData.ManageMenuBag.displayVisibleInDisplayStore(tmpRightBag, (byte) 0);
                        YBProcessData.ManageMenuBag.displayVisibleInDisplayStore(rightBag, (byte) 0);
                        YBProcessData.ManageMenuBag.displayAdsBags(tmpRightBag);
                        YBProcessData.ManageMenuBag.displayAdsBags(rightBag);
                        YBProcessData.ManageMenuBag.displayAdsBags(midBag);
                    } else if (((ObjBags) YBGlobalVariables.lstBags.get(currentIndex + 2)).isWaitingCancelOrderInBag()) {
                        Log.v(TAG, "swipeRightOfRightBag 14");
                        YBProcessData.ManageMenuBag.displayVisibleInDisplayStore(midBag, (byte) 1);
                        YBProcessData.ManageMenuBag.displayVisibleInDisplayStore(tmpRightBag, (byte) 0);
                        YBProcessData.ManageMenuBag.displayVisibleInDisplayStore(rightBag, (byte) 0);
                        YBProcessData.ManageMenuBag.displaySmallBag(tmpRightBag);
                        YBProcessData.ManageMenuBag.displaySmallBag(rightBag);
                        YBProcessData.ManageMenuBag.displayStoreWaitingBag_Small(midBag);
                    } else if (((ObjBags) YBGlobalVariables.lstBags.get(currentIndex + 2)).isCancelOrderInBag()) {
                        Log.v(TAG, "swipeRightOfRightBag 4");
                        YBProcessData.ManageMenuBag.displayVisibleInDisplayStore(midBag, (byte) 1);
                        YBProcessData.ManageMenuBag.displayVisibleInDisplayStore(tmpRightBag, (byte) 0);
                        YBProcessData.ManageMenuBag.displayVisibleInDisplayStore(rightBag, (byte) 0);
                        YBProcessData.ManageMenuBag.displaySmallBag(tmpRightBag);
                        YBProcessData.ManageMenuBag.displaySmallBag(rightBag);
                        YBProcessData.ManageMenuBag.displayIsCancelOrderInBag_Small(midBag);
                    } else if (((ObjBags) YBGlobalVariables.lstBags.get(currentIndex + 2)).isWaitingBag()) {
                        Log.v(TAG, "swipeRightOfRightBag 5");
                        YBProcessData.ManageMenuBag.displayVisibleInDisplayStore(midBag, (byte) 1);
                        YBProcessData.ManageMenuBag.displayVisibleInDisplayStore(tmpRightBag, (byte) 0);
                        YBProcessData.ManageMenuBag.displayVisibleInDisplayStore(rightBag, (byte) 0);
                        YBProcessData.ManageMenuBag.displaySmallBag(tmpRightBag);
                        YBProcessData.ManageMenuBag.displaySmallBag(rightBag);
                        YBProcessData.ManageMenuBag.displayStoreWaitingBag_Small(midBag);
                    } else if (((ObjBags) YBGlobalVariables.lstBags.get(currentIndex + 2)).isDelayContinue()) {
                        Log.v(TAG, "swipeRightOfRightBag 6");
                        YBProcessData.ManageMenuBag.displayVisibleInDisplayStore(midBag, (byte) 1);
                        YBProcessData.ManageMenuBag.displayVisibleInDisplayStore(tmpRightBag, (byte) 0);
                        YBProcessData.ManageMenuBag.displayVisibleInDisplayStore(rightBag, (byte) 0);
                        YBProcessData.ManageMenuBag.displaySmallBag(tmpRightBag);
                        YBProcessData.ManageMenuBag.displaySmallBag(rightBag);
                        YBProcessData.ManageMenuBag.displayStoreDelayContinue_Small(midBag);
                    } else if (((ObjBags) YBGlobalVariables.lstBags.get(currentIndex + 2)).isCancelStoreDelay()) {
                        Log.v(TAG, "swipeRightOfRightBag 7");
                        YBProcessData.ManageMenuBag.displayVisibleInDisplayStore(midBag, (byte) 1);
                        YBProcessData.ManageMenuBag.displayVisibleInDisplayStore(tmpRightBag, (byte) 0);
                        YBProcessData.ManageMenuBag.displayVisibleInDisplayStore(rightBag, (byte) 0);
                        YBProcessData.ManageMenuBag.displaySmallBag(tmpRightBag);
                        YBProcessData.ManageMenuBag.displaySmallBag(rightBag);
                        YBProcessData.ManageMenuBag.displayIsCancelFromOP_Small(midBag);
                    } else if (((ObjBags) YBGlobalVariables.lstBags.get(currentIndex + 2)).isCancelCarrierRefused()) {
                        Log.v(TAG, "swipeRightOfRightBag 8");
                        YBProcessData.ManageMenuBag.displayVisibleInDisplayStore(midBag, (byte) 1);
                        YBProcessData.ManageMenuBag.displayVisibleInDisplayStore(tmpRightBag, (byte) 0);
                        YBProcessData.ManageMenuBag.displayVisibleInDisplayStore(rightBag, (byte) 0);
                        YBProcessData.ManageMenuBag.displaySmallBag(tmpRightBag);
                        YBProcessData.ManageMenuBag.displaySmallBag(rightBag);
                        YBProcessData.ManageMenuBag.displayIsCancelFromOP_Small(midBag);
                    } else if (((ObjBags) YBGlobalVariables.lstBags.get(currentIndex + 2)).isEcomCancelAccepted()) {
                        Log.v(TAG, "swipeRightOfRightBag 8");
                        YBProcessData.ManageMenuBag.displayVisibleInDisplayStore(midBag, (byte) 1);
                        YBProcessData.ManageMenuBag.displayVisibleInDisplayStore(tmpRightBag, (byte) 0);
                        YBProcessData.ManageMenuBag.displayVisibleInDisplayStore(rightBag, (byte) 0);
                        YBProcessData.ManageMenuBag.displaySmallBag(tmpRightBag);
                        YBProcessData.ManageMenuBag.displaySmallBag(rightBag);
                        YBProcessData.ManageMenuBag.displayIsCancelFromOP_Small(midBag);
                    } else {
                        Log.v(TAG, "swipeRightOfRightBag 9");
                        YBProcessData.ManageMenuBag.displayVisibleInDisplayStore(midBag, (byte) 1);
                        YBProcessData.ManageMenuBag.displayVisibleInDisplayStore(tmpRightBag, (byte) 0);
                        YBProcessData.ManageMenuBag.displayVisibleInDisplayStore(rightBag, (byte) 0);
                        YBProcessData.ManageMenuBag.displaySmallBag(tmpRightBag);
                        YBProcessData.ManageMenuBag.displaySmallBag(rightBag);
                        YBProcessData.ManageMenuBag.displayStoreCheckedCode_Small(midBag);
                    }
                } else {
                    // Ads branch for bags without the checked-code flag: the flag is set on midBag
                    // only here, while the checked-code ads branch above sets it on all three
                    // views.
                    if (((ObjBags) YBGlobalVariables.lstBags.get(currentIndex + 2)).isAds()) {
                        YBProcessData.ManageMenuBag.displayVisibleInDisplayStore(midBag, (byte) 0);
                        YBProcessData.ManageMenuBag.displayAdsBags(tmpRightBag);
                        YBProcessData.ManageMenuBag.displayAdsBags(rightBag);
                        YBProcessData.ManageMenuBag.displayAdsBags(midBag);
                    } else if (((ObjBags) YBGlobalVariables.lstBags.get(currentIndex + 2)).isYcAcceptedCancel()) {
                        YBProcessData.ManageMenuBag.displayVisibleInDisplayStore(midBag, (byte) 1);
                        YBProcessData.ManageMenuBag.displaySmallBag(tmpRightBag);
                        YBProcessData.ManageMenuBag.displaySmallBag(rightBag);
                        YBProcessData.ManageMenuBag.displayIsCancelFromOP_Small(midBag);
                    } else if (((ObjBags) YBGlobalVariables.lstBags.get(currentIndex + 2)).isCancelTimeLimit()) {
                        YBProcessData.ManageMenuBag.displayVisibleInDisplayStore(midBag, (byte) 1);
                        YBProcessData.ManageMenuBag.displaySmallBag(tmpRightBag);
                        YBProcessData.ManageMenuBag.displaySmallBag(rightBag);
                        YBProcessData.ManageMenuBag.displayIsCancelFromOP_Small(midBag);
                    } else if (((ObjBags) YBGlobalVariables.lstBags.get(currentIndex + 2)).isEcomCancelAccepted()) {
                        YBProcessData.ManageMenuBag.displayVisibleInDisplayStore(midBag, (byte) 1);
                        YBProcessData.ManageMenuBag.displaySmallBag(tmpRightBag);
                        YBProcessData.ManageMenuBag.displaySmallBag(rightBag);
                        YBProcessData.ManageMenuBag.displayIsCancelFromOP_Small(midBag);
                    } else {
                        YBProcessData.ManageMenuBag.displayVisibleInDisplayStore(midBag, (byte) 1);
                        YBProcessData.ManageMenuBag.displaySmallBag(tmpRightBag);
                        YBProcessData.ManageMenuBag.displaySmallBag(rightBag);
                        YBProcessData.ManageMenuBag.displayBeforePickup(midBag);
                    }
                }
            } else if (YBGlobalVariables.lstBags.get(currentIndex + 2) instanceof ObjMultiBag) {
                // Multibag: flag 0 on midBag and small bags on all three views.
                YBProcessData.ManageMenuBag.displayVisibleInDisplayStore(midBag, (byte) 0);
                YBProcessData.ManageMenuBag.displaySmallBag(tmpRightBag);
                YBProcessData.ManageMenuBag.displaySmallBag(rightBag);
                YBProcessData.ManageMenuBag.displaySmallBag(midBag);
            }
        } catch (Exception ex) {

        }
    }


    /**
     * No per-case status handling in this state.
     */
    @Override
    public void onStatusBagsInCase(byte mType) {

    }

    /**
     * Ecom cancel with a follow-up state. The entry is flagged and redrawn first. CHECKED_FOUND
     * then goes to the found state. PICKED_UP replaces or removes the entry and posts pickup after 5 seconds.
     * Any other state clears the flag and replaces or removes the entry after 5 seconds.
     */
    private void onUpdateBagEcomCancel(N_ECOM_CANCEL_ACCEPTED obj) {
        try {
            // The lookup is repeated here because only the payload is passed in; -1 leads to the
            // reset at the end.
            int index = YBProcessData.ManageDataBags.returnIndexBagInListDataBags(obj.getOldLeaderId());
            if (index != -1) {
                MainFragment.updateClearMapBag();
                MainFragment.updateClearMapStore();

                // The Ecom flag is set and the accepted state refreshed before the next state is
                // examined, so every outcome starts from a flagged, redrawn entry.
                MainFragment.updateIsEcomCancelAcceptedInList(index, true);
                MainActivity.callGoAcceptedStateWithRefresh();

                // objBags stays null when the payload carries no bag; both timed branches test
                // that null to choose between replacing the entry and removing it.
                ObjBags objBags = null;

                if (obj.getBag() != null) {
                    Log.i("TEST", "onUpdateBagEcomCancel Bag !=null =>callGoAcceptedStateWithRefresh");
                    // Built with the constructor arguments 111 and false, as in
                    // onDisplayCancelOrderInBag, from the bag in the payload.
                    objBags = new ObjBags(111, false, obj.getBag());
                    // Only the first order decides the checked-code flag; a null orders list
                    // leaves it off, and an empty list makes get(0) throw and ends in the outer
                    // reset.
                    if (obj.getBag().getOrders() != null && obj.getBag().getOrders().get(0) != null) {
                        if (obj.getBag().getOrders().get(0).getState() == OrderState.CARRIER_CHECKED_CODE) {
                            objBags.setIsCarrierCheckedCode(true);
                        }
                    }
                }

                // CHECKED_FOUND leaves lstBags and the multibag untouched and switches at once
                // with last notify N_ECOM_CANCEL_ACCEPTED.
                if (obj.getNextState() == OrderState.CHECKED_FOUND) {
                    YBProcessData.ManageLastStateUtils.setLastState("ACCEPTED_STATE");
                    YBProcessData.ManageLastStateUtils.setLastNotify("N_ECOM_CANCEL_ACCEPTED");

                    MainActivity.callGoFoundStateWithRefresh();
                    MainActivity.callGoFoundStateWithRefresh_LastState();
                } else if (obj.getNextState() == OrderState.PICKED_UP) {
                    // objBags is assigned twice, so it is not effectively final and the anonymous
                    // timer cannot capture it; this single-assignment copy can.
                    ObjBags finalObjBags1 = objBags;
                    (new CountDownTimer(5000, 1000) {
                        // Ticks are ignored.
                        public void onTick(long millisUntilFinished) {
                        }

                        public void onFinish() {

                            try {

                                // Fresh lookup by old leader id after the wait.
                                int index = YBProcessData.ManageDataBags.returnIndexBagInListDataBags(obj.getOldLeaderId());
                                // finalObjBags1 is null when the payload carried no bag, and then
                                // the entry is removed instead.
                                if (finalObjBags1 != null) {
                                    updateObjBagsNewReceive(index, finalObjBags1);
                                } else {
                                    updateListBag(index);
                                }
                                // With a null bag this only takes the old bag and its fee and COD
                                // out of the multibag; with a bag it swaps the amounts and re-keys
                                // the bag under its new leader id.
                                updateListBaginMultiBag(obj.getOldLeaderId(), obj.getBag());

                                // A null multibag means there is nothing to post pickup for, so
                                // the handler resets instead.
                                ObjMultiBag objMultiBag = MainActivity.onReturnMultibaginListBag();
                                Log.i("TEST", "onDisplayCancelStoreDelay multiBag: " + objMultiBag);
                                if (objMultiBag != null) {
                                    MainActivity.onPostSignalPickedupSuccess(objMultiBag);
                                } else {
                                    YBGlobalVariables.isGcmStarted = false;
                                    MainActivity.reloadVariables();
                                }
                            } catch (Exception ex1) {
                                ex1.printStackTrace();
                            }
                        }
                    }).start();
                } else {

                    // Same capture copy as in the PICKED_UP branch.
                    ObjBags finalObjBags = objBags;
                    (new CountDownTimer(5000, 1000) {
                        // Ticks are ignored.
                        public void onTick(long millisUntilFinished) {
                        }

                        public void onFinish() {
                            try {

                                int index = YBProcessData.ManageDataBags.returnIndexBagInListDataBags(obj.getOldLeaderId());
                                // The Ecom flag set before the wait is cleared first, on the entry
                                // at the fresh index, before that entry is replaced or removed.
                                MainFragment.updateIsEcomCancelAcceptedInList(index, false);

                                // Both outcomes update the multibag, clear isGcmStarted and
                                // refresh the accepted state; they differ only in replacing the
                                // entry versus removing it.
                                if (finalObjBags != null) {
                                    updateObjBagsNewReceive(index, finalObjBags);
                                    updateListBaginMultiBag(obj.getOldLeaderId(), obj.getBag());

                                    YBGlobalVariables.isGcmStarted = false;
                                    MainActivity.callGoAcceptedStateWithRefresh();
                                } else {
                                    updateListBag(index);
                                    updateListBaginMultiBag(obj.getOldLeaderId(), obj.getBag());
                                    YBGlobalVariables.isGcmStarted = false;

                                    MainActivity.callGoAcceptedStateWithRefresh();
                                }

                            } catch (Exception ex) {
                                ex.printStackTrace();
                            }
                        }
                    }).start();

                }
            } else {
                // Bag not found: reset.
                YBGlobalVariables.isGcmStarted = false;
                MainActivity.reloadVariables();
            }

        } catch (Exception ex) {
            // ex.toString() includes the exception class, so the log shows the kind of failure as
            // well as its message.
            Log.e("TEST", "onUpdateBagEcomCancel error: " + ex.toString());
            YBGlobalVariables.isGcmStarted = false;
            MainActivity.reloadVariables();
        }
    }


    /**
     * Replaces the first ObjBags in lstBags that is not an ads entry with objBag and stops;
     * ObjMultiBag entries and ads are skipped. indexOf compares with equals and returns the first
     * match, which is this element unless an equal one sits earlier. set does not change the list
     * size, and the loop breaks right after it, so the iterator is not advanced again.
     */
    private void resetListBagafterEcomCancel(ObjBags objBag) {
        Iterator<Object> iterator = YBGlobalVariables.lstBags.iterator();
        while (iterator.hasNext()) {
            Object cObj = iterator.next();
            if (cObj instanceof ObjBags) {
                if (!((ObjBags) cObj).isAds()) {
                    int index = YBGlobalVariables.lstBags.indexOf(cObj);
                    if (index != -1) {
                        YBGlobalVariables.lstBags.set(index, objBag);
                    }
                    break;
                }
            }
        }
    }

    /**
     * Replaces the entry in place by position, keeping the list size; the index comes from
     * returnIndexBagInListDataBags and is used as given.
     */
    private void updateObjBagsNewReceive(int index, ObjBags objBags) {
        YBGlobalVariables.lstBags.set(index, objBags);
    }

    /**
     * Works on the first ObjMultiBag in lstBags only. The bag stored under idBag is swapped out of
     * the totals for the new bag, with 0 when bag is null. Example: totals fee 100 and COD 500,
     * old bag fee 30 and COD 200, new bag fee 25 and COD 0 give fee 95 and COD 300. The new bag is
     * then put under its getLeaderId(). An absent idBag leaves the totals unchanged but still adds
     * the new bag; exceptions are swallowed.
     */
    private void updateListBaginMultiBag(String idBag, Bag bag) {
        try {
            Iterator<Object> iterator = YBGlobalVariables.lstBags.iterator();
            while (iterator.hasNext()) {
                Object cObj = iterator.next();
                if (cObj instanceof ObjMultiBag) {
                    // The map is keyed by leader id, the same key the put below uses, so idBag has
                    // to be the key the old bag was stored under.
                    Bag oBag = ((ObjMultiBag) cObj).getMultiBag().getBags().get(idBag);
                    Log.i("TEST", "updateListBaginMultiBag " + oBag);

                    // Zero defaults make a null bag act as a pure removal of the old amounts.
                    double temp_fee = 0, temp_cod = 0;
                    if (bag != null) {
                        temp_fee = bag.getBagFee();
                        temp_cod = bag.getBagCod();

                    }
                    // replace the old bag's fee and COD in the multibag totals
                    if (oBag != null) {
                        // The total is adjusted by the difference, so the other bags' amounts
                        // already in it stay untouched.
                        double fee_temp = ((ObjMultiBag) cObj).getMultiBag().getTotalFee() - oBag.getBagFee() + temp_fee;
                        ((ObjMultiBag) cObj).getMultiBag().setTotalFee(fee_temp);

                        double cod_temp = ((ObjMultiBag) cObj).getMultiBag().getTotalCod() - oBag.getBagCod() + temp_cod;
                        ((ObjMultiBag) cObj).getMultiBag().setTotalCod(cod_temp);

                        ((ObjMultiBag) cObj).getMultiBag().getBags().remove(idBag);
                    }

                    // The put comes after the remove, so when the new leader id equals idBag the
                    // new bag stays in the map instead of being deleted.
                    if (bag != null) {
                        ((ObjMultiBag) cObj).getMultiBag().getBags().put(bag.getLeaderId(), bag);
                    }

                    // Stops at the first multibag; any further ObjMultiBag entries are not
                    // updated.
                    break;
                }
            }
        } catch (Exception ex) {

        }
    }

    /**
     * index is a primitive int, so remove takes the positional overload and removes by position,
     * not by value. MainFragment.addAdstoListBag follows in the same try, so if the removal
     * throws, for example for an index of -1, that call is skipped as well and the error is
     * swallowed.
     */
    private void updateListBag(int index) {
        try {
            YBGlobalVariables.lstBags.remove(index);
            MainFragment.addAdstoListBag();
        } catch (Exception ex) {

        }
    }

}
