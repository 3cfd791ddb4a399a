/*
 * Runs the store side of the app's home screen: five bag views slide left or right when a side bag
 * is tapped, and the flow state in YBGlobalVariables.cState decides which item from lstDataStore
 * or lstBags becomes cObjStore. The log texts name those states 9 home, 10 check code, 11 pick-up
 * and 12 tracking. statusBtnAction rebinds one action button to match the item on show.
 * Scheduling, current and finished order tabs share one data list, one adapter and the pageNo,
 * isNextable and isStartLoading fields, and they are filled through the public update methods. A
 * twelve-key pad collects a six-digit carrier code; a good reply rebuilds lstBags, switches to the
 * pick-up state and fills the order detail views, and handlers that post work need refActivity to
 * have been set by onAttach.
 */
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
import android.graphics.Color;
import android.os.CountDownTimer;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import com.garlavia.dataCollectorApi.model.ListOrderRequestFinishRetailerDTO;
import com.garlavia.dataCollectorApi.model.PagingRequestDTO;
import com.garlavia.dataCollectorApi.model.TransactionSignalDTO;
import com.google.gson.Gson;
import garlavia.com.branoto.base.YBDataNetworkListener;
import garlavia.com.branoto.data.store.OBjStoreOrderInfo;
import garlavia.com.branoto.data.store.ObjStores;
import garlavia.com.branoto.network.GetListFinishOrderListener;
import branoto.com.contract.constants.OrderSignal;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageButton;
import android.widget.RadioButton;
import com.shehabic.droppy.DroppyClickCallbackInterface;
import com.shehabic.droppy.DroppyMenuPopup;
import garlavia.com.branoto.ui.customize_dialogs.common.NotificationDialog;
import garlavia.com.branoto.ui.customize_dialogs.common.RatingDialog;
import garlavia.com.branoto.ui.customize_dialogs.store.SearchEcomDialog;
import garlavia.com.branoto.ui.firstblood.LoginScreenActivity;
import garlavia.com.branoto.utils.NotificationBadgeIconSp;
import java.util.Random;
import branoto.com.contract.notification.N_BUYER_FINISHED_ORDER;
import com.garlavia.dataCollectorApi.model.ListOrderRequestTrackingRetailerDTO;
import garlavia.com.branoto.data.retail.ObjFinishOrder;
import garlavia.com.branoto.data.retail.ObjSchedulingOrder;
import garlavia.com.branoto.design_flow.store.StoreHomeScreenState;
import garlavia.com.branoto.network.GetListSchedulingOrderListener;
import garlavia.com.branoto.network.GetListTrackingOrderListener;
import java.text.ParseException;
import branoto.com.contract.dto.retailer.OrderEcomFinishPagingResultDTO;
import branoto.com.contract.dto.retailer.OrderEcomFinishResultDTO;
import branoto.com.contract.dto.retailer.OrderEcomSchedulePaggingResultDTO;
import branoto.com.contract.dto.retailer.OrderEcomScheduleResultDTO;
import android.text.TextUtils;
import android.view.animation.TranslateAnimation;
import android.widget.AbsListView;
import garlavia.com.branoto.data.retail.ObjCurrentOrder;
import garlavia.com.branoto.design_flow.store.StorePickedUpScreenState;
import garlavia.com.branoto.design_flow.store.StoreTrackingState;
import java.util.Iterator;
import branoto.com.contract.dto.retailer.OrderEcomTrackingCurrentDTO;
import branoto.com.contract.dto.retailer.OrderEcomTrackingCurrentPaggingDTO;
import com.garlavia.dataCollectorApi.model.JsonMap;
import com.garlavia.dataCollectorApi.model.PagingWithCacheDTO;
import com.garlavia.dataCollectorApi.model.PagingWithCacheRequestDTO;
import com.google.android.gms.maps.model.LatLng;
import garlavia.com.branoto.design_control.BaseControlFlow;
import garlavia.com.branoto.design_control.ControlStateFactory;
import garlavia.com.branoto.design_flow.buyer.BuyerHomeState;
import garlavia.com.branoto.design_flow.carrier.FoundState;
import garlavia.com.branoto.network.GetListCachedOrderPushedListener;
import garlavia.com.branoto.ui.buyer.BuyerFragment;
import garlavia.com.branoto.ui.working.MainFragment;
import branoto.com.contract.constants.OrderState;
import com.garlavia.dataCollectorApi.model.APIResponse;
import garlavia.com.branoto.data.store.StoreDelivery;
import garlavia.com.branoto.data.store.StoreOrders;
import garlavia.com.branoto.ui.customize_dialogs.store.DetailOrderStoreDialog;
import garlavia.com.branoto.ui.working.adapter_list_detail_orders.AdapterLstDetailOrder;
import garlavia.com.branoto.utils.MessageErrorServer;
import org.json.JSONArray;
import branoto.com.contract.store.CarrierLocationDTO;
import com.garlavia.dataCollectorApi.model.ImageUrlRequestDTO;
import com.garlavia.dataCollectorApi.model.StoreCheckCodeDTO;
import com.garlavia.dataCollectorApi.model.UserLocationDTO;
import garlavia.com.branoto.data.store.StoreOrdersGroup;
import garlavia.com.branoto.network.GetUrlImagePathListener;
import garlavia.com.branoto.network.PushLocationCarrierNearStoreListener;
import garlavia.com.branoto.network.PushOrderNearStoreListener;
import garlavia.com.branoto.network.PushOrderStoreCheckedListener;
import garlavia.com.branoto.network.PushStoreCheckedCodeListener;
import garlavia.com.branoto.ui.store.Adapter.OrderItemAdapter;
import branoto.com.contract.notification.N_STORE_BAG;
import garlavia.com.branoto.ui.store.adapter_list_member.AdapterLstCustomerBaggingSwipe;
import org.json.JSONObject;
import branoto.com.contract.Order;
import branoto.com.contract.notification.N_CANCEL_ORDER_IN_BAG;
import branoto.com.contract.notification.N_DELAYED_CONTINUE;
import branoto.com.contract.notification.N_ECOM_CANCEL_ACCEPTED;
import branoto.com.contract.constants.RoleCarrier;
import branoto.com.contract.constants.BagasusApp;
import branoto.com.contract.constants.OrderErrorMessage;

/**
 * Store home fragment: a five-slot carousel of bag views switches between store features, and a
 * paged order list is shared by the scheduling, tracking and finished-order views.
 *
 * <b><i><u>Description : </u></i></b><br>
 * [ Class] : Extends to a Fragment of App<br>
 * [Todo ] : Display Fragment of the App when Store select. <br>
 *
 * Fragment that reacts to store bag notifications. Handlers post to the UI thread through
 * refActivity, and most of them refresh the screen only after a five-second CountDownTimer.
 */
public class StoreFragment extends YBBaseFragment implements DatePickerDialog.OnDateSetListener {

	/**
	 * Records the last slide direction of the bag row: 1 after onSwipeLeftListener, 3 after
	 * onSwipeRightListener, and 0 after a return to rest or after initMainBagsControl.
	 * onAnimationEnd reads it to pick which bag is drawn full size, and
	 * checkReturnMidPositionAfterSwipe reads it to decide whether the row must slide back first.
	 * Being static, one value is shared by every instance.
	 */
	private static int cTag = 1;
	private static final byte DELIVERY_POST_SIGNAL = 1;
	private static final byte ORDER_POST_SIGNAL = 2;
	/**
	 * Log tag used by a few calls in this class; most log calls pass the same text as a literal,
	 * so changing this value alone splits the output across two tags.
	 */
	private static final String TAG = "TEST";

	/**
	 * Public static value that resetData sets back to 0; other classes can read or write it
	 * directly.
	 */
	public static byte tObj = 0;

	/**
	 * Holds the five bag views in screen order once initMenuStore has run: outer left, left,
	 * middle, right, outer right. The list is static, and each new instance clears and refills it,
	 * so it points at the views of the most recently inflated layout.
	 */
	private static final List<LinearLayout> arrAnimationBags = new ArrayList<LinearLayout>();
	private static int vLongPress = 0;
	/**
	 * True while a slide animation runs. The side-bag click handlers set it before sliding and
	 * ignore taps while it holds, so a second slide cannot start halfway through; onAnimationEnd
	 * clears it once all five bags have stopped, and resetData and resetAll also clear it.
	 */
	private static boolean isAnimationComplete = false;

    /**
     * Static and public, so the selected store object is shared across instances and read by the
     * button handlers.
     */
    // Object Detect Action ACTION_DROP
	// Currently selected store or order
	public static YBObjBase cObjStore = null;

    // Last notification received
	private int cNotification = -1;
	/**
	 * Static weak handle to the map helper made in initMaps. Callers test only that the reference
	 * object is non-null before calling get(), so they depend on mapManagerHolder of the current
	 * instance keeping the helper reachable.
	 */
	private static WeakReference<MapManager> cMapManager;
	// Strong reference that keeps the map manager reachable while this fragment exists.
	private MapManager mapManagerHolder;

	/**
	 * Single action button under the bag row; statusBtnAction changes its label, visibility and
	 * click listener for each screen.
	 */
	private Button btnAction;
    // Menu
	private static LinearLayout menuCircle = null;
	/**
	 * Display width in pixels, read in onInitData and used as the base of the slide distance
	 * leftValueX.
	 */
	private int width;
	/**
	 * Pixel size of R.dimen.margin_general_1, subtracted when leftValueX is computed; it plays no
	 * part in transparency.
	 */
	private int alpha;
    // Display views
	private static LinearLayout layoutKeyboardCheckCode = null;
	/**
	 * While true, taps on the side bags do not start a slide; hideKeyboardCheckCode sets it back
	 * to false.
	 */
	public static boolean isKeyboardShow = false;
	/**
	 * Static, so it shows the order number last written by testInitDataStoreBagDetail of whichever
	 * instance ran last.
	 */
	private static TextView txtStoreOrderId;
    // Check code
	private byte indexPressKey = 0;
	/**
	 * View ids of the digit keys pressed, in press order. The code text is rebuilt from the labels
	 * of these views after each press or delete, and resetKeyboard empties it.
	 */
	private final List<Integer> listKeyPressed = new ArrayList<Integer>();

	private ImageView iconChangeOptionHome;
	public static boolean isShowListNotification = false;
	/**
	 * Notification history, newest first because displayNotificationWhenReceived inserts at index
	 * 0. It is static, grows by one per shown notification, and onCallDialogNotification hands it
	 * to the dialog as JSON.
	 */
	public static final List<ObjNotifications> lstNotification = new ArrayList<ObjNotifications>();
	/**
	 * Counts finished bag animations across all five views; onAnimationEnd resets it to 0 after
	 * the fifth one ends.
	 */
	private static int indexTranslate = 0;
	/**
	 * Root view of the latest inflated layout; static, so helpers and timers started by older
	 * instances also work on the newest view tree.
	 */
	private static View mainView = null;
	/**
	 * Unread badge count. It is a byte, so updateDisplayTextNotification caps it, and
	 * onCallDialogNotification sets it back to 0 when the dialog opens.
	 */
	private static byte numbNotification = 0;

    /**
     * These fields are static, so they are shared by every StoreFragment instance and survive the
     * fragment's recreation.
     */
    // Context
	private static WeakReference<Activity> refActivity = null;
	/**
	 * Set true when the back item of the full order list is tapped; while true, landing on the
	 * scheduling-list bag after a slide does not request the first page again. onCreateView clears
	 * it on each new view.
	 */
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
	/**
	 * Distance in pixels each bag moves in one slide, computed in onInitData as width / 2 - alpha
	 * - sizeBag / 2.
	 */
	private int leftValueX;
	private ListView lstCustomerBagging;
	private List<ObjDetailOrder> lstDataOrderDetail;
	private ListView lstDetailBags;
	private ListView lstSchedulingOrderBaggingFull;
	private ListView lstValidTime;
	private QuickAction quickAction;
	private int sizeBag;
	/**
	 * Upper bound of the finished-order time filter in seconds, paired with timeStart; resetTime,
	 * the date picker callback, the finished-order range picker and onChangeTypeDate set both
	 * values.
	 */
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
	/**
	 * Labels of the sort picker; index 0 maps to isMaxToMin 1 and index 1 to isMaxToMin 0 in
	 * initLstChooseDate.
	 */
	private String[] valuesChooseDate;
	/**
	 * Labels of the finished-order range picker; positions 0 to 3 match the four cases in
	 * initLstChooseDateFinishOrder, the last one opening a date picker.
	 */
	private String[] valuesChooseDateFinishOrder;
	/**
	 * Labels of the service-type picker; positions 0 to 2 map to the TrackingCurrentFilter values
	 * set in initLstChooseServiceType.
	 */
	private String[] valuesTypeFilterService;
    // Animation
	private LinearLayout leftBag = null;
	private LinearLayout tmpLeftBag = null;
	private LinearLayout rightBag = null;
	private LinearLayout tmpRightBag = null;
	private LinearLayout midBag = null;
	private final AdapterNotifications adapter = null;
	private ListView lvOrderItem = null;
	private List<OrderBasicItemInfo> listOrderBasicItem = null;
	private final List<ObjCustomerBagging> lstDataCustomerBagging = new ArrayList<ObjCustomerBagging>();
	/**
	 * One list shared by the scheduling, current and finished tabs; it holds ObjSchedulingOrder,
	 * ObjCurrentOrder or ObjFinishOrder items depending on the tab. It is cleared on each tab tap
	 * and on each first-page result. The adapter is given this same list object, so
	 * notifyDataSetChanged shows pages appended to it without building a new adapter.
	 */
	private final List<Object> lstDataSchedulingBagging = new ArrayList<Object>();
	/**
	 * 1-based page number for the shared list, put back to 1 by resetParamLstCurrentOrder and
	 * raised by the scroll listener before each next-page request.
	 */
	private int pageNo = 1;
	/**
	 * Set to 20 in the constructor; the request builders pass the literal 20 themselves, so
	 * changing this field alone does not change the page size sent.
	 */
	private final int pageSize;
	/**
	 * Tracking filter sent with current-order requests; it starts as FILTER_ALL and the
	 * service-type picker replaces it.
	 */
	private Integer typeFilter;
	/**
	 * Sort flag for current-order requests: 1 after the first sort option, 0 after the second,
	 * sent through setIsFilterMinToMax.
	 */
	private int isMaxToMin;
	/**
	 * True while a next-page request is out. The scroll listener sets it and the three update
	 * methods clear it, so reaching the bottom once sends one request rather than one per scroll
	 * event.
	 */
	private boolean isStartLoading;
	/**
	 * Cleared when a page comes back empty or null so the scroll listener stops asking for more;
	 * any non-empty page and resetParamLstCurrentOrder set it again.
	 */
	private boolean isNextable;
	/**
	 * The switch statements in this class compare against the literals 3, 4 and 5 rather than
	 * these constants, so the values here must stay equal to those cases.
	 */
	private final int STORE_ROLE;
	private final int RETAILER_ROLE;
	private final int NORMAL_ROLE;
	private final int CHOOSE_SCHEDULING_ORDER_LST;
	private final int CHOOSE_CURRENT_ORDER_LST;
	private final int CHOOSE_FINISH_ORDER_LST;
	/**
	 * Names the tab that owns the shared list: 3 scheduling, 4 current, 5 finished. It picks the
	 * request sent by the refresh button and the scroll listener, the empty-list text, and whether
	 * the image and open-state updates apply.
	 */
	private int isCheckLstCurrenOrder;

	/**
	 * Fills the final fields. Android recreates fragments through a public no-argument
	 * constructor, so setup that needs arguments cannot live here.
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
		isCheckLstCurrenOrder = 3;
	}

	@Override
	public View onCreateView(final LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		// The static list flag and the paging guard are cleared for each new view, so a value left
		// by an earlier instance cannot block the first load.
		isFirstLstOrder = false;
		isStartLoading = false;
		// mainView is static, so this replaces the view tree used by every helper, including those
		// run from timers of older instances.
		mainView = inflater.inflate(R.layout.fragment_store_v2, container, false);
		return mainView;
	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
	}

	@Override
	protected void onDisplayView() {

		// Resets the bag sizes with the middle bag full size and the other four at 0.88 scale.
		refreshBags(mainView, 0.88F, (byte) 0);

	}

	/**
	 * Hides the keypad with its slide animation, blanks and hides the code text, and clears the
	 * typed digits; a tap on the keypad background calls this.
	 */
	private void hideKeyboardCheckCode() {
		isKeyboardShow = false;
		CustomAnimations.onDisplayKeyboardCheckCode(mainView, false, (byte) 2);
		onDisplayTextViewCheckCode(View.GONE);
		resetKeyboard();
	}

	private QuickAction quickActionMenuTop;

	/**
	 * Opens a date picker preset to today's year, month and day; the chosen day comes back through
	 * onDateSet, which sets the range and reloads the finished-order list.
	 */
	private void initDatePickerMaterial() throws Exception {
		final Calendar now = Calendar.getInstance();
		DatePickerDialog dpd = DatePickerDialog.newInstance(this, now.get(Calendar.YEAR), now.get(Calendar.MONTH),
				now.get(Calendar.DAY_OF_MONTH));
		dpd.show(getActivity().getFragmentManager(), "Datepickerdialog");
	}

	/**
	 * Builds the popup shown from the account area, choosing items by the cached user's role. An
	 * operator carrier sees personal account and logout; a store user sees logout, change password
	 * and store settings; any other role sees switch app, personal account and logout, and is also
	 * prompted to register a store when its store id is empty.
	 */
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
		if (objUser != null && objUser.getCarrierInfoDTO() != null) {
			if (objUser.getCarrierInfoDTO().getRole() == RoleCarrier.ROLE_OP_CARRIER) {
				txtUseas.setVisibility(View.GONE);
				txtPersonalAcc.setVisibility(View.VISIBLE);
				txtLogout.setVisibility(View.VISIBLE);
				txtChangePass.setVisibility(View.GONE);
				txtStoreSetting.setVisibility(View.GONE);
			} else if(objUser.getCarrierInfoDTO().getRole() == RoleCarrier.ROLE_STORE_USER){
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
				if (objUser.getCarrierInfoDTO().getStoreId().isEmpty()) {
					// no store yet: ask the user to register one
					MaterialStyledDialogSupporter.callRegisterNewStoreDialog(getActivity(), getResources().getString(R.string.txt_title_warning),
							getResources().getString(R.string.txt_call_register_new_store));
				}
			}
		} else {
			// With no cached user or carrier info, four items are hidden and store settings keeps
			// the visibility it has in the layout.
			txtUseas.setVisibility(View.GONE);
			txtPersonalAcc.setVisibility(View.GONE);
			txtLogout.setVisibility(View.GONE);
			txtChangePass.setVisibility(View.GONE);
		}

		// The popup is built after the visibilities are set. Each item listener below dismisses it
		// before acting, except store settings, which stays open while its own work runs.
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
					// Store settings need a non-empty store id. If the global category list is
					// null or empty, the tap only calls the category listener; otherwise the
					// settings dialog opens when the cached store info check passes.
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

	/**
	 * Runs before the view exists: it may show a rating dialog for the cached user's first
	 * finished order, sets the finished-order range to today, and loads the three picker label
	 * arrays from resources.
	 */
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

