package garlavia.com.branoto.ui.working;

import android.app.Activity;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import com.garlavia.dataCollectorApi.model.TransactionPhotoDTO;
import com.google.gson.Gson;
import com.ogaclejapan.arclayout.ArcLayout;

import de.hdodenhof.circleimageview.CircleImageView;

import garlavia.com.branoto.R;
import garlavia.com.branoto.base.YBBaseFragment;
import garlavia.com.branoto.base.YBGlobalVariables;
import garlavia.com.branoto.base.YBProcessData;
import garlavia.com.branoto.data.carrier.ObjAvailableBags;
import garlavia.com.branoto.data.carrier.ObjBags;
import garlavia.com.branoto.data.carrier.ObjCachedState;
import garlavia.com.branoto.data.carrier.ObjNotifications;
import garlavia.com.branoto.data.carrier.ObjOrderInfo;
import garlavia.com.branoto.data.profile.ObjUser;
import garlavia.com.branoto.design_flow.carrier.AcceptedState;
import garlavia.com.branoto.design_flow.carrier.FoundState;
import garlavia.com.branoto.location_listener.OnLocationChangedListener;
import garlavia.com.branoto.map.MapManager;
import garlavia.com.branoto.network.CheckCodeUsingPhotoListener;
import garlavia.com.branoto.ui.main.MainActivity;
import garlavia.com.branoto.utils.QuickAction;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;
import branoto.com.contract.constants.OrderState;

public class MainFragment extends YBBaseFragment implements OnLocationChangedListener {
private static final String TAG = "TEST";

private static int cTag = 1;
public static Object cObjBags = null;
private static int vLongPress = 0;
private static boolean isAnimationComplete = false;
public static boolean isKeyboardShow = false;
private static byte indexTranslate = 0;

/**
 * A null id that stands for no selection.
 */
private final String ID_NOTHING = null;

private QuickAction quickAction;
private MapManager cMapManager;

private View bgBack;
private View bgMenuQuick;
private View tmpCall;

private long lastClickMillis;

/**
 * Static, so the list outlives any single fragment instance.
 */
private static final List<LinearLayout> arrAnimationBags = new ArrayList<>();

private boolean isOrderFinish = false;

/**
 * This does nothing until a map manager has been set.
 */
public void onDrawPolyMap() throws Exception {
    if (cMapManager != null) {
        cMapManager.onDrawingPolylinesOnMap();
    }
}

@Override
public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    onLoadCheckedRatingBuyerOrder();
}

public void updateUrlImgMaster(String url) throws Exception {
    // A null or empty url is ignored, and urlMaster keeps its previous value.
    if (url != null && !url.isEmpty()) {
        urlMaster = url;
        String imgPath = YBProcessData.ManageImageLoading.returnUrlImageAfterUploadingDecoded(urlMaster, true);
        YBProcessData.ManageDataBags.requestImage(getActivity(), imgAvatarLeader, imgPath);
    }
}

@Override
protected void onDisplayView() {
    refreshBags(mainView, 0.88f, 0);
    Log.v(TAG, "onDisplayView");
}

public void onCheckCodeWithPhoto(String id) throws Exception {
    Log.v(TAG, "onCheckCodeWithPhoto");
    // Only an ObjOrderInfo carries a transaction; any other selected object makes this a no-op.
    if (cObjBags != null && cObjBags instanceof ObjOrderInfo) {
        TransactionPhotoDTO param = new TransactionPhotoDTO();
        List<String> lstId = new ArrayList<>();
        // A single photo id is sent per check.
        lstId.add(id);
        param.setImageIds(lstId);
        param.setTransactionId(((ObjOrderInfo) cObjBags).getOrder().getTransactionId());
        param.setTransactionBagId(((ObjOrderInfo) cObjBags).getTransactionBagId());
        Log.v(TAG, "onCheckCodeWithPhoto with param: " + new Gson().toJson(param));
        CheckCodeUsingPhotoListener.onCheckCodeUsingPhotoListener(getActivity(), getActivity(), param);
    }
}

/**
 * The shared main variables are reset before the cached user is changed, and the user is rewritten
 * as app type 1 before the fragment is replaced.
 */
