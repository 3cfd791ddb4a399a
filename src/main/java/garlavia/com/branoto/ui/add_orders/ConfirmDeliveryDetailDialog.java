/*
 * Runs a full-screen, non-cancellable confirmation step for an order before it is pushed to the
 * server. It takes the order object from AddOrderDialog and a JSON list of service types from its
 * arguments. It shows buyer, address, weight and items, and lets the user pick a service type, an
 * optional scheduled date and time, labels, email, note and item images. The scheduling checkbox
 * decides whether all service types or only valid ones are listed, and the chosen service's
 * intervals decide whether the picked time is accepted. Confirm validates, writes the choices into
 * the shared order object and hands it to PushOrderUserListener.
 */
package garlavia.com.branoto.ui.add_orders;

import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.DialogFragment;
import android.text.Html;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.daimajia.androidanimations.library.Techniques;
import com.daimajia.androidanimations.library.YoYo;
import com.garlavia.dataCollectorApi.model.OrderItemUserDTO;
import com.garlavia.dataCollectorApi.model.OrderUserDTO;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.wdullaer.materialdatetimepicker.date.DatePickerDialog;
import com.wdullaer.materialdatetimepicker.time.RadialPickerLayout;
import com.wdullaer.materialdatetimepicker.time.TimePickerDialog;

import garlavia.com.branoto.R;
import garlavia.com.branoto.base.YBGlobalVariables;
import garlavia.com.branoto.base.YBProcessData;
import garlavia.com.branoto.data.retail.ObjAddOrder;
import garlavia.com.branoto.data.retail.ObjLabel;
import garlavia.com.branoto.data.retail.ObjServiceType;
import garlavia.com.branoto.data.retail.ObjValidTime;
import garlavia.com.branoto.network.GetUrlUploadImageListener;
import garlavia.com.branoto.network.PushOrderUserListener;
import garlavia.com.branoto.ui.add_orders.adapter_lst_display_add_order.AdapterDisplayAddOrder;
import garlavia.com.branoto.ui.add_orders.adapter_lst_label_add_order.AdapterLabelAddOrder;
import garlavia.com.branoto.ui.add_orders.adapter_lst_service_type.AdapterServiceType;
import garlavia.com.branoto.ui.add_orders.adapter_lst_time_valid.AdapterValidTime;
import garlavia.com.branoto.ui.horizontal_listview.HorizontalListView;
import garlavia.com.branoto.utils.QuickAction;

import java.text.ParseException;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Random;

import branoto.com.contract.dto.IntervalDTO;
import branoto.com.contract.dto.ServiceTypeEComResultDTO;
import branoto.com.contract.dto.ServiceTypeResultDTO;
import branoto.com.contract.dto.retailer.OrderLabelResultDTO;

/**
 * Implements both picker listeners itself, so the time and date pickers it opens report back
 * through onTimeSet and onDateSet on this same object.
 */
public class ConfirmDeliveryDetailDialog extends DialogFragment implements TimePickerDialog.OnTimeSetListener , DatePickerDialog.OnDateSetListener {


    public static final String TAG = "DeliveryDetail";
    /**
     * The dialog currently showing. dismiss clears it always, while onDismiss and onDestroy clear
     * it only when it still points at this object, so tearing down an older dialog does not drop a
     * newer one.
     */
    private static ConfirmDeliveryDetailDialog instance;
    private View rootView;
    private HorizontalListView horizontalLabel;
    private ListView lstAddOrder;
    private ListView lstServiceType;
    /**
     * Labels shown in the horizontal row. The list starts with four placeholders and grows with
     * server labels, and it is kept across configuration changes because the fragment is retained.
     */
    private final List<ObjLabel> lstLabel = new ArrayList<>();
    /**
     * Items of the order as displayed, built once from dataObj. The crop, upload and remove
     * callbacks change their image fields, matching items by title.
     */
    private final List<ObjAddOrder> lstDisplayOrder = new ArrayList<>();
    /**
     * Subset of lstData currently shown in the service list: every entry while scheduling is
     * checked, and only entries whose data is valid otherwise. It holds the same objects as
     * lstData, so check marks set through either list show in both.
     */
    private final List<ObjServiceType> lstTmpData = new ArrayList<>();
    /**
     * Every service type parsed from the dataService argument in onCreate.
     */
    private final List<ObjServiceType> lstData = new ArrayList<>();
    /**
     * Set while a menu slide animation runs, so taps during that one second of animation are
     * ignored.
     */
    private boolean isClickService = false;
    /**
     * Picked date and time in milliseconds; checkValidTime divides it by 1000 to compare with
     * interval bounds given in seconds.
     */
    private long curTime;
    /**
     * Date part of the picked moment, which onTimeSet joins with the new time string before
     * parsing.
     */
    private String strDate;
    /**
     * Order shared with AddOrderDialog. This dialog writes schedule, expiry, service, email, note,
     * labels and items into it, and creates a new one wherever it finds it null.
     */
    private OrderUserDTO dataObj;
    /**
     * Service type the user last chose; checkValidData refuses to send while it is null.
     */
    private ObjServiceType curObjServiceType = null;
    private EditText date;
    private EditText time;
    private ImageView imgStatus;
    private RelativeLayout layoutValidate;
    private EditText edtNote;
    private EditText edtEmail;
    private ListView lstValidTime;
    /**
     * Ids of the checked labels, as strings, sent as the order's labels.
     */
    private final List<String> lstChooseLabel = new ArrayList<>();
    /**
     * Popup listing the chosen service's valid intervals, opened from layoutValidate when the
     * picked time is out of range.
     */
    private QuickAction quickAction;
    private LinearLayout layoutValidateScheduling;
    /**
     * Mirrors the scheduling checkbox. Together with isChooseServiceType it decides whether the
     * scheduling panel shows, and on its own it decides whether confirm checks the time.
     */
    private boolean isChooseScheduling;
    /**
     * True only when the chosen service is in the currently listed subset. Both list rebuilds
     * reset it and set it again on a timeType match, and displayTimeChooseService sets it
     * directly.
     */
    private boolean isChooseServiceType;
    /**
     * True once the text fields of dataObj have been encoded for sending.
     */
    private boolean isTextEncoded;

