package garlavia.com.branoto.ui.working;

import android.app.Activity;
import android.os.CountDownTimer;
import android.text.Html;
import android.util.Log;
import android.view.View;
import android.widget.TextView;
import com.google.gson.Gson;

import garlavia.com.branoto.R;
import garlavia.com.branoto.base.YBBaseFragment;
import garlavia.com.branoto.base.YBDataNetworkListener;
import garlavia.com.branoto.base.YBGlobalVariables;
import garlavia.com.branoto.base.YBProcessData;
import garlavia.com.branoto.data.carrier.ObjBags;
import garlavia.com.branoto.data.carrier.ObjDetailBag;
import garlavia.com.branoto.data.carrier.ObjDetailOrder;
import garlavia.com.branoto.data.carrier.ObjMultiBag;
import garlavia.com.branoto.data.carrier.ObjOrderInfo;
import garlavia.com.branoto.data.profile.ObjUser;
import garlavia.com.branoto.location_listener.OnLocationChangedListener;
import garlavia.com.branoto.ui.animations.CustomAnimations;
import garlavia.com.branoto.ui.customize_dialogs.carrier.DetailOrderDialog;
import garlavia.com.branoto.ui.customize_dialogs.common.FinishBagDialog;
import garlavia.com.branoto.ui.main.MainActivity;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import branoto.com.contract.Bag;
import branoto.com.contract.Order;
import branoto.com.contract.constants.OrderState;
import branoto.com.contract.dto.OrderBasicItemInfo;
import branoto.com.contract.notification.N_BAG_FINISHED;
import branoto.com.contract.notification.N_HELPER_FINISHED;

/**
 * Working screen for a carrier. Its view, activity reference, tag and current item are static, so
 * every instance shares them and later calls see what earlier ones left.
 */