public void onChangeCarrierFragment() {
    MainActivity.resetAllVariablesUsingMain();
    ObjUser objUser = YBProcessData.ManageCachedDataUtils.getCachedUserData(getActivity());
    if (objUser != null) {
        Log.v(TAG, "onChangeCarrierFragment-> StoreFragment-> objUser is not null");
        objUser.setTypeApp(String.valueOf(1));
        objUser.setDefaultApp(1);
        objUser.setFirstLogin(false);
        YBProcessData.ManageCachedDataUtils.cachedObjUserData(getActivity(), objUser);
    } else {
        Log.v(TAG, "onChangeCarrierFragment-> StoreFragment-> objUser is null");
    }

    FoundState state = new FoundState();
    state.setCurrentState(YBGlobalVariables.cState);
    // The state is cached before the new MainFragment is created, so its restore path can read it.
    YBProcessData.ManageCachedDataUtils.cachedState(getActivity(), YBGlobalVariables.cState.getBaseFlowState().returnState());
    replaceFragment(new MainFragment());
}

public void onRestoreCurrentState() {
    Log.v(TAG, "onRestoreCurrentState isRestore = true");
    ObjCachedState objCachedState = YBProcessData.ManageCachedDataUtils.getCachedState(getActivity());

    Log.v(TAG, "objCachedState: " + (objCachedState != null ? objCachedState.getLastestState() : null));

    // Both the carrier code and the current bag are needed to restore a found or accepted state.
    // Without them, only the OP_NOTIFIED state can be restored.
    if (YBGlobalVariables.CARRIER_CODE != null && YBGlobalVariables.currentObjBag != null) {

        Log.v(TAG, "YBGlobalVariables.CARRIER_CODE != null && YBGlobalVariables.currentObjBag != null");
        if (objCachedState != null) {
            Log.v(TAG, "onRestoreCurrentState IS CARRIER-> != null");

            // States other than the two below do nothing here, and setSwipeableViewPage is not
            // called.
            switch (objCachedState.getLastestState()) {
                case "FOUND_STATE":
                    Log.v(TAG, "onRestoreCurrentState: -> STR_FOUND_STATE");
                    // The flow state is set first so that getCurrentState returns it when the
                    // swipeable page is chosen at the end of the case.
                    YBGlobalVariables.cState.setBaseFlowState(new FoundState());
                    onPostSignalAcceptSuccess(YBGlobalVariables.currentObjBag, YBGlobalVariables.CARRIER_CODE);
                    onRestoreStateBagInMultibag();
                    restoreStoreDelayStatus();
                    onGoAcceptedStateWithRefresh();
                    MainActivity.setSwipeableViewPage(getCurrentState());
                    break;
                case "ACCEPTED_STATE":
                    Log.v(TAG, "onRestoreCurrentState: -> STR_ACCEPTED_STATE");
                    YBGlobalVariables.cState.setBaseFlowState(new AcceptedState());
                    onPostSignalOrderIsPickedUpSuccess(YBGlobalVariables.currentObjBag);
                    restoreBuyerDelayStatus();
                    restoreCheckCodeReturnStatus();
                    onGoPickedUpStateWithRefresh();
                    MainActivity.setSwipeableViewPage(getCurrentState());
                    break;
            }
        }
    } else {
        if (objCachedState != null && objCachedState.getLastestState().equals("OP_NOTIFIED")) {
            Log.v(TAG, "onRestoreCurrentState IS CARRIER-> != null STR_OP_NOTIFIED");
            restoreOpNotifiedState();
            MainActivity.setSwipeableViewPage(getCurrentState());
        } else {
            Log.v(TAG, "onRestoreCurrentState carriercode = null or YBGlobalVariables.currentObjBag = null");
        }
    }
}

/**
 * This does nothing before the view is bound. GONE is used so the background also takes no layout
 * space when hidden.
 */
public void setVisibleBackgroundQuick(boolean isDisplay) throws Exception {
    if (bgMenuQuick != null) {
        if (isDisplay) {
            bgMenuQuick.setVisibility(View.VISIBLE);
        } else {
            bgMenuQuick.setVisibility(View.GONE);
        }
    }
}

