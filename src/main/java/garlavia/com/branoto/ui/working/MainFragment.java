/*
 * Drives a delivery carrier's working screen: a row of five bag views whose middle slot shows one
 * item from a shared list, a map route for that item, one action button, and a numeric keypad for
 * entering store and buyer codes. The flow state decides which list is shown and which item types
 * it holds. getCurrentState returns it as 0, 1, 3 or 7, which the casts in this class pair with
 * FoundState, AcceptedState, PickedUpState and OP_NotifiedState. Server replies, push notices and
 * delayed timers mostly set flags on entries of YBGlobalVariables.lstBags or lstAvailableBags and
 * then ask MainActivity to refresh into a state. After a swipe or refresh, checkDisplayChooseBag
 * and displayDataAtMidBag turn the new middle item into button labels and text. Most mutable
 * fields are static, so static helpers and timer callbacks act on the latest attached activity and
 * the latest list contents.
 */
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
import android.os.CountDownTimer;
import com.garlavia.dataCollectorApi.model.APIResponse;
import com.garlavia.dataCollectorApi.model.BuyerCheckCodeDTO;
import com.garlavia.dataCollectorApi.model.StoreCodeDTO;
import garlavia.com.branoto.network.PushCarrierCheckStorePinListener;
import garlavia.com.branoto.network.PushCheckBuyerCodeListener;
import garlavia.com.branoto.ui.animations.CustomAnimations;
import branoto.com.contract.notification.N_CARRIER_CODE_CHECKED;
import android.text.Html;
import garlavia.com.branoto.base.YBDataNetworkListener;
import garlavia.com.branoto.data.carrier.ObjDetailBag;
import garlavia.com.branoto.data.carrier.ObjDetailOrder;
import garlavia.com.branoto.data.carrier.ObjMultiBag;
import garlavia.com.branoto.ui.customize_dialogs.carrier.DetailOrderDialog;
import garlavia.com.branoto.ui.customize_dialogs.common.FinishBagDialog;
import java.util.Map;
import branoto.com.contract.Bag;
import branoto.com.contract.Order;
import branoto.com.contract.dto.OrderBasicItemInfo;
import branoto.com.contract.notification.N_BAG_FINISHED;
import branoto.com.contract.notification.N_HELPER_FINISHED;
import android.view.Display;
import android.widget.ImageButton;
import garlavia.com.branoto.design_control.BaseControlFlow;
import garlavia.com.branoto.design_control.ControlStateFactory;
import garlavia.com.branoto.ui.firstblood.LoginScreenActivity;
import garlavia.com.branoto.utils.MaterialStyledDialogSupporter;
import java.util.Random;
import android.content.Intent;
import android.content.res.Resources;
import garlavia.com.branoto.ui.customize_dialogs.carrier.DetailBagDialog;
import java.util.Iterator;
import branoto.com.contract.ShortBag;
import branoto.com.contract.ShortOrder;
import android.os.SystemClock;
import com.shehabic.droppy.DroppyClickCallbackInterface;
import com.shehabic.droppy.DroppyMenuPopup;
import garlavia.com.branoto.base.YBProcessData.CurrencyUtils;
import garlavia.com.branoto.base.YBProcessData.DistancesUtils;
import garlavia.com.branoto.base.YBProcessData.MessageUtils;
import garlavia.com.branoto.design_flow.carrier.OP_NotifiedState;
import garlavia.com.branoto.design_flow.carrier.PickedUpState;
import garlavia.com.branoto.ui.customize_dialogs.common.ConfirmAcceptDialog;
import garlavia.com.branoto.ui.customize_dialogs.common.NotificationDialog;
import garlavia.com.branoto.ui.customize_dialogs.common.RatingDialog;
import garlavia.com.branoto.utils.NotificationBadgeIconSp;
import garlavia.com.branoto.service_classes.LocationServices;
import android.location.Location;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import com.garlavia.dataCollectorApi.model.TransactionSignalDTO;
import branoto.com.contract.constants.OrderSignal;
import branoto.com.contract.notification.N_BUYER_CODE_CHECKED;
import garlavia.com.branoto.utils.DataBagSP;
import branoto.com.contract.dto.CancelPickedUpOutDTO;
import branoto.com.contract.dto.NextStateDTO;
import garlavia.com.branoto.design_flow.store.StoreHomeScreenState;
import garlavia.com.branoto.ui.store.StoreFragment;
import branoto.com.contract.YcTimes;
import com.garlavia.dataCollectorApi.model.SearchableDTO;
import garlavia.com.branoto.design_flow.UserBehavior;
import garlavia.com.branoto.design_flow.buyer.BuyerHomeState;
import garlavia.com.branoto.network.PushSearchAvailableBagsListener;
import garlavia.com.branoto.ui.buyer.BuyerFragment;
import branoto.com.contract.HelperMultiBag;
import branoto.com.contract.notification.N_CARRIER_CODE;
import com.garlavia.dataCollectorApi.model.ImageUrlRequestDTO;
import garlavia.com.branoto.data.MainPreferences;
import garlavia.com.branoto.map.BagRoute;
import garlavia.com.branoto.network.GetUrlImagePathListener;
import java.util.Set;
import branoto.com.contract.ShortMultiBag;
import com.google.android.gms.maps.model.LatLng;
import garlavia.com.branoto.utils.MessageErrorServer;
import branoto.com.contract.dto.BuyerNoContactOutDTO;
import branoto.com.contract.constants.RoleCarrier;
import branoto.com.contract.constants.BagasusApp;
import branoto.com.contract.constants.OrderErrorMessage;
import branoto.com.contract.constants.DeliveryType;
import branoto.com.contract.constants.TransportType;

/**
 * Working screen for a carrier. Its view, activity reference, tag and current item are static, so
 * every instance shares them and later calls see what earlier ones left.
 *
 * Fragment of the working screen: account menus, map drawing for the current bag and the
 * click handling of the bag panels.
 *
 * Fragment for the working screen. It slides five bag views left or right, then refreshes them
 * once all five animations end. It also keeps per-bag and per-order flags in
 * YBGlobalVariables.lstBags up to date. That list holds both ObjBags and ObjOrderInfo entries.
 */
public class MainFragment extends YBBaseFragment implements OnLocationChangedListener {
/**
 * Tag for the few log calls that pass TAG; most logging here passes the literal "TEST", so both
 * end up under the same tag.
 */
private static final String TAG = "TEST";

/**
 * Position of the bag row after the last swipe: 1 after onSwipeLeftListener, 3 after
 * onSwipeRightListener, and 0 after onReturnMidPositionBags or onInitData. doActionAfterSwipe uses
 * it to choose which view refreshBags draws at full scale. checkReturnMidPositionAfterSwipe uses
 * it to decide whether the row must slide back to centre.
 */
private static int cTag = 1;
    /**
     * Shared by every instance.
     */
public static Object cObjBags = null;
/**
 * Set by the middle-bag click: 2 by default, 1 when the row sits at cTag 3, and 3 when it sits at
 * cTag 1.
 */
private static int vLongPress = 0;
/**
 * Set to true by a side-bag click and back to false by doActionAfterSwipe, so despite its name it
 * marks a swipe that is still running. While it is true, side-bag taps are ignored and
 * checkReturnMidPositionAfterSwipe does nothing. resetAll and resetData force it back to false.
 */
private static boolean isAnimationComplete = false;
/**
 * Read by the three bag clicks, which ignore taps while the code keypad is up;
 * hideKeyboardCheckCode clears it. It is public, so code outside this class can set it.
 */
public static boolean isKeyboardShow = false;
/**
 * Counts finished translate animations in the current swipe. onAnimationEnd calls
 * doActionAfterSwipe when the count passes 4, and doActionAfterSwipe sets it back to 0. A byte is
 * enough because each swipe starts exactly five animations.
 */
private static byte indexTranslate = 0;

private final String ID_NOTHING = null;

/**
 * Account popup built in initQuickAction and opened from the layoutInfo click; each of its item
 * listeners dismisses it before acting.
 */
private QuickAction quickAction;
/**
 * Created by initMaps, set to null in onStop and rebuilt in onResume, so most map calls here check
 * it for null first.
 */
private MapManager cMapManager;

/**
 * Dimmed backdrop behind the radial action menu. Tapping it hides both it and menuCircle, and
 * checkDisplayMenuBag shows it through onShowBgBack before opening a long-press menu.
 */
private View bgBack;
/**
 * Backdrop that setVisibleBackgroundQuick shows while the account popup is open.
 */
private View bgMenuQuick;
/**
 * Shown and hidden together with itemCallBuyerAbove by controlStatusAction.
 */
private View tmpCall;

/**
 * Elapsed-realtime time of the previous side-bag tap. A tap within 100 ms of it is ignored, and
 * every tap updates it, whether accepted or not.
 */
private long lastClickMillis;

/**
 * The five bag views in screen order, filled by initMenuBags: 0 hidden left, 1 left, 2 middle, 3
 * right, 4 hidden right. The list is static, so it is cleared before each fill to drop views left
 * by an earlier instance.
 */
private static final List<LinearLayout> arrAnimationBags = new ArrayList<>();

/**
 * Set by checkDisplayChooseBag. It is true only when the middle order has its buyer code checked
 * and is neither finished nor returned. It makes the action button finish the order instead of
 * opening a code check, and onCallConfirmAcceptDialog passes it on.
 */
private boolean isOrderFinish = false;

/**
 * Asks the map manager to draw route polylines; does nothing while cMapManager is null, as between
 * onStop and the next onResume.
 */
public void onDrawPolyMap() throws Exception {
    if (cMapManager != null) {
        cMapManager.onDrawingPolylinesOnMap();
    }
}

/**
 * On creation the rating check runs, so a finished order stored on the cached user opens the
 * rating dialog once per fragment instance.
 */
@Override
public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // getActivity is already attached when onCreate runs, so the cached user can be read here.
    onLoadCheckedRatingBuyerOrder();
}

/**
 * Stores the leader's image URL and loads it into the avatar; a null or empty url leaves both
 * untouched. displayHeaderInfo calls this to reuse a URL it already holds instead of requesting it
 * again.
 */
public void updateUrlImgMaster(String url) throws Exception {
    if (url != null && !url.isEmpty()) {
        urlMaster = url;
        String imgPath = YBProcessData.ManageImageLoading.returnUrlImageAfterUploadingDecoded(urlMaster, true);
        YBProcessData.ManageDataBags.requestImage(getActivity(), imgAvatarLeader, imgPath);
    }
}

/**
 * Resets the row scale so the middle bag is full size and the other four are at 88 percent, the
 * scale every refresh in this class uses.
 */
@Override
protected void onDisplayView() {
    refreshBags(mainView, 0.88f, 0);
    Log.v(TAG, "onDisplayView");
}

/**
 * Sends an uploaded photo id as proof of delivery for the current order. It acts only when the
 * middle item is an ObjOrderInfo, so other item types are ignored without a message. The request
 * carries the order's transaction id and its bag's transaction bag id.
 */
public void onCheckCodeWithPhoto(String id) throws Exception {
    Log.v(TAG, "onCheckCodeWithPhoto");
    if (cObjBags != null && cObjBags instanceof ObjOrderInfo) {
        TransactionPhotoDTO param = new TransactionPhotoDTO();
        // The request takes a list of image ids, so the single id is wrapped in a one-element
        // list.
        List<String> lstId = new ArrayList<>();
        lstId.add(id);
        param.setImageIds(lstId);
        param.setTransactionId(((ObjOrderInfo) cObjBags).getOrder().getTransactionId());
        param.setTransactionBagId(((ObjOrderInfo) cObjBags).getTransactionBagId());
        Log.v(TAG, "onCheckCodeWithPhoto with param: " + new Gson().toJson(param));
        CheckCodeUsingPhotoListener.onCheckCodeUsingPhotoListener(getActivity(), getActivity(), param);
    }
}

/**
 * Switches the user back to carrier mode. MainActivity's working variables are cleared and the
 * carrier app is saved as the cached default with first login turned off. The shared flow moves
 * into the found state and that state is cached, then a fresh MainFragment replaces this one.
 */
public void onChangeCarrierFragment() {
    MainActivity.resetAllVariablesUsingMain();
    ObjUser objUser = YBProcessData.ManageCachedDataUtils.getCachedUserData(getActivity());
    if (objUser != null) {
        Log.v(TAG, "onChangeCarrierFragment-> StoreFragment-> objUser is not null");
        objUser.setTypeApp(String.valueOf(BagasusApp.CARRIER_APP));
        objUser.setDefaultApp(BagasusApp.CARRIER_APP);
        objUser.setFirstLogin(false);
        YBProcessData.ManageCachedDataUtils.cachedObjUserData(getActivity(), objUser);
    } else {
        Log.v(TAG, "onChangeCarrierFragment-> StoreFragment-> objUser is null");
    }

    // Creating the state and calling setCurrentState with the shared UserBehavior is what switches
    // the flow; the next line reads the state back from cState to cache its name.
    FoundState state = new FoundState();
    state.setCurrentState(YBGlobalVariables.cState);
    YBProcessData.ManageCachedDataUtils.cachedState(getActivity(), YBGlobalVariables.cState.getBaseFlowState().returnState());
    replaceFragment(new MainFragment());
}

/**
 * Rebuilds an in-progress job after a restart from the cached state name. With both a carrier code
 * and a current bag, FOUND_STATE replays the accept, building the bag list and moving to accepted.
 * ACCEPTED_STATE replays the pickup, building the order list and moving to picked up. Each path
 * then restores per-item flags. Without a code or bag only OP_NOTIFIED is restored, from the
 * cached shortBag. Any other cached name, or no cache at all, leaves the screen as it is.
 */
