package garlavia.com.branoto.ui.working;

import android.app.Activity;
import android.os.CountDownTimer;
import android.util.Log;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.Button;
import android.widget.LinearLayout;
import com.garlavia.dataCollectorApi.model.TransactionSignalDTO;
import com.ogaclejapan.arclayout.ArcLayout;
import garlavia.com.branoto.base.YBBaseFragment;
import garlavia.com.branoto.base.YBDataNetworkListener;
import garlavia.com.branoto.base.YBGlobalVariables;
import garlavia.com.branoto.base.YBProcessData;
import garlavia.com.branoto.data.carrier.ObjBags;
import garlavia.com.branoto.data.carrier.ObjOrderInfo;
import garlavia.com.branoto.data.profile.ObjUser;
import garlavia.com.branoto.location_listener.OnLocationChangedListener;
import garlavia.com.branoto.map.MapManager;
import garlavia.com.branoto.ui.animations.CustomAnimations;
import garlavia.com.branoto.ui.main.MainActivity;

import java.lang.ref.WeakReference;
import branoto.com.contract.constants.OrderSignal;
import branoto.com.contract.notification.N_BUYER_CODE_CHECKED;

/**
 * Fragment for the working screen. It slides five bag views left or right, then refreshes them
 * once all five animations end. It also keeps per-bag and per-order flags in
 * YBGlobalVariables.lstBags up to date. That list holds both ObjBags and ObjOrderInfo entries.
 */
public class MainFragment extends YBBaseFragment implements OnLocationChangedListener{

    private static boolean isAnimationComplete = false;
    private static byte indexTranslate = 0;
    private Button btnAccept;
    private int width;

    private static View mainView = null;
    private LinearLayout midBag = null, leftBag = null, tmpRightBag = null, rightBag = null, tmpLeftBag = null;
    private View tmpCall;
    private LinearLayout itemCallBuyerAbove;
    private MapManager cMapManager;
    private static int cTag = 1;
    private View bgBack;
    private int leftValueX;
    private static WeakReference<Activity> refActivity = null;


