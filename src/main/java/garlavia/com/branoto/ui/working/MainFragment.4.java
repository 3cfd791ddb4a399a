package garlavia.com.branoto.ui.working;

import android.app.Activity;
import android.util.Log;
import android.view.Display;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import com.ogaclejapan.arclayout.ArcLayout;

import de.hdodenhof.circleimageview.CircleImageView;

import garlavia.com.branoto.R;
import garlavia.com.branoto.base.YBBaseFragment;
import garlavia.com.branoto.base.YBGlobalVariables;
import garlavia.com.branoto.base.YBProcessData;
import garlavia.com.branoto.data.carrier.ObjAvailableBags;
import garlavia.com.branoto.data.carrier.ObjBags;
import garlavia.com.branoto.data.carrier.ObjMultiBag;
import garlavia.com.branoto.data.carrier.ObjNotifications;
import garlavia.com.branoto.data.carrier.ObjOrderInfo;
import garlavia.com.branoto.design_control.BaseControlFlow;
import garlavia.com.branoto.design_control.ControlStateFactory;
import garlavia.com.branoto.location_listener.OnLocationChangedListener;
import garlavia.com.branoto.ui.animations.CustomAnimations;
import garlavia.com.branoto.ui.firstblood.LoginScreenActivity;
import garlavia.com.branoto.ui.main.MainActivity;
import garlavia.com.branoto.utils.MaterialStyledDialogSupporter;
import garlavia.com.branoto.utils.QuickAction;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;
import java.util.Random;

