/*
 * Lets the user build a weekly schedule from a start time, an end time and a set of weekdays, then
 * writes it into the shared static SettingADFragment.curCarrierConfigDTO and pushes it through
 * PushCarrierConfigListener. The user picks times on two screens, start first and end second. Each
 * screen has an hour and a minute CircularSeekBar plus am/pm toggles, and one calendar panel of
 * day toggles serves both screens. onCreateView must run before onDisplayView, which looks up
 * every widget, sends all clicks to onClickMain and all seek bars to CircleSeekBarListener, then
 * preloads any existing config through displayData. Dragging a bar only changes text; the delay
 * fields are set on release, and callPostSetting converts those fields to seconds.
 */
package garlavia.com.branoto.ui.profile.setting_AD;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.garlavia.dataCollectorApi.model.CarrierConfigDTO;
import com.garlavia.dataCollectorApi.model.ConfigDayDTO;

import garlavia.com.branoto.R;
import garlavia.com.branoto.base.YBBaseFragment;
import garlavia.com.branoto.base.YBBaseManageStatusInterface;
import garlavia.com.branoto.base.YBGlobalVariables;
import garlavia.com.branoto.base.YBProcessData;
import garlavia.com.branoto.network.PushCarrierConfigListener;
import garlavia.com.branoto.ui.profile.RootProfileFragment;
import garlavia.com.branoto.ui.store.circleProgress.CircularSeekBar;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class CreateTimeSettingADFragment extends YBBaseFragment {

    /**
     * The layout inflated by this instance's onCreateView.
     */
    private View view = null;

    /**
     * Widgets of the start-time screen; the fields ending in End further down are their
     * counterparts on the end-time screen.
     */
    private TextView txtHourSettingAD = null;
    private TextView txtMinutesSettingAD = null;
    private TextView txtTypeTimeSettingAD = null;
    private CircularSeekBar seekMins = null;
    private CircularSeekBar seekMinsEnd = null;
    private CircularSeekBar seekHours = null;
    private CircularSeekBar seekHoursEnd = null;
    private LinearLayout layoutCalendar = null;

    /**
     * Start hour and minute, set on seek bar release or by displayData. callPostSetting and
     * resetStoreDelayTime read these values rather than the bars' text.
     */
    private int delayHoursStart = 0;
    private int delayMinsStart = 0;
    /**
     * End-time counterparts of the two start fields above.
     */
    private int delayHoursEnd = 0;
    private int delayMinsEnd = 0;
    /**
     * Meridiem flags for start and end, passed with the delay values to the seconds conversion in
     * callPostSetting and kept in step with the am/pm images by manageTypeTimeStart and
     * manageTypeTimeEnd.
     */
    private boolean isAM = true;
    private boolean isAMEnd = true;
    private ImageView imgSettingPM = null;
    private ImageView imgSettingAM = null;
    private ImageView imgSettingAMEnd = null;
    private ImageView imgSettingPMEnd = null;
    /**
     * True while the start-time screen is shown, false on the end-time screen; Cancel, Continue
     * and resetStoreDelayTime all branch on it.
     */
    private boolean isStartTimeStatus = true;
    private ImageView imgChooseMonday = null;
    private ImageView imgChooseTuesday = null;
    private ImageView imgChooseWednesday = null;
    private ImageView imgChooseThursday = null;
    private ImageView imgChooseFriday = null;
    private ImageView imgChooseSaturday = null;
    private ImageView imgChooseSunday = null;
    private ImageView imgChooseAllday = null;
    /**
     * View ids of the selected day rows, parallel by index to lstDaysInWeek; removeDay relies on
     * this to drop the same position from both lists.
     */
    private final List<Integer> lstCheckedCalendar = new ArrayList<>();
    /**
     * Weekday numbers 1 to 7 parsed from the image tags set in onDisplayView, in selection order;
     * callPostSetting builds one ConfigDayDTO per entry.
     */
    private final List<Integer> lstDaysInWeek = new ArrayList<>();
    private LinearLayout layoutStartTime = null;
    private LinearLayout layoutEndTime = null;
    private TextView txtHourSettingADEnd = null;
    private TextView txtMinutesSettingADEnd = null;
    private TextView txtTypeTimeSettingADEnd = null;
    /**
     * Toggle state of the Everyday row; only checkEveryday flips it, and toggling single days
     * leaves it as it is.
     */
    private boolean isChooseAll = false;

    /**
     * Public no-argument constructor, which the Android framework uses when it re-creates the
     * fragment.
     */
    public CreateTimeSettingADFragment() {

    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflates without attaching to the container; the view is kept because onDisplayView
        // looks up every widget from it.
        view = inflater.inflate(R.layout.layout_setting_ad_config_time, container, false);
        return view;
    }

    @Override
    protected void onDisplayView() {
        Log.v("TEST", "CreateTimeSettingADFragment-> onDisplayView");
        //region StartTime
        layoutStartTime = (LinearLayout) view.findViewById(R.id.layoutStartTime);
        txtHourSettingAD = (TextView) view.findViewById(R.id.txtHourSettingAD);
        txtMinutesSettingAD = (TextView) view.findViewById(R.id.txtMinutesSettingAD);
        // Buttons and toggles needed only for wiring stay local; their clicks all reach
        // onClickMain, which tells them apart by view id.
        TextView btnSettingADCancel = (TextView) view.findViewById(R.id.btnSettingADCancel);
        TextView btnSettingADContinue = (TextView) view.findViewById(R.id.btnSettingADContinue);
        txtTypeTimeSettingAD = (TextView) view.findViewById(R.id.txtTypeTimeSettingAD);
        seekMins = (CircularSeekBar) view.findViewById(R.id.seekMins);
        seekHours = (CircularSeekBar) view.findViewById(R.id.seekHours);
        LinearLayout imgCheckTimeAM = (LinearLayout) view.findViewById(R.id.imgCheckTimeAM);
        LinearLayout imgCheckTimePM = (LinearLayout) view.findViewById(R.id.imgCheckTimePM);
        LinearLayout btnChooseCalendarSettingAD = (LinearLayout) view.findViewById(R.id.btnChooseCalendarSettingAD);
        imgSettingAM = (ImageView) view.findViewById(R.id.imgSettingAM);
        imgSettingPM = (ImageView) view.findViewById(R.id.imgSettingPM);
        TextView txtStatusCreateTime = (TextView) view.findViewById(R.id.txtStatusCreateTime);
        //endregion
        //region Endtime
        layoutEndTime = (LinearLayout) view.findViewById(R.id.layoutEndTime);
        txtHourSettingADEnd = (TextView) view.findViewById(R.id.txtHourSettingADEnd);
        txtMinutesSettingADEnd = (TextView) view.findViewById(R.id.txtMinutesSettingADEnd);
        TextView btnSettingADCancelEnd = (TextView) view.findViewById(R.id.btnSettingADCancelEnd);
        TextView btnSettingADContinueEnd = (TextView) view.findViewById(R.id.btnSettingADContinueEnd);
        txtTypeTimeSettingADEnd = (TextView) view.findViewById(R.id.txtTypeTimeSettingADEnd);
        seekMinsEnd = (CircularSeekBar) view.findViewById(R.id.seekMinsEnd);
        seekHoursEnd = (CircularSeekBar) view.findViewById(R.id.seekHoursEnd);
        LinearLayout imgCheckTimeAMEnd = (LinearLayout) view.findViewById(R.id.imgCheckTimeAMEnd);
        LinearLayout imgCheckTimePMEnd = (LinearLayout) view.findViewById(R.id.imgCheckTimePMEnd);
        LinearLayout btnChooseCalendarSettingADEnd = (LinearLayout) view.findViewById(R.id.btnChooseCalendarSettingADEnd);
        imgSettingAMEnd = (ImageView) view.findViewById(R.id.imgSettingAMEnd);
        imgSettingPMEnd = (ImageView) view.findViewById(R.id.imgSettingPMEnd);
        TextView txtStatusCreateTimeEnd = (TextView) view.findViewById(R.id.txtStatusCreateTimeEnd);
        //endregion

        seekHours.setTextSizeProgress(getResources().getDimensionPixelSize(R.dimen.size_txt_seekbar_store));
        seekHoursEnd.setTextSizeProgress(getResources().getDimensionPixelSize(R.dimen.size_txt_seekbar_store));
        seekMins.setTextSizeProgress(getResources().getDimensionPixelSize(R.dimen.size_txt_seekbar_store));
        seekMinsEnd.setTextSizeProgress(getResources().getDimensionPixelSize(R.dimen.size_txt_seekbar_store));
        // Each bar gets its own listener instance, but every instance switches on the bar's id and
        // writes to the same fragment fields.
        seekHours.setOnSeekBarChangeListener(new CircleSeekBarListener());
        seekHoursEnd.setOnSeekBarChangeListener(new CircleSeekBarListener());
        seekMins.setOnSeekBarChangeListener(new CircleSeekBarListener());
        seekMinsEnd.setOnSeekBarChangeListener(new CircleSeekBarListener());

        btnSettingADCancel.setOnClickListener(onClickMain);
        btnSettingADCancelEnd.setOnClickListener(onClickMain);
        imgCheckTimeAMEnd.setOnClickListener(onClickMain);
        imgCheckTimeAM.setOnClickListener(onClickMain);
        btnChooseCalendarSettingADEnd.setOnClickListener(onClickMain);
        btnChooseCalendarSettingAD.setOnClickListener(onClickMain);
        imgCheckTimePMEnd.setOnClickListener(onClickMain);
        imgCheckTimePM.setOnClickListener(onClickMain);
        btnSettingADContinueEnd.setOnClickListener(onClickMain);
        btnSettingADContinue.setOnClickListener(onClickMain);

        // Both screens default to am here; displayData may switch them afterwards to match the
        // stored config.
        manageTypeTimeStart(true);
        manageTypeTimeEnd(true);

        //region init calendar
        layoutCalendar = (LinearLayout) view.findViewById(R.id.layoutCalendar);
        LinearLayout itemMonday = (LinearLayout) layoutCalendar.findViewById(R.id.itemMonday);
        imgChooseMonday = (ImageView) layoutCalendar.findViewById(R.id.imgChooseMonday);
        // The tag on each day image is the weekday number, 1 for Monday through 7 for Sunday, that
        // addDay parses into lstDaysInWeek, so tags must be set before displayData preloads days.
        imgChooseMonday.setTag(1);
        LinearLayout itemTuesday = (LinearLayout) layoutCalendar.findViewById(R.id.itemTuesday);
        imgChooseTuesday = (ImageView) layoutCalendar.findViewById(R.id.imgChooseTuesday);
        imgChooseTuesday.setTag(2);
        LinearLayout itemWednesday = (LinearLayout) layoutCalendar.findViewById(R.id.itemWednesday);
        imgChooseWednesday = (ImageView) layoutCalendar.findViewById(R.id.imgChooseWednesday);
        imgChooseWednesday.setTag(3);
        LinearLayout itemThursday = (LinearLayout) layoutCalendar.findViewById(R.id.itemThursday);
        imgChooseThursday = (ImageView) layoutCalendar.findViewById(R.id.imgChooseThursday);
        imgChooseThursday.setTag(4);
        LinearLayout itemFriday = (LinearLayout) layoutCalendar.findViewById(R.id.itemFriday);
        imgChooseFriday = (ImageView) layoutCalendar.findViewById(R.id.imgChooseFriday);
        imgChooseFriday.setTag(5);
        LinearLayout itemSaturday = (LinearLayout) layoutCalendar.findViewById(R.id.itemSaturday);
        imgChooseSaturday = (ImageView) layoutCalendar.findViewById(R.id.imgChooseSaturday);
        imgChooseSaturday.setTag(6);
        LinearLayout itemSunday = (LinearLayout) layoutCalendar.findViewById(R.id.itemSunday);
        imgChooseSunday = (ImageView) layoutCalendar.findViewById(R.id.imgChooseSunday);
        imgChooseSunday.setTag(7);
        LinearLayout itemEveryday = (LinearLayout) layoutCalendar.findViewById(R.id.itemEveryday);
        // The Everyday image gets no tag; only the all-days helpers repaint it, and it is never
        // passed to addDay.
        imgChooseAllday = (ImageView) layoutCalendar.findViewById(R.id.imgChooseAllday);
        LinearLayout itemCalendarBack = (LinearLayout) layoutCalendar.findViewById(R.id.itemCalendarBack);
        itemMonday.setOnClickListener(onClickMain);
        itemTuesday.setOnClickListener(onClickMain);
        itemWednesday.setOnClickListener(onClickMain);
        itemThursday.setOnClickListener(onClickMain);
        itemFriday.setOnClickListener(onClickMain);
        itemSaturday.setOnClickListener(onClickMain);
        itemCalendarBack.setOnClickListener(onClickMain);
        itemSunday.setOnClickListener(onClickMain);
        itemEveryday.setOnClickListener(onClickMain);
        //endregion

        manageStatusCreateTimeSetting(isStartTimeStatus);

        // Runs last because it toggles day images by their tags and fills the seek bars and labels
        // found above.
        displayData();
    }

    /**
     * No setup here; all initialisation happens in onDisplayView.
     */
    @Override
    protected void onInitData() {

    }

    /**
     * Preloads the editor from SettingADFragment.curCarrierConfigDTO when it holds at least one
     * ConfigDayDTO; with a null config or an empty list the defaults stay. Each entry toggles its
     * weekday through manageClickCalendarOnTable, so a weekday listed twice ends up unselected,
     * and a value outside 1 to 7 matches no case. The start and end seconds are overwritten on
     * every pass, so the last entry's times are the ones shown.
     */
    private void displayData() {
        // Only the weekday list is cleared here; the loop below refills it through addDay.
        lstDaysInWeek.clear();
        long totalStart = 0, totalEnd = 0;
        int localHourStart = 0, localHourEnd = 0;
        int localMinutesStart = 0, localMinutesEnd = 0;
        if (SettingADFragment.curCarrierConfigDTO != null &&
                SettingADFragment.curCarrierConfigDTO.getConfigDayDTOs() != null &&
                !SettingADFragment.curCarrierConfigDTO.getConfigDayDTOs().isEmpty()) {
            for (int i = 0; i < SettingADFragment.curCarrierConfigDTO.getConfigDayDTOs().size(); i++) {
                totalStart = SettingADFragment.curCarrierConfigDTO.getConfigDayDTOs().get(i).getStart();
                totalEnd = SettingADFragment.curCarrierConfigDTO.getConfigDayDTOs().get(i).getEnd();

                // Weekday numbers map to the same rows and images as the tags set in
                // onDisplayView.
                switch (SettingADFragment.curCarrierConfigDTO.getConfigDayDTOs().get(i).getInWeekDay()) {
                    case 1: {
                        manageClickCalendarOnTable(R.id.itemMonday, imgChooseMonday);
                        break;
                    }
                    case 2: {
                        manageClickCalendarOnTable(R.id.itemTuesday, imgChooseTuesday);
                        break;
                    }
                    case 3: {
                        manageClickCalendarOnTable(R.id.itemWednesday, imgChooseWednesday);
                        break;
                    }
                    case 4: {
                        manageClickCalendarOnTable(R.id.itemThursday, imgChooseThursday);
                        break;
                    }
                    case 5: {
                        manageClickCalendarOnTable(R.id.itemFriday, imgChooseFriday);
                        break;
                    }
                    case 6: {
                        manageClickCalendarOnTable(R.id.itemSaturday, imgChooseSaturday);
                        break;
                    }
                    case 7: {
                        manageClickCalendarOnTable(R.id.itemSunday, imgChooseSunday);
                        break;
                    }
                }
            }

            // Splits the day's seconds into hour and minute via YBProcessData.TimeUtils, then
            // folds the hour to 12-hour form: hour 14 becomes 2 pm, while 12 stays 12 am and 0
            // stays 00 am.
            localHourStart = YBProcessData.TimeUtils.returnTotalHoursFromTotalSecond(totalStart);
            localMinutesStart = YBProcessData.TimeUtils.returnTotalMinutesFromTotalSecond(totalStart);
            isAM = localHourStart <= 12;
            if (localHourStart > 12) {
                localHourStart -= 12;
            }
            // Stores the loaded values directly so that callPostSetting and resetStoreDelayTime
            // use them even if the user never drags the bars.
            delayHoursStart = localHourStart; delayMinsStart = localMinutesStart;
            seekHours.setProgress(localHourStart);
            seekMins.setProgress(localMinutesStart);
            seekHours.setTextProgress(returnFormatTime(localHourStart));
            seekMins.setTextProgress(returnFormatTime(localMinutesStart));
            txtHourSettingAD.setText(returnFormatTime(localHourStart));
            txtMinutesSettingAD.setText(returnFormatTime(localMinutesStart));
            // Sets isAM again and repaints the am/pm images to match the loaded hour.
            manageTypeTimeStart(isAM);

            // Same conversion and fold for the end time, written to the end widgets and isAMEnd.
            localHourEnd = YBProcessData.TimeUtils.returnTotalHoursFromTotalSecond(totalEnd);
            localMinutesEnd = YBProcessData.TimeUtils.returnTotalMinutesFromTotalSecond(totalEnd);
            isAMEnd = localHourEnd <= 12;
            if (localHourEnd > 12) {
                localHourEnd -= 12;
            }
            delayHoursEnd = localHourEnd; delayMinsEnd = localMinutesEnd;
            seekHoursEnd.setProgress(localHourEnd);
            seekMinsEnd.setProgress(localMinutesEnd);
            seekHoursEnd.setTextProgress(returnFormatTime(localHourEnd));
            seekMinsEnd.setTextProgress(returnFormatTime(localMinutesEnd));
            txtHourSettingADEnd.setText(returnFormatTime(localHourEnd));
            txtMinutesSettingADEnd.setText(returnFormatTime(localMinutesEnd));
            manageTypeTimeEnd(isAMEnd);
        }
    }

    /**
     * Flips isChooseAll and either selects all seven days or clears every selection, replacing
     * whatever single days were picked. Example: with isChooseAll false and only Monday picked,
     * one tap selects all seven; the next tap clears all of them, Monday included.
     */
    private void checkEveryday() {
        if (isChooseAll) {
            isChooseAll = false;
            removeDisplayPlusAll();
        } else {
            isChooseAll = true;
            addDisplayPlusAll();
        }
    }

    /**
     * Public route back to the settings list. It builds a fresh SettingADFragment, while
     * SettingADFragment.curCarrierConfigDTO, being static, keeps whatever this fragment wrote into
     * it.
     */
    public void onBackSettingAdPage() {
        replaceFragmentInSetting(new SettingADFragment());
        RootProfileFragment.changeColorTop(2);
    }

    /**
     * Single click handler for every button, am/pm toggle and day row, dispatching on view id; ids
     * not listed are ignored. Both calendar buttons and the calendar's back row share
     * onChooseCalender, so each tap flips the panel.
     */
    private final View.OnClickListener onClickMain = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.itemMonday: {
                    manageClickCalendarOnTable(R.id.itemMonday, imgChooseMonday);
                    break;
                }
                case R.id.itemTuesday: {
                    manageClickCalendarOnTable(R.id.itemTuesday, imgChooseTuesday);
                    break;
                }
                case R.id.itemWednesday: {
                    manageClickCalendarOnTable(R.id.itemWednesday, imgChooseWednesday);
                    break;
                }
                case R.id.itemThursday: {
                    manageClickCalendarOnTable(R.id.itemThursday, imgChooseThursday);
                    break;
                }
                case R.id.itemFriday: {
                    manageClickCalendarOnTable(R.id.itemFriday, imgChooseFriday);
                    break;
                }
                case R.id.itemSaturday: {
                    manageClickCalendarOnTable(R.id.itemSaturday, imgChooseSaturday);
                    break;
                }
                case R.id.itemCalendarBack: {
                    onChooseCalender();
                    break;
                }
                case R.id.itemSunday: {
                    manageClickCalendarOnTable(R.id.itemSunday, imgChooseSunday);
                    break;
                }
                case R.id.itemEveryday: {
                    checkEveryday();
                    break;
                }
                case R.id.imgCheckTimeAM: {
                    manageTypeTimeStart(true);
                    break;
                }
                case R.id.imgCheckTimePM: {
                    manageTypeTimeStart(false);
                    break;
                }
                case R.id.btnChooseCalendarSettingAD: {
                    onChooseCalender();
                    break;
                }
                case R.id.btnSettingADCancel: {
                    onClickCancel();
                    break;
                }
                // The start screen's Continue switches to the end screen; the end screen's
                // Continue, further down, saves instead.
                case R.id.btnSettingADContinue: {
                    onClickContinue();
                    break;
                }
                case R.id.imgCheckTimeAMEnd: {
                    manageTypeTimeEnd(true);
                    break;
                }
                case R.id.imgCheckTimePMEnd: {
                    manageTypeTimeEnd(false);
                    break;
                }
                case R.id.btnChooseCalendarSettingADEnd: {
                    onChooseCalender();
                    break;
                }
                case R.id.btnSettingADCancelEnd: {
                    onClickCancel();
                    break;
                }
                case R.id.btnSettingADContinueEnd: {
                    // Any exception from building or pushing the config, such as a null
                    // SettingADFragment.curCarrierConfigDTO, is caught and only printed, so the
                    // screen stays as it is.
                    try {
                        callPostSetting();
                    }catch (Exception e) {
                        e.printStackTrace();
                    }
                    break;
                }
            }
        }
    };

    /**
     * On the start screen this leaves through the host activity, which must implement
     * CreateTimeSettingADFragmentInterface or the cast throws ClassCastException. On the end
     * screen it returns to the start screen and restores its bars and labels from the start
     * fields, keeping the end values.
     */
    private void onClickCancel() {
        Log.v("TEST", "isStartTimeStatus: " + isStartTimeStatus);
        if (isStartTimeStatus) {
            CreateTimeSettingADFragmentInterface listener = (CreateTimeSettingADFragmentInterface) getActivity();
            listener.onClickBackFromFragment();
        }
        else {
            isStartTimeStatus = true;
            manageStatusCreateTimeSetting(isStartTimeStatus);
            // Runs after isStartTimeStatus is set back to true, so it resets the start widgets,
            // not the end ones.
            resetStoreDelayTime();
        }
    }

    /**
     * Returns true when YBGlobalVariables.lstConfig has an entry whose group equals groupName and
     * whose type is 1; an empty list gives false. equals is called on each entry's group, so an
     * entry with a null group throws NullPointerException.
     */
    public boolean checkExistedGroupName(String groupName) {
        if (!YBGlobalVariables.lstConfig.isEmpty()) {
            for (CarrierConfigDTO item:YBGlobalVariables.lstConfig) {
                if (item.getGroup().equals(groupName) && item.getType() == 1) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * Pads to two digits for display: 5 gives "05", 12 gives "12".
     */
    private String returnFormatTime(int value) {
        return (value < 10)?("0" + String.valueOf(value)):String.valueOf(value);
    }

    /**
     * Re-syncs the seek bars and labels of the visible screen to the delay fields and reapplies
     * the progress text size, so the time shown matches what callPostSetting will send. It reads
     * isStartTimeStatus, so callers switch screens before calling it.
     */
    private void resetStoreDelayTime() {
        Log.v("TEST", "resetStoreDelayTime : " + isStartTimeStatus);
        if (isStartTimeStatus) {
            seekHours.setProgress(delayHoursStart);
            seekHours.setTextProgress(returnFormatTime(delayHoursStart));
            seekHours.setTextSizeProgress(getResources().getDimensionPixelSize(R.dimen.size_txt_seekbar_store));
            seekMins.setProgress(delayMinsStart);
            seekMins.setTextProgress(returnFormatTime(delayMinsStart));
            seekMins.setTextSizeProgress(getResources().getDimensionPixelSize(R.dimen.size_txt_seekbar_store));
            txtHourSettingAD.setText(returnFormatTime(delayHoursStart));
            txtMinutesSettingAD.setText(returnFormatTime(delayMinsStart));
        }
        else {
            seekHoursEnd.setProgress(delayHoursEnd);
            seekHoursEnd.setTextProgress(returnFormatTime(delayHoursEnd));
            seekHoursEnd.setTextSizeProgress(getResources().getDimensionPixelSize(R.dimen.size_txt_seekbar_store));
            seekMinsEnd.setProgress(delayMinsEnd);
            seekMinsEnd.setTextProgress(returnFormatTime(delayMinsEnd));
            seekMinsEnd.setTextSizeProgress(getResources().getDimensionPixelSize(R.dimen.size_txt_seekbar_store));
            txtHourSettingADEnd.setText(returnFormatTime(delayHoursEnd));
            txtMinutesSettingADEnd.setText(returnFormatTime(delayMinsEnd));
        }
    }

    /**
     * Toggles the day panel: GONE becomes VISIBLE, and any other state, INVISIBLE included,
     * becomes GONE.
     */
    private void onChooseCalender() {
        if (layoutCalendar.getVisibility() == View.GONE) {
            manageDisplayCalendar(true);
        } else {
            manageDisplayCalendar(false);
        }
    }

    /**
     * The parameter shadows the field of the same name, and callers pass that field; after each
     * call exactly one of the two time screens is visible.
     */
    private void manageStatusCreateTimeSetting(boolean isStartTimeStatus) {
        if (isStartTimeStatus) {
            layoutStartTime.setVisibility(View.VISIBLE);
            layoutEndTime.setVisibility(View.GONE);
        }
        else {
            layoutStartTime.setVisibility(View.GONE);
            layoutEndTime.setVisibility(View.VISIBLE);
        }
    }

    private void manageDisplayCalendar(boolean isDisplay) {
        if (isDisplay) {
            layoutCalendar.setVisibility(View.VISIBLE);
        } else {
            layoutCalendar.setVisibility(View.GONE);
        }
    }

    /**
     * Writes the isAM field along with the label and both images, so the flag and what the user
     * sees stay in step.
     */
    private void manageTypeTimeStart(boolean isAM) {
        this.isAM = isAM;
        if (isAM) {
            txtTypeTimeSettingAD.setText("am");
            imgSettingAM.setBackgroundResource(R.drawable.img_time_setting_am);
            imgSettingPM.setBackgroundResource(R.drawable.img_time_setting_pm_nochoice);
        } else {
            txtTypeTimeSettingAD.setText("pm");
            imgSettingAM.setBackgroundResource(R.drawable.img_time_setting_am_nochoice);
            imgSettingPM.setBackgroundResource(R.drawable.img_time_setting_pm);
        }
    }

    /**
     * End-time twin of manageTypeTimeStart, writing isAMEnd and the end screen's label and images.
     */
    private void manageTypeTimeEnd(boolean isAMEnd) {
        this.isAMEnd = isAMEnd;
        if (isAMEnd) {
            txtTypeTimeSettingADEnd.setText("am");
            imgSettingAMEnd.setBackgroundResource(R.drawable.img_time_setting_am);
            imgSettingPMEnd.setBackgroundResource(R.drawable.img_time_setting_pm_nochoice);
        } else {
            txtTypeTimeSettingADEnd.setText("pm");
            imgSettingAMEnd.setBackgroundResource(R.drawable.img_time_setting_am_nochoice);
            imgSettingPMEnd.setBackgroundResource(R.drawable.img_time_setting_pm);
        }
    }

    /**
     * Acts only on the start screen, switching to the end screen and showing the stored end
     * values; on the end screen it does nothing.
     */
    private void onClickContinue() {
        Log.v("TEST", "isStartTimeStatus: " + isStartTimeStatus);
        if (isStartTimeStatus) {
            isStartTimeStatus = false;
            manageStatusCreateTimeSetting(isStartTimeStatus);
            resetStoreDelayTime();
        }
    }

    /**
     * Validates and saves the schedule. It needs at least one selected day and an end strictly
     * later than the start, and shows a toast otherwise. Each selected weekday becomes a
     * ConfigDayDTO carrying the same start and end seconds. Example: Monday and Friday from 9:00
     * am to 5:30 pm give two entries that differ only in inWeekDay.
     */
    private void callPostSetting() throws Exception {
        if (!lstDaysInWeek.isEmpty()) {
            // Seconds come from the delay fields and the am/pm flags, not from the labels.
            long totalLocalStart = YBProcessData.TimeUtils.calculateTimeInSecond(isAM, delayHoursStart, delayMinsStart);
            long totalLocalEnd = YBProcessData.TimeUtils.calculateTimeInSecond(isAMEnd, delayHoursEnd, delayMinsEnd);
            // The test is strict, so a start and end at the same time are rejected as well.
            if (totalLocalEnd > totalLocalStart) {
                List<ConfigDayDTO> lstDaysConfigInWeek = new ArrayList<>();
                ConfigDayDTO configDayDTO;
                for (Integer  item :lstDaysInWeek) {
                    configDayDTO = new ConfigDayDTO();
                    configDayDTO.setInWeekDay(item);
                    configDayDTO.setEnd(totalLocalEnd);
                    configDayDTO.setStart(totalLocalStart);
                    lstDaysConfigInWeek.add(configDayDTO);
                }

                if (!lstDaysConfigInWeek.isEmpty()) {
                    // The device time zone offset, split into hours and minutes, is converted to
                    // seconds and stored on the config, and setTimeSaving receives 0.
                    int hourOffset = YBProcessData.TimeUtils.returnHourOffsetFromTimeZone(YBProcessData.TimeUtils.timeZone());
                    int minutesOffset = YBProcessData.TimeUtils.returnMinutesOffsetFromTimeZone(YBProcessData.TimeUtils.timeZone());
                    long offsetSec = YBProcessData.TimeUtils.calculateTimeInSecond24Format(hourOffset, minutesOffset);

                    SettingADFragment.curCarrierConfigDTO.setOffSetTime(offsetSec);
                    SettingADFragment.curCarrierConfigDTO.setTimeSaving(0L);
                    // Replaces, rather than merges with, whatever days the config held before.
                    SettingADFragment.curCarrierConfigDTO.setConfigDayDTOs(lstDaysConfigInWeek);
                    Log.v("TEST", "post: " + SettingADFragment.curCarrierConfigDTO.toString());

                    // The pushed object is the shared static config, so later readers of
                    // SettingADFragment.curCarrierConfigDTO see these values.
                    PushCarrierConfigListener.onPushCarrierConfig(getActivity(), getActivity(), SettingADFragment.curCarrierConfigDTO);
                }
            }
            else {
                YBProcessData.MessageUtils.displayToast(getActivity(), getActivity().getResources().getString(R.string.txt_invalid_choose_time_settings));
            }
        }
        else {
            YBProcessData.MessageUtils.displayToast(getActivity(), getActivity().getResources().getString(R.string.txt_none_data));
        }
    }

    /**
     * Converts a 12-hour time to seconds since midnight by adding 12 hours for pm. Example: pm, 3
     * and 30 gives 15*3600 + 30*60 = 55800; am, 12 and 0 gives 43200; pm, 12 and 0 gives 86400.
     */
    private long calculateTimeInSecond(boolean isAM, int hours, int minutes) {
        long result;
        if (isAM) {
            result = hours*3600 + minutes*60;
        } else {
            result = (hours +12)*3600 + (minutes)*60;
        }

        return result;
    }

    /**
     * Shared by all four bars, switching on the bar's id. Text is refreshed on every progress
     * change, but the fragment's delay fields change only on release, in onStopTrackingTouch.
     */
    public class CircleSeekBarListener implements CircularSeekBar.OnCircularSeekBarChangeListener {

        @Override
        public void onProgressChanged(CircularSeekBar circularSeekBar, int progress, boolean fromUser) {
            switch (circularSeekBar.getId()) {
                case R.id.seekHours: {
                    // Hour progress is shown exactly as reported, with no fold like the minutes
                    // get.
                    Log.i("Seekbar", "circularSeekBar1 progress: " + String.valueOf(circularSeekBar.getProgress()));
                    seekHours.setTextProgress(returnFormatTime(circularSeekBar.getProgress()));
                    txtHourSettingAD.setText(returnFormatTime(circularSeekBar.getProgress()));
                    break;
                }
                case R.id.seekMins: {
                    int valueProgress = circularSeekBar.getProgress();
                    // A minute progress of 60 is displayed as 00, matching the 0 that
                    // onStopTrackingTouch stores for it.
                    if (valueProgress == 60) valueProgress = 0;
                    seekMins.setTextProgress(returnFormatTime(valueProgress));
                    txtMinutesSettingAD.setText(returnFormatTime(valueProgress));
                    break;
                }
                case R.id.seekHoursEnd: {
                    Log.i("Seekbar", "circularSeekBar1 progress: " + String.valueOf(circularSeekBar.getProgress()));
                    seekHoursEnd.setTextProgress(returnFormatTime(circularSeekBar.getProgress()));
                    txtHourSettingADEnd.setText(returnFormatTime(circularSeekBar.getProgress()));
                    break;
                }
                case R.id.seekMinsEnd: {
                    int valueProgressEnd = circularSeekBar.getProgress();
                    // Same 60-to-00 fold for the end-time minutes.
                    if (valueProgressEnd == 60) valueProgressEnd = 0;
                    seekMinsEnd.setTextProgress(returnFormatTime(valueProgressEnd));
                    txtMinutesSettingADEnd.setText(returnFormatTime(valueProgressEnd));
                    break;
                }
            }
        }

        @Override
        public void onStopTrackingTouch(CircularSeekBar seekBar) {
            switch (seekBar.getId()) {
                case R.id.seekHours: {
                    Log.i("Seekbar", "circularSeekBar1 stop: " + String.valueOf(seekBar.getProgress()));
                    // Hours are stored as reported, with no fold.
                    delayHoursStart = seekBar.getProgress();
                    break;
                }
                case R.id.seekMins: {
                    Log.i("Seekbar", "circularSeekBar2 stop: " + String.valueOf(seekBar.getProgress()));
                    int valueProgress = seekBar.getProgress();
                    if (valueProgress == 60) valueProgress = 0;
                    delayMinsStart = valueProgress;
                    break;
                }
                case R.id.seekHoursEnd: {
                    Log.i("Seekbar", "circularSeekBar1 stop: " + String.valueOf(seekBar.getProgress()));
                    delayHoursEnd = seekBar.getProgress();
                    break;
                }
                case R.id.seekMinsEnd: {
                    Log.i("Seekbar", "circularSeekBar2 stop: " + String.valueOf(seekBar.getProgress()));
                    int valueProgressE = seekBar.getProgress();
                    if (valueProgressE == 60) valueProgressE = 0;
                    delayMinsEnd = valueProgressE;
                    break;
                }
            }
        }

        @Override
        public void onStartTrackingTouch(CircularSeekBar seekBar) {
            switch (seekBar.getId()) {
                case R.id.seekHours: {
                    Log.i("Seekbar", "circularSeekBar1 start");
                    break;
                }
                case R.id.seekMins: {
                    Log.i("Seekbar", "circularSeekBar2 start");
                    break;
                }
            }
        }
    }

    /**
     * Type the host activity must implement; onClickCancel casts getActivity() to it and calls
     * onClickBackFromFragment, inherited through YBBaseManageStatusInterface.
     */
    public interface CreateTimeSettingADFragmentInterface extends YBBaseManageStatusInterface {

    }

    /**
     * Adds 12 for pm and returns am hours unchanged: pm 3 gives 15, am 12 gives 12, and pm 12
     * gives 24.
     */
    public static int  convert12hto24h (boolean isAM , int pmHours) {
        return (isAM) ? pmHours : pmHours + 12;
    }

    private static int returnTotalHoursFromTotalSecond(long totalSec) {
        // The cast applies to totalSec before the division, so the long is narrowed to int first;
        // 5400 seconds gives 1.
        return (int) totalSec/3600;
    }

    /**
     * Minutes past the whole hour: 5400 seconds is 90 total minutes minus 1 hour times 60, giving
     * 30.
     */
    public static int returnTotalMinutesFromTotalSecond(long totalSec) {
        int totalMinutes = (int) totalSec / 60;
        int totalHours = returnTotalHoursFromTotalSecond(totalSec);

        return totalMinutes - totalHours * 60;
    }

    /**
     * Linear search of lstCheckedCalendar for a day row's view id; each Integer is unboxed for the
     * == test, so values are compared, not references.
     */
    private boolean checkExistedClickedCalendarInList(int idClickedArea) {
        if (lstCheckedCalendar.size() != 0) {
            for (Integer lstItem:lstCheckedCalendar) {
                if (lstItem == idClickedArea) {
                    return true;
                }
            }
        }

        return false;
    }

    /**
     * Returns the position of the first entry equal to the id, or -1 if there is none. That
     * position also indexes lstDaysInWeek because the two lists grow and shrink together.
     */
    private int returnIndexExistedClickedCalendarInList(int idClickedArea) {
        if (lstCheckedCalendar.size() != 0) {
            for (Integer lstItem:lstCheckedCalendar) {
                if (lstItem == idClickedArea) {
                    return lstCheckedCalendar.indexOf(lstItem);
                }
            }
        }

        return -1;
    }

    /**
     * Toggles a day, adding it when its row id is absent and removing it otherwise; displayData
     * uses this too, so preloading and tapping follow one path.
     */
    private void manageClickCalendarOnTable(int idArea, View areaView) {
        if (!checkExistedClickedCalendarInList(idArea)) addDay(idArea, areaView);
        else removeDay(idArea, areaView);
    }

    /**
     * Appends the row id and the weekday number at the same index and marks the image checked.
     * areaView must be a day image whose tag was set in onDisplayView; with no tag, parseInt
     * receives "null" and throws NumberFormatException.
     */
    private void addDay(int idArea, View areaView) {
        lstCheckedCalendar.add(idArea);
        lstDaysInWeek.add(Integer.parseInt(String.valueOf(areaView.getTag())));
        areaView.setBackgroundResource(R.drawable.icon_checked_area_setting_ad);
    }

    /**
     * Drops the entry at the same position from both lists; with an int argument, List.remove
     * removes by position rather than by Integer value, which keeps the lists aligned. An id that
     * is not in the list changes nothing.
     */
    private void removeDay(int idArea, View areaView) {
        int index = returnIndexExistedClickedCalendarInList(idArea);
        if (index != -1) {
            lstCheckedCalendar.remove(index);
            lstDaysInWeek.remove(index);
            areaView.setBackgroundResource(R.drawable.icon_add_area_setting_ad);
        }
    }

    /**
     * Replaces any selection with all seven days in Monday-to-Sunday order and checks every image,
     * Everyday included.
     */
    private void addDisplayPlusAll() {
        lstDaysInWeek.clear();
        lstCheckedCalendar.clear();
        lstCheckedCalendar.add(R.id.itemMonday); lstCheckedCalendar.add(R.id.itemTuesday);
        lstCheckedCalendar.add(R.id.itemWednesday); lstCheckedCalendar.add(R.id.itemThursday);
        lstCheckedCalendar.add(R.id.itemFriday); lstCheckedCalendar.add(R.id.itemSaturday);
        lstCheckedCalendar.add(R.id.itemSunday);
        lstDaysInWeek.add(1); lstDaysInWeek.add(2);
        lstDaysInWeek.add(3); lstDaysInWeek.add(4);
        lstDaysInWeek.add(5); lstDaysInWeek.add(6);
        lstDaysInWeek.add(7);

        imgChooseMonday.setBackgroundResource(R.drawable.icon_checked_area_setting_ad);
        imgChooseTuesday.setBackgroundResource(R.drawable.icon_checked_area_setting_ad);
        imgChooseWednesday.setBackgroundResource(R.drawable.icon_checked_area_setting_ad);
        imgChooseThursday.setBackgroundResource(R.drawable.icon_checked_area_setting_ad);
        imgChooseFriday.setBackgroundResource(R.drawable.icon_checked_area_setting_ad);
        imgChooseSaturday.setBackgroundResource(R.drawable.icon_checked_area_setting_ad);
        imgChooseSunday.setBackgroundResource(R.drawable.icon_checked_area_setting_ad);
        imgChooseAllday.setBackgroundResource(R.drawable.icon_checked_area_setting_ad);
    }

    /**
     * Clears both lists and shows every image, Everyday included, as unselected; callPostSetting
     * then refuses to save until a day is picked.
     */
    private void removeDisplayPlusAll() {
        lstDaysInWeek.clear();
        lstCheckedCalendar.clear();
        imgChooseMonday.setBackgroundResource(R.drawable.icon_add_area_setting_ad);
        imgChooseTuesday.setBackgroundResource(R.drawable.icon_add_area_setting_ad);
        imgChooseWednesday.setBackgroundResource(R.drawable.icon_add_area_setting_ad);
        imgChooseThursday.setBackgroundResource(R.drawable.icon_add_area_setting_ad);
        imgChooseFriday.setBackgroundResource(R.drawable.icon_add_area_setting_ad);
        imgChooseSaturday.setBackgroundResource(R.drawable.icon_add_area_setting_ad);
        imgChooseSunday.setBackgroundResource(R.drawable.icon_add_area_setting_ad);
        imgChooseAllday.setBackgroundResource(R.drawable.icon_add_area_setting_ad);
    }
}
