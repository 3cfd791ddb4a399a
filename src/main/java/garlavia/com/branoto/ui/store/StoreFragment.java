package garlavia.com.branoto.ui.store;

import android.app.Activity;
import android.os.Bundle;
import android.util.Log;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;
import com.wdullaer.materialdatetimepicker.date.DatePickerDialog;

import garlavia.com.branoto.R;
import garlavia.com.branoto.base.YBBaseFragment;
import garlavia.com.branoto.base.YBGlobalVariables;
import garlavia.com.branoto.base.YBObjBase;
import garlavia.com.branoto.base.YBProcessData;
import garlavia.com.branoto.data.carrier.ObjDetailOrder;
import garlavia.com.branoto.data.carrier.ObjNotifications;
import garlavia.com.branoto.data.profile.ObjUser;
import garlavia.com.branoto.data.retail.ObjCustomerBagging;
import garlavia.com.branoto.map.MapManager;
import garlavia.com.branoto.network.GetListCategoryListener;
import garlavia.com.branoto.ui.animations.CustomAnimations;
import garlavia.com.branoto.ui.main.MainActivity;
import garlavia.com.branoto.ui.notifications.AdapterNotifications;
import garlavia.com.branoto.ui.store.adapter_list_scheduling_order.AdapterLstSchedulingOrdersSwipe;
import garlavia.com.branoto.utils.DelaySupporter;
import garlavia.com.branoto.utils.GetCurrentStoreInfoSp;
import garlavia.com.branoto.utils.MaterialStyledDialogSupporter;
import garlavia.com.branoto.utils.QuickAction;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import branoto.com.contract.constants.TrackingCurrentFilter;
import branoto.com.contract.dto.OrderBasicItemInfo;

public class StoreFragment extends YBBaseFragment implements DatePickerDialog.OnDateSetListener {

	/**
	 * Static fields are shared by every instance of this fragment and survive view recreation.
	 */
	private static int cTag = 1;
	private static final byte DELIVERY_POST_SIGNAL = 1;
	private static final byte ORDER_POST_SIGNAL = 2;
	private static final String TAG = "TEST";

	public static byte tObj = 0;

	private static final List<LinearLayout> arrAnimationBags = new ArrayList<LinearLayout>();
	private static int vLongPress = 0;
	private static boolean isAnimationComplete = false;

	public static YBObjBase cObjStore = null;

	private int cNotification = -1;
	/**
	 * A weak reference does not keep the map manager alive; get() returns null once it has been
	 * collected.
	 */
	private static WeakReference<MapManager> cMapManager;

	private Button btnAction;
	private static LinearLayout menuCircle = null;
	private int width;
	private int alpha;
	private static LinearLayout layoutKeyboardCheckCode = null;
	public static boolean isKeyboardShow = false;
	private static TextView txtStoreOrderId;
	private byte indexPressKey = 0;
	private final List<Integer> listKeyPressed = new ArrayList<Integer>();

	private ImageView iconChangeOptionHome;
	public static boolean isShowListNotification = false;
	public static final List<ObjNotifications> lstNotification = new ArrayList<ObjNotifications>();
	private static int indexTranslate = 0;
	private static View mainView = null;
	private static byte numbNotification = 0;

	/**
	 * get() returns null once the activity has been collected.
	 */
	private static WeakReference<Activity> refActivity = null;
	public static boolean isFirstLstOrder = false;