private void restoreStoreDelayStatus() {
    if (YBGlobalVariables.lstStoreDelay != null && !YBGlobalVariables.lstStoreDelay.isEmpty()) {
        for (Object object : YBGlobalVariables.lstBags) {
            if (object instanceof ObjBags && !((ObjBags) object).isAds()) {
                // There is no break, so every delay entry is compared. The result is the same as
                // stopping at the first match.
                for (String leaderId : YBGlobalVariables.lstStoreDelay) {
                    if (leaderId.equals(((ObjBags) object).getBag().getLeaderId())) {
                        ((ObjBags) object).setIsDisplayContinueDelayTime(true);
                    }
                }
            }
        }
    }
}

private void restoreBuyerDelayStatus() {
    if (YBGlobalVariables.lstBuyerDelay != null && !YBGlobalVariables.lstBuyerDelay.isEmpty()) {
        for (Object object : YBGlobalVariables.lstBags) {
            if (object instanceof ObjOrderInfo) {
                for (String transactionId : YBGlobalVariables.lstBuyerDelay) {
                    if (transactionId.equals(((ObjOrderInfo) object).getOrder().getTransactionId())) {
                        ((ObjOrderInfo) object).setIsDisplayBuyerDelayTime(true);
                        break;
                    }
                }
            }
        }
    }
}

/**
 * Description   : Restore trạng thái Đã trả ở trang buyer.
 */
private void restoreCheckCodeReturnStatus() {
    if (YBGlobalVariables.listCheckReturnCode != null && !YBGlobalVariables.listCheckReturnCode.isEmpty()) {
        for (Object object : YBGlobalVariables.lstBags) {
            if (object instanceof ObjOrderInfo) {
                for (String transactionId : YBGlobalVariables.listCheckReturnCode) {
                    if (transactionId.equals(((ObjOrderInfo) object).getOrder().getTransactionId())) {
                        ((ObjOrderInfo) object).setIsReturn(true);
                        ((ObjOrderInfo) object).setIsCheckReturned(true);
                        break;
                    }
                }
            }
        }
    }
}

/**
 * Only the first non-ad ObjBags in lstBags is updated, and later bags keep their value.
 */
public static void updateCheckedCodeInList(boolean isCheckedCode) {
    try {
        for (Object object : YBGlobalVariables.lstBags) {
            if (object instanceof ObjBags && !((ObjBags) object).isAds()) {
                ((ObjBags) object).setIsCarrierCheckedCode(isCheckedCode);
                break;
            }
        }
    } catch (Exception ex) {
        ex.printStackTrace();
    }

}

/**
 * The three blocks must run in this order. A leader found in both the check-code and the picked-up
 * lists ends up picked up, because the later loop overwrites setIsPickedUp.
 */
private void onRestoreStateBagInOp() {
    // for checkcode
    if (!YBGlobalVariables.listOpCheckCarrierCode.isEmpty() && !YBGlobalVariables.lstBags.isEmpty()) {

        for (Object object : YBGlobalVariables.lstBags) {
            if (object instanceof ObjBags && !((ObjBags) object).isAds()) {
                for (String leaderId : YBGlobalVariables.listOpCheckCarrierCode) {
                    if (((ObjBags) object).getBag().getLeaderId().equals(leaderId)) {
                        ((ObjBags) object).setIsCarrierCheckedCode(true);
                        ((ObjBags) object).setIsPickedUp(false);
                    }
                }
            }
        }
    }

    if (!YBGlobalVariables.listOpPickedUp.isEmpty() && !YBGlobalVariables.lstBags.isEmpty()) {

        for (Object object : YBGlobalVariables.lstBags) {
            if (object instanceof ObjBags && !((ObjBags) object).isAds()) {
                for (String leaderId : YBGlobalVariables.listOpPickedUp) {
                    if (((ObjBags) object).getBag().getLeaderId().equals(leaderId)) {
                        ((ObjBags) object).setIsCarrierCheckedCode(true);
                        ((ObjBags) object).setIsPickedUp(true);
                    }
                }
            }
        }
    }

    if (!YBGlobalVariables.listOpCheckBuyerCode.isEmpty() && !YBGlobalVariables.lstBags.isEmpty()) {

        for (Object element : YBGlobalVariables.lstBags) {
            if (element instanceof ObjOrderInfo) {
                for (String transId : YBGlobalVariables.listOpCheckBuyerCode) {
                    if (((ObjOrderInfo) element).getOrder().getTransactionId().equals(transId)) {
                        ((ObjOrderInfo) element).setIsCheckedBuyerCode(true);
                    }
                }
            }
        }
    }
}

