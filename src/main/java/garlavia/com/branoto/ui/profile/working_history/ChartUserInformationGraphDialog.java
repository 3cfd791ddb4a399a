/*
 * Shows one chart of a user's working statistics in a full-screen dialog and lets the user request
 * it again with a different time granularity. The first result arrives as JSON in the fragment
 * arguments and is drawn from onActivityCreated. Picking an entry in the time-type popup rebuilds
 * a bit-mask choice from the two dragged item ids and sends a new request through the network
 * listener; a later response passed to onDrawChartCompanyInformation redraws the chart. Each
 * result's graph type picks one of four chart views (bar, horizontal bar, pie or line) after all
 * of them are hidden, and every draw path closes the shared loading dialog. The static instance
 * field and the static timeTypeSelected are shared by all instances: the first tracks the dialog
 * on screen, and the second carries the granularity from the loaded result into each request.
 */
package garlavia.com.branoto.ui.profile.working_history;

import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.DialogFragment;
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
import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.charts.PieChart;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarDataSet;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.data.PieData;
import com.github.mikephil.charting.data.PieDataSet;
import com.github.mikephil.charting.formatter.PercentFormatter;
import com.github.mikephil.charting.formatter.ValueFormatter;
import com.github.mikephil.charting.formatter.YAxisValueFormatter;
import com.github.mikephil.charting.utils.ColorTemplate;
import com.github.mikephil.charting.utils.ViewPortHandler;
import com.google.gson.Gson;

import garlavia.com.branoto.R;
import garlavia.com.branoto.base.YBGlobalVariables;
import garlavia.com.branoto.base.YBProcessData;
import garlavia.com.branoto.data.chart.ObjRow3d;
import garlavia.com.branoto.data.chart.ObjTimeType;
import garlavia.com.branoto.data.profile.ObjUser;
import garlavia.com.branoto.network.GetCarrierInfographDataListener;
import garlavia.com.branoto.ui.company_information.ChartValueFormatter;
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

/**
 * The chart views are looked up once in onActivityCreated, and every draw method writes to those
 * fields. So no draw or click handler can run before that step, or it meets null views.
 */
public class ChartUserInformationGraphDialog extends DialogFragment {

    public static final String TAG = "ChartUserInformationGraphDialog";
    private View rootView;
    /**
     * The instance most recently made by newInstance. dismiss clears it every time; onDismiss and
     * onDestroy clear it only while it still points at the instance being torn down, so an older
     * dialog that closes late cannot wipe out a newer one.
     */
    private static ChartUserInformationGraphDialog instance = null;
    /**
     * Fourteen-colour palette. onDrawPieChart passes the whole array, getColors takes a prefix of
     * it in order, and getRandomColors picks one entry.
     */
    private final static int[] VORDIPLOM_COLORS = {Color.parseColor("#cd942d"), Color.parseColor("#008c83"), Color.parseColor("#a64733"), Color.parseColor("#5e4b51"), Color.parseColor("#908420"), Color.parseColor("#2274a6"),
            Color.parseColor("#f28d35"), Color.parseColor("#e6c383"), Color.parseColor("#59c6be"), Color.parseColor("#d39082"), Color.parseColor("#af9ba1"), Color.parseColor("#c8be72"), Color.parseColor("#76b0d3"), Color.parseColor("#f9bf8e")
    };

    private BarChart chart;
    private HorizontalBarChart horizontalChart = null;
    private PieChart pieChart = null;
    /**
     * Static, so the chosen granularity is shared by every instance and survives between them. It
     * is -1 until a loaded list or a click maps an id from 0 to 3 to an InfoGraphChoice detail
     * type. callGetDataUserGraphInfo sends whatever value it holds at that moment.
     */
    private static int timeTypeSelected = -1;
    /**
     * Null until a result offers at least one time type. onItemSpinerTimeTypeClick reads its items
     * by position, so a click needs a loaded list first.
     */
    private ItemTimeTypeAdapter timetypeAdapter = null;
    private LinearLayout layout_company_timetype = null;
    private TextView txt_company_timetype = null;
    private ListView lv_spiner_timetype = null;
    /**
     * Popup that holds the time-type list. Tapping the time-type row shows it; tapping the popup
     * itself or picking an entry hides it.
     */
    private RelativeLayout layoutPopupChart = null;
    private ImageView imgchartView1 = null;
    private ImageView imgchartView2 = null;
    /**
     * View ids of the first and second dragged items, read from the arguments. An absent key gives
     * 0, which matches no case in the switches below, so that slot gets no icon and sets no flag.
     */
    private int idItemDragFirst = 0;
    private int idItemDragSec = 0;
    private LineChart lineChart = null;
    private TextView txtChartCaption = null;
    private TextView txt_Chart_Name = null;


    /**
     * isExisted dismisses any instance still held and then returns false in every case. So each
     * call here creates a fresh fragment with the given extras; the earlier dialog is closed, not
     * reused.
     */
    public static ChartUserInformationGraphDialog newInstance(Bundle extras) {
        if (!isExisted()) {
            instance = new ChartUserInformationGraphDialog();
            instance.setArguments(extras);
        }
        return instance;
    }

    @Override
    public void dismiss() {
        super.dismiss();
        // Clears the static reference without the identity check that onDismiss and onDestroy
        // make, because this is the instance being closed.
        instance = null;
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
        if (instance == this) instance = null;
    }

    @Override
    public void onDestroyView() {
        // onCreate retains this fragment across configuration changes. Clearing the dismiss
        // message before the view goes stops the dialog's own teardown from dismissing the
        // retained fragment along with it.
        if (getDialog() != null && getRetainInstance())
            getDialog().setDismissMessage(null);
        super.onDestroyView();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (instance == this) instance = null;
    }

    private static ChartUserInformationGraphDialog getInstance() {
        return instance;
    }


