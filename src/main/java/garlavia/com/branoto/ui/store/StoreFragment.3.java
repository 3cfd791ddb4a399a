package garlavia.com.branoto.ui.store;

import android.app.Activity;
import android.util.Log;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;
import com.google.gson.Gson;
import com.shehabic.droppy.DroppyClickCallbackInterface;
import com.shehabic.droppy.DroppyMenuPopup;
import com.wdullaer.materialdatetimepicker.date.DatePickerDialog;

import garlavia.com.branoto.R;
import garlavia.com.branoto.base.YBBaseFragment;
import garlavia.com.branoto.base.YBObjBase;
import garlavia.com.branoto.base.YBProcessData;
import garlavia.com.branoto.data.carrier.ObjNotifications;
import garlavia.com.branoto.data.profile.ObjUser;
import garlavia.com.branoto.data.store.OBjStoreOrderInfo;
import garlavia.com.branoto.data.store.ObjStores;
import garlavia.com.branoto.map.MapManager;
import garlavia.com.branoto.ui.customize_dialogs.common.NotificationDialog;
import garlavia.com.branoto.ui.customize_dialogs.common.RatingDialog;
import garlavia.com.branoto.ui.customize_dialogs.store.SearchEcomDialog;
import garlavia.com.branoto.ui.firstblood.LoginScreenActivity;
import garlavia.com.branoto.ui.main.MainActivity;
import garlavia.com.branoto.utils.MaterialStyledDialogSupporter;
import garlavia.com.branoto.utils.NotificationBadgeIconSp;
import garlavia.com.branoto.utils.QuickAction;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Random;
import branoto.com.contract.notification.N_BUYER_FINISHED_ORDER;

public class StoreFragment extends YBBaseFragment implements DatePickerDialog.OnDateSetListener {
	
	/**
	 * These fields are static, so the notification list, the unread count and the cached views are
	 * shared by every instance. They outlive any single fragment view.
	 */
	public static final List<ObjNotifications> lstNotification = new ArrayList<>();
	private static byte numbNotification = 0;
	private static LinearLayout menuCircle = null;
	private static View mainView = null;
	private static WeakReference<Activity> refActivity = null;
	public static YBObjBase cObjStore = null;
	private View itemLine,bgBack;
	private TextView txtDes1,txtNumbOrder,txtTypeAcc,txtBuyerName,
			txtBuyerAddress,txtBuyerTel,txtStoreDes,txtTotalCodDetailOrder,txtNumbNotify;
	private RadioGroup layoutTypeOrder;
	private LinearLayout layout_detailOrder,layoutTmpQuickaction,itemCallBuyerAbove;
	private ListView lstDetailBags;
	private ImageView iconChangeOptionHome;
	private static WeakReference<MapManager> cMapManager = null;
	private QuickAction quickActionMenuTop;
	private View bgMenuQuick;
	private int cNotification = -1;
	
