/*
 * Lets the user pick a service type, and optionally a schedule time, for the order that
 * AddOrderDialog is building, and then submits that order. onCreate parses the service types
 * passed as JSON into lstData and takes the order object from AddOrderDialog. onActivityCreated
 * wires the views, and the scheduling checkbox switches lstTmpData between every type and only the
 * valid ones. The date and time pickers report back through onDateSet and onTimeSet, which update
 * curTime and re-run checkValidTime. checkValidTime writes the schedule time into dataObj as a
 * side effect, so confirming relies on it having run just before onPostPutOrder pushes the order.
 */
package garlavia.com.branoto.ui.add_orders;

import android.content.DialogInterface;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.DialogFragment;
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

import com.garlavia.dataCollectorApi.model.OrderUserDTO;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;

import garlavia.com.branoto.R;
import garlavia.com.branoto.base.YBProcessData;
import garlavia.com.branoto.data.retail.ObjServiceType;
import garlavia.com.branoto.data.retail.ObjValidTime;
import garlavia.com.branoto.network.PushOrderUserListener;
import garlavia.com.branoto.ui.add_orders.adapter_lst_service_type.AdapterServiceType;
import garlavia.com.branoto.ui.add_orders.adapter_lst_time_valid.AdapterValidTime;
import garlavia.com.branoto.utils.MaterialReviewAddOrderSupporter;
import garlavia.com.branoto.utils.QuickAction;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Random;

import branoto.com.contract.dto.IntervalDTO;
import branoto.com.contract.dto.ServiceTypeEComResultDTO;
import branoto.com.contract.dto.ServiceTypeResultDTO;

/**
 * Acts as its own listener for both picker dialogs, so picked values arrive in onDateSet and
 * onTimeSet below.
 */
public class ServiceTypeDialog extends DialogFragment implements com.wdullaer.materialdatetimepicker.time.TimePickerDialog.OnTimeSetListener, com.wdullaer.materialdatetimepicker.date.DatePickerDialog.OnDateSetListener {
    public static final String TAG = "ServiceTypeD";
    private View rootView;
    /**
     * Holds at most one live dialog; newInstance replaces it and the lifecycle methods null it
     * when that same dialog goes away.
     */
    private static ServiceTypeDialog instance;
    private TextView txtEmpty;
    private LinearLayout line3;
    private QuickAction quickAction;
    /**
     * Service type the user last picked through displayTimeChooseService; null until a pick is
     * made.
     */
    private ObjServiceType curObjServiceType = null;

    /**
     * Chosen schedule moment in milliseconds; checkValidTime divides it by 1000 to compare against
     * interval bounds in seconds.
     */
    private long curTime;
    /**
     * Date part later joined with a picked "HH:mm" time in onTimeSet.
     */
    private String strDate;
    /**
     * Order under construction; the methods that write to it create a new OrderUserDTO when it is
     * null.
     */
    private OrderUserDTO dataObj;

    /**
     * Subset of lstData shown in the list; it holds the same ObjServiceType objects, so check
     * marks set through either list are shared.
     */
    private final List<ObjServiceType> lstTmpData = new ArrayList<>();
    /**
     * Every service type parsed from the "dataService" argument, filled once in onCreate.
     */
    private final List<ObjServiceType> lstData = new ArrayList<>();

    /**
     * True only while the picked service type is present in the shown list; refilling lstTmpData
     * resets it.
     */
    private boolean isChooseServiceType;
    private boolean isChooseScheduling;
    /**
     * Set after the first submit so the buyer and address fields are UTF-8 encoded only once
     * across repeated confirms.
     */
    private boolean isOrderEncoded;

    private EditText date;
    private EditText time;
    private ImageView imgStatus;
    private RelativeLayout layoutValidate;
    private LinearLayout layoutValidateScheduling;
    private Button btnPreview;

    private ListView lstValidTime;
    private ListView lstServiceType;
    private LinearLayout layoutSchedulingHeader;
    private View layoutBg;

    /**
     * Because isExisted always dismisses any open dialog and returns false, every call builds a
     * fresh dialog carrying the given JSON string.
     */
    public static ServiceTypeDialog newInstance(String dataService) {
        if (!ServiceTypeDialog.isExisted()) {
            ServiceTypeDialog.instance = new ServiceTypeDialog();
            Bundle args = new Bundle();
            args.putString("dataService", dataService);
            ServiceTypeDialog.instance.setArguments(args);
        }
        return ServiceTypeDialog.instance;
    }