	/**
	 * Wires the screen once the view is inflated, and the order of steps matters.
	 * initMainBagsControl must run before initMenuStore, which puts those bag views into
	 * arrAnimationBags. initMenuTop creates quickAction before the filter listeners can show it,
	 * and initMainInfoStore calls statusBtnAction, which needs btnAction from initMainBagsControl.
	 */
	@Override
	protected void onInitData() {
		Log.i(TAG, "Store Fragment onInitData");

		((LinearLayout) mainView.findViewById(R.id.layout_bg_keyboards)).setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				Log.i(TAG, "layout_bg_keyboards setOnClickListener");
				hideKeyboardCheckCode();
			}
		});

		Display display = getActivity().getWindowManager().getDefaultDisplay();
		width = display.getWidth();
		display.getHeight();
		alpha = ((int) getActivity().getResources().getDimension(R.dimen.margin_general_1));
		sizeBag = ((int) getActivity().getResources().getDimension(R.dimen.size_item_bag));
		// For example a 1080 px wide display with alpha 16 and sizeBag 200 gives 540 - 16 - 100 =
		// 424 px per slide step.
		leftValueX = (width / 2) - alpha - (sizeBag / 2);
		Log.v(TAG, "width: " + width + " leftValueX: " + leftValueX + " sizeBag: " + sizeBag);
		initMainBagsControl();
		initMaps();

		layoutCustomerBagging = (LinearLayout) mainView.findViewById(R.id.layoutCustomerBagging);
		layoutSchedulingOrderBaggingFull = (RelativeLayout) mainView
				.findViewById(R.id.layoutSchedulingOrderBaggingFull);
		layoutKeyboardCheckCode = (LinearLayout) mainView.findViewById(R.id.layout_keyboar_check_code);
		// The check-code keypad starts hidden and is opened only through the check-code action
		// button of statusBtnAction case 3.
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
			// The scheduling tab is highlighted first and the filter dim layer is hidden;
			// isCheckLstCurrenOrder already starts at 3 to match.
			checkVisibilityLstReport(CHOOSE_SCHEDULING_ORDER_LST);
			checkVisibilityBackgroundWhenChoose(0);
		} catch (Exception e) {
			e.printStackTrace();
		}


		// Activity.runOnUiThread runs the task at once when called on the UI thread and queues it
		// otherwise; initDataStores needs the bag views found above.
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
		// Stamps the global delivery-map time with getCurrentTimeUTC when the screen is set up.
		YBGlobalVariables.LAST_TIME_STORE_MAP_DELIVERY = getCurrentTimeUTC();
		initMainInfoStore();

		MainActivity.setSwipeableViewPage(0);
		try {
			initQuickActionMenuTop();
		} catch (Exception e) {
			e.printStackTrace();
		}

		// Switching to scheduling empties the shared list, marks tab 3, resets paging, highlights
		// the tab and asks for page 1; the page arrives through updateLstSchedulingOrderData.
		layoutScheduling.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				try {
					lstDataSchedulingBagging.clear();

					isCheckLstCurrenOrder = CHOOSE_SCHEDULING_ORDER_LST;
					resetParamLstCurrentOrder();
					checkVisibilityLstReport(CHOOSE_SCHEDULING_ORDER_LST);
					onPostGetLstSchedulingOrder(true);
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
		});

		// Switching to current orders reuses the shared list; paging is reset inside
		// onPostGetLstCurrentOrder(true), and the page arrives through updateLstCurrentOrderData.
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

		// Switching to finished orders uses whatever timeStart and timeEnd range is set; the page
		// arrives through updateLstFinishOrder.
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

		// The service-type picker and the two date pickers share one popup and one list view; each
		// fills it with its own labels and item listener just before showing it. Dim value 2
		// darkens the date box while the type list is open.
		chooseType.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				try {
					initLstChooseServiceType();
					quickAction.show(v);
					checkVisibilityBackgroundWhenChoose(2);
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
		});

		// Dim value 1 darkens the type box while the sort list is open.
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

		// The finished-order range list uses the same dim value 1 as the sort list.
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

		// Tapping the dim layer removes it and turns both filter boxes white again; the popup
		// itself is not dismissed by this tap.
		bgBackground.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				try {
					checkVisibilityBackgroundWhenChoose(0);
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
		});
	}

    /**
     * Waits 500 ms and then scrolls the main pager to the right; onTick is empty, so the 100 ms
     * interval has no visible effect.
     */
    public void callOpenPersonalAccount() throws Exception {
        CountDownTimer count = new CountDownTimer(500, 100) {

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
        };
        count.start();
    }


    private void callDialogChooseTypeApp() throws Exception {
        MaterialStyledDialogSupporter.callMaterialStyledDialogChangeApp(getmActivity(), 1);
    }

    /**
     * Puts paging back at page 1, allows further pages and clears the loading guard; each
     * first-page request of the three tabs calls it.
     */
    private void resetParamLstCurrentOrder() {
        pageNo = 1;
        isNextable = true;
        isStartLoading = false;
    }

    /**
     * Inflates the popup that holds lstValidTime once; the three pickers swap in their own adapter
     * and item listener on every use.
     */
    private void initQuickAction() throws Exception {
        RelativeLayout vbgQuickAction = (RelativeLayout) getActivity().getLayoutInflater().inflate(R.layout.layout_quickaction_servicetype_version2, null);
        lstValidTime = (ListView) vbgQuickAction.findViewById(R.id.lstValidTime);
        quickAction = new QuickAction(getActivity(), getActivity(), R.style.PopupAnimation, vbgQuickAction, vbgQuickAction);
    }

    /**
     * Fills the shared list with the service types; a tap sets typeFilter, shows the chosen label,
     * closes the popup and reloads current orders from page 1.
     */
    private void initLstChooseServiceType() throws Exception {

        ArrayAdapter<String> adapter = new ArrayAdapter<>(getActivity(), R.layout.layout_auto_address, android.R.id.text1, valuesTypeFilterService);
        lstValidTime.setAdapter(adapter);

        lstValidTime.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                switch (position) {
                    case 0:
                        typeFilter = TrackingCurrentFilter.FILTER_ALL;
                        break;
                    case 1:
                        typeFilter = TrackingCurrentFilter.FILTER_BAGGING;
                        break;
                    case 2:
                        typeFilter = TrackingCurrentFilter.FILTER_PUSH;
                        break;
                    default:
                        break;
                }
                txtFilterType.setText(valuesTypeFilterService[position]);
                quickAction.dismiss();
                onPostGetLstCurrentOrder(true);
            }
        });
    }

    /**
     * Fills the shared list with the two sort options; a tap sets isMaxToMin, shows the label in
     * txtFilterScheduling, closes the popup and reloads current orders from page 1.
     */
    private void initLstChooseDate() throws Exception {

        ArrayAdapter<String> adapter = new ArrayAdapter<>(getActivity(), R.layout.layout_auto_address, android.R.id.text1, valuesChooseDate);
        lstValidTime.setAdapter(adapter);
        lstValidTime.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                switch (position) {
                    case 0:
                        isMaxToMin = 1;
                        break;
                    case 1:
                        isMaxToMin = 0;
                        break;
                    default:
                        break;
                }
                txtFilterScheduling.setText(valuesChooseDate[position]);
                quickAction.dismiss();
                onPostGetLstCurrentOrder(true);
            }
        });
    }

    /**
     * Fills the shared list with the four finished-order ranges. Positions 0 to 2 set the range
     * and reload at once; position 3 opens the date picker, and the reload waits for onDateSet.
     */
    private void initLstChooseDateFinishOrder() throws Exception {

        ArrayAdapter<String> adapter = new ArrayAdapter<>(getActivity(), R.layout.layout_auto_address, android.R.id.text1, valuesChooseDateFinishOrder);
        lstValidTime.setAdapter(adapter);
        lstValidTime.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                switch (position) {
                    case 0:
                        resetTime();
                        onPostGetLstFinishOrder(true);
                        break;
                    case 1:
                        // The range ends now and starts 7 days earlier, in seconds: with timeEnd
                        // 1,000,000 the start is 1,000,000 - 604,800 = 395,200.
                        timeEnd = YBProcessData.TimeUtils.getCurrentTimeInMillis() / 1000;
                        timeStart = timeEnd - (3600 * 24 * 7);
                        onPostGetLstFinishOrder(true);
                        break;
                    case 2:
                        timeEnd = YBProcessData.TimeUtils.getCurrentTimeInMillis() / 1000;
                        // Here the window is 30 days, so timeStart is 3600 * 24 * 30 = 2,592,000
                        // seconds before now.
                        timeStart = timeEnd - (3600 * 24 * 30);
                        onPostGetLstFinishOrder(true);
                        break;
                    case 3:
                        try {
                            initDatePickerMaterial();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        break;
                    default:
                        break;
                }
                // The label changes even for position 3, before a date has been picked in the
                // dialog.
                txtFilterFinishOrder.setText(valuesChooseDateFinishOrder[position]);
                quickAction.dismiss();
            }
        });
    }

    /**
     * Drives the dim layer behind the filter popups: 0 hides it and leaves both boxes white, 1
     * darkens the type box, 2 darkens the date box; other values change nothing.
     */
    public void checkVisibilityBackgroundWhenChoose(int typeDisplay) throws Exception {
        Log.v("TEST", "checkVisibilityBackgroundWhenChoose typeDisplay: " + typeDisplay);
        switch (typeDisplay) {
            case 0:
                bgBackground.setVisibility(View.GONE);
                chooseDate.setBackgroundColor(Color.parseColor("#ffffff"));
                chooseType.setBackgroundColor(Color.parseColor("#ffffff"));
                break;
            case 1:
                bgBackground.setVisibility(View.VISIBLE);
                chooseDate.setBackgroundColor(Color.parseColor("#ffffff"));
                chooseType.setBackgroundColor(Color.parseColor("#60000000"));
                break;
            case 2:
                bgBackground.setVisibility(View.VISIBLE);
                chooseDate.setBackgroundColor(Color.parseColor("#60000000"));
                chooseType.setBackgroundColor(Color.parseColor("#ffffff"));
                break;

            default:
                break;
        }
    }

    /**
     * Shows the filter bar of the chosen tab and highlights that tab: 3 hides both filter bars, 4
     * shows the current-order filters, 5 shows the finished-order range filter. The INVISIBLE bars
     * keep their layout space, while the GONE bars in case 3 give it up.
     */
    private void checkVisibilityLstReport(int typeLstOrder) throws Exception {
        switch (typeLstOrder) {
            case 3:
                layoutFilter.setVisibility(View.GONE);
                layoutFilterFinishOrder.setVisibility(View.GONE);
                layoutScheduling.setBackgroundResource(R.drawable.bg_shape_shadow_b_scheduling_active);
                layoutCurrentOrder.setBackgroundResource(R.drawable.bg_shape_shadow_b_scheduling_inactive);
                layoutFinishOrder.setBackgroundResource(R.drawable.bg_shape_shadow_b_scheduling_inactive);
                titleScheduling.setTextColor(getResources().getColor(R.color.color_white));
                titleFinishOrde.setTextColor(getResources().getColor(R.color.color_black_60));
                titleCurrentOrder.setTextColor(getResources().getColor(R.color.color_black_60));
                break;
            case 4:
                layoutFilter.setVisibility(View.VISIBLE);
                layoutFilterFinishOrder.setVisibility(View.INVISIBLE);
                layoutScheduling.setBackgroundResource(R.drawable.bg_shape_shadow_b_scheduling_inactive);
                layoutCurrentOrder.setBackgroundResource(R.drawable.bg_shape_shadow_b_scheduling_active);
                layoutFinishOrder.setBackgroundResource(R.drawable.bg_shape_shadow_b_scheduling_inactive);
                titleCurrentOrder.setTextColor(getResources().getColor(R.color.color_white));
                titleScheduling.setTextColor(getResources().getColor(R.color.color_black_60));
                titleFinishOrde.setTextColor(getResources().getColor(R.color.color_black_60));
                break;
            case 5:
                layoutFilter.setVisibility(View.INVISIBLE);
                layoutFilterFinishOrder.setVisibility(View.VISIBLE);

                layoutScheduling.setBackgroundResource(R.drawable.bg_shape_shadow_b_scheduling_inactive);
                layoutCurrentOrder.setBackgroundResource(R.drawable.bg_shape_shadow_b_scheduling_inactive);
                layoutFinishOrder.setBackgroundResource(R.drawable.bg_shape_shadow_b_scheduling_active);

                titleFinishOrde.setTextColor(getResources().getColor(R.color.color_white));
                titleCurrentOrder.setTextColor(getResources().getColor(R.color.color_black_60));
                titleScheduling.setTextColor(getResources().getColor(R.color.color_black_60));
                break;
            default:
                break;
        }
    }

    /**
     * The null check covers calls made before onInitData has found the layout.
     */
    private void statusListCustomerBagging(boolean isDisplay) {
        if (layoutCustomerBagging != null) {
            if (isDisplay) {
                layoutCustomerBagging.setVisibility(View.VISIBLE);
            } else {
                layoutCustomerBagging.setVisibility(View.GONE);
            }
        }
    }

    public void statusListSchedulingOrdersFull(boolean isDisplay) throws Exception {
        if (layoutSchedulingOrderBaggingFull != null) {
            if (isDisplay) {
                layoutSchedulingOrderBaggingFull.setVisibility(View.VISIBLE);
            } else {
                layoutSchedulingOrderBaggingFull.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Finds the five bag views and the action button. The YB_Middle tag set on the middle bag is
     * replaced later by initMenuStore, which tags each bag with its index.
     */
    private void initMainBagsControl() {
        midBag = (LinearLayout) mainView.findViewById(R.id.img_mid_bag);
        midBag.setTag("YB_Middle");

        leftBag = (LinearLayout) mainView.findViewById(R.id.img_left_bag);
        tmpLeftBag = (LinearLayout) mainView.findViewById(R.id.img_tmp_left_bag);

        rightBag = (LinearLayout) mainView.findViewById(R.id.img_right_bag);
        tmpRightBag = (LinearLayout) mainView.findViewById(R.id.img_tmp_right_bag);
        btnAction = (Button) mainView.findViewById(R.id.btnAction);
        // cTag 0 means the row sits at rest, and the action button starts hidden.
        cTag = 0;
        statusBtnAction((byte) -1);
    }

    /**
     * Sets the action button for one screen: the button is made visible first, then each case sets
     * its label and listener. -1 hides it; 0 sends the return signal, 1 asks for nearby orders, 2
     * opens search, 3 opens the check-code pad, 4 adds an order, 5 opens the full list, 6
     * refreshes the open tab and 7 receives COD.
     */
    private void statusBtnAction(byte status) {
        if (btnAction != null) {
            btnAction.setVisibility(View.VISIBLE);
            switch (status) {
                case -1:
                    btnAction.setVisibility(View.GONE);
                    break;
                case 0:
                    btnAction.setText(getActivity().getResources().getString(R.string.txt_return));
                    btnAction.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            // The return signal is sent only for an order item while the current
                            // store's state flag is false.
                            if (cObjStore instanceof OBjStoreOrderInfo) {
                                Log.v("TEST", "checkActionDropStore 8");
                                if (!YBGlobalVariables.currentObjStore.getState()) {
                                    Log.v("TEST", "checkActionDropStore 9");
                                    YBGlobalVariables.STORE_LAST_TYPE_MENU = 2;
                                    onPostSignalOrderReturn((OBjStoreOrderInfo) cObjStore);
                                }
                            }
                        }
                    });
                    break;
                // The tracking button sends the order-near-store request, which goes out only when
                // the store has a non-zero location.
                case 1:
                    btnAction.setText(getActivity().getResources().getString(R.string.txt_tracking));
                    btnAction.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            onPostSignalGetListStoreOrder();
                        }
                    });
                    break;
                case 2:
                    btnAction.setText(getActivity().getResources().getString(R.string.txt_searchorder));
                    btnAction.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            onCallSearchDialog();
                        }
                    });
                    break;
                // The pad opens only for a delivery ObjStores item; initKeyCheckCode labels the
                // keys and clears earlier input before use.
                case 3:
                    btnAction.setText(getActivity().getResources().getString(R.string.txt_checkcode));
                    btnAction.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            if (cObjStore != null && cObjStore instanceof ObjStores && ((ObjStores) cObjStore).isDelivery()) {
                                onDisplayTextViewCheckCode(0);
                                CustomAnimations.onDisplayKeyboardCheckCode(mainView, true, (byte) 2);
                                initKeyCheckCode();
                            }
                        }
                    });
                    break;
                case 4:
                    btnAction.setText(getActivity().getResources().getString(R.string.title_btn_submit));
                    btnAction.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            callAddOrderDialog();
                        }
                    });
                    break;
                // Opens the full order list and turns the button into the refresh action of case
                // 6.
                case 5:
                    btnAction.setText(getActivity().getResources().getString(R.string.title_list_order));
                    btnAction.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            try {
                                statusListSchedulingOrdersFull(true);
                                statusBtnAction((byte) 6);
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    });
                    break;
                // Refresh reloads page 1 of whichever tab isCheckLstCurrenOrder names; other
                // values send nothing.
                case 6:
                    btnAction.setText(getActivity().getResources().getString(R.string.txt_refresh_lst_order));
                    btnAction.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            try {
                                switch (isCheckLstCurrenOrder) {
                                    case 3:
                                        onPostGetLstSchedulingOrder(true);
                                        break;
                                    case 4:
                                        onPostGetLstCurrentOrder(true);
                                        break;
                                    case 5:
                                        onPostGetLstFinishOrder(true);
                                        break;
                                    default:
                                        break;
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    });
                    break;

                // Receive COD shows only when the current store has a non-zero COD total that has
                // not been received yet. This case ends by running into default, which does
                // nothing.
                case 7:
                    if (YBGlobalVariables.currentObjStore.getTotalCod() != 0) {
                        if (YBGlobalVariables.currentObjStore.isReceiveCod()) {
                            btnAction.setVisibility(View.GONE);
                        } else {
                            btnAction.setVisibility(View.VISIBLE);
                        }

                    } else {
                        btnAction.setVisibility(View.GONE);
                    }
                    btnAction.setText(getActivity().getResources().getString(R.string.txt_receive_cod));
                    btnAction.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            try {
                                onPostSignalReceiveCOD();

                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    });

                default:
                    break;
            }
        }
    }

    /**
     * Sends the STORE_RECEIVED_COD signal for the current store with no delay, using the bag's
     * leader id as the transaction id together with the bag transaction id; STORE_LAST_TYPE_MENU
     * is set to 3 before sending.
     */
    private void onPostSignalReceiveCOD() throws Exception {
        if (YBGlobalVariables.currentObjStore != null && YBGlobalVariables.currentObjStore instanceof YBObjBase) {
            if (YBGlobalVariables.currentObjStore instanceof ObjStores) {
                YBGlobalVariables.STORE_LAST_TYPE_MENU = 3;
                TransactionSignalDTO vObj = new TransactionSignalDTO();
                vObj.setDelayTime(0L);
                vObj.setSignalCode(OrderSignal.STORE_RECEIVED_COD);
                vObj.setTransactionId(YBGlobalVariables.currentObjStore.getLeaderId());
                vObj.setTransactionBagId(YBGlobalVariables.currentObjStore.getTransactionIdBag());

                Log.v("TEST", " leaderId: " + YBGlobalVariables.currentObjStore.getLeaderId() + " transactionBagId: " + YBGlobalVariables.currentObjStore.getTransactionIdBag());

                YBDataNetworkListener.PushSignalListener.onPushSignal(getActivity(), getActivity(), vObj);
            }
        }
    }

    /**
     * Requests one page of finished orders between timeStart and timeEnd in seconds. With isFirst,
     * paging is reset to page 1 first; the same flag goes to the listener, and
     * updateLstFinishOrder takes it to replace or extend the list.
     */
    private void onPostGetLstFinishOrder(boolean isFirst) {

        if (isFirst) {
            resetParamLstCurrentOrder();
        }
        ListOrderRequestFinishRetailerDTO vObj = new ListOrderRequestFinishRetailerDTO();

        vObj.setTimeStart(timeStart);
        vObj.setTimeEnd(timeEnd);

        PagingRequestDTO data = new PagingRequestDTO();
        data.setPageNo(pageNo);
        data.setPageSize(20);

        vObj.setPagingInfo(data);

        Log.v("TEST", "onPostGetLstFinishOrder- param: " + new Gson().toJson(vObj));

        GetListFinishOrderListener.onGetListFinishOrderListener(getActivity(), getActivity(), vObj, isFirst);
    }

    /**
     * Sets up the header of the full order list. Its back item hides the list, restores the
     * open-list button and sets isFirstLstOrder, so a later slide onto that bag does not reload
     * page 1.
     */
    private void initMenuTopOrder() throws Exception {
        LinearLayout layoutMenuTop = (LinearLayout) mainView.findViewById(R.id.layoutMenuTopLstOrder);

        RelativeLayout layoutBgTop = (RelativeLayout) layoutMenuTop.findViewById(R.id.layoutBgTop);
        layoutBgTop.setBackgroundResource(R.color.color_main_menu_profile_home);

        LinearLayout itemBack = (LinearLayout) layoutMenuTop.findViewById(R.id.itemBack);
        TextView txtTitleOptions = (TextView) layoutMenuTop.findViewById(R.id.txtTitleOptions);
        txtTitleOptions.setText(getResources().getString(R.string.txt_list_order));

        itemBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                try {
                    isFirstLstOrder = true;
                    statusListSchedulingOrdersFull(false);
                    statusBtnAction((byte) 5);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

	
	/**
	 * Wires the header: call the hotline, open notifications, open order details, close the circle
	 * menu, show the account name and build the shared filter popup.
	 */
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
				// Only state 12, logged elsewhere as the tracking state, opens the order detail
				// dialog; other states ignore the tap.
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
		bgBack = mainView.findViewById(R.id.bg_back);
		bgBack.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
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
		bgMenuQuick = mainView.findViewById(R.id.bgMenuQuick);
		try {
			initQuickAction();
			// setDisplayNotLogin(true) shows the cached user's name; passing false would show the
			// login prompt instead.
			setDisplayNotLogin(true);
		} catch (Exception e) {
			e.printStackTrace();
		}
		layoutInfo.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				try {
					// The label text decides the action: when it reads as the login prompt the
					// login screen starts, otherwise the account popup opens under
					// layoutTmpQuickaction with its dim layer.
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
	
	/**
	 * Shows the cached user's name after UTF-8 decoding, or a blank label when there is no user or
	 * carrier info; errors are only printed.
	 */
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
	
	
	/**
	 * Finds the order detail and buyer views and hides the parts the home screen does not use. The
	 * delay button starts hidden and opens the delay dialog when tapped. Role 1 from
	 * returnRoleStore gets the add-order button and text; other roles get the check-code button
	 * and the nearby-carrier text.
	 */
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
		itemLine = mainView.findViewById(R.id.itemLine);
		itemLine.setVisibility(View.GONE);
		txtStoreDes = (TextView) mainView.findViewById(R.id.txtStoreDes);
		txtStoreDes.setVisibility(View.VISIBLE);
		layout_detailOrder = (LinearLayout) mainView.findViewById(R.id.layout_detailOrder);
		txtBuyerName = (TextView) mainView.findViewById(R.id.txtBuyerName);
		txtBuyerAddress = (TextView) mainView.findViewById(R.id.txtBuyerAddress);
		txtBuyerTel = (TextView) mainView.findViewById(R.id.txtBuyerTel);
		txtTotalCodDetailOrder = (TextView) mainView.findViewById(R.id.txtTotalCodDetailOrder);
		lstDetailBags = (ListView) mainView.findViewById(R.id.lstDetailBags);
		try {
			onSetVisibleLayoutOrderDetail(View.GONE,0);
		} catch (Exception e) {
			e.printStackTrace();
		}

		if(returnRoleStore() == 1) {
			txtStoreDes.setText(getActivity().getResources().getString(R.string.txt_add_order_overview));
			statusBtnAction((byte) 4);
		}else {
			txtStoreDes.setText(getActivity().getResources().getString(R.string.txt_see_nearby_carrier));
			statusBtnAction((byte) 3);
		}
		initChooseTypeOrder();
	}
	
	/**
	 * Defaults the order type choice to goods; setStatusLayoutChooseTypeOrder shows or hides the
	 * group later.
	 */
	private void initChooseTypeOrder() {
		layoutTypeOrder = (RadioGroup) mainView.findViewById(R.id.layoutTypeOrder);
		RadioButton typeGoods = (RadioButton) mainView.findViewById(R.id.typeGoods);
		RadioButton typeLetter = (RadioButton) mainView.findViewById(R.id.typeLetter);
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
	
	/**
	 * With isDisplay, an order item shows its ecom number; without it, the number is hidden. For
	 * an ObjStores item the number can only be hidden, and for any other object nothing changes.
	 */
	private void setDataEcomInfo(boolean isDisplay) {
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
	
	/**
	 * Opens the notification dialog only when none is showing: the badge count goes back to 0 and
	 * the app-icon badge is removed before the history is passed as JSON.
	 */
	private void onCallDialogNotification() {
		try {
			if(!NotificationDialog.isExisted()) {
				numbNotification = 0;
				if(txtNumbNotify != null) {
					txtNumbNotify.setVisibility(View.GONE);
					txtNumbNotify.setText(String.valueOf(numbNotification));
					NotificationBadgeIconSp.removeNotification(getActivity());
				}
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
	
	/**
	 * Dials the hotline from the cached carrier info; a missing or empty hotline shows a toast
	 * instead, and a failed call is ignored.
	 */
	@SuppressWarnings("deprecation")
	private void onCallOperator() {
		ObjUser objUser = YBProcessData.ManageCachedDataUtils.getCachedUserData(getActivity());
		if(objUser != null && objUser.getCarrierInfoDTO() != null && objUser.getCarrierInfoDTO().getHotline() != null && !objUser.getCarrierInfoDTO().getHotline().isEmpty()) {
			try {
				YBProcessData.PhoneUtils.callFromPhone(getActivity(),objUser.getCarrierInfoDTO().getHotline());
			} catch (Exception e) {}
		}else {
			YBProcessData.MessageUtils.displayToast(getActivity(), getActivity().getResources().getString(R.string.txt_invalid_hotline));
		}
	}
	
	/**
	 * Shows the switch-app drop menu to users who are neither operator carriers nor store users;
	 * its two items replace this fragment with the carrier or buyer screen. Failures are ignored.
	 */
	@SuppressWarnings("deprecation")
	private void initDroppy(View btn) {
		try {
			ObjUser objUser = YBProcessData.ManageCachedDataUtils.getCachedUserData(getActivity());
			if(objUser != null && objUser.getCarrierInfoDTO() != null &&
					objUser.getCarrierInfoDTO().getRole() != RoleCarrier.ROLE_OP_CARRIER && objUser.getCarrierInfoDTO().getRole() != RoleCarrier.ROLE_STORE_USER) {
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
	
	/**
	 * Drop menu with change password and logout for any user with carrier info; failures are
	 * ignored.
	 */
	@SuppressWarnings("deprecation")
	private void initDroppyMenuMain(View btn) {
		try {
			ObjUser objUser = YBProcessData.ManageCachedDataUtils.getCachedUserData(getActivity());
			if(objUser != null && objUser.getCarrierInfoDTO() != null) {
				DroppyMenuPopup droppyMenu = new DroppyMenuPopup.Builder(getActivity(), btn)
							.fromMenu(R.menu.layout_menu_main_home)
							.triggerOnAnchorClick(false)
							.setOnClick(new DroppyClickCallbackInterface() {
								@Override public void call(View v, int id) {
									Log.v("TEST", "click on: " + String.valueOf(id));
									switch (id) {
									case R.id.menuChangePass:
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
	
	
	/**
	 * Prompts a rating for the first entry of the cached user's finished-order list, passing its
	 * ecom number and carrier name.
	 */
	private void onLoadCheckedRatingBuyerOrder() {
		ObjUser objUser = YBProcessData.ManageCachedDataUtils.getCachedUserData(getActivity());
		if(objUser != null && objUser.getListBuyerFinishOrder() != null && objUser.getListBuyerFinishOrder().size() > 0) {
			onCallDialogRating(objUser.getListBuyerFinishOrder().get(0).getBasicInfo().getEcomNumber(), objUser.getListBuyerFinishOrder().get(0).getCarrierName());
		}
	}

	/**
	 * RatingDialog.isExisted keeps a second rating dialog from being stacked on the first.
	 */
	public void onCallDialogRating(String ecomNumb,String carrierName){
		try {
			if(!RatingDialog.isExisted()) {
				RatingDialog newFragment = RatingDialog.newInstance(ecomNumb,carrierName);
				newFragment.show(getFragmentManager(), "NotificationDialog");
			}
		} catch (Exception e) {
			e.printStackTrace();
		}finally {
		}
	}
	
	
	/**
	 * Used after a search result is tapped: switches to the tracking state, makes bag 1 current
	 * and refreshes the panel for it.
	 */
	public void refreshAfterClickItemSearch() {
		Log.v("TEST", "refreshAfterClickItemSearch");
		onGoStoreTrackingStateWithRefresh();
		returnCurrentObjBag(1);
		onLoadDataAfterSwipe();
	}
	
	private void onCallSearchDialog(){
		try {
			if(!SearchEcomDialog.isExisted()) {
				SearchEcomDialog newFragment = SearchEcomDialog.newInstance();
				newFragment.show(getFragmentManager(), "SearchEcomDialog");
			}
		} catch (Exception e) {
			e.printStackTrace();
		}finally {
		}
	}
	
	
	/**
	 * Adds a notification to the front of the history when isShow is true. The id is random in 0
	 * to 99,998, the text is the message for the code plus the formatted countdown when countDown
	 * is not 0, and the badge then rises by one.
	 */
	private void displayNotificationWhenReceived(int rNotification,boolean isShow,long countDown,Object bag) {
		if(isShow) {
            int tmpRand = new Random().nextInt(99999);
			String textTime = "";
            if(countDown != 0) {
            	textTime = YBProcessData.TimeUtils.convertMilisToData(countDown);
            }
            ObjNotifications objNotifications = new ObjNotifications(tmpRand, rNotification,YBProcessData.ManageNotificationsUtils.returnStringWhenReceivedIdNotification(rNotification,getActivity()) + " " + textTime, YBProcessData.TimeUtils.getCurrentTimeInMillis(), false, bag);
    		lstNotification.add(0, objNotifications);
    		updateDisplayTextNotification();
		}
	}
	
	/**
	 * Uses the code kept in cNotification, so onUpdateNotificationCode or
	 * onRefreshViewWhenNotificationIncomming must run first; the work is posted to the UI thread
	 * because it touches views.
	 */
	public void onUpdateNotificationText(final long countDown,final Object bag){
		Log.v("TEST", "onUpdateNotificationText");
		refActivity.get().runOnUiThread(new Runnable() {
			@Override
			public void run() {
				displayNotificationWhenReceived(cNotification, true,countDown,bag);
			}
		});
	}

	public void onUpdateNotificationCode(int notification) {
		cNotification = notification;
	}
	
	private void updateDisplayTextNotification() {
		// The counter is a byte, so it stops at 127. Counts above 99 show as "99+".
		if (numbNotification < Byte.MAX_VALUE) numbNotification ++;
		if(txtNumbNotify != null) {
			String s = numbNotification <= 99 ? String.valueOf(numbNotification) : "99+";
			Animation zoomToMed = AnimationUtils.loadAnimation(getActivity(), R.anim.anim_zoom_normal);
			txtNumbNotify.startAnimation(zoomToMed);
			txtNumbNotify.setText(s);
			txtNumbNotify.setVisibility(View.VISIBLE);
			NotificationBadgeIconSp.addNofityNumbIcon(getActivity(), numbNotification);
		}
		try {
			YBProcessData.PhoneUtils.viratePhone(getActivity());
			YBProcessData.PhoneUtils.playSoundNotification(getActivity());
		} catch (Exception e) {}
	}
	
	/**
	 * Adds the zone and daylight offsets to the epoch time: in a zone at UTC+7 without daylight
	 * saving, the result is getTimeInMillis() + 25,200,000 ms.
	 */
	public static long getCurrentTimeUTC() {
		Calendar c = Calendar.getInstance();
		int utcOffset = c.get(Calendar.ZONE_OFFSET) + c.get(Calendar.DST_OFFSET);
		long utcMilliseconds = c.getTimeInMillis() + utcOffset;
		Log.i("TEST", "getCurrentTimeUTC utcMilliseconds: " + utcMilliseconds);
		return utcMilliseconds ;
	}
	
	/**
	 * Creates the map helper, keeps it strongly in mapManagerHolder, puts a weak reference in the
	 * static field and asks the helper to set up the map for this fragment; errors are only
	 * printed.
	 */
	private void initMaps() {
		try {
			mapManagerHolder = new MapManager();
			cMapManager = new WeakReference<MapManager>(mapManagerHolder);
			if(cMapManager != null) {
				cMapManager.get().setUpMapIfNeeded(getActivity(),getActivity(),this,true);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

    /**
     * Puts the five bag views in order, tags each with its index and wires three of them: the left
     * bag slides the row right, the right bag slides it left, and the middle bag starts the home
     * action for the current item. The two outer bags get no listener.
     */
    private void initMenuStore() {
        arrAnimationBags.clear();
        arrAnimationBags.add(tmpLeftBag);
        arrAnimationBags.add(leftBag);
        arrAnimationBags.add(midBag);
        arrAnimationBags.add(rightBag);
        arrAnimationBags.add(tmpRightBag);

        // each bag is tagged with its position in the carousel
        for (byte i = 0; i < arrAnimationBags.size(); i++) {
            arrAnimationBags.get(i).setTag(String.valueOf(i));
        }

        // Tapping the left bag slides the row right, lets the state redraw its labels, makes index
        // 1 of the state's list current, clears the map markers and reloads the panel.
        // isAnimationComplete blocks further taps until the animations end.
        arrAnimationBags.get(1).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With countDraw at 0, initDataStores skips the return slide until something sets
                // it again.
                MainActivity.countDraw = 0;
                if (!isKeyboardShow && !isAnimationComplete) {
                    isAnimationComplete = true;
                    onSwipeRightListener(mainView, width, false);
                    reloadIndex(false);
                    if (cMapManager != null) {
                        cMapManager.get().setIsMapDrawPathSuccess(true);
                        cMapManager.get().clearAllMarker(getActivity());
                    }
                    onLoadDataAfterSwipe();
                    if (menuCircle != null) {
                        bgBack.setVisibility(View.GONE);
                        menuCircle.setVisibility(View.INVISIBLE);
                    }
                }
            }
        });

        // In state 9 the middle bag starts the home action: for the delivery item it posts the
        // store location, for the orders item it asks for orders near the store. The loading
        // dialog is shown first and closed if sending throws, and the circle menu closes in every
        // case.
        arrAnimationBags.get(2).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (cObjStore != null) {
                    switch (getCurrentState()) {
                        case 9:
                            if (cObjStore instanceof ObjStores && ((ObjStores) cObjStore).isDelivery()) {
                                // call method onPostLocationCarrierNearStore
                                try {
                                    YBProcessData.ManageDialogLoading.showDialog(getActivity());
                                    callonPostLocationCarrierNearStore();
                                } catch (Exception e) {
                                    YBProcessData.ManageDialogLoading.closeDialog();
                                }
                            } else if (cObjStore instanceof ObjStores && ((ObjStores) cObjStore).isOrders()) {
                                try {
                                    YBProcessData.ManageDialogLoading.showDialog(getActivity());
                                    onPostSignalOrderNearStoreHomeScreen();
                                } catch (Exception e) {
                                    YBProcessData.ManageDialogLoading.closeDialog();
                                }
                            }
                            break;
                        default:
                            break;
                    }
                }
                alphaAll();
            }
        });
        // Mirror of the left-bag handler: the row slides left and the state redraws its labels for
        // a left slide.
        arrAnimationBags.get(3).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MainActivity.countDraw = 0;
                if (!isKeyboardShow && !isAnimationComplete) {
                    isAnimationComplete = true;
                    onSwipeLeftListener(mainView, width, true);
                    reloadIndex(true);
                    if (cMapManager != null) {
                        cMapManager.get().setIsMapDrawPathSuccess(true);
                        cMapManager.get().clearAllMarker(getActivity());
                    }
                    onLoadDataAfterSwipe();
                    if (menuCircle != null) {
                        bgBack.setVisibility(View.GONE);
                        menuCircle.setVisibility(View.INVISIBLE);
                    }
                }
            }
        });
    }

    /**
     * Saves the store app as the cached user's type and default, switches the flow state to store
     * home, caches it and replaces this screen with a fresh StoreFragment.
     */
    public void onChangeStoreFragment() {
        MainActivity.resetAllVariablesUsingMain();
        ObjUser objUser = YBProcessData.ManageCachedDataUtils.getCachedUserData(getActivity());
        if (objUser != null) {
            Log.v("TEST", "onChangeCarrierFragment-> MainFragment-> objUser is not null");
            objUser.setTypeApp(String.valueOf(BagasusApp.STORE_APP));
            objUser.setDefaultApp(BagasusApp.STORE_APP);
            YBProcessData.ManageCachedDataUtils.cachedObjUserData(getActivity(), objUser);
        } else Log.v("TEST", "onChangeCarrierFragment-> MainFragment-> objUser is null");
        StoreHomeScreenState state = new StoreHomeScreenState();
        state.setCurrentState(YBGlobalVariables.cState);
        YBProcessData.ManageCachedDataUtils.cachedState(getActivity(),
                YBGlobalVariables.cState.getBaseFlowState().returnState());
        replaceFragment(new StoreFragment());
    }

    /**
     * Refreshes the lower panel for cObjStore after a slide or state change. The button is hidden
     * first and each branch shows the one it needs. In state 9 the flags of the ObjStores item
     * pick the panel; in state 11 an order item shows its details; in state 12 an order item is
     * drawn on the map. Errors are only logged.
     */
    private void onLoadDataAfterSwipe() {
        Log.v("TEST", "onLoadDataAfterSwipe");
        statusBtnAction((byte) -1);
        try {
            switch (getCurrentState()) {
                case 9:
                    try {
                        Log.v("TEST", "onLoadDataAfterSwipe STORE_HOME_SCREEN_STATE");
                        if (cObjStore instanceof ObjStores) {
                            Log.v("TEST", "onLoadDataAfterSwipe STORE_HOME_SCREEN_STATE 1");
                            if (((ObjStores) cObjStore).isDelivery()) {
                                Log.v("TEST", "onLoadDataAfterSwipe STORE_HOME_SCREEN_STATE 2");
                                txtStoreDes.setText(getActivity().getResources().getString(R.string.txt_see_nearby_carrier));
                                txtStoreDes.setVisibility(View.VISIBLE);
                                itemLine.setVisibility(View.GONE);
                                statusBtnAction((byte) 3);
                                // A cached carrier result is redrawn without a new request; with
                                // none, only the store icon is drawn.
                                if (YBGlobalVariables.objStoreNearCarrier != null) {
                                    onMovetoBound(YBGlobalVariables.objStoreNearCarrier);
                                    onDrawMakerNearStore((ObjStores) cObjStore, YBGlobalVariables.objStoreNearCarrier.getLstObjStoreOrderInfo());
                                } else onDrawIconStore((ObjStores) cObjStore);
                                setStatusLayoutChooseTypeOrder(false);
                                statusListCustomerBagging(false);
                                statusListSchedulingOrdersFull(false);
                            } else if (((ObjStores) cObjStore).isOrders()) {
                                Log.v("TEST", "onLoadDataAfterSwipe STORE_HOME_SCREEN_STATE 3");
                                Log.i("TEST", "onLoadDataAfterSwipe isOrders objStoreTracking: " + YBGlobalVariables.objStoreTracking);
                                txtStoreDes.setText(getActivity().getResources().getString(R.string.txt_see_order_tracking));
                                txtStoreDes.setVisibility(View.VISIBLE);
                                itemLine.setVisibility(View.GONE);
                                statusBtnAction((byte) 1);

                                // Same reuse for the last order-tracking result kept in
                                // objStoreTracking.
                                if (YBGlobalVariables.objStoreTracking != null) {
                                    onMovetoBound(YBGlobalVariables.objStoreTracking);
                                    onDrawMakerNearStore((ObjStores) cObjStore, YBGlobalVariables.objStoreTracking.getLstObjStoreOrderInfo());
                                } else onDrawIconStore((ObjStores) cObjStore);
                                setStatusLayoutChooseTypeOrder(false);
                                statusListCustomerBagging(false);
                                statusListSchedulingOrdersFull(false);
                            } else if (((ObjStores) cObjStore).isAddOrder()) {
                                statusBtnAction((byte) 4);
                                txtStoreDes.setText(getActivity().getResources().getString(R.string.txt_add_order_overview));
                                txtStoreDes.setVisibility(View.VISIBLE);
                                itemLine.setVisibility(View.GONE);
                                setStatusLayoutChooseTypeOrder(false);
                                statusListCustomerBagging(false);
                                statusListSchedulingOrdersFull(false);
                            } else if (((ObjStores) cObjStore).isListOrder()) {
                                statusBtnAction((byte) 5);
                                txtStoreDes.setText(getActivity().getResources().getString(R.string.txt_list_order_overview));
                                itemLine.setVisibility(View.GONE);
                                setStatusLayoutChooseTypeOrder(false);
                                statusListCustomerBagging(true);
                                statusListSchedulingOrdersFull(false);
                                // Asks for the first customer-bagging page with empty bookmarks
                                // and a page size of 10.
                                onPostGetLstCustomerBagging(true, null);
                            } else if (((ObjStores) cObjStore).isListSchedulingOrder()) {
                                statusBtnAction((byte) 5);
                                txtStoreDes.setText(getActivity().getResources().getString(R.string.txt_list_scheduling_order_overview));
                                txtStoreDes.setVisibility(View.VISIBLE);
                                itemLine.setVisibility(View.GONE);
                                setStatusLayoutChooseTypeOrder(false);
                                statusListSchedulingOrdersFull(false);
                                // The scheduling bag resets the finished-order range to today and
                                // loads page 1, unless the user left the full list through its
                                // back item.
                                onChangeTypeDate(0);
                                if (!isFirstLstOrder) {
                                    onPostGetLstSchedulingOrder(true);
                                }
                            } else if (((ObjStores) cObjStore).isAds()) {
                                statusBtnAction((byte) -1);
                                txtStoreDes.setText(getActivity().getResources().getString(R.string.coming_soon));
                                itemLine.setVisibility(View.GONE);
                                setStatusLayoutChooseTypeOrder(false);
                                statusListCustomerBagging(false);
                                statusListSchedulingOrdersFull(false);
                            }
                        }
                        setDataEcomInfo(false);
                    } catch (Exception e) {
                        Log.e("TEST", "onLoadDataAfterSwipe STORE_HOME_SCREEN_STATE error: " + e.toString());
                    }
                    break;
                case 11:
                    Log.v("TEST", "onLoadDataAfterSwipe STORE_PICKUP_SCREEN_STATE");
                    if (cObjStore != null && cObjStore instanceof OBjStoreOrderInfo) {
                        Log.v("TEST", "onLoadDataAfterSwipe STORE_PICKUP_SCREEN_STATE 1");
                        if (cObjStore instanceof OBjStoreOrderInfo) {
                            onCallDetailStoreAfterCheckedCode();
                            // The current store's state flag picks between the COD button with the
                            // delay button shown, and the return button with the delay button
                            // hidden.
                            if (YBGlobalVariables.currentObjStore.getState()) {
                                statusBtnAction((byte) 7);
                                setDataEcomInfo(true);
                                onVisibleButtonDelayOrder(View.VISIBLE);
                            } else {
                                statusBtnAction((byte) 0);
                                setDataEcomInfo(true);
                                onVisibleButtonDelayOrder(View.GONE);
                            }
                        }
                    } else {
                        setDataEcomInfo(false);
                    }
                    break;
                case 12:
                    Log.i("TEST", "onLoadDataAfterSwipe STORE_TRACKING_STATE ");
                    // In state 12 the search button is set before the item type is checked.
                    statusBtnAction((byte) 2);
                    if (cObjStore != null && cObjStore instanceof OBjStoreOrderInfo) {
                        setDataEcomInfo(true);
                        Log.i("TEST", "onLoadDataAfterSwipe STORE_TRACKING_STATE 2");
                        if (cMapManager != null)
                            cMapManager.get().drawStoreMarkerOnMap(getActivity(), cObjStore, null);
                    } else if (cObjStore instanceof ObjStores) {
                        Log.i("TEST", "onLoadDataAfterSwipe STORE_TRACKING_STATE 3, isAds: " + ((ObjStores) cObjStore).isAds());
                        // An ObjStores item that is not an ad leaves the order number as it was.
                        if (((ObjStores) cObjStore).isAds()) setDataEcomInfo(false);
                    } else {
                        Log.i("TEST", "onLoadDataAfterSwipe STORE_TRACKING_STATE 4");
                        setDataEcomInfo(false);
                    }
                    break;
                default:
                    break;
            }
        } catch (Exception e) {
            Log.e("TEST", "onLoadDataAfterSwipe error: " + e.toString());
        }
    }

    /**
     * Requests one page of scheduled orders; isFirst resets paging and is passed on so the reply
     * replaces the list.
     */
    private void onPostGetLstSchedulingOrder(boolean isFirst) {
        if (isFirst) {
            resetParamLstCurrentOrder();
        }
        PagingRequestDTO cData = new PagingRequestDTO();
        cData.setPageNo(pageNo);
        cData.setPageSize(20);

        Gson gs = new Gson();
        Log.v("TEST", "onPostGetLstSchedulingOrder- param: " + gs.toJson(cData));
        GetListSchedulingOrderListener.onGetListSchedulingOrderListener(getActivity(), getActivity(), cData, isFirst);
    }

    /**
     * Sets the range to today from 00:00 to 23:59: the local date text plus a time is parsed and
     * the result divided by 1000, giving seconds. On a parse error the previous values stay, which
     * are 0 on a fresh instance.
     */
    private void resetTime() {
        long timeDay = YBProcessData.TimeUtils.getCurrentTimeInMillis();
        String tmpTimeDay = YBProcessData.TimeUtils.convertLocalTimeDateOnly(timeDay);
        try {
            timeEnd = YBProcessData.TimeUtils.convertStrDateToSecond(tmpTimeDay + " 23:59") / 1000L;
            timeStart = YBProcessData.TimeUtils.convertStrDateToSecond(tmpTimeDay + " 00:00") / 1000L;

        } catch (ParseException e) {
            e.printStackTrace();
        }
        Log.v("TEST", "resetTime: timeEnd: " + timeEnd + " timeStart: " + timeStart);
        Log.v("TEST", "resetTime: tmpTimeDay: " + tmpTimeDay);
    }

    /**
     * 0 resets the range to today. 1 and 2 end the range now and move the start back one day
     * (86,400 s) or one week (604,800 s) from the current timeStart, so right after resetTime case
     * 1 starts at the previous midnight.
     */
    private void onChangeTypeDate(int typeDate) throws Exception {
        switch (typeDate) {
            case 0:
                //reset time
                resetTime();
                break;
            case 1:
                timeEnd = YBProcessData.TimeUtils.getCurrentTimeInMillis() / 1000L;
                timeStart = timeStart - 86400L;
                break;
            case 2:
                timeEnd = YBProcessData.TimeUtils.getCurrentTimeInMillis() / 1000L;
                timeStart = timeStart - 604800L;
                break;
            default:
                break;
        }
    }

    /**
     * Requests one page of current orders with the type filter and sort flag; isFirst resets
     * paging and is passed on so the reply replaces the list.
     */
    private void onPostGetLstCurrentOrder(boolean isFirst) {
        if (isFirst) {
            resetParamLstCurrentOrder();
        }
        ListOrderRequestTrackingRetailerDTO cRequest = new ListOrderRequestTrackingRetailerDTO();
        cRequest.setTrackingFilter(typeFilter);
        cRequest.setIsFilterMinToMax(isMaxToMin);
        PagingRequestDTO cData = new PagingRequestDTO();
        cData.setPageNo(pageNo);
        cData.setPageSize(20);
        cRequest.setPagingInfo(cData);
        Log.v("TEST", "onPostGetLstCurrentOrder- param: " + new Gson().toJson(cRequest));
        GetListTrackingOrderListener.onGetListTrackingOrderListener(getActivity(), getActivity(), cRequest, isFirst);
    }

    /**
     * Drops the scheduled order whose id matches and rebuilds the adapter in scheduling mode.
     * Leaving the loop right after remove keeps the for-each from reading the changed list, which
     * would throw ConcurrentModificationException. Each item's order id must be non-null, as
     * equals is called on it.
     */
    public void updateOderCanceledSuccess(String id) throws Exception {
        if (lstDataSchedulingBagging != null && !lstDataSchedulingBagging.isEmpty()) {
            for (Object obj : lstDataSchedulingBagging) {
                if (obj instanceof ObjSchedulingOrder
                        && ((ObjSchedulingOrder) obj).getData().getOrderId().equals(id)) {
                    lstDataSchedulingBagging.remove(obj);

                    break;
                }
            }
        }
        initLstAdapterScheduling(true);
    }

    /**
     * Handles a finished-order page: a first page replaces the list and builds a new adapter in
     * non-scheduling mode, a later page is appended and the adapter notified. An empty or null
     * page clears isNextable so scrolling stops asking, and the loading guard is lowered at the
     * end.
     */
    public void updateLstFinishOrder(OrderEcomFinishPagingResultDTO result, boolean isFirst) throws Exception {
        if (isFirst) lstDataSchedulingBagging.clear();
        if (result != null && result.getData() != null && !result.getData().isEmpty()) {
            isNextable = true;
            List<OrderEcomFinishResultDTO> tmpData = result.getData();
            ObjFinishOrder tmpItem;
            for (OrderEcomFinishResultDTO item : tmpData) {
                tmpItem = new ObjFinishOrder();
                tmpItem.setData(item);
                lstDataSchedulingBagging.add(tmpItem);
            }
            Log.v("TEST", "lstDataSchedulingBagging: " + new Gson().toJson(lstDataSchedulingBagging));
        } else isNextable = false;
        if (isFirst) initLstAdapterScheduling(false);
        else updateLstAdapterScheduling();
        isStartLoading = false;
    }


    /**
     * Same flow for scheduled orders with the adapter in scheduling mode; the empty text is also
     * refreshed after later pages.
     */
    public void updateLstSchedulingOrderData(OrderEcomSchedulePaggingResultDTO result, boolean isFirst) throws Exception {
        if (isFirst) lstDataSchedulingBagging.clear();
        if (result != null && result.getData() != null && !result.getData().isEmpty()) {
            isNextable = true;
            List<OrderEcomScheduleResultDTO> tmpData = result.getData();
            ObjSchedulingOrder tmpItem;
            for (OrderEcomScheduleResultDTO item : tmpData) {
                tmpItem = new ObjSchedulingOrder();
                tmpItem.setData(item);
                lstDataSchedulingBagging.add(tmpItem);
            }
            Log.v("TEST", "lstDataSchedulingBagging: " + new Gson().toJson(lstDataSchedulingBagging));
        } else isNextable = false;
        if (isFirst) initLstAdapterScheduling(true);
        else updateLstAdapterScheduling();
        isStartLoading = false;
        displayEmptyListOrder();
    }

    /**
     * Shows the empty message in place of the list when nothing is loaded; the text is chosen by
     * the open tab, and other tab values keep the old text.
     */
    public void displayEmptyListOrder() throws Exception {
        if (lstDataSchedulingBagging.isEmpty()) {
            txtEmpty.setVisibility(View.VISIBLE);
            lstSchedulingOrderBaggingFull.setVisibility(View.GONE);
        } else {
            txtEmpty.setVisibility(View.GONE);
            lstSchedulingOrderBaggingFull.setVisibility(View.VISIBLE);
        }
        switch (isCheckLstCurrenOrder) {
            case 3:
                txtEmpty.setText(getResources().getString(R.string.txt_display_empty_at_scheduling_order));
                break;
            case 4:
                txtEmpty.setText(getResources().getString(R.string.txt_display_empty_at_current_order));
                break;
            case 5:
                txtEmpty.setText(getResources().getString(R.string.txt_display_empty_at_finish_order));
                break;
            default:
                break;
        }
    }

    /**
     * Same flow for current orders, with the adapter in non-scheduling mode.
     */
    public void updateLstCurrentOrderData(OrderEcomTrackingCurrentPaggingDTO result, boolean isFirst) throws Exception {
        if (isFirst) {
            lstDataSchedulingBagging.clear();
        }

        if (result != null && result.getData() != null && !result.getData().isEmpty()) {
            isNextable = true;
            for (OrderEcomTrackingCurrentDTO item : result.getData()) {
                ObjCurrentOrder tmpItem = new ObjCurrentOrder();
                tmpItem.setData(item);
                lstDataSchedulingBagging.add(tmpItem);
            }

            Log.v("TEST", "lstDataSchedulingBagging: " + new Gson().toJson(lstDataSchedulingBagging));
        } else {
            isNextable = false;
        }

        if (isFirst) {
            initLstAdapterScheduling(false);
        } else {
            updateLstAdapterScheduling();
        }

        isStartLoading = false;
    }

    /**
     * Builds a fresh adapter over the shared list and adds a scroll listener only when the list
     * has items. The listener asks for the next page of the open tab once at least 10 rows are
     * loaded, the last row is fully on screen, no request is out and more pages are expected.
     */
    private void initLstAdapterScheduling(final boolean isScheduling) throws Exception {
        adapterSchedulingOrder = new AdapterLstSchedulingOrdersSwipe(getActivity(), getActivity(), lstDataSchedulingBagging, isScheduling);

        lstSchedulingOrderBaggingFull.setAdapter(adapterSchedulingOrder);
        if (!lstDataSchedulingBagging.isEmpty()) {
            lstSchedulingOrderBaggingFull.setOnScrollListener(new AbsListView.OnScrollListener() {
                @Override
                public void onScrollStateChanged(AbsListView absListView, int i) {
                    //nothing
                }

                @Override
                public void onScroll(AbsListView absListView, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
                    // load the next page once the last row is fully visible
                    if (lstDataSchedulingBagging.size() >= 10 && lstSchedulingOrderBaggingFull.getLastVisiblePosition() == lstSchedulingOrderBaggingFull.getAdapter().getCount() - 1 && lstSchedulingOrderBaggingFull.getChildAt(lstSchedulingOrderBaggingFull.getChildCount() - 1).getBottom() <= lstSchedulingOrderBaggingFull.getHeight() && !isStartLoading && isNextable) {
                        Log.v("TEST", "lstTransactionInfo end bottom");
                        // The guard is raised before the request, so scroll events that arrive
                        // before the reply do not send the same page again; the update methods
                        // lower it.
                        isStartLoading = true;
                        // Paging stops after page 21: at pageNo 20 it becomes 21 and that page
                        // loads, while at 21 nothing more is sent.
                        if (pageNo <= 20) {
                            pageNo += 1;

                            switch (isCheckLstCurrenOrder) {
                                case 3:
                                    onPostGetLstSchedulingOrder(false);
                                    break;
                                case 4:
                                    onPostGetLstCurrentOrder(false);
                                    break;
                                case 5:
                                    onPostGetLstFinishOrder(false);
                                    break;
                                default:
                                    // nothing
                                    break;
                            }
                        }
                    }
                }
            });
        }

        displayEmptyListOrder();
    }

    /**
     * Only notifies; the adapter already holds lstDataSchedulingBagging, so appended items show
     * without a new adapter.
     */
    private void updateLstAdapterScheduling() throws Exception {
        if (adapterSchedulingOrder != null) {
            adapterSchedulingOrder.notifyDataSetChanged();
        }
    }

    /**
     * On the finished tab, sets the image URL on the first item with that order id; the list is
     * redrawn whether or not an item matched.
     */
    public void updateImageToFinishOrder(String orderId, String urlImage) throws Exception {
        if (adapterSchedulingOrder != null && isCheckLstCurrenOrder == 5) {
            for (Object item : lstDataSchedulingBagging) {
                if (item instanceof ObjFinishOrder) {
                    if (TextUtils.equals(((ObjFinishOrder) item).getData().getOrderId(), orderId)) {
                        ((ObjFinishOrder) item).setUrlImg(urlImage);
                        break;
                    }
                }
            }
        }

        updateLstAdapterScheduling();
    }

    /**
     * On the finished tab, sets the open flag on the first item with that order id; the list is
     * redrawn either way.
     */
    public void updateStatusOpenToFinishOrder(String orderId, boolean isOpen) throws Exception {
        if (adapterSchedulingOrder != null && isCheckLstCurrenOrder == 5) {
            for (Object item : lstDataSchedulingBagging) {
                if (item instanceof ObjFinishOrder) {
                    if (TextUtils.equals(((ObjFinishOrder) item).getData().getOrderId(), orderId)) {
                        ((ObjFinishOrder) item).setOpen(isOpen);
                        break;
                    }
                }
            }
        }

        updateLstAdapterScheduling();
    }

    //<editor-fold desc="Private Function">
    private void callonPostLocationCarrierNearStore() {
        Log.i("TEST", "callonPostLocationCarrierNearStore Lat: " + YBGlobalVariables.storeLocation.latitude + ", long: " + YBGlobalVariables.storeLocation.longitude);
        // A latitude or longitude of exactly 0 counts as no store location: nothing is sent and
        // the loading dialog opened by the caller is closed.
        if (YBGlobalVariables.storeLocation.latitude != 0 && YBGlobalVariables.storeLocation.longitude != 0) {
            onPostLocationCarrierNearStore(YBGlobalVariables.storeLocation);
        }  else {
            YBProcessData.ManageDialogLoading.closeDialog();
        }
    }

    /**
     * Starts one horizontal translate on a bag. fillAfter keeps the bag at its end offset, and a
     * later translate replaces that offset, which is how onReturnMidPositionBags puts the row
     * back. Each end is counted in indexTranslate; when the fifth ends, slides unlock and the bags
     * are rescaled for the cTag direction.
     */
    private synchronized void onTranslationView(final View view, float fromX, float toX, float fromY, float toY, int duration, final boolean clearAnimation, final boolean isLeft) {
        TranslateAnimation animation = new TranslateAnimation(fromX, toX, fromY, toY);
        animation.setDuration(duration);
        animation.setFillAfter(true);

        animation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                indexTranslate += 1;
                // the five bag views have all finished animating
                if (indexTranslate > 4) {
                    isAnimationComplete = false;
                    view.destroyDrawingCache();
                    view.refreshDrawableState();
                    view.invalidate();
                    indexTranslate = 0;
                    // After a left slide the right bag is drawn full size, after a right slide the
                    // left one, and otherwise the middle one.
                    if (cTag == 1) {
                        //Need to display bag selected
                        refreshBags(mainView, 0.88f, (byte) 1);
                    } else if (cTag == 3) {
                        refreshBags(mainView, 0.88f, (byte) 3);
                    } else {
                        refreshBags(mainView, 0.88f, (byte) 0);
                    }
                }
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }
        });
        view.startAnimation(animation);
        view.setDrawingCacheEnabled(true);
    }

    /**
     * Slides all five bags left by leftValueX over 500 ms and records cTag 1; the outer bags move
     * with the row.
     */
    private void onSwipeLeftListener(final View view, final int width, final boolean isLeftSwipe) {
        Log.v("TEST", "onSwipeLeftListener IS_SWIPE_LEFT 1");
        cTag = 1;
        refActivity.get().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                onTranslationView(midBag, 0, -leftValueX, 0, 0, 500, false, isLeftSwipe);
                onTranslationView(leftBag, 0, -leftValueX, 0, 0, 500, false, isLeftSwipe);
                onTranslationView(rightBag, 0, -leftValueX, 0, 0, 500, false, isLeftSwipe);
                // hai tan view for animation
                onTranslationView(tmpRightBag, 0, -leftValueX, 0, 0, 500, false, isLeftSwipe);
                onTranslationView(tmpLeftBag, 0, -leftValueX, 0, 0, 500, false, isLeftSwipe);
            }
        });
    }

    /**
     * Slides the row back to rest when the last move was a slide, cTag 1 or 3; with cTag 0 nothing
     * moves. The argument is only logged.
     */
    private void checkReturnMidPositionAfterSwipe(int valueCheckIsLeft) {
        Log.v("TEST", "checkReturnMidPositionAfterSwipe:" + valueCheckIsLeft);
        if (cTag == 1) {
            onReturnMidPositionBags(mainView, width, true);
        } else if (cTag == 3) {
            onReturnMidPositionBags(mainView, width, false);
        }
    }

    private void clearAllAnimation() {

    }

    /**
     * Runs translates from 0 to 0 on all five bags, which replaces their kept offsets so they
     * return to layout position, and sets cTag 0 so the final rescale enlarges the middle bag.
     */
    private void onReturnMidPositionBags(final View view, final int width, final boolean isLeftSwipe) {
        Log.v("TEST", "onReturnMidPositionBags IS_FIRST 0");
        cTag = 0;
        refActivity.get().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                onTranslationView(midBag, 0, 0, 0, 0, 500, false, isLeftSwipe);
                onTranslationView(leftBag, 0, 0, 0, 0, 500, false, isLeftSwipe);
                onTranslationView(rightBag, 0, 0, 0, 0, 500, false, isLeftSwipe);
                // hai tan view for animation
                onTranslationView(tmpRightBag, 0, 0, 0, 0, 500, false, isLeftSwipe);
                onTranslationView(tmpLeftBag, 0, 0, 0, 0, 500, false, isLeftSwipe);
            }
        });
    }

    /**
     * Slides all five bags right by leftValueX over 500 ms and records cTag 3.
     */
    private void onSwipeRightListener(final View view, final int width, final boolean isLeftSwipe) {
        cTag = 3;
        Log.v("TEST", "onSwipeRightListener IS_SWIPE_RIGHT 3");
        refActivity.get().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                onTranslationView(leftBag, 0, leftValueX, 0, 0, 500, false, isLeftSwipe);
                onTranslationView(midBag, 0, leftValueX, 0, 0, 500, false, isLeftSwipe);
                onTranslationView(rightBag, 0, leftValueX, 0, 0, 500, false, isLeftSwipe);
                // hai tan view for animation
                onTranslationView(tmpLeftBag, 0, leftValueX, 0, 0, 500, false, isLeftSwipe);
                onTranslationView(tmpRightBag, 0, leftValueX, 0, 0, 500, false, isLeftSwipe);
            }
        });
    }

    /**
     * Lets the current state object redraw the bag labels for the slide direction, then makes
     * index 1 of the state's list the current item.
     */
    private void reloadIndex(boolean isLefSwipe) {
        if (isLefSwipe) {
            refreshMenuWhenSwipeLeft();
            returnCurrentObjBag(1);
        } else {
            refreshMenuWhenSwipeRight();
            returnCurrentObjBag(1);
        }
    }

    /**
     * The cast is chosen by the state number, so cState's flow state must be the class tied to
     * that number; state 10 and other values redraw nothing.
     */
    private void refreshMenuWhenSwipeLeft() {
        switch (getCurrentState()) {
            case 9:
                ((StoreHomeScreenState) YBGlobalVariables.cState.getBaseFlowState()).onDisplayAfterSwipeLeft(mainView, (byte) 0);
                break;
            case 11:
                ((StorePickedUpScreenState) YBGlobalVariables.cState.getBaseFlowState()).onDisplayAfterSwipeLeft(mainView, (byte) 0);
                break;
            case 12:
                ((StoreTrackingState) YBGlobalVariables.cState.getBaseFlowState()).onDisplayAfterSwipeLeft(mainView, (byte) 0);
                break;
        }
    }

    private void refreshMenuWhenSwipeRight() {
        switch (getCurrentState()) {
            case 9:
                ((StoreHomeScreenState) YBGlobalVariables.cState.getBaseFlowState()).onDisplayAfterSwipeRight(mainView, (byte) 0);
                break;
            case 11:
                ((StorePickedUpScreenState) YBGlobalVariables.cState.getBaseFlowState()).onDisplayAfterSwipeRight(mainView, (byte) 0);
                break;
            case 12:
                ((StoreTrackingState) YBGlobalVariables.cState.getBaseFlowState()).onDisplayAfterSwipeRight(mainView, (byte) 0);
                break;
        }
    }

    /**
     * States 9 and 10 take cObjStore from lstDataStore, 11 and 12 from lstBags; the list must hold
     * more than indBag entries, or get throws.
     */
    private void returnCurrentObjBag(int indBag) {
        // Other state values leave cObjStore unchanged.
        switch (getCurrentState()) {
            case 9:
                Log.i("TEST", "returnCurrentObjBag STORE_HOME_SCREEN_STATE");
                cObjStore = YBGlobalVariables.lstDataStore.get(indBag);
                break;
            case 10:
                Log.i("TEST", "returnCurrentObjBag STORE_CHECK_CODE_SCREEN_STATE");
                cObjStore = YBGlobalVariables.lstDataStore.get(indBag);
                break;
            case 11:
                Log.i("TEST", "returnCurrentObjBag STORE_PICKUP_SCREEN_STATE");
                cObjStore = (YBObjBase) YBGlobalVariables.lstBags.get(indBag);
                break;
            case 12:
                Log.i("TEST", "returnCurrentObjBag STORE_TRACKING_STATE");
                cObjStore = (YBObjBase) YBGlobalVariables.lstBags.get(indBag);
                break;
        }
    }

    /**
     * Refills the bag row for the current state. State 9 first rebuilds lstDataStore for the
     * user's role. When countDraw is not 0 the row slides back from its last slide, then the bag
     * data is drawn. State 10 and others go straight to reloadVariables.
     */
    private void initDataStores() {
        switch (getCurrentState()) {
            case 9:
                Log.i("TEST", "initDataStores STORE_HOME_SCREEN_STATE");
                addHomeStoreObject();
                if (MainActivity.countDraw != 0) {
                    checkReturnMidPositionAfterSwipe(cTag);
                }
                YBProcessData.ManageMenuBag.displayDataOnView(mainView, getCurrentState(), (byte) 0);
                break;

            case 11:
                Log.i("TEST", "initDataStores STORE_PICKUP_SCREEN_STATE");
                if (MainActivity.countDraw != 0) {
                    checkReturnMidPositionAfterSwipe(cTag);
                }
                YBProcessData.ManageMenuBag.displayDataOnView(mainView, getCurrentState(), (byte) 0);
                break;

            case 12:
                Log.i("TEST", "initDataStores STORE_TRACKING_STATE");
                if (MainActivity.countDraw != 0) {
                    checkReturnMidPositionAfterSwipe(cTag);
                }
                YBProcessData.ManageMenuBag.displayDataOnView(mainView, getCurrentState(), (byte) 0);
                break;
        }

        MainActivity.reloadVariables();
    }

    /**
     * In state 9 draws only the store icon for the current ObjStores item.
     */
    private void onDrawMapFirstRun() {
        switch (getCurrentState()) {
            case 9:
                Log.i("TEST", "onDrawMapFirstRun STORE_HOME_SCREEN_STATE");
                if (cObjStore != null && cObjStore instanceof ObjStores) {
                    onDrawIconStore((ObjStores) cObjStore);
                }
                break;
        }
    }

    /**
     * Builds YBGlobalVariables.lstBags from a server result and makes that result the current
     * store. In state 9 the flags of cObjStore, not of objStores, pick the layout: the orders item
     * lists the orders, while the delivery item and state 10 put a carrier placeholder at index 0,
     * so index 1 is the first order. Order ids are source positions plus 1, and the list is padded
     * to three entries.
     */
    private void initLstDataBagInfo(ObjStores objStores) {
        try {
            if (cMapManager != null) {
                cMapManager.get().clearAllMarker(getActivity());
            }
        } catch (Exception e) {
        }
        YBGlobalVariables.currentObjStore = objStores;
        switch (getCurrentState()) {
            case 9:
                if (((ObjStores) (cObjStore)).isOrders()) {
                    Log.i("TEST", "initLstDataBagInfo isOrders");
                    YBGlobalVariables.lstBags.clear();
                    for (int i = 0; i < objStores.getLstObjStoreOrderInfo().size(); i++) {
                        if (objStores.getLstObjStoreOrderInfo().get(i) instanceof OBjStoreOrderInfo) {
                            OBjStoreOrderInfo oBjStoreOrderInfo = objStores.getLstObjStoreOrderInfo().get(i);
                            oBjStoreOrderInfo.setId(i + 1);
                            YBGlobalVariables.lstBags.add(oBjStoreOrderInfo);
                        }
                    }
                } else if (((ObjStores) (cObjStore)).isDelivery()) {
                    Log.i("TEST", "initLstDataBagInfo isDelivery");
                    YBGlobalVariables.lstBags.clear();
                    // For example one order gives [carrier, order with id 1, ads placeholder].
                    ObjStores objStore = new ObjStores("carrier", "carrier", null, false, false, false, true, false, false, YBGlobalVariables.storeLocation, false, null, false);
                    YBGlobalVariables.lstBags.add(objStore);
                    for (int i = 0; i < objStores.getLstObjStoreOrderInfo().size(); i++) {
                        if (objStores.getLstObjStoreOrderInfo().get(i) instanceof OBjStoreOrderInfo) {
                            OBjStoreOrderInfo oBjStoreOrderInfo = objStores.getLstObjStoreOrderInfo().get(i);
                            oBjStoreOrderInfo.setId(i + 1);
                            YBGlobalVariables.lstBags.add(oBjStoreOrderInfo);
                        }
                    }
                } else if (((ObjStores) (cObjStore)).isAddOrder()) {
                }
                addNewStoreBagNull();
                break;

            case 10:
                Log.i("TEST", "initLstDataBagInfo STORE_CHECK_CODE_SCREEN_STATE");
                YBGlobalVariables.lstBags.clear();
                ObjStores objStore = new ObjStores("carrier", "carrier", null, false, false, false, true, false, false, YBGlobalVariables.storeLocation, false, null, false);
                YBGlobalVariables.lstBags.add(objStore);
                for (int i = 0; i < objStores.getLstObjStoreOrderInfo().size(); i++) {
                    if (objStores.getLstObjStoreOrderInfo().get(i) instanceof OBjStoreOrderInfo) {
                        OBjStoreOrderInfo oBjStoreOrderInfo = objStores.getLstObjStoreOrderInfo().get(i);
                        oBjStoreOrderInfo.setId(i + 1);
                        YBGlobalVariables.lstBags.add(oBjStoreOrderInfo);
                    }
                }
                addNewStoreBagNull();
                break;

            case 11:
                Log.i("TEST", "initLstDataBagInfo STORE_PICKUP_SCREEN_STATE");
                break;
            case 12:
                Log.i("TEST", "initLstDataBagInfo STORE_TRACKING_STATE");
                break;
        }
    }
    //</editor-fold>

    // Fills the bag list up to three entries with ad placeholders
    private void addNewStoreBagNull() {
        // For example a list of one entry gets two ads placeholders; a list of three or more is
        // left as it is.
        if (YBGlobalVariables.lstBags.size() < 3) {
            int count = 3 - YBGlobalVariables.lstBags.size();
            for (int i = 0; i < count; i++) {
                Log.i("TEST", "addNewStoreBagNull: " + count + " size: " + YBGlobalVariables.lstBags.size());
                ObjStores objStore = new ObjStores("ads", "ads", null, false, false, false, false, false, true,
                        YBGlobalVariables.storeLocation, false, null, false);
                YBGlobalVariables.lstBags.add(objStore);
            }
        }
    }

    // 0: role 16, 1: carrier linked to a store, 2: other
    private int returnRoleStore() {
        // No cached user or carrier info also gives 2; getStoreId must be non-null for the second
        // test.
        int role = 2;
        ObjUser objUser = YBProcessData.ManageCachedDataUtils.getCachedUserData(getActivity());
        if (objUser != null && objUser.getCarrierInfoDTO() != null) {
            if (objUser.getCarrierInfoDTO().getRole() == RoleCarrier.ROLE_STORE_USER) {
                role = 0;
            } else if (!objUser.getCarrierInfoDTO().getStoreId().equals("")) {
                role = 1;
            }
        }
        return role;
    }

    /**
     * Rebuilds the three home bags for the user's role. Roles 0 and 2 get orders, delivery and ads
     * items; role 1 gets delivery, add-order and scheduling-list items. Role 2 keeps whatever
     * storeLocation was set before. With no cached user or carrier info the screen switches to the
     * carrier app.
     */
    private void addHomeStoreObject() {
        YBGlobalVariables.lstDataStore.clear();
        ObjUser objUser = YBProcessData.ManageCachedDataUtils.getCachedUserData(getActivity());
        if (objUser != null && objUser.getCarrierInfoDTO() != null) {
            switch (returnRoleStore()) {
                case 0: {
                    // Set first so the items below take the store's coordinates.
                    YBGlobalVariables.storeLocation = new LatLng(objUser.getStoreLat(), objUser.getStoreLong());
                    ObjStores objOrdersStore = new ObjStores(null, null, null, true,
                            false, false, false, false, false, YBGlobalVariables.storeLocation, false, null, false);
                    ObjStores objDeliveryStore = new ObjStores(null, null, null, false, false, true, false, false,
                            false, YBGlobalVariables.storeLocation, false, null, false);
                    ObjStores obAds = new ObjStores(null, null, null, false, false, false, false, false, true,
                            YBGlobalVariables.storeLocation, false, null, false);
                    YBGlobalVariables.lstDataStore.add(objOrdersStore);
                    YBGlobalVariables.lstDataStore.add(objDeliveryStore);
                    YBGlobalVariables.lstDataStore.add(obAds);
                    break;
                }
                case 1: {
                    YBGlobalVariables.storeLocation = new LatLng(objUser.getStoreLat(), objUser.getStoreLong());
                    new ObjStores(null, null, null, true, false, false, false, false, false,
                            YBGlobalVariables.storeLocation, false, null, false);
                    ObjStores objDeliveryStore = new ObjStores(null, null, null, false, false, true, false, false,
                            false, YBGlobalVariables.storeLocation, false, null, false);
                    ObjStores objAddOrderStore = new ObjStores(null, null, null, false, true, false, false, false,
                            false, YBGlobalVariables.storeLocation, false, null, false);
                    ObjStores objListOrder = new ObjStores(null, null, null, false, false, false, false, false,
                            false, YBGlobalVariables.storeLocation, false, null, false);
                    ObjStores objListSchedulingOrder = new ObjStores(null, null, null, false, false, false, false,
                            false, false, YBGlobalVariables.storeLocation, false, null, true);
                    objListOrder.setIsListOrder(true);
                    YBGlobalVariables.lstDataStore.add(objDeliveryStore);
                    YBGlobalVariables.lstDataStore.add(objAddOrderStore);
                    YBGlobalVariables.lstDataStore.add(objListSchedulingOrder);
                    break;
                }
                case 2: {
                    ObjStores objOrdersStore = new ObjStores(null, null, null, true, false, false, false, false,
                            false, YBGlobalVariables.storeLocation, false, null, false);
                    ObjStores objDeliveryStore = new ObjStores(null, null, null, false, false, true, false, false,
                            false, YBGlobalVariables.storeLocation, false, null, false);
                    ObjStores obAds = new ObjStores(null, null, null, false, false, false, false, false, true,
                            YBGlobalVariables.storeLocation, false, null, false);
                    YBGlobalVariables.lstDataStore.add(objOrdersStore);
                    YBGlobalVariables.lstDataStore.add(objDeliveryStore);
                    YBGlobalVariables.lstDataStore.add(obAds);
                    break;
                }
                default:
                    break;
            }
        } else {
            onChangeCarrierFragment();
        }
    }

    /**
     * Builds a customer-bagging page request. A first request has empty bookmarks, a page size of
     * 10 and an empty cache map; a later one copies bookmark, size and cache from nextRequest,
     * which must then be non-null.
     */
    private void onPostGetLstCustomerBagging(boolean isFirst, PagingWithCacheRequestDTO nextRequest) {
        PagingWithCacheRequestDTO param = new PagingWithCacheRequestDTO();
        if (isFirst) {
            param.setRequestedPageBookmark("");
            PagingWithCacheDTO data = new PagingWithCacheDTO();
            data.setPageSize(10);
            data.setNextBookmark("");
            data.setCachedBookmarks(new JsonMap());
            param.setPagingInfo(data);
        } else {
            param.setRequestedPageBookmark(nextRequest.getRequestedPageBookmark());
            PagingWithCacheDTO data = new PagingWithCacheDTO();
            data.setPageSize(nextRequest.getPagingInfo().getPageSize());
            data.setNextBookmark(nextRequest.getPagingInfo().getNextBookmark());
            data.setCachedBookmarks(nextRequest.getPagingInfo().getCachedBookmarks());
            param.setPagingInfo(data);
        }
        Log.v("TEST", "onPostGetLstCustomerBagging- param: " + new Gson().toJson(param));
        GetListCachedOrderPushedListener.onGetListCachedOrderPushedListener(getActivity(), getActivity(), param);
    }

    /**
     * Same switch as onChangeStoreFragment, but to the buyer app, the buyer home state and
     * BuyerFragment.
     */
    public void onChangeBuyerFragment() {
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
        BuyerHomeState state = new BuyerHomeState();
        state.setCurrentState(YBGlobalVariables.cState);
        YBProcessData.ManageCachedDataUtils.cachedState(getActivity(),
                YBGlobalVariables.cState.getBaseFlowState().returnState());
        replaceFragment(new BuyerFragment());
    }

    /**
     * Same switch to the carrier app with FoundState and MainFragment; addHomeStoreObject falls
     * back here when no user is cached.
     */
    public void onChangeCarrierFragment() {
        MainActivity.resetAllVariablesUsingMain();
        ObjUser objUser = YBProcessData.ManageCachedDataUtils.getCachedUserData(getActivity());
        if (objUser != null) {
            Log.v("TEST", "onChangeCarrierFragment-> StoreFragment-> objUser is not null");
            objUser.setTypeApp(String.valueOf(BagasusApp.CARRIER_APP));
            objUser.setDefaultApp(BagasusApp.CARRIER_APP);
            YBProcessData.ManageCachedDataUtils.cachedObjUserData(getActivity(), objUser);
        } else {
            Log.v("TEST", "onChangeCarrierFragment-> StoreFragment-> objUser is null");
        }
        FoundState state = new FoundState();
        state.setCurrentState(YBGlobalVariables.cState);
        YBProcessData.ManageCachedDataUtils.cachedState(getActivity(),
                YBGlobalVariables.cState.getBaseFlowState().returnState());
        replaceFragment(new MainFragment());
    }

    /**
     * Closes the circle menu and its back layer; both views must have been found by onInitData
     * before this runs.
     */
    private void alphaAll() {
        menuCircle.setVisibility(View.INVISIBLE);
        bgBack.setVisibility(View.GONE);
    }

    /**
     * Runs the drop action for the current bag. In state 9 cObjStore must be an ObjStores, as it
     * is cast; the orders flag is tested before delivery, each showing the loading dialog before
     * sending. In state 11 an order item whose store state flag is false sends the return signal.
     */
    private void checkActionDropStore() {
        Log.v("TEST", "checkActionDropStore 1");
        switch (getCurrentState()) {
            case 9: {
                Log.v("TEST", "checkActionDropStore 2");
                if (((ObjStores) cObjStore).isOrders()) {
                    Log.v("TEST", "checkActionDropStore 3");
                    YBProcessData.ManageDialogLoading.showDialog(getActivity());
                    onPostSignalOrderNearStoreHomeScreen();
                    break;
                }
                if (((ObjStores) cObjStore).isDelivery()) {
                    Log.v("TEST", "checkActionDropStore 4");
                    YBProcessData.ManageDialogLoading.showDialog(getActivity());
                    callonPostLocationCarrierNearStore();
                    break;
                }
                if (((ObjStores) cObjStore).isAddOrder()) {
                    Log.v("TEST", "checkActionDropStore 5");
                    break;
                }
                if (!((ObjStores) cObjStore).isAds() && ((ObjStores) cObjStore).isListOrder()) {
                }
                break;
            }
            case 10: {
                Log.v("TEST", "checkActionDropStore 6");
                break;
            }
            case 11: {
                Log.v("TEST", "checkActionDropStore 7");
                Log.v("TEST",
                        "ACTION_DROP - STORE_PICKUP_SCREEN_STATE: " + YBGlobalVariables.currentObjStore.getState()
                        + ", " + OrderState.RETURN_ORDER);
                if (cObjStore instanceof OBjStoreOrderInfo) {
                    Log.v("TEST", "checkActionDropStore 8");
                    if (!YBGlobalVariables.currentObjStore.getState()) {
                        Log.v("TEST", "checkActionDropStore 9");
                        YBGlobalVariables.STORE_LAST_TYPE_MENU = 2;
                        onPostSignalOrderReturn((OBjStoreOrderInfo) cObjStore);
                    }
                }
                break;
            }
            default:
                break;
        }
        Log.v("TEST", "checkActionDropStore End");
    }

    /**
     * refActivity is static, so it holds the activity of the most recently attached instance; each
     * runOnUiThread call in this class goes through it and would throw before this has run.
     */
    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        refActivity = new WeakReference<>(activity);
    }


    /**
     * Rescales the bags on the UI thread: case 0 enlarges the middle bag, 1 the right one and 3
     * the left one, leaving the others at scalePercent. Other values change nothing.
     */
    private void refreshBags(View view, final float scalePercent, final byte tRefresh) {
        clearAllAnimation();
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

    /**
     * Returns the screen to a clean state for the current flow state. The slide lock and tObj are
     * cleared at once; on the UI thread the keypad and loading dialog close, all bags show, the
     * circle menu closes, map markers are cleared and the bag data is rebuilt.
     */
    @Override
    public void resetData() {
        super.resetData();
        Log.i("TEST", "Store Fragment resetData");
        tObj = 0;
        isAnimationComplete = false;

        refActivity.get().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                hideKeyboardCheckCode();
                YBProcessData.ManageDialogLoading.closeDialog();
                clearAllAnimation();
                tmpLeftBag.setVisibility(View.VISIBLE);
                leftBag.setVisibility(View.VISIBLE);
                midBag.setVisibility(View.VISIBLE);
                rightBag.setVisibility(View.VISIBLE);
                tmpRightBag.setVisibility(View.VISIBLE);
                alphaAll();
                if (cMapManager != null)
                    cMapManager.get().clearAllMarker(getActivity());
                initDataStores();
            }
        });
    }

    /**
     * Maps the flow state to the byte compared against 9 to 12 across this class; cState and its
     * flow state must be set.
     */
    private byte getCurrentState() {
        return YBProcessData.ManageStatesUtils.returnStateInFragment(YBGlobalVariables.cState.getBaseFlowState().returnState());
    }

    /**
     * Keeps the code for later onUpdateNotificationText calls, then lets the control flow for the
     * current state handle the notification.
     */
    public void onRefreshViewWhenNotificationIncomming(int rNotification, String idData) throws Exception {
        Log.v("TEST",
                "onRefreshViewWhenNotificationIncomming - rNotification: " + rNotification + " cState: "
                + YBGlobalVariables.cState.getBaseFlowState());
        cNotification = rNotification;
        ControlStateFactory controlStateFactory = new ControlStateFactory();
        BaseControlFlow baseControlFlow = controlStateFactory.getTypeControl(YBGlobalVariables.cState.getBaseFlowState());
        baseControlFlow.executeNotification(rNotification, idData);
    }

    private void resetAll() {
        isAnimationComplete = false;
        visibleAllBags();
    }

    private void visibleAllBags() {
        tmpLeftBag.setVisibility(View.VISIBLE);
        leftBag.setVisibility(View.VISIBLE);
        midBag.setVisibility(View.VISIBLE);
        rightBag.setVisibility(View.VISIBLE);
        tmpRightBag.setVisibility(View.VISIBLE);
    }

    /**
     * On return to the screen the slide lock is cleared, the bags are shown, the map is set up
     * again and, in state 9, the store icon is redrawn; map errors are ignored.
     */
    @Override
    public void onResume() {
        super.onResume();
        Log.v("TEST","onResume");
        resetAll();
        try {
            if (cMapManager != null) {
                cMapManager.get().setUpMapIfNeeded(getActivity(), getActivity(), this, true);
            }
            onDrawMapFirstRun();
        } catch (Exception e) {
        }
    }

    /**
     * Opens the carrier detail dialog with the image url and the carrier name and estimated time
     * kept in static fields of AdapterLstSchedulingOrdersSwipe.
     */
    public void onCallDialogItemCarrierOnTheWay(String url) throws Exception {
        MaterialStyledDialogSupporter.callMaterialStyledDialogCarrierDetail(getmActivity(), url,
                AdapterLstSchedulingOrdersSwipe.carrierName, AdapterLstSchedulingOrdersSwipe.estimateTime);
    }

    /**
     * Clears the typed code and rewires keys key_1 to key_12, found by resource name. Key 8
     * clears, key 11 deletes the last digit, and the others append their label. Six digits are
     * sent to the server at once, and further taps are ignored until the next reset.
     */
    private void resetKeyboard() {
            indexPressKey = 0;
            listKeyPressed.clear();
            ((LinearLayout) layoutKeyboardCheckCode.findViewById(R.id.img_wrong_code)).setVisibility(View.INVISIBLE);
            ((TextView) mainView.findViewById(R.id.txt_store_check_code)).setText("");
            ((TextView) mainView.findViewById(R.id.txt_store_check_code)).setTextColor(getActivity().getResources().getColor(R.color.color_item_keyboard_selected));

            for (byte i = 1; i < 13; i++) {
                int resID = getActivity().getResources().getIdentifier("key_" + i, "id", getActivity().getPackageName());
                final LinearLayout layout = (LinearLayout) layoutKeyboardCheckCode.findViewById(resID);
                onDisplayKeyPressed(layout, (byte) 0, i);
                final byte finalI = i;
                layout.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Log.v("TEST", "checkIsKeyPressed false + indexPressKey: " + indexPressKey);
                        // The count stays at 6 after sending, so this check locks the pad until
                        // resetKeyboard runs again after the reply.
                        if (indexPressKey < 6) {
                            if (finalI == 8) {  // Clear
                                indexPressKey = 0;
                                listKeyPressed.clear();
                                ((TextView) mainView.findViewById(R.id.txt_store_check_code)).setText("");
                                Log.v("TEST", "checkIsKeyPressed clear All ");
                            } else if (finalI == 11) { // Del
                                // Delete with nothing typed does nothing. For example with 3
                                // digits typed the count drops to 2, the last id is removed and
                                // the text is rebuilt from the two that remain.
                                if (indexPressKey > 0) {
                                    indexPressKey = (byte) (indexPressKey - 1);
                                    listKeyPressed.remove(listKeyPressed.size() - 1);
                                    String txtCode = "";
                                    for (Integer row : listKeyPressed) {
                                        LinearLayout layoutCode = (LinearLayout) layoutKeyboardCheckCode.findViewById(row);
                                        txtCode += ((TextView) layoutCode.findViewById(R.id.txt_item_key)).getText().toString();
                                    }
                                    Log.v("TEST", "checkIsKeyPressed Del: txtCode: " + txtCode);
                                    ((TextView) mainView.findViewById(R.id.txt_store_check_code)).setText(txtCode);
                                }
                            } else { // Other Key
                                // The digit count, 1 to 6, is passed as cIndex, so
                                // onDisplayKeyPressed picks the plain key background.
                                indexPressKey = (byte) (indexPressKey + 1);
                                onDisplayKeyPressed(v, (byte) 1, indexPressKey);
                                listKeyPressed.add(v.getId());

                                String textCode = "";
                                for (Integer row : listKeyPressed) {
                                    LinearLayout layoutCode = (LinearLayout) layoutKeyboardCheckCode.findViewById(row);
                                    textCode += ((TextView) layoutCode.findViewById(R.id.txt_item_key)).getText().toString();
                                }
                                Log.v("TEST", "checkIsKeyPressed Continue: indexPressKey:" + indexPressKey + ", textCode: " + textCode
                                + ", v.getId(): " + v.getId());
                                ((TextView) mainView.findViewById(R.id.txt_store_check_code)).setText(textCode);

                                // Six digits entered: submit the code
                                if (indexPressKey == 6) {
                                    Log.i("TEST","textCode: " + textCode);
                                    YBProcessData.ManageDialogLoading.showDialog(getActivity());
                                    onPostStoreCheckedCode(textCode);
                                }
                            }
                        }
                    }
                });
            }

    }

	/**
	 * Every tDisplay value sets the same text colour, and 0 also resets the background. The second
	 * switch then sets the clear background for 8, the delete background for 11 and the plain one
	 * otherwise; resetKeyboard passes the key number, while a key press passes the digit count.
	 */
	private void onDisplayKeyPressed(View mView, byte tDisplay, byte cIndex) {
		// Display background and color of a pressed key
		switch (tDisplay) {

		case 0:
			((ImageView) mView.findViewById(R.id.bg_item_key))
					.setBackgroundResource(R.drawable.bg_btn_key_code);
			((TextView) mView.findViewById(R.id.txt_item_key))
					.setTextColor(getActivity().getResources()
							.getColorStateList(R.color.color_txt_check_code));
			break;
		case 1:
			((TextView) mView.findViewById(R.id.txt_item_key))
					.setTextColor(getActivity().getResources()
							.getColorStateList(R.color.color_txt_check_code));
			break;
		case 2:
			((TextView) mView.findViewById(R.id.txt_item_key))
					.setTextColor(getActivity().getResources()
							.getColorStateList(R.color.color_txt_check_code));
			break;
		case 3:
			((TextView) mView.findViewById(R.id.txt_item_key))
					.setTextColor(getActivity().getResources()
							.getColorStateList(R.color.color_txt_check_code));

			break;
		default:
			break;
		}
		switch (cIndex) {

		case 11:
			((ImageView) mView.findViewById(R.id.bg_item_key))
					.setBackgroundResource(R.drawable.bg_btn_key_code_del);
			break;

		case 8:
			((ImageView) mView.findViewById(R.id.bg_item_key))
					.setBackgroundResource(R.drawable.bg_btn_key_code_clear);
			break;

		default:
			((ImageView) mView.findViewById(R.id.bg_item_key))
					.setBackgroundResource(R.drawable.bg_btn_key_code);
			break;
		}
	}
	/**
	 * Labels the keys before resetKeyboard wires them and blanks the code.
	 */
	private void initKeyCheckCode() {
		// Reset Keyboard
		randomKey();
		resetKeyboard();
	}
	

	/**
	 * Display Key Check Code
	 */
	private void randomKey() {
		// Labels the twelve keys from a fixed table: keys 1 to 12 show 5, 1, 9, 6, 2, 0, 3, blank,
		// 7, 4, blank, 8, so each digit appears once and keys 8 and 11 stay blank for clear and
		// delete.
		String Code = null;
	
		for (byte i = 1; i < 13; i++) {
			try {
				int resID = getActivity().getResources().getIdentifier("key_" + i, "id",
						getActivity().getPackageName());
				LinearLayout layout = (LinearLayout) layoutKeyboardCheckCode
						.findViewById(resID);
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
				default:
					break;
				}
				txt.setText(Code);
			} catch (Exception ex) {
				Log.i("TEST", "Random Key error: " + ex.toString());
				// A missing key view stops the labelling, leaving later keys with their previous
				// text.
				break;
			}
		}
	}
	
	/**
	 * Set Text of TextView Check Code
	 */
	private void onDisplayTextViewCheckCode(int visibility) {
		((TextView) mainView.findViewById(R.id.txt_store_check_code)).setText("");
		((TextView) mainView.findViewById(R.id.txt_store_check_code))
				.setVisibility(visibility);
		((TextView) mainView.findViewById(R.id.txt_store_check_code))
				.setTextColor(getActivity().getResources().getColor(
						R.color.color_item_keyboard_selected));
	}

	/**
	 * [CallBack] : Result when send CODE CHECK to the server.
	 * 
	 * @param result
	 */
	public void onStoreCodeCheck(APIResponse result) {
		// Handles the check-code reply. On OK, a delivery item loads the bag from the message. An
		// authorization error hands the message to ManageLastToken. Any other error shows a toast,
		// vibrates, marks the code xxxxxx and after 5 seconds clears the pad and closes the
		// loading dialog; a null reply only closes the dialog.
		if (result != null) {

			if (result.getError() == OrderErrorMessage.OK) {
				Log.v("TEST", "right key");
			
				// cObjStore is cast to ObjStores, so the check-code flow must start from the
				// delivery home item.
				if (((ObjStores) cObjStore).isDelivery()) {
					onStoreCheckedCodeSuccess(result.getMessage());
				}
			} else if (result.getError() >= OrderErrorMessage.E_AUTHORIZATION
					&& result.getError() <= OrderErrorMessage.E_AUTHORIZATION_END) {
				// Token Error. Let user login with a old session.
				YBProcessData.ManageLastToken
						.onStartActivityWithCacheLastToken(
								result.getMessage(), getActivity());
			} else {
				Log.v("TEST", "wrong key");
				// Show the error message and vibrate
				try {
					YBProcessData.MessageUtils
							.displayToast(
									refActivity.get(),
									MessageErrorServer.convertOrderErrorMessage(
											refActivity.get(),
											result.getError()));
					YBProcessData.PhoneUtils
							.viratePhone(refActivity.get());
				} catch (Exception e) {
					e.printStackTrace();
				}

				// Display wrong position checked by user
				displayWrongKeys();
				// Reset the keyboard after the wrong keys were shown
				new CountDownTimer(5000L,
						1000L) {

					@Override
					public void onTick(long millisUntilFinished) {

					}

					@Override
					public void onFinish() {
						resetKeyboard();
						YBProcessData.ManageDialogLoading.closeDialog();
					}
				}.start();
			}
		} else {
			YBProcessData.ManageDialogLoading.closeDialog();
		}
	}

	/**
	 * [CallBack] : Fail when send CODE CHECK to the server.
	 */
	public void callOnStoreCheckedCodeFail() {
		// hide layout
		CustomAnimations.onDisplayKeyboardCheckCode(mainView, false,
				(byte) 2);
		onDisplayTextViewCheckCode(View.GONE);
		// Reset all btnKeypad
		resetKeyboard();
		YBProcessData.ManageDialogLoading.closeDialog();
	}

	/**
	 * [CallBack] : Signal Store A carrier near a store
	 */
	public void callonStoreSignalCarrierNearStore(
			final APIResponse apiResponse) {
		if (apiResponse != null) {
			// Waits 5 seconds before reading the reply, then on OK parses a JSON array: a
			// non-empty one becomes the near-carrier store cached in objStoreNearCarrier and drawn
			// with its orders, while an empty one clears the cache and draws only the store icon.
			new CountDownTimer(5000L, 1000L) {

				public void onTick(long millisUntilFinished) {
				}

				public void onFinish() {
					try {
						Log.i("TEST", "callonStoreSignalCarrierNearStore state: "
								+ String.valueOf(apiResponse));
						if (apiResponse.getError() == OrderErrorMessage.OK) {
							try {
								Log.i("TEST",
										"callonStoreSignalCarrierNearStore Data: "
												+ apiResponse.getMessage());
								if (apiResponse.getMessage() != null) {
									JSONArray jsonArray = new JSONArray(
											apiResponse.getMessage());
									if (jsonArray.length() > 0) {
										StoreDelivery storeDelivery = YBDataNetworkListener
												.returnCarrierNearStoreCheckDTO(jsonArray);
										ObjStores objStores = YBDataNetworkListener
												.convertFromStoreDataCarrierNearStore(storeDelivery);
										YBGlobalVariables.objStoreNearCarrier = objStores;
										Log.i("TEST",
												"callonStoreSignalCarrierNearStore Data YBGlobalVariables.objStoreNearCarrier: "
														+ YBGlobalVariables.objStoreNearCarrier);
										onMovetoBound(objStores);
										onDrawMakerNearStore(
												(ObjStores) cObjStore, objStores
														.getLstObjStoreOrderInfo());
										YBProcessData.ManageDialogLoading.closeDialog();
									} else {
										// No carrier near the store: draw
										// only the store icon
										onDrawIconStore((ObjStores) cObjStore);
										YBGlobalVariables.objStoreNearCarrier = null;
										YBProcessData.ManageDialogLoading.closeDialog();
									}
								}
							} catch (Exception e) {
								Log.e("TEST",
										"callonStoreSignalCarrierNearStore error: "
												+ e.toString());
								YBProcessData.ManageDialogLoading.closeDialog();
							}

						} else {
							YBProcessData.ManageDialogLoading.closeDialog();
						}
					} catch (Exception e) {
						YBProcessData.ManageDialogLoading.closeDialog();
					}

				}
			}.start();

		} else {
			YBProcessData.ManageDialogLoading.closeDialog();
		}
	}

	/**
	 * [CallBack] : Signal Location Store when accept a order. This method call
	 * during a order.
	 */
	public void callonLocationStoreTakeOrder(final APIResponse apiResponse) {
		// On OK, reads the carrier position and state from the JSON message, stores them on the
		// current order and redraws it; the action button is hidden as soon as a message is
		// present.
		if (apiResponse != null) {
			if (apiResponse.getError() == OrderErrorMessage.OK) {
				try {
					Log.i("TEST", "callonLocationStoreTakeOrder Data: "
							+ apiResponse.getMessage());
					if (apiResponse.getMessage() != null) {
						btnAction.setVisibility(View.GONE);
						Gson gson = new Gson();
						CarrierLocationDTO carrierLocationDTO = gson
								.fromJson(apiResponse.getMessage(),
										CarrierLocationDTO.class);
						// Only an order item takes the update; for other items the dialog is still
						// closed.
						if (cObjStore instanceof OBjStoreOrderInfo) {
							((OBjStoreOrderInfo) cObjStore)
									.setState(carrierLocationDTO.getState());
							((OBjStoreOrderInfo) cObjStore)
									.setCarrierLocation(new LatLng(
											carrierLocationDTO.getPositionLat(),
											carrierLocationDTO.getPositionLong()));
							// Draw the order with the carrier position on the map
							if (cMapManager != null) {
								cMapManager.get().drawStoreMarkerOnMap(getActivity(),
										cObjStore, null);
							}
						}
						YBProcessData.ManageDialogLoading.closeDialog();
						Log.i("TEST", "End Data");
					}
				} catch (Exception e) {
					Log.e("TEST", "callonLocationStoreTakeOrder error: "
							+ e.toString());
					YBProcessData.ManageDialogLoading.closeDialog();
				}

			} else {
				YBProcessData.ManageDialogLoading.closeDialog();
			}
		} else {
			YBProcessData.ManageDialogLoading.closeDialog();
		}
	}

	/**
	 * [CallBack] : Orders signalled for the store
	 */
	public void callonStoreSignalOrders(final APIResponse apiResponse) {
		// On OK with a non-empty array, the orders become the current store with the orders flag
		// set and the screen moves to tracking with the search button. An empty array clears
		// markers, draws the store icon and shows a toast. The closeDialog at the end runs
		// whichever branch was taken.
		try {
			if (apiResponse != null) {
				if (apiResponse.getError() == OrderErrorMessage.OK) {
					try {
						Log.i("TEST", "callonStoreSignalOrders Data: "
								+ apiResponse.getMessage());
						if (apiResponse.getMessage() != null) {
							JSONArray jsonArray = new JSONArray(
									apiResponse.getMessage());
							if (jsonArray.length() > 0) {
								txtStoreDes.setVisibility(View.GONE);
								// hide layout
								setStatusLayoutChooseTypeOrder(false);
								// Retrieve data when Signal Store
								StoreOrders storeOrders = YBDataNetworkListener
										.returnOrderStoreCheckDTO(jsonArray);
								ObjStores objStores = YBDataNetworkListener
										.convertFromStoreDataOrders(storeOrders);
								objStores.setIsOrders(true);
								YBGlobalVariables.currentObjStore = objStores;
								onPostSignalStoreOrdersSuccess(objStores);
								// Set visible button action
								statusBtnAction((byte) 2);
								Log.i("TEST", "End Data");
							} else {
								// Remove all marker on map
								if (cMapManager != null) {
									cMapManager.get().clearAllMarker(getActivity());
								}
								// Draw marker current a store
								onDrawIconStore((ObjStores) cObjStore);
								// Display toast no order tracking/taking
								YBProcessData.MessageUtils.displayToast(getActivity(),
										getActivity().getResources().getString(
												R.string.no_order_tracking));
								YBProcessData.ManageDialogLoading.closeDialog();
							}

						}
					} catch (Exception e) {
						Log.e("TEST", "callonStoreSignalOrders error: "
								+ e.toString());
						YBProcessData.ManageDialogLoading.closeDialog();
					}

				}
			}
		} catch (Exception e) {
		}
		YBProcessData.ManageDialogLoading.closeDialog();
	}

	/**
	 * Draw markers of the orders near a store
	 */

	private void onDrawMakerNearStore(ObjStores currentStore,List<OBjStoreOrderInfo> listOrder) {
		// Draws the store and the given orders; errors from a missing location or map are only
		// logged.
		try {
			Log.i("TEST",
					"onDrawMakerNearStore : "
							+ currentStore.getStoreLocation().latitude + " - " + currentStore.getStoreLocation().longitude);
			if (cMapManager != null) {
					cMapManager.get().drawStoreMarkerOnMap(getActivity(), currentStore,listOrder);
				}
		} catch (Exception ex) {
			Log.e("TEST", "onDrawMakerNearStore error: " + ex.toString());
		}

	}
	/**
	 * Moves the camera to fit the store data; errors are only logged.
	 */
	private void onMovetoBound(ObjStores objStore){
		try{
			if (cMapManager != null) {
				cMapManager.get().moveToBoundStore(getActivity() ,getActivity(), objStore);
			}
		}catch(Exception ex){
			Log.e("TEST", "onMovetoBound Store error: "+ex.toString());
		}
		 
	}
	
	/**
	 * Draw the store icon
	 */
	private void onDrawIconStore(ObjStores currentStore) {
		// Draws only the store marker; errors are only logged.
		try {
			Log.i("TEST",
					"onDrawIconStore : "
							+ currentStore.getStoreLocation().latitude + " - " + currentStore.getStoreLocation().longitude);
			if (cMapManager != null) {
				cMapManager.get().drawStoreIcon(currentStore);
			}
		} catch (Exception ex) {
			Log.e("TEST", "onDrawIconStore error: " + ex.toString());
		}
	}

	/**
	 * Set Data toolbar for View Detail Order
	 */
	private void setDataMenuTopDetailOrder(double totalCodeOrders)
			throws Exception {
		// The header shows the current store's COD total when it is not 0. The detail line shows
		// the COD passed in as COD followed by returnShortCurrencyNotRound of the value, and 0
		// leaves the line empty.
		if (YBGlobalVariables.currentObjStore != null) {
			if (YBGlobalVariables.currentObjStore.getTotalCod() != 0) {
				txtTotalCodMenuTop.setVisibility(View.VISIBLE);
				YBProcessData.MessageUtils
						.displayHtmlCODString(
								txtTotalCodMenuTop,
								getResources()
										.getString(R.string.txt_title_total_cod_store),
								String.valueOf(YBProcessData.CurrencyUtils
										.returnShortCurrencyNotRound(YBGlobalVariables.currentObjStore
												.getTotalCod())));
			} else
				txtTotalCodMenuTop.setVisibility(View.GONE);
		}
		if (totalCodeOrders != 0) {
			txtTotalCodDetailOrder.setText("COD "
					+ YBProcessData.CurrencyUtils.returnShortCurrencyNotRound(totalCodeOrders));
		} else {
			txtTotalCodDetailOrder.setText("");
		}
	}

	/**
	 * Show the detail order dialog of the current order
	 */
	private void onCallDetailInfoOrderStore() {
		// Builds a detail list from the current order's items and opens the order dialog with
		// order, buyer, state and fee; nothing opens when the order has no items or the dialog is
		// already shown.
		try {
			if (cObjStore != null) {
				if (cObjStore instanceof OBjStoreOrderInfo) {
					lstDataOrderDetail = new ArrayList<ObjDetailOrder>();
					if (cObjStore != null
							&& cObjStore instanceof OBjStoreOrderInfo
							&& ((OBjStoreOrderInfo) cObjStore)
									.getObjBasicInfo() != null
							&& !((OBjStoreOrderInfo) cObjStore)
									.getObjBasicInfo().getOrderBasicItem()
									.isEmpty()) {
						for (OrderBasicItemInfo items : ((OBjStoreOrderInfo) cObjStore)
								.getObjBasicInfo().getOrderBasicItem()) {
							ObjDetailOrder objDetailOrder = new ObjDetailOrder();
							objDetailOrder.setDesc(items.getItemDescription());
							objDetailOrder.setTitle(items.getTitle());
							objDetailOrder.setNumb(items.getQuantity());
							lstDataOrderDetail.add(objDetailOrder);
						}
						Log.v("TEST",
								"onCallDetailInfoOrderStore ecomNumb: "
										+ ((OBjStoreOrderInfo) cObjStore)
												.getObjBasicInfo()
												.getEcomNumber()
										+ " ecomDes: "
										+ ((OBjStoreOrderInfo) cObjStore)
												.getObjBasicInfo()
												.getDescription()
										+ " lstData: "
										+ new Gson()
												.toJson(lstDataOrderDetail));
						
							if (!DetailOrderStoreDialog.isExisted()) {
								DetailOrderStoreDialog newFragment = DetailOrderStoreDialog
										.newInstance(
												((OBjStoreOrderInfo) cObjStore)
														.getObjBasicInfo()
														.getEcomNumber(),
												((OBjStoreOrderInfo) cObjStore)
														.getObjBasicInfo()
														.getDescription(),
												((OBjStoreOrderInfo) cObjStore)
														.getObjBasicInfo()
														.getNote(),
												new Gson()
														.toJson(lstDataOrderDetail),
												((OBjStoreOrderInfo) cObjStore)
														.getBuyerInfo()
														.getBuyerName(),
												((OBjStoreOrderInfo) cObjStore)
														.getBuyerInfo()
														.getBuyerAddress(),
												((OBjStoreOrderInfo) cObjStore)
														.getBuyerInfo()
														.getBuyerPhone(),
												YBGlobalVariables.currentObjStore
														.getState(),
														String.valueOf(YBProcessData.CurrencyUtils.returnShortCurrencyNotRound(((OBjStoreOrderInfo) cObjStore).getFee())));

								newFragment.show(getFragmentManager(),
										"DetailOrderStoreDialog");

							}
						
					}
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Fill the buyer and order detail layout after the code was checked
	 */
	private void onCallDetailStoreAfterCheckedCode() {
		// Fills the buyer name, address and phone and the item list of the current order, then
		// shows the detail panel and header with the order's COD. Nothing changes when the item
		// list is empty.
		try {
			if (cObjStore != null) {
				if (cObjStore instanceof OBjStoreOrderInfo) {
					lstDataOrderDetail = new ArrayList<ObjDetailOrder>();
					if (cObjStore != null
							&& cObjStore instanceof OBjStoreOrderInfo
							&& ((OBjStoreOrderInfo) cObjStore)
									.getObjBasicInfo() != null
							&& !((OBjStoreOrderInfo) cObjStore)
									.getObjBasicInfo().getOrderBasicItem()
									.isEmpty()) {
						for (OrderBasicItemInfo items : ((OBjStoreOrderInfo) cObjStore)
								.getObjBasicInfo().getOrderBasicItem()) {
							ObjDetailOrder objDetailOrder = new ObjDetailOrder();
							objDetailOrder.setDesc(items.getItemDescription());
							objDetailOrder.setTitle(items.getTitle());
							objDetailOrder.setNumb(items.getQuantity());
							lstDataOrderDetail.add(objDetailOrder);

						}
						Log.v("TEST",
								"onCallDetailStoreAfterCheckedCode ecomNumb: "
										+ ((OBjStoreOrderInfo) cObjStore)
												.getObjBasicInfo()
												.getEcomNumber()
										+ " ecomDes: "
										+ ((OBjStoreOrderInfo) cObjStore)
												.getObjBasicInfo()
												.getDescription()
										+ " lstData: "
										+ new Gson()
												.toJson(lstDataOrderDetail));
					
						txtBuyerName.setText(((OBjStoreOrderInfo) cObjStore).getBuyerInfo().getBuyerName());
						txtBuyerAddress.setText(((OBjStoreOrderInfo) cObjStore).getBuyerInfo().getBuyerAddress());
						txtBuyerTel.setText(((OBjStoreOrderInfo) cObjStore).getBuyerInfo().getBuyerPhone());
						AdapterLstDetailOrder adapterOrderDetail = new AdapterLstDetailOrder(
								getActivity(), lstDataOrderDetail);
						lstDetailBags.setAdapter(adapterOrderDetail);
						adapterOrderDetail.notifyDataSetChanged();
						// Will call layout Detail Buyer
						onSetVisibleLayoutOrderDetail(0, ((OBjStoreOrderInfo) cObjStore).getCod());
							
								 
					}
				}

			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

    /**
     * Header of the order detail; its back item returns to the store home state.
     */
    private void initMenuTopDetailOrder() throws Exception{
        layoutMenuTopDetailOrder = (LinearLayout) mainView.findViewById(R.id.layoutMenuTopDetailOrder);
        RelativeLayout layoutBgTop = (RelativeLayout) layoutMenuTopDetailOrder.findViewById(R.id.layoutBgTop);
        layoutBgTop.setBackgroundResource(R.color.color_main_menu_profile_home);
        txtNameOrder = (TextView) layoutMenuTopDetailOrder.findViewById(R.id.txtTitleOptions);
        txtTotalCodMenuTop = (TextView) layoutMenuTopDetailOrder.findViewById(R.id.txtTotalCodMenuTop);
        txtNameOrder.setText("");

        LinearLayout itemBack= (LinearLayout) layoutMenuTopDetailOrder.findViewById(R.id.itemBack);

        itemBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //Go back to home screen
                onGoStoreHomeScreenStateWithRefresh();
            }
        });
    }

    /**
     * Shows or hides the detail panel and its header together and refreshes the COD texts; callers
     * pass 0, the value of View.VISIBLE, to show them.
     */
    private void onSetVisibleLayoutOrderDetail(int iVisible, double totalCods) throws Exception{
        layout_detailOrder.setVisibility(iVisible);
        layoutMenuTopDetailOrder.setVisibility(iVisible);
        //Set data menutop
        setDataMenuTopDetailOrder(totalCods);
    }

    /**
     * On error 0 with a non-empty array, the grouped orders become both the current store and
     * objStoreTracking and are drawn. An empty array shows a toast and restores the tracking
     * button.
     */
    public void callonStoreSignalOrdersNearStore(APIResponse pData) {
        if (pData != null) {
            try {
                if (pData.getError().intValue() == 0) {
                    try {
                        Log.i("TEST", "callonStoreSignalOrdersNearStore Data: " + pData.getMessage());
                        if (pData.getMessage() != null) {
                            JSONArray parentObject = new JSONArray(pData.getMessage());
                            if (parentObject.length() > 0) {
                                //Display order nearby
                                StoreOrdersGroup objStoreOrder = YBDataNetworkListener.returnOrderStoreCheckGroupDTO(parentObject);
                                ObjStores objStores = YBDataNetworkListener.convertFromStoreDataOrdersGroup(objStoreOrder);
                                objStores.setIsOrders(true);
                                YBGlobalVariables.currentObjStore = objStores;
                                YBGlobalVariables.objStoreTracking = objStores;
                                //Move to bound
                                onMovetoBound(objStores);
                                onDrawMakerNearStore(objStores, YBGlobalVariables.objStoreTracking.getLstObjStoreOrderInfo());
                                Log.i("TEST", "End Data");
                                YBProcessData.ManageDialogLoading.closeDialog();
                            } else {
                                //Display message
                                YBProcessData.MessageUtils.displayToast(getActivity(), getActivity().getResources().getString(R.string.no_order_tracking));
                                YBProcessData.ManageDialogLoading.closeDialog();
                                statusBtnAction((byte)1);

                            }
                        }

                    } catch (Exception e) {
                        Log.e("TEST", "callonStoreSignalOrdersNearStore error: " + e.toString());
                        YBProcessData.ManageDialogLoading.closeDialog();
                    }
                } else {
                    YBProcessData.ManageDialogLoading.closeDialog();
                }
            } catch (Exception ex){
                YBProcessData.ManageDialogLoading.closeDialog();
            }
        }else{
            YBProcessData.ManageDialogLoading.closeDialog();
        }
    }




    /**
     * Turns the message into a delivery store and moves to the picked-up screen; a null message
     * changes nothing, and parse errors are only logged.
     */
    private void onStoreCheckedCodeSuccess(String pData){
        try{
            Log.i("TEST", "onStoreCheckedCodeSuccess Data: " + pData);
            if(pData != null){
                txtStoreDes.setVisibility(View.GONE);
                setStatusLayoutChooseTypeOrder(false);
                itemLine.setVisibility(View.VISIBLE);
                //Convert data store bag from custom DTO to origin data
                N_STORE_BAG response = YBDataNetworkListener.returnStoreBagData(pData);
                // The delivery flag is set on the converted store before it becomes current.
                ObjStores objStore = YBDataNetworkListener.convertFromStoreData(response);
                objStore.setIsDelivery(true);
                YBGlobalVariables.currentObjStore = objStore;

                //Display order detail
                onPostSignalDeliveryCheckedCodeSuccess(objStore);
                Log.i("TEST","End Data");
            }
        }catch(Exception ex){
            Log.i("TEST","onStoreCheckedCodeSuccess error: " + ex.toString());
        }
    }

    /**
     * Shows the pad and marks the entered code in the wrong-key colour until resetKeyboard runs.
     */
    private void displayWrongKeys(){
        layoutKeyboardCheckCode.setVisibility(View.VISIBLE);
        TextView objTxtCheckCode = (TextView) mainView.findViewById(R.id.txt_store_check_code);
        objTxtCheckCode.setText("xxxxxx");
        objTxtCheckCode.setTextColor(getActivity().getResources().getColor(R.color.color_txt_check_code_wrong_key));
    }



    /**
     * Moves to the picked-up screen after a good code. lstBags is built before the state switch,
     * because resetData redraws the bags from it. The carrier image is requested, the pad is
     * hidden and cleared, and the row slides back to rest.
     */
    private void onPostSignalDeliveryCheckedCodeSuccess(ObjStores objStoreData){
        Log.i("TEST","Store => onPostSignalDeliveryCheckedCodeSuccess objStores: " + objStoreData);
        initLstDataBagInfo(objStoreData);
        onGoStorePickedUpStateWithRefresh();

        //Call request url image
        onPostSignalGetUrlImage(objStoreData.getCarrierImg(),3);
        CustomAnimations.onDisplayKeyboardCheckCode(mainView, false, (byte)2);
        onDisplayTextViewCheckCode(View.GONE);
        resetKeyboard();
        // Index 1 is the first order after the carrier placeholder. The bag must hold at least one
        // order, since that item is cast to OBjStoreOrderInfo.
        checkReturnMidPositionAfterSwipe(cTag);
        // the middle bag (the bag's first order) becomes the current one; the same cast is
        // repeated on the next call.
        returnCurrentObjBag(1);
        YBGlobalVariables.objStoreOrderDelivery = (OBjStoreOrderInfo)cObjStore;

        //Inflate data
        testInitDataStoreBagDetail((OBjStoreOrderInfo)cObjStore);
        //Re-update data
        if (YBGlobalVariables.currentObjStore.getState()){
            // The current store's state flag picks the COD button with the delay button, or the
            // return button without it.
            statusBtnAction((byte) 7);
            onVisibleButtonDelayOrder(View.VISIBLE);
        }else{
            statusBtnAction((byte) 0);
            onVisibleButtonDelayOrder(View.GONE);
        }
        //Display detail
        setDataEcomInfo(true);
        onCallDetailStoreAfterCheckedCode();
        //Close dialog
        YBProcessData.ManageDialogLoading.closeDialog();
    }


    private void onVisibleButtonDelayOrder(int option){
        itemCallBuyerAbove.setVisibility(option);
    }

    /**
     * Requests an uncropped image URL of size 200 for the id; a null or blank id sends nothing.
     */
    private void onPostSignalGetUrlImage(String imageId,int typeCall){
        if (imageId != null && !imageId.trim().isEmpty()){
            ImageUrlRequestDTO imageRequest = new ImageUrlRequestDTO();
            imageRequest.setId(imageId);
            imageRequest.setCrop(false);
            imageRequest.setSize(200);
            GetUrlImagePathListener.onGetUrlImagePath(getActivity(), getActivity(), imageRequest, typeCall);


        }
    }

    /**
     * Rebuilds lstBags from the orders, switches to tracking, takes index 1 as current and draws
     * it when it is an order. The loading dialog is closed also when any step throws.
     */
    private void onPostSignalStoreOrdersSuccess(ObjStores objStore){
        Log.i("TEST","Store => onPostSignalStoreOrdersSuccess objStores: " + objStore);
        try{
            //Initialize data to draw on pop up
            initLstDataBagInfo(objStore);
            //Display Pop up store
            onGoStoreTrackingStateWithRefresh();
            //Display info
            returnCurrentObjBag(1);
            Log.i("TEST","returnCurrentObjBag cObjStore: " + cObjStore);
            if (cObjStore instanceof OBjStoreOrderInfo){
                cMapManager.get().drawStoreMarkerOnMap(getActivity(),cObjStore, null);
            }
            setDataEcomInfo(true);
            YBProcessData.ManageDialogLoading.closeDialog();
        }catch (Exception ex){
            YBProcessData.ManageDialogLoading.closeDialog();
        }
    }



    /**
     * Shows the order number and fills the product list for one order; errors are ignored.
     */
    private void testInitDataStoreBagDetail(OBjStoreOrderInfo objStoreOrderInfo){
        try{
            if (objStoreOrderInfo != null){
                if (objStoreOrderInfo.getObjBasicInfo() != null){
                    txtStoreOrderId.setText(String.valueOf(objStoreOrderInfo.getObjBasicInfo().getEcomNumber()));
                }
                //Initilize product list
                // A fresh list is used on every call; it is filled only when the basic info and
                // its item list are present.
                listOrderBasicItem = new ArrayList<>();
                if (objStoreOrderInfo.getObjBasicInfo() != null && objStoreOrderInfo.getObjBasicInfo().getOrderBasicItem() != null){
                    for (OrderBasicItemInfo objOrderBasicItemInfo : objStoreOrderInfo.getObjBasicInfo().getOrderBasicItem()){
                        listOrderBasicItem.add(objOrderBasicItemInfo);
                    }
                }
                if(listOrderBasicItem.size()>0){
                    // A blank entry (empty image, description and title) is appended as the last
                    // row, so an order with 3 products gives the adapter 4 rows. An order without
                    // products empties the list view.
                    OrderBasicItemInfo objOrderBasicItemInfo = new OrderBasicItemInfo();
                    objOrderBasicItemInfo.setImages("");
                    objOrderBasicItemInfo.setItemDescription("");
                    objOrderBasicItemInfo.setTitle("");
                    listOrderBasicItem.add(objOrderBasicItemInfo);
                    OrderItemAdapter orderItemAdapter = new OrderItemAdapter(getActivity(), listOrderBasicItem);
                    lvOrderItem.setAdapter(orderItemAdapter);
                } else {
                    lvOrderItem.setAdapter(null);
                }
            }
        }catch(Exception ex){}
    }



    /**
     * @description Post the carrier location near the store
     * */
    private void onPostLocationCarrierNearStore(final LatLng latlng){
        // Clears the markers and sends the given position as a UserLocationDTO when a user is
        // cached; errors are ignored.
        refActivity.get().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                try {
                    if (cMapManager != null) {
                        cMapManager.get().clearAllMarker(getActivity());
                    }
                    ObjUser cObjUser = YBProcessData.ManageCachedDataUtils.getCachedUserData(getActivity());
                    if (cObjUser != null) {
                        UserLocationDTO userLocationObj = new UserLocationDTO();
                        userLocationObj.setPositionLat(latlng.latitude);
                        userLocationObj.setPositionLong(latlng.longitude);
                        Log.v("TEST", "onPostLocationCarrierNearStore latitude: " + latlng.latitude + " , longitude: " + latlng.longitude);
                        PushLocationCarrierNearStoreListener.PushLocationCarrierNearStore(getActivity(), getActivity(), userLocationObj);
                    }
                }catch(Exception ex){}


            }
        });

    }





    /**
     * Static fields such as mainView, refActivity and cObjStore keep their values after this.
     */
    @Override
    public void onDestroy() {

        super.onDestroy();

    }

    /**
     * Sends the typed code as the carrier code when a user is cached.
     */
    private void onPostStoreCheckedCode(String txtCarrierCode){
        ObjUser cObjUser = YBProcessData.ManageCachedDataUtils.getCachedUserData(getActivity());
        if (cObjUser != null){
            StoreCheckCodeDTO storeCheckCodeObj = new StoreCheckCodeDTO();
            storeCheckCodeObj.setCarrierCode(txtCarrierCode);
            Log.v("TEST", "onPostStoreCheckedCode  carrierCode: " + txtCarrierCode);
            PushStoreCheckedCodeListener.PushStoreCheckedCode(getActivity(), getActivity(), storeCheckCodeObj);
        }
    }
    /**
     * Sends ORDER_RETURNED with no delay, using the order's transaction id and the current store's
     * bag id.
     */
    private void onPostSignalOrderReturn(OBjStoreOrderInfo objStoreOrderInfo){
        ObjUser cObjUser = YBProcessData.ManageCachedDataUtils.getCachedUserData(getActivity());
        if (cObjUser != null){
            TransactionSignalDTO transactionSignalObj = new TransactionSignalDTO();
            transactionSignalObj.setDelayTime(0L);
            transactionSignalObj.setSignalCode(OrderSignal.ORDER_RETURNED);
            transactionSignalObj.setTransactionId(objStoreOrderInfo.getTransactionId());
            transactionSignalObj.setTransactionBagId(YBGlobalVariables.currentObjStore.getTransactionIdBag());
            Log.v("TEST", "leaderId: " + objStoreOrderInfo.getTransactionId() + " transactionBagId: " + YBGlobalVariables.currentObjStore.getTransactionIdBag());
            YBDataNetworkListener.PushSignalListener.onPushSignal(getActivity(), getActivity(), transactionSignalObj);
        }
    }

    private void onPostSignalOrderNearStoreHomeScreen(){
        try {
            Log.v("TEST", "onPostSignalOrderNearStoreHomeScreen");
            PushOrderStoreCheckedListener.PushOrderStoreChecked(getActivity(), getActivity());
        }catch(Exception ex){
            Log.e("TEST", "onPostSignalOrderNearStoreHomeScreen error: " + ex.toString());
        }

    }

    /**
     * Sends the order-near-store request with the loading dialog shown, only when both coordinates
     * of the store location are non-zero; errors are only logged.
     */
    private void onPostSignalGetListStoreOrder(){

        refActivity.get().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                try {
                    //Ensure that user have already tracked location
                    if (YBGlobalVariables.storeLocation.latitude != 0 && YBGlobalVariables.storeLocation.longitude != 0) {
                        Log.v("TEST", "onPostSignalGetListStoreOrder");
                        YBProcessData.ManageDialogLoading.showDialog(getActivity());
                        PushOrderNearStoreListener.PushOrderNearStore(getActivity(), getActivity());
                    }
                }catch (Exception ex){
                    Log.e("TEST", "onPostSignalGetListStoreOrder error: " + ex.toString());
                }

            }
        });
    }

    /**
     * @description Switch to the picked-up state and reset the data
     */
    public void onGoStorePickedUpStateWithRefresh() {

        // The button is hidden, the flow state switches to picked-up and resetData redraws the
        // bags for it; the switch must come first because resetData reads the state.
        statusBtnAction((byte)-1);
        //reset main state
        onStartStorePickedUpState();
        resetData();

    }

    /**
     * Returns to store home: the button follows the role as in initMainInfoStore, the panel and
     * detail views are reset, the state switches, the bags redraw and the store icon is drawn.
     */
    public void onGoStoreHomeScreenStateWithRefresh(){
        //Go back to home screen
        if(returnRoleStore() ==1){
            statusBtnAction((byte)4);
        }else{

            statusBtnAction((byte)3);
        }
        onVisibleDetailHomeScreen();
        try {
            onSetVisibleLayoutOrderDetail(View.GONE, 0);
        }catch (Exception ex){
            ex.printStackTrace();
        }
        onVisibleButtonDelayOrder(View.GONE);
        onStartStoreHomeScreenState();
        resetData();
        //Map
        onDrawMapFirstRun();
    }

    /**
     * Restores the home description and hides the order number, the type choice and the divider.
     */
    private void onVisibleDetailHomeScreen(){
        txtDes1.setVisibility(View.GONE);
        txtNumbOrder.setVisibility(View.GONE);
        txtStoreDes.setVisibility(View.VISIBLE);
        setStatusLayoutChooseTypeOrder(false);
        txtStoreDes.setText(getActivity().getResources().getString(R.string.txt_see_nearby_carrier));
        itemLine.setVisibility(View.GONE);
    }


    /**
     * @description Switch to the tracking state and reset the data
     */
    public void onGoStoreTrackingStateWithRefresh() {

        // Same as the picked-up switch, for the tracking state.
        statusBtnAction((byte)-1);
        //reset main state
        onStartStoreTrackingState();
        resetData();

    }


    /**
     * Hands cState to a new home state object and caches the state number cState reports
     * afterwards.
     */
    private void onStartStoreHomeScreenState() {
        StoreHomeScreenState objState = new StoreHomeScreenState();
        objState.setCurrentState(YBGlobalVariables.cState);
        YBProcessData.ManageCachedDataUtils.cachedState(getActivity(), YBGlobalVariables.cState.getBaseFlowState().returnState());
    }

    private void onStartStorePickedUpState() {
        StorePickedUpScreenState objState = new StorePickedUpScreenState();
        objState.setCurrentState(YBGlobalVariables.cState);
        YBProcessData.ManageCachedDataUtils.cachedState(getActivity(), YBGlobalVariables.cState.getBaseFlowState().returnState());
    }

    private void onStartStoreTrackingState() {
        StoreTrackingState objState = new StoreTrackingState();
        objState.setCurrentState(YBGlobalVariables.cState);
        YBProcessData.ManageCachedDataUtils.cachedState(getActivity(), YBGlobalVariables.cState.getBaseFlowState().returnState());
    }


    /**
     * Sets the waiting flag on the first order in lstBags with that transaction id; entries must
     * have non-null ids, as equals is called on them.
     */
    private static void updateWaitingForBagInList(String transactionId, boolean isWaitingForBag){
        for(int i = 0; i <YBGlobalVariables.lstBags.size();i++){
            if (YBGlobalVariables.lstBags.get(i) instanceof OBjStoreOrderInfo){
                if (((OBjStoreOrderInfo) YBGlobalVariables.lstBags.get(i)).getTransactionId().equals(transactionId)){
                    ((OBjStoreOrderInfo) YBGlobalVariables.lstBags.get(i)).setIsWaitingBag(isWaitingForBag);
                    break;
                }
            }
        }
    }

    /**
     * After 5 seconds clears the waiting flag of the current order and asks MainActivity to reload
     * the picked-up screen; cObjStore must still be an order then.
     */
    public void updateWatingForBag(){
        refActivity.get().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                new CountDownTimer(5000, 1000){

                    @Override
                    public void onTick(long millisUntilFinished) {

                    }

                    @Override
                    public void onFinish() {
                        try {
                            StoreFragment.updateWaitingForBagInList(((OBjStoreOrderInfo) StoreFragment.cObjStore).getTransactionId(), false);
                            MainActivity.callGoStorePickedupWithRefresh();
                        }catch (Exception ex){
                            ex.printStackTrace();
                        }
                    }
                }.start();
            }
        });
    }
    /**
     * Sets the report-sent flag on the first order with that transaction id; each entry's id is
     * logged on the way.
     */
    public static void updateIsReportSentInList(String transactionId, boolean isReportSent){

        for(int i = 0; i <YBGlobalVariables.lstBags.size();i++){
            if (YBGlobalVariables.lstBags.get(i) instanceof OBjStoreOrderInfo){
                Log.i("TEST","updateIsReportSentInList: " + ((OBjStoreOrderInfo) YBGlobalVariables.lstBags.get(i)).getTransactionId());
                if (transactionId.equals(((OBjStoreOrderInfo) YBGlobalVariables.lstBags.get(i)).getTransactionId())){
                    ((OBjStoreOrderInfo) YBGlobalVariables.lstBags.get(i)).setIsReportsent(isReportSent);
                    break;
                }

            }
        }



    }
    /**
     * Sets the returned flag on the first order with that transaction id.
     */
    private static void updateIsReturnOrderInList(String transactionId, boolean isReportSent){

        for(int i = 0; i <YBGlobalVariables.lstBags.size();i++){
            if (YBGlobalVariables.lstBags.get(i) instanceof OBjStoreOrderInfo){
                if (transactionId.equals(((OBjStoreOrderInfo) YBGlobalVariables.lstBags.get(i)).getTransactionId())){
                    ((OBjStoreOrderInfo) YBGlobalVariables.lstBags.get(i)).setIsReturnedOrder(isReportSent);
                    break;
                }
            }
        }



    }

    /**
     * Sets the delay flag on the first order with that transaction id.
     */
    public static void updateIsDelayOrderInList(String transactionId, boolean isDelayOrder){

        for(int i = 0; i <YBGlobalVariables.lstBags.size();i++){
            if (YBGlobalVariables.lstBags.get(i) instanceof OBjStoreOrderInfo){
                if (transactionId.equals(((OBjStoreOrderInfo) YBGlobalVariables.lstBags.get(i)).getTransactionId())){
                    ((OBjStoreOrderInfo) YBGlobalVariables.lstBags.get(i)).setIsDelayorder(isDelayOrder);
                    break;
                }
            }
        }



    }

	/**
	 * Sets the cancel flag on the first order with that transaction id.
	 */
	public static void updateIsStoreCancelOrderInList(String transactionId, boolean isDelayOrder) {
		for (int i = 0; i < YBGlobalVariables.lstBags.size(); i++) {
			if (YBGlobalVariables.lstBags.get(i) instanceof OBjStoreOrderInfo) {
				if (transactionId.equals(((OBjStoreOrderInfo) YBGlobalVariables.lstBags.get(i)).getTransactionId())) {
					((OBjStoreOrderInfo) YBGlobalVariables.lstBags.get(i)).setIsCancelOrder(isDelayOrder);
					break;
				}
			}
		}
	}

	/**
	 * Dispatches a delay result by its code field: 11 delayed-continue, 10 cancel order in bag, 9
	 * wait for bag, 12 cancel store delay, as the log texts name them. Other codes do nothing, and
	 * JSON without a code field is only logged.
	 */
	public void onStoreDelaySuccess(String idData) {
		Log.i("TEST", "onStoreDelaySuccess Data: " + idData);
		try {
			if (idData != null) {

				JSONObject jsonObject = new JSONObject(idData);
				int tagCode = jsonObject.getInt("code");

				switch (tagCode) {
					case 11:
						Log.i("TEST", "onStoreDelaySuccess N_DELAYED_CONTINUE");
						onCallStoreDelayContinueSuccess(idData);
						break;

					case 10:
						Log.i("TEST", "onStoreDelaySuccess N_CANCEL_ORDER_IN_BAG");
						onCallStoreCancelOrderInBagSuccess(idData);
						break;

					case 9:
						Log.i("TEST", "onStoreDelaySuccess N_WAIT_FOR_BAG");
						onCallStoreDelayWaitforBagSuccess(idData);
						break;

					case 12:
						Log.i("TEST", "onStoreDelaySuccess N_CANCEL_STORE_DELAY");
						onCallStoreCancelStoreDelaySuccess(idData);
						break;
				}

				Log.i("TEST", "End Data");
			}
		} catch (Exception e) {
			Log.i("TEST", "onALlOrderIsAccepted error: " + e.toString());
		}
	}

	/**
	 * Clears the report-sent flag of the current order and reloads the picked-up screen; cObjStore
	 * must be an order.
	 */
	public void onStoreDelayFail() throws Exception {
		updateIsReportSentInList(((OBjStoreOrderInfo) cObjStore).getTransactionId(), false);
		MainActivity.callGoStorePickedupWithRefresh();
	}


	/**
	 * After 5 seconds hides the button, marks the current order as returned, reloads the picked-up
	 * screen and closes the loading dialog.
	 */
	public void onStoreReturnedSuccess(final String idData) {
		Log.i("TEST", "onStoreReturnedSuccess Data: " + idData);
		refActivity.get().runOnUiThread(new Runnable() {
			@Override
			public void run() {
				new CountDownTimer(5 * 1000, 1000) {

					@Override
					public void onTick(long millisUntilFinished) {
					}

					@Override
					public void onFinish() {
						Log.i("TEST", "onUpdateStoreDelayContinueInBag onFinish");
						try {
							btnAction.setVisibility(View.GONE);
							updateIsReturnOrderInList(((OBjStoreOrderInfo) cObjStore).getTransactionId(), true);
							MainActivity.callGoStorePickedupWithRefresh();
							YBProcessData.ManageDialogLoading.closeDialog();
						} catch (Exception e) {
							Log.i("TEST", "onStoreReturnedSuccess error: " + e.toString());
						}
					}
				}.start();
			}
		});
	}

	/**
	 * After 5 seconds clears both the report-sent and waiting flags for that transaction and
	 * reloads the picked-up screen.
	 */
	public void onUpdateStoreWaitForBag(final String transactionId) {
		refActivity.get().runOnUiThread(new Runnable() {
			@Override
			public void run() {
				new CountDownTimer(5 * 1000, 1000) {

					@Override
					public void onTick(long millisUntilFinished) {
					}

					@Override
					public void onFinish() {
						try {
							Log.i("TEST", "onUpdateStoreWaitForBag onFinish");
							updateIsReportSentInList(transactionId, false);
							updateWaitingForBagInList(transactionId, false);
							MainActivity.callGoStorePickedupWithRefresh();
						} catch (Exception e) {
							Log.e("TEST", "onUpdateStoreWaitForBag onFinish error: " + e.toString());
						}
					}
				}.start();
			}
		});
	}

	/**
	 * After 5 seconds rebuilds the bag from the notification: each order becomes an item, the
	 * current store takes the bag's leader id, bag id and orders, lstBags is rebuilt and index 1
	 * becomes current before the row slides back and the detail is drawn.
	 */
	public void onUpdateStoreCancelOrderInBag(final String idData) {
		refActivity.get().runOnUiThread(new Runnable() {
			@Override
			public void run() {
				new CountDownTimer(5 * 1000, 1000) {
					@Override
					public void onTick(long millisUntilFinished) {
					}

					@Override
					public void onFinish() {
						try {
							Log.i("TEST", "onUpdateStoreCancelOrderInBag onFinish");
							ObjStores objStores = YBGlobalVariables.currentObjStore;
							N_CANCEL_ORDER_IN_BAG cancel_order_in_bag = YBDataNetworkListener.returnStoreCancelOrderInBag(idData);
							List<OBjStoreOrderInfo> lstOrder = new ArrayList<>();
							int index = 0;
							// index rises before use, so the first order gets id 1.
							for (Order order : cancel_order_in_bag.getBag().getOrders()) {
								index++;
								String idOrderInfo = order.getOrderId();
								String transactionId = order.getTransactionId();
								OBjStoreOrderInfo obj = new OBjStoreOrderInfo(idOrderInfo, transactionId,
										order.getBasicInfo(), index,
										null, 0, null, 0L, 0,
										null, null, order.getBuyerInfo(),
										order.getFee());
								lstOrder.add(obj);
							}
							objStores.setLeaderId(cancel_order_in_bag.getBag().getLeaderId());
							objStores.setTransactionIdBag(cancel_order_in_bag.getBag().getTransactionBagId());
							objStores.setLstObjStoreOrderInfo(lstOrder);
							objStores.setStoreLocation(YBGlobalVariables.storeLocation);
							StoreFragment.this.initNewBagsCancelOrder(objStores);
							returnCurrentObjBag(1);

							checkReturnMidPositionAfterSwipe(cTag);

							testInitDataStoreBagDetail((OBjStoreOrderInfo) cObjStore);

							if (objStores.getState()) {
								onVisibleButtonDelayOrder(View.VISIBLE);
							} else {
								onVisibleButtonDelayOrder(View.GONE);
							}
							MainActivity.callGoStorePickedupWithRefresh();
						} catch (Exception e) {
							Log.e("TEST", "onUpdateStoreCancelOrderInBag onFinish error: " + e.toString());
						}
					}
				}.start();
			}
		});
	}

	/**
	 * After 5 seconds rebuilds the bag from the accepted-cancel notification and redraws the
	 * picked-up screen in the same steps.
	 */
	public void onUpdateStoreEcomCancelAccepted(final N_ECOM_CANCEL_ACCEPTED ecom_cancel_accepted) {
		refActivity.get().runOnUiThread(new Runnable() {
			@Override
			public void run() {
				new CountDownTimer(5 * 1000, 1000) {
					@Override
					public void onTick(long millisUntilFinished) {
					}

					@Override
					public void onFinish() {
						try {
							Log.i("TEST", "onUpdateStoreCancelOrderInBag onFinish");
							ObjStores objStores = YBDataNetworkListener.returnOrderStoreEcomCancelAccepted(ecom_cancel_accepted);
							StoreFragment.this.initNewBagsCancelOrder(objStores);
							returnCurrentObjBag(1);
							checkReturnMidPositionAfterSwipe(cTag);
							testInitDataStoreBagDetail((OBjStoreOrderInfo) cObjStore);
							MainActivity.callGoStorePickedupWithRefresh();
						} catch (Exception e) {
							Log.e("TEST", "onUpdateStoreCancelOrderInBag onFinish error: " + e.toString());
						}
					}
				}.start();
			}
		});

	}

	/**
	 * After 5 seconds returns to store home.
	 */
	public void onUpdateEcomCancelAcceptedRefeshToHome() {
		refActivity.get().runOnUiThread(new Runnable() {
			@Override
			public void run() {
				new CountDownTimer(5 * 1000, 1000) {
					@Override
					public void onTick(long millisUntilFinished) {
					}

					@Override
					public void onFinish() {
						Log.i("TEST", "onUpdateStoreDelayContinueInBag onFinish");
						try {
							MainActivity.callGoStoreHomeScreenWithRefresh();
						} catch (Exception e) {
							Log.e("TEST", "onUpdateStoreDelayContinueInBag onFinish error: " + e.toString());
						}
					}
				}.start();
			}
		});
	}

	/**
	 * After 5 seconds returns to store home; the transaction id is not used.
	 */
	public void onUpdateStoreCancelStoreDelayInBag(final String transactionId) {
		refActivity.get().runOnUiThread(new Runnable() {
			@Override
			public void run() {
				new CountDownTimer(5 * 1000, 1000) {
					@Override
					public void onTick(long millisUntilFinished) {
					}

					@Override
					public void onFinish() {
						Log.i("TEST", "onUpdateStoreCancelStoreDelayInBag onFinish");
						try {
							MainActivity.callGoStoreHomeScreenWithRefresh();
						} catch (Exception e) {
							Log.e("TEST", "onUpdateStoreCancelStoreDelayInBag onFinish error: " + e.toString());
						}
					}
				}.start();
			}
		});
	}

	/**
	 * After 5 seconds returns to store home; the transaction id is not used.
	 */
	public void onUpdateStoreDelayContinueInBag(final String transactionId) {
		refActivity.get().runOnUiThread(new Runnable() {
			@Override
			public void run() {
				new CountDownTimer(5 * 1000, 1000) {

					@Override
					public void onTick(long millisUntilFinished) {
					}

					@Override
					public void onFinish() {
						Log.i("TEST", "onUpdateStoreDelayContinueInBag onFinish");
						try {
							MainActivity.callGoStoreHomeScreenWithRefresh();
						} catch (Exception e) {
							Log.e("TEST", "onUpdateStoreDelayContinueInBag onFinish error: " + e.toString());
						}
					}
				}.start();
			}
		});
	}

	/**
	 * Marks the current order as waiting for its bag, reloads the picked-up screen and passes its
	 * transaction id to MainActivity.onUpdateStoreWaitForBag.
	 */
	private void onCallStoreDelayWaitforBagSuccess(final String idData) {
		refActivity.get().runOnUiThread(new Runnable() {

			@Override
			public void run() {
				Log.i("TEST", "onCallStoreDelayWaitforBagSuccess onFinish");
				try {
					updateIsReportSentInList(((OBjStoreOrderInfo) cObjStore).getTransactionId(), false);
					updateWaitingForBagInList(((OBjStoreOrderInfo) cObjStore).getTransactionId(), true);
					MainActivity.callGoStorePickedupWithRefresh();
					MainActivity.onUpdateStoreWaitForBag(((OBjStoreOrderInfo) cObjStore).getTransactionId());
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
		});
	}

	/**
	 * False also when no user or carrier info is cached.
	 */
	private boolean checkValidRoleNotStoreAccount() {
		ObjUser objUser = YBProcessData.ManageCachedDataUtils.getCachedUserData(getActivity());
		// role 16 is the store account
		return objUser != null && objUser.getCarrierInfoDTO() != null && objUser.getCarrierInfoDTO().getRole() !=
				RoleCarrier.ROLE_STORE_USER;
	}

	/**
	 * Clears the report-sent flag, marks the current order cancelled, reloads, then schedules the
	 * bag rebuild 5 seconds later.
	 */
	private void onCallStoreCancelOrderInBagSuccess(final String idData) {
		refActivity.get().runOnUiThread(new Runnable() {
			@Override
			public void run() {
				try {
					StoreFragment.updateIsReportSentInList(((OBjStoreOrderInfo) cObjStore).getTransactionId(), false);
					StoreFragment.updateIsStoreCancelOrderInList(((OBjStoreOrderInfo) cObjStore).getTransactionId(), true);
					MainActivity.callGoStorePickedupWithRefresh();
					StoreFragment.this.onUpdateStoreCancelOrderInBag(idData);
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
		});
	}

	/**
	 * The delay flag is set on the order whose transaction id equals the notification's id, while
	 * the report-sent flag is cleared on the current order.
	 */
	private void onCallStoreDelayContinueSuccess(final String idData) {
		refActivity.get().runOnUiThread(new Runnable() {
			@Override
			public void run() {
				try {
					Gson gson = new Gson();
					N_DELAYED_CONTINUE n_delayed_continue = gson.fromJson(idData, N_DELAYED_CONTINUE.class);
					StoreFragment.updateIsReportSentInList(((OBjStoreOrderInfo) cObjStore).getTransactionId(), false);
					StoreFragment.updateIsDelayOrderInList(n_delayed_continue.getId(), true);
					MainActivity.callGoStorePickedupWithRefresh();
					YBProcessData.ManageDialogLoading.closeDialog();
					StoreFragment.this.onUpdateStoreDelayContinueInBag(((OBjStoreOrderInfo) cObjStore).getTransactionId());
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
		});
	}

	/**
	 * Same steps as the cancel-in-bag path, but after 5 seconds the screen returns to store home.
	 */
	private void onCallStoreCancelStoreDelaySuccess(final String idData) {
		refActivity.get().runOnUiThread(new Runnable() {
			@Override
			public void run() {
				try {
					StoreFragment.updateIsReportSentInList(((OBjStoreOrderInfo) cObjStore).getTransactionId(), false);
					StoreFragment.updateIsStoreCancelOrderInList(((OBjStoreOrderInfo) cObjStore).getTransactionId(), true);
					MainActivity.callGoStorePickedupWithRefresh();
					YBProcessData.ManageDialogLoading.closeDialog();
					StoreFragment.this.onUpdateStoreCancelStoreDelayInBag(((OBjStoreOrderInfo) cObjStore).getTransactionId());
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
		});
	}


	/**
	 * Makes objStores the current delivery store and rebuilds lstBags as the carrier placeholder
	 * plus every order with ids from 1, padded to three. For example two orders give [carrier,
	 * order 1, order 2] with no padding.
	 */
	private void initNewBagsCancelOrder(ObjStores objStores) {
		Log.i("TEST", "initNewBagsCancelOrder StorePickedUpScreenState list: " + objStores.getLstObjStoreOrderInfo().size());
		YBGlobalVariables.currentObjStore = objStores;
		YBGlobalVariables.currentObjStore.setIsDelivery(true);
		YBGlobalVariables.lstBags.clear();
		ObjStores objStore = new ObjStores("carrier", "carrier",
				null, false, false, false, true,
				false, false, YBGlobalVariables.storeLocation, false, null, false);
		YBGlobalVariables.lstBags.add(objStore);
		OBjStoreOrderInfo oBjStoreOrderInfo;

		for (int i = 0; i < objStores.getLstObjStoreOrderInfo().size(); i++) {
			oBjStoreOrderInfo = objStores.getLstObjStoreOrderInfo().get(i);
			oBjStoreOrderInfo.setId(i + 1);
			YBGlobalVariables.lstBags.add(oBjStoreOrderInfo);
		}
		addNewStoreBagNull();
	}

	/**
	 * Builds a new adapter only when there are rows; an empty list leaves the old adapter in
	 * place.
	 */
	public void updateListCustomerBagging() {
		if (!lstDataCustomerBagging.isEmpty()) {
			Log.v("TEST", "updateListCustomerBagging- lstDataCustomerBagging: " + lstDataCustomerBagging.toString());
			AdapterLstCustomerBaggingSwipe adapterCustomerBagging = new AdapterLstCustomerBaggingSwipe(getActivity(), getActivity(), lstDataCustomerBagging);
			lstCustomerBagging.setAdapter(adapterCustomerBagging);
		}
	}

	/**
	 * Marks COD as received on the current store and hides the button; a null message changes
	 * nothing.
	 */
	public void onReceiveCODSuccess(String message) throws Exception {
		if (message != null) {
			YBProcessData.ManageDialogLoading.closeDialog();
			YBGlobalVariables.currentObjStore.setReceiveCod(true);
			statusBtnAction((byte) -1);
		}
	}

	/**
	 * Turns the picked day into a MM/dd/yyyy range from 00:00 to 23:59 in seconds and reloads
	 * finished orders from page 1. For example monthOfYear 2 and dayOfMonth 7 give the prefix
	 * 03/07/.
	 */
	@Override
	public void onDateSet(DatePickerDialog view, int year, int monthOfYear, int dayOfMonth) {
		String tmpMonthOfYear;
		String tmpDayOfMonth;
		// monthOfYear is zero-based
		if (monthOfYear + 1 < 10) {
			tmpMonthOfYear = "0" + (monthOfYear + 1);
		} else {
			tmpMonthOfYear = String.valueOf(monthOfYear + 1);
		}

		if (dayOfMonth < 10) {
			tmpDayOfMonth = "0" + dayOfMonth;
		} else {
			tmpDayOfMonth = String.valueOf(dayOfMonth);
		}
		String tmpDate = tmpMonthOfYear + "/" + tmpDayOfMonth + "/" + String.valueOf(year);
		Log.v("TEST", "tmpDate: " + tmpDate);

		try {
			// A parse error leaves the previous range, and the list still reloads with it.
			timeEnd = YBProcessData.TimeUtils.convertStrDateToSecond(tmpDate + " 23:59") / 1000;
			timeStart = YBProcessData.TimeUtils.convertStrDateToSecond(tmpDate + " 00:00") / 1000;
		} catch (ParseException e) {
			e.printStackTrace();
		}
		Log.v("TEST", "onDateSet: timeEnd: " + timeEnd + " timeStart: " + timeStart);
		Log.v("TEST", "onDateSet: tmpTimeDay: " + tmpDate);
		onPostGetLstFinishOrder(true);
	}
}
