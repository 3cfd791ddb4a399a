package garlavia.com.branoto.ui.store;

import android.graphics.Color;
import android.os.CountDownTimer;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import com.garlavia.dataCollectorApi.model.ListOrderRequestFinishRetailerDTO;
import com.garlavia.dataCollectorApi.model.PagingRequestDTO;
import com.garlavia.dataCollectorApi.model.TransactionSignalDTO;
import com.google.gson.Gson;
import com.wdullaer.materialdatetimepicker.date.DatePickerDialog;

import garlavia.com.branoto.R;
import garlavia.com.branoto.base.YBBaseFragment;
import garlavia.com.branoto.base.YBDataNetworkListener;
import garlavia.com.branoto.base.YBGlobalVariables;
import garlavia.com.branoto.base.YBObjBase;
import garlavia.com.branoto.base.YBProcessData;
import garlavia.com.branoto.data.store.OBjStoreOrderInfo;
import garlavia.com.branoto.data.store.ObjStores;
import garlavia.com.branoto.network.GetListFinishOrderListener;
import garlavia.com.branoto.ui.animations.CustomAnimations;
import garlavia.com.branoto.ui.main.MainActivity;
import garlavia.com.branoto.ui.notifications.AdapterNotifications;
import garlavia.com.branoto.utils.MaterialStyledDialogSupporter;
import garlavia.com.branoto.utils.QuickAction;
import branoto.com.contract.constants.OrderSignal;
import branoto.com.contract.constants.TrackingCurrentFilter;

public class StoreFragment extends YBBaseFragment implements DatePickerDialog.OnDateSetListener {
    private static int cTag = 1;
    /**
     * Static and public, so the selected store object is shared across instances and read by the
     * button handlers.
     */
    public static YBObjBase cObjStore = null;
    /**
     * Static, so the bag and menu lookups use the last inflated view.
     */
    private static View mainView = null;
    public static boolean isFirstLstOrder = false;
    private Button btnAction;
    private QuickAction quickAction;
    private String[] valuesTypeFilterService;
    private String[] valuesChooseDate, valuesChooseDateFinishOrder;
    private TextView txtFilterType, txtFilterScheduling;
    private RelativeLayout layoutSchedulingOrderBaggingFull;
    private LinearLayout layoutCustomerBagging;
    private LinearLayout layoutScheduling;
    private LinearLayout layoutCurrentOrder, layoutFinishOrder;
    private TextView titleScheduling, titleCurrentOrder, titleFinishOrde;
    private ListView lstValidTime;
    private TextView txtFilterFinishOrder;
    private View bgBackground;
    private LinearLayout chooseType, chooseDate;
    private LinearLayout layoutFilter, layoutFilterFinishOrder;
    private LinearLayout leftBag = null, tmpLeftBag = null;
    private LinearLayout rightBag = null, tmpRightBag = null;
    private LinearLayout midBag = null;
    private final AdapterNotifications adapter = null;
    private int pageNo = 1;
    private Integer typeFilter;
    /**
     * Used as a flag: 1 or 0, set from the date-order menu.
     */
    private int isMaxToMin;
    private boolean isStartLoading, isNextable;
    private int isCheckLstCurrenOrder;
    /**
     * Both values are in seconds. They are the bounds sent with the finished-order request.
     */
    private long timeStart, timeEnd;

