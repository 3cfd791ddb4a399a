package garlavia.com.branoto.ui.working;

import android.app.Activity;
import android.os.CountDownTimer;
import android.util.Log;

import com.garlavia.dataCollectorApi.model.APIResponse;
import com.garlavia.dataCollectorApi.model.TransactionSignalDTO;
import com.google.gson.Gson;

import garlavia.com.branoto.R;
import garlavia.com.branoto.base.YBBaseFragment;
import garlavia.com.branoto.base.YBDataNetworkListener;
import garlavia.com.branoto.base.YBGlobalVariables;
import garlavia.com.branoto.base.YBProcessData;
import garlavia.com.branoto.data.carrier.ObjAvailableBags;
import garlavia.com.branoto.data.carrier.ObjBags;
import garlavia.com.branoto.data.carrier.ObjMultiBag;
import garlavia.com.branoto.data.carrier.ObjOrderInfo;
import garlavia.com.branoto.data.profile.ObjUser;
import garlavia.com.branoto.location_listener.OnLocationChangedListener;
import garlavia.com.branoto.map.MapManager;
import garlavia.com.branoto.ui.main.MainActivity;
import garlavia.com.branoto.utils.DataBagSP;

import java.lang.ref.WeakReference;
import branoto.com.contract.constants.OrderSignal;
import branoto.com.contract.constants.OrderState;
import branoto.com.contract.dto.CancelPickedUpOutDTO;
import branoto.com.contract.dto.NextStateDTO;

public class MainFragment extends YBBaseFragment implements OnLocationChangedListener

{
    /**
     * Held weakly so this static field does not keep a finished activity from being collected.
     * Every timer method below checks only this field for null before posting work.
     */
    private static WeakReference<Activity> refActivity = null;
    /**
     * Shared by every instance. onYCPickedupCancel casts it to ObjOrderInfo, so it must hold one
     * whenever that path runs.
     */
    public static Object cObjBags = null;
    /**
     * Stays -1 until onYCPickedupCancel stores the notification it was called with.
     */
    private int cNotification = -1;

    /**
     * Only ObjOrderInfo entries are examined. instanceof is false for null, so null list entries
     * are skipped. The first order whose transaction id matches is changed and the search stops.
     * No match leaves the list as it was. A matching entry needs a non-null order transaction id,
     * since equals is called on it.
     */
    public static void updateCancelBuyerRefusedOrderInList(boolean isCancelBuyerRefused,
            String transactionId) {
        for (Object objectOrder : YBGlobalVariables.lstBags) {
            if (objectOrder instanceof ObjOrderInfo) {
                if (((ObjOrderInfo)objectOrder).getOrder().getTransactionId().equals(transactionId)) {
                    ((ObjOrderInfo)objectOrder).setIsCancelBuyerRefused(isCancelBuyerRefused);
                    break;
                }
            }
        }
    }

    /**
     * Same lookup as updateCancelBuyerRefusedOrderInList: first matching ObjOrderInfo only, and no
     * change when nothing matches.
     */
    public static void updateCancelTimeLimitOrderInListPickedup(boolean isCancelTimeLimitDrop,
            String transactionId) {
        for (Object objectOrder : YBGlobalVariables.lstBags) {
            if (objectOrder instanceof ObjOrderInfo) {
                if (((ObjOrderInfo)objectOrder).getOrder().getTransactionId().equals(transactionId)) {
                    ((ObjOrderInfo)objectOrder).setIsCancelTheLimitDrop(isCancelTimeLimitDrop);
                    break;
                }
            }
        }
    }

    /**
     * Same first-match lookup by transaction id over ObjOrderInfo entries.
     */
    public static void updateCancelBuyerNoContactOrderInList(boolean isCancelBuyerNoContact,
            String transactionId) {
        for (Object objectOrder : YBGlobalVariables.lstBags) {
            if (objectOrder instanceof ObjOrderInfo) {
                if (((ObjOrderInfo)objectOrder).getOrder().getTransactionId().equals(transactionId)) {
                    ((ObjOrderInfo)objectOrder).setIsCancelBuyerNoContact(isCancelBuyerNoContact);
                    break;
                }
            }
        }
    }

