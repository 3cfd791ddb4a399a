package garlavia.com.branoto.ui.main;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.widget.ImageView;

import com.garlavia.dataCollectorApi.model.APIResponse;
import com.garlavia.dataCollectorApi.model.BuyerCarrierIdDTO;
import com.garlavia.dataCollectorApi.model.FeedBackBuyerDTO;

import org.json.JSONObject;

import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.net.Uri;
import android.provider.MediaStore;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.text.Html;
import android.view.View;
import android.widget.TextView;

import com.garlavia.dataCollectorApi.model.CarrierBIDTO;
import com.garlavia.dataCollectorApi.model.DefaultAppDTO;
import com.garlavia.dataCollectorApi.model.ImageUrlRequestDTO;
import com.garlavia.dataCollectorApi.model.TransactionSignalDTO;
import com.google.android.gms.maps.model.LatLng;
import com.google.gson.Gson;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;

import branoto.com.contract.constants.OrderErrorMessage;
import branoto.com.contract.constants.OrderNotifier;
import branoto.com.contract.constants.OrderSignal;
import branoto.com.contract.dto.BankByCountryResultDTO;
import branoto.com.contract.dto.CarrierInfoDTO;
import branoto.com.contract.dto.CategoryDTO;
import branoto.com.contract.dto.CurrentStateInfoDTO;
import branoto.com.contract.dto.ImageUploadUrlDTO;
import branoto.com.contract.dto.ImageUrl;
import branoto.com.contract.dto.ImagesIdentifyDTO;
import branoto.com.contract.dto.InfoBasicSignUpDTO;
import branoto.com.contract.dto.InfoGraphResultDTO;
import branoto.com.contract.dto.payment.AgentResultDTO;
import branoto.com.contract.dto.retailer.OrderEcomFinishPagingResultDTO;
import branoto.com.contract.dto.retailer.OrderEcomSchedulePaggingResultDTO;
import branoto.com.contract.dto.retailer.OrderEcomTrackingCurrentPaggingDTO;
import branoto.com.contract.dto.retailer.RetailerSameStoreResultDTO;
import branoto.com.contract.dto.retailer.StoreRetailerInfoDTO;
import branoto.com.contract.dto.retailer.StoreRetailerResultDTO;
import garlavia.com.branoto.base.MainCategoryDialog;
import garlavia.com.branoto.base.YBDataNetworkListener;
import garlavia.com.branoto.data.carrier.ObjBags;
import garlavia.com.branoto.data.carrier.ObjOrderInfo;
import garlavia.com.branoto.data.retail.ObjAddOrder;
import garlavia.com.branoto.data.retail.ObjAutoCompleteBuyerInfo;
import garlavia.com.branoto.data.retail.ObjLabel;
import garlavia.com.branoto.data.retail.ObjOperatingHour;
import garlavia.com.branoto.data.retail.ObjServiceType;
import garlavia.com.branoto.map.MapManager;
import garlavia.com.branoto.network.*;
import garlavia.com.branoto.ui.add_orders.AddOrderDialog;
import garlavia.com.branoto.ui.add_orders.CODCheckDialog;
import garlavia.com.branoto.ui.add_orders.ConfirmDeliveryDetailDialog;
import garlavia.com.branoto.ui.add_orders.ServiceTypeDialog;
import garlavia.com.branoto.ui.add_orders.adapter_autocomplete_buyerinfo.ItemAutoCompleteBuyerInfo;
import garlavia.com.branoto.ui.add_orders.adapter_lst_add_order.ItemAddOrder;
import garlavia.com.branoto.ui.add_orders.adapter_lst_display_add_order.ItemDisplayAddOrder;
import garlavia.com.branoto.ui.add_orders.adapter_lst_label_add_order.ItemLabelAddOrder;
import garlavia.com.branoto.ui.add_orders.adapter_lst_service_type.ItemServiceType;
import garlavia.com.branoto.ui.add_orders.adapter_lst_time_valid.ItemValidTime;
import garlavia.com.branoto.ui.animations.CustomAnimations;
import garlavia.com.branoto.service_classes.LocationServices;
import garlavia.com.branoto.ui.company_information.CompanyInformationFragment;
import garlavia.com.branoto.ui.customize_dialogs.buyer.DetailOrderBuyerDialog;
import garlavia.com.branoto.ui.customize_dialogs.carrier.DetailOrderDialog;
import garlavia.com.branoto.ui.customize_dialogs.common.NotificationDialog;
import garlavia.com.branoto.ui.customize_dialogs.common.RatingDialog;
import garlavia.com.branoto.ui.customize_dialogs.store.DetailOrderStoreDialog;
import garlavia.com.branoto.ui.firstblood.ChooseCropPhotoInterface;
import garlavia.com.branoto.ui.firstblood.banking.RegisterBankingSingleDialog;
import garlavia.com.branoto.ui.handler_class.DrawingPolylinesHandler;
import garlavia.com.branoto.ui.notifications.AdapterLstNotificationSwipe;
import garlavia.com.branoto.ui.profile.RootProfileFragment;
import garlavia.com.branoto.ui.profile.home_profile.HomeProfileFragment;
import garlavia.com.branoto.ui.profile.information.MainInfoDialog;
import garlavia.com.branoto.ui.profile.setting_AD.CreateTimeSettingADFragment;
import garlavia.com.branoto.ui.profile.setting_AD.SettingADFragment;
import garlavia.com.branoto.ui.profile.setting_AD.adapter_items_ad.ItemListADAdapter;
import garlavia.com.branoto.ui.profile.setting_FRD.CreateTimeSettingFRDFragment;
import garlavia.com.branoto.ui.profile.setting_FRD.SettingFRDFragment;
import garlavia.com.branoto.ui.profile.setting_FRD.adapter_items_frd.ItemListFRDAdapter;
import garlavia.com.branoto.ui.profile.wallet_info.CreateNewPINDialog;
import garlavia.com.branoto.ui.profile.wallet_info.InputPINDialog;
import garlavia.com.branoto.ui.profile.wallet_info.TransferMoneyBankDialog;
import garlavia.com.branoto.ui.profile.wallet_info.WalletDataInfoDialog;
import garlavia.com.branoto.ui.profile.working_history.ChartUserInformationGraphDialog;
import garlavia.com.branoto.ui.profile.working_history.WorkingHistoryDialog;
import garlavia.com.branoto.ui.retailer.ConfirmRegisterStoreRetailerDialog;
import garlavia.com.branoto.ui.retailer.ListMemberDialog;
import garlavia.com.branoto.ui.retailer.ModifiedOperatingHourDialog;
import garlavia.com.branoto.ui.retailer.RegisterStoreRetailerDialog;
import garlavia.com.branoto.ui.retailer.StoreSettingDialog;
import garlavia.com.branoto.ui.retailer.SubCategoryDialog;
import garlavia.com.branoto.ui.store.TrackingOrderMapDialog;
import garlavia.com.branoto.ui.store.adapter_list_scheduling_order.AdapterLstSchedulingOrdersSwipe;
import garlavia.com.branoto.utils.GetCurrentStoreInfoSp;
import garlavia.com.branoto.utils.GetListMemberStoreSp;
import garlavia.com.branoto.utils.LocationSupporter;
import garlavia.com.branoto.utils.MaterialChangeBankInfoSupporter;
import garlavia.com.branoto.utils.MaterialChangePasswordSupporter;
import garlavia.com.branoto.utils.MaterialChangePhoneSupporter;
import garlavia.com.branoto.utils.TokenAuthenticationSupporter;

import java.lang.ref.WeakReference;

import branoto.com.contract.notification.N_BUYER_CODE_CHECKED;
import branoto.com.contract.notification.N_BUYER_FINISHED_ORDER;
import branoto.com.contract.notification.N_HELPER_FINISHED;
import branoto.com.contract.notification.N_ECOM_CANCEL_ACCEPTED;
import branoto.com.contract.constants.BagasusApp;
import garlavia.com.branoto.R;
import garlavia.com.branoto.base.YBBaseActivity;
import garlavia.com.branoto.base.YBBaseFragment;
import garlavia.com.branoto.base.YBBaseManageStatusInterface;
import garlavia.com.branoto.base.YBGlobalVariables;
import garlavia.com.branoto.base.YBProcessData;
import garlavia.com.branoto.data.carrier.ObjAvailableBags;
import garlavia.com.branoto.data.carrier.ObjMultiBag;
import garlavia.com.branoto.data.profile.ObjUser;
import garlavia.com.branoto.network.CheckCodeUsingPhotoListener;
import garlavia.com.branoto.network.ForceLogoutUserListener;
import garlavia.com.branoto.network.PushGetFeedbackBuyerListener;
import garlavia.com.branoto.network.PushGetListBuyerOrdersListener;
import garlavia.com.branoto.network.PushSearchAvailableBagsListener;
import garlavia.com.branoto.ui.buyer.BuyerFragment;
import garlavia.com.branoto.design_flow.UserBehavior;
import garlavia.com.branoto.design_flow.buyer.BuyerHomeState;
import garlavia.com.branoto.design_flow.carrier.FoundState;
import garlavia.com.branoto.design_flow.store.StoreHomeScreenState;
import garlavia.com.branoto.ui.company_information.ChartCompanyInformationFragment;
import garlavia.com.branoto.ui.company_information.HomeCompanyInformationFragment;
import garlavia.com.branoto.ui.customize_dialogs.carrier.DetailBagDialog;
import garlavia.com.branoto.ui.customize_dialogs.common.ConfirmAcceptDialog;
import garlavia.com.branoto.ui.customize_dialogs.common.FinishBagDialog;
import garlavia.com.branoto.ui.firstblood.LoginScreenActivity;
import garlavia.com.branoto.ui.store.StoreFragment;
import garlavia.com.branoto.ui.working.MainFragment;
import garlavia.com.branoto.utils.MaterialStyledDialogSupporter;
import garlavia.com.branoto.utils.lazyloadimage.ImageLoader;

/**
 * Main screen: a two-page CustomizeViewPager, page 0 = RootFragment (carrier MainFragment, store
 * StoreFragment or buyer BuyerFragment by the cached app type), page 1 = RootProfileFragment.
 * The static members let the fragments, the design_flow states and the network listeners reach
 * the fragment currently shown; GCM messages queued by GcmMessageHandler are handed one at a time
 * to that fragment (reloadVariables).
 */
