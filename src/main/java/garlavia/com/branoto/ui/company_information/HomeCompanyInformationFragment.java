/*
 * Drives a company statistics home screen with five metric tiles (carrier, order, store, level,
 * money), an area picker that cycles through world, country and city, and country and city lists.
 * Tapping a tile, or dragging one tile onto another, builds a mask of one or two metric bits and
 * checks it with InfoGraphChoice.getGraphType. It then posts an InfoGraphDTO covering the last
 * month; onDrawChartCompanyInformation takes the reply, stores it globally and swaps in
 * ChartCompanyInformationFragment. Three single-metric requests fill the counters through
 * onDrawLoadBasicInfo. State is shared through YBGlobalVariables fields such as AREA_LAST_TYPE,
 * COMPANY_LAST_DRAG_ACTION, PER_AREA_LAST_TYPE, COUNTRY_CHART and CITY_CHART.
 */
package garlavia.com.branoto.ui.company_information;

import android.app.Activity;
import android.os.Bundle;
import android.util.Log;
import android.view.DragEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.RotateAnimation;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.garlavia.dataCollectorApi.model.APIResponse;
import com.garlavia.dataCollectorApi.model.InfoGraphBasicDTO;
import com.garlavia.dataCollectorApi.model.InfoGraphDTO;
import com.google.gson.Gson;

import garlavia.com.branoto.R;
import garlavia.com.branoto.base.YBBaseFragment;
import garlavia.com.branoto.base.YBBaseManageStatusInterface;
import garlavia.com.branoto.base.YBGlobalVariables;
import garlavia.com.branoto.base.YBProcessData;
import garlavia.com.branoto.data.profile.ObjUser;
import garlavia.com.branoto.network.PushGetBasicInfoGraphicListener;
import garlavia.com.branoto.network.PushGetInfoGraphicListener;
import garlavia.com.branoto.ui.company_information.adapter.itemCityAdapter;
import garlavia.com.branoto.ui.company_information.adapter.itemCountryApdater;
import garlavia.com.branoto.ui.firstblood.LoginScreenActivity;
import garlavia.com.branoto.ui.gesture_listener.OnSwipeTouchListener;
import garlavia.com.branoto.ui.main.MainActivity;

import java.util.List;

import org.joda.time.DateTime;
import org.joda.time.DateTimeZone;

import branoto.com.contract.GraphTypeResult;
import branoto.com.contract.constants.Bitwise;
import branoto.com.contract.constants.InfoGraphChoice;
import branoto.com.contract.dto.CityOutDTO;
import branoto.com.contract.dto.CountryOutDTO;
import branoto.com.contract.dto.InfoGraphResultDTO;
import branoto.com.contract.constants.OrderErrorMessage;

public class HomeCompanyInformationFragment extends YBBaseFragment {


    private static final String TAG = "TEST";
    private View rootView = null;

    /**
     * These are local area codes kept in YBGlobalVariables.AREA_MAIN_LAST_TYPE to track which area
     * icon is shown. In this file the matching InfoGraphChoice area type goes into AREA_LAST_TYPE,
     * and onInitData and onCallChangeAreaSuccess set the two together.
     */
    private final byte WORLD = 1;
    private final byte COUNTRY = 2;
    private final byte CITY = 3;

    /**
     * These are the degrees for the picker spin. layout_area_2 turns img_Change_Area_Main by +120
     * and layout_area_3 by -120, which is one third of a turn for each step through the three
     * areas.
     */
    private final float ROTATION_NEXT = 120.0f;
    private final float ROTATION_PREVIOUS = -120.0f;

    /**
     * Holds the picker row pressed last, reusing WORLD, COUNTRY and CITY as markers for
     * layout_area_1, _2 and _3 rather than as areas. onCallChangeAreaSuccess reads it after the
     * spin ends to pick the next area. It stays -1 until a row is pressed.
     */
    private byte AREA_LAST_CHOOSE = -1;

    /**
     * Adapters for the city and country lists. Both stay null until onLoadCountryList or
     * onLoadCityList finds data, so item clicks resolve positions against whichever list was bound
     * last.
     */
    private itemCityAdapter itemCityAdapter = null;
    private itemCountryApdater itemCountryApdater = null;
    /**
     * Hold the last counter values shown in txtCarrierNum, txtOrderNum and txtStoreNum. They are
     * static, so they outlive this fragment instance, and onInitData puts them back on a new view
     * before fresh values arrive. A null value shows as empty text.
     */
    private static String CARRIER_NUMBER = null;
    private static String ORDER_NUMBER = null;
    private static String STORE_NUMBER = null;

    /**
     * Set in onAttach and used as the Context for cached user data, toasts, adapters and network
     * pushes, so those paths need onAttach to have run.
     */
    private Activity mActivity = null;


    /**
     * These view references are bound from rootView in onInitData, so any method that touches them
     * needs onInitData to have run first.
     */
    private ImageView img_company_level_info = null;
    private ImageView img_company_money_info = null;
    private ImageView imgCompanyMain = null;
    private FrameLayout layout_choose_area_main = null;
    private ImageView img_Change_Area_Main = null;
    private ImageView img_company_carrier_info = null;
    private ImageView img_company_order_info = null;
    private ImageView img_company_store_info = null;
    private LinearLayout layout_company_devider1 = null;
    private RelativeLayout lauout_company_home_country = null;
    private TextView txt_company_country = null;
    private LinearLayout layout_company_city = null;
    private TextView txt_company_city = null;
    private FrameLayout layout_country_spiner = null;
    private ListView lv_country = null;
    private FrameLayout layout_city_spiner = null;
    private ListView lv_city = null;
    private RelativeLayout layout_company_home_popup = null;
    private RelativeLayout layoutSignin = null;

    /**
     * Only inflates the layout here; onInitData binds the views later from the rootView kept by
     * this method.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        rootView = inflater.inflate(R.layout.fragment_home_company_information, container, false);
        return rootView;
    }

    @Override
    protected void onDisplayView() {
    }

    @Override
    public void onAttach(final Activity activity) {
        super.onAttach(activity);
        mActivity = activity;

    }

    /**
     * Counter text views for carrier, order and store. onPushSignalLoadDataHome writes them from
     * the static cache, and onDrawLoadBasicInfo writes them from server replies.
     */
    private TextView txtCarrierNum = null;
    private TextView txtOrderNum = null;
    private TextView txtStoreNum = null;

    /**
     * Treats a press released within CLICK_ACTION_THRESHHOLD of where it began as a tap on a
     * metric tile, and starts a drag on long press. Every path ends by handing the event to
     * OnSwipeTouchListener.onTouch, so that class still sees the whole gesture.
     */
    OnSwipeTouchListener onSwipeTouchListener = new OnSwipeTouchListener(getActivity()) {
        // Holds the press position from ACTION_DOWN, which ACTION_UP compares against to tell a
        // tap from a swipe.
        private float startX, startY;


        @Override
        public void onLongPressListener(View view, MotionEvent motionEvent) {
            super.onLongPressListener(view, motionEvent);
            // Starts a drag with no ClipData and the pressed view as local state, then records
            // which tile is being dragged so a later drop can pair it with the target tile.
            View.DragShadowBuilder shadowBuilder = new View.DragShadowBuilder(view);
            view.startDrag(null, shadowBuilder, view, 0);
            onAddAllViewInVisibleWhenDrag(view);
        }


        @Override
        public boolean onTouch(final View v, MotionEvent event) {

            switch (event.getAction()) {
                case MotionEvent.ACTION_DOWN:
                    startX = event.getX();
                    startY = event.getY();
                    break;


                case MotionEvent.ACTION_UP:
                    float endX = event.getX();
                    float endY = event.getY();
                    // Only a tap can open a chart; a swipe skips this block and just reaches the
                    // superclass below.
                    if (isAClick(startX, endX, startY, endY)) {
                        ObjUser objUser = YBProcessData.ManageCachedDataUtils.getCachedUserData(mActivity);
                        // A tap asks for a single metric, so drag state left from an earlier long
                        // press is cleared before returnChartTypeDraw reads it; a stale value
                        // would add a second metric bit.
                        YBGlobalVariables.COMPANY_LAST_DRAG_ACTION = -1;
                        // Only the five tile icons are handled; touches on any other view fall
                        // through with no effect here.
                        switch (v.getId()) {
                            case R.id.img_company_carrier_info:
                                Log.i(TAG, "OnTouch view: " + img_company_carrier_info);
                                // With no cached user nothing happens, and a user who is not
                                // logged in sees a login prompt. For a logged-in user, a chart
                                // opens only when returnChartTypeDraw accepts the metric for the
                                // current area. COMPANY_INFORMATION_LAST_TYPE is set before the
                                // request because onCallDrawChartCompanyInfomation and the reply
                                // handler both switch on it.
                                if (objUser != null) {
                                    if (objUser.isLogin()) {
                                        GraphTypeResult carrierGraph = returnChartTypeDraw(YBGlobalVariables.COMPANY_CARRIER_INFO);
                                        if (carrierGraph != null) {
                                            YBGlobalVariables.COMPANY_INFORMATION_LAST_TYPE = YBGlobalVariables.COMPANY_CARRIER_INFO;
                                            onCallDrawChartCompanyInfomation();
                                        } else {
                                            YBProcessData.MessageUtils.displayToast(mActivity, mActivity.getResources().getString(R.string.graph_chart_not_available));

                                        }
                                    } else {
                                        YBProcessData.MessageUtils.displayToast(mActivity, mActivity.getResources().getString(R.string.txt_login_before_view_info));

                                    }
                                }
                                break;
                            case R.id.img_company_order_info:
                                Log.i(TAG, "OnTouch view: " + img_company_order_info);

                                if (objUser != null) {
                                    if (objUser.isLogin()) {
                                        // Uses the same gate as the carrier case, with the order
                                        // metric.
                                        GraphTypeResult orderGraph = returnChartTypeDraw(YBGlobalVariables.COMPANY_ORDER_INFO);
                                        if (orderGraph != null) {
                                            YBGlobalVariables.COMPANY_INFORMATION_LAST_TYPE = YBGlobalVariables.COMPANY_ORDER_INFO;
                                            onCallDrawChartCompanyInfomation();
                                        } else {
                                            YBProcessData.MessageUtils.displayToast(mActivity, mActivity.getResources().getString(R.string.graph_chart_not_available));

                                        }
                                    } else {
                                        YBProcessData.MessageUtils.displayToast(mActivity, mActivity.getResources().getString(R.string.txt_login_before_view_info));

                                    }
                                }
                                break;
                            case R.id.img_company_store_info:
                                Log.i(TAG, "OnTouch view: " + img_company_store_info);

                                if (objUser != null) {
                                    if (objUser.isLogin()) {
                                        // Uses the same gate as the carrier case, with the store
                                        // metric.
                                        GraphTypeResult storeGraph = returnChartTypeDraw(YBGlobalVariables.COMPANY_STORE_INFO);
                                        if (storeGraph != null) {
                                            YBGlobalVariables.COMPANY_INFORMATION_LAST_TYPE = YBGlobalVariables.COMPANY_STORE_INFO;
                                            onCallDrawChartCompanyInfomation();
                                        } else {
                                            YBProcessData.MessageUtils.displayToast(mActivity, mActivity.getResources().getString(R.string.graph_chart_not_available));

                                        }
                                    } else {
                                        YBProcessData.MessageUtils.displayToast(mActivity, mActivity.getResources().getString(R.string.txt_login_before_view_info));

                                    }
                                }
                                break;
                            case R.id.img_company_level_info:
                                Log.i(TAG, "OnTouch view: " + img_company_level_info);
                                if (objUser != null) {
                                    if (objUser.isLogin()) {
                                        // Uses the same gate as the carrier case, with the level
                                        // metric.
                                        GraphTypeResult levelGraph = returnChartTypeDraw(YBGlobalVariables.COMPANY_LEVEL_INFO);
                                        if (levelGraph != null) {
                                            YBGlobalVariables.COMPANY_INFORMATION_LAST_TYPE = YBGlobalVariables.COMPANY_LEVEL_INFO;
                                            onCallDrawChartCompanyInfomation();
                                        } else {

                                            YBProcessData.MessageUtils.displayToast(mActivity, mActivity.getResources().getString(R.string.graph_chart_not_available));
                                        }
                                    } else {
                                        YBProcessData.MessageUtils.displayToast(mActivity, mActivity.getResources().getString(R.string.txt_login_before_view_info));

                                    }
                                }
                                break;
                            case R.id.img_company_money_info:
                                Log.i(TAG, "OnTouch view: " + img_company_money_info);

                                if (objUser != null) {
                                    if (objUser.isLogin()) {
                                        // Uses the same gate as the carrier case, with the money
                                        // metric.
                                        GraphTypeResult moneyGraph = returnChartTypeDraw(YBGlobalVariables.COMPANY_MONEY_INFO);
                                        if (moneyGraph != null) {
                                            YBGlobalVariables.COMPANY_INFORMATION_LAST_TYPE = YBGlobalVariables.COMPANY_MONEY_INFO;
                                            onCallDrawChartCompanyInfomation();
                                        } else {
                                            YBProcessData.MessageUtils.displayToast(mActivity, mActivity.getResources().getString(R.string.graph_chart_not_available));

                                        }
                                    } else {
                                        YBProcessData.MessageUtils.displayToast(mActivity, mActivity.getResources().getString(R.string.txt_login_before_view_info));

                                    }
                                }
                                break;
                        }
                    }
                    break;
            }
            // The returned value always comes from the superclass, so the tile handling above
            // never decides on its own whether the event is consumed.
            return super.onTouch(v, event);
        }
    };