public void onRestoreCurrentState() {
    Log.v(TAG, "onRestoreCurrentState isRestore = true");
    ObjCachedState objCachedState = YBProcessData.ManageCachedDataUtils.getCachedState(getActivity());

    Log.v(TAG, "objCachedState: " + (objCachedState != null ? objCachedState.getLastestState() : null));

    // Both values must be present to replay a job; a null carrier code or a null current bag falls
    // through to the operator-notified check below.
    if (YBGlobalVariables.CARRIER_CODE != null && YBGlobalVariables.currentObjBag != null) {

        Log.v(TAG, "YBGlobalVariables.CARRIER_CODE != null && YBGlobalVariables.currentObjBag != null");
        if (objCachedState != null) {
            Log.v(TAG, "onRestoreCurrentState IS CARRIER-> != null");

            switch (objCachedState.getLastestState()) {
                case "FOUND_STATE":
                    Log.v(TAG, "onRestoreCurrentState: -> STR_FOUND_STATE");
                    // The flow is set to found before onPostSignalAcceptSuccess runs, because
                    // initLstDataBagInfo builds per-bag ObjBags entries only in state 0 and
                    // onStartAcceptedState then moves the flow on.
                    YBGlobalVariables.cState.setBaseFlowState(new FoundState());
                    onPostSignalAcceptSuccess(YBGlobalVariables.currentObjBag, YBGlobalVariables.CARRIER_CODE);
                    // Flags are restored after the list is rebuilt, because the rebuild creates
                    // fresh entries with default flags.
                    onRestoreStateBagInMultibag();
                    restoreStoreDelayStatus();
                    onGoAcceptedStateWithRefresh();
                    MainActivity.setSwipeableViewPage(getCurrentState());
                    break;
                case "ACCEPTED_STATE":
                    Log.v(TAG, "onRestoreCurrentState: -> STR_ACCEPTED_STATE");
                    // The flow is set to accepted first, so initLstDataBagInfo builds one
                    // ObjOrderInfo per order before onStartPickedUpState moves the flow to picked
                    // up.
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
        // Only the operator-notified state can be restored without a current bag, because
        // restoreOpNotifiedState rebuilds it from YBGlobalVariables.shortBag.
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
 * Shows or hides the backdrop of the account popup. While the view is still null, before
 * onInitData binds it, the call is skipped.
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

/**
 * Marks again every bag whose leader id is listed in lstStoreDelay, so its continue-delay time
 * shows after a restart. Ad placeholders are skipped. Every listed id is compared, so a duplicate
 * id in the list just sets the same flag again.
 */
private void restoreStoreDelayStatus() {
    if (YBGlobalVariables.lstStoreDelay != null && !YBGlobalVariables.lstStoreDelay.isEmpty()) {
        for (Object object : YBGlobalVariables.lstBags) {
            if (object instanceof ObjBags && !((ObjBags) object).isAds()) {
                for (String leaderId : YBGlobalVariables.lstStoreDelay) {
                    if (leaderId.equals(((ObjBags) object).getBag().getLeaderId())) {
                        ((ObjBags) object).setIsDisplayContinueDelayTime(true);
                    }
                }
            }
        }
    }
}

/**
 * Same idea for orders: each ObjOrderInfo whose transaction id is listed in lstBuyerDelay gets its
 * buyer-delay time shown again. The inner loop stops at the first matching id.
 */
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
    // Each order whose transaction id appears in listCheckReturnCode is marked both returned and
    // return-checked. For that pair of flags, checkDisplayChooseBag leaves the action button as it
    // is and only redraws the middle box.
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
 * Sets the carrier-code flag on the first non-ad ObjBags only and then stops; every other bag
 * keeps its flag. Any exception from the list is printed and swallowed.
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
 * Applies operator-side progress again from three id lists. Bags listed in listOpCheckCarrierCode
 * become checked but not picked up, and bags in listOpPickedUp become checked and picked up.
 * Orders in listOpCheckBuyerCode get their buyer code marked checked. The picked-up pass runs
 * second, so a leader id found in both bag lists ends up picked up.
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
 * Derives each real bag's flags from the server state of its first order only. ACCEPTED clears
 * both flags, CARRIER_CHECKED_CODE sets code-checked, and PICKED_UP sets code-checked and picked
 * up. A helper carrier always gets both flags cleared. The COD-received flag is copied from the
 * bag in every case. Any exception stops the pass and is printed.
 */
private void onRestoreStateBagInMultibag() {
    try {
        if (!YBGlobalVariables.lstBags.isEmpty()) {
            for (Object object : YBGlobalVariables.lstBags) {
                if (object instanceof ObjBags && !((ObjBags) object).isAds()) {


                    // Bags without orders keep their flags; only the COD flag below is updated for
                    // them.
                    if (!((ObjBags) object).getBag().getOrders().isEmpty()) {
                        if (((ObjBags) object).getBag().getOrders().get(0).getState() == OrderState.ACCEPTED) {
                            ((ObjBags) object).setIsCarrierCheckedCode(false);
                            ((ObjBags) object).setIsPickedUp(false);

                        } else if (((ObjBags) object).getBag().getOrders().get(0).getState() == OrderState.CARRIER_CHECKED_CODE) {
                            // With both flags false, checkDisplayChooseBag shows a helper no
                            // action button in state 1, so helpers never get the pickup or
                            // store-code button from this restore.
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
 * unlocked gives [C, A, B]. When lstAvailableBags is empty, the returned list holds only the new
 * bag.
 */
private List<ObjAvailableBags> sortDataIfGetDelivery(ObjAvailableBags objAvailableBags) {
    List<ObjAvailableBags> lstTmp = new ArrayList<ObjAvailableBags>();
    YBGlobalVariables.lstAvailableBags.add(objAvailableBags);
    if (!YBGlobalVariables.lstAvailableBags.isEmpty()) {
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

/**
 * Rebuilds the operator-notified screen from the cached shortBag. The bag is wrapped as a special
 * available bag, merged into the available list through sortDataIfGetDelivery, posted as a
 * notification line with no countdown, and MainActivity refreshes into that state. With no cached
 * bag, or on any exception, it falls back to MainActivity.reloadVariables.
 */
private void restoreOpNotifiedState() {
    try {
        if (YBGlobalVariables.shortBag != null) {
            ObjAvailableBags objAvailableBags = new ObjAvailableBags();
            objAvailableBags.setShortMultiBag(YBGlobalVariables.shortBag);
            objAvailableBags.setIsSpecialBag(true);
            if (objAvailableBags != null) {
                List<ObjAvailableBags> lstData = new ArrayList<>();
                // sortDataIfGetDelivery has already appended the bag to the shared list; clearing
                // the list and refilling it from the returned copy leaves each entry once, in the
                // sorted order.
                lstData = sortDataIfGetDelivery(objAvailableBags);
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

/**
 * Inflates the layout into the static mainView, through which every view lookup in this class
 * goes; a newer instance's inflate replaces it for all instances.
 */
@Override
public View onCreateView(LayoutInflater inflater, ViewGroup container,
                         Bundle savedInstanceState) {
    mainView = inflater.inflate(R.layout.fragment_main_v2, container, false);
    return mainView;
}

/**
 * Keypad view ids in the order they were pressed. The code text is rebuilt from them by reading
 * each id's key label. The list is static and resetKeyboard clears it.
 */
private static final List<Integer> listKeyPressed = new ArrayList<>();
    //Pickup
private static byte indexPressKey = 0;
/**
 * Badge count of unread notifications. updateDisplayTextNotification stops raising it at
 * Byte.MAX_VALUE, and opening the notification dialog resets it to 0.
 */
private static byte numbNotification = 0;
/**
 * Weak reference set in onAttach. Static methods and timer callbacks use it to reach the activity
 * and post work to the UI thread, and they skip the work while it was never set.
 */
private static WeakReference<Activity> refActivity = null;
/**
 * Last notification code received, stored by onRefreshViewWhenNotificationIncomming,
 * onUpdateNotificationCode and onYCPickedupCancel. The onUpdateNotificationText overload without a
 * code files its text under this value. It is -1 until the first notification.
 */
private int cNotification = -1;

/**
 * The single action button. checkDisplayChooseBag and controlStatusAction set its label and
 * visibility, and its click handler in onInitData chooses the action from the type and flags of
 * cObjBags.
 */
private Button btnAccept;
/**
 * Radial menu of per-item actions; each icon hides it together with bgBack before acting.
 */
private ArcLayout menuCircle = null;

private LinearLayout icon_checkcode = null;
	// midbag
private LinearLayout midBag = null;
    //CheckCode
private LinearLayout layoutKeyboardCheckCode = null;
	// leftbag
private LinearLayout leftBag = null;
/**
 * Hidden view beyond the left bag; every swipe moves it together with the visible three.
 */
private LinearLayout tmpLeftBag = null;
	// rightbag
private LinearLayout rightBag = null;
/**
 * Hidden view beyond the right bag, moved together with the others in every swipe.
 */
private LinearLayout tmpRightBag = null;
/**
 * Wrong-code marker inside the keypad; displayWrongKeys shows it and resetKeyboard hides it.
 */
private LinearLayout imgCheckCode = null;

/**
 * Static root view of the layout. onInitData and every display method look up child views from it,
 * so they need onCreateView to have run first.
 */
private static View mainView = null;

/**
 * Badge text: the count up to 99, and "99+" above that.
 */
private TextView txtNumbNotify;

/**
 * txtTypeAcc shows either the carrier's name or the login prompt; the layoutInfo click compares
 * its text with the prompt string to choose between login and the account popup.
 */
private TextView textNameLeader, txtTypeAcc;

/**
 * Leader photo in the helper header, filled by updateUrlImgMaster.
 */
private CircleImageView imgAvatarLeader;

/**
 * itemCallLeader dials the leader's phone, wired in displayHeaderInfo; itemCallBuyerAbove calls
 * the store or buyer of the middle item through checkActionDropCall.
 */
private LinearLayout layoutTmpQuickaction, itemCallLeader, itemCallBuyerAbove;

/**
 * Header shown only when the current multibag belongs to a helper; displayHeaderInfo,
 * onBackNewJobAction and the available-bag timers hide it.
 */
private RelativeLayout layoutInfoMaster;

/**
 * Shown once a carrier name is displayed, hidden while logged out.
 */
private ImageView iconChangeOptionHome;

/**
 * Horizontal distance each bag view travels in one swipe, computed in onInitData from the screen
 * width.
 */
private int leftValueX = 0;
/**
 * Screen width in pixels read from the default display in onInitData.
 */
private int width;

/**
 * Received notifications, newest first. The list is static, so it outlives fragment instances, and
 * it is serialized with Gson for NotificationDialog.
 */
public static List<ObjNotifications> lstNotification = new ArrayList<>();

/**
 * Prepares the keypad for a buyer code. The twelve keys are labelled from the characters of
 * carrierCodeHide, then the keypad is reset into six-key toggle mode. idOder is only logged.
 */
public void initKeyCheckCode(String carrierCodeHide, String idOder) {
    Log.i(TAG, "Random Key: " + carrierCodeHide + " - idOder: " + idOder);
    randomKey(carrierCodeHide);
    resetKeyboard(null, null, false);
}

/**
 * Prepares the keypad for a store code. The leader and transaction bag ids are saved so a wrong
 * entry can reset for the same bag. The keys get a fixed layout, the entry field is shown, and the
 * keypad is reset into four-digit mode.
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
 * Gives the twelve keys fixed labels. Keys 8 and 11 get empty text, because the store-code keypad
 * uses them as clear and delete. Views are found by the resource names key_1 to key_12. The first
 * failure is logged and ends the loop, leaving the remaining keys as they were.
 */
private void randomKeyDefault() {
    String Code = null;
    // i runs from 1 to 12 to match the key_N resource names.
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
            break;
        }

    }
}

/**
 * Leader image URL. When it is empty displayHeaderInfo requests the image, otherwise it reuses
 * this value. It is cleared whenever the header is hidden, so the next helper job fetches its own.
 */
private String urlMaster = "";


/**
 * Ids of the bag whose store code is being entered, kept so onCarrierCheckStorePin can reset the
 * keypad for the same bag after a wrong code.
 */
private String leaderId_Checkcode = "";
private String transactionBagId_Checkcode = "";



    /**
     * Clears the entry, restyles all twelve keys and attaches fresh click listeners for one of two
     * modes. Store-code mode takes up to four presses in order, repeats allowed; key 8 clears, key
     * 11 deletes the last press, and the fourth press submits. Buyer-code mode treats each key as
     * a toggle: a first press selects it, a second press on the same key deselects it, and the
     * sixth distinct key submits. Listeners are replaced on every call, so the latest reset
     * decides the mode.
     */
    private void resetKeyboard(String LeaderId, String TransactionBagId, boolean isCheckStoreCode){
        byte i;
        // indexPressKey and listKeyPressed are static, so this reset also drops any half-entered
        // code from an earlier entry.
        indexPressKey = 0;
        listKeyPressed.clear();

        imgCheckCode.setVisibility(View.INVISIBLE);

        ((TextView)mainView.findViewById(R.id.txt_store_check_code)).setText("");
        ((TextView)mainView.findViewById(R.id.txt_store_check_code)).setTextColor(getActivity().getResources().getColor(R.color.color_item_keyboard_selected));

        for (i=1; i<13; i++) {
            int resID = getActivity().getResources().getIdentifier("key_" + i, "id", getActivity().getPackageName());
            final LinearLayout layout = (LinearLayout)layoutKeyboardCheckCode.findViewById(resID);
            // In store mode cIndex is the key number, so keys 8 and 11 get the clear and delete
            // backgrounds here.
            if (isCheckStoreCode) {
                onDisplayKeyPressedCheckCode(layout, (byte) 0,i);
            } else {
                onDisplayKeyPressed(layout, (byte) 0,(byte)0);
            }
            // Copied into a final local so each listener keeps its own key number.
            final byte finalI = i;
            layout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (isCheckStoreCode) {
                        // Once four presses are counted, every key is ignored, clear and delete
                        // included, until the next reset after the server reply.
                        if (indexPressKey < 4) {
                            // Key 8 is the clear key in store mode: it drops every press and
                            // empties the field.
                            if (finalI == 8) {
                                indexPressKey = 0;
                                listKeyPressed.clear();
                                ((TextView) mainView.findViewById(R.id.txt_store_check_code)).setText("");
                                Log.v("TEST","checkIsKeyPressed clear All ");
                            } else if (finalI == 11) {
                                // Key 11 deletes the last press and rebuilds the field from the
                                // remaining key ids; with nothing entered it does nothing.
                                if (indexPressKey>0){
                                    indexPressKey--;
                                    listKeyPressed.remove(listKeyPressed.size() - 1);
                                    String txtCode = "";
                                    for (Integer row : listKeyPressed) {
                                        LinearLayout layoutCode = (LinearLayout)layoutKeyboardCheckCode.findViewById(row);
                                        txtCode = txtCode + ((TextView) layoutCode.findViewById(R.id.txt_item_key)).getText().toString();
                                    }
                                    Log.v("TEST","checkIsKeyPressed Del: txtCode: "+txtCode);
                                    ((TextView) mainView.findViewById(R.id.txt_store_check_code)).setText(txtCode);
                                }
                            } else {
                                // Any other key is appended. Example: pressing the keys labelled
                                // 5, 1, 5 and 9 builds "5159", and the fourth press submits it.
                                indexPressKey++;
                                onDisplayKeyPressedCheckCode(v, (byte) 1,indexPressKey);
                                listKeyPressed.add(v.getId());
                                String textCode = "";
                                for (Integer row : listKeyPressed) {
                                    LinearLayout layoutCode = (LinearLayout)layoutKeyboardCheckCode.findViewById(row);
                                    textCode = textCode + ((TextView) layoutCode.findViewById(R.id.txt_item_key)).getText().toString();
                                }
                                Log.v("TEST","checkIsKeyPressed Continue: indexPressKey:"+indexPressKey+", textCode: "+textCode+", v.getId(): "+v.getId());
                                ((TextView) mainView.findViewById(R.id.txt_store_check_code)).setText(textCode);
                                // The fourth press shows the loading dialog and sends the code
                                // with the ids captured when this listener was created.
                                if (indexPressKey == 4) {
                                    Log.i("TEST","textCode: "+textCode+" - leaderId: "+LeaderId+" - transactionBagId: "+TransactionBagId);
                                    YBProcessData.ManageDialogLoading.showDialog(getActivity());
                                    onPostCheckStoreCode(textCode,LeaderId,TransactionBagId);
                                }
                            }
                        }
                    }else{
                        // Buyer mode: a key not yet in the list is added, and a key already in it
                        // is removed, so no key appears twice in one code.
                        if (!checkIsKeyPressed(v.getId())) {
                            Log.v("TEST", "checkIsKeyPressed false + indexPressKey: " + indexPressKey);
                            // Presses past six are ignored. At exactly six the labels are joined
                            // in press order and posted. Example: keys labelled 3, 8, 1, 0, 4 and
                            // 6, pressed in that order, send "381046".
                            if (indexPressKey < 6) {
                                indexPressKey++;
                                onDisplayKeyPressed(v, (byte) 1,indexPressKey);
                                listKeyPressed.add(v.getId());
                                if (indexPressKey == 6) {
                                    String textCode = "";
                                    for (Integer row : listKeyPressed) {
                                        LinearLayout layoutCode = (LinearLayout)layoutKeyboardCheckCode.findViewById(row);
                                        textCode = textCode + ((TextView) layoutCode.findViewById(R.id.txt_item_key)).getText().toString();
                                    }
                                    onPostCheckBuyerCode(textCode);
                                }
                            }
                        } else {
                            Log.v("TEST", "checkIsKeyPressed true + indexPressKey: " + indexPressKey);
                            // The count drops first; the key's id is then found by position,
                            // removed, and the key returns to its unselected look.
                            if (indexPressKey>0){
                                indexPressKey--;
                                int i = returnIndexOfPressedKey(v.getId());
                                if (i!= -1) {
                                    listKeyPressed.remove(i);
                                    onDisplayKeyPressed(v, (byte) 0, (byte)0);
                                }
                            }
                         }
                    }

                }
            });

        }


    }
    /**
     * Handles the server reply to a buyer code. OK advances the current order. An error inside the
     * authorization range hands the message to ManageLastToken. Any other error marks the entered
     * keys as wrong and, five seconds later, resets to buyer mode and closes the loading dialog,
     * which stays up during the wait.
     */
    public void onBuyerCodeCheck(APIResponse apiResponse) throws Exception{

        if (apiResponse.getError() == OrderErrorMessage.OK) {
            Log.v("TEST", "right key");
            if (cObjBags instanceof ObjOrderInfo) {
                onPostSignalBuyerCheckedCodeSuccess();
            }
        } else if (apiResponse.getError() >= OrderErrorMessage.E_AUTHORIZATION && apiResponse.getError() <= OrderErrorMessage.E_AUTHORIZATION_END ) {
            YBProcessData.ManageLastToken.onStartActivityWithCacheLastToken(apiResponse.getMessage(),getActivity());
        } else {
            Log.v("TEST", "wrong key");
            displayWrongKeys();
            // A CountDownTimer with no tick work serves as a five-second delay before the keypad
            // resets.
            new CountDownTimer(5000, 1000) {
                @Override
                public void onTick(long millisUntilFinished) {
                }
                @Override
                public void onFinish() {
                    resetKeyboard(null,null,false);
                    YBProcessData.ManageDialogLoading.closeDialog();
                }
            }.start();
        }
    }
    /**
     * Sends a four-digit store code with its leader and transaction bag ids; nothing is sent while
     * there is no cached user.
     */
    private void onPostCheckStoreCode(String textCode,String LeaderId, String TransactionBagId){
        ObjUser objUser = YBProcessData.ManageCachedDataUtils.getCachedUserData(getActivity());
        if (objUser!=null) {
            StoreCodeDTO myObj = new StoreCodeDTO();
            myObj.setLeaderId(LeaderId);
            myObj.setStoreCode(textCode);
            myObj.setTransactionBagId(TransactionBagId);
            YBProcessData.ManageDialogLoading.showDialog(getActivity());
            PushCarrierCheckStorePinListener.PushCarrierCheckStorePin(getActivity(),getActivity(),myObj);
        }
    }
    /**
     * Handles the reply to a store code. On OK the keypad and field are hidden and the reply
     * message is parsed as N_CARRIER_CODE_CHECKED. The bag with that id is marked code-checked and
     * COD-received, then the accepted state refreshes. A bag id missing from the list skips the
     * update but still closes the loading dialog. Authorization errors take the token path. Other
     * errors show "xxxx" and reset with the saved ids five seconds later.
     */
    public void onCarrierCheckStorePin(APIResponse apiResponse)throws Exception {
        Log.i("TEST", "onCarrierCheckStorePin error: " + apiResponse.getError()+ " - message: " + apiResponse.getMessage());
        if (apiResponse.getError() == OrderErrorMessage.OK) {
            Log.v("TEST", "right key");

            onDisplayTextViewCheckCode(View.GONE);
            CustomAnimations.onDisplayKeyboardCheckCode(mainView,false,(byte) 1);
            //--Update Item order
            Gson gson = new Gson();
            N_CARRIER_CODE_CHECKED carrier_code_checked = gson.fromJson(apiResponse.getMessage(), N_CARRIER_CODE_CHECKED.class);
            int indexOfbag = YBProcessData.ManageDataBags.returnIndexBagInListDataBags(carrier_code_checked.getId());
            if (indexOfbag != -1){
                // Only ObjBags entries carry these flags; an index that points at another type is
                // left alone.
                if (YBGlobalVariables.lstBags.get(indexOfbag) instanceof ObjBags) {
                    ((ObjBags)YBGlobalVariables.lstBags.get(indexOfbag)).setIsCarrierCheckedCode(true);
                    ((ObjBags)YBGlobalVariables.lstBags.get(indexOfbag)).setReceiveCOD(true);
                    MainActivity.callGoAcceptedStateWithRefresh();
                }
            }
            YBProcessData.ManageDialogLoading.closeDialog();
        } else if (apiResponse.getError() >= OrderErrorMessage.E_AUTHORIZATION && apiResponse.getError() <= OrderErrorMessage.E_AUTHORIZATION_END ) {
            YBProcessData.ManageLastToken.onStartActivityWithCacheLastToken(apiResponse.getMessage(),getActivity());
        } else {
            Log.v("TEST", "wrong key");
            displayWrongKeysCheckCode();
            new CountDownTimer(5000, 1000) {
                @Override
                public void onTick(long millisUntilFinished) {
                }
                @Override
                public void onFinish() {
                    resetKeyboard(leaderId_Checkcode,transactionBagId_Checkcode,true);
                    YBProcessData.ManageDialogLoading.closeDialog();
                }
            }.start();
        }
    }
    /**
     * Posts a six-digit buyer code for the middle order. It casts cObjBags to ObjOrderInfo, so it
     * relies on the keypad having been opened for an order. Without a cached user nothing is sent.
     */
    private void onPostCheckBuyerCode(String textCode){
        ObjUser objUser = YBProcessData.ManageCachedDataUtils.getCachedUserData(getActivity());
        if (objUser!=null){
            BuyerCheckCodeDTO mObj = new BuyerCheckCodeDTO();
            mObj.setBuyercode(textCode);
            mObj.setTransactionId(((ObjOrderInfo) cObjBags).getOrder().getTransactionId());
            mObj.setTransactionBagId(((ObjOrderInfo) cObjBags).getTransactionBagId());
            Log.i("TEST","BuyerCode: "+textCode+", TransactionId: "+((ObjOrderInfo) cObjBags).getOrder().getTransactionId()+", TransactionIdBag: "+((ObjOrderInfo) cObjBags).getTransactionBagId()+", CarrierId: "+objUser.getCarrierId());
            YBProcessData.ManageDialogLoading.showDialog(getActivity());
            PushCheckBuyerCodeListener.PushCheckBuyerCode(getActivity(), getActivity(), mObj);
        }
    }
    /**
     * Applies a correct buyer code. The middle order is marked code-checked by its order id, the
     * keypad is closed and reset, and the row slides back to centre. If every order in the list is
     * already finished, the map caches for the bag and the store are also cleared. Otherwise the
     * action button is chosen again after the refresh.
     */
    private void onPostSignalBuyerCheckedCodeSuccess(){
        Log.i("TEST", "Pickup => onPostSignalBuyerCheckedCodeSuccess");
        if (cObjBags!=null) {
            if (cObjBags instanceof ObjOrderInfo) {
                updateCheckedBuyerCodeOrderInList(true, ((ObjOrderInfo) cObjBags).getOrder().getOrderId());
            }
        }
        try {
            // checkIsFinishedBag reads finish flags, and a code check does not set them, so the
            // middle order's code check alone cannot make it true.
            if (checkIsFinishedBag()) {
                Log.i("TEST", "Pickup Finish Bag");

                CustomAnimations.onDisplayKeyboardCheckCode(mainView,false,(byte) 1);
                resetKeyboard(null,null,false);
                // The argument is only logged; checkReturnMidPositionAfterSwipe decides from the
                // static cTag.
                checkReturnMidPositionAfterSwipe(cTag);

                updateClearMapBag();
                updateClearMapStore();

                MainActivity.callGoPickedUpStateWithRefresh();
                YBProcessData.ManageDialogLoading.closeDialog();
            } else {
                Log.i("TEST", "Pickup Finish Order");
                CustomAnimations.onDisplayKeyboardCheckCode(mainView,false,(byte) 1);
                resetKeyboard(null,null,false);
                checkReturnMidPositionAfterSwipe(cTag);

                MainActivity.callGoPickedUpStateWithRefresh();
                YBProcessData.ManageDialogLoading.closeDialog();
                checkDisplayChooseBag();
            }
        }catch (Exception ex){
            ex.printStackTrace();
        }
    }
    /**
     * Photo-proof counterpart of onPostSignalBuyerCheckedCodeSuccess. It performs the same list
     * update and state refresh but leaves the keypad alone, because for these orders the button
     * opens a photo dialog instead of the keypad.
     */
    private void onPostSignalBuyerCheckedCodeWithPhotoSuccess(){
        Log.i("TEST", "Pickup => onPostSignalBuyerCheckedCodeSuccess");
        if (cObjBags!=null) {
            if (cObjBags instanceof ObjOrderInfo) {
                updateCheckedBuyerCodeOrderInList(true, ((ObjOrderInfo) cObjBags).getOrder().getOrderId());
            }
        }
        try {
            if (checkIsFinishedBag()) {
                Log.i("TEST", "Pickup Finish Bag");

                checkReturnMidPositionAfterSwipe(cTag);

                updateClearMapBag();
                updateClearMapStore();

                MainActivity.callGoPickedUpStateWithRefresh();
                YBProcessData.ManageDialogLoading.closeDialog();
            } else {
                Log.i("TEST", "Pickup Finish Order");
                checkReturnMidPositionAfterSwipe(cTag);

                MainActivity.callGoPickedUpStateWithRefresh();
                YBProcessData.ManageDialogLoading.closeDialog();
                checkDisplayChooseBag();
            }
        }catch (Exception ex){
            ex.printStackTrace();
        }
    }
    //--Display FrameKey Wrong And Check Code
    private int returnIndexOfPressedKey(int idKeyLayout){
        // Linear search of the pressed ids, returning -1 when the key is not in the list. A byte
        // counter is enough because at most six ids are stored.
        if (listKeyPressed.size()!=0) {
            byte i;
            for (i = 0; i < listKeyPressed.size(); i++) {
                if (listKeyPressed.get(i) == idKeyLayout) {
                    return i;
                }
            }
        }
        return -1;
    }
    /**
     * Empties the store-code field, sets its visibility and restores the normal text colour, so an
     * earlier "xxxx" in the error colour does not linger.
     */
    private void onDisplayTextViewCheckCode(int indexDisplay){
        ((TextView)mainView.findViewById(R.id.txt_store_check_code)).setText("");
        ((TextView)mainView.findViewById(R.id.txt_store_check_code)).setVisibility(indexDisplay);
        ((TextView)mainView.findViewById(R.id.txt_store_check_code)).setTextColor(getActivity().getResources().getColor(R.color.color_item_keyboard_selected));
    }
    /**
     * Shows "xxxx" in the error colour in the store-code field; the keypad stays visible until the
     * timer in onCarrierCheckStorePin resets it.
     */
    private void displayWrongKeysCheckCode(){
        layoutKeyboardCheckCode.setVisibility(View.VISIBLE);
        ((TextView)mainView.findViewById(R.id.txt_store_check_code)).setText("xxxx");
        ((TextView)mainView.findViewById(R.id.txt_store_check_code)).setTextColor(getActivity().getResources().getColor(R.color.color_txt_check_code_wrong_key));
    }
    /**
     * Buyer-mode error look: shows the wrong-code marker and passes each pressed key to
     * onDisplayKeyPressed with mode 2 and its 1-based press position.
     */
    private void displayWrongKeys(){
        imgCheckCode.setVisibility(View.VISIBLE);
        if (listKeyPressed.size()!=0) {
            byte i;
            LinearLayout layout;
            for (i = 0; i < listKeyPressed.size(); i++) {
                layout = (LinearLayout)layoutKeyboardCheckCode.findViewById(listKeyPressed.get(i));
                onDisplayKeyPressed(layout, (byte) 2,(byte)(i+1));
            }
        }
    }
    /**
     * True when the key id is already in the press list; buyer mode uses it to toggle a key off.
     */
    private boolean checkIsKeyPressed(int idKeyLayout){
        if (listKeyPressed.size()!=0) {
            byte i;
            for (i = 0; i < listKeyPressed.size(); i++) {
                if (listKeyPressed.get(i) == idKeyLayout) {
                    return true;
                }
            }
        }
        return false;
    }
    /**
     * Labels key N with character N-1 of carrierCodeHide, so the string needs at least twelve
     * characters. A shorter string throws at the log line, which reads up to arr[11]. The
     * exception is logged and the keys keep their old labels.
     */
    private void randomKey(String carrierCodeHide){
        try{
            byte i;
            char[] arr = carrierCodeHide.toCharArray();
            Log.i("TEST","carrierCodeHide: "+carrierCodeHide+" - arr: "+arr[0]+" , "+arr[1]+" , "+arr[2]+" , "+arr[3]+" , "+arr[4]+" , "+arr[5]+" , "+arr[6]+" , "+arr[7]+" , "+arr[8]+" , "+arr[9]+" , "+arr[10]+" , "+arr[11]);
            for (i=1; i<13; i++) {
                int resID = getActivity().getResources().getIdentifier("key_" + i, "id", getActivity().getPackageName());
                final LinearLayout layout = (LinearLayout)layoutKeyboardCheckCode.findViewById(resID);
                TextView txt = (TextView)layout.findViewById(R.id.txt_item_key);
                // Example: with a twelve-character string, key_1 shows its first character and
                // key_12 its last.
                String Code = String.valueOf(arr[i-1]);
                txt.setText(Code);
            }
        }catch (Exception ex){
            Log.i("TEST","Random Key error: "+ex.toString());
        }

    }
    /**
     * Styles a buyer-mode key. Mode 0 restores the unselected background and text colour. Mode 1
     * sets the selected colour and a background chosen by press position, 1 to 6, so each key
     * shows where it falls in the entry. Positions outside 1 to 6 keep the old background.
     */
    private void onDisplayKeyPressed(View mView, byte tDisplay, byte cIndex) {
        final ImageView bgItemKey = (ImageView)mView.findViewById(R.id.bg_item_key);
        final TextView txtItemKey = (TextView)mView.findViewById(R.id.txt_item_key);
        switch (tDisplay){
            case 0:
                //default
                bgItemKey.setBackgroundResource(R.drawable.icon_none_selected_keyboard);
                txtItemKey.setTextColor(getActivity().getResources().getColor(R.color.color_item_keyboard_none_selected));
                break;
            case 1:
                //selected
                txtItemKey.setTextColor(getActivity().getResources().getColor(R.color.color_item_keyboard_selected));
                switch (cIndex){
                    case 1:
                        bgItemKey.setBackgroundResource(R.drawable.icon_selected_keyboard_1);
                        break;
                    case 2:
                        bgItemKey.setBackgroundResource(R.drawable.icon_selected_keyboard_2);
                        break;
                    case 3:
                        bgItemKey.setBackgroundResource(R.drawable.icon_selected_keyboard_3);
                        break;
                    case 4:
                        bgItemKey.setBackgroundResource(R.drawable.icon_selected_keyboard_4);
                        break;
                    case 5:
                        bgItemKey.setBackgroundResource(R.drawable.icon_selected_keyboard_5);
                        break;
                    case 6:
                        bgItemKey.setBackgroundResource(R.drawable.icon_selected_keyboard_6);
                        break;
                }

                break;
        }
    }
    /**
     * Styles a store-mode key. The first switch sets the text colour from one colour state list;
     * mode 0 also resets the background. The second switch then picks the background from cIndex:
     * 8 and 11 get the clear and delete looks, anything else the normal key look. Press handling
     * passes the press count as cIndex, which stays between 1 and 4, so a pressed key always gets
     * the normal look.
     */
    private void onDisplayKeyPressedCheckCode(View mView, byte tDisplay, byte cIndex) {
        switch (tDisplay){
            case 0:
                //default
                ((ImageView)mView.findViewById(R.id.bg_item_key)).setBackgroundResource(R.drawable.bg_btn_key_code   );
                ((TextView)mView.findViewById(R.id.txt_item_key)).setTextColor(getActivity().getResources().getColorStateList(R.color.color_txt_check_code));
                break;
            case 1:
                //selected
                ((TextView)mView.findViewById(R.id.txt_item_key)).setTextColor(getActivity().getResources().getColorStateList(R.color.color_txt_check_code));
                break;
            case 2:
                ((TextView)mView.findViewById(R.id.txt_item_key)).setTextColor(getActivity().getResources().getColorStateList(R.color.color_txt_check_code));
                break;
            case 3:
                ((TextView)mView.findViewById(R.id.txt_item_key)).setTextColor(getActivity().getResources().getColorStateList(R.color.color_txt_check_code));
                break;
        }
        switch (cIndex){
            case 8:
                //Case CLEAR
                ((ImageView)mView.findViewById(R.id.bg_item_key)).setBackgroundResource(R.drawable.bg_btn_key_code_clear);
                break;
            case 11:
                //Case DEL
                ((ImageView)mView.findViewById(R.id.bg_item_key)).setBackgroundResource(R.drawable.bg_btn_key_code_del);
                break;
            default:
                //Case Other
                ((ImageView)mView.findViewById(R.id.bg_item_key)).setBackgroundResource(R.drawable.bg_btn_key_code);
        }
    }

    /**
     * Writes the carrier or return code into two TextViews that the caller chooses. Callers pass
     * different views for different item types, so title and code here are positions, not fixed
     * views. A null typeState changes nothing. In state 1 the bold code shows only for a real bag.
     * In state 3 a returned, unfinished order shows it under the return-code title, and a multibag
     * shows both views with their current text. Other orders hide the code, and a plain bag hides
     * both. Other states change nothing.
     */
    private void onSetTextCarrierCode(String typeState, TextView txtCarrierTitle, TextView txtCarrierCode){
        if(typeState!=null){
            Log.v("TEST", "onSetTextCarrierCode carrierCode"+typeState);
            Log.v("TEST", "onSetTextCarrierCode 1");
            switch (getCurrentState()) {
                case 1:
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
                    String strCode = "<b>"+
                            typeState+
                            "</b>";
                    if(cObjBags!=null){
                        if(cObjBags instanceof ObjOrderInfo){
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
                                txtCarrierCode.setVisibility(View.VISIBLE);
                                txtCarrierTitle.setVisibility(View.VISIBLE);
                            }else{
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
     * Handles the server accepting a finish for the middle order. The order is marked finished and
     * the screen refreshes at once, and five seconds later either the whole bag completes or the
     * row is restored. When every order is finished, PICKEDUP_STATE and N_BAG_FINISHED are
     * recorded as the last state and notify, and the reply goes to onCheckFinishOrderOrBag.
     * Otherwise the screen refreshes again and the middle box is redrawn with the order fee passed
     * as the code text.
     */
    public void onPostSignalFinishSuccess(final String dataResponse) throws Exception{
        Log.i("TEST", "Pickup => onPostSignalFinishSuccess");
        if(cObjBags!=null && cObjBags instanceof ObjOrderInfo){
            updateFinishOrderInList(true, ((ObjOrderInfo)cObjBags).getOrder().getOrderId());
            MainActivity.callGoPickedUpStateWithRefresh();
        }

        // The loading dialog stays up during the five-second wait; both branches close it at the
        // end.
        new CountDownTimer(5000, 1000)
        {
            public void onTick(long millisUntilFinished)
            {

            }

            public void onFinish()
            {
                try {
                    if(checkIsFinishedBag()){
                        Log.i("TEST", "Pickup Finish Bag");
                        CustomAnimations.onDisplayKeyboardCheckCode(mainView, false, (byte) 1);//close keyboard
                        resetKeyboard(null, null, false);
                        checkReturnMidPositionAfterSwipe(cTag);
                        YBProcessData.ManageLastStateUtils.setLastState("PICKEDUP_STATE");
                        YBProcessData.ManageLastStateUtils.setLastNotify("N_BAG_FINISHED");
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
                    e.printStackTrace();
                }
            }
        }.start();
    }

    /**
     * True unless some ObjOrderInfo in lstBags is unfinished, so a list with no orders, only bags
     * and ads, also gives true. Example: for [multibag, finished order, unfinished order] the scan
     * stops at the third entry and returns false.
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
     * Sets the finish flag on the first order whose order id matches. It matches by order id, not
     * by transaction id as most other updaters here do.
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
     * True when any order of the current multibag has this transaction id, false when there is no
     * current bag. Callers show the finish dialog only when it is true.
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
     * Ends a finished bag when the middle item is an order. With reply data, N_BAG_FINISHED is
     * parsed and LAST_TYPE_MENU is set to 20. Then, on the UI thread, the finish dialog shows the
     * bag's income when the bag is the current one. Without data the flow goes straight back to a
     * new job and the dialog shows no amount.
     */
    public void onCheckFinishOrderOrBag(final String idData) throws Exception{
        if(cObjBags instanceof ObjOrderInfo){
            if(idData!=null){
                try {
                    Log.v("TEST", "onCheckFinishOrderOrBag with data != null");
                    final N_BAG_FINISHED data = YBDataNetworkListener.returnBagFinishData(idData);
                    Log.i("TEST", "Bag Finish Win: "+data.getNoFinishInBag()+", fail: "+data.getNoReturnInBag());
                    // 20 is the marker that CallGoFoundStateWithRefress_LastState and
                    // onBackNewJobAction test before clearing the bag's cached map data.
                    YBGlobalVariables.LAST_TYPE_MENU = 20;
                    if(refActivity!=null){
                        refActivity.get().runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                try {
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
                                    // Runs before the dialog, so the return to found state is
                                    // requested before the summary appears.
                                    onBackNewJobAction();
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
     * Push-driven bag finish. On the UI thread it shows the income dialog when the bag is the
     * current one, then clears isGcmStarted and reloads MainActivity's variables. The reset and
     * reload also run when showing the dialog throws.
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
     * Helper version: always shows the dialog in helper mode with the helper fee, then clears
     * isGcmStarted and reloads, also after a failure.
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
                        YBGlobalVariables.isGcmStarted = false;
                        MainActivity.reloadVariables();
                    }
                }
            });

        }
    }

    /**
     * Builds the finish summary and marks every order finished. A normal carrier gets one row per
     * ObjOrderInfo, status 2 when returned and 1 otherwise. A helper gets one row per order in
     * each multibag, status 2 when the order's state is RETURN_ORDER. A non-empty amount is parsed
     * as a double and shortened for display; an empty one shows no amount. The dialog opens only
     * when none exists, and operator carriers get its store flag.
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
                // A non-numeric amount makes parseDouble throw NumberFormatException. It is caught
                // below, so no dialog appears and the orders are not marked finished.
                if(totalMoney!=null && !totalMoney.isEmpty()){
                    Log.v("TEST", "callDisplayFinishBagDialog total money is not empty");
                    if(!FinishBagDialog.isExisted()){
                        boolean displayStore = false;
                        ObjUser objUser = YBProcessData.ManageCachedDataUtils.getCachedUserData(getActivity());
                        if(objUser!=null){
                            if(objUser.getCarrierInfoDTO() != null){
                                if(objUser.getCarrierInfoDTO().getRole() == RoleCarrier.ROLE_OP_CARRIER) {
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
                                if(objUser.getCarrierInfoDTO().getRole() == RoleCarrier.ROLE_OP_CARRIER) {
                                    displayStore = true;
                                }
                            }
                        }
                        FinishBagDialog newFragment = FinishBagDialog.newInstance(new Gson().toJson(lstData), "", displayStore, "", "0", "0", countOrder);
                        newFragment.show(getFragmentManager(), "FinishBagDialog");
                    }
                }
                Log.v("TEST", "callDisplayFinishBagDialog update finish all order state");
                // Runs after the dialog is shown, so later checks such as checkIsFinishedBag see
                // every order as finished.
                updateFinishALlOrderInList(true);
            } catch (NumberFormatException e1) {
                e1.printStackTrace();
            }
        } catch (Throwable throwable) {
            throw throwable;
        }
    }

    /**
     * Opens the detail dialog for the middle order, with one row per item and a type code chosen
     * by precedence: finished gives 1, then returned 2, then return-checked 3, then
     * buyer-code-checked 5, otherwise 0. Example: a returned order whose buyer code was checked
     * gets 2, because the return test comes first. Other item types open nothing.
     */
    private void callDisplayOrderDetailDialog(){
        try {
            try {
                List<ObjDetailOrder> listData = new ArrayList<ObjDetailOrder>();
                //Detail View
                if(cObjBags!=null && cObjBags instanceof ObjOrderInfo){
                    if(!((ObjOrderInfo) cObjBags).getOrder().getBasicInfo().getOrderBasicItem().isEmpty()){
                        for(OrderBasicItemInfo item : ((ObjOrderInfo) cObjBags).getOrder().getBasicInfo().getOrderBasicItem()){
                            ObjDetailOrder objAKADetailOrder = new ObjDetailOrder();
                            objAKADetailOrder.setDesc(item.getItemDescription());
                            objAKADetailOrder.setTitle(item.getTitle());
                            objAKADetailOrder.setNumb(item.getQuantity());
                            listData.add(objAKADetailOrder);
                        }
                    }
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
                            if(objUser.getCarrierInfoDTO().getRole() == RoleCarrier.ROLE_OP_CARRIER) {
                                displayStore = true;
                            }
                        }
                    }

                    // Only in state 3, and only for two-person transport, is the carrier shown in
                    // the leader role.
                    boolean isRoleLeaderInPickUp = false;
                    if(getCurrentState()==3){
                        if(((ObjOrderInfo) cObjBags).getTypeOrderTransport()== TransportType.TWOPERSONS){
                            isRoleLeaderInPickUp = true;
                        }
                    }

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
     * Sets the finish flag on every ObjOrderInfo in the list; bags and ads are left unchanged.
     */
    private static void updateFinishALlOrderInList(boolean isFinishOrder){
        Log.i("TEST", "updateFinishALlOrderInList: "+"FinishOrder: "+isFinishOrder);
        for (int i=0;i<YBGlobalVariables.lstBags.size();i++) {
            if (YBGlobalVariables.lstBags.get(i) instanceof ObjOrderInfo) {
                ((ObjOrderInfo)YBGlobalVariables.lstBags.get(i)).setIsFinish(isFinishOrder);
            }
        }
    }

	/**
	 * Keeps a weak reference to the newest attached activity in a static field, so the static
	 * helpers here can post UI work without a fragment reference.
	 */
	@Override
	public void onAttach(Activity activity) {
		super.onAttach(activity);
		refActivity = new WeakReference<Activity>(activity);
	}
	
	
	/**
	 * Entry point for an incoming notification. Its code is remembered for later text updates,
	 * then the code and its data go to the control object that ControlStateFactory picks for the
	 * current flow state.
	 */
	public void onRefreshViewWhenNotificationIncomming(int rNotification, String idData) throws Exception {

		Log.v("TEST", "onRefreshViewWhenNotificationIncomming - rNotification: " + rNotification + " cState: " + YBGlobalVariables.cState.getBaseFlowState());
		cNotification = rNotification;
		
		ControlStateFactory controlStateFactory = new ControlStateFactory();
		BaseControlFlow baseControlFlow = controlStateFactory.getTypeControl(YBGlobalVariables.cState.getBaseFlowState());
		baseControlFlow.executeNotification(rNotification, idData);
	}

	/**
	 * 
	 * @param rNotification
	 *            id of Notification received
	 * @param isShow
	 *            true : show display. otherwise, false.
	 */
	private void displayNotificationWhenReceived(int rNotification,
			boolean isShow, long countDown, Object bag) {
		if (isShow) {
			Log.v("TEST", "displayNotificationWhenReceived bag: " + bag.getClass());
			// The random id, from 0 to 99998, tags the entry for the dialog; two notifications can
			// draw the same id.
			Random rand = new Random();
			int tmpRand = rand.nextInt(99999);
			ObjNotifications objNotifications = new ObjNotifications(tmpRand, rNotification,
					YBProcessData.ManageNotificationsUtils.returnStringWhenReceivedIdNotification(rNotification, getActivity()),
					YBProcessData.TimeUtils.getCurrentTimeInMillis(),
					false, bag);
			Log.v("TEST", "displayNotificationWhenReceived bag in objNotifications: " + objNotifications.getBag().getClass());
			// Inserted at index 0, so the newest notification is listed first.
			lstNotification.add(0, objNotifications);
			updateDisplayTextNotification();
		}
	}
	
	/**
	 * Variant for a reported drop of another order: the text is one of two fixed strings, chosen
	 * by whether it was the last order, instead of the text looked up by notification code.
	 */
	private void displayNotificationWhenReceived(boolean isLastOrder, int rNotification,
			boolean isShow, long countDown, Object bag) {
		if (isShow) {
			Random rand = new Random();
			int tmpRand = rand.nextInt(99999);
			String txtNotification = "";
			if(isLastOrder){
				txtNotification = getActivity().getResources().getString(R.string.drop_other_drop_is_last_order_true);
			} else {
				txtNotification = getActivity().getResources().getString(R.string.drop_other_drop_is_last_order_false);
			}
			
			ObjNotifications objNotifications = new ObjNotifications(tmpRand, rNotification,
					txtNotification, YBProcessData.TimeUtils.getCurrentTimeInMillis(),
					false, bag);
			lstNotification.add(0, objNotifications);
			updateDisplayTextNotification();
		}
	}

	/**
	 * Hides the radial menu and its backdrop; resetData calls it so a state refresh never leaves
	 * the menu open.
	 */
	private void alphaAll() {
		menuCircle.setVisibility(View.INVISIBLE);
		bgBack.setVisibility(View.GONE);
	}

	/**
	 * Closes the keypad after a tap on its background: clears the shared flag, hides the
	 * store-code field and resets the keypad to buyer mode.
	 */
	private void hideKeyboardCheckCode() {
		isKeyboardShow = false;
		CustomAnimations.onDisplayKeyboardCheckCode(mainView, false, (byte) 1);
		onDisplayTextViewCheckCode(View.GONE);
		resetKeyboard(null, null, false);
	}

	/**
	 * Binds every view, computes the swipe distance, installs the click handlers and finally
	 * restores any cached job. onRestoreCurrentState comes last because it refreshes the bag row
	 * and the button, which need the views, the map manager and the bag row set up above.
	 */
	@Override
	protected void onInitData() {
		Log.v("TEST", "Main Fragment: onInitData");
		Display display = getActivity().getWindowManager().getDefaultDisplay();
		width = display.getWidth();
		display.getHeight();
		int alpha = (int) getActivity().getResources().getDimension(
				R.dimen.margin_general_1);
		int sizeBag = (int) getActivity().getResources().getDimension(
				R.dimen.size_item_bag);
		// Example: width 1080, margin 16 and bag size 300 give 540 - 16 - 150 = 374 pixels per
		// swipe.
		leftValueX = (width / 2) - (alpha) - (sizeBag / 2);
		Log.v("TEST", "width: " + width + " leftValueX: " + leftValueX
				+ " sizeBag: " + sizeBag);

		final LinearLayout layout_bg_keyboards = (LinearLayout) mainView
				.findViewById(R.id.layout_bg_keyboards);
		layoutKeyboardCheckCode = (LinearLayout) mainView
				.findViewById(R.id.layout_keyboar_check_code);
		// The keypad starts hidden; CustomAnimations shows it when a code check begins.
		layoutKeyboardCheckCode.setVisibility(View.INVISIBLE);
		imgCheckCode = (LinearLayout) layoutKeyboardCheckCode
				.findViewById(R.id.img_wrong_code);
		RelativeLayout layoutContainMenuButtons = (RelativeLayout) mainView
				.findViewById(R.id.layout_contain_menu_buttons);
		RelativeLayout layout_info_user_main = (RelativeLayout) mainView
				.findViewById(R.id.rel_main);
		LinearLayout layout_menu_buttons = (LinearLayout) mainView
				.findViewById(R.id.layout_menu_buttons);
		midBag = (LinearLayout) mainView.findViewById(R.id.img_mid_bag);
		midBag.setTag("YB_Middle");
		leftBag = (LinearLayout) mainView.findViewById(R.id.img_left_bag);
		tmpLeftBag = (LinearLayout) mainView.findViewById(R.id.img_tmp_left_bag);
		rightBag = (LinearLayout) mainView.findViewById(R.id.img_right_bag);
		tmpRightBag = (LinearLayout) mainView.findViewById(R.id.img_tmp_right_bag);

		ImageButton itemNotification = (ImageButton) mainView
				.findViewById(R.id.itemNotification);
		txtNumbNotify = (TextView) mainView.findViewById(R.id.txtNumbNotify);
		txtNumbNotify.setVisibility(View.GONE);
		itemCallBuyerAbove = (LinearLayout) mainView
				.findViewById(R.id.itemCallBuyerAbove);
		tmpCall = mainView.findViewById(R.id.tmpCall);
		btnAccept = (Button) mainView.findViewById(R.id.btnAccept);
		bgBack = mainView.findViewById(R.id.bg_back);
		RelativeLayout layoutDetailInfo = (RelativeLayout) mainView
				.findViewById(R.id.layoutDetailInfo);
		ImageButton itemCall = (ImageButton) mainView.findViewById(R.id.itemCall);
		ImageButton itemChangeUser = (ImageButton) mainView
				.findViewById(R.id.itemChangeUser);

		LinearLayout icon_detail = (LinearLayout) mainView
				.findViewById(R.id.icon_detail);
		LinearLayout icon_delay = (LinearLayout) mainView.findViewById(R.id.icon_delay);
		LinearLayout icon_call = (LinearLayout) mainView
				.findViewById(R.id.icon_call_buyer);
		LinearLayout icon_cancel = (LinearLayout) mainView
				.findViewById(R.id.icon_cancel_order);
		LinearLayout imgTrahs = (LinearLayout) mainView.findViewById(R.id.icon_trash);

		txtTypeAcc = (TextView) mainView.findViewById(R.id.txtTypeAcc);
		TextView txtTypeApp = (TextView) mainView.findViewById(R.id.txtTypeApp);
		txtTypeApp.setText(getResources().getString(R.string.txt_home_carrier));

		iconChangeOptionHome = (ImageView) mainView.findViewById(R.id.iconChangeOptionHome);

		LinearLayout layoutInfo = (LinearLayout) mainView
				.findViewById(R.id.layoutInfo);
		layoutTmpQuickaction = (LinearLayout) mainView
				.findViewById(R.id.layoutTmpQuickaction);
		bgMenuQuick = mainView.findViewById(R.id.bgMenuQuick);
		layoutInfoMaster = (RelativeLayout) mainView
				.findViewById(R.id.layoutInfoMaster);
		imgAvatarLeader = (CircleImageView) mainView
				.findViewById(R.id.imgAvatarLeader);
		textNameLeader = (TextView) mainView.findViewById(R.id.textNameLeader);
		itemCallLeader = (LinearLayout) mainView.findViewById(R.id.itemCallLeader);

		try {
			initQuickAction();
			// false means logged out: the login prompt is shown until displayNameOnMenu, called
			// again in onResume, replaces it with a cached carrier's name.
			setDisplayNotLogin(false);
		} catch (Exception e) {
			e.printStackTrace();
		}

		layout_bg_keyboards.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				Log.i("TEST", "layout_bg_keyboards setOnClickListener");
				hideKeyboardCheckCode();
			}
		});

		// A tap on this area opens the detail dialog that matches the middle item's type. Ad
		// placeholders and multibags open nothing here, unlike layoutDetailInfo below, which also
		// handles multibags.
		layoutContainMenuButtons.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View view) {
				Log.v("TEST", "onClick");
				// Called for its side effect: when no flow state is set, getCurrentState rebuilds
				// one from the cache.
				getCurrentState();
				Log.v("TEST", "onClick 2");
				if (cObjBags != null) {
					Log.v("TEST", "onClick 3");
					if (cObjBags instanceof ObjAvailableBags) {
						Log.v("TEST", "onClick 4");
						onCallDetailInfoBagInFound();
					} else if (cObjBags instanceof ObjOrderInfo) {
						Log.v("TEST", "onClick 5");
						callDisplayOrderDetailDialog();
					} else if (cObjBags instanceof ObjBags) {
						if(!((ObjBags) cObjBags).isAds()){
							Log.v("TEST", "onClick 6");
							onCallDetailInfoBagOther();
						}
					}
				}
				Log.v("TEST", "onClick 7");
			}
		});

		// Opens a delete confirmation for the current state; the byte passed to the dialog tells
		// it which state's delete to run.
		imgTrahs.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {

				try {
					checkActionDrogDelete();
				} catch (Exception e) {
					e.printStackTrace();
				}

			}
		});

		menuCircle = (ArcLayout) mainView.findViewById(R.id.menuCircle);

		// Each radial-menu action first hides the menu and its backdrop, then sends its signal or
		// places its call.
		icon_cancel.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				try {
					menuCircle.setVisibility(View.GONE);
					bgBack.setVisibility(View.GONE);
					checkActionDropTrash();
				} catch (Exception ex) {
					ex.printStackTrace();
				}

			}
		});

		icon_call.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				try {
					menuCircle.setVisibility(View.GONE);
					bgBack.setVisibility(View.GONE);
					checkActionDropCall();
				} catch (Exception e) {
					e.printStackTrace();
				}

			}
		});

		icon_delay.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				try {
					menuCircle.setVisibility(View.GONE);
					bgBack.setVisibility(View.GONE);
					checkActionDropDelay();
				} catch (Exception e) {
					e.printStackTrace();
				}

			}
		});

		icon_detail.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				try {
					menuCircle.setVisibility(View.GONE);
					bgBack.setVisibility(View.GONE);
					checkActionDropBuyerNoContact();
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
		});

		// The row starts centred, so no swipe offset has to be undone.
		cTag = 0;
		Log.v("TEST", "onInitData IS_FIRST 0");

		initMaps();
		// runOnUiThread runs initBags at once when called on the UI thread and queues it
		// otherwise.
		if (refActivity != null) {
			refActivity.get().runOnUiThread(new Runnable() {

				@Override
				public void run() {
					initBags();
				}
			});
		}
		initMenuBags();

		layoutInfo.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				try {
					// The account label doubles as a login button: while it shows the login prompt
					// a tap starts the login screen, otherwise it opens the account popup and its
					// backdrop.
					if (txtTypeAcc.getText().toString()
							.equals(getResources().getString(R.string.txt_login_now))) {
						MainActivity.startLoginActivityWithFinish(
								LoginScreenActivity.class, false, true);
					} else {
						quickAction.show(layoutTmpQuickaction);
						setVisibleBackgroundQuick(true);
					}
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
		});

		itemCall.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				onCallOperator();
			}
		});

		itemNotification.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				onCallDialogNotification();
			}
		});

		layoutDetailInfo.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View view) {
				try {
					Log.v("TEST", "onClick");
					getCurrentState();

					Log.v("TEST", "onClick 2");
					if (cObjBags != null) {
						Log.v("TEST", "onClick 3");
						if (cObjBags instanceof ObjAvailableBags) {
							Log.v("TEST", "onClick 4");
							onCallDetailInfoBagInFound();
						} else if (cObjBags instanceof ObjOrderInfo) {
							Log.v("TEST", "onClick 5");
							callDisplayOrderDetailDialog();
						} else if (cObjBags instanceof ObjBags) {
							if(!((ObjBags) cObjBags).isAds()){
								Log.v("TEST", "onClick 6");
								onCallDetailInfoBagOther();
							}
						} else if(cObjBags instanceof ObjMultiBag){
							Log.v("TEST", "onClick 7");
							onCallDetailMutiBagsAfterAccept();
						}
					}
					Log.v("TEST", "onClick 7");
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
		});

		bgBack.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				if (menuCircle != null) {
					bgBack.setVisibility(View.GONE);
					menuCircle.setVisibility(View.INVISIBLE);
				}
			}
		});

		// Dispatches on the middle item. For an available bag, helpers confirm a helper accept,
		// bags with COD or two-person transport confirm with a helper request, and others get a
		// normal accept. For a real bag, a checked but not picked-up bag or a pickup-delivery bag
		// confirms pickup; any other bag opens the store-code keypad. For an order, the buyer code
		// is checked on the keypad or by photo, per isUseBuyerCode, unless isOrderFinish, which
		// finishes the order instead.
		btnAccept.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				// The button and call icons are hidden first; the next checkDisplayChooseBag
				// brings back whatever applies.
				controlStatusAction((byte) 0);
				menuCircle.setVisibility(View.GONE);
				bgBack.setVisibility(View.GONE);
				try {
					if (cObjBags != null) {
						if (cObjBags instanceof ObjAvailableBags) {
							if (((ObjAvailableBags)cObjBags).isHelper()) {
								MaterialStyledDialogSupporter.callConfirmAcceptNormalBagFromHelper(
										getActivity(),
										getResources().getString(R.string.txt_confirm_acceptance_title),
										getResources().getString(R.string.txt_confirm_acceptance_desc));
							} else {
								if (((ObjAvailableBags) cObjBags)
										.getShortMultiBag().getTotalCod() != 0) {
									MaterialStyledDialogSupporter
											.callConfirmAcceptWithRequestHelper(
													getActivity(),
													(ObjAvailableBags) cObjBags);
								} else if(((ObjAvailableBags) cObjBags).getShortMultiBag()
										.getTransportType() == TransportType.TWOPERSONS){
									MaterialStyledDialogSupporter
											.callConfirmAcceptWithRequestHelper(
													getActivity(),
													(ObjAvailableBags) cObjBags);
								}
								else {
									MaterialStyledDialogSupporter
											.callConfirmAcceptNormalBag(
													getActivity(),
													getResources()
															.getString(
																	R.string.txt_confirm_acceptance_title),
													getResources()
															.getString(
																	R.string.txt_confirm_acceptance_desc));
								}
							}
						} else if (cObjBags instanceof ObjBags) {
							
							if(!((ObjBags) cObjBags).isAds()){
								if(((ObjBags) cObjBags).isCarrierCheckedCode() && !((ObjBags) cObjBags).isPickedUp()){
									MaterialStyledDialogSupporter.callConfirmPickupBag(
											getActivity(),
											getResources().getString(R.string.txt_confirm_acceptance_title),
											getResources().getString(R.string.txt_confirm_acceptance_desc_pickup));
								} else if(((ObjBags) cObjBags).getBag().getDeliveryType() == DeliveryType.PICKUP_DELIVERY){
									MaterialStyledDialogSupporter.callConfirmPickupBag(
											getActivity(),
											getResources().getString(R.string.txt_confirm_acceptance_title),
											getResources().getString(R.string.txt_confirm_acceptance_desc_pickup));
								} else {
									CustomAnimations.onDisplayKeyboardCheckCode(mainView, true, (byte) 1);
									initKeyCheckStoreCode(((ObjBags) cObjBags).getBag().getLeaderId(), 
											((ObjBags) cObjBags).getBag().getTransactionBagId());
								}
							}
						} else if(cObjBags instanceof ObjOrderInfo){
							
							// The activity must implement MaterialStyledDialogSupporterInterface;
							// otherwise the cast throws and the exception is caught below.
							final MaterialStyledDialogSupporter.MaterialStyledDialogSupporterInterface listener = (MaterialStyledDialogSupporter.MaterialStyledDialogSupporterInterface) getActivity();
							if(!isOrderFinish){
								if(((ObjOrderInfo) cObjBags).getOrder().isUseBuyerCode()){
									btnAccept.setText(getResources().getString(R.string.txt_action_check_code).toUpperCase());
									listener.onCallCheckCodeBag();
								} else {
									btnAccept.setText(getResources().getString(R.string.txt_action_check_code_with_photo).toUpperCase());
									MaterialStyledDialogSupporter.callCheckCodeWithPhotoDialog(
											getActivity(), 
											getResources().getString(R.string.txt_check_code_with_photo), 
											getResources().getString(R.string.txt_confirm_acceptance_desc_send_photo));
								}
							} else {
								listener.onCallFinishOrderInBag();
							}
						}
					}
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
		});

		// The button and call icons start hidden until an item has been chosen.
		controlStatusAction((byte) 0);

		itemCallBuyerAbove.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				checkActionDropCall();
			}
		});

		onRestoreCurrentState();
	}

    /**
     * Opens the bag detail dialog for an accepted multibag: one store row per bag, followed by one
     * row per order with its items. Order details and notes show only when
     * isCheckCodeAllBagInAccept is true. The distance is the calculated one when available,
     * otherwise the estimated total marked "~".
     */
    @SuppressWarnings("unused")
    private void onCallDetailMutiBagsAfterAccept() {
        try {
            List<ObjDetailBag> mListDetailBag = new ArrayList<>();
            ObjDetailBag detailBag;
            List<ObjDetailOrder> mListDetailOrder;
            ObjDetailOrder detailOrder;
            String numbOrder = "";
            int mCount = 0;
            if (cObjBags != null) {
                if (cObjBags instanceof ObjMultiBag) {
                    if (((ObjMultiBag)cObjBags).getMultiBag().getBags() != null) {
                        detailBag = new ObjDetailBag();
                        if (!((ObjMultiBag)cObjBags).getMultiBag().getBags().isEmpty()) {
                            for (Map.Entry<String, Bag> entry : ((ObjMultiBag)cObjBags).getMultiBag().getBags().entrySet()) {
                                detailBag = new ObjDetailBag();
                                detailBag.setDetailInfo(entry.getValue().getStoreInfo().getStoreAddress());
                                detailBag.setStatus((byte) 0);
                                detailBag.setIsStore(true);
                                detailBag.setIsHideOrderNote(true);
                                // isCheckCodeAllBagInAccept scans the whole list each time, and
                                // the answer is the same for every row of one dialog.
                                if (isCheckCodeAllBagInAccept()) {
                                    detailBag.setHideOrderDetail(false);
                                } else {
                                    detailBag.setHideOrderDetail(true);
                                }
                                mListDetailBag.add(detailBag);

                                if (!entry.getValue().getOrders().isEmpty()) {
                                    // mCount sums the orders of all bags for the "N orders" label;
                                    // a total of 0 or 1 uses the singular string.
                                    mCount = mCount + entry.getValue().getOrders().size();
                                    for (Order order : entry.getValue().getOrders()) {
                                        detailBag = new ObjDetailBag();
                                        detailBag.setStatus((byte) 0);
                                        detailBag.setIsStore(false);
                                        if (isCheckCodeAllBagInAccept()) {
                                            detailBag.setHideOrderDetail(false);
                                            detailBag.setIsHideOrderNote(false);
                                        } else {
                                            detailBag.setHideOrderDetail(true);
                                            detailBag.setIsHideOrderNote(true);
                                        }
                                        detailBag.setDetailInfo(order.getBuyerInfo().getBuyerAddress());
                                        detailBag.setEcomNumber(order.getBasicInfo().getEcomNumber());
                                        detailBag.setNote(order.getBasicInfo().getNote());

                                        mListDetailOrder = new ArrayList<>();
                                        for (OrderBasicItemInfo itemInfo : order.getBasicInfo().getOrderBasicItem()) {
                                            detailOrder = new ObjDetailOrder();
                                            detailOrder.setTitle(itemInfo.getTitle());
                                            detailOrder.setNumb(itemInfo.getQuantity());
                                            detailOrder.setDesc(itemInfo.getItemDescription());
                                            mListDetailOrder.add(detailOrder);
                                        }
                                        detailBag.setLstOrder(mListDetailOrder);
                                        mListDetailBag.add(detailBag);
                                    }
                                }
                            }
                        }
                        if (mCount > 1) {
                            numbOrder = getResources().getString(R.string.orders);
                        } else {
                            numbOrder = getResources().getString(R.string.order);
                        }
                        //CREATE FRAGMENT
                        if (!DetailBagDialog.isExisted()) {
                            if (((ObjMultiBag)cObjBags).isCalculateDistanceSuccess()) {
                                DetailBagDialog dialog = DetailBagDialog.newInstance(
                                        new Gson().toJson(mListDetailBag),
                                        String.valueOf(String.valueOf(mCount) + " " + numbOrder),
                                        String.valueOf(YBProcessData.DistancesUtils.returnFormatValues(
                                                YBProcessData.DistancesUtils.convertMeterToKm(
                                                        ((ObjMultiBag)cObjBags).getRealDistance())) +
                                                YBProcessData.DistancesUtils.convertSymbolMeterToKm(
                                                        ((ObjMultiBag)cObjBags).getRealDistance())),
                                        String.valueOf(YBProcessData.CurrencyUtils.returnShortCurrency(((ObjMultiBag)cObjBags).getMultiBag().getTotalFee())),
                                        false,
                                        returnStrCodPrice(((ObjMultiBag)cObjBags).getMultiBag().getTotalCod()),
                                        returnHasTwoPerson(((ObjMultiBag)cObjBags).getMultiBag().getTransportType()));
                                dialog.show(getFragmentManager(), "DetailBagDialog");
                            } else {
                                DetailBagDialog dialog = DetailBagDialog.newInstance(
                                        new Gson().toJson(mListDetailBag),
                                        String.valueOf(String.valueOf(mCount) + " " + numbOrder),
                                        String.valueOf("~" + String.valueOf(YBProcessData.DistancesUtils.returnFormatValues(
                                                YBProcessData.DistancesUtils.convertMeterToKm(
                                                        ((ObjMultiBag)cObjBags).getMultiBag().getTotalDistance())) +
                                                YBProcessData.DistancesUtils.convertSymbolMeterToKm(
                                                        ((ObjMultiBag)cObjBags).getMultiBag().getTotalDistance()))),
                                        String.valueOf(YBProcessData.CurrencyUtils.returnShortCurrency(((ObjMultiBag)cObjBags).getMultiBag().getTotalFee())),
                                        false,
                                        returnStrCodPrice(((ObjMultiBag)cObjBags).getMultiBag().getTotalCod()),
                                        returnHasTwoPerson(((ObjMultiBag)cObjBags).getMultiBag().getTransportType()));
                                dialog.show(getFragmentManager(), "DetailBagDialog");
                            }
                        }
                    }
                }
            }
        } catch (Resources.NotFoundException e) {
            e.printStackTrace();
        }
    }

    // True when the list is non-empty and every ObjBags in it has its code checked; other items are skipped
    private boolean isCheckCodeAllBagInAccept() {
        boolean isAccept = false;
        if (!YBGlobalVariables.lstBags.isEmpty()) {
            Object object;
            Iterator iterator = YBGlobalVariables.lstBags.iterator();
            while (iterator.hasNext()) {
                object = iterator.next();
                // Ad placeholders are ObjBags as well, so their own code flag takes part in this
                // check.
                if (object instanceof ObjBags) {
                    if (!((ObjBags) object).isCarrierCheckedCode()) {
                        return false;
                    }
                }
            }
            isAccept = true;
        }
        return isAccept;
    }

    /**
     * true shows the cached carrier's name; false hides the switch icon and shows the login prompt
     * text.
     */
    private void setDisplayNotLogin(boolean isLogin) throws Exception {
        if (isLogin) {
            displayNameOnMenu();
        } else {
            iconChangeOptionHome.setVisibility(View.GONE);
            txtTypeAcc.setText(getResources().getString(R.string.txt_login_now));
        }
    }

    // Fills the middle box of the screen with data for the given item, chosen by its type.
    public void displayDataAtMidBag(final boolean isDisplay, Object item, String carrierCode) {

        /******* Mid Box **************/
        TextView txtNumbOrder = (TextView) mainView.findViewById(R.id.txtNumbOrder);
        TextView txtTotalDistance = (TextView) mainView.findViewById(R.id.txtTotalDistance);
        TextView txtDisplayCode = (TextView) mainView.findViewById(R.id.txtDisplayCode);
        TextView txtCODPrice = (TextView) mainView.findViewById(R.id.txtCODPrice);
        TextView txtNameStore = (TextView) mainView.findViewById(R.id.txtNameStore);
        TextView txtDes1 = (TextView) mainView.findViewById(R.id.txtDes1);
        TextView txtDes2 = (TextView) mainView.findViewById(R.id.txtDes2);

        final ImageView iconStoreF = (ImageView) mainView.findViewById(R.id.iconStoreF);
        final ImageView iconBuyerF = (ImageView) mainView.findViewById(R.id.iconBuyerF);
        ImageView imgTwoCarrier = (ImageView) mainView.findViewById(R.id.imgTwoCarrier);
        final LinearLayout layoutHelpInfo = (LinearLayout) mainView.findViewById(R.id.layoutHelpInfo);
        ImageView imgTypeOrder = (ImageView) mainView.findViewById(R.id.imgTypeOrder);


        // A new listener is attached on every call; it opens a fixed help dialog.
        layoutHelpInfo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    MaterialStyledDialogSupporter.callMaterialStyledDialogDefault(
                            getActivity(),
                            getResources().getString(R.string.txt_help_info_title),
                            getResources().getString(R.string.txt_help_info_content));

                }catch (Exception e){
                    e.printStackTrace();
                }
            }
        });

        // true fills the box by item type; false clears it to the empty layout in the else branch
        // at the end.
        if (isDisplay) {
            Log.v("TEST", "displayDataAtMidBag isDisplay = true");
            if (item != null && item instanceof ObjAvailableBags) {
                Log.v("TEST", "displayDataAtMidBag obj = ObjAvailableBags");
                // Unlocked available bag: distance, order count, route endpoints, COD and
                // transport icons are filled in.
                if (((ObjAvailableBags) item).getShortMultiBag() != null
                        && !((ObjAvailableBags) item).getShortMultiBag().isLock()) {
                    Log.v("TEST", "displayDataAtMidBag obj = ObjAvailableBags isLock = false");
                    // A calculated route gives the real distance; otherwise the estimated total is
                    // shown with "~".
                    if (((ObjAvailableBags) item).isCalculateDistanceSuccess()) {
                        txtTotalDistance.setText(" - " + String.valueOf(YBProcessData.DistancesUtils
                                .returnFormatValues(YBProcessData.DistancesUtils.convertMeterToKm(
                                        ((ObjAvailableBags) item).getRealDistance())) +
                                YBProcessData.DistancesUtils.convertSymbolMeterToKm(
                                        ((ObjAvailableBags) item).getRealDistance())));
                    } else {
                        txtTotalDistance.setText(" - ~ " + String.valueOf(YBProcessData.DistancesUtils
                                .returnFormatValues(YBProcessData.DistancesUtils.convertMeterToKm(
                                        ((ObjAvailableBags) item).getShortMultiBag().getTotalDistance())) +
                                YBProcessData.DistancesUtils.convertSymbolMeterToKm(
                                        ((ObjAvailableBags) item).getShortMultiBag().getTotalDistance())));
                    }

                    // Example: two short bags with 3 and 1 orders give "4 orders"; a total of
                    // exactly one order uses the singular string.
                    String tmpOrder = "";
                    int totalOrder = 0;
                    if (((ObjAvailableBags) item).getShortMultiBag().getBags() != null) {
                        for (ShortBag shortBag : ((ObjAvailableBags) item).getShortMultiBag().getBags()) {
                            totalOrder += shortBag.getOrders().size();
                        }
                    }
                    if (totalOrder > 1) {
                        tmpOrder = getResources().getString(R.string.orders);
                    } else {
                        tmpOrder = getResources().getString(R.string.order);
                    }
                    txtNumbOrder.setText(String.valueOf(totalOrder) + " " + tmpOrder);
                    // Two or more stores show the first two store addresses; a single store shows
                    // its address and the buyer address of its first order.
                    if (((ObjAvailableBags) item).getShortMultiBag().getBags().size() >= 2) {
                        txtDes1.setText(YBProcessData.MessageUtils.decodeUtf8(((ObjAvailableBags) item)
                                .getShortMultiBag().getBags().get(0).getStoreInfo().getStoreAddress()));
                        txtDes2.setText(YBProcessData.MessageUtils.decodeUtf8(((ObjAvailableBags) item)
                                .getShortMultiBag().getBags().get(1).getStoreInfo().getStoreAddress()));
                        iconStoreF.setBackgroundResource(R.drawable.circle_start);
                        iconBuyerF.setBackgroundResource(R.drawable.circle_start);
                    } else {
                        String destination = YBProcessData.MessageUtils.decodeUtf8(((ObjAvailableBags) item)
                                .getShortMultiBag().getBags().get(0).getStoreInfo().getStoreAddress());

                        txtDes1.setText(destination);
                        txtDes2.setText(YBProcessData.MessageUtils.decodeUtf8(((ObjAvailableBags) item)
                                .getShortMultiBag().getBags().get(0).getOrders().get(0).getBuyerInfo().getBuyerAddress()));
                        iconStoreF.setBackgroundResource(R.drawable.circle_start);
                        iconBuyerF.setBackgroundResource(R.drawable.circle_the_end);

                    }
                    if (((ObjAvailableBags) item).getShortMultiBag().getTotalCod() != 0) {
                        txtCODPrice.setVisibility(View.VISIBLE);
                        YBProcessData.MessageUtils.displayHtmlCODString(txtCODPrice, "COD",
                                String.valueOf(YBProcessData.CurrencyUtils.returnShortCurrencyNotRound(
                                        ((ObjAvailableBags) item).getShortMultiBag().getTotalCod())));
                    } else {
                        txtCODPrice.setVisibility(View.GONE);
                    }


                    // Transport type 1: a helper sees the help link and a leader the two-carrier
                    // icon; other types hide both.
                    switch (((ObjAvailableBags) item).getShortMultiBag().getTransportType()) {
                        case 1:
                            if(((ObjAvailableBags) item).isHelper()){
                                imgTwoCarrier.setVisibility(View.GONE);
                                layoutHelpInfo.setVisibility(View.VISIBLE);

                            }else{
                                imgTwoCarrier.setVisibility(View.VISIBLE);
                                layoutHelpInfo.setVisibility(View.GONE);
                            }


                            break;

                        default:
                            imgTwoCarrier.setVisibility(View.GONE);
                            layoutHelpInfo.setVisibility(View.GONE);

                            break;
                    }

                    // Here the distance view serves as the code title and txtDisplayCode as the
                    // code value.
                    onSetTextCarrierCode(carrierCode, txtTotalDistance, txtDisplayCode);

                    iconStoreF.setVisibility(View.VISIBLE);
                    iconBuyerF.setVisibility(View.VISIBLE);
                    txtDes1.setVisibility(View.VISIBLE);
                    txtDes2.setVisibility(View.VISIBLE);

                    // These backgrounds are applied after the bag-count branch, so this branch
                    // always ends with the start marker on the store icon; the buyer icon gets the
                    // start marker for two or more stores and the end marker otherwise.
                    iconStoreF.setBackgroundResource(R.drawable.circle_start);
                    iconBuyerF.setBackgroundResource(((ObjAvailableBags) item).getShortMultiBag().getBags().size() >= 2
                            ? R.drawable.circle_start : R.drawable.circle_the_end);



                } else {
                    // Locked placeholders, added to keep three slots, show zero distance and zero
                    // orders with every detail hidden.
                    Log.v("TEST", "displayDataAtMidBag 5");
                    Log.v("TEST", "displayDataAtMidBag obj = ObjAvailableBags isLock = true");
                    txtTotalDistance.setText("- 0km");
                    txtNumbOrder.setText("0 " + getResources().getString(R.string.order));
                    txtDes1.setText("");
                    txtDes2.setText("");
                    txtDisplayCode.setText("");
                    iconStoreF.setVisibility(View.VISIBLE);
                    iconBuyerF.setVisibility(View.VISIBLE);
                    txtDes1.setVisibility(View.GONE);
                    txtDes2.setVisibility(View.GONE);
                    iconStoreF.setBackgroundResource(R.drawable.circle_start);
                    iconBuyerF.setBackgroundResource(R.drawable.circle_the_end);
                    imgTwoCarrier.setVisibility(View.GONE);

                    layoutHelpInfo.setVisibility(View.GONE);
                    imgTypeOrder.setVisibility(View.GONE);
                    txtNameStore.setVisibility(View.GONE);
                    txtCODPrice.setVisibility(View.GONE);

                    txtTotalDistance.setVisibility(View.VISIBLE);
                    txtNumbOrder.setVisibility(View.VISIBLE);
                }


            } else {
                Log.v("TEST", "displayDataAtMidBag 6");
                Log.v("TEST", "displayDataAtMidBag-> onSetTextCarrierCode");
                // A returned order shows the store it goes back to, found through
                // findBagFromOrderId, instead of the buyer.
                if (item != null && item instanceof ObjOrderInfo) {
                    Log.v("TEST", "displayDataAtMidBag 6.1 ObjOrderInfo orderId: "
                            + ((ObjOrderInfo) item).getOrder().getOrderId() +" transactionId: "
                            + ((ObjOrderInfo) item).getOrder().getTransactionId());
                    if(((ObjOrderInfo)item).isReturn()){
                        ObjBags objBags = findBagFromOrderId(((ObjOrderInfo)item).getOrder().getOrderId());
                        // When the current multibag holds no matching bag, the box keeps its
                        // previous content.
                        if(objBags != null) {
                            txtNameStore.setText(Html.fromHtml(
                                            YBProcessData.MessageUtils.returnBoldString(
                                                    getActivity().getResources().getString(R.string.txt_store_name_title))
                                            + " " +
                            YBProcessData.MessageUtils.decodeUtf8(objBags.getBag().getStoreInfo().getStoreName())));
                            txtDes1.setText(YBProcessData.MessageUtils.decodeUtf8(
                                    objBags.getBag().getStoreInfo().getStoreAddress()));
                            iconStoreF.setVisibility(View.VISIBLE);
                            txtDes1.setVisibility(View.VISIBLE);
                            iconBuyerF.setVisibility(View.GONE);
                            txtDes2.setVisibility(View.GONE);
                            iconStoreF.setBackgroundResource(R.drawable.circle_start);
                            iconBuyerF.setBackgroundResource(R.drawable.circle_the_end);
                            imgTwoCarrier.setVisibility(View.GONE);
                            layoutHelpInfo.setVisibility(View.GONE);
                            imgTypeOrder.setVisibility(View.GONE);
                            txtNameStore.setVisibility(View.VISIBLE);

                            if(((ObjOrderInfo)item).getOrder().getCod() != 0){
                                txtCODPrice.setVisibility(View.VISIBLE);
                                YBProcessData.MessageUtils.displayHtmlCODString(txtCODPrice, "COD",
                                        String.valueOf(YBProcessData.CurrencyUtils.returnShortCurrencyNotRound(
                                 ((ObjOrderInfo)item).getOrder().getCod())));
                            }else {
                                txtCODPrice.setVisibility(View.GONE);
                            }
                        }
                    }else {
                        // Unreturned order: only the buyer's name and address; the store icon and
                        // first address line are hidden.
                        txtNumbOrder.setText(Html.fromHtml(YBProcessData.MessageUtils.returnBoldString(
                                getActivity().getResources().getString(R.string.txt_buyer_order_detail)) + " " +
                                YBProcessData.MessageUtils.decodeUtf8(
                                ((ObjOrderInfo) item).getOrder().getBuyerInfo().getBuyerName())));
                        txtDes2.setText(YBProcessData.MessageUtils.decodeUtf8(
                                ((ObjOrderInfo) item).getOrder().getBuyerInfo().getBuyerAddress()));
                        iconStoreF.setVisibility(View.GONE);
                        txtDes1.setVisibility(View.GONE);
                        iconBuyerF.setVisibility(View.VISIBLE);
                        txtDes2.setVisibility(View.VISIBLE);

                        iconStoreF.setBackgroundResource(R.drawable.circle_start);
                        iconBuyerF.setBackgroundResource(R.drawable.circle_the_end);

                        imgTwoCarrier.setVisibility(View.GONE);
                        layoutHelpInfo.setVisibility(View.GONE);
                        imgTypeOrder.setVisibility(View.GONE);
                        txtNameStore.setVisibility(View.GONE);

                        if(((ObjOrderInfo)item).getOrder().getCod() != 0){
                            txtCODPrice.setVisibility(View.VISIBLE);
                            YBProcessData.MessageUtils.displayHtmlCODString(txtCODPrice, "COD",
                                    String.valueOf(YBProcessData.CurrencyUtils.returnShortCurrencyNotRound(
                                            ((ObjOrderInfo)item).getOrder().getCod())));
                        }else {
                            txtCODPrice.setVisibility(View.GONE);
                        }

                    }
                } else if (item != null && item instanceof ObjMultiBag) {
                    // Multibag: the addresses come from the first two map entries in iteration
                    // order, so the map's ordering decides which stores appear.
                    Log.v("TEST", "displayDataAtMidBag 6.2 MultiBag");
                    if (((ObjMultiBag)item).isCalculateDistanceSuccess()) {
                        txtTotalDistance.setText("- " + String.valueOf(YBProcessData.DistancesUtils
                                .returnFormatValues(YBProcessData.DistancesUtils.convertMeterToKm(
                                        ((ObjMultiBag)item).getRealDistance())) +
                                YBProcessData.DistancesUtils.convertSymbolMeterToKm(
                                        ((ObjMultiBag)item).getRealDistance())));
                    } else {
                        txtTotalDistance.setText("- ~" + String.valueOf(YBProcessData.DistancesUtils
                                .returnFormatValues(YBProcessData.DistancesUtils.convertMeterToKm(
                                        ((ObjMultiBag)item).getMultiBag().getTotalDistance())) +
                                YBProcessData.DistancesUtils.convertSymbolMeterToKm(
                                        ((ObjMultiBag)item).getMultiBag().getTotalDistance())));
                    }




                    String tmpOrder = "";
                    int totalOrder = 0;
                    int count = 1;
                    String storeAddress1 = "";
                        String storeAddress2 = "";
                        String buyerAddress1 = "";

                    if (((ObjMultiBag)item).getMultiBag().getBags() != null) {
                        for (Map.Entry<String,Bag> entry : ((ObjMultiBag)item).getMultiBag().getBags().entrySet()) {
                            Bag itemBag = entry.getValue();
                            totalOrder += itemBag.getOrders().size();
                            // count tracks the entry position. Entry 1 supplies the first store
                            // and its first buyer, entry 2 the second store; later entries only
                            // add to the order total.
                            if (count == 1) {
                                storeAddress1 = itemBag.getStoreInfo().getStoreAddress();
                                buyerAddress1 = itemBag.getOrders().get(0).getBuyerInfo().getBuyerAddress();
                            }else if(count == 2){
                                storeAddress2 = itemBag.getStoreInfo().getStoreAddress();

                            }
                            count += 1;
                            System.out.println(entry.getKey() +"/"+ entry.getValue());
                        }
                    }
                    if (totalOrder > 1) {
                        tmpOrder = getResources().getString(R.string.orders);
                    } else {
                        tmpOrder = getResources().getString(R.string.order);
                    }
                    txtNumbOrder.setText(String.valueOf(totalOrder) + " " + tmpOrder);

                    if (((ObjMultiBag)item).getMultiBag().getBags().size() >= 2){
                        txtDes1.setText(YBProcessData.MessageUtils.decodeUtf8(storeAddress1));
                        txtDes2.setText(YBProcessData.MessageUtils.decodeUtf8(storeAddress2));
                        iconStoreF.setBackgroundResource(R.drawable.circle_start);
                        iconBuyerF.setBackgroundResource(R.drawable.circle_start);
                    }else {
                        txtDes1.setText(YBProcessData.MessageUtils.decodeUtf8(storeAddress1));
                        txtDes2.setText(YBProcessData.MessageUtils.decodeUtf8(buyerAddress1));
                        iconStoreF.setBackgroundResource(R.drawable.circle_start);
                        iconBuyerF.setBackgroundResource(R.drawable.circle_the_end);

                    }
                    switch (((ObjMultiBag)item).getMultiBag().getTransportType()) {
                        case 1:
                            if(((ObjMultiBag)item).isHelper()){

                                imgTwoCarrier.setVisibility(View.GONE);
                                layoutHelpInfo.setVisibility(View.VISIBLE);

                            }else{

                                imgTwoCarrier.setVisibility(View.VISIBLE);
                                layoutHelpInfo.setVisibility(View.GONE);
                            }

                            break;

                        default:

                            imgTwoCarrier.setVisibility(View.GONE);
                            layoutHelpInfo.setVisibility(View.GONE);
                            break;
                    }

                    if (((ObjMultiBag)item).getMultiBag().getTotalCod() != 0) {
                        txtCODPrice.setVisibility(View.VISIBLE);
                        YBProcessData.MessageUtils.displayHtmlCODString(txtCODPrice, "COD",
                                String.valueOf(YBProcessData.CurrencyUtils.returnShortCurrencyNotRound(
                                        ((ObjMultiBag)item).getMultiBag().getTotalCod())));
                    } else {
                        txtCODPrice.setVisibility(View.GONE);
                    }

                    iconStoreF.setVisibility(View.VISIBLE);
                    iconBuyerF.setVisibility(View.VISIBLE);
                    txtDes1.setVisibility(View.VISIBLE);
                    txtDes2.setVisibility(View.VISIBLE);
                    txtNameStore.setVisibility(View.GONE);
                    imgTypeOrder.setVisibility(View.VISIBLE);


                    onSetTextCarrierCode(carrierCode, txtTotalDistance, txtDisplayCode);
                }
                // This test is separate from the if-else chain above, so orders and multibags also
                // reach its else branch and get onSetTextCarrierCode again, with txtNumbOrder and
                // txtTotalDistance.
                if (item != null && item instanceof ObjBags) {
                    Log.v("TEST", "displayDataAtMidBag 6.3 ObjBags");
                    // Real bag: store name and address; the buyer address is written to the second
                    // line, which stays hidden.
                    if (!((ObjBags) item).isAds()) {
                        Log.v("TEST", "displayDataAtMidBag 6.4 ObjBags & not isAds() ");
                        txtNameStore.setText(Html.fromHtml(
                                YBProcessData.MessageUtils.returnBoldString(getResources().getString(R.string.txt_store_name_title))
                                        + " " + YBProcessData.MessageUtils.decodeUtf8(
                                        ((ObjBags) item).getBag().getStoreInfo().getStoreName())));
                        txtDes1.setText(YBProcessData.MessageUtils.decodeUtf8(
                                ((ObjBags) item).getBag().getStoreInfo().getStoreAddress()));
                        txtDes2.setText(YBProcessData.MessageUtils.decodeUtf8(
                                ((ObjBags) item).getBag().getOrders().get(0).getBuyerInfo().getBuyerAddress()));
                        iconStoreF.setVisibility(View.VISIBLE);
                        iconBuyerF.setVisibility(View.GONE);
                        txtDes1.setVisibility(View.VISIBLE);
                        txtDes2.setVisibility(View.GONE);
                        imgTwoCarrier.setVisibility(View.GONE);
                        layoutHelpInfo.setVisibility(View.GONE);
                        imgTypeOrder.setVisibility(View.GONE);
                        txtNameStore.setVisibility(View.VISIBLE);
                        if(((ObjBags) item).getBag().getBagCod() != 0){
                            txtCODPrice.setVisibility(View.VISIBLE);
                            YBProcessData.MessageUtils.displayHtmlCODString(txtCODPrice, "COD",
                                    String.valueOf(YBProcessData.CurrencyUtils.returnShortCurrencyNotRound(
                                            ((ObjBags) item).getBag().getBagCod())));
                        }else {
                            txtCODPrice.setVisibility(View.GONE);
                        }
                        // For a real bag, txtNumbOrder takes the code title and txtTotalDistance
                        // the code value.
                        onSetTextCarrierCode(carrierCode, txtNumbOrder, txtTotalDistance);
                    } else {
                        // Ad placeholders show a fixed "Coming soon..." line and nothing else.
                        Log.v("TEST", "displayDataAtMidBag 6.5 ObjBags & isAds() ");
                        txtTotalDistance.setText("");
                        txtNumbOrder.setText("");
                        txtDisplayCode.setText("");
                        txtDes1.setText("Coming soon...");
                        txtDes2.setText("");
                        txtDes1.setVisibility(View.VISIBLE);
                        txtDes2.setVisibility(View.VISIBLE);
                        iconStoreF.setVisibility(View.GONE);
                        iconBuyerF.setVisibility(View.GONE);
                        imgTwoCarrier.setVisibility(View.GONE);
                        layoutHelpInfo.setVisibility(View.GONE);
                        imgTypeOrder.setVisibility(View.GONE);
                        txtNameStore.setVisibility(View.GONE);
                        txtCODPrice.setVisibility(View.GONE);
                        txtTotalDistance.setVisibility(View.VISIBLE);
                        txtNumbOrder.setVisibility(View.VISIBLE);
                    }

                } else {
                    Log.v("TEST", "displayDataAtMidBag 6.6 ");
                    onSetTextCarrierCode(carrierCode, txtNumbOrder, txtTotalDistance);
                }
            }

            Log.v("TEST", "displayDataAtMidBag 10");
        } else {
            // Hidden state: all texts are cleared and both icons stay visible while the address
            // lines are hidden.
            Log.v("TEST", "displayDataAtMidBag 13");
            txtTotalDistance.setText("");
            txtNumbOrder.setText("");
            txtDes1.setText("");
            txtDes2.setText("");
            txtDisplayCode.setText("");
            txtTotalDistance.setVisibility(View.VISIBLE);
            txtNumbOrder.setVisibility(View.VISIBLE);
            iconStoreF.setVisibility(View.VISIBLE);
            iconBuyerF.setVisibility(View.VISIBLE);
            txtDes1.setVisibility(View.GONE);
            txtDes2.setVisibility(View.GONE);

            imgTwoCarrier.setVisibility(View.GONE);
            layoutHelpInfo.setVisibility(View.GONE);
            imgTypeOrder.setVisibility(View.GONE);
            txtNameStore.setVisibility(View.GONE);
            txtCODPrice.setVisibility(View.GONE);
        }
        Log.v("TEST", "displayDataAtMidBag 14");
    }

    /**
     * Shows the cached carrier's name and the switch icon. It does nothing before the views are
     * bound or without carrier info, and any error is swallowed.
     */
    public void displayNameOnMenu() {
        try {
            if (txtTypeAcc != null) {
                ObjUser objUser = YBProcessData.ManageCachedDataUtils.getCachedUserData(getActivity());
                if (objUser != null && objUser.getCarrierInfoDTO() != null) {
                    iconChangeOptionHome.setVisibility(View.VISIBLE);
                    txtTypeAcc.setText(YBProcessData.MessageUtils.decodeUtf8(objUser.getCarrierInfoDTO().getName()));
                }
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Dials the cached carrier's hotline. A missing or empty hotline shows a toast instead, and a
     * failure while dialing is ignored.
     */
    private void onCallOperator() {
        ObjUser objUser = YBProcessData.ManageCachedDataUtils.getCachedUserData(getActivity());
        if (objUser != null && objUser.getCarrierInfoDTO() != null &&
                objUser.getCarrierInfoDTO().getHotline() != null
                && !objUser.getCarrierInfoDTO().getHotline().isEmpty()) {
            try {
                YBProcessData.PhoneUtils.callFromPhone(getActivity(), objUser.getCarrierInfoDTO().getHotline());
            } catch (Exception ignored) {
            }
        } else {
            YBProcessData.MessageUtils.displayToast(getActivity(), getActivity().getResources().getString(R.string.txt_invalid_hotline));
        }
    }

    /**
     * Shows the app-switch dropdown on btn, but only for a cached carrier who is neither an
     * operator nor a store user, and only in state 0; choosing store or buyer switches fragments.
     */
    private void initDroppy(View btn) {

        ObjUser objUser = YBProcessData.ManageCachedDataUtils.getCachedUserData(getActivity());
        if (objUser != null && objUser.getCarrierInfoDTO() != null
                && objUser.getCarrierInfoDTO().getRole() != RoleCarrier.ROLE_OP_CARRIER) {
            if (getCurrentState() != 0) {
                return;
            }
            if (objUser.getCarrierInfoDTO().getRole() == RoleCarrier.ROLE_STORE_USER) {
                return;
            }

            DroppyMenuPopup droppyMenu = new DroppyMenuPopup.Builder(getActivity(), btn).fromMenu(R.menu.layout_drop_switch_app).triggerOnAnchorClick(false)
                    .setOnClick(new DroppyClickCallbackInterface() {
                        @Override
                        public void call(View v, int id) {
                            Log.v("TEST", "click on: " + String.valueOf(id));
                            switch (id) {
                                case R.id.chooseStore: {
                                    onChangeStoreFragment();
                                    break;
                                }
                                case R.id.chooseBuyer: {
                                    onChangeBuyerFragment();
                                    break;
                                }
                            }
                        }
                    })
                    .build();
            droppyMenu.show();
        }
    }

    /**
     * Opens a logout confirmation dialog; the logout itself is not done here.
     */
    private void logOutUser() throws Exception {
        MaterialStyledDialogSupporter.callMaterialStyledDialogUserLogout(getActivity().getSupportFragmentManager(),
                getActivity(), getActivity(),
                getActivity().getResources().getString(R.string.txt_logout_description), getActivity().getResources().getString(R.string.txt_logout_title));
    }

    /**
     * Menus may open only in state 0.
     */
    private boolean checkValidOpenMenuWorking() {
        return getCurrentState() == 0;
    }

    /**
     * True for a cached carrier who is not an operator.
     */
    private boolean checkValidRoleForPersonal() {
        ObjUser objUser = YBProcessData.ManageCachedDataUtils.getCachedUserData(getActivity());
        return objUser != null && objUser.getCarrierInfoDTO() != null &&
                objUser.getCarrierInfoDTO().getRole() != RoleCarrier.ROLE_OP_CARRIER;
    }

    /**
     * True for a cached carrier in state 0 who is not a store user; callDialogChooseTypeApp
     * requires it.
     */
    private boolean checkValidOpenMenu() {
        ObjUser objUser = YBProcessData.ManageCachedDataUtils.getCachedUserData(getActivity());
        return objUser != null && objUser.getCarrierInfoDTO() != null
                && getCurrentState() == 0
                && objUser.getCarrierInfoDTO().getRole() != RoleCarrier.ROLE_STORE_USER;
    }

    /**
     * Builds the account popup and picks its items by role. Operators get personal account and
     * logout, store users get logout and change password, other carriers get use-as, personal
     * account and logout. Without a cached carrier all four are hidden. In state 0 or 7 a regular
     * carrier is also prompted: to choose an app on first login, otherwise to register bank
     * details when they are missing, or else to verify the account.
     */
    private void initQuickAction() throws Exception {

        final RelativeLayout customLayout = (RelativeLayout) getActivity().getLayoutInflater().inflate(R.layout.layout_quickaction_menu, null);
        final TextView txtUseas, txtPersonalAcc, txtLogout, txtChangePass;
        txtUseas = (TextView) customLayout.findViewById(R.id.txtUseas);
        txtPersonalAcc = (TextView) customLayout.findViewById(R.id.txtPersonalAcc);
        txtLogout = (TextView) customLayout.findViewById(R.id.txtLogout);
        txtChangePass = (TextView) customLayout.findViewById(R.id.txtChangePass);
        ObjUser objUser = YBProcessData.ManageCachedDataUtils.getCachedUserData(getActivity());
        if (objUser != null && objUser.getCarrierInfoDTO() != null) {
            if (objUser.getCarrierInfoDTO().getRole() == RoleCarrier.ROLE_OP_CARRIER) {
                txtUseas.setVisibility(View.GONE);
                txtPersonalAcc.setVisibility(View.VISIBLE);
                txtLogout.setVisibility(View.VISIBLE);
                txtChangePass.setVisibility(View.GONE);
            } else if (objUser.getCarrierInfoDTO().getRole() == RoleCarrier.ROLE_STORE_USER) {
                txtUseas.setVisibility(View.GONE);
                txtPersonalAcc.setVisibility(View.GONE);
                txtLogout.setVisibility(View.VISIBLE);
                txtChangePass.setVisibility(View.VISIBLE);
            } else {
                txtUseas.setVisibility(View.VISIBLE);
                txtPersonalAcc.setVisibility(View.VISIBLE);
                txtLogout.setVisibility(View.VISIBLE);
                txtChangePass.setVisibility(View.GONE);
            }

            if (getCurrentState() == 0 || getCurrentState() == 7) {
                if (objUser.isFirstLogin()) {
                    if (objUser.getCarrierInfoDTO() != null && objUser.getCarrierInfoDTO().getRole() != RoleCarrier.ROLE_STORE_USER
                            && objUser.getCarrierInfoDTO().getRole() != RoleCarrier.ROLE_OP_CARRIER)
                        callDialogChooseTypeApp();
                } else if (objUser.getCarrierInfoDTO().getRole() != RoleCarrier.ROLE_STORE_USER
                        && objUser.getCarrierInfoDTO().getRole() != RoleCarrier.ROLE_OP_CARRIER) {
                    if (!objUser.isRegisterBank()) {
                        MaterialStyledDialogSupporter.callDialogRegisterNewBankInfo(getActivity(), getResources()
                                .getString(R.string.txt_desc_register_new_bank_info), getResources().getString(R.string.txt_title_warning));
                    } else {
                        checkVerifyAccount(objUser);
                    }
                }
            }
        } else {
            txtUseas.setVisibility(View.GONE);
            txtPersonalAcc.setVisibility(View.GONE);
            txtLogout.setVisibility(View.GONE);
            txtChangePass.setVisibility(View.GONE);
        }

        // The popup is built after the item visibility is set, and the listeners below close over
        // this same popup.
        quickAction = new QuickAction(getActivity(), getActivity(), R.style.PopupAnimation, customLayout, customLayout);

        txtUseas.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    quickAction.dismiss();
                    // Use-as, change password and personal account are refused outside states 0
                    // and 7, with a toast. In state 7 use-as passes this check, but
                    // callDialogChooseTypeApp needs state 0, so nothing opens.
                    if (getCurrentState() != 0 && getCurrentState() != 7) {
                        YBProcessData.MessageUtils.displayToast(getActivity(), getResources().getString(R.string.txt_cannot_open_menu_app));
                        return;
                    }
                    callDialogChooseTypeApp();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });

        txtChangePass.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    quickAction.dismiss();
                    if (getCurrentState() != 0 && getCurrentState() != 7) {
                        YBProcessData.MessageUtils.displayToast(getActivity(), getResources().getString(R.string.txt_cannot_open_menu_app));
                        return;
                    }
                    callDisplayChangePassDialog();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });

        txtPersonalAcc.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    quickAction.dismiss();
                    if (getCurrentState() != 0 && getCurrentState() != 7) {
                        YBProcessData.MessageUtils.displayToast(getActivity(), getResources().getString(R.string.txt_cannot_open_menu_app));
                        return;
                    }
                    callOpenPersonalAccount();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });

        txtLogout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    quickAction.dismiss();
                    // Logout is allowed in every state.
                    logOutUser();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }


    /**
     * Asks an unverified carrier to verify bank details; a verified carrier sees nothing, and
     * dialog errors are printed.
     */
    public void checkVerifyAccount(ObjUser objUser) throws Exception {
        if (!objUser.isVerify()) {
            try {
                MaterialStyledDialogSupporter.callRequestVerifyBankDialog(getActivity());

            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * True for a cached carrier who is not a store user.
     */
    private boolean checkValidRoleNotStoreAccount() {
        ObjUser objUser = YBProcessData.ManageCachedDataUtils.getCachedUserData(getActivity());
        return objUser != null && objUser.getCarrierInfoDTO() != null &&
                objUser.getCarrierInfoDTO().getRole() != RoleCarrier.ROLE_STORE_USER;
    }

    /**
     * Main dropdown menu for a cached carrier in state 0; any failure while building or showing it
     * is ignored.
     */
    private void initDroppyMenuMain(View view) {
        try {
            ObjUser objUser = YBProcessData.ManageCachedDataUtils.getCachedUserData(getActivity());
            if (objUser == null || objUser.getCarrierInfoDTO() == null) {
                return;
            }
            if (getCurrentState() != 0) {
                return;
            }

            DroppyMenuPopup droppyMenu = new DroppyMenuPopup.Builder(getActivity(),
                    view).
                    fromMenu(R.menu.layout_menu_main_home).
                    triggerOnAnchorClick(false).setOnClick(new DroppyClickCallbackInterface() {
                @Override
                public void call(View v, int id) {
                    Log.v("TEST", "click on: " + String.valueOf(id));
                    switch (id) {
                        case R.id.menuUseAs: {
                            try {
                                callDialogChooseTypeApp();
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                            break;
                        }
                        case R.id.menuPersonalAcc: {
                            try {
                                callOpenPersonalAccount();
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                        break;

                        case R.id.menuChangePass: {
                            try {
                                callDisplayChangePassDialog();
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                            break;
                        }

                        case R.id.menuLogOut: {
                            try {
                                logOutUser();
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                        break;
                    }
                }
            })
                    .build();
            droppyMenu.show();
        } catch (Exception ignored) {
        }
    }

    /**
     * Waits 500 ms after the popup is dismissed, then scrolls MainActivity to its right page.
     */
    private void callOpenPersonalAccount() throws Exception {
        new CountDownTimer(500, 100) {
            @Override
            public void onTick(long millisUntilFinished) {

            }

            @Override
            public void onFinish() {
                try {
                    MainActivity.scrollToRightPage();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }.start();
    }

    /**
     * Opens the app chooser only when checkValidOpenMenu passes; the 0 is handed to the dialog
     * unchanged.
     */
    public void callDialogChooseTypeApp() throws Exception {
        if (checkValidOpenMenu()) {
            MaterialStyledDialogSupporter.callMaterialStyledDialogChangeApp(getmActivity(), 0);
        }
    }


    private void onLoadBagDetail() {


        List<String> listEcomNumber = new ArrayList<>();

        for (Object row : YBGlobalVariables.lstBags) {
            if (row instanceof ObjOrderInfo) {
                listEcomNumber.add(((ObjOrderInfo) row).getOrder()
                        .getBasicInfo().getEcomNumber());
            }
        }
    }

    /**
     * Creates a new map manager; onResume calls this again after onStop has dropped the old one.
     */
    private void initMaps() {
        cMapManager = new MapManager();
    }

    /**
     * Draws the route for the middle item on the UI thread, passing isDrawPolyline to the map
     * manager. Locked placeholders and ads clear the markers and centre the map on the current
     * location. A returned order draws the route of the store bag it returns to, found through
     * findBagFromOrderId. In state 3 a real bag is drawn with the fifth argument false. Every
     * failure is swallowed.
     */
    public void onDrawMap(final boolean isDrawPolyline) throws Exception {
        try {
            if (refActivity != null) {
                refActivity.get().runOnUiThread(new Runnable() {
                    public void run() {
                        if (cMapManager != null) {
                            if (cObjBags instanceof ObjAvailableBags) {
                                if (!((ObjAvailableBags) cObjBags).getShortMultiBag().isLock()) {
                                    try {
                                        cMapManager.showRouteForBag(getActivity(), getActivity(), ((ObjAvailableBags) cObjBags), isDrawPolyline, true, false, null);
                                    } catch (Exception ignored) {
                                    }
                                } else {
                                    clearAllMarker();
                                    try {
                                        cMapManager.moveToCurrentLocation(getActivity()); // Center screen on current location
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }
                                }
                            } else if (cObjBags instanceof ObjMultiBag) {
                                try {

                                    cMapManager.showRouteForBag(getActivity(), getActivity(), ((ObjMultiBag) cObjBags), isDrawPolyline, true, false, null);
                                } catch (Exception ignored) {
                                }
                            } else if (cObjBags instanceof ObjBags) {
                                if (!((ObjBags) cObjBags).isAds()) {
                                    try {
                                        if (getCurrentState() != 3) {
                                            cMapManager.showRouteForBag(getActivity(), getActivity(), ((ObjBags) cObjBags), isDrawPolyline, true, false, null);
                                        } else {
                                            cMapManager.showRouteForBag(getActivity(), getActivity(), ((ObjBags) cObjBags), isDrawPolyline, false, false, null);
                                        }
                                    } catch (Exception ignored) {
                                    }
                                } else {
                                    clearAllMarker();
                                    try {
                                        cMapManager.moveToCurrentLocation(getActivity()); // Center screen on current location
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }
                                }
                            } else if (cObjBags instanceof ObjOrderInfo) {
                                try {
                                    if (((ObjOrderInfo) cObjBags).isReturn()) {
                                        ObjBags objBags = findBagFromOrderId(((ObjOrderInfo) cObjBags).getOrder().getOrderId());
                                        if (objBags != null)
                                            cMapManager.showRouteForBag(getActivity(), getActivity(), objBags, isDrawPolyline, true, true, ((ObjOrderInfo) cObjBags).getOrder().getOrderId());
                                    } else {
                                        cMapManager.showRouteForBag(getActivity(), getActivity(), ((ObjOrderInfo) cObjBags), isDrawPolyline, true, false, ((ObjOrderInfo) cObjBags).getOrder().getOrderId());
                                    }
                                } catch (Exception ignored) {
                                }
                            }
                        }
                    }
                });
            }
        } catch (Exception ignored) {
        }
    }

    /**
     * Returns a new ObjBags wrapping the bag that holds the order, with index 0 and no ad flag.
     * Because the wrapper is new, flags set on it never reach lstBags. Returns null when the
     * current bag is not a multibag or no order matches.
     */
    private ObjBags findBagFromOrderId(String orderId) {
        if (YBGlobalVariables.currentObjBag != null && YBGlobalVariables.currentObjBag instanceof ObjMultiBag) {
            for (Map.Entry<String, Bag> entry : YBGlobalVariables.currentObjBag.getMultiBag().getBags().entrySet()) {
                for (Order order : entry.getValue().getOrders()) {
                    if (order.getOrderId().equals(orderId)) {
                        return new ObjBags(0, false, entry.getValue());
                    }
                }
            }
        }
        return null;
    }


    /**
     * Registers the five views in screen order and attaches clicks to the visible three. A tap on
     * the left bag slides the row right, a tap on the right bag slides it left, and a tap on the
     * middle redraws its route and offers its actions.
     */
    private void initMenuBags() {

        arrAnimationBags.clear();

        arrAnimationBags.add(tmpLeftBag);
        arrAnimationBags.add(leftBag);
        arrAnimationBags.add(midBag);
        arrAnimationBags.add(rightBag);
        arrAnimationBags.add(tmpRightBag);

        arrAnimationBags.get(1).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Log.v("TEST", "onClick left");
                long clickMillis = SystemClock.elapsedRealtime();
                // A tap counts only when more than 100 ms passed since the previous tap, the
                // keypad is closed and no swipe is running. Example: a second tap 80 ms after the
                // first fails the time check, and any tap during the 500 ms animation fails the
                // swipe flag.
                if (clickMillis - lastClickMillis > 100 && !isKeyboardShow && !isAnimationComplete) {
                    isAnimationComplete = true;
                    // The left bag slides everything right, setting cTag to 3. reloadIndex then
                    // updates the list and the middle item at once, while the animation is still
                    // running.
                    onSwipeRightListener(mainView, width, false);
                    reloadIndex(false);
                }
                lastClickMillis = clickMillis;
            }
        });

        arrAnimationBags.get(2).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!isKeyboardShow) {
                    vLongPress = 2;
                    if (cTag == 3) {
                        vLongPress = 1;
                    } else if (cTag == 1)
                        vLongPress = 3;
                    Log.i("TEST", "initMenuBags cTag: " + cTag);
                    // A route is redrawn only after the previous draw finished; the flag is
                    // cleared first, so repeated taps do not start overlapping draws.
                    if (MapManager.isDrawPathSuccess) {
                        MapManager.isDrawPathSuccess = false;
                        try {
                            checkDrawPathWhenLongPress();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                    checkDisplayChooseBag();
                    // Helpers get no long-press action menu.
                    if (!YBGlobalVariables.checkIsHelper()) {
                        checkDisplayMenuBag();
                    }


                }
            }
        });

        arrAnimationBags.get(3).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Log.v("TEST", "onClick right");
                long clickMillis = SystemClock.elapsedRealtime();
                if (clickMillis - lastClickMillis > 100 && !isKeyboardShow && !isAnimationComplete) {
                    isAnimationComplete = true;
                    onSwipeLeftListener(mainView, width, true);
                    reloadIndex(true);
                }
                lastClickMillis = clickMillis;
            }
        });
    }

    /**
     * Opening another dialog to show the notification message to carrier
     */
    private void onCallDialogNotification() {

	try {
	    // Only one dialog at a time. Opening it resets the unread count and clears the badge text
	    // and the launcher icon badge.
	    if (!NotificationDialog.isExisted()) {
		numbNotification = 0;
		if (null != txtNumbNotify) {
		    txtNumbNotify.setVisibility(TextView.GONE);
		    txtNumbNotify.setText(String.valueOf(numbNotification));
		    NotificationBadgeIconSp.removeNotification(getActivity());
		}
		// The list is passed as JSON, a snapshot taken at opening; updateDisplayTextNotification
		// pushes later entries to the open instance.
		NotificationDialog newFragment = NotificationDialog
			.newInstance(new Gson().toJson(lstNotification));
		newFragment.show(getFragmentManager(), "NotificationDialog");
	    }
	} catch (Exception e) {
	}
    }

    /**
     * Open the rating dialog for the first finished order of the cached
     * user, if there is one
     */
    private void onLoadCheckedRatingBuyerOrder() {
	// Only the first finished order of the cached user is offered for rating; errors are ignored.
	try {
	    ObjUser objUser = YBProcessData.ManageCachedDataUtils.getCachedUserData(getActivity());
	    if (null != objUser && null != objUser.getListBuyerFinishOrder()
		    && objUser.getListBuyerFinishOrder().size() > 0)
		onCallDialogRating(objUser.getListBuyerFinishOrder().get(0)
			.getBasicInfo().getEcomNumber(), objUser
			.getListBuyerFinishOrder().get(0).getCarrierName());
	} catch (Exception e) {
	} finally {

	}
    }

    /**
     * Show the detail of the available bags (ObjAvailableBags)
     */
    private void onCallDetailInfoBagInFound() {

	try {
	    try {
		List<ObjDetailBag> lstData = new ArrayList<ObjDetailBag>();
		// Locked placeholders, and bags without a short multibag or bag list, open nothing.
		if (null != cObjBags && cObjBags instanceof ObjAvailableBags
			&& null != ((ObjAvailableBags) cObjBags).getShortMultiBag()
			&& null != ((ObjAvailableBags) cObjBags).getShortMultiBag().getBags()
			&& ((ObjAvailableBags) cObjBags).getShortMultiBag().isLock() == false) {

		    ObjDetailBag objDetailBag = new ObjDetailBag();

		    int totalOrder = 0;

		    if (!((ObjAvailableBags) cObjBags).getShortMultiBag().getBags().isEmpty()) {
			for (ShortBag bag : ((ObjAvailableBags) cObjBags)
				.getShortMultiBag().getBags()) {
			    objDetailBag = new ObjDetailBag();
			    objDetailBag.setDetailInfo(bag.getStoreInfo().getStoreAddress());
			    objDetailBag.setStatus((byte) 0);
			    objDetailBag.setIsStore(true);
			    objDetailBag.setIsHideOrderNote(true);
			    objDetailBag.setHideOrderDetail(true);
			    lstData.add(objDetailBag);

			    if (!bag.getOrders().isEmpty()) {
				totalOrder += bag.getOrders().size();
				for (ShortOrder item : bag.getOrders()) {
				    objDetailBag = new ObjDetailBag();
				    objDetailBag.setStatus((byte) 0);
				    objDetailBag.setIsStore(false);
				    objDetailBag.setHideOrderDetail(true);
				    // Order rows show their notes but keep item details hidden.
				    objDetailBag.setIsHideOrderNote(false);
				    objDetailBag.setDetailInfo(item.getBuyerInfo()
					    .getBuyerAddress());
				    objDetailBag.setNote(item.getNote());
				    objDetailBag.setEcomNumber(item
					    .getEcomNumber());
				    lstData.add(objDetailBag);
				}
			    }
			}
		    }

		    String numbOrder;
		    if (totalOrder > 1)
			numbOrder = getResources().getString(R.string.orders);
		    else
			numbOrder = getResources().getString(R.string.order);

		    if (!DetailBagDialog.isExisted()) {

			// The fifth dialog argument is false together with the real distance and true together
			// with the estimated one.
			if (((ObjAvailableBags) cObjBags)
				.isCalculateDistanceSuccess() == true) {
			    DetailBagDialog newFragment = DetailBagDialog
				    .newInstance(
					    new Gson().toJson(lstData),
					    String.valueOf(String
						    .valueOf(totalOrder)
						    + " "
						    + numbOrder),
					    String.valueOf((DistancesUtils
						    .returnFormatValues(DistancesUtils
							    .convertMeterToKm(((ObjAvailableBags) cObjBags)
								    .getRealDistance())))
						    + (DistancesUtils
							    .convertSymbolMeterToKm(((ObjAvailableBags) cObjBags)
								    .getRealDistance()))),
					    String.valueOf(CurrencyUtils.returnShortCurrency(((ObjAvailableBags) cObjBags)
						    .getShortMultiBag().getTotalFee())),
					    false,
					    returnStrCodPrice(((ObjAvailableBags) cObjBags)
						    .getShortMultiBag().getTotalCod()),
					    returnHasTwoPerson(((ObjAvailableBags) cObjBags)
						    .getShortMultiBag().getTransportType()));
			    newFragment.show(getFragmentManager(),
				    "DetailBagDialog");
			} else {
			    // Distance not calculated yet: show the approximate total distance
			    DetailBagDialog newFragment = DetailBagDialog
				    .newInstance(
					    new Gson().toJson(lstData),
					    String.valueOf(String
						    .valueOf(totalOrder)
						    + " "
						    + numbOrder),
					    String.valueOf((
						    "~"
							    + DistancesUtils
								    .returnFormatValues(DistancesUtils
									    .convertMeterToKm(((ObjAvailableBags) cObjBags)
										    .getShortMultiBag().getTotalDistance())))
						    + (DistancesUtils
							    .convertSymbolMeterToKm(((ObjAvailableBags) cObjBags)
								    .getShortMultiBag().getTotalDistance()))),
					    String.valueOf(CurrencyUtils.returnShortCurrency(((ObjAvailableBags) cObjBags)
						    .getShortMultiBag().getTotalFee())),
					    true,
					    returnStrCodPrice(((ObjAvailableBags) cObjBags)
						    .getShortMultiBag().getTotalCod()),
					    returnHasTwoPerson(((ObjAvailableBags) cObjBags)
						    .getShortMultiBag().getTransportType()));
			    newFragment.show(getFragmentManager(),
				    "DetailBagDialog");
			}

		    }
		}
	    } catch (Resources.NotFoundException e) {
		e.printStackTrace();
	    }
	} finally {

	}
    }

    /**
     * Maps transport type 1 to true and every other type to false; the same value 1 drives the
     * two-carrier icon in displayDataAtMidBag.
     */
    private boolean returnHasTwoPerson(int transportType) {

	boolean res;

	switch (transportType) {
	    case 1:
		res = true;
		break;
	    default:
		res = false;
		break;
	}

	return res;
    }

    /**
     * Zero gives an empty string; any other amount gives the unrounded short currency text.
     */
    private String returnStrCodPrice(double price) {

	String strPrice = "";
	if (price != 0)
	    strPrice = String.valueOf(YBProcessData.CurrencyUtils
		    .returnShortCurrencyNotRound(price));
	return strPrice;
    }

    /**
     * Show the detail of the bag held as ObjBags
     */
    private void onCallDetailInfoBagOther() {
	// Opens the detail dialog for a real bag: a store row, then one row per order with its items.
	// Details stay hidden until the carrier code is checked, except for pickup-delivery bags,
	// which show them at once. The store name takes the place of the distance, and the two-person
	// flag comes from the current multibag, not from the bag itself.
	try {
	    try {
		List<ObjDetailBag> lstData = new ArrayList<ObjDetailBag>();
		if (null != cObjBags && cObjBags instanceof ObjBags
			&& null != ((ObjBags) cObjBags).getBag()) {
		    ObjDetailBag objDetailBag = new ObjDetailBag();
		    objDetailBag.setDetailInfo(((ObjBags) cObjBags).getBag().getStoreInfo().getStoreAddress());
		    objDetailBag.setStatus((byte) 0);
		    objDetailBag.setIsStore(true);
		    objDetailBag.setIsHideOrderNote(true);
		    if (((ObjBags) cObjBags).isCarrierCheckedCode() == true)
			objDetailBag.setHideOrderDetail(false);
		    else if (((ObjBags) cObjBags).getBag().getDeliveryType() == DeliveryType.PICKUP_DELIVERY)
			objDetailBag.setHideOrderDetail(false);
		    else
			objDetailBag.setHideOrderDetail(true);
		    lstData.add(objDetailBag);

		    if (!((ObjBags) cObjBags).getBag().getOrders().isEmpty()) {
			for (Order item : ((ObjBags) cObjBags).getBag().getOrders()) {
			    objDetailBag = new ObjDetailBag();
			    objDetailBag.setStatus((byte) 0);
			    objDetailBag.setIsStore(false);
			    objDetailBag.setIsHideOrderNote(false);
			    if (((ObjBags) cObjBags).isCarrierCheckedCode() == true)
				objDetailBag.setHideOrderDetail(false);
			    else if (((ObjBags) cObjBags).getBag().getDeliveryType() == DeliveryType.PICKUP_DELIVERY)
				objDetailBag.setHideOrderDetail(false);
			    else
				objDetailBag.setHideOrderDetail(true);

			    objDetailBag.setEcomNumber(item.getBasicInfo()
				    .getEcomNumber());
			    objDetailBag.setNote(item.getBasicInfo().getNote());
			    objDetailBag.setDetailInfo(item.getBuyerInfo()
				    .getBuyerAddress());
			    List<ObjDetailOrder> lstObjDetailOrder = new ArrayList<ObjDetailOrder>();
			    for (OrderBasicItemInfo child : item.getBasicInfo()
				    .getOrderBasicItem()) {
				ObjDetailOrder childOrder = new ObjDetailOrder();
				childOrder.setTitle(child.getTitle());
				childOrder.setNumb(child.getQuantity());
				childOrder.setDesc(child.getItemDescription());
				lstObjDetailOrder.add(childOrder);
			    }

			    objDetailBag.setLstOrder(lstObjDetailOrder);
			    lstData.add(objDetailBag);

			}
		    }

		    if (!DetailBagDialog.isExisted()) {

			String numbOrder;
			if (((ObjBags) cObjBags).getBag().getOrders().size() > 1)
			    numbOrder = getResources().getString(R.string.orders);
			else
			    numbOrder = getResources().getString(R.string.order);

			DetailBagDialog newFragment = DetailBagDialog
				.newInstance(
					new Gson().toJson(lstData),
					String.valueOf(String
						.valueOf(((ObjBags) cObjBags).getBag().getOrders()
							.size())
						+ " " + numbOrder),
					MessageUtils.decodeUtf8(((ObjBags) cObjBags)
						.getBag().getStoreInfo().getStoreName()),
					String.valueOf(CurrencyUtils.returnShortCurrency(((ObjBags) cObjBags)
						.getBag().getBagFee())),
					false,
					returnStrCodPrice(((ObjBags) cObjBags).getBag()
						.getBagCod()),
					returnHasTwoPerson(YBGlobalVariables.currentObjBag
						.getMultiBag().getTransportType()));
			newFragment.show(getFragmentManager(), "DetailBagDialog");
		    }
		}
	    } catch (Resources.NotFoundException e) {
		e.printStackTrace();
	    }
	} finally {

	}
    }

    /**
     * Opening dialog to rate an order
     * 
     * @param ecomNumb
     * @param carrierName
     */
    public void onCallDialogRating(String ecomNumb, String carrierName) {
	try {
	    try {
		// Shown only when no rating dialog exists; the fragment is added under the tag
		// "NotificationDialog".
		if (RatingDialog.isExisted() == false) {
		    RatingDialog newFragment = RatingDialog.newInstance(
			    ecomNumb, carrierName);
		    newFragment.show(getFragmentManager(), "NotificationDialog");
		}
	    } catch (Exception e) {
		e.printStackTrace();
	    }

	} finally {
	}
    }

    /**
     * Show the confirm dialog for the current state
     */
    public void onCallConfirmAcceptDialog() {
	try {
	    try {
		// The dialog gets the state code and isOrderFinish as checkDisplayChooseBag last set it.
		ConfirmAcceptDialog newFragment = ConfirmAcceptDialog
			.newInstance(getCurrentState(), isOrderFinish);
		newFragment.show(getFragmentManager(), "ConfirmAcceptDialog");
	    } catch (Exception e) {
		e.printStackTrace();
	    }
	} finally {
	}
    }

    /**
     * Set the visibility of the background behind the popup
     * 
     * @param visible
     */
    public void onShowBgBack(int visible) {
	// Takes a View visibility constant as is.
	bgBack.setVisibility(visible);
    }

    /**
     * Check and show the popup the bag detail (long press)
     */
    private void checkDisplayMenuBag() {
	// Each state opens its long-press menu only in a narrow case. In state 1, no bag in the list
	// may carry a cancel time limit, and the middle bag must be real, not cancelled, not
	// code-checked and not picked up. In state 3, the middle order must have no finish, return,
	// code, return-check, limit-drop or screen-update flag. In state 7, the available bag must be
	// cancelled. The casts rely on the flow state matching the state code.
	switch (getCurrentState()) {
	    case 1:
		if (checkCancelTimeLimitInList() == false) {
		    if (cObjBags instanceof ObjBags
			    && ((ObjBags) cObjBags).isAds() == false) {
			if (((ObjBags) cObjBags).isYcAcceptedCancel() == false) {
			    if (((ObjBags) cObjBags).isCarrierCheckedCode() == false) {
				if (((ObjBags) cObjBags).isPickedUp() == false) {
				    onShowBgBack(View.VISIBLE);
				    ((AcceptedState) YBGlobalVariables.cState
					    .getBaseFlowState())
					    .onLongPressActionWithObjType(
						    mainView, getActivity(),
						    (ObjBags) cObjBags);
				}
			    }
			}
		    }
		}

		break;

	    case 3:
		if (cObjBags instanceof ObjOrderInfo
			&& ((ObjOrderInfo) cObjBags).isFinish() == false) {
		    if (((ObjOrderInfo) cObjBags).isReturn() == false) {
			if (((ObjOrderInfo) cObjBags).isCheckedBuyerCode() == false) {
			    if (((ObjOrderInfo) cObjBags).isCheckReturned() == false) {
				if (((ObjOrderInfo) cObjBags)
					.isCancelTheLimitDrop() == false
					&& ((ObjOrderInfo) cObjBags)
						.isUpdateScreen() == false) {
				    onShowBgBack(View.VISIBLE);
				    ((PickedUpState) YBGlobalVariables.cState
					    .getBaseFlowState())
					    .onLongPressActionWithObjType(
						    mainView, getActivity(),
						    (ObjOrderInfo) cObjBags);
				}
			    }
			}
		    }
		}
		break;

	    case 7:
		if (cObjBags instanceof ObjAvailableBags
			&& ((ObjAvailableBags) cObjBags).isCanceled()) {
		    onShowBgBack(View.VISIBLE);
		    ((OP_NotifiedState) YBGlobalVariables.cState
			    .getBaseFlowState()).onLongPressAction(mainView,
			    getActivity());
		}

		break;
	}
    }

    
    /**
     * Picks the action button's label and visibility, and isOrderFinish, from the state and the
     * middle item's flags, then in most paths redraws the middle box. controlStatusAction(5) shows
     * the button alone, 3 shows it with the call icons, and 0 hides both.
     */
    private void checkDisplayChooseBag(){
        Log.v("TEST", "checkDisplayChooseBag 1");
        switch (getCurrentState()) {
            case 0:
                Log.v("ACTDCB", "checkDisplayChooseBag 23");
                // State 0: only an unlocked bag that nobody else accepted and that is not
                // cancelled gets the Accept button. The middle box is not redrawn in this state.
                if (cObjBags instanceof ObjAvailableBags) {
                    Log.v("ACTDCB", "checkDisplayChooseBag 24");
                    if (((ObjAvailableBags) cObjBags).getShortMultiBag().isLock()) {
                        Log.v("ACTDCB", "checkDisplayChooseBag 25");
                        controlStatusAction((byte) 0);
                        isOrderFinish = false;
                    } else {
                        Log.v("ACTDCB", "checkDisplayChooseBag 26");
                        if (!((ObjAvailableBags) cObjBags).isAcceptedByOther() &&
                                !((ObjAvailableBags) cObjBags).isCanceled()
                                && !((ObjAvailableBags) cObjBags).getShortMultiBag().isLock()) {
                            Log.v("ACTDCB", "checkDisplayChooseBag 28");
                            btnAccept.setText(getActivity().getResources().getString(R.string.txt_action_accept).toUpperCase());
                            controlStatusAction((byte) 5);
                            isOrderFinish = false;
                        } else {
                            Log.v("ACTDCB", "checkDisplayChooseBag 27");
                            controlStatusAction((byte) 0);
                            isOrderFinish = false;
                        }
                    }
                }
                break;
            case 1:
                Log.v("TEST", "checkDisplayChooseBag ACCEPTED_STATE");
                if (cObjBags instanceof ObjBags) {
                    
                    if (!((ObjBags) cObjBags).isAds()) {
                        Log.v("TEST", "checkDisplayChooseBag ACCEPTED_STATE ObjBags isPickedUp: " + ((ObjBags) cObjBags).isPickedUp()
                                + ", isCarrierCheckedCode: " + ((ObjBags) cObjBags).isCarrierCheckedCode());
                        
                        // Checked but not picked up: pickup is offered, but for a COD bag only
                        // once COD receipt is recorded.
                        if (((ObjBags) cObjBags).isCarrierCheckedCode() && !((ObjBags) cObjBags).isPickedUp()) {
                            if (((ObjBags) cObjBags).getBag().getBagCod() != 0) {
                                if (((ObjBags) cObjBags).isReceiveCOD()) {
                                    btnAccept.setText(getActivity().getResources().getString(R.string.txt_action_pick_up).toUpperCase());
                                    controlStatusAction((byte) 5);
                                } else {
                                    controlStatusAction((byte) 0);
                                }
                            } else {
                                btnAccept.setText(getActivity().getResources().getString(R.string.txt_action_pick_up).toUpperCase());
                                controlStatusAction((byte) 5);
                            }
                            isOrderFinish = false;
                        } else if (((ObjBags) cObjBags).isCarrierCheckedCode() && ((ObjBags) cObjBags).isPickedUp()) {
                            // Checked and picked up: no action is left for this bag.
                            controlStatusAction((byte) 0);
                        } else {
                            Log.v("TEST", "checkDisplayChooseBag checkIsHelper" + YBGlobalVariables.checkIsHelper());
                            // Not checked: a leader gets Pick up for a pickup-delivery bag and the
                            // store-code check for any other; a helper gets no button.
                            if (!YBGlobalVariables.checkIsHelper()) {
                                Log.v("TEST", "checkDisplayChooseBag PICKUP_DELIVERY1 - getDeliveryType: " + ((ObjBags) cObjBags).getBag().getDeliveryType());
                                
                                if (((ObjBags) cObjBags).getBag().getDeliveryType() == DeliveryType.PICKUP_DELIVERY) {
                                    btnAccept.setText(getActivity().getResources().getString(R.string.txt_action_pick_up).toUpperCase());
                                    controlStatusAction((byte) 5);
                                } else {
                                    btnAccept.setText(getActivity().getResources().getString(R.string.txt_action_check_store_code).toUpperCase());
                                    controlStatusAction((byte) 3);
                                    isOrderFinish = false;
                                }
                            } else {
                                controlStatusAction((byte) 0);
                            }
                        }
                    } else {
                        controlStatusAction((byte) 0);
                    }
                } else {
                    controlStatusAction((byte) 0);
                }
                
                displayDataAtMidBag(true, cObjBags, YBGlobalVariables.CARRIER_CODE);
                break;
            case 3:
                // In state 3 bags and multibags only display their data.
                if (cObjBags instanceof ObjBags) {
                    controlStatusAction((byte) 0);
                    isOrderFinish = false;
                    displayDataAtMidBag(true, cObjBags, YBGlobalVariables.CARRIER_CODE);
                    
                } else if (cObjBags instanceof ObjMultiBag) {
                    controlStatusAction((byte) 0);
                    isOrderFinish = false;
                    displayDataAtMidBag(true, cObjBags, YBGlobalVariables.CARRIER_CODE);
                } else if (cObjBags instanceof ObjOrderInfo) {
                    Log.v("ACTDCB", "checkDisplayChooseBag 15");
                    
                    if (cObjBags instanceof ObjOrderInfo) {
                        Log.v("ACTDCB", "checkDisplayChooseBag 16");
                        if (!((ObjOrderInfo) cObjBags).isCheckedBuyerCode()) {
                            Log.v("ACTDCB", "checkDisplayChooseBag 17");
                            // Not code-checked and no cancel or return flag: the button checks the
                            // buyer code, typed or by photo, and the call icons show.
                            if (!((ObjOrderInfo) cObjBags).isReturn() &&
                                    !((ObjOrderInfo) cObjBags).isCheckReturned() &&
                                    !((ObjOrderInfo) cObjBags).isCancelBuyerDelay() &&
                                    !((ObjOrderInfo) cObjBags).isCancelBuyerNoContact() &&
                                    !((ObjOrderInfo) cObjBags).isCancelBuyerRefused() &&
                                    !((ObjOrderInfo) cObjBags).isCancelTheLimitDrop() &&
                                    !((ObjOrderInfo) cObjBags).isEcomCancelDrop()) {
                                Log.v("ACTDCB", "checkDisplayChooseBag 18");
                                if (((ObjOrderInfo) cObjBags).getOrder().isUseBuyerCode()) {
                                    btnAccept.setText(getResources().getString(R.string.txt_action_check_code).toUpperCase());
                                } else {
                                    btnAccept.setText(getActivity().getResources().getString(R.string.txt_action_check_code_with_photo).toUpperCase());
                                }
                                
                                controlStatusAction((byte) 3);
                                isOrderFinish = false;
                                displayDataAtMidBag(true, cObjBags, YBGlobalVariables.CARRIER_CODE);
                                
                            } else {
                                Log.v("ACTDCB", "checkDisplayChooseBag 19");
                                if (((ObjOrderInfo) cObjBags).isReturn()) {
                                    Log.v("ACTDCB", "checkDisplayChooseBag 20");
                                    if (((ObjOrderInfo) cObjBags).isCheckReturned()) {
                                        Log.v("ACTDCB", "checkDisplayChooseBag 21");
                                        displayDataAtMidBag(true, cObjBags, YBGlobalVariables.CARRIER_CODE);
                                    } else {
                                        Log.v("ACTDCB", "checkDisplayChooseBag 22");
                                        controlStatusAction((byte) 0);
                                        isOrderFinish = false;
                                        displayDataAtMidBag(true, cObjBags, YBGlobalVariables.CARRIER_CODE);
                                    }
                                }
                            }
                            Log.v("ACTDCB", "checkDisplayChooseBag 30");
                            
                        } else {
                            Log.v("ACTDCB", "checkDisplayChooseBag 23");
                            
                            // Code checked but not finished: a returned order gets no button. Any
                            // other order gets Finish, worded for COD when it has one, and
                            // isOrderFinish makes the button finish instead of check.
                            if (!((ObjOrderInfo) cObjBags).isFinish()) {
                                Log.v("ACTDCB", "checkDisplayChooseBag 24");
                                if (((ObjOrderInfo) cObjBags).isReturn()) {
                                    Log.v("ACTDCB", "checkDisplayChooseBag 24.1");
                                    if (((ObjOrderInfo) cObjBags).isCheckReturned()) {
                                        Log.v("ACTDCB", "checkDisplayChooseBag 24.2");
                                        displayDataAtMidBag(true, cObjBags, YBGlobalVariables.CARRIER_CODE);
                                    } else {
                                        Log.v("ACTDCB", "checkDisplayChooseBag 24.3");
                                        controlStatusAction((byte) 0);
                                        isOrderFinish = false;
                                        displayDataAtMidBag(true, cObjBags, YBGlobalVariables.CARRIER_CODE);
                                    }
                                    
                                } else {
                                    Log.v("ACTDCB", "checkDisplayChooseBag 24.4");
                                    
                                    if (((ObjOrderInfo) cObjBags).getOrder().getCod() != 0) {
                                        btnAccept.setText(getActivity().getResources().getString(R.string.txt_action_finish_receive_cod).toUpperCase());
                                    } else {
                                        btnAccept.setText(getActivity().getResources().getString(R.string.txt_action_finish).toUpperCase());
                                    }
                                    controlStatusAction((byte) 3);
                                    isOrderFinish = true;
                                    displayDataAtMidBag(true, cObjBags, YBGlobalVariables.CARRIER_CODE);
                                }
                            } else {
                                Log.v("ACTDCB", "checkDisplayChooseBag 25");
                                if (((ObjOrderInfo) cObjBags).isReturn()) {
                                    Log.v("ACTDCB", "checkDisplayChooseBag 26");
                                    if (((ObjOrderInfo) cObjBags).isCheckReturned()) {
                                        Log.v("ACTDCB", "checkDisplayChooseBag 27");
                                        displayDataAtMidBag(true, cObjBags, YBGlobalVariables.CARRIER_CODE);
                                    } else {
                                        Log.v("ACTDCB", "checkDisplayChooseBag 28");
                                        controlStatusAction((byte) 0);
                                        isOrderFinish = false;
                                        displayDataAtMidBag(true, cObjBags, YBGlobalVariables.CARRIER_CODE);
                                    }
                                } else {
                                    if (((ObjOrderInfo) cObjBags).isFinish()) {
                                        Log.v("ACTDCB", "checkDisplayChooseBag 49");
                                        controlStatusAction((byte) 0);
                                    }
                                }
                            }
                            Log.v("ACTDCB", "checkDisplayChooseBag 31");
                            
                        }
                        Log.v("ACTDCB", "checkDisplayChooseBag 32");
                    }
                    Log.v("ACTDCB", "checkDisplayChooseBag 33");
                    
                }
                // Every state-3 path ends with this redraw, so some paths redraw twice.
                displayDataAtMidBag(true, cObjBags, YBGlobalVariables.CARRIER_CODE);
                break;
            case 7:
                Log.v("ACTDCB", "checkDisplayChooseBag 29");
                // State 7 applies state 0's Accept rule and then redraws the middle box.
                if (cObjBags instanceof ObjAvailableBags) {
                    Log.v("ACTDCB", "checkDisplayChooseBag 30");
                    if (!((ObjAvailableBags) cObjBags).isAcceptedByOther() &&
                            !((ObjAvailableBags) cObjBags).isCanceled()
                            && !((ObjAvailableBags) cObjBags).getShortMultiBag().isLock())
                    {
                        Log.v("ACTDCB", "checkDisplayChooseBag 32");
                        btnAccept.setText(getActivity().getResources().getString(R.string.txt_action_accept).toUpperCase());
                        controlStatusAction((byte) 5);
                        isOrderFinish = false;
                    } else {
                        Log.v("ACTDCB", "checkDisplayChooseBag 31");
                        controlStatusAction((byte) 0);
                        isOrderFinish = false;
                    }
                }
                displayDataAtMidBag(true, cObjBags, YBGlobalVariables.CARRIER_CODE);
                break;
            default:
                break;
        }
    }
    
    @Override
    public void onStart() {
        super.onStart();
        
    }
    
    /** Reset all attribute to display init purpose */
    private void resetAll() {
        // Clears the swipe flag, lets MainActivity set paging for the state and makes all five bag
        // views visible again.
        isAnimationComplete = false;
        MainActivity.setSwipeableViewPage(getCurrentState());
        visibleAllBags();
    }
    
    /**
     * Redraws the middle route, with a polyline only for an active item. That means a free
     * available bag in states 0 and 7, any item but a cancelled bag in state 1, never in state 3,
     * and always in other states. Afterwards MapManager.indexOfPolyLine goes back to 0.
     */
    private void checkDrawPathWhenLongPress() throws Exception {
        Log.v("TEST", "checkDrawPathWhenLongPress");
        switch (getCurrentState()) {
            case 0:
                if (cObjBags instanceof ObjAvailableBags) {
                    if (!((ObjAvailableBags) cObjBags).isAcceptedByOther() &&
                            !((ObjAvailableBags) cObjBags).isCanceled()
                            && !((ObjAvailableBags) cObjBags).getShortMultiBag().isLock()) {
                        onDrawMap(true);
                    } else {
                        onDrawMap(false);
                    }
                }
                break;
            case 1:
                if (cObjBags instanceof ObjBags) {
                    if (((ObjBags) cObjBags).isYcAcceptedCancel()) {
                        onDrawMap(false);
                    } else {
                        onDrawMap(true);
                    }
                } else {
                    onDrawMap(true);
                }
                break;
            case 3:
                onDrawMap(false);
                break;
            case 7:
                if (cObjBags instanceof ObjAvailableBags) {
                    if (!((ObjAvailableBags) cObjBags).isAcceptedByOther() &&
                            !((ObjAvailableBags) cObjBags).isCanceled()
                            && !((ObjAvailableBags) cObjBags).getShortMultiBag().isLock())
                    {
                        onDrawMap(true);
                    } else {
                        onDrawMap(false);
                    }
                }
                
                break;
            default:
                onDrawMap(true);
                break;
        }
        //CHANGE the value of the indexOfPolyLine to default value
        MapManager.indexOfPolyLine = 0;
        
    }
    
    /**
     * Refreshes what a pause may have left stale: the name, bag visibility, middle box and map,
     * which is recreated when onStop dropped it. It then redraws times, searches for bags in state
     * 0 and starts the location service for a logged-in user. Any exception skips the remaining
     * steps.
     */
    @Override
    public void onResume() {
        super.onResume();
        Log.v("TEST", "onResume MainFragment");
        try {
            
            displayNameOnMenu();
            
            resetAll();
            
            displayDataAtMidBag(true, cObjBags, YBGlobalVariables.CARRIER_CODE);
            
            if (cMapManager != null) {
                cMapManager.setUpMapIfNeeded(getActivity(), getActivity(), this, true);
            } else {
                initMaps();
                if (cMapManager != null) {
                    cMapManager.setUpMapIfNeeded(getActivity(), getActivity(), this, true);
                }
            }
            
            onReloadLocalTimeToDisplay();
            
            // bags offered near the carrier while none is taken
            if (getCurrentState() == 0) {
                // Nearby bags are searched only in state 0, at the cached user's position.
                onPostSearchAvailableBags(getActivity());
            }

            // a logged-in carrier at work sends the position in the background
            ObjUser objUser = YBProcessData.ManageCachedDataUtils.getCachedUserData(getActivity());
            if (objUser != null && objUser.isLogin()) {
                getActivity().startService(new Intent(getActivity(), LocationServices.class));
            }
            
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    
    @Override
    public void onPause() {
        super.onPause();
        Log.v("TEST", "onPause MainFragment");
    }
    
    @Override
    public void onStop() {
        super.onStop();
        Log.v("TEST", "onStop MainFragment");
        // The map manager is dropped here; onResume builds a new one.
        if (cMapManager != null) {
            cMapManager = null;
        }
    }
    
    @Override
    public void onLocationChanged(Location location) {
        
    }
    
    /**
     * Scales the five views for the row's position: tRefresh 0 shows the middle at full size, 1
     * the right bag and 3 the left bag, with all others at scalePercent. Any other value changes
     * nothing. Example: after a left swipe cTag is 1, so the right view is drawn at 1.0 and the
     * rest at 0.88.
     */
    private void refreshBags(View view, final float scalePercent, final int tRefresh) {
        Log.v("TEST", "refreshBags-> cTag: " + cTag);
        if (refActivity != null) {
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
    }
    
    /**
     * Lets the state object update the row for the swipe direction, takes index 1 of the state's
     * list as the new middle item, then updates the button and the middle box. This runs right
     * after the animation starts, not after it ends.
     */
    private void reloadIndex(boolean isLefSwipe) {
        
        if (isLefSwipe) {
            refreshMenuWhenSwipeLeft();
        } else {
            refreshMenuWhenSwipeRight();
        }
        
        returnCurrentObjBag(1);
        
        checkDisplayChooseBag();
        
        displayDataAtMidBag(true, cObjBags, YBGlobalVariables.CARRIER_CODE);
        
    }
    
    /**
     * Reads the middle item from lstAvailableBags in states 0 and 7 and from lstBags in states 1
     * and 3; other states keep the previous item. Index 1 must exist; initBags and
     * initLstDataBagInfo pad the lists to at least three entries.
     */
    private void returnCurrentObjBag(int indBag) {
        switch (getCurrentState()) {
            case 0:
                cObjBags = YBGlobalVariables.lstAvailableBags.get(indBag);
                Log.v("TEST", "cObjBags: " + ((ObjAvailableBags) cObjBags).isCanceled());
                break;
            case 1:
                cObjBags = YBGlobalVariables.lstBags.get(indBag);
                break;
            case 3:
                cObjBags = YBGlobalVariables.lstBags.get(indBag);
                break;
            case 7:
                cObjBags = YBGlobalVariables.lstAvailableBags.get(indBag);
                break;
        }
    }
    
    /**
     * Delegates to the flow state object of state 0, 1, 3 or 7; each cast matches its state code.
     */
    private void refreshMenuWhenSwipeLeft() {
        switch (getCurrentState()) {
            case 0:
                ((FoundState) YBGlobalVariables.cState.getBaseFlowState()).onDisplayAfterSwipeLeft(mainView, (byte) 0);
                break;
            case 1:
                ((AcceptedState) YBGlobalVariables.cState.getBaseFlowState()).onDisplayAfterSwipeLeft(mainView, (byte) 0);
                break;
            case 3:
                ((PickedUpState) YBGlobalVariables.cState.getBaseFlowState()).onDisplayAfterSwipeLeft(mainView, (byte) 0);
                break;
            case 7:
                ((OP_NotifiedState) YBGlobalVariables.cState.getBaseFlowState()).onDisplayAfterSwipeLeft(mainView, (byte) 0);
                break;
        }
    }
    
    /**
     * Same delegation for a right swipe.
     */
    private void refreshMenuWhenSwipeRight() {
        switch (getCurrentState()) {
            case 0:
                ((FoundState) YBGlobalVariables.cState.getBaseFlowState()).onDisplayAfterSwipeRight(mainView, (byte) 0);
                break;
            case 1:
                ((AcceptedState) YBGlobalVariables.cState.getBaseFlowState()).onDisplayAfterSwipeRight(mainView, (byte) 0);
                break;
            case 3:
                ((PickedUpState) YBGlobalVariables.cState.getBaseFlowState()).onDisplayAfterSwipeRight(mainView, (byte) 0);
                break;
            case 7:
                ((OP_NotifiedState) YBGlobalVariables.cState.getBaseFlowState()).onDisplayAfterSwipeRight(mainView, (byte) 0);
                break;
        }
    }

    /**
     * Starts one horizontal slide. fillAfter keeps the view at its end offset until the next
     * animation replaces it. The view's layout position never changes, only its drawn offset, so
     * returning to centre means animating to offset 0.
     */
    private void onTranslationView(final View view, float fromXValue
            , float toXValue, float fromYValue
            , float toYValue, int time_animation
            , final boolean isFillAfer, final boolean isLeft) {

        TranslateAnimation translateAnimation =
                new TranslateAnimation(fromXValue, toXValue
                        , fromYValue, toYValue);

        translateAnimation.setDuration(time_animation);
        translateAnimation.setFillAfter(true);
        translateAnimation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                Log.v("TEST", "onAnimationEnd - isAnimationComplete: " + isAnimationComplete);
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
     * Maps a status code to the visibility of the action button and the two call views: 0 hides
     * all, 1 and 2 show only the calls, 3 and 4 show all, and 5 shows only the button. Other codes
     * change nothing.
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

    /**
     * Runs once per swipe, after the fifth animation end. It clears the swipe flag, marks the map
     * ready to draw, clears markers, closes the radial menu, rescales the row for cTag and updates
     * the button. The counters reset last, so the next swipe counts from zero.
     */
    private void doActionAfterSwipe() {
        Log.v("TEST", "doActionAfterSwipe");
        isAnimationComplete = false;
        cMapManager.setIsMapDrawPathSuccess(true);
        clearAllMarker();

        if (menuCircle != null) {
            bgBack.setVisibility(View.GONE);
            controlStatusAction((byte) 0);
            menuCircle.setVisibility(View.INVISIBLE);

        }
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
        indexTranslate = 0;
        MapManager.isTouchOnMap = false;
    }
    /**
     * Slides all five views left by leftValueX over 500 ms and records cTag 1. Example: with
     * leftValueX 374 every view ends drawn 374 pixels left of its layout position.
     */
    private void onSwipeLeftListener(final View view,
                                     final int width, final boolean isLeftSwipe) {

        Log.v("TEST", "onSwipeLeftListener IS_SWIPE_LEFT in MainFragment1");
        cTag = 1;

        if (refActivity != null) {
            refActivity.get().runOnUiThread(new Runnable() {
                @Override
                public void run() {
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
     * Slides the row back to centre when a swipe left it offset, at cTag 1 or 3, and no swipe is
     * running; at cTag 0 it does nothing. The argument is only logged.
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


    /**
     * Animates all five views from offset 0 to 0, which replaces the end offset kept from the last
     * swipe and puts them back in place; cTag becomes 0 first. These five animations also count
     * toward indexTranslate, so doActionAfterSwipe runs afterwards and rescales for the centre.
     */
    private void onReturnMidPositionBags(final View view,
                                         final int width, final boolean isLeftSwipe) {

        Log.v("TEST", "onReturnMidPositionBags cTag in MainFragment" + cTag);
        cTag = 0;
        if (refActivity != null) {
            refActivity.get().runOnUiThread(new Runnable() {
                @Override
                public void run() {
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

    /**
     * Mirror of the left swipe: all five views move right by leftValueX and cTag becomes 3.
     */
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


    /**
     * Push notice that the buyer code was checked elsewhere. Its id is matched against transaction
     * ids, not order ids, and the keypad is closed and the row recentred before the picked-up
     * refresh. Errors are logged.
     */
    public void onBuyerCheckedCodeSuccess(N_BUYER_CODE_CHECKED objects) {
        try {
            Log.i("TEST", "Pickup => onBuyerCheckedCodeSuccess");
            updateCheckedBuyerCodeOrderInListGcm(true, objects.getId());
            CustomAnimations.onDisplayKeyboardCheckCode(mainView, false, (byte) 1);
            resetKeyboard(null, null, false);

            checkReturnMidPositionAfterSwipe(cTag);
            YBGlobalVariables.isGcmStarted = false;

            MainActivity.callGoPickedUpStateWithRefresh();

        } catch (Exception e) {
            Log.e("TEST", "onBuyerCheckedCodeSuccess error: " + e.toString());
        }

    }

    /**
     * Index-based setter. It casts the entry to ObjBags, so an index out of range, such as -1, or
     * a non-bag entry throws and is only logged. The other index-based setters below follow the
     * same pattern.
     */
    private static void updateIsCheckedCodeInList(int positionInList
            , boolean isUpdateComplete) {

        try {
            ((ObjBags) YBGlobalVariables.lstBags.get(positionInList)).setIsCarrierCheckedCode(isUpdateComplete);
        } catch (Exception e) {
            Log.e("TEST", "updateIsCheckedCodeInList err: " + e.toString());
        }
    }

    /**
     * Sets the flag on the first order with this order id; the typed and photo success paths call
     * it for the middle order.
     */
    private static void updateCheckedBuyerCodeOrderInList(boolean isCheckedCode, String orderId) {
        Log.i("TEST", "pickup: CheckedBuyerCode: " + isCheckedCode + ", orderId: " + orderId);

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
     * Same update, but matched by transaction id, the id that push notices carry.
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

    /**
     * Sets the return-checked flag on the first order whose transaction id equals the argument;
     * despite the name orderId, it is compared with transaction ids.
     */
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

    /**
     * Hides the keypad and resets it to buyer mode without changing any order.
     */
    public void onInvisibleBuyerCodeCheck() {
        CustomAnimations.onDisplayKeyboardCheckCode(mainView, false, (byte) 1);
        resetKeyboard(null, null, false);

    }

    /**
     * Sets the waiting-for-bag flag on the bag at positionInList; failures are logged.
     */
    public static void updateWaitingForBagInList(int positionInList
            , boolean isUpdateComplete) {

        try {
            ((ObjBags) YBGlobalVariables.lstBags.get(positionInList)).setIsWaitingBag(isUpdateComplete);
        } catch (Exception e) {
            Log.e("TEST", "updateWaitingForBagInList err: " + e.toString());
        }
    }

    /**
     * Sets the waiting-for-cancel-order flag on the bag at positionInList; failures are logged.
     */
    public static void updateWaitingForBagCancelOrderInBag(int positionInList
            , boolean isUpdateComplete) {

        try {
            ((ObjBags) YBGlobalVariables.lstBags.get(positionInList)).setIsWaitingCancelOrderInBag(isUpdateComplete);
        } catch (Exception e) {
            Log.e("TEST", "updateWaitingForBagCancelOrderInBag err: " + e.toString());
        }
    }

    /**
     * Five seconds after the notice, clears the waiting flag of the bag with this leader id and
     * clears isGcmStarted. The accepted screen refreshes only when still in state 1.
     */
    public void updateWatingForBag(final String leaderId) {
        if(refActivity != null){
            refActivity.get().runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    CountDownTimer countDownTimer = new CountDownTimer(5000, 1000) {
                        @Override
                        public void onTick(long l) {

                        }

                        @Override
                        public void onFinish() {
                            try {
                                int positionInList = YBProcessData.ManageDataBags.returnIndexBagInListDataBags(leaderId);
                                updateWaitingForBagInList(positionInList, false);
                                YBGlobalVariables.isGcmStarted = false;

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

    /**
     * Sets the delay-continue flag on the bag at the index; failures are logged.
     */
    public static void updateStoreDelayContinueInList(int positionInList
            , boolean isUpdateComplete) {

        try {
            ((ObjBags) YBGlobalVariables.lstBags.get(positionInList)).setIsDelayContinue(isUpdateComplete);
        } catch (Exception e) {
            Log.e("TEST", "updateStoreDelayContinueInList err: " + e.toString());
        }
    }

    /**
     * Sets whether the bag at the index shows its continued delay time on the map.
     */
    public static void updateIsShowStoreDelayContinueTimeOnMap(int positionInList
            , boolean isUpdateComplete) {

        try {
            ((ObjBags) YBGlobalVariables.lstBags.get(positionInList)).setIsDisplayContinueDelayTime(isUpdateComplete);
        } catch (Exception e) {
            Log.e("TEST", "updateIsShowStoreDelayContinueTimeOnMap err: " + e.toString());
        }
    }

    /**
     * True as soon as one ObjBags has a continued store delay; false for an empty list.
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
     * True as soon as one ObjBags has a cancelled store delay.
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

    /**
     * Sets the cancelled-store-delay flag on the bag at the index.
     */
    private static void updateCancelStoreDelayInList(int positionInList
            , boolean isUpdateComplete) {

        try {
            ((ObjBags) YBGlobalVariables.lstBags.get(positionInList)).setIsCancelStoreDelay(isUpdateComplete);
        } catch (Exception e) {
            Log.e("TEST", "updateStoreDelayContinueInList err: " + e.toString());
        }
    }

    /**
     * Sets the buyer-delay display flag on the first order with this transaction id; isCancel is
     * only the new value.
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

    /**
     * Sets the continue-drop flag on the first order with this transaction id.
     */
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

    /**
     * Reports a buyer delay for the order, with a delay time of 0, identified by the order's
     * transaction id and its bag's transaction bag id.
     */
    private void onPostSignalDelay(ObjOrderInfo objects) {

        ObjUser user = YBProcessData.ManageCachedDataUtils.getCachedUserData(getActivity());
        if (user != null) {
            TransactionSignalDTO transactionSignalDTO = new TransactionSignalDTO();
            transactionSignalDTO.setDelayTime(0L);
            transactionSignalDTO.setSignalCode(OrderSignal.YC_REPORT_BUYER_DELAY);

            transactionSignalDTO.setTransactionId(objects.getOrder().getTransactionId());

            transactionSignalDTO.setTransactionBagId(objects.getTransactionBagId());

            YBDataNetworkListener.PushSignalListener.onPushSignal(getActivity(), getActivity(), transactionSignalDTO);
        }

    }

    /**
     * Ends a continued store delay for the bag at position: clears its delay-continue and
     * code-checked flags, clears isGcmStarted and refreshes in state 1. Turning on the bag's delay
     * time display comes last.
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

    /**
     * Five seconds later clears the order's continue-drop flag, refreshes the picked-up screen and
     * turns on its buyer delay time display.
     */
    public void updateDelayContinueDrop(final String orderId) {
        if(refActivity != null){
            refActivity.get().runOnUiThread(new Runnable() {
                @Override
                public void run() {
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
     * True when any bag carries the cancel time limit; checkDisplayMenuBag then withholds the
     * state-1 menu for every bag.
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

    /**
     * Sets the cancel-order-in-bag flag on the bag at the index.
     */
    public static void updateIsCancelOrderInBagInList(int positionInList
            , boolean isUpdateComplete) {

        try {
            ((ObjBags) YBGlobalVariables.lstBags.get(positionInList)).setIsCancelOrderInBag(isUpdateComplete);
        } catch (Exception e) {
            Log.e("TEST", "updateIsCheckedCodeInList err: " + e.toString());
        }

    }

    /**
     * Sets the ecom-cancel-accepted flag on the bag at the index.
     */
    public static void updateIsEcomCancelAcceptedInList(int positionInList
            , boolean isUpdateComplete) {

        try {
            ((ObjBags) YBGlobalVariables.lstBags.get(positionInList)).setIsEcomCancelAccepted(isUpdateComplete);
        } catch (Exception e) {
            Log.e("TEST", "updateIsEcomCancelAcceptedInList err: " + e.toString());
        }
    }


    /**
     * Sets the picked-up flag on the bag at the index.
     */
    private static void updateIsOrderPickedUpSuccessInList(int positionInList, boolean isPickedUpSuccess) {

        try {
            ((ObjBags) YBGlobalVariables.lstBags.get(positionInList)).setIsPickedUp(isPickedUpSuccess);
        } catch (Exception e) {
            Log.e("TEST", "updateIsOrderPickedUpSuccessInList err: " + e.toString());
        }
    }

    /**
     * Private twin of updateIsEcomCancelAcceptedInList, used by updateEcomcancelAccepted and
     * updateOPEcomCancelAcceptedStoreInfoInList.
     */
    private static void updateEcomCancelAcceptedInList(int positionInList
            , boolean isUpdateComplete) {

        try {
            ((ObjBags) YBGlobalVariables.lstBags.get(positionInList)).setIsEcomCancelAccepted(isUpdateComplete);
        } catch (Exception e) {
            Log.e("TEST", "updateEcomCancelAcceptedInList err: " + e.toString());
        }
    }

    /**
     * Sets the carrier-refused cancel flag on the bag at the index.
     */
    public static void updateCancelCarrierRefusedInList(int positionInList
            , boolean isUpdateComplete) {

        try {
            ((ObjBags) YBGlobalVariables.lstBags.get(positionInList)).setIsCancelCarrierRefused(isUpdateComplete);
        } catch (Exception e) {
            Log.e("TEST", "updateCancelCarrierRefusedInList err: " + e.toString());
        }
    }

    /**
     * Sets the ecom cancel drop flag on the first order with this transaction id.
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

    /**
     * Sets the buyer-refused cancel flag on the first order with this transaction id.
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
     * Sets the limit-drop cancel flag, which blocks the picked-up menu and the code keypad for
     * that order.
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
     * Sets the buyer-no-contact cancel flag on the first matching order.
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
     * Sets the buyer-delay cancel flag on the first matching order.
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
     * Sets the cancel time limit flag that checkCancelTimeLimitInList reads.
     */
    public static void updateCancelTimeLimitInList(int index, boolean isCancelTimeLimit) {
        try {
            ((ObjBags)YBGlobalVariables.lstBags.get(index)).setIsCancelTimeLimit(isCancelTimeLimit);
        } catch (Exception ex) {
            Log.e("TEST", "updateCancelTimeLimitInList err: " + ex.toString());
        }
    }

    /**
     * An operator delivery cancel sets the same cancel time limit flag, so it has the same effect
     * in checkCancelTimeLimitInList.
     */
    public static void updateOpCancelDeliveryInList(int index, boolean isOpCancelDelivery) {
        try {
            ((ObjBags)YBGlobalVariables.lstBags.get(index)).setIsCancelTimeLimit(isOpCancelDelivery);
        } catch (Exception ex) {
            Log.e("TEST", "updateOpCancelDeliveryInList err: " + ex.toString());
        }
    }

    /**
     * Sets the operator delivery-drop cancel flag on the first matching order.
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

    /**
     * Finds the bag by id and sets its ecom-cancel-accepted flag; an unknown id changes nothing.
     */
    public static void updateOPEcomCancelAcceptedStoreInfoInList(
            boolean isOpEcomCancelAcceptedStoreInfo, String bagId) {
        int index = YBProcessData.ManageDataBags.returnIndexBagInListDataBags(bagId);
        if (index != -1) {
            updateEcomCancelAcceptedInList(index, isOpEcomCancelAcceptedStoreInfo);
        }
    }

    /**
     * Sends the accepted-cancel signal for a bag, with its leader id in the transaction id field
     * and its transaction bag id. The parameter hides the static cObjBags inside this method.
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
     * Sends the picked-up cancel signal with the order's transaction id and its bag's transaction
     * bag id.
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

    /**
     * Only refreshes the accepted screen.
     */
    public void updateAcceptCancelLimit() throws Exception {
        MainActivity.callGoAcceptedStateWithRefresh();
    }

    /**
     * Flags the bag at the index as store-delay cancelled and refreshes only in state 1.
     */
    public void updateCancelStoreDelay(int index) throws Exception {
        updateCancelStoreDelayInList(index, true);

        if (MainFragment.getCurrentState() == 1) {
            MainActivity.callGoAcceptedStateWithRefresh();
        }
    }

    /**
     * Five seconds after the notice, finds the bag by transactionId, clears its waiting-cancel and
     * cancel-order flags, and refreshes the accepted screen.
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
                                int ind = YBProcessData.ManageDataBags
                                        .returnIndexBagInListDataBags(transactionId);
                                MainFragment.updateWaitingForBagCancelOrderInBag(ind, false);
                                MainFragment.updateIsCancelOrderInBagInList(ind, false);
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
     * Five seconds after a buyer no-contact cancel, marks the order returned and refreshes the
     * picked-up screen.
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
     * Five seconds later clears the order's screen-update flag, marks it returned, in that order,
     * and refreshes the picked-up screen.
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
     * Five seconds after a buyer refusal, marks the order returned and refreshes.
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
     * Five seconds after a buyer delay cancel, marks the order returned and refreshes.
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
     * Thirty seconds after an operator cancels the delivery, the matching available bag and its
     * two cached map entries are removed, then the flow returns to found state. When the bag is no
     * longer listed nothing happens.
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
                                if (objAvailableBags != null) {
                                    int indAvaible = YBGlobalVariables.lstAvailableBags
                                            .indexOf(objAvailableBags);
                                    if (indAvaible != -1) {
                                        // The cache keys are the id helper's result with the bag's
                                        // total order count appended, the scheme also used by
                                        // actionDropDeleteFoundState and
                                        // onPostSignalAcceptSuccess.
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
     * Same thirty-second removal for an ecom cancel in the operator-notified state.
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
     * Five seconds later the flow returns to found state.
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
     * Flags the bag at the index and returns to found state at once.
     */
    public void updateEcomcancelAccepted(int index) throws Exception {
        updateEcomCancelAcceptedInList(index, true);
        MainActivity.callGoFoundStateWithRefresh();
    }

    /**
     * Five seconds after a drop-limit cancel, marks the order returned and refreshes.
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
     * Five seconds after an operator delivery-drop cancel, marks the order returned and refreshes.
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
     * Applies a picked-up cancel reply. The order is found by transaction id, the notification
     * text is posted, and its delivery end moves to the new value from the reply. Its limit-drop
     * flag is set and the picked-up screen refreshes. The return carrier code is updated only when
     * the middle item is an order, and MainActivity is told about the drop cancel last. An unknown
     * order changes nothing.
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
                    onUpdateNotificationText(0L, object);
                } catch (Exception e) {
                    e.printStackTrace();
                }

                cObjItem.getOrder().getYcTimes()
                        .setDeliveryEnd(response.getNewDeliveryEnd());
                updateCancelTimeLimitOrderInListPickedup(true, transactionId);
                MainActivity.callGoPickedUpStateWithRefresh();
                // Update return carrier code
                if (cObjBags instanceof ObjOrderInfo) {
                    MainActivity.updateReturnCarrierCode();
                }

                MainActivity.updateCancelTimeLimitDrop(transactionId);

            }

        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Applies an accepted-bag cancel: a toast, cleared map caches, the bag's cancel flag and a
     * refresh. The reply's next state decides the rest. CHECKED_FOUND is passed to MainActivity.
     * PICKED_UP removes the bag after five seconds and reports pickup for the remaining multibag.
     * Any other state removes the bag after five seconds through onUpdateCancelObjBagsInListBag.
     */
    public void onYCAcceptedCancel(final int index, String message, final String bagid) {
        try {
            Gson gson = new Gson();
            NextStateDTO response = gson.fromJson(message, NextStateDTO.class);
            YBProcessData.MessageUtils.displayToast(getActivity(),
                    getActivity().getResources().getString(R.string.yc_accepted_cancel));
            updateClearMapStore();
            updateClearMapBag();
            updateYcAcceptedCancelInList(index, true);
            MainActivity.callGoAcceptedStateWithRefresh();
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
                                        int bagIndex = YBProcessData.ManageDataBags
                                                .returnIndexBagInListDataBags(bagid);
                                        onUpdateObjBagInList(bagIndex, bagid);
                                        ObjMultiBag objMultiBag = MainActivity
                                                .onReturnMultibaginListBag();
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
     * Removes a cancelled bag. Its fee is subtracted from the multibag total, it is removed from
     * the multibag's map by bagid, and its list entry is removed before the list is padded.
     * Example: a total fee of 100 and a bag fee of 30 leave 70. The index is looked up again by
     * bagid just before removal.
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
        bagIndex = YBProcessData.ManageDataBags.returnIndexBagInListDataBags(bagid);
        YBGlobalVariables.lstBags.remove(bagIndex);
        addNullObjBags();
    }

    /**
     * Same fee subtraction and map removal, done at once; the list entry goes five seconds later,
     * and the accepted screen refreshes only in state 1. A negative index skips everything.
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
     * Returns the last ObjMultiBag in the list, or null when there is none; built lists put it at
     * index 0.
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

	/**
	 * Sets the accepted-cancel flag on the bag at mIndex; failures are logged.
	 */
	private static void updateYcAcceptedCancelInList(final int mIndex, final boolean isYcAcceptedCancel)
	{
		try
		{
			((ObjBags)YBGlobalVariables.lstBags.get(mIndex)).setIsYcAcceptedCancel(isYcAcceptedCancel);
		}
		catch (Exception ex)
		{
			Log.e("TEST", "updateCancelTimeLimitInList err: "+ex.toString());
		}
	}

	/**
	 * Five seconds later clears the bag's accepted-cancel flag, found by leader id, and returns to
	 * found state.
	 */
	public void updateYcAcceptCancel(final String leaderId)
	{
		if (refActivity != null)
		{
			refActivity.get().runOnUiThread(new Runnable()
			{
				@Override
				public void run()
				{
					new CountDownTimer(5000, 1000)
					{
						@Override
						public void onTick(long millisUntilFinished) {}

						@Override
						public void onFinish()
						{
							try
							{
								// To cancel order status YC
								updateYcAcceptedCancelInList(YBProcessData.ManageDataBags.returnIndexBagInListDataBags(leaderId), false);
								MainActivity.callGoFoundStateWithRefresh();
							}
							catch (Exception e)
							{
								e.printStackTrace();
							}
						}
					}.start();
				}
			});
		}
	}

	/**
	 * On the UI thread the bag at index is marked as waiting for an order cancel and as
	 * cancelling. Its code check is dropped, so checkDisplayChooseBag offers the store-code check
	 * again, and the accepted screen refreshes.
	 */
	public void updateCarrierCodeCancelOrderInBag(final int index) throws Exception
	{
		if (refActivity != null)
		{
			// To cancel cancel order status of YC in bag
			refActivity.get().runOnUiThread(new Runnable()
			{
				@Override
				public void run()
				{
					try
					{
						updateWaitingForBagCancelOrderInBag(index, true);
						updateIsCancelOrderInBagInList(index, true);
						updateIsCheckedCodeInList(index, false);
						MainActivity.callGoAcceptedStateWithRefresh();
					}
					catch (Exception e)
					{
						e.printStackTrace();
					}
				}
			});
		}
	}

	// Set YcTimes of the order in a multi bag
	public static void updateYcTimeofOrderInListinBag (final YcTimes ycTimes, final String idOrder)
	{
		// Searches every bag of every multibag and stops at the first order with this transaction
		// id; the return leaves the whole method.
		for (Object item : YBGlobalVariables.lstBags)
		{
			if (item instanceof ObjMultiBag)
			{
				if (((ObjMultiBag)item).getMultiBag().getBags() != null)
				{
					for (Map.Entry<String, Bag> entry : ((ObjMultiBag)item).getMultiBag().getBags().entrySet())
					{
						Bag itemBag = entry.getValue();
						boolean done = false; // Find order branoto to update its times
						for (Order iter : itemBag.getOrders())
						{
							if (iter.getTransactionId().equals(idOrder))
							{
								iter.setYcTimes(ycTimes);
								done = true;
								break;
							}
						}
						if (done) return;
					}
				}
			}
		}
	}

	// Set DropStart of the order in the list
	public static void updateDropStartofOrderInList (final long dropstart, final String idOrder)
	{
		// The first order with a matching transaction id gets the new drop start.
		for (Object item : YBGlobalVariables.lstBags)
		{
			if (item instanceof ObjOrderInfo)
			{
				if (((ObjOrderInfo)item).getOrder().getTransactionId().equals(idOrder))
				{
					((ObjOrderInfo)item).getOrder().getYcTimes().setDropStart(dropstart);
					return;
				}
			}
		}
	}

	/**
	 * The first matching order among non-ad bags gets the drop start; the return ends the whole
	 * search.
	 */
	public static void updateDropStartofOrderInBagInList (final long dropstart, final String idOrder)
	{
		for (Object item : YBGlobalVariables.lstBags)
		{
			if (item instanceof ObjBags && !((ObjBags)item).isAds())
			{
				for (Order iter : ((ObjBags)item).getBag().getOrders()) // Find order branoto to update its drop start
				{
					if (iter.getTransactionId().equals(idOrder))
					{
						iter.getYcTimes().setDropStart(dropstart);
						return;
					}
				}
				// Every non-ad bag is searched until the order is found
			}
		}
	}

	/**
	 * Sets the return flag on the first order with this transaction id; the timer callbacks above
	 * use it to turn a cancel into a return.
	 */
	private static void updateReturnOrderInList(final boolean isReturn, final String idOrder)
	{
		for (Object item : YBGlobalVariables.lstBags)
		{
			if (item instanceof ObjOrderInfo)
			{
				if (((ObjOrderInfo)item).getOrder().getTransactionId().equals(idOrder))
				{
					((ObjOrderInfo)item).setIsReturn(isReturn);
					return;
				}
			}
		}
	}

	/**
	 * Sets the screen-update flag on the first matching order; while it is set the picked-up menu
	 * and actions skip that order.
	 */
	public static void updateScreenOrderInList(final boolean isUpdateScreen, final String idOrder)
	{
		for (Object item : YBGlobalVariables.lstBags)
		{
			if (item instanceof ObjOrderInfo)
			{
				if (((ObjOrderInfo)item).getOrder().getTransactionId().equals(idOrder))
				{
					((ObjOrderInfo)item).setIsUpdateScreen(isUpdateScreen);
					return;
				}
			}
		}
	}

	/**
	 * Gives every order of the bag at the index the same YcTimes instance, so a later change
	 * through one order shows in all of them. Failures are ignored.
	 */
	public static void updateObjYCTimeBagInList(int index, final YcTimes objYCTime)
	{
		try
		{
			if (((ObjBags)YBGlobalVariables.lstBags.get(index)).getBag() != null)
			{
				if (((ObjBags)YBGlobalVariables.lstBags.get(index)).getBag().getOrders() != null)
				{
					for (Order order : ((ObjBags)YBGlobalVariables.lstBags.get(index)).getBag().getOrders())
					{
						order.setYcTimes(objYCTime);
					}
				}
			}
		}
		catch (Exception ignored) { }
	}

	/**
	 * The first order with this transaction id gets the new delivery end.
	 */
	public static void updateDeliveryEndofOrderInList(long returnTime, String idOrder)
	{
		for (Object item : YBGlobalVariables.lstBags)
		{
			if (item instanceof ObjOrderInfo)
			{
				if (((ObjOrderInfo)item).getOrder().getTransactionId().equals(idOrder))
				{
					((ObjOrderInfo)item).getOrder().getYcTimes().setDeliveryEnd(returnTime);
					return;
				}
			}
		}
	}

	/**
	 * The break ends only the scan of one bag, so the first matching order in every bag of every
	 * multibag is updated.
	 */
	public static void updateDeliveryEndofBagInList (final long returnTime, final String idOrder)
	{
		for (Object item : YBGlobalVariables.lstBags)
		{
			if (item instanceof ObjMultiBag)
			{
				for (Map.Entry<String, Bag> entry : ((ObjMultiBag)item).getMultiBag().getBags().entrySet())
				{
					Bag itemBag = entry.getValue();
					for (Order iter : itemBag.getOrders()) // Find order branoto to update its delivery end
					{
						if (iter.getTransactionId().equals(idOrder))
						{
							iter.getYcTimes().setDeliveryEnd(returnTime);
							break;
						}
					}
				}
			}
		}
	}

	/**
	 * Replaces the YcTimes of the first order with this transaction id.
	 */
	public static void updateYcTimeofOrderInList(final YcTimes objYCTime, final String idOrder)
	{
		for (Object item : YBGlobalVariables.lstBags)
		{
			if (item instanceof ObjOrderInfo)
			{
				if (((ObjOrderInfo)item).getOrder().getTransactionId().equals(idOrder))
				{
					((ObjOrderInfo)item).getOrder().setYcTimes(objYCTime);
					return;
				}
			}
		}
	}

	/**
	 * Redraws the middle box five seconds later with the current carrier code.
	 */
	public void updateReturnCarrierCode()
	{
		if (refActivity != null)
		{
			refActivity.get().runOnUiThread(new Runnable()
			{
				@Override
				public void run()
				{
					new CountDownTimer(5000, 1000)
					{
						@Override
						public void onTick(long millisUntilFinished) {}

						@Override
						public void onFinish()
						{
							displayDataAtMidBag(true, cObjBags, YBGlobalVariables.CARRIER_CODE);
						}
					}.start();
				}
			});
		}
	}

	/**
	 * Five seconds later tells MainActivity to hide the return code.
	 */
	public void updateReturnCheckedCode()
	{
		if (refActivity != null)
		{
			refActivity.get().runOnUiThread(new Runnable()
			{
				@Override
				public void run()
				{
					new CountDownTimer(5000, 1000)
					{
						@Override
						public void onTick(long millisUntilFinished){}

						@Override
						public void onFinish()
						{
							MainActivity.onDisplayReturnCode(false);
						}
					}.start();
				}
			});
		}
	}

	/**
	 * Sets the finish flag by transaction id, unlike updateFinishOrderInList, which matches order
	 * ids.
	 */
	public static void updateReturnCheckedFinishOrderInList(final boolean isFinishOrder, final String idOrder)
	{
		Log.i("TEST", "ReturnCheckedFinishOrderInList: FinishOrder: "+ isFinishOrder+ ", orderId: "+ idOrder);
		for (Object item : YBGlobalVariables.lstBags)
		{
			if (item instanceof ObjOrderInfo)
			{
				if (((ObjOrderInfo)item).getOrder().getTransactionId().equals(idOrder))
				{
					((ObjOrderInfo)item).setIsFinish(isFinishOrder);
					return;
				}
			}
		}
	}

	/**
	 * Redraws the map for the middle item without a polyline; failures are ignored.
	 */
	public void onReloadLocalTimeToDisplay()
	{
		try
		{
			onDrawMap(false);
		}
		catch (Exception ignored) { }
	}

	/**
	 * Calls the store's phone for a bag and the buyer's phone for an order; other items do
	 * nothing.
	 */
	public void checkActionDropCall()
	{
		try
		{
			if (cObjBags instanceof ObjBags)
			{
				YBProcessData.PhoneUtils.callFromPhone(getActivity(), ((ObjBags)cObjBags).getBag().getStoreInfo().getStorePhone());
			}
			else if (cObjBags instanceof ObjOrderInfo)
			{
				YBProcessData.PhoneUtils.callFromPhone(getActivity(), ((ObjOrderInfo)cObjBags).getOrder().getBuyerInfo().getBuyerPhone());
			}
		}
		catch (Exception e)
		{
			e.printStackTrace();
		}
	}

	/**
	 * Sends the cancel for the middle item: an accepted cancel for a real bag in state 1, a
	 * picked-up cancel for an order in state 3. LAST_TYPE_MENU records which signal goes out
	 * before it is sent.
	 */
	public void checkActionDropTrash()
	{
		switch (getCurrentState())
		{
			case 1:
			{
				if (cObjBags instanceof ObjBags)
				{
					if (!((ObjBags)cObjBags).isAds())
					{
						YBGlobalVariables.LAST_TYPE_MENU = OrderSignal.YC_ACCEPTED_CANCEL;
						onPostSignalCancel((ObjBags)cObjBags);
					}
				}
				break;
			}
			case 3:
			{
				if (cObjBags instanceof ObjOrderInfo)
				{
					YBGlobalVariables.LAST_TYPE_MENU = OrderSignal.YC_PICKED_UP_CANCEL;
					onPostSignalPickedUpCancel((ObjOrderInfo)cObjBags);
				}
				break;
			}
		}
	}

	/**
	 * Reports that the middle order's buyer cannot be reached, recording the signal in
	 * LAST_TYPE_MENU first.
	 */
	public void checkActionDropBuyerNoContact()
	{
		if (cObjBags instanceof ObjOrderInfo)
		{
			YBGlobalVariables.LAST_TYPE_MENU = OrderSignal.BUYER_NO_CONTACT;
			onPostSignalBuyerNoContact((ObjOrderInfo)cObjBags);
		}
	}

	/**
	 * Reports a buyer delay for the middle order, recording the signal in LAST_TYPE_MENU first.
	 */
	public void checkActionDropDelay()
	{
		if (cObjBags instanceof ObjOrderInfo)
		{
			YBGlobalVariables.LAST_TYPE_MENU = OrderSignal.YC_REPORT_BUYER_DELAY;
			onPostSignalDelay((ObjOrderInfo)cObjBags);
		}
	}

	/**
	 * Opens the delete confirmation with a state code: 0 for found, 1 for accepted, 2 for picked
	 * up and 3 for operator notified.
	 */
	private void checkActionDrogDelete() throws Exception
	{
		switch (getCurrentState())
		{
			case 0:
			{
				Log.v("DRAG", "ACTION_DROP - icon_trash FOUND_STATE");
				MaterialStyledDialogSupporter.callMaterialStyledDialogDelete(getActivity(), getActivity(), getActivity().getResources().getString(R.string.message_remove_order),
						getActivity().getResources().getString(R.string.title_remove_order), (byte) 0);
				break;
			}
			case 1:
			{
				Log.v("DRAG", "ACTION_DROP - icon_trash ACCEPTED_STATE");
				MaterialStyledDialogSupporter.callMaterialStyledDialogDelete(getActivity(), getActivity(), getActivity().getResources().getString(R.string.message_remove_order),
						getActivity().getResources().getString(R.string.title_remove_order), (byte) 1);
				break;
			}
			case 3:
			{
				Log.v("DRAG", "ACTION_DROP - icon_trash PICKED_UP_STATE");
				MaterialStyledDialogSupporter.callMaterialStyledDialogDelete(getActivity(), getActivity(), getActivity().getResources().getString(R.string.message_remove_order),
						getActivity().getResources().getString(R.string.title_remove_order), (byte) 2);
				break;
			}
			case 7:
			{
				Log.v("DRAG", "ACTION_DROP - icon_trash OP_NOTIFIED");
				MaterialStyledDialogSupporter.callMaterialStyledDialogDelete(getActivity(), getActivity(), getActivity().getResources().getString(R.string.message_remove_order),
						getActivity().getResources().getString(R.string.title_remove_order), (byte) 3);
				break;
			}
		}
	}

	/**
	 * Opens the keypad: store-code mode for the bag in state 1 unless it is an ad, buyer-code mode
	 * for the order in state 3 unless its drop limit was cancelled. The casts assume each state's
	 * item type.
	 */
	private void checkActionDrogCheckCode() throws Exception
	{
		switch (getCurrentState())
		{
			case 1:
			{
				Log.v("DRAG", "ACTION_DROP - icon_checkedCode PICKED_UP_STATE");
				if (!((ObjBags)cObjBags).isAds())
				{
					CustomAnimations.onDisplayKeyboardCheckCode(mainView ,true, (byte) 1);
					initKeyCheckStoreCode(((ObjBags) cObjBags).getBag().getLeaderId(), ((ObjBags) cObjBags).getBag().getTransactionBagId());
				}
				break;
			}
			case 3:
			{
				Log.v("DRAG", "ACTION_DROP - icon_checkedCode PICKED_UP_STATE");
				if (!((ObjOrderInfo)cObjBags).isCancelTheLimitDrop())
				{
					CustomAnimations.onDisplayKeyboardCheckCode(mainView ,true, (byte) 1);
					initKeyCheckCode(((ObjOrderInfo) cObjBags).getOrder().getBuyerCodeHide(), ((ObjOrderInfo) cObjBags).getOrder().getOrderId());
				}
				break;
			}
		}
	}

	/**
	 * Removes the middle available bag locally. It is looked up by leader id, its two cached map
	 * entries and its list entry are dropped, markers are cleared and the flow returns to found
	 * state. A bag not found in the list changes nothing.
	 */
	public void actionDropDeleteFoundState() throws Exception
	{
		if (cObjBags instanceof ObjAvailableBags)
		{
			// cObjBag is the matching bag in the available list
			final ObjAvailableBags cObjBag = YBProcessData.ManageDataBags.returnIndexAvailableBagsInList(((ObjAvailableBags)cObjBags).getShortMultiBag().getTotalLeaderId(), YBGlobalVariables.lstAvailableBags);
			if (cObjBag != null)
			{
				clearCacheMapManager(MapManager.returnIdAvailableBagId(cObjBag.getShortMultiBag().getTotalBagId())+ DataBagSP.countTotalOrder(cObjBag.getShortMultiBag()));
				clearCacheMapManager(MapManager.returnIdAvailableBagStoreId(cObjBag.getShortMultiBag().getTotalBagId())+ DataBagSP.countTotalOrder(cObjBag.getShortMultiBag()));
				int index = YBGlobalVariables.lstAvailableBags.indexOf(cObjBag);
				if (index != -1) YBGlobalVariables.lstAvailableBags.remove(index);
				clearAllMarker();
				MainActivity.callGoFoundStateWithRefresh();
			}
		}
	}

	/**
	 * Sends the accepted-cancel signal for a real middle bag; ads and other item types are
	 * ignored.
	 */
	public void actionDropDeleteAcceptedState()
	{
		if (cObjBags != null)
		{
			if (cObjBags instanceof ObjBags)
			{
				if (!((ObjBags)cObjBags).isAds())
				{
					YBGlobalVariables.LAST_TYPE_MENU = OrderSignal.YC_ACCEPTED_CANCEL;
					onPostSignalDelete((ObjBags)cObjBags);
				}
			}
		}
	}

	/**
	 * Sends the picked-up cancel for a middle order.
	 */
	public void actionDropDeletePickedupState()
	{
		if (cObjBags != null)
		{
			if (cObjBags instanceof ObjOrderInfo)
			{
				YBGlobalVariables.LAST_TYPE_MENU = OrderSignal.YC_PICKED_UP_CANCEL;
				onPostSignalPickedUpCancel((ObjOrderInfo)cObjBags);
			}
		}
	}

	/**
	 * Clears markers and returns to found state when the middle item is an available bag.
	 */
	public void actionDropDeleteOpNotifiedState() throws Exception
	{
		if (cObjBags != null)
		{
			if (cObjBags instanceof ObjAvailableBags)
			{
				this.clearAllMarker();
				MainActivity.callGoFoundStateWithRefresh();
			}
		}
	}

	/**
	 * Runs the main action of the middle item for the current state. In state 0 or 7 a free
	 * available bag is accepted after a login check, which receives typeAction. In state 1 pickup
	 * of the bag is reported. In state 3 a multibag is redrawn; an active order is finished when
	 * its code is checked, otherwise the code keypad opens.
	 */
	public void checkActionDropBag(final int typeAction) throws Exception
	{
		switch (getCurrentState())
		{
			case 0:
			{
				Log.v("TEST", "ACTION_DROP - FOUND_STATE");
				// Go acceptState
				if (cObjBags != null)
				{
					if (cObjBags instanceof ObjAvailableBags)
					{
						if (!((ObjAvailableBags)cObjBags).isAcceptedByOther() && !((ObjAvailableBags)cObjBags).isCanceled() && !((ObjAvailableBags)cObjBags).getShortMultiBag().isLock())
						{
							Log.v("TEST", "ACTION_DROP - FOUND_STATE - accepted");
							YBProcessData.ManageLoginStastusLogic.checkValidatedLoginStatus(getActivity(), this, (ObjAvailableBags)cObjBags, 0, typeAction);
						}
						else
						{
							Log.v("TEST", "ACTION_DROP - FOUND_STATE - nothing");
						}
					}
				}
				break;
			}
			case 1:
			{
				if (cObjBags != null)
				{
					if (cObjBags instanceof ObjBags)
					{
						YBProcessData.ManageDialogLoading.showDialog(getActivity());
						onPostSignalOrderIsPickedUp((ObjBags)cObjBags);
					}
				}
				break;
			}
			case 3:
			{
				if (cObjBags != null)
				{
					if (cObjBags instanceof ObjBags)
					{
					}
					else if (cObjBags instanceof ObjMultiBag)
					{
						displayDataAtMidBag(true, cObjBags, YBGlobalVariables.CARRIER_CODE);
					}
					else if (cObjBags instanceof ObjOrderInfo)
					{
						if (cObjBags instanceof ObjOrderInfo)
						{
							// Returned, return-checked and screen-update orders get no action.
							if (!((ObjOrderInfo) cObjBags).isCheckReturned() && !((ObjOrderInfo) cObjBags).isReturn() && !((ObjOrderInfo) cObjBags).isUpdateScreen())
							{
								if (((ObjOrderInfo) cObjBags).isCheckedBuyerCode())
								{
									if (!((ObjOrderInfo) cObjBags).isFinish())
									{
										YBGlobalVariables.LAST_TYPE_MENU = OrderSignal.BUYER_CODE_CHECKED;
										YBProcessData.ManageDialogLoading.showDialog(getActivity());
										onPostSignalFinish();
									}
								}
								else
								{
									checkActionDrogCheckCode();
								}
							}
						}
					}
				}
				break;
			}
			case 7:
			{
				Log.v("TEST", "ACTION_DROP - OP_NOTIFIED");
				// Goto acceptState
				if (cObjBags instanceof ObjAvailableBags)
				{
					if (!((ObjAvailableBags)cObjBags).isAcceptedByOther() && !((ObjAvailableBags)cObjBags).isCanceled() && !((ObjAvailableBags)cObjBags).getShortMultiBag().isLock())
					{
						Log.v("TEST", "ACTION_DROP - OP_NOTIFIED - accepted");
						YBProcessData.ManageLoginStastusLogic.checkValidatedLoginStatus(getActivity(), this, (ObjAvailableBags)cObjBags, 0, typeAction);
					}
					else
					{
						Log.v("TEST", "ACTION_DROP - OP_NOTIFIED - nothing");
					}
				}
				break;
			}
		}
	}

	/**
	 * Switches to store mode. Working variables are reset and the store app is cached as the
	 * user's default. The shared flow moves to the store home state, which is cached, and
	 * StoreFragment replaces this fragment.
	 */
	public void onChangeStoreFragment()
	{
		resetWorkingVariable();
		MainActivity.resetAllVariablesUsingMain();
		ObjUser cObjUser = YBProcessData.ManageCachedDataUtils.getCachedUserData(getActivity());
		if (cObjUser != null)
		{
			Log.v("TEST", "onChangeCarrierFragment-> MainFragment-> objUser is not null");
			cObjUser.setTypeApp(String.valueOf(BagasusApp.STORE_APP));
			// Cached data in storage device
			cObjUser.setDefaultApp(BagasusApp.STORE_APP);
			YBProcessData.ManageCachedDataUtils.cachedObjUserData(getActivity(), cObjUser);
		}
		else
		{
			Log.v("TEST", "onChangeCarrierFragment-> MainFragment-> objUser is null");
		}
		StoreHomeScreenState storeHomeScreenState = new StoreHomeScreenState();
		storeHomeScreenState.setCurrentState(YBGlobalVariables.cState);
		YBProcessData.ManageCachedDataUtils.cachedState(getActivity(), YBGlobalVariables.cState.getBaseFlowState().returnState());
		replaceFragment(new StoreFragment());
	}

	private void resetWorkingVariable()
	{
	}

    /**
     * Switches to buyer mode by the same steps, ending with BuyerFragment.
     */
    public void onChangeBuyerFragment() {
        resetWorkingVariable();
        MainActivity.resetAllVariablesUsingMain();
        ObjUser objUser = YBProcessData.ManageCachedDataUtils.getCachedUserData(getActivity());
        if (objUser != null) {
            Log.v("TEST", "onCallReplaceBuyerFragment-> StoreFragment-> objUser is not null");
            objUser.setTypeApp(String.valueOf(BagasusApp.BUYER_APP));
            objUser.setDefaultApp(BagasusApp.BUYER_APP);
            YBProcessData.ManageCachedDataUtils.cachedObjUserData(getActivity(), objUser);
        } else {
            Log.v("TEST", "onCallReplaceBuyerFragment-> StoreFragment-> objUser is null");
        }
        BuyerHomeState state =  new BuyerHomeState();
        state.setCurrentState(YBGlobalVariables.cState);
        YBProcessData.ManageCachedDataUtils.cachedState(getActivity(), YBGlobalVariables.cState.getBaseFlowState().returnState());

        replaceFragment(new BuyerFragment());
    }

    /**
     * Searches available bags around the cached user's position; without a cached user nothing is
     * sent.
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
     * Sends the same accepted-cancel signal as onPostSignalCancel, on the path of the delete
     * dialog.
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
     * Sends the buyer no-contact signal for the order.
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
     * Reports pickup of a bag, resetting LAST_TYPE_MENU to -1 before the send.
     */
    public void onPostSignalOrderIsPickedUp(ObjBags cObjBags) {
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
     * Turns an accepted multibag into the picked-up screen. The list is rebuilt while the flow is
     * still accepted, so initLstDataBagInfo creates one ObjOrderInfo per order. The first ObjBags
     * entry is then dropped and order flags are restored from server states. Only then does the
     * flow move to picked up, and everything is redrawn.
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
     * Sends the normal accept signal for an available bag.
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

    /**
     * Sends the helper's accept signal.
     */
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
    /**
     * Sends the accept-and-find-helper signal. All accept signals name the bag by the short
     * multibag's total leader id and leader transaction bag id and differ only in signal code.
     */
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
     * Sends a finish for the middle order; cObjBags must be an ObjOrderInfo.
     */
    public void onPostSignalFinish() {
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
     * Sets local flags from each order's server state. FINISHED gives finished and code-checked,
     * BUYER_CHECKED_CODE gives code-checked, and RETURN_ORDER gives returned. BUYER_DELAY and any
     * other state leave the flags unchanged.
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
     * Switches to the accepted job. The carrier code is stored, the bag list is built while the
     * flow is still in found state, and the flow moves to accepted. Then, on the UI thread, the
     * accepted bag's cached map entries are cleared, the available list is emptied and the screen
     * is redrawn.
     */
    public void onPostSignalAcceptSuccess(final ObjMultiBag cObjBags, final String carrierCode) {
        YBGlobalVariables.CARRIER_CODE = carrierCode;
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
                            clearCacheMapManager(MapManager.returnIdAvailableBagId(cObjAvailableBags.getShortMultiBag().getTotalBagId()) + DataBagSP.countTotalOrder(cObjAvailableBags.getShortMultiBag()));
                            clearCacheMapManager(MapManager.returnIdAvailableBagStoreId(cObjAvailableBags.getShortMultiBag().getTotalBagId()) + DataBagSP.countTotalOrder(cObjAvailableBags.getShortMultiBag()));
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    // Offered bags are dropped once a job is accepted.
                    YBGlobalVariables.lstAvailableBags.clear();
                    resetData();
                    YBProcessData.ManageDialogLoading.closeDialog();
                    displayDataAtMidBag(true, MainFragment.cObjBags, YBGlobalVariables.CARRIER_CODE);
                }
            });
        }
    }

    /**
     * A helper's acceptance: the helper multibag is parsed and given an empty carrier code. It is
     * marked as a helper bag with the leader's info and passed to MainActivity's accept path.
     * Parse errors are logged.
     */
    public void onALlOrderIsAcceptedFromHelper(String idData) {
        try {
            YBProcessData.MessageUtils.largeLog("TEST", "onALlOrderIsAcceptedFromHelper Data: " + idData);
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
     * A normal acceptance: the carrier code and multibag come from the notice data and go to
     * MainActivity's accept path.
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
     * Returns the state code that the switches in this class test: 0, 1, 3 and 7, which the casts
     * elsewhere pair with FoundState, AcceptedState, PickedUpState and OP_NotifiedState. A cached
     * name matched by no case below leaves the new UserBehavior without a base state.
     */
    public static byte getCurrentState() {
        // Restore the flow state from the cache when none is set yet
        if (YBGlobalVariables.cState == null) {
            if (refActivity != null) {
                ObjCachedState objCachedState = YBProcessData.ManageCachedDataUtils.getCachedState(refActivity.get());
                if (objCachedState != null) {
                    Log.v("TEST", "objCachedState: " + objCachedState.getLastestState());
                    YBGlobalVariables.cState = new UserBehavior();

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
        // ManageStatesUtils turns the state's name into the code.
        return YBProcessData.ManageStatesUtils.returnStateInFragment(YBGlobalVariables.cState.getBaseFlowState().returnState());

    }

	
	/**
	 * Picks the middle item for the current state and redraws the row. Found and operator-notified
	 * lists are padded with locked placeholders to three entries and take index 1. Accepted and
	 * picked-up lists take index 1 when they hold more than one entry. The map is redrawn only
	 * while MainActivity.countDraw is non-zero. The photo-check flag then follows the middle
	 * order, and MainActivity.reloadVariables always runs, even after an exception.
	 */
	private void initBags() {
		Log.v("TEST", "initBags in mainfragment");
		try {

			clearAllMarker();

			// Check state
			switch (getCurrentState()) {
			case 0:
				Log.i("TEST", "initBags Found_State lstAvailable: "+ YBGlobalVariables.lstAvailableBags.size());
				// Example: a single available bag gets two locked placeholders, so the real bag
				// sits at index 0 and a placeholder at index 1.
				if (YBGlobalVariables.lstAvailableBags.size() < 3) {
					addNullBagIfNotFound();
				}

				cObjBags = YBGlobalVariables.lstAvailableBags.get(1);

				if (YBGlobalVariables.lstAvailableBags.size() > 1) {
					Log.v("TEST", "initBags - FOUND_STATE with cTag: " + cTag);
					if(MainActivity.countDraw != 0){
						checkReturnMidPositionAfterSwipe(cTag);
							try {
								onDrawMap(false);
							} catch (Exception e) {
								
							}
					}
					YBProcessData.ManageMenuBag.displayDataOnView(mainView, getCurrentState(), (byte)0);
				}

				displayDataAtMidBag(true, cObjBags, YBGlobalVariables.CARRIER_CODE);
				break;
			case 1:
				if (YBGlobalVariables.lstBags.size() > 1) {
					addNullObjBags();
					cObjBags = YBGlobalVariables.lstBags.get(1);
					Log.v("TEST", "initBags - ACCEPTED_STATE with cTag: " + cTag);
					if(MainActivity.countDraw != 0){
						checkReturnMidPositionAfterSwipe(cTag);
						try {
							onDrawMap(false);
						} catch (Exception e) {
							
						}
					}
					YBProcessData.ManageMenuBag.displayDataOnView(mainView, getCurrentState(), (byte)0);
				}
				break;
			case 3:
				if (YBGlobalVariables.lstBags.size() > 1) {
					cObjBags = YBGlobalVariables.lstBags.get(1);
					Log.v("TEST", "initBags - PICKED_UP_STATE with cTag: " + cTag);
					if(MainActivity.countDraw != 0){
						checkReturnMidPositionAfterSwipe(cTag);
						try {
							onDrawMap(false);
						} catch (Exception e) {
							
						}
					}
					YBProcessData.ManageMenuBag.displayDataOnView(mainView, getCurrentState(), (byte)0);
				}
				break;
			case 7:
				Log.i("TEST", "initBags OP_NOTIFIED lstAvailable: "+ YBGlobalVariables.lstAvailableBags.size());
				if (YBGlobalVariables.lstAvailableBags.size() < 3) {
					addNullBagIfNotFound();
				}

				if(YBGlobalVariables.lstAvailableBags.size() > 1){
					cObjBags = YBGlobalVariables.lstAvailableBags.get(1);
					Log.v("TEST", "initBags - OP_NOTIFIED with cTag: " + cTag);
					if(MainActivity.countDraw != 0){
						checkReturnMidPositionAfterSwipe(cTag);
						try {
							onDrawMap(false);
						} catch (Exception e) {
							
						}
					}
					YBProcessData.ManageMenuBag.displayDataOnView(mainView, getCurrentState(), (byte)0);
				}
				break;
			default:
				break;
			}

			// An order that does not use a buyer code is checked by photo; any other middle item
			// turns the photo flag off.
			if (cObjBags != null && cObjBags instanceof ObjOrderInfo) {
				if (!((ObjOrderInfo)cObjBags).getOrder().isUseBuyerCode()) {
					YBGlobalVariables.isCheckCodeWithPhoto = true;
				} else {
					YBGlobalVariables.isCheckCodeWithPhoto = false;
				}
			} else {
				YBGlobalVariables.isCheckCodeWithPhoto = false;
			}
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			Log.v("TEST","resetData-> initBags-> MainActivity.reloadVariables");
			MainActivity.reloadVariables();
		}

	}

	/**
	 * Removes only the first ObjBags entry, pads the list back to three with an ad placeholder and
	 * takes index 1 as the middle item.
	 */
	private void removeObjBagsInList() {
		for (int i = 0; i < YBGlobalVariables.lstBags.size(); i++) {
			if (YBGlobalVariables.lstBags.get(i) instanceof ObjBags) {
				YBGlobalVariables.lstBags.remove(i);
				break;
			}
		}

		if (YBGlobalVariables.lstBags.size() < 3) {
			ObjBags adsBags = new ObjBags(999, true, null);
			YBGlobalVariables.lstBags.add(adsBags);
		}

		cObjBags = YBGlobalVariables.lstBags.get(1);
	}

	/**
	 * Rebuilds lstBags from a multibag according to the current state, with the multibag always at
	 * index 0. In states 0 and 7 each bag becomes an ObjBags. In state 1 each order becomes an
	 * ObjOrderInfo, titled Order1, Order2 and so on across all bags. Ad placeholders pad the list
	 * so that index 1 exists. A cached route, when present, supplies the total distance. A null
	 * multibag changes nothing.
	 */
	private void initLstDataBagInfo(int totalBagId, ObjMultiBag objMultiBag,
			Activity mActivity) {

		int idx = 0;
		
		YBProcessData.MessageUtils.largeLog("TEST", "initLstDataBagInfo multiBag: "+objMultiBag);
		if (objMultiBag != null) {

			clearAllMarker();
			YBGlobalVariables.currentObjBag = objMultiBag;

			switch (getCurrentState()) {
			case 0:
				Log.i("TEST", "initLstDataBagInfo objBags: FOUND_STATE");

				YBGlobalVariables.lstBags.clear();
				YBGlobalVariables.lstBags.add(objMultiBag);

				// check if multibag found
				if (objMultiBag.getMultiBag().getBags() != null) {

					// Example: two bags give [multibag, bag 1, bag 2]; one bag gives [multibag,
					// bag 1, ad] after padding.
					int bagIdx = 0;
					Set set = (Set) objMultiBag.getMultiBag().getBags()
							.entrySet();
					Iterator iterator = set.iterator();
					while (iterator.hasNext()) {
						bagIdx++;
						Map.Entry mentry = (Map.Entry) iterator.next();
						Bag itemBag = (Bag) mentry.getValue();

						ObjBags objBags = new ObjBags(bagIdx, false, itemBag);
						YBGlobalVariables.lstBags.add(objBags);
					}

					addNullObjBags();
					if (YBGlobalVariables.lstBags.size() < 3) {
						ObjBags adsBags = new ObjBags(999, true, null);
						YBGlobalVariables.lstBags.add(adsBags);
					}

				} else {

					// Without a bags map the same ad object is added twice, giving three entries.
					ObjBags adsBags = new ObjBags(999, true, null);
					YBGlobalVariables.lstBags.add(adsBags);

					YBGlobalVariables.lstBags.add(adsBags);

				}

				cObjBags = YBGlobalVariables.lstBags.get(1);
				break;
			case 1:
				Log.i("TEST", "initLstDataBagInfo objBags: ACCEPTED_STATE");

				YBGlobalVariables.lstBags.clear();
				YBGlobalVariables.lstBags.add(objMultiBag);

				// check if multibag found
				if (objMultiBag.getMultiBag().getBags() != null) {
					Set set = (Set) objMultiBag.getMultiBag().getBags()
							.entrySet();
					Iterator iterator = set.iterator();
					while (iterator.hasNext()) {
						Map.Entry mentry = (Map.Entry) iterator.next();
						Bag itemBag = (Bag) mentry.getValue();

						for (Order order : itemBag.getOrders()) {
							// idx keeps counting across bags. Example: bags with 2 and 1 orders
							// give Order1, Order2 and Order3.
							idx++;

							ObjOrderInfo objOrderInfo = new ObjOrderInfo(
									order, itemBag.getTransactionBagId());
							objOrderInfo.setTitleOrder("Order" + idx);

							// Set transport type
							objOrderInfo.setTypeOrderTransport(objMultiBag
									.getMultiBag().getTransportType());
							YBGlobalVariables.lstBags.add(objOrderInfo);
						}

					}

					if (YBGlobalVariables.lstBags.size() < 3) {
						ObjBags adsBags = new ObjBags(999, true, null);
						YBGlobalVariables.lstBags.add(adsBags);
					}

				} else {
					ObjBags adsBags = new ObjBags(999, true, null);
					YBGlobalVariables.lstBags.add(adsBags);

					YBGlobalVariables.lstBags.add(adsBags);

				}

				cObjBags = YBGlobalVariables.lstBags.get(1);
				break;
			case 7:
				Log.i("TEST", "initLstDataBagInfo objBags: OP_NOTIFIED");
				
				YBGlobalVariables.lstBags.clear();
				YBGlobalVariables.lstBags.add(objMultiBag);
				if(objMultiBag.getMultiBag().getBags()!=null){
					Set set = (Set) objMultiBag.getMultiBag().getBags().entrySet();
					Iterator iterator = set.iterator();
					while (iterator.hasNext()) {
						idx++;
						Map.Entry mentry = (Map.Entry) iterator.next();
						Bag itemBag = (Bag) mentry.getValue();

						ObjBags objBags = new ObjBags(idx, false, itemBag);
						YBGlobalVariables.lstBags.add(objBags);
					}
					if (YBGlobalVariables.lstBags.size() < 3) {
						ObjBags adsBags = new ObjBags(999, true, null);
						YBGlobalVariables.lstBags.add(adsBags);
					}
				} else {

					ObjBags adsBags = new ObjBags(999, true, null);
					YBGlobalVariables.lstBags.add(adsBags);

					YBGlobalVariables.lstBags.add(adsBags);
				}
				
				cObjBags = YBGlobalVariables.lstBags.get(1);
				break;
			default:
				break;
			}

			// The route cache key is the id helper's result with the order count appended, as
			// elsewhere in this class.
			String data = MainPreferences.readString(getActivity(),MapManager.returnIdAvailableBagId(objMultiBag.getMultiBag().getTotalBagId()) + DataBagSP.countTotalOrder(objMultiBag.getMultiBag()),null);
			if (data != null) {
				Gson gson = new Gson();
				BagRoute bagRoute = gson.fromJson(data, BagRoute.class);
				YBProcessData.ManageDataBags.addTotalDistanceInListData(objMultiBag, bagRoute.getTotalDistance());
			}
		}
	}

	/**
	 * DISPLAY HEADER INFO
	 */
	private void displayHeaderInfo() {
		// Shows the leader header only for a helper's multibag with leader info. The leader image
		// is requested while urlMaster is empty and loaded from the known URL otherwise, and the
		// call button is wired to the leader's phone. Every other case clears urlMaster, and every
		// case but a missing leader hides the header.
		try {
			if(YBGlobalVariables.currentObjBag != null && YBGlobalVariables.currentObjBag instanceof ObjMultiBag){
				if(YBGlobalVariables.currentObjBag.isHelper()){ // is helper
					layoutInfoMaster.setVisibility(View.VISIBLE);
					
					if(YBGlobalVariables.currentObjBag.getInfoLeader() != null){
						
						if(urlMaster.equals("")){
							ImageUrlRequestDTO imageUrlRequestDTO = new ImageUrlRequestDTO();
							imageUrlRequestDTO.setId(YBGlobalVariables.currentObjBag.getInfoLeader().getCarrierImage());
							imageUrlRequestDTO.setCrop(false);
							imageUrlRequestDTO.setSize(200);
							GetUrlImagePathListener.onGetUrlImagePath(getActivity(), getActivity(), imageUrlRequestDTO, 7);
						} else {
							updateUrlImgMaster(urlMaster);
						}
						
						textNameLeader.setText(YBGlobalVariables.currentObjBag.getInfoLeader().getCarrierName());
						itemCallLeader.setOnClickListener(new View.OnClickListener() {
							
							@Override
							public void onClick(View v) {
								try {
									
									YBProcessData.PhoneUtils.callFromPhone(getActivity(), YBGlobalVariables.currentObjBag.getInfoLeader().getCarrierPhone());
								} catch (Exception e) {
									e.printStackTrace();
								}
							}
						});
					} else {
						urlMaster = "";
					}
				} else {
					urlMaster = "";
					layoutInfoMaster.setVisibility(View.GONE);
				}
			} else {
				urlMaster = "";
				layoutInfoMaster.setVisibility(View.GONE);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	
	
	/**
	 * Hides the action button and redraws the middle box.
	 */
	public void onHideBtnAction() {
		if (btnAccept != null) {
			btnAccept.setVisibility(View.GONE);
		}
		displayDataAtMidBag(true, cObjBags, YBGlobalVariables.CARRIER_CODE);
	}

	/**
	 * ADD NULL BAGS IN LIST
	 * */
	private static void addNullObjBags() {
		// Adds at most one ad placeholder. Example: a list of two entries becomes three, but a
		// list of one becomes only two.
		if (YBGlobalVariables.lstBags.size() < 3) {
			ObjBags adsBags = new ObjBags(999, true, null);
			YBGlobalVariables.lstBags.add(adsBags);
		}
	}

	/**
	 * Pads the available list to exactly three with locked placeholders. Example: one bag gets
	 * two; three or more bags get none, because countBag is then zero or negative.
	 */
	public static void addNullBagIfNotFound() {
		int countBag = 3 - YBGlobalVariables.lstAvailableBags.size();

		for (byte i = 0; i < countBag; i++) {
			ObjAvailableBags objAvailableBags = new ObjAvailableBags();
			ShortMultiBag shortMultiBag = new ShortMultiBag();

			shortMultiBag.setLock(true);

			objAvailableBags.setShortMultiBag(shortMultiBag);
			YBGlobalVariables.lstAvailableBags.add(objAvailableBags);
		}
	}

	/**
	 * Pads lstBags to three with ad placeholders numbered from 0.
	 */
	public static void addAdstoListBag() {
		int countBag = 3 - YBGlobalVariables.lstBags.size();

		for (byte i = 0; i < countBag; i++) {

			ObjBags adsBags = new ObjBags(i, true, null);
			YBGlobalVariables.lstBags.add(adsBags);
		}
	}

	/**
	 * Full redraw after a state change: map flags are reset, MainActivity's data state is cached,
	 * and countDraw is forced to 99 so initBags redraws the map. Menus close, all bags show, the
	 * middle item is picked, the button is chosen and the helper header updates. Any exception
	 * stops the sequence silently.
	 */
	@Override
	public void resetData() {
		super.resetData();
		try {
			// reset location timeout
			MapManager.timeUpdateLocation = 0;
			
			MapManager.isTouchOnMap = false;
			
			MainActivity.cachedDataState();
			MainActivity.countDraw = 99;
			MapManager.isDrawPathSuccess = true;
			
			isAnimationComplete = false;
			// countDraw was just set to 99, so the markers are always cleared here.
			if(MainActivity.countDraw != 0){
				clearAllMarker();
			}
			
			alphaAll();
			visibleAllBags();
			initBags();
			checkDisplayChooseBag();
			displayHeaderInfo();
			
			
		} catch (Exception e) {

		}
	}

	private void visibleAllBags() {
		tmpLeftBag.setVisibility(View.VISIBLE);
		leftBag.setVisibility(View.VISIBLE);
		midBag.setVisibility(View.VISIBLE);
		rightBag.setVisibility(View.VISIBLE);
		tmpRightBag.setVisibility(View.VISIBLE);
	}

	/**
	 * Picks the middle item again and posts the notification line.
	 */
	private void invalidateView(final long countDown, final Object bag) {
		initBags();
		try {
			onUpdateNotificationText(countDown, bag);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Runs the refresh on the UI thread; without an attached activity nothing happens.
	 */
	public void onUpdateScreenHome(final long countDown, final ObjAvailableBags bag) { // home
																						// update
		Log.v("TEST", "onUpdateScreenHome");
		if (refActivity == null) {
			return;
		}

		refActivity.get().runOnUiThread(new Runnable() {
			@Override
			public void run() {
				// Stuff that updates the UI
				invalidateView(countDown, bag);
			}
		});

	}
	
	/**
	 * Adds a notification under the current cNotification code on the UI thread; without an
	 * attached activity nothing happens.
	 */
	public void onUpdateNotificationText(final long countDown, final Object bag) {
		Log.v("TEST", "onUpdateNotificationText bag: "+bag.getClass());
		if (refActivity == null) {
			return;
		}

		refActivity.get().runOnUiThread(new Runnable() {
			@Override
			public void run() {
				displayNotificationWhenReceived(cNotification, true, countDown, bag);
			}
		});

	}
	
	/**
	 * Only stores the code for the next text update.
	 */
	public void onUpdateNotificationCode(final int notification) {
		cNotification = notification;
	}
	
	/**
	 * Posts the drop-of-another-order text under the current code.
	 */
	public void onUpdateNotificationTextDropOtherDrop(final boolean isLastOrder, final long countDown, final Object bag) {
		Log.v("TEST", "onUpdateNotificationTextDropOtherDrop");
		if (refActivity == null) {
			return;
		}

		refActivity.get().runOnUiThread(new Runnable() {
			@Override
			public void run() {
				displayNotificationWhenReceived(isLastOrder, cNotification, true, countDown, bag);
			}
		});

	}

	
	/**
	 * Posts a notification under an explicit code instead of cNotification.
	 */
	public void onUpdateNotificationText(final long countDown,
			final int notification, final Object bag) {
		Log.v("TEST", "onUpdateNotificationText");
		if (refActivity == null) {
			return;
		}

		refActivity.get().runOnUiThread(new Runnable() {
			@Override
			public void run() {
				displayNotificationWhenReceived(notification, true, countDown,
						bag);
			}
		});

	}

	/**
	 * Counts one more unread notification, animates the badge and updates the launcher badge. It
	 * pushes the list to an open notification dialog, then vibrates and plays the sound. Example:
	 * at 99 the next call shows "99+"; at 127 the count stops rising.
	 */
	private void updateDisplayTextNotification() {
		String strNum = "";
		try {
			if (numbNotification < Byte.MAX_VALUE) numbNotification++;
			if (txtNumbNotify != null) {
				// Update background btn noti
				strNum = numbNotification <= 99 ? String
						.valueOf(numbNotification) : "99+";
				CustomAnimations.pushScaleEffectNotification(getActivity(),
						txtNumbNotify);
				// update txt for number > 99
				txtNumbNotify.setText(strNum);
				txtNumbNotify.setVisibility(View.VISIBLE);
				
				NotificationBadgeIconSp.addNofityNumbIcon(getActivity(), numbNotification);
			}
			if (NotificationDialog.getInstance() != null) {
				NotificationDialog.getInstance().updateLstNotification(
						lstNotification);
			}
			
			YBProcessData.PhoneUtils.viratePhone(getActivity());
			YBProcessData.PhoneUtils.playSoundNotification(getActivity());
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Enters found state and forgets the job: the carrier code, the current bag and the photo flag
	 * are cleared before the redraw, so no old item is drawn.
	 */
	public void onGoFoundStateWithRefresh() {
		onStartFoundState();
		YBGlobalVariables.CARRIER_CODE = null;
		YBGlobalVariables.currentObjBag = null;
		YBGlobalVariables.isCheckCodeWithPhoto = false;

		Log.v("TEST", "onGoFoundStateWithRefresh");
		resetData();
		displayDataAtMidBag(true, cObjBags, YBGlobalVariables.CARRIER_CODE);
	}

	/**
	 * Enters the operator-notified state and redraws.
	 */
	public void onGoOPNotifiedStateWithRefresh() {
		onStartOPNotifiedState();
		resetData();
		displayDataAtMidBag(true, cObjBags, YBGlobalVariables.CARRIER_CODE);
	}

	/**
	 * Enters the accepted state and redraws.
	 */
	public void onGoAcceptedStateWithRefresh() {
		onStartAcceptedState();
		resetData();

		displayDataAtMidBag(true, cObjBags, YBGlobalVariables.CARRIER_CODE);
	}

	/**
	 * Enters the picked-up state and redraws.
	 */
	public void onGoPickedUpStateWithRefresh() {
		onStartPickedUpState();
		resetData();
		displayDataAtMidBag(true, cObjBags, YBGlobalVariables.CARRIER_CODE);
	}

	/**
	 * Five seconds later ends the last job. When it ended by a bag finish, marker 20 or an
	 * operator finish marker, the markers are reset and the bag and store map caches are cleared.
	 * The bag list and last-state records are then cleared and the flow returns to found state.
	 */
	public void CallGoFoundStateWithRefress_LastState() {

		if (refActivity == null) {
			return;
		}

		refActivity
				.get()
				.runOnUiThread(
						new Runnable() {
							@Override
							public void run() {
								// Stuff that updates the UI
								new CountDownTimer(5000, 1000) {
									@Override
									public void onTick(
											long millisUntilFinished) {
									}

									@Override
									public void onFinish() {
										Log.i("TEST",
												"CallGoFoundStateWithRefress_LastState onFinish");
										try {

											if (YBGlobalVariables.LAST_TYPE_MENU == 20
													|| YBGlobalVariables.OP_LAST_TYPE_MENU == YBProcessData.ManageStateOpCarrier.OP_LAST_N_BAG_FINISH
													|| YBGlobalVariables.OP_LAST_TYPE_MENU == YBProcessData.ManageStateOpCarrier.OP_LAST_N_SIGNAL_FINISH) {
												YBGlobalVariables.LAST_TYPE_MENU = -1;
												YBGlobalVariables.OP_LAST_TYPE_MENU = YBProcessData.ManageStateOpCarrier.NO_STATE;
												updateClearMapBag();
												updateClearMapStore();
											}
											
											YBGlobalVariables.lstBags.clear();

											YBProcessData.ManageLastStateUtils.setIsDelayState(false);
											YBProcessData.ManageLastStateUtils.setLastNotify(null);
											YBProcessData.ManageLastStateUtils.setLastState(null);

											YBGlobalVariables.isGcmStarted = false;

											MainActivity.callGoFoundStateWithRefresh();
											MainActivity.clearAllMarker();
										} catch (Exception e) {
											e.printStackTrace();
										}
									}

								}.start();
							}
						});

	}

	/**
	 * Immediate version that keeps lstBags. It also forgets the current bag and hides the leader
	 * header when the header view exists.
	 */
	public void onBackNewJobAction() throws Exception {
		// clear cached map data of the last job
		if (YBGlobalVariables.LAST_TYPE_MENU == 20
				|| YBGlobalVariables.OP_LAST_TYPE_MENU == YBProcessData.ManageStateOpCarrier.OP_LAST_N_BAG_FINISH
				|| YBGlobalVariables.OP_LAST_TYPE_MENU == YBProcessData.ManageStateOpCarrier.OP_LAST_N_SIGNAL_FINISH) {
			YBGlobalVariables.LAST_TYPE_MENU = -1;
			YBGlobalVariables.OP_LAST_TYPE_MENU = YBProcessData.ManageStateOpCarrier.NO_STATE;
			updateClearMapBag();
			updateClearMapStore();
		}

		if (layoutInfoMaster != null) {
			YBGlobalVariables.currentObjBag = null;
			layoutInfoMaster.setVisibility(View.GONE);
		}
		// clean delayed notify
		YBProcessData.ManageLastStateUtils.setIsDelayState(false);
		YBProcessData.ManageLastStateUtils.setLastNotify(null);
		YBProcessData.ManageLastStateUtils.setLastState(null);

		MainActivity.callGoFoundStateWithRefresh();

	}

	/**
	 * Registers a new FoundState with the shared UserBehavior, caches its name and MainActivity's
	 * data, updates paging and redraws the middle box.
	 */
	private void onStartFoundState() {
		FoundState cFoundState = new FoundState();
		cFoundState.setCurrentState(YBGlobalVariables.cState);
		YBProcessData.ManageCachedDataUtils.cachedState(getActivity(),
				YBGlobalVariables.cState.getBaseFlowState().returnState());
		MainActivity.cachedDataState();
		MainActivity.setSwipeableViewPage(getCurrentState());

		// update resume information
		displayDataAtMidBag(true, cObjBags, YBGlobalVariables.CARRIER_CODE);
	}

	/**
	 * Same steps for the operator-notified state, without the redraw.
	 */
	private void onStartOPNotifiedState() {
		OP_NotifiedState cNotifiedState = new OP_NotifiedState();
		cNotifiedState.setCurrentState(YBGlobalVariables.cState);
		YBProcessData.ManageCachedDataUtils.cachedState(getActivity(),
				YBGlobalVariables.cState.getBaseFlowState().returnState());
		MainActivity.cachedDataState();
		MainActivity.setSwipeableViewPage(getCurrentState());
	}

	/**
	 * Same steps for the accepted state.
	 */
	private void onStartAcceptedState() {
		AcceptedState cAcceptedState = new AcceptedState();
		cAcceptedState.setCurrentState(YBGlobalVariables.cState);
		YBProcessData.ManageCachedDataUtils.cachedState(getActivity(),
				YBGlobalVariables.cState.getBaseFlowState().returnState());
		MainActivity.cachedDataState();
        MainActivity.setSwipeableViewPage(getCurrentState());

		// update resume information
		displayDataAtMidBag(true, cObjBags, YBGlobalVariables.CARRIER_CODE);
	}

	private void onStartPickedUpState() {
		PickedUpState cPickedupState = new PickedUpState();
		cPickedupState.setCurrentState(YBGlobalVariables.cState);
		YBProcessData.ManageCachedDataUtils.cachedState(getActivity(),
				YBGlobalVariables.cState.getBaseFlowState().returnState());
		MainActivity.cachedDataState();
		// update resume information
		displayDataAtMidBag(true, cObjBags, YBGlobalVariables.CARRIER_CODE);
	}

	/**
	 * Handles the reply to a buyer no-contact report. An unknown order does nothing, a null reply
	 * closes the loading dialog, and an error shows a processing toast. On success a non-zero
	 * waiting time, divided by 60 and rounded, replaces {XXXX} in the message; zero shows the
	 * processing toast.
	 */
	public void onBuyerNoContact(APIResponse cBaseResponse, String ORDER_ID) {
		try {
			ObjOrderInfo cObjOrderInfo = YBProcessData.ManageDataBags.returnIndexOrderInListOrderPickup(ORDER_ID);
			if (cObjOrderInfo == null)
				return;

			if (cBaseResponse == null) {
				YBProcessData.ManageDialogLoading.closeDialog();
				return;
			} else if (cBaseResponse.getError() != OrderErrorMessage.OK) {// got error
				YBProcessData.MessageUtils.displayToast(getActivity(),
						getActivity().getResources().getString(R.string.wait_OPContact_processing));
				return;
			}
		} catch (Exception e) {
			e.printStackTrace();
			return;
		}
		try {
			Gson gson = new Gson();
			BuyerNoContactOutDTO cOutData = gson.fromJson(cBaseResponse.getMessage(), BuyerNoContactOutDTO.class);
			if(cOutData.getWaitingTime() != 0){
				YBProcessData.MessageUtils.displayToast(getActivity(),
						getActivity().getResources().getString(R.string.wait_send_nocontact).replace("{XXXX}",
								String.valueOf(Math.round(cOutData.getWaitingTime()/60))));
			}else {
				YBProcessData.MessageUtils.displayToast(getActivity(),
						getActivity().getResources().getString(R.string.wait_OPContact_processing));
			}
		} catch (Exception e) {
		}
	}

	/**
	 * Buyer position of the middle order, or null for other items or missing buyer info.
	 */
	public LatLng getLocationBuyer() {
		LatLng locationBuyer = null;
		if (cObjBags != null && cObjBags instanceof ObjOrderInfo) {
			if(((ObjOrderInfo) cObjBags).getOrder()!=null && ((ObjOrderInfo) cObjBags).getOrder().getBuyerInfo()!=null)
				locationBuyer = new LatLng(((ObjOrderInfo) cObjBags).getOrder().getBuyerInfo().getLocation().getLatitude(),
						((ObjOrderInfo) cObjBags).getOrder().getBuyerInfo().getLocation().getLongitude());
		}
		return locationBuyer;
	}

	/**
	 * Removes one cached map entry by id through the attached activity; without one nothing
	 * happens, and errors are printed.
	 */
	public static void clearCacheMapManager(String id) {
		try {
			if (refActivity != null)
				MapManager.removeCachedDataAt(refActivity.get(), id);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * clear cached store map data
	 */
	@SuppressWarnings("rawtypes")
	public static void updateClearMapStore() {
		// Clears the store route cache for the middle item when it is an available bag or
		// multibag, and for the current job's multibag.
		try {
			if (cObjBags != null) {
				if (cObjBags instanceof ObjAvailableBags) {
					clearCacheMapManager(MapManager
							.returnIdAvailableBagStoreId(((ObjAvailableBags) cObjBags).getShortMultiBag().getTotalBagId())
									+ DataBagSP.countTotalOrder(cObjBags));
				} else if (cObjBags instanceof ObjMultiBag) {
					clearCacheMapManager(MapManager.returnIdAvailableBagStoreId(((ObjMultiBag) cObjBags).getMultiBag().getTotalBagId())
							+ DataBagSP.countTotalOrder(cObjBags));
				}
			}

			if (YBGlobalVariables.currentObjBag != null&& YBGlobalVariables.currentObjBag instanceof ObjMultiBag)
				clearCacheMapManager(MapManager.returnIdAvailableBagStoreId((YBGlobalVariables.currentObjBag.getMultiBag().getTotalBagId()) + DataBagSP.countTotalOrder(YBGlobalVariables.currentObjBag)));

		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Clears the bag route cache for the same two sources as updateClearMapStore.
	 */
	@SuppressWarnings("rawtypes")
	public static void updateClearMapBag() {
		try {
			if (cObjBags != null) {
				if (cObjBags instanceof ObjAvailableBags) {
					clearCacheMapManager(MapManager
							.returnIdAvailableBagId((((ObjAvailableBags) cObjBags).getShortMultiBag().getTotalBagId())
									+ DataBagSP.countTotalOrder(cObjBags)));
				} else if (cObjBags instanceof ObjMultiBag) {
					clearCacheMapManager(MapManager.returnIdAvailableBagId((((ObjMultiBag) cObjBags).getMultiBag()
							.getTotalBagId()) + DataBagSP.countTotalOrder(cObjBags)));
				}
			}

			if (YBGlobalVariables.currentObjBag != null && YBGlobalVariables.currentObjBag instanceof ObjMultiBag)
				clearCacheMapManager(MapManager.returnIdAvailableBagId((YBGlobalVariables.currentObjBag.getMultiBag().getTotalBagId())
						+ DataBagSP.countTotalOrder(YBGlobalVariables.currentObjBag)));

		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Marks the middle bag picked up and code-checked, found by its leader id, and refreshes
	 * accepted. The cast needs an ObjBags, and failures are logged.
	 */
	public void onRefreshScreenOrderPickedUpSuccess() {
		try{
		int indexOfbag = YBProcessData.ManageDataBags.returnIndexBagInListDataBags(((ObjBags)cObjBags).getBag().getLeaderId());
		if(indexOfbag!=-1) {
			// update data in list bag
			updateIsOrderPickedUpSuccessInList(indexOfbag, true);
			updateIsCheckedCodeInList(indexOfbag, true);

			MainActivity.callGoAcceptedStateWithRefresh();
		}

		}catch(Exception ex){
			Log.e("TEST","onRefreshScreenOrderPickedUpSuccess error: "+ ex);
		}
	}

	/**
	 * Operator version with the same steps.
	 */
	public void onRefreshScreenOpPickedUpSuccess() {
		try {
			int indexOfbag = YBProcessData.ManageDataBags.returnIndexBagInListDataBags(((ObjBags) cObjBags).getBag().getLeaderId());
			if (indexOfbag != -1) {
				// update data in list bag
				updateIsOrderPickedUpSuccessInList(indexOfbag, true);
				updateIsCheckedCodeInList(indexOfbag, true);

				MainActivity.callGoAcceptedStateWithRefresh();
			}

		} catch (Exception ex) {
			Log.e("TEST", "onRefreshScreenOpPickedUpSuccess error: " + ex);
		}

	}

	/**
	 * update available bags from list bags
	 *
	 * @param cAvailableBags
	 */
	public void updateAvailableBagfromListBag(final ObjAvailableBags cAvailableBags) {
		// Thirty seconds later removes a bag that another carrier took. The lookup by leader id
		// only confirms the bag is still listed; removal uses indexOf on the passed object, so its
		// cache and list entries go only if that same instance is in the list. A listed bag then
		// leads to found state, an unlisted one to a variables reload.
		if (refActivity == null)
			return;

		refActivity.get().runOnUiThread(new Runnable() {
			@Override
			public void run() {
				new CountDownTimer(30000, 1000) {

					public void onTick(long millisUntilFinished) {

					}

					public void onFinish() {
						try {
							ObjAvailableBags cObjAvailableBag = YBProcessData.ManageDataBags
									.returnIndexAvailableBagsInList(
											String.valueOf(cAvailableBags.getShortMultiBag().getTotalLeaderId()),
											YBGlobalVariables.lstAvailableBags);
							if (cObjAvailableBag != null) {
								int indAvaibleBag = YBGlobalVariables.lstAvailableBags.indexOf(cAvailableBags);
								Log.i("TEST", "updateAvailableBagfromListBag bagid: "
										+ cAvailableBags.getShortMultiBag().getTotalLeaderId() + ", indAvaibleBag: "
										+ indAvaibleBag);

								if (indAvaibleBag != -1) {
									// clean cache bag map data
									clearCacheMapManager(MapManager.returnIdAvailableBagId(
											YBGlobalVariables.lstAvailableBags.get(indAvaibleBag).getShortMultiBag()
													.getTotalBagId())
													+ DataBagSP.countTotalOrder(
	                                                        YBGlobalVariables.lstAvailableBags.get(indAvaibleBag).getShortMultiBag()));
									clearCacheMapManager(MapManager.returnIdAvailableBagStoreId(
											YBGlobalVariables.lstAvailableBags.get(indAvaibleBag).getShortMultiBag()
													.getTotalBagId())
													+ DataBagSP.countTotalOrder(
	                                                        YBGlobalVariables.lstAvailableBags.get(indAvaibleBag).getShortMultiBag()));
									YBGlobalVariables.lstAvailableBags.remove(indAvaibleBag);
								}
								layoutInfoMaster.setVisibility(View.GONE);
								YBGlobalVariables.isGcmStarted = false;
								MainActivity.callGoFoundStateWithRefresh();
							} else {
								YBGlobalVariables.isGcmStarted = false;// reset
								MainActivity.reloadVariables();// reload variables
							}
						} catch (Exception e) {
							e.printStackTrace();
						}
					}
				}.start();
			}
		});
	}

	/**
	 * update available bags from list bags in OP notified state
	 *
	 * @param cAvailableBags
	 */
	public void updateAvailableBagfromListBagInOpNotified(final ObjAvailableBags cAvailableBags) {
		// Same as updateAvailableBagfromListBag, but refreshes into the operator-notified state.
		if (refActivity == null)
			return;

		refActivity.get().runOnUiThread(new Runnable() {
			@Override
			public void run() {
				new CountDownTimer(30000, 1000) {

					public void onTick(long millisUntilFinished) {

					}

					public void onFinish() {
						try {
							ObjAvailableBags cObjAvailableBag = YBProcessData.ManageDataBags
									.returnIndexAvailableBagsInList(
											String.valueOf(cAvailableBags.getShortMultiBag().getTotalLeaderId()),
											YBGlobalVariables.lstAvailableBags);
							if (cObjAvailableBag != null) {
								int indAvaibleBag = YBGlobalVariables.lstAvailableBags.indexOf(cAvailableBags);
								Log.i("TEST", "updateAvailableBagfromListBag bagid: "
										+ cAvailableBags.getShortMultiBag().getTotalLeaderId() + ", indAvaibleBag: "
										+ indAvaibleBag);

								if (indAvaibleBag != -1) {
									// clean cache bag map data
									clearCacheMapManager(MapManager.returnIdAvailableBagId(
											YBGlobalVariables.lstAvailableBags.get(indAvaibleBag).getShortMultiBag().getTotalBagId())
													+ DataBagSP.countTotalOrder(
	                                                        YBGlobalVariables.lstAvailableBags.get(indAvaibleBag).getShortMultiBag()));
									clearCacheMapManager(MapManager.returnIdAvailableBagStoreId(
											YBGlobalVariables.lstAvailableBags.get(indAvaibleBag).getShortMultiBag().getTotalBagId())
													+ DataBagSP.countTotalOrder(
	                                                        YBGlobalVariables.lstAvailableBags.get(indAvaibleBag).getShortMultiBag()));
									YBGlobalVariables.lstAvailableBags.remove(indAvaibleBag);
								}
								layoutInfoMaster.setVisibility(View.GONE);
								YBGlobalVariables.isGcmStarted = false;
								MainActivity.callGoOPNotifiedStateWithRefresh();
							} else {
								YBGlobalVariables.isGcmStarted = false;// reset
								MainActivity.reloadVariables();// reload variables
							}
						} catch (Exception e) {
							e.printStackTrace();
						}
					}
				}.start();
			}
		});

	}

	/**
	 * Clears markers through the map manager when one exists.
	 */
	public void clearAllMarker() {
		try {
			if (cMapManager != null)
				cMapManager.clearAllMarker(getActivity());
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * check code with photo
	 *
	 * @param cBaseResponse
	 * @throws Exception
	 */
	public void onBuyerCodeCheckWithPhoto(APIResponse cBaseResponse) throws Exception {
		// Reply to a photo check: OK advances the order through the photo success path,
		// authorization errors take the token path, and other errors show the server error
		// converted to text.
		if (cBaseResponse.getError() == OrderErrorMessage.OK) {
			Log.v("TEST", "check code with photo is success");
			if (cObjBags instanceof ObjOrderInfo)
				onPostSignalBuyerCheckedCodeWithPhotoSuccess();
		} else {
			if (cBaseResponse.getError() >= OrderErrorMessage.E_AUTHORIZATION && cBaseResponse.getError() <= OrderErrorMessage.E_AUTHORIZATION_END) {
				YBProcessData.ManageLastToken.onStartActivityWithCacheLastToken(cBaseResponse.getMessage(), getActivity());
			} else {
				YBProcessData.MessageUtils.displayToast(getActivity(),
						MessageErrorServer.convertOrderErrorMessage(getActivity(), cBaseResponse.getError()));
			}
		}
	}
}