    /**
     * Called by the time picker. It forms an HH:mm string, parses it together with strDate into
     * curTime, shows it and re-checks validity; a parse failure leaves curTime and the time field
     * unchanged.
     */
    @Override
    public void onTimeSet(RadialPickerLayout view, int hourOfDay, int minute, int second) {
        Log.v("TEST", "onTimeSet: " + "hourOfDay " + hourOfDay + " minute " + minute);
        try {

            // Pads hour and minute to two digits, so hour 9 and minute 5 give 09:05.
            String tmpTime = (hourOfDay < 10 ? "0" + hourOfDay : hourOfDay) + ":" + (( minute) < 10 ? "0" + minute : minute);
            // strDate must already hold a date, set by setDate or onDateSet, for the combined
            // string to describe a full moment.
            long tmpDate = calculateLocalTimeAfterEdit(strDate + " " + tmpTime);
            curTime = tmpDate;
            Log.v("TEST","strDate: " + strDate);
            Log.v("TEST","curTime: " + curTime);
            Log.v("TEST","tmpDate: " + tmpDate);
            Log.v("TEST","tmpTime: " + tmpTime);

            time.setText(tmpTime);
            // Re-checks the new moment against the service intervals, which also writes
            // scheduleTime on dataObj.
            updateStatusCheckValidTime();
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }



    }

    /**
     * Always builds a new dialog, because isExisted first dismisses any showing one and returns
     * false. The JSON service list travels in the arguments bundle, so it is still there when the
     * fragment is recreated.
     */
    public static ConfirmDeliveryDetailDialog newInstance(String dataService) {
        if (!isExisted()) {
            instance = new ConfirmDeliveryDetailDialog();
            Bundle args = new Bundle();
            args.putString("dataService", dataService);
            instance.setArguments(args);

        }
        return instance;
    }

    @Override
    public void dismiss() {
        super.dismiss();
        // Cleared after the base dismiss so getInstance returns null once the dialog is gone.
        instance = null;
    }

    @Override
    public void onDestroyView() {
        // The dialog of a retained DialogFragment would otherwise be dismissed when its view is
        // destroyed during a configuration change; clearing the dismiss message keeps it showing.
        if (getDialog() != null && getRetainInstance())
            getDialog().setDismissMessage(null);
        super.onDestroyView();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (instance == this) {
            instance = null;
        }
    }

    public static ConfirmDeliveryDetailDialog getInstance() {
        return instance;
    }

    // Dismisses any showing instance; always returns false so a new one gets created
    public static boolean isExisted() {
        if (getInstance() != null) {
            getInstance().dismiss();
        }
        return false;
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
        if (instance == this) {
            instance = null;
        }
    }

