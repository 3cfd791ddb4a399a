package garlavia.com.branoto.ui.working;

import android.app.Activity;
import android.util.Log;
import com.garlavia.dataCollectorApi.model.SearchableDTO;
import com.garlavia.dataCollectorApi.model.TransactionSignalDTO;
import com.google.gson.Gson;
import garlavia.com.branoto.base.YBBaseFragment;
import garlavia.com.branoto.base.YBDataNetworkListener;
import garlavia.com.branoto.base.YBGlobalVariables;
import garlavia.com.branoto.base.YBProcessData;
import garlavia.com.branoto.data.carrier.ObjAvailableBags;
import garlavia.com.branoto.data.carrier.ObjBags;
import garlavia.com.branoto.data.carrier.ObjCachedState;
import garlavia.com.branoto.data.carrier.ObjMultiBag;
import garlavia.com.branoto.data.carrier.ObjOrderInfo;
import garlavia.com.branoto.data.profile.ObjUser;
import garlavia.com.branoto.design_flow.UserBehavior;
import garlavia.com.branoto.design_flow.buyer.BuyerHomeState;
import garlavia.com.branoto.design_flow.carrier.AcceptedState;
import garlavia.com.branoto.design_flow.carrier.FoundState;
import garlavia.com.branoto.design_flow.carrier.OP_NotifiedState;
import garlavia.com.branoto.design_flow.carrier.PickedUpState;
import garlavia.com.branoto.location_listener.OnLocationChangedListener;
import garlavia.com.branoto.map.MapManager;
import garlavia.com.branoto.network.PushSearchAvailableBagsListener;
import garlavia.com.branoto.ui.buyer.BuyerFragment;
import garlavia.com.branoto.ui.main.MainActivity;
import garlavia.com.branoto.utils.DataBagSP;

import java.lang.ref.WeakReference;
import branoto.com.contract.HelperMultiBag;
import branoto.com.contract.constants.OrderSignal;
import branoto.com.contract.constants.OrderState;
import branoto.com.contract.notification.N_CARRIER_CODE;

public class MainFragment extends YBBaseFragment implements OnLocationChangedListener{

    /**
     * Shared across instances. onPostSignalFinish reads it as an ObjOrderInfo, and the
     * accept-success path passes it to displayDataAtMidBag.
     */
    public static Object cObjBags;
    /**
     * Static and weak, so the activity can be collected while getCurrentState and the
     * accept-success path still read it.
     */
    private static WeakReference<Activity> refActivity;
    /**
     * Variables are reset before the cached user is switched to app type 4. The state is then
     * cached before the buyer fragment replaces this one.
     */
    public void onChangeBuyerFragment() {
        resetWorkingVariable();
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
        BuyerHomeState state =  new BuyerHomeState();
        // BuyerHomeState is bound to the shared cState before that state is read back and cached.
        state.setCurrentState(YBGlobalVariables.cState);
        YBProcessData.ManageCachedDataUtils.cachedState(getActivity(), YBGlobalVariables.cState.getBaseFlowState().returnState());

        replaceFragment(new BuyerFragment());
    }

    /**
     * Without a cached user no search is sent. The search position is the cached user's latitude
     * and longitude.
     */
    public void onPostSearchAvailableBags(Activity mActivity) {
        ObjUser objUser = YBProcessData.ManageCachedDataUtils.getCachedUserData(getActivity());
        Log.i("TEST", "onPostSearchAvailableBags objUser: " + objUser);
        if(objUser!=null){
            SearchableDTO searchableDTO = new SearchableDTO();
            searchableDTO.setPositionLat(objUser.getUserLat());
            searchableDTO.setPositionLong(objUser.getUserLong());
            PushSearchAvailableBagsListener.onPushSearchAvailableBags(getActivity(), getActivity(), searchableDTO);
        }
    }

