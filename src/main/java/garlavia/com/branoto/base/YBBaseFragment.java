/*
 * Abstract base for the app's support-library fragments. On attach it keeps weak references to the
 * host activity, and on view creation it stores the root view. Once the activity is created it
 * calls the subclass hooks onInitData and then onDisplayView. The rest are helpers that swap a
 * fragment into one of several container frames and record it in a static field on the host
 * activity class, plus helpers that show a dialog fragment only when that dialog's class reports
 * none already existing. Every helper except the two login ones catches and prints its exceptions,
 * so a failed transaction or dialog leaves the screen as it was.
 */
package garlavia.com.branoto.base;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.util.Log;
import android.view.View;

import garlavia.com.branoto.R;
import garlavia.com.branoto.ui.add_orders.AddOrderDialog;
import garlavia.com.branoto.ui.add_orders.AlertAddOrderSuccessDialog;
import garlavia.com.branoto.ui.customize_dialogs.LoadingDialog;
import garlavia.com.branoto.ui.customize_dialogs.common.ActivateDialog;
import garlavia.com.branoto.ui.firstblood.RootFirstBloodActivity;
import garlavia.com.branoto.ui.firstblood.banking.RegisterBankingSingleDialog;
import garlavia.com.branoto.ui.main.MainActivity;
import garlavia.com.branoto.ui.profile.information.MainInfoDialog;
import garlavia.com.branoto.ui.profile.wallet_info.CreateNewPINDialog;
import garlavia.com.branoto.ui.profile.wallet_info.InputPINDialog;
import garlavia.com.branoto.ui.profile.wallet_info.WalletDataInfoDialog;
import garlavia.com.branoto.ui.profile.working_history.ChartUserInformationGraphDialog;
import garlavia.com.branoto.ui.profile.working_history.WorkingHistoryDialog;
import garlavia.com.branoto.ui.retailer.ConfirmRegisterStoreRetailerDialog;
import garlavia.com.branoto.ui.retailer.ListMemberDialog;
import garlavia.com.branoto.ui.retailer.RegisterStoreRetailerDialog;
import garlavia.com.branoto.ui.retailer.StoreSettingDialog;
import garlavia.com.branoto.ui.store.TrackingOrderMapDialog;
import garlavia.com.branoto.ui.store.adapter_list_scheduling_order.ZoomImageDialog;
import garlavia.com.branoto.utils.MaterialChangePasswordSupporter;
import garlavia.com.branoto.utils.MaterialChangePhoneSupporter;
import garlavia.com.branoto.utils.MaterialStyledDialogSupporter;
import garlavia.com.branoto.utils.MaterialVerifyPassSupporter;

import java.lang.ref.WeakReference;

public abstract class YBBaseFragment extends Fragment {
	private View mainView = null;
	/**
	 * Weak references let the retained fragment outlive an activity without pinning it in memory.
	 * The getters below return null once the activity is collected, and throw NullPointerException
	 * if called before onAttach, because the references themselves are null until then.
	 */
	private WeakReference<Activity> refActivity = null;
	private WeakReference<Context> refContext = null;
	/**
	 * Integer tag that starts at 0 and is only read and written through the two accessors below;
	 * this class never interprets its value.
	 */
	private int typeOfObj = 0;
	/**
	 * Shared by all replace helpers and overwritten by each call, so it only ever holds the most
	 * recently begun transaction.
	 */
	private FragmentTransaction transaction = null;
	
	public int getCurrentTypeOfObj() {
		return typeOfObj;
	}

	public void setCurrentTypeOfObj(int currentTypeOfObj) {
		this.typeOfObj = currentTypeOfObj;
	}

	/**
	 * Dereferences refContext without a check, so calling this before the first onAttach throws
	 * NullPointerException.
	 */
	public Context getmContext() {
		return refContext.get();
	}

	/**
	 * Null until onViewCreated has run for this instance.
	 */
	public View getMainView() {
		return mainView;
	}

