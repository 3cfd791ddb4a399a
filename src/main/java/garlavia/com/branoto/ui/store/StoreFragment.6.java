package garlavia.com.branoto.ui.store;

import android.app.Activity;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import com.garlavia.dataCollectorApi.model.JsonMap;
import com.garlavia.dataCollectorApi.model.PagingWithCacheDTO;
import com.garlavia.dataCollectorApi.model.PagingWithCacheRequestDTO;
import com.google.android.gms.maps.model.LatLng;
import com.google.gson.Gson;
import com.wdullaer.materialdatetimepicker.date.DatePickerDialog;

import garlavia.com.branoto.R;
import garlavia.com.branoto.base.YBBaseFragment;
import garlavia.com.branoto.base.YBGlobalVariables;
import garlavia.com.branoto.base.YBObjBase;
import garlavia.com.branoto.base.YBProcessData;
import garlavia.com.branoto.data.profile.ObjUser;
import garlavia.com.branoto.data.store.OBjStoreOrderInfo;
import garlavia.com.branoto.data.store.ObjStores;
import garlavia.com.branoto.design_control.BaseControlFlow;
import garlavia.com.branoto.design_control.ControlStateFactory;
import garlavia.com.branoto.design_flow.buyer.BuyerHomeState;
import garlavia.com.branoto.design_flow.carrier.FoundState;
import garlavia.com.branoto.map.MapManager;
import garlavia.com.branoto.network.GetListCachedOrderPushedListener;
import garlavia.com.branoto.ui.buyer.BuyerFragment;
import garlavia.com.branoto.ui.main.MainActivity;
import garlavia.com.branoto.ui.store.adapter_list_scheduling_order.AdapterLstSchedulingOrdersSwipe;
import garlavia.com.branoto.ui.working.MainFragment;
import garlavia.com.branoto.utils.MaterialStyledDialogSupporter;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;
import branoto.com.contract.constants.OrderState;

public class StoreFragment extends YBBaseFragment implements DatePickerDialog.OnDateSetListener {

    /**
     * Held weakly so that this static field does not keep the map manager alive. It can be null,
     * and callers check it before use.
     */
    private static WeakReference<MapManager> cMapManager;

    // Last notification received
    private int cNotification = -1;

    // Animation
    private LinearLayout leftBag = null;
    private LinearLayout tmpLeftBag = null;
    private LinearLayout midBag = null;
    private LinearLayout rightBag = null;
    private LinearLayout tmpRightBag = null;
    /**
     * Static, so every instance shares it; it is reset to false in resetData and resetAll.
     */
    private static boolean isAnimationComplete = false;

    public static byte tObj = 0;

    // Object Detect Action ACTION_DROP
    public static YBObjBase cObjStore = null;

    // Menu
    private static LinearLayout menuCircle = null;
    private View bgBack;

    // Check code
    private byte indexPressKey = 0x00;
    /**
     * View ids of the pressed keys, in press order. The size matches indexPressKey.
     */
    private final List<Integer> listKeyPressed = new ArrayList<Integer>();

    // Display views
    private static LinearLayout layoutKeyboardCheckCode = null;
    private static View mainView = null;

    // Context
    private static WeakReference<Activity> refActivity = null;


    // Fills the bag list up to three entries with ad placeholders
    private void addNewStoreBagNull() {
        if (YBGlobalVariables.lstBags.size() < 3) {
            // The count is fixed before the loop because each add grows lstBags; with a size of 1
            // it is 2, so two ad placeholders are added and the list ends at three.
            int count = 3 - YBGlobalVariables.lstBags.size();
            for (int i = 0; i < count; i++) {
                Log.i("TEST", "addNewStoreBagNull: " + count + " size: " + YBGlobalVariables.lstBags.size());
                ObjStores objStore = new ObjStores("ads", "ads", null, false, false, false, false, false, true,
                        YBGlobalVariables.storeLocation, false, null, false);
                YBGlobalVariables.lstBags.add(objStore);
            }
        }
    }