    private void onTranslationView(final View view, float fromXValue
            , float toXValue, float fromYValue
            , float toYValue, int time_animation
            , final boolean isFillAfer, final boolean isLeft) {

        TranslateAnimation translateAnimation =
                new TranslateAnimation(fromXValue, toXValue
                        , fromYValue, toYValue);

        translateAnimation.setDuration(time_animation);
        // Each bag keeps its end offset after the animation, whatever isFillAfer says. isFillAfer
        // and isLeft are not read in this method.
        translateAnimation.setFillAfter(true);
        translateAnimation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                Log.v("TEST", "onAnimationEnd - isAnimationComplete: " + isAnimationComplete);
                // indexTranslate is static, so every MainFragment shares it. Each swipe or return
                // starts five animations, and their ends are counted here. doActionAfterSwipe sets
                // it back to 0, so the next group of five starts counting from zero.
                indexTranslate++;
                // all five bag views have finished animating
                if (indexTranslate > 4) {
                    doActionAfterSwipe();
                }

            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });

        view.startAnimation(translateAnimation);
    }

    /**
     * Sets which action views are shown. 0 hides all three views, 1 and 2 hide only the accept
     * button, 3 and 4 show all three, and 5 shows only the accept button. Any other value changes
     * nothing. An exception, for example from an unbound view, is printed and swallowed.
     */
    private void controlStatusAction(byte status) {

        try {
            switch (status) {
                case 0:
                    btnAccept.setVisibility(View.GONE);
                    itemCallBuyerAbove.setVisibility(View.GONE);
                    tmpCall.setVisibility(View.GONE);
                    break;
                case 1:
                    btnAccept.setVisibility(View.GONE);
                    itemCallBuyerAbove.setVisibility(View.VISIBLE);
                    tmpCall.setVisibility(View.VISIBLE);
                    break;
                case 2:
                    btnAccept.setVisibility(View.GONE);
                    itemCallBuyerAbove.setVisibility(View.VISIBLE);
                    tmpCall.setVisibility(View.VISIBLE);
                    break;
                case 3:
                    btnAccept.setVisibility(View.VISIBLE);
                    itemCallBuyerAbove.setVisibility(View.VISIBLE);
                    tmpCall.setVisibility(View.VISIBLE);
                    break;
                case 4:
                    btnAccept.setVisibility(View.VISIBLE);
                    itemCallBuyerAbove.setVisibility(View.VISIBLE);
                    tmpCall.setVisibility(View.VISIBLE);
                    break;
                case 5:
                    btnAccept.setVisibility(View.VISIBLE);
                    itemCallBuyerAbove.setVisibility(View.GONE);
                    tmpCall.setVisibility(View.GONE);
                    break;
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void doActionAfterSwipe() {
        Log.v("TEST", "doActionAfterSwipe");
        isAnimationComplete = false;
        cMapManager.setIsMapDrawPathSuccess(true);
        clearAllMarker();

        // The menu, background and action views are hidden only when the circular menu exists.
        if (menuCircle != null) {
            bgBack.setVisibility(View.GONE);
            controlStatusAction((byte) 0);
            menuCircle.setVisibility(View.INVISIBLE);

        }
        // cTag records the last motion: 1 after a left swipe, 3 after a right swipe, 0 after a
        // return to the middle. refreshBags receives the same value, and any other value also maps
        // to 0.
        if (cTag == 1) {
            refreshBags(mainView, 0.88f, 1);
        } else if (cTag == 3) {
            refreshBags(mainView, 0.88f, 3);
        } else {
            refreshBags(mainView, 0.88f, 0);
        }
        checkDisplayChooseBag();

        MainActivity.countDraw = 0;
        MapManager.timeUpdateLocation = 0;
        // This is reset only after refreshBags and checkDisplayChooseBag have run. Animation ends
        // that arrive afterwards count toward the next group of five.
        indexTranslate = 0;
        MapManager.isTouchOnMap = false;
    }

    private ArcLayout menuCircle = null;
    private void onSwipeLeftListener(final View view,
                                     final int width, final boolean isLeftSwipe) {

        Log.v("TEST", "onSwipeLeftListener IS_SWIPE_LEFT in MainFragment1");
        cTag = 1;

        // The animations are started on the activity's UI thread. Nothing happens until
        // refActivity is set.
        if (refActivity != null) {
            refActivity.get().runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    // leftValueX is the slide distance. A left swipe moves all five bags by
                    // -leftValueX, and a right swipe moves them by +leftValueX.
                    onTranslationView(midBag,
                            0.0f, -leftValueX,
                            0.0f, 0.0f, 500, false, isLeftSwipe);

                    onTranslationView(leftBag,
                            0.0f, -leftValueX,
                            0.0f, 0.0f, 500, false, isLeftSwipe);

                    onTranslationView(rightBag,
                            0.0f, -leftValueX,
                            0.0f, 0.0f, 500, false, isLeftSwipe);

                    onTranslationView(tmpRightBag,
                            0.0f, -leftValueX,
                            0.0f, 0.0f, 500, false, isLeftSwipe);

                    onTranslationView(tmpLeftBag,
                            0.0f, -leftValueX,
                            0.0f, 0.0f, 500, false, isLeftSwipe);
                }
            });
        }

    }


    /**
     * valueCheckIsLeft is only logged; the direction comes from cTag. Bags return to the middle
     * only after a left (1) or right (3) swipe, and only while isAnimationComplete is false.
     */
    private void checkReturnMidPositionAfterSwipe(int valueCheckIsLeft) {
        Log.v("TEST", "checkReturnMidPositionAfterSwipe:" + valueCheckIsLeft);
        if (!isAnimationComplete) {
            if (cTag == 1) {
                onReturnMidPositionBags(mainView, width, true);
            } else if (cTag == 3) {
                onReturnMidPositionBags(mainView, width, false);
            }
        }
    }


    private void onReturnMidPositionBags(final View view,
                                         final int width, final boolean isLeftSwipe) {

        Log.v("TEST", "onReturnMidPositionBags cTag in MainFragment" + cTag);
        // cTag 0 marks the return to the middle. When these five animations end,
        // doActionAfterSwipe sees cTag 0 and calls refreshBags with 0.
        cTag = 0;
        if (refActivity != null) {
            refActivity.get().runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    // Both offsets are 0, so each bag is drawn at its laid-out position for the
                    // 500 ms. The five ends still trigger doActionAfterSwipe.
                    onTranslationView(midBag,
                            0.0f, 0.0f,
                            0.0f, 0.0f, 500, false, isLeftSwipe);

                    onTranslationView(leftBag,
                            0.0f, 0.0f,
                            0.0f, 0.0f, 500, false, isLeftSwipe);

                    onTranslationView(rightBag,
                            0.0f, 0.0f,
                            0.0f, 0.0f, 500, false, isLeftSwipe);

                    onTranslationView(tmpRightBag,
                            0.0f, 0.0f,
                            0.0f, 0.0f, 500, false, isLeftSwipe);

                    onTranslationView(tmpLeftBag,
                            0.0f, 0.0f,
                            0.0f, 0.0f, 500, false, isLeftSwipe);
                }
            });
        }

    }

    private void onSwipeRightListener(final View view,
                                      final int width, final boolean isLeftSwipe) {
        cTag = 3;
        Log.v("TEST", "onSwipeRightListener IS_SWIPE_RIGHT in MainFragment3");
        if (refActivity != null) {
            refActivity.get().runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    onTranslationView(leftBag,
                            0f, leftValueX,
                            0.0f, 0.0f, 500, false, isLeftSwipe);

                    onTranslationView(midBag,
                            0f, leftValueX,
                            0.0f, 0.0f, 500, false, isLeftSwipe);

                    onTranslationView(rightBag,
                            0f, leftValueX,
                            0.0f, 0.0f, 500, false, isLeftSwipe);

                    onTranslationView(tmpLeftBag,
                            0f, leftValueX,
                            0.0f, 0.0f, 500, false, isLeftSwipe);

                    onTranslationView(tmpRightBag,
                            0f, leftValueX,
                            0.0f, 0.0f, 500, false, isLeftSwipe);

                }
            });
        }

    }


    public void onBuyerCheckedCodeSuccess(N_BUYER_CODE_CHECKED objects) {
        try {
            Log.i("TEST", "Pickup => onBuyerCheckedCodeSuccess");
            // The notification id is matched against each order's transaction id, not its order
            // id.
            updateCheckedBuyerCodeOrderInListGcm(true, objects.getId());
            CustomAnimations.onDisplayKeyboardCheckCode(mainView, false, (byte) 1);
            resetKeyboard(null, null, false);

            // If the bags were swiped, they slide back to the middle before the picked-up state
            // refreshes.
            checkReturnMidPositionAfterSwipe(cTag);
            YBGlobalVariables.isGcmStarted = false;

            MainActivity.callGoPickedUpStateWithRefresh();

        } catch (Exception e) {
            Log.e("TEST", "onBuyerCheckedCodeSuccess error: " + e.toString());
        }

    }

    /**
     * Positional update. The entry at positionInList must be an ObjBags. An out-of-range index or
     * an ObjOrderInfo at that position throws, and the exception is logged, so nothing changes.
     */
    private static void updateIsCheckedCodeInList(int positionInList
            , boolean isUpdateComplete) {

        try {
            ((ObjBags) YBGlobalVariables.lstBags.get(positionInList)).setIsCarrierCheckedCode(isUpdateComplete);
        } catch (Exception e) {
            Log.e("TEST", "updateIsCheckedCodeInList err: " + e.toString());
        }
    }

    private static void updateCheckedBuyerCodeOrderInList(boolean isCheckedCode, String orderId) {
        Log.i("TEST", "pickup: CheckedBuyerCode: " + isCheckedCode + ", orderId: " + orderId);

        // Only ObjOrderInfo entries are checked, matched by order id. Only the first match is
        // updated, and nothing changes when no order matches.
        for (Object obj : YBGlobalVariables.lstBags) {
            if (obj instanceof ObjOrderInfo) {
                ObjOrderInfo order = (ObjOrderInfo) obj;
                if (order.getOrder().getOrderId().equals(orderId)) {
                    order.setIsCheckedBuyerCode(isCheckedCode);
                    break;
                }
            }
        }
    }

    /**
     * Same as updateCheckedBuyerCodeOrderInList, but matches on the transaction id.
     */
    private static void updateCheckedBuyerCodeOrderInListGcm(boolean isCheckedCode, String orderId) {
        Log.i("TEST", "pickup: CheckedBuyerCode: " + isCheckedCode + ", orderId: " + orderId);

        for (Object obj : YBGlobalVariables.lstBags) {
            if (obj instanceof ObjOrderInfo) {
                ObjOrderInfo order = (ObjOrderInfo) obj;
                if (order.getOrder().getTransactionId().equals(orderId)) {
                    order.setIsCheckedBuyerCode(isCheckedCode);
                    break;
                }
            }
        }
    }

    public static void updateReturnCheckedCodeOrderInList(boolean isReturnedCode, String orderId) {
        Log.i("TEST", "pickup: ReturnCheckedCode: " + isReturnedCode + ", orderId: " + orderId);

        for (Object obj : YBGlobalVariables.lstBags) {
            if (obj instanceof ObjOrderInfo) {
                ObjOrderInfo order = (ObjOrderInfo) obj;
                if (order.getOrder().getTransactionId().equals(orderId)) {
                    order.setIsCheckReturned(isReturnedCode);
                    break;
                }
            }
        }
    }

    public void onInvisibleBuyerCodeCheck() {
        CustomAnimations.onDisplayKeyboardCheckCode(mainView, false, (byte) 1);
        resetKeyboard(null, null, false);

    }

    public static void updateWaitingForBagInList(int positionInList
            , boolean isUpdateComplete) {

        try {
            ((ObjBags) YBGlobalVariables.lstBags.get(positionInList)).setIsWaitingBag(isUpdateComplete);
        } catch (Exception e) {
            Log.e("TEST", "updateWaitingForBagInList err: " + e.toString());
        }
    }

    public static void updateWaitingForBagCancelOrderInBag(int positionInList
            , boolean isUpdateComplete) {

        try {
            ((ObjBags) YBGlobalVariables.lstBags.get(positionInList)).setIsWaitingCancelOrderInBag(isUpdateComplete);
        } catch (Exception e) {
            Log.e("TEST", "updateWaitingForBagCancelOrderInBag err: " + e.toString());
        }
    }

    public void updateWatingForBag(final String leaderId) {
        if(refActivity != null){
            refActivity.get().runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    // This timer fires once after 5000 ms. The 1000 ms ticks do nothing.
                    CountDownTimer countDownTimer = new CountDownTimer(5000, 1000) {
                        @Override
                        public void onTick(long l) {

                        }

                        @Override
                        public void onFinish() {
                            try {
                                // The bag index is looked up when the timer finishes, not when
                                // updateWatingForBag is called. This way it reflects the list at
                                // that moment.
                                int positionInList = YBProcessData.ManageDataBags.returnIndexBagInListDataBags(leaderId);
                                updateWaitingForBagInList(positionInList, false);
                                YBGlobalVariables.isGcmStarted = false;

                                // The accepted state is refreshed only when the current state is
                                // 1. The waiting flag and isGcmStarted are cleared in every state.
                                if (getCurrentState() == 1) {
                                    MainActivity.callGoAcceptedStateWithRefresh();
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }

                        }
                    };
                    countDownTimer.start();
                }
            });
        }

    }

    public static void updateStoreDelayContinueInList(int positionInList
            , boolean isUpdateComplete) {

        try {
            ((ObjBags) YBGlobalVariables.lstBags.get(positionInList)).setIsDelayContinue(isUpdateComplete);
        } catch (Exception e) {
            Log.e("TEST", "updateStoreDelayContinueInList err: " + e.toString());
        }
    }

    public static void updateIsShowStoreDelayContinueTimeOnMap(int positionInList
            , boolean isUpdateComplete) {

        try {
            ((ObjBags) YBGlobalVariables.lstBags.get(positionInList)).setIsDisplayContinueDelayTime(isUpdateComplete);
        } catch (Exception e) {
            Log.e("TEST", "updateIsShowStoreDelayContinueTimeOnMap err: " + e.toString());
        }
    }

    /**
     * True if any ObjBags entry has delay-continue set. False for an empty list or a list with
     * only orders.
     */
    public static boolean checkStoreDelayContinueInList() {

        for (Object object : YBGlobalVariables.lstBags) {
            if (object instanceof ObjBags) {
                if (((ObjBags) object).isDelayContinue()) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * True if any ObjBags entry has cancel-store-delay set. False for an empty list or a list with
     * only orders.
     */
    public static boolean checkCancelStoreDelayInList() {

        for (Object object : YBGlobalVariables.lstBags) {
            if (object instanceof ObjBags) {
                if (((ObjBags) object).isCancelStoreDelay()) {
                    return true;
                }
            }
        }
        return false;
    }

    private static void updateCancelStoreDelayInList(int positionInList
            , boolean isUpdateComplete) {

        try {
            ((ObjBags) YBGlobalVariables.lstBags.get(positionInList)).setIsCancelStoreDelay(isUpdateComplete);
        } catch (Exception e) {
            Log.e("TEST", "updateStoreDelayContinueInList err: " + e.toString());
        }
    }

    /**
     * Matches by transaction id and updates only the first matching order. Despite its name,
     * isCancel is stored as the display flag.
     */
    public static void updateIsDisplayBuyerDelayTimeOnOrder(boolean isCancel, String orderId) {
        for(Object object : YBGlobalVariables.lstBags){
            if(object instanceof ObjOrderInfo){
                if(((ObjOrderInfo)object).getOrder().getTransactionId().equals(orderId)){
                    ((ObjOrderInfo)object).setIsDisplayBuyerDelayTime(isCancel);
                    break;
                }
            }
        }
    }

    public static void updateDelayContinueDropInListPickedup(boolean isCancel, String orderId) {
        for(Object object : YBGlobalVariables.lstBags){
            if(object instanceof ObjOrderInfo){
                if(((ObjOrderInfo)object).getOrder().getTransactionId().equals(orderId)){
                    ((ObjOrderInfo)object).setIsDelayContinueDrop(isCancel);
                    break;
                }
            }
        }
    }

    private void onPostSignalDelay(ObjOrderInfo objects) {

        ObjUser user = YBProcessData.ManageCachedDataUtils.getCachedUserData(getActivity());
        // The signal is pushed only when a cached user exists; otherwise nothing is sent.
        if (user != null) {
            TransactionSignalDTO transactionSignalDTO = new TransactionSignalDTO();
            // The delay is reported with a time of 0.
            transactionSignalDTO.setDelayTime(0L);
            transactionSignalDTO.setSignalCode(OrderSignal.YC_REPORT_BUYER_DELAY);

            transactionSignalDTO.setTransactionId(objects.getOrder().getTransactionId());

            transactionSignalDTO.setTransactionBagId(objects.getTransactionBagId());

            YBDataNetworkListener.PushSignalListener.onPushSignal(getActivity(), getActivity(), transactionSignalDTO);
        }

    }

    /**
     * The helpers catch their own exceptions, so a bad position only logs and the remaining steps
     * still run. The map delay-time flag is set after the accepted-state refresh.
     */
    public void updateDelayContinue(int position) throws Exception {
        updateStoreDelayContinueInList(position, false);
        updateIsCheckedCodeInList(position, false);
        YBGlobalVariables.isGcmStarted = false;
        if (getCurrentState() == 1) {
            MainActivity.callGoAcceptedStateWithRefresh();
        }
        updateIsShowStoreDelayContinueTimeOnMap(position, true);
    }

    public void updateDelayContinueDrop(final String orderId) {
        if(refActivity != null){
            refActivity.get().runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    // This runs after a 5000 ms wait. It clears the order's delay-continue-drop
                    // flag, refreshes the picked-up state, and then marks the buyer delay time for
                    // display.
                    CountDownTimer countDownTimer = new CountDownTimer(5000, 1000) {
                        @Override
                        public void onTick(long l) {

                        }

                        @Override
                        public void onFinish() {
                            try {
                                updateDelayContinueDropInListPickedup(false, orderId);
                                YBGlobalVariables.isGcmStarted = false;
                                MainActivity.callGoPickedUpStateWithRefresh();
                                updateIsDisplayBuyerDelayTimeOnOrder(true, orderId);
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    };
                    countDownTimer.start();
                }
            });
        }

    }

    /**
     * True if any ObjBags entry has cancel-time-limit set. False for an empty list or a list with
     * only orders.
     */
    private static boolean checkCancelTimeLimitInList() {

        for (Object object : YBGlobalVariables.lstBags) {
            if (object instanceof ObjBags) {
                if (((ObjBags) object).isCancelTimeLimit()) {
                    return true;
                }
            }
        }
        return false;
    }

    public static void updateIsCancelOrderInBagInList(int positionInList
            , boolean isUpdateComplete) {

        try {
            ((ObjBags) YBGlobalVariables.lstBags.get(positionInList)).setIsCancelOrderInBag(isUpdateComplete);
        } catch (Exception e) {
            Log.e("TEST", "updateIsCheckedCodeInList err: " + e.toString());
        }

    }

    /**
     * This calls the same setter as updateEcomCancelAcceptedInList.
     */
    public static void updateIsEcomCancelAcceptedInList(int positionInList
            , boolean isUpdateComplete) {

        try {
            ((ObjBags) YBGlobalVariables.lstBags.get(positionInList)).setIsEcomCancelAccepted(isUpdateComplete);
        } catch (Exception e) {
            Log.e("TEST", "updateIsEcomCancelAcceptedInList err: " + e.toString());
        }
    }


    private static void updateIsOrderPickedUpSuccessInList(int positionInList, boolean isPickedUpSuccess) {

        try {
            ((ObjBags) YBGlobalVariables.lstBags.get(positionInList)).setIsPickedUp(isPickedUpSuccess);
        } catch (Exception e) {
            Log.e("TEST", "updateIsOrderPickedUpSuccessInList err: " + e.toString());
        }
    }

    private static void updateEcomCancelAcceptedInList(int positionInList
            , boolean isUpdateComplete) {

        try {
            ((ObjBags) YBGlobalVariables.lstBags.get(positionInList)).setIsEcomCancelAccepted(isUpdateComplete);
        } catch (Exception e) {
            Log.e("TEST", "updateEcomCancelAcceptedInList err: " + e.toString());
        }
    }

    public static void updateCancelCarrierRefusedInList(int positionInList
            , boolean isUpdateComplete) {

        try {
            ((ObjBags) YBGlobalVariables.lstBags.get(positionInList)).setIsCancelCarrierRefused(isUpdateComplete);
        } catch (Exception e) {
            Log.e("TEST", "updateCancelCarrierRefusedInList err: " + e.toString());
        }
    }

    /**
     * Matches by transaction id and updates only the first matching order.
     */
    public static void updateEcomCancelDropOrderInList(boolean isCancel, String orderId) {
        for(Object object : YBGlobalVariables.lstBags){
            if(object instanceof ObjOrderInfo){
                if(((ObjOrderInfo)object).getOrder().getTransactionId().equals(orderId)){
                    ((ObjOrderInfo)object).setIsEcomCancelDrop(isCancel);
                    break;
                }
            }
        }
    }
}