    /**
     * Same first-match lookup by transaction id over ObjOrderInfo entries.
     */
    public static void updateCancelBuyerDelayOrderInList(boolean isCancelBuyerDelay,
            String transactionId) {
        for (Object objectOrder : YBGlobalVariables.lstBags) {
            if (objectOrder instanceof ObjOrderInfo) {
                if (((ObjOrderInfo)objectOrder).getOrder().getTransactionId().equals(transactionId)) {
                    ((ObjOrderInfo)objectOrder).setIsCancelBuyerDelay(isCancelBuyerDelay);
                    break;
                }
            }
        }
    }

    /**
     * The index is trusted as given. An index out of range, or an entry that is not an ObjBags,
     * throws here. That exception is logged and swallowed, so the caller never learns that nothing
     * changed.
     */
    public static void updateCancelTimeLimitInList(int index, boolean isCancelTimeLimit) {
        try {
            ((ObjBags)YBGlobalVariables.lstBags.get(index)).setIsCancelTimeLimit(isCancelTimeLimit);
        } catch (Exception ex) {
            Log.e("TEST", "updateCancelTimeLimitInList err: " + ex.toString());
        }
    }

    /**
     * Index-based like updateCancelTimeLimitInList. A bad index or entry type is logged, not
     * rethrown.
     */
    public static void updateOpCancelDeliveryInList(int index, boolean isOpCancelDelivery) {
        try {
            ((ObjBags)YBGlobalVariables.lstBags.get(index)).setIsCancelTimeLimit(isOpCancelDelivery);
        } catch (Exception ex) {
            Log.e("TEST", "updateOpCancelDeliveryInList err: " + ex.toString());
        }
    }

    /**
     * Same first-match lookup by transaction id over ObjOrderInfo entries.
     */
    public static void updateCancelOpDeliveryDropInListPickedup(boolean isOpCancelDeliveryDrop,
            String transactionId) {
        for (Object objectOrder : YBGlobalVariables.lstBags) {
            if (objectOrder instanceof ObjOrderInfo) {
                if (((ObjOrderInfo)objectOrder).getOrder().getTransactionId().equals(transactionId)) {
                    ((ObjOrderInfo)objectOrder).setIsCancelDeliveryDrop(isOpCancelDeliveryDrop);
                    break;
                }
            }
        }
    }

    public static void updateOPEcomCancelAcceptedStoreInfoInList(
            boolean isOpEcomCancelAcceptedStoreInfo, String bagId) {
        for (Object objectBags : YBGlobalVariables.lstBags) {
            if (objectBags instanceof ObjBags) {
                ((ObjBags)objectBags).setIsEcomCancelAccepted(isOpEcomCancelAcceptedStoreInfo);
                break;
            }
        }
    }

    /**
     * Sends YC_ACCEPTED_CANCEL with no delay. The transaction id sent is the bag's leader id, not
     * a transaction id field. Nothing is sent when no user is cached.
     */
    private void onPostSignalCancel(ObjBags cObjBags) {
        ObjUser objUser = YBProcessData.ManageCachedDataUtils.getCachedUserData(getActivity());
        if (objUser != null) {
            TransactionSignalDTO cSignalObj = new TransactionSignalDTO();
            cSignalObj.setDelayTime(0L);
            cSignalObj.setSignalCode(OrderSignal.YC_ACCEPTED_CANCEL);
            cSignalObj.setTransactionId(cObjBags.getBag().getLeaderId());
            cSignalObj.setTransactionBagId(cObjBags.getBag().getTransactionBagId());
            YBDataNetworkListener.PushSignalListener.onPushSignal(getActivity(), getActivity(),
                    cSignalObj);
        }

    }