/**
 * Only the first order of each bag decides its flags. A helper always gets both flags false.
 * States other than ACCEPTED, CARRIER_CHECKED_CODE and PICKED_UP leave the flags as they were.
 */
private void onRestoreStateBagInMultibag() {
    try {
        if (!YBGlobalVariables.lstBags.isEmpty()) {
            for (Object object : YBGlobalVariables.lstBags) {
                if (object instanceof ObjBags && !((ObjBags) object).isAds()) {


                    if (!((ObjBags) object).getBag().getOrders().isEmpty()) {
                        if (((ObjBags) object).getBag().getOrders().get(0).getState() == OrderState.ACCEPTED) {
                            ((ObjBags) object).setIsCarrierCheckedCode(false);
                            ((ObjBags) object).setIsPickedUp(false);

                        } else if (((ObjBags) object).getBag().getOrders().get(0).getState() == OrderState.CARRIER_CHECKED_CODE) {
                            if (YBGlobalVariables.checkIsHelper()) {
                                ((ObjBags) object).setIsCarrierCheckedCode(false);
                                ((ObjBags) object).setIsPickedUp(false);
                            } else {
                                ((ObjBags) object).setIsCarrierCheckedCode(true);
                                ((ObjBags) object).setIsPickedUp(false);
                            }

                        } else if (((ObjBags) object).getBag().getOrders().get(0).getState() == OrderState.PICKED_UP) {
                            if (YBGlobalVariables.checkIsHelper()) {
                                ((ObjBags) object).setIsCarrierCheckedCode(false);
                                ((ObjBags) object).setIsPickedUp(false);
                            } else {
                                ((ObjBags) object).setIsCarrierCheckedCode(true);
                                ((ObjBags) object).setIsPickedUp(true);
                            }
                        }
                    }
                    ((ObjBags) object).setReceiveCOD(((ObjBags) object).getBag().isCodReceived());
                }
            }
        }
    } catch (Exception ex) {
        ex.printStackTrace();
    }
}

/**
 * Builds a new list instead of sorting in place. The new bag is appended to lstAvailableBags
 * first, so it takes part in the ordering. Unlocked bags are pushed to the front in reverse order,
 * and locked bags keep their order at the back. Example: [A unlocked, B locked] plus new C
 * unlocked gives [C, A, B]. When lstAvailableBags is empty, nothing is added and an empty list is
 * returned.
 */
private List<ObjAvailableBags> sortDataIfGetDelivery(ObjAvailableBags objAvailableBags) {
    List<ObjAvailableBags> lstTmp = new ArrayList<ObjAvailableBags>();
    if (!YBGlobalVariables.lstAvailableBags.isEmpty()) {
        YBGlobalVariables.lstAvailableBags.add(objAvailableBags);
        for (ObjAvailableBags obj : YBGlobalVariables.lstAvailableBags) {
            if (obj.getShortMultiBag().isLock()) {
                lstTmp.add(obj);
            } else {
                lstTmp.add(0, obj);
            }
        }
    }
    return lstTmp;
}

private void restoreOpNotifiedState() {
    try {
        if (YBGlobalVariables.shortBag != null) {
            ObjAvailableBags objAvailableBags = new ObjAvailableBags();
            objAvailableBags.setShortMultiBag(YBGlobalVariables.shortBag);
            objAvailableBags.setIsSpecialBag(true);
            if (objAvailableBags != null) {
                List<ObjAvailableBags> lstData = new ArrayList<>();
                lstData = sortDataIfGetDelivery(objAvailableBags);
                // Clearing is only possible because lstData is a separate list; building it must
                // come before this clear.
                YBGlobalVariables.lstAvailableBags.clear();
                YBGlobalVariables.lstAvailableBags.addAll(lstData);
                MainActivity.callUpdateNotificationText(0L, objAvailableBags);
                MainActivity.callGoOPNotifiedStateWithRefresh();
            }
            Log.i(TAG, "End Data");
        } else {
            Log.v(TAG, "onNOpDeliveryConfirm-> MainActivity.reloadVariables");
            MainActivity.reloadVariables();
        }
    } catch (Exception ex) {
        Log.i(TAG, "onNOpDeliveryConfirm error: " + ex.getMessage());
        Log.v(TAG, "onNOpDeliveryConfirm-> MainActivity.reloadVariables");
        MainActivity.reloadVariables();
    }
}