public class MainFragment extends YBBaseFragment implements

		OnLocationChangedListener {

	

	/**
	 * Shared by all instances and kept newest-first, because each new notification is inserted at
	 * index 0.
	 */
	public static List<ObjNotifications> lstNotification = new ArrayList<ObjNotifications>();

	private int cNotification = -1;
	private static View mainView = null;
	

	private static int cTag = 1;

	/**
	 * Holds one of ObjAvailableBags, ObjOrderInfo, ObjBags or ObjMultiBag; the click handlers pick
	 * their action from its runtime type.
	 */
	public static Object cObjBags = null;

	public static boolean isKeyboardShow = false;

	private View bgBack;
	private View bgMenuQuick;
	private QuickAction quickAction;
	private LinearLayout layoutTmpQuickaction;
	private RelativeLayout layoutInfoMaster;
	private TextView textNameLeader;
	private TextView txtNumbNotify;
	private TextView txtTypeAcc;
	private CircleImageView imgAvatarLeader;
	private LinearLayout itemCallBuyerAbove;
	private LinearLayout itemCallLeader;
	private View tmpCall;
	private Button btnAccept;
	private int width;
	private int leftValueX;
	private ImageView iconChangeOptionHome;

	private ArcLayout menuCircle = null;

	private LinearLayout midBag = null;

	private LinearLayout layoutKeyboardCheckCode = null;

	private LinearLayout leftBag = null;

	private LinearLayout tmpLeftBag = null;

	private LinearLayout rightBag = null;

	private LinearLayout tmpRightBag = null;

	private LinearLayout imgCheckCode = null;

	private boolean isOrderFinish = false;

	private static WeakReference<Activity> refActivity = null;

	@Override
	public void onAttach(Activity activity) {
		super.onAttach(activity);
		// Static, so every instance shares the last attached activity; the weak reference lets
		// that activity be collected after it is gone.
		refActivity = new WeakReference<Activity>(activity);
	}
	
	
	public void onRefreshViewWhenNotificationIncomming(int rNotification, String idData) throws Exception {

		Log.v("TEST", "onRefreshViewWhenNotificationIncomming - rNotification: " + rNotification + " cState: " + YBGlobalVariables.cState.getBaseFlowState());
		// Stored before dispatch, so it holds the latest id even if the handler throws.
		cNotification = rNotification;
		
		ControlStateFactory controlStateFactory = new ControlStateFactory();
		// The handler is chosen from the current flow state, so the same notification id can act
		// differently in different states.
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
			// bag must be non-null whenever isShow is true, since getClass() is called on it.
			Log.v("TEST", "displayNotificationWhenReceived bag: " + bag.getClass());
			Random rand = new Random();
			// nextInt(99999) gives an id from 0 to 99998; nothing here compares it with ids
			// already in the list.
			int tmpRand = rand.nextInt(99999);
			ObjNotifications objNotifications = new ObjNotifications(tmpRand, rNotification,
					YBProcessData.ManageNotificationsUtils.returnStringWhenReceivedIdNotification(rNotification, getActivity()),
					YBProcessData.TimeUtils.getCurrentTimeInMillis(),
					false, bag);
			Log.v("TEST", "displayNotificationWhenReceived bag in objNotifications: " + objNotifications.getBag().getClass());
			// Newest first, then the counter view is refreshed to match the list.
			lstNotification.add(0, objNotifications);
			updateDisplayTextNotification();
		}
	}
	
	/**
	 * Same as the other overload, but the text comes from isLastOrder instead of the notification
	 * id.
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

	private void alphaAll() {
		// INVISIBLE keeps the menu's layout space, unlike the GONE used by the menu icon handlers.
		menuCircle.setVisibility(View.INVISIBLE);
		bgBack.setVisibility(View.GONE);
	}

	private void hideKeyboardCheckCode() {
		// Cleared before the hide animation, so code that reads isKeyboardShow sees the keyboard
		// as closed from here on.
		isKeyboardShow = false;
		CustomAnimations.onDisplayKeyboardCheckCode(mainView, false, (byte) 1);
		onDisplayTextViewCheckCode(View.GONE);
		resetKeyboard(null, null, false);
	}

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
		// Left offset that centres a bag of sizeBag, shifted left by one margin. For example,
		// width 1080, margin 16 and sizeBag 200 give 540 - 16 - 100 = 424.
		leftValueX = (width / 2) - (alpha) - (sizeBag / 2);
		Log.v("TEST", "width: " + width + " leftValueX: " + leftValueX
				+ " sizeBag: " + sizeBag);

		final LinearLayout layout_bg_keyboards = (LinearLayout) mainView
				.findViewById(R.id.layout_bg_keyboards);
		layoutKeyboardCheckCode = (LinearLayout) mainView
				.findViewById(R.id.layout_keyboar_check_code);
		// Stays hidden until the check-code keyboard is animated in by the accept button.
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
		// Hidden at start; updateDisplayTextNotification decides when it shows.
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

		// Caught here so that a failure in either call still leaves all the click listeners below
		// registered.
		try {
			initQuickAction();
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

		// Unlike layoutDetailInfo, this handler has no ObjMultiBag branch, so a multi-bag does
		// nothing here. Ad bags are ignored in both.
		layoutContainMenuButtons.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View view) {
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
					}
				}
				Log.v("TEST", "onClick 7");
			}
		});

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

		icon_cancel.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				try {
					// Each menu icon closes the arc menu and its backdrop before running its
					// action, so the menu is gone even if the action throws.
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

		// Static, so this resets the value for every instance on each init.
		cTag = 0;
		Log.v("TEST", "onInitData IS_FIRST 0");

		initMaps();
		if (refActivity != null) {
			// runOnUiThread runs at once when called on the UI thread, so here initBags finishes
			// before initMenuBags.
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
					// Login state is read from the label: while it shows the login-now text, a tap
					// opens the login screen instead of the quick-action menu.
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

		btnAccept.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				// The action status is reset and the menu is closed before the choice below,
				// whatever the type of cObjBags.
				controlStatusAction((byte) 0);
				menuCircle.setVisibility(View.GONE);
				bgBack.setVisibility(View.GONE);
				try {
					if (cObjBags != null) {
						if (cObjBags instanceof ObjAvailableBags) {
							// Helper bags always get the helper confirmation. Other available bags
							// ask for a helper when COD is nonzero or transport type is 1, and
							// otherwise get the normal confirmation.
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
										.getTransportType() == 1){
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
								// A pickup confirmation is shown when the code has been checked
								// but the bag is not yet picked up, or when delivery type is 1. In
								// every other case the store-code keyboard opens for this leader
								// and transaction bag.
								if(((ObjBags) cObjBags).isCarrierCheckedCode() && !((ObjBags) cObjBags).isPickedUp()){
									MaterialStyledDialogSupporter.callConfirmPickupBag(
											getActivity(),
											getResources().getString(R.string.txt_confirm_acceptance_title),
											getResources().getString(R.string.txt_confirm_acceptance_desc_pickup));
								} else if(((ObjBags) cObjBags).getBag().getDeliveryType() == 1){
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
							
							// The host activity must implement
							// MaterialStyledDialogSupporterInterface. If it does not, the
							// ClassCastException is caught and printed below and nothing else
							// happens.
							final MaterialStyledDialogSupporter.MaterialStyledDialogSupporterInterface listener = (MaterialStyledDialogSupporter.MaterialStyledDialogSupporterInterface) getActivity();
							// Before the order is finished, the button label and the check follow
							// isUseBuyerCode: code entry when true, a photo dialog when false.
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

		// Sets the initial action status before any listener can fire.
		controlStatusAction((byte) 0);

		itemCallBuyerAbove.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				checkActionDropCall();
			}
		});

		// Runs last, so every view field is bound and every listener is set before the saved state
		// is applied.
		onRestoreCurrentState();
	}

}
