package garlavia.com.branoto.ui.intro;

import android.content.Intent;
import android.os.Build;
import android.provider.Settings;
import android.util.Log;

import com.garlavia.dataCollectorApi.model.APIResponse;
import com.garlavia.dataCollectorApi.model.RegistrationDTO;

import garlavia.com.branoto.R;
import garlavia.com.branoto.base.YBBaseActivity;
import garlavia.com.branoto.base.YBDataNetworkListener;
import garlavia.com.branoto.base.YBGlobalVariables;
import garlavia.com.branoto.base.YBProcessData;
import garlavia.com.branoto.data.profile.ObjUser;
import garlavia.com.branoto.gcm.GcmMessageHandler;
import garlavia.com.branoto.network.GetAppVersionListener;
import garlavia.com.branoto.network.GetPortApiListener;
import garlavia.com.branoto.network.PushRegistrationListener;
import garlavia.com.branoto.network.PushUserFirstRunListener;
import garlavia.com.branoto.ui.firstblood.LoginScreenActivity;
import garlavia.com.branoto.ui.handler_class.LoadingIntroHandler;
import garlavia.com.branoto.ui.handler_class.StartLoginHandler;
import garlavia.com.branoto.ui.main.MainActivity;
import garlavia.com.branoto.utils.GetCurrentStateSP;

import branoto.com.contract.dto.AppVersionDTO;
import branoto.com.contract.constants.BagasusApp;
import branoto.com.contract.constants.OrderErrorMessage;

/**
 * Launcher. Start-up chain: splash delay -> app version -> API host (get-port) -> first-run device
 * record (or its re-check) -> push registration (app token) -> current delivery state of a logged-in
 * carrier -> MainActivity when a logged-in user is cached, else LoginScreenActivity.
 */