    /**
     * The parameter shadows the static cObjBags. The transaction id sent is the bag's leader id.
     */
    private void onPostSignalDelete(ObjBags cObjBags) {
        ObjUser objUser = YBProcessData.ManageCachedDataUtils.getCachedUserData(getActivity());
        if (objUser != null) {
            TransactionSignalDTO transactionSignalDTO = new TransactionSignalDTO();
            transactionSignalDTO.setDelayTime(0L);
            transactionSignalDTO.setSignalCode(OrderSignal.YC_ACCEPTED_CANCEL);

            transactionSignalDTO.setTransactionId(cObjBags.getBag().getLeaderId());
            transactionSignalDTO.setTransactionBagId(cObjBags.getBag().getTransactionBagId());
            YBDataNetworkListener.PushSignalListener.onPushSignal(getActivity(), getActivity(), transactionSignalDTO);
        }
    }

    private void onPostSignalDeleteSuccess() {
    }

    /**
     * Unlike the bag signals, the ids come from the order's transaction id and the order info's
     * bag id.
     */
    private void onPostSignalBuyerNoContact(ObjOrderInfo objOrderInfo) {
        ObjUser objUser = YBProcessData.ManageCachedDataUtils.getCachedUserData(getActivity());
        if (objUser != null) {
            TransactionSignalDTO transactionSignalDTO = new TransactionSignalDTO();
            transactionSignalDTO.setDelayTime(0L);
            transactionSignalDTO.setSignalCode(OrderSignal.BUYER_NO_CONTACT);
            transactionSignalDTO.setTransactionId(objOrderInfo.getOrder().getTransactionId());
            transactionSignalDTO.setTransactionBagId(objOrderInfo.getTransactionBagId());
            YBDataNetworkListener.PushSignalListener.onPushSignal(getActivity(), getActivity(), transactionSignalDTO);
        }
    }

    /**
     * LAST_TYPE_MENU is reset to -1 before the picked-up signal is pushed, even if the push later
     * fails.
     */
    private void onPostSignalOrderIsPickedUp(ObjBags cObjBags) {
        ObjUser objUser = YBProcessData.ManageCachedDataUtils.getCachedUserData(getActivity());
        if (objUser != null) {

            Log.i("TEST", "onPostSignalOrderIsPickedUp: carrierId: " + objUser.getCarrierId() + ", transactionId: " + cObjBags.getBag().getLeaderId() + ", transactionBagId: " + cObjBags.getBag().getTransactionBagId());
            YBGlobalVariables.LAST_TYPE_MENU = -1;
            TransactionSignalDTO transactionSignalDTO = new TransactionSignalDTO();
            transactionSignalDTO.setDelayTime(0L);
            transactionSignalDTO.setSignalCode(OrderSignal.ORDER_PICKED_UP);
            transactionSignalDTO.setTransactionId(cObjBags.getBag().getLeaderId());
            transactionSignalDTO.setTransactionBagId(cObjBags.getBag().getTransactionBagId());
            YBDataNetworkListener.PushSignalListener.onPushSignal(getActivity(), getActivity(), transactionSignalDTO);

        }
    }


    /**
     * Order matters here. The list is rebuilt from the multi-bag at index 0 and bags are removed
     * before order flags are restored from it, and the picked-up state starts only after that.
     */
    public void onPostSignalOrderIsPickedUpSuccess(ObjMultiBag cObjMultiBag) {
        initLstDataBagInfo(0, cObjMultiBag, getActivity());
        removeObjBagsInList();
        onRestoreStateOrders();
        onStartPickedUpState();
        YBGlobalVariables.isGcmStarted = false;
        resetData();
    }


    /**
     * The three accept methods differ only in signal code: YC_ACCEPT here, ACCEPT_HELPER and
     * ACCEPT_FIND_HELPER below. All send the short multi-bag's total leader ids.
     */
    public void onPostSignalAccept(ObjAvailableBags cObjBags) {
        Log.v("TEST", "onPostSignalAccept");
        ObjUser objUser = YBProcessData.ManageCachedDataUtils.getCachedUserData(getActivity());
        if (objUser != null) {
            TransactionSignalDTO transactionSignalDTO = new TransactionSignalDTO();
            transactionSignalDTO.setDelayTime(0L);
            transactionSignalDTO.setSignalCode(OrderSignal.YC_ACCEPT);

            transactionSignalDTO.setTransactionId(cObjBags.getShortMultiBag().getTotalLeaderId());
            transactionSignalDTO.setTransactionBagId(cObjBags.getShortMultiBag().getTotalLeaderTransBagId());
            YBDataNetworkListener.PushSignalListener.onPushSignal(getActivity(), getActivity(), transactionSignalDTO);
        }
    }

