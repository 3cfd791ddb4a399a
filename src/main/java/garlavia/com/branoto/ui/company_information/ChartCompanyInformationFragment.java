/*
 * Shows one company-information result as a bar, stacked bar, horizontal bar or pie chart, and
 * lets the user request it again for another time type. onInitData binds the views and first
 * renders the result already held in YBGlobalVariables.infoGraphResultDTO. Picking an entry in the
 * time-type popup sets the static timeTypeSelected and calls one of five request builders. Each
 * builder packs the time range, area, a choice bit mask and the time type into an InfoGraphDTO and
 * posts it behind a loading dialog. onDrawChartCompanyInformation decodes a returned APIResponse
 * into an InfoGraphResultDTO and runs it through the same graph-type dispatch.
 */
package garlavia.com.branoto.ui.company_information;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.text.style.RelativeSizeSpan;
import android.text.style.StyleSpan;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.garlavia.dataCollectorApi.model.APIResponse;
import com.garlavia.dataCollectorApi.model.InfoGraphDTO;
import com.github.mikephil.charting.animation.Easing;
import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.charts.HorizontalBarChart;
import com.github.mikephil.charting.charts.PieChart;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarDataSet;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.PieData;
import com.github.mikephil.charting.data.PieDataSet;
import com.github.mikephil.charting.formatter.PercentFormatter;
import com.github.mikephil.charting.formatter.ValueFormatter;
import com.github.mikephil.charting.formatter.YAxisValueFormatter;
import com.github.mikephil.charting.utils.ViewPortHandler;
import com.google.gson.Gson;

import garlavia.com.branoto.R;
import garlavia.com.branoto.base.YBBaseFragment;
import garlavia.com.branoto.base.YBGlobalVariables;
import garlavia.com.branoto.base.YBProcessData;
import garlavia.com.branoto.data.chart.ObjRow3d;
import garlavia.com.branoto.data.chart.ObjTimeType;
import garlavia.com.branoto.network.PushGetInfoGraphicListener;
import garlavia.com.branoto.ui.company_information.adapter.ItemTimeTypeAdapter;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.Set;

import org.joda.time.DateTime;
import org.joda.time.DateTimeZone;

import branoto.com.contract.InfoGraphCell;
import branoto.com.contract.InfoGraphRow;
import branoto.com.contract.constants.InfoGraphChoice;
import branoto.com.contract.dto.InfoGraphResultDTO;
import branoto.com.contract.constants.OrderErrorMessage;

public class ChartCompanyInformationFragment extends YBBaseFragment {
    /**
     * Tag for every Log call in this class, including the verbose dumps made while building the
     * stacked chart.
     */
    private static final String TAG = "TEST";
    /**
     * Power-of-two flag values, one bit each, so any mix of them fits in one byte. The mask that
     * is sent is computed by returnChoicefromValueInput from the bit positions in InfoGraphChoice.
     */
    private final static byte CHOICE_ORDER = 1;
    private final static byte CHOICE_MONEY = 2;
    private final static byte CHOICE_LEVEL = 4;
    private final static byte CHOICE_RATING = 8;
    private final static byte CHOICE_CARRIER = 16;
    private final static byte CHOICE_STORE = 64;
    /**
     * Inflated in onCreateView. onInitData looks up every view through it, so onInitData must not
     * run before onCreateView.
     */
    private View rootView;
    /**
     * Serves both the plain 2D bar results and the stacked 3D results. visible2DChart and
     * visible3DChart both just show this view.
     */
    private BarChart chart;

    /**
     * Used only for GRAPH_TYPE_TOP_INFO results.
     */
    private HorizontalBarChart horizontalChart = null;
    /**
     * Used only for GRAPH_TYPE_PIE_PERCENT results.
     */
    private PieChart pieChart = null;
    /**
     * Static, so one value is shared by every instance and outlives the fragment. It starts at -1
     * and is set in onInitData, then overwritten by onLoadListTimeType and by popup clicks. The
     * builders send it as the time type. returnFromTime matches it against the literals 1, 2 and
     * 3, so the numeric values of the InfoGraphChoice detail constants decide the start time.
     */
    private static int timeTypeSelected = -1;
    /**
     * Replaced each time onLoadListTimeType finds at least one option. onItemSpinerTimeTypeClick
     * reads items from it by list position, so it must be set before the list can be clicked.
     */
    private ItemTimeTypeAdapter timetypeAdapter = null;
    /**
     * Row that opens the time-type popup when tapped. onInvisibleSpinerTimeType hides it when a
     * result offers no time options.
     */
    private LinearLayout layout_company_timetype = null;
    /**
     * Shows the name of the last time type picked from the popup.
     */
    private TextView txt_company_timetype = null;
    /**
     * List inside the popup; its item clicks go to onItemSpinerTimeTypeClick.
     */
    private ListView lv_spiner_timetype = null;
    /**
     * Popup overlay that holds the time-type list. A tap on the overlay closes it again through
     * onClickListener.
     */
    private RelativeLayout layoutPopupChart = null;
    /**
     * Icon of the main category, taken from COMPANY_INFORMATION_LAST_TYPE.
     */
    private ImageView imgchartView1 = null;
    /**
     * Icon of the second category, taken from COMPANY_LAST_DRAG_ACTION. It stays GONE while that
     * value is -1.
     */
    private ImageView imgchartView2 = null;
    /**
     * Filled with the result's caption on each render.
     */
    private TextView txtChartCaption = null;
    /**
     * Shows the world, country or city name according to AREA_LAST_TYPE.
     */
    private TextView txtAreaName = null;
    /**
     * Cleared in onInitData, then set to the result's getY value by each bar renderer; the pie
     * renderer leaves it alone.
     */
    private TextView txt_Chart_Name = null;
    /**
     * Set in onAttach. It holds the activity this fragment is attached to, which every
     * resource lookup, toast and request uses.
     */
    private Activity mActivity = null;
    /**
     * Fourteen-colour palette. The pie chart takes all of it, getColors walks it in order and
     * wraps, and getRandomColors picks one entry for a whole bar set.
     */
    private final static int[] VORDIPLOM_COLORS = {
            Color.parseColor("#cd942d"),
            Color.parseColor("#008c83"),
            Color.parseColor("#a64733"),
            Color.parseColor("#5e4b51"),
            Color.parseColor("#908420"),
            Color.parseColor("#2274a6"),
            Color.parseColor("#f28d35"),
            Color.parseColor("#e6c383"),
            Color.parseColor("#59c6be"),
            Color.parseColor("#d39082"),
            Color.parseColor("#af9ba1"),
            Color.parseColor("#c8be72"),
            Color.parseColor("#76b0d3"),
            Color.parseColor("#f9bf8e")
    };

    /**
     * Left empty; all view setup and the first draw happen in onInitData.
     */
    @Override
    protected void onDisplayView() {

    }