    /**
     * Despite the boolean result, this only closes the instance that is held, if there is one, and
     * returns false every time.
     */
    public static boolean isExisted() {
        if (getInstance() != null) {
            getInstance().dismiss();
        }
        return false;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Retaining the instance keeps fields such as the dragged ids and the adapter across
        // configuration changes. Because the dialog is not cancelable, back presses and outside
        // touches leave it open, and the back item in the top bar is the way to close it.
        setRetainInstance(true);
        setCancelable(false);
        setStyle(STYLE_NO_FRAME, android.R.style.Theme_Translucent_NoTitleBar_Fullscreen);
    }


    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_chart_user_information, container);
        return rootView;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        boolean perAreaLastType = YBGlobalVariables.PER_AREA_LAST_TYPE;
        // The views are found before the arguments are drawn, because each drawing step writes
        // into these fields.
        chart = (BarChart) rootView.findViewById(R.id.chart);
        horizontalChart =(HorizontalBarChart) rootView.findViewById(R.id.horizontalChart);
        pieChart = (PieChart) rootView.findViewById(R.id.pieChart);
        lineChart =(LineChart) rootView.findViewById(R.id.lineChart);
        LinearLayout layoutChart1 = (LinearLayout) rootView.findViewById(R.id.layoutchart1);
        imgchartView1= (ImageView) rootView.findViewById(R.id.imgchartView1);
        imgchartView2 = (ImageView) rootView.findViewById(R.id.imgchartView2);
        layout_company_timetype = (LinearLayout) rootView.findViewById(R.id.layout_company_timetype);
        txt_company_timetype = (TextView) rootView.findViewById(R.id.txt_company_timetype);
        LinearLayout layoutTimeRange = (LinearLayout) rootView
                .findViewById(R.id.layout_company_timerange);
        TextView txtTimeRange = (TextView) rootView.findViewById(R.id.txt_company_timerange);
        lv_spiner_timetype = (ListView) rootView.findViewById(R.id.lv_spiner_timetype);
        txtChartCaption = (TextView) rootView.findViewById(R.id.txtChartCaption);
        txt_Chart_Name = (TextView) rootView.findViewById(R.id.txt_Chart_Name);
        // The chart name starts empty. The bar and horizontal-bar draws fill it from the result's
        // Y label; the pie and line draws leave it unchanged.
        txt_Chart_Name.setText("");

        lv_spiner_timetype.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapter, View v,
                                    int position, long id) {
                try {
                    // Any exception from the click path, including the outgoing request, is
                    // printed and otherwise ignored, so a failing pick leaves the dialog open and
                    // unchanged.
                    onItemSpinerTimeTypeClick(position);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
        LinearLayout layoutSpinner = (LinearLayout) rootView
                .findViewById(R.id.layout_company_spiner);
        layoutPopupChart = (RelativeLayout) rootView
                .findViewById(R.id.layoutPopupChart);
        layout_company_timetype.setOnClickListener(onClickListener);
        layoutPopupChart.setOnClickListener(onClickListener);
        try {

            // A failure while parsing or drawing the first result is only printed. The top bar
            // below is still set up, so the back item keeps working even when no chart could be
            // drawn.
            Bundle bundle = getArguments();
            getDataExtrasAndDrawChart(bundle);

        } catch (Exception e) {
            e.printStackTrace();
        }

        LinearLayout layoutMenuTop = (LinearLayout) rootView
                .findViewById(R.id.layoutMenuTop);
        RelativeLayout layoutBgTop = (RelativeLayout) layoutMenuTop
                .findViewById(R.id.layoutBgTop);
        // The top bar takes the working-info colour and hides the share button, which leaves the
        // back item as its only active control.
        layoutBgTop.setBackgroundResource(R.color.color_working_info);
        LinearLayout layoutShare = (LinearLayout) layoutMenuTop
                .findViewById(R.id.btnShare);
        layoutShare.setVisibility(View.GONE);
        LinearLayout itemBack = (LinearLayout) layoutMenuTop
                .findViewById(R.id.itemBack);
        itemBack.setOnClickListener(onClickListenerProfile);
    }


    private void onLoadDataCaption(String caption) throws Exception {
        txtChartCaption.setText(caption);
    }

    /**
     * get data from bundle extra in the intent Company Information
     *
     * @param data
     */
    public void getDataExtrasAndDrawChart(Bundle data) throws Exception {
        // With a null bundle nothing is read. With a bundle, the dragged ids are read even when
        // the JSON key is missing, so onShowIconChart and later requests still see them.
        if (data != null) {
            String strData = data
                    .getString("KEY_DATA_RETURN_USER_INFO_GRAPH", null);
            idItemDragFirst = data.getInt("KEY_ID_ITEM_DRAG_FIRST", 0);
            idItemDragSec = data.getInt("KEY_ID_ITEM_DRAG_SECOND", 0);
            Log.v("TEST", "ChartUserInformationGraphFragment-> idItemDragFirst: " + idItemDragFirst + " idItemDragSec: " + idItemDragSec);
            if (strData != null) {
                Gson gson = new Gson();
                // Gson maps the JSON straight onto the result type. Malformed JSON throws out of
                // this method and ends in onActivityCreated's catch.
                InfoGraphResultDTO infoGraphResultDTO = gson.fromJson(strData,
                        InfoGraphResultDTO.class);
                onCallDrawChartInfoGraph(infoGraphResultDTO);
            }
        }
        Log.v("TEST", "ChartCompanyInformationFragment onInitData COMPANY_INFORMATION_LAST_TYPE: " + YBGlobalVariables.COMPANY_INFORMATION_LAST_TYPE);
    }


    /**
     * set up time Range in company information screen
     */
    private void onItemSpinerTimeTypeClick(int position) throws Exception {
        // Order matters: set the label, close the popup, store the new time type, and only then
        // send the request, which reads the stored type.
        ObjTimeType item = (ObjTimeType) timetypeAdapter.getItem(position);
        txt_company_timetype.setText(item.getName());
        onInvisibleLayoutTimeType();
        onReloadTimeTypeAfterClick(item.getId());
        checkValidGraphAndCallBackDataGraph();
    }


    private void onReloadTimeTypeAfterClick(int idTimeType) throws Exception {
        // Maps the list ids built in onLoadListTimeType to request detail types. Any other id,
        // such as the 4 that loadAllTimeType adds, leaves the previous selection in place.
        switch (idTimeType) {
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

            default:
                break;
        }
    }


    /**
     * show the layout to choose Range
     */
    private void onVisibleLayoutTimetype() throws Exception {
        layoutPopupChart.setVisibility(View.VISIBLE);

    }

    /**
     * hide the layout to choose Range
     */
    private void onInvisibleLayoutTimeType() throws Exception {
        layoutPopupChart.setVisibility(View.GONE);
    }


    private void checkValidGraphAndCallBackDataGraph() throws Exception {
        // Each flag ends as 0 or 1, set by either dragged item. If the same kind of item was
        // dragged twice, its flag is still 1, so the choice holds one bit per kind and never a
        // count.
        int bitOrder = 0;
        int bitMoney = 0;
        int bitTime = 0;
        int bitLevel = 0;
        switch (idItemDragFirst) {
            case R.id.itemOrder:
                Log.v("TEST", "currentItemDrag itemOrder");
                bitOrder = 1;
                break;
            case R.id.itemPath:
                Log.v("TEST", "currentItemDrag itemPath");
                bitLevel = 1;
                break;
            case R.id.itemMoney:
                Log.v("TEST", "currentItemDrag itemMoney");
                bitMoney = 1;
                break;
            case R.id.itemTime:
                Log.v("TEST", "currentItemDrag itemTime");
                bitTime = 1;
                break;
            default:
                break;
        }
        Log.v("TEST", "currentItemDrag bitOrder: " + bitOrder + " bitMoney: " + bitMoney + " bitLevel: " + bitLevel + " bitTime: " + bitTime);

        int idSecondItem = idItemDragSec;
        switch (idItemDragSec) {
            case R.id.itemOrder:
                Log.v("TEST", "currentItemDrag itemOrder");
                bitOrder = 1;
                break;
            case R.id.itemPath:
                Log.v("TEST", "currentItemDrag itemPath");
                bitLevel = 1;
                break;
            case R.id.itemMoney:
                Log.v("TEST", "currentItemDrag itemMoney");
                bitMoney = 1;
                break;
            case R.id.itemTime:
                Log.v("TEST", "currentItemDrag itemTime");
                bitTime = 1;
                break;
            default:
                break;
        }

        // Worked example: with itemOrder first and itemMoney second, bitOrder and bitMoney are 1,
        // so choice = (1 << INFO_BIT_ORDER) + (1 << INFO_BIT_MONEY).
        long choice = returnChoicefromValueInput(bitOrder, bitMoney, bitTime, bitLevel);
        Log.v("TEST", "currentItemDrag bitOrder: " + bitOrder + " bitMoney: " + bitMoney + " bitLevel: " + bitLevel + " bitTime: " + bitTime + " choice: " + choice);

        // call API Graph
        List<Integer> lstIcon = new ArrayList<>();
        // The first id is always sent, even when it is 0; the second is sent only when it is
        // non-zero. So the list holds one or two entries.
        lstIcon.add(idItemDragFirst);
        if (idSecondItem != 0) {
            lstIcon.add(idSecondItem);
        }
        Log.v("TEST", "checkValidGraphUser-> lstIcon.size(): " + lstIcon.size());
        callGetDataUserGraphInfo(choice, lstIcon);
    }

    private void callGetDataUserGraphInfo(long choice, List<Integer> lstIcon) throws Exception {
        // Without cached user data or carrier info, no request is made and the user sees nothing
        // more; the popup was already closed by the click.
        ObjUser objUser = YBProcessData.ManageCachedDataUtils
                .getCachedUserData(getActivity());
        if (objUser != null && objUser.getCarrierInfoDTO() != null) {
            InfoGraphDTO infoGraphDTO = new InfoGraphDTO();
            // The window runs from one month ago up to now, both in Unix seconds UTC. City and
            // country come from the cached carrier info, while the area type is fixed to world.
            infoGraphDTO.setTimeType(timeTypeSelected);
            infoGraphDTO.setToTime(returnToTimeNow());
            infoGraphDTO.setFromTime(returnFromTime());
            infoGraphDTO.setCity(objUser.getCarrierInfoDTO().getCity());
            infoGraphDTO.setAreaType(InfoGraphChoice.INFO_AREA_TYPE_WORLD);
            infoGraphDTO.setChoice(choice);
            infoGraphDTO.setCountry(objUser.getCarrierInfoDTO().getCountry());
            Log.v("TEST", " infoGraphDTO: " + infoGraphDTO.toString());

            GetCarrierInfographDataListener.onGetCarrierInfographData(getActivity(), this.getActivity(), infoGraphDTO, lstIcon);
        }
    }

    private long returnToTimeNow() throws Exception {

        // Dividing the millisecond clock by 1000 truncates to whole seconds; for example, 5,999 ms
        // becomes 5 s.
        DateTime dt = new DateTime(DateTimeZone.UTC);
        long timecurrent = dt.getMillis() / 1000;
        return timecurrent;
    }

    private long returnFromTime() throws Exception {
        DateTime dt = new DateTime(DateTimeZone.UTC);
        // Joda month arithmetic clamps to the end of a shorter month, so a start on day 31 moves
        // to the previous month's last day. The window is one calendar month, not a fixed number
        // of days.
        DateTime dtNew = dt.plusMonths(-1);
        long timecurrent = dtNew.getMillis() / 1000;
        return timecurrent;
    }

    /**
     * call back API draw Chart
     *
     * @param infoGraphResultDTO
     */
    private void onCallDrawChartInfoGraph(InfoGraphResultDTO infoGraphResultDTO) throws Exception {
        // Used for the result from the arguments. Unlike onDrawChartCompanyInformation it also
        // sets the caption and the item icons. Because the caption is read first, a null result
        // throws here before any chart is touched.
        onLoadDataCaption(infoGraphResultDTO.getCaption());
        // All charts are hidden first so that only the branch's chart shows. Reloading the list
        // then resets timeTypeSelected to the first type the result offers.
        invisibleAllChart();
        onLoadListTimeType(infoGraphResultDTO);
        // The three 2D bar types share one drawer. onDraw2DChart closes the loading dialog itself,
        // which is why these branches do not.
        if (infoGraphResultDTO.getGraphType() == InfoGraphChoice.GRAPH_TYPE_2D_TIME) {
            Log.v("TEST", "onDrawChartCompanyInformation GRAPH_TYPE_2D_TIME: " + infoGraphResultDTO);
            onShowIconChart();
            visible2DChart();
            onDraw2DChart(infoGraphResultDTO);

        } else if (infoGraphResultDTO.getGraphType() == InfoGraphChoice.GRAPH_TYPE_2D_AREA) {
            Log.v("TEST", "onDrawChartCompanyInformation GRAPH_TYPE_2D_AREA: " + infoGraphResultDTO);
            onShowIconChart();
            visible2DChart();
            onDraw2DChart(infoGraphResultDTO);

        } else if (infoGraphResultDTO.getGraphType() == InfoGraphChoice.GRAPH_TYPE_2D_INFO) {
            Log.v("TEST", "onDrawChartCompanyInformation GRAPH_TYPE_2D_INFO: " + infoGraphResultDTO);
            onShowIconChart();
            visible2DChart();
            onDraw2DChart(infoGraphResultDTO);

        } else if (infoGraphResultDTO.getGraphType() == InfoGraphChoice.GRAPH_TYPE_3D_AREA_INFO) {
            Log.v("TEST", "onDrawChartCompanyInformation GRAPH_TYPE_3D_AREA_INFO: " + infoGraphResultDTO);
            onShowIconChart();
            visible3DChart();
            onDraw3DChart(infoGraphResultDTO);
            YBProcessData.ManageDialogLoading.closeDialog();

        } else if (infoGraphResultDTO.getGraphType() == InfoGraphChoice.GRAPH_TYPE_2D_TIME_PROGRESS) {
            Log.v("TEST", "onDrawChartCompanyInformation GRAPH_TYPE_2D_TIME_PROGRESS: " + infoGraphResultDTO);
            onShowIconChart();
            visibleLineChart();
            onDrawLineChart(infoGraphResultDTO);
        } else if (infoGraphResultDTO.getGraphType() == InfoGraphChoice.GRAPH_TYPE_3D_TIME_INFO) {
            Log.v("TEST", "onDrawChartCompanyInformation GRAPH_TYPE_3D_TIME_INFO: " + infoGraphResultDTO);
            onShowIconChart();
            visible3DChart();
            onDraw3DChart(infoGraphResultDTO);
            YBProcessData.ManageDialogLoading.closeDialog();

        } else if (infoGraphResultDTO.getGraphType() == InfoGraphChoice.GRAPH_TYPE_TOP_INFO) {
            Log.v("TEST", "onDrawChartCompanyInformation GRAPH_TYPE_TOP_INFO: " + infoGraphResultDTO);
            onShowIconChart();
            visible2DHorizontalChart();
            onDraw2DHorizontalChart(infoGraphResultDTO);
            YBProcessData.ManageDialogLoading.closeDialog();

        } else if (infoGraphResultDTO.getGraphType() == InfoGraphChoice.GRAPH_TYPE_PIE_PERCENT) {
            Log.v("TEST", "onDrawChartCompanyInformation GRAPH_TYPE_PIE_PERCENT: " + infoGraphResultDTO);
            onShowIconChart();
            visiblePieChart();
            onDrawPieChart(infoGraphResultDTO);
            YBProcessData.ManageDialogLoading.closeDialog();

        } else {
            // For an unknown graph type, the bar chart is shown without new data and the loading
            // dialog is closed.
            Log.v("TEST", "onDrawChartCompanyInformation GRAPH_TYPE: " + infoGraphResultDTO);
            visible2DChart();
            YBProcessData.ManageDialogLoading.closeDialog();
        }
    }

    private void onDrawLineChart(InfoGraphResultDTO infoGraphResultDTO) throws Exception {
        lineChart.setDescription("");
        lineChart.setNoDataTextDescription("You need to provide data for the chart.");

        // enable touch gestures
        lineChart.setTouchEnabled(true);

        // enable dragging, disable scaling
        lineChart.setDragDecelerationFrictionCoef(0.9f);
        lineChart.setDragEnabled(true);
        lineChart.setScaleEnabled(false);
        lineChart.setDrawGridBackground(false);
        lineChart.setHighlightPerDragEnabled(true);

        // set an alternative background color
        lineChart.setPinchZoom(false);
        lineChart.setBackgroundColor(Color.LTGRAY);
        ArrayList<String> xVals = new ArrayList<String>();
        ArrayList<Entry> yVals1 = new ArrayList<Entry>();
        int count = 0;
        // For each row, column 1 is the x label and column 0 the y value, parsed as a float; the x
        // index is the row's position. A BarEntry is used here, which is an Entry subclass.
        for (InfoGraphRow infoGraphRow : infoGraphResultDTO.getData()) {
                xVals.add(infoGraphRow.getRow().get(1).getValue());
                Log.v("TEST", "onDrawLineChart xVals : " + infoGraphRow.getRow().get(1).getValue());
                yVals1.add(new BarEntry(Float.parseFloat(infoGraphRow.getRow().get(0).getValue()), count));
                Log.v("TEST", "onDrawLineChart yVals1 : " + infoGraphRow.getRow().get(0).getValue());
                count++;
        }
        // The axis bounds come from the first and last rows, not from a scan, so they enclose
        // every point only when the rows arrive sorted in ascending order by column 0. With an
        // empty data list, get(0) throws out of this method.
        float valueMinY = Float.parseFloat(infoGraphResultDTO.getData().get(0).getRow().get(0).getValue());
        float valueMaxY = Float.parseFloat(infoGraphResultDTO.getData().get(infoGraphResultDTO.getData().size() - 1).getRow().get(0).getValue());
        Log.v("TEST", "onDrawLineChart 1 max : " + (long)valueMaxY+ " min: " + (long)valueMinY);

        ValueFormatter formatter = new ValueFormatter() {
            @Override
            public String getFormattedValue(float value, Entry entry, int dataSetIndex, ViewPortHandler viewPortHandler) {
                // The cast binds before the multiply, so the float seconds are truncated to a long
                // and then scaled in long arithmetic; for example, 90.7f becomes 90 and then
                // 90,000 ms.
                long millis = (long) value * 1000;
                return YBProcessData.TimeUtils.convertMilisToMonthDay(millis);
            }
        };
        // The line is labelled with the result's X text, and its point labels use the
        // seconds-to-month-day formatter above.
        LineDataSet set1 = new LineDataSet(yVals1, infoGraphResultDTO.getX());
        set1.setAxisDependency(YAxis.AxisDependency.LEFT);
        set1.setColor(ColorTemplate.getHoloBlue());
        set1.setCircleColor(Color.WHITE);
        set1.setLineWidth(2f);
        set1.setCircleSize(3f);
        set1.setFillAlpha(65);
        set1.setFillColor(ColorTemplate.getHoloBlue());
        set1.setHighLightColor(Color.rgb(244, 117, 117));
        set1.setDrawCircleHole(false);
        set1.setValueFormatter(formatter);

        ArrayList<LineDataSet> dataSets = new ArrayList<LineDataSet>();
        dataSets.add(set1); // add the datasets

        // create a data object with the datasets
        LineData data = new LineData(xVals, dataSets);
        data.setValueTextColor(Color.WHITE);
        data.setValueTextSize(9f);

        // set data
        lineChart.setData(data);

        lineChart.animateX(2500);

        // get the legend
        Legend l = lineChart.getLegend();
        l.setForm(Legend.LegendForm.LINE);
        l.setTextSize(11f);
        l.setTextColor(Color.WHITE);
        l.setPosition(Legend.LegendPosition.BELOW_CHART_LEFT);

        XAxis xAxis = lineChart.getXAxis();
        xAxis.setTextSize(12f);
        xAxis.setTextColor(Color.WHITE);
        xAxis.setDrawGridLines(false);
        xAxis.setDrawAxisLine(false);
        xAxis.setSpaceBetweenLabels(1);
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);

        YAxis leftAxis = lineChart.getAxisLeft();
        leftAxis.setTextColor(ColorTemplate.getHoloBlue());
        Log.v("TEST", "onDrawLineChart 2 max : " + (long)valueMaxY+ " min: " + (long)valueMinY);
        // Y axis range from the first and last rows
        leftAxis.setAxisMaxValue(valueMaxY);
        leftAxis.setAxisMinValue(valueMinY);
        // customize the YAxis
        YAxisValueFormatter yValueFormatter = new YAxisValueFormatter() {

            @Override
            public String getFormattedValue(float value, YAxis yAxis) {

                // This is the same seconds-to-month-day conversion as the point labels, so the
                // y-axis ticks read as calendar days rather than raw numbers.
                long millis = (long) value * 1000;
                return YBProcessData.TimeUtils.convertMilisToMonthDay(millis);
            }
        };
        leftAxis.setValueFormatter(yValueFormatter);
        leftAxis.setDrawGridLines(true);
        leftAxis.setStartAtZero(false);

        YAxis rightAxis = lineChart.getAxisRight();
        rightAxis.setEnabled(false);
    }


    private void onShowIconChart() throws Exception {

        // Both icons are hidden first, so an id of 0, or of any other view, leaves its slot empty
        // instead of showing an icon from an earlier result.
        imgchartView1.setVisibility(View.GONE);
        imgchartView2.setVisibility(View.GONE);
        switch (idItemDragFirst) {
            case R.id.itemOrder:
                imgchartView1.setBackgroundResource(R.drawable.icon_numb_bags_detail_working);
                imgchartView1.setVisibility(View.VISIBLE);
                break;
            case R.id.itemPath:
                imgchartView1.setBackgroundResource(R.drawable.icon_done_path_detail_working);
                imgchartView1.setVisibility(View.VISIBLE);
                break;
            case R.id.itemMoney:
                imgchartView1.setBackgroundResource(R.drawable.icon_money_got_detail_working);
                imgchartView1.setVisibility(View.VISIBLE);
                break;
            case R.id.itemTime:
                imgchartView1.setBackgroundResource(R.drawable.icon_done_time_detail_working);
                imgchartView1.setVisibility(View.VISIBLE);
                break;

            default:
                break;
        }

        switch (idItemDragSec) {
            case R.id.itemOrder:
                imgchartView2.setBackgroundResource(R.drawable.icon_numb_bags_detail_working);
                imgchartView2.setVisibility(View.VISIBLE);
                break;
            case R.id.itemPath:
                imgchartView2.setBackgroundResource(R.drawable.icon_done_path_detail_working);
                imgchartView2.setVisibility(View.VISIBLE);
                break;
            case R.id.itemMoney:
                imgchartView2.setBackgroundResource(R.drawable.icon_money_got_detail_working);
                imgchartView2.setVisibility(View.VISIBLE);
                break;
            case R.id.itemTime:
                imgchartView2.setBackgroundResource(R.drawable.icon_done_time_detail_working);
                imgchartView2.setVisibility(View.VISIBLE);
                break;

            default:
                break;
        }
    }


    private void invisibleAllChart() throws Exception {
        chart.setVisibility(View.GONE);
        pieChart.setVisibility(View.GONE);
        horizontalChart.setVisibility(View.GONE);
        lineChart.setVisibility(View.GONE);
    }


    private void visible2DChart() {
        // The 2D and 3D helpers show the same BarChart; the 3D stacked bars reuse that view.
        chart.setVisibility(View.VISIBLE);

    }

    private void visible3DChart() {
        chart.setVisibility(View.VISIBLE);

    }

    private void visible2DHorizontalChart() {
        horizontalChart.setVisibility(View.VISIBLE);

    }

    private void visiblePieChart() {
        pieChart.setVisibility(View.VISIBLE);
    }

    private void visibleLineChart() {
        lineChart.setVisibility(View.VISIBLE);
    }



    /**
     * user response call API and draw Chart
     *
     * @param apiResponse
     */
    public void onDrawChartCompanyInformation(APIResponse apiResponse) throws Exception {
        // Handles a response object. Only an OK code with a parsable result redraws; a null
        // response or any other error code shows the level-not-high-enough toast and closes the
        // loading dialog.
        Log.v("TEST", "onDrawChartCompanyInformation apiResponse: " + apiResponse);
        if (apiResponse != null) {
            if (apiResponse.getError() == OrderErrorMessage.OK) {
                try {
                    Gson gson = new Gson();
                    // The message carries the result as JSON. Any exception during parsing or
                    // drawing goes to the catch below, which closes the loading dialog and shows
                    // the bar chart.
                    InfoGraphResultDTO infoGraphResultDTO = gson.fromJson(apiResponse.getMessage(), InfoGraphResultDTO.class);
                    if (infoGraphResultDTO != null) {
                        // Unlike onCallDrawChartInfoGraph, this path keeps the caption and icons
                        // from the earlier result.
                        invisibleAllChart();
                        onLoadListTimeType(infoGraphResultDTO);
                        if (infoGraphResultDTO.getGraphType() == InfoGraphChoice.GRAPH_TYPE_2D_TIME) {
                            Log.v("TEST", "onDrawChartCompanyInformation GRAPH_TYPE_2D_TIME: " + infoGraphResultDTO);
                            visible2DChart();
                            onDraw2DChart(infoGraphResultDTO);

                        } else if (infoGraphResultDTO.getGraphType() == InfoGraphChoice.GRAPH_TYPE_2D_AREA) {
                            Log.v("TEST", "onDrawChartCompanyInformation GRAPH_TYPE_2D_AREA: " + infoGraphResultDTO);
                            visible2DChart();
                            onDraw2DChart(infoGraphResultDTO);

                        } else if (infoGraphResultDTO.getGraphType() == InfoGraphChoice.GRAPH_TYPE_2D_INFO) {
                            Log.v("TEST", "onDrawChartCompanyInformation GRAPH_TYPE_2D_INFO: " + infoGraphResultDTO);
                            visible2DChart();
                            onDraw2DChart(infoGraphResultDTO);

                        } else if (infoGraphResultDTO.getGraphType() == InfoGraphChoice.GRAPH_TYPE_3D_AREA_INFO) {
                            Log.v("TEST", "onDrawChartCompanyInformation GRAPH_TYPE_3D_AREA_INFO: " + infoGraphResultDTO);
                            visible3DChart();
                            onDraw3DChart(infoGraphResultDTO);
                            YBProcessData.ManageDialogLoading.closeDialog();

                        } else if (infoGraphResultDTO.getGraphType() == InfoGraphChoice.GRAPH_TYPE_2D_TIME_PROGRESS) {
                            Log.v("TEST", "onDrawChartCompanyInformation GRAPH_TYPE_2D_TIME_PROGRESS: " + infoGraphResultDTO);
                            visibleLineChart();
                            onDrawLineChart(infoGraphResultDTO);
                            // onDrawLineChart does not close the loading dialog itself, so this
                            // branch closes it after drawing.
                            YBProcessData.ManageDialogLoading.closeDialog();
                        } else if (infoGraphResultDTO.getGraphType() == InfoGraphChoice.GRAPH_TYPE_3D_TIME_INFO) {
                            Log.v("TEST", "onDrawChartCompanyInformation GRAPH_TYPE_3D_TIME_INFO: " + infoGraphResultDTO);
                            visible3DChart();
                            onDraw3DChart(infoGraphResultDTO);
                            YBProcessData.ManageDialogLoading.closeDialog();

                        } else if (infoGraphResultDTO.getGraphType() == InfoGraphChoice.GRAPH_TYPE_TOP_INFO) {
                            Log.v("TEST", "onDrawChartCompanyInformation GRAPH_TYPE_TOP_INFO: " + infoGraphResultDTO);
                            visible2DHorizontalChart();
                            onDraw2DHorizontalChart(infoGraphResultDTO);
                            YBProcessData.ManageDialogLoading.closeDialog();

                        } else if (infoGraphResultDTO.getGraphType() == InfoGraphChoice.GRAPH_TYPE_PIE_PERCENT) {
                            Log.v("TEST", "onDrawChartCompanyInformation GRAPH_TYPE_PIE_PERCENT: " + infoGraphResultDTO);
                            visiblePieChart();
                            onDrawPieChart(infoGraphResultDTO);
                            YBProcessData.ManageDialogLoading.closeDialog();

                        } else {
                            Log.v("TEST", "onDrawChartCompanyInformation GRAPH_TYPE: " + infoGraphResultDTO);
                            visible2DChart();
                            YBProcessData.ManageDialogLoading.closeDialog();
                        }

                    } else {
                        YBProcessData.ManageDialogLoading.closeDialog();
                    }
                } catch (Exception ex) {
                    YBProcessData.ManageDialogLoading.closeDialog();
                    visible2DChart();
                }
            } else {

                    YBProcessData.MessageUtils.displayToast(getActivity(),
                            getActivity().getResources().getString(R.string.level_not_high_enough));
                YBProcessData.ManageDialogLoading.closeDialog();
            }
        } else {
            YBProcessData.MessageUtils.displayToast(getActivity(),
                    getActivity().getResources().getString(R.string.level_not_high_enough));
            YBProcessData.ManageDialogLoading.closeDialog();
        }
    }


    /**
     * reload timeType when loading Chart
     *
     * @param infoGraphResultDTO
     */
    private void onLoadListTimeType(
            InfoGraphResultDTO infoGraphResultDTO) throws Exception {
        // Entries keep a fixed order (total, daily, monthly, yearly) with ids 0 to 3, which
        // onReloadTimeTypeAfterClick maps back. For example, a result that offers only monthly and
        // yearly yields ids 2 and 3 and selects monthly.
        List<ObjTimeType> listItem = new ArrayList<>();

        if (infoGraphResultDTO.isOptionTotal()) {
            ObjTimeType obj = new ObjTimeType(0, getActivity().getResources().getString(
                    R.string.total));
            listItem.add(obj);
        }
        if (infoGraphResultDTO.isOptionDaily()) {
            ObjTimeType obj = new ObjTimeType(1, getActivity().getResources().getString(
                     R.string.daily));
            listItem.add(obj);
        }
        if (infoGraphResultDTO.isOptionMonthly()) {
            ObjTimeType obj = new ObjTimeType(2, getActivity().getResources().getString(
                    R.string.monthly));
            listItem.add(obj);
        }
        if (infoGraphResultDTO.isOptionYearly()) {
            ObjTimeType obj = new ObjTimeType(3, getActivity().getResources().getString(
                     R.string.yearly));
            listItem.add(obj);
        }

            // The first offered type becomes the selection sent with the next request; the row's
            // label text is not changed here. With no options at all, the time-type row is hidden.
            if (listItem.size() > 0) {
                onReloadTimeTypeAfterClick(listItem.get(0).getId());

                timetypeAdapter = new ItemTimeTypeAdapter(getActivity(), listItem);
                lv_spiner_timetype.setAdapter(timetypeAdapter);
            } else {
                onInvisibleSpinerTimeType();
            }
    }

    /**
     * hide the layout to choose Spiner
     */
    private void onInvisibleSpinerTimeType() {
        layout_company_timetype.setVisibility(View.GONE);
    }

    /**
     * Load layout spiner to choose all TimeType
     */
    private void loadAllTimeType() throws Exception {
        // Builds a fixed list with ids 1 to 4, selects daily and sets the row label. Id 4 has no
        // case in onReloadTimeTypeAfterClick, so picking it keeps the previous time type.
        List<ObjTimeType> listItem = new ArrayList<>();
        ObjTimeType obj = null;
        obj = new ObjTimeType(1, getActivity().getResources()
                .getString( R.string.daily));
        listItem.add(obj);
        obj = new ObjTimeType(2, getActivity().getResources()
                .getString( R.string.monthly));
        listItem.add(obj);

        obj = new ObjTimeType(3, getActivity().getResources()
                .getString( R.string.yearly));
        listItem.add(obj);

        obj = new ObjTimeType(4, getActivity().getResources()
                .getString( R.string.perArea));
        listItem.add(obj);

        txt_company_timetype.setText(listItem.get(0).getName());
        onReloadTimeTypeAfterClick(listItem.get(0).getId());
        timetypeAdapter = new ItemTimeTypeAdapter(getActivity(), listItem);
        lv_spiner_timetype.setAdapter(timetypeAdapter);
    }


    private void onDraw3DChart(InfoGraphResultDTO data) throws Exception {
        try {
            chart.setDescription("");
            // String.valueOf turns a null Y label into the text "null" rather than throwing.
            txt_Chart_Name.setText(String.valueOf(data.getY()));
            chart.setMaxVisibleValueCount(60);
            chart.setPinchZoom(false);
            chart.setScaleEnabled(false);
            chart.setDrawGridBackground(false);
            chart.setDrawBarShadow(false);

            chart.setDrawValueAboveBar(false);

            YAxis yl = chart.getAxisLeft();
            YAxisValueFormatter custom = new ChartValueFormatter();
            yl.setValueFormatter(custom);
            yl.setTypeface(YBProcessData.FontUtils.getFontRobotoRegular(getActivity()));

            YAxis yr = chart.getAxisRight();
            yr.setEnabled(false);

            XAxis xl = chart.getXAxis();
            xl.setPosition(XAxis.XAxisPosition.BOTTOM);
            xl.setTypeface(YBProcessData.FontUtils.getFontRobotoRegular(getActivity()));

            Legend l = chart.getLegend();
            l.setPosition(Legend.LegendPosition.BELOW_CHART_RIGHT);
            l.setFormSize(8f);
            l.setFormToTextSpace(4f);
            l.setXEntrySpace(6f);
            l.setTypeface(YBProcessData.FontUtils.getFontRobotoRegular(getActivity()));

            List<String> listX = new ArrayList<>();
            List<ObjRow3d> lstRawData = new ArrayList<>();
            // Each row needs at least three cells, whose values go into ObjRow3d in column order;
            // a shorter row throws and the catch below clears the chart.
            for (InfoGraphRow infoGraphRow : data.getData()) {
                ObjRow3d objRow3d = new ObjRow3d(infoGraphRow.getRow()
                        .get(0).getValue(), infoGraphRow.getRow().get(1)
                        .getValue(), infoGraphRow.getRow().get(2).getValue()
                );
                lstRawData.add(objRow3d);
            }
            // collect distinct headers
            Map<String, ObjRow3d> hm = new HashMap<String, ObjRow3d>();
            for (ObjRow3d item : lstRawData) {
                hm.put(item.getHeader(), item);
            }
            // Get a set of the entries
            Set<Map.Entry<String, ObjRow3d>> set = hm.entrySet();
            List<String> lstHeader = new ArrayList<>();
            Iterator<Map.Entry<String, ObjRow3d>> headerIterator = set.iterator();
            while (headerIterator.hasNext()) {
                Map.Entry<String, ObjRow3d> me = headerIterator
                        .next();
                Log.v("TEST", "testFilter filter header- Key :" + me.getValue().getKey() + " header : " + me.getValue().getHeader() + "value :" + me.getValue().getValue());
                lstHeader.add(me.getValue().getHeader());
            }

            // collect distinct keys
            Map<String, ObjRow3d> hm2 = new HashMap<String, ObjRow3d>();
            for (ObjRow3d item : lstRawData) {
                hm2.put(item.getKey(), item);
            }
            // Get a set of the entries
            Set<Map.Entry<String, ObjRow3d>> set2 = hm2.entrySet();
            List<String> lstKey = new ArrayList<>();
            Iterator<Map.Entry<String, ObjRow3d>> keyIterator = set2.iterator();
            while (keyIterator.hasNext()) {
                Map.Entry<String, ObjRow3d> me = keyIterator
                        .next();
                Log.v("TEST", "testFilter filter key- Key :" + me.getValue().getKey() + " header : " + me.getValue().getHeader() + "value :" + me.getValue().getValue());
                lstKey.add(me.getValue().getKey());
            }

            // Headers are sorted as strings, so "10" comes before "9".
            Collections.sort(lstHeader, new Comparator<String>() {
                @Override
                public int compare(String s1, String s2) {
                    return s1.compareTo(s2);
                }
            });

            ArrayList<String> xVals = new ArrayList<String>();

            ArrayList<BarEntry> yVals1 = new ArrayList<BarEntry>();

            for (String item : lstKey) {
                listX.add(item);
            }

            // One stacked bar per header, where segment i holds the value for the i-th key, or 0
            // when no row pairs them. Example: rows (key A, header h1, 5), (B, h1, 3) and (A, h2,
            // 2) give bars h1 = [5, 3] and h2 = [2, 0] when A comes first in key order.
            for (String item : lstHeader) {
                xVals.add(item);
                float[] arr = new float[lstKey.size()];

                for (String item2 : lstKey) {
                    float value = returnValueValidRow(lstRawData, item2, item);
                    arr[lstKey.indexOf(item2)] = value;
                }

                yVals1.add(new BarEntry(arr, lstHeader.indexOf(item)));
            }
            String[] arrStr = new String[listX.size()];
            int i = 0;
            for (String item : listX) {
                arrStr[i] = item;
                Log.v("TEST", "onDraw3DChart arrStr i: " + item);
                i++;
            }
            ValueFormatter formatter = new ValueFormatter() {

                @Override
                public String getFormattedValue(float value, Entry entry, int dataSetIndex, ViewPortHandler viewPortHandler) {

                    // Zero segments get no label, which hides the 0 filler written for missing key
                    // and header pairs.
                    return (value != 0) ? YBProcessData.CurrencyUtils.returnShortCurrency(value) : "";
                }

            };
            BarDataSet dataSet = new BarDataSet(yVals1, data.getZ());
            dataSet.setValueFormatter(formatter);
            // One palette colour per key, in palette order. More keys than the 14 palette entries
            // makes getColors throw, and the catch below clears the chart.
            dataSet.setColors(getColors(arrStr.length));
            // The stack labels come from the same key order as the segment indices, so each legend
            // entry matches its segment.
            dataSet.setStackLabels(arrStr);

            dataSet.setValueTextSize(10f);

            ArrayList<BarDataSet> dataSets = new ArrayList<BarDataSet>();
            dataSets.add(dataSet);

            BarData barData = new BarData(xVals, dataSets);

            chart.setData(barData);

            chart.invalidate();

        } catch (Exception ex) {
            // Logs and clears the chart. The loading dialog is closed by the callers of this
            // method, not here.
            Log.e(TAG, "onDraw3DChart failed", ex);
            chart.clear();
        }

    }

    /**
     * Returns the first row whose header and key both match; later duplicates are ignored. With no
     * match, or an empty list, the result is 0. The value must be a number string:
     * Float.parseFloat throws on "", and onDraw3DChart's catch then leaves the chart without new
     * data.
     */
    private float returnValueValidRow(List<ObjRow3d> lstData, String key,
                                    String header) throws Exception {
        float value = 0;
        if (!lstData.isEmpty()) {
            for (ObjRow3d item : lstData) {
                if (item.getHeader().equals(header) && item.getKey().equals(key)) {
                    value = Float.parseFloat(item.getValue());
                    return value;
                }
            }

        }
        return value;
    }


    private SpannableString generateCenterSpannableText(InfoGraphResultDTO infoGraphResultDTO) throws Exception {

        // The spans cover the whole X text, enlarging it 1.7 times and greying it. A null X
        // throws, which onDrawPieChart catches.
        SpannableString s = new SpannableString(infoGraphResultDTO.getX());
        s.setSpan(new RelativeSizeSpan(1.7f), 0, infoGraphResultDTO.getX().length(), 0);
        s.setSpan(new StyleSpan(Typeface.NORMAL), 0, infoGraphResultDTO.getX().length(), 0);
        s.setSpan(new ForegroundColorSpan(Color.GRAY), 0, infoGraphResultDTO.getX().length(), 0);
        Log.v("TEST", "generateCenterSpannableText " + s);
        return s;
    }

    /**
     * Column 0 is the slice label and column 1 its value. Every exception is logged here and
     * the pie is cleared.
     */
    private void onDrawPieChart(InfoGraphResultDTO data) throws Exception {
        try {
            Log.v("TEST", "onDrawPieChart  " + data);
            // Percent mode with PercentFormatter shows each slice as its share of the total; for
            // example, values 30 and 10 show as 75 % and 25 %.
            pieChart.setUsePercentValues(true);
            pieChart.setDescription("");
            pieChart.setExtraOffsets(5, 10, 5, 5);
            pieChart.setDragDecelerationFrictionCoef(0.95f);
            pieChart.setCenterTextTypeface(YBProcessData.FontUtils.getFontRobotoRegular(getActivity()));
            pieChart.setCenterText(generateCenterSpannableText(data));
            pieChart.setDrawHoleEnabled(true);
            pieChart.setHoleColorTransparent(true);
            pieChart.setTransparentCircleColor(Color.WHITE);
            pieChart.setTransparentCircleAlpha(110);
            pieChart.setHoleRadius(58f);
            pieChart.setTransparentCircleRadius(61f);
            pieChart.setDrawCenterText(true);
            pieChart.setDrawSliceText(false);
            pieChart.setRotationAngle(0);
            // enable rotation of the chart by touch
            pieChart.setRotationEnabled(true);

            ArrayList<Entry> yVals1 = new ArrayList<Entry>();
            ArrayList<String> xVals = new ArrayList<String>();

            for (int i = 0; i < data.getData().size(); i++) {
                xVals.add(data.getData().get(i).getRow().get(0).getValue());
                Log.v("TEST", "onDrawPieChart xVals : " + data.getData().get(i).getRow().get(0).getValue());
                yVals1.add(new BarEntry(Float.parseFloat(data.getData().get(i).getRow().get(1).getValue()), i));
                Log.v("TEST", "onDrawPieChart yVals1 : " + data.getData().get(i).getRow().get(1).getValue());
            }

            // The pie's legend label is the result's Y text, and the slice colours come from the
            // full palette in order.
            PieDataSet dataSet = new PieDataSet(yVals1, data.getY());
            dataSet.setSliceSpace(2f);
            dataSet.setSelectionShift(5f);
            dataSet.setColors(VORDIPLOM_COLORS);

            PieData mydata = new PieData(xVals, dataSet);
            mydata.setValueFormatter(new PercentFormatter());
            mydata.setValueTextSize(11f);
            mydata.setValueTextColor(Color.WHITE);

            pieChart.setData(mydata);

            // undo all highlights
            pieChart.highlightValues(null);

            pieChart.invalidate();
            pieChart.animateY(1400, Easing.EasingOption.EaseInOutQuad);

            Legend l = pieChart.getLegend();
            l.setPosition(Legend.LegendPosition.RIGHT_OF_CHART_CENTER);

            l.setXEntrySpace(7f);
            l.setYEntrySpace(0f);
            l.setYOffset(0f);

        } catch (Exception ex) {
            Log.e(TAG, "onDrawPieChart failed", ex);
            pieChart.clear();
        }

    }


    private void onDraw2DHorizontalChart(InfoGraphResultDTO data) throws Exception {
        try {
            Log.v("TEST", "onDraw2DHorizontalChart infoGraphResultDTO : " + data);
            horizontalChart.setDrawBarShadow(false);

            horizontalChart.setDrawValueAboveBar(true);

            horizontalChart.setDescription("");
            txt_Chart_Name.setText(String.valueOf(data.getY()));

            horizontalChart.setMaxVisibleValueCount(60);

            horizontalChart.setPinchZoom(false);

            horizontalChart.setScaleEnabled(false);

            horizontalChart.setDrawGridBackground(false);

            ChartValueFormatter formatter = new ChartValueFormatter();

            XAxis xl = horizontalChart.getXAxis();
            xl.setPosition(XAxis.XAxisPosition.BOTTOM);
            xl.setTypeface(YBProcessData.FontUtils.getFontRobotoRegular(getActivity()));
            xl.setDrawAxisLine(true);
            xl.setDrawGridLines(true);
            xl.setGridLineWidth(0.3f);

            // The value labels sit on the right axis with ChartValueFormatter, and the left axis
            // is turned off.
            YAxis yl = horizontalChart.getAxisLeft();
            yl.setEnabled(false);

            YAxis yr = horizontalChart.getAxisRight();
            YAxisValueFormatter custom = new ChartValueFormatter();
            yr.setValueFormatter(custom);

            yr.setTypeface(YBProcessData.FontUtils.getFontRobotoRegular(getActivity()));
            yr.setDrawAxisLine(true);
            yr.setDrawGridLines(false);

            Legend l = horizontalChart.getLegend();
            l.setTypeface(YBProcessData.FontUtils.getFontRobotoRegular(getActivity()));
            l.setPosition(Legend.LegendPosition.BELOW_CHART_LEFT);
            l.setFormSize(8f);
            l.setXEntrySpace(4f);

            ArrayList<BarEntry> yVals1 = new ArrayList<BarEntry>();
            ArrayList<String> xVals = new ArrayList<String>();
            int count = 0;
            // Rows are read from last to first, so the bar indices run opposite to the response
            // order: rows r0, r1 and r2 get indices 2, 1 and 0.
            for (int i = data.getData().size() - 1; i >= 0; i--) {


                xVals.add(data.getData().get(i).getRow().get(0).getValue());
                Log.v("TEST", "onDraw2DHorizontalChart xVals : " + data.getData().get(i).getRow().get(0).getValue());
                yVals1.add(new BarEntry(Float.parseFloat(data.getData().get(i).getRow().get(1).getValue()), count));
                Log.v("TEST", "onDraw2DHorizontalChart yVals1 : " + data.getData().get(i).getRow().get(1).getValue());
                count++;
            }

            ValueFormatter valueFormatter = new ValueFormatter() {

                @Override
                public String getFormattedValue(float value, Entry entry, int dataSetIndex, ViewPortHandler viewPortHandler) {


                    return YBProcessData.CurrencyUtils.returnShortCurrency(value);
                }

            };
            BarDataSet set1 = new BarDataSet(yVals1, data.getX());
            set1.setValueFormatter(valueFormatter);
            set1.setBarSpacePercent(35f);
            // A single random palette colour, so every bar shares it and the colour may differ on
            // each draw.
            set1.setColors(getRandomColors());
            set1.setValueTextSize(10f);

            ArrayList<BarDataSet> dataSets = new ArrayList<BarDataSet>();

            dataSets.add(set1);

            BarData barData = new BarData(xVals, dataSets);
            barData.setValueTextSize(10f);
            horizontalChart.animateY(2500);
            horizontalChart.setData(barData);

            horizontalChart.invalidate();
            YBProcessData.ManageDialogLoading.closeDialog();

        } catch (Exception ex) {
            // Any error, such as a value that is not a number, only closes the loading dialog; the
            // chart keeps whatever it showed before.
            YBProcessData.ManageDialogLoading.closeDialog();

        }

    }


    private void onDraw2DChart(InfoGraphResultDTO data) throws Exception {
        try {
            Log.v("TEST", "onDraw2DChart : " + data);
            chart.setDrawBarShadow(false);

            chart.setDrawValueAboveBar(true);

            chart.setDescription("");
            txt_Chart_Name.setText(String.valueOf(data.getY()));

            chart.setPinchZoom(false);

            chart.setScaleEnabled(false);


            XAxis xAxis = chart.getXAxis();
            xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);

            xAxis.setDrawGridLines(false);
            xAxis.setSpaceBetweenLabels(2);
            xAxis.setTypeface(YBProcessData.FontUtils.getFontRobotoRegular(getActivity()));

            YAxisValueFormatter custom = new ChartValueFormatter();

            YAxis leftAxis = chart.getAxisLeft();
            leftAxis.setValueFormatter(custom);
            // Up to eight left-axis labels, not forced. The 15 % headroom above the highest bar
            // leaves room for the value text drawn above the bars.
            leftAxis.setLabelCount(8, false);
            leftAxis.setTypeface(YBProcessData.FontUtils.getFontRobotoRegular(getActivity()));
            leftAxis.setPosition(YAxis.YAxisLabelPosition.OUTSIDE_CHART);
            leftAxis.setSpaceTop(15f);

            YAxis rightAxis = chart.getAxisRight();
            rightAxis.setEnabled(false);

            Legend l = chart.getLegend();
            l.setPosition(Legend.LegendPosition.BELOW_CHART_LEFT);
            l.setForm(Legend.LegendForm.SQUARE);
            l.setFormSize(9f);
            l.setTextSize(11f);
            l.setXEntrySpace(4f);
            l.setTypeface(YBProcessData.FontUtils.getFontRobotoRegular(getActivity()));

            ArrayList<String> xVals = new ArrayList<String>();

            ArrayList<BarEntry> yVals1 = new ArrayList<BarEntry>();
            int count = 0;
            // For each row, column 0 is the bar label and column 1 its numeric value. The bars
            // keep the response order, with the x index counted from 0.
            for (InfoGraphRow infoGraphRow : data.getData()) {
                xVals.add(infoGraphRow.getRow().get(0).getValue());
                Log.v("TEST", "onDraw2DChart xVals : " + infoGraphRow.getRow().get(0).getValue());
                yVals1.add(new BarEntry(Float.parseFloat(infoGraphRow.getRow().get(1).getValue()), count));
                Log.v("TEST", "onDraw2DChart yVals1 : " + infoGraphRow.getRow().get(1).getValue());
                count++;
            }

            ValueFormatter formatter = new ValueFormatter() {

                @Override
                public String getFormattedValue(float value, Entry entry, int dataSetIndex, ViewPortHandler viewPortHandler) {


                    return YBProcessData.CurrencyUtils.returnShortCurrency(value);
                }

            };
            BarDataSet set1 = new BarDataSet(yVals1, data.getX());
            set1.setValueFormatter(formatter);
            set1.setBarSpacePercent(35f);
            set1.setColors(getRandomColors());
            set1.setValueTextSize(10f);

            ArrayList<BarDataSet> dataSets = new ArrayList<BarDataSet>();

            dataSets.add(set1);

            BarData barData = new BarData(xVals, dataSets);
            barData.setValueTextSize(10f);
            Log.v("TEST", "onDraw2DChart data: " + barData);
            chart.setData(barData);

            chart.invalidate();
            YBProcessData.ManageDialogLoading.closeDialog();

        } catch (Exception ex) {
            // As in the horizontal chart, a failure only closes the loading dialog and leaves the
            // previous bars in place.
            YBProcessData.ManageDialogLoading.closeDialog();

        }

    }


    /**
     * set OnClick Listener
     */
    private final View.OnClickListener onClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // Shared by the time-type row and the popup. Tapping the row opens the popup, and
            // tapping the popup closes it.
            switch (v.getId()) {
                case R.id.layout_company_timetype: {
                    try {
                        onVisibleLayoutTimetype();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                break;
                case R.id.layoutPopupChart: {
                    try {
                        onInvisibleLayoutTimeType();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                default:
                    break;
            }
        }
    };

    /**
     * Only the back item is wired to this listener. It dismisses the dialog, which also clears the
     * static instance.
     */
    private final View.OnClickListener onClickListenerProfile = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.itemBack: {

                    dismiss();
                    break;
                }
                default:
                    break;
            }
        }
    };


    /**
     * With min at 0, nextInt(14) yields an index from 0 to 13, so any palette entry can be picked.
     * The array always holds exactly one colour.
     */
    private int[] getRandomColors() throws Exception {
        int pos = 1;
        int[] colors = new int[pos];
        Random rand = new Random();
        int min = 0;
        int max = VORDIPLOM_COLORS.length;
        int index = rand.nextInt(max - min) + min;
        System.out.println("\nIndex :" + index);
        colors[0] = VORDIPLOM_COLORS[index];
        return colors;
    }

    /**
     * Returns the first lastPos palette colours in order. A value of 0 gives an empty array, and
     * anything over 14 throws ArrayIndexOutOfBoundsException.
     */
    private int[] getColors(int lastPos) throws Exception {
        int pos = lastPos;
        int[] colors = new int[pos];
        for (int i = 0; i < pos; i++) {
            colors[i] = VORDIPLOM_COLORS[i];
        }
        return colors;
    }

    /**
     * Each flag is 0 or 1 and scales its own bit, so the sum matches a bitwise OR of the chosen
     * bits when the four bit constants differ. The shifts are computed as int and then widened to
     * long.
     */
    private long returnChoicefromValueInput(int order, int money, int workingTime, int workingLevel) throws Exception {
        return (1 << InfoGraphChoice.INFO_BIT_ORDER) * order + (1 << InfoGraphChoice.INFO_BIT_MONEY) * money
                + (1 << InfoGraphChoice.INFO_BIT_WORKING_TIME) * workingTime
                + (1 << InfoGraphChoice.INFO_BIT_LEVEL) * workingLevel;
    }
}