    /**
     * Picked-up counterpart of onPostSignalCancel. Here the transaction id comes from the order
     * itself. Nothing is sent when no user is cached.
     */
    private void onPostSignalPickedUpCancel(ObjOrderInfo cObjBags) {
        ObjUser objUser = YBProcessData.ManageCachedDataUtils.getCachedUserData(getActivity());
        if (objUser != null) {
            TransactionSignalDTO cSignalObj = new TransactionSignalDTO();
            cSignalObj.setDelayTime(0L);
            cSignalObj.setSignalCode(OrderSignal.YC_PICKED_UP_CANCEL);
            cSignalObj.setTransactionId(cObjBags.getOrder().getTransactionId());
            cSignalObj.setTransactionBagId(cObjBags.getTransactionBagId());
            YBDataNetworkListener.PushSignalListener.onPushSignal(getActivity(), getActivity(),
                    cSignalObj);
        }

    }

    public void updateAcceptCancelLimit() throws Exception {
        MainActivity.callGoAcceptedStateWithRefresh();
    }

    public void updateCancelStoreDelay(int index) throws Exception {
        updateCancelStoreDelayInList(index, true);

        if (MainFragment.getCurrentState() == 1) {
            MainActivity.callGoAcceptedStateWithRefresh();
        }
    }

    /**
     * Work is posted to the UI thread because a CountDownTimer posts to the Looper of the thread
     * that creates it, and the UI thread always has one. Ticks are ignored. Only onFinish acts,
     * about 5 s (5000 ms) after start. The cObjBags argument is not read.
     */
    public void updateCancelOrderInBag(final String transactionId, ObjBags cObjBags) {
        if (refActivity != null) {
            refActivity.get().runOnUiThread(new Runnable() {

                @Override
                public void run() {
                    CountDownTimer countDownTimer = new CountDownTimer(5000, 1000) {
                        @Override
                        public void onTick(long millisUntilFinished) {
                        }

                        @Override
                        public void onFinish() {
                            try {
                                // The index is looked up at finish time, not at call time, because
                                // lstBags may change during the 5 s wait.
                                int ind = YBProcessData.ManageDataBags
                                        .returnIndexBagInListDataBags(transactionId);
                                MainFragment.updateWaitingForBagCancelOrderInBag(ind, false);
                                MainFragment.updateIsCancelOrderInBagInList(ind, false);
                                // Cleared before the screen refresh on this path and on every
                                // other 5 s cancel path in this class.
                                YBGlobalVariables.isGcmStarted = false;
                                MainActivity.callGoAcceptedStateWithRefresh();
                            } catch (Exception ex) {
                                ex.printStackTrace();
                            }
                        }
                    };
                    countDownTimer.start();
                }
            });
        }
    }