	private void initMenuTop() throws Exception {
		ImageButton itemChangeUser = (ImageButton) mainView.findViewById(R.id.itemChangeUser);
		ImageButton itemCall = (ImageButton) mainView.findViewById(R.id.itemCall);
		itemCall.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				onCallOperator();
			}
		});
		ImageButton itemNotification = (ImageButton) mainView.findViewById(R.id.itemNotification);
		itemNotification.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				onCallDialogNotification();
			}
		});
		RelativeLayout layoutDetailInfo = (RelativeLayout) mainView.findViewById(R.id.layoutDetailInfo);
		layoutDetailInfo.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				// Only state 12 opens the order detail. Taps in any other state do nothing.
				byte step = getCurrentState();
				switch (step) {
				case 12:
					onCallDetailInfoOrderStore();
					break;

				default:
					break;
				}
			}
		});
		txtNumbNotify = (TextView) mainView.findViewById(R.id.txtNumbNotify);
		txtNumbNotify.setVisibility(View.GONE);
		bgBack = (View) mainView.findViewById(R.id.bg_back);
		bgBack.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				// The dim background is hidden only when the circle menu exists. The circle menu
				// is made invisible rather than gone.
				if(menuCircle != null) {
					bgBack.setVisibility(View.GONE);
					menuCircle.setVisibility(View.INVISIBLE);
				}
			}
		});
		txtTypeAcc = (TextView) mainView.findViewById(R.id.txtTypeAcc);
		TextView txtTypeApp = (TextView) mainView.findViewById(R.id.txtTypeApp);
		txtTypeApp.setText(getResources().getString(R.string.txt_home_store));
		iconChangeOptionHome = (ImageView) mainView.findViewById(R.id.iconChangeOptionHome);
		iconChangeOptionHome.setVisibility(View.VISIBLE);
		LinearLayout layoutInfo = (LinearLayout) mainView.findViewById(R.id.layoutInfo);
		layoutTmpQuickaction = (LinearLayout) mainView.findViewById(R.id.layoutTmpQuickaction);
		bgMenuQuick = (View) mainView.findViewById(R.id.bgMenuQuick);
		// A failure while building the quick action menu or the name label is only logged. The
		// listener below is still attached.
		try {
			initQuickAction();
			// Always passes true, so the label shows the cached carrier name, or is left empty
			// when there is none.
			setDisplayNotLogin(true);
		} catch (Exception e) {
			e.printStackTrace();
		}
		layoutInfo.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				try {
					// The label text doubles as the login state. If it reads "login now", a tap
					// starts the login screen; otherwise the quick action menu opens.
					if(txtTypeAcc.getText().toString().equals(getResources().getString(R.string.txt_login_now))) {
						MainActivity.startLoginActivityWithFinish(LoginScreenActivity.class,false,true);
					}else {
						quickActionMenuTop.show(layoutTmpQuickaction);
						setVisibleBackgroundQuick(true);
					}
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
		});
	}
	
	private void setDisplayNotLogin(boolean isLogin) throws Exception {
		if(isLogin) {
			displayNameOnMenu();
		}else {
			iconChangeOptionHome.setVisibility(View.GONE);
			txtTypeAcc.setText(getResources().getString(R.string.txt_login_now));
		}
	}
	
	public void displayNameOnMenu() {
		try {
			if(txtTypeAcc != null) {
				ObjUser objUser = YBProcessData.ManageCachedDataUtils.getCachedUserData(getActivity());
				if(objUser != null && objUser.getCarrierInfoDTO() != null) {
					txtTypeAcc.setText(YBProcessData.MessageUtils.decodeUtf8(objUser.getCarrierInfoDTO().getName()));
				}else {
					txtTypeAcc.setText("");
				}
				
			}
		} catch (Exception e) {
			e.printStackTrace();
		}finally {
		}
	}
	
	
	private void initMainInfoStore() {
		itemCallBuyerAbove = (LinearLayout) mainView.findViewById(R.id.itemCallBuyer);
		itemCallBuyerAbove.setVisibility(View.GONE);
		itemCallBuyerAbove.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				onCallDelayTime();
			}
		});
		ImageView imgCallBuyer = (ImageView) mainView.findViewById(R.id.imgCallBuyer);
		imgCallBuyer.setBackgroundResource(R.drawable.icon_delay_time_v2);
		
		ImageView iconStoreF = (ImageView) mainView.findViewById(R.id.iconStoreF);
		iconStoreF.setVisibility(View.GONE);
		ImageView iconBuyerF = (ImageView) mainView.findViewById(R.id.iconBuyerF);
		iconBuyerF.setVisibility(View.GONE);
		TextView txtTotalDistance = (TextView) mainView.findViewById(R.id.txtTotalDistance);
		txtTotalDistance.setVisibility(View.INVISIBLE);
		TextView txtDisplayCode = (TextView) mainView.findViewById(R.id.txtDisplayCode);
		txtDisplayCode.setVisibility(View.INVISIBLE);
		txtNumbOrder = (TextView) mainView.findViewById(R.id.txtNumbOrder);
		txtNumbOrder.setVisibility(View.INVISIBLE);
		txtDes1 = (TextView) mainView.findViewById(R.id.txtDes1);
		txtDes1.setVisibility(View.GONE);
		itemLine = (View) mainView.findViewById(R.id.itemLine);
		itemLine.setVisibility(View.GONE);
		txtStoreDes = (TextView) mainView.findViewById(R.id.txtStoreDes);
		txtStoreDes.setVisibility(View.VISIBLE);
		layout_detailOrder = (LinearLayout) mainView.findViewById(R.id.layout_detailOrder);
		txtBuyerName = (TextView) mainView.findViewById(R.id.txtBuyerName);
		txtBuyerAddress = (TextView) mainView.findViewById(R.id.txtBuyerAddress);
		txtBuyerTel = (TextView) mainView.findViewById(R.id.txtBuyerTel);
		txtTotalCodDetailOrder = (TextView) mainView.findViewById(R.id.txtTotalCodDetailOrder);
		lstDetailBags = (ListView) mainView.findViewById(R.id.lstDetailBags);
		// The order detail starts hidden. A failure here does not stop the role-based setup below.
		try {
			onSetVisibleLayoutOrderDetail(View.GONE,0);
		} catch (Exception e) {
			e.printStackTrace();
		}

		// Role 1 gets the add-order prompt and button state 4. Every other role gets the
		// nearby-carrier prompt and state 3.
		if(returnRoleStore() == 1) {
			txtStoreDes.setText(getActivity().getResources().getString(R.string.txt_add_order_overview));
			statusBtnAction((byte) 4);
		}else {
			txtStoreDes.setText(getActivity().getResources().getString(R.string.txt_see_nearby_carrier));
			statusBtnAction((byte) 3);
		}
		initChooseTypeOrder();
	}
	
	private void initChooseTypeOrder() {
		layoutTypeOrder = (RadioGroup) mainView.findViewById(R.id.layoutTypeOrder);
		RadioButton typeGoods = (RadioButton) mainView.findViewById(R.id.typeGoods);
		RadioButton typeLetter = (RadioButton) mainView.findViewById(R.id.typeLetter);
		// Goods is the default order type.
		typeGoods.setChecked(true);
	}
	
	private void setStatusLayoutChooseTypeOrder(boolean isShow) {
		if(layoutTypeOrder != null) {
			if(isShow) {
				layoutTypeOrder.setVisibility(View.VISIBLE);
			}else {
				layoutTypeOrder.setVisibility(View.GONE);
			}
		}
	}
	
	private void setDataEcomInfo(boolean isDisplay) {
		// For order info, the ecom number is shown or hidden as asked. For ObjStores, the number
		// can only be hidden; isDisplay true leaves it as it is. Any other object, or null,
		// changes nothing.
		if(cObjStore != null && cObjStore instanceof OBjStoreOrderInfo && ((OBjStoreOrderInfo) cObjStore).getObjBasicInfo() != null) {
			if(isDisplay) {
				if(txtNumbOrder != null) {
					txtNumbOrder.setVisibility(View.VISIBLE);
					txtNumbOrder.setText(((OBjStoreOrderInfo) cObjStore).getObjBasicInfo().getEcomNumber());
				}
			}else {
				if(txtNumbOrder != null) {
					txtNumbOrder.setVisibility(View.INVISIBLE);
				}
			}
		}else if(cObjStore != null && cObjStore instanceof ObjStores) {
			if(!isDisplay) {
				if(txtNumbOrder != null) {
					txtNumbOrder.setVisibility(View.INVISIBLE);
				}
			}
		}
	}

	public void onCallDelayTime(){
		try {
			MaterialStyledDialogSupporter.callDelaytStoreDialog(getActivity());
		} catch (Exception e) {
			e.printStackTrace();
		}finally {
		}
	}
	
	private void onCallDialogNotification() {
		try {
			// Only acts when no notification dialog is showing. Opening it resets the unread count
			// to 0 and clears the badge before the dialog is built.
			if(!NotificationDialog.isExisted()) {
				numbNotification = 0;
				if(txtNumbNotify != null) {
					txtNumbNotify.setVisibility(View.GONE);
					txtNumbNotify.setText(String.valueOf(numbNotification));
					NotificationBadgeIconSp.removeNotification(getActivity());
				}
				// The list is serialized to JSON here. Notifications added after this point do not
				// reach the dialog that is already open.
				NotificationDialog newFragment = NotificationDialog.newInstance(new Gson().toJson(lstNotification));
				newFragment.show(getFragmentManager(), "NotificationDialog");
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	
	public void setVisibleBackgroundQuick(boolean isDisplay) throws Exception {
		if(bgMenuQuick != null) {
			if(isDisplay) {
				bgMenuQuick.setVisibility(View.VISIBLE);
			}else {
				bgMenuQuick.setVisibility(View.GONE);
			}
		}
	}
	
	@SuppressWarnings("deprecation")
	private void onCallOperator() {
		ObjUser objUser = YBProcessData.ManageCachedDataUtils.getCachedUserData(getActivity());
		// A null or empty hotline shows a toast instead of dialing. Errors from the dial attempt
		// are ignored.
		if(objUser != null && objUser.getCarrierInfoDTO() != null && objUser.getCarrierInfoDTO().getHotline() != null && !objUser.getCarrierInfoDTO().getHotline().isEmpty()) {
			try {
				YBProcessData.PhoneUtils.callFromPhone(getActivity(),objUser.getCarrierInfoDTO().getHotline());
			} catch (Exception e) {}
		}else {
			YBProcessData.MessageUtils.displayToast(getActivity(), getActivity().getResources().getString(R.string.txt_invalid_hotline));
		}
	}
	
	@SuppressWarnings("deprecation")
	private void initDroppy(View btn) {
		try {
			ObjUser objUser = YBProcessData.ManageCachedDataUtils.getCachedUserData(getActivity());
			// Roles 4 and 16 get no switch-app menu. The same happens when there is no cached user
			// or carrier info. Any error is swallowed.
			if(objUser != null && objUser.getCarrierInfoDTO() != null &&
					objUser.getCarrierInfoDTO().getRole() != 4 && objUser.getCarrierInfoDTO().getRole() != 16) {
				DroppyMenuPopup droppyMenu = new DroppyMenuPopup.Builder(getActivity(), btn)
							.fromMenu(R.menu.layout_drop_switch_app)
							.triggerOnAnchorClick(false)
							.setOnClick(new DroppyClickCallbackInterface() {
								@Override public void call(View v, int id) {
									Log.v("TEST", "click on: " + String.valueOf(id));
									switch (id) {
									case R.id.chooseCarrier:
										onChangeCarrierFragment();
										break;
									case R.id.chooseBuyer:
										onChangeBuyerFragment();
										break;

									default:
										break;
									}
								}
							}).build();
				droppyMenu.show();
			}
		} catch (Exception e) {}
	}
	
	@SuppressWarnings("deprecation")
	private void initDroppyMenuMain(View btn) {
		try {
			ObjUser objUser = YBProcessData.ManageCachedDataUtils.getCachedUserData(getActivity());
			// The main menu needs a cached user with carrier info; otherwise nothing is shown.
			if(objUser != null && objUser.getCarrierInfoDTO() != null) {
				DroppyMenuPopup droppyMenu = new DroppyMenuPopup.Builder(getActivity(), btn)
							.fromMenu(R.menu.layout_menu_main_home)
							.triggerOnAnchorClick(false)
							.setOnClick(new DroppyClickCallbackInterface() {
								@Override public void call(View v, int id) {
									Log.v("TEST", "click on: " + String.valueOf(id));
									switch (id) {
									case R.id.menuChangePass:
										// Each menu action catches its own exception, so a failing
										// action does not escape the popup callback.
										try {
											callDisplayChangePassDialog();
										} catch (Exception e) {
											e.printStackTrace();
										}
										break;
									case R.id.menuLogOut:
										try {
											logOutUser();
										} catch (Exception e) {
											e.printStackTrace();
										}
										break;

									default:
										break;
									}
								}
							}).build();
				droppyMenu.show();
			}
		} catch (Exception e) {}
	}
	
	private void logOutUser() throws Exception {
		MaterialStyledDialogSupporter.callMaterialStyledDialogUserLogout(getActivity().getSupportFragmentManager(),getActivity(),getActivity(),getActivity().getResources().getString(R.string.txt_logout_description)	
				,getActivity().getResources().getString(R.string.txt_logout_title));
	}
	
	
	private void onLoadCheckedRatingBuyerOrder() {
		ObjUser objUser = YBProcessData.ManageCachedDataUtils.getCachedUserData(getActivity());
		// Only the first finished order is offered for rating. The list elements are cast to
		// N_BUYER_FINISHED_ORDER.
		if(objUser != null && objUser.getListBuyerFinishOrder() != null && objUser.getListBuyerFinishOrder().size() > 0) {
			onCallDialogRating(((N_BUYER_FINISHED_ORDER) objUser.getListBuyerFinishOrder().get(0)).getBasicInfo().getEcomNumber(), ((N_BUYER_FINISHED_ORDER) objUser.getListBuyerFinishOrder().get(0)).getCarrierName());
		}
	}

	public void onCallDialogRating(String ecomNumb,String carrierName){
		try {
			// A second rating dialog is not opened while one is already showing.
			if(!RatingDialog.isExisted()) {
				RatingDialog newFragment = RatingDialog.newInstance(ecomNumb,carrierName);
				newFragment.show(getFragmentManager(), "NotificationDialog");
			}
		} catch (Exception e) {
			e.printStackTrace();
		}finally {
		}
	}
	
	
	public void refreshAfterClickItemSearch() {
		Log.v("TEST", "refreshAfterClickItemSearch");
		// Resets the tracking state before reloading the data.
		onGoStoreTrackingStateWithRefresh();
		onLoadDataAfterSwipe();
	}
	
	private void onCallSearchDialog(){
		try {
			// A second search dialog is not opened while one is already showing.
			if(!SearchEcomDialog.isExisted()) {
				SearchEcomDialog newFragment = SearchEcomDialog.newInstance();
				newFragment.show(getFragmentManager(), "SearchEcomDialog");
			}
		} catch (Exception e) {
			e.printStackTrace();
		}finally {
		}
	}
	
	
	private void displayNotificationWhenReceived(int rNotification,boolean isShow,long countDown,Object bag) {
		if(isShow) {
            // Ids are drawn from 0 to 99998 and are not checked against ids already in the list.
            int tmpRand = new Random().nextInt(99999);
			String textTime = "";
            // A countDown of 0 means no time text. The label still gets a trailing space.
            if(countDown != 0) {
            	textTime = YBProcessData.TimeUtils.convertMilisToData(countDown);
            }
            ObjNotifications objNotifications = new ObjNotifications(tmpRand, rNotification,YBProcessData.ManageNotificationsUtils.returnStringWhenReceivedIdNotification(rNotification,getActivity()) + " " + textTime, YBProcessData.TimeUtils.getCurrentTimeInMillis(), false, bag);
    		// Inserted at index 0, so the list stays newest first.
    		lstNotification.add(0, objNotifications);
    		updateDisplayTextNotification();
		}
	}
	
	public void onUpdateNotificationText(final long countDown,final Object bag){
		Log.v("TEST", "onUpdateNotificationText");
		// Posts to the UI thread because the list and the badge view are touched below.
		refActivity.get().runOnUiThread(new Runnable() {
			@Override
			public void run() {
				// Uses whatever code onUpdateNotificationCode stored last. Until that is called,
				// the code is -1.
				displayNotificationWhenReceived(cNotification, true,countDown,bag);
			}
		});
	}

	public void onUpdateNotificationCode(int notification) {
		cNotification = notification;
	}
	
	private void updateDisplayTextNotification() {
		// The counter is a byte, so incrementing past 127 wraps it to -128. Counts above 99 show
		// with a trailing plus: 100 shows as "100+".
		numbNotification ++;
		if(txtNumbNotify != null) {
			String s = numbNotification <= 99 ? String.valueOf(numbNotification) : String.valueOf(numbNotification) + "+";
			Animation zoomToMed = AnimationUtils.loadAnimation(getActivity(), R.anim.anim_zoom_normal);
			txtNumbNotify.startAnimation(zoomToMed);
			txtNumbNotify.setText(s);
			txtNumbNotify.setVisibility(View.VISIBLE);
			// The launcher badge is only updated when the view counter exists. Vibration and sound
			// still run without it, and their failures are ignored.
			NotificationBadgeIconSp.addNofityNumbIcon(getActivity(), numbNotification);
		}
		try {
			YBProcessData.PhoneUtils.viratePhone(getActivity());
			YBProcessData.PhoneUtils.playSoundNotification(getActivity());
		} catch (Exception e) {}
	}
	
	/**
	 * Adds the zone offset and DST offset to the epoch time read from the default calendar. At
	 * UTC+7 with no DST, 7 × 3,600,000 = 25,200,000 ms is added.
	 */
	public static long getCurrentTimeUTC() {
		Calendar c = Calendar.getInstance();
		int utcOffset = c.get(Calendar.ZONE_OFFSET) + c.get(Calendar.DST_OFFSET);
		long utcMilliseconds = c.getTimeInMillis() + utcOffset;
		Log.i("TEST", "getCurrentTimeUTC utcMilliseconds: " + utcMilliseconds);
		return utcMilliseconds ;
	}
	
	private void initMaps() {
		try {
			// Builds a new MapManager and sets up the map if needed. Setup errors are only logged.
			cMapManager = new WeakReference<MapManager>(new MapManager());
			if(cMapManager != null) {
				cMapManager.get().setUpMapIfNeeded(getActivity(),getActivity(),this,true);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
}