	private View bgBack;
	private View bgBackground;
	private View bgMenuQuick;
	private LinearLayout chooseDate;
	private LinearLayout chooseType;
	private LinearLayout itemCallBuyerAbove;
	private View itemLine;
	private LinearLayout layoutCurrentOrder;
	private LinearLayout layoutCustomerBagging;
	private LinearLayout layoutFilter;
	private LinearLayout layoutFilterFinishOrder;
	private LinearLayout layoutFinishOrder;
	private LinearLayout layoutMenuTopDetailOrder;
	private LinearLayout layoutScheduling;
	private RelativeLayout layoutSchedulingOrderBaggingFull;
	private LinearLayout layoutTmpQuickaction;
	private RadioGroup layoutTypeOrder;
	private LinearLayout layout_detailOrder;
	private int leftValueX;
	private ListView lstCustomerBagging;
	private List<ObjDetailOrder> lstDataOrderDetail;
	private ListView lstDetailBags;
	private ListView lstSchedulingOrderBaggingFull;
	private ListView lstValidTime;
	private QuickAction quickAction;
	private int sizeBag;
	private long timeEnd;
	private long timeStart;
	private TextView titleCurrentOrder;
	private TextView titleFinishOrde;
	private TextView titleScheduling;
	private TextView txtBuyerAddress;
	private TextView txtBuyerName;
	private TextView txtBuyerTel;
	private TextView txtDes1;
	private TextView txtEmpty;
	private TextView txtFilterFinishOrder;
	private TextView txtFilterScheduling;
	private TextView txtFilterType;
	private TextView txtNameOrder;
	private TextView txtNumbNotify;
	private TextView txtNumbOrder;
	private TextView txtStoreDes;
	private TextView txtTotalCodDetailOrder;
	private TextView txtTotalCodMenuTop;
	private TextView txtTypeAcc;
	private String[] valuesChooseDate;
	private String[] valuesChooseDateFinishOrder;
	private String[] valuesTypeFilterService;
	private LinearLayout leftBag = null;
	private LinearLayout tmpLeftBag = null;
	private LinearLayout rightBag = null;
	private LinearLayout tmpRightBag = null;
	private LinearLayout midBag = null;
	private final AdapterNotifications adapter = null;
	private ListView lvOrderItem = null;
	private List<OrderBasicItemInfo> listOrderBasicItem = null;
	private final List<ObjCustomerBagging> lstDataCustomerBagging = new ArrayList<ObjCustomerBagging>();
	private final List<Object> lstDataSchedulingBagging = new ArrayList<Object>();
	private int pageNo = 1;
	private final int pageSize;
	private Integer typeFilter;
	private int isMaxToMin;
	private boolean isStartLoading;
	private boolean isNextable;
	private final int STORE_ROLE;
	private final int RETAILER_ROLE;
	private final int NORMAL_ROLE;
	private final int CHOOSE_SCHEDULING_ORDER_LST;
	private final int CHOOSE_CURRENT_ORDER_LST;
	private final int CHOOSE_FINISH_ORDER_LST;
	private int isCheckLstCurrenOrder;

	/**
	 * Role codes 0 to 2 and list choices 3 to 5 are fixed per instance. Paging starts at page 1
	 * with 20 items, with the filter at FILTER_ALL and isNextable true.
	 */
	public StoreFragment() {
		pageSize = 20;
		typeFilter = TrackingCurrentFilter.FILTER_ALL;
		isMaxToMin = 1;
		isStartLoading = false;
		isNextable = true;
		STORE_ROLE = 0;
		RETAILER_ROLE = 1;
		NORMAL_ROLE = 2;
		CHOOSE_SCHEDULING_ORDER_LST = 3;
		CHOOSE_CURRENT_ORDER_LST = 4;
		CHOOSE_FINISH_ORDER_LST = 5;
		// 3 equals CHOOSE_SCHEDULING_ORDER_LST, so the scheduling list counts as selected until a
		// tab is tapped.
		isCheckLstCurrenOrder = 3;
	}

	@Override
	public View onCreateView(final LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		// These flags are reset on every new view because a fragment instance can outlive its
		// view. mainView is static, so it always holds the latest inflated view, which all later
		// setup reads.
		isFirstLstOrder = false;
		isStartLoading = false;
		mainView = inflater.inflate(R.layout.fragment_store_v2, container, false);
		return mainView;
	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
	}

	@Override
	protected void onDisplayView() {

		refreshBags(mainView, 0.88F, (byte) 0);

	}

	/**
	 * Marks the keyboard hidden before animating it out, then hides the code text and clears the
	 * typed keys.
	 */
	private void hideKeyboardCheckCode() {
		isKeyboardShow = false;
		CustomAnimations.onDisplayKeyboardCheckCode(mainView, false, (byte) 2);
		onDisplayTextViewCheckCode(View.GONE);
		resetKeyboard();
	}

	private QuickAction quickActionMenuTop;

	private void initDatePickerMaterial() throws Exception {
		// Opens on today's date. Calendar.MONTH is zero-based and is passed as is. The chosen date
		// comes back through onDateSet, since this fragment is the listener.
		final Calendar now = Calendar.getInstance();
		DatePickerDialog dpd = DatePickerDialog.newInstance(this, now.get(Calendar.YEAR), now.get(Calendar.MONTH),
				now.get(Calendar.DAY_OF_MONTH));
		// The dialog is shown through the activity's framework fragment manager, not this
		// fragment's child manager.
		dpd.show(getActivity().getFragmentManager(), "Datepickerdialog");
	}

