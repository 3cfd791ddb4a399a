/*
 * Runs a two-page editor for a weekly time window: a start-time page and an end-time page, each
 * with circular hour and minute seek bars, an am/pm choice and a panel of weekday toggles. On
 * display it loads any existing day entries from the shared SettingFRDFragment.curCarrierConfigDTO
 * into the widgets. Drags update labels live, and releasing a bar commits the value into the delay
 * fields. Continue moves from the start page to the end page, and the end page's continue posts
 * the result. Posting first checks that at least one day is chosen and that end is later than
 * start, then writes one ConfigDayDTO per chosen day back into the shared DTO and pushes it
 * through PushCarrierConfigListener.
 */
package garlavia.com.branoto.ui.profile.setting_FRD;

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
import com.google.gson.Gson;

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

import branoto.com.contract.dto.DayIntegerDTO;

public class CreateTimeSettingFRDFragment extends YBBaseFragment {

    /**
     * Holds the inflated root in a static field, so every instance of this fragment shares it. It
     * is set in onCreateView, read by onDisplayView and cleared in onDestroyView.
     */
    private static View view = null;

    // Object - Time
    private TextView txtHourSettingAD = null;
    private TextView txtMinutesSettingAD = null;
    private TextView txtTypeTimeSettingAD = null;
    private CircularSeekBar seekMins = null;
    private CircularSeekBar seekMinsEnd = null;
    private CircularSeekBar seekHours = null;
    private CircularSeekBar seekHoursEnd = null;
    private LinearLayout layoutCalendar = null;

    /**
     * Committed 12-hour clock values for each page. Bar releases write them, displayData loads
     * them, and resetStoreDelayTime and callPostSetting read them.
     */
    private int delayHoursStart = 0;
    private int delayMinsStart = 0;
    private int delayHoursEnd = 0;
    private int delayMinsEnd = 0;

    /**
     * True means am for the start time (isAM) or the end time (isAMEnd). They are set only through
     * manageTypeTimeStart/End or displayData.
     */
    private boolean isAM = true;
    private boolean isAMEnd = true;
    private ImageView imgSettingPM = null;
    private ImageView imgSettingAM = null;
    private ImageView imgSettingAMEnd = null;
    private ImageView imgSettingPMEnd = null;
    /**
     * Selects the visible page: true shows the start-time layout and false shows the end-time
     * layout. onClickContinue and onClickCancel flip it.
     */
    private boolean isStartTimeStatus = true;

    // Object - Calendar
    private ImageView imgChooseMonday = null;
    private ImageView imgChooseTuesday = null;
    private ImageView imgChooseWednesday = null;
    private ImageView imgChooseThursday = null;
    private ImageView imgChooseFriday = null;
    private ImageView imgChooseSaturday = null;
    private ImageView imgChooseSunday = null;
    private ImageView imgChooseAllday = null;

    /**
     * Two parallel lists that must stay index-aligned: lstCheckedCalendar holds the layout ids of
     * the checked day rows, and lstDaysInWeek holds their day numbers 1 to 7 read from the image
     * tags. Toggling removes the same index from both.
     */
    private final List<Integer> lstCheckedCalendar = new ArrayList<>();
    /**
     * Day numbers sent to the server, in the order they were checked rather than sorted. For
     * example, checking Friday then Monday gives [5, 1].
     */
    private final List<Integer> lstDaysInWeek = new ArrayList<>();

    private LinearLayout layoutStartTime = null;
    private LinearLayout layoutEndTime = null;
    private TextView txtHourSettingADEnd = null;
    private TextView txtMinutesSettingADEnd = null;
    private TextView txtTypeTimeSettingADEnd = null;
    private boolean isChooseAll = false;