    public void callOpenPersonalAccount() throws Exception {
        // Runs about 500 ms after the call. The 100 ms ticks are ignored, so only onFinish does
        // any work.
        CountDownTimer count = new CountDownTimer(500, 100) {

            @Override
            public void onTick(long millisUntilFinished) {

            }

            @Override
            public void onFinish() {
                // onFinish cannot throw a checked exception, so a failure in the scroll is logged
                // here.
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
     * Starts paging from page 1, marks that more pages can be loaded, and clears the in-progress
     * flag.
     */
    private void resetParamLstCurrentOrder() {
        pageNo = 1;
        isNextable = true;
        isStartLoading = false;
    }

    private void initQuickAction() throws Exception {
        // The popup layout is inflated without a parent. The same view is passed to QuickAction
        // twice, and lstValidTime is taken from it for the filter menus.
        RelativeLayout vbgQuickAction = (RelativeLayout) getActivity().getLayoutInflater().inflate(R.layout.layout_quickaction_servicetype_version2, null);
        lstValidTime = (ListView) vbgQuickAction.findViewById(R.id.lstValidTime);
        quickAction = new QuickAction(getActivity(), getActivity(), R.style.PopupAnimation, vbgQuickAction, vbgQuickAction);
    }

    private void initLstChooseServiceType() throws Exception {

        ArrayAdapter<String> adapter = new ArrayAdapter<>(getActivity(), R.layout.layout_auto_address, android.R.id.text1, valuesTypeFilterService);
        lstValidTime.setAdapter(adapter);

        lstValidTime.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // A position with no case keeps the previous typeFilter, but the label below is
                // still changed to that entry.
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
                // Reloads the current-order list with the new filter.
                onPostGetLstCurrentOrder(true);
            }
        });
    }