    /**
     * instance is cleared here, and in onDismiss and onDestroy while it is this dialog. Once the dialog goes away,
     * getInstance returns null.
     */
    @Override
    public void dismiss() {
        super.dismiss();
        instance = null;
    }

    @Override
    public void onDestroyView() {
        // With retain-instance on, clearing the dismiss message stops the dialog from being
        // dismissed when its view is torn down on a configuration change.
        if (getDialog() != null && getRetainInstance())
            getDialog().setDismissMessage(null);
        super.onDestroyView();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Compares with this so that destroying an older dialog does not clear the reference to a
        // newer one.
        if (instance == this) instance = null;
    }

    public static ServiceTypeDialog getInstance() {
        return ServiceTypeDialog.instance;
    }

    // Dismisses any open instance; always reports that none exists.
    public static boolean isExisted() {
        if (getInstance() != null) {
            getInstance().dismiss();
        }
        return false;
    }

    @Override
    public void onDismiss(final DialogInterface dialog) {
        super.onDismiss(dialog);
        // Same identity check as onDestroy, so a stale dialog cannot null out the current one.
        if (instance == this) instance = null;
    }

    @Override
    public void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Retaining keeps lstData, dataObj and the selection flags across configuration changes;
        // not being cancelable leaves btnCancel and the top back item, which both reset the
        // schedule time, as the ways to close.
        setRetainInstance(true);
        setCancelable(false);
        setStyle(STYLE_NO_TITLE, android.R.style.Theme_Translucent_NoTitleBar_Fullscreen);

