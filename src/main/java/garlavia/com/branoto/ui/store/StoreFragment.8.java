package garlavia.com.branoto.ui.store;

import android.app.Activity;
import android.os.CountDownTimer;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.garlavia.dataCollectorApi.model.APIResponse;
import com.garlavia.dataCollectorApi.model.ImageUrlRequestDTO;
import com.garlavia.dataCollectorApi.model.StoreCheckCodeDTO;
import com.garlavia.dataCollectorApi.model.TransactionSignalDTO;
import com.garlavia.dataCollectorApi.model.UserLocationDTO;
import com.google.android.gms.maps.model.LatLng;
import com.wdullaer.materialdatetimepicker.date.DatePickerDialog;

import garlavia.com.branoto.R;
import garlavia.com.branoto.base.YBBaseFragment;
import garlavia.com.branoto.base.YBDataNetworkListener;
import garlavia.com.branoto.base.YBGlobalVariables;
import garlavia.com.branoto.base.YBObjBase;
import garlavia.com.branoto.base.YBProcessData;
import garlavia.com.branoto.data.profile.ObjUser;
import garlavia.com.branoto.data.store.OBjStoreOrderInfo;
import garlavia.com.branoto.data.store.ObjStores;
import garlavia.com.branoto.data.store.StoreOrdersGroup;
import garlavia.com.branoto.design_flow.store.StoreHomeScreenState;
import garlavia.com.branoto.design_flow.store.StorePickedUpScreenState;
import garlavia.com.branoto.design_flow.store.StoreTrackingState;
import garlavia.com.branoto.map.MapManager;
import garlavia.com.branoto.network.GetUrlImagePathListener;
import garlavia.com.branoto.network.PushLocationCarrierNearStoreListener;
import garlavia.com.branoto.network.PushOrderNearStoreListener;
import garlavia.com.branoto.network.PushOrderStoreCheckedListener;
import garlavia.com.branoto.network.PushStoreCheckedCodeListener;
import garlavia.com.branoto.ui.animations.CustomAnimations;
import garlavia.com.branoto.ui.main.MainActivity;
import garlavia.com.branoto.ui.store.Adapter.OrderItemAdapter;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import branoto.com.contract.constants.OrderSignal;
import branoto.com.contract.dto.OrderBasicItemInfo;
import branoto.com.contract.notification.N_STORE_BAG;

public class StoreFragment extends YBBaseFragment implements DatePickerDialog.OnDateSetListener {

    private static int cTag = 1;
    /**
     * Static, so the selected bag outlives any one fragment instance. The checked-code path and
     * the wait timer cast it to OBjStoreOrderInfo.
     */
    public static YBObjBase cObjStore = null;
    /**
     * Held weakly so the static field does not keep the map manager alive; get() returns null once
     * it has been collected.
     */
    private static WeakReference<MapManager> cMapManager;
    /**
     * These views are static and therefore shared by every instance of the fragment.
     */
    private static TextView txtStoreOrderId;
    private static LinearLayout layoutKeyboardCheckCode = null;
    private static View mainView = null;
    /**
     * Lets network callbacks reach the UI thread through runOnUiThread; get() must still return
     * the activity when they run.
     */
    private static WeakReference<Activity> refActivity = null;

    private ListView lvOrderItem = null;
    private List<OrderBasicItemInfo> listOrderBasicItem = null;
    private LinearLayout layoutMenuTopDetailOrder;
    private TextView txtTotalCodMenuTop;

    private LinearLayout layout_detailOrder;

