package garlavia.com.branoto.ui.working;

import android.app.Activity;
import android.os.CountDownTimer;
import android.os.SystemClock;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import com.shehabic.droppy.DroppyClickCallbackInterface;
import com.shehabic.droppy.DroppyMenuPopup;

import garlavia.com.branoto.R;
import garlavia.com.branoto.base.YBBaseFragment;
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
import garlavia.com.branoto.utils.MaterialStyledDialogSupporter;
import garlavia.com.branoto.utils.QuickAction;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import branoto.com.contract.Bag;
import branoto.com.contract.Order;

/**
 * Fragment of the working screen: account menus, map drawing for the current bag and the
 * click handling of the bag panels.
 */
public class MainFragment extends YBBaseFragment implements OnLocationChangedListener {

    /**
     * Shared by every instance and refilled by initMenuBags in a fixed order: 0 tmpLeftBag, 1
     * leftBag, 2 midBag, 3 rightBag, 4 tmpRightBag. The click handlers are bound by index, so
     * reordering the adds moves them to other panels.
     */
    private static final List<LinearLayout> arrAnimationBags = new ArrayList<>();
    private static int cTag = 1;
    /**
     * Its runtime type alone decides what onDrawMap draws; null or any type not checked there
     * draws nothing.
     */
    public static Object cObjBags = null;

    private static int vLongPress = 0;
    /**
     * Set when a side-panel click starts a swipe; while it is true, further left and right clicks
     * start no swipe.
     */
    private static boolean isAnimationComplete = false;
    /**
     * While true, clicks on the left, middle and right panels are all ignored.
     */
    public static boolean isKeyboardShow = false;
    private static View mainView = null;

    private LinearLayout midBag = null;
    private LinearLayout leftBag = null;
    private LinearLayout tmpLeftBag = null;
    private LinearLayout rightBag = null;
    private LinearLayout tmpRightBag = null;
    private MapManager cMapManager;
    private int width;

    /**
     * onDrawMap posts its work only when this has been set.
     */
    private static WeakReference<Activity> refActivity = null;

    private TextView txtTypeAcc;

    private QuickAction quickAction;
    private ImageView iconChangeOptionHome;

    /**
     * Does nothing until txtTypeAcc is bound. It shows the switch icon and the carrier name only
     * when cached carrier info exists. Any failure is only logged.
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
     * Shared by the left and right panels, so the 100 ms gap applies across both, not per panel.
     */
    private long lastClickMillis;