    @Override
    @Nullable
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflates without attaching to the container, as the framework requires for a fragment's
        // view. Widget lookup happens later in onDisplayView.
        view = inflater.inflate(R.layout.layout_setting_ad_config_time, container, false);

        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clearing the static reference keeps it from pointing at a destroyed view hierarchy.
        view = null;
    }

    @Override
    protected void onDisplayView() {

        Log.v("TEST", "CreateTimeSettingFRDFragment-> onDisplayView");

        // Every widget must be looked up here before displayData runs at the end, because
        // displayData drives the seek bars, labels and day images directly.
        layoutStartTime = (LinearLayout) view.findViewById(R.id.layoutStartTime);
        txtHourSettingAD = (TextView) view.findViewById(R.id.txtHourSettingAD);
        txtMinutesSettingAD = (TextView) view.findViewById(R.id.txtMinutesSettingAD);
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
        // This local TextView is named view, so it hides the static field from here on; that is
        // why the lookups below qualify it as CreateTimeSettingFRDFragment.view.
        TextView view = (TextView) CreateTimeSettingFRDFragment.view
                .findViewById(R.id.txtStatusCreateTime);

        layoutEndTime = (LinearLayout) CreateTimeSettingFRDFragment.view.findViewById(R.id.layoutEndTime);
        txtHourSettingADEnd = (TextView) CreateTimeSettingFRDFragment.view.findViewById(R.id.txtHourSettingADEnd);
        txtMinutesSettingADEnd = (TextView) CreateTimeSettingFRDFragment.view.findViewById(R.id.txtMinutesSettingADEnd);
        TextView btnSettingADCancelEnd = (TextView) CreateTimeSettingFRDFragment.view.findViewById(R.id.btnSettingADCancelEnd);
        TextView btnSettingADContinueEnd = (TextView) CreateTimeSettingFRDFragment.view.findViewById(R.id.btnSettingADContinueEnd);
        txtTypeTimeSettingADEnd = (TextView) CreateTimeSettingFRDFragment.view.findViewById(R.id.txtTypeTimeSettingADEnd);
        seekMinsEnd = (CircularSeekBar) CreateTimeSettingFRDFragment.view.findViewById(R.id.seekMinsEnd);
        seekHoursEnd = (CircularSeekBar) CreateTimeSettingFRDFragment.view.findViewById(R.id.seekHoursEnd);
        LinearLayout imgCheckTimeAMEnd = (LinearLayout) CreateTimeSettingFRDFragment.view.findViewById(R.id.imgCheckTimeAMEnd);
        LinearLayout imgCheckTimePMEnd = (LinearLayout) CreateTimeSettingFRDFragment.view.findViewById(R.id.imgCheckTimePMEnd);
        LinearLayout btnChooseCalendarSettingADEnd = (LinearLayout) CreateTimeSettingFRDFragment.view.findViewById(R.id.btnChooseCalendarSettingADEnd);
        imgSettingAMEnd = (ImageView) CreateTimeSettingFRDFragment.view.findViewById(R.id.imgSettingAMEnd);
        imgSettingPMEnd = (ImageView) CreateTimeSettingFRDFragment.view.findViewById(R.id.imgSettingPMEnd);
        TextView view1 = (TextView) CreateTimeSettingFRDFragment.view.findViewById(R.id.txtStatusCreateTimeEnd);

        // All four bars get the same text size resource. resetStoreDelayTime applies it again
        // whenever it restores a page.
        seekHours.setTextSizeProgress(getResources().getDimensionPixelSize(R.dimen.size_txt_seekbar_store));
        seekHoursEnd.setTextSizeProgress(getResources().getDimensionPixelSize(R.dimen.size_txt_seekbar_store));
        seekMins.setTextSizeProgress(getResources().getDimensionPixelSize(R.dimen.size_txt_seekbar_store));
        seekMinsEnd.setTextSizeProgress(getResources().getDimensionPixelSize(R.dimen.size_txt_seekbar_store));

        // Seekbars for start and end time
        seekHours.setOnSeekBarChangeListener(new CreateTimeSettingFRDFragment.CircleSeekBarListener());
        // Each bar gets its own listener instance, but the listener keeps no state and tells the
        // bars apart by view id, so one instance would behave the same.
        seekHoursEnd.setOnSeekBarChangeListener(new CreateTimeSettingFRDFragment.CircleSeekBarListener());
        seekMins.setOnSeekBarChangeListener(new CreateTimeSettingFRDFragment.CircleSeekBarListener());
        seekMinsEnd.setOnSeekBarChangeListener(new CreateTimeSettingFRDFragment.CircleSeekBarListener());

        // Listener
        btnSettingADCancel.setOnClickListener(onClickMain);
        // One shared click handler, onClickMain, dispatches every button by view id. The start and
        // end pages have separate button ids even where they lead to the same action.
        btnSettingADCancelEnd.setOnClickListener(onClickMain);
        imgCheckTimeAMEnd.setOnClickListener(onClickMain);
        imgCheckTimeAM.setOnClickListener(onClickMain);
        btnChooseCalendarSettingADEnd.setOnClickListener(onClickMain);
        btnChooseCalendarSettingAD.setOnClickListener(onClickMain);
        imgCheckTimePMEnd.setOnClickListener(onClickMain);
        imgCheckTimePM.setOnClickListener(onClickMain);
        btnSettingADContinueEnd.setOnClickListener(onClickMain);
        btnSettingADContinue.setOnClickListener(onClickMain);

        // Defaults both pages to am. displayData may override this just below when a saved config
        // exists.
        manageTypeTimeStart(true);
        manageTypeTimeEnd(true);
        // Calendar

        layoutCalendar = (LinearLayout) CreateTimeSettingFRDFragment.view.findViewById(R.id.layoutCalendar);
        // Each weekday image is tagged with its day number (Monday 1 through Sunday 7, Everyday
        // 8). manageClickCalendarOnTable reads the tag to fill lstDaysInWeek, so the tags must be
        // set before displayData runs.
        LinearLayout itemMonday = (LinearLayout) layoutCalendar.findViewById(R.id.itemMonday);
        imgChooseMonday = (ImageView) layoutCalendar.findViewById(R.id.imgChooseMonday);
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
        imgChooseAllday = (ImageView) layoutCalendar.findViewById(R.id.imgChooseAllday);
        imgChooseAllday.setTag(8);
        LinearLayout itemCalendarBack = (LinearLayout) layoutCalendar.findViewById(R.id.itemCalendarBack);

        // Only the row containers are clickable. Each handler then pairs the row id with its image
        // view when toggling.
        itemMonday.setOnClickListener(onClickMain);
        itemTuesday.setOnClickListener(onClickMain);
        itemWednesday.setOnClickListener(onClickMain);
        itemThursday.setOnClickListener(onClickMain);
        itemFriday.setOnClickListener(onClickMain);
        itemSaturday.setOnClickListener(onClickMain);
        itemCalendarBack.setOnClickListener(onClickMain);
        itemSunday.setOnClickListener(onClickMain);
        itemEveryday.setOnClickListener(onClickMain);

        // Shows the start page first; isStartTimeStatus starts true.
        manageStatusCreateTimeSetting(isStartTimeStatus);
        displayData();

    }

    /**
     * Loads the saved configuration into both pages: it checks each saved day and takes the start
     * and end seconds for the time widgets. If the shared DTO is null or has no day entries, the
     * widgets keep their defaults.
     */
    private void displayData() {
        // Only the day-number list is reset here; lstCheckedCalendar is left as it is.
        lstDaysInWeek.clear();
        long totalStart = 0;
        long totalEnd = 0;

        if (SettingFRDFragment.curCarrierConfigDTO != null) {
            if (SettingFRDFragment.curCarrierConfigDTO.getConfigDayDTOs() != null && !SettingFRDFragment.curCarrierConfigDTO.getConfigDayDTOs().isEmpty()) {

                // totalStart and totalEnd are overwritten on every pass, so the times shown come
                // from the last day entry. Earlier entries only contribute their weekday.
                for (int i = 0; i < SettingFRDFragment.curCarrierConfigDTO.getConfigDayDTOs().size(); i++) {
                    totalStart = SettingFRDFragment.curCarrierConfigDTO.getConfigDayDTOs().get(i).getStart();
                    totalEnd = SettingFRDFragment.curCarrierConfigDTO.getConfigDayDTOs().get(i).getEnd();

                    // Each saved day goes through the same toggle used for clicks, which checks it
                    // and records it in both lists. A day number that appears twice is toggled on
                    // and then off again.
                    switch (SettingFRDFragment.curCarrierConfigDTO.getConfigDayDTOs().get(i).getInWeekDay()) {
                        case 1:
                            manageClickCalendarOnTable(R.id.itemMonday, imgChooseMonday);
                            break;
                        case 2:
                            manageClickCalendarOnTable(R.id.itemTuesday, imgChooseTuesday);
                            break;
                        case 3:
                            manageClickCalendarOnTable(R.id.itemWednesday, imgChooseWednesday);
                            break;
                        case 4:
                            manageClickCalendarOnTable(R.id.itemThursday, imgChooseThursday);
                            break;
                        case 5:
                            manageClickCalendarOnTable(R.id.itemFriday, imgChooseFriday);
                            break;
                        case 6:
                            manageClickCalendarOnTable(R.id.itemSaturday, imgChooseSaturday);
                            break;
                        case 7:
                            manageClickCalendarOnTable(R.id.itemSunday, imgChooseSunday);
                            break;
                        // Day numbers outside 1 to 7 are ignored, so nothing is checked for them.
                        default:
                            break;
                    }

                }

                // Splits the saved seconds into an hour and a minute part with the shared
                // TimeUtils helpers; these are then mapped onto the 12-hour widgets.
                int localHourStart = YBProcessData.TimeUtils.returnTotalHoursFromTotalSecond(totalStart);
                int localHourEnd = YBProcessData.TimeUtils.returnTotalHoursFromTotalSecond(totalEnd);
                int localMinutesStart = YBProcessData.TimeUtils.returnTotalMinutesFromTotalSecond(totalStart);
                int localMinutesEnd = YBProcessData.TimeUtils.returnTotalMinutesFromTotalSecond(totalEnd);

                // Start Time
                if (localHourStart > 12) {
                    // Hours above 12 become pm. For example, a saved hour of 14 becomes 2 with
                    // isAM false and shows as "02" pm, while 12 stays 12 am.
                    isAM = false;
                    localHourStart = localHourStart - 12;
                } else {
                    isAM = true;
                }

                // Seeds the committed start values, so posting without touching the bars sends the
                // loaded time.
                delayHoursStart = localHourStart;
                delayMinsStart = localMinutesStart;

                // Both the bar position and its centre text are set, and the label above them is
                // set too, so all three show the same zero-padded value.
                seekHours.setProgress(localHourStart);
                seekMins.setProgress(localMinutesStart);
                seekHours.setTextProgress(returnFormatTime(localHourStart));
                seekMins.setTextProgress(returnFormatTime(localMinutesStart));

                txtHourSettingAD.setText(returnFormatTime(localHourStart));
                txtMinutesSettingAD.setText(returnFormatTime(localMinutesStart));

                // Applies the am/pm result to the label and the two selector images.
                manageTypeTimeStart(isAM);

                // End Time
                if (localHourEnd > 12) {
                    // Applies the same above-12 rule to the end time. A saved end hour of 18
                    // becomes 6 pm.
                    isAMEnd = false;
                    localHourEnd = localHourEnd - 12;
                } else {
                    isAMEnd = true;
                }

                // Seeds the committed end values the same way as the start values.
                delayHoursEnd = localHourEnd;
                delayMinsEnd = localMinutesEnd;

                seekHoursEnd.setProgress(localHourEnd);
                seekMinsEnd.setProgress(localMinutesEnd);
                seekHoursEnd.setTextProgress(returnFormatTime(localHourEnd));
                seekMinsEnd.setTextProgress(returnFormatTime(localMinutesEnd));

                txtHourSettingADEnd.setText(returnFormatTime(localHourEnd));
                txtMinutesSettingADEnd.setText(returnFormatTime(localMinutesEnd));

                manageTypeTimeEnd(isAMEnd);
            }
        }
    }

    /**
     * Navigates back by replacing this screen with a fresh SettingFRDFragment and updating the top
     * bar colour through RootProfileFragment.
     */
    public void onBackSettingFrdPage() {

        // A new instance is created each time, so the settings screen rebuilds from the shared
        // static state rather than from saved fragment state.
        replaceFragmentInSetting(new SettingFRDFragment());

        RootProfileFragment.changeColorTop(3);
    }

    /**
     * Cancel is context dependent. On the start page it hands control to the host activity. On the
     * end page it steps back to the start page and restores the start widgets from the committed
     * values.
     */
    private void onClickCancel() {
        Log.v("TEST", "isStartTimeStatus: " + isStartTimeStatus);
        if (isStartTimeStatus) {
            // The host activity must implement CreateTimeSettingFrdFragmentInterface; otherwise
            // this cast throws ClassCastException.
            CreateTimeSettingFrdFragmentInterface listener = (CreateTimeSettingFrdFragmentInterface) getActivity();
            listener.onClickBackFromFragment();
        } else {
            // The flag is flipped before resetStoreDelayTime, because that method picks which page
            // to restore from this flag.
            isStartTimeStatus = true;
            manageStatusCreateTimeSetting(isStartTimeStatus);
            resetStoreDelayTime();
        }
    }

    /**
     * Left-pads with one zero below 10, so 7 becomes "07" and 45 stays "45". Both the bars and the
     * labels use it.
     */
    private String returnFormatTime(int value) {
        String returnStr;

        if (value < 10) {
            returnStr = "0" + String.valueOf(value);
        } else {
            returnStr = String.valueOf(value);
        }

        return returnStr;
    }

    /**
     * Pushes the committed delay values back into the bars and labels of whichever page
     * isStartTimeStatus currently selects. The other page is left untouched.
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
        } else {
            // End-page branch: it mirrors the start-page restore using the End widgets and the end
            // delay values.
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
     * Converts a list of days to a JSON array of DayIntegerDTO
     * @param lstDaysInWeekConverted days in week
     */
    private String addListDaysInWeek(List<Integer> lstDaysInWeekConverted) {
        // Builds one DayIntegerDTO per entry in list order, keeping duplicates. An empty list
        // serialises to "[]".
        ArrayList<DayIntegerDTO> lstDaysData = new ArrayList<>();

        for (Integer item : lstDaysInWeekConverted) {
            DayIntegerDTO dayIntegerDTO = new DayIntegerDTO();

            dayIntegerDTO.setDay(item);
            lstDaysData.add(dayIntegerDTO);
        }

        // A new Gson instance serialises the whole list as one JSON array string.
        return new Gson().toJson(lstDaysData);
    }

    /**
     * Toggles the weekday panel between GONE and VISIBLE. A panel that is only INVISIBLE is
     * treated as shown, so the next call hides it.
     */
    private void onChooseCalender() {
        if (layoutCalendar.getVisibility() == View.GONE) {
            manageDisplayCalendar(true);
        } else {
            manageDisplayCalendar(false);
        }


    }

    /**
     * Exactly one of the two page layouts is visible after this call; the parameter hides the
     * field of the same name.
     */
    private void manageStatusCreateTimeSetting(boolean isStartTimeStatus) {

        if (isStartTimeStatus) {
            layoutStartTime.setVisibility(View.VISIBLE);
            layoutEndTime.setVisibility(View.GONE);
        } else {
            layoutStartTime.setVisibility(View.GONE);
            layoutEndTime.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Shows or hides the weekday panel; onChooseCalender is the only caller.
     */
    private void manageDisplayCalendar(boolean isDisplay) {
        if (isDisplay) {
            layoutCalendar.setVisibility(View.VISIBLE);
        } else {
            layoutCalendar.setVisibility(View.GONE);
        }
    }

    /**
     * Records the start am/pm choice in the field and updates the text and both selector images to
     * match. Callers are onDisplayView, displayData and the am/pm clicks.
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
     * End-page version of manageTypeTimeStart, writing isAMEnd and the End widgets.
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
     * Handles continue on the start page only: it switches to the end page and restores the end
     * widgets from the committed end values. When the end page is already showing, it only logs
     * the shared DTO.
     */
    private void onClickContinue() {


        Log.v("TEST", "isStartTimeStatus: " + isStartTimeStatus);
        // The flag must flip before resetStoreDelayTime so that it restores the end page rather
        // than the start page.
        if (isStartTimeStatus) {
            isStartTimeStatus = false;
            manageStatusCreateTimeSetting(isStartTimeStatus);
            resetStoreDelayTime();
        } else {
            // Logs the shared DTO via toString, so curCarrierConfigDTO must not be null here.
            Log.v("TEST", "post: " + SettingFRDFragment.curCarrierConfigDTO.toString());
        }
    }

    /**
     * Maps a 12-hour value to 24-hour form by adding 12 for pm: (false, 3) gives 15, (true, 9)
     * gives 9, and (false, 12) gives 24.
     */
    public static int convert12hto24h(boolean isAM, int PMHours) {
        int result;

        // The am branch returns the hour unchanged.
        if (isAM) {
            result = PMHours;
        } else {
            result = PMHours + 12;
        }

        return result;
    }

    /**
     * Validates the selection and posts it. With no day checked it shows the "none data" toast,
     * and when the end is not strictly later than the start it shows the invalid-time toast.
     * Otherwise it replaces the shared DTO's day list and pushes it.
     */
    private void callPostSetting() throws Exception {
        // lstDaysInWeek is the source of truth for chosen days; lstCheckedCalendar is not
        // consulted.
        if (!lstDaysInWeek.isEmpty()) {

            // Both times are turned into seconds from their am/pm flag and committed hour and
            // minute. The check below compares these two results.
            long totalLocalStart = YBProcessData.TimeUtils.calculateTimeInSecond(isAM, delayHoursStart, delayMinsStart);
            long totalLocalEnd = YBProcessData.TimeUtils.calculateTimeInSecond(isAMEnd, delayHoursEnd, delayMinsEnd);

            // Equal times fail the check too, so 09:00 am to 09:00 am is rejected. A window that
            // crosses midnight, such as 10 pm to 2 am, also fails because its end value is
            // smaller.
            if (totalLocalEnd > totalLocalStart) {
                List<ConfigDayDTO> lstDaysConfigInWeek = new ArrayList<>();

                // Every chosen day gets the same start and end seconds; per-day times are not
                // supported.
                for (Integer item : lstDaysInWeek) {
                    ConfigDayDTO configDayDTO = new ConfigDayDTO();
                    configDayDTO.setInWeekDay(item);
                    configDayDTO.setEnd(totalLocalEnd);
                    configDayDTO.setStart(totalLocalStart);
                    lstDaysConfigInWeek.add(configDayDTO);
                }

                if (!lstDaysConfigInWeek.isEmpty()) {
                    // The device time zone is split into an hour and a minute offset, then
                    // combined into seconds with the 24-hour helper and stored on the DTO.
                    int hourOffset = YBProcessData.TimeUtils.returnHourOffsetFromTimeZone(YBProcessData.TimeUtils.timeZone());
                    int minutesOffset = YBProcessData.TimeUtils.returnMinutesOffsetFromTimeZone(YBProcessData.TimeUtils.timeZone());
                    long offsetSec = YBProcessData.TimeUtils.calculateTimeInSecond24Format(hourOffset, minutesOffset);

                    // These three setters write into the shared static DTO in place, so
                    // SettingFRDFragment sees the new values even before the push completes.
                    SettingFRDFragment.curCarrierConfigDTO.setOffSetTime(offsetSec);
                    SettingFRDFragment.curCarrierConfigDTO.setTimeSaving(0l);
                    // The new list replaces every previously saved day entry rather than merging
                    // with it.
                    SettingFRDFragment.curCarrierConfigDTO.setConfigDayDTOs(lstDaysConfigInWeek);

                    Log.v("TEST", "post: " + SettingFRDFragment.curCarrierConfigDTO.toString());
                    // The activity is passed twice, in the two roles that onPushCarrierConfig
                    // takes.
                    PushCarrierConfigListener.onPushCarrierConfig(getActivity(), getActivity(), SettingFRDFragment.curCarrierConfigDTO);
                }
            } else {
                // Shown when the end time is not after the start time.
                YBProcessData.MessageUtils.displayToast(getActivity(), getActivity().getResources().getString(R.string.txt_invalid_choose_time_settings));
            }
        } else {
            // Shown when no weekday has been checked.
            YBProcessData.MessageUtils.displayToast(getActivity(), getActivity().getResources().getString(R.string.txt_none_data));
        }
    }

    /**
     * Called by the base fragment's lifecycle; here it only logs the group of the shared DTO,
     * which must already be non-null.
     */
    @Override
    protected void onInitData() {
        // Reads getGroup from the shared config; it has no null check on curCarrierConfigDTO.
        Log.v("TEST", "group name: " + SettingFRDFragment.curCarrierConfigDTO.getGroup());
    }

    /**
     * Listens on all four bars and tells them apart by view id. Moving a bar only refreshes its
     * centre text and the matching label, and releasing it commits the value into the delay fields
     * that later posting reads.
     */
    public class CircleSeekBarListener implements CircularSeekBar.OnCircularSeekBarChangeListener {

        /**
         * Runs for every progress change. It updates text only, so the committed delay values lag
         * behind until the finger lifts.
         */
        @Override
        public void onProgressChanged(CircularSeekBar circularSeekBar, int progress, boolean fromUser) {

            // Hour values are shown as they are, while minute values fold 60 to 0. For example,
            // progress 60 on seekMins shows "00".
            switch (circularSeekBar.getId()) {
                case R.id.seekHours:
                    Log.i("Seekbar", "circularSeekBar1 progress: " + String.valueOf(circularSeekBar.getProgress()));
                    seekHours.setTextProgress(returnFormatTime(circularSeekBar.getProgress()));
                    txtHourSettingAD.setText(returnFormatTime(circularSeekBar.getProgress()));
                    break;
                case R.id.seekMins:
                    int valueProgress = circularSeekBar.getProgress();

                    // 60 is folded to 0 here so the text never reads "60" minutes.
                    if (valueProgress == 60) {
                        valueProgress = 0;
                    }

                    seekMins.setTextProgress(returnFormatTime(valueProgress));
                    txtMinutesSettingAD.setText(returnFormatTime(valueProgress));
                    break;
                case R.id.seekHoursEnd:
                    Log.i("Seekbar", "circularSeekBar1 progress: " + String.valueOf(circularSeekBar.getProgress()));
                    seekHoursEnd.setTextProgress(returnFormatTime(circularSeekBar.getProgress()));
                    txtHourSettingADEnd.setText(returnFormatTime(circularSeekBar.getProgress()));
                    break;
                case R.id.seekMinsEnd:
                    int valueProgressEnd = circularSeekBar.getProgress();

                    if (valueProgressEnd == 60) {
                        valueProgressEnd = 0;
                    }

                    seekMinsEnd.setTextProgress(returnFormatTime(valueProgressEnd));
                    txtMinutesSettingADEnd.setText(returnFormatTime(valueProgressEnd));
                    break;
            }
        }

        /**
         * Commits the released bar's value into its delay field; callPostSetting and
         * resetStoreDelayTime read only these fields.
         */
        @Override
        public void onStopTrackingTouch(CircularSeekBar seekBar) {

            switch (seekBar.getId()) {
                case R.id.seekHours:
                    Log.i("Seekbar", "circularSeekBar1 stop: " + String.valueOf(seekBar.getProgress()));
                    // Hour progress is stored without any range mapping.
                    delayHoursStart = seekBar.getProgress();
                    break;
                case R.id.seekMins:
                    Log.i("Seekbar", "circularSeekBar2 stop: " + String.valueOf(seekBar.getProgress()));
                    int valueProgress = seekBar.getProgress();

                    // The same 60 to 0 fold as in onProgressChanged, so the committed minute
                    // matches the displayed one.
                    if (valueProgress == 60) {
                        valueProgress = 0;
                    }

                    delayMinsStart = valueProgress;
                    break;
                case R.id.seekHoursEnd:
                    Log.i("Seekbar", "circularSeekBar1 stop: " + String.valueOf(seekBar.getProgress()));
                    delayHoursEnd = seekBar.getProgress();
                    break;
                case R.id.seekMinsEnd:
                    Log.i("Seekbar", "circularSeekBar2 stop: " + String.valueOf(seekBar.getProgress()));
                    int valueProgressE = seekBar.getProgress();

                    if (valueProgressE == 60) {
                        valueProgressE = 0;
                    }

                    delayMinsEnd = valueProgressE;
                    break;
            }
        }

        /**
         * Only logs, and only for the two start-page bars. The end bars fall through the switch.
         */
        @Override
        public void onStartTrackingTouch(CircularSeekBar seekBar) {

            switch (seekBar.getId()) {
                case R.id.seekHours:
                    Log.i("Seekbar", "circularSeekBar1 start");
                    break;
                case R.id.seekMins:
                    Log.i("Seekbar", "circularSeekBar2 start");
                    break;
            }
        }
    }

    /**
     * @param groupName groupName to check existed in list
     */
    public boolean checkExistedGroupName(String groupName) {

        // Returns true only when a config in YBGlobalVariables.lstConfig has exactly this group
        // name and a type of 0. The empty check just skips the loop.
        if (!YBGlobalVariables.lstConfig.isEmpty()) {
            for (CarrierConfigDTO item : YBGlobalVariables.lstConfig) {
                // The comparison uses equals on the stored group, so the match is case sensitive.
                if (item.getGroup().equals(groupName) && item.getType() == 0) {
                    return true;
                }
            }
        }

        return false;
    }

    /**
     * @param idClickedArea Id day in week on layout
     */
    private boolean checkExistedClickedCalendarInList(int idClickedArea) {

        // Linear search of the checked row ids. The Integer element is unboxed for ==, so values
        // are compared rather than object identity.
        if (lstCheckedCalendar.size() != 0) {
            for (Integer item : lstCheckedCalendar) {
                // Unboxing makes this a numeric comparison even for ids outside the Integer cache
                // range.
                if (item == idClickedArea) {
                    return true;
                }
            }
        }

        return false;
    }

    /**
     * @param idClickedArea Id day in week on layout
     */
    private int returnIndexExistedClickedCalendarInList(int idClickedArea) {

        // Returns the position of the matching row id, or -1 when it is absent. The same position
        // is valid in lstDaysInWeek because the two lists are kept aligned.
        if (lstCheckedCalendar.size() != 0) {
            for (Integer item : lstCheckedCalendar) {
                // indexOf returns the first occurrence, which is the same element the loop just
                // matched.
                if (item == idClickedArea)
                    return lstCheckedCalendar.indexOf(item);
            }
        }

        return -1;
    }

    /**
     * Manage Click Calendar On Table
     */
    private void manageClickCalendarOnTable(int idArea, View areaView) {

        // Toggles one weekday: an unchecked row is appended to both lists and gets the checked
        // icon, and a checked row is removed at the same index from both lists and gets the add
        // icon.
        if (!checkExistedClickedCalendarInList(idArea)) {
            // The day number comes from the image tag set in onDisplayView. For example,
            // Wednesday's tag 3 is appended while its row id goes into lstCheckedCalendar at the
            // same index.
            lstCheckedCalendar.add(idArea);
            lstDaysInWeek.add(Integer.parseInt(String.valueOf(areaView.getTag())));

            areaView.setBackgroundResource(R.drawable.icon_checked_area_setting_ad);
        } else {
            // The index comes from lstCheckedCalendar and is applied to both lists, which only
            // works while they stay in step.
            int index = returnIndexExistedClickedCalendarInList(idArea);

            if (index != -1) {
                // Both calls use remove(int index), so lstDaysInWeek drops the element at that
                // position rather than a matching day value.
                lstCheckedCalendar.remove(index);
                lstDaysInWeek.remove(index);

                areaView.setBackgroundResource(R.drawable.icon_add_area_setting_ad);
            }
        }
    }

    /**
     * Flips the Everyday state and then fills or empties the whole week. isChooseAll changes only
     * here, so clicking single days does not alter what the next Everyday click does.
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
     * Rebuilds both lists from scratch in Monday to Sunday order, ids and day numbers 1 to 7 at
     * matching positions, and marks all eight images checked.
     */
    private void addDisplayPlusAll() {
        lstDaysInWeek.clear();
        lstCheckedCalendar.clear();

        // The row ids here must be in the same order as the day numbers below to keep the two
        // lists aligned.
        lstCheckedCalendar.add(R.id.itemMonday);
        lstCheckedCalendar.add(R.id.itemTuesday);
        lstCheckedCalendar.add(R.id.itemWednesday);
        lstCheckedCalendar.add(R.id.itemThursday);
        lstCheckedCalendar.add(R.id.itemFriday);
        lstCheckedCalendar.add(R.id.itemSaturday);
        lstCheckedCalendar.add(R.id.itemSunday);

        // Day numbers match the tags set in onDisplayView.
        lstDaysInWeek.add(1);
        lstDaysInWeek.add(2);
        lstDaysInWeek.add(3);
        lstDaysInWeek.add(4);
        lstDaysInWeek.add(5);
        lstDaysInWeek.add(6);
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
     * Empties both lists and shows the add icon on all eight images, including Everyday.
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

    /**
     * Central dispatcher for every clickable control on both pages and the weekday panel.
     * Start-page and end-page buttons route to shared methods, which then branch on
     * isStartTimeStatus where needed.
     */
    private final View.OnClickListener onClickMain = new View.OnClickListener() {
        @Override
        public void onClick(View v) {

            // Handle clicks for main
            switch (v.getId()) {
                // Three different controls open or close the weekday panel: both pages' calendar
                // buttons and the panel's back row.
                case R.id.btnChooseCalendarSettingAD:
                    onChooseCalender();
                    break;
                case R.id.itemEveryday:
                    checkEveryday();
                    break;
                case R.id.imgCheckTimePM:
                    manageTypeTimeStart(false);
                    break;
                case R.id.imgCheckTimeAM:
                    manageTypeTimeStart(true);
                    break;
                case R.id.btnSettingADContinue:
                    onClickContinue();
                    break;
                case R.id.btnSettingADCancel:
                    onClickCancel();
                    break;
                case R.id.itemCalendarBack:
                    onChooseCalender();
                    break;
                case R.id.itemMonday:
                    manageClickCalendarOnTable(R.id.itemMonday, imgChooseMonday);
                    break;
                case R.id.itemTuesday:
                    manageClickCalendarOnTable(R.id.itemTuesday, imgChooseTuesday);
                    break;
                case R.id.itemWednesday:
                    manageClickCalendarOnTable(R.id.itemWednesday, imgChooseWednesday);
                    break;
                case R.id.itemThursday:
                    manageClickCalendarOnTable(R.id.itemThursday, imgChooseThursday);
                    break;
                case R.id.itemFriday:
                    manageClickCalendarOnTable(R.id.itemFriday, imgChooseFriday);
                    break;
                case R.id.itemSaturday:
                    manageClickCalendarOnTable(R.id.itemSaturday, imgChooseSaturday);
                    break;
                case R.id.itemSunday:
                    manageClickCalendarOnTable(R.id.itemSunday, imgChooseSunday);
                    break;
                case R.id.imgCheckTimePMEnd:
                    manageTypeTimeEnd(false);
                    break;
                case R.id.imgCheckTimeAMEnd:
                    manageTypeTimeEnd(true);
                    break;
                // End-page continue is the only path that posts. Any exception from
                // callPostSetting is printed, and the user sees nothing further.
                case R.id.btnSettingADContinueEnd:

                    // callPostSetting declares Exception, so it has to be wrapped here.
                    try {
                        callPostSetting();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    break;
                case R.id.btnSettingADCancelEnd:
                    onClickCancel();
                    break;
                case R.id.btnChooseCalendarSettingADEnd:
                    onChooseCalender();
                    break;

            }
        }
    };

    /**
     * The host activity must implement this interface, because onClickCancel casts getActivity()
     * to it to get the back callback it inherits from YBBaseManageStatusInterface.
     */
    public interface CreateTimeSettingFrdFragmentInterface extends YBBaseManageStatusInterface {

    }
}