	private void initQuickActionMenuTop() throws Exception {
		RelativeLayout customLayoutMenuTop = (RelativeLayout) getActivity().getLayoutInflater()
				.inflate(R.layout.layout_quickaction_menu, null);
		final TextView txtUseas = (TextView) customLayoutMenuTop.findViewById(R.id.txtUseas);
		final TextView txtPersonalAcc = (TextView) customLayoutMenuTop.findViewById(R.id.txtPersonalAcc);
		final TextView txtChangePass = (TextView) customLayoutMenuTop.findViewById(R.id.txtChangePass);
		final TextView txtLogout = (TextView) customLayoutMenuTop.findViewById(R.id.txtLogout);
		final TextView txtStoreSetting = (TextView) customLayoutMenuTop.findViewById(R.id.txtStoreSetting);

		// show menu items according to the cached user's role
		final ObjUser objUser = YBProcessData.ManageCachedDataUtils.getCachedUserData(getActivity());
		// Menu items follow the cached carrier role. Role 4 shows personal account and logout.
		// Role 16 shows logout, change password and store settings. Any other role shows use-as,
		// personal account and logout. With no cached user or carrier info, the first four items
		// are hidden and store settings keeps its layout visibility.
		if (objUser != null && objUser.getCarrierInfoDTO() != null) {
			if (objUser.getCarrierInfoDTO().getRole() == 4) {
				txtUseas.setVisibility(View.GONE);
				txtPersonalAcc.setVisibility(View.VISIBLE);
				txtLogout.setVisibility(View.VISIBLE);
				txtChangePass.setVisibility(View.GONE);
				txtStoreSetting.setVisibility(View.GONE);
			} else if(objUser.getCarrierInfoDTO().getRole() == 16){
				txtUseas.setVisibility(View.GONE);
				txtPersonalAcc.setVisibility(View.GONE);
				txtLogout.setVisibility(View.VISIBLE);
				txtChangePass.setVisibility(View.VISIBLE);
				txtStoreSetting.setVisibility(View.VISIBLE);
			}else {
				txtUseas.setVisibility(View.VISIBLE);
				txtPersonalAcc.setVisibility(View.VISIBLE);
				txtLogout.setVisibility(View.VISIBLE);
				txtChangePass.setVisibility(View.GONE);
				txtStoreSetting.setVisibility(View.GONE);
				// Only roles other than 4 and 16 get the register-store prompt, and only when
				// their store id is empty.
				if (objUser.getCarrierInfoDTO().getStoreId().isEmpty()) {
					// no store yet: ask the user to register one
					MaterialStyledDialogSupporter.callRegisterNewStoreDialog(getActivity(), getResources().getString(R.string.txt_title_warning),
							getResources().getString(R.string.txt_call_register_new_store));
				}
			}
		} else {
			txtUseas.setVisibility(View.GONE);
			txtPersonalAcc.setVisibility(View.GONE);
			txtLogout.setVisibility(View.GONE);
			txtChangePass.setVisibility(View.GONE);
		}

		// The popup must exist before any item is tapped, since the listeners below dismiss it
		// through this field. Store settings is the one item that leaves it open.
		quickActionMenuTop = new QuickAction(getActivity(), getActivity(), R.style.PopupAnimation, customLayoutMenuTop,
				customLayoutMenuTop);
		txtChangePass.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				try {
					quickActionMenuTop.dismiss();
					callDisplayChangePassDialog();
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
		});

