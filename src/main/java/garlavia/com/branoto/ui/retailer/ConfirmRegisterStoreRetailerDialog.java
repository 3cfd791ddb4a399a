/*
 * Shows a full-screen, non-cancelable confirmation dialog for a retailer's store sign-up, filling
 * its fields from the shared YBGlobalVariables.currStoreData and listing the store's operating
 * hours. A static instance field tracks at most one dialog: newInstance dismisses the tracked one
 * before creating another, and the dismiss and destroy callbacks clear it. Operating hours live in
 * lstWorkingTime, which starts as a default set or is replaced through
 * updateModifiedOperatingHour. convertOperatingHour turns those hours into per-weekday
 * StoreConfigDTO entries with UTC times and writes them back to currStoreData. Confirming checks
 * the shown text and the list, then builds a StoreRetailerSignUpDTO and hands it to
 * SignupStoreRetailerListener.
 */
package garlavia.com.branoto.ui.retailer;

import android.content.DialogInterface;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.DialogFragment;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.garlavia.dataCollectorApi.model.StoreConfigDTO;
import com.garlavia.dataCollectorApi.model.StoreRetailerSignUpDTO;
import com.google.gson.Gson;

import garlavia.com.branoto.R;
import garlavia.com.branoto.base.YBGlobalVariables;
import garlavia.com.branoto.base.YBProcessData;
import garlavia.com.branoto.data.retail.ObjOperatingHour;
import garlavia.com.branoto.network.SignupStoreRetailerListener;
import garlavia.com.branoto.ui.retailer.adapter_operating_hour.AdapterLstOperatingHour;

import java.util.ArrayList;
import java.util.List;

import me.everything.android.ui.overscroll.OverScrollDecoratorHelper;

import branoto.com.contract.dto.CategoryDTO;

public class ConfirmRegisterStoreRetailerDialog extends DialogFragment {
    public static final String TAG = "ConfirmRegisterStoreR";
    /**
     * The tracked dialog, or null. dismiss, onDismiss and onDestroy clear it so that getInstance
     * does not hand out a dialog that has gone away.
     */
    private static ConfirmRegisterStoreRetailerDialog instance;
    private View rootView;
    private ListView lstOperatingHours;
    /**
     * Hours shown in the list and converted for sign-up. It is final and updated in place, so the
     * adapter and the height calculation keep working on the same list object.
     */
    private final List<ObjOperatingHour> lstWorkingTime = new ArrayList<>();

    /**
     * An empty public constructor is required so the framework can recreate the fragment.
     */
    public ConfirmRegisterStoreRetailerDialog(){
    }
    /**
     * Because isExisted dismisses any tracked dialog and then returns false, this branch runs on
     * every call, and each call yields a fresh dialog after the old one is dismissed.
     */
    public static ConfirmRegisterStoreRetailerDialog newInstance() {
        if (!isExisted()) {
            instance = new ConfirmRegisterStoreRetailerDialog();
        }
        return instance;
    }

    /**
     * Clears the static reference after dismissing, so a later newInstance or getInstance does not
     * see this dialog.
     */
    @Override
    public void dismiss() {
        super.dismiss();
        instance = null;
    }

    /**
     * The fragment is retained (see onCreate), so its view is destroyed on a configuration change
     * while the fragment lives on. Clearing the dismiss message keeps that teardown from
     * dismissing the dialog.
     */
    @Override
    public void onDestroyView() {
        if (getDialog() != null && getRetainInstance())
            getDialog().setDismissMessage(null);
        super.onDestroyView();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Clears the reference only while it still points here, so destroying an older dialog does
        // not drop a newer tracked one.
        if (instance == this) instance = null;
    }

    public static ConfirmRegisterStoreRetailerDialog getInstance() {
        return instance;
    }

    // Dismisses any instance still showing; always reports that none exists
    public static boolean isExisted() {
        if (getInstance() != null) {
            getInstance().dismiss();
        }
        return false;
    }