    // 0: role 16, 1: carrier linked to a store, 2: other
    private int returnRoleStore() {
        // 0 for role 16, 1 for a carrier with a non-empty store id, otherwise 2.
        int role = 2;
        ObjUser objUser = YBProcessData.ManageCachedDataUtils.getCachedUserData(getActivity());
        if (objUser != null && objUser.getCarrierInfoDTO() != null) {
            // Role 16 is checked first, so a role-16 carrier with a store id still returns 0.
            if (objUser.getCarrierInfoDTO().getRole() == 16) {
                role = 0;
            } else if (!objUser.getCarrierInfoDTO().getStoreId().equals("")) {
                role = 1;
            }
        }
        return role;
    }

    private void addHomeStoreObject() {
        // Cleared first so that repeated calls rebuild the list rather than append to it.
        YBGlobalVariables.lstDataStore.clear();
        ObjUser objUser = YBProcessData.ManageCachedDataUtils.getCachedUserData(getActivity());
        // Without a cached user or carrier info, no store items are built and the screen switches
        // to the carrier fragment.
        if (objUser != null && objUser.getCarrierInfoDTO() != null) {
            switch (returnRoleStore()) {
                case 0: {
                    ObjStores objOrdersStore = new ObjStores(null, null, null, true,
                            false, false, false, false, false, YBGlobalVariables.storeLocation, false, null, false);
                    ObjStores objDeliveryStore = new ObjStores(null, null, null, false, false, true, false, false,
                            false, YBGlobalVariables.storeLocation, false, null, false);
                    ObjStores obAds = new ObjStores(null, null, null, false, false, false, false, false, true,
                            YBGlobalVariables.storeLocation, false, null, false);
                    // This runs after the three items above were built, so they hold the previous
                    // storeLocation; only later readers see the store's coordinates.
                    YBGlobalVariables.storeLocation = new LatLng(objUser.getStoreLat(), objUser.getStoreLong());
                    YBGlobalVariables.lstDataStore.add(objOrdersStore);
                    YBGlobalVariables.lstDataStore.add(objDeliveryStore);
                    YBGlobalVariables.lstDataStore.add(obAds);
                    break;
                }
                case 1: {
                    new ObjStores(null, null, null, true, false, false, false, false, false,
                            YBGlobalVariables.storeLocation, false, null, false);
                    ObjStores objDeliveryStore = new ObjStores(null, null, null, false, false, true, false, false,
                            false, YBGlobalVariables.storeLocation, false, null, false);
                    ObjStores objAddOrderStore = new ObjStores(null, null, null, false, true, false, false, false,
                            false, YBGlobalVariables.storeLocation, false, null, false);
                    ObjStores objListOrder = new ObjStores(null, null, null, false, false, false, false, false,
                            false, YBGlobalVariables.storeLocation, false, null, false);
                    // The last constructor argument marks this item as the scheduling-order list.
                    ObjStores objListSchedulingOrder = new ObjStores(null, null, null, false, false, false, false,
                            false, false, YBGlobalVariables.storeLocation, false, null, true);
                    objListOrder.setIsListOrder(true);
                    YBGlobalVariables.storeLocation = new LatLng(objUser.getStoreLat(), objUser.getStoreLong());
                    YBGlobalVariables.lstDataStore.add(objDeliveryStore);
                    YBGlobalVariables.lstDataStore.add(objAddOrderStore);
                    // The role-1 list holds delivery, add-order and scheduling-list items, in that
                    // order.
                    YBGlobalVariables.lstDataStore.add(objListSchedulingOrder);
                    break;
                }
                case 2: {
                    ObjStores objOrdersStore = new ObjStores(null, null, null, true, false, false, false, false,
                            false, YBGlobalVariables.storeLocation, false, null, false);
                    ObjStores objDeliveryStore = new ObjStores(null, null, null, false, false, true, false, false,
                            false, YBGlobalVariables.storeLocation, false, null, false);
                    ObjStores obAds = new ObjStores(null, null, null, false, false, false, false, false, true,
                            YBGlobalVariables.storeLocation, false, null, false);
                    YBGlobalVariables.lstDataStore.add(objOrdersStore);
                    YBGlobalVariables.lstDataStore.add(objDeliveryStore);
                    YBGlobalVariables.lstDataStore.add(obAds);
                    break;
                }
                default:
                    break;
            }
        } else {
            onChangeCarrierFragment();
        }
    }