    public void onPostSignalAcceptFromHelper(ObjAvailableBags cObjBags) {
        Log.v("TEST", "onPostSignalAcceptFromHelper");
        ObjUser objUser = YBProcessData.ManageCachedDataUtils.getCachedUserData(getActivity());
        if (objUser != null) {
            TransactionSignalDTO transactionSignalDTO = new TransactionSignalDTO();
            transactionSignalDTO.setDelayTime(0L);
            transactionSignalDTO.setSignalCode(OrderSignal.ACCEPT_HELPER);

            transactionSignalDTO.setTransactionId(cObjBags.getShortMultiBag().getTotalLeaderId());
            transactionSignalDTO.setTransactionBagId(cObjBags.getShortMultiBag().getTotalLeaderTransBagId());
            YBDataNetworkListener.PushSignalListener.onPushSignal(getActivity(), getActivity(), transactionSignalDTO);
        }
    }
    public void onPostSignalAcceptTwoPerson(ObjAvailableBags cObjBags) {
        Log.v("TEST", "onPostSignalAcceptTwoPerson");
        ObjUser objUser = YBProcessData.ManageCachedDataUtils.getCachedUserData(getActivity());
        if (objUser != null) {
            TransactionSignalDTO transactionSignalDTO = new TransactionSignalDTO();
            transactionSignalDTO.setDelayTime(0L);
            transactionSignalDTO.setSignalCode(OrderSignal.ACCEPT_FIND_HELPER);

            transactionSignalDTO.setTransactionId(cObjBags.getShortMultiBag().getTotalLeaderId());
            transactionSignalDTO.setTransactionBagId(cObjBags.getShortMultiBag().getTotalLeaderTransBagId());
            YBDataNetworkListener.PushSignalListener.onPushSignal(getActivity(), getActivity(), transactionSignalDTO);
        }
    }
    /**
     * Reads the static cObjBags, not a parameter, so it must hold an ObjOrderInfo when this runs
     * or the cast throws.
     */
    private void onPostSignalFinish() {
        ObjUser objUser = YBProcessData.ManageCachedDataUtils.getCachedUserData(getActivity());
        if (objUser != null) {
            TransactionSignalDTO transactionSignalDTO = new TransactionSignalDTO();
            transactionSignalDTO.setDelayTime(0L);
            transactionSignalDTO.setSignalCode(OrderSignal.FINISH);
            transactionSignalDTO.setTransactionId(((ObjOrderInfo) cObjBags).getOrder().getTransactionId());
            transactionSignalDTO.setTransactionBagId(((ObjOrderInfo) cObjBags).getTransactionBagId());
            Log.v("TEST", "onPostSignalFinish carrierId: " + objUser.getCarrierId() + " transactionId: " + ((ObjOrderInfo) cObjBags).getOrder().getTransactionId() + " transactionBagId: " + ((ObjOrderInfo) cObjBags).getTransactionBagId());
            YBDataNetworkListener.PushSignalListener.onPushSignal(getActivity(), getActivity(), transactionSignalDTO);
        }
    }