public class MainFragment extends YBBaseFragment implements
        OnLocationChangedListener{

    private static View mainView = null;
    private static WeakReference<Activity> refActivity = null;
    private static int cTag = 1;

    /**
     * Holds an ObjBags, ObjMultiBag or ObjOrderInfo. Every branch below picks its behaviour by
     * checking which of these types it is.
     */
    public static Object cObjBags = null;

    /**
     * A null typeState changes nothing. The switch uses getCurrentState(), and typeState is only
     * the text shown. States other than 1 and 3 leave both views as they were.
     */
    private void onSetTextCarrierCode(String typeState, TextView txtCarrierTitle, TextView txtCarrierCode){
        if(typeState!=null){
            Log.v("TEST", "onSetTextCarrierCode carrierCode"+typeState);
            Log.v("TEST", "onSetTextCarrierCode 1");
            switch (getCurrentState()) {
                case 1:
                    // When cObjBags is null or of another type, both views are hidden.
                    if(cObjBags!=null && cObjBags instanceof ObjBags){
                        if(!((ObjBags) cObjBags).isAds()){
                            Log.v("TEST", "onSetTextCarrierCode 2");
                            Log.v("TEST", "onSetTextCarrierCode ACCEPTED_STATE"+typeState);
                            txtCarrierTitle.setText(getActivity().getResources().getString(R.string.carrierCode));
                            txtCarrierCode.setText(Html.fromHtml("<b>" + typeState + "</b>"));
                            txtCarrierCode.setVisibility(View.VISIBLE);
                            txtCarrierTitle.setVisibility(View.VISIBLE);
                        }else{
                            Log.v("TEST", "onSetTextCarrierCode 3");
                            txtCarrierCode.setVisibility(View.GONE);
                            txtCarrierTitle.setVisibility(View.VISIBLE);
                        }
                    }else{
                        if(cObjBags!=null && cObjBags instanceof ObjMultiBag){
                            Log.v("TEST", "onSetTextCarrierCode 4");
                            txtCarrierCode.setVisibility(View.GONE);
                            txtCarrierTitle.setVisibility(View.VISIBLE);
                        }else{
                            Log.v("TEST", "onSetTextCarrierCode 5");
                            txtCarrierCode.setVisibility(View.GONE);
                            txtCarrierTitle.setVisibility(View.GONE);
                        }
                    }
                    break;
                case 3:
                    Log.v("TEST", "onSetTextCarrierCode PICKED_UP_STATE");
                    // The code is wrapped in bold tags because Html.fromHtml renders the whole
                    // string as markup.
                    String strCode = "<b>"+
                            typeState+
                            "</b>";
                    // A null cObjBags in this state leaves both views unchanged.
                    if(cObjBags!=null){
                        if(cObjBags instanceof ObjOrderInfo){
                            // The finish flag is checked before the return flag. A finished order
                            // hides both views even if it is also marked as a return.
                            if(((ObjOrderInfo) cObjBags).isFinish()){
                                Log.v("TEST", "onSetTextCarrierCode 6");
                                txtCarrierCode.setVisibility(View.GONE);
                                txtCarrierTitle.setVisibility(View.GONE);
                            }else if(((ObjOrderInfo) cObjBags).isReturn()){
                                Log.v("TEST", "onSetTextCarrierCode 7");
                                txtCarrierTitle.setText(getActivity().getResources().getString(R.string.returnCode));
                                txtCarrierCode.setText(Html.fromHtml(strCode));
                                txtCarrierCode.setVisibility(View.VISIBLE);
                                txtCarrierTitle.setVisibility(View.VISIBLE);
                                Log.v("TEST", "onSetTextCarrierCode 6");
                            }else{
                                // All three remaining branches hide the code and keep the title.
                                // They differ only in their log tag.
                                if(((ObjOrderInfo) cObjBags).isCheckedBuyerCode()){
                                    Log.v("TEST", "onSetTextCarrierCode 8");
                                    txtCarrierCode.setVisibility(View.GONE);
                                    txtCarrierTitle.setVisibility(View.VISIBLE);
                                }else if(((ObjOrderInfo) cObjBags).isCheckReturned()){
                                    Log.v("TEST", "onSetTextCarrierCode 9");
                                    txtCarrierCode.setVisibility(View.GONE);
                                    txtCarrierTitle.setVisibility(View.VISIBLE);
                                }else{
                                    Log.v("TEST", "onSetTextCarrierCode 10");
                                    txtCarrierCode.setVisibility(View.GONE);
                                    txtCarrierTitle.setVisibility(View.VISIBLE);
                                }
                            }
                        }else{
                            if(cObjBags instanceof ObjMultiBag){
                                Log.v("TEST", "onSetTextCarrierCode 11");
                                // The code view is made visible without setting its text, so it
                                // shows whatever text it last held.
                                txtCarrierCode.setVisibility(View.VISIBLE);
                                txtCarrierTitle.setVisibility(View.VISIBLE);
                            }else{
                                // Any other type leaves both views unchanged.
                                if(cObjBags instanceof ObjBags){
                                    Log.v("TEST", "onSetTextCarrierCode 12");
                                    txtCarrierCode.setVisibility(View.GONE);
                                    txtCarrierTitle.setVisibility(View.GONE);
                                }
                            }
                        }
                    }
                    break;
                default:
                    Log.v("TEST", "onSetTextCarrierCode 13");
                    break;

            }
        }
    }

    /**
     * Marks the current order finished in lstBags before the timer starts. When onFinish runs,
     * checkIsFinishedBag already counts this order.
     */
    public void onPostSignalFinishSuccess(final String dataResponse) throws Exception{
        Log.i("TEST", "Pickup => onPostSignalFinishSuccess");
        if(cObjBags!=null && cObjBags instanceof ObjOrderInfo){
            updateFinishOrderInList(true, ((ObjOrderInfo)cObjBags).getOrder().getOrderId());
            MainActivity.callGoPickedUpStateWithRefresh();
        }

        // Runs for 5000 ms with 1000 ms ticks. onTick does nothing, so the only effect is
        // onFinish, about five seconds after start.
        new CountDownTimer(5000, 1000)
        {
            public void onTick(long millisUntilFinished)
            {

            }

            public void onFinish()
            {
                try {
                    // This is true when every ObjOrderInfo in lstBags is finished, and also when
                    // the list holds none.
                    if(checkIsFinishedBag()){
                        Log.i("TEST", "Pickup Finish Bag");
                        CustomAnimations.onDisplayKeyboardCheckCode(mainView, false, (byte) 1);//close keyboard
                        resetKeyboard(null, null, false);
                        checkReturnMidPositionAfterSwipe(cTag);
                        YBProcessData.ManageLastStateUtils.setLastState("PICKEDUP_STATE");
                        YBProcessData.ManageLastStateUtils.setLastNotify("N_BAG_FINISHED");
                        // A null dataResponse takes the branch that returns to a new job and shows
                        // the finish dialog with an empty amount.
                        onCheckFinishOrderOrBag(dataResponse);
                        YBProcessData.ManageDialogLoading.closeDialog();
                    }else {
                        CustomAnimations.onDisplayKeyboardCheckCode(mainView, false, (byte) 1);//close keyboard
                        resetKeyboard(null, null, false);
                        MainActivity.callGoPickedUpStateWithRefresh();

                        if(cObjBags instanceof ObjOrderInfo){
                            Log.i("TEST", "Pickup Finish Bag Fee: "+String.valueOf(((ObjOrderInfo)cObjBags).getOrder().getFee()));
                            displayDataAtMidBag(true, cObjBags, String.valueOf(((ObjOrderInfo)cObjBags).getOrder().getFee()));
                        }
                        YBProcessData.ManageDialogLoading.closeDialog();
                    }
                } catch (Exception e) {
                    // An exception here cannot reach the caller of onPostSignalFinishSuccess,
                    // because that call returned when the timer was started.
                    e.printStackTrace();
                }
            }
        }.start();
    }

    /**
     * Only ObjOrderInfo entries are counted, and other entries are ignored. An empty list gives
     * true.
     */
    private boolean checkIsFinishedBag(){
        boolean isFinish = true;
        for(Object o : YBGlobalVariables.lstBags){
            if(o instanceof ObjOrderInfo){
                if(!((ObjOrderInfo)o).isFinish()){
                    isFinish = false;
                    break;
                }
            }
        }
        return isFinish;
    }

    /**
     * Updates only the first entry whose order id matches. A null orderId matches nothing, but
     * every listed order must have a non-null id.
     */
    private static void updateFinishOrderInList(boolean isFinishOrder, String orderId){
        Log.i("TEST", "pickup: "+"FinishOrder: "+isFinishOrder+", orderId: "+orderId);
        for (Object oBag : YBGlobalVariables.lstBags) {
            if (oBag instanceof ObjOrderInfo) {
                boolean isOrderIdValid = ((ObjOrderInfo) oBag).getOrder().getOrderId().equals(orderId);
                if (isOrderIdValid) {
                    ((ObjOrderInfo) oBag).setIsFinish(isFinishOrder);
                    Log.i("TEST", "OP_ACCEPTED ORDER_INFO_TYPE orderid: " + ((ObjOrderInfo) oBag).getOrder().getOrderId() + ", isFinish: " + ((ObjOrderInfo) oBag).isFinish());
                    break;
                }
            }
        }
    }

    /**
     * True when transactionId belongs to any order in any bag of the current multi-bag. It is
     * false when there is no current bag or multi-bag. Each order's transaction id must be
     * non-null.
     */
    public boolean checkDisplayFinishBag(String transactionId){
        if(YBGlobalVariables.currentObjBag!=null && YBGlobalVariables.currentObjBag.getMultiBag()!=null){
            for(Map.Entry<String, Bag> entry : YBGlobalVariables.currentObjBag.getMultiBag().getBags().entrySet()){
                Bag bag = entry.getValue();
                for(Order order : bag.getOrders()) {
                    if (order.getTransactionId().equals(transactionId)) {
                        return true;
                    }
                }
            }
        }
        return false;
    }

    /**
     * Acts only when cObjBags is an ObjOrderInfo. For other types it returns without doing
     * anything.
     */
    public void onCheckFinishOrderOrBag(final String idData) throws Exception{
        if(cObjBags instanceof ObjOrderInfo){
            if(idData!=null){
                try {
                    Log.v("TEST", "onCheckFinishOrderOrBag with data != null");
                    // If the parse throws, the catch below swallows it and no dialog is shown.
                    final N_BAG_FINISHED data = YBDataNetworkListener.returnBagFinishData(idData);
                    Log.i("TEST", "Bag Finish Win: "+data.getNoFinishInBag()+", fail: "+data.getNoReturnInBag());
                    YBGlobalVariables.LAST_TYPE_MENU = 20;
                    if(refActivity!=null){
                        // The dialog and views are touched inside runOnUiThread so they change on
                        // the UI thread, whatever thread calls this method.
                        refActivity.get().runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                try {
                                    // The finish dialog appears only when the finished bag's id
                                    // matches an order in the current multi-bag.
                                    if(checkDisplayFinishBag(data.getId())){
                                        callDisplayFinishBagDialog(String.valueOf(data.getSumIncomeInBag()), false);
                                    }
                                    onCheckLevelUp(data.getLevel());
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            }
                        });
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }else{
                try {
                    Log.v("TEST", "onCheckFinishOrderOrBag with data == null");
                    if(refActivity!=null){
                        refActivity.get().runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                try {
                                    onBackNewJobAction();
                                    // An empty string makes callDisplayFinishBagDialog take its
                                    // empty-amount path, so no number is parsed.
                                    callDisplayFinishBagDialog(String.valueOf(""), false);
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            }
                        });
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    }

    private void onCheckLevelUp(int level){
    }

    /**
     * Shows the bag-finish dialog for a pushed notification.
     */
    public void updateBagFinish(final N_BAG_FINISHED data){
        if(refActivity!=null){
            refActivity.get().runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    try {
                        if(checkDisplayFinishBag(data.getId())){
                            callDisplayFinishBagDialog(String.valueOf(data.getSumIncomeInBag()), false);
                        }
                        onCheckLevelUp(data.getLevel());
                        // The flag is reset and variables reloaded on both the success and failure
                        // paths. A failing dialog never leaves isGcmStarted set.
                        YBGlobalVariables.isGcmStarted = false;
                        MainActivity.reloadVariables();
                    } catch (Exception e) {
                        YBGlobalVariables.isGcmStarted = false;
                        MainActivity.reloadVariables();
                    }
                }
            });

        }
    }

    /**
     * Same as updateBagFinish, but the amount is the helper fee and the rows come from the
     * multi-bags.
     */
    public void updateHelperBagFinish(final N_HELPER_FINISHED data){
        if(refActivity!=null){
            refActivity.get().runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    try {
                        callDisplayFinishBagDialog(String.valueOf(data.getHelperFee()), true);
                        YBGlobalVariables.isGcmStarted = false;
                        MainActivity.reloadVariables();
                    } catch (Exception e) {
                        // The reset is repeated here so an exception does not leave isGcmStarted
                        // set.
                        YBGlobalVariables.isGcmStarted = false;
                        MainActivity.reloadVariables();
                    }
                }
            });

        }
    }

    /**
     * Builds one row per order and shows a single FinishBagDialog. Returned orders get status 2,
     * all others status 1. Normal mode takes each ObjOrderInfo in lstBags. Helper mode takes every
     * order of every bag in each ObjMultiBag.
     */
    private void callDisplayFinishBagDialog(String totalMoney, boolean isHelper){
        try {
            try {
                int countOrder = 0;
                List<ObjDetailBag> lstData = new ArrayList<>();
                if(!isHelper){
                    Log.v("TEST", "callDisplayFinishBagDialog normal carrier");
                    for (Object oBag : YBGlobalVariables.lstBags) {
                        if (oBag instanceof ObjOrderInfo) {
                            ObjDetailBag objDetailBag = new ObjDetailBag();
                            if (((ObjOrderInfo) oBag).isReturn()) {
                                Log.v("TEST", "itemOrder is return");
                                objDetailBag.setStatus((byte) 2);
                            } else {
                                Log.v("TEST", "itemOrder is ! return");
                                objDetailBag.setStatus((byte) 1);
                            }

                            objDetailBag.setIsStore(false);
                            objDetailBag.setHideOrderDetail(true);
                            objDetailBag.setIsHideOrderNote(true);
                            objDetailBag.setDetailInfo(((ObjOrderInfo) oBag).getOrder().getBuyerInfo().getBuyerAddress());
                            lstData.add(objDetailBag);
                        }
                    }
                }else{
                    Log.v("TEST", "callDisplayFinishBagDialog helper carrier");
                    for (Object oBag : YBGlobalVariables.lstBags) {
                        if (oBag instanceof ObjMultiBag) {
                            for(Map.Entry<String, Bag> entry : ((ObjMultiBag) oBag).getMultiBag().getBags().entrySet()){
                                Bag itemBag = entry.getValue();
                                for(Order itemOrder : itemBag.getOrders()){
                                    ObjDetailBag objDetailBag = new ObjDetailBag();
                                    if(itemOrder.getState()== OrderState.RETURN_ORDER){
                                        Log.v("TEST", "itemOrder is return");
                                        objDetailBag.setStatus((byte) 2);
                                    }else{
                                        Log.v("TEST", "itemOrder is ! return");
                                        objDetailBag.setStatus((byte) 1);
                                    }

                                    objDetailBag.setIsStore(false);
                                    objDetailBag.setHideOrderDetail(true);
                                    objDetailBag.setIsHideOrderNote(true);
                                    objDetailBag.setDetailInfo(itemOrder.getBuyerInfo().getBuyerAddress());
                                    lstData.add(objDetailBag);
                                }
                            }
                        }
                    }
                }

                Log.v("TEST", "callDisplayFinishBagDialog lst order: "+ new Gson().toJson(lstData));
                // A null or empty amount shows the dialog with an empty amount. Otherwise the
                // amount is parsed as a double, so "12500" becomes 12500.0 before formatting.
                if(totalMoney!=null && !totalMoney.isEmpty()){
                    Log.v("TEST", "callDisplayFinishBagDialog total money is not empty");
                    // Only one FinishBagDialog is shown at a time. When one already exists, the
                    // list is built but not shown.
                    if(!FinishBagDialog.isExisted()){
                        boolean displayStore = false;
                        ObjUser objUser = YBProcessData.ManageCachedDataUtils.getCachedUserData(getActivity());
                        if(objUser!=null){
                            if(objUser.getCarrierInfoDTO() != null){
                                // displayStore is true only for role 4. Any missing user or
                                // carrier info leaves it false.
                                if(objUser.getCarrierInfoDTO().getRole() == 4) {
                                    displayStore = true;
                                }
                            }
                        }
                        FinishBagDialog newFragment = FinishBagDialog.newInstance(new Gson().toJson(lstData),
                                YBProcessData.CurrencyUtils.returnShortCurrencyNotRound(Double.parseDouble(totalMoney)),
                                displayStore, "", "0", "0", countOrder);
                        newFragment.show(getFragmentManager(), "FinishBagDialog");
                    }
                }else{
                    Log.v("TEST", "callDisplayFinishBagDialog total money is null or empty");
                    if(!FinishBagDialog.isExisted()){
                        boolean displayStore = false;
                        ObjUser objUser = YBProcessData.ManageCachedDataUtils.getCachedUserData(getActivity());
                        if(objUser!=null){
                            if(objUser.getCarrierInfoDTO() != null){
                                if(objUser.getCarrierInfoDTO().getRole() == 4) {
                                    displayStore = true;
                                }
                            }
                        }
                        FinishBagDialog newFragment = FinishBagDialog.newInstance(new Gson().toJson(lstData), "", displayStore, "", "0", "0", countOrder);
                        newFragment.show(getFragmentManager(), "FinishBagDialog");
                    }
                }
                Log.v("TEST", "callDisplayFinishBagDialog update finish all order state");
                // Every ObjOrderInfo is marked finished even when the dialog already existed. If
                // totalMoney cannot be parsed, the NumberFormatException skips both the dialog and
                // this step.
                updateFinishALlOrderInList(true);
            } catch (NumberFormatException e1) {
                e1.printStackTrace();
            }
        } catch (Throwable throwable) {
            throw throwable;
        }
    }

    /**
     * Opens the order detail dialog for the current ObjOrderInfo. Any other type, or any
     * exception, shows nothing.
     */
    private void callDisplayOrderDetailDialog(){
        try {
            try {
                List<ObjDetailOrder> listData = new ArrayList<ObjDetailOrder>();
                //Detail View
                if(cObjBags!=null && cObjBags instanceof ObjOrderInfo){
                    // An order with no items gives an empty list, which Gson writes as "[]".
                    if(!((ObjOrderInfo) cObjBags).getOrder().getBasicInfo().getOrderBasicItem().isEmpty()){
                        for(OrderBasicItemInfo item : ((ObjOrderInfo) cObjBags).getOrder().getBasicInfo().getOrderBasicItem()){
                            ObjDetailOrder objAKADetailOrder = new ObjDetailOrder();
                            objAKADetailOrder.setDesc(item.getItemDescription());
                            objAKADetailOrder.setTitle(item.getTitle());
                            objAKADetailOrder.setNumb(item.getQuantity());
                            listData.add(objAKADetailOrder);
                        }
                    }
                    // The flags are checked in a fixed order: finish gives 1, return 2,
                    // checked-returned 3, checked-buyer-code 5. When none is set the type stays 0.
                    byte type = 0;
                    if(((ObjOrderInfo) cObjBags).isFinish()){
                        type = 1;
                    }else{
                        if(((ObjOrderInfo) cObjBags).isReturn()){
                            type = 2;
                        }else{
                            if(((ObjOrderInfo) cObjBags).isCheckReturned()){
                                type = 3;
                            }else{
                                if(((ObjOrderInfo) cObjBags).isCheckedBuyerCode()){
                                    type = 5;
                                }
                            }
                        }
                    }

                    boolean displayStore = false;
                    ObjUser objUser = YBProcessData.ManageCachedDataUtils.getCachedUserData(getActivity());
                    if(objUser!=null){
                        if(objUser.getCarrierInfoDTO() != null){
                            if(objUser.getCarrierInfoDTO().getRole() == 4) {
                                displayStore = true;
                            }
                        }
                    }

                    boolean isRoleLeaderInPickUp = false;
                    // This is true only in state 3 for an order whose transport type is 1.
                    if(getCurrentState()==3){
                        if(((ObjOrderInfo) cObjBags).getTypeOrderTransport()== 1){//pickup order
                            isRoleLeaderInPickUp = true;
                        }
                    }

                    // Only one DetailOrderDialog is shown at a time.
                    if(!DetailOrderDialog.isExisted()){
                        DetailOrderDialog detailOrderDialog = DetailOrderDialog.newInstance(type,
                                ((ObjOrderInfo) cObjBags).getOrder().getBuyerInfo().getBuyerName(),
                                new Gson().toJson(listData),
                                ((ObjOrderInfo) cObjBags).getOrder().getBuyerInfo().getBuyerAddress(),
                                ((ObjOrderInfo) cObjBags).getOrder().getBasicInfo().getEcomNumber(),
                                ((ObjOrderInfo) cObjBags).getOrder().getBasicInfo().getDescription(),
                                String.valueOf(YBProcessData.CurrencyUtils.returnShortCurrency(
                                        ((ObjOrderInfo) cObjBags).getOrder().getFee())),
                                displayStore,
                                ((ObjOrderInfo) cObjBags).getOrder().getBasicInfo().getNote(),
                                returnStrCodPrice(((ObjOrderInfo) cObjBags).getOrder().getCod()),
                                ((ObjOrderInfo) cObjBags).getOrder().isUseBuyerCode(),
                                isRoleLeaderInPickUp,((ObjOrderInfo) cObjBags).getOrder().getDeliveryType());
                        detailOrderDialog.show(getFragmentManager(), "DetailBagDialog");
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        } catch (Throwable throwable) {
            throw throwable;
        }
    }

    /**
     * Sets the flag on every ObjOrderInfo in lstBags. Entries of other types are left untouched.
     */
    private static void updateFinishALlOrderInList(boolean isFinishOrder){
        Log.i("TEST", "updateFinishALlOrderInList: "+"FinishOrder: "+isFinishOrder);
        for (int i=0;i<YBGlobalVariables.lstBags.size();i++) {
            if (YBGlobalVariables.lstBags.get(i) instanceof ObjOrderInfo) {
                ((ObjOrderInfo)YBGlobalVariables.lstBags.get(i)).setIsFinish(isFinishOrder);
            }
        }
    }

}
