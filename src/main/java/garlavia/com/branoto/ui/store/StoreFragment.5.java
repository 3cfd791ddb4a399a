package garlavia.com.branoto.ui.store;

import android.app.Activity;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.AbsListView;
import android.widget.LinearLayout;
import android.widget.ListView;
import com.google.gson.Gson;
import com.wdullaer.materialdatetimepicker.date.DatePickerDialog;
import garlavia.com.branoto.base.YBBaseFragment;
import garlavia.com.branoto.base.YBGlobalVariables;
import garlavia.com.branoto.base.YBObjBase;
import garlavia.com.branoto.base.YBProcessData;
import garlavia.com.branoto.data.retail.ObjCurrentOrder;
import garlavia.com.branoto.data.retail.ObjFinishOrder;
import garlavia.com.branoto.data.store.OBjStoreOrderInfo;
import garlavia.com.branoto.data.store.ObjStores;
import garlavia.com.branoto.design_flow.store.StoreHomeScreenState;
import garlavia.com.branoto.design_flow.store.StorePickedUpScreenState;
import garlavia.com.branoto.design_flow.store.StoreTrackingState;
import garlavia.com.branoto.map.MapManager;
import garlavia.com.branoto.ui.main.MainActivity;
import garlavia.com.branoto.ui.store.adapter_list_scheduling_order.AdapterLstSchedulingOrdersSwipe;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import branoto.com.contract.dto.retailer.OrderEcomTrackingCurrentDTO;
import branoto.com.contract.dto.retailer.OrderEcomTrackingCurrentPaggingDTO;

@SuppressWarnings("ConstantConditions")
public class StoreFragment extends YBBaseFragment implements DatePickerDialog.OnDateSetListener {
    /**
     * These fields are static, so they are shared by every StoreFragment instance and survive the
     * fragment's recreation.
     */
    private static WeakReference<Activity> refActivity = null;

    public static YBObjBase cObjStore = null;
    private static int cTag = 1;
    private static int indexTranslate = 0;
    private static boolean isAnimationComplete = false;
    private LinearLayout leftBag = null, tmpLeftBag = null, rightBag = null, tmpRightBag = null, midBag = null;
    private static View mainView = null;

    private int leftValueX, width;

    private static WeakReference<MapManager> cMapManager;

    private final List<Object> lstDataSchedulingBagging = new ArrayList<>();
    private AdapterLstSchedulingOrdersSwipe adapterSchedulingOrder;

    private ListView lstSchedulingOrderBaggingFull;

    private int pageNo = 1;

    private boolean isStartLoading, isNextable;

    private int isCheckLstCurrenOrder;

    public void updateLstCurrentOrderData(OrderEcomTrackingCurrentPaggingDTO result, boolean isFirst) throws Exception {
        // A first load starts from an empty list. Later pages append to the same list the adapter
        // already holds.
        if (isFirst) {
            lstDataSchedulingBagging.clear();
        }

        // A null or empty page turns paging off until the next page that does bring rows.
        if (result != null && result.getData() != null && !result.getData().isEmpty()) {
            isNextable = true;
            for (OrderEcomTrackingCurrentDTO item : result.getData()) {
                ObjCurrentOrder tmpItem = new ObjCurrentOrder();
                tmpItem.setData(item);
                lstDataSchedulingBagging.add(tmpItem);
            }

            Log.v("TEST", "lstDataSchedulingBagging: " + new Gson().toJson(lstDataSchedulingBagging));
        } else {
            isNextable = false;
        }

        // A first load builds a new adapter. Later pages only notify, because the adapter shares
        // lstDataSchedulingBagging.
        if (isFirst) {
            initLstAdapterScheduling(false);
        } else {
            updateLstAdapterScheduling();
        }

        // Cleared after the adapter is updated so the next scroll-to-bottom can load again.
        isStartLoading = false;
    }