    /**
     * Flags are only ever set to true, never cleared. FINISHED sets both the finish and
     * checked-code flags, BUYER_CHECKED_CODE sets only checked-code, RETURN_ORDER sets return, and
     * BUYER_DELAY changes nothing. Items that are not ObjOrderInfo are skipped.
     */
    private void onRestoreStateOrders() {
        Log.v("TEST", "onRestoreStateOrders 1");
        if (!YBGlobalVariables.lstBags.isEmpty()) {
            Log.v("TEST", "onRestoreStateOrders 2");
            for (Object item : YBGlobalVariables.lstBags) {
                Log.v("TEST", "onRestoreStateOrders 2.1: " + item);
                if (item instanceof ObjOrderInfo) {
                    if (((ObjOrderInfo) item).getOrder().getState() == OrderState.FINISHED) {
                        Log.v("TEST", "onRestoreStateOrders FINISHED");
                        ((ObjOrderInfo) item).setIsFinish(true);
                        ((ObjOrderInfo) item).setIsCheckedBuyerCode(true);
                    } else if (((ObjOrderInfo) item).getOrder().getState() == OrderState.BUYER_CHECKED_CODE) {
                        Log.v("TEST", "onRestoreStateOrders BUYER_CHECKED_CODE");
                        ((ObjOrderInfo) item).setIsCheckedBuyerCode(true);
                    } else if (((ObjOrderInfo) item).getOrder().getState() == OrderState.RETURN_ORDER) {
                        Log.v("TEST", "onRestoreStateOrders RETURN_ORDER");
                        ((ObjOrderInfo) item).setIsReturn(true);
                    } else if (((ObjOrderInfo) item).getOrder().getState() == OrderState.BUYER_DELAY) {
                        Log.v("TEST", "onRestoreStateOrders BUYER_DELAY");
                    }
                }
            }
        }
    }

    private void onRestoreStateOrdersOP() {
        Log.v("TEST", "onRestoreStateOrders 1");
        if (!YBGlobalVariables.lstBags.isEmpty()) {
            Log.v("TEST", "onRestoreStateOrders 2");
            for (Object item : YBGlobalVariables.lstBags) {
                Log.v("TEST", "onRestoreStateOrders 2.1");
                if (item instanceof ObjOrderInfo) {
                }
            }
        }
    }