@Override
public View onCreateView(LayoutInflater inflater, ViewGroup container,
                         Bundle savedInstanceState) {
    mainView = (View) inflater.inflate(R.layout.fragment_main_v2, container, false);
    return mainView;
}

private static final List<Integer> listKeyPressed = new ArrayList<>();
private static byte indexPressKey = 0;
private static byte numbNotification = 0;
private static WeakReference<Activity> refActivity = null;
private int cNotification = -1;

private Button btnAccept;
private ArcLayout menuCircle = null;

private LinearLayout icon_checkcode = null;
private LinearLayout midBag = null;
private LinearLayout layoutKeyboardCheckCode = null;
private LinearLayout leftBag = null;
private LinearLayout tmpLeftBag = null;
private LinearLayout rightBag = null;
private LinearLayout tmpRightBag = null;
private LinearLayout imgCheckCode = null;

/**
 * Static, so every instance shares the last inflated view. Replacing the fragment with a new
 * instance overwrites it in onCreateView.
 */
private static View mainView = null;

private TextView txtNumbNotify;

private TextView textNameLeader, txtTypeAcc;

private CircleImageView imgAvatarLeader;

private LinearLayout layoutTmpQuickaction, itemCallLeader, itemCallBuyerAbove;

private RelativeLayout layoutInfoMaster;

private ImageView iconChangeOptionHome;

private int leftValueX = 0;
private int width;

public static List<ObjNotifications> lstNotification = new ArrayList<>();

private void initKeyCheckCode(String carrierCodeHide, String idOder) {
    Log.i(TAG, "Random Key: " + carrierCodeHide + " - idOder: " + idOder);
    randomKey(carrierCodeHide);
    resetKeyboard(null, null, false);
}

/**
 * The leader and bag ids are kept in fields so the entered code can be matched to this bag after
 * the keyboard is reset.
 */
private void initKeyCheckStoreCode(String leaderId, String transactionBagId) {
    Log.i(TAG, "leaderId: " + leaderId + " - transactionBagId: " + transactionBagId);
    leaderId_Checkcode = leaderId;
    transactionBagId_Checkcode = transactionBagId;
    randomKeyDefault();
    onDisplayTextViewCheckCode(View.VISIBLE);
    resetKeyboard(leaderId, transactionBagId, true);

}

/**
 * Fills the 12 keys, looked up by resource name key_1 to key_12, with a fixed layout. Slots 8 and
 * 11 get empty text. The counter stays below 13, so a byte is enough.
 */
private void randomKeyDefault() {
    String Code = null;
    for (byte i = 1; i < 13; i++) {
        try {
            int resID = getActivity().getResources().getIdentifier("key_" + i, "id",
                    getActivity().getPackageName());
            LinearLayout layout = (LinearLayout) layoutKeyboardCheckCode.findViewById(resID);
            TextView txt = (TextView) layout.findViewById(R.id.txt_item_key);
            switch (i) {
                case 1:
                    Code = String.valueOf(5);
                    break;
                case 2:
                    Code = String.valueOf(1);
                    break;
                case 3:
                    Code = String.valueOf(9);
                    break;
                case 4:
                    Code = String.valueOf(6);
                    break;
                case 5:
                    Code = String.valueOf(2);
                    break;
                case 6:
                    Code = String.valueOf(0);
                    break;
                case 7:
                    Code = String.valueOf(3);
                    break;
                case 8:
                    Code = String.valueOf("");
                    break;
                case 9:
                    Code = String.valueOf(7);
                    break;
                case 10:
                    Code = String.valueOf(4);
                    break;
                case 11:
                    Code = String.valueOf("");
                    break;
                case 12:
                    Code = String.valueOf(8);
                    break;
            }
            txt.setText(Code);
        } catch (Exception ex) {
            Log.i(TAG, "Random Key error: " + ex.toString());
            // The first missing view or failed lookup stops the loop, and keys after it keep their
            // previous text.
            break;
        }

    }
}

private String urlMaster = "";


private String leaderId_Checkcode = "";
private String transactionBagId_Checkcode = "";


}