    /**
     * The first page starts from an empty bookmark, a page size of 10 and an empty bookmark map.
     * Later pages copy the values from nextRequest into new objects, so nextRequest and its paging
     * info must be non-null when isFirst is false.
     */
    private void onPostGetLstCustomerBagging(boolean isFirst, PagingWithCacheRequestDTO nextRequest) {
        PagingWithCacheRequestDTO param = new PagingWithCacheRequestDTO();
        if (isFirst) {
            param.setRequestedPageBookmark("");
            PagingWithCacheDTO data = new PagingWithCacheDTO();
            data.setPageSize(10);
            data.setNextBookmark("");
            data.setCachedBookmarks(new JsonMap());
            param.setPagingInfo(data);
        } else {
            param.setRequestedPageBookmark(nextRequest.getRequestedPageBookmark());
            PagingWithCacheDTO data = new PagingWithCacheDTO();
            data.setPageSize(nextRequest.getPagingInfo().getPageSize());
            data.setNextBookmark(nextRequest.getPagingInfo().getNextBookmark());
            data.setCachedBookmarks(nextRequest.getPagingInfo().getCachedBookmarks());
            param.setPagingInfo(data);
        }
        Log.v("TEST", "onPostGetLstCustomerBagging- param: " + new Gson().toJson(param));
        GetListCachedOrderPushedListener.onGetListCachedOrderPushedListener(getActivity(), getActivity(), param);
    }

    /**
     * Marks the cached user with app type 4, caches the current flow state, then replaces this
     * fragment with the buyer screen.
     */
    public void onChangeBuyerFragment() {
        MainActivity.resetAllVariablesUsingMain();
        ObjUser objUser = YBProcessData.ManageCachedDataUtils.getCachedUserData(getActivity());
        if (objUser != null) {
            Log.v("TEST", "onCallReplaceBuyerFragment-> StoreFragment-> objUser is not null");
            objUser.setTypeApp(String.valueOf(4));
            objUser.setDefaultApp(4);
            YBProcessData.ManageCachedDataUtils.cachedObjUserData(getActivity(), objUser);
        } else {
            Log.v("TEST", "onCallReplaceBuyerFragment-> StoreFragment-> objUser is null");
        }
        BuyerHomeState state = new BuyerHomeState();
        // Comes before cachedState, so the state that gets cached is read from cState after this
        // call.
        state.setCurrentState(YBGlobalVariables.cState);
        YBProcessData.ManageCachedDataUtils.cachedState(getActivity(),
                YBGlobalVariables.cState.getBaseFlowState().returnState());
        replaceFragment(new BuyerFragment());
    }

    /**
     * Marks the cached user with app type 1, caches the current flow state, then replaces this
     * fragment with the carrier main screen.
     */
    public void onChangeCarrierFragment() {
        MainActivity.resetAllVariablesUsingMain();
        ObjUser objUser = YBProcessData.ManageCachedDataUtils.getCachedUserData(getActivity());
        if (objUser != null) {
            Log.v("TEST", "onChangeCarrierFragment-> StoreFragment-> objUser is not null");
            objUser.setTypeApp(String.valueOf(1));
            objUser.setDefaultApp(1);
            YBProcessData.ManageCachedDataUtils.cachedObjUserData(getActivity(), objUser);
        } else {
            Log.v("TEST", "onChangeCarrierFragment-> StoreFragment-> objUser is null");
        }
        FoundState state = new FoundState();
        // Comes before cachedState, so the state that gets cached is read from cState after this
        // call.
        state.setCurrentState(YBGlobalVariables.cState);
        YBProcessData.ManageCachedDataUtils.cachedState(getActivity(),
                YBGlobalVariables.cState.getBaseFlowState().returnState());
        replaceFragment(new MainFragment());
    }