public class IntroActivity extends YBBaseActivity implements LoadingIntroHandler.HandleLoadingIntroInterface,
		StartLoginHandler.StartLoginHandlerInterface,
		GetAppVersionListener.GetAppVersionInterface,
		GetPortApiListener.GetPortApiInterface,
		PushUserFirstRunListener.PushUserFirstRunInterface,
		YBDataNetworkListener.PushReUserFirstRunListener.PushReUserFirstRunInterface,
		PushRegistrationListener.PushRegistrationInterface,
		GetCurrentStateSP.GetCurrentStateListener.GetCurrentStateInterface,
		GetCurrentStateSP.GetCurrentStateSPInterface {

	private static final String TAG = "IntroAct";
	/**
	 * Set by GetCurrentStateSP when the server says the carrier is in the middle of a delivery;
	 * the carrier screen (MainFragment) restores that state when its view is made.
	 */
	public static boolean isRestore = false;
	private static final long TIME_LOADING_INTRO = 1000;

	private LoadingIntroHandler loadingIntroHandler = null;
	private StartLoginHandler startLoginHandler = null;

	@Override
	protected void initCreate() {
		setContentView(R.layout.layout_intro_activity);
	}

	@Override
	protected void initLayout() {
		Log.v(TAG, "IntroActivity-> initLayout");
	}

	@Override
	protected void initData() {
		isRestore = false;
		loadingIntroHandler = new LoadingIntroHandler(getYBActivity());
		startLoginHandler = new StartLoginHandler(getYBActivity());
		loadingIntroHandler.sendEmptyMessageDelayed(0, TIME_LOADING_INTRO);
	}

	@Override
	public void onHandleLoadingIntroSuccess() {
		Log.v(TAG, "onHandleLoadingIntroSuccess");
		GetAppVersionListener.onGetAppVersion(getYBActivity(), YBGlobalVariables.URL_GET_APP_VERSION);
	}

	@Override
	public void onGetAppVersionSuccess(AppVersionDTO appVersion) {
		Log.v(TAG, "onGetAppVersionSuccess: " + appVersion);
		GetPortApiListener.onGetPortApi(getYBActivity(), YBGlobalVariables.URL_GET_PORT);
	}

	@Override
	public void onGetPortApiSuccess(String urlPath) {
		Log.v(TAG, "onGetPortApiSuccess: " + urlPath);
		YBGlobalVariables.HOST = urlPath;
		YBGlobalVariables.URL_POST_UPLOAD_IMAGE = urlPath + YBGlobalVariables.URL_UPLOAD_IMAGE;
		ObjUser objUser = YBProcessData.ManageCachedDataUtils.getCachedUserData(getYBActivity());
		if (objUser == null) {
			// first run of the app on this device: the cached user holds the device data
			objUser = new ObjUser();
			objUser.setIsFirstRun(true);
			objUser.setModel(Build.MODEL);
			objUser.setDevice(Build.DEVICE);
			objUser.setManufactures(Build.MANUFACTURER);
			objUser.setOs_version(Build.VERSION.RELEASE);
			objUser.setMacAddress(Settings.Secure.getString(getContentResolver(), Settings.Secure.ANDROID_ID));
		}
		objUser.setHost(urlPath);
		YBProcessData.ManageCachedDataUtils.cachedObjUserData(getYBActivity(), objUser);
		if (objUser.getYcAppId() == null || objUser.getYcAppId().isEmpty()) {
			PushUserFirstRunListener.onPushUserFirstRun(getYBActivity(), getYBContext(), objUser);
		} else {
			YBDataNetworkListener.PushReUserFirstRunListener.onPushReUserFirstRun(getYBActivity(), getYBContext());
		}
	}

	@Override
	public void onGetUserFirstRunSuccess(ObjUser objUser) {
		Log.v(TAG, "onGetUserFirstRunSuccess ycAppId: " + objUser.getYcAppId());
		onPostRegistration();
	}

	@Override
	public void onGetReUserFirstRunSuccess(APIResponse result) {
		Log.v(TAG, "onGetReUserFirstRunSuccess: " + result);
		if (result.getError() == OrderErrorMessage.OK) {
			onPostRegistration();
		} else {
			// the server no longer knows this app id: record the device again
			ObjUser objUser = YBProcessData.ManageCachedDataUtils.getCachedUserData(getYBActivity());
			PushUserFirstRunListener.onPushUserFirstRun(getYBActivity(), getYBContext(), objUser);
		}
	}

	private void onPostRegistration() {
		ObjUser objUser = YBProcessData.ManageCachedDataUtils.getCachedUserData(getYBActivity());
		RegistrationDTO registrationDTO = new RegistrationDTO();
		if (objUser != null) {
			registrationDTO.setRegistrationId(objUser.getRegistrationId());
		}
		PushRegistrationListener.onPushRegistration(getYBActivity(), getYBContext(), registrationDTO);
	}

	@Override
	public void onRegistrationSuccess(ObjUser objUser) {
		Log.v(TAG, "onRegistrationSuccess");
		// the device is registered: its push messages reach GcmMessageHandler from now on
		startService(new Intent(getYBActivity(), GcmMessageHandler.class).putExtra("device", objUser.getYcAppId()));
		if (objUser.isLogin() && objUser.getCarrierInfoDTO() != null && objUser.getTypeApp() == BagasusApp.CARRIER_APP) {
			GetCurrentStateSP.GetCurrentStateListener.onGetCurrentState(getYBActivity(), getYBContext());
		} else {
			startLoginHandler.sendEmptyMessage(0);
		}
	}

	@Override
	public void onGetCurrentStateSuccess(APIResponse result) {
		Log.v(TAG, "onGetCurrentStateSuccess");
		if (result.getError() == OrderErrorMessage.OK && result.getMessage() != null) {
			// restoreCurrentState calls onGetCurrentStateSPSuccess when it is done
			GetCurrentStateSP.restoreCurrentState(getYBActivity(), result.getMessage());
		} else if ((result.getError() >= OrderErrorMessage.E_AUTHORIZATION) && (result.getError() <= OrderErrorMessage.E_AUTHORIZATION_END)) { //LastToken eror
			YBProcessData.ManageLastToken.onStartActivityWithCacheLastToken(result.getMessage(), getYBActivity());
		} else {
			startLoginHandler.sendEmptyMessage(0);
		}
	}

	@Override
	public void onGetCurrentStateSPSuccess() {
		Log.v(TAG, "onGetCurrentStateSPSuccess isRestore: " + isRestore);
		startLoginHandler.sendEmptyMessage(0);
	}

	@Override
	public void onStartLoginHandlerSuccess() {
		ObjUser objUser = YBProcessData.ManageCachedDataUtils.getCachedUserData(getYBActivity());
		if (objUser != null && objUser.isLogin()) {
			startYBActivity(MainActivity.class, false, true);
		} else {
			startYBActivity(LoginScreenActivity.class, false, true);
		}
	}
}