    private void initLstChooseDate() throws Exception {

        ArrayAdapter<String> adapter = new ArrayAdapter<>(getActivity(), R.layout.layout_auto_address, android.R.id.text1, valuesChooseDate);
        lstValidTime.setAdapter(adapter);
        lstValidTime.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Position 0 sets isMaxToMin to 1 and position 1 sets it to 0. Any other position
                // keeps the previous order.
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

    private void initLstChooseDateFinishOrder() throws Exception {

        ArrayAdapter<String> adapter = new ArrayAdapter<>(getActivity(), R.layout.layout_auto_address, android.R.id.text1, valuesChooseDateFinishOrder);
        // lstValidTime is shared by all three filter menus. Each init call replaces both the
        // adapter and the click listener, so whichever init ran last decides what the popup lists
        // and what a tap does.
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
                        // The time from getCurrentTimeInMillis is divided by 1000, so timeStart
                        // and timeEnd are both sent in seconds.
                        timeEnd = YBProcessData.TimeUtils.getCurrentTimeInMillis() / 1000;
                        // Window length in seconds, since timeEnd is in seconds: 3600 * 24 * 7 =
                        // 604800, so the range covers the last seven days. The product fits in an
                        // int before it is widened to long.
                        timeStart = timeEnd - (3600 * 24 * 7);
                        onPostGetLstFinishOrder(true);
                        break;
                    case 2:
                        timeEnd = YBProcessData.TimeUtils.getCurrentTimeInMillis() / 1000;
                        // 3600 * 24 * 30 = 2592000 seconds, a thirty-day window ending now.
                        timeStart = timeEnd - (3600 * 24 * 30);
                        onPostGetLstFinishOrder(true);
                        break;
                    // The custom range is not fetched here. Only the date picker is opened, and
                    // the label below is still updated to this entry.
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
                // The position always indexes the same array that backs the adapter, so this
                // lookup stays in bounds.
                txtFilterFinishOrder.setText(valuesChooseDateFinishOrder[position]);
                quickAction.dismiss();
            }
        });
    }

    public void checkVisibilityBackgroundWhenChoose(int typeDisplay) throws Exception {
        Log.v("TEST", "checkVisibilityBackgroundWhenChoose typeDisplay: " + typeDisplay);
        // 0 removes the overlay and clears both selectors. 1 dims chooseType and 2 dims
        // chooseDate, using #60000000, which is black with 0x60 alpha. Other values leave the
        // current state unchanged.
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

    private void checkVisibilityLstReport(int typeLstOrder) throws Exception {
        // 3 hides both filter bars. 4 and 5 make the unused bar INVISIBLE instead of GONE, so it
        // keeps its space and the layout does not shift between those two tabs.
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

    private void statusListCustomerBagging(boolean isDisplay) {
        // Does nothing before the layout is bound, so it is safe to call early.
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

    private void initMainBagsControl() {
        midBag = (LinearLayout) mainView.findViewById(R.id.img_mid_bag);
        // Sets a string tag on the middle bag so that other code can tell it apart by its tag.
        midBag.setTag("YB_Middle");

        leftBag = (LinearLayout) mainView.findViewById(R.id.img_left_bag);
        tmpLeftBag = (LinearLayout) mainView.findViewById(R.id.img_tmp_left_bag);

        rightBag = (LinearLayout) mainView.findViewById(R.id.img_right_bag);
        tmpRightBag = (LinearLayout) mainView.findViewById(R.id.img_tmp_right_bag);
        btnAction = (Button) mainView.findViewById(R.id.btnAction);
        // The bag views come from the static mainView, so it must already be inflated. The button
        // starts hidden until a status is chosen.
        cTag = 0;
        statusBtnAction((byte) -1);
    }

    private void statusBtnAction(byte status) {
        if (btnAction != null) {
            // Visibility is reset to visible on every call. Only -1 and some branches of 7 hide
            // the button again, so each other status leaves it showing.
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
                            // Return is only signalled for an order-info object whose current
                            // store state is false. Any other selection makes the tap do nothing.
                            if (cObjStore instanceof OBjStoreOrderInfo) {
                                Log.v("TEST", "checkActionDropStore 8");
                                if (!YBGlobalVariables.currentObjStore.getState()) {
                                    Log.v("TEST", "checkActionDropStore 9");
                                    // STORE_LAST_TYPE_MENU is set before the signal is pushed: 2
                                    // for return here, and 3 in onPostSignalReceiveCOD.
                                    YBGlobalVariables.STORE_LAST_TYPE_MENU = 2;
                                    onPostSignalOrderReturn((OBjStoreOrderInfo) cObjStore);
                                }
                            }
                        }
                    });
                    break;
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
                case 3:
                    btnAction.setText(getActivity().getResources().getString(R.string.txt_checkcode));
                    btnAction.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            // The check-code keypad opens only for an ObjStores marked as
                            // delivery.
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
                case 5:
                    btnAction.setText(getActivity().getResources().getString(R.string.title_list_order));
                    btnAction.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            try {
                                statusListSchedulingOrdersFull(true);
                                // This swaps the button to the refresh action while the full list
                                // is open. The back item in initMenuTopOrder hides the list and
                                // swaps the button back to 5.
                                statusBtnAction((byte) 6);
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    });
                    break;
                case 6:
                    btnAction.setText(getActivity().getResources().getString(R.string.txt_refresh_lst_order));
                    btnAction.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            try {
                                // These codes match the cases in checkVisibilityLstReport: 3 is
                                // scheduling, 4 is current orders and 5 is finished orders. Any
                                // other value makes refresh do nothing.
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

                case 7:
                    // The button is shown only when there is a nonzero COD total that has not yet
                    // been received. The text and listener are still set, so the button is ready
                    // if a later call makes it visible.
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

    private void onPostSignalReceiveCOD() throws Exception {
        if (YBGlobalVariables.currentObjStore != null && YBGlobalVariables.currentObjStore instanceof YBObjBase) {
            // Only an ObjStores sends the signal. The transaction id is the leader id and the bag
            // id comes from the same current store, with no delay.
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

    private void onPostGetLstFinishOrder(boolean isFirst) {

        // When isFirst is true, paging goes back to page 1. The reset method is shared with the
        // current-order list, so both lists use the same pageNo and isNextable.
        if (isFirst) {
            resetParamLstCurrentOrder();
        }
        ListOrderRequestFinishRetailerDTO vObj = new ListOrderRequestFinishRetailerDTO();

        vObj.setTimeStart(timeStart);
        vObj.setTimeEnd(timeEnd);

        PagingRequestDTO data = new PagingRequestDTO();
        data.setPageNo(pageNo);
        // Each request asks for at most 20 orders per page.
        data.setPageSize(20);

        vObj.setPagingInfo(data);

        Log.v("TEST", "onPostGetLstFinishOrder- param: " + new Gson().toJson(vObj));

        GetListFinishOrderListener.onGetListFinishOrderListener(getActivity(), getActivity(), vObj, isFirst);
    }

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
                    // This flag is set before the list is hidden and the button is returned to the
                    // list-order action.
                    isFirstLstOrder = true;
                    statusListSchedulingOrdersFull(false);
                    statusBtnAction((byte) 5);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }
}