    private void initLstAdapterScheduling(final boolean isScheduling) throws Exception {
        adapterSchedulingOrder = new AdapterLstSchedulingOrdersSwipe(getActivity(), getActivity(), lstDataSchedulingBagging, isScheduling);

        lstSchedulingOrderBaggingFull.setAdapter(adapterSchedulingOrder);
        // The paging listener is only attached when the first load returned rows.
        if (!lstDataSchedulingBagging.isEmpty()) {
            lstSchedulingOrderBaggingFull.setOnScrollListener(new AbsListView.OnScrollListener() {
                @Override
                public void onScrollStateChanged(AbsListView absListView, int i) {
                    //nothing
                }

                @Override
                public void onScroll(AbsListView absListView, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
                    // load the next page once the last row is fully visible
                    if (lstDataSchedulingBagging.size() >= 10 && lstSchedulingOrderBaggingFull.getLastVisiblePosition() == lstSchedulingOrderBaggingFull.getAdapter().getCount() - 1 && lstSchedulingOrderBaggingFull.getChildAt(lstSchedulingOrderBaggingFull.getChildCount() - 1).getBottom() <= lstSchedulingOrderBaggingFull.getHeight() && !isStartLoading && isNextable) {
                        Log.v("TEST", "lstTransactionInfo end bottom");
                        // Set before the request so the repeated onScroll callbacks during one
                        // fling don't send duplicate page requests; updateLstCurrentOrderData
                        // clears it again.
                        isStartLoading = true;
                        // pageNo starts at 1, so pages 2 to 21 can be requested; after that
                        // isStartLoading stays true until the next updateLstCurrentOrderData call.
                        if (pageNo <= 20) {
                            pageNo += 1;

                            // The mode picks which list to page: 3 scheduling, 4 current, 5
                            // finished. Any other value still bumps pageNo and leaves
                            // isStartLoading set.
                            switch (isCheckLstCurrenOrder) {
                                case 3:
                                    onPostGetLstSchedulingOrder(false);
                                    break;
                                case 4:
                                    onPostGetLstCurrentOrder(false);
                                    break;
                                case 5:
                                    onPostGetLstFinishOrder(false);
                                    break;
                                default:
                                    // nothing
                                    break;
                            }
                        }
                    }
                }
            });
        }

        displayEmptyListOrder();
    }

    private void updateLstAdapterScheduling() throws Exception {
        if (adapterSchedulingOrder != null) {
            adapterSchedulingOrder.notifyDataSetChanged();
        }
    }

    public void updateImageToFinishOrder(String orderId, String urlImage) throws Exception {
        // Only acts while the finished-order list is shown. It updates the first row with a
        // matching orderId, and the list is refreshed even when nothing matched.
        if (adapterSchedulingOrder != null && isCheckLstCurrenOrder == 5) {
            for (Object item : lstDataSchedulingBagging) {
                if (item instanceof ObjFinishOrder) {
                    if (TextUtils.equals(((ObjFinishOrder) item).getData().getOrderId(), orderId)) {
                        ((ObjFinishOrder) item).setUrlImg(urlImage);
                        break;
                    }
                }
            }
        }

        updateLstAdapterScheduling();
    }

    public void updateStatusOpenToFinishOrder(String orderId, boolean isOpen) throws Exception {
        // Same rule as updateImageToFinishOrder: mode 5 only, first matching orderId only, and the
        // refresh always runs.
        if (adapterSchedulingOrder != null && isCheckLstCurrenOrder == 5) {
            for (Object item : lstDataSchedulingBagging) {
                if (item instanceof ObjFinishOrder) {
                    if (TextUtils.equals(((ObjFinishOrder) item).getData().getOrderId(), orderId)) {
                        ((ObjFinishOrder) item).setOpen(isOpen);
                        break;
                    }
                }
            }
        }

        updateLstAdapterScheduling();
    }

    //<editor-fold desc="Private Function">
    private void callonPostLocationCarrierNearStore() {
        Log.i("TEST", "callonPostLocationCarrierNearStore Lat: " + YBGlobalVariables.storeLocation.latitude + ", long: " + YBGlobalVariables.storeLocation.longitude);
        // A latitude or longitude of exactly 0 counts as no location. In that case the loading
        // dialog is closed instead of sending the request.
        if (YBGlobalVariables.storeLocation.latitude != 0 && YBGlobalVariables.storeLocation.longitude != 0) {
            onPostLocationCarrierNearStore(YBGlobalVariables.storeLocation);
        }  else {
            YBProcessData.ManageDialogLoading.closeDialog();
        }
    }