    /**
     * The bag list and accepted state are updated on the calling thread. The map, list and dialog
     * work is posted to the UI thread, and only when refActivity is set.
     */
    public void onPostSignalAcceptSuccess(final ObjMultiBag cObjBags, final String carrierCode) {
        initLstDataBagInfo(0, cObjBags, getActivity());
        onStartAcceptedState();
        if (refActivity != null) {
            refActivity.get().runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    Log.i("TEST", "onPostSignalAcceptSuccess carrier Code: " + carrierCode + ", getCurrentState(): " + getCurrentState());
                    try {
                        //remove cached markers in MapManager.
                        ObjAvailableBags cObjAvailableBags = YBProcessData.ManageDataBags.returnIndexAvailableBagsInList(cObjBags.getMultiBag().getTotalBagId(), YBGlobalVariables.lstAvailableBags);
                        if (cObjAvailableBags != null) {
                            // Each marker key is the MapManager id for the total bag id plus the
                            // total order count of the short multi-bag. One key is for the bag
                            // marker and one for its store marker.
                            clearCacheMapManager(MapManager.returnIdAvailableBagId(cObjAvailableBags.getShortMultiBag().getTotalBagId()) + DataBagSP.countTotalOrder(cObjAvailableBags.getShortMultiBag()));
                            clearCacheMapManager(MapManager.returnIdAvailableBagStoreId(cObjAvailableBags.getShortMultiBag().getTotalBagId()) + DataBagSP.countTotalOrder(cObjAvailableBags.getShortMultiBag()));
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    // The list is cleared only after the lookup above, which needs it to find the
                    // accepted bag's markers.
                    YBGlobalVariables.lstAvailableBags.clear();
                    resetData();
                    YBProcessData.ManageDialogLoading.closeDialog();
                    displayDataAtMidBag(true, MainFragment.cObjBags, YBGlobalVariables.CARRIER_CODE);
                }
            });
        }
    }

    /**
     * Builds the carrier code data locally instead of parsing it. This leaves CARRIER_CODE as an
     * empty string and code 0, and marks the bag as a helper bag with the leader's carrier info.
     */
    public void onALlOrderIsAcceptedFromHelper(String idData) {
        try {
            YBProcessData.MessageUtils.largeLog("TEST", "onALlOrderIsAcceptedFromHelper Data: " + idData);
            // A null payload does nothing. Any parse or processing error is logged and swallowed,
            // so no state is changed past the failing step.
            if (idData != null) {
                HelperMultiBag helperMultiBag = new Gson().fromJson(idData, HelperMultiBag.class);
                N_CARRIER_CODE carrierCodeData = new N_CARRIER_CODE();
                carrierCodeData.setBag(helperMultiBag);
                carrierCodeData.setCarrierCode("");
                carrierCodeData.setCode(0);
                YBGlobalVariables.CARRIER_CODE = carrierCodeData.getCarrierCode();
                ObjMultiBag cObjMultiBag = new ObjMultiBag();
                cObjMultiBag.setHelper(true);
                cObjMultiBag.setInfoLeader(helperMultiBag.getCarrierInfo());
                cObjMultiBag.setMultiBag(carrierCodeData.getBag());
                YBGlobalVariables.currentObjBag = cObjMultiBag;
                YBGlobalVariables.LAST_TYPE_MENU = -1;
                MainActivity.onPostSignalAcceptSuccess(YBGlobalVariables.currentObjBag, YBGlobalVariables.CARRIER_CODE);
                Log.i("TEST", "End Data");
            }
        } catch (Exception e) {
            Log.i("TEST", "onALlOrderIsAccepted error: " + e.toString());
        }
    }

    /**
     * Same flow as the helper variant, but the carrier code and bag are parsed from the payload,
     * and no helper flag or leader info is set.
     */
    public void onALlOrderIsAccepted(String idData) {
        try {
            YBProcessData.MessageUtils.largeLog("TEST", "onALlOrderIsAccepted Data: " + idData);
            if (idData != null) {
                N_CARRIER_CODE carrierCodeData = YBDataNetworkListener.returnCarrierCodeData(idData);
                YBGlobalVariables.CARRIER_CODE = carrierCodeData.getCarrierCode();
                ObjMultiBag cObjMultiBag = new ObjMultiBag();
                cObjMultiBag.setMultiBag(carrierCodeData.getBag());
                YBGlobalVariables.currentObjBag = cObjMultiBag;
                YBGlobalVariables.LAST_TYPE_MENU = -1;
                MainActivity.onPostSignalAcceptSuccess(YBGlobalVariables.currentObjBag, YBGlobalVariables.CARRIER_CODE);
                Log.i("TEST", "End Data");
            }
        } catch (Exception e) {
            Log.i("TEST", "onALlOrderIsAccepted error: " + e.toString());
        }
    }

    /**
     * Returns the flow state mapped to a fragment byte. The shared cState is rebuilt from the
     * cached state only when none is set yet and an activity reference exists.
     */
    public static byte getCurrentState() {
        // Restore the flow state from the cache when none is set yet
        if (YBGlobalVariables.cState == null) {
            if (refActivity != null) {
                ObjCachedState objCachedState = YBProcessData.ManageCachedDataUtils.getCachedState(refActivity.get());
                if (objCachedState != null) {
                    Log.v("TEST", "objCachedState: " + objCachedState.getLastestState());
                    YBGlobalVariables.cState = new UserBehavior();

                    // Only these four cached names set a base flow state. The names match the
                    // strings stored by the state cache.
                    switch (objCachedState.getLastestState()) {
                        case "FOUND_STATE":
                            Log.v("TEST", "checkCachedState: -> STR_FOUND_STATE");
                            YBGlobalVariables.cState.setBaseFlowState(new FoundState());
                            break;

                        case "ACCEPTED_STATE":
                            Log.v("TEST", "checkCachedState: -> STR_ACCEPTED_STATE");
                            YBGlobalVariables.cState.setBaseFlowState(new AcceptedState());
                            break;

                        case "PICKED_UP_STATE":
                            Log.v("TEST", "checkCachedState: -> STR_PICKED_UP_STATE");
                            YBGlobalVariables.cState.setBaseFlowState(new PickedUpState());
                            break;

                        case "OP_NOTIFIED":
                            Log.v("TEST", "checkCachedState: -> STR_OP_NOTIFIED");
                            YBGlobalVariables.cState.setBaseFlowState(new OP_NotifiedState());
                            break;
                    }
                }
            }
        }
        return YBProcessData.ManageStatesUtils.returnStateInFragment(YBGlobalVariables.cState.getBaseFlowState().returnState());

    }
}