    /**
     * Hides the circle menu (still laid out) and removes the back background from layout.
     */
    private void alphaAll() {
        menuCircle.setVisibility(View.INVISIBLE);
        bgBack.setVisibility(View.GONE);
    }

    private void checkActionDropStore() {
        Log.v("TEST", "checkActionDropStore 1");
        // The fragment state decides the action. In state 9 the checks run in order (orders,
        // delivery, add order), and the first match ends the switch.
        switch (getCurrentState()) {
            case 9: {
                Log.v("TEST", "checkActionDropStore 2");
                // In state 9, cObjStore is cast to ObjStores without a check, so it must hold an
                // ObjStores there.
                if (((ObjStores) cObjStore).isOrders()) {
                    Log.v("TEST", "checkActionDropStore 3");
                    // The loading dialog is shown before the request is posted.
                    YBProcessData.ManageDialogLoading.showDialog(getActivity());
                    onPostSignalOrderNearStoreHomeScreen();
                    break;
                }
                if (((ObjStores) cObjStore).isDelivery()) {
                    Log.v("TEST", "checkActionDropStore 4");
                    YBProcessData.ManageDialogLoading.showDialog(getActivity());
                    callonPostLocationCarrierNearStore();
                    break;
                }
                if (((ObjStores) cObjStore).isAddOrder()) {
                    Log.v("TEST", "checkActionDropStore 5");
                    break;
                }
                if (!((ObjStores) cObjStore).isAds() && ((ObjStores) cObjStore).isListOrder()) {
                }
                break;
            }
            case 10: {
                Log.v("TEST", "checkActionDropStore 6");
                break;
            }
            case 11: {
                Log.v("TEST", "checkActionDropStore 7");
                Log.v("TEST",
                        "ACTION_DROP - STORE_PICKUP_SCREEN_STATE: " + YBGlobalVariables.currentObjStore.getState()
                        + ", " + OrderState.RETURN_ORDER);
                // In state 11 only an OBjStoreOrderInfo drop acts, and only while the current
                // store's state is false.
                if (cObjStore instanceof OBjStoreOrderInfo) {
                    Log.v("TEST", "checkActionDropStore 8");
                    if (!YBGlobalVariables.currentObjStore.getState()) {
                        Log.v("TEST", "checkActionDropStore 9");
                        // The menu type is set before the return request is posted.
                        YBGlobalVariables.STORE_LAST_TYPE_MENU = 2;
                        onPostSignalOrderReturn((OBjStoreOrderInfo) cObjStore);
                    }
                }
                break;
            }
            default:
                break;
        }
        Log.v("TEST", "checkActionDropStore End");
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        refActivity = new WeakReference<>(activity);
    }


