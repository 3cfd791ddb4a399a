/*
 * Shows the cached user's profile (avatar, rating stars, level icon, name, invitation code, bank
 * agent id and app version) and sends taps on its rows to dialogs, settings screens, network
 * listeners or the QR scanner. onCreateView inflates the layout and keeps it in rootView, so the
 * base-class hook onDisplayView and checkStoreRegister, which look views up in rootView, need it
 * to have run first. onDisplayView binds the views and gives one shared click listener to every
 * tappable row, and onResume fills them through displayData. No user object is held: each handler
 * and display method re-reads the user from ManageCachedDataUtils, so they all see whatever that
 * cache holds at the moment of the call. The hosting activity must implement HomeProfileInterface,
 * because the click listener casts getActivity() to it.
 */
package garlavia.com.branoto.ui.profile.home_profile;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.garlavia.dataCollectorApi.model.ImageUrlRequestDTO;
import com.garlavia.dataCollectorApi.model.StringDTO;
import com.garlavia.dataCollectorApi.model.WalletPinDTO;
import com.google.gson.Gson;

import de.hdodenhof.circleimageview.CircleImageView;

import garlavia.com.branoto.R;
import garlavia.com.branoto.base.YBBaseFragment;
import garlavia.com.branoto.base.YBBaseManageStatusInterface;
import garlavia.com.branoto.base.YBGlobalVariables;
import garlavia.com.branoto.base.YBProcessData.ManageCachedDataUtils;
import garlavia.com.branoto.base.YBProcessData.ManageDataBags;
import garlavia.com.branoto.base.YBProcessData.MessageUtils;
import garlavia.com.branoto.data.profile.ObjUser;
import garlavia.com.branoto.network.CheckWalletPinListener;
import garlavia.com.branoto.network.GetAgentUserBankInfoListener;
import garlavia.com.branoto.network.GetListBankNameListener;
import garlavia.com.branoto.network.GetListCategoryListener;
import garlavia.com.branoto.network.GetUrlImagePathListener;
import garlavia.com.branoto.network.PushCheckWalletPinExistedListener;
import garlavia.com.branoto.ui.profile.setting_AD.SettingADFragment;
import garlavia.com.branoto.ui.profile.setting_FRD.SettingFRDFragment;
import garlavia.com.branoto.ui.qr_scanner.QRCodeScanner;
import garlavia.com.branoto.utils.DelaySupporter;
import garlavia.com.branoto.utils.GetCurrentStoreInfoSp;
import garlavia.com.branoto.utils.MaterialStyledDialogSupporter;
import branoto.com.contract.constants.RoleCarrier;

public class HomeProfileFragment extends YBBaseFragment {
    /**
     * Set once in onCreateView and used by every later findViewById call in this fragment.
     */
    private View rootView;
    private ImageView imgStars = null;
    private ImageView imgHorse = null;
    private TextView nameUser = null;
    private TextView txtPromotionCode = null;
    private TextView txtWalletNumber;
    private TextView txtAppVersion;
    private CircleImageView imgAvatar = null;
    private TextView txtVerifyBank;
    private TextView txtModifiedBank;
    private TextView txtTitleWallet;
    private TextView btnVoucher;
    /**
     * Kept as a field, unlike the other rows, because the click handler disables this view to
     * block repeated taps.
     */
    private RelativeLayout layout6 = null;