    /**
     * Uses the same identity check as onDestroy, covering dismissal through the dialog interface
     * rather than through dismiss().
     */
    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
        if (instance == this) instance = null;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The dialog is retained across configuration changes and cannot be cancelled by back
        // press or outside touch. It is drawn full screen over a translucent theme without a title
        // bar.
        this.setRetainInstance(true);
        this.setCancelable(false);
        this.setStyle(DialogFragment.STYLE_NO_TITLE, android.R.style.Theme_Translucent_NoTitleBar_Fullscreen);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The view is kept in rootView, which initMenuTop and initMainPage search by id, so both
        // depend on this having run first.
        rootView = inflater.inflate(R.layout.layout_confirm_register_store_retail, container);
        return rootView;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Builds the header, then the body. Any exception is printed and the dialog stays open
        // with whatever had been set up by then.
        try{
            initMenuTop();
            initMainPage();
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    /**
     * Keeps only the checked entries of the given list, in their original order, rebuilds the
     * store configs in currStoreData and redraws the list. A null list leaves everything
     * unchanged.
     */
    public void updateModifiedOperatingHour(List<ObjOperatingHour> lstWorkingTime, boolean isEveryDay) throws Exception{
        if(lstWorkingTime!=null){
            // Cleared in place because the adapter and the height calculation hold this same list
            // object.
            this.lstWorkingTime.clear();
            for (ObjOperatingHour item: lstWorkingTime){
                if(item.isChecked()){
                    this.lstWorkingTime.add(item);
                }
            }
            // Must run before the redraw so that currStoreData matches what the list shows. If
            // nothing was checked, the list is empty: the configs keep their old value, no new
            // adapter is set, and the list height drops to zero.
            convertOperatingHour();
            updateListWorkingTime();
        }
    }

    /**
     * Reads the hour and minute offsets of YBProcessData.TimeUtils.timeZone() and combines them
     * with calculateTimeInSecond24Format into the single offset value that the two conversion
     * helpers below take. It is recomputed on every call, so each converted time reads the zone
     * again.
     */
    private long returnOffsetZone() throws Exception{
        int hourOffset = YBProcessData.TimeUtils.returnHourOffsetFromTimeZone(YBProcessData.TimeUtils.timeZone());
        int minutesOffset = YBProcessData.TimeUtils.returnMinutesOffsetFromTimeZone(YBProcessData.TimeUtils.timeZone());
        Log.v("TEST", "returnOffsetZone: hourOffset: "+hourOffset+" minutesOffset: "+minutesOffset+" timeZone: "+YBProcessData.TimeUtils.timeZone());
        return YBProcessData.TimeUtils.calculateTimeInSecond24Format(hourOffset,minutesOffset);
    }

    /**
     * Converts a local time of day to UTC with the current zone offset, through
     * returnSecConvertedFromLocalToUTC.
     */
    private long returnUtcTime(long time) throws Exception{
        return YBProcessData.TimeUtils.returnSecConvertedFromLocalToUTC(time, returnOffsetZone());
    }

    /**
     * Classifies the conversion of the given time with returnTypeOffsetConvertedFromLocalToUTC and
     * applies that result to day through returnDayAfterConvert. The stored weekday therefore
     * depends on the time as well as on day.
     */
    private int returnUtcDay(long time, int day) throws Exception{
        return YBProcessData.TimeUtils.returnDayAfterConvert(YBProcessData.TimeUtils.
                returnTypeOffsetConvertedFromLocalToUTC(time, returnOffsetZone()), day);
    }

    /**
     * Rebuilds the whole StoreConfigDTO list from lstWorkingTime and replaces currStoreData's
     * configs, creating currStoreData first when it is null. Both branches build entries the same
     * way: a checked entry with the working-day title expands into ids 1 to 5, and any other title
     * becomes one entry with the id from returnDataServer. The three defaults from
     * initDefaultWorkingTime give 5 + 1 + 1 = 7 configs. An empty list leaves the existing configs
     * untouched.
     */
    private void convertOperatingHour()throws Exception {
        if(YBGlobalVariables.currStoreData!=null){
            if(lstWorkingTime!=null&&!lstWorkingTime.isEmpty()){
                List<StoreConfigDTO> lstStoreConfig = new ArrayList<>();
                for (ObjOperatingHour item : lstWorkingTime) {
                    if (item.isChecked()) {
                        // Titles are compared with localized resource strings, so this match holds
                        // only if the entries were titled from the same resources.
                        if (item.getTitle().equals(getResources().getString(R.string.txt_title_radio_btn_working_day))) {
                            // i runs from 1 to 5, the ids returnDataServer gives Monday through
                            // Friday.
                            for (int i = 1; i < 6; i++) {
                                StoreConfigDTO data = new StoreConfigDTO();
                                // Open and close days are each computed from their own time, so
                                // the two stored weekdays may differ.
                                data.setOpenWeekDay(returnUtcDay(item.gettWorkingOpen(),i));
                                data.setOpen(returnUtcTime(item.gettWorkingOpen()));
                                data.setCloseWeekDay(returnUtcDay(item.gettWorkingClose(),i));
                                data.setClose(returnUtcTime(item.gettWorkingClose()));
                                if(item.isHasBreakTime()){
                                    data.setCloseBreakWeekDay(returnUtcDay(item.gettBreakEnd(),i));
                                    data.setStartBreakWeekDay(returnUtcDay(item.gettBreakOpen(),i));
                                    data.setStartBreak(returnUtcTime(item.gettBreakOpen()));
                                    data.setCloseBreak(returnUtcTime(item.gettBreakEnd()));
                                }else {
                                    data.setCloseBreakWeekDay(returnUtcDay(item.gettWorkingOpen(),i));
                                    data.setStartBreakWeekDay(returnUtcDay(item.gettWorkingOpen(),i));
                                    data.setStartBreak(-1L);
                                    data.setCloseBreak(-1L);
                                }
                                lstStoreConfig.add(data);
                            }
                        } else {
                            StoreConfigDTO data = new StoreConfigDTO();
                            // A title that matches no weekday string gives 0, which is passed on
                            // as the day id.
                            int idDay =returnDataServer(item.getTitle());
                            data.setOpenWeekDay(returnUtcDay(item.gettWorkingOpen(),idDay));
                            data.setOpen(returnUtcTime(item.gettWorkingOpen()));
                            data.setCloseWeekDay(returnUtcDay(item.gettWorkingClose(),idDay));
                            data.setClose(returnUtcTime(item.gettWorkingClose()));
                            if(item.isHasBreakTime()){
                                data.setCloseBreakWeekDay(returnUtcDay(item.gettBreakEnd(),idDay));
                                data.setStartBreakWeekDay(returnUtcDay(item.gettBreakOpen(),idDay));
                                data.setStartBreak(returnUtcTime(item.gettBreakOpen()));
                                data.setCloseBreak(returnUtcTime(item.gettBreakEnd()));
                            }else {
                                data.setCloseBreakWeekDay(returnUtcDay(item.gettWorkingOpen(),idDay));
                                data.setStartBreakWeekDay(returnUtcDay(item.gettWorkingOpen(),idDay));
                                data.setStartBreak(-1L);
                                data.setCloseBreak(-1L);
                            }
                            lstStoreConfig.add(data);
                        }
                    }
                }
                YBGlobalVariables.currStoreData.setStoreConfigs(lstStoreConfig);
            }
        }
        else {
            // Creates the shared sign-up object so the configs have somewhere to go. Its other
            // fields are left at their defaults here.
            YBGlobalVariables.currStoreData = new StoreRetailerSignUpDTO();
            if(lstWorkingTime!=null&&!lstWorkingTime.isEmpty()){
                List<StoreConfigDTO> lstStoreConfig = new ArrayList<>();
                for (ObjOperatingHour item : lstWorkingTime) {
                    if (item.isChecked()) {
                        if (item.getTitle().equals(getResources().getString(R.string.txt_title_radio_btn_working_day))) {
                            for (int i = 1; i < 6; i++) {
                                StoreConfigDTO data = new StoreConfigDTO();
                                data.setOpenWeekDay(returnUtcDay(item.gettWorkingOpen(),i));
                                data.setOpen(returnUtcTime(item.gettWorkingOpen()));
                                data.setCloseWeekDay(returnUtcDay(item.gettWorkingClose(),i));
                                data.setClose(returnUtcTime(item.gettWorkingClose()));
                                data.setCloseBreakWeekDay(returnUtcDay(item.gettBreakEnd(),i));
                                data.setStartBreakWeekDay(returnUtcDay(item.gettBreakOpen(),i));
                                if(item.isHasBreakTime()){
                                    data.setCloseBreakWeekDay(returnUtcDay(item.gettBreakEnd(),i));
                                    data.setStartBreakWeekDay(returnUtcDay(item.gettBreakOpen(),i));
                                    data.setStartBreak(returnUtcTime(item.gettBreakOpen()));
                                    data.setCloseBreak(returnUtcTime(item.gettBreakEnd()));
                                }else {
                                    data.setCloseBreakWeekDay(returnUtcDay(item.gettWorkingOpen(),i));
                                    data.setStartBreakWeekDay(returnUtcDay(item.gettWorkingOpen(),i));
                                    data.setStartBreak(-1L);
                                    data.setCloseBreak(-1L);
                                }
                                lstStoreConfig.add(data);
                            }
                        } else {
                            StoreConfigDTO data = new StoreConfigDTO();
                            int idDay =returnDataServer(item.getTitle());
                            data.setOpenWeekDay(returnUtcDay(item.gettWorkingOpen(),idDay));
                            data.setOpen(returnUtcTime(item.gettWorkingOpen()));
                            data.setCloseWeekDay(returnUtcDay(item.gettWorkingClose(),idDay));
                            data.setClose(returnUtcTime(item.gettWorkingClose()));
                            if(item.isHasBreakTime()){
                                data.setCloseBreakWeekDay(returnUtcDay(item.gettBreakEnd(),idDay));
                                data.setStartBreakWeekDay(returnUtcDay(item.gettBreakOpen(),idDay));
                                data.setStartBreak(returnUtcTime(item.gettBreakOpen()));
                                data.setCloseBreak(returnUtcTime(item.gettBreakEnd()));
                            }else {
                                data.setCloseBreakWeekDay(returnUtcDay(item.gettWorkingOpen(),idDay));
                                data.setStartBreakWeekDay(returnUtcDay(item.gettWorkingOpen(),idDay));
                                data.setStartBreak(-1L);
                                data.setCloseBreak(-1L);
                            }
                            lstStoreConfig.add(data);
                        }
                    }
                }
                Log.v("TEST","convertOperatingHour lstConverted: "+new Gson().toJson(lstWorkingTime));
                Log.v("TEST","convertOperatingHour lstStoreConfig: "+new Gson().toJson(lstStoreConfig));
                YBGlobalVariables.currStoreData.setStoreConfigs(lstStoreConfig);
            }
        }
    }
    /**
     * Maps a localized weekday name to a day id, Monday 1 through Sunday 7. For example, the
     * Saturday string gives 6, and any other text gives 0. It uses getActivity(), so the dialog
     * must be attached.
     */
    private int returnDataServer(String s) throws Exception{
        return s.equals(getActivity().getResources().getString(R.string.txt_monday)) ? 1
                : s.equals(getActivity().getResources().getString(R.string.txt_tuesday)) ? 2
                : s.equals(getActivity().getResources().getString(R.string.txt_wednesday)) ? 3
                : s.equals(getActivity().getResources().getString(R.string.txt_thursday)) ? 4
                : s.equals(getActivity().getResources().getString(R.string.txt_friday)) ? 5
                : s.equals(getActivity().getResources().getString(R.string.txt_saturday)) ? 6
                : s.equals(getActivity().getResources().getString(R.string.txt_sunday)) ? 7
                : 0;
    }
    /**
     * Finds the views, wires the three buttons and fills the list. The operating-hour list is
     * disabled and not focusable, so it only displays rows.
     */
    private void initMainPage() throws Exception{
        final TextView txtStoreName = (TextView) rootView.findViewById(R.id.txtStoreName);
        final TextView txtCategoryStore = (TextView) rootView.findViewById(R.id.txtCategoryStore);
        final TextView txtStoreAddress = (TextView) rootView.findViewById(R.id.txtStoreAddress);
        final TextView txtSubCategoryStore = (TextView) rootView.findViewById(R.id.txtSubCategoryStore);
        final RelativeLayout btnSettingOperatinghour = (RelativeLayout) rootView.findViewById(R.id.btnSettingOperatinghour);
        lstOperatingHours = (ListView) rootView.findViewById(R.id.lstOperatingHours);
        lstOperatingHours.requestDisallowInterceptTouchEvent(true);
        lstOperatingHours.setClickable(false);
        lstOperatingHours.setEnabled(false);
        lstOperatingHours.setFocusableInTouchMode(false);
        lstOperatingHours.setFocusable(false);
        final Button btnConfirmAccept = (Button)rootView.findViewById(R.id.btnConfirmAccept);
        final Button btnCancelAccept = (Button)rootView.findViewById(R.id.btnCancelAccept);
        final ScrollView scrollView = (ScrollView) rootView.findViewById(R.id.scrollView);

        // Adds an over-scroll effect to the outer ScrollView using the OverScrollDecoratorHelper
        // library.
        OverScrollDecoratorHelper.setUpOverScroll(scrollView);

        btnSettingOperatinghour.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                try {
                    callModifiedOperatingHour();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });

        // Defaults are added only when currStoreData exists and no hours are held yet, so a
        // retained list or one set by updateModifiedOperatingHour is kept. Without currStoreData
        // the list stays empty and no adapter is set.
        if(YBGlobalVariables.currStoreData!=null){
            if(lstWorkingTime.isEmpty()){
                initDefaultWorkingTime();
            }
            updateListWorkingTime();
        }

        btnConfirmAccept.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    // When a check fails, nothing is posted and the dialog stays open.
                    checkValidData(txtStoreName, txtCategoryStore, txtStoreAddress, txtSubCategoryStore, lstWorkingTime);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });

        btnCancelAccept.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });

        // Runs last, after the listeners are set, to fill the text fields from currStoreData.
        restoreStatus(txtStoreName, txtCategoryStore, txtStoreAddress, txtSubCategoryStore, lstWorkingTime);
    }

    /**
     * Sets a new adapter over lstWorkingTime only when the list has entries, then always resizes
     * the list.
     */
    private void updateListWorkingTime() throws Exception{
        if (lstWorkingTime != null && !lstWorkingTime.isEmpty()) {
            AdapterLstOperatingHour adapter = new AdapterLstOperatingHour(getActivity(), lstWorkingTime);
            lstOperatingHours.setAdapter(adapter);
        }
        reInitHeightLstView();
    }

    /**
     * Sizes the list from its rows: each checked entry adds one row height and each entry without
     * a break takes off half a row. For the three defaults, all checked and with no break, size is
     * 3 - 1.5 = 1.5, so the height is 1.5 times height_item_lst_operating_hour, truncated to int.
     */
    private void reInitHeightLstView() throws Exception{
        double size = 0;
        for (ObjOperatingHour item: lstWorkingTime){
            if(item.isChecked()){
                size+=1;
            }
            if(!item.isHasBreakTime()){
                size-=0.5;
            }
        }
        ViewGroup.LayoutParams params = lstOperatingHours.getLayoutParams();
        int height = (int) getResources().getDimension(R.dimen.height_item_lst_operating_hour);
        params.height = (int) (height*size);
        lstOperatingHours.setLayoutParams(params);
        lstOperatingHours.requestLayout();
    }

    /**
     * Fills name, category, address and subcategory in that order, taking the address from the
     * static RegisterStoreRetailerDialog.fullAddress. Subcategory ids become descriptions joined
     * by List.toString with the brackets removed, so [Food, Drink] shows as Food, Drink. If an
     * exception occurs, such as from a null categories list, it is printed and the fields not yet
     * set keep their current text.
     */
    private void restoreStatus(TextView txtStoreName, TextView txtCategoryStore, TextView txtStoreAddress, TextView txtSubCategoryStore, List<ObjOperatingHour> lstWorkingTime) throws Exception{
        try {
            //restore main data
            if (YBGlobalVariables.currStoreData != null) {
                //title
                txtStoreName.setText(YBGlobalVariables.currStoreData.getName());
                //category
                txtCategoryStore.setText(YBGlobalVariables.currStoreData.getCategory());
                //address
                txtStoreAddress.setText(RegisterStoreRetailerDialog.fullAddress);
                //subcategory
                txtSubCategoryStore.setText(convertIdSubCateToValue(YBGlobalVariables.currStoreData.getCategories()).toString().replace("[","").replace("]",""));
            }
        }
        catch (Exception e){
            e.printStackTrace();
        }
    }

    /**
     * Searches YBGlobalVariables.lstCategory in order for the first entry whose category equals
     * idCate and returns its description. Returns null when nothing matches or the list is empty.
     */
    private String convertIdMainCateToValue(String idCate) throws Exception{
        if(!YBGlobalVariables.lstCategory.isEmpty()){
            for (CategoryDTO item: YBGlobalVariables.lstCategory){
                if(item.getCategory().equals(idCate)){
                    return item.getDescription();
                }
            }
        }
        return null;
    }

    /**
     * Ids with no matching category are skipped, so the result can be shorter than the input. A
     * null input throws.
     */
    private List<String> convertIdSubCateToValue(List<String> lstCateId) throws Exception{
        List<String> lstRefDesc = new ArrayList<>();
        if(!lstCateId.isEmpty()){
            for (String item: lstCateId){
                String refTmp = convertIdMainCateToValue(item);
                if(refTmp!=null){
                    lstRefDesc.add(refTmp);
                }
            }
        }
        return lstRefDesc;
    }

    /**
     * Requires non-empty name, category and address text and at least one hour entry; the
     * subcategory text is passed on but not checked. Only when all of these hold is the store
     * posted and true returned.
     */
    private boolean checkValidData(TextView txtStoreName, TextView txtCategoryStore, TextView txtStoreAddress, TextView txtSubCategoryStore, List<ObjOperatingHour> lstWorkingTime) throws Exception{
        boolean isValid = false;
        if(!txtStoreName.getText().toString().isEmpty() && !txtCategoryStore.getText().toString().isEmpty()
                && !txtStoreAddress.getText().toString().isEmpty() && lstWorkingTime != null && !lstWorkingTime.isEmpty()){
           onPostRegisterStore(txtStoreName, txtCategoryStore, txtStoreAddress, txtSubCategoryStore, lstWorkingTime);
            isValid = true;
        }
        return isValid;
    }

    /**
     * Copies the fields the sign-up needs from currStoreData into a new DTO, passing name, street
     * and ward through encodeUtf8 and setting the street number to an empty string. It then sends
     * the DTO through SignupStoreRetailerListener. Nothing is sent when currStoreData is null, and
     * errors are printed.
     */
    private void onPostRegisterStore(TextView txtStoreName, TextView txtCategoryStore, TextView txtStoreAddress, TextView txtSubCategoryStore, List<ObjOperatingHour> lstWorkingTime) throws Exception{
        try {
            if (YBGlobalVariables.currStoreData != null) {
                StoreRetailerSignUpDTO param = new StoreRetailerSignUpDTO();
                param.setAddrNr("");
                param.setAddrStreet(YBProcessData.MessageUtils.encodeUtf8(YBGlobalVariables.currStoreData.getAddrStreet()));
                param.setAddrWard(YBProcessData.MessageUtils.encodeUtf8(YBGlobalVariables.currStoreData.getAddrWard()));
                param.setCategories(YBGlobalVariables.currStoreData.getCategories());
                param.setCategory(YBGlobalVariables.currStoreData.getCategory());
                param.setLat(YBGlobalVariables.currStoreData.getLat());
                param.setLon(YBGlobalVariables.currStoreData.getLon());
                param.setName(YBProcessData.MessageUtils.encodeUtf8(YBGlobalVariables.currStoreData.getName()));
                // Regenerates currStoreData's configs from the current list. It must stay before
                // setStoreConfigs below, which copies them.
                convertOperatingHour();
                param.setFullAddress(YBGlobalVariables.currStoreData.getFullAddress());
                param.setStoreConfigs(YBGlobalVariables.currStoreData.getStoreConfigs());
                Log.v("TEST", "onPostRegisterStore- param: " + param.toString());
                SignupStoreRetailerListener.onSignupStoreRetailer(getActivity(), getActivity(), param);
            }
        }
        catch (Exception e){
            e.printStackTrace();
        }
    }
    /**
     * Adds three checked entries without a break: the working-day group, Saturday and Sunday, all
     * with the same open, close and break values. Because hasBreakTime is false,
     * convertOperatingHour sends -1L in place of the break times.
     */
    private void initDefaultWorkingTime() throws Exception{
        for (int i = 0; i<3;i++){
            ObjOperatingHour item = new ObjOperatingHour();
            switch (i){
                case 0:
                    item.setTitle(getResources().getString(R.string.txt_title_radio_btn_working_day));
                    break;
                case 1: item.setTitle(getResources().getString(R.string.txt_saturday)); break;
                case 2: item.setTitle(getResources().getString(R.string.txt_sunday)); break;
            }
            item.setIsChecked(true);
            item.setIsHasBreakTime(false);
            item.settWorkingOpen(28800L);
            item.settWorkingClose(64800L);
            item.settBreakOpen(43200L);
            item.settBreakEnd(46800L);
            lstWorkingTime.add(item);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        Log.v("TEST", "ConfirmRegisterDialog- onResume");
    }

    /**
     * Passes the current hours to ModifiedOperatingHourDialog as a Gson JSON string and shows it
     * on this fragment's manager with the tag ModifiedOperatingHour. Errors are printed.
     */
    private void callModifiedOperatingHour() throws Exception{
        try {
            if (!ModifiedOperatingHourDialog.isExisted()) {
                ModifiedOperatingHourDialog newFragment = ModifiedOperatingHourDialog.newInstance(new Gson().toJson(lstWorkingTime));
                newFragment.show(getFragmentManager(), "ModifiedOperatingHour");
            }
        }catch (Exception e){e.printStackTrace();}
    }

    /**
     * Sets the header background colour and title, and makes the back item dismiss the dialog,
     * which also clears the tracked instance.
     */
    private void initMenuTop() throws Exception {
        LinearLayout layoutMenuTop = (LinearLayout) rootView.findViewById(R.id.layoutMenuTop);
        RelativeLayout layoutBgTop = (RelativeLayout) layoutMenuTop.findViewById(R.id.layoutBgTop);
        layoutBgTop.setBackgroundResource(R.color.color_main_menu_profile_home);
        LinearLayout itemBack = (LinearLayout) layoutMenuTop.findViewById(R.id.itemBack);
        TextView txtTitleOptions = (TextView) layoutMenuTop.findViewById(R.id.txtTitleOptions);
        txtTitleOptions.setText(getResources().getString(R.string.txt_confirm_register_store));
        itemBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }
}