    /**
     * tRefresh picks the bag that stays at full size: 0 the middle, 1 the right, 3 the left. Every
     * other bag is set to scalePercent. Any other value leaves all scales unchanged.
     */
    private void refreshBags(View view, final float scalePercent, final byte tRefresh) {
        // Animations are cleared on the calling thread before the scale changes are posted to the
        // UI thread.
        clearAllAnimation();
        // The UI thread is reached through the weakly held activity set in onAttach.
        refActivity.get().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                switch (tRefresh) {
                    case 0:
                        tmpLeftBag.setScaleX(scalePercent);
                        tmpLeftBag.setScaleY(scalePercent);
                        leftBag.setScaleX(scalePercent);
                        leftBag.setScaleY(scalePercent);
                        midBag.setScaleX(1.0f);
                        midBag.setScaleY(1.0f);
                        rightBag.setScaleY(scalePercent);
                        rightBag.setScaleX(scalePercent);
                        tmpRightBag.setScaleX(scalePercent);
                        tmpRightBag.setScaleY(scalePercent);
                        break;

                    case 1:
                        tmpLeftBag.setScaleX(scalePercent);
                        tmpLeftBag.setScaleY(scalePercent);
                        leftBag.setScaleX(scalePercent);
                        leftBag.setScaleY(scalePercent);
                        midBag.setScaleX(scalePercent);
                        midBag.setScaleY(scalePercent);
                        rightBag.setScaleY(1.0f);
                        rightBag.setScaleX(1.0f);
                        tmpRightBag.setScaleX(scalePercent);
                        tmpRightBag.setScaleY(scalePercent);
                        break;

                    case 3:
                        tmpLeftBag.setScaleX(scalePercent);
                        tmpLeftBag.setScaleY(scalePercent);
                        leftBag.setScaleX(1.0f);
                        leftBag.setScaleY(1.0f);
                        midBag.setScaleX(scalePercent);
                        midBag.setScaleY(scalePercent);
                        rightBag.setScaleY(scalePercent);
                        rightBag.setScaleX(scalePercent);
                        tmpRightBag.setScaleX(scalePercent);
                        tmpRightBag.setScaleY(scalePercent);
                        break;

                    default:
                        break;
                }
            }
        });

    }

    @Override
    public void resetData() {
        super.resetData();
        Log.i("TEST", "Store Fragment resetData");
        // Static fields outlive the fragment instance, so they are reset here as well.
        tObj = 0;
        isAnimationComplete = false;

        // View changes are posted to the UI thread, so resetData can be called from another
        // thread.
        refActivity.get().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                hideKeyboardCheckCode();
                YBProcessData.ManageDialogLoading.closeDialog();
                clearAllAnimation();
                tmpLeftBag.setVisibility(View.VISIBLE);
                leftBag.setVisibility(View.VISIBLE);
                midBag.setVisibility(View.VISIBLE);
                rightBag.setVisibility(View.VISIBLE);
                tmpRightBag.setVisibility(View.VISIBLE);
                alphaAll();
                // The map manager may not be set; markers are cleared only when it is.
                if (cMapManager != null)
                    cMapManager.get().clearAllMarker(getActivity());
                initDataStores();
            }
        });
    }

    /**
     * Maps the current flow state to the byte state that checkActionDropStore switches on.
     */
    private byte getCurrentState() {
        return YBProcessData.ManageStatesUtils.returnStateInFragment(YBGlobalVariables.cState.getBaseFlowState().returnState());
    }

    public void onRefreshViewWhenNotificationIncomming(int rNotification, String idData) throws Exception {
        Log.v("TEST",
                "onRefreshViewWhenNotificationIncomming - rNotification: " + rNotification + " cState: "
                + YBGlobalVariables.cState.getBaseFlowState());
        // The notification is recorded before dispatch. The controller that handles it is chosen
        // from the current flow state.
        cNotification = rNotification;
        ControlStateFactory controlStateFactory = new ControlStateFactory();
        BaseControlFlow baseControlFlow = controlStateFactory.getTypeControl(YBGlobalVariables.cState.getBaseFlowState());
        baseControlFlow.executeNotification(rNotification, idData);
    }

    private void resetAll() {
        isAnimationComplete = false;
        visibleAllBags();
    }

    private void visibleAllBags() {
        tmpLeftBag.setVisibility(View.VISIBLE);
        leftBag.setVisibility(View.VISIBLE);
        midBag.setVisibility(View.VISIBLE);
        rightBag.setVisibility(View.VISIBLE);
        tmpRightBag.setVisibility(View.VISIBLE);
    }

    @Override
    public void onResume() {
        super.onResume();
        Log.v("TEST","onResume");
        // Bag visibility and the animation flag are reset before the map is set up.
        resetAll();
        // Failures in map setup or the first draw are caught here, so onResume returns normally.
        try {
            if (cMapManager != null) {
                cMapManager.get().setUpMapIfNeeded(getActivity(), getActivity(), this, true);
            }
            onDrawMapFirstRun();
        } catch (Exception e) {
        }
    }

    /**
     * Carrier name and estimate are read from the scheduling adapter's static fields at the time
     * of the call.
     */
    public void onCallDialogItemCarrierOnTheWay(String url) throws Exception {
        MaterialStyledDialogSupporter.callMaterialStyledDialogCarrierDetail(getmActivity(), url,
                AdapterLstSchedulingOrdersSwipe.carrierName, AdapterLstSchedulingOrdersSwipe.estimateTime);
    }

    private void resetKeyboard() {
            indexPressKey = 0;
            listKeyPressed.clear();
            ((LinearLayout) layoutKeyboardCheckCode.findViewById(R.id.img_wrong_code)).setVisibility(View.INVISIBLE);
            ((TextView) mainView.findViewById(R.id.txt_store_check_code)).setText("");
            ((TextView) mainView.findViewById(R.id.txt_store_check_code)).setTextColor(getActivity().getResources().getColor(R.color.color_item_keyboard_selected));

            // Keys are found by the resource names key_1 to key_12. Key 8 clears and key 11
            // deletes the last entry; the others add their digit.
            for (byte i = 1; i < 13; i++) {
                int resID = getActivity().getResources().getIdentifier("key_" + i, "id", getActivity().getPackageName());
                final LinearLayout layout = (LinearLayout) layoutKeyboardCheckCode.findViewById(resID);
                onDisplayKeyPressed(layout, (byte) 0, i);
                final byte finalI = i;
                layout.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Log.v("TEST", "checkIsKeyPressed false + indexPressKey: " + indexPressKey);
                        // Once six keys are entered, every press is ignored, including clear and
                        // delete, until resetKeyboard sets indexPressKey back to 0.
                        if (indexPressKey < 6) {
                            if (finalI == 8) {  // Clear
                                indexPressKey = 0;
                                listKeyPressed.clear();
                                ((TextView) mainView.findViewById(R.id.txt_store_check_code)).setText("");
                                Log.v("TEST", "checkIsKeyPressed clear All ");
                            } else if (finalI == 11) { // Del
                                // Delete does nothing on an empty code, so the list is never
                                // shortened below zero.
                                if (indexPressKey > 0) {
                                    indexPressKey = (byte) (indexPressKey - 1);
                                    listKeyPressed.remove(listKeyPressed.size() - 1);
                                    String txtCode = "";
                                    for (Integer row : listKeyPressed) {
                                        LinearLayout layoutCode = (LinearLayout) layoutKeyboardCheckCode.findViewById(row);
                                        txtCode += ((TextView) layoutCode.findViewById(R.id.txt_item_key)).getText().toString();
                                    }
                                    Log.v("TEST", "checkIsKeyPressed Del: txtCode: " + txtCode);
                                    ((TextView) mainView.findViewById(R.id.txt_store_check_code)).setText(txtCode);
                                }
                            } else { // Other Key
                                indexPressKey = (byte) (indexPressKey + 1);
                                onDisplayKeyPressed(v, (byte) 1, indexPressKey);
                                // The pressed key's view id is kept, not its digit; the displayed
                                // code is rebuilt from each stored view's txt_item_key text, so
                                // the order of this list is the order of the code.
                                listKeyPressed.add(v.getId());

                                String textCode = "";
                                for (Integer row : listKeyPressed) {
                                    LinearLayout layoutCode = (LinearLayout) layoutKeyboardCheckCode.findViewById(row);
                                    textCode += ((TextView) layoutCode.findViewById(R.id.txt_item_key)).getText().toString();
                                }
                                Log.v("TEST", "checkIsKeyPressed Continue: indexPressKey:" + indexPressKey + ", textCode: " + textCode
                                + ", v.getId(): " + v.getId());
                                ((TextView) mainView.findViewById(R.id.txt_store_check_code)).setText(textCode);

                                // Six digits entered: submit the code
                                if (indexPressKey == 6) {
                                    Log.i("TEST","textCode: " + textCode);
                                    YBProcessData.ManageDialogLoading.showDialog(getActivity());
                                    onPostStoreCheckedCode(textCode);
                                }
                            }
                        }
                    }
                });
            }

    }
}