    /**
     * Sets the dialog style, takes the order from AddOrderDialog and parses the service types from
     * the arguments. No views exist yet, so everything shown on screen is filled in
     * onActivityCreated.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Retaining keeps the lists and flags across configuration changes, which is why the list
        // builders skip work when their lists are already filled.
        setRetainInstance(true);
        // Back presses and outside taps do not close the dialog, so the back item in the top menu
        // is the way out.
        this.setCancelable(false);
        setStyle(DialogFragment.STYLE_NO_TITLE, android.R.style.Theme_Translucent_NoTitleBar_Fullscreen);
        try
        {
            // Takes the order being built from AddOrderDialog's current instance, so
            // AddOrderDialog must still exist when this dialog is created.
            dataObj = AddOrderDialog.getInstance().getObjPutData();

            // Without the argument, lstData stays empty and the service list gets no adapter.
            String dataService =  getArguments().getString("dataService", null);
            if (dataService != null)
            {
                ServiceTypeEComResultDTO resultService = new Gson().fromJson(dataService,ServiceTypeEComResultDTO.class);

                // A conversion failure is caught here, so the dialog still opens with whatever
                // lstData already held.
                try {
                    lstData.addAll(convertServicetypeFromDataServer(resultService.getServiceTypeResultDTOs()));
                } catch (Exception e) {
                    e.printStackTrace();
                }
                Log.v("TEST","ConfirmDeliveryDetailDialog- lstServiceT: " + new Gson().toJson(lstData));
            }

        }
        catch (JsonSyntaxException e)
        {
            e.printStackTrace();
        }

    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        rootView = inflater.inflate(R.layout.layout_confirm_delivery_fee, container);
        return rootView;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        try {

            // Order matters: labels are seeded before initMain, which ends by binding them, and
            // the popup is built last because only a later tap on layoutValidate uses it. Any
            // exception stops the remaining steps.
            initLstLabel();
            initMenuTop();
            initMain();
            initQuickAction();

        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
    }

    private void initQuickAction() throws Exception
    {
        // The popup layout is inflated with no parent. Its list is kept in lstValidTime and
        // refilled each time the popup opens.
        RelativeLayout customLayout = (RelativeLayout) (getActivity()).getLayoutInflater().inflate(R.layout.layout_quickaction_servicetype, null);
        lstValidTime =  (ListView)  customLayout.findViewById(R.id.lstValidTime);

        quickAction = new QuickAction(getActivity(), getActivity(), R.style.PopupAnimation, customLayout,customLayout);
    }
    private void initLstLabel() throws Exception
    {
        // Skips reseeding when the retained fragment already holds labels.
        if (!lstLabel.isEmpty())
        {
            return;
        }
        // Seeds four placeholder labels with ids and indexes 1 to 4, named label1 to label4;
        // server labels are appended after them.
        for (int i = 1; i< 5;i++)
        {
            ObjLabel item = new ObjLabel();
            item.setIndex(i);
            item.setId(i);
            item.setIsCheck(false);
            item.setLabel("label" + i);

            lstLabel.add(item);
        }
    }

    /**
     * Sets the title text and makes the back item close the dialog.
     */
    private void initMenuTop() throws Exception
    {
        LinearLayout layoutMenuTop = (LinearLayout) rootView.findViewById(R.id.layoutMenuTop);

        RelativeLayout layout = (RelativeLayout)  layoutMenuTop.findViewById(R.id.layoutBgTop);
        LinearLayout itemBack = (LinearLayout)  layoutMenuTop.findViewById(R.id.itemBack);
        TextView txtTitleOptions = (TextView)  layoutMenuTop.findViewById(R.id.txtTitleOptions);

        txtTitleOptions.setText(getResources().getString(R.string.txt_confirm_add_order));


        itemBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Closes through dismiss, which also clears the static instance.
                dismiss();
            }
        });
    }

    /**
     * Takes a moment in milliseconds, makes it curTime, refreshes strDate from it and shows a
     * short date in the date field.
     */
    private void setDate(long sec) throws Exception
    {
        String tmpTime = "";
        String tmpDate = YBProcessData.TimeUtils.convertLocalDateOnly(sec);
        if (tmpDate != null && !tmpDate.isEmpty())
        {
            // The first slash-separated part is parsed as a month number and named by
            // returnStrFromMonth, and the second part is appended after a space. Parts 03 and 07
            // therefore show the month name followed by 07; with fewer than two parts the field is
            // set empty.
            String[] s = tmpDate.split("/");
            if (s.length > 1)
            {
                tmpTime = YBProcessData.TimeUtils.returnStrFromMonth(Integer.parseInt(s[0]))  + " "  +  s[1];
            }
        }

        curTime = sec;
        // strDate is recomputed here, so a later onTimeSet combines the new time with this date.
        strDate = YBProcessData.TimeUtils.convertLocalTimeDateOnly(curTime);

        Log.v("TEST","setDate tmpTime: " +tmpTime);
        Log.v("TEST","setDate tmpDate: " +tmpDate);
        Log.v("TEST","setDate curTime: " +curTime);
        Log.v("TEST","setDate strDate: " +strDate);

        date.setText(tmpTime);
    }

    /**
     * Public handler for choosing a service type. It sets isChooseServiceType, marks the matching
     * rows checked, stores the choice, and re-runs the scheduling panel logic when the choice is
     * not null.
     */
    public void displayTimeChooseService(ObjServiceType data) throws Exception
    {
        isChooseServiceType = true;

        updateCheckTypeService(data);
        curObjServiceType = data;
        if (curObjServiceType != null)
        {
            checkDisplaySchedulingTime();
        }
    }

    /**
     * Shows the scheduling panel only when scheduling is checked and a service is chosen. Both
     * branches end by setting expiredTime to 0, creating dataObj first if it is null.
     */
    private void checkDisplaySchedulingTime() throws Exception
    {
        if (isChooseScheduling && isChooseServiceType)
        {
            layoutValidateScheduling.setVisibility(View.VISIBLE);
            // Only the first interval seeds the date and time, converting its from value from
            // seconds to milliseconds. An empty or missing list keeps the previous date and time.
            if (curObjServiceType != null && curObjServiceType.getData().getValidScheduleTime() != null && !curObjServiceType.getData().getValidScheduleTime().isEmpty()) {
                setDate(curObjServiceType.getData().getValidScheduleTime().get(0).getFrom() * 1000L);
                time.setText(YBProcessData.TimeUtils.convertLocalTime(curObjServiceType.getData().getValidScheduleTime().get(0).getFrom() * 1000L));
            }

            try
            {
                // The status check runs even without intervals; in that case it marks the time
                // invalid and sets scheduleTime to 0.
                updateStatusCheckValidTime();
            }
            catch (Exception e)
            {
                e.printStackTrace();
            }
        }
        else
        {
            layoutValidateScheduling.setVisibility(View.GONE);

        }
        if (dataObj != null)
        {
            dataObj.setExpiredTime(0L);
        }
        else
        {
            dataObj = new OrderUserDTO();
            dataObj.setExpiredTime(0L);
        }
    }
    /**
     * Unchecks every service in lstData, then checks those in lstTmpData whose timeType equals
     * data's. Nothing changes while lstTmpData is empty, and several entries with the same
     * timeType would all be checked.
     */
    private void updateCheckTypeService(ObjServiceType data) throws Exception {
        if (!lstTmpData.isEmpty())
        {
            for (ObjServiceType item : lstData)
            {
                item.setIsCheck(false);
            }
            for (ObjServiceType item : lstTmpData)
            {
                if (item.getData().getTimeType().equals(data.getData().getTimeType()))
                {
                    item.setIsCheck(true);
                }
                else
                {
                    item.setIsCheck(false);
                }
            }
            updateLstServiceType();
        }
    }
    /**
     * Runs when scheduling is checked. It lists every service type and keeps isChooseServiceType
     * true only if the chosen service's timeType appears in the list.
     */
    private void updateNoneScheduling() throws Exception
    {
        // isChooseServiceType is reset before the rebuild, so it stays false when lstData is
        // empty.
        lstTmpData.clear();
        isChooseServiceType = false;
        if (!lstData.isEmpty())
        {
            lstTmpData.addAll(lstData);

            for (ObjServiceType item : lstTmpData)
            {
                if (curObjServiceType != null && item.getData().getTimeType() == curObjServiceType.getData().getTimeType())
                {
                    isChooseServiceType = true;
                }
            }
            updateLstServiceType();

        }
    }

    /**
     * Runs on first display and when scheduling is unchecked. It lists only service types whose
     * data reports valid. With three services of which one is invalid, two rows show, and if the
     * chosen service is the invalid one isChooseServiceType stays false and confirm is refused.
     */
    private void updateValidScheduling() throws Exception
    {
        lstTmpData.clear();
        isChooseServiceType = false;
        if (!lstData.isEmpty())
        {

            for (ObjServiceType item : lstData)
            {
                if (item.getData().isValid())
                {
                    lstTmpData.add(item);
                }
            }

            for (ObjServiceType check : lstTmpData)
            {
                if (curObjServiceType != null &&  check.getData().getTimeType() == curObjServiceType.getData().getTimeType())
                {
                    isChooseServiceType = true;
                }
            }

            updateLstServiceType();
        }
    }
    /**
     * Parses the date-time strings built by onTimeSet and onDateSet; a ParseException reaches the
     * callers' catch blocks.
     */
    private long calculateLocalTimeAfterEdit(String str) throws ParseException
    {
        return  YBProcessData.TimeUtils.convertStrDateToSecond(str);
    }
    private long returnTimeFormat(long second)
    {


        return second > (3600 + 1800 + 900) ? (60 + 30 + 15) : second > (3600 + 1800) ? (60 + 30) : second > (3600 + 900) ? (60 + 15) : second>3600 ? 60 :  second> ((30 * 60) + (15*60)) ? (30 + 15) :  second > 1800 ? 30 : second > 900 ? 15 : 0;
    }
    /**
     * Binds the views, fills the order details from dataObj, builds the item and service lists and
     * wires every click handler. Exceptions while filling details are caught, so the handlers are
     * still set.
     */
    private void initMain() throws Exception
    {
        horizontalLabel = (HorizontalListView) rootView.findViewById(R.id.horizontalLabel);

        lstAddOrder =  (ListView)  rootView.findViewById(R.id.lstAddOrder);
        TextView txtStoreName = (TextView) rootView.findViewById(R.id.txtStoreName);
        TextView txtAddres = (TextView) rootView.findViewById(R.id.txtAddres);
        TextView txtPhone = (TextView) rootView.findViewById(R.id.txtPhone);
        TextView txtTypeWeight = (TextView) rootView.findViewById(R.id.txtTypeWeight);
        edtEmail = (EditText) rootView.findViewById(R.id.edtEmail);
        edtNote = (EditText) rootView.findViewById(R.id.edtNote);
        Button btnConfirmAccept = (Button) rootView.findViewById(R.id.btnConfirmAccept);
        lstServiceType = (ListView) rootView.findViewById(R.id.lstServiceType);
        LinearLayout menuService  = (LinearLayout) rootView.findViewById(R.id.menuService);
        LinearLayout menuServiceAbove  = (LinearLayout) rootView.findViewById(R.id.menuServiceAbove);
        LinearLayout layoutService  = (LinearLayout) rootView.findViewById(R.id.layoutService);
        CheckBox scheduling = (CheckBox) rootView.findViewById(R.id.scheduling);
        LinearLayout chooseDate  = (LinearLayout) rootView.findViewById(R.id.chooseDate);
        LinearLayout chooseTime  = (LinearLayout) rootView.findViewById(R.id.chooseTime);
         date  = (EditText) rootView.findViewById(R.id.date);
         time  = (EditText) rootView.findViewById(R.id.time);
         imgStatus  = (ImageView) rootView.findViewById(R.id.imgStatus);
         layoutValidate  = (RelativeLayout) rootView.findViewById(R.id.layoutValidate);
        layoutValidateScheduling  = (LinearLayout) rootView.findViewById(R.id.layoutValidateScheduling);
            try
            {
                    if (dataObj != null)
                {

                    // The buyer name is decoded for display, and onPostPutOrder encodes it again
                    // before sending.
                    txtStoreName.setText(YBProcessData.MessageUtils.decodeUtf8(dataObj.getBuyerName()));


                    // Each address part is added only when it is not null, not empty and not the
                    // text null, and each part carries a trailing separator. Address A, no ward,
                    // district D and city C give A , D , C , before decoding.
                    String receiveAddress = "";
                    if (dataObj.getReceiverAddress() != null && !dataObj.getReceiverAddress().isEmpty() && !dataObj.getReceiverAddress().equals("null"))
                    {
                        receiveAddress = dataObj.getReceiverAddress() + " , ";
                    }
                    String receiveWard = "";
                    if (dataObj.getReceiverAddressWard() != null && !dataObj.getReceiverAddressWard().isEmpty() && !dataObj.getReceiverAddressWard().equals("null"))
                    {
                        receiveWard = dataObj.getReceiverAddressWard() + " , ";
                    }
                    String receiveDistrict = "";
                    if (dataObj.getReceiverAddressDistrict() != null && !dataObj.getReceiverAddressDistrict().isEmpty() && !dataObj.getReceiverAddressDistrict().equals("null"))
                    {
                        receiveDistrict = dataObj.getReceiverAddressDistrict() + " , ";
                    }
                    String receiveCity = "";
                    if (dataObj.getReceiverAddressCity() != null && !dataObj.getReceiverAddressCity().isEmpty() && !dataObj.getReceiverAddressCity().equals("null"))
                    {
                        receiveCity = dataObj.getReceiverAddressCity() + " , ";
                    }
                    String address = receiveAddress + receiveWard + receiveDistrict + receiveCity;
                    txtAddres.setText(YBProcessData.MessageUtils.decodeUtf8(address));


                    txtPhone.setText(String.valueOf(dataObj.getBuyerPhone()));


                    // A weight of exactly 5 still shows the under-5 text; only values above 5 show
                    // the above-5 text.
                    if (dataObj.getWeight() <= 5)
                    {
                        // Under 5kg
                        txtTypeWeight.setText(Html.fromHtml(YBProcessData.MessageUtils.returnBoldString(getResources().getString(R.string.weight)) + ": "  + getResources().getString(R.string.txt_title_under_5_add_order)));
                    }
                    else
                    {
                        // Above 5kg
                        txtTypeWeight.setText(Html.fromHtml(YBProcessData.MessageUtils.returnBoldString(getResources().getString(R.string.weight)) + ": "  +getResources().getString(R.string.txt_title_above_5_add_order)));
                    }



                    // Fills lstDisplayOrder only while it is empty, so a retained list is kept.
                    if (lstDisplayOrder.isEmpty())
                    {
                        lstDisplayOrder.addAll(convertOrderAddedFromLstOrder(dataObj.getOrderItemDTOs()));
                    }
                    // Rebinds the items even when the retained list was not refilled, because this
                    // view is new.
                    updateLstDisplayOrder();

                    // Starts with only valid service types listed, the same list the scheduling
                    // handler builds when the box is unchecked.
                    updateValidScheduling();


                }
            }
            catch (Exception e)
            {
                e.printStackTrace();
            }


        // The date field and chooseDate open the same date picker, and the time field and
        // chooseTime open the same time picker.
        date.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                        initDatePickerMaterial();
                }
                catch (Exception e)
                {
                    e.printStackTrace();
                }

            }
        });

        time.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                try {


                    initTimePickerMaterial();



                }
                catch (Exception e)
                {
                    e.printStackTrace();
                }

            }
        });

        // Rebuilds the service list for the new checked state, then updates the scheduling panel.
        // Unchecking also sets scheduleTime to 0, so a time picked earlier is not sent.
        scheduling.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                    boolean checked = ((CheckBox) v).isChecked();
                    if (checked)
                    {
                        isChooseScheduling = true;
                        try {
                                updateNoneScheduling();
                        }
                        catch (Exception e)
                        {
                            e.printStackTrace();
                        }
                    }
                    else
                    {
                        isChooseScheduling = false;

                        try {
                                updateValidScheduling();
                        }
                        catch (Exception e)
                        {
                            e.printStackTrace();
                        }

                        if (dataObj != null)
                        {
                            dataObj.setScheduleTime(0L);
                        }
                        else
                        {
                            dataObj = new OrderUserDTO();
                            dataObj.setScheduleTime(0L);
                        }

                    }
                try {
                    // Runs for both states so the panel follows the new flag value.
                    checkDisplaySchedulingTime();
                }
                catch (Exception e)
                {
                    e.printStackTrace();
                }



            }
        });

        chooseTime.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {


                    initTimePickerMaterial();



                }
                catch (Exception e)
                {
                    e.printStackTrace();
                }
            }
        });
        chooseDate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    initDatePickerMaterial();
                }
                catch (Exception e)
                {
                    e.printStackTrace();
                }
            }
        });

        // Sends only when a service type is chosen and still listed. With scheduling on, the
        // picked time must also fall inside one of the service's intervals, and that check writes
        // scheduleTime. A toast explains each refusal.
        btnConfirmAccept.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                try
                {
                    if (checkValidData())
                    {
                        if (isChooseScheduling){

                            if (checkValidTime())
                            {
                                onPostPutOrder();
                            }
                            else
                            {
                                YBProcessData.MessageUtils.displayToast(getActivity(),getResources().getString(R.string.txt_invalid_time));
                            }
                        } else {
                            onPostPutOrder();
                        }


                    }
                }
                catch (Exception e)
                {
                    e.printStackTrace();
                }

            }
        });

        // Slides the service panel and this header down together. When the panel's animation ends
        // it is hidden and isClickService is released, and when the header's animation ends the
        // header is swapped for menuService.
        menuServiceAbove.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (!isClickService)
                {
                    isClickService = true;
                    YoYo.with(Techniques.SlideOutDown)
                            .duration(1000)
                            .delay(0)
                            .withListener(new com.nineoldandroids.animation.Animator.AnimatorListener() {
                                @Override
                                public void onAnimationStart(com.nineoldandroids.animation.Animator animation) {
                                }

                                @Override
                                public void onAnimationEnd(com.nineoldandroids.animation.Animator animation) {
                                    layoutService.setVisibility(View.GONE);
                                    isClickService = false;
                                }

                                @Override
                                public void onAnimationCancel(com.nineoldandroids.animation.Animator animation) {

                                }

                                @Override
                                public void onAnimationRepeat(com.nineoldandroids.animation.Animator animation) {

                                }
                            })
                            .playOn(layoutService);


                    YoYo.with(Techniques.SlideOutDown)
                            .duration(1000)
                            .delay(0)
                            .withListener(new com.nineoldandroids.animation.Animator.AnimatorListener() {
                                @Override
                                public void onAnimationStart(com.nineoldandroids.animation.Animator animation) {
                                }

                                @Override
                                public void onAnimationEnd(com.nineoldandroids.animation.Animator animation) {
                                    menuServiceAbove.setVisibility(View.GONE);

                                    menuService.setVisibility(View.VISIBLE);
                                }

                                @Override
                                public void onAnimationCancel(com.nineoldandroids.animation.Animator animation) {

                                }

                                @Override
                                public void onAnimationRepeat(com.nineoldandroids.animation.Animator animation) {

                                }
                            })
                            .playOn(menuServiceAbove);
                }
            }
        });

        // Reverse of the handler above: the panel is made visible as it starts sliding up, and the
        // headers swap back when the header's animation ends.
        menuService.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (!isClickService)
                {
                    isClickService = true;
                    YoYo.with(Techniques.SlideInUp)
                            .duration(1000)
                            .delay(0)
                            .withListener(new com.nineoldandroids.animation.Animator.AnimatorListener() {
                                @Override
                                public void onAnimationStart(com.nineoldandroids.animation.Animator animation) {
                                    layoutService.setVisibility(View.VISIBLE);

                                }

                                @Override
                                public void onAnimationEnd(com.nineoldandroids.animation.Animator animation) {
                                    isClickService = false;
                                }

                                @Override
                                public void onAnimationCancel(com.nineoldandroids.animation.Animator animation) {

                                }

                                @Override
                                public void onAnimationRepeat(com.nineoldandroids.animation.Animator animation) {

                                }
                            })
                            .playOn(layoutService);

                    YoYo.with(Techniques.SlideInUp)
                            .duration(1000)
                            .delay(0)
                            .withListener(new com.nineoldandroids.animation.Animator.AnimatorListener() {
                                @Override
                                public void onAnimationStart(com.nineoldandroids.animation.Animator animation) {
                                }

                                @Override
                                public void onAnimationEnd(com.nineoldandroids.animation.Animator animation) {
                                    menuService.setVisibility(View.GONE);
                                    menuServiceAbove.setVisibility(View.VISIBLE);

                                }

                                @Override
                                public void onAnimationCancel(com.nineoldandroids.animation.Animator animation) {

                                }

                                @Override
                                public void onAnimationRepeat(com.nineoldandroids.animation.Animator animation) {

                                }
                            })
                            .playOn(menuServiceAbove);
                }


            }
        });

        // Opens the popup of valid intervals only when the picked time is out of range. The list
        // is rebuilt after the popup is shown so it reflects the current service.
        layoutValidate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    if (!checkValidTime())
                    {

                        quickAction.show (v);
                        try
                        {
                            updateLstValidTime();
                        }
                        catch (Exception e)
                        {
                            e.printStackTrace();
                        }
                    }
                }
                catch (Exception e){
                    e.printStackTrace();
                }

            }
        });
        // Binds the labels seeded in initLstLabel, along with any that were added earlier.
        updateLstLabel();
    }

    /**
     * Makes the status row visible. A valid time gets the normal text colour and a done icon; an
     * invalid one gets the error colour and a help icon.
     */
    private void updateStatusCheckValidTime() throws Exception
    {
        layoutValidate.setVisibility(View.VISIBLE);

        if (checkValidTime())
        {

            date.setTextColor(getResources().getColor(R.color.txt_color_edt));
            time.setTextColor(getResources().getColor(R.color.txt_color_edt));
            imgStatus.setBackgroundResource(R.drawable.icon_done_order_in_bag_v2);
        }
        else
        {

            date.setTextColor(getResources().getColor(R.color.color_txt_check_code_wrong_key));
            time.setTextColor(getResources().getColor(R.color.color_txt_check_code_wrong_key));
            imgStatus.setBackgroundResource(R.drawable.icon_help);
        }

    }

    /**
     * Accepts curTime when its whole seconds fall inside any interval of the chosen service,
     * bounds included. With from 1000 and to 2000, curTime 1500000 passes, and so does 2000999,
     * because integer division gives 2000. A match stores those seconds as scheduleTime; no match,
     * no service or no intervals stores 0 and returns false, so every call also updates the order.
     */
    private boolean checkValidTime() throws Exception
    {

        if (curObjServiceType != null && curObjServiceType.getData().getValidScheduleTime() != null)
        {
            for (IntervalDTO item : curObjServiceType.getData().getValidScheduleTime())
            {
               if (!(curTime/1000 < item.getFrom()) && !(curTime/1000 > item.getTo()))
               {
                   Log.v("TEST", "checkValidTime true");
                   if (dataObj != null)
                   {
                       dataObj.setScheduleTime(curTime/1000);
                   }
                   else
                   {
                       dataObj = new OrderUserDTO();
                       dataObj.setScheduleTime(curTime/1000);
                   }
                   return true;
               }
            }
        }
        Log.v("TEST", "checkValidTime false");
        if (dataObj != null)
        {
            dataObj.setScheduleTime(0L);
        }
        else
        {
            dataObj = new OrderUserDTO();
            dataObj.setScheduleTime(0L);
        }

        return false;

    }

    /**
     * Wraps each interval of the chosen service with a random index and binds them to the popup's
     * list; nothing happens without a service or its intervals.
     */
    private void updateLstValidTime() throws Exception
    {

        if (curObjServiceType != null && curObjServiceType.getData().getValidScheduleTime() != null)
        {
            List<ObjValidTime> lstData = new ArrayList<>();
            for (IntervalDTO item : curObjServiceType.getData().getValidScheduleTime())
            {
                ObjValidTime data = new ObjValidTime();
                data.setIndex(new Random().nextInt());
                data.setData(item);
                lstData.add(data);
            }
            AdapterValidTime adapter = new AdapterValidTime(getActivity(),lstData,getActivity());
            if (adapter != null)
            {
                lstValidTime.setAdapter(adapter);
                adapter.notifyDataSetChanged();
            }
            Log.v("TEST","updateLstValidTime: " + new Gson().toJson(lstData));
        }
    }

    /**
     * Opens the date picker preset to today on the activity's fragment manager; the choice returns
     * through onDateSet.
     */
    private void initDatePickerMaterial() throws Exception
    {
        Calendar now = Calendar.getInstance();
        DatePickerDialog dpd = DatePickerDialog.newInstance(this,now.get(Calendar.YEAR),now.get(Calendar.MONTH),now.get(Calendar.DAY_OF_MONTH));

        dpd.show(getActivity().getFragmentManager(), "Datepickerdialog");
    }

    /**
     * Opens a 24-hour time picker preset to the current hour and minute. A choice returns through
     * onTimeSet, while cancelling only logs.
     */
    private void initTimePickerMaterial() throws Exception
    {
        Calendar c = Calendar.getInstance();
        int hour = c.get(Calendar.HOUR_OF_DAY);
        int minute = c.get(Calendar.MINUTE);


        TimePickerDialog tpd = TimePickerDialog.newInstance(this,hour,minute,true);
        tpd.setOnCancelListener(new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface dialogInterface) {
                Log.d("TimePicker", "Dialog was cancelled");
            }
        });

        tpd.show(getActivity().getFragmentManager(), "Timepickerdialog");
    }
    /**
     * Maps displayed items back to order items. The images field carries the uploaded id set by
     * onUpdateImageFromAfterUpload, or empty text when none was uploaded, and an empty input gives
     * an empty list.
     */
    private List<OrderItemUserDTO> convertAddOrderFromLocal(List<ObjAddOrder> lstData) throws Exception
    {
        List<OrderItemUserDTO> tmpLst = new ArrayList<>();
        if (!lstData.isEmpty())
        {
            for (ObjAddOrder item : lstData)
            {
                OrderItemUserDTO obj = new OrderItemUserDTO();
                obj.setImages(item.getImage());
                obj.setPrice(item.getPrice());
                obj.setQty(item.getQuantity());
                obj.setTitle(item.getTitle());

                tmpLst.add(obj);
            }
        }
        return tmpLst;

    }
    /**
     * Writes the chosen service id, email, note, labels and items into dataObj, sets bagging,
     * ready-pickup time and push type to fixed values, and hands the order to
     * PushOrderUserListener. Any exception is caught and only printed.
     */
    private void onPostPutOrder() throws Exception
    {
        try {


            if (dataObj != null)
            {

                // curObjServiceType is non-null here because the confirm handler calls this only
                // after checkValidData has passed.
                dataObj.setServiceTypeDisplayName(curObjServiceType.getData().getId());
                dataObj.setBuyerEmail(edtEmail.getText().toString());
                dataObj.setNote(edtNote.getText().toString());
                dataObj.setCustomerBagging(false);
                // Labels are the ids collected by updateChooseLabel up to this moment.
                dataObj.setLabels(lstChooseLabel);
                dataObj.setTimeReadyPickup(0L);
                dataObj.setPushOrderType(0L);

                // Encodes buyer and address text only once. Because the fields are changed in
                // place, a second confirm would otherwise encode text that is already encoded.
                if (!isTextEncoded)
                {
                    dataObj.setBuyerName(YBProcessData.MessageUtils.encodeUtf8(dataObj.getBuyerName()));
                    dataObj.setReceiverAddress(YBProcessData.MessageUtils.encodeUtf8(dataObj.getReceiverAddress()));
                    dataObj.setReceiverAddressCity(YBProcessData.MessageUtils.encodeUtf8(dataObj.getReceiverAddressCity()));
                    dataObj.setReceiverAddressDistrict(YBProcessData.MessageUtils.encodeUtf8(dataObj.getReceiverAddressDistrict()));
                    dataObj.setReceiverAddressWard(YBProcessData.MessageUtils.encodeUtf8(dataObj.getReceiverAddressWard()));
                    isTextEncoded = true;
                }
                // Items are rebuilt from the display list on every send, so they pick up the
                // latest image ids.
                dataObj.setOrderItemDTOs(convertAddOrderFromLocal(lstDisplayOrder));

            }
            else
            {
                // When no order object exists, a new one is filled the same way, and its name and
                // address fields, which nothing here has set, are passed through the encoder
                // before the object is marked encoded.
                dataObj = new OrderUserDTO();
                dataObj.setServiceTypeDisplayName(curObjServiceType.getData().getId());
                dataObj.setBuyerEmail(edtEmail.getText().toString());
                dataObj.setNote(edtNote.getText().toString());
                dataObj.setCustomerBagging(false);
                dataObj.setTimeReadyPickup(0L);
                dataObj.setLabels(lstChooseLabel);
                dataObj.setPushOrderType(0L);

                dataObj.setBuyerName(YBProcessData.MessageUtils.encodeUtf8(dataObj.getBuyerName()));
                dataObj.setReceiverAddress(YBProcessData.MessageUtils.encodeUtf8(dataObj.getReceiverAddress()));
                dataObj.setReceiverAddressCity(YBProcessData.MessageUtils.encodeUtf8(dataObj.getReceiverAddressCity()));
                dataObj.setReceiverAddressDistrict(YBProcessData.MessageUtils.encodeUtf8(dataObj.getReceiverAddressDistrict()));
                dataObj.setReceiverAddressWard(YBProcessData.MessageUtils.encodeUtf8(dataObj.getReceiverAddressWard()));
                dataObj.setOrderItemDTOs(convertAddOrderFromLocal(lstDisplayOrder));
                isTextEncoded = true;
            }
            Log.v("TEST","onPostPutOrder: " + new Gson().toJson(dataObj));

            PushOrderUserListener.onPushOrderUser(getActivity(),getActivity(),dataObj);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }
    /**
     * Binds the shown subset with a new adapter and resizes the list to fit it; with an empty
     * subset the previous adapter stays.
     */
    private void updateLstServiceType() throws Exception
    {
        if (!lstTmpData.isEmpty())
        {
            AdapterServiceType adapterServiceType = new AdapterServiceType(getActivity(),lstTmpData,getActivity());
            lstServiceType.setAdapter(adapterServiceType);
            reInitHeightLstViewServiceType();
        }
    }

    private List<String> convertLstLabelFromLocal(List<ObjLabel> lstData) {
        List<String> lstResult = new ArrayList<>();
        if(!lstData.isEmpty())
        {
            for (ObjLabel item : lstData)
            {
                lstResult.add(String.valueOf(item.getId()));
            }
        }
        return lstResult;
    }

    /**
     * Passes only when a service is chosen and still listed in the current subset; both failures
     * show the same no-service toast.
     */
    private boolean checkValidData() throws Exception
    {
        boolean isValid = false;
        if (curObjServiceType != null)
        {
            if (isChooseServiceType)
            {
                isValid = true;
            }
            else
            {
                YBProcessData.MessageUtils.displayToast(getActivity(),getResources().getString(R.string.txt_no_choose_service_type));
            }
        }
        else
        {
            YBProcessData.MessageUtils.displayToast(getActivity(),getResources().getString(R.string.txt_no_choose_service_type));
        }

        return isValid;

    }

    /**
     * Appends server labels after those already held and rebinds the row. An empty input changes
     * nothing, and each call appends again, so repeating a call adds the same labels a second
     * time.
     */
    public void updateDataLstLabelFromMain(List<OrderLabelResultDTO> lstLabel) throws Exception{
        if (!lstLabel.isEmpty())
        {

            Log.v("TEST","updateDataLstLabelFromMain: " + new Gson().toJson(lstLabel));
            this.lstLabel.addAll(convertLabelsFromDataServer(lstLabel));

            updateLstLabel();
        }
    }
    /**
     * Rebinds the items with a new adapter and resizes the list; an empty list leaves the view as
     * it was.
     */
    private void updateLstDisplayOrder() throws Exception
    {
        if (!lstDisplayOrder.isEmpty())
        {

            Log.v("TEST","updateLstDisplayOrder: " + new Gson().toJson(lstDisplayOrder));

            AdapterDisplayAddOrder adapterDisplayOrder = new AdapterDisplayAddOrder(getActivity(),lstDisplayOrder,getActivity());
            lstAddOrder.setAdapter(adapterDisplayOrder);

            reInitHeightLstViewDisplayOrder();
        }
    }

    /**
     * Sets both id and index from the server id; the id is what a chosen label sends.
     */
    private List<ObjLabel> convertLabelsFromDataServer(List<OrderLabelResultDTO> lstLabel) throws Exception
    {
        List<ObjLabel> lstTmp = new ArrayList<>();
        if (!lstLabel.isEmpty())
        {
            ObjLabel tmpItem;
            for (OrderLabelResultDTO item:lstLabel)
            {
                tmpItem = new ObjLabel();
                tmpItem.setLabel(item.getName());
                tmpItem.setIsCheck(false);
                tmpItem.setIndex((int) item.getId());
                tmpItem.setId((int) item.getId());
                lstTmp.add(tmpItem);
            }
        }

        Log.v("TEST","convertLabelsFromDataServer: " + new Gson().toJson(lstTmp));
        return lstTmp;
    }
    /**
     * Wraps each server service type without changing it; an empty input gives an empty list.
     */
    private List<ObjServiceType> convertServicetypeFromDataServer(List<ServiceTypeResultDTO> lstData) throws Exception
    {
        List<ObjServiceType> lstTmp = new ArrayList<>();
        if (!lstData.isEmpty())
        {
            ObjServiceType tmpItem;
            for (ServiceTypeResultDTO item:lstData)
            {
                tmpItem = new ObjServiceType();
                tmpItem.setData(item);
                lstTmp.add(tmpItem);
            }
        }

        Log.v("TEST","convertServicetypeFromDataServer: " + new Gson().toJson(lstTmp));
        return lstTmp;
    }
    /**
     * Sets the list height to row count times the row dimension, so 3 items at 80 px give 240 px
     * and every row fits without inner scrolling.
     */
    private void reInitHeightLstViewDisplayOrder() throws Exception
    {
        ViewGroup.LayoutParams params = lstAddOrder.getLayoutParams();

        int height = (int)(getResources().getDimension(R.dimen.height_item_display_lst_add_order));

        params.height = (lstDisplayOrder.size() * height);
        lstAddOrder.setLayoutParams(params);
        lstAddOrder.requestLayout();

    }
    /**
     * Sizes the service list the same way, using the shown subset's size rather than all of
     * lstData.
     */
    private void reInitHeightLstViewServiceType() throws Exception
    {
        ViewGroup.LayoutParams params = lstServiceType.getLayoutParams();

        int height = (int)(getResources().getDimension(R.dimen.height_item_lst_servicetype));

        params.height = (lstTmpData.size() * height);
        lstServiceType.setLayoutParams(params);
        lstServiceType.requestLayout();

    }

    /**
     * Converts order items for display, starting each with an empty image id and as non-master, so
     * an image counts as uploaded only after onUpdateImageFromAfterUpload runs.
     */
    private List<ObjAddOrder> convertOrderAddedFromLstOrder(List<OrderItemUserDTO> lstData) throws Exception
    {
        List<ObjAddOrder> lstTmp = new ArrayList<>();
        if (!lstData.isEmpty())
        {
            ObjAddOrder tmpItem;
            for (OrderItemUserDTO item:lstData)
            {
                tmpItem = new ObjAddOrder();
                tmpItem.setPrice(item.getPrice());
                tmpItem.setTitle(item.getTitle());
                tmpItem.setQuantity(item.getQty());
                tmpItem.setImage("");
                tmpItem.setIsMaster(false);

                lstTmp.add(tmpItem);
            }
        }

        Log.v("TEST","convertOrderAddedFromLstOrder: " + new Gson().toJson(lstTmp));
        return lstTmp;
    }

    /**
     * Rebinds the label row with a new adapter over lstLabel; nothing happens while the list is
     * empty.
     */
    private void updateLstLabel() throws Exception
    {
        if (!lstLabel.isEmpty())
        {

            Log.v("TEST", "updateLstLabel: "+ new Gson().toJson(lstLabel));

            AdapterLabelAddOrder adapterLabel = new AdapterLabelAddOrder(getActivity(),lstLabel,getActivity());

            horizontalLabel.setAdapter(adapterLabel);
        }
    }
    /**
     * Public handler for a label tap. It adds or removes the id of each label whose id equals
     * data's. Choosing the same label twice adds its id twice, and a single deselect then removes
     * only one copy.
     */
    public void updateChooseLabel(ObjLabel data, boolean isChoose) throws Exception
    {
        if (!lstLabel.isEmpty())
        {
            for (ObjLabel item : lstLabel)
            {
                if (item.getId() == data.getId())
                {
                    if (isChoose)
                    {
                        lstChooseLabel.add(String.valueOf(item.getId()));
                    }
                    else
                    {
                        removeChooseLabel(item.getId());
                    }
                }
            }
        }
    }

    /**
     * Removes the first id string equal to id and returns at once, so the loop never goes on over
     * the list it has just changed.
     */
    private void removeChooseLabel(int id) throws Exception
    {
        if (!lstChooseLabel.isEmpty())
        {
            for (String item : lstChooseLabel)
            {

                if (item.equals(String.valueOf(id)))
                {
                    lstChooseLabel.remove(item);
                    return;
                }
            }
        }
    }

    /**
     * Saves the cropped bitmap under the item's title, points the first item with that title at
     * the saved file, refreshes the list and starts uploading that file. Nothing happens when the
     * bitmap or the item is null or when the save returns no path.
     */
    public void onDisplayBitmapAfterCropped(ObjAddOrder data, Bitmap bitmapReturned) throws Exception
    {
        Log.v("TEST","onDisplayBitmapAfterCropped");
        if (bitmapReturned != null && data != null)
        {
            Log.v("TEST", "onDisplayBitmapAfterCropped data: " + new Gson().toJson(data));

            String picturePath = YBProcessData.ManageImageCropping.storeImage(bitmapReturned,data.getTitle());
            Log.v("TEST","onDisplayBitmapAfterCropped picturePath: " + picturePath);
            if (picturePath != null)
            {

                if (!lstDisplayOrder.isEmpty())
                {
                    for (ObjAddOrder item : lstDisplayOrder)
                    {
                        // Matching is by title, so when titles repeat only the first item gets the
                        // image.
                        if (item.getTitle().equals(data.getTitle()))
                        {
                            item.setLocalImage(picturePath);
                            break;
                        }
                    }
                }

                updateLstDisplayOrder();
                GetUrlUploadImageListener.onGetUrlUploadImage(getActivity(), YBGlobalVariables.URL_POST_UPLOAD_IMAGE,picturePath );

            }
        }
    }

    /**
     * Stores the uploaded image id on the first item with the same title, and onPostPutOrder later
     * sends that id. The list is not redrawn here.
     */
    public void onUpdateImageFromAfterUpload(ObjAddOrder data,String idImage) throws Exception
    {
        Log.v("TEST","onUpdateImageFromAfterUpload: " + idImage);
        if (!lstDisplayOrder.isEmpty())
        {
            for (ObjAddOrder item : lstDisplayOrder)
            {
                if (item.getTitle().equals(data.getTitle()))
                {
                    item.setImage(idImage);
                    break;
                }
            }
        }
    }


    /**
     * Clears both the uploaded id and the local path on the first item with the same title, then
     * redraws the list.
     */
    public void updateRemoveImage(ObjAddOrder data) throws Exception
    {
        if (!lstDisplayOrder.isEmpty())
        {
            for (ObjAddOrder item : lstDisplayOrder)
            {
                if (item.getTitle().equals(data.getTitle()))
                {
                    item.setImage("");
                    item.setLocalImage("");
                    break;
                }
            }
            updateLstDisplayOrder();
        }

    }

    /**
     * Called by the date picker. It builds the date as month/day/year with two-digit month and
     * day, appends the current text of the time field, parses the result into curTime, then shows
     * the date and re-checks validity.
     */
    @Override
    public void onDateSet(DatePickerDialog view, int year, int monthOfYear, int dayOfMonth) {

        Log.v("TEST","year: " + year + " month: " + monthOfYear + " day: " + dayOfMonth);
        try
        {
            String month;
            // monthOfYear is zero-based
            if (monthOfYear + 1 < 10)
            {
                // Adds one and pads, so monthOfYear 2 becomes 03.
                month =  "0" + (monthOfYear+1);
            }
            else
            {
                month = String.valueOf(monthOfYear + 1);
            }
            String s =  dayOfMonth < 10 ?  ( "0" + dayOfMonth) : String.valueOf(dayOfMonth);
            // This value is replaced inside setDate by the date recomputed from the parsed moment.
            strDate = month + "/" +  s + "/" + String.valueOf(year);
            String tmp = month + "/" + s +  "/" + String.valueOf(year) + " " + time.getText();

            long tmpDate = calculateLocalTimeAfterEdit(tmp);
            curTime = tmpDate;
            Log.v("TEST","tmpDate: " +tmpDate);
            Log.v("TEST","tmp: " +tmp);

            // setDate assigns curTime again from the same value and updates the date field.
            setDate(tmpDate);

            updateStatusCheckValidTime();
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
    }

}