    private synchronized void onTranslationView(final View view, float fromX, float toX, float fromY, float toY, int duration, final boolean clearAnimation, final boolean isLeft) {
        TranslateAnimation animation = new TranslateAnimation(fromX, toX, fromY, toY);
        animation.setDuration(duration);
        // Keeps each bag at its end offset after the animation, since the layout position itself
        // is never changed.
        animation.setFillAfter(true);

        animation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                // This counter is static and shared by all five bag animations of one swipe; only
                // the fifth onAnimationEnd (index reaching 5) resets it and redraws, so animations
                // must be started in groups of five.
                indexTranslate += 1;
                // the five bag views have all finished animating
                if (indexTranslate > 4) {
                    isAnimationComplete = false;
                    view.destroyDrawingCache();
                    view.refreshDrawableState();
                    view.invalidate();
                    indexTranslate = 0;
                    // cTag records the last move: 1 is a left swipe, 3 a right swipe, and 0 a
                    // return to the middle. It is passed on as the byte that refreshBags expects.
                    if (cTag == 1) {
                        //Need to display bag selected
                        refreshBags(mainView, 0.88f, (byte) 1);
                    } else if (cTag == 3) {
                        refreshBags(mainView, 0.88f, (byte) 3);
                    } else {
                        refreshBags(mainView, 0.88f, (byte) 0);
                    }
                }
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }
        });
        view.startAnimation(animation);
        view.setDrawingCacheEnabled(true);
    }

    private void onSwipeLeftListener(final View view, final int width, final boolean isLeftSwipe) {
        Log.v("TEST", "onSwipeLeftListener IS_SWIPE_LEFT 1");
        // Set before the animations start because onAnimationEnd reads it to choose the refresh.
        cTag = 1;
        refActivity.get().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // All five bags, including the two temporary ones, move by the same distance so
                // they stay aligned.
                onTranslationView(midBag, 0, -leftValueX, 0, 0, 500, false, isLeftSwipe);
                onTranslationView(leftBag, 0, -leftValueX, 0, 0, 500, false, isLeftSwipe);
                onTranslationView(rightBag, 0, -leftValueX, 0, 0, 500, false, isLeftSwipe);
                // hai tan view for animation
                onTranslationView(tmpRightBag, 0, -leftValueX, 0, 0, 500, false, isLeftSwipe);
                onTranslationView(tmpLeftBag, 0, -leftValueX, 0, 0, 500, false, isLeftSwipe);
            }
        });
    }

    private void checkReturnMidPositionAfterSwipe(int valueCheckIsLeft) {
        Log.v("TEST", "checkReturnMidPositionAfterSwipe:" + valueCheckIsLeft);
        if (cTag == 1) {
            onReturnMidPositionBags(mainView, width, true);
        } else if (cTag == 3) {
            onReturnMidPositionBags(mainView, width, false);
        }
    }

    private void clearAllAnimation() {

    }

    private void onReturnMidPositionBags(final View view, final int width, final boolean isLeftSwipe) {
        Log.v("TEST", "onReturnMidPositionBags IS_FIRST 0");
        cTag = 0;
        refActivity.get().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // A zero-distance translate replaces the earlier fill-after animation, which puts
                // each bag back at its layout position. It still ends normally, so it counts
                // toward the five.
                onTranslationView(midBag, 0, 0, 0, 0, 500, false, isLeftSwipe);
                onTranslationView(leftBag, 0, 0, 0, 0, 500, false, isLeftSwipe);
                onTranslationView(rightBag, 0, 0, 0, 0, 500, false, isLeftSwipe);
                // hai tan view for animation
                onTranslationView(tmpRightBag, 0, 0, 0, 0, 500, false, isLeftSwipe);
                onTranslationView(tmpLeftBag, 0, 0, 0, 0, 500, false, isLeftSwipe);
            }
        });
    }

    private void onSwipeRightListener(final View view, final int width, final boolean isLeftSwipe) {
        cTag = 3;
        Log.v("TEST", "onSwipeRightListener IS_SWIPE_RIGHT 3");
        refActivity.get().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                onTranslationView(leftBag, 0, leftValueX, 0, 0, 500, false, isLeftSwipe);
                onTranslationView(midBag, 0, leftValueX, 0, 0, 500, false, isLeftSwipe);
                onTranslationView(rightBag, 0, leftValueX, 0, 0, 500, false, isLeftSwipe);
                // hai tan view for animation
                onTranslationView(tmpLeftBag, 0, leftValueX, 0, 0, 500, false, isLeftSwipe);
                onTranslationView(tmpRightBag, 0, leftValueX, 0, 0, 500, false, isLeftSwipe);
            }
        });
    }

    /**
     * Both swipe directions select bag index 1, the middle one. Only the menu refresh differs.
     */
    private void reloadIndex(boolean isLefSwipe) {
        if (isLefSwipe) {
            refreshMenuWhenSwipeLeft();
            returnCurrentObjBag(1);
        } else {
            refreshMenuWhenSwipeRight();
            returnCurrentObjBag(1);
        }
    }

    private void refreshMenuWhenSwipeLeft() {
        // Only states 9, 11 and 12 refresh the menu. Any other state leaves it as it is.
        switch (getCurrentState()) {
            case 9:
                ((StoreHomeScreenState) YBGlobalVariables.cState.getBaseFlowState()).onDisplayAfterSwipeLeft(mainView, (byte) 0);
                break;
            case 11:
                ((StorePickedUpScreenState) YBGlobalVariables.cState.getBaseFlowState()).onDisplayAfterSwipeLeft(mainView, (byte) 0);
                break;
            case 12:
                ((StoreTrackingState) YBGlobalVariables.cState.getBaseFlowState()).onDisplayAfterSwipeLeft(mainView, (byte) 0);
                break;
        }
    }

    private void refreshMenuWhenSwipeRight() {
        switch (getCurrentState()) {
            case 9:
                ((StoreHomeScreenState) YBGlobalVariables.cState.getBaseFlowState()).onDisplayAfterSwipeRight(mainView, (byte) 0);
                break;
            case 11:
                ((StorePickedUpScreenState) YBGlobalVariables.cState.getBaseFlowState()).onDisplayAfterSwipeRight(mainView, (byte) 0);
                break;
            case 12:
                ((StoreTrackingState) YBGlobalVariables.cState.getBaseFlowState()).onDisplayAfterSwipeRight(mainView, (byte) 0);
                break;
        }
    }

    /**
     * Only states 9 and 10 change cObjStore. lstDataStore must hold more than indBag entries, or
     * get throws.
     */
    private void returnCurrentObjBag(int indBag) {
        switch (getCurrentState()) {
            case 9:
                Log.i("TEST", "returnCurrentObjBag STORE_HOME_SCREEN_STATE");
                cObjStore = YBGlobalVariables.lstDataStore.get(indBag);
                break;
            case 10:
                Log.i("TEST", "returnCurrentObjBag STORE_CHECK_CODE_SCREEN_STATE");
                cObjStore = YBGlobalVariables.lstDataStore.get(indBag);
                break;
            case 11:
                Log.i("TEST", "returnCurrentObjBag STORE_PICKUP_SCREEN_STATE");
                break;
            case 12:
                Log.i("TEST", "returnCurrentObjBag STORE_TRACKING_STATE");
                break;
        }
    }

    private void initDataStores() {
        switch (getCurrentState()) {
            case 9:
                Log.i("TEST", "initDataStores STORE_HOME_SCREEN_STATE");
                addHomeStoreObject();
                // A non-zero countDraw means the bags may have been swiped, so they are moved back
                // to the middle before the data is shown.
                if (MainActivity.countDraw != 0) {
                    checkReturnMidPositionAfterSwipe(cTag);
                }
                YBProcessData.ManageMenuBag.displayDataOnView(mainView, getCurrentState(), (byte) 0);
                break;

            case 11:
                Log.i("TEST", "initDataStores STORE_PICKUP_SCREEN_STATE");
                if (MainActivity.countDraw != 0) {
                    checkReturnMidPositionAfterSwipe(cTag);
                }
                YBProcessData.ManageMenuBag.displayDataOnView(mainView, getCurrentState(), (byte) 0);
                break;

            case 12:
                Log.i("TEST", "initDataStores STORE_TRACKING_STATE");
                if (MainActivity.countDraw != 0) {
                    checkReturnMidPositionAfterSwipe(cTag);
                }
                YBProcessData.ManageMenuBag.displayDataOnView(mainView, getCurrentState(), (byte) 0);
                break;
        }

        // Runs for every state, including ones the switch ignores.
        MainActivity.reloadVariables();
    }

    private void onDrawMapFirstRun() {
        switch (getCurrentState()) {
            case 9:
                Log.i("TEST", "onDrawMapFirstRun STORE_HOME_SCREEN_STATE");
                if (cObjStore != null && cObjStore instanceof ObjStores) {
                    onDrawIconStore((ObjStores) cObjStore);
                }
                break;
        }
    }

    private void initLstDataBagInfo(ObjStores objStores) {
        // A failure while clearing markers is ignored, including a MapManager that has already
        // been collected.
        try {
            if (cMapManager != null) {
                cMapManager.get().clearAllMarker(getActivity());
            }
        } catch (Exception e) {
        }
        YBGlobalVariables.currentObjStore = objStores;
        switch (getCurrentState()) {
            case 9:
                // The flags are read from cObjStore, while the bags come from objStores. In state
                // 9, cObjStore must be an ObjStores or the cast throws.
                if (((ObjStores) (cObjStore)).isOrders()) {
                    Log.i("TEST", "initLstDataBagInfo isOrders");
                    YBGlobalVariables.lstBags.clear();
                    for (byte i = 0; i < objStores.getLstObjStoreOrderInfo().size(); i++) {
                        if (objStores.getLstObjStoreOrderInfo().get(i) instanceof OBjStoreOrderInfo) {
                            OBjStoreOrderInfo oBjStoreOrderInfo = (OBjStoreOrderInfo) objStores.getLstObjStoreOrderInfo().get(i);
                            // Ids are the position in the source list plus one. Entries that are
                            // not OBjStoreOrderInfo are skipped, so there can be gaps in the ids.
                            oBjStoreOrderInfo.setId(i + 1);
                            YBGlobalVariables.lstBags.add(oBjStoreOrderInfo);
                        }
                    }
                } else if (((ObjStores) (cObjStore)).isDelivery()) {
                    Log.i("TEST", "initLstDataBagInfo isDelivery");
                    YBGlobalVariables.lstBags.clear();
                    // The carrier entry goes first, so the order bags come after it in lstBags.
                    ObjStores objStore = new ObjStores("carrier", "carrier", null, false, false, false, true, false, false, YBGlobalVariables.storeLocation, false, null, false);
                    YBGlobalVariables.lstBags.add(objStore);
                    for (byte i = 0; i < objStores.getLstObjStoreOrderInfo().size(); i++) {
                        if (objStores.getLstObjStoreOrderInfo().get(i) instanceof OBjStoreOrderInfo) {
                            OBjStoreOrderInfo oBjStoreOrderInfo = (OBjStoreOrderInfo) objStores.getLstObjStoreOrderInfo().get(i);
                            oBjStoreOrderInfo.setId(i + 1);
                            YBGlobalVariables.lstBags.add(oBjStoreOrderInfo);
                        }
                    }
                } else if (((ObjStores) (cObjStore)).isAddOrder()) {
                }
                // In the add-order case lstBags is not cleared, and only this call changes it.
                addNewStoreBagNull();
                break;

            case 10:
                Log.i("TEST", "initLstDataBagInfo STORE_CHECK_CODE_SCREEN_STATE");
                YBGlobalVariables.lstBags.clear();
                ObjStores objStore = new ObjStores("carrier", "carrier", null, false, false, false, true, false, false, YBGlobalVariables.storeLocation, false, null, false);
                YBGlobalVariables.lstBags.add(objStore);
                for (byte i = 0; i < objStores.getLstObjStoreOrderInfo().size(); i++) {
                    if (objStores.getLstObjStoreOrderInfo().get(i) instanceof OBjStoreOrderInfo) {
                        OBjStoreOrderInfo oBjStoreOrderInfo = (OBjStoreOrderInfo) objStores.getLstObjStoreOrderInfo().get(i);
                        oBjStoreOrderInfo.setId(i + 1);
                        YBGlobalVariables.lstBags.add(oBjStoreOrderInfo);
                    }
                }
                addNewStoreBagNull();
                break;

            case 11:
                Log.i("TEST", "initLstDataBagInfo STORE_PICKUP_SCREEN_STATE");
                break;
            case 12:
                Log.i("TEST", "initLstDataBagInfo STORE_TRACKING_STATE");
                break;
        }
    }
    //</editor-fold>
}