		// store setting
		txtStoreSetting.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				try {
					// prevent double click
					txtStoreSetting.setEnabled(false);
					DelaySupporter.preventClickMore(txtStoreSetting, 3000L, 1000L);
					// Store settings opens only for a user with a store id. When the category list
					// is not loaded yet, this tap only starts loading it and no dialog opens.
					if (objUser != null && objUser.getCarrierInfoDTO() != null && !objUser.getCarrierInfoDTO().getStoreId().isEmpty()) {
						if (YBGlobalVariables.lstCategory != null && !YBGlobalVariables.lstCategory.isEmpty()) {

							if (GetCurrentStoreInfoSp.checkCachedStoreInfo(getActivity())) {
								callStoreSettingsDialog();
							}

						} else {
							GetListCategoryListener.onGetLstCategoryListener(getActivity(), getActivity());
						}
					}
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
		});

		txtUseas.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				try {
					quickActionMenuTop.dismiss();

					try {
						callDialogChooseTypeApp();
					} catch (Exception e) {
						e.printStackTrace();
					}

				} catch (Exception e) {
					e.printStackTrace();
				}
			}
		});
		txtPersonalAcc.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				try {
					quickActionMenuTop.dismiss();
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
					quickActionMenuTop.dismiss();
					logOutUser();
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
		});
	}

	private AdapterLstSchedulingOrdersSwipe adapterSchedulingOrder;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		onLoadCheckedRatingBuyerOrder();

		resetTime();

		// khoi tao gia tri cho choose type filter service
		valuesTypeFilterService = new String[] {
				getResources().getString(R.string.txt_choose_all_filter_service),
				getResources().getString(R.string.txt_choose_optimize_filter_service),
				getResources().getString(R.string.txt_choose_ongoing_filter_service)
		};

		// khoi tao gia tri ao cho choose date
		valuesChooseDate = new String[] {
				getResources().getString(R.string.txt_choose_ascending_filter_service),
				getResources().getString(R.string.txt_choose_descending_filter_service)
		};

		// khoi tao gia tri ao cho choose date order finish
		valuesChooseDateFinishOrder = new String[] {
				getResources().getString(R.string.txt_choose_today_filter_service),
				getResources().getString(R.string.txt_choose_lastweek_filter_service),
				getResources().getString(R.string.txt_choose_lastmonth_filter_service),
				getResources().getString(R.string.txt_choose_spec_filter_service),
		};
	}

	@Override
	protected void onInitData() {
		Log.i(TAG, "Store Fragment onInitData");

		((LinearLayout) mainView.findViewById(R.id.layout_bg_keyboards)).setOnClickListener(new View.OnClickListener() {

			// A tap on the backdrop behind the check-code keyboard closes it.
			@Override
			public void onClick(View v) {
				Log.i(TAG, "layout_bg_keyboards setOnClickListener");
				hideKeyboardCheckCode();
			}
		});

		Display display = getActivity().getWindowManager().getDefaultDisplay();
		width = display.getWidth();
		display.getHeight();
		// getDimension returns pixels as a float, and the int cast drops the fraction, so 16.5
		// becomes 16.
		alpha = ((int) getActivity().getResources().getDimension(R.dimen.margin_general_1));
		sizeBag = ((int) getActivity().getResources().getDimension(R.dimen.size_item_bag));
		// The left bag's x offset is half the screen width minus the margin and half a bag, all in
		// pixels. With width 1080, alpha 16 and sizeBag 120 it is 540 - 16 - 60 = 464.
		leftValueX = (width / 2) - alpha - (sizeBag / 2);
		Log.v(TAG, "width: " + width + " leftValueX: " + leftValueX + " sizeBag: " + sizeBag);
		initMainBagsControl();
		initMaps();

		layoutCustomerBagging = (LinearLayout) mainView.findViewById(R.id.layoutCustomerBagging);
		layoutSchedulingOrderBaggingFull = (RelativeLayout) mainView
				.findViewById(R.id.layoutSchedulingOrderBaggingFull);
		layoutKeyboardCheckCode = (LinearLayout) mainView.findViewById(R.id.layout_keyboar_check_code);
		// INVISIBLE keeps the keyboard's space in the layout, unlike GONE, so showing it later
		// does not shift other views.
		layoutKeyboardCheckCode.setVisibility(View.INVISIBLE);

		txtStoreOrderId = (TextView) mainView.findViewById(R.id.txtStoreOrderId);

		lvOrderItem = (ListView) mainView.findViewById(R.id.lvOrderItem);
		lstCustomerBagging = (ListView) mainView.findViewById(R.id.lstCustomerBagging);
		lstSchedulingOrderBaggingFull = (ListView) mainView.findViewById(R.id.lstSchedulingOrderBaggingFull);
		RelativeLayout layout = (RelativeLayout) mainView.findViewById(R.id.rel_main);
		menuCircle = (LinearLayout) mainView.findViewById(R.id.layout_menu_cirlce);
		final LinearLayout layout1 = (LinearLayout) mainView.findViewById(R.id.icon_trash);

		layoutScheduling = (LinearLayout) mainView.findViewById(R.id.layoutScheduling);
		layoutFinishOrder = (LinearLayout) mainView.findViewById(R.id.layoutFinishOrder);
		layoutCurrentOrder = (LinearLayout) mainView.findViewById(R.id.layoutCurrentOrder);
		layoutFilter = (LinearLayout) mainView.findViewById(R.id.layoutFilter);
		layoutFilterFinishOrder = (LinearLayout) mainView.findViewById(R.id.layoutFilterFinishOrder);
		chooseDate = (LinearLayout) mainView.findViewById(R.id.chooseDate);
		final LinearLayout chooseDateFinishOrder = (LinearLayout) mainView.findViewById(R.id.chooseDateFinishOrder);
		chooseType = (LinearLayout) mainView.findViewById(R.id.chooseType);

		txtFilterScheduling = (TextView) mainView.findViewById(R.id.txtFilterScheduling);
		txtFilterFinishOrder = (TextView) mainView.findViewById(R.id.txtFilterFinishOrder);
		txtFilterType = (TextView) mainView.findViewById(R.id.txtFilterType);

		bgBackground = mainView.findViewById(R.id.bgBackground);

		titleScheduling = (TextView) mainView.findViewById(R.id.titleScheduling);
		titleCurrentOrder = (TextView) mainView.findViewById(R.id.titleCurrentOrder);
		titleFinishOrde = (TextView) mainView.findViewById(R.id.titleFinishOrde);
		txtEmpty = (TextView) mainView.findViewById(R.id.txtEmpty);

		// show the scheduling order list by default
		try {
			// Starts on the scheduling list, matching the default of isCheckLstCurrenOrder. The
			// choose background starts in mode 0, the same mode a background tap restores.
			checkVisibilityLstReport(CHOOSE_SCHEDULING_ORDER_LST);
			checkVisibilityBackgroundWhenChoose(0);
		} catch (Exception e) {
			e.printStackTrace();
		}


		// runOnUiThread runs the task at once when already on the UI thread and posts it
		// otherwise. refActivity has to hold the activity before this point.
		refActivity.get().runOnUiThread(new Runnable() {

			@Override
			public void run() {
				initDataStores();
			}
		});

		try {
			initMenuTop();
			initMenuTopOrder();
			initMenuTopDetailOrder();
		} catch (Exception e) {
			e.printStackTrace();
		}
		initMenuStore();
		YBGlobalVariables.LAST_TIME_STORE_MAP_DELIVERY = getCurrentTimeUTC();
		initMainInfoStore();

		MainActivity.setSwipeableViewPage(0);
		try {
			initQuickActionMenuTop();
		} catch (Exception e) {
			e.printStackTrace();
		}

		layoutScheduling.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				try {
					// All three tabs share lstDataSchedulingBagging, so each tap empties it before
					// the new list loads.
					lstDataSchedulingBagging.clear();

					isCheckLstCurrenOrder = CHOOSE_SCHEDULING_ORDER_LST;
					// Only the scheduling tab resets the paging parameters before loading. The
					// current and finished tabs load without that reset.
					resetParamLstCurrentOrder();
					checkVisibilityLstReport(CHOOSE_SCHEDULING_ORDER_LST);
					onPostGetLstSchedulingOrder(true);
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
		});

		layoutCurrentOrder.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				try {
					lstDataSchedulingBagging.clear();

					isCheckLstCurrenOrder = CHOOSE_CURRENT_ORDER_LST;
					checkVisibilityLstReport(CHOOSE_CURRENT_ORDER_LST);
					onPostGetLstCurrentOrder(true);
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
		});

		layoutFinishOrder.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				try {
					lstDataSchedulingBagging.clear();
					isCheckLstCurrenOrder = CHOOSE_FINISH_ORDER_LST;
					checkVisibilityLstReport(CHOOSE_FINISH_ORDER_LST);
					onPostGetLstFinishOrder(true);
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
		});

		chooseType.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				try {
					// quickAction is shared by the type picker and both date pickers, so its items
					// are rebuilt on every tap before it is shown. Background mode 2 belongs to
					// the type picker and 1 to both date pickers.
					initLstChooseServiceType();
					quickAction.show(v);
					checkVisibilityBackgroundWhenChoose(2);
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
		});

		chooseDate.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				try {
					initLstChooseDate();
					quickAction.show(v);
					checkVisibilityBackgroundWhenChoose(1);
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
		});

		chooseDateFinishOrder.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				try {
					initLstChooseDateFinishOrder();
					quickAction.show(v);
					checkVisibilityBackgroundWhenChoose(1);
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
		});

		bgBackground.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				try {
					// Tapping the dim background returns it to mode 0 and closes the chooser
					// state.
					checkVisibilityBackgroundWhenChoose(0);
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
		});
	}
}