	public Activity getmActivity() {
		return refActivity.get();
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// With the instance retained, onCreate does not run again after a configuration change,
		// but onAttach does, which re-points the weak references at the new activity.
		setRetainInstance(true);
	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		Log.v("TEST", "onActivityCreated: " + this.getClass().toString());
		// onInitData runs before onDisplayView, so display code can rely on the data the subclass
		// prepared. Both run after onViewCreated, so getMainView is already set here.
		onInitData();
		onDisplayView();
	}

	@Override
	public void onViewCreated(View view, Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);
		mainView = view;
	}

	// Lifecycle
	@Override
	public void onAttach(Activity activity) {
		super.onAttach(activity);
		Log.v("TEST", "onAttach" + this.getClass().toString());
		// Both references wrap the same activity object; refContext only exposes it as a Context.
		refActivity = new WeakReference<>(activity);
		refContext = new WeakReference<Context>(activity);
	}

	// Lifecycle
	@Override
	public void onDetach() {
		super.onDetach();
		Log.v("TEST", "onDetach" + this.getClass().toString());
	}

	// Lifecycle
	@Override
	public void onDestroy() {
		super.onDestroy();
		Log.v("TEST", "onDestroy" + this.getClass().toString());
	}

	// for sub class
	public Activity getYBParentActivity() {
		// Returns the same object as getmActivity, with the same null behaviour.
		return refActivity.get();
	}

	@SuppressWarnings("unused")
	protected abstract void onInitData();

	protected abstract void onDisplayView();

	/**
	 * Default no-op that subclasses may override.
	 */
	public void resetData() {

	}

	@SuppressWarnings("unused")
	public void onDisplayNotificationText() {

	}

	/**
	 * with fragment as param
	 * 
	 * @param toFrag
	 */
	public void replaceFragment(YBBaseFragment toFrag) {
		try {
			// Replace removes whatever fragment occupies root_frame. Commit only schedules the
			// change, so the static current-fragment record is updated before the swap actually
			// executes. If commit throws, for example IllegalStateException after the activity
			// saved its state, the record is not updated and the exception is only printed.
			transaction = getFragmentManager().beginTransaction();
			transaction.replace(R.id.root_frame, toFrag);
			transaction.commit();
			MainActivity.setCurrentFragmentAfterChange(toFrag);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	public void replaceFragmentInSetting(YBBaseFragment toFrag) {
		try {
			transaction = getFragmentManager().beginTransaction();
			// Same flow as replaceFragment, but it targets the profile container and the
			// setting-specific static record.
			transaction.replace(R.id.root_profile_frame, toFrag);
			transaction.commit();
			MainActivity.setCurrentFragmentAfterChangeInSetting(toFrag);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	
	public void replaceFragmentInSettingWithBundle(YBBaseFragment toFrag,Bundle argumentBundle) {
		try {
			transaction = getFragmentManager().beginTransaction();
			// Arguments must be attached before the fragment is added; the support library rejects
			// setArguments on an active fragment.
			toFrag.setArguments(argumentBundle);//for constructor in this
			transaction.replace(R.id.root_profile_frame, toFrag);
			transaction.commit();
			MainActivity.setCurrentFragmentAfterChangeInSetting(toFrag);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	
	public void replaceFragmentInCompanyInformation(YBBaseFragment toFrag) {
		try {
			transaction = getFragmentManager().beginTransaction();
			// Targets the company information container and records the fragment through the
			// matching static setter.
			transaction.replace(R.id.company_information_frame, toFrag);
			transaction.commit();
			MainActivity.setCurrentFragmentAfterChangeInCompanyInformation(toFrag);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	public void replaceFragmentInLogin(YBBaseFragment toFrag) {
		// Unlike the other replace helpers there is no try block here, so exceptions from
		// getFragmentManager or commit reach the caller and curFragment is left unchanged.
		transaction = getFragmentManager().beginTransaction();
		transaction.replace(R.id.root_login_frame, toFrag);
		transaction.commit();
		RootFirstBloodActivity.curFragment = toFrag;
	}
	
	/**
	 * Declares throws Exception, so callers must handle failures themselves, including
	 * setArguments being rejected.
	 */
	public void replaceFragmentInLoginWithBundle(YBBaseFragment toFrag,Bundle argumentBundle) throws Exception {
		transaction = getFragmentManager().beginTransaction();
		toFrag.setArguments(argumentBundle);//for constructor in this
		transaction.replace(R.id.root_login_frame, toFrag);
		transaction.commit();
		RootFirstBloodActivity.curFragment = toFrag;
	}

	public void callMainInfoDialog() {
		try {
			// The class-level isExisted check keeps repeated taps from stacking a second copy of
			// the dialog. The show tag is the name the FragmentManager files it under.
			if (!MainInfoDialog.isExisted()) {
				MainInfoDialog newFragment = MainInfoDialog.newInstance();
				newFragment.show(getFragmentManager(), "MainInfoDialog");
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	public void callRegisterBankSingleDialog() {
		try {
			if (!RegisterBankingSingleDialog.isExisted()) {
				RegisterBankingSingleDialog newFragment = RegisterBankingSingleDialog.newInstance();
				newFragment.show(getFragmentManager(), "RegisterBankingSingleDialog");
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	public void callDisplayChangePassDialog() {
		try {
			// The activity is passed for both context parameters. If the fragment is detached,
			// getActivity returns null and the resulting NullPointerException is caught and
			// printed.
			MaterialChangePasswordSupporter.callMaterialStyledDialogChangePassword(getActivity(), getActivity(), "", getActivity().getResources().getString(R.string.txt_title_change_pass_dialog));
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	public void callListMemberDialog() {
		try {
			if (!ListMemberDialog.isExisted()) {
				ListMemberDialog newFragment = ListMemberDialog.newInstance();
				newFragment.show(getFragmentManager(), "ListMember");
			}
		} catch (Exception e) {
			e.printStackTrace();
		}

	}

	public void callDisplayChangePhoneDialog() {
		try {
			// Same pattern as the password dialog, with the change-phone title string.
			MaterialChangePhoneSupporter.callMaterialStyledDialogChangePhone(getActivity(), getActivity(), "", getActivity().getResources().getString(R.string.txt_title_change_phone_dialog));
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	public void callDisplayActivateDialog() {
		try {
			if (!ActivateDialog.isExisted()) {
				ActivateDialog newFragment = ActivateDialog.newInstance();
				newFragment.show(getFragmentManager(), "ActivateDialog");
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	public void callDisplayCreateNewPINDialog() {
		try {
			if (!CreateNewPINDialog.isExisted()) {
				CreateNewPINDialog newFragment = CreateNewPINDialog.newInstance();
				newFragment.show(getFragmentManager(), "CreateNewPINDialog");
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	public void callDisplayInputPINDialog() {
		try {
			if (!InputPINDialog.isExisted()) {
				InputPINDialog newFragment = InputPINDialog.newInstance();
				newFragment.show(getFragmentManager(), "InputPINDialog");
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	public void callDisplayWalletDataInfoDialog(String state) {
		try {
			if (!WalletDataInfoDialog.isExisted()) {
				// The state string goes to the dialog's factory unchanged.
				WalletDataInfoDialog newFragment = WalletDataInfoDialog.newInstance(state);
				newFragment.show(getFragmentManager(), "WalletDataInfoDialog");
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	public void callDisplayCheckPassUserDialog(byte typeStart) {
		try {
			// typeStart is forwarded to the verify-password dialog along with the verify-account
			// title.
			MaterialVerifyPassSupporter.callMaterialStyledDialogVerifyPassword(getActivity(), getActivity(), "", getActivity().getResources().getString(R.string.txt_please_verify_account), typeStart);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	public void callDisplayWorkingHistoryDialog() {
		try {
			if (!WorkingHistoryDialog.isExisted()) {
				WorkingHistoryDialog newFragment = WorkingHistoryDialog.newInstance();
				newFragment.show(getFragmentManager(), "WorkingHistoryDialog");
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	public void callDisplayChartUserInfoGraphDialog(Bundle bundle) {
		try {
			if (!ChartUserInformationGraphDialog.isExisted()) {
				// The caller's bundle goes straight to the chart dialog's factory.
				ChartUserInformationGraphDialog newFragment = ChartUserInformationGraphDialog.newInstance(bundle);
				newFragment.show(getFragmentManager(), "ChartUserInformationGraphDialog");
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	public void callDisplayLoadingDialog() {
		try {
			if (!LoadingDialog.isExisted()) {
				// Guarded like the other dialogs, so a second request while the loading dialog
				// exists is ignored.
				LoadingDialog newFragment = LoadingDialog.newInstance();
				newFragment.show(getFragmentManager(), "LoadingDialog");
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	public void callTrackingOrderMap(String data, String carrierId, String locationBuyer, boolean isDelivery) {
		try {
			if (!TrackingOrderMapDialog.isExisted()) {
				// All four arguments are forwarded to the map dialog's factory in the same order.
				TrackingOrderMapDialog newFragment = TrackingOrderMapDialog.newInstance(data, carrierId, locationBuyer, isDelivery);
				newFragment.show(getFragmentManager(), "TrackingOrderMapDialog");
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	public void callStoreSettingsDialog() {
		try {
			if (!StoreSettingDialog.isExisted()) {
				StoreSettingDialog newFragment = StoreSettingDialog.newInstance();
				newFragment.show(getFragmentManager(), "StoreSettings");
			}
		} catch (Exception e) {
			e.printStackTrace();
		}

	}
	
	public void callRequestShareFrom() {
		try {
			// Delegates entirely to the shared supporter, passing only the host activity.
			MaterialStyledDialogSupporter.callRequestShareStoreDialog(getActivity());
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	public void requestJoinStore() {
		try {
			MaterialStyledDialogSupporter.callRequestJoinStoreDialog(getActivity());
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	public void callRegisterNewStore() {
		try {
			if (!RegisterStoreRetailerDialog.isExisted()) {
				RegisterStoreRetailerDialog mRegisterStoreRetailerDialog = RegisterStoreRetailerDialog.newInstance();
				// Registered under the tag RegisterStoreR, while the confirm step below uses
				// ConfirmRegisterStoreR.
				mRegisterStoreRetailerDialog.show(getFragmentManager(), "RegisterStoreR");
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	public void callConfirmRegisterStore() {
		try {
			if (!ConfirmRegisterStoreRetailerDialog.isExisted()) {
				ConfirmRegisterStoreRetailerDialog mConfirmRegisterStoreRetailerDialog = ConfirmRegisterStoreRetailerDialog.newInstance();
				mConfirmRegisterStoreRetailerDialog.show(getFragmentManager(), "ConfirmRegisterStoreR");
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	public void callAddOrderDialog() {
		try {
			if (!AddOrderDialog.isExisted()) {
				AddOrderDialog newFragment = AddOrderDialog.newInstance();
				newFragment.show(getFragmentManager(), "AddOrderDialog");
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	public void callListOrder() {
		try {
			if (!AddOrderDialog.isExisted()) {
				// Shows the same AddOrderDialog under the same tag as callAddOrderDialog, so both
				// methods share one existence guard.
				AddOrderDialog newFragment = AddOrderDialog.newInstance();
				newFragment.show(getFragmentManager(), "AddOrderDialog");
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	public void callAddOrderSuccess(String code) {
		try {
			if (!AlertAddOrderSuccessDialog.isExisted()) {
				// The code string is handed to the success dialog's factory.
				AlertAddOrderSuccessDialog newFragment = AlertAddOrderSuccessDialog.newInstance(code);
				newFragment.show(getFragmentManager(), "AlertAddOrderSuccess");
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	public void callZoomImageDialog(String path) {
		try {
			if (!ZoomImageDialog.isExisted()) {
				// The image path goes to the zoom dialog's factory unchanged.
				ZoomImageDialog newFragment = ZoomImageDialog.newInstance(path);
				newFragment.show(getFragmentManager(), "ZoomImageDialog");
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
}