    /**
     * Inflates without attaching to container, as a fragment view must, and keeps the result in
     * rootView for onInitData.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_chart_company_information, container, false);
        return rootView;
    }

    /**
     * Uses the Activity overload of onAttach. mActivity is non-null only from this call onward,
     * and every resource lookup in the class depends on it.
     */
    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        mActivity = activity;
    }

    /**
     * Binds the views, fills the area name, seeds timeTypeSelected and draws the cached result.
     * The draw comes last because onCallDrawChartInfoGraph touches almost every bound view. It
     * also calls getCaption on YBGlobalVariables.infoGraphResultDTO, so that value must be
     * non-null here.
     */
    @Override
    protected void onInitData() {
        chart = (BarChart) rootView.findViewById(R.id.chart);
        horizontalChart = (HorizontalBarChart) rootView.findViewById(R.id.horizontalChart);
        pieChart = (PieChart) rootView.findViewById(R.id.pieChart);
        LinearLayout layout = (LinearLayout) rootView.findViewById(R.id.layoutchart1);
        imgchartView1 = (ImageView) rootView.findViewById(R.id.imgchartView1);
        imgchartView2 = (ImageView) rootView.findViewById(R.id.imgchartView2);
        txtAreaName = (TextView) rootView.findViewById(R.id.txtAreaName);
        // Needs txtAreaName, bound on the line above, and mActivity for the world string.
        onLoadAreaName();
        // Only a starting value. onCallDrawChartInfoGraph below runs onLoadListTimeType, which
        // replaces it with the first option the result offers, if there is one.
        timeTypeSelected = getCurrentTimeType();
        layout_company_timetype = (LinearLayout) rootView.findViewById(R.id.layout_company_timetype);
        txt_company_timetype = (TextView) rootView.findViewById(R.id.txt_company_timetype);
        LinearLayout layout1 = (LinearLayout) rootView.findViewById(R.id.layout_company_timerange);
        TextView view1 = (TextView) rootView.findViewById(R.id.txt_company_timerange);
        lv_spiner_timetype = (ListView) rootView.findViewById(R.id.lv_spiner_timetype);
        txtChartCaption = (TextView) rootView.findViewById(R.id.txtChartCaption);
        txt_Chart_Name = (TextView) rootView.findViewById(R.id.txt_Chart_Name);
        // Empty until a bar renderer writes the result's Y label.
        txt_Chart_Name.setText("");
        // Only the position is used. It indexes timetypeAdapter, which is the adapter set on this
        // list.
        lv_spiner_timetype.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                onItemSpinerTimeTypeClick(position);
            }
        });
        LinearLayout layout2 = (LinearLayout) rootView.findViewById(R.id.layout_company_spiner);
        layoutPopupChart = (RelativeLayout) rootView.findViewById(R.id.layoutPopupChart);
        // Both views share one listener that dispatches on view id.
        layout_company_timetype.setOnClickListener(onClickListener);
        layoutPopupChart.setOnClickListener(onClickListener);
        // Draws from the cached result without a network call. In this class a request is sent
        // only after a pick in the time-type popup.
        onCallDrawChartInfoGraph();
        Log.i(TAG, "ChartCompanyInformationFragment onInitData COMPANY_INFORMATION_LAST_TYPE: " + YBGlobalVariables.COMPANY_INFORMATION_LAST_TYPE);
    }

    /**
     * Chooses the label by AREA_LAST_TYPE. A missing country or city shows an empty label. An area
     * type that matches none of the three branches leaves the text as it was.
     */
    private void onLoadAreaName() {
        if (YBGlobalVariables.AREA_LAST_TYPE == InfoGraphChoice.INFO_AREA_TYPE_WORLD) {
            txtAreaName.setText(mActivity.getResources().getString(R.string.world));
        } else if (YBGlobalVariables.AREA_LAST_TYPE == InfoGraphChoice.INFO_AREA_TYPE_COUNTRY) {
            if (YBGlobalVariables.COUNTRY_CHART != null) {
                txtAreaName.setText(YBGlobalVariables.COUNTRY_CHART.getName());
            } else {
                txtAreaName.setText("");
            }
        } else if (YBGlobalVariables.AREA_LAST_TYPE == InfoGraphChoice.INFO_AREA_TYPE_CITY) {
            if (YBGlobalVariables.CITY_CHART != null) {
                txtAreaName.setText(YBGlobalVariables.CITY_CHART.getName());
            } else {
                txtAreaName.setText("");
            }
        }
    }

    /**
     * Handles a pick from the popup: shows its name, closes the popup, maps its id to
     * timeTypeSelected and requests fresh data. The id must be mapped before the request, because
     * each builder reads timeTypeSelected when it fills the InfoGraphDTO.
     */
    private void onItemSpinerTimeTypeClick(int position) {
        ObjTimeType objTimeType = (ObjTimeType) timetypeAdapter.getItem(position);
        txt_company_timetype.setText(objTimeType.getName());
        onInvisibleLayoutTimeType();
        onReloadTimeTypeAfterClick(objTimeType.getId());
        // Sends a new request for the current category. The chart changes only once
        // onDrawChartCompanyInformation receives a reply.
        onCallDrawChartCompanyInfomation();
    }

    /**
     * Translates the ids 0 to 4 handed out by onLoadListTimeType and loadAllTimeType into
     * InfoGraphChoice detail types, in the order total, daily, monthly, yearly, per area. Any
     * other id leaves timeTypeSelected unchanged.
     */
    private void onReloadTimeTypeAfterClick(int id) {
        switch (id) {
            case 0:
                timeTypeSelected = InfoGraphChoice.INFO_DETAIL_TYPE_TOTAL;
                break;
            case 1:
                timeTypeSelected = InfoGraphChoice.INFO_DETAIL_TYPE_DAILY;
                break;
            case 2:
                timeTypeSelected = InfoGraphChoice.INFO_DETAIL_TYPE_MONTHLY;
                break;
            case 3:
                timeTypeSelected = InfoGraphChoice.INFO_DETAIL_TYPE_YEARLY;
                break;
            case 4:
                timeTypeSelected = InfoGraphChoice.INFO_DETAIL_TYPE_PERAREA;
                break;
        }
    }

    private void onVisibleLayoutTimetype() {
        layoutPopupChart.setVisibility(View.VISIBLE);
    }

    private void onInvisibleLayoutTimeType() {
        // GONE rather than INVISIBLE, so the closed overlay takes no layout space.
        layoutPopupChart.setVisibility(View.GONE);
    }

    /**
     * One listener for two views: the time-type row opens the popup and the popup overlay closes
     * it. Clicks from any other view id are ignored.
     */
    private final View.OnClickListener onClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.layout_company_timetype:
                    onVisibleLayoutTimetype();
                    break;
                case R.id.layoutPopupChart:
                    onInvisibleLayoutTimeType();
                    break;
            }
        }
    };

    /**
     * Hides both icons, shows the main category icon and calls the matching request builder, which
     * may then show the second icon. If COMPANY_INFORMATION_LAST_TYPE matches none of the five
     * cases, both icons stay hidden and no request is sent.
     */
    private void onCallDrawChartCompanyInfomation() {
        imgchartView1.setVisibility(View.GONE);
        imgchartView2.setVisibility(View.GONE);
        switch (YBGlobalVariables.COMPANY_INFORMATION_LAST_TYPE) {
            case YBGlobalVariables.COMPANY_CARRIER_INFO:/* Carrier */
                imgchartView1.setBackgroundResource(R.drawable.icon_company_carrier_info);
                imgchartView1.setVisibility(View.VISIBLE);
                onDrawChartCarrierInfo();
                break;
            case YBGlobalVariables.COMPANY_ORDER_INFO:/* Order*/
                imgchartView1.setBackgroundResource(R.drawable.icon_company_order_info);
                imgchartView1.setVisibility(View.VISIBLE);
                onDrawChartOrderInfo();
                break;
            case YBGlobalVariables.COMPANY_LEVEL_INFO:/* Level*/
                imgchartView1.setBackgroundResource(R.drawable.icon_company_level_info);
                imgchartView1.setVisibility(View.VISIBLE);
                onDrawChartLevelInfo();
                break;
            case YBGlobalVariables.COMPANY_MONEY_INFO:/* Money*/
                imgchartView1.setBackgroundResource(R.drawable.icon_company_money_info);
                imgchartView1.setVisibility(View.VISIBLE);
                onDrawChartMoneyInfo();
                break;
            case YBGlobalVariables.COMPANY_STORE_INFO:/* Store*/
                imgchartView1.setBackgroundResource(R.drawable.icon_company_store_info);
                imgchartView1.setVisibility(View.VISIBLE);
                onDrawChartStoreInfo();
                break;
        }
    }

    /**
     * Renders the result cached in YBGlobalVariables without sending a request. The caption and
     * time options load first and every chart is hidden, then the graph type picks one chart. The
     * plain 2D types rely on onDraw2DChart to close the loading dialog; the other branches close
     * it here. GRAPH_TYPE_3D_TIME_INFO shows icons but no chart. An unknown type shows the bar
     * chart with whatever data it holds.
     */
    private void onCallDrawChartInfoGraph() {
        onLoadDataCaption(YBGlobalVariables.infoGraphResultDTO.getCaption());
        invisibleAllChart();
        // Also resets timeTypeSelected to the first option the cached result offers.
        onLoadListTimeType(YBGlobalVariables.infoGraphResultDTO);
        // The three 2D types and 2D_TIME_PROGRESS take the same steps and differ only in their log
        // text.
        if (YBGlobalVariables.infoGraphResultDTO.getGraphType() == InfoGraphChoice.GRAPH_TYPE_2D_TIME) {
            Log.i(TAG, "onDrawChartCompanyInformation GRAPH_TYPE_2D_TIME: " + YBGlobalVariables.infoGraphResultDTO);
            onShowIconChart();
            visible2DChart();
            onDraw2DChart(YBGlobalVariables.infoGraphResultDTO);
        } else if (YBGlobalVariables.infoGraphResultDTO.getGraphType() == InfoGraphChoice.GRAPH_TYPE_2D_AREA) {
            Log.i(TAG, "onDrawChartCompanyInformation GRAPH_TYPE_2D_AREA: " + YBGlobalVariables.infoGraphResultDTO);
            onShowIconChart();
            visible2DChart();
            onDraw2DChart(YBGlobalVariables.infoGraphResultDTO);
        } else if (YBGlobalVariables.infoGraphResultDTO.getGraphType() == InfoGraphChoice.GRAPH_TYPE_2D_INFO) {
            Log.i(TAG, "onDrawChartCompanyInformation GRAPH_TYPE_2D_INFO: " + YBGlobalVariables.infoGraphResultDTO);
            onShowIconChart();
            visible2DChart();
            onDraw2DChart(YBGlobalVariables.infoGraphResultDTO);
        } else if (YBGlobalVariables.infoGraphResultDTO.getGraphType() == InfoGraphChoice.GRAPH_TYPE_3D_AREA_INFO) {
            Log.i(TAG, "onDrawChartCompanyInformation GRAPH_TYPE_3D_AREA_INFO: " + YBGlobalVariables.infoGraphResultDTO);
            onShowIconChart();
            visible3DChart();
            onDraw3DChart(YBGlobalVariables.infoGraphResultDTO);
            // onDraw3DChart never closes the dialog itself, so it has to be closed here.
            YBProcessData.ManageDialogLoading.closeDialog();
        } else if (YBGlobalVariables.infoGraphResultDTO.getGraphType() == InfoGraphChoice.GRAPH_TYPE_2D_TIME_PROGRESS) {
            Log.i(TAG, "onDrawChartCompanyInformation GRAPH_TYPE_2D_TIME_PROGRESS: " + YBGlobalVariables.infoGraphResultDTO);
            onShowIconChart();
            visible2DChart();
            onDraw2DChart(YBGlobalVariables.infoGraphResultDTO);
        } else if (YBGlobalVariables.infoGraphResultDTO.getGraphType() == InfoGraphChoice.GRAPH_TYPE_3D_TIME_INFO) {
            Log.i(TAG, "onDrawChartCompanyInformation GRAPH_TYPE_3D_TIME_INFO: " + YBGlobalVariables.infoGraphResultDTO);
            onShowIconChart();
            YBProcessData.ManageDialogLoading.closeDialog();
        } else if (YBGlobalVariables.infoGraphResultDTO.getGraphType() == InfoGraphChoice.GRAPH_TYPE_TOP_INFO) {
            Log.i(TAG, "onDrawChartCompanyInformation GRAPH_TYPE_TOP_INFO: " + YBGlobalVariables.infoGraphResultDTO);
            onShowIconChart();
            visible2DHorizontalChart();
            onDraw2DHorizontalChart(YBGlobalVariables.infoGraphResultDTO);
            YBProcessData.ManageDialogLoading.closeDialog();
        } else if (YBGlobalVariables.infoGraphResultDTO.getGraphType() == InfoGraphChoice.GRAPH_TYPE_PIE_PERCENT) {
            Log.i(TAG, "onDrawChartCompanyInformation GRAPH_TYPE_PIE_PERCENT: " + YBGlobalVariables.infoGraphResultDTO);
            onShowIconChart();
            visiblePieChart();
            onDrawPieChart(YBGlobalVariables.infoGraphResultDTO);
            YBProcessData.ManageDialogLoading.closeDialog();
        } else {
            Log.i(TAG, "onDrawChartCompanyInformation GRAPH_TYPE: " + YBGlobalVariables.infoGraphResultDTO);
            visible2DChart();
            YBProcessData.ManageDialogLoading.closeDialog();
        }
    }

    /**
     * Icon-only form of the request dispatch. The main icon comes from
     * COMPANY_INFORMATION_LAST_TYPE, and a second icon comes from COMPANY_LAST_DRAG_ACTION unless
     * that is -1. Unlike the builders' switches, the second switch covers all five types, so both
     * icons can show the same category.
     */
    private void onShowIconChart() {
        imgchartView1.setVisibility(View.GONE);
        imgchartView2.setVisibility(View.GONE);
        switch (YBGlobalVariables.COMPANY_INFORMATION_LAST_TYPE) {
            case YBGlobalVariables.COMPANY_CARRIER_INFO:/* Carrier: 16*/
                imgchartView1.setBackgroundResource(R.drawable.icon_company_carrier_info);
                imgchartView1.setVisibility(View.VISIBLE);
                break;
            case YBGlobalVariables.COMPANY_ORDER_INFO:/* Order: 1*/
                imgchartView1.setBackgroundResource(R.drawable.icon_company_order_info);
                imgchartView1.setVisibility(View.VISIBLE);
                break;
            case YBGlobalVariables.COMPANY_LEVEL_INFO:/* Level: 4*/
                imgchartView1.setBackgroundResource(R.drawable.icon_company_level_info);
                imgchartView1.setVisibility(View.VISIBLE);
                break;
            case YBGlobalVariables.COMPANY_MONEY_INFO:/* Money: 2*/
                imgchartView1.setBackgroundResource(R.drawable.icon_company_money_info);
                imgchartView1.setVisibility(View.VISIBLE);
                break;
            case YBGlobalVariables.COMPANY_STORE_INFO:/* Store: 64*/
                imgchartView1.setBackgroundResource(R.drawable.icon_company_store_info);
                imgchartView1.setVisibility(View.VISIBLE);
                break;
        }
        // -1 means no second category was dragged in.
        if (YBGlobalVariables.COMPANY_LAST_DRAG_ACTION != -1) {
            switch (YBGlobalVariables.COMPANY_LAST_DRAG_ACTION) {
                case YBGlobalVariables.COMPANY_CARRIER_INFO: /* Carrier: 16*/
                    imgchartView2.setBackgroundResource(R.drawable.icon_company_carrier_info);
                    imgchartView2.setVisibility(View.VISIBLE);
                    break;
                case YBGlobalVariables.COMPANY_ORDER_INFO: /* Order: 1 */
                    imgchartView2.setBackgroundResource(R.drawable.icon_company_order_info);
                    imgchartView2.setVisibility(View.VISIBLE);
                    break;
                case YBGlobalVariables.COMPANY_LEVEL_INFO: /*  Level: 4 */
                    imgchartView2.setBackgroundResource(R.drawable.icon_company_level_info);
                    imgchartView2.setVisibility(View.VISIBLE);
                    break;
                case YBGlobalVariables.COMPANY_MONEY_INFO: /*  Money: 2 */
                    imgchartView2.setBackgroundResource(R.drawable.icon_company_money_info);
                    imgchartView2.setVisibility(View.VISIBLE);
                    break;
                case YBGlobalVariables.COMPANY_STORE_INFO: /*  Store: 64 */
                    imgchartView2.setBackgroundResource(R.drawable.icon_company_store_info);
                    imgchartView2.setVisibility(View.VISIBLE);
                    break;
            }
        }
    }

    /**
     * Per-area when PER_AREA_LAST_TYPE is set, daily otherwise.
     */
    private int getCurrentTimeType() {
        int timeId = InfoGraphChoice.INFO_DETAIL_TYPE_DAILY;
        if (YBGlobalVariables.PER_AREA_LAST_TYPE) {
            timeId = InfoGraphChoice.INFO_DETAIL_TYPE_PERAREA;
        }
        return timeId;
    }

    /**
     * Reads the colour through mActivity, so this may only run after onAttach.
     */
    private void setTextColorSelected(TextView txt) {
        txt.setTextColor(mActivity.getResources().getColor(R.color.color_text_time_type_selected));
    }


    /**
     * Same lookup as setTextColorSelected, with the colour for the normal state.
     */
    private void setTextColorNormal(TextView txt) {
        txt.setTextColor(mActivity.getResources().getColor(R.color.color_text_time_type_normal));
    }


    /**
     * Current instant in whole seconds since the Unix epoch. The UTC zone does not change the
     * instant, and integer division drops the milliseconds: 1,700,000,000,999 ms gives
     * 1,700,000,000 s.
     */
    private long returnToTimeNow() {
        DateTime dt = new DateTime(DateTimeZone.UTC);
        long timecurrent = (dt.getMillis() / 1000);
        return timecurrent;
    }

    /**
     * Start of the requested range in epoch seconds, keyed on the raw value of timeTypeSelected. 1
     * gives 1, which reaches back to the epoch; 2 gives one year before now; 3 gives one month
     * before now. Any other value, including -1, gives 0. Joda clamps the day of month, so one
     * month before 31 March is the last day of February.
     */
    private long returnFromTime() {
        long longFromTime = 0;
        DateTime dt = new DateTime(DateTimeZone.UTC);
        switch (timeTypeSelected) {
            case 1:
                longFromTime = 1;
                break;
            case 2:
                dt = dt.plusYears(-1);
                longFromTime = (dt.getMillis() / 1000);
                break;
            case 3:
                dt = dt.plusMonths(-1);
                longFromTime = (dt.getMillis() / 1000);
                break;
        }
        return longFromTime;
    }


    //////////////////////////////////////// Carrier////////////////////////////////////////////////
    private void onDrawChartCarrierInfo() {
        // Builds and posts the request for the carrier category. The carrier flag is always set,
        // and COMPANY_LAST_DRAG_ACTION can add one more flag and set the second icon. A dragged
        // carrier or an unmatched value adds no flag. Example: a dragged order gives
        // returnChoicefromValueInput(1, 0, 0, 1, 0), the sum of the order and carrier bits.
        long choice = 0;
        Log.i(TAG, "onDrawChartCarrierInfo COMPANY_LAST_DRAG_ACTION: " + YBGlobalVariables.COMPANY_LAST_DRAG_ACTION);
        if (YBGlobalVariables.COMPANY_LAST_DRAG_ACTION != -1) {
            int order = 0;
            int store = 0;
            int level = 0;
            int money = 0;
            switch (YBGlobalVariables.COMPANY_LAST_DRAG_ACTION) {
                case YBGlobalVariables.COMPANY_ORDER_INFO: /* order: 1*/
                    imgchartView2.setBackgroundResource(R.drawable.icon_company_order_info);
                    imgchartView2.setVisibility(View.VISIBLE);
                    order = 1;
                    break;
                case YBGlobalVariables.COMPANY_LEVEL_INFO: /* Level: 4*/
                    imgchartView2.setBackgroundResource(R.drawable.icon_company_level_info);
                    imgchartView2.setVisibility(View.VISIBLE);
                    level = 1;
                    break;
                case YBGlobalVariables.COMPANY_MONEY_INFO: /* Money: 2*/
                    imgchartView2.setBackgroundResource(R.drawable.icon_company_money_info);
                    imgchartView2.setVisibility(View.VISIBLE);
                    money = 1;
                    break;
                case YBGlobalVariables.COMPANY_STORE_INFO: /* Store: 64*/
                    imgchartView2.setBackgroundResource(R.drawable.icon_company_store_info);
                    imgchartView2.setVisibility(View.VISIBLE);
                    store = 1;
                    break;
            }
            Log.i(TAG, "onDrawChartCarrierInfo order: " + order + ", store: " + store + ", level: " + level + ", money: " + money);
            // The argument order is order, money, level, carrier, store, so the fixed 1 sits in
            // the carrier slot.
            choice = returnChoicefromValueInput(order, money, level, 1, store);
        } else {
            choice = returnChoicefromValueInput(0, 0, 0, 1, 0);
        }
        Log.i(TAG, "onDrawChartCarrierInfo choice: " + choice);
        InfoGraphDTO infoGraphDTO = new InfoGraphDTO();
        // Reads the static timeTypeSelected, so a popup pick must have updated it before this
        // call.
        infoGraphDTO.setTimeType(timeTypeSelected);
        infoGraphDTO.setToTime(returnToTimeNow());
        infoGraphDTO.setFromTime(returnFromTime());
        // City and country are both sent whatever the area type is, with an empty string for any
        // that is not chosen.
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

        // Shows the loading dialog and sends the request; the reply is drawn in a separate step.
        onPostInfoGraphic(infoGraphDTO);
    }


    //////////////////////////////////////// Order////////////////////////////////////////////////
    private void onDrawChartOrderInfo() {
        // Same request as the carrier builder, but the order flag is fixed. A dragged carrier,
        // level, money or store category adds its own flag.
        long choice = 0;
        Log.i(TAG, "onDrawChartOrderInfo COMPANY_LAST_DRAG_ACTION: " + YBGlobalVariables.COMPANY_LAST_DRAG_ACTION);
        if (YBGlobalVariables.COMPANY_LAST_DRAG_ACTION != -1) {
            int carrier = 0;
            int store = 0;
            int level = 0;
            int money = 0;
            switch (YBGlobalVariables.COMPANY_LAST_DRAG_ACTION) {
                case YBGlobalVariables.COMPANY_CARRIER_INFO: /* Carrier: 16*/
                    imgchartView2.setBackgroundResource(R.drawable.icon_company_carrier_info);
                    imgchartView2.setVisibility(View.VISIBLE);
                    carrier = 1;
                    break;
                case YBGlobalVariables.COMPANY_LEVEL_INFO: /* Level: 4*/
                    imgchartView2.setBackgroundResource(R.drawable.icon_company_level_info);
                    imgchartView2.setVisibility(View.VISIBLE);
                    level = 1;
                    break;
                case YBGlobalVariables.COMPANY_MONEY_INFO: /* Money: 2*/
                    imgchartView2.setBackgroundResource(R.drawable.icon_company_money_info);
                    imgchartView2.setVisibility(View.VISIBLE);
                    money = 1;
                    break;
                case YBGlobalVariables.COMPANY_STORE_INFO: /* Store: 64*/
                    imgchartView2.setBackgroundResource(R.drawable.icon_company_store_info);
                    imgchartView2.setVisibility(View.VISIBLE);
                    store = 1;
                    break;
            }
            Log.i(TAG, "onDrawChartOrderInfo carrier: " + carrier + ", store: " + store + ", level: " + level + ", money: " + money);
            // Order is the first argument, so it is the fixed 1 here.
            choice = returnChoicefromValueInput(1, money, level, carrier, store);
        } else {
            choice = returnChoicefromValueInput(1, 0, 0, 0, 0);
        }
        Log.i(TAG, "onDrawChartOrderInfo choice: " + choice);
        InfoGraphDTO infoGraphDTO = new InfoGraphDTO();
        infoGraphDTO.setTimeType(timeTypeSelected);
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

    //////////////////////////////////////// Level////////////////////////////////////////////////
    private void onDrawChartLevelInfo() {
        // Level variant: the third argument is fixed to 1. A dragged category other than level
        // adds one more flag and sets the second icon.
        long choice = 0;
        Log.i(TAG, "onDrawChartLevelInfo COMPANY_LAST_DRAG_ACTION: " + YBGlobalVariables.COMPANY_LAST_DRAG_ACTION);
        if (YBGlobalVariables.COMPANY_LAST_DRAG_ACTION != -1) {
            int carrier = 0;
            int store = 0;
            int order = 0;
            int money = 0;
            switch (YBGlobalVariables.COMPANY_LAST_DRAG_ACTION) {
                case YBGlobalVariables.COMPANY_CARRIER_INFO: /* Carrier: 16*/
                    imgchartView2.setBackgroundResource(R.drawable.icon_company_carrier_info);
                    imgchartView2.setVisibility(View.VISIBLE);
                    carrier = 1;
                    break;
                case YBGlobalVariables.COMPANY_ORDER_INFO: /* Order: 1*/
                    imgchartView2.setBackgroundResource(R.drawable.icon_company_order_info);
                    imgchartView2.setVisibility(View.VISIBLE);
                    order = 1;
                    break;
                case YBGlobalVariables.COMPANY_MONEY_INFO: /* Money: 2*/
                    imgchartView2.setBackgroundResource(R.drawable.icon_company_money_info);
                    imgchartView2.setVisibility(View.VISIBLE);
                    money = 1;
                    break;
                case YBGlobalVariables.COMPANY_STORE_INFO: /* Store: 64*/
                    imgchartView2.setBackgroundResource(R.drawable.icon_company_store_info);
                    imgchartView2.setVisibility(View.VISIBLE);
                    store = 1;
                    break;
            }
            Log.i(TAG, "onDrawChartLevelInfo carrier: " + carrier + ", store: " + store + ", order: " + order + ", money: " + money);
            choice = returnChoicefromValueInput(order, money, 1, carrier, store);
        } else {
            choice = returnChoicefromValueInput(0, 0, 1, 0, 0);
        }
        Log.i(TAG, "onDrawChartLevelInfo choice: " + choice);
        InfoGraphDTO infoGraphDTO = new InfoGraphDTO();
        infoGraphDTO.setTimeType(timeTypeSelected);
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
    //////////////////////////////////////// Money////////////////////////////////////////////////
    private void onDrawChartMoneyInfo() {
        // Money variant: the second argument is fixed to 1. A dragged carrier, order, level or
        // store adds its flag.
        long choice = 0;
        Log.i(TAG, "onDrawChartMoneyInfo COMPANY_LAST_DRAG_ACTION: " + YBGlobalVariables.COMPANY_LAST_DRAG_ACTION);
        if (YBGlobalVariables.COMPANY_LAST_DRAG_ACTION != -1) {
            int carrier = 0;
            int store = 0;
            int order = 0;
            int level = 0;
            switch (YBGlobalVariables.COMPANY_LAST_DRAG_ACTION) {
                case YBGlobalVariables.COMPANY_CARRIER_INFO: /* Carrier: 16*/
                    imgchartView2.setBackgroundResource(R.drawable.icon_company_carrier_info);
                    imgchartView2.setVisibility(View.VISIBLE);
                    carrier = 1;
                    break;
                case YBGlobalVariables.COMPANY_ORDER_INFO: /* Order: 1*/
                    imgchartView2.setBackgroundResource(R.drawable.icon_company_order_info);
                    imgchartView2.setVisibility(View.VISIBLE);
                    order = 1;
                    break;
                case YBGlobalVariables.COMPANY_LEVEL_INFO: /* Level: 4*/
                    imgchartView2.setBackgroundResource(R.drawable.icon_company_level_info);
                    imgchartView2.setVisibility(View.VISIBLE);
                    level = 1;
                    break;
                case YBGlobalVariables.COMPANY_STORE_INFO: /* Store: 64*/
                    imgchartView2.setBackgroundResource(R.drawable.icon_company_store_info);
                    imgchartView2.setVisibility(View.VISIBLE);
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
        infoGraphDTO.setTimeType(timeTypeSelected);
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
    //////////////////////////////////////// Store////////////////////////////////////////////////
    private void onDrawChartStoreInfo() {
        // Store variant: the fifth argument is fixed to 1. A dragged store adds nothing, so the
        // mask then holds only the store bit.
        long choice = 0;
        Log.i(TAG, "onDrawChartStoreInfo  COMPANY_LAST_DRAG_ACTION: " + YBGlobalVariables.COMPANY_LAST_DRAG_ACTION);
        if (YBGlobalVariables.COMPANY_LAST_DRAG_ACTION != -1) {
            int carrier = 0;
            int money = 0;
            int order = 0;
            int level = 0;
            switch (YBGlobalVariables.COMPANY_LAST_DRAG_ACTION) {
                case YBGlobalVariables.COMPANY_CARRIER_INFO: /* Carrier: 16*/
                    imgchartView2.setBackgroundResource(R.drawable.icon_company_carrier_info);
                    imgchartView2.setVisibility(View.VISIBLE);
                    carrier = 1;
                    break;
                case YBGlobalVariables.COMPANY_ORDER_INFO: /* Order: 1*/
                    imgchartView2.setBackgroundResource(R.drawable.icon_company_order_info);
                    imgchartView2.setVisibility(View.VISIBLE);
                    order = 1;
                    break;
                case YBGlobalVariables.COMPANY_LEVEL_INFO: /* Level: 4*/
                    imgchartView2.setBackgroundResource(R.drawable.icon_company_level_info);
                    imgchartView2.setVisibility(View.VISIBLE);
                    level = 1;
                    break;
                case YBGlobalVariables.COMPANY_MONEY_INFO: /* Money: 2*/
                    imgchartView2.setBackgroundResource(R.drawable.icon_company_money_info);
                    imgchartView2.setVisibility(View.VISIBLE);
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
        infoGraphDTO.setTimeType(timeTypeSelected);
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


    ///////////////////////////////////////Post InfoGraphic///////////////////////////////////
    private void onPostInfoGraphic(InfoGraphDTO dto) {
        // Shows the loading dialog before sending. The dialog stays up until a render path or an
        // error branch calls closeDialog. The authorization branch of
        // onDrawChartCompanyInformation does not close it there.
        Log.i(TAG, "ChartCompanyInformationFragment onPostInfoGraphic: " + dto);
        YBProcessData.ManageDialogLoading.showDialog(mActivity);
        PushGetInfoGraphicListener.PushGetInfoGraphic(mActivity, mActivity, dto);
    }

    /**
     * Every dispatch calls this first, so at most one of the three charts is visible afterwards.
     */
    private void invisibleAllChart() {
        chart.setVisibility(View.GONE);
        pieChart.setVisibility(View.GONE);
        horizontalChart.setVisibility(View.GONE);
    }

    private void visible2DChart() {
        chart.setVisibility(View.VISIBLE);
    }

    /**
     * Same view as the 2D case, because stacked results are drawn as entries with value arrays on
     * the same BarChart.
     */
    private void visible3DChart() {
        chart.setVisibility(View.VISIBLE);
    }

    private void visible2DHorizontalChart() {
        horizontalChart.setVisibility(View.VISIBLE);
    }

    private void visiblePieChart() {
        pieChart.setVisibility(View.VISIBLE);
    }

    /**
     * Takes a server reply, decodes its message as JSON into an InfoGraphResultDTO and runs it
     * through the graph-type dispatch. A null reply, or any error outside the authorization range,
     * shows a toast and closes the dialog. Authorization errors pass the message to the
     * token-cache handler and do not close the dialog here. This path neither stores the result in
     * YBGlobalVariables nor refreshes the category icons.
     */
    public void onDrawChartCompanyInformation(APIResponse apiResponse) {
        Log.i(TAG, "onDrawChartCompanyInformation apiResponse: " + apiResponse);
        if (apiResponse != null) {
            if (apiResponse.getError() == OrderErrorMessage.OK) {
                // Everything from decoding to drawing runs inside this try.
                try {
                    Gson gson = new Gson();
                    // Gson returns null for an empty message, which the next check handles.
                    // Malformed JSON throws into the catch below.
                    InfoGraphResultDTO infoGraphResultDTO = gson.fromJson(apiResponse.getMessage(), InfoGraphResultDTO.class);
                    if (infoGraphResultDTO != null) {
                        invisibleAllChart();
                        // Resets timeTypeSelected to the first option this result offers before
                        // drawing.
                        onLoadListTimeType(infoGraphResultDTO);
                        onLoadDataCaption(infoGraphResultDTO.getCaption());
                        if (infoGraphResultDTO.getGraphType() == InfoGraphChoice.GRAPH_TYPE_2D_TIME) {
                            Log.i(TAG, "onDrawChartCompanyInformation GRAPH_TYPE_2D_TIME: " + infoGraphResultDTO);
                            visible2DChart();
                            onDraw2DChart(infoGraphResultDTO);
                        } else if (infoGraphResultDTO.getGraphType() == InfoGraphChoice.GRAPH_TYPE_2D_AREA) {
                            Log.i(TAG, "onDrawChartCompanyInformation GRAPH_TYPE_2D_AREA: " + infoGraphResultDTO);
                            visible2DChart();
                            onDraw2DChart(infoGraphResultDTO);
                        } else if (infoGraphResultDTO.getGraphType() == InfoGraphChoice.GRAPH_TYPE_2D_INFO) {
                            Log.i(TAG, "onDrawChartCompanyInformation GRAPH_TYPE_2D_INFO: " + infoGraphResultDTO);
                            visible2DChart();
                            onDraw2DChart(infoGraphResultDTO);
                        } else if (infoGraphResultDTO.getGraphType() == InfoGraphChoice.GRAPH_TYPE_3D_AREA_INFO) {
                            Log.i(TAG, "onDrawChartCompanyInformation GRAPH_TYPE_3D_AREA_INFO: " + infoGraphResultDTO);
                            visible3DChart();
                            onDraw3DChart(infoGraphResultDTO);
                            YBProcessData.ManageDialogLoading.closeDialog();
                        } else if (infoGraphResultDTO.getGraphType() == InfoGraphChoice.GRAPH_TYPE_2D_TIME_PROGRESS) {
                            Log.i(TAG, "onDrawChartCompanyInformation GRAPH_TYPE_2D_TIME_PROGRESS: " + infoGraphResultDTO);
                            visible2DChart();
                            onDraw2DChart(infoGraphResultDTO);
                        } else if (infoGraphResultDTO.getGraphType() == InfoGraphChoice.GRAPH_TYPE_3D_TIME_INFO) {
                            Log.i(TAG, "onDrawChartCompanyInformation GRAPH_TYPE_3D_TIME_INFO: " + infoGraphResultDTO);
                            YBProcessData.ManageDialogLoading.closeDialog();
                        } else if (infoGraphResultDTO.getGraphType() == InfoGraphChoice.GRAPH_TYPE_TOP_INFO) {
                            Log.i(TAG, "onDrawChartCompanyInformation GRAPH_TYPE_TOP_INFO: " + infoGraphResultDTO);
                            visible2DHorizontalChart();
                            onDraw2DHorizontalChart(infoGraphResultDTO);
                            YBProcessData.ManageDialogLoading.closeDialog();
                        } else if (infoGraphResultDTO.getGraphType() == InfoGraphChoice.GRAPH_TYPE_PIE_PERCENT) {
                            Log.i(TAG, "onDrawChartCompanyInformation GRAPH_TYPE_PIE_PERCENT: " + infoGraphResultDTO);
                            visiblePieChart();
                            onDrawPieChart(infoGraphResultDTO);
                            YBProcessData.ManageDialogLoading.closeDialog();
                        } else {
                            Log.i(TAG, "onDrawChartCompanyInformation GRAPH_TYPE: " + infoGraphResultDTO);
                            visible2DChart();
                            YBProcessData.ManageDialogLoading.closeDialog();
                        }
                    } else {
                        YBProcessData.ManageDialogLoading.closeDialog();
                    }
                } catch (Exception ex) {
                    // Also reached when drawing itself throws. It closes the dialog and shows the
                    // bar chart with whatever it last held.
                    YBProcessData.ManageDialogLoading.closeDialog();
                    visible2DChart();
                }
            } else if (apiResponse.getError() >= OrderErrorMessage.E_AUTHORIZATION && apiResponse.getError() <= OrderErrorMessage.E_AUTHORIZATION_END) {
                // Covers E_AUTHORIZATION through E_AUTHORIZATION_END, both inclusive.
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

    private void onLoadDataCaption(String caption) {
        txtChartCaption.setText(caption);
    }

    /**
     * Builds the popup options from the result's flags in a fixed order with ids 0 to 4, then
     * selects the first one. For example, if only daily and yearly are set, the list is [1 daily,
     * 3 yearly] and timeTypeSelected becomes INFO_DETAIL_TYPE_DAILY. The label
     * txt_company_timetype is not changed here. With no flag set, the row is hidden and the
     * previous adapter and timeTypeSelected stay.
     */
    private void onLoadListTimeType(InfoGraphResultDTO infoGraphResultDTO) {
        List<ObjTimeType> listItem = new ArrayList<>();
        // Id 0 is total; these ids must stay in step with the cases of onReloadTimeTypeAfterClick.
        if(infoGraphResultDTO.isOptionTotal()){
            ObjTimeType item = new ObjTimeType(0, mActivity.getResources().getString(R.string.total));
            listItem.add(item);
        }
        if (infoGraphResultDTO.isOptionDaily()) {
            ObjTimeType item = new ObjTimeType(1, mActivity.getResources().getString(R.string.daily));
            listItem.add(item);
        }
        if (infoGraphResultDTO.isOptionMonthly()) {
            ObjTimeType item = new ObjTimeType(2, mActivity.getResources().getString(R.string.monthly));
            listItem.add(item);
        }
        if (infoGraphResultDTO.isOptionYearly()) {
            ObjTimeType item = new ObjTimeType(3, mActivity.getResources().getString(R.string.yearly));
            listItem.add(item);
        }
        if (infoGraphResultDTO.isOptionPerArea()) {
            ObjTimeType item = new ObjTimeType(4, mActivity.getResources().getString(R.string.perArea));
            listItem.add(item);
        }
        // Selecting the first entry keeps timeTypeSelected among the options this result offers.
        if (listItem.size() > 0) {
            onReloadTimeTypeAfterClick(listItem.get(0).getId());
            timetypeAdapter = new ItemTimeTypeAdapter(mActivity, listItem);
            lv_spiner_timetype.setAdapter(timetypeAdapter);
        } else {
            onInvisibleSpinerTimeType();
        }
    }

    private void onInvisibleSpinerTimeType() {
        layout_company_timetype.setVisibility(View.GONE);
    }

    /**
     * Fixed list without the total option. Its first entry, daily, becomes both the label and
     * timeTypeSelected.
     */
    private void loadAllTimeType() {
        List<ObjTimeType> listItem = new ArrayList<>();
        ObjTimeType item1 = new ObjTimeType(1, mActivity.getResources().getString(R.string.daily));
        listItem.add(item1);
        ObjTimeType item2 = new ObjTimeType(2, mActivity.getResources().getString(R.string.monthly));
        listItem.add(item2);
        ObjTimeType item3 = new ObjTimeType(3, mActivity.getResources().getString(R.string.yearly));
        listItem.add(item3);
        ObjTimeType item4 = new ObjTimeType(4, mActivity.getResources().getString(R.string.perArea));
        listItem.add(item4);
        // pick first time type
        txt_company_timetype.setText(listItem.get(0).getName());
        onReloadTimeTypeAfterClick(listItem.get(0).getId());
        timetypeAdapter = new ItemTimeTypeAdapter(mActivity, listItem);
        lv_spiner_timetype.setAdapter(timetypeAdapter);
    }

    /**
     * Draws one stacked bar per distinct header, with one segment per distinct key. Each row's
     * first three cells become an ObjRow3d, and HashMaps collapse repeated headers and keys.
     * Headers are sorted as strings; keys stay in HashMap iteration order, which sets both segment
     * order and colour. Errors are logged and the chart cleared, and the caller closes the dialog.
     */
    private void onDraw3DChart(final InfoGraphResultDTO infoGraphResultDTO) {
        try {
            chart.setDescription("");
            // String.valueOf turns a null Y label into the text "null" rather than throwing.
            txt_Chart_Name.setText(String.valueOf(infoGraphResultDTO.getY()));
            chart.setMaxVisibleValueCount(60);
            chart.setPinchZoom(false);
            chart.setScaleEnabled(false);
            chart.setDrawGridBackground(false);
            chart.setDrawBarShadow(false);
            chart.setDrawValueAboveBar(false);

            YAxis yLabels = chart.getAxisLeft();
            YAxisValueFormatter custom = new ChartValueFormatter();
            yLabels.setValueFormatter(custom);
            yLabels.setTypeface(YBProcessData.FontUtils.getFontRobotoRegular(mActivity));

            chart.getAxisRight().setEnabled(false);

            XAxis xLabels = chart.getXAxis();
            xLabels.setPosition(XAxis.XAxisPosition.BOTTOM);
            xLabels.setTypeface(YBProcessData.FontUtils.getFontRobotoRegular(mActivity));

            Legend l = chart.getLegend();
            l.setPosition(Legend.LegendPosition.BELOW_CHART_LEFT);
            l.setFormSize(8f);
            l.setFormToTextSpace(4f);
            l.setXEntrySpace(6f);
            l.setTypeface(YBProcessData.FontUtils.getFontRobotoRegular(mActivity));

            List<String> listX = new ArrayList<>();
            List<ObjRow3d> lstRawData = new ArrayList<>();
            // Each row needs at least three cells. Fewer throws IndexOutOfBoundsException, which
            // the catch logs before clearing the bar chart.
            for (InfoGraphRow row : infoGraphResultDTO.getData()) {
                lstRawData.add(new ObjRow3d(row.getRow().get(0).getValue(), row.getRow().get(1).getValue(), row.getRow().get(2).getValue()));
            }
            // The map only collects distinct headers. For a repeated header the last row wins, but
            // only getHeader of the stored value is read.
            Map<String, ObjRow3d> hm = new HashMap<>();
            for (ObjRow3d item : lstRawData) {
                hm.put(item.getHeader(), item);
            }
            Set<Map.Entry<String, ObjRow3d>> set = hm.entrySet();
            List<String> lstHeader = new ArrayList<String>();
            for (Iterator<Map.Entry<String, ObjRow3d>> iterator = set.iterator(); iterator.hasNext(); ) {
                Map.Entry<String, ObjRow3d> me = iterator.next();
                Log.v(TAG, "testFilter filter header- Key :" + me.getValue().getKey() + " header : " + me.getValue().getHeader() + "value :" + me.getValue().getValue());
                lstHeader.add(me.getValue().getHeader());
            }
            // Same approach for distinct keys. The order of lstKey is the map's unspecified
            // iteration order.
            Map<String, ObjRow3d> hm2 = new HashMap<>();
            for (ObjRow3d item : lstRawData) {
                hm2.put(item.getKey(), item);
            }
            Set<Map.Entry<String, ObjRow3d>> set2 = hm2.entrySet();
            List<String> lstKey = new ArrayList<String>();
            for (Iterator<Map.Entry<String, ObjRow3d>> iterator = set2.iterator(); iterator.hasNext(); ) {
                Map.Entry<String, ObjRow3d> me = iterator.next();
                Log.v(TAG, "testFilter filter key- Key :" + me.getValue().getKey() + " header : " + me.getValue().getHeader() + "value :" + me.getValue().getValue());
                lstKey.add(me.getValue().getKey());
            }
            // Plain String.compareTo: the order is lexicographic and case-sensitive, so "10" sorts
            // before "9" and upper case before lower case.
            Collections.sort(lstHeader, new Comparator<String>() {
                @Override
                public int compare(String entry, String entry1) {
                    return entry.compareTo(entry1);
                }
            });
            ArrayList<String> xVals = new ArrayList<>();
            ArrayList<BarEntry> yVals1 = new ArrayList<>();
            for (Iterator<String> iterator = lstKey.iterator(); iterator.hasNext(); ) {
                String key = iterator.next();
                listX.add(key);
            }

            // one stacked bar per header, one stack segment per key
            for (String header : lstHeader) {
                xVals.add(header);
                float[] arr = new float[lstKey.size()];
                for (String key : lstKey) {
                    // indexOf gives the key's position in lstKey, which matches the stack label
                    // and colour at the same index.
                    arr[lstKey.indexOf(key)] = returnValueValidRow(lstRawData, key, header);
                }
                // The x index is the header's position in the sorted list, which matches its place
                // in xVals.
                yVals1.add(new BarEntry(arr, lstHeader.indexOf(header)));
            }
            // Copies listX, which holds the keys in lstKey order, into the array that
            // setStackLabels needs.
            final String[] arrStr = new String[listX.size()];
            int i1 = 0;
            for (String value : listX) {
                arrStr[i1] = value;
                Log.i(TAG, "onDraw3DChart arrStr i: " + value);
                i1++;
            }
            // Leaves zero segments unlabelled, such as a filled-in 0; other values go through the
            // short currency format.
            ValueFormatter valueFormatter = new ValueFormatter() {
                @Override
                public String getFormattedValue(float v, Entry entry, int i, ViewPortHandler viewPortHandler) {
                    String str = "";
                    if (v != 0) {
                        str = YBProcessData.CurrencyUtils.returnShortCurrency(v);
                    }
                    return str;
                }
            };
            BarDataSet set1 = new BarDataSet(yVals1, infoGraphResultDTO.getZ());
            set1.setValueFormatter(valueFormatter);
            // Keys take colours in palette order, one colour each, repeating after 14 keys.
            set1.setColors(getColors(arrStr.length));
            // Stack labels and colours are both indexed by key position, so arrStr and getColors
            // use the same length.
            set1.setStackLabels(arrStr);
            set1.setValueTextSize(10f);

            ArrayList<BarDataSet> dataSets = new ArrayList<BarDataSet>();
            dataSets.add(set1);
            BarData data = new BarData(xVals, dataSets);

            chart.setData(data);
            chart.invalidate();
        } catch (Exception e) {
            Log.e(TAG, "onDraw3DChart", e);
            chart.clear();
        }
    }

    /**
     * Returns the value of the first row that matches both header and key, or 0 when none does.
     * Float.parseFloat throws NumberFormatException on a blank value, and the caller's catch
     * absorbs it.
     */
    private float returnValueValidRow(List<ObjRow3d> lstData, String key, String header) {
        float value = 0;
        if (!lstData.isEmpty()) {
            for (Iterator<ObjRow3d> iterator = lstData.iterator(); iterator.hasNext(); ) {
                ObjRow3d item = iterator.next();
                if (item.getHeader().equals(header) && item.getKey().equals(key)) {
                    value = Float.parseFloat(item.getValue());
                    break;
                }
            }
        }
        return value;
    }

    // Compute Center Text
    private SpannableString generateCenterSpannableText(InfoGraphResultDTO infoGraphResultDTO) {
        // Centre label for the pie: the whole getX string at 1.7 times normal size, normal style,
        // in gray.
        SpannableString s = new SpannableString(infoGraphResultDTO.getX());
        s.setSpan(new RelativeSizeSpan(1.7f), 0, infoGraphResultDTO.getX().length(), 0);
        s.setSpan(new StyleSpan(Typeface.NORMAL), 0, infoGraphResultDTO.getX().length(), 0);
        s.setSpan(new ForegroundColorSpan(Color.GRAY), 0, infoGraphResultDTO.getX().length(), 0);
        Log.i(TAG, "generateCenterSpannableText " + s);
        return s;
    }

    /**
     * Draws each row as a slice, labelled by cell 0, with its value parsed from cell 1. More than
     * 14 slices reuse palette colours. Errors are logged and the chart cleared, and the caller
     * closes the dialog.
     */
    private void onDrawPieChart(final InfoGraphResultDTO infoGraphResultDTO) {
        try {
            Log.i(TAG, "onDrawPieChart " + " " + infoGraphResultDTO);
            // The chart shows each slice as a share of the total, and PercentFormatter prints it
            // with a percent sign: values 30 and 10 show as 75% and 25%.
            pieChart.setUsePercentValues(true);
            pieChart.setDescription("");
            pieChart.setExtraOffsets(5, 10, 5, 5);
            pieChart.setDragDecelerationFrictionCoef(0.95f);
            pieChart.setCenterTextTypeface(YBProcessData.FontUtils.getFontRobotoRegular(mActivity));
            pieChart.setCenterText(generateCenterSpannableText(infoGraphResultDTO));
            pieChart.setDrawHoleEnabled(true);
            pieChart.setHoleColorTransparent(true);
            pieChart.setTransparentCircleColor(Color.WHITE);
            pieChart.setTransparentCircleAlpha(110);

            // A hole at 58% of the radius and a translucent circle out to 61% leave the slices as
            // a ring around the centre text.
            pieChart.setHoleRadius(58f);
            pieChart.setTransparentCircleRadius(61f);

            pieChart.setDrawCenterText(true);
            // Names are not drawn on the slices; they appear only in the legend.
            pieChart.setDrawSliceText(false);

            pieChart.setRotationAngle(0);
            // disable rotation of the chart by touch
            pieChart.setRotationEnabled(false);
            ArrayList<Entry> yVals1 = new ArrayList<>();
            ArrayList<String> xVals = new ArrayList<>();
            // Cell 0 is the slice label and cell 1 must parse as a float. A bad value throws into
            // the catch, which logs it and clears the pie chart.
            for (int i = 0; i < infoGraphResultDTO.getData().size(); i++) {
                xVals.add(infoGraphResultDTO.getData().get(i).getRow().get(0).getValue());
                Log.i(TAG, "onDrawPieChart xVals : " + infoGraphResultDTO.getData().get(i).getRow().get(0).getValue());

                // A BarEntry is used; it is an Entry subtype, so PieDataSet accepts it.
                yVals1.add(new BarEntry(Float.parseFloat(infoGraphResultDTO.getData().get(i).getRow().get(1).getValue()), i));
                Log.i(TAG, "onDrawPieChart yVals1 : " + infoGraphResultDTO.getData().get(i).getRow().get(1).getValue());
            }
            PieDataSet dataSet = new PieDataSet(yVals1, infoGraphResultDTO.getY());
            dataSet.setSliceSpace(2f);
            dataSet.setSelectionShift(5f);
            dataSet.setColors(VORDIPLOM_COLORS);
            PieData data = new PieData(xVals, dataSet);
            data.setValueFormatter(new PercentFormatter());
            data.setValueTextSize(11f);
            data.setValueTextColor(Color.WHITE);
            pieChart.setData(data);
            // Clears any highlight left over from earlier data.
            pieChart.highlightValues(null);
            pieChart.invalidate();
            pieChart.animateY(1400, Easing.EasingOption.EaseInOutQuad);
            Legend l = pieChart.getLegend();
            l.setPosition(Legend.LegendPosition.RIGHT_OF_CHART_CENTER);
            l.setXEntrySpace(7f);
            l.setYEntrySpace(0f);
            l.setYOffset(0f);
        } catch (Exception e) {
            Log.e(TAG, "onDrawPieChart", e);
            pieChart.clear();
        }
    }

    /**
     * Draws the ranked results as horizontal bars. The left axis is off, and the right axis
     * carries the value labels. This method closes the loading dialog itself. On any error it only
     * closes the dialog, and the chart keeps its previous data.
     */
    private void onDraw2DHorizontalChart(final InfoGraphResultDTO infoGraphResultDTO) {
        try {
            Log.i(TAG, "onDraw2DHorizontalChart infoGraphResultDTO : " + infoGraphResultDTO);
            horizontalChart.setDrawBarShadow(false);
            horizontalChart.setDrawValueAboveBar(true);
            horizontalChart.setDescription("");
            txt_Chart_Name.setText(String.valueOf(infoGraphResultDTO.getY()));
            horizontalChart.setMaxVisibleValueCount(60);
            horizontalChart.setPinchZoom(false);
            horizontalChart.setScaleEnabled(false);
            horizontalChart.setDrawGridBackground(false);
            ValueFormatter custom = new ValueFormatter() {
                @Override
                public String getFormattedValue(float value, Entry entry, int i, ViewPortHandler viewPortHandler) {
                    return YBProcessData.CurrencyUtils.returnShortCurrency(value);
                }
            };
            XAxis xl = horizontalChart.getXAxis();
            xl.setPosition(XAxis.XAxisPosition.BOTTOM);
            xl.setTypeface(YBProcessData.FontUtils.getFontRobotoRegular(mActivity));
            xl.setDrawAxisLine(true);
            xl.setDrawGridLines(true);
            xl.setGridLineWidth(0.3f);
            horizontalChart.getAxisLeft().setEnabled(false); // no left axis
            YAxisValueFormatter custom1 = new  ChartValueFormatter();
            YAxis yr = horizontalChart.getAxisRight();
            yr.setValueFormatter(custom1);
            yr.setTypeface(YBProcessData.FontUtils.getFontRobotoRegular(mActivity));
            yr.setDrawAxisLine(true);
            yr.setDrawGridLines(false);
            Legend l = horizontalChart.getLegend();
            l.setTypeface(YBProcessData.FontUtils.getFontRobotoRegular(mActivity));
            l.setPosition(Legend.LegendPosition.BELOW_CHART_LEFT);
            l.setFormSize(8f);
            l.setXEntrySpace(4f);
            ArrayList<BarEntry> yVals1 = new ArrayList<>();
            ArrayList<String> xVals = new ArrayList<>();
            int count = 0;
            // Rows are read from last to first, so the first row gets the highest x index: rows
            // [A, B, C] become xVals [C, B, A] at indices 0, 1, 2.
            for (int i = infoGraphResultDTO.getData().size() - 1; i >= 0; i--) {
                xVals.add(infoGraphResultDTO.getData().get(i).getRow().get(0).getValue());
                Log.i(TAG, "onDraw2DHorizontalChart xVals : " + infoGraphResultDTO.getData().get(i).getRow().get(0).getValue());

                yVals1.add(new BarEntry(Float.parseFloat(infoGraphResultDTO.getData().get(i).getRow().get(1).getValue()), count));
                Log.i(TAG, "onDraw2DHorizontalChart yVals1 : " + infoGraphResultDTO.getData().get(i).getRow().get(1).getValue());
                count++;
            }
            BarDataSet set1 = new BarDataSet(yVals1, infoGraphResultDTO.getX());
            set1.setValueFormatter(custom);
            set1.setBarSpacePercent(35f);
            // A one-colour array, so every bar shares one random palette colour, which can change
            // on each redraw.
            set1.setColors(getRandomColors());
            set1.setValueTextSize(10f);
            ArrayList<BarDataSet> dataSets = new ArrayList<>();
            dataSets.add(set1);

            BarData data = new BarData(xVals, dataSets);
            data.setValueTextSize(10f);

            horizontalChart.animateY(2500);
            horizontalChart.setData(data);
            horizontalChart.invalidate();
            YBProcessData.ManageDialogLoading.closeDialog();
        } catch (Exception e) {
            YBProcessData.ManageDialogLoading.closeDialog();
        }
    }
    /**
     * Draws each row as one vertical bar: cell 0 is the x label and cell 1 the value. Rows keep
     * server order at indices 0, 1, 2 and so on. The method closes the loading dialog on success
     * and on any error. An error leaves the chart's previous data in place.
     */
    private void onDraw2DChart(final InfoGraphResultDTO infoGraphResultDTO) {
        try {
            Log.i(TAG, "onDraw2DChart : " + infoGraphResultDTO);
            chart.setDrawBarShadow(false);
            chart.setDrawValueAboveBar(true);
            chart.setDescription("");
            txt_Chart_Name.setText(String.valueOf(infoGraphResultDTO.getY()));

            // scaling can now only be done on x- and y-axis separately
            chart.setPinchZoom(false);
            chart.setScaleEnabled(false);

            XAxis xAxis = chart.getXAxis();
            xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
            xAxis.setDrawGridLines(false);
            xAxis.setSpaceBetweenLabels(2);
            xAxis.setTypeface(YBProcessData.FontUtils.getFontRobotoRegular(mActivity));

            YAxisValueFormatter custom = new ChartValueFormatter();
            YAxis leftAxis = chart.getAxisLeft();
            leftAxis.setValueFormatter(custom);
            // About eight labels; the count is not forced to exactly eight.
            leftAxis.setLabelCount(8, false);
            leftAxis.setTypeface(YBProcessData.FontUtils.getFontRobotoRegular(mActivity));
            leftAxis.setPosition(YAxis.YAxisLabelPosition.OUTSIDE_CHART);
            // Leaves 15% of the axis range as headroom above the tallest bar, so value labels
            // drawn above the bars still fit.
            leftAxis.setSpaceTop(15f);

            chart.getAxisRight().setEnabled(false);
            Legend l = chart.getLegend();
            l.setPosition(Legend.LegendPosition.BELOW_CHART_LEFT);
            l.setForm(Legend.LegendForm.SQUARE);
            l.setFormSize(9f);
            l.setTextSize(11f);
            l.setXEntrySpace(4f);
            l.setTypeface(YBProcessData.FontUtils.getFontRobotoRegular(mActivity));
            ArrayList<String> xVals = new ArrayList<>();
            ArrayList<BarEntry> yVals1 = new ArrayList<>();
            int count = 0;
            for(InfoGraphRow row: infoGraphResultDTO.getData()){
                xVals.add(row.getRow().get(0).getValue());
                Log.i(TAG, "onDraw2DChart xVals : " + row.getRow().get(0).getValue());
                // A blank or non-numeric cell throws NumberFormatException, which ends the whole
                // draw in the catch.
                yVals1.add(new BarEntry(Float.parseFloat(row.getRow().get(1).getValue()), count));
                Log.i(TAG, "onDraw2DChart yVals1 : " + row.getRow().get(1).getValue());
                count++;
            }
            ValueFormatter custom1 = new ValueFormatter() {
                @Override
                public String getFormattedValue(float value, Entry entry, int i, ViewPortHandler viewPortHandler) {
                    return YBProcessData.CurrencyUtils.returnShortCurrency(value);
                }
            };
            BarDataSet set1 = new BarDataSet(yVals1, infoGraphResultDTO.getX());
            set1.setValueFormatter(custom1);
            // Gap between bars, as a share of each bar's slot.
            set1.setBarSpacePercent(35f);
            set1.setColors(getRandomColors());
            set1.setValueTextSize(10f);
            ArrayList<BarDataSet> dataSets = new ArrayList<>();
            dataSets.add(set1);
            BarData data = new BarData(xVals, dataSets);
            data.setValueTextSize(10f);
            Log.i(TAG, "onDraw2DChart data: " + data);
            chart.setData(data);
            chart.invalidate();
            YBProcessData.ManageDialogLoading.closeDialog();
        } catch (Exception e) {
            YBProcessData.ManageDialogLoading.closeDialog();
        }
    }
    /**
     * Returns a single colour picked uniformly from the 14 palette entries: nextInt gets max - min
     * = 14 and yields index 0 to 13. A new Random is made on each call, so the pick can differ
     * between draws.
     */
    private int[] getRandomColors() {
        int[] colors = new int[1];
        Random random = new Random();
        int min = 0;
        int max = VORDIPLOM_COLORS.length;
        int index = random.nextInt(max - min) + min;
        System.out.println("\nIndex :" + index);
        colors[0] = VORDIPLOM_COLORS[index];
        return colors;
    }
    /**
     * Colours repeat cyclically when count exceeds the 14 palette entries.
     */
    private int[] getColors(int count) {
        int[] colors = new int[count];
        for (int i = 0; i < count; i++) {
            // Example: index 15 wraps to 15 % 14 = 1, the second colour.
            colors[i] = VORDIPLOM_COLORS[i % VORDIPLOM_COLORS.length];
        }
        return colors;
    }

    // builds the choice bit mask from the selected info flags
    private long returnChoicefromValueInput(int valueOrder, int valueMoney, int valueLevel, int valueCarrier, int valueStore) {
        // Each argument should be 0 or 1 and multiplies its own bit, so the sum equals an OR of
        // the chosen bits as long as the bit positions differ. The shifts run on int before
        // widening to long. A bit position of 31 gives a negative term, and Java masks larger
        // shift counts to their low five bits, so 32 acts like 0. Example: order 1 and carrier 1
        // give (1 << INFO_BIT_ORDER) + (1 << INFO_BIT_CARRIER).
        return ((1 << InfoGraphChoice.INFO_BIT_ORDER) * valueOrder)
                + ((1 << InfoGraphChoice.INFO_BIT_MONEY) * valueMoney)
                + ((1 << InfoGraphChoice.INFO_BIT_LEVEL) * valueLevel)
                + ((1 << InfoGraphChoice.INFO_BIT_CARRIER) * valueCarrier)
                + ((1 << InfoGraphChoice.INFO_BIT_STORE) * valueStore);
    }
}