    /**
     * One click dispatcher serves the area picker, metric tiles, country and city selectors, popup
     * backdrop and sign-up button. The cached user is read once per click, but only the tile cases
     * use it.
     */
    private final View.OnClickListener onClickListenerHomeCompany = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            ObjUser objUser = YBProcessData.ManageCachedDataUtils.getCachedUserData(mActivity);
            switch (v.getId()) {
                case R.id.layout_choose_area_main:
                    // Tapping the open picker background closes it and shows the main area icon
                    // again, leaving the area unchanged.
                    onInVisibleLayoutChooseAreaMain();
                    break;
                case R.id.layout_area_1:
                    // layout_area_1 only closes the picker, while layout_area_2 and layout_area_3
                    // spin the picker image. The area changes when the spin ends, using the row
                    // stored here.
                    AREA_LAST_CHOOSE = WORLD;
                    onCallLayoutArea1();
                    break;
                case R.id.layout_area_2:
                    AREA_LAST_CHOOSE = COUNTRY;
                    onCallLayoutArea2();
                    break;
                case R.id.layout_area_3:
                    AREA_LAST_CHOOSE = CITY;
                    onCallLayoutArea3();
                    break;

                case R.id.imgCompanyMain:
                    // Opens the area picker in place of the main area icon.
                    onShowAreaImagetoChangeArea();
                    break;

                case R.id.img_company_carrier_info:
                    Log.i(TAG, "Onclick view: " + img_company_carrier_info);
                    // Clicks clear the drag state just as taps do in onSwipeTouchListener, so the
                    // chart request asks for this one metric alone.
                    YBGlobalVariables.COMPANY_LAST_DRAG_ACTION = -1;
                    if (objUser != null) {
                        if (objUser.isLogin()) {
                            GraphTypeResult carrierGraph = returnChartTypeDraw(YBGlobalVariables.COMPANY_CARRIER_INFO);
                            if (carrierGraph != null) {
                                YBGlobalVariables.COMPANY_INFORMATION_LAST_TYPE = YBGlobalVariables.COMPANY_CARRIER_INFO;
                                onCallDrawChartCompanyInfomation();
                            } else {
                                YBProcessData.MessageUtils.displayToast(mActivity, mActivity.getResources().getString(R.string.graph_chart_not_available));

                            }
                        } else {
                            YBProcessData.MessageUtils.displayToast(mActivity, mActivity.getResources().getString(R.string.txt_login_before_view_info));

                        }
                    }
                    break;
                case R.id.img_company_order_info:
                    Log.i(TAG, "Onclick view: " + img_company_order_info);
                    // The order, store, level and money cases below repeat the carrier flow, each
                    // with its own metric code.
                    YBGlobalVariables.COMPANY_LAST_DRAG_ACTION = -1;
                    if (objUser != null) {
                        if (objUser.isLogin()) {
                            GraphTypeResult orderGraph = returnChartTypeDraw(YBGlobalVariables.COMPANY_ORDER_INFO);
                            if (orderGraph != null) {
                                YBGlobalVariables.COMPANY_INFORMATION_LAST_TYPE = YBGlobalVariables.COMPANY_ORDER_INFO;
                                onCallDrawChartCompanyInfomation();
                            } else {
                                YBProcessData.MessageUtils.displayToast(mActivity, mActivity.getResources().getString(R.string.graph_chart_not_available));

                            }
                        } else {
                            YBProcessData.MessageUtils.displayToast(mActivity, mActivity.getResources().getString(R.string.txt_login_before_view_info));

                        }
                    }
                    break;
                case R.id.img_company_store_info:
                    Log.i(TAG, "Onclick view: " + img_company_store_info);
                    YBGlobalVariables.COMPANY_LAST_DRAG_ACTION = -1;
                    if (objUser != null) {
                        if (objUser.isLogin()) {
                            GraphTypeResult storeGraph = returnChartTypeDraw(YBGlobalVariables.COMPANY_STORE_INFO);
                            if (storeGraph != null) {
                                YBGlobalVariables.COMPANY_INFORMATION_LAST_TYPE = YBGlobalVariables.COMPANY_STORE_INFO;
                                onCallDrawChartCompanyInfomation();
                            } else {
                                YBProcessData.MessageUtils.displayToast(mActivity, mActivity.getResources().getString(R.string.graph_chart_not_available));

                            }
                        } else {
                            YBProcessData.MessageUtils.displayToast(mActivity, mActivity.getResources().getString(R.string.txt_login_before_view_info));

                        }
                    }
                    break;
                case R.id.img_company_level_info:
                    Log.i(TAG, "Onclick view: " + img_company_level_info);
                    YBGlobalVariables.COMPANY_LAST_DRAG_ACTION = -1;
                    if (objUser != null) {
                        if (objUser.isLogin()) {
                            GraphTypeResult levelGraph = returnChartTypeDraw(YBGlobalVariables.COMPANY_LEVEL_INFO);
                            if (levelGraph != null) {
                                YBGlobalVariables.COMPANY_INFORMATION_LAST_TYPE = YBGlobalVariables.COMPANY_LEVEL_INFO;
                                onCallDrawChartCompanyInfomation();
                            } else {
                                YBProcessData.MessageUtils.displayToast(mActivity, mActivity.getResources().getString(R.string.graph_chart_not_available));
                            }
                        } else {
                            YBProcessData.MessageUtils.displayToast(mActivity, mActivity.getResources().getString(R.string.txt_login_before_view_info));

                        }
                    }
                    break;
                case R.id.img_company_money_info:
                    Log.i(TAG, "Onclick view: " + img_company_money_info);
                    YBGlobalVariables.COMPANY_LAST_DRAG_ACTION = -1;
                    if (objUser != null) {
                        if (objUser.isLogin()) {
                            GraphTypeResult moneyGraph = returnChartTypeDraw(YBGlobalVariables.COMPANY_MONEY_INFO);
                            if (moneyGraph != null) {
                                YBGlobalVariables.COMPANY_INFORMATION_LAST_TYPE = YBGlobalVariables.COMPANY_MONEY_INFO;
                                onCallDrawChartCompanyInfomation();
                            } else {
                                YBProcessData.MessageUtils.displayToast(mActivity, mActivity.getResources().getString(R.string.graph_chart_not_available));

                            }
                        } else {
                            YBProcessData.MessageUtils.displayToast(mActivity, mActivity.getResources().getString(R.string.txt_login_before_view_info));

                        }
                    }
                    break;
                case R.id.layout_company_home_popup:
                    // Tapping the backdrop behind the lists hides both of them.
                    onInvisibleAllViewCountrySpiner();
                    break;
                case R.id.layout_company_country:
                    // The two selectors only open their lists; a choice takes effect through the
                    // list item listeners bound in onInitData.
                    onCallLayoutCompanyCountryClick();
                    break;
                case R.id.layout_company_city:
                    onCallLayoutCompanyCityClick();
                    break;
                case R.id.btnSignup:
                    MainActivity.startLoginActivityWithoutFinish(LoginScreenActivity.class, true);
                    break;
            }
        }
    };


    /**
     * Binds every view from rootView, wires the listeners, restores the area icons and the country
     * and city rows from the global area type, then shows the cached counters and fills the
     * country list. It must run after onCreateView has set rootView.
     */
    @Override
    protected void onInitData() {
        // Resets the drag state so a drag left unfinished on an earlier screen can't join the next
        // tap's request.
        YBGlobalVariables.COMPANY_LAST_DRAG_ACTION = -1;
        FrameLayout layout_company_level_info = (FrameLayout) rootView.findViewById(R.id.layout_company_level_info);
        img_company_level_info = (ImageView) rootView.findViewById(R.id.img_company_level_info);
        FrameLayout layout_company_money_info = (FrameLayout) rootView.findViewById(R.id.layout_company_money_info);
        img_company_money_info = (ImageView) rootView.findViewById(R.id.img_company_money_info);
        imgCompanyMain = (ImageView) rootView.findViewById(R.id.imgCompanyMain);
        layout_choose_area_main = (FrameLayout) rootView.findViewById(R.id.layout_choose_area_main);
        FrameLayout layout_choose_area_main_sub = (FrameLayout) rootView.findViewById(R.id.layout_choose_area_main_sub);
        LinearLayout layout_area_1 = (LinearLayout) rootView.findViewById(R.id.layout_area_1);
        LinearLayout layout_area_2 = (LinearLayout) rootView.findViewById(R.id.layout_area_2);
        LinearLayout layout_area_3 = (LinearLayout) rootView.findViewById(R.id.layout_area_3);
        img_Change_Area_Main = (ImageView) rootView.findViewById(R.id.img_Change_Area_Main);
        FrameLayout layout_company_carrier_info = (FrameLayout) rootView.findViewById(R.id.layout_company_carrier_info);
        img_company_carrier_info = (ImageView) rootView.findViewById(R.id.img_company_carrier_info);
        TextView txtDesCarrier = (TextView) rootView.findViewById(R.id.txtDesCarrier);
        FrameLayout layout_company_order_info = (FrameLayout) rootView.findViewById(R.id.layout_company_order_info);
        img_company_order_info = (ImageView) rootView.findViewById(R.id.img_company_order_info);
        TextView txtDesOrder = (TextView) rootView.findViewById(R.id.txtDesOrder);
        FrameLayout layout_company_store_info = (FrameLayout) rootView.findViewById(R.id.layout_company_store_info);
        img_company_store_info = (ImageView) rootView.findViewById(R.id.img_company_store_info);
        TextView txtDesStore = (TextView) rootView.findViewById(R.id.txtDesStore);
        txtCarrierNum = (TextView) rootView.findViewById(R.id.txtCarrierNum);
        txtOrderNum = (TextView) rootView.findViewById(R.id.txtOrderNum);
        txtStoreNum = (TextView) rootView.findViewById(R.id.txtStoreNum);
        layout_company_devider1 = (LinearLayout) rootView.findViewById(R.id.layout_company_devider1);
        lauout_company_home_country = (RelativeLayout) rootView.findViewById(R.id.lauout_company_home_country);
        LinearLayout layout_company_country = (LinearLayout) rootView.findViewById(R.id.layout_company_country);
        txt_company_country = (TextView) rootView.findViewById(R.id.txt_company_country);
        layout_company_city = (LinearLayout) rootView.findViewById(R.id.layout_company_city);
        txt_company_city = (TextView) rootView.findViewById(R.id.txt_company_city);
        RelativeLayout relativeLayoutCountry = (RelativeLayout) rootView.findViewById(R.id.relativeLayout_country);
        layout_country_spiner = (FrameLayout) rootView.findViewById(R.id.layout_country_spiner);
        lv_country = (ListView) rootView.findViewById(R.id.lv_country);
        layout_city_spiner = (FrameLayout) rootView.findViewById(R.id.layout_city_spiner);
        lv_city = (ListView) rootView.findViewById(R.id.lv_city);
        layout_company_home_popup = (RelativeLayout) rootView.findViewById(R.id.layout_company_home_popup);
        Button btnSignup = (Button) rootView.findViewById(R.id.btnSignup);
        layoutSignin = (RelativeLayout) rootView.findViewById(R.id.layoutSignin);

        // set on click listener
        imgCompanyMain.setOnClickListener(onClickListenerHomeCompany);
        layout_area_1.setOnClickListener(onClickListenerHomeCompany);
        layout_area_2.setOnClickListener(onClickListenerHomeCompany);
        layout_area_3.setOnClickListener(onClickListenerHomeCompany);
        layout_choose_area_main.setOnClickListener(onClickListenerHomeCompany);
        layout_company_country.setOnClickListener(onClickListenerHomeCompany);
        layout_company_city.setOnClickListener(onClickListenerHomeCompany);
        layout_company_home_popup.setOnClickListener(onClickListenerHomeCompany);
        btnSignup.setOnClickListener(onClickListenerHomeCompany);

        img_company_carrier_info.setOnClickListener(onClickListenerHomeCompany);
        img_company_order_info.setOnClickListener(onClickListenerHomeCompany);
        img_company_store_info.setOnClickListener(onClickListenerHomeCompany);
        img_company_level_info.setOnClickListener(onClickListenerHomeCompany);
        img_company_money_info.setOnClickListener(onClickListenerHomeCompany);

        // click spiner country, city
        lv_country.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                onCallCountryItemClick(position);
            }
        });

        lv_city.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                onCallCityItemClick(position);
            }
        });

        // drop targets for dragged info icons
        layout_company_level_info.setOnDragListener(new MyDragListener());

        layout_company_money_info.setOnDragListener(new MyDragListener());

        layout_company_carrier_info.setOnDragListener(new MyDragListener());

        layout_company_order_info.setOnDragListener(new MyDragListener());

        layout_company_store_info.setOnDragListener(new MyDragListener());

        // A long press starts the drag, and the click listener set above still handles plain taps
        // on the same icons.
        img_company_carrier_info.setOnLongClickListener(onLongClickListener);

        img_company_order_info.setOnLongClickListener(onLongClickListener);

        img_company_store_info.setOnLongClickListener(onLongClickListener);

        img_company_level_info.setOnLongClickListener(onLongClickListener);

        img_company_money_info.setOnLongClickListener(onLongClickListener);


        // Restores the area UI from AREA_LAST_TYPE: world hides the country bar, country shows it
        // without the city row, and city shows both. If AREA_LAST_TYPE matches none of the three,
        // the icons and AREA_MAIN_LAST_TYPE keep their current values.
        if (YBGlobalVariables.AREA_LAST_TYPE == InfoGraphChoice.INFO_AREA_TYPE_WORLD) {
            imgCompanyMain.setBackgroundResource(R.drawable.icon_company_world);
            img_Change_Area_Main.setBackgroundResource(R.drawable.icon_company_change_area_world);
            YBGlobalVariables.AREA_MAIN_LAST_TYPE = WORLD;
            onInVisibleLayoutCompanyHomeCountry();
        } else if (YBGlobalVariables.AREA_LAST_TYPE == InfoGraphChoice.INFO_AREA_TYPE_COUNTRY) {
            imgCompanyMain.setBackgroundResource(R.drawable.icon_company_country);
            img_Change_Area_Main.setBackgroundResource(R.drawable.icon_company_change_area_country);
            YBGlobalVariables.AREA_MAIN_LAST_TYPE = COUNTRY;
            onVisibleLayoutCompanyHomeCountry();
            onInvisibleLayoutCity();
        } else if (YBGlobalVariables.AREA_LAST_TYPE == InfoGraphChoice.INFO_AREA_TYPE_CITY) {
            imgCompanyMain.setBackgroundResource(R.drawable.icon_company_city);
            img_Change_Area_Main.setBackgroundResource(R.drawable.icon_company_change_area_city);
            YBGlobalVariables.AREA_MAIN_LAST_TYPE = CITY;
            onVisibleLayoutCompanyHomeCountry();
            onVisibleLayoutCity();
        }

        // The lists start closed and the login banner follows the cached user. The counters show
        // static values from an earlier instance until onLoadBasicInfoChart runs. When country
        // data is present, onLoadCountryList then sets COUNTRY_CHART and CITY_CHART to the first
        // country and its first city.
        onInvisibleAllViewCountrySpiner();
        checkUserIsLogined();
        Log.i(TAG, "COUNT_LOAD_HOME_INFO CARRIER_NUMBER: " + CARRIER_NUMBER + ", ORDER_NUMBER" + ORDER_NUMBER + ", STORE_NUMBER" + STORE_NUMBER);
        onPushSignalLoadDataHome();
        onLoadCountryList();
    }


    /**
     * Copies the static counter cache onto the counter views. If nothing was loaded before, the
     * fields are null and the views show empty text.
     */
    private void onPushSignalLoadDataHome() {
        txtCarrierNum.setText(CARRIER_NUMBER);
        txtOrderNum.setText(ORDER_NUMBER);
        txtStoreNum.setText(STORE_NUMBER);

    }

    /**
     * The popup layer holds both lists, and exactly one is visible while it is open. INVISIBLE
     * keeps the hidden list's space in the frame.
     */
    private void onVisibleCitySpiner() {
        layout_company_home_popup.setVisibility(View.VISIBLE);
        layout_country_spiner.setVisibility(View.INVISIBLE);
        layout_city_spiner.setVisibility(View.VISIBLE);
    }

    private void onVisibleCountrySpiner() {
        layout_company_home_popup.setVisibility(View.VISIBLE);
        layout_country_spiner.setVisibility(View.VISIBLE);
        layout_city_spiner.setVisibility(View.INVISIBLE);
    }

    /**
     * Closes the popup with GONE so it takes no layout space or touches, and leaves both lists
     * INVISIBLE for the next opening.
     */
    private void onInvisibleAllViewCountrySpiner() {
        layout_company_home_popup.setVisibility(View.GONE);
        layout_country_spiner.setVisibility(View.INVISIBLE);
        layout_city_spiner.setVisibility(View.INVISIBLE);
    }

    /**
     * The divider and country bar appear together for the country and city areas and are removed
     * together for world.
     */
    private void onVisibleLayoutCompanyHomeCountry() {
        layout_company_devider1.setVisibility(View.VISIBLE);
        lauout_company_home_country.setVisibility(View.VISIBLE);
    }

    private void onInVisibleLayoutCompanyHomeCountry() {
        layout_company_devider1.setVisibility(View.GONE);
        lauout_company_home_country.setVisibility(View.GONE);
    }

    /**
     * The city row is shown only in the city area; the country area hides it while keeping the
     * country bar.
     */
    private void onInvisibleLayoutCity() {
        layout_company_city.setVisibility(View.GONE);
    }

    private void onVisibleLayoutCity() {
        layout_company_city.setVisibility(View.VISIBLE);
    }

    private void onVisibleLayoutLogin() {
        layoutSignin.setVisibility(View.VISIBLE);
    }

    private void onInvisibleLayoutLogin() {
        layoutSignin.setVisibility(View.GONE);
    }


    /**
     * Shows the sign-in banner only for a cached user who is not logged in; with no cached user
     * the banner keeps its current visibility. It runs on init and on every onResume, so a login
     * made elsewhere hides the banner on return.
     */
    private void checkUserIsLogined() {
        ObjUser objUser = YBProcessData.ManageCachedDataUtils.getCachedUserData(getActivity());
        if (objUser != null) {
            if (objUser.isLogin()) {
                onInvisibleLayoutLogin();
            } else {
                onVisibleLayoutLogin();
            }
        }
    }

    /**
     * A gesture counts as a click when it moved at most CLICK_ACTION_THRESHHOLD pixels on each
     * axis separately. For example, down at (40, 40) and up at (45, 40) is a click, while up at
     * (40, 46) moves 6 on Y and is not.
     */
    private boolean isAClick(float startX, float endX, float startY, float endY) {
        float differenceX = Math.abs(startX - endX);
        float differenceY = Math.abs(startY - endY);
        if (differenceX > CLICK_ACTION_THRESHHOLD || differenceY > CLICK_ACTION_THRESHHOLD) {
            return false;
        }
        return true;
    }

    /**
     * Movement limit in pixels for isAClick; it is inclusive, so a move of exactly 5 still counts
     * as a click.
     */
    private static final byte CLICK_ACTION_THRESHHOLD = 5;

    /**
     * Starts a drag of the long-pressed tile and returns true, so the long press is consumed and
     * no click follows it.
     */
    private final View.OnLongClickListener onLongClickListener = new View.OnLongClickListener() {
        @Override
        public boolean onLongClick(View v) {
            View.DragShadowBuilder shadowBuilder = new View.DragShadowBuilder(v);
            v.startDrag(null, shadowBuilder, v, 0);
            // Runs after startDrag returns. The drop arrives on a later event, and by then
            // COMPANY_LAST_DRAG_ACTION names the dragged tile.
            onAddAllViewInVisibleWhenDrag(v);
            return true;
        }
    };

    /**
     * Maps the dragged icon to its metric code in COMPANY_LAST_DRAG_ACTION. A view outside the
     * five icons leaves the value as it was.
     */
    private void onAddAllViewInVisibleWhenDrag(View v) {
        try {
            switch (v.getId()) {
                case R.id.img_company_carrier_info:
                    YBGlobalVariables.COMPANY_LAST_DRAG_ACTION = YBGlobalVariables.COMPANY_CARRIER_INFO;
                    Log.i(TAG, "onAddAllViewInVisibleWhenDrag drag img_company_carrier_info: " + YBGlobalVariables.COMPANY_LAST_DRAG_ACTION);
                    break;
                case R.id.img_company_order_info:
                    YBGlobalVariables.COMPANY_LAST_DRAG_ACTION = YBGlobalVariables.COMPANY_ORDER_INFO;
                    Log.i(TAG, "onAddAllViewInVisibleWhenDrag drag img_company_order_info: " + YBGlobalVariables.COMPANY_LAST_DRAG_ACTION);
                    break;
                case R.id.img_company_store_info:
                    YBGlobalVariables.COMPANY_LAST_DRAG_ACTION = YBGlobalVariables.COMPANY_STORE_INFO;
                    Log.i(TAG, "onAddAllViewInVisibleWhenDrag drag img_company_store_info: " + YBGlobalVariables.COMPANY_LAST_DRAG_ACTION);
                    break;
                case R.id.img_company_level_info:
                    YBGlobalVariables.COMPANY_LAST_DRAG_ACTION = YBGlobalVariables.COMPANY_LEVEL_INFO;
                    Log.i(TAG, "onAddAllViewInVisibleWhenDrag drag img_company_level_info: " + YBGlobalVariables.COMPANY_LAST_DRAG_ACTION);
                    break;
                case R.id.img_company_money_info:
                    YBGlobalVariables.COMPANY_LAST_DRAG_ACTION = YBGlobalVariables.COMPANY_MONEY_INFO;
                    Log.i(TAG, "onAddAllViewInVisibleWhenDrag drag img_company_money_info: " + YBGlobalVariables.COMPANY_LAST_DRAG_ACTION);
                    break;
            }
        } catch (Exception e) {

        }
    }

    /**
     * Closes the lists, then stores the chosen country as the chart filter and shows its name; a
     * null row changes nothing. It relies on itemCountryApdater, which only onLoadCountryList
     * sets.
     */
    private void onCallCountryItemClick(int position) {
        onInvisibleAllViewCountrySpiner();
        CountryOutDTO countryOutDTO = (CountryOutDTO) itemCountryApdater.getItem(position);
        if (countryOutDTO != null) {
            YBGlobalVariables.COUNTRY_CHART = countryOutDTO;
            txt_company_country.setText(countryOutDTO.getName());
        }
    }

    /**
     * Works like the country pick, but stores the chosen city in CITY_CHART and relies on
     * itemCityAdapter from onLoadCityList.
     */
    private void onCallCityItemClick(int position) {
        onInvisibleAllViewCountrySpiner();
        CityOutDTO cityOutDTO = (CityOutDTO) itemCityAdapter.getItem(position);
        if (cityOutDTO != null) {
            YBGlobalVariables.CITY_CHART = cityOutDTO;
            txt_company_city.setText(cityOutDTO.getName());
        }
    }

    /**
     * Defaults the city filter and label to the first city and binds the list. A null or empty
     * list leaves the previous city, adapter and label in place, and any exception is swallowed.
     */
    private void onLoadCityList(List<CityOutDTO> mListCity) {
        try {
            if (mListCity != null && mListCity.size() > 0) {
                txt_company_city.setText(mListCity.get(0).getName());
                YBGlobalVariables.CITY_CHART = mListCity.get(0);
                itemCityAdapter = new itemCityAdapter(mActivity, mListCity);
                lv_city.setAdapter(itemCityAdapter);
            }
        } catch (Exception e) {

        }
    }

    /**
     * Reads the countries from YBGlobalVariables.listDataCountry, selects the first as the chart
     * filter, then loads that country's cities the same way; with no countries nothing changes.
     * For example, countries [A, B] where A has cities [x, y] leave COUNTRY_CHART = A and
     * CITY_CHART = x.
     */
    private void onLoadCountryList() {
        try {
            if (YBGlobalVariables.listDataCountry != null
                    && YBGlobalVariables.listDataCountry.getCountryOutDTOs() != null
                    && YBGlobalVariables.listDataCountry.getCountryOutDTOs().size() > 0) {
                txt_company_country.setText(YBGlobalVariables.listDataCountry.getCountryOutDTOs().get(0).getName());
                YBGlobalVariables.COUNTRY_CHART = YBGlobalVariables.listDataCountry.getCountryOutDTOs().get(0);
                itemCountryApdater = new itemCountryApdater(mActivity, YBGlobalVariables.listDataCountry.getCountryOutDTOs());
                lv_country.setAdapter(itemCountryApdater);
                onLoadCityList(YBGlobalVariables.listDataCountry.getCountryOutDTOs().get(0).getCityDTOs());
            }
        } catch (Exception e) {

        }
    }

    /**
     * Opens the matching list over the popup backdrop; onCallLayoutCompanyCountryClick below does
     * the same for countries.
     */
    private void onCallLayoutCompanyCityClick() {
        onVisibleCitySpiner();
    }

    private void onCallLayoutCompanyCountryClick() {
        onVisibleCountrySpiner();
    }

    /**
     * layout_area_1 starts no spin, so the WORLD marker it stores never reaches
     * onCallChangeAreaSuccess, and the area stays as it is.
     */
    private void onCallLayoutArea1() {
        onInVisibleLayoutChooseAreaMain();
    }

    /**
     * Spins forward or backward; the area change itself waits for onAnimationEnd.
     */
    private void onCallLayoutArea2() {
        onAnimationRotationAreaMain(img_Change_Area_Main, ROTATION_NEXT);
    }

    private void onCallLayoutArea3() {
        onAnimationRotationAreaMain(img_Change_Area_Main, ROTATION_PREVIOUS);
    }

    /**
     * These two methods swap the picker and the main area icon, so one is GONE while the other is
     * VISIBLE.
     */
    private void onInVisibleLayoutChooseAreaMain() {
        imgCompanyMain.setVisibility(View.VISIBLE);
        layout_choose_area_main.setVisibility(View.GONE);
    }

    private void onShowAreaImagetoChangeArea() {
        layout_choose_area_main.setVisibility(View.VISIBLE);
        imgCompanyMain.setVisibility(View.GONE);

    }

    /**
     * Spins imgView about its centre, with the pivot given in pixels; for example, a 120 by 80
     * view pivots at (60, 40). width / 2 is integer division, so an odd width drops the half
     * pixel.
     */
    private void onAnimationRotationAreaMain(ImageView imgView, float rotationValue) {
        final RotateAnimation rotateAnimation = new RotateAnimation(0, rotationValue, imgView.getWidth() / 2, imgView.getHeight() / 2);
        // Runs once for 500 ms. With fill-after off, the image returns to its start angle when
        // done, and the end callback then sets the new area's artwork.
        rotateAnimation.setDuration(500);
        rotateAnimation.setRepeatCount(0);
        rotateAnimation.setFillAfter(false);
        rotateAnimation.setFillEnabled(true);
        rotateAnimation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
                Log.i(TAG, "onAnimationStart");
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                // The area changes only after the spin finishes, so the globals keep the old area
                // while the animation runs.
                onCallChangeAreaSuccess();
            }
        });
        imgView.startAnimation(rotateAnimation);
    }

    /**
     * Steps between areas based on the current area and the row pressed. Row 2 goes world to city,
     * city to country, country to world; row 3 goes the other way. Each step updates both area
     * globals, the main and picker icons, and the country and city rows, closes the picker, and
     * reloads the three counters for the new area.
     */
    private void onCallChangeAreaSuccess() {
        if (YBGlobalVariables.AREA_MAIN_LAST_TYPE == WORLD) {
            if (AREA_LAST_CHOOSE == COUNTRY) {
                YBGlobalVariables.AREA_MAIN_LAST_TYPE = CITY;
                YBGlobalVariables.AREA_LAST_TYPE = InfoGraphChoice.INFO_AREA_TYPE_CITY;
                imgCompanyMain.setBackgroundResource(R.drawable.icon_company_city);
                onInVisibleLayoutChooseAreaMain();
                onVisibleLayoutCompanyHomeCountry();
                onVisibleLayoutCity();
                img_Change_Area_Main.setBackgroundResource(R.drawable.icon_company_change_area_city);
                onLoadBasicInfoChart();
            } else if (AREA_LAST_CHOOSE == CITY) {
                YBGlobalVariables.AREA_LAST_TYPE = InfoGraphChoice.INFO_AREA_TYPE_COUNTRY;
                YBGlobalVariables.AREA_MAIN_LAST_TYPE = COUNTRY;
                imgCompanyMain.setBackgroundResource(R.drawable.icon_company_country);
                onInVisibleLayoutChooseAreaMain();
                onVisibleLayoutCompanyHomeCountry();
                onInvisibleLayoutCity();
                img_Change_Area_Main.setBackgroundResource(R.drawable.icon_company_change_area_country);
                onLoadBasicInfoChart();
            }
        } else if (YBGlobalVariables.AREA_MAIN_LAST_TYPE == COUNTRY) {
            if (AREA_LAST_CHOOSE == COUNTRY) {
                YBGlobalVariables.AREA_MAIN_LAST_TYPE = WORLD;
                YBGlobalVariables.AREA_LAST_TYPE = InfoGraphChoice.INFO_AREA_TYPE_WORLD;
                imgCompanyMain.setBackgroundResource(R.drawable.icon_company_world);
                onInVisibleLayoutChooseAreaMain();
                onInVisibleLayoutCompanyHomeCountry();
                onInvisibleLayoutCity();
                img_Change_Area_Main.setBackgroundResource(R.drawable.icon_company_change_area_world);
                onLoadBasicInfoChart();
            } else if (AREA_LAST_CHOOSE == CITY) {
                YBGlobalVariables.AREA_MAIN_LAST_TYPE = CITY;
                YBGlobalVariables.AREA_LAST_TYPE = InfoGraphChoice.INFO_AREA_TYPE_CITY;
                imgCompanyMain.setBackgroundResource(R.drawable.icon_company_city);
                onInVisibleLayoutChooseAreaMain();
                onVisibleLayoutCompanyHomeCountry();
                onVisibleLayoutCity();
                img_Change_Area_Main.setBackgroundResource(R.drawable.icon_company_change_area_city);
                onLoadBasicInfoChart();
            }
        } else if (YBGlobalVariables.AREA_MAIN_LAST_TYPE == CITY) {
            if (AREA_LAST_CHOOSE == COUNTRY) {
                YBGlobalVariables.AREA_LAST_TYPE = InfoGraphChoice.INFO_AREA_TYPE_COUNTRY;
                YBGlobalVariables.AREA_MAIN_LAST_TYPE = COUNTRY;
                imgCompanyMain.setBackgroundResource(R.drawable.icon_company_country);
                onInVisibleLayoutChooseAreaMain();
                onVisibleLayoutCompanyHomeCountry();
                onInvisibleLayoutCity();
                img_Change_Area_Main.setBackgroundResource(R.drawable.icon_company_change_area_country);
                onLoadBasicInfoChart();
            } else if (AREA_LAST_CHOOSE == CITY) {
                YBGlobalVariables.AREA_MAIN_LAST_TYPE = WORLD;
                YBGlobalVariables.AREA_LAST_TYPE = InfoGraphChoice.INFO_AREA_TYPE_WORLD;
                imgCompanyMain.setBackgroundResource(R.drawable.icon_company_world);
                onInVisibleLayoutChooseAreaMain();
                onInVisibleLayoutCompanyHomeCountry();
                onInvisibleLayoutCity();
                img_Change_Area_Main.setBackgroundResource(R.drawable.icon_company_change_area_world);
                onLoadBasicInfoChart();
            }
        }
    }


    /**
     * Clears the cached and shown counters first, so old values don't linger while the three
     * single-metric requests are pending. Each reply is meant for onDrawLoadBasicInfo.
     */
    public void onLoadBasicInfoChart() {
        CARRIER_NUMBER = "";
        txtCarrierNum.setText("");
        ORDER_NUMBER = "";
        txtOrderNum.setText("");
        STORE_NUMBER = "";
        txtStoreNum.setText("");
        onPushSignalCarrierInfo();
        onPushSignalOrderInfo();
        onPushSignalStoreInfo();
    }

    /**
     * Builds a one- or two-metric mask from the dragged tile and the chosen tile, then asks
     * InfoGraphChoice whether it can be drawn. A daily type above GRAPH_TYPE_CONSTANT is returned
     * as is. A constant type marked per-area is retried as a per-area request and returned, with
     * PER_AREA_LAST_TYPE set, only if that is above constant. Every other outcome returns null.
     */
    private GraphTypeResult returnChartTypeDraw(int currentChoice) {
        int carrier = 0;
        int money = 0;
        int order = 0;
        int level = 0;
        int store = 0;
        // Reset on every check so a per-area result from an earlier request doesn't carry into
        // getCurrentTimeType.
        YBGlobalVariables.PER_AREA_LAST_TYPE = false;
        // If the drag and the choice name the same metric, the same flag is set twice and the mask
        // holds one bit. A value of -1 or any unknown code adds nothing.
        switch (YBGlobalVariables.COMPANY_LAST_DRAG_ACTION) {
            case YBGlobalVariables.COMPANY_ORDER_INFO:
                order = 1;
                break;
            case YBGlobalVariables.COMPANY_LEVEL_INFO:
                level = 1;
                break;
            case YBGlobalVariables.COMPANY_MONEY_INFO:
                money = 1;
                break;
            case YBGlobalVariables.COMPANY_STORE_INFO:
                store = 1;
                break;
            case YBGlobalVariables.COMPANY_CARRIER_INFO:
                carrier = 1;
                break;
        }
        switch (currentChoice) {
            case YBGlobalVariables.COMPANY_ORDER_INFO:
                order = 1;
                break;
            case YBGlobalVariables.COMPANY_LEVEL_INFO:
                level = 1;
                break;
            case YBGlobalVariables.COMPANY_MONEY_INFO:
                money = 1;
                break;
            case YBGlobalVariables.COMPANY_STORE_INFO:
                store = 1;
                break;
            case YBGlobalVariables.COMPANY_CARRIER_INFO:
                carrier = 1;
                break;
        }
        Log.i(TAG, "returnChartTypeDraw carrier: " + carrier + ", money: " + money + ", order: " + order + ", level: " + level + ", store: " + store);
        // For example, dragging carrier onto order sets carrier = 1 and order = 1, giving (1 <<
        // INFO_BIT_ORDER) + (1 << INFO_BIT_CARRIER).
        long choice = returnChoicefromValueInput(order, money, level, carrier, store);
        Bitwise bitwise = new Bitwise(choice);
        // The first check uses the daily detail type with the current area type.
        GraphTypeResult graphType = InfoGraphChoice.getGraphType(InfoGraphChoice.INFO_DETAIL_TYPE_DAILY, YBGlobalVariables.AREA_LAST_TYPE, bitwise);
        if (graphType != null) {
            Log.i(TAG, "returnChartTypeDraw graphType: " + graphType.getGraphType() + ", perArea: " + graphType.isPerArea());
            if (graphType.getGraphType() > InfoGraphChoice.GRAPH_TYPE_CONSTANT) {
                return graphType;
            } else if (graphType.getGraphType() == InfoGraphChoice.GRAPH_TYPE_CONSTANT) {
                if (graphType.isPerArea()) {
                    // The second check uses the per-area detail type. A null here skips both
                    // returns inside and reaches the final return null.
                    GraphTypeResult graphType2 = InfoGraphChoice.getGraphType(InfoGraphChoice.INFO_DETAIL_TYPE_PERAREA, YBGlobalVariables.AREA_LAST_TYPE, bitwise);
                    if (graphType2 != null) {
                        Log.i(TAG, "returnChartTypeDraw graphType2: " + graphType2.getGraphType() + ", perArea: " + graphType2.isPerArea());
                        if (graphType2.getGraphType() > InfoGraphChoice.GRAPH_TYPE_CONSTANT) {
                            YBGlobalVariables.PER_AREA_LAST_TYPE = true;
                            return graphType2;
                        } else {
                            return null;
                        }
                    }
                } else {
                    return null;
                }
            }
        }
        return null;
    }

    /**
     * All five onCallDrawChart methods do the same thing: they show a new
     * ChartCompanyInformationFragment and ask the host activity to show its back icon. The
     * activity must implement HomeCompanyInformationInterface, or the cast throws
     * ClassCastException.
     */
    private void onCallDrawChartStoreInfo() {
        replaceFragmentInCompanyInformation(new ChartCompanyInformationFragment());
        HomeCompanyInformationInterface listener = (HomeCompanyInformationInterface) getActivity();
        listener.onClickVisibleBackIcon();
    }

    private void onCallDrawChartOrderInfo() {
        replaceFragmentInCompanyInformation(new ChartCompanyInformationFragment());
        HomeCompanyInformationInterface listener = (HomeCompanyInformationInterface) getActivity();
        listener.onClickVisibleBackIcon();
    }

    private void onCallDrawChartCarrierInfo() {
        replaceFragmentInCompanyInformation(new ChartCompanyInformationFragment());

        HomeCompanyInformationInterface listener = (HomeCompanyInformationInterface) getActivity();
        listener.onClickVisibleBackIcon();
    }

    private void onCallDrawChartMoneyInfo() {
        replaceFragmentInCompanyInformation(new ChartCompanyInformationFragment());
        HomeCompanyInformationInterface listener = (HomeCompanyInformationInterface) getActivity();
        listener.onClickVisibleBackIcon();
    }

    private void onCallDrawChartLevelInfo() {
        replaceFragmentInCompanyInformation(new ChartCompanyInformationFragment());
        HomeCompanyInformationInterface listener = (HomeCompanyInformationInterface) getActivity();
        listener.onClickVisibleBackIcon();
    }

    /**
     * Adds one shifted bit for each metric flag. Each caller here passes flags of 0 or 1, so each
     * flag adds its bit or nothing. For example, order = 1 and store = 1 with the rest 0 gives (1
     * << INFO_BIT_ORDER) + (1 << INFO_BIT_STORE). The sum is computed as int and widened to long
     * on return.
     */
    private long returnChoicefromValueInput(final int order, final int money, final int level, final int carrier, final int store) {
        return ((1 << InfoGraphChoice.INFO_BIT_ORDER) * order) + ((1 << InfoGraphChoice.INFO_BIT_MONEY) * money) + ((1 << InfoGraphChoice.INFO_BIT_LEVEL) * level) +
                ((1 << InfoGraphChoice.INFO_BIT_CARRIER) * carrier) + ((1 << InfoGraphChoice.INFO_BIT_STORE) * store);
    }

    /**
     * Returns true when bit atBit of the Bitwise value is set; onDrawLoadBasicInfo uses it to tell
     * which counter a reply is for.
     */
    private boolean isOn(final Bitwise infoBit, final int atBit) {
        final long mask = 1 << atBit;
        return (infoBit.getBits() & mask) != 0;
    }

    /**
     * All three counter requests pass through here and reach PushGetBasicInfoGraphicListener with
     * mActivity as context.
     */
    private void onLoadCompanyInformation(InfoGraphBasicDTO infoGraphBasicDTO) {
        PushGetBasicInfoGraphicListener.PushGetBasicInfoGraphic(mActivity, mActivity, infoGraphBasicDTO);
    }

    /**
     * Builds the store-only counter request with the current area type and the chart filter's city
     * and country ids. Empty strings stand for a city or country that hasn't been chosen.
     */
    private void onPushSignalStoreInfo() {
        InfoGraphBasicDTO infoGraphBasicDTO = new InfoGraphBasicDTO();
        infoGraphBasicDTO.setAreaType(YBGlobalVariables.AREA_LAST_TYPE);
        infoGraphBasicDTO.setChoice(returnChoicefromValueInput(0, 0, 0, 0, 1));
        if (YBGlobalVariables.CITY_CHART != null) {
            infoGraphBasicDTO.setCity(YBGlobalVariables.CITY_CHART.getId());
        } else {
            infoGraphBasicDTO.setCity("");
        }
        if (YBGlobalVariables.COUNTRY_CHART != null) {
            infoGraphBasicDTO.setCountry(YBGlobalVariables.COUNTRY_CHART.getId());
        } else {
            infoGraphBasicDTO.setCountry("");
        }
        Log.i(TAG, "onPushSignalStoreInfo infoGraphBasicDTO: " + infoGraphBasicDTO);
        onLoadCompanyInformation(infoGraphBasicDTO);
    }

    /**
     * Builds the same request as the store version, but with only the carrier bit set.
     */
    private void onPushSignalCarrierInfo() {
        InfoGraphBasicDTO infoGraphBasicDTO = new InfoGraphBasicDTO();
        infoGraphBasicDTO.setAreaType(YBGlobalVariables.AREA_LAST_TYPE);
        infoGraphBasicDTO.setChoice(returnChoicefromValueInput(0, 0, 0, 1, 0));
        if (YBGlobalVariables.CITY_CHART != null) {
            infoGraphBasicDTO.setCity(YBGlobalVariables.CITY_CHART.getId());
        } else {
            infoGraphBasicDTO.setCity("");
        }
        if (YBGlobalVariables.COUNTRY_CHART != null) {
            infoGraphBasicDTO.setCountry(YBGlobalVariables.COUNTRY_CHART.getId());
        } else {
            infoGraphBasicDTO.setCountry("");
        }
        Log.i(TAG, "onPushSignalCarrierInfo infoGraphBasicDTO: " + infoGraphBasicDTO);
        onLoadCompanyInformation(infoGraphBasicDTO);
    }

    /**
     * Builds the same request as the store version, but with only the order bit set.
     */
    private void onPushSignalOrderInfo() {
        InfoGraphBasicDTO infoGraphBasicDTO = new InfoGraphBasicDTO();
        infoGraphBasicDTO.setAreaType(YBGlobalVariables.AREA_LAST_TYPE);
        infoGraphBasicDTO.setChoice(returnChoicefromValueInput(1, 0, 0, 0, 0));
        if (YBGlobalVariables.CITY_CHART != null) {
            infoGraphBasicDTO.setCity(YBGlobalVariables.CITY_CHART.getId());
        } else {
            infoGraphBasicDTO.setCity("");
        }
        if (YBGlobalVariables.COUNTRY_CHART != null) {
            infoGraphBasicDTO.setCountry(YBGlobalVariables.COUNTRY_CHART.getId());
        } else {
            infoGraphBasicDTO.setCountry("");
        }
        Log.i(TAG, "onPushSignalOrderInfo infoGraphBasicDTO: " + infoGraphBasicDTO);
        onLoadCompanyInformation(infoGraphBasicDTO);
    }

    /**
     * Parses a counter reply and writes its first value into one counter, chosen by the reply's
     * info bit in the order carrier, order, store. Each counter request sets one bit, so each
     * reply updates one counter and its static cache. Non-OK replies, null replies and parse
     * failures leave the counters unchanged.
     */
    public void onDrawLoadBasicInfo(APIResponse result) {
        if (result != null) {
            if (result.getError() == OrderErrorMessage.OK) {
                try {
                    Gson gson = new Gson();
                    InfoGraphResultDTO infoGraphResultDTO = gson.fromJson(result.getMessage(), InfoGraphResultDTO.class);
                    if (isOn(infoGraphResultDTO.getInfoBit(), InfoGraphChoice.INFO_BIT_CARRIER)) {
                        // Reads data[0].row[0].value. An empty data list skips the update, and an
                        // empty row list throws an exception that the catch below drops.
                        if (infoGraphResultDTO.getData().size() > 0) {
                            CARRIER_NUMBER = infoGraphResultDTO.getData().get(0).getRow().get(0).getValue();
                            txtCarrierNum.setText(infoGraphResultDTO.getData().get(0).getRow().get(0).getValue());
                        }
                    } else if (isOn(infoGraphResultDTO.getInfoBit(), InfoGraphChoice.INFO_BIT_ORDER)) {
                        if (infoGraphResultDTO.getData().size() > 0) {
                            ORDER_NUMBER = infoGraphResultDTO.getData().get(0).getRow().get(0).getValue();
                            txtOrderNum.setText(infoGraphResultDTO.getData().get(0).getRow().get(0).getValue());
                        }
                    } else if (isOn(infoGraphResultDTO.getInfoBit(), InfoGraphChoice.INFO_BIT_STORE)) {
                        if (infoGraphResultDTO.getData().size() > 0) {
                            STORE_NUMBER = infoGraphResultDTO.getData().get(0).getRow().get(0).getValue();
                            txtStoreNum.setText(infoGraphResultDTO.getData().get(0).getRow().get(0).getValue());
                        }
                    }

                } catch (Exception e) {

                }
            }
        }
    }

    /**
     * Callback the host activity must implement. The chart methods call onClickVisibleBackIcon
     * once the chart fragment has replaced this one.
     */
    public interface HomeCompanyInformationInterface extends YBBaseManageStatusInterface {

        public void onClickVisibleBackIcon();

    }

    /**
     * For an OK reply, parses the message as InfoGraphResultDTO, stores it in
     * YBGlobalVariables.infoGraphResultDTO and opens the chart for COMPANY_INFORMATION_LAST_TYPE.
     * A parse failure or null result closes the loading dialog. Other errors and null replies show
     * the level message and close the dialog opened in onPostInfoGraphic.
     */
    public void onDrawChartCompanyInformation(final APIResponse apiResponse) {
        Log.i(TAG, "onDrawChartCompanyInformation apiResponse: " + apiResponse);
        if (apiResponse != null) {
            if (apiResponse.getError() == OrderErrorMessage.OK) {
                try {
                    Gson gson = new Gson();
                    InfoGraphResultDTO infoGraphResultDTO = gson.fromJson(apiResponse.getMessage(), InfoGraphResultDTO.class);
                    if (infoGraphResultDTO != null) {
                        // Stored before the fragment switch, so the global already holds this
                        // result when ChartCompanyInformationFragment is created.
                        YBGlobalVariables.infoGraphResultDTO = infoGraphResultDTO;
                        // If COMPANY_INFORMATION_LAST_TYPE matches none of the five metrics, no
                        // chart is opened.
                        if (YBGlobalVariables.COMPANY_INFORMATION_LAST_TYPE == YBGlobalVariables.COMPANY_STORE_INFO) { // show store info chart
                            onCallDrawChartStoreInfo();
                        } else if (YBGlobalVariables.COMPANY_INFORMATION_LAST_TYPE == YBGlobalVariables.COMPANY_ORDER_INFO) { // show order info chart
                            onCallDrawChartOrderInfo();
                        } else if (YBGlobalVariables.COMPANY_INFORMATION_LAST_TYPE == YBGlobalVariables.COMPANY_CARRIER_INFO) {// show carrier info chart
                            onCallDrawChartCarrierInfo();
                        } else if (YBGlobalVariables.COMPANY_INFORMATION_LAST_TYPE == YBGlobalVariables.COMPANY_LEVEL_INFO) {// show level info chart
                            onCallDrawChartLevelInfo();
                        } else if (YBGlobalVariables.COMPANY_INFORMATION_LAST_TYPE == YBGlobalVariables.COMPANY_MONEY_INFO) {// show money info chart
                            onCallDrawChartMoneyInfo();
                        }
                    } else {
                        // error data
                        YBProcessData.ManageDialogLoading.closeDialog();
                    }
                } catch (Exception e) {
                    // error data
                    YBProcessData.ManageDialogLoading.closeDialog();
                }
            } else if (apiResponse.getError() >= OrderErrorMessage.E_AUTHORIZATION && apiResponse.getError() <= OrderErrorMessage.E_AUTHORIZATION_END) {
                // Error codes in the inclusive E_AUTHORIZATION to E_AUTHORIZATION_END range go to
                // ManageLastToken with the reply message and mActivity; this branch shows no toast
                // and doesn't close the dialog.
                YBProcessData.ManageLastToken.onStartActivityWithCacheLastToken(apiResponse.getMessage(), mActivity);
            } else {
                YBProcessData.MessageUtils.displayToast(mActivity, mActivity.getResources().getString(R.string.level_not_high_enough));
                YBProcessData.ManageDialogLoading.closeDialog();
            }
        } else {
            YBProcessData.MessageUtils.displayToast(mActivity, mActivity.getResources().getString(R.string.level_not_high_enough));
            YBProcessData.ManageDialogLoading.closeDialog();
        }
    }

    /**
     * Routes to the request builder for the metric in COMPANY_INFORMATION_LAST_TYPE; unknown
     * values do nothing. Every caller first runs returnChartTypeDraw, so PER_AREA_LAST_TYPE
     * matches the mask about to be sent.
     */
    private void onCallDrawChartCompanyInfomation() {
        switch (YBGlobalVariables.COMPANY_INFORMATION_LAST_TYPE) {
            case YBGlobalVariables.COMPANY_CARRIER_INFO:
                onDrawChartCarrierInfo();
                break;
            case YBGlobalVariables.COMPANY_ORDER_INFO:
                onDrawChartOrderInfo();
                break;
            case YBGlobalVariables.COMPANY_STORE_INFO:
                onDrawChartStoreInfo();
                break;
            case YBGlobalVariables.COMPANY_LEVEL_INFO:
                onDrawChartLevelInfo();
                break;
            case YBGlobalVariables.COMPANY_MONEY_INFO:
                onDrawChartMoneyInfo();
                break;
        }
    }

    /**
     * Returns the per-area detail type when the last returnChartTypeDraw needed the per-area
     * retry, and the daily type otherwise.
     */
    private int getCurrentTimeType() {
        int last_Time_Type = InfoGraphChoice.INFO_DETAIL_TYPE_DAILY;
        if (YBGlobalVariables.PER_AREA_LAST_TYPE) {
            last_Time_Type = InfoGraphChoice.INFO_DETAIL_TYPE_PERAREA;
        }
        return last_Time_Type;
    }

    /**
     * Builds the carrier chart request: the carrier bit, plus the dragged tile's bit after a drop;
     * a dragged carrier adds nothing extra. The window runs from one month ago to now in UTC
     * seconds, with the area type and the chosen city and country ids, or empty strings when
     * unset.
     */
    private void onDrawChartCarrierInfo() {
        Log.i(TAG, "onDrawChartCarrierInfo COMPANY_LAST_DRAG_ACTION: " + YBGlobalVariables.COMPANY_LAST_DRAG_ACTION);
        long choice = 0;
        // A value of -1 means the request came from a tap; any other value is the tile dropped
        // onto this one.
        if (YBGlobalVariables.COMPANY_LAST_DRAG_ACTION != -1) {
            int order = 0;
            int store = 0;
            int level = 0;
            int money = 0;
            switch (YBGlobalVariables.COMPANY_LAST_DRAG_ACTION) {
                case YBGlobalVariables.COMPANY_ORDER_INFO:
                    order = 1;
                    break;
                case YBGlobalVariables.COMPANY_LEVEL_INFO:
                    level = 1;
                    break;
                case YBGlobalVariables.COMPANY_MONEY_INFO:
                    money = 1;
                    break;
                case YBGlobalVariables.COMPANY_STORE_INFO:
                    store = 1;
                    break;
            }
            Log.i(TAG, "onDrawChartCarrierInfo order: " + order + ", store: " + store + ", level: " + level + ", money: " + money);
            // For example, a money tile dropped on the carrier frame sets money = 1, so the mask
            // is (1 << INFO_BIT_MONEY) + (1 << INFO_BIT_CARRIER).
            choice = returnChoicefromValueInput(order, money, level, 1, store);
        } else {
            choice = returnChoicefromValueInput(0, 0, 0, 1, 0);
        }
        Log.i(TAG, "onDrawChartCarrierInfo choice: " + choice);
        int last_Time_Type = InfoGraphChoice.INFO_DETAIL_TYPE_DAILY;
        if (YBGlobalVariables.PER_AREA_LAST_TYPE) {
            last_Time_Type = InfoGraphChoice.INFO_DETAIL_TYPE_PERAREA;
        }
        InfoGraphDTO infoGraphDTO = new InfoGraphDTO();
        // The time type follows PER_AREA_LAST_TYPE as left by the last returnChartTypeDraw, and
        // the request window comes from the two time helpers.
        infoGraphDTO.setTimeType(getCurrentTimeType());
        infoGraphDTO.setToTime(returnToTimeNow());
        infoGraphDTO.setFromTime(returnFromTime());
        if (YBGlobalVariables.CITY_CHART != null) {
            infoGraphDTO.setCity(YBGlobalVariables.CITY_CHART.getId());
        } else {
            infoGraphDTO.setCity("");
        }
        if (YBGlobalVariables.COUNTRY_CHART != null) {
            infoGraphDTO.setCountry(YBGlobalVariables.COUNTRY_CHART.getId());
        } else {
            infoGraphDTO.setCountry("");
        }
        infoGraphDTO.setAreaType(YBGlobalVariables.AREA_LAST_TYPE);
        infoGraphDTO.setChoice(choice);
        onPostInfoGraphic(infoGraphDTO);
    }

    /**
     * Builds the request like onDrawChartCarrierInfo, but with the order bit fixed and a dragged
     * carrier, level, money or store adding its bit.
     */
    private void onDrawChartOrderInfo() {
        Log.i(TAG, "onDrawChartOrderInfo COMPANY_LAST_DRAG_ACTION: " + YBGlobalVariables.COMPANY_LAST_DRAG_ACTION);
        long choice = 0;
        if (YBGlobalVariables.COMPANY_LAST_DRAG_ACTION != -1) {
            int carrier = 0;
            int store = 0;
            int level = 0;
            int money = 0;
            switch (YBGlobalVariables.COMPANY_LAST_DRAG_ACTION) {
                case YBGlobalVariables.COMPANY_CARRIER_INFO:
                    carrier = 1;
                    break;
                case YBGlobalVariables.COMPANY_LEVEL_INFO:
                    level = 1;
                    break;
                case YBGlobalVariables.COMPANY_MONEY_INFO:
                    money = 1;
                    break;
                case YBGlobalVariables.COMPANY_STORE_INFO:
                    store = 1;
                    break;
            }
            Log.i(TAG, "onDrawChartOrderInfo carrier: " + carrier + ", store: " + store + ", level: " + level + ", money: " + money);
            // For example, a store tile dropped on the order frame gives (1 << INFO_BIT_ORDER) +
            // (1 << INFO_BIT_STORE).
            choice = returnChoicefromValueInput(1, money, level, carrier, store);
        } else {
            choice = returnChoicefromValueInput(1, 0, 0, 0, 0);
        }
        Log.i(TAG, "onDrawChartOrderInfo choice: " + choice);
        int last_Time_Type = InfoGraphChoice.INFO_DETAIL_TYPE_DAILY;
        if (YBGlobalVariables.PER_AREA_LAST_TYPE) {
            last_Time_Type = InfoGraphChoice.INFO_DETAIL_TYPE_PERAREA;
        }
        InfoGraphDTO infoGraphDTO = new InfoGraphDTO();
        infoGraphDTO.setTimeType(getCurrentTimeType());
        infoGraphDTO.setToTime(returnToTimeNow());
        infoGraphDTO.setFromTime(returnFromTime());
        if (YBGlobalVariables.CITY_CHART != null) {
            infoGraphDTO.setCity(YBGlobalVariables.CITY_CHART.getId());
        } else {
            infoGraphDTO.setCity("");
        }
        if (YBGlobalVariables.COUNTRY_CHART != null) {
            infoGraphDTO.setCountry(YBGlobalVariables.COUNTRY_CHART.getId());
        } else {
            infoGraphDTO.setCountry("");
        }
        infoGraphDTO.setAreaType(YBGlobalVariables.AREA_LAST_TYPE);
        infoGraphDTO.setChoice(choice);
        onPostInfoGraphic(infoGraphDTO);
    }

    /**
     * Builds the request like onDrawChartCarrierInfo, but with the level bit fixed and a dragged
     * carrier, order, money or store adding its bit.
     */
    private void onDrawChartLevelInfo() {
        Log.i(TAG, "onDrawChartLevelInfo COMPANY_LAST_DRAG_ACTION: " + YBGlobalVariables.COMPANY_LAST_DRAG_ACTION);
        long choice = 0;
        if (YBGlobalVariables.COMPANY_LAST_DRAG_ACTION != -1) {
            int carrier = 0;
            int store = 0;
            int order = 0;
            int money = 0;
            switch (YBGlobalVariables.COMPANY_LAST_DRAG_ACTION) {
                case YBGlobalVariables.COMPANY_CARRIER_INFO:
                    carrier = 1;
                    break;
                case YBGlobalVariables.COMPANY_ORDER_INFO:
                    order = 1;
                    break;
                case YBGlobalVariables.COMPANY_MONEY_INFO:
                    money = 1;
                    break;
                case YBGlobalVariables.COMPANY_STORE_INFO:
                    store = 1;
                    break;
            }
            Log.i(TAG, "onDrawChartLevelInfo carrier: " + carrier + ", store: " + store + ", order: " + order + ", money: " + money);
            // For example, a tap on level with drag state -1 skips this line and asks for (1 <<
            // INFO_BIT_LEVEL) alone.
            choice = returnChoicefromValueInput(order, money, 1, carrier, store);
        } else {
            choice = returnChoicefromValueInput(0, 0, 1, 0, 0);
        }
        Log.i(TAG, "onDrawChartLevelInfo choice: " + choice);
        InfoGraphDTO infoGraphDTO = new InfoGraphDTO();
        infoGraphDTO.setTimeType(getCurrentTimeType());
        infoGraphDTO.setToTime(returnToTimeNow());
        infoGraphDTO.setFromTime(returnFromTime());
        if (YBGlobalVariables.CITY_CHART != null) {
            infoGraphDTO.setCity(YBGlobalVariables.CITY_CHART.getId());
        } else {
            infoGraphDTO.setCity("");
        }
        if (YBGlobalVariables.COUNTRY_CHART != null) {
            infoGraphDTO.setCountry(YBGlobalVariables.COUNTRY_CHART.getId());
        } else {
            infoGraphDTO.setCountry("");
        }
        infoGraphDTO.setAreaType(YBGlobalVariables.AREA_LAST_TYPE);
        infoGraphDTO.setChoice(choice);
        onPostInfoGraphic(infoGraphDTO);
    }

    /**
     * Builds the request like onDrawChartCarrierInfo, but with the money bit fixed and a dragged
     * carrier, order, level or store adding its bit.
     */
    private void onDrawChartMoneyInfo() {
        Log.i(TAG, "onDrawChartMoneyInfo COMPANY_LAST_DRAG_ACTION: " + YBGlobalVariables.COMPANY_LAST_DRAG_ACTION);
        long choice = 0;
        if (YBGlobalVariables.COMPANY_LAST_DRAG_ACTION != -1) {
            int carrier = 0;
            int store = 0;
            int order = 0;
            int level = 0;
            switch (YBGlobalVariables.COMPANY_LAST_DRAG_ACTION) {
                case YBGlobalVariables.COMPANY_CARRIER_INFO:
                    carrier = 1;
                    break;
                case YBGlobalVariables.COMPANY_ORDER_INFO:
                    order = 1;
                    break;
                case YBGlobalVariables.COMPANY_LEVEL_INFO:
                    level = 1;
                    break;
                case YBGlobalVariables.COMPANY_STORE_INFO:
                    store = 1;
                    break;
            }
            Log.i(TAG, "onDrawChartMoneyInfo carrier: " + carrier + ", store: " + store + ", order: " + order + ", level: " + level);
            choice = returnChoicefromValueInput(order, 1, level, carrier, store);
        } else {
            choice = returnChoicefromValueInput(0, 1, 0, 0, 0);
        }
        Log.i(TAG, "onDrawChartMoneyInfo choice: " + choice);
        InfoGraphDTO infoGraphDTO = new InfoGraphDTO();
        infoGraphDTO.setTimeType(getCurrentTimeType());
        infoGraphDTO.setToTime(returnToTimeNow());
        infoGraphDTO.setFromTime(returnFromTime());
        if (YBGlobalVariables.CITY_CHART != null) {
            infoGraphDTO.setCity(YBGlobalVariables.CITY_CHART.getId());
        } else {
            infoGraphDTO.setCity("");
        }
        if (YBGlobalVariables.COUNTRY_CHART != null) {
            infoGraphDTO.setCountry(YBGlobalVariables.COUNTRY_CHART.getId());
        } else {
            infoGraphDTO.setCountry("");
        }
        infoGraphDTO.setAreaType(YBGlobalVariables.AREA_LAST_TYPE);
        infoGraphDTO.setChoice(choice);
        onPostInfoGraphic(infoGraphDTO);
    }

    /**
     * Builds the request like onDrawChartCarrierInfo, but with the store bit fixed and a dragged
     * carrier, order, level or money adding its bit.
     */
    private void onDrawChartStoreInfo() {
        Log.i(TAG, "onDrawChartStoreInfo  COMPANY_LAST_DRAG_ACTION: " + YBGlobalVariables.COMPANY_LAST_DRAG_ACTION);
        long choice = 0;
        if (YBGlobalVariables.COMPANY_LAST_DRAG_ACTION != -1) {
            int carrier = 0;
            int money = 0;
            int order = 0;
            int level = 0;
            switch (YBGlobalVariables.COMPANY_LAST_DRAG_ACTION) {
                case YBGlobalVariables.COMPANY_CARRIER_INFO:
                    carrier = 1;
                    break;
                case YBGlobalVariables.COMPANY_ORDER_INFO:
                    order = 1;
                    break;
                case YBGlobalVariables.COMPANY_LEVEL_INFO:
                    level = 1;
                    break;
                case YBGlobalVariables.COMPANY_MONEY_INFO:
                    money = 1;
                    break;
            }
            Log.i(TAG, "onDrawChartStoreInfo  carrier: " + carrier + ", money: " + money + ", order: " + order + ", level: " + level);
            choice = returnChoicefromValueInput(order, money, level, carrier, 1);
        } else {
            choice = returnChoicefromValueInput(0, 0, 0, 0, 1);
        }
        Log.i(TAG, "onDrawChartStoreInfo choice: " + choice);
        InfoGraphDTO infoGraphDTO = new InfoGraphDTO();
        infoGraphDTO.setTimeType(getCurrentTimeType());
        infoGraphDTO.setToTime(returnToTimeNow());
        infoGraphDTO.setFromTime(returnFromTime());
        if (YBGlobalVariables.CITY_CHART != null) {
            infoGraphDTO.setCity(YBGlobalVariables.CITY_CHART.getId());
        } else {
            infoGraphDTO.setCity("");
        }
        if (YBGlobalVariables.COUNTRY_CHART != null) {
            infoGraphDTO.setCountry(YBGlobalVariables.COUNTRY_CHART.getId());
        } else {
            infoGraphDTO.setCountry("");
        }
        infoGraphDTO.setAreaType(YBGlobalVariables.AREA_LAST_TYPE);
        infoGraphDTO.setChoice(choice);
        onPostInfoGraphic(infoGraphDTO);
    }

    /**
     * Shows the loading dialog before sending, then hands the chart request to
     * PushGetInfoGraphicListener with mActivity as context.
     */
    private void onPostInfoGraphic(InfoGraphDTO infoGraphDTO) {
        Log.i(TAG, "ChartCompanyInformationFragment onPostInfoGraphic: " + infoGraphDTO);
        YBProcessData.ManageDialogLoading.showDialog(mActivity);
        PushGetInfoGraphicListener.PushGetInfoGraphic(mActivity, mActivity, infoGraphDTO);
    }

    /**
     * Returns the current time as whole seconds since the epoch in UTC. Integer division drops the
     * milliseconds, so 1,500,999 ms gives 1,500 s.
     */
    private long returnToTimeNow() {
        DateTime dt = new DateTime(DateTimeZone.UTC);
        long timecurrent = dt.getMillis() / 1000;
        return timecurrent;
    }

    /**
     * Returns the start of the chart window, one calendar month before now, in epoch seconds. Joda
     * clamps to month length, so a month back from day 31 lands on the last day of the earlier
     * month.
     */
    private long returnFromTime() {
        long timeBegin;
        DateTime dt = new DateTime(DateTimeZone.UTC).plusMonths(-1);
        timeBegin = dt.getMillis() / 1000;
        return timeBegin;
    }

    @Override
    public void onResume() {
        // Rechecks login on return, so the sign-in banner reflects a login finished on another
        // screen.
        super.onResume();
        checkUserIsLogined();
    }

    /**
     * Handles drops for the five tile frames and returns true for every event, including
     * ACTION_DRAG_STARTED, which tells Android the view wants the later drag events, drops
     * included. Dropping a tile on its own frame does nothing. Dropping it on another frame runs
     * the same login and returnChartTypeDraw gate as a tap, but keeps COMPANY_LAST_DRAG_ACTION, so
     * the request pairs the two metrics.
     */
    private class MyDragListener implements View.OnDragListener {
        @Override
        public boolean onDrag(View v, DragEvent event) {
            switch (event.getAction()) {
                case DragEvent.ACTION_DRAG_STARTED:
                    Log.v(TAG, "COMPANY ACTION_DRAG_STARTED");
                    break;
                case DragEvent.ACTION_DRAG_ENTERED:
                    Log.v(TAG, "COMPANY ACTION_DRAG_ENTERED");
                    break;
                case DragEvent.ACTION_DRAG_EXITED:
                    Log.v(TAG, "COMPANY ACTION_DRAG_EXITED");
                    break;
                case DragEvent.ACTION_DROP:
                    Log.v(TAG, "COMPANY ACTION_DROP");
                    // The target frame is found by comparing identity with rootView lookups. Each
                    // break leaves the switch once a frame matches.
                    if (v == rootView.findViewById(R.id.layout_company_level_info)) {
                        Log.v(TAG, "COMPANY ACTION_DROP layout_company_level_info COMPANY_LAST_DRAG_ACTION: " + YBGlobalVariables.COMPANY_LAST_DRAG_ACTION);
                        // If the same metric is dragged and dropped, no request is made.
                        if (YBGlobalVariables.COMPANY_LAST_DRAG_ACTION != YBGlobalVariables.COMPANY_LEVEL_INFO) {
                            ObjUser objUser = YBProcessData.ManageCachedDataUtils.getCachedUserData(mActivity);
                            if (objUser != null) {
                                if (objUser.isLogin()) {
                                    GraphTypeResult graphTypeResult = returnChartTypeDraw(YBGlobalVariables.COMPANY_LEVEL_INFO);
                                    Log.i(TAG, "ACTION_DROP COMPANY_LEVEL_INFO graphTypeResult: " + graphTypeResult);
                                    if (graphTypeResult != null) {
                                        YBGlobalVariables.COMPANY_INFORMATION_LAST_TYPE = YBGlobalVariables.COMPANY_LEVEL_INFO;
                                        onCallDrawChartCompanyInfomation();
                                    } else {
                                        YBProcessData.MessageUtils.displayToast(mActivity, mActivity.getResources().getString(R.string.graph_chart_not_available));
                                    }
                                } else {
                                    YBProcessData.MessageUtils.displayToast(mActivity, mActivity.getResources().getString(R.string.txt_login_before_view_info));

                                }
                            }
                        }
                        break;
                    } else if (v == rootView.findViewById(R.id.layout_company_money_info)) {
                        Log.v(TAG, "COMPANY ACTION_DROP layout_company_money_info COMPANY_LAST_DRAG_ACTION: " + YBGlobalVariables.COMPANY_LAST_DRAG_ACTION);

                        if (YBGlobalVariables.COMPANY_LAST_DRAG_ACTION != YBGlobalVariables.COMPANY_MONEY_INFO) {
                            ObjUser objUser = YBProcessData.ManageCachedDataUtils.getCachedUserData(mActivity);
                            if (objUser != null) {
                                if (objUser.isLogin()) {
                                    GraphTypeResult graphTypeResult = returnChartTypeDraw(YBGlobalVariables.COMPANY_MONEY_INFO);
                                    Log.i(TAG, "ACTION_DROP COMPANY_MONEY_INFO graphTypeResult: " + graphTypeResult);
                                    if (graphTypeResult != null) {
                                        YBGlobalVariables.COMPANY_INFORMATION_LAST_TYPE = YBGlobalVariables.COMPANY_MONEY_INFO;
                                        onCallDrawChartCompanyInfomation();
                                    } else {
                                        YBProcessData.MessageUtils.displayToast(mActivity, mActivity.getResources().getString(R.string.graph_chart_not_available));
                                    }
                                } else {
                                    YBProcessData.MessageUtils.displayToast(mActivity, mActivity.getResources().getString(R.string.txt_login_before_view_info));

                                }
                            }
                        }
                        break;
                    } else if (v == rootView.findViewById(R.id.layout_company_carrier_info)) {
                        Log.v(TAG, "COMPANY ACTION_DROP layout_company_carrier_info COMPANY_LAST_DRAG_ACTION: " + YBGlobalVariables.COMPANY_LAST_DRAG_ACTION);
                        if (YBGlobalVariables.COMPANY_LAST_DRAG_ACTION != YBGlobalVariables.COMPANY_CARRIER_INFO) {
                            ObjUser objUser = YBProcessData.ManageCachedDataUtils.getCachedUserData(mActivity);
                            if (objUser != null) {
                                if (objUser.isLogin()) {
                                    GraphTypeResult graphTypeResult = returnChartTypeDraw(YBGlobalVariables.COMPANY_CARRIER_INFO);
                                    Log.i(TAG, "ACTION_DROP COMPANY_CARRIER_INFO graphTypeResult: " + graphTypeResult);
                                    if (graphTypeResult != null) {
                                        YBGlobalVariables.COMPANY_INFORMATION_LAST_TYPE = YBGlobalVariables.COMPANY_CARRIER_INFO;
                                        onCallDrawChartCompanyInfomation();
                                    } else {
                                        YBProcessData.MessageUtils.displayToast(mActivity, mActivity.getResources().getString(R.string.graph_chart_not_available));
                                    }
                                } else {
                                    YBProcessData.MessageUtils.displayToast(mActivity, mActivity.getResources().getString(R.string.txt_login_before_view_info));

                                }
                            }
                        }
                        break;
                    } else if (v == rootView.findViewById(R.id.layout_company_order_info)) {
                        Log.v(TAG, "COMPANY ACTION_DROP layout_company_order_info COMPANY_LAST_DRAG_ACTION: " + YBGlobalVariables.COMPANY_LAST_DRAG_ACTION);
                        if (YBGlobalVariables.COMPANY_LAST_DRAG_ACTION != YBGlobalVariables.COMPANY_ORDER_INFO) {
                            ObjUser objUser = YBProcessData.ManageCachedDataUtils.getCachedUserData(mActivity);
                            if (objUser != null) {
                                if (objUser.isLogin()) {
                                    GraphTypeResult graphTypeResult = returnChartTypeDraw(YBGlobalVariables.COMPANY_ORDER_INFO);
                                    Log.i(TAG, "ACTION_DROP COMPANY_ORDER_INFO graphTypeResult: " + graphTypeResult);
                                    if (graphTypeResult != null) {
                                        YBGlobalVariables.COMPANY_INFORMATION_LAST_TYPE = YBGlobalVariables.COMPANY_ORDER_INFO;
                                        onCallDrawChartCompanyInfomation();
                                    } else {
                                        YBProcessData.MessageUtils.displayToast(mActivity, mActivity.getResources().getString(R.string.graph_chart_not_available));
                                    }
                                } else {
                                    YBProcessData.MessageUtils.displayToast(mActivity, mActivity.getResources().getString(R.string.txt_login_before_view_info));

                                }
                            }
                        }
                        break;
                    } else if (v == rootView.findViewById(R.id.layout_company_store_info)) {
                        Log.v(TAG, "COMPANY ACTION_DROP layout_company_store_info COMPANY_LAST_DRAG_ACTION: " + YBGlobalVariables.COMPANY_LAST_DRAG_ACTION);

                        if (YBGlobalVariables.COMPANY_LAST_DRAG_ACTION != YBGlobalVariables.COMPANY_STORE_INFO) {
                            ObjUser objUser = YBProcessData.ManageCachedDataUtils.getCachedUserData(mActivity);
                            if (objUser != null) {
                                if (objUser.isLogin()) {
                                    GraphTypeResult graphTypeResult = returnChartTypeDraw(YBGlobalVariables.COMPANY_STORE_INFO);
                                    Log.i(TAG, "ACTION_DROP COMPANY_STORE_INFO graphTypeResult: " + graphTypeResult);
                                    if (graphTypeResult != null) {
                                        YBGlobalVariables.COMPANY_INFORMATION_LAST_TYPE = YBGlobalVariables.COMPANY_STORE_INFO;
                                        onCallDrawChartCompanyInfomation();
                                    } else {
                                        YBProcessData.MessageUtils.displayToast(mActivity, mActivity.getResources().getString(R.string.graph_chart_not_available));
                                    }
                                } else {
                                    YBProcessData.MessageUtils.displayToast(mActivity, mActivity.getResources().getString(R.string.txt_login_before_view_info));

                                }
                            }
                        }
                    }
                    break;
                default:
                    break;
            }
            return true;
        }
    }
}