        try {
            ServiceTypeEComResultDTO resultService;
            // Expects AddOrderDialog to be open; the order it is building becomes dataObj.
            dataObj = AddOrderDialog.getInstance().getObjPutData();
            String dataService = getArguments().getString("dataService", null);
            if (dataService != null) {
                // A missing argument leaves lstData empty; malformed JSON ends in the
                // JsonSyntaxException catch with lstData unchanged.
                resultService = new Gson().fromJson(dataService, ServiceTypeEComResultDTO.class);
                try {
                    // A conversion failure, such as a null list of DTOs, is caught here and leaves
                    // lstData empty while the dialog still opens.
                    lstData.addAll(convertServicetypeFromDataServer(resultService.getServiceTypeResultDTOs()));
                } catch (Exception e) {
                    e.printStackTrace();
                }
                Log.v("TEST", "ConfirmDeliveryDetailDialog- lstServiceT: " + new Gson().toJson(lstData));
            }
        } catch (JsonSyntaxException e) {
            e.printStackTrace();
        }
    }

    /**
     * Wraps each DTO in a new ObjServiceType in the same order; an empty list gives an empty
     * result, and a null list throws NullPointerException at isEmpty.
     */
    private List<ObjServiceType> convertServicetypeFromDataServer(List<ServiceTypeResultDTO> lstData) throws Exception {
        final List<ObjServiceType> lstTmp = new ArrayList<>();
        if (!lstData.isEmpty()) {
            ObjServiceType tmpItem;
            for (ServiceTypeResultDTO item : lstData) {
                tmpItem = new ObjServiceType();
                tmpItem.setData(item);
                lstTmp.add(tmpItem);
            }
        }
        Log.v("TEST", "convertServicetypeFromDataServer: " + new Gson().toJson(lstTmp));
        return lstTmp;
    }

    @Nullable
    @Override
    public View onCreateView(final LayoutInflater inflater, final ViewGroup container, final Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.layout_service_type_dialog, container);
        return rootView;
    }

    @Override
    public void onActivityCreated(final Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        try {
            // Order matters: initMain's click handlers use quickAction, which initQuickAction
            // creates, and an exception in any step skips the steps after it.
            initMenuTop();
            initMain();
            initQuickAction();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Looks up the views and installs every click handler; the date and time fields and their
     * surrounding containers open the same two pickers.
     */
    private void initMain() throws Exception {
        final Button btnConfirmAccept = (Button) rootView.findViewById(R.id.btnConfirmAccept);
        final Button btnCancel = (Button) rootView.findViewById(R.id.btnCancel);
        lstServiceType = (ListView) rootView.findViewById(R.id.lstServiceType);
        final CheckBox scheduling = (CheckBox) rootView.findViewById(R.id.scheduling);


        final LinearLayout chooseDate = (LinearLayout) rootView.findViewById(R.id.chooseDate);
        final LinearLayout chooseTime = (LinearLayout) rootView.findViewById(R.id.chooseTime);
        date = (EditText) rootView.findViewById(R.id.date);
        time = (EditText) rootView.findViewById(R.id.time);
        imgStatus = (ImageView) rootView.findViewById(R.id.imgStatus);
        layoutValidate = (RelativeLayout) rootView.findViewById(R.id.layoutValidate);
        layoutValidateScheduling = (LinearLayout) rootView.findViewById(R.id.layoutValidateScheduling);
        layoutBg = rootView.findViewById(R.id.layoutBg);
        layoutSchedulingHeader = (LinearLayout) rootView.findViewById(R.id.layoutSchedulingHeader);
        line3 = (LinearLayout) rootView.findViewById(R.id.line3);
        txtEmpty = (TextView) rootView.findViewById(R.id.txtEmpty);
        btnPreview = (Button) rootView.findViewById(R.id.btnPreview);

        try {
            // isChooseScheduling starts false, so the list first shows only the types whose data
            // reports isValid.
            if (dataObj != null){
                updateValidScheduling();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        date.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    initDatePickerMaterial();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });

        time.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    initTimePickerMaterial();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });

        // Checking shows every service type and unchecking shows only valid ones with the schedule
        // time cleared; checkDisplaySchedulingTime then shows or hides the scheduling panel for
        // the new state.
        scheduling.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (((CheckBox) v).isChecked()) {
                    isChooseScheduling = true;
                    try {
                        updateNoneScheduling();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                } else {
                    isChooseScheduling = false;
                    try {
                        updateValidScheduling();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    if (dataObj != null) {
                        dataObj.setScheduleTime(0L);
                    } else {
                        dataObj = new OrderUserDTO();
                        dataObj.setScheduleTime(0L);
                    }
                }
                try {
                    checkDisplaySchedulingTime();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });

        chooseTime.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                try {
                    initTimePickerMaterial();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
        chooseDate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                try {
                    initDatePickerMaterial();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });

        btnCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                resetTimeScheduling();
                dismiss();
            }
        });

        btnConfirmAccept.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                try {
                    // Submits only when a service type is picked and still listed; when scheduling
                    // is on, the chosen time must also fall in one of its intervals.
                    if (checkValidData()) {
                        if (isChooseScheduling) {
                            // Besides validating, this call stores curTime / 1000 as the order's
                            // schedule time, which onPostPutOrder then sends.
                            if (checkValidTime()) {
                                onPostPutOrder();
                            } else {
                                YBProcessData.MessageUtils.displayToast(getActivity(), getResources().getString(R.string.txt_invalid_time));
                            }

                        } else {
                            onPostPutOrder();
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });

        // Tapping the status area while the time is invalid opens a popup listing the allowed
        // intervals; nothing happens while the time is valid.
        layoutValidate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    if (!checkValidTime()) {
                        quickAction.show(line3);
                        // Shows the backdrop behind the popup; hideBackground hides it again.
                        layoutBg.setVisibility(View.VISIBLE);
                        try {
                            updateLstValidTime();
                        } catch (Exception e){
                            e.printStackTrace();
                        }

                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
        btnPreview.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    // Passes the order and picked type as they stand, so the preview shows the
                    // current schedule time, or 0 if none is valid.
                    MaterialReviewAddOrderSupporter.callDialogReviewAddOrder(getActivity(), dataObj, curObjServiceType);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });

    }

    /**
     * Used before every dismiss path so a schedule time left in the shared order does not outlive
     * the dialog.
     */
    private void resetTimeScheduling() {
        if (dataObj != null) {
            dataObj.setScheduleTime(0L);
        } else {
            dataObj = new OrderUserDTO();
            dataObj.setScheduleTime(0L);
        }
    }

    private void initDatePickerMaterial() throws Exception {
        final Calendar now = Calendar.getInstance();
        // Opens on today's date; the result comes back through onDateSet.
        final com.wdullaer.materialdatetimepicker.date.DatePickerDialog dpd = com.wdullaer.materialdatetimepicker.date.DatePickerDialog.newInstance(this, now.get(Calendar.YEAR), now.get(Calendar.MONTH), now.get(Calendar.DAY_OF_MONTH));

        // These picker dialogs are shown through the activity's platform FragmentManager rather
        // than the support one this dialog uses.
        dpd.show(getActivity().getFragmentManager(), "Datepickerdialog");
    }

    private void initTimePickerMaterial() throws Exception {
        final Calendar c = Calendar.getInstance();
        final int hour = c.get(Calendar.HOUR_OF_DAY);
        final int minute = c.get(Calendar.MINUTE);
        // Starts at the current hour and minute in 24-hour mode; cancelling only logs and leaves
        // curTime as it was.
        final com.wdullaer.materialdatetimepicker.time.TimePickerDialog tpd = com.wdullaer.materialdatetimepicker.time.TimePickerDialog.newInstance(this, hour, minute, true);

        tpd.setOnCancelListener(new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface dialogInterface) {
                Log.d("TimePicker", "Dialog was cancelled");
            }
        });
        tpd.show(getActivity().getFragmentManager(), "Timepickerdialog");
    }

    /**
     * Returns true only when a type is picked and isChooseServiceType still holds; both failures
     * show the same toast.
     */
    private boolean checkValidData() throws Exception {
        boolean isValid = false;
        if (curObjServiceType != null) {
            // isChooseServiceType goes false when a checkbox toggle filters the picked type out of
            // the list, so the user must pick again.
            if (isChooseServiceType) {
                isValid = true;
            } else {
                YBProcessData.MessageUtils.displayToast(getActivity(), getResources().getString(R.string.txt_no_choose_service_type));
            }
        } else {
            YBProcessData.MessageUtils.displayToast(getActivity(), getResources().getString(R.string.txt_no_choose_service_type));
        }

        return isValid;
    }

    /**
     * Styles the top bar, and its back item behaves like btnCancel.
     */
    private void initMenuTop() throws Exception {
        final LinearLayout layoutMenuTop = (LinearLayout) rootView.findViewById(R.id.layoutMenuTop);
        final RelativeLayout layoutBg = (RelativeLayout) layoutMenuTop.findViewById(R.id.layoutBgTop);
        layoutBg.setBackgroundResource(R.color.color_main_menu_profile_home);
        final LinearLayout itemBack = (LinearLayout) layoutMenuTop.findViewById(R.id.itemBack);
        final TextView txtTitleOptions = (TextView) layoutMenuTop.findViewById(R.id.txtTitleOptions);
        txtTitleOptions.setText(getResources().getString(R.string.txt_service_type_title));
        itemBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                resetTimeScheduling();
                dismiss();
            }
        });
    }

    @Override
    public void onTimeSet(com.wdullaer.materialdatetimepicker.time.RadialPickerLayout view, int hourOfDay, int minute, int second) {
        Log.v("TEST", "onTimeSet: hourOfDay " + hourOfDay + " minute " + minute);
        try {
            // Pads both parts to two digits, so hour 9 and minute 5 give "09:05".
            String tmpTime = (hourOfDay < 10 ? "0" + hourOfDay : hourOfDay) + ":" + (minute < 10 ? "0" + minute : minute);
            // The string combines the last strDate with the picked time, and the result is stored
            // in curTime in the same units that checkValidTime divides by 1000.
            long tmpDate = YBProcessData.TimeUtils.convertStrDateToSecond(strDate + " " + tmpTime);
            curTime = tmpDate;
            Log.v("TEST", "strDate: " + strDate);
            Log.v("TEST", "curTime: " + curTime);
            Log.v("TEST", "tmpDate: " + tmpDate);
            Log.v("TEST", "tmpTime: " + tmpTime);
            time.setText(tmpTime);

            // Refreshes the colors and icon, which also rewrites the order's schedule time.
            updateStatusCheckValidTime();
        } catch (Exception e) {
            e.printStackTrace();
        }

    }




    private void initQuickAction() throws Exception {
        // Inflated once without a parent; lstValidTime inside it is refilled by updateLstValidTime
        // each time the popup opens.
        RelativeLayout customLayout = (RelativeLayout) getActivity().getLayoutInflater().inflate(R.layout.layout_quickaction_servicetype, null);
        lstValidTime = (ListView) customLayout.findViewById(R.id.lstValidTime);
        quickAction = new QuickAction(getActivity(), getActivity(), R.style.PopupAnimation, customLayout, customLayout);
    }

    @Override
    public void onDateSet(com.wdullaer.materialdatetimepicker.date.DatePickerDialog view, int year, int monthOfYear, int dayOfMonth) {
        Log.v("TEST", "year: " + year + " month: " + monthOfYear + " day: " + dayOfMonth);

        try {
            String month;
            String day;
            // monthOfYear is zero-based, so 2 becomes "03"; dayOfMonth 7 becomes "07".
            if (monthOfYear < 10) {
                month = "0" + (monthOfYear + 1);
            } else {
                month = String.valueOf(monthOfYear + 1);
            }
            if (dayOfMonth < 10) {
                day = "0" + dayOfMonth;
            } else {
                day = String.valueOf(dayOfMonth);
            }
            strDate = month + "/" + day + "/" + String.valueOf(year);
            // Reuses whatever time text is shown, which is empty before any time has been set.
            String tmp = month + "/" + day + "/" + String.valueOf(year) + " " + time.getText();

            long tmpDate = YBProcessData.TimeUtils.convertStrDateToSecond(tmp);
            curTime = tmpDate;


            Log.v("TEST", "tmpDate: " + tmpDate);
            Log.v("TEST", "tmp: " + tmp);
            // setDate overwrites both curTime and strDate from the converted value, so strDate
            // ends in the form convertLocalTimeDateOnly returns, not the one built above.
            setDate(tmpDate);

            updateStatusCheckValidTime();
        } catch (Exception e) {
            e.printStackTrace();
        }


    }

    /**
     * Treats the first slash-separated part of the local date as a month number and shows its name
     * followed by the second part; if the string cannot be split into two parts, the date field is
     * cleared.
     */
    private void setDate(long sec) throws Exception {
        String tmpTime = "";
        String tmpDate = YBProcessData.TimeUtils.convertLocalDateOnly(sec);
        if (tmpDate != null && !tmpDate.isEmpty()) {
            String[] s = tmpDate.split("/");
            if (s.length > 1) {
                tmpTime = YBProcessData.TimeUtils.returnStrFromMonth(Integer.parseInt(s[0])) + " " + s[1];
            }
        }
        curTime = sec;
        // Keeping strDate in step with sec lets a later onTimeSet combine this date with the new
        // time.
        strDate = YBProcessData.TimeUtils.convertLocalTimeDateOnly(curTime);


        Log.v("TEST", "setDate tmpTime: " + tmpTime);
        Log.v("TEST", "setDate tmpDate: " + tmpDate);
        Log.v("TEST", "setDate curTime: " + curTime);
        Log.v("TEST", "setDate strDate: " + strDate);
        date.setText(tmpTime);
    }


    /**
     * Hides the backdrop that the validity popup shows.
     */
    public void hideBackground() throws Exception {
        layoutBg.setVisibility(View.GONE);
    }


    /**
     * Marks the given type as picked, updates check marks and the list, then shows or hides the
     * scheduling panel for it.
     */
    public void displayTimeChooseService(ObjServiceType data) throws Exception {
        isChooseServiceType = true;
        updateCheckTypeService(data);
        curObjServiceType = data;
        if (curObjServiceType != null) {
            checkDisplaySchedulingTime();
        }
    }

    /**
     * The panel is shown only when scheduling is on and a listed type is picked; INVISIBLE keeps
     * its space in the layout.
     */
    private void checkDisplaySchedulingTime() throws Exception {
        if (isChooseScheduling && isChooseServiceType) {
            layoutValidateScheduling.setVisibility(View.VISIBLE);

            if (curObjServiceType != null && curObjServiceType.getData().getValidScheduleTime() != null && !curObjServiceType.getData().getValidScheduleTime().isEmpty()) {
                // Presets date and time to the start of the type's first interval; interval bounds
                // are in seconds, hence the multiplication by 1000.
                setDate(curObjServiceType.getData().getValidScheduleTime().get(0).getFrom() * 1000L);
                time.setText(YBProcessData.TimeUtils.convertLocalTime(curObjServiceType.getData().getValidScheduleTime().get(0).getFrom() * 1000L));
            }

            try {
                updateStatusCheckValidTime();
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            // Hiding the panel leaves curTime and the order's schedule time untouched.
            layoutValidateScheduling.setVisibility(View.INVISIBLE);
        }

        // Runs in both branches, so every visibility update also resets the order's expiry time to
        // 0.
        if (dataObj != null) {
            dataObj.setExpiredTime(0L);
        } else {
            dataObj = new OrderUserDTO();
            dataObj.setExpiredTime(0L);
        }
    }

    /**
     * Does nothing while the shown list is empty; otherwise it rebuilds the list adapter so the
     * new marks appear.
     */
    private void updateCheckTypeService(ObjServiceType data) throws Exception {
        if (!lstTmpData.isEmpty()) {
            // Clears marks on every type first, so types filtered out of the shown list end up
            // unchecked.
            for (ObjServiceType item : lstData) {
                item.setIsCheck(false);
            }
            for (ObjServiceType item : lstTmpData) {
                // Matches by time type, so every shown type sharing the picked one's time type is
                // marked.
                if (item.getData().getTimeType().equals(data.getData().getTimeType())) {
                    item.setIsCheck(true);
                } else {
                    item.setIsCheck(false);
                }
            }
            updateLstServiceType();
        }
    }


    /**
     * Builds a new adapter on every call; an empty list hides the ListView and shows the empty
     * text instead.
     */
    private void updateLstServiceType() throws Exception {
        if (!lstTmpData.isEmpty()) {
            final AdapterServiceType adapterServiceType = new AdapterServiceType(getActivity(), lstTmpData, getActivity());
            lstServiceType.setAdapter(adapterServiceType);
            txtEmpty.setVisibility(View.GONE);
            lstServiceType.setVisibility(View.VISIBLE);
        } else {
            txtEmpty.setVisibility(View.VISIBLE);
            lstServiceType.setVisibility(View.GONE);
        }

    }


    /**
     * Shows every service type when scheduling is on and keeps isChooseServiceType only if the
     * picked type's time type is among them.
     */
    private void updateNoneScheduling() throws Exception {
        lstTmpData.clear();
        isChooseServiceType = false;
        // With no service types at all, the list is not refreshed and isChooseServiceType stays
        // false.
        if (!lstData.isEmpty()) {
            lstTmpData.addAll(lstData);
            for (ObjServiceType item : lstTmpData) {
                if (curObjServiceType != null && item.getData().getTimeType() == curObjServiceType.getData().getTimeType()) {
                    isChooseServiceType = true;
                }
            }
            updateLstServiceType();
        }

    }

    /**
     * Shows only types whose data reports isValid; if the picked type is not among them, confirm
     * is blocked until another pick.
     */
    private void updateValidScheduling() throws Exception {
        lstTmpData.clear();
        isChooseServiceType = false;
        if (!lstData.isEmpty()) {
            for (ObjServiceType item : lstData) {
                if (item.getData().isValid()) {
                    lstTmpData.add(item);
                }
            }
            for (ObjServiceType check : lstTmpData) {
                if (curObjServiceType != null && check.getData().getTimeType() == curObjServiceType.getData().getTimeType()) {
                    isChooseServiceType = true;
                }
            }
            updateLstServiceType();
        }
    }


    /**
     * Makes the status area visible, then shows normal colors with the done icon when the time
     * fits an interval, or warning colors with the help icon when it does not.
     */
    private void updateStatusCheckValidTime() throws Exception {
        layoutValidate.setVisibility(View.VISIBLE);
        if (checkValidTime()) {
            date.setTextColor(getResources().getColor(R.color.txt_color_edt));
            time.setTextColor(getResources().getColor(R.color.txt_color_edt));
            imgStatus.setBackgroundResource(R.drawable.icon_done_order_in_bag_v2);
        } else {
            date.setTextColor(getResources().getColor(R.color.color_txt_check_code_wrong_key));
            time.setTextColor(getResources().getColor(R.color.color_txt_check_code_wrong_key));
            imgStatus.setBackgroundResource(R.drawable.icon_help);
        }

    }

    /**
     * Returns true as soon as one interval holds the chosen time; no type picked, a null interval
     * list or an empty one all give false.
     */
    private boolean checkValidTime() throws Exception {
        boolean isValid = false;
        if (curObjServiceType != null && curObjServiceType.getData().getValidScheduleTime() != null) {
            // For example, with interval from 1000 to 2000 seconds, curTime 941000 gives 941 + 59
            // = 1000, which reaches from, and 941 is within to, so it counts as valid.
            for (IntervalDTO item : curObjServiceType.getData().getValidScheduleTime()) {

                // the chosen minute counts as valid if any second of it falls inside the interval
                isValid = curTime / 1000 + 59 >= item.getFrom() && curTime / 1000 <= item.getTo();
                if (isValid) {
                    Log.v("TEST", "checkValidTime true");
                    break;
                }
            }
        }

        // The result is written into the order each time: curTime in seconds when valid, 0
        // otherwise.
        if (isValid) {


            if (dataObj != null) {
                dataObj.setScheduleTime(curTime / 1000);
            } else {
                dataObj = new OrderUserDTO();
                dataObj.setScheduleTime(curTime / 1000);
            }
        } else {
            Log.v("TEST", "checkValidTime false");
            if (dataObj != null) {
                dataObj.setScheduleTime(0L);
            } else {
                dataObj = new OrderUserDTO();
                dataObj.setScheduleTime(0L);
            }
        }
        return isValid;
    }

    /**
     * Rebuilds the popup's list from the picked type's intervals; it does nothing without a picked
     * type or interval list.
     */
    private void updateLstValidTime() throws Exception {
        if (curObjServiceType != null && curObjServiceType.getData().getValidScheduleTime() != null) {
            ObjValidTime data;
            // This local list hides the lstData field inside the method.
            List<ObjValidTime> lstData = new ArrayList<>();
            for (IntervalDTO item : curObjServiceType.getData().getValidScheduleTime()) {
                data = new ObjValidTime();
                // Each entry gets a random int index from a fresh Random.
                data.setIndex(new Random().nextInt());
                data.setData(item);
                lstData.add(data);

            }

            AdapterValidTime adapter = new AdapterValidTime(getActivity(), lstData, getActivity());
            if (adapter != null) {
                lstValidTime.setAdapter(adapter);
                adapter.notifyDataSetChanged();
            }
            Log.v("TEST", "updateLstValidTime: " + new Gson().toJson(lstData));

        }
    }


    /**
     * Completes the order from the picked type and hands it to PushOrderUserListener; the confirm
     * handler reaches this only after checkValidData has passed, so curObjServiceType is set.
     */
    private void onPostPutOrder() throws Exception {
        try {

            if (dataObj != null) {
                // The picked type's id goes into the display-name field.
                dataObj.setServiceTypeDisplayName(curObjServiceType.getData().getId());
                dataObj.setCustomerBagging(false);
                dataObj.setTimeReadyPickup(0L);

                // Encodes the buyer and address fields on the first submit only; later confirms
                // resend the already encoded values instead of encoding them twice.
                if (!isOrderEncoded) {
                    dataObj.setBuyerName(YBProcessData.MessageUtils.encodeUtf8(dataObj.getBuyerName()));
                    dataObj.setReceiverAddress(YBProcessData.MessageUtils.encodeUtf8(dataObj.getReceiverAddress()));
                    dataObj.setReceiverAddressCity(YBProcessData.MessageUtils.encodeUtf8(dataObj.getReceiverAddressCity()));
                    dataObj.setReceiverAddressDistrict(YBProcessData.MessageUtils.encodeUtf8(dataObj.getReceiverAddressDistrict()));
                    dataObj.setReceiverAddressWard(YBProcessData.MessageUtils.encodeUtf8(dataObj.getReceiverAddressWard()));
                }

            } else {
                // A new order has no buyer or address data from AddOrderDialog, so whatever
                // defaults OrderUserDTO holds are encoded and sent.
                dataObj = new OrderUserDTO();
                dataObj.setServiceTypeDisplayName(curObjServiceType.getData().getId());
                dataObj.setCustomerBagging(false);
                dataObj.setTimeReadyPickup(0L);

                dataObj.setBuyerName(YBProcessData.MessageUtils.encodeUtf8(dataObj.getBuyerName()));
                dataObj.setReceiverAddress(YBProcessData.MessageUtils.encodeUtf8(dataObj.getReceiverAddress()));
                dataObj.setReceiverAddressCity(YBProcessData.MessageUtils.encodeUtf8(dataObj.getReceiverAddressCity()));
                dataObj.setReceiverAddressDistrict(YBProcessData.MessageUtils.encodeUtf8(dataObj.getReceiverAddressDistrict()));
                dataObj.setReceiverAddressWard(YBProcessData.MessageUtils.encodeUtf8(dataObj.getReceiverAddressWard()));
            }


            // Set before the push, so it holds even if the push then fails and the user confirms
            // again.
            isOrderEncoded = true;
            Log.v("TEST", "onPostPutOrder: " + new Gson().toJson(dataObj));
            // The dialog stays open after the push; it only closes through btnCancel or the back
            // item.
            PushOrderUserListener.onPushOrderUser(getActivity(), getActivity(), dataObj);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