    /**
     * Marks the order as returning after a 5 s delay, then refreshes the picked-up screen.
     */
    public void updateCancelBuyerNoContact(final String transactionId) {
        if (refActivity != null) {
            refActivity.get().runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    CountDownTimer countDownTimer = new CountDownTimer(5000, 1000) {
                        @Override
                        public void onTick(long millisUntilFinished) {

                        }

                        @Override
                        public void onFinish() {
                            try {
                                MainFragment.updateReturnOrderInList(true, transactionId);
                                YBGlobalVariables.isGcmStarted = false;
                                MainActivity.callGoPickedUpStateWithRefresh();
                            } catch (Exception ex) {
                                ex.printStackTrace();
                            }
                        }
                    };
                    countDownTimer.start();
                }
            });
        }
    }

    /**
     * Unlike the other picked-up cancels, this one also clears the order's screen flag before
     * marking it as returning.
     */
    public void updateEcomCancelDrop(final String transactionId) {
        if (refActivity != null) {
            refActivity.get().runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    CountDownTimer countDownTimer = new CountDownTimer(5000, 1000) {
                        @Override
                        public void onTick(long millisUntilFinished) {

                        }

                        @Override
                        public void onFinish() {
                            try {
                                MainFragment.updateScreenOrderInList(false, transactionId);
                                MainFragment.updateReturnOrderInList(true, transactionId);
                                YBGlobalVariables.isGcmStarted = false;
                                Log.i("TEST", "updateEcomCancelDrop onFinish state: "
                                        + MainFragment.getCurrentState());
                                MainActivity.callGoPickedUpStateWithRefresh();
                            } catch (Exception ex) {
                                ex.printStackTrace();
                            }
                        }
                    };
                    countDownTimer.start();
                }
            });
        }
    }


    /**
     * Same delayed sequence as updateCancelBuyerNoContact.
     */
    public void updateCancelBuyerRefused(final String transactionId) {
        if (refActivity != null) {
            refActivity.get().runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    CountDownTimer countDownTimer = new CountDownTimer(5000, 1000) {
                        @Override
                        public void onTick(long millisUntilFinished) {

                        }

                        @Override
                        public void onFinish() {
                            try {
                                MainFragment.updateReturnOrderInList(true, transactionId);
                                YBGlobalVariables.isGcmStarted = false;
                                MainActivity.callGoPickedUpStateWithRefresh();
                            } catch (Exception ex) {
                                ex.printStackTrace();
                            }
                        }
                    };
                    countDownTimer.start();
                }
            });
        }

    }

    /**
     * Same delayed sequence as updateCancelBuyerNoContact.
     */
    public void updateCancelBuyerDelay(final String transactionId) {
        if (refActivity != null) {
            refActivity.get().runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    CountDownTimer countDownTimer = new CountDownTimer(5000, 1000) {
                        @Override
                        public void onTick(long millisUntilFinished) {

                        }

                        @Override
                        public void onFinish() {
                            try {
                                MainFragment.updateReturnOrderInList(true, transactionId);
                                YBGlobalVariables.isGcmStarted = false;
                                MainActivity.callGoPickedUpStateWithRefresh();
                            } catch (Exception ex) {
                                ex.printStackTrace();
                            }
                        }
                    };
                    countDownTimer.start();
                }
            });
        }

    }

    /**
     * Waits 30 s (30000 ms) rather than the 5 s used elsewhere before dropping the available bag.
     */
    public void updateCancelOpDelivery(final String transactionId) {
        if (refActivity != null) {
            refActivity.get().runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    CountDownTimer countDownTimer = new CountDownTimer(30000, 1000) {
                        @Override
                        public void onTick(long millisUntilFinished) {

                        }

                        @Override
                        public void onFinish() {
                            try {
                                ObjAvailableBags objAvailableBags = YBProcessData.ManageDataBags
                                        .returnIndexAvailableBagsInList(transactionId,
                                                YBGlobalVariables.lstAvailableBags);
                                // A null lookup ends the path without refreshing the found screen.
                                if (objAvailableBags != null) {
                                    int indAvaible = YBGlobalVariables.lstAvailableBags
                                            .indexOf(objAvailableBags);
                                    if (indAvaible != -1) {
                                        // Both map cache entries are cleared before the entry is
                                        // removed, because their keys are built from this entry's
                                        // multi-bag data.
                                        MainFragment.clearCacheMapManager(MapManager
                                                .returnIdAvailableBagId(
                                                        objAvailableBags.getShortMultiBag()
                                                                .getTotalBagId())
                                                + DataBagSP.countTotalOrder(
                                                objAvailableBags.getShortMultiBag()));
                                        MainFragment.clearCacheMapManager(MapManager
                                                .returnIdAvailableBagStoreId(
                                                        objAvailableBags.getShortMultiBag()
                                                                .getTotalBagId())
                                                + DataBagSP.countTotalOrder(
                                                objAvailableBags.getShortMultiBag()));
                                        // The int overload of List.remove removes by position, so
                                        // the position found by indexOf is needed here.
                                        YBGlobalVariables.lstAvailableBags.remove(indAvaible);
                                    }
                                    // Refreshes whenever the lookup found an object, even if
                                    // indexOf did not find it in the list.
                                    MainActivity.callGoFoundStateWithRefresh();
                                }
                            } catch (Exception ex) {
                                ex.printStackTrace();
                            }
                        }
                    };
                    countDownTimer.start();
                }
            });
        }
    }

    /**
     * Same 30 s removal sequence as updateCancelOpDelivery, plus a log of the bag and its
     * position.
     */
    public void updateEcomCancelOpNotified(final String transactionId) {
        if (refActivity != null) {
            refActivity.get().runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    CountDownTimer countDownTimer = new CountDownTimer(30000, 1000) {
                        @Override
                        public void onTick(long millisUntilFinished) {

                        }

                        @Override
                        public void onFinish() {
                            try {
                                ObjAvailableBags objAvailableBags = YBProcessData.ManageDataBags
                                        .returnIndexAvailableBagsInList(transactionId,
                                                YBGlobalVariables.lstAvailableBags);
                                if (objAvailableBags != null) {
                                    int indAvaible = YBGlobalVariables.lstAvailableBags
                                            .indexOf(objAvailableBags);
                                    Log.i("TEST", "updateAvailableBagfromListBag bagid: "
                                            + objAvailableBags.getShortMultiBag().getTotalLeaderId()
                                            + ", indAvaibleBag: " + indAvaible);
                                    if (indAvaible != -1) {
                                        MainFragment.clearCacheMapManager(MapManager
                                                .returnIdAvailableBagId(
                                                        objAvailableBags.getShortMultiBag()
                                                                .getTotalBagId())
                                                + DataBagSP.countTotalOrder(
                                                objAvailableBags.getShortMultiBag()));
                                        MainFragment.clearCacheMapManager(MapManager
                                                .returnIdAvailableBagStoreId(
                                                        objAvailableBags.getShortMultiBag()
                                                                .getTotalBagId())
                                                + DataBagSP.countTotalOrder(
                                                objAvailableBags.getShortMultiBag()));
                                        YBGlobalVariables.lstAvailableBags.remove(indAvaible);
                                    }
                                    MainActivity.callGoFoundStateWithRefresh();
                                }
                            } catch (Exception ex) {
                                ex.printStackTrace();
                            }
                        }
                    };
                    countDownTimer.start();
                }
            });
        }
    }

    /**
     * Only refreshes the found screen, 5 s after the call. No list data is changed.
     */
    public void updateOpEcomcancelAccepted() {
        if (refActivity != null) {
            refActivity.get().runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    CountDownTimer countDownTimer = new CountDownTimer(5000, 1000) {
                        @Override
                        public void onTick(long millisUntilFinished) {
                        }

                        @Override
                        public void onFinish() {
                            try {
                                MainActivity.callGoFoundStateWithRefresh();

                            } catch (Exception ex) {
                                ex.printStackTrace();
                            }
                        }
                    };
                    countDownTimer.start();
                }
            });
        }
    }

    /**
     * Runs at once, unlike the timer-based methods. The flag is set before the refresh, so the
     * refreshed screen reads the new value.
     */
    public void updateEcomcancelAccepted(int index) throws Exception {
        updateEcomCancelAcceptedInList(index, true);
        MainActivity.callGoFoundStateWithRefresh();
    }

    /**
     * Same delayed sequence as updateCancelBuyerNoContact.
     */
    public void updateCancelTimeLimitDrop(final String transactionId) {
        if (refActivity != null) {
            refActivity.get().runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    CountDownTimer countDownTimer = new CountDownTimer(5000, 1000) {
                        @Override
                        public void onTick(long millisUntilFinished) {

                        }

                        @Override
                        public void onFinish() {
                            try {
                                MainFragment.updateReturnOrderInList(true, transactionId);
                                YBGlobalVariables.isGcmStarted = false;
                                MainActivity.callGoPickedUpStateWithRefresh();
                            } catch (Exception ex) {
                                ex.printStackTrace();
                            }
                        }
                    };
                    countDownTimer.start();
                }
            });
        }
    }

    /**
     * Same delayed sequence as updateCancelBuyerNoContact.
     */
    public void updateCancelOpDeliveryDrop(final String transactionId) {
        if (refActivity != null) {
            refActivity.get().runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    CountDownTimer countDownTimer = new CountDownTimer(5000, 1000) {
                        @Override
                        public void onTick(long millisUntilFinished) {

                        }

                        @Override
                        public void onFinish() {
                            try {
                                MainFragment.updateReturnOrderInList(true, transactionId);
                                YBGlobalVariables.isGcmStarted = false;
                                MainActivity.callGoPickedUpStateWithRefresh();

                            } catch (Exception ex) {
                                ex.printStackTrace();
                            }
                        }
                    };
                    countDownTimer.start();
                }
            });
        }
    }


    /**
     * The stored notification is kept even when no picked-up order matches the transaction id. In
     * that case nothing else happens.
     */
    public void onYCPickedupCancel(final int notification, APIResponse apiResponse,
            final String transactionId, Object object) {
        try {
            cNotification = notification;

            ObjOrderInfo cObjItem = YBProcessData.ManageDataBags
                    .returnIndexOrderInListOrderPickup(transactionId);
            if (cObjItem != null) {
                Gson gson = new Gson();
                CancelPickedUpOutDTO response = gson
                        .fromJson(apiResponse.getMessage(), CancelPickedUpOutDTO.class);
                try {
                    // Wrapped in its own try, so a failure while updating the notification text
                    // does not stop the delivery deadline update below.
                    onUpdateNotificationText(0L, object);
                } catch (Exception e) {
                    e.printStackTrace();
                }

                ((ObjOrderInfo)cObjBags).getOrder().getYcTimes()
                        .setDeliveryEnd(response.getNewDeliveryEnd());
                updateCancelTimeLimitOrderInListPickedup(true, transactionId);
                MainActivity.callGoPickedUpStateWithRefresh();
                // Update return carrier code
                if (cObjBags instanceof ObjOrderInfo) {
                    MainActivity.updateReturnCarrierCode();
                }

                // Runs after the immediate refresh. The order is then marked as returning by the
                // delayed path about 5 s later.
                MainActivity.updateCancelTimeLimitDrop(transactionId);

            }

        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * The toast, map clearing, list flag and accepted-screen refresh happen before the next state
     * is examined. They are therefore done for all three outcomes.
     */
    public void onYCAcceptedCancel(final int index, String message, final String bagid) {
        try {
            Gson gson = new Gson();
            // A message that cannot be parsed throws here, is caught below, and leaves everything
            // after this line undone.
            NextStateDTO response = gson.fromJson(message, NextStateDTO.class);
            YBProcessData.MessageUtils.displayToast(getActivity(),
                    getActivity().getResources().getString(R.string.yc_accepted_cancel));
            updateClearMapStore();
            updateClearMapBag();
            updateYcAcceptedCancelInList(index, true);
            MainActivity.callGoAcceptedStateWithRefresh();
            // CHECKED_FOUND is handed to MainActivity. PICKED_UP removes the bag after 5 s and
            // then signals pickup success. Any other state cancels the bag from the list.
            if (response.getNextState() == OrderState.CHECKED_FOUND) {
                MainActivity.onUpdateYcAcceptCancel(bagid);
            } else if (response.getNextState() == OrderState.PICKED_UP) {
                if (refActivity != null) {
                    refActivity.get().runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            CountDownTimer countDownTimer = new CountDownTimer(5000, 1000) {
                                @Override
                                public void onTick(long millisUntilFinished) {

                                }

                                @Override
                                public void onFinish() {
                                    try {
                                        // The index is looked up after the 5 s wait, since
                                        // positions in lstBags may have shifted.
                                        int bagIndex = YBProcessData.ManageDataBags
                                                .returnIndexBagInListDataBags(bagid);
                                        onUpdateObjBagInList(bagIndex, bagid);
                                        ObjMultiBag objMultiBag = MainActivity
                                                .onReturnMultibaginListBag();
                                        // The multi-bag is read after the removal, so its fee and
                                        // bag set no longer include the cancelled bag.
                                        MainActivity.onPostSignalPickedupSuccess(objMultiBag);
                                    } catch (Exception ex) {
                                        ex.printStackTrace();
                                    }
                                }
                            };
                            countDownTimer.start();
                        }
                    });
                }
            } else {
                onUpdateCancelObjBagsInListBag(index, bagid);
            }

        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * For every ObjMultiBag in the list, the fee of the bag at bagIndex is subtracted and bagid is
     * removed from its bag set. For example, a total of 30.0 with a 12.5 bag fee becomes 17.5.
     * bagIndex must point at the cancelled bag while the loop runs.
     */
    private void onUpdateObjBagInList(int bagIndex, String bagid) throws Exception {
        for (Object objectMultiBag : YBGlobalVariables.lstBags) {
            if (objectMultiBag instanceof ObjMultiBag) {
                Object cObjBag = YBGlobalVariables.lstBags.get(bagIndex);
                if (cObjBag instanceof ObjBags) {
                    double totalFee = ((ObjMultiBag)objectMultiBag).getMultiBag().getTotalFee();
                    ((ObjMultiBag)objectMultiBag).getMultiBag().setTotalFee(
                            totalFee - ((ObjBags)cObjBag).getBag().getBagFee());
                }
                ((ObjMultiBag)objectMultiBag).getMultiBag().getBags().remove(bagid);
            }
        }
        // The loop changes no positions in lstBags, so this recomputed index names the same entry.
        // An index of -1 would throw here.
        bagIndex = YBProcessData.ManageDataBags.returnIndexBagInListDataBags(bagid);
        YBGlobalVariables.lstBags.remove(bagIndex);
        // Called after each removal from lstBags in this class.
        addNullObjBags();
    }

    /**
     * A negative index does nothing at all: no fee change and no timer. The fee and bag set change
     * at once, while the list entry is removed only 5 s later.
     */
    public void onUpdateCancelObjBagsInListBag(int index, final String bagid) {
        if (index >= 0) {
            for (Object objectMultiBag : YBGlobalVariables.lstBags) {
                if (objectMultiBag instanceof ObjMultiBag) {
                    Object cObjBag = YBGlobalVariables.lstBags.get(index);
                    if (cObjBag instanceof ObjBags) {
                        double totalFee = ((ObjMultiBag)objectMultiBag).getMultiBag().getTotalFee();
                        ((ObjMultiBag)objectMultiBag).getMultiBag().setTotalFee(
                                totalFee - ((ObjBags)cObjBag).getBag().getBagFee());
                    }
                    ((ObjMultiBag)objectMultiBag).getMultiBag().getBags().remove(bagid);

                }
            }

            if (refActivity != null) {
                refActivity.get().runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        CountDownTimer countDownTimer = new CountDownTimer(5000, 1000) {
                            @Override
                            public void onTick(long millisUntilFinished) {

                            }

                            @Override
                            public void onFinish() {
                                try {
                                    int bagIndex = YBProcessData.ManageDataBags
                                            .returnIndexBagInListDataBags(bagid);
                                    // The index is looked up again at finish, because the entry's
                                    // position may change during the wait.
                                    YBGlobalVariables.lstBags.remove(bagIndex);
                                    YBGlobalVariables.isGcmStarted = false;
                                    addNullObjBags();
                                    if (MainFragment.getCurrentState() == 1) {
                                        MainActivity.callGoAcceptedStateWithRefresh();
                                    }
                                } catch (Exception ex) {
                                    ex.printStackTrace();
                                }
                            }
                        };
                        countDownTimer.start();
                    }
                });
            }
        }
    }

    /**
     * Returns the last ObjMultiBag in the list, or null when there is none.
     */
    public ObjMultiBag onReturnMultibaginListBag() {
        ObjMultiBag objMultiBag = null;
        for (Object objectMultiBag : YBGlobalVariables.lstBags) {
            if (objectMultiBag instanceof ObjMultiBag) {
                objMultiBag = (ObjMultiBag)objectMultiBag;
            }
        }
        return objMultiBag;
    }
}