public class MainActivity extends YBBaseActivity implements CustomizeViewPager.OnSwipeOutListener,
		YBBaseManageStatusInterface,
		MaterialStyledDialogSupporter.MaterialStyledDialogSupporterInterface,
		ConfirmAcceptDialog.ConfirmAcceptDialogInterface,
		DetailBagDialog.DetailBagDialogInterface,
		FinishBagDialog.FinishBagDialogInterface,
		ForceLogoutUserListener.ForceLogoutUserInterface,
		CheckCodeUsingPhotoListener.CheckCodeUsingPhotoListenerInterface,
		PushSearchAvailableBagsListener.PushSearchAvailableBagsInterface,
		YBDataNetworkListener.PushSignalListener.PushSignalInterface,
		YBDataNetworkListener.GetAddressFromText.GetAddressFromTextInterface,
		YBProcessData.ManageImageCropping.ManageImageCroppingInterface,
		ChooseCropPhotoInterface,
		CancelOrderScheduleUserListener.CancelOderScheduleListenerInterface,
		CarrierWithdrawMoneyListener.CarrierWithdrawMoneyListenerInterface,
		ChangePasswordUserListener.ChangePasswordUserInterface,
		CheckWalletPinListener.CheckWalletPinInterface,
		DeleteStoreUserListener.DeleteStoreUserInterface,
		GetAgentUserBankInfoListener.GetAgentUserBankInfoListenerInterface,
		GetCarrierBalanceBankListener.GetCarrierBalanceBankInterface,
		GetCarrierInfographBasicListener.GetCarrierInfographBasicInterface,
		GetCarrierInfographDataListener.GetCarrierInfographDataInterface,
		GetListBankNameListener.GetListBankNameInterface,
		GetListCachedBankHistoryListener.GetListCachedBankHistoryInterface,
		GetListCachedOrderPushedListener.GetListCachedOrderPushedListenerInterface,
		GetListCategoryListener.GetLstCategoryListenerInterface,
		GetListCountryListener.GetListCountryInterface,
		GetListFinishOrderListener.GetListFinishOrderListenerInterface,
		GetListRetailerSameStoreUserListener.GetListRetailerSameStoreUserListenerInterface,
		GetListSchedulingOrderListener.GetListSchedulingOrderListenerInterface,
		GetListServiceTypeListener.GetListServiceTypeInterface,
		GetListTrackingOrderListener.GetListTrackingOrderListenerInterface,
		GetStoreAccountUserListener.GetStoreAccountUserInterface,
		GetUrlImagePathListener.GetUrlImagePathInterface,
		GetUrlUploadImageListener.GetUrlUploadImageInterface,
		UploadAvatarApiListener.UploadAvatarApiInterface,
		PushCarrierConfigListener.PushCarrierConfigInterface,
		PushCarrierWalletPINListener.PushCarrierWalletPINInterface,
		PushChangePhoneListener.PushChangePhoneInterface,
		PushCheckActivateListener.PushCheckActivateInterface,
		PushCheckPasswordListener.PushCheckPasswordInterface,
		PushDeleteUserConfigListener.PushDeleteUserConfigInterface,
		PushForgotCarrierWalletPINListener.PushForgotCarrierWalletPINInterface,
		PushLocationCarrierTakeOrderListener.PushLocationCarrierTakeOrderInterface,
		PushOrderUserListener.PushOrderUserInterface,
		PutCarrierCheckVerifyBankCodeListener.PutCarrierCheckVerifyBankCodeListenerInterface,
		PutDefaultAppCarrierUserListener.PutDefaultAppCarrierUserListenerInterface,
		RequestStoreUserListener.RequestStoreUserListenerInterface,
		SearchCustomerUserListener.SearchCustomerUserListenerInterface,
		ShareStoreUserListener.ShareStoreUserInterface,
		SignupStoreRetailerListener.SignupStoreRetailerInterface,
		UnShareStoreUserListener.UnShareStoreUserListenerInterface,
		UpdateBankSP.UpdateBankInformationInterface,
		UpdatePersonalInformationListener.UpdatePersonalInformationInterface,
		UpdateStoreInfoListener.UpdateStoreInfoListenerInterface,
		MainCategoryDialog.MainCategoryInterface,
		SubCategoryDialog.SubCategoryInterface,
		ModifiedOperatingHourDialog.ModifiedOperatingHourInterface,
		HomeCompanyInformationFragment.HomeCompanyInformationInterface,
		DetailOrderBuyerDialog.DetailOrderBuyerDialogInterface,
		DetailOrderStoreDialog.DetailOrderStoreDialogInterface,
		DetailOrderDialog.DetailOrderDialogInterface,
		AdapterLstNotificationSwipe.AdapterLstNotificationSwipeInterface,
		RootProfileFragment.RootProfileFragmentInterface,
		HomeProfileFragment.HomeProfileInterface,
		MainInfoDialog.MainInfoDialogInterface,
		CreateTimeSettingADFragment.CreateTimeSettingADFragmentInterface,
		CreateTimeSettingFRDFragment.CreateTimeSettingFrdFragmentInterface,
		ItemListADAdapter.ItemSettingADInterface,
		ItemListFRDAdapter.ItemSettingFrdInterface,
		InputPINDialog.WalletInputPINInterface,
		AdapterLstSchedulingOrdersSwipe.AdapterLstSchedulingOrdersSwipeInterface,
		ItemAutoCompleteBuyerInfo.ItemAutoCompleteBuyerInfoInterface,
		ItemAddOrder.ItemAddOrderInterface,
		ItemDisplayAddOrder.ItemDisplayAddOrderInterface,
		ItemLabelAddOrder.ItemLabelAddOrderInterface,
		ItemServiceType.ItemServiceTypeInterface,
		ItemValidTime.ItemServiceTypeInterface,
		MapManager.MapManagerListener,
		DrawingPolylinesHandler.DrawingPolylinesHandlerInterface,
		LocationSupporter.FindAddressFromLocation.FindAddressFromLocationInterface {

	private static final String TAG = "TEST";
	public static final String STR_ORDER_TYPE_IS_GOOD = "GOOD";
	private static final byte NUM_PAGES = 3;
	private static final long TIME_CHECK_GCM_MESSAGE = 1000;

	private static WeakReference<MainActivity> mActivity = null;
	/** Fragment shown in root_frame (MainFragment, StoreFragment or BuyerFragment). */
	public static WeakReference<YBBaseFragment> curFragment = null;
	/** Fragment shown in root_profile_frame. */
	public static WeakReference<YBBaseFragment> curFragmentInSetting = null;
	/** Fragment shown in company_information_frame. */
	public static WeakReference<YBBaseFragment> curFragmentInCompanyInformation = null;
	public static WeakReference<CustomizeViewPager> cViewPager = null;
	public static int countDraw = 0;

	private ScreenSlidePagerAdapter mPagerAdapter = null;
	private final Handler handlerGcm = new Handler();
	private final Runnable runnableGcm = new Runnable() {
		@Override
		public void run() {
			reloadVariables();
			handlerGcm.postDelayed(this, TIME_CHECK_GCM_MESSAGE);
		}
	};

	@Override
	protected void initCreate() {
		setContentView(R.layout.layout_main_activity);
	}

	@Override
	protected void initLayout() {
		CustomizeViewPager viewPager = (CustomizeViewPager) findViewById(R.id.mainViewPager);
		cViewPager = new WeakReference<>(viewPager);
		mPagerAdapter = new ScreenSlidePagerAdapter(getSupportFragmentManager(), getYBActivity(), NUM_PAGES);
		viewPager.setAdapter(mPagerAdapter);
		viewPager.setOnSwipeOutListener(this);
		viewPager.setCurrentItem(ScreenSlidePagerAdapter.MAIN_VIEW_POSITION);
	}

	@Override
	protected void initData() {
		mActivity = new WeakReference<>(this);
		ObjUser objUser = YBProcessData.ManageCachedDataUtils.getCachedUserData(getYBActivity());
		Bundle bundle = getIntent().getExtras();
		if (objUser != null) {
			if (bundle != null && bundle.containsKey(LoginScreenActivity.KEY_AFTER_LOGIN)) {
				// the app chosen at login (2 store, 4 buyer); 0 means none chosen yet: carrier
				byte typeApp = bundle.getByte(LoginScreenActivity.KEY_AFTER_LOGIN);
				objUser.setTypeApp(String.valueOf(typeApp == BagasusApp.NONE_APP ? BagasusApp.CARRIER_APP : typeApp));
			} else if (objUser.getTypeApp() == BagasusApp.NONE_APP) {
				objUser.setTypeApp(String.valueOf(BagasusApp.CARRIER_APP));
			}
			YBProcessData.ManageCachedDataUtils.cachedObjUserData(getYBActivity(), objUser);
			// the home state of the screen RootFragment shows; a carrier's cached state is restored by MainFragment
			if (YBGlobalVariables.cState == null && (objUser.getTypeApp() != BagasusApp.CARRIER_APP
					|| YBProcessData.ManageCachedDataUtils.getCachedState(getYBActivity()) == null)) {
				YBGlobalVariables.cState = new UserBehavior();
				if (objUser.getTypeApp() == BagasusApp.STORE_APP) new StoreHomeScreenState().setCurrentState(YBGlobalVariables.cState);
				else if (objUser.getTypeApp() == BagasusApp.BUYER_APP) new BuyerHomeState().setCurrentState(YBGlobalVariables.cState);
				else new FoundState().setCurrentState(YBGlobalVariables.cState);
			}
		}
		// the countries and cities the company information drills down to
		if (YBGlobalVariables.listDataCountry == null) {
			GetListCountryListener.onGetListCountry(getYBActivity(), getYBActivity());
		}
	}

	@Override
	protected void onResume() {
		super.onResume();
		mActivity = new WeakReference<>(this);
		handlerGcm.postDelayed(runnableGcm, TIME_CHECK_GCM_MESSAGE);
	}

	@Override
	protected void onPause() {
		super.onPause();
		handlerGcm.removeCallbacks(runnableGcm);
	}

	@Override
	public void onBackPressed() {
		if (cViewPager != null && cViewPager.get() != null
				&& cViewPager.get().getCurrentItem() != ScreenSlidePagerAdapter.MAIN_VIEW_POSITION) {
			scrollToMidPage();
		} else {
			super.onBackPressed();
		}
	}

	// ===================== current fragments =====================

	private static MainFragment carrierFragment() {
		if (curFragment != null && curFragment.get() instanceof MainFragment) {
			return (MainFragment) curFragment.get();
		}
		return null;
	}

	private static StoreFragment storeFragment() {
		if (curFragment != null && curFragment.get() instanceof StoreFragment) {
			return (StoreFragment) curFragment.get();
		}
		return null;
	}

	private static BuyerFragment buyerFragment() {
		if (curFragment != null && curFragment.get() instanceof BuyerFragment) {
			return (BuyerFragment) curFragment.get();
		}
		return null;
	}

	private static MainActivity mainActivity() {
		return mActivity != null ? mActivity.get() : null;
	}

	public static void setCurrentFragmentAfterChange(YBBaseFragment toFrag) {
		curFragment = new WeakReference<>(toFrag);
	}

	public static void setCurrentFragmentAfterChangeInSetting(YBBaseFragment toFrag) {
		curFragmentInSetting = new WeakReference<>(toFrag);
	}

	public static void setCurrentFragmentAfterChangeInCompanyInformation(YBBaseFragment toFrag) {
		curFragmentInCompanyInformation = new WeakReference<>(toFrag);
	}

	// ===================== pager =====================

	public static void scrollToMidPage() {
		if (cViewPager != null && cViewPager.get() != null) {
			cViewPager.get().setCurrentItem(ScreenSlidePagerAdapter.MAIN_VIEW_POSITION, true);
		}
	}

	/**
	 * The personal account opens at its rows (HomeProfileFragment), whatever setting screen was
	 * left open there.
	 */
	public static void scrollToRightPage() {
		if (cViewPager != null && cViewPager.get() != null) {
			if (curFragmentInSetting != null && curFragmentInSetting.get() != null && !(curFragmentInSetting.get() instanceof HomeProfileFragment)) {
				curFragmentInSetting.get().replaceFragmentInSetting(new HomeProfileFragment());
				RootProfileFragment.changeColorTop(-1);
			}
			cViewPager.get().setCurrentItem(ScreenSlidePagerAdapter.MAIN_VIEW_POSITION + 1, true);
		}
	}

	/**
	 * Swiping to the personal page is allowed only on a home screen (state 0); -1 and the
	 * working states lock the pager.
	 */
	public static void setSwipeableViewPage(int state) {
		if (cViewPager != null && cViewPager.get() != null) {
			cViewPager.get().setPagingEnabled(state == 0);
		}
	}

	@Override
	public void onSwipeOutAtLeft() {
		Log.v(TAG, "MainActivity-> onSwipeOutAtLeft");
	}

	@Override
	public void onSwipeOutAtRight() {
		Log.v(TAG, "MainActivity-> onSwipeOutAtRight");
	}

	@Override
	public void onSwipeOutRelease() {
		Log.v(TAG, "MainActivity-> onSwipeOutRelease");
	}

	// ===================== session =====================

	public static void startLoginActivityWithFinish(Class<?> cls, boolean isClearTop, boolean isFinish) {
		if (mainActivity() != null) {
			mainActivity().startYBActivity(cls, isClearTop, isFinish);
		}
	}

	public static void startLoginActivityWithoutFinish(Class<?> cls, boolean isClearTop) {
		if (mainActivity() != null) {
			mainActivity().startYBActivity(cls, isClearTop, false);
		}
	}

	/**
	 * Clears the shared data of the screen that is left, before the fragment is swapped.
	 */
	public static void resetAllVariablesUsingMain() {
		countDraw = 0;
		YBGlobalVariables.isGcmStarted = false;
		if (curFragment != null && curFragment.get() != null) {
			curFragment.get().resetData();
		}
	}

	/**
	 * Logs the user out on the server; onForceLogoutUserSuccess then clears the local session.
	 */
	public static void onExecutingForceLogout() {
		if (mainActivity() != null) {
			ForceLogoutUserListener.onForceLogoutUser(mainActivity(), mainActivity());
		}
	}

	@Override
	public void onForceLogoutUserSuccess(APIResponse result) {
		Log.v(TAG, "MainActivity-> onForceLogoutUserSuccess: " + result);
		if (result.getError() == OrderErrorMessage.OK) {
			ObjUser objUser = YBProcessData.ManageCachedDataUtils.getCachedUserData(getYBActivity());
			if (objUser != null) {
				objUser.setIsLogin(false);
				objUser.setCarrierInfoDTO(null);
				YBProcessData.ManageCachedDataUtils.cachedObjUserData(getYBActivity(), objUser);
			}
			YBGlobalVariables.onResetAllData();
			YBGlobalVariables.cState = null; // the next login starts at the home of its own app
			stopService(new Intent(getYBActivity(), LocationServices.class));
			startYBActivity(LoginScreenActivity.class, true, true);
		} else if ((result.getError() >= OrderErrorMessage.E_AUTHORIZATION) && (result.getError() <= OrderErrorMessage.E_AUTHORIZATION_END)) { //LastToken eror
			YBProcessData.ManageLastToken.onStartActivityWithCacheLastToken(result.getMessage(), getYBActivity());
		}
	}

	@Override
	public void onForceUserLogin() {
		startYBActivity(LoginScreenActivity.class, true, true);
	}

	@Override
	public void onClickBackFromFragment() {
		scrollToMidPage();
	}

	// ===================== GCM messages =====================

	/**
	 * Hands the next queued GCM message to the fragment shown, unless one is still being handled
	 * (isGcmStarted). Each handler clears isGcmStarted and calls this again when it is done.
	 */
	public static void reloadVariables() {
		try {
			if (!YBGlobalVariables.isGcmStarted && !YBGlobalVariables.lstGCMMessage.isEmpty()
					&& curFragment != null && curFragment.get() != null && YBGlobalVariables.cState != null) {
				String body = YBGlobalVariables.lstGCMMessage.remove(0);
				int code = new JSONObject(body).getInt("code");
				YBGlobalVariables.isGcmStarted = true;
				Log.v(TAG, "MainActivity-> reloadVariables code: " + code);
				if (carrierFragment() != null && code == OrderNotifier.N_BAG_FINISHED) {
					carrierFragment().updateBagFinish(YBDataNetworkListener.returnBagFinishData(body));
				} else if (carrierFragment() != null && code == OrderNotifier.N_HELPER_FINISHED) {
					carrierFragment().updateHelperBagFinish(new Gson().fromJson(body, N_HELPER_FINISHED.class));
				} else if (carrierFragment() != null) {
					carrierFragment().onRefreshViewWhenNotificationIncomming(code, body);
				} else if (storeFragment() != null) {
					storeFragment().onRefreshViewWhenNotificationIncomming(code, body);
				} else if (buyerFragment() != null) {
					buyerFragment().onRefreshViewWhenNotificationIncomming(code, body);
				} else {
					YBGlobalVariables.isGcmStarted = false;
				}
			}
		} catch (Exception e) {
			Log.e(TAG, "reloadVariables: " + e.toString());
			YBGlobalVariables.isGcmStarted = false;
		}
	}

	public static void cachedDataState() {
		try {
			if (YBGlobalVariables.cState != null && mainActivity() != null) {
				YBProcessData.ManageCachedDataUtils.cachedState(mainActivity(),
						YBGlobalVariables.cState.getBaseFlowState().returnState());
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	// ===================== carrier screen (MainFragment) =====================

	public static void callGoFoundStateWithRefresh() {
		if (carrierFragment() != null) carrierFragment().onGoFoundStateWithRefresh();
	}

	public static void callGoFoundStateWithRefresh_LastState() {
		if (carrierFragment() != null) carrierFragment().CallGoFoundStateWithRefress_LastState();
	}

	public static void callGoOPNotifiedStateWithRefresh() {
		if (carrierFragment() != null) carrierFragment().onGoOPNotifiedStateWithRefresh();
	}

	public static void callGoAcceptedStateWithRefresh() {
		if (carrierFragment() != null) carrierFragment().onGoAcceptedStateWithRefresh();
	}

	public static void callGoPickedUpStateWithRefresh() {
		if (carrierFragment() != null) carrierFragment().onGoPickedUpStateWithRefresh();
	}

	public static void callUpdateScreenHome(long countDown, ObjAvailableBags bag) {
		if (carrierFragment() != null) carrierFragment().onUpdateScreenHome(countDown, bag);
	}

	public static void callUpdateNotificationText(long countDown, Object bag) {
		if (curFragment == null) return;
		if (carrierFragment() != null) {
			carrierFragment().onUpdateNotificationText(countDown, bag);
		} else if (storeFragment() != null) {
			storeFragment().onUpdateNotificationText(countDown, bag);
		} else if (buyerFragment() != null) {
			buyerFragment().onUpdateNotificationText(countDown, bag);
		}
	}

	public static void onUpdateNotificationTextDropOtherDrop(boolean isLastOrder, long countDown, Object bag) {
		if (carrierFragment() != null) carrierFragment().onUpdateNotificationTextDropOtherDrop(isLastOrder, countDown, bag);
	}

	public static void clearAllMarker() {
		if (carrierFragment() != null) carrierFragment().clearAllMarker();
	}

	public static void updateAvailableBagfromListBag(ObjAvailableBags bag) {
		if (carrierFragment() != null) carrierFragment().updateAvailableBagfromListBag(bag);
	}

	public static void updateAvailableBagfromListBagInOpNotified(ObjAvailableBags bag) {
		if (carrierFragment() != null) carrierFragment().updateAvailableBagfromListBagInOpNotified(bag);
	}

	public static void onPostSignalAcceptSuccess(ObjMultiBag objMultiBag, String carrierCode) {
		if (carrierFragment() != null) carrierFragment().onPostSignalAcceptSuccess(objMultiBag, carrierCode);
	}

	public static void onPostSignalPickedupSuccess(ObjMultiBag objMultiBag) {
		if (carrierFragment() != null) carrierFragment().onPostSignalOrderIsPickedUpSuccess(objMultiBag);
	}

	public static ObjMultiBag onReturnMultibaginListBag() {
		if (carrierFragment() != null) return carrierFragment().onReturnMultibaginListBag();
		return null;
	}

	public static void onUpdateCancelObjBagsInListBag(int index, String bagId) {
		if (carrierFragment() != null) carrierFragment().onUpdateCancelObjBagsInListBag(index, bagId);
	}

	public static void onUpdateYcAcceptCancel(String leaderId) {
		if (carrierFragment() != null) carrierFragment().updateYcAcceptCancel(leaderId);
	}

	public static void onUpdateAcceptCancelTimeLimit() {
		try {
			if (carrierFragment() != null) carrierFragment().updateAcceptCancelLimit();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	public static void onUpdateCancelStoreDelay(int index) {
		try {
			if (carrierFragment() != null) carrierFragment().updateCancelStoreDelay(index);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	public static void onUpdateDelayContinue(int index) {
		try {
			if (carrierFragment() != null) carrierFragment().updateDelayContinue(index);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	public static void updateWaitingForBag(String leaderId) {
		if (carrierFragment() != null) carrierFragment().updateWatingForBag(leaderId);
	}

	public static void updateCancelTimeLimitDrop(String transactionId) {
		if (carrierFragment() != null) carrierFragment().updateCancelTimeLimitDrop(transactionId);
	}

	public static void updateCancelOpDelivery(String transactionId) {
		if (carrierFragment() != null) carrierFragment().updateCancelOpDelivery(transactionId);
	}

	public static void updateCancelOpDeliveryDrop(String transactionId) {
		if (carrierFragment() != null) carrierFragment().updateCancelOpDeliveryDrop(transactionId);
	}

	public static void updateEcomCancelOpNotified(String transactionId) {
		if (carrierFragment() != null) carrierFragment().updateEcomCancelOpNotified(transactionId);
	}

	public static void updateDelayContinueDrop(String orderId) {
		if (carrierFragment() != null) carrierFragment().updateDelayContinueDrop(orderId);
	}

	public static void updateCancelBuyerDelay(String transactionId) {
		if (carrierFragment() != null) carrierFragment().updateCancelBuyerDelay(transactionId);
	}

	public static void onupdateEcomCancelDrop(String transactionId) {
		if (carrierFragment() != null) carrierFragment().updateEcomCancelDrop(transactionId);
	}

	public static void onupdateCancelBuyerNoContact(String transactionId) {
		if (carrierFragment() != null) carrierFragment().updateCancelBuyerNoContact(transactionId);
	}

	/**
	 * Shows the carrier code as the return code in the middle box (an order to take back to the
	 * store), or hides it again.
	 */
	public static void onDisplayReturnCode(boolean isDisplay) {
		Log.v(TAG, "MainActivity-> onDisplayReturnCode: " + isDisplay);
		if (carrierFragment() == null || carrierFragment().getMainView() == null) return;
		TextView txtTitle = (TextView) carrierFragment().getMainView().findViewById(R.id.txtTotalDistance);
		TextView txtCode = (TextView) carrierFragment().getMainView().findViewById(R.id.txtDisplayCode);
		if (isDisplay) {
			txtTitle.setText(carrierFragment().getResources().getString(R.string.returnCode));
			txtCode.setText(Html.fromHtml("<b>" + YBGlobalVariables.CARRIER_CODE + "</b>"));
			txtTitle.setVisibility(View.VISIBLE);
			txtCode.setVisibility(View.VISIBLE);
		} else {
			txtCode.setVisibility(View.GONE);
		}
	}

	public static void updateReturnCarrierCode() {
		if (carrierFragment() != null) carrierFragment().updateReturnCarrierCode();
	}

	public static void onInvisibleBuyerCodeCheck() {
		if (carrierFragment() != null) carrierFragment().onInvisibleBuyerCodeCheck();
	}

	public static void onBuyerCheckedCodeSuccess(N_BUYER_CODE_CHECKED objects) {
		if (carrierFragment() != null) carrierFragment().onBuyerCheckedCodeSuccess(objects);
	}

	public static void actionDropDeleteFoundState() {
		try {
			if (carrierFragment() != null) carrierFragment().actionDropDeleteFoundState();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	public static void actionDropDeleteAcceptedState() {
		if (carrierFragment() != null) carrierFragment().actionDropDeleteAcceptedState();
	}

	public static void actionDropDeletePickedupState() {
		if (carrierFragment() != null) carrierFragment().actionDropDeletePickedupState();
	}

	public static void actionDropDeleteOpNotifiedState() {
		try {
			if (carrierFragment() != null) carrierFragment().actionDropDeleteOpNotifiedState();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	public static void callOnCarrierCheckStorePin(APIResponse result) {
		try {
			if (carrierFragment() != null) carrierFragment().onCarrierCheckStorePin(result);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	public static void callOnBuyerCodeCheck(APIResponse result) {
		try {
			if (carrierFragment() != null) carrierFragment().onBuyerCodeCheck(result);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	@Override
	public void onCheckCodeUsingPhotoListenerSuccess(APIResponse result) throws Exception {
		if (carrierFragment() != null) carrierFragment().onBuyerCodeCheckWithPhoto(result);
	}

	@Override
	public void onPushSearchAvailableBagsSuccess() {
		callGoFoundStateWithRefresh();
	}

	@Override
	public void onClickAcceptBagFromDetail() {
		onCallConfirmAcceptBag();
	}

	@Override
	public void onClickBackNewJob() {
		try {
			if (carrierFragment() != null) carrierFragment().onBackNewJobAction();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	// ===================== store screen (StoreFragment) =====================

	public static void callGoStoreHomeScreenWithRefresh() {
		if (storeFragment() != null) storeFragment().onGoStoreHomeScreenStateWithRefresh();
	}

	public static void callGoStorePickedupWithRefresh() {
		if (storeFragment() != null) storeFragment().onGoStorePickedUpStateWithRefresh();
	}

	public static void onUpdateStoreWaitForBag(String transactionId) {
		if (storeFragment() != null) storeFragment().onUpdateStoreWaitForBag(transactionId);
	}

	public static void onUpdateStoreCancelOrderInBag(String idData) {
		if (storeFragment() != null) storeFragment().onUpdateStoreCancelOrderInBag(idData);
	}

	public static void onUpdateStoreEcomCancelAccepted(N_ECOM_CANCEL_ACCEPTED ecomCancelAccepted) {
		if (storeFragment() != null) storeFragment().onUpdateStoreEcomCancelAccepted(ecomCancelAccepted);
	}

	public static void onUpdateEcomCancelAcceptedRefeshToHome() {
		if (storeFragment() != null) storeFragment().onUpdateEcomCancelAcceptedRefeshToHome();
	}

	public static void onUpdateStoreCancelStoreDelayInBag(String transactionId) {
		if (storeFragment() != null) storeFragment().onUpdateStoreCancelStoreDelayInBag(transactionId);
	}

	public static void onUpdateStoreDelayContinueInBag(String transactionId) {
		if (storeFragment() != null) storeFragment().onUpdateStoreDelayContinueInBag(transactionId);
	}

	public static void callOnStoreCheckedCode(APIResponse result) {
		if (storeFragment() != null) storeFragment().onStoreCodeCheck(result);
	}

	public static void callOnStoreCheckedCodeFail() {
		if (storeFragment() != null) storeFragment().callOnStoreCheckedCodeFail();
	}

	public static void callOnCarrierNearStore(APIResponse result) {
		if (storeFragment() != null) storeFragment().callonStoreSignalCarrierNearStore(result);
	}

	public static void callonStoreSignalOrders(APIResponse result) {
		if (storeFragment() != null) storeFragment().callonStoreSignalOrders(result);
	}

	public static void callonStoreSignalOrdersNearStore(APIResponse result) {
		if (storeFragment() != null) storeFragment().callonStoreSignalOrdersNearStore(result);
	}

	/**
	 * A tap on an image of the store's slider opens the store's page.
	 */
	public static void onCallStoreImageSliderView() {
		if (storeFragment() != null) {
			scrollToMidPage();
			storeFragment().onGoStoreHomeScreenStateWithRefresh();
		}
	}

	// ===================== buyer screen (BuyerFragment) =====================

	public static void onPostSignalGetListBuyerOrder() {
		MainActivity activity = mainActivity();
		if (activity != null) {
			ObjUser objUser = YBProcessData.ManageCachedDataUtils.getCachedUserData(activity);
			if (objUser != null && objUser.getCarrierInfoDTO() != null) {
				BuyerCarrierIdDTO buyerCarrierIdDTO = new BuyerCarrierIdDTO();
				buyerCarrierIdDTO.setBuyerCarrierId(objUser.getCarrierId());
				PushGetListBuyerOrdersListener.PushGetListBuyerOrders(activity, activity, buyerCarrierIdDTO);
			}
		}
	}

	public static void callOnGetListBuyerOrders(APIResponse result) {
		if (buyerFragment() != null) {
			if (result != null && result.getError() == OrderErrorMessage.OK) {
				buyerFragment().onGetBuyerListOrderDataSuccess(result);
			} else {
				buyerFragment().onGetBuyerListOrderDataFail();
			}
		}
	}

	public static void onPostSignalFeedbackBuyer(N_BUYER_FINISHED_ORDER finishedOrder, int feedbackScores, String comment) {
		MainActivity activity = mainActivity();
		if (activity != null) {
			FeedBackBuyerDTO feedBackBuyerDTO = new FeedBackBuyerDTO();
			feedBackBuyerDTO.setOrderId(finishedOrder.getOrderId());
			feedBackBuyerDTO.setTransactionId(finishedOrder.getTransId());
			feedBackBuyerDTO.setFeedbackRating((double) feedbackScores);
			feedBackBuyerDTO.setComment(YBProcessData.MessageUtils.encodeUtf8(comment));
			PushGetFeedbackBuyerListener.PushGetFeedbackBuyer(activity, activity, feedBackBuyerDTO);
		}
	}

	/**
	 * The rated order is dropped from the cached list of finished orders.
	 */
	public static void callOnFeedBackBuyerSuccess(APIResponse result) {
		MainActivity activity = mainActivity();
		if (activity != null && result != null && result.getError() == OrderErrorMessage.OK) {
			ObjUser objUser = YBProcessData.ManageCachedDataUtils.getCachedUserData(activity);
			if (objUser != null && objUser.getListBuyerFinishOrder() != null && !objUser.getListBuyerFinishOrder().isEmpty()) {
				objUser.getListBuyerFinishOrder().remove(0);
				objUser.setIsBuyerFinishOrder(!objUser.getListBuyerFinishOrder().isEmpty());
				YBProcessData.ManageCachedDataUtils.cachedObjUserData(activity, objUser);
			}
		}
	}

	/**
	 * N_BUYER_FINISHED_ORDER reached the buyer screen (BuyerHomeState): the order waits in the
	 * cached list for its rating (RatingDialog), and the buyer screen marks it finished.
	 */
	public static void callOnBuyerFinishOrderSuccess(N_BUYER_FINISHED_ORDER finishedOrder) {
		MainActivity activity = mainActivity();
		if (activity != null && finishedOrder != null) {
			YBGlobalVariables.N_BUYER_FINISHED_ORDER = finishedOrder;
			ObjUser objUser = YBProcessData.ManageCachedDataUtils.getCachedUserData(activity);
			if (objUser != null) {
				if (objUser.getListBuyerFinishOrder() == null) objUser.setListBuyerFinishOrder(new ArrayList<N_BUYER_FINISHED_ORDER>());
				objUser.getListBuyerFinishOrder().add(finishedOrder);
				objUser.setIsBuyerFinishOrder(true);
				YBProcessData.ManageCachedDataUtils.cachedObjUserData(activity, objUser);
			}
			if (buyerFragment() != null) buyerFragment().onCallBuyerFinishOrderSuccess();
		}
	}

	public static void onLoadImageUrl(String imgPath, ImageView imageView) {
		if (mainActivity() != null) {
			new ImageLoader(mainActivity()).DisplayImage(imgPath, imageView);
		}
	}

	// ===================== company information =====================

	public static void onDrawChartCompanyInformation(APIResponse result) {
		if (curFragmentInCompanyInformation == null) return;
		YBBaseFragment fragment = curFragmentInCompanyInformation.get();
		if (fragment instanceof ChartCompanyInformationFragment) {
			((ChartCompanyInformationFragment) fragment).onDrawChartCompanyInformation(result);
		} else if (fragment instanceof HomeCompanyInformationFragment) {
			((HomeCompanyInformationFragment) fragment).onDrawChartCompanyInformation(result);
		}
	}

	@Override
	public void onGetListCountrySuccess(InfoBasicSignUpDTO acSystem) {
		YBGlobalVariables.listDataCountry = acSystem;
	}

	public static void onDrawChartBasicCompanyInformation(APIResponse result) {
		if (curFragmentInCompanyInformation != null
				&& curFragmentInCompanyInformation.get() instanceof HomeCompanyInformationFragment) {
			((HomeCompanyInformationFragment) curFragmentInCompanyInformation.get()).onDrawLoadBasicInfo(result);
		}
	}

	// ===================== dialogs =====================

	@Override
	public void onCallPickupBag() {
		if (carrierFragment() != null && MainFragment.cObjBags instanceof ObjBags) {
			YBProcessData.ManageDialogLoading.showDialog(getYBActivity());
			carrierFragment().onPostSignalOrderIsPickedUp((ObjBags) MainFragment.cObjBags);
		}
	}

	@Override
	public void onCallConfirmAcceptBag() {
		if (carrierFragment() != null && MainFragment.cObjBags instanceof ObjAvailableBags) {
			carrierFragment().onPostSignalAccept((ObjAvailableBags) MainFragment.cObjBags);
		}
	}

	@Override
	public void onCallConfirmAcceptBagFromHelper() {
		if (carrierFragment() != null && MainFragment.cObjBags instanceof ObjAvailableBags) {
			carrierFragment().onPostSignalAcceptFromHelper((ObjAvailableBags) MainFragment.cObjBags);
		}
	}

	@Override
	public void onCallConfirmAcceptBagWithRequest() {
		if (carrierFragment() != null && MainFragment.cObjBags instanceof ObjAvailableBags) {
			carrierFragment().onPostSignalAcceptTwoPerson((ObjAvailableBags) MainFragment.cObjBags);
		}
	}

	/**
	 * Opens the buyer-code keypad for the selected order.
	 */
	@Override
	public void onCallCheckCodeBag() {
		if (carrierFragment() != null && MainFragment.cObjBags instanceof ObjOrderInfo) {
			ObjOrderInfo order = (ObjOrderInfo) MainFragment.cObjBags;
			CustomAnimations.onDisplayKeyboardCheckCode(carrierFragment().getMainView(), true, (byte) 1);
			carrierFragment().initKeyCheckCode(order.getOrder().getBuyerCodeHide(), order.getOrder().getOrderId());
		}
	}

	/**
	 * The buyer has no code: the carrier photographs the delivery. The photo is uploaded in
	 * onActivityResult and its id goes to MainFragment.onCheckCodeWithPhoto.
	 */
	@Override
	public void onCallCheckCodeWithPhotoBag() {
		try {
			if (carrierFragment() != null && MainFragment.cObjBags instanceof ObjOrderInfo) {
				startCamera(REQUEST_PHOTO_CHECK_CODE);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	@Override
	public void onCallFinishOrderInBag() {
		if (carrierFragment() != null && MainFragment.cObjBags instanceof ObjOrderInfo) {
			YBGlobalVariables.LAST_TYPE_MENU = OrderSignal.BUYER_CODE_CHECKED;
			YBProcessData.ManageDialogLoading.showDialog(getYBActivity());
			carrierFragment().onPostSignalFinish();
		}
	}

	@Override
	public void onCallRegisterNewBankInfo() {
		if (curFragmentInSetting != null && curFragmentInSetting.get() != null) {
			curFragmentInSetting.get().callRegisterBankSingleDialog();
			scrollToRightPage();
		}
	}

	@Override
	/**
	 * "No store yet, register one?" accepted: the categories are fetched, then the store
	 * registration dialog opens (onGetLstCategoryListenerSuccess).
	 */
	public void onCallPersonalInfo() {
		GetListCategoryListener.onGetLstCategoryListener(getYBActivity(), getYBActivity());
	}

	/**
	 * type: MaterialStyledDialogSupporter.IS_CHOOSE_CARRIER / IS_CHOOSE_STORE / IS_CHOOSE_BUYER.
	 */
	@Override
	public void onClickChangeApp(int type) {
		Log.v(TAG, "MainActivity-> onClickChangeApp: " + type);
		switch (type) {
			case MaterialStyledDialogSupporter.IS_CHOOSE_CARRIER:
				if (storeFragment() != null) storeFragment().onChangeCarrierFragment();
				else if (buyerFragment() != null) buyerFragment().onChangeCarrierFragment();
				else if (carrierFragment() != null) carrierFragment().onChangeCarrierFragment();
				break;
			case MaterialStyledDialogSupporter.IS_CHOOSE_STORE:
				if (carrierFragment() != null) carrierFragment().onChangeStoreFragment();
				else if (buyerFragment() != null) buyerFragment().onChangeStoreFragment();
				else if (storeFragment() != null) storeFragment().onChangeStoreFragment();
				break;
			case MaterialStyledDialogSupporter.IS_CHOOSE_BUYER:
				if (carrierFragment() != null) carrierFragment().onChangeBuyerFragment();
				else if (storeFragment() != null) storeFragment().onChangeBuyerFragment();
				break;
			default:
				break;
		}
		// the chosen app is also kept on the server, so the next login opens it
		ObjUser objUser = YBProcessData.ManageCachedDataUtils.getCachedUserData(getYBActivity());
		if (objUser != null && objUser.isLogin()) {
			DefaultAppDTO defaultAppDTO = new DefaultAppDTO();
			defaultAppDTO.setDefaultApp(objUser.getDefaultApp());
			PutDefaultAppCarrierUserListener.onPutDefaultAppCarrierUserListener(getYBActivity(), getYBActivity(), defaultAppDTO);
		}
	}

	@Override
	public void onPutDefaultAppCarrierUserListenerSuccess(APIResponse result) throws Exception {
		Log.v(TAG, "MainActivity-> onPutDefaultAppCarrierUserListenerSuccess: " + result);
	}

	// ===================== helpers for the callbacks =====================

	/**
	 * Token errors (100-112) go back to login; any other code is shown as the server's error.
	 */
	private void onResultError(APIResponse result) {
		try {
			TokenAuthenticationSupporter.onActionAuthentication(getYBActivity(), result);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	private void displaySuccess() {
		YBProcessData.MessageUtils.displayToast(getYBActivity(), getResources().getString(R.string.txt_update_success));
	}

	/**
	 * The page the user is looking at: the personal page (root_profile_frame) or the main one.
	 */
	private static YBBaseFragment visibleFragment() {
		if (cViewPager != null && cViewPager.get() != null
				&& cViewPager.get().getCurrentItem() != ScreenSlidePagerAdapter.MAIN_VIEW_POSITION
				&& curFragmentInSetting != null && curFragmentInSetting.get() != null) {
			return curFragmentInSetting.get();
		}
		return curFragment != null ? curFragment.get() : null;
	}

	/**
	 * Finds a shown fragment or dialog of this class anywhere in the fragment tree (dialogs are
	 * shown with the fragment manager of the fragment that opens them).
	 */
	private <T> T findFragment(Class<T> cls) {
		return findFragment(getSupportFragmentManager(), cls);
	}

	private static <T> T findFragment(FragmentManager fm, Class<T> cls) {
		for (Fragment fragment : fm.getFragments()) {
			if (fragment == null || !fragment.isAdded()) continue;
			if (cls.isInstance(fragment)) return cls.cast(fragment);
			T child = findFragment(fragment.getChildFragmentManager(), cls);
			if (child != null) return child;
		}
		return null;
	}

	// ===================== camera / gallery / upload =====================

	private static final int REQUEST_IMAGE_FROM_GALERY = 0;
	private static final int REQUEST_IMAGE_FROM_CAMERA = 1;
	private static final int REQUEST_PHOTO_CHECK_CODE = 2;
	/** Item of the add-order dialogs whose photo is being chosen, then uploaded. */
	private ObjAddOrder pendingOrderImage = null;
	private ObjAddOrder uploadOrderImage = null;
	/** Whether the file being uploaded is the delivery photo of the carrier. */
	private boolean isUploadPhotoCheckCode = false;
	/** Avatar uploaded from MainInfoDialog, cached once the personal info is saved. */
	private String uploadedAvatarId = null;
	/** The wallet opens after the agent info is read. */
	private boolean isOpenWalletAfterAgentInfo = false;

	private void startCamera(int requestCode) throws Exception {
		Intent chooseCameraIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
		chooseCameraIntent.putExtra(MediaStore.EXTRA_OUTPUT,
				Uri.fromFile(YBProcessData.ManageImageCropping.tmpTakePicture()));
		startActivityForResult(chooseCameraIntent, requestCode);
	}

	@Override
	public void onClickCamera() {
		try {
			startCamera(REQUEST_IMAGE_FROM_CAMERA);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	@Override
	public void onClickPhoto() {
		Intent chooseLibraryIntent = new Intent(Intent.ACTION_PICK);
		chooseLibraryIntent.setType("image/*");
		startActivityForResult(chooseLibraryIntent, REQUEST_IMAGE_FROM_GALERY);
	}

	private static Bitmap decodeRotated(String path) {
		Bitmap bm = YBProcessData.ManageImageCropping.decodeFile(new File(path));
		Matrix matrix = new Matrix();
		matrix.postRotate(YBProcessData.ManageImageCropping.getExifRotation(path));
		return Bitmap.createBitmap(bm, 0, 0, bm.getWidth(), bm.getHeight(), matrix, true);
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		Log.v(TAG, "MainActivity-> onActivityResult requestCode: " + requestCode + " resultCode: " + resultCode);
		if (resultCode == RESULT_OK) {
			try {
				switch (requestCode) {
					case REQUEST_IMAGE_FROM_GALERY: {
						String[] filePath = {MediaStore.Images.Media.DATA};
						Cursor cursor = getContentResolver().query(data.getData(), filePath, null, null, null);
						if (cursor != null) {
							String picturePath;
							try {
								cursor.moveToFirst();
								picturePath = cursor.getString(cursor.getColumnIndexOrThrow(filePath[0]));
							} finally {
								cursor.close();
							}
							YBProcessData.ManageImageCropping.showDialogCroppingImg(decodeRotated(picturePath), getYBActivity());
						}
						break;
					}
					case REQUEST_IMAGE_FROM_CAMERA:
						YBProcessData.ManageImageCropping.showDialogCroppingImg(
								decodeRotated(YBProcessData.ManageImageCropping.tmpTakePicture().getAbsolutePath()), getYBActivity());
						break;
					case REQUEST_PHOTO_CHECK_CODE: {
						String picturePath = YBProcessData.ManageImageCropping.storeImage(
								decodeRotated(YBProcessData.ManageImageCropping.tmpTakePicture().getAbsolutePath()), "photoCheckCode");
						if (picturePath != null) {
							isUploadPhotoCheckCode = true;
							GetUrlUploadImageListener.onGetUrlUploadImage(getYBActivity(), YBGlobalVariables.URL_POST_UPLOAD_IMAGE, picturePath);
						}
						break;
					}
					default:
						break;
				}
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
		super.onActivityResult(requestCode, resultCode, data);
	}

	/**
	 * The cropped photo goes to the add-order item that asked for it, else to the avatar of
	 * MainInfoDialog.
	 */
	@Override
	public void returnBitmapAfterCropped(Bitmap bitmap) {
		try {
			if (pendingOrderImage != null) {
				if (ConfirmDeliveryDetailDialog.getInstance() != null) {
					ConfirmDeliveryDetailDialog.getInstance().onDisplayBitmapAfterCropped(pendingOrderImage, bitmap);
				} else if (AddOrderDialog.getInstance() != null) {
					AddOrderDialog.getInstance().onDisplayBitmapAfterCropped(pendingOrderImage, bitmap);
				}
				uploadOrderImage = pendingOrderImage;
				pendingOrderImage = null;
			} else if (MainInfoDialog.getInstance() != null) {
				MainInfoDialog.onDisplayBitmapAfterCropped(getYBActivity(), bitmap);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	@Override
	public void onGetUrlUploadImageSuccess(APIResponse result, String urlPath, String picturePath) {
		Log.v(TAG, "MainActivity-> onGetUrlUploadImageSuccess: " + result + " picturePath: " + picturePath);
		if (result.getError() == OrderErrorMessage.OK) {
			ImageUploadUrlDTO imageUploadUrlDTO = new Gson().fromJson(result.getMessage(), ImageUploadUrlDTO.class);
			UploadAvatarApiListener.UploadAvatarApi(getYBActivity(), imageUploadUrlDTO, picturePath);
		} else {
			isUploadPhotoCheckCode = false;
			onResultError(result);
		}
	}

	/**
	 * The id of the uploaded file goes to whoever sent it: the delivery photo check, an add-order
	 * item, or the avatar of MainInfoDialog.
	 */
	@Override
	public void onUploadAvatarApiSuccess(APIResponse result) {
		Log.v(TAG, "MainActivity-> onUploadAvatarApiSuccess: " + result);
		try {
			boolean isPhotoCheckCode = isUploadPhotoCheckCode;
			isUploadPhotoCheckCode = false;
			if (result.getError() != OrderErrorMessage.OK) {
				onResultError(result);
				return;
			}
			ImagesIdentifyDTO imagesIdentifyDTO = new Gson().fromJson(result.getMessage(), ImagesIdentifyDTO.class);
			Iterator<String> ids = imagesIdentifyDTO.getIds().values().iterator();
			if (!ids.hasNext()) return;
			String idImage = ids.next();
			if (isPhotoCheckCode) {
				if (carrierFragment() != null) carrierFragment().onCheckCodeWithPhoto(idImage);
			} else if (uploadOrderImage != null) {
				if (ConfirmDeliveryDetailDialog.getInstance() != null) {
					ConfirmDeliveryDetailDialog.getInstance().onUpdateImageFromAfterUpload(uploadOrderImage, idImage);
				} else if (AddOrderDialog.getInstance() != null) {
					AddOrderDialog.getInstance().onUpdateImageFromAfterUpload(uploadOrderImage, idImage);
				}
				uploadOrderImage = null;
			} else if (MainInfoDialog.getInstance() != null) {
				uploadedAvatarId = idImage;
				MainInfoDialog.getInstance().updateAvatarFieldInformation(idImage);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * typeCallRequest names the caller: 2 buyer/rating avatar, 4 own avatar, 6 carrier on the way
	 * (store list), 7 leader of a helper, 8 photo of a finished order. 3 (carrier photo on the
	 * store screen) has no view to show it.
	 */
	@Override
	public void onGetUrlImagePathSuccess(APIResponse result, int typeCallRequest) {
		Log.v(TAG, "MainActivity-> onGetUrlImagePathSuccess: " + typeCallRequest);
		try {
			if (result.getError() != OrderErrorMessage.OK) {
				onResultError(result);
				return;
			}
			ImageUrl imageUrl = new Gson().fromJson(result.getMessage(), ImageUrl.class);
			switch (typeCallRequest) {
				case 2:
					RatingDialog.onGetUrlImagePathSuccess(imageUrl);
					break;
				case 4: {
					ObjUser objUser = YBProcessData.ManageCachedDataUtils.getCachedUserData(getYBActivity());
					if (objUser != null) {
						objUser.setUrlAvatar(YBProcessData.ManageImageLoading.returnUrlImageAfterUploadingDecoded(imageUrl.getUrl(), true));
						YBProcessData.ManageCachedDataUtils.cachedObjUserData(getYBActivity(), objUser);
					}
					HomeProfileFragment homeProfileFragment = findFragment(HomeProfileFragment.class);
					if (homeProfileFragment != null) homeProfileFragment.updateAvatarUser();
					if (MainInfoDialog.getInstance() != null) MainInfoDialog.updateAvatarUser(getYBActivity());
					break;
				}
				case 6:
					MaterialStyledDialogSupporter.callMaterialStyledDialogCarrierDetail(getYBActivity(), imageUrl.getUrl(),
							AdapterLstSchedulingOrdersSwipe.carrierName, AdapterLstSchedulingOrdersSwipe.estimateTime);
					break;
				case 7:
					if (carrierFragment() != null) carrierFragment().updateUrlImgMaster(imageUrl.getUrl());
					break;
				case 8:
					if (storeFragment() != null) {
						storeFragment().updateImageToFinishOrder(AdapterLstSchedulingOrdersSwipe.curOrderFinishId, imageUrl.getUrl());
					}
					break;
				default:
					break;
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	// ===================== signals =====================

	/**
	 * The single return path of every signal sent with PushSignalListener, by signal code.
	 */
	@Override
	public void onPushSigalSuccess(APIResponse result, TransactionSignalDTO transactionSignalDTO) {
		Log.v(TAG, "MainActivity-> onPushSigalSuccess: " + result + " signal: " + transactionSignalDTO.getSignalCode());
		try {
			if (result.getError() != OrderErrorMessage.OK) {
				YBProcessData.ManageDialogLoading.closeDialog();
				onResultError(result);
				if (transactionSignalDTO.getSignalCode() == OrderSignal.STORE_DELAY && storeFragment() != null) {
					storeFragment().onStoreDelayFail();
				} else if (transactionSignalDTO.getSignalCode() == OrderSignal.BUYER_DELAY && buyerFragment() != null) {
					buyerFragment().onBuyerDelayFail();
				}
				return;
			}
			int signalCode = transactionSignalDTO.getSignalCode();
			if (signalCode == OrderSignal.YC_ACCEPT || signalCode == OrderSignal.ACCEPT_HELPER
					|| signalCode == OrderSignal.ACCEPT_FIND_HELPER) {
				CurrentStateInfoDTO data = new Gson().fromJson(result.getMessage(), CurrentStateInfoDTO.class);
				ObjMultiBag objMultiBag = new ObjMultiBag();
				if (data.isHelper()) {
					objMultiBag.setInfoLeader(data.getHelperBag().getCarrierInfo());
					objMultiBag.setMultiBag(data.getHelperBag());
					objMultiBag.setHelper(true);
				} else {
					objMultiBag.setMultiBag(data.getBag());
				}
				onPostSignalAcceptSuccess(objMultiBag, data.isHelper() ? "" : data.getCarrierCode());
			} else if (signalCode == OrderSignal.ORDER_PICKED_UP) {
				if (YBGlobalVariables.currentObjBag instanceof ObjMultiBag) {
					onPostSignalPickedupSuccess(YBGlobalVariables.currentObjBag);
				}
			} else if (signalCode == OrderSignal.FINISH) {
				if (carrierFragment() != null) carrierFragment().onPostSignalFinishSuccess(result.getMessage());
			} else if (signalCode == OrderSignal.YC_ACCEPTED_CANCEL) {
				if (carrierFragment() != null) {
					carrierFragment().onYCAcceptedCancel(
							YBProcessData.ManageDataBags.returnIndexBagInListDataBags(transactionSignalDTO.getTransactionBagId()),
							result.getMessage(), transactionSignalDTO.getTransactionBagId());
				}
			} else if (signalCode == OrderSignal.YC_PICKED_UP_CANCEL) {
				if (carrierFragment() != null) {
					carrierFragment().onYCPickedupCancel(signalCode, result,
							transactionSignalDTO.getTransactionId(), MainFragment.cObjBags);
				}
			} else if (signalCode == OrderSignal.BUYER_NO_CONTACT) {
				if (carrierFragment() != null) carrierFragment().onBuyerNoContact(result, transactionSignalDTO.getTransactionId());
			} else if (signalCode == OrderSignal.ORDER_RETURNED) {
				if (storeFragment() != null) storeFragment().onStoreReturnedSuccess(transactionSignalDTO.getTransactionId());
			} else if (signalCode == OrderSignal.STORE_RECEIVED_COD) {
				if (storeFragment() != null) storeFragment().onReceiveCODSuccess(String.valueOf(result.getMessage()));
			} else if (signalCode == OrderSignal.STORE_DELAY) {
				YBProcessData.ManageDialogLoading.closeDialog();
				callGoStorePickedupWithRefresh();
			} else if (signalCode == OrderSignal.BUYER_DELAY) {
				if (buyerFragment() != null) buyerFragment().onBuyerDelaySuccess(result.getMessage());
			} else {
				// YC_REPORT_BUYER_DELAY: the new times come back by GCM
				YBProcessData.ManageDialogLoading.closeDialog();
			}
		} catch (Exception e) {
			e.printStackTrace();
			YBProcessData.ManageDialogLoading.closeDialog();
		}
	}

	@Override
	public void onDrawingPolylinesHandlerSuccess() {
		try {
			if (carrierFragment() != null) carrierFragment().onDrawPolyMap();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	@Override
	public void onOpenLoadingDialog() {
		YBProcessData.ManageDialogLoading.showDialog(getYBActivity());
	}

	@Override
	public void onCloseLoadingDialog() {
		YBProcessData.ManageDialogLoading.closeDialog();
	}

	// ===================== carrier dialogs =====================

	@Override
	public void onActionDeleteFromDetailOrder() {
		if (carrierFragment() != null) carrierFragment().checkActionDropTrash();
	}

	@Override
	public void onActionBuyerNoContactFromDetailOrder() {
		if (carrierFragment() != null) carrierFragment().checkActionDropBuyerNoContact();
	}

	@Override
	public void onActionBuyerDelayFromDetailOrder() {
		if (carrierFragment() != null) carrierFragment().checkActionDropDelay();
	}

	@Override
	public void onActionCallBuyerFromDetailOrder() {
		if (carrierFragment() != null) carrierFragment().checkActionDropCall();
	}

	/**
	 * Same step as the accept button for an order: finish, check the buyer code, or send a photo.
	 */
	@Override
	public void onActionBtnBottom() {
		if (MainFragment.cObjBags instanceof ObjOrderInfo) {
			ObjOrderInfo order = (ObjOrderInfo) MainFragment.cObjBags;
			if (order.isCheckedBuyerCode()) {
				onCallFinishOrderInBag();
			} else if (order.getOrder().isUseBuyerCode()) {
				onCallCheckCodeBag();
			} else {
				onCallCheckCodeWithPhotoBag();
			}
		}
	}

	/**
	 * DetailOrderBuyerDialog and DetailOrderStoreDialog: open the delay picker of the screen shown.
	 */
	@Override
	public void onCallDisplayDelayTimeBuyer() {
		if (buyerFragment() != null) buyerFragment().onCallDelayTime();
		else if (storeFragment() != null) storeFragment().onCallDelayTime();
	}

	@Override
	public void onRefreshAfterDelete() throws Exception {
		if (NotificationDialog.getInstance() != null) NotificationDialog.getInstance().refreshAfterDelete();
	}

	// ===================== store: lists =====================

	@Override
	public void onGetListSchedulingOrderListenerSuccess(APIResponse result, boolean isFirst) {
		try {
			if (result.getError() == OrderErrorMessage.OK) {
				if (storeFragment() != null) {
					storeFragment().updateLstSchedulingOrderData(
							new Gson().fromJson(result.getMessage(), OrderEcomSchedulePaggingResultDTO.class), isFirst);
				}
			} else onResultError(result);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	@Override
	public void onGetListTrackingOrderListenerSuccess(APIResponse result, boolean isFirst) {
		try {
			if (result.getError() == OrderErrorMessage.OK) {
				if (storeFragment() != null) {
					storeFragment().updateLstCurrentOrderData(
							new Gson().fromJson(result.getMessage(), OrderEcomTrackingCurrentPaggingDTO.class), isFirst);
				}
			} else onResultError(result);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	@Override
	public void onGetListFinishOrderListenerSuccess(APIResponse result, boolean isFirst) {
		try {
			if (result.getError() == OrderErrorMessage.OK) {
				if (storeFragment() != null) {
					storeFragment().updateLstFinishOrder(
							new Gson().fromJson(result.getMessage(), OrderEcomFinishPagingResultDTO.class), isFirst);
				}
			} else onResultError(result);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	@Override
	public void onGetListCachedOrderPushedListenerSuccess(APIResponse result) {
		if (result.getError() == OrderErrorMessage.OK) {
			if (storeFragment() != null) storeFragment().updateListCustomerBagging();
		} else onResultError(result);
	}

	@Override
	public void onCancelOderScheduleListenerSuccess(APIResponse result, String orderId) {
		try {
			if (result.getError() == OrderErrorMessage.OK) {
				if (storeFragment() != null) storeFragment().updateOderCanceledSuccess(orderId);
			} else onResultError(result);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	@Override
	public void onValidateOpenOrderFinish(String id, boolean isOpen) {
		try {
			if (storeFragment() != null) storeFragment().updateStatusOpenToFinishOrder(id, isOpen);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	@Override
	public void onCallTrackingOrderMap(String data, String carrierId, String locationBuyer, boolean isDelivery) {
		if (storeFragment() != null) storeFragment().callTrackingOrderMap(data, carrierId, locationBuyer, isDelivery);
	}

	@Override
	public void onClickToZoomImage(String urlImage) {
		if (storeFragment() != null) storeFragment().callZoomImageDialog(urlImage);
	}

	@Override
	public void onLocationCarrierTakeOrderSuccess(String message) {
		try {
			if (TrackingOrderMapDialog.getInstance() != null) TrackingOrderMapDialog.getInstance().onUpdateLocation(message);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	// ===================== store: add order =====================

	@Override
	public void onSearchCustomerUserListenerSuccess(APIResponse result) {
		try {
			if (result.getError() == OrderErrorMessage.OK) {
				if (AddOrderDialog.getInstance() != null) AddOrderDialog.getInstance().validDataSearchCustomerFromSv(result.getMessage());
			} else onResultError(result);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	@Override
	public void onClickAutoCompleteAt(ObjAutoCompleteBuyerInfo data) {
		try {
			if (AddOrderDialog.getInstance() != null) AddOrderDialog.getInstance().updateBuyerInfo(data);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * data is the order (JSON) the service types were asked for.
	 */
	@Override
	public void onGetListServiceTypeSuccess(APIResponse result, String data) {
		try {
			if (result.getError() == OrderErrorMessage.OK) {
				if (CODCheckDialog.getInstance() != null) {
					CODCheckDialog.getInstance().callServiceTypeDialog(data, result.getMessage());
				} else if (AddOrderDialog.getInstance() != null) {
					AddOrderDialog.getInstance().callConfirmPutOrderDialog(data, result.getMessage());
				}
			} else onResultError(result);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * The message is the code (ecom number) of the new order.
	 */
	@Override
	public void onPushOrderUserSuccess(APIResponse result) {
		if (result.getError() == OrderErrorMessage.OK) {
			String code = new Gson().fromJson(result.getMessage(), String.class);
			if (ServiceTypeDialog.getInstance() != null) ServiceTypeDialog.getInstance().dismiss();
			if (ConfirmDeliveryDetailDialog.getInstance() != null) ConfirmDeliveryDetailDialog.getInstance().dismiss();
			if (CODCheckDialog.getInstance() != null) CODCheckDialog.getInstance().dismiss();
			if (AddOrderDialog.getInstance() != null) AddOrderDialog.getInstance().dismiss();
			if (curFragment != null && curFragment.get() != null) curFragment.get().callAddOrderSuccess(code);
		} else onResultError(result);
	}

	@Override
	public void onClickRemoveCurrentOrder(int indexNeedRemove) {
		try {
			if (AddOrderDialog.getInstance() != null) AddOrderDialog.getInstance().updateListCurrentOrder(indexNeedRemove);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	@Override
	public void onChangeDataAfterEditAt(int index, ObjAddOrder data, int tagEdit) {
		try {
			if (AddOrderDialog.getInstance() != null) AddOrderDialog.getInstance().updateListDataOrderForDisplay(index, data, tagEdit);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * ItemAddOrder (AddOrderDialog) and ItemDisplayAddOrder (ConfirmDeliveryDetailDialog).
	 */
	@Override
	public void onClickRemoveImage(ObjAddOrder mObject) {
		try {
			if (ConfirmDeliveryDetailDialog.getInstance() != null) ConfirmDeliveryDetailDialog.getInstance().updateRemoveImage(mObject);
			else if (AddOrderDialog.getInstance() != null) AddOrderDialog.getInstance().updateRemoveImage(mObject);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * The photo is chosen (camera or gallery), cropped, then handed back in returnBitmapAfterCropped.
	 */
	@Override
	public void onClickAddImage(ObjAddOrder mObject) {
		pendingOrderImage = mObject;
		YBProcessData.MessageUtils.displayOpenCropPhoto(getYBActivity(), getYBActivity(), "",
				getResources().getString(R.string.txt_title_dialog_choose_photo));
	}

	@Override
	public void onReInitHeightView(boolean isScrollDown) {
		try {
			if (AddOrderDialog.getInstance() != null) AddOrderDialog.getInstance().reInitHeightScrollable(isScrollDown);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	@Override
	public void onChooseLabel(ObjLabel objLabel, boolean isChoose) {
		try {
			if (ConfirmDeliveryDetailDialog.getInstance() != null) ConfirmDeliveryDetailDialog.getInstance().updateChooseLabel(objLabel, isChoose);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * ItemServiceType and ItemValidTime.
	 */
	@Override
	public void onChooseLabelServiceType(ObjServiceType objLabel) {
		try {
			if (ServiceTypeDialog.getInstance() != null) ServiceTypeDialog.getInstance().displayTimeChooseService(objLabel);
			else if (ConfirmDeliveryDetailDialog.getInstance() != null) ConfirmDeliveryDetailDialog.getInstance().displayTimeChooseService(objLabel);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	// ===================== store: register, settings, members =====================

	/**
	 * The categories are needed first to register a store (no store yet) or to edit it.
	 */
	@Override
	public void onGetLstCategoryListenerSuccess(APIResponse apiResponse) {
		if (apiResponse.getError() != OrderErrorMessage.OK) {
			onResultError(apiResponse);
			return;
		}
		YBGlobalVariables.lstCategory = new ArrayList<>(Arrays.asList(new Gson().fromJson(apiResponse.getMessage(), CategoryDTO[].class)));
		ObjUser objUser = YBProcessData.ManageCachedDataUtils.getCachedUserData(getYBActivity());
		if (objUser != null && objUser.getCarrierInfoDTO() != null && visibleFragment() != null) {
			if (objUser.getCarrierInfoDTO().getStoreId() == null || objUser.getCarrierInfoDTO().getStoreId().isEmpty()) {
				visibleFragment().callRegisterNewStore();
			} else {
				GetCurrentStoreInfoSp.checkCachedStoreInfo(getYBActivity());
			}
		}
	}

	@Override
	public void onGetStoreAccountUserSuccess(APIResponse apiResponse) {
		if (apiResponse.getError() == OrderErrorMessage.OK) {
			GetCurrentStoreInfoSp.updateStoreInfo(new Gson().fromJson(apiResponse.getMessage(), StoreRetailerInfoDTO.class));
			if (StoreSettingDialog.getInstance() == null && visibleFragment() != null) visibleFragment().callStoreSettingsDialog();
		} else onResultError(apiResponse);
	}

	/**
	 * The address found for the point chosen on the store's map.
	 */
	@Override
	public void onFindAddressFromLocationSuccess(String response) throws Exception {
		if (StoreSettingDialog.getInstance() != null) StoreSettingDialog.getInstance().executeWhenGetResultFindAddress(response);
		else if (RegisterStoreRetailerDialog.getInstance() != null) RegisterStoreRetailerDialog.getInstance().executeWhenGetResultFindAddress(response);
	}

	@Override
	public void onMainCategoryClick(String mainCategory) {
		try {
			if (StoreSettingDialog.getInstance() != null) StoreSettingDialog.getInstance().setTextMainCategory(mainCategory);
			else if (RegisterStoreRetailerDialog.getInstance() != null) RegisterStoreRetailerDialog.getInstance().setTextMainCategory(mainCategory);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	@Override
	public void returnSubCategory(String selected, List<String> lstData) {
		try {
			if (StoreSettingDialog.getInstance() != null) StoreSettingDialog.getInstance().setTextSubCategory(selected, lstData);
			else if (RegisterStoreRetailerDialog.getInstance() != null) RegisterStoreRetailerDialog.getInstance().setTextSubCategory(selected, lstData);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	@Override
	public void responseModifiedOperating(List<ObjOperatingHour> lstOperatingTime, boolean everyday) {
		try {
			if (StoreSettingDialog.getInstance() != null) StoreSettingDialog.getInstance().updateModifiedOperatingHour(lstOperatingTime, everyday);
			else if (ConfirmRegisterStoreRetailerDialog.getInstance() != null) ConfirmRegisterStoreRetailerDialog.getInstance().updateModifiedOperatingHour(lstOperatingTime, everyday);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * The new store's info comes back: its id is cached, so the store screen and settings open.
	 */
	@Override
	public void onSignupStoreRetailerSuccess(APIResponse result) {
		if (result.getError() == OrderErrorMessage.OK) {
			StoreRetailerResultDTO storeResult = new Gson().fromJson(result.getMessage(), StoreRetailerResultDTO.class);
			ObjUser objUser = YBProcessData.ManageCachedDataUtils.getCachedUserData(getYBActivity());
			if (objUser != null && objUser.getCarrierInfoDTO() != null && storeResult != null) {
				objUser.getCarrierInfoDTO().setStoreId(storeResult.getId());
				objUser.setStoreLat(storeResult.getLat());
				objUser.setStoreLong(storeResult.getLng());
				YBProcessData.ManageCachedDataUtils.cachedObjUserData(getYBActivity(), objUser);
			}
			if (ConfirmRegisterStoreRetailerDialog.getInstance() != null) ConfirmRegisterStoreRetailerDialog.getInstance().dismiss();
			if (RegisterStoreRetailerDialog.getInstance() != null) RegisterStoreRetailerDialog.getInstance().dismiss();
			HomeProfileFragment homeProfileFragment = findFragment(HomeProfileFragment.class);
			if (homeProfileFragment != null) homeProfileFragment.checkStoreRegister();
			displaySuccess();
		} else onResultError(result);
	}

	@Override
	public void onUpdateStoreInfoListenerSuccess(APIResponse result, LatLng newLocation) {
		if (result.getError() == OrderErrorMessage.OK) {
			ObjUser objUser = YBProcessData.ManageCachedDataUtils.getCachedUserData(getYBActivity());
			if (objUser != null && newLocation != null) {
				objUser.setStoreLat(newLocation.latitude);
				objUser.setStoreLong(newLocation.longitude);
				YBProcessData.ManageCachedDataUtils.cachedObjUserData(getYBActivity(), objUser);
			}
			if (StoreSettingDialog.getInstance() != null) StoreSettingDialog.getInstance().dismiss();
			displaySuccess();
		} else onResultError(result);
	}

	@Override
	public void onDeleteStoreUserSuccess(APIResponse data) {
		if (data.getError() == OrderErrorMessage.OK) {
			ObjUser objUser = YBProcessData.ManageCachedDataUtils.getCachedUserData(getYBActivity());
			if (objUser != null && objUser.getCarrierInfoDTO() != null) {
				objUser.getCarrierInfoDTO().setStoreId("");
				YBProcessData.ManageCachedDataUtils.cachedObjUserData(getYBActivity(), objUser);
			}
			GetCurrentStoreInfoSp.updateStoreInfo(null);
			if (StoreSettingDialog.getInstance() != null) StoreSettingDialog.getInstance().dismiss();
			HomeProfileFragment homeProfileFragment = findFragment(HomeProfileFragment.class);
			if (homeProfileFragment != null) homeProfileFragment.checkStoreRegister();
			displaySuccess();
		} else onResultError(data);
	}

	@Override
	public void onShareStoreUserSuccess(APIResponse result) {
		if (result.getError() == OrderErrorMessage.OK) displaySuccess();
		else onResultError(result);
	}

	@Override
	public void onRequestStoreUserListenerSuccess(APIResponse result) {
		if (result.getError() == OrderErrorMessage.OK) displaySuccess();
		else onResultError(result);
	}

	@Override
	public void onGetListRetailerSameStoreUserListenerSuccess(APIResponse result) {
		try {
			if (result.getError() != OrderErrorMessage.OK) {
				onResultError(result);
				return;
			}
			GetListMemberStoreSp.updateListMemberData(Arrays.asList(new Gson().fromJson(result.getMessage(), RetailerSameStoreResultDTO[].class)));
			if (ListMemberDialog.getInstance() != null) ListMemberDialog.getInstance().updateLstMember();
			else if (visibleFragment() != null) visibleFragment().callListMemberDialog();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	@Override
	public void onUnShareStoreUserListenerSuccess(APIResponse result, String nick) {
		try {
			if (result.getError() == OrderErrorMessage.OK) {
				if (ListMemberDialog.getInstance() != null) ListMemberDialog.getInstance().removeNickAfterUnshare(nick);
			} else onResultError(result);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	// ===================== personal account =====================

	@Override
	public void onClickBackRoot() {
		scrollToMidPage();
	}

	@Override
	public void onCallBackDisplaySettingTime() {
		if (curFragmentInSetting == null) return;
		if (curFragmentInSetting.get() instanceof SettingADFragment) {
			((SettingADFragment) curFragmentInSetting.get()).updateListZone();
			((SettingADFragment) curFragmentInSetting.get()).onDisplaySettingTimeAd();
		} else if (curFragmentInSetting.get() instanceof SettingFRDFragment) {
			SettingFRDFragment fragment = (SettingFRDFragment) curFragmentInSetting.get();
			if (fragment.checkValidRouteSettingFrd()) {
				fragment.updateListRoute();
				fragment.onDisplaySettingTimeFrd();
			} else YBProcessData.MessageUtils.displayToast(getYBActivity(), getString(R.string.txt_none_data));
		}
	}

	/**
	 * Shows or hides the list of setting groups.
	 */
	@Override
	public void onCallBackDisplayListOptions() {
		if (curFragmentInSetting == null) return;
		if (curFragmentInSetting.get() instanceof SettingADFragment) {
			((SettingADFragment) curFragmentInSetting.get()).manageLayoutChooseOption(SettingADFragment.isDisplayChooseOptions);
		} else if (curFragmentInSetting.get() instanceof SettingFRDFragment) {
			((SettingFRDFragment) curFragmentInSetting.get()).manageLayoutChooseOption(SettingFRDFragment.isDisplayChooseOptions);
		}
	}

	@Override
	public void onClickChangeColor(int check) {
		RootProfileFragment.changeColorTop(check);
	}

	@Override
	public void onClickVisibleBackIcon() {
		CompanyInformationFragment companyInformationFragment = findFragment(CompanyInformationFragment.class);
		if (companyInformationFragment != null) companyInformationFragment.onCallVisibleBackIcon(View.VISIBLE);
	}

	@Override
	public void displayChangePassDialog() {
		if (curFragmentInSetting != null && curFragmentInSetting.get() != null) curFragmentInSetting.get().callDisplayChangePassDialog();
	}

	@Override
	public void displayChangePhoneDialog() {
		if (curFragmentInSetting != null && curFragmentInSetting.get() != null) curFragmentInSetting.get().callDisplayChangePhoneDialog();
	}

	/**
	 * Asked before changing the phone: an activated account may change it.
	 */
	@Override
	public void onPushCheckActivateSuccess(APIResponse apiResponse) {
		if (apiResponse.getError() == OrderErrorMessage.OK) displayChangePhoneDialog();
		else onResultError(apiResponse);
	}

	/**
	 * typeCheck 1: change phone, 2: change password (the password was right, send the change).
	 */
	@Override
	public void onPushCheckPasswordSuccess(APIResponse apiResponse, int typeCheck) {
		try {
			if (apiResponse.getError() != OrderErrorMessage.OK) {
				onResultError(apiResponse);
			} else if (typeCheck == 1) {
				MaterialChangePhoneSupporter.onPostSubmidChangePhone(getYBActivity());
			} else if (typeCheck == 2) {
				MaterialChangePasswordSupporter.onSubmitPostChangePass(getYBActivity());
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	@Override
	public void onChangePasswordUserSuccess(APIResponse result, String newpass) {
		if (result.getError() == OrderErrorMessage.OK) {
			ObjUser objUser = YBProcessData.ManageCachedDataUtils.getCachedUserData(getYBActivity());
			if (objUser != null) {
				objUser.setPassWord(newpass);
				YBProcessData.ManageCachedDataUtils.cachedObjUserData(getYBActivity(), objUser);
			}
			displaySuccess();
		} else onResultError(result);
	}

	@Override
	public void onPushChangePhoneSuccess(APIResponse apiResponse, String phoneNumber) {
		try {
			if (apiResponse.getError() == OrderErrorMessage.OK) {
				ObjUser objUser = YBProcessData.ManageCachedDataUtils.getCachedUserData(getYBActivity());
				if (objUser != null && objUser.getCarrierInfoDTO() != null) {
					objUser.getCarrierInfoDTO().setPhoneNumber(phoneNumber);
					YBProcessData.ManageCachedDataUtils.cachedObjUserData(getYBActivity(), objUser);
				}
				if (MainInfoDialog.getInstance() != null) MainInfoDialog.getInstance().displayNewPhone(phoneNumber);
				displaySuccess();
			} else onResultError(apiResponse);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * The saved info is cached; a newly uploaded avatar with it, and its url fetched (type 4).
	 */
	@Override
	public void onUpdatePersonalInformationSuccess(APIResponse result) {
		if (result.getError() == OrderErrorMessage.OK) {
			ObjUser objUser = YBProcessData.ManageCachedDataUtils.getCachedUserData(getYBActivity());
			if (objUser != null && result.getMessage() != null && !result.getMessage().isEmpty()) {
				objUser.setCarrierInfoDTO(new Gson().fromJson(result.getMessage(), CarrierInfoDTO.class));
				YBProcessData.ManageCachedDataUtils.cachedObjUserData(getYBActivity(), objUser);
			}
			if (uploadedAvatarId != null && objUser != null && objUser.getCarrierInfoDTO() != null) {
				objUser.getCarrierInfoDTO().setImages(uploadedAvatarId);
				YBProcessData.ManageCachedDataUtils.cachedObjUserData(getYBActivity(), objUser);
				ImageUrlRequestDTO imageUrlRequestDTO = new ImageUrlRequestDTO();
				imageUrlRequestDTO.setId(uploadedAvatarId);
				imageUrlRequestDTO.setCrop(false);
				imageUrlRequestDTO.setSize(200);
				GetUrlImagePathListener.onGetUrlImagePath(getYBActivity(), getYBActivity(), imageUrlRequestDTO, 4);
			}
			uploadedAvatarId = null;
			displaySuccess();
		} else onResultError(result);
	}

	@Override
	public void onGetCarrierInfographBasicSuccess(APIResponse result, int typeInfoGraphic) {
		try {
			if (result.getError() == OrderErrorMessage.OK) {
				WorkingHistoryDialog workingHistoryDialog = findFragment(WorkingHistoryDialog.class);
				if (workingHistoryDialog != null) {
					workingHistoryDialog.exeDataInfoGraph(new Gson().fromJson(result.getMessage(), InfoGraphResultDTO.class), typeInfoGraphic);
				}
			} else onResultError(result);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * An open chart dialog redraws; from WorkingHistoryDialog the chart dialog opens with the data
	 * and the two dragged items (lstIcon).
	 */
	@Override
	public void onGetCarrierInfographDataSuccess(APIResponse result, List<Integer> lstIcon) {
		try {
			ChartUserInformationGraphDialog chartDialog = findFragment(ChartUserInformationGraphDialog.class);
			if (chartDialog != null) {
				chartDialog.onDrawChartCompanyInformation(result);
			} else if (result.getError() == OrderErrorMessage.OK && visibleFragment() != null) {
				Bundle bundle = new Bundle();
				bundle.putString(WorkingHistoryDialog.KEY_DATA_RETURN_USER_INFO_GRAPH, result.getMessage());
				if (lstIcon != null && !lstIcon.isEmpty()) bundle.putInt(WorkingHistoryDialog.KEY_ID_ITEM_DRAG_FIRST, lstIcon.get(0));
				if (lstIcon != null && lstIcon.size() > 1) bundle.putInt(WorkingHistoryDialog.KEY_ID_ITEM_DRAG_SECOND, lstIcon.get(1));
				visibleFragment().callDisplayChartUserInfoGraphDialog(bundle);
			} else {
				onResultError(result);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	// ===================== personal account: settings =====================

	@Override
	public void onGetAddressFromTextSuccess(String result, boolean isEdtFirst) {
		try {
			if (curFragmentInSetting != null && curFragmentInSetting.get() instanceof SettingFRDFragment) {
				((SettingFRDFragment) curFragmentInSetting.get()).parseJsonAddressFromGoogle(result, isEdtFirst);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	@Override
	public void onClickEdit(String nameNew, String nameOld) {
		if (curFragmentInSetting != null && curFragmentInSetting.get() instanceof SettingADFragment) {
			((SettingADFragment) curFragmentInSetting.get()).updateNewNameGroup(nameNew, nameOld);
		}
	}

	@Override
	public void onClickDelete(String nameGroup, boolean isFake) {
		if (curFragmentInSetting != null && curFragmentInSetting.get() instanceof SettingADFragment) {
			if (isFake) ((SettingADFragment) curFragmentInSetting.get()).updateAfterDeleteFake(nameGroup);
			else ((SettingADFragment) curFragmentInSetting.get()).updateAfterDelete(nameGroup);
		}
	}

	@Override
	public void onClickHoldItem(String nameGroup) {
		if (curFragmentInSetting != null && curFragmentInSetting.get() instanceof SettingADFragment) {
			((SettingADFragment) curFragmentInSetting.get()).onChooseItem(nameGroup);
		}
	}

	@Override
	public void onClickEditFrd(String nameNew, String nameOld) {
		if (curFragmentInSetting != null && curFragmentInSetting.get() instanceof SettingFRDFragment) {
			((SettingFRDFragment) curFragmentInSetting.get()).updateNewNameGroup(nameNew, nameOld);
		}
	}

	@Override
	public void onClickDeleteFrd(String nameGroup, boolean isFake) {
		if (curFragmentInSetting != null && curFragmentInSetting.get() instanceof SettingFRDFragment) {
			if (isFake) ((SettingFRDFragment) curFragmentInSetting.get()).updateAfterDeleteFake(nameGroup);
			else ((SettingFRDFragment) curFragmentInSetting.get()).updateAfterDelete(nameGroup);
		}
	}

	@Override
	public void onClickHoldItemFrd(String nameGroup) {
		if (curFragmentInSetting != null && curFragmentInSetting.get() instanceof SettingFRDFragment) {
			((SettingFRDFragment) curFragmentInSetting.get()).onChooseItemFrd(nameGroup);
		}
	}

	@Override
	public void onPushDeleteUserConfigSuccess(APIResponse pResult, String pGroup, int pTyleSelected) {
		if (pResult.getError() != OrderErrorMessage.OK) {
			onResultError(pResult);
		} else if (curFragmentInSetting != null && curFragmentInSetting.get() instanceof SettingADFragment) {
			((SettingADFragment) curFragmentInSetting.get()).removeItemAfterDelete(pGroup, pTyleSelected);
		} else if (curFragmentInSetting != null && curFragmentInSetting.get() instanceof SettingFRDFragment) {
			((SettingFRDFragment) curFragmentInSetting.get()).updateAfterDelete(pGroup);
		}
	}

	/**
	 * The setting is saved: back from the time page to its setting page.
	 */
	@Override
	public void onPushCarrierConfigSuccess(APIResponse result) {
		if (result.getError() == OrderErrorMessage.OK) {
			displaySuccess();
			if (curFragmentInSetting == null) return;
			if (curFragmentInSetting.get() instanceof CreateTimeSettingADFragment) {
				CreateTimeSettingADFragment fragment = (CreateTimeSettingADFragment) curFragmentInSetting.get();
				if (!fragment.checkExistedGroupName(SettingADFragment.curCarrierConfigDTO.getGroup())) YBGlobalVariables.lstConfig.add(SettingADFragment.curCarrierConfigDTO);
				fragment.onBackSettingAdPage();
			} else if (curFragmentInSetting.get() instanceof CreateTimeSettingFRDFragment) {
				CreateTimeSettingFRDFragment fragment = (CreateTimeSettingFRDFragment) curFragmentInSetting.get();
				if (!fragment.checkExistedGroupName(SettingFRDFragment.curCarrierConfigDTO.getGroup())) YBGlobalVariables.lstConfig.add(SettingFRDFragment.curCarrierConfigDTO);
				fragment.onBackSettingFrdPage();
			}
		} else onResultError(result);
	}

	// ===================== personal account: wallet and bank =====================

	/**
	 * From the wallet entry (empty PIN): no PIN yet (invalid data) → create one; a PIN exists
	 * (wrong PIN) → enter it. From InputPINDialog: right PIN → the wallet opens with the agent
	 * info; wrong PIN → the keypad is cleared.
	 */
	@Override
	public void onCheckWalletPinSuccess(APIResponse data) {
		YBBaseFragment fragment = visibleFragment();
		if (data.getError() == OrderErrorMessage.OK) {
			if (InputPINDialog.getInstance() != null) InputPINDialog.getInstance().dismiss();
			isOpenWalletAfterAgentInfo = true;
			GetAgentUserBankInfoListener.onGetAgentUserBankInfoListener(getYBActivity(), getYBActivity());
		} else if (InputPINDialog.getInstance() != null) {
			InputPINDialog.clearWrongKey();
			onResultError(data);
		} else if (data.getError() == OrderErrorMessage.E_WRONG_WALLET_PIN && fragment != null) {
			fragment.callDisplayInputPINDialog();
		} else if (data.getError() == OrderErrorMessage.E_INVALID_DATA && fragment != null) {
			fragment.callDisplayCreateNewPINDialog();
		} else {
			onResultError(data);
		}
	}

	@Override
	public void onPushCarrierWalletPINSuccess(APIResponse result) {
		if (result.getError() == OrderErrorMessage.OK) {
			// isExisted closes the PIN creation dialog
			CreateNewPINDialog.isExisted();
			if (visibleFragment() != null) visibleFragment().callDisplayInputPINDialog();
		} else {
			CreateNewPINDialog.clearWrongKey();
			onResultError(result);
		}
	}

	@Override
	public void onCallDialogForgotWalletPin() {
		PushForgotCarrierWalletPINListener.onPushForgotCarrierWalletPIN(getYBActivity(), getYBActivity());
	}

	/**
	 * The PIN is cleared on the server: a new one is created.
	 */
	@Override
	public void onPushForgotCarrierWalletPINSuccess(APIResponse pResult) {
		if (pResult.getError() == OrderErrorMessage.OK) {
			if (InputPINDialog.getInstance() != null) InputPINDialog.getInstance().dismiss();
			if (visibleFragment() != null) visibleFragment().callDisplayCreateNewPINDialog();
		} else onResultError(pResult);
	}

	/**
	 * After the wallet PIN: opens the wallet; else (txtModifiedBank) the change-bank dialog.
	 */
	@Override
	public void onGetAgentUserBankInfoListenerSuccess(APIResponse result) throws Exception {
		boolean isOpenWallet = isOpenWalletAfterAgentInfo;
		isOpenWalletAfterAgentInfo = false;
		if (result.getError() != OrderErrorMessage.OK) {
			onResultError(result);
		} else if (isOpenWallet) {
			if (visibleFragment() != null) visibleFragment().callDisplayWalletDataInfoDialog(result.getMessage());
		} else {
			MaterialChangeBankInfoSupporter.callDialogChangeBankInfo(getYBActivity(), getYBActivity(), "",
					getResources().getString(R.string.txt_title_change_bank_info),
					new Gson().fromJson(result.getMessage(), AgentResultDTO.class), YBGlobalVariables.lstBankOfficial);
		}
	}

	/**
	 * The official bank names are kept, then handed to the dialog that asked; from the personal
	 * page the next step is the agent's bank info.
	 */
	@Override
	public void onGetListBankNameSuccess(APIResponse result) {
		try {
			if (result.getError() != OrderErrorMessage.OK) {
				onResultError(result);
				return;
			}
			YBGlobalVariables.lstBankOfficial = new ArrayList<>(Arrays.asList(new Gson().fromJson(result.getMessage(), BankByCountryResultDTO[].class)));
			if (RegisterBankingSingleDialog.getInstance() != null) {
				RegisterBankingSingleDialog.getInstance().initLstOfficialBankName(getYBActivity(), YBGlobalVariables.lstBankOfficial);
			} else if (TransferMoneyBankDialog.getInstance() != null) {
				TransferMoneyBankDialog.getInstance().initLstOfficialBankName(getYBActivity(), YBGlobalVariables.lstBankOfficial);
			} else if (WalletDataInfoDialog.getInstance() == null) {
				GetAgentUserBankInfoListener.onGetAgentUserBankInfoListener(getYBActivity(), getYBActivity());
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	@Override
	public void onGetCarrierBalanceBankSuccess(APIResponse result) {
		if (result.getError() == OrderErrorMessage.OK) {
			if (WalletDataInfoDialog.getInstance() != null) WalletDataInfoDialog.getInstance().updateBalanceUser(result.getMessage());
		} else onResultError(result);
	}

	@Override
	public void onGetListCachedBankHistorySuccess(APIResponse result, boolean isFirst) {
		try {
			if (result.getError() == OrderErrorMessage.OK) {
				if (WalletDataInfoDialog.getInstance() != null) WalletDataInfoDialog.getInstance().updateListMoneyTransaction(result.getMessage(), isFirst);
			} else onResultError(result);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	@Override
	public void onCarrierWithdrawMoneyListenerSuccess(APIResponse result) throws Exception {
		if (result.getError() == OrderErrorMessage.OK) {
			if (TransferMoneyBankDialog.getInstance() != null) TransferMoneyBankDialog.getInstance().dismiss();
			if (WalletDataInfoDialog.getInstance() != null) WalletDataInfoDialog.getInstance().dismiss();
			displaySuccess();
		} else onResultError(result);
	}

	@Override
	public void onUpdateBankInformationSuccess(APIResponse result, CarrierBIDTO carrierBIDTO) {
		if (result.getError() == OrderErrorMessage.OK) {
			ObjUser objUser = YBProcessData.ManageCachedDataUtils.getCachedUserData(getYBActivity());
			if (objUser != null) {
				objUser.setRegisterBank(true);
				YBProcessData.ManageCachedDataUtils.cachedObjUserData(getYBActivity(), objUser);
			}
			if (RegisterBankingSingleDialog.getInstance() != null) RegisterBankingSingleDialog.getInstance().dismiss();
			if (MaterialChangeBankInfoSupporter.dialog != null) MaterialChangeBankInfoSupporter.dialog.dismiss();
			displaySuccess();
		} else onResultError(result);
	}

	@Override
	public void onPutCarrierCheckVerifyBankCodeListenerSuccess(APIResponse result) throws Exception {
		if (result.getError() == OrderErrorMessage.OK) {
			ObjUser objUser = YBProcessData.ManageCachedDataUtils.getCachedUserData(getYBActivity());
			if (objUser != null) {
				objUser.setVerify(true);
				YBProcessData.ManageCachedDataUtils.cachedObjUserData(getYBActivity(), objUser);
			}
			displaySuccess();
		} else onResultError(result);
	}
}

