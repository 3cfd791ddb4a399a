package garlavia.com.branoto.ui.store;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import com.garlavia.dataCollectorApi.model.ListOrderRequestTrackingRetailerDTO;
import com.garlavia.dataCollectorApi.model.PagingRequestDTO;
import com.google.gson.Gson;
import com.wdullaer.materialdatetimepicker.date.DatePickerDialog;

import garlavia.com.branoto.R;
import garlavia.com.branoto.base.YBBaseFragment;
import garlavia.com.branoto.base.YBGlobalVariables;
import garlavia.com.branoto.base.YBObjBase;
import garlavia.com.branoto.base.YBProcessData;
import garlavia.com.branoto.data.profile.ObjUser;
import garlavia.com.branoto.data.retail.ObjFinishOrder;
import garlavia.com.branoto.data.retail.ObjSchedulingOrder;
import garlavia.com.branoto.data.store.OBjStoreOrderInfo;
import garlavia.com.branoto.data.store.ObjStores;
import garlavia.com.branoto.design_flow.store.StoreHomeScreenState;
import garlavia.com.branoto.map.MapManager;
import garlavia.com.branoto.network.GetListSchedulingOrderListener;
import garlavia.com.branoto.network.GetListTrackingOrderListener;
import garlavia.com.branoto.ui.main.MainActivity;

import java.lang.ref.WeakReference;
import java.text.ParseException;
import java.util.ArrayList;
import java.util.List;
import branoto.com.contract.dto.retailer.OrderEcomFinishPagingResultDTO;
import branoto.com.contract.dto.retailer.OrderEcomFinishResultDTO;
import branoto.com.contract.dto.retailer.OrderEcomSchedulePaggingResultDTO;
import branoto.com.contract.dto.retailer.OrderEcomScheduleResultDTO;

/**
 * Store home fragment: a five-slot carousel of bag views switches between store features, and a
 * paged order list is shared by the scheduling, tracking and finished-order views.
 */
public class StoreFragment extends YBBaseFragment implements DatePickerDialog.OnDateSetListener {
    private static WeakReference<MapManager> cMapManager;
    /**
     * Static, so every instance of this fragment shares one list; initMenuStore clears it before
     * refilling, so it only ever holds the latest five views.
     */
    private static final List<LinearLayout> arrAnimationBags = new ArrayList<>();
    private static boolean isAnimationComplete = false;
    public static YBObjBase cObjStore = null;
    private static LinearLayout menuCircle = null;
    public static boolean isKeyboardShow = false;
    private static View mainView = null;
    public static boolean isFirstLstOrder = false;
    private View bgBack;
    private View itemLine;
    private ListView lstSchedulingOrderBaggingFull;
    /**
     * Both bounds are epoch seconds, not millis, because every assignment divides by 1000.
     */
    private long timeEnd;
    private long timeStart;
    private TextView txtEmpty;
    private TextView txtStoreDes;
    private int width;
    private LinearLayout leftBag = null;
    private LinearLayout tmpLeftBag = null;
    private LinearLayout rightBag = null;
    private LinearLayout tmpRightBag = null;
    private LinearLayout midBag = null;
    /**
     * Holds ObjSchedulingOrder and ObjFinishOrder items; the list is final, so it is cleared and
     * refilled rather than replaced.
     */
    private final List<Object> lstDataSchedulingBagging = new ArrayList<>();
    private int pageNo = 1;
    private Integer typeFilter;
    private int isMaxToMin;
    private boolean isStartLoading;
    private boolean isNextable;
    private int isCheckLstCurrenOrder;