    /**
     * A null or empty hotline shows a toast. A failure while placing the call is silently dropped.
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
     * Shows the switch menu only in state 0, for roles other than 4 and 16; in every other case
     * the call does nothing.
     */
    private void initDroppy(View btn) {

        ObjUser objUser = YBProcessData.ManageCachedDataUtils.getCachedUserData(getActivity());
        if (objUser != null && objUser.getCarrierInfoDTO() != null
                && objUser.getCarrierInfoDTO().getRole() != 4) {
            if (getCurrentState() != 0) {
                return;
            }
            if (objUser.getCarrierInfoDTO().getRole() == 16) {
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
     * Opens the confirmation dialog only; the logout runs from that dialog.
     */
    private void logOutUser() throws Exception {
        MaterialStyledDialogSupporter.callMaterialStyledDialogUserLogout(getActivity().getSupportFragmentManager(),
                getActivity(), getActivity(),
                getActivity().getResources().getString(R.string.txt_logout_description), getActivity().getResources().getString(R.string.txt_logout_title));
    }

    private boolean checkValidOpenMenuWorking() {
        return getCurrentState() == 0;
    }

    private boolean checkValidRoleForPersonal() {
        ObjUser objUser = YBProcessData.ManageCachedDataUtils.getCachedUserData(getActivity());
        return objUser != null && objUser.getCarrierInfoDTO() != null &&
                objUser.getCarrierInfoDTO().getRole() != 4;
    }

    /**
     * Same role and state rule that gates callDialogChooseTypeApp.
     */
    private boolean checkValidOpenMenu() {
        ObjUser objUser = YBProcessData.ManageCachedDataUtils.getCachedUserData(getActivity());
        return objUser != null && objUser.getCarrierInfoDTO() != null
                && getCurrentState() == 0
                && objUser.getCarrierInfoDTO().getRole() != 16;
    }

    /**
     * Builds the popup account menu. Items per role: role 4 gets personal account and logout; role
     * 16 gets logout and change password; any other role gets use-as, personal account and logout.
     * Without cached carrier info every item is hidden.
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
            if (objUser.getCarrierInfoDTO().getRole() == 4) {
                txtUseas.setVisibility(View.GONE);
                txtPersonalAcc.setVisibility(View.VISIBLE);
                txtLogout.setVisibility(View.VISIBLE);
                txtChangePass.setVisibility(View.GONE);
            } else if (objUser.getCarrierInfoDTO().getRole() == 16) {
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

            // Building the menu can also open a dialog. callDialogChooseTypeApp repeats its own
            // check and requires state 0, so on a first login in state 7 nothing opens.
            if (getCurrentState() == 0 || getCurrentState() == 7) {
                if (objUser.isFirstLogin()) {
                    if (objUser.getCarrierInfoDTO() != null && objUser.getCarrierInfoDTO().getRole() != 16
                            && objUser.getCarrierInfoDTO().getRole() != 4)
                        callDialogChooseTypeApp();
                } else if (objUser.getCarrierInfoDTO().getRole() != 16
                        && objUser.getCarrierInfoDTO().getRole() != 4) {
                    // For a returning user, bank registration is asked before verification, so the
                    // verify dialog can only appear once a bank is registered.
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

        // Created before the listeners below, which dismiss this instance first on every click.
        quickAction = new QuickAction(getActivity(), getActivity(), R.style.PopupAnimation, customLayout, customLayout);

        txtUseas.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    quickAction.dismiss();
                    // Menu actions are allowed only in states 0 and 7; otherwise a toast explains
                    // why.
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

        // Logout has no state check, so it stays available in every state.
        txtLogout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    quickAction.dismiss();
                    logOutUser();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }


    /**
     * objUser must be non-null. Only an unverified user gets the dialog, and errors from showing
     * it are only logged.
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

    private boolean checkValidRoleNotStoreAccount() {
        ObjUser objUser = YBProcessData.ManageCachedDataUtils.getCachedUserData(getActivity());
        return objUser != null && objUser.getCarrierInfoDTO() != null &&
                objUser.getCarrierInfoDTO().getRole() != 16;
    }

    /**
     * Shows nothing without cached carrier info or outside state 0, and any exception while
     * building is swallowed. Roles are not filtered here; callDialogChooseTypeApp still refuses
     * role 16.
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
     * The page scroll runs once, 500 ms after this call; the 100 ms ticks do nothing.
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
     * Opens only for a cached carrier in state 0 whose role is not 16; otherwise the call does
     * nothing.
     */
    public void callDialogChooseTypeApp() throws Exception {
        if (checkValidOpenMenu()) {
            MaterialStyledDialogSupporter.callMaterialStyledDialogChangeApp(getmActivity(), 0);
        }
    }


    private void onLoadBagDetail() {


        List<String> listEcomNumber = new ArrayList<>();

        // Only ObjOrderInfo rows add an ecom number; other row types are skipped.
        for (Object row : YBGlobalVariables.lstBags) {
            if (row instanceof ObjOrderInfo) {
                listEcomNumber.add(((ObjOrderInfo) row).getOrder()
                        .getBasicInfo().getEcomNumber());
            }
        }
    }

    private void initMaps() {
        cMapManager = new MapManager();
    }

    /**
     * All drawing is posted to the UI thread, and failures in map calls are swallowed. Nothing is
     * drawn while cMapManager is null.
     */
    public void onDrawMap(final boolean isDrawPolyline) throws Exception {
        try {
            if (refActivity != null) {
                refActivity.get().runOnUiThread(new Runnable() {
                    public void run() {
                        if (cMapManager != null) {
                            if (cObjBags instanceof ObjAvailableBags) {
                                // A locked available bag gets no route; its markers are cleared
                                // and the map is centered on the current location instead.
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
                                // An ads bag is treated like a locked bag: markers are cleared and
                                // the map is recentered.
                                if (!((ObjBags) cObjBags).isAds()) {
                                    try {
                                        // In state 3 the route is drawn with false as the fifth
                                        // argument; that is the only difference between the two
                                        // calls.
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
                                    // A return order is drawn through the bag that holds it in the
                                    // current multi-bag. If no bag is found, nothing is drawn.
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
     * Searches only when currentObjBag is an ObjMultiBag, and scans every order of every bag. It
     * wraps the first bag holding the id in a new ObjBags and returns null when none matches.
     */
    private ObjBags findBagFromOrderId(String orderId) {
        if (YBGlobalVariables.currentObjBag != null && YBGlobalVariables.currentObjBag instanceof ObjMultiBag) {
            for (Map.Entry<String, Bag> entry : ((ObjMultiBag) YBGlobalVariables.currentObjBag).getMultiBag().getBags().entrySet()) {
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
     * Call only after the five bag layouts are bound. Indices 0 and 4 get no click listener.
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
                // A click closer than 100 ms to the previous side click is ignored.
                // lastClickMillis is updated even then, so rapid taps keep extending the block.
                // For example, taps at 1000, 1080 and 1150 ms: the second is 80 ms after the first
                // and the third is 70 ms after the second, so both are ignored, even though the
                // third comes 150 ms after the first.
                if (clickMillis - lastClickMillis > 100 && !isKeyboardShow && !isAnimationComplete) {
                    isAnimationComplete = true;
                    // The left panel swipes right and reloads with false; the right panel mirrors
                    // this with a left swipe and true.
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
                    // Maps cTag to vLongPress: 3 gives 1, 1 gives 3, and any other value gives 2.
                    vLongPress = 2;
                    if (cTag == 3) {
                        vLongPress = 1;
                    } else if (cTag == 1)
                        vLongPress = 3;
                    Log.i("TEST", "initMenuBags cTag: " + cTag);
                    if (MapManager.isDrawPathSuccess) {
                        // Cleared before the check runs, so a repeated tap skips the check while
                        // the flag stays false.
                        MapManager.isDrawPathSuccess = false;
                        try {
                            checkDrawPathWhenLongPress();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                    checkDisplayChooseBag();
                    // The bag menu is not offered to helpers; the choose-bag display still runs
                    // for them.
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

}