    /**
     * Single listener shared by all rows and both bank labels; it picks the action by the id of
     * the tapped view.
     */
    private final View.OnClickListener onClickListenerHomeProfile = new View.OnClickListener(){
        @Override
        public void onClick(View v) {
            // The cast runs on every tap, before any try block, so a host activity that does not
            // implement HomeProfileInterface throws here on each click.
            HomeProfileInterface listener = (HomeProfileInterface) getActivity();
            final ObjUser objUser = ManageCachedDataUtils.getCachedUserData(getActivity());
            // Taps do nothing, and show no message, when there is no cached user, no carrier info,
            // or the role is ROLE_STORE_USER.
            if (objUser != null && objUser.getCarrierInfoDTO() != null && objUser.getCarrierInfoDTO().getRole() != RoleCarrier.ROLE_STORE_USER) {
                switch (v.getId()) {
                    case R.id.layout0:
                        try {
                            if (checkValidRoleNotStoreAccount()) {
                                callMainInfoDialog();
                            } else {
                                MessageUtils.displayToast(getActivity(), getResources().getString(R.string.txt_cannot_open_menu_app));
                            }
                        } catch (Exception e){
                            e.printStackTrace();
                        }
                        break;
                    case R.id.layout1:
                        try {
                            callDisplayWorkingHistoryDialog();
                        } catch (Exception e){
                            e.printStackTrace();
                        }
                        break;
                    case R.id.layout2:
                        try {
                            // The wallet row sends a WalletPinDTO through CheckWalletPinListener,
                            // passing the activity both as context and as the second argument.
                            if (checkValidRoleNotStoreAccount()) {
                                WalletPinDTO walletPinDTO = new WalletPinDTO();
                                walletPinDTO.setCodePin("");
                                CheckWalletPinListener.onCheckWalletPin(getActivity(), getActivity(), walletPinDTO);
                            } else {
                                MessageUtils.displayToast(getActivity(), getResources().getString(R.string.txt_cannot_open_menu_app));
                            }
                        } catch (Exception e){
                            e.printStackTrace();
                        }
                        break;
                    case R.id.layout3:
                        try {
                            // The settings rows open only for roles other than ROLE_OP_CARRIER,
                            // and for that role nothing happens and no message is shown.
                            if (objUser != null && objUser.getCarrierInfoDTO() != null) {
                                if (objUser.getCarrierInfoDTO().getRole() != RoleCarrier.ROLE_OP_CARRIER) {
                                    replaceFragmentInSetting(new SettingADFragment());
                                    // Tells the host which settings entry is active: this screen
                                    // passes 2 here and 3 for the FRD screen.
                                    listener.onClickChangeColor(2);
                                }
                            }
                        } catch (Exception e){
                            e.printStackTrace();
                        }
                        break;
                    case R.id.layout5:
                        try {
                            if (objUser != null && objUser.getCarrierInfoDTO() != null) {
                                if (objUser.getCarrierInfoDTO().getRole() != RoleCarrier.ROLE_OP_CARRIER) {
                                    replaceFragmentInSetting(new SettingFRDFragment());
                                    listener.onClickChangeColor(3);
                                }
                            }
                        } catch (Exception e){
                            e.printStackTrace();
                        }
                        break;
                    case R.id.layout6:
                        try {
                            // The store row needs a role that is neither store user nor
                            // ROLE_OP_CARRIER.
                            if (checkValidRoleNotStoreAccount() && checkValidRoleNotOp()) {
                                // Disabled before any request starts, so repeated taps do not send
                                // duplicate requests while it stays disabled.
                                layout6.setEnabled(false);
                                DelaySupporter.preventClickMore(layout6, 3000, 1000);
                                // Users with an empty storeId get no action here.
                                if (objUser != null && objUser.getCarrierInfoDTO() != null && !objUser.getCarrierInfoDTO().getStoreId().isEmpty()) {
                                    // The category list is a process-wide cache in
                                    // YBGlobalVariables, so it is fetched only while it is null or
                                    // empty. The store settings dialog opens only once the list is
                                    // present and GetCurrentStoreInfoSp reports cached store info.
                                    if (YBGlobalVariables.lstCategory == null || YBGlobalVariables.lstCategory.isEmpty()) {
                                        GetListCategoryListener.onGetLstCategoryListener(getActivity(), getActivity());
                                    } else {
                                        if (GetCurrentStoreInfoSp.checkCachedStoreInfo(getActivity())) {
                                            callStoreSettingsDialog();
                                        }
                                    }
                                }
                            } else {
                                MessageUtils.displayToast(getActivity(), getResources().getString(R.string.txt_cannot_open_menu_app));
                            }
                        } catch (Exception e){
                            e.printStackTrace();
                        }
                        break;
                    case R.id.btnVoucher:
                        startQrScanner();
                        break;
                    case R.id.txtVerifyBank:
                        try {
                            MaterialStyledDialogSupporter.callRequestVerifyBankDialog(getActivity());
                        } catch (Exception e){
                            e.printStackTrace();
                        }
                        break;
                    case R.id.txtModifiedBank:
                        try {
                            // A registered bank account leads to editing: if the global official
                            // bank list is empty it is fetched first for the user's country,
                            // otherwise the agent's bank info is requested. An unregistered
                            // account gets the registration dialog instead.
                            if (objUser.isRegisterBank()) {
                                if (YBGlobalVariables.lstBankOfficial.isEmpty()) {
                                    getLstOfficialBankName();
                                } else {
                                    GetAgentUserBankInfoListener.onGetAgentUserBankInfoListener(getActivity(), getActivity());
                                }

                            } else {
                                callRegisterBankSingleDialog();
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        break;
                }
            }
        }
    };

    /**
     * Reads the cache again, so the result tracks the current cached user; it is false when the
     * user or the carrier info is missing.
     */
    private boolean checkValidRoleNotOp() {
        final ObjUser objUser = ManageCachedDataUtils.getCachedUserData(getActivity());
        return objUser != null && objUser.getCarrierInfoDTO() != null && objUser.getCarrierInfoDTO().getRole() != RoleCarrier.ROLE_OP_CARRIER;
    }

    /**
     * Same lookup as checkValidRoleNotOp, but it excludes ROLE_STORE_USER instead.
     */
    private boolean checkValidRoleNotStoreAccount() {
        final ObjUser objUser = ManageCachedDataUtils.getCachedUserData(getActivity());
        return objUser != null && objUser.getCarrierInfoDTO() != null && objUser.getCarrierInfoDTO().getRole() != RoleCarrier.ROLE_STORE_USER;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated without attaching to the container, as Fragment requires, because the framework
        // adds the returned view itself.
        rootView = inflater.inflate(R.layout.fragment_home_profile, container, false);
        return rootView;
    }

    @Override
    protected void onDisplayView() {
        this.imgStars = (ImageView) rootView.findViewById(R.id.imgStars);
        this.imgHorse = (ImageView) rootView.findViewById(R.id.imgHorse);
        this.nameUser = (TextView) rootView.findViewById(R.id.nameUser);
        // The invitation code is shown in the view whose id is txtDesRow0.
        this.txtPromotionCode = (TextView) rootView.findViewById(R.id.txtDesRow0);
        this.txtWalletNumber = (TextView) rootView.findViewById(R.id.txtWalletNumber);
        this.txtAppVersion = (TextView) rootView.findViewById(R.id.txtAppVersion);
        this.imgAvatar = (CircleImageView) rootView.findViewById(R.id.imgAvatar);
        this.txtVerifyBank = (TextView) rootView.findViewById(R.id.txtVerifyBank);
        this.txtModifiedBank = (TextView) rootView.findViewById(R.id.txtModifiedBank);
        this.txtTitleWallet = (TextView) rootView.findViewById(R.id.txtTitleWallet);
        this.btnVoucher = (TextView) rootView.findViewById(R.id.btnVoucher);

        //get version app
        final String curVersion = getResources().getString(R.string.version_code_google_play);
        // Every "xxx" in the app_version string is replaced with version_code_google_play. For
        // example, "Version xxx" with "42" becomes "Version 42".
        final String tmpVersion = getResources().getString(R.string.app_version).replace("xxx", curVersion);
        txtAppVersion.setText(tmpVersion);

        //get layout
        final RelativeLayout layout0 = (RelativeLayout) rootView.findViewById(R.id.layout0);
        final LinearLayout layout1 = (LinearLayout) rootView.findViewById(R.id.layout1);
        final RelativeLayout layout2 = (RelativeLayout) rootView.findViewById(R.id.layout2);
        final LinearLayout layout3 = (LinearLayout) rootView.findViewById(R.id.layout3);
        final LinearLayout layout5 = (LinearLayout) rootView.findViewById(R.id.layout5);
        layout6 = (RelativeLayout) rootView.findViewById(R.id.layout6);

        //set listener layout
        layout1.setOnClickListener(onClickListenerHomeProfile);
        layout2.setOnClickListener(onClickListenerHomeProfile);
        layout3.setOnClickListener(onClickListenerHomeProfile);
        layout5.setOnClickListener(onClickListenerHomeProfile);
        layout0.setOnClickListener(onClickListenerHomeProfile);
        layout6.setOnClickListener(onClickListenerHomeProfile);

        //verify bank
        txtVerifyBank.setOnClickListener(onClickListenerHomeProfile);
        txtModifiedBank.setOnClickListener(onClickListenerHomeProfile);

        btnVoucher.setOnClickListener(onClickListenerHomeProfile);
        // Run last so the store action block's visibility and listeners are set once all views are
        // bound.
        checkStoreRegister();
    }

    /**
     * Hides the register/join-store actions for users who already have a storeId, and shows them
     * otherwise. If the user or carrier info is missing, the block keeps its layout-defined
     * visibility and no listeners are attached.
     */
    public void checkStoreRegister() {
        LinearLayout storeAction = (LinearLayout) rootView.findViewById(R.id.storeAction);
        final ObjUser objUser = ManageCachedDataUtils.getCachedUserData(getActivity());

        if (objUser != null && objUser.getCarrierInfoDTO() != null) {
            String storeId = objUser.getCarrierInfoDTO().getStoreId();
            // A null storeId is not checked here, only an empty one.
            if (!storeId.isEmpty()) {
                storeAction.setVisibility(View.GONE);
            } else {
                storeAction.setVisibility(View.VISIBLE);
                TextView registerStore = (TextView) rootView.findViewById(R.id.registerStore);
                TextView requestShare = (TextView) rootView.findViewById(R.id.requestShare);

                registerStore.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // The role checks re-read the cache on each tap, while objUser is the
                        // snapshot taken when checkStoreRegister ran.
                        if (checkValidRoleNotStoreAccount() && checkValidRoleNotOp()) {
                            if (objUser != null && objUser.getCarrierInfoDTO() != null) {
                                // Store registration begins by requesting the category list, as
                                // the store-settings row does when that list is empty.
                                GetListCategoryListener.onGetLstCategoryListener(getActivity(), getActivity());
                            }
                        } else {
                            MessageUtils.displayToast(getActivity(), getResources().getString(R.string.txt_cannot_open_menu_app));
                        }
                    }
                });

                requestShare.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (checkValidRoleNotStoreAccount() && checkValidRoleNotOp()) {
                            if (objUser != null && objUser.getCarrierInfoDTO() != null) {
                                // Joining an existing store goes through requestJoinStore under
                                // the same role rules as registration.
                                requestJoinStore();
                            }
                        } else {
                            MessageUtils.displayToast(getActivity(), getResources().getString(R.string.txt_cannot_open_menu_app));
                        }
                    }
                });
            }
        }
    }

    /**
     * Refreshes every profile view from the cached user and does nothing when no user is cached.
     * Exceptions propagate to the caller, and onResume catches them.
     */
    public void displayData() throws Exception{
        final ObjUser objUser = ManageCachedDataUtils.getCachedUserData(getActivity());
        if (objUser != null) {
            if (objUser.getUrlAvatar() != null) {
                Log.v("TEST", "avatar : " + objUser.getUrlAvatar());
                // The avatar is requested only when a URL is cached, and otherwise the previous
                // image stays.
                ManageDataBags.requestImage(getActivity(), imgAvatar, objUser.getUrlAvatar());
            }
            // Carrier info is dereferenced without a null check, so a missing one throws here
            // after the avatar request has already started.
            manageDisplayStars(objUser.getCarrierInfoDTO().getRatingStar());
            manageLevelUser(objUser.getCarrierInfoDTO().getLevel());
            // The cached name goes through MessageUtils.decodeUtf8 before display.
            nameUser.setText(MessageUtils.decodeUtf8(objUser.getCarrierInfoDTO().getName()));
            txtPromotionCode.setText(objUser.getCarrierInfoDTO().getInvitationCode());
            txtWalletNumber.setText(objUser.getCarrierInfoDTO().getBankAgentId());

            // txtTitleWallet is hidden in both branches. The wallet number appears only when the
            // bank is both registered and verified. For example, registered but unverified shows
            // the verify label and "update" text, while verified but unregistered hides the verify
            // label and shows "register" text.
            if (objUser.isRegisterBank() && objUser.isVerify()) {
                txtTitleWallet.setVisibility(View.GONE);
                txtWalletNumber.setVisibility(View.VISIBLE);
                txtModifiedBank.setVisibility(View.VISIBLE);
                txtVerifyBank.setVisibility(View.GONE);
                txtModifiedBank.setText(getResources().getString(R.string.txt_update_bank_acc));
            } else {
                txtTitleWallet.setVisibility(View.GONE);
                txtWalletNumber.setVisibility(View.GONE);
                if (objUser.isVerify()) {
                    txtVerifyBank.setVisibility(View.GONE);
                } else {
                    txtVerifyBank.setVisibility(View.VISIBLE);
                }
                if (objUser.isRegisterBank()) {
                    txtModifiedBank.setVisibility(View.VISIBLE);
                    txtModifiedBank.setText(getResources().getString(R.string.txt_update_bank_acc));
                } else {
                    txtModifiedBank.setVisibility(View.VISIBLE);
                    txtModifiedBank.setText(getResources().getString(R.string.txt_register_bank_acc));
                }
            }
        }
    }

    /**
     * Loads only the avatar, without touching the other fields, from the same cached URL that
     * displayData uses.
     */
    public void updateAvatarUser() throws Exception {
        final ObjUser objUser = ManageCachedDataUtils.getCachedUserData(getActivity());

        if (objUser != null) {
            if (objUser.getUrlAvatar() != null) {
                Log.v("TEST", "avatar HomeProfileFragment : " + objUser.getUrlAvatar());
                ManageDataBags.requestImage(getActivity(), imgAvatar, objUser.getUrlAvatar());
            }
        }
    }

    /**
     * Levels 0 to 5 each map to one horse icon, from wood at 0 to unicorn at 5. Any other value,
     * such as 6 or -1, leaves the current background unchanged.
     */
    private void manageLevelUser(int level) {
        switch (level) {
            case 5:
                imgHorse.setBackgroundResource(R.drawable.icon_horse_unicorn);
                break;
            case 4:
                imgHorse.setBackgroundResource(R.drawable.icon_horse_gold);
                break;
            case 3:
                imgHorse.setBackgroundResource(R.drawable.icon_horse_silver);
                break;
            case 2:
                imgHorse.setBackgroundResource(R.drawable.icon_horse_iron);
                break;
            case 1:
                imgHorse.setBackgroundResource(R.drawable.icon_horse_bronze);
                break;
            case 0:
                imgHorse.setBackgroundResource(R.drawable.icon_horse_wood);
                break;
        }
    }

    /**
     * Ratings 0 to 5 each map to one star image, and any other value leaves the current image in
     * place.
     */
    private void manageDisplayStars(int numberStar) {
        switch (numberStar) {
            case 5:
                imgStars.setBackgroundResource(R.drawable.img_5_star);
                break;
            case 4:
                imgStars.setBackgroundResource(R.drawable.img_4_star);
                break;
            case 3:
                imgStars.setBackgroundResource(R.drawable.img_3_star);
                break;
            case 2:
                imgStars.setBackgroundResource(R.drawable.img_2_star);
                break;
            case 1:
                imgStars.setBackgroundResource(R.drawable.img_1_star);
                break;
            case 0:
                imgStars.setBackgroundResource(R.drawable.img_no_stars);
                break;
        }
    }

    @Override
    public void onResume() {
        // displayData runs on every resume, so the views reflect the cache as it stands when the
        // fragment returns to the foreground.
        super.onResume();
        try {
            // Exceptions from displayData are logged here. Fields set before the throw keep their
            // new values, and the rest keep their old ones.
            displayData();
        } catch (Exception e){
            Log.e("HomeProfileFragment", "displayData failed", e);
        }
    }

    @Override
    protected void onInitData() {
        onGetImageUrl();
    }

    /**
     * Requests a URL for the carrier's image only when its images value is non-null and non-empty.
     * The request asks for size 200 without cropping, and passes 4 to GetUrlImagePathListener.
     */
    private void onGetImageUrl() {
        final ObjUser objUser = ManageCachedDataUtils.getCachedUserData(getActivity());
        if (objUser != null && objUser.getCarrierInfoDTO() != null) {
            if (objUser.getCarrierInfoDTO().getImages() != null && !objUser.getCarrierInfoDTO().getImages().isEmpty()) {
                ImageUrlRequestDTO imageUrlRequestDTO = new ImageUrlRequestDTO();
                imageUrlRequestDTO.setId(objUser.getCarrierInfoDTO().getImages());
                imageUrlRequestDTO.setCrop(false);
                imageUrlRequestDTO.setSize(200);
                GetUrlImagePathListener.onGetUrlImagePath(getActivity(), getActivity(), imageUrlRequestDTO, 4);
            }
        }
    }

    /**
     * Bank names are requested for the cached carrier's country. The request is logged as JSON
     * under the tag "TEST" before sending.
     */
    private void getLstOfficialBankName() {
        final ObjUser objUser = ManageCachedDataUtils.getCachedUserData(getActivity());
        if (objUser!= null && objUser.getCarrierInfoDTO()!= null) {
            final StringDTO listBankCountryRequestDTO = new StringDTO();
            listBankCountryRequestDTO.setString(objUser.getCarrierInfoDTO().getCountry());
            Log.v("TEST", "StringDTO: " + new Gson().toJson(listBankCountryRequestDTO));
            GetListBankNameListener.onGetListBankName(getActivity(), getActivity(), listBankCountryRequestDTO);
        }
    }

    /**
     * Opens QRCodeScanner with no extras; the voucher button calls this.
     */
    public void startQrScanner() {
        Intent mIntent = new Intent(getActivity(), QRCodeScanner.class);
        startActivity(mIntent);
    }

    private void checkInitWalletPin() {
        PushCheckWalletPinExistedListener.onPushCheckWalletPinExisted(getActivity(), getActivity());
    }

    /**
     * Contract the host activity must fulfil. This fragment calls onClickChangeColor with 2 after
     * opening SettingADFragment and with 3 after opening SettingFRDFragment.
     */
    public interface HomeProfileInterface extends YBBaseManageStatusInterface {
        void onClickChangeColor(int check) ;
    }
}