    private void initMenuStore() {
        // Order matters: the index in this list is the carousel slot, and the listeners below are
        // bound by index 1, 2 and 3.
        arrAnimationBags.clear();
        arrAnimationBags.add(tmpLeftBag);
        arrAnimationBags.add(leftBag);
        arrAnimationBags.add(midBag);
        arrAnimationBags.add(rightBag);
        arrAnimationBags.add(tmpRightBag);

        // each bag is tagged with its position in the carousel
        for (byte i = 0; i < arrAnimationBags.size(); i++) {
            // Tags are "0" to "4"; the outer slots 0 and 4 get no click listener, so only the
            // three middle bags react to taps.
            arrAnimationBags.get(i).setTag(String.valueOf(i));
        }

        arrAnimationBags.get(1).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MainActivity.countDraw = 0;
                // Set before the swipe starts so repeated taps cannot start a second swipe while
                // the flag stays true.
                if (!isKeyboardShow && !isAnimationComplete) {
                    isAnimationComplete = true;
                    // The left neighbour swipes right with false; slot 3 below mirrors this with
                    // true for both calls.
                    onSwipeRightListener(mainView, width, false);
                    reloadIndex(false);
                    if (cMapManager != null) {
                        cMapManager.get().setIsMapDrawPathSuccess(true);
                        cMapManager.get().clearAllMarker(getActivity());
                    }
                    onLoadDataAfterSwipe();
                    if (menuCircle != null) {
                        bgBack.setVisibility(View.GONE);
                        menuCircle.setVisibility(View.INVISIBLE);
                    }
                }
            }
        });

        // The middle bag acts on the current item; it only posts in state 9 and only for delivery
        // or orders stores.
        arrAnimationBags.get(2).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (cObjStore != null) {
                    switch (getCurrentState()) {
                        case 9:
                            if (cObjStore instanceof ObjStores && ((ObjStores) cObjStore).isDelivery()) {
                                // call method onPostLocationCarrierNearStore
                                try {
                                    YBProcessData.ManageDialogLoading.showDialog(getActivity());
                                    callonPostLocationCarrierNearStore();
                                } catch (Exception e) {
                                    // The loading dialog is shown before the call, so a throw must
                                    // close it here or it stays on screen.
                                    YBProcessData.ManageDialogLoading.closeDialog();
                                }
                            } else if (cObjStore instanceof ObjStores && ((ObjStores) cObjStore).isOrders()) {
                                try {
                                    YBProcessData.ManageDialogLoading.showDialog(getActivity());
                                    onPostSignalOrderNearStoreHomeScreen();
                                } catch (Exception e) {
                                    YBProcessData.ManageDialogLoading.closeDialog();
                                }
                            }
                            break;
                        default:
                            break;
                    }
                }
                // Runs on every tap of the middle bag, even when cObjStore is null or no branch
                // posted.
                alphaAll();
            }
        });
        arrAnimationBags.get(3).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MainActivity.countDraw = 0;
                if (!isKeyboardShow && !isAnimationComplete) {
                    isAnimationComplete = true;
                    onSwipeLeftListener(mainView, width, true);
                    reloadIndex(true);
                    if (cMapManager != null) {
                        cMapManager.get().setIsMapDrawPathSuccess(true);
                        cMapManager.get().clearAllMarker(getActivity());
                    }
                    onLoadDataAfterSwipe();
                    if (menuCircle != null) {
                        bgBack.setVisibility(View.GONE);
                        menuCircle.setVisibility(View.INVISIBLE);
                    }
                }
            }
        });
    }

    public void onChangeStoreFragment() {
        MainActivity.resetAllVariablesUsingMain();
        ObjUser objUser = YBProcessData.ManageCachedDataUtils.getCachedUserData(getActivity());
        if (objUser != null) {
            Log.v("TEST", "onChangeCarrierFragment-> MainFragment-> objUser is not null");
            // The user is re-cached with the app type changed before the fragment is replaced.
            objUser.setTypeApp(String.valueOf(2));
            objUser.setDefaultApp(2);
            YBProcessData.ManageCachedDataUtils.cachedObjUserData(getActivity(), objUser);
        } else Log.v("TEST", "onChangeCarrierFragment-> MainFragment-> objUser is null");
        StoreHomeScreenState state = new StoreHomeScreenState();
        // The state is cached before replaceFragment, so it is written even though this fragment
        // is then discarded.
        state.setCurrentState(YBGlobalVariables.cState);
        YBProcessData.ManageCachedDataUtils.cachedState(getActivity(),
                YBGlobalVariables.cState.getBaseFlowState().returnState());
        replaceFragment(new StoreFragment());
    }

    private void onLoadDataAfterSwipe() {
        Log.v("TEST", "onLoadDataAfterSwipe");
        // Clears the button state first; each branch below sets its own, and the ads branch and
        // unmatched states leave it at -1.
        statusBtnAction((byte) -1);
        try {
            switch (getCurrentState()) {
                case 9:
                    try {
                        Log.v("TEST", "onLoadDataAfterSwipe STORE_HOME_SCREEN_STATE");
                        if (cObjStore instanceof ObjStores) {
                            Log.v("TEST", "onLoadDataAfterSwipe STORE_HOME_SCREEN_STATE 1");
                            if (((ObjStores) cObjStore).isDelivery()) {
                                Log.v("TEST", "onLoadDataAfterSwipe STORE_HOME_SCREEN_STATE 2");
                                txtStoreDes.setText(getActivity().getResources().getString(R.string.txt_see_nearby_carrier));
                                txtStoreDes.setVisibility(View.VISIBLE);
                                itemLine.setVisibility(View.GONE);
                                statusBtnAction((byte) 3);
                                // Without a cached near-carrier result only the store icon is
                                // drawn and the map is not moved.
                                if (YBGlobalVariables.objStoreNearCarrier != null) {
                                    onMovetoBound(YBGlobalVariables.objStoreNearCarrier);
                                    onDrawMakerNearStore((ObjStores) cObjStore, YBGlobalVariables.objStoreNearCarrier.getLstObjStoreOrderInfo());
                                } else onDrawIconStore((ObjStores) cObjStore);
                                setStatusLayoutChooseTypeOrder(false);
                                statusListCustomerBagging(false);
                                statusListSchedulingOrdersFull(false);
                            } else if (((ObjStores) cObjStore).isOrders()) {
                                Log.v("TEST", "onLoadDataAfterSwipe STORE_HOME_SCREEN_STATE 3");
                                Log.i("TEST", "onLoadDataAfterSwipe isOrders objStoreTracking: " + YBGlobalVariables.objStoreTracking);
                                txtStoreDes.setText(getActivity().getResources().getString(R.string.txt_see_order_tracking));
                                txtStoreDes.setVisibility(View.VISIBLE);
                                itemLine.setVisibility(View.GONE);
                                statusBtnAction((byte) 1);

                                if (YBGlobalVariables.objStoreTracking != null) {
                                    onMovetoBound(YBGlobalVariables.objStoreTracking);
                                    onDrawMakerNearStore((ObjStores) cObjStore, YBGlobalVariables.objStoreTracking.getLstObjStoreOrderInfo());
                                } else onDrawIconStore((ObjStores) cObjStore);
                                setStatusLayoutChooseTypeOrder(false);
                                statusListCustomerBagging(false);
                                statusListSchedulingOrdersFull(false);
                            } else if (((ObjStores) cObjStore).isAddOrder()) {
                                statusBtnAction((byte) 4);
                                txtStoreDes.setText(getActivity().getResources().getString(R.string.txt_add_order_overview));
                                txtStoreDes.setVisibility(View.VISIBLE);
                                itemLine.setVisibility(View.GONE);
                                setStatusLayoutChooseTypeOrder(false);
                                statusListCustomerBagging(false);
                                statusListSchedulingOrdersFull(false);
                            } else if (((ObjStores) cObjStore).isListOrder()) {
                                statusBtnAction((byte) 5);
                                txtStoreDes.setText(getActivity().getResources().getString(R.string.txt_list_order_overview));
                                itemLine.setVisibility(View.GONE);
                                setStatusLayoutChooseTypeOrder(false);
                                // The list-order case is the only one that turns the customer
                                // bagging list on, then loads its first page.
                                statusListCustomerBagging(true);
                                statusListSchedulingOrdersFull(false);
                                onPostGetLstCustomerBagging(true, null);
                            } else if (((ObjStores) cObjStore).isListSchedulingOrder()) {
                                statusBtnAction((byte) 5);
                                txtStoreDes.setText(getActivity().getResources().getString(R.string.txt_list_scheduling_order_overview));
                                txtStoreDes.setVisibility(View.VISIBLE);
                                itemLine.setVisibility(View.GONE);
                                setStatusLayoutChooseTypeOrder(false);
                                statusListSchedulingOrdersFull(false);
                                // Resets the window to today before the request, because the time
                                // bounds are not reset anywhere else in this path.
                                onChangeTypeDate(0);
                                // The scheduling list is only requested while isFirstLstOrder is
                                // false.
                                if (!isFirstLstOrder) {
                                    onPostGetLstSchedulingOrder(true);
                                }
                            } else if (((ObjStores) cObjStore).isAds()) {
                                statusBtnAction((byte) -1);
                                txtStoreDes.setText(getActivity().getResources().getString(R.string.coming_soon));
                                itemLine.setVisibility(View.GONE);
                                setStatusLayoutChooseTypeOrder(false);
                                statusListCustomerBagging(false);
                                statusListSchedulingOrdersFull(false);
                            }
                        }
                        // The ecom panel is turned off for every store home item, after the branch
                        // has set up its own views.
                        setDataEcomInfo(false);
                    } catch (Exception e) {
                        Log.e("TEST", "onLoadDataAfterSwipe STORE_HOME_SCREEN_STATE error: " + e.toString());
                    }
                    break;
                case 11:
                    Log.v("TEST", "onLoadDataAfterSwipe STORE_PICKUP_SCREEN_STATE");
                    if (cObjStore != null && cObjStore instanceof OBjStoreOrderInfo) {
                        Log.v("TEST", "onLoadDataAfterSwipe STORE_PICKUP_SCREEN_STATE 1");
                        if (cObjStore instanceof OBjStoreOrderInfo) {
                            onCallDetailStoreAfterCheckedCode();
                            // The store's state picks button set 7 and a visible delay button;
                            // otherwise button set 0 with the delay button hidden.
                            if (YBGlobalVariables.currentObjStore.getState()) {
                                statusBtnAction((byte) 7);
                                setDataEcomInfo(true);
                                onVisibleButtonDelayOrder(View.VISIBLE);
                            } else {
                                statusBtnAction((byte) 0);
                                setDataEcomInfo(true);
                                onVisibleButtonDelayOrder(View.GONE);
                            }
                        }
                    } else {
                        setDataEcomInfo(false);
                    }
                    break;
                case 12:
                    Log.i("TEST", "onLoadDataAfterSwipe STORE_TRACKING_STATE ");
                    statusBtnAction((byte) 2);
                    if (cObjStore != null && cObjStore instanceof OBjStoreOrderInfo) {
                        setDataEcomInfo(true);
                        Log.i("TEST", "onLoadDataAfterSwipe STORE_TRACKING_STATE 2");
                        if (cMapManager != null)
                            cMapManager.get().drawStoreMarkerOnMap(getActivity(), cObjStore, null);
                    } else if (cObjStore instanceof ObjStores) {
                        Log.i("TEST", "onLoadDataAfterSwipe STORE_TRACKING_STATE 3, isAds: " + ((ObjStores) cObjStore).isAds());
                        if (((ObjStores) cObjStore).isAds()) setDataEcomInfo(false);
                    } else {
                        Log.i("TEST", "onLoadDataAfterSwipe STORE_TRACKING_STATE 4");
                        setDataEcomInfo(false);
                    }
                    break;
                default:
                    break;
            }
        } catch (Exception e) {
        }
    }

    private void onPostGetLstSchedulingOrder(boolean isFirst) {
        if (isFirst) {
            // Runs before pageNo is read below, so a first load resets the paging state before the
            // request is built.
            resetParamLstCurrentOrder();
        }
        PagingRequestDTO cData = new PagingRequestDTO();
        cData.setPageNo(pageNo);
        // Page size is fixed at 20 for both the scheduling and tracking lists.
        cData.setPageSize(20);

        Gson gs = new Gson();
        String js1 = gs.toJson(cData);
        Log.v("TEST", "onPostGetLstSchedulingOrder- param: " + js1);
        GetListSchedulingOrderListener.onGetListSchedulingOrderListener(getActivity(), getActivity(), cData, isFirst);
    }

    private void resetTime() {
        long timeDay = YBProcessData.TimeUtils.getCurrentTimeInMillis();
        String tmpTimeDay = YBProcessData.TimeUtils.convertLocalTimeDateOnly(timeDay);
        try {
            // The parsed value is divided by 1000 to get seconds, e.g. 1,700,000,000,000 becomes
            // 1,700,000,000. The end is set first, so a parse failure on it leaves timeStart
            // unchanged too.
            timeEnd = YBProcessData.TimeUtils.convertStrDateToSecond(tmpTimeDay + " 23:59") / 1000L;
            timeStart = YBProcessData.TimeUtils.convertStrDateToSecond(tmpTimeDay + " 00:00") / 1000L;

        } catch (ParseException e) {
            // On a parse error both bounds keep their previous values, which are 0 before the
            // first successful reset.
            e.printStackTrace();
        }
        Log.v("TEST", "resetTime: timeEnd: " + timeEnd + " timeStart: " + timeStart);
        Log.v("TEST", "resetTime: tmpTimeDay: " + tmpTimeDay);
    }

    /**
     * 0 sets the window to today from 00:00 to 23:59; 1 and 2 end the window now. Other values
     * change nothing.
     */
    private void onChangeTypeDate(int typeDate) throws Exception {
        switch (typeDate) {
            case 0:
                //reset time
                resetTime();
                break;
            case 1:
                timeEnd = YBProcessData.TimeUtils.getCurrentTimeInMillis() / 1000L;
                // Subtracts 86400 seconds, one day, from the current timeStart, not from now. It
                // assumes resetTime has already run, otherwise it starts from 0.
                timeStart = timeStart - 86400L;
                break;
            case 2:
                timeEnd = YBProcessData.TimeUtils.getCurrentTimeInMillis() / 1000L;
                // Subtracts 604800 seconds, seven days: with timeStart at today 00:00 the window
                // starts at 00:00 a week ago.
                timeStart = timeStart - 604800L;
                break;
            default:
                break;
        }
    }

    private void onPostGetLstCurrentOrder(boolean isFirst) {
        if (isFirst) {
            resetParamLstCurrentOrder();
        }
        ListOrderRequestTrackingRetailerDTO cRequest = new ListOrderRequestTrackingRetailerDTO();
        cRequest.setTrackingFilter(typeFilter);
        // The isMaxToMin value is passed to the min-to-max setter as it stands.
        cRequest.setIsFilterMinToMax(isMaxToMin);
        PagingRequestDTO cData = new PagingRequestDTO();
        cData.setPageNo(pageNo);
        cData.setPageSize(20);
        cRequest.setPagingInfo(cData);
        Log.v("TEST", "onPostGetLstCurrentOrder- param: " + new Gson().toJson(cRequest));
        GetListTrackingOrderListener.onGetListTrackingOrderListener(getActivity(), getActivity(), cRequest, isFirst);
    }

    public void updateOderCanceledSuccess(String id) throws Exception {
        if (lstDataSchedulingBagging != null && !lstDataSchedulingBagging.isEmpty()) {
            for (Object obj : lstDataSchedulingBagging) {
                if (obj instanceof ObjSchedulingOrder
                        && ((ObjSchedulingOrder) obj).getData().getOrderId().equals(id)) {
                    lstDataSchedulingBagging.remove(obj);

                    // The break must follow the remove: advancing the for-each after a removal
                    // would throw ConcurrentModificationException.
                    break;
                }
            }
        }
        // The adapter is rebuilt even when no order matched.
        initLstAdapterScheduling(true);
    }

    public void updateLstFinishOrder(OrderEcomFinishPagingResultDTO result, boolean isFirst) throws Exception {
        // A first page replaces the list; later pages append to it.
        if (isFirst) lstDataSchedulingBagging.clear();
        if (result != null && result.getData() != null && !result.getData().isEmpty()) {
            // Any non-empty page allows the next page to be requested; a null or empty result
            // stops paging.
            isNextable = true;
            List<OrderEcomFinishResultDTO> tmpData = result.getData();
            ObjFinishOrder tmpItem;
            for (OrderEcomFinishResultDTO item : tmpData) {
                tmpItem = new ObjFinishOrder();
                tmpItem.setData(item);
                lstDataSchedulingBagging.add(tmpItem);
            }
            Log.v("TEST", "lstDataSchedulingBagging: " + new Gson().toJson(lstDataSchedulingBagging));
        } else isNextable = false;
        // The first page rebuilds the adapter and later pages only refresh it; the finished list
        // passes false where the scheduling list passes true.
        if (isFirst) initLstAdapterScheduling(false);
        else updateLstAdapterScheduling();
        // Cleared only after the adapter is updated, so another page load is not started
        // mid-update.
        isStartLoading = false;
    }


    public void updateLstSchedulingOrderData(OrderEcomSchedulePaggingResultDTO result, boolean isFirst) throws Exception {
        if (isFirst) lstDataSchedulingBagging.clear();
        if (result != null && result.getData() != null && !result.getData().isEmpty()) {
            isNextable = true;
            List<OrderEcomScheduleResultDTO> tmpData = result.getData();
            ObjSchedulingOrder tmpItem;
            for (OrderEcomScheduleResultDTO item : tmpData) {
                tmpItem = new ObjSchedulingOrder();
                tmpItem.setData(item);
                lstDataSchedulingBagging.add(tmpItem);
            }
            Log.v("TEST", "lstDataSchedulingBagging: " + new Gson().toJson(lstDataSchedulingBagging));
        } else isNextable = false;
        // Same paging rules as updateLstFinishOrder, but here the empty-list message is refreshed
        // afterwards.
        if (isFirst) initLstAdapterScheduling(true);
        else updateLstAdapterScheduling();
        isStartLoading = false;
        displayEmptyListOrder();
    }

    public void displayEmptyListOrder() throws Exception {
        // The message and the list are never shown together.
        if (lstDataSchedulingBagging.isEmpty()) {
            txtEmpty.setVisibility(View.VISIBLE);
            lstSchedulingOrderBaggingFull.setVisibility(View.GONE);
        } else {
            txtEmpty.setVisibility(View.GONE);
            lstSchedulingOrderBaggingFull.setVisibility(View.VISIBLE);
        }
        // Picks the empty text by list kind: 3 scheduling, 4 current, 5 finished. Any other value
        // keeps the previous text.
        switch (isCheckLstCurrenOrder) {
            case 3:
                txtEmpty.setText(getResources().getString(R.string.txt_display_empty_at_scheduling_order));
                break;
            case 4:
                txtEmpty.setText(getResources().getString(R.string.txt_display_empty_at_current_order));
                break;
            case 5:
                txtEmpty.setText(getResources().getString(R.string.txt_display_empty_at_finish_order));
                break;
            default:
                break;
        }
    }
}
