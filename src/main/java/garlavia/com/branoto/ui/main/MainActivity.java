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

import java.lang.ref.WeakReference;

import branoto.com.contract.notification.N_BUYER_CODE_CHECKED;
import branoto.com.contract.notification.N_BUYER_FINISHED_ORDER;
import branoto.com.contract.notification.N_ECOM_CANCEL_ACCEPTED;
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
import garlavia.com.branoto.ui.company_information.ChartCompanyInformationFragment;
import garlavia.com.branoto.ui.company_information.HomeCompanyInformationFragment;
import garlavia.com.branoto.ui.customize_dialogs.carrier.DetailBagDialog;
import garlavia.com.branoto.ui.customize_dialogs.common.ConfirmAcceptDialog;
import garlavia.com.branoto.ui.customize_dialogs.common.FinishBagDialog;
import garlavia.com.branoto.ui.firstblood.LoginScreenActivity;
import garlavia.com.branoto.ui.intro.IntroActivity;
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
		PushSearchAvailableBagsListener.PushSearchAvailableBagsInterface {

	private static final String TAG = "TEST";
	public static final String STR_ORDER_TYPE_IS_GOOD = "GOOD";
	private static final byte NUM_PAGES = 2;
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
				objUser.setTypeApp(String.valueOf(typeApp == 0 ? 1 : typeApp));
			} else if (objUser.getTypeApp() == 0) {
				objUser.setTypeApp(String.valueOf(1));
			}
			YBProcessData.ManageCachedDataUtils.cachedObjUserData(getYBActivity(), objUser);
		}
	}

	@Override
	protected void onResume() {
		super.onResume();
		mActivity = new WeakReference<>(this);
		if (IntroActivity.isRestore && curFragment != null && curFragment.get() instanceof MainFragment) {
			IntroActivity.isRestore = false;
			((MainFragment) curFragment.get()).onRestoreCurrentState();
		}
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

	public static void scrollToRightPage() {
		if (cViewPager != null && cViewPager.get() != null) {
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
		if (result.getError() == 0) {
			ObjUser objUser = YBProcessData.ManageCachedDataUtils.getCachedUserData(getYBActivity());
			if (objUser != null) {
				objUser.setIsLogin(false);
				objUser.setTokenAuthorization(null);
				objUser.setCarrierInfoDTO(null);
				YBProcessData.ManageCachedDataUtils.cachedObjUserData(getYBActivity(), objUser);
			}
			YBGlobalVariables.onResetAllData();
			startYBActivity(LoginScreenActivity.class, true, true);
		} else if ((result.getError() >= 100) && (result.getError() <= 112)) { //LastToken eror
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
				if (carrierFragment() != null) {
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
	 * OPEN: MainFragment has no public method that shows or hides the return code yet.
	 */
	public static void onDisplayReturnCode(boolean isDisplay) {
		Log.v(TAG, "MainActivity-> onDisplayReturnCode: " + isDisplay);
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
			if (result != null && result.getError() == 0) {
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
		if (activity != null && result != null && result.getError() == 0) {
			ObjUser objUser = YBProcessData.ManageCachedDataUtils.getCachedUserData(activity);
			if (objUser != null && objUser.getListBuyerFinishOrder() != null && !objUser.getListBuyerFinishOrder().isEmpty()) {
				objUser.getListBuyerFinishOrder().remove(0);
				objUser.setIsBuyerFinishOrder(!objUser.getListBuyerFinishOrder().isEmpty());
				YBProcessData.ManageCachedDataUtils.cachedObjUserData(activity, objUser);
			}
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

	public static void onDrawChartBasicCompanyInformation(APIResponse result) {
		if (curFragmentInCompanyInformation != null
				&& curFragmentInCompanyInformation.get() instanceof HomeCompanyInformationFragment) {
			// OPEN: HomeCompanyInformationFragment has no public entry for the basic info yet
			// (its loader onLoadCompanyInformation is private).
			Log.v(TAG, "MainActivity-> onDrawChartBasicCompanyInformation: " + result);
		}
	}

	// ===================== dialogs =====================

	@Override
	public void onCallPickupBag() {
		// OPEN: the MainFragment steps this leads to (onPostSignalOrderIsPickedUp, initKeyCheckCode,
		// camera + onCheckCodeWithPhoto, onPostSignalFinish) are private in MainFragment.
		Log.v(TAG, "MainActivity-> onCallPickupBag");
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

	@Override
	public void onCallCheckCodeBag() {
		// OPEN: the MainFragment steps this leads to (onPostSignalOrderIsPickedUp, initKeyCheckCode,
		// camera + onCheckCodeWithPhoto, onPostSignalFinish) are private in MainFragment.
		Log.v(TAG, "MainActivity-> onCallCheckCodeBag");
	}

	@Override
	public void onCallCheckCodeWithPhotoBag() {
		// OPEN: the MainFragment steps this leads to (onPostSignalOrderIsPickedUp, initKeyCheckCode,
		// camera + onCheckCodeWithPhoto, onPostSignalFinish) are private in MainFragment.
		Log.v(TAG, "MainActivity-> onCallCheckCodeWithPhotoBag");
	}

	@Override
	public void onCallFinishOrderInBag() {
		// OPEN: the MainFragment steps this leads to (onPostSignalOrderIsPickedUp, initKeyCheckCode,
		// camera + onCheckCodeWithPhoto, onPostSignalFinish) are private in MainFragment.
		Log.v(TAG, "MainActivity-> onCallFinishOrderInBag");
	}

	@Override
	public void onCallRegisterNewBankInfo() {
		if (curFragmentInSetting != null && curFragmentInSetting.get() != null) {
			scrollToRightPage();
			curFragmentInSetting.get().callRegisterBankSingleDialog();
		}
	}

	@Override
	public void onCallPersonalInfo() {
		if (curFragmentInSetting != null && curFragmentInSetting.get() != null) {
			scrollToRightPage();
			curFragmentInSetting.get().callMainInfoDialog();
		}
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
	}
}