    /**
     * mainView must already be set. The back button returns to the home state and refreshes it.
     */
    private void initMenuTopDetailOrder() throws Exception{
        layoutMenuTopDetailOrder = (LinearLayout) mainView.findViewById(R.id.layoutMenuTopDetailOrder);
        RelativeLayout layoutBgTop = (RelativeLayout) layoutMenuTopDetailOrder.findViewById(R.id.layoutBgTop);
        layoutBgTop.setBackgroundResource(R.color.color_main_menu_profile_home);
        txtNameOrder = (TextView) layoutMenuTopDetailOrder.findViewById(R.id.txtTitleOptions);
        txtTotalCodMenuTop = (TextView) layoutMenuTopDetailOrder.findViewById(R.id.txtTotalCodMenuTop);
        txtNameOrder.setText("");

        LinearLayout itemBack= (LinearLayout) layoutMenuTopDetailOrder.findViewById(R.id.itemBack);

        itemBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //Go back to home screen
                onGoStoreHomeScreenStateWithRefresh();
            }
        });
    }

    /**
     * The detail layout and the top menu always share one visibility. The total is written to the
     * menu even when hiding; going home passes 0.
     */
    private void onSetVisibleLayoutOrderDetail(int iVisible, double totalCods) throws Exception{
        layout_detailOrder.setVisibility(iVisible);
        layoutMenuTopDetailOrder.setVisibility(iVisible);
        //Set data menutop
        setDataMenuTopDetailOrder(totalCods);
    }

    /**
     * Handles the near-store orders response. An error code of 0 means success, and the message
     * carries a JSON array of orders. An empty array shows a toast instead of markers. A null
     * response or a non-zero error only closes the dialog.
     */
    public void callonStoreSignalOrdersNearStore(APIResponse pData) {
        if (pData != null) {
            try {
                if (pData.getError().intValue() == 0) {
                    try {
                        Log.i("TEST", "callonStoreSignalOrdersNearStore Data: " + pData.getMessage());
                        if (pData.getMessage() != null) {
                            // Text that is not a JSON array throws here; the catch below still
                            // closes the loading dialog.
                            JSONArray parentObject = new JSONArray(pData.getMessage());
                            if (parentObject.length() > 0) {
                                //Display order nearby
                                StoreOrdersGroup objStoreOrder = YBDataNetworkListener.returnOrderStoreCheckGroupDTO(parentObject);
                                ObjStores objStores = YBDataNetworkListener.convertFromStoreDataOrdersGroup(objStoreOrder);
                                objStores.setIsOrders(true);
                                // Both globals point at the same object, so a later change made
                                // through either one is seen by the other.
                                YBGlobalVariables.currentObjStore = objStores;
                                YBGlobalVariables.objStoreTracking = objStores;
                                //Move to bound
                                onMovetoBound(objStores);
                                onDrawMakerNearStore(objStores, YBGlobalVariables.objStoreTracking.getLstObjStoreOrderInfo());
                                Log.i("TEST", "End Data");
                                YBProcessData.ManageDialogLoading.closeDialog();
                            } else {
                                //Display message
                                YBProcessData.MessageUtils.displayToast(getActivity(), getActivity().getResources().getString(R.string.no_order_tracking));
                                YBProcessData.ManageDialogLoading.closeDialog();
                                statusBtnAction((byte)1);

                            }
                        }

                    } catch (Exception e) {
                        Log.e("TEST", "callonStoreSignalOrdersNearStore error: " + e.toString());
                        YBProcessData.ManageDialogLoading.closeDialog();
                    }
                } else {
                    YBProcessData.ManageDialogLoading.closeDialog();
                }
            } catch (Exception ex){
                YBProcessData.ManageDialogLoading.closeDialog();
            }
        }else{
            YBProcessData.ManageDialogLoading.closeDialog();
        }
    }




    /**
     * A null payload does nothing. The loading dialog is closed only at the end of
     * onPostSignalDeliveryCheckedCodeSuccess, so an exception thrown before that point is only
     * logged.
     */
    private void onStoreCheckedCodeSuccess(String pData){
        try{
            Log.i("TEST", "onStoreCheckedCodeSuccess Data: " + pData);
            if(pData != null){
                txtStoreDes.setVisibility(View.GONE);
                setStatusLayoutChooseTypeOrder(false);
                itemLine.setVisibility(View.VISIBLE);
                //Convert data store bag from custom DTO to origin data
                N_STORE_BAG response = YBDataNetworkListener.returnStoreBagData(pData);
                ObjStores objStore = YBDataNetworkListener.convertFromStoreData(response);
                objStore.setIsDelivery(true);
                YBGlobalVariables.currentObjStore = objStore;

                //Display order detail
                onPostSignalDeliveryCheckedCodeSuccess(objStore);
                Log.i("TEST","End Data");
            }
        }catch(Exception ex){
            Log.i("TEST","onStoreCheckedCodeSuccess error: " + ex.toString());
        }
    }

    /**
     * The keyboard stays visible so the code can be entered again; the field shows a placeholder
     * in the wrong-key colour.
     */
    private void displayWrongKeys(){
        layoutKeyboardCheckCode.setVisibility(View.VISIBLE);
        TextView objTxtCheckCode = (TextView) mainView.findViewById(R.id.txt_store_check_code);
        objTxtCheckCode.setText("xxxxxx");
        objTxtCheckCode.setTextColor(getActivity().getResources().getColor(R.color.color_txt_check_code_wrong_key));
    }



    private void onPostSignalDeliveryCheckedCodeSuccess(ObjStores objStoreData){
        Log.i("TEST","Store => onPostSignalDeliveryCheckedCodeSuccess objStores: " + objStoreData);
        // The bag data is initialised before switching to the picked-up state, and the detail
        // views are filled afterwards.
        initLstDataBagInfo(objStoreData);
        onGoStorePickedUpStateWithRefresh();

        //Call request url image
        onPostSignalGetUrlImage(objStoreData.getCarrierImg(),3);
        CustomAnimations.onDisplayKeyboardCheckCode(mainView, false, (byte)2);
        onDisplayTextViewCheckCode(View.GONE);
        resetKeyboard();
        checkReturnMidPositionAfterSwipe(cTag);
        // cObjStore is read after checkReturnMidPositionAfterSwipe and must hold an
        // OBjStoreOrderInfo by then; the same cast is repeated on the next call.
        YBGlobalVariables.objStoreOrderDelivery = (OBjStoreOrderInfo)cObjStore;

        //Inflate data
        testInitDataStoreBagDetail((OBjStoreOrderInfo)cObjStore);
        //Re-update data
        if (YBGlobalVariables.currentObjStore.getState()){
            statusBtnAction((byte) 7);
            onVisibleButtonDelayOrder(View.VISIBLE);
        }else{
            statusBtnAction((byte) 0);
            onVisibleButtonDelayOrder(View.GONE);
        }
        //Display detail
        setDataEcomInfo(true);
        onCallDetailStoreAfterCheckedCode();
        //Close dialog
        YBProcessData.ManageDialogLoading.closeDialog();
    }


    private LinearLayout itemCallBuyerAbove;

    private TextView txtNameOrder;
    private TextView txtDes1;
    private TextView txtNumbOrder;
    private TextView txtStoreDes;
    private View itemLine;


    /**
     * Shown only when the current store's state is true after a successful code check, and hidden
     * on return home.
     */
    private void onVisibleButtonDelayOrder(int option){
        itemCallBuyerAbove.setVisibility(option);
    }

    /**
     * Null, empty or whitespace-only ids send no request. Images are requested uncropped at size
     * 200.
     */
    private void onPostSignalGetUrlImage(String imageId,int typeCall){
        if (imageId != null && !imageId.trim().isEmpty()){
            ImageUrlRequestDTO imageRequest = new ImageUrlRequestDTO();
            imageRequest.setId(imageId);
            imageRequest.setCrop(false);
            imageRequest.setSize(200);
            GetUrlImagePathListener.onGetUrlImagePath(getActivity(), getActivity(), imageRequest, typeCall);


        }
    }

    /**
     * Every path, including an exception, closes the loading dialog. A marker is drawn only if
     * returnCurrentObjBag left an order in cObjStore.
     */
    private void onPostSignalStoreOrdersSuccess(ObjStores objStore){
        Log.i("TEST","Store => onPostSignalStoreOrdersSuccess objStores: " + objStore);
        try{
            //Initialize data to draw on pop up
            initLstDataBagInfo(objStore);
            //Display Pop up store
            onGoStoreTrackingStateWithRefresh();
            //Display info
            returnCurrentObjBag(1);
            Log.i("TEST","returnCurrentObjBag cObjStore: " + cObjStore);
            if (cObjStore instanceof OBjStoreOrderInfo){
                cMapManager.get().drawStoreMarkerOnMap(getActivity(),cObjStore, null);
            }
            setDataEcomInfo(true);
            YBProcessData.ManageDialogLoading.closeDialog();
        }catch (Exception ex){
            YBProcessData.ManageDialogLoading.closeDialog();
        }
    }



    private void testInitDataStoreBagDetail(OBjStoreOrderInfo objStoreOrderInfo){
        try{
            if (objStoreOrderInfo != null){
                txtStoreOrderId.setText(String.valueOf(objStoreOrderInfo.getObjBasicInfo().getEcomNumber()));
                //Initilize product list
                if (objStoreOrderInfo.getObjBasicInfo() != null && objStoreOrderInfo.getObjBasicInfo().getOrderBasicItem() != null){
                    // A fresh copy of the items is built only when the basic info and its item
                    // list are present; otherwise the field keeps whatever it held before.
                    listOrderBasicItem = new ArrayList<>();
                    for (OrderBasicItemInfo objOrderBasicItemInfo : objStoreOrderInfo.getObjBasicInfo().getOrderBasicItem()){
                        listOrderBasicItem.add(objOrderBasicItemInfo);
                    }
                }
                if(listOrderBasicItem.size()>0){
                    // A blank entry (empty image, description and title) is appended as the last
                    // row, so an order with 3 products gives the adapter 4 rows. The adapter is
                    // replaced only when the order has at least one product; otherwise the list
                    // view keeps its previous adapter.
                    OrderBasicItemInfo objOrderBasicItemInfo = new OrderBasicItemInfo();
                    objOrderBasicItemInfo.setImages("");
                    objOrderBasicItemInfo.setItemDescription("");
                    objOrderBasicItemInfo.setTitle("");
                    listOrderBasicItem.add(objOrderBasicItemInfo);
                    OrderItemAdapter orderItemAdapter = new OrderItemAdapter(getActivity(), listOrderBasicItem);
                    lvOrderItem.setAdapter(orderItemAdapter);
                }
            }
        }catch(Exception ex){}
    }



    /**
     * @description Post the carrier location near the store
     * */
    private void onPostLocationCarrierNearStore(final LatLng latlng){
        // Markers are cleared and the location pushed on the UI thread. Nothing is sent when there
        // is no cached user, although the markers are cleared anyway.
        refActivity.get().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                try {
                    if (cMapManager != null) {
                        cMapManager.get().clearAllMarker(getActivity());
                    }
                    ObjUser cObjUser = YBProcessData.ManageCachedDataUtils.getCachedUserData(getActivity());
                    if (cObjUser != null) {
                        UserLocationDTO userLocationObj = new UserLocationDTO();
                        userLocationObj.setPositionLat(latlng.latitude);
                        userLocationObj.setPositionLong(latlng.longitude);
                        Log.v("TEST", "onPostLocationCarrierNearStore latitude: " + latlng.latitude + " , longitude: " + latlng.longitude);
                        PushLocationCarrierNearStoreListener.PushLocationCarrierNearStore(getActivity(), getActivity(), userLocationObj);
                    }
                }catch(Exception ex){}


            }
        });

    }





    @Override
    public void onDestroy() {

        super.onDestroy();

    }

    /**
     * Without a cached user the code is silently not sent.
     */
    private void onPostStoreCheckedCode(String txtCarrierCode){
        ObjUser cObjUser = YBProcessData.ManageCachedDataUtils.getCachedUserData(getActivity());
        if (cObjUser != null){
            StoreCheckCodeDTO storeCheckCodeObj = new StoreCheckCodeDTO();
            storeCheckCodeObj.setCarrierCode(txtCarrierCode);
            Log.v("TEST", "onPostStoreCheckedCode  carrierCode: " + txtCarrierCode);
            PushStoreCheckedCodeListener.PushStoreCheckedCode(getActivity(), getActivity(), storeCheckCodeObj);
        }
    }
    private void onPostSignalOrderReturn(OBjStoreOrderInfo objStoreOrderInfo){
        ObjUser cObjUser = YBProcessData.ManageCachedDataUtils.getCachedUserData(getActivity());
        if (cObjUser != null){
            TransactionSignalDTO transactionSignalObj = new TransactionSignalDTO();
            // A return signal takes effect with no delay. The transaction id comes from the order
            // and the bag id from currentObjStore, which must already be set.
            transactionSignalObj.setDelayTime(0L);
            transactionSignalObj.setSignalCode(OrderSignal.ORDER_RETURNED);
            transactionSignalObj.setTransactionId(objStoreOrderInfo.getTransactionId());
            transactionSignalObj.setTransactionBagId(YBGlobalVariables.currentObjStore.getTransactionIdBag());
            Log.v("TEST", "leaderId: " + objStoreOrderInfo.getTransactionId() + " transactionBagId: " + YBGlobalVariables.currentObjStore.getTransactionIdBag());
            YBDataNetworkListener.PushSignalListener.onPushSignal(getActivity(), getActivity(), transactionSignalObj);
        }
    }

    /**
     * Failures are only logged; no dialog is opened here.
     */
    private void onPostSignalOrderNearStoreHomeScreen(){
        try {
            Log.v("TEST", "onPostSignalOrderNearStoreHomeScreen");
            PushOrderStoreCheckedListener.PushOrderStoreChecked(getActivity(), getActivity());
        }catch(Exception ex){
            Log.e("TEST", "onPostSignalOrderNearStoreHomeScreen error: " + ex.toString());
        }

    }

    private void onPostSignalGetListStoreOrder(){

        refActivity.get().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                try {
                    //Ensure that user have already tracked location
                    if (YBGlobalVariables.storeLocation.latitude != 0 && YBGlobalVariables.storeLocation.longitude != 0) {
                        Log.v("TEST", "onPostSignalGetListStoreOrder");
                        YBProcessData.ManageDialogLoading.showDialog(getActivity());
                        PushOrderNearStoreListener.PushOrderNearStore(getActivity(), getActivity());
                    }
                }catch (Exception ex){
                    Log.e("TEST", "onPostSignalGetListStoreOrder error: " + ex.toString());
                }

            }
        });
    }

    /**
     * @description Switch to the picked-up state and reset the data
     */
    public void onGoStorePickedUpStateWithRefresh() {

        // The button state is set before the flow state is switched and the data reset;
        // onGoStoreTrackingStateWithRefresh follows the same order.
        statusBtnAction((byte)-1);
        //reset main state
        onStartStorePickedUpState();
        resetData();

    }

    public void onGoStoreHomeScreenStateWithRefresh(){
        //Go back to home screen
        if(returnRoleStore() ==1){
            statusBtnAction((byte)4);
        }else{

            statusBtnAction((byte)3);
        }
        onVisibleDetailHomeScreen();
        // A failure here is only printed, so the rest of the home-screen reset still runs.
        try {
            onSetVisibleLayoutOrderDetail(View.GONE, 0);
        }catch (Exception ex){
            ex.printStackTrace();
        }
        onVisibleButtonDelayOrder(View.GONE);
        onStartStoreHomeScreenState();
        resetData();
        //Map
        onDrawMapFirstRun();
    }

    private void onVisibleDetailHomeScreen(){
        txtDes1.setVisibility(View.GONE);
        txtNumbOrder.setVisibility(View.GONE);
        txtStoreDes.setVisibility(View.VISIBLE);
        setStatusLayoutChooseTypeOrder(false);
        txtStoreDes.setText(getActivity().getResources().getString(R.string.txt_see_nearby_carrier));
        itemLine.setVisibility(View.GONE);
    }


    /**
     * @description Switch to the tracking state and reset the data
     */
    public void onGoStoreTrackingStateWithRefresh() {

        statusBtnAction((byte)-1);
        //reset main state
        onStartStoreTrackingState();
        resetData();

    }


    /**
     * The state object is given YBGlobalVariables.cState, and then the flow state read back from
     * cState is cached, so the cache write comes last. The two sibling methods follow the same
     * order.
     */
    private void onStartStoreHomeScreenState() {
        StoreHomeScreenState objState = new StoreHomeScreenState();
        objState.setCurrentState(YBGlobalVariables.cState);
        YBProcessData.ManageCachedDataUtils.cachedState(getActivity(), YBGlobalVariables.cState.getBaseFlowState().returnState());
    }

    private void onStartStorePickedUpState() {
        StorePickedUpScreenState objState = new StorePickedUpScreenState();
        objState.setCurrentState(YBGlobalVariables.cState);
        YBProcessData.ManageCachedDataUtils.cachedState(getActivity(), YBGlobalVariables.cState.getBaseFlowState().returnState());
    }

    private void onStartStoreTrackingState() {
        StoreTrackingState objState = new StoreTrackingState();
        objState.setCurrentState(YBGlobalVariables.cState);
        YBProcessData.ManageCachedDataUtils.cachedState(getActivity(), YBGlobalVariables.cState.getBaseFlowState().returnState());
    }


    /**
     * Only the first bag with a matching transaction id is updated, and entries that are not
     * orders are skipped. Here the bag's id must be non-null; in the sibling methods the argument
     * must be.
     */
    private static void updateWaitingForBagInList(String transactionId, boolean isWaitingForBag){
        for(byte i = 0; i <YBGlobalVariables.lstBags.size();i++){
            if (YBGlobalVariables.lstBags.get(i) instanceof OBjStoreOrderInfo){
                if (((OBjStoreOrderInfo) YBGlobalVariables.lstBags.get(i)).getTransactionId().equals(transactionId)){
                    ((OBjStoreOrderInfo) YBGlobalVariables.lstBags.get(i)).setIsWaitingBag(isWaitingForBag);
                    break;
                }
            }
        }
    }

    public void updateWatingForBag(){
        refActivity.get().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // CountDownTimer posts its callbacks through a Handler on the thread that creates
                // it, so it is built inside runOnUiThread. The 1000 ms ticks do nothing; only
                // onFinish, 5 s later, has an effect.
                new CountDownTimer(5000, 1000){

                    @Override
                    public void onTick(long millisUntilFinished) {

                    }

                    @Override
                    public void onFinish() {
                        try {
                            // cObjStore is read when the timer fires, not when it was started, so
                            // if it changed in those 5 s the newer order's waiting flag is
                            // cleared. A non-order value fails the cast and is only printed.
                            StoreFragment.updateWaitingForBagInList(((OBjStoreOrderInfo) StoreFragment.cObjStore).getTransactionId(), false);
                            MainActivity.callGoStorePickedupWithRefresh();
                        }catch (Exception ex){
                            ex.printStackTrace();
                        }
                    }
                }.start();
            }
        });
    }
    public static void updateIsReportSentInList(String transactionId, boolean isReportSent){

        for(byte i = 0; i <YBGlobalVariables.lstBags.size();i++){
            if (YBGlobalVariables.lstBags.get(i) instanceof OBjStoreOrderInfo){
                Log.i("TEST","updateIsReportSentInList: " + ((OBjStoreOrderInfo) YBGlobalVariables.lstBags.get(i)).getTransactionId());
                if (transactionId.equals(((OBjStoreOrderInfo) YBGlobalVariables.lstBags.get(i)).getTransactionId())){
                    ((OBjStoreOrderInfo) YBGlobalVariables.lstBags.get(i)).setIsReportsent(isReportSent);
                    break;
                }

            }
        }



    }
    /**
     * The isReportSent argument sets the returned-order flag.
     */
    private static void updateIsReturnOrderInList(String transactionId, boolean isReportSent){

        for(byte i = 0; i <YBGlobalVariables.lstBags.size();i++){
            if (YBGlobalVariables.lstBags.get(i) instanceof OBjStoreOrderInfo){
                if (transactionId.equals(((OBjStoreOrderInfo) YBGlobalVariables.lstBags.get(i)).getTransactionId())){
                    ((OBjStoreOrderInfo) YBGlobalVariables.lstBags.get(i)).setIsReturnedOrder(isReportSent);
                    break;
                }
            }
        }



    }

    public static void updateIsDelayOrderInList(String transactionId, boolean isDelayOrder){

        for(byte i = 0; i <YBGlobalVariables.lstBags.size();i++){
            if (YBGlobalVariables.lstBags.get(i) instanceof OBjStoreOrderInfo){
                if (transactionId.equals(((OBjStoreOrderInfo) YBGlobalVariables.lstBags.get(i)).getTransactionId())){
                    ((OBjStoreOrderInfo) YBGlobalVariables.lstBags.get(i)).setIsDelayorder(isDelayOrder);
                    break;
                }
            }
        }



    }
}
