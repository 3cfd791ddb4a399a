/*
 * A full-screen, non-cancelable dialog for editing a retailer's operating hours. It offers two
 * layouts: three grouped rows (working day, Saturday, Sunday) or seven per-day rows. Saved hours
 * arrive as JSON through newInstance and are parsed in initMainPage, which picks the layout,
 * builds default rows and overlays the saved values by title. Public row callbacks act on the row
 * whose title matches, and time-picker results pass through onTimeSet, which validates them
 * against that row before storing them. Submit requires at least one checked row and hands the
 * list and layout flag to the host activity.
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
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.gson.Gson;
import com.wdullaer.materialdatetimepicker.time.RadialPickerLayout;
import com.wdullaer.materialdatetimepicker.time.TimePickerDialog;

import garlavia.com.branoto.R;
import garlavia.com.branoto.base.YBProcessData;
import garlavia.com.branoto.data.retail.ObjOperatingHour;
import garlavia.com.branoto.ui.retailer.adapter_modified_operating_hours.AdapterLstModifiedOperatingHour;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import me.everything.android.ui.overscroll.OverScrollDecoratorHelper;

public class ModifiedOperatingHourDialog extends DialogFragment implements
		TimePickerDialog.OnTimeSetListener {

	public static final String TAG = "ModifiedOperatingHour";
	public static final String TIMERANGEPICKER_TAG = "timerangepicker";
	/**
	 * Most recent dialog built by newInstance; cleared on dismiss and, only if it still points at
	 * this object, on onDismiss and onDestroy, so an older dialog never clears a newer one.
	 */
	private static ModifiedOperatingHourDialog instance;
	/**
	 * Raw JSON of the saved hours, read from the "data" argument in onCreate.
	 */
	private String data;
	private View rootView;
	private RadioButton radioChooseWorkingday, radioChooseEveryday;
	/**
	 * Layout flag reported on submit: true for seven per-day rows, false for the three grouped
	 * rows; only statusRadioButton sets it.
	 */
	private boolean isEveryday;
	/**
	 * lcs holds the parsed saved rows and stays null when no JSON was given; lstWorkingTime holds
	 * the rows currently shown and is rebuilt by the initDefault methods.
	 */
	private List<ObjOperatingHour> lcs, lstWorkingTime = new ArrayList<>();
	/**
	 * Title of the row whose time is being picked; set by callTimePickAt and read when the picker
	 * result arrives.
	 */
	private String curTitle;
	// 0: working open, 1: working close, 2: break start, 3: break end
	private int curType;
	private ListView lstOperatingHours;

	// variable for default time
	private final long defOpen = 28800, defClose = 64800, defStart = 43200,
			defEnd = 46800;

	private AdapterLstModifiedOperatingHour adapter;

	@Override
	public void onTimeSet(RadialPickerLayout view, int hourOfDay, int minute,
			int second) {
		try {
			// Times are seconds since midnight, so 09:30 becomes 9*3600 + 30*60 = 34200 before it
			// is compared and stored.
			if (checkValidTime(hourOfDay, minute)) {
				updateTimeOperatingHour(hourOfDay, minute);
			} else {
				YBProcessData.MessageUtils.displayToast(
						getActivity(),
						getResources().getString(R.string.txt_invalid_time));
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	private boolean checkValidTime(int hourOfDay, int minute) throws Exception {
		boolean result = false;
		// Compared against the matching row's stored seconds; the loop stops at the first row with
		// the current title, and no matching row leaves the result false.
		long total = hourOfDay * 3600 + minute * 60;
		if (lstWorkingTime != null && !lstWorkingTime.isEmpty()) {
			for (ObjOperatingHour item : lstWorkingTime) {
				if (item.getTitle().equals(curTitle)) {
					switch (curType) {
					case 0:
						// Opening must be strictly before closing: with close at 64800 (18:00),
						// picking 19:00 gives 68400, which fails and shows the invalid-time toast.
						if (total < item.gettWorkingClose()) {
							result = true;
						} else {
							result = false;
						}
						break;
					case 1:
						if (total > item.gettWorkingOpen()) {
							result = true;
						} else {
							result = false;
						}
						break;
					case 2:
						// A break start must fall strictly inside working hours and before the
						// break end; inside the hours but at or after the end, result keeps its
						// initial false.
						if (total > item.gettWorkingOpen()
								&& total < item.gettWorkingClose()) {
							if (total < item.gettBreakEnd()) {
								result = true;
							}
						} else {
							result = false;
						}
						break;
					case 3:
						// Mirror of case 2: a break end must fall strictly inside working hours
						// and after the break start.
						if (total > item.gettWorkingOpen()
								&& total < item.gettWorkingClose()) {
							if (total > item.gettBreakOpen()) {
								result = true;
							}
						} else {
							result = false;
						}
						break;
					default:
						break;

					}
					break;
				}
			}
		}
		return result;
	}

	private void updateTimeOperatingHour(int hourOfDay, int minute)
			throws Exception {
		long total = hourOfDay * 3600 + minute * 60;
		if (lstWorkingTime != null && !lstWorkingTime.isEmpty()) {
			for (ObjOperatingHour item : lstWorkingTime) {
				// Writes the new seconds into the first row with the current title, then refreshes
				// the adapter so the list shows the change.
				if (item.getTitle().equals(curTitle)) {
					switch (curType) {
					case 0:
						lstWorkingTime.get(lstWorkingTime.indexOf(item))
								.settWorkingOpen(total);
						break;
					case 1:
						lstWorkingTime.get(lstWorkingTime.indexOf(item))
								.settWorkingClose(total);
						break;
					case 2:
						lstWorkingTime.get(lstWorkingTime.indexOf(item))
								.settBreakOpen(total);
						break;
					case 3:
						lstWorkingTime.get(lstWorkingTime.indexOf(item))
								.settBreakEnd(total);
						break;

					default:
						break;

					}
					break;
				}
			}

		}
		if (adapter != null) {
			adapter.notifyDataSetChanged();
		}
	}

	/**
	 * Records which row and field the next picker result belongs to, so it must run before
	 * onTimeSet; the picker opens preset to that field's stored time, or to 00:00 when no row
	 * matches.
	 */
	public void callTimePickAt(int type, String title) throws Exception {
		Log.v("TEST", "callTimePickAt- type: " + type + " title: " + title);
		curTitle = title;
		curType = type;
		int hour = 0, minute = 0;
		if (lstWorkingTime != null && !lstWorkingTime.isEmpty()) {
			for (ObjOperatingHour item : lstWorkingTime) {
				if (item.getTitle().equals(curTitle)) {
					switch (curType) {
					case 0:
						hour = YBProcessData.TimeUtils
								.returnTotalHoursFromTotalSecond(item
										.gettWorkingOpen());
						minute = YBProcessData.TimeUtils
								.returnTotalMinutesFromTotalSecond(item
										.gettWorkingOpen());
						break;
					case 1:
						hour = YBProcessData.TimeUtils
								.returnTotalHoursFromTotalSecond(item
										.gettWorkingClose());
						minute = YBProcessData.TimeUtils
								.returnTotalMinutesFromTotalSecond(item
										.gettWorkingClose());
						break;
					case 2:
						hour = YBProcessData.TimeUtils
								.returnTotalHoursFromTotalSecond(item
										.gettBreakOpen());
						minute = YBProcessData.TimeUtils
								.returnTotalMinutesFromTotalSecond(item
										.gettBreakOpen());
						break;
					case 3:
						hour = YBProcessData.TimeUtils
								.returnTotalHoursFromTotalSecond(item
										.gettBreakEnd());
						minute = YBProcessData.TimeUtils
								.returnTotalMinutesFromTotalSecond(item
										.gettBreakEnd());
						break;

					default:
						break;

					}
					break;
				}
			}
		}
		initTimePickerMaterial(hour, minute);
	}

	/**
	 * Turns the break on or off for the first row with this title; the stored break times are kept
	 * either way.
	 */
	public void statusBreakTime(String title, boolean hasBreak)
			throws Exception {
		if (lstWorkingTime != null && !lstWorkingTime.isEmpty()) {
			for (ObjOperatingHour item : lstWorkingTime) {
				if (item.getTitle().equals(title)) {
					lstWorkingTime.get(lstWorkingTime.indexOf(item))
							.setIsHasBreakTime(hasBreak);
					break;
				}
			}
		}
	}

	private void initTimePickerMaterial(int hour, int minute) throws Exception {
		// Opens the library picker in 24-hour mode with this dialog as the callback; cancelling
		// only logs, leaving curTitle and curType as they were.
		TimePickerDialog tpd = TimePickerDialog.newInstance(ModifiedOperatingHourDialog.this, hour,
				minute, true);
		tpd.setOnCancelListener(new DialogInterface.OnCancelListener() {
			@Override
			public void onCancel(DialogInterface dialogInterface) {
				Log.d("TimePicker", "Dialog was cancelled");
			}
		});
		tpd.show(getActivity().getFragmentManager(), "Timepickerdialog");
	}

	public static ModifiedOperatingHourDialog newInstance(String lstModifiedTime)
			throws Exception {
		// isExisted dismisses any current dialog and returns false, so each call builds a fresh
		// dialog carrying the JSON under "data".
		if (!ModifiedOperatingHourDialog.isExisted()) {
			Bundle bundle = new Bundle();
			bundle.putString("data", lstModifiedTime);
			instance = new ModifiedOperatingHourDialog();
			instance.setArguments(bundle);
		}
		return instance;
	}

	@Override
	public void dismiss() {
		super.dismiss();
		ModifiedOperatingHourDialog.instance = null;
	}

	public static ModifiedOperatingHourDialog getInstance() {
		return ModifiedOperatingHourDialog.instance;
	}

	// Dismisses any showing instance; always reports that none remains
	public static boolean isExisted() {
		if (getInstance() != null) {
			getInstance().dismiss();
		}
		return false;
	}

	@Override
	public void onDismiss(DialogInterface dialog) {
		super.onDismiss(dialog);
		if (instance == this) ModifiedOperatingHourDialog.instance = null;
	}

	@Override
	public void onDestroyView() {
		// With a retained instance, clearing the dismiss message keeps the dialog's dismissal from
		// firing when only the view is torn down.
		if (getDialog() != null && getRetainInstance())
			getDialog().setDismissMessage(null);
		super.onDestroyView();
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		if (instance == this) ModifiedOperatingHourDialog.instance = null;
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Retaining the instance keeps lstWorkingTime and the other fields alive across activity
		// recreation, which is why initMainPage reuses a non-empty list instead of parsing the
		// JSON again.
		setRetainInstance(true);
		setCancelable(false);
		setStyle(DialogFragment.STYLE_NO_TITLE,
				android.R.style.Theme_Translucent_NoTitleBar_Fullscreen);
		try {
			// A missing arguments bundle throws here and is only logged, leaving data null so no
			// saved hours are loaded.
			data = getArguments().getString("data", null);

		} catch (final Exception e) {
			e.printStackTrace();
		}
	}

	@Nullable
	@Override
	public View onCreateView(final LayoutInflater inflater,
			final ViewGroup container, final Bundle savedInstanceState) {
		rootView = inflater.inflate(R.layout.layout_operating_modified_hours,
				container);
		return rootView;
	}

	@Override
	public void onActivityCreated(final Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		try {
			// Both steps look up views in rootView, so they need onCreateView to have run first.
			initMenuTop();
			initMainPage();
		} catch (final Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Unlike the other row callbacks, this sets the checked flag on every row with the title, not
	 * only the first.
	 */
	public void modifiedCheckedList(String title, boolean status)
			throws Exception {
		try {
			if (lstWorkingTime != null && !lstWorkingTime.isEmpty()) {
				Log.v("TEST", "modifiedCheckedList title: " + title
						+ " status: " + status + " lstWorkingTime: "
						+ lstWorkingTime.size() + " detectIsEmptyCheckTime(): "
						+ detectIsEmptyCheckTime());
				for (ObjOperatingHour item : lstWorkingTime) {
					if (item.getTitle().equals(title)) {
						lstWorkingTime.get(lstWorkingTime.indexOf(item))
								.setIsChecked(status);
					}
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Counts checked rows, returning 0 for an empty list; submit requires a count of at least 1.
	 */
	private int detectIsEmptyCheckTime() throws Exception {
		int count = 0;
		if (lstWorkingTime != null && !lstWorkingTime.isEmpty()) {
			for (ObjOperatingHour item : lstWorkingTime) {
				if (item.isChecked()) {
					count++;
				}
			}
			return count;
		} else {
			return count;
		}
	}

	/**
	 * Copies saved values onto the rows already in lstWorkingTime, matching by title; the
	 * working-day row takes Monday's values when the saved rows are per day. A row with no saved
	 * counterpart keeps its defaults, and a saved entry whose title has no row is dropped.
	 */
	private void convertListObj(List<ObjOperatingHour> lsc) throws Exception {
		try {
			if (lcs != null && !lcs.isEmpty()) {
				if (lstWorkingTime != null && !lstWorkingTime.isEmpty()) {
					Log.v("TEST", "convertListObj before: "
							+ new Gson().toJson(lstWorkingTime));
					for (ObjOperatingHour itemCheck : lstWorkingTime) {
						for (ObjOperatingHour item : lcs) {
							// Because && binds tighter than ||, a row matches either on an equal
							// title or when it is the working-day row and the saved entry is
							// Monday; the break keeps only the first saved match.
							if (itemCheck.getTitle().equals(item.getTitle())
									|| itemCheck.getTitle().equals(getResources().getString(R.string.txt_title_radio_btn_working_day))
									&& item.getTitle().equals(getResources().getString(R.string.txt_monday))) {
								itemCheck.settBreakEnd(item.gettBreakEnd());
								itemCheck.settBreakOpen(item.gettBreakOpen());
								itemCheck.setIsHasBreakTime(item
										.isHasBreakTime());
								itemCheck.settWorkingClose(item
										.gettWorkingClose());
								itemCheck.settWorkingOpen(item
										.gettWorkingOpen());
								itemCheck.setIsChecked(item.isChecked());
								break;

							}
						}
					}
					Log.v("TEST", "convertListObj after: "
							+ new Gson().toJson(lstWorkingTime));
				}
			}

		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	private void initMainPage() throws Exception {
		radioChooseWorkingday = (RadioButton) rootView
				.findViewById(R.id.radioChooseWorkingday);
		radioChooseEveryday = (RadioButton) rootView
				.findViewById(R.id.radioChooseEveryday);
		final Button btnSubmitOperating = (Button) rootView
				.findViewById(R.id.btnSubmitOperating);
		lstOperatingHours = (ListView) rootView
				.findViewById(R.id.lstOperatingHours);
		OverScrollDecoratorHelper.setUpOverScroll(lstOperatingHours);
		// A non-empty list means this retained dialog is being redrawn, so the current rows and
		// layout are shown again without re-reading the saved JSON.
		if (!lstWorkingTime.isEmpty()) {
			statusRadioButton(isEveryday);
			updateListWorkingTime();
		} else if (data != null) {
			lcs = Arrays.asList(new Gson().fromJson(data,
					ObjOperatingHour[].class));
			if (lcs != null && !lcs.isEmpty()) {
				// Saved data already holding a working-day row, or per-day data whose weekdays all
				// agree, opens in grouped layout; anything else opens per day, and in every case
				// the saved values are then overlaid on unchecked defaults.
				if (checkWorkingDay(lcs)) {
					statusRadioButton(false);
					initDefaultWorkingTime(false);
				} else {
					if (checkGroupIsWorkingDay(lcs)) {
						statusRadioButton(false);
						initDefaultWorkingTime(false);
					} else {
						statusRadioButton(true);
						initDefaultEveryday(false);
					}
				}
				convertListObj(lcs);
				updateListWorkingTime();
				Log.v("TEST", "convertTime- lstWorkingTime: "
						+ new Gson().toJson(lstWorkingTime));
				Log.v("TEST",
						"convertTime- lcs: " + new Gson().toJson(lcs));
			}
		}
		// The listeners are attached after the initial statusRadioButton calls, so the first
		// selection does not rebuild the rows a second time.
		radioChooseWorkingday
				.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {

					@Override
					public void onCheckedChanged(CompoundButton compoundButton,
							boolean isChecked) {
						try {
							// Unchecking a button, which statusRadioButton does to the other one,
							// reaches this listener with isChecked false and is ignored.
							if (isChecked) {
								statusRadioButton(false);
								// Grouped-shaped saved data is overlaid on unchecked defaults;
								// per-day data that cannot be grouped is dropped and all three
								// rows start checked at default times.
								if (checkWorkingDay(lcs)) {
									initDefaultWorkingTime(false);
									convertListObj(lcs);

								} else {
									if (checkGroupIsWorkingDay(lcs)) {
										initDefaultWorkingTime(false);
										convertListObj(lcs);
									} else {
										initDefaultWorkingTime(true);
									}
								}
								updateListWorkingTime();
							}
						} catch (Exception e) {
							e.printStackTrace();
						}
					}
				});
		radioChooseEveryday
				.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {

					@Override
					public void onCheckedChanged(CompoundButton compoundButton,
							boolean isChecked) {
						try {
							if (isChecked) {
								statusRadioButton(true);
								// The reverse of the working-day listener: grouped-shaped data is
								// not overlaid, so all seven rows start checked at defaults, while
								// per-day data is restored onto unchecked defaults.
								if (checkWorkingDay(lcs)) {
									initDefaultEveryday(true);
								} else {
									if (checkGroupIsWorkingDay(lcs)) {
										initDefaultEveryday(true);
									} else {
										initDefaultEveryday(false);
										convertListObj(lcs);
									}
								}
								updateListWorkingTime();

							}
						} catch (Exception e) {
							e.printStackTrace();
						}
					}
				});
		btnSubmitOperating.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View view) {
				try {
					if (detectIsEmptyCheckTime() >= 1) {
						// The list is passed to the host before the dialog closes; any exception
						// from the hand-off is logged and the dialog stays open.
						confirmOperatingTime();
						dismiss();
					} else {
						YBProcessData.MessageUtils.displayToast(
								getActivity(),
								getResources().getString(
										R.string.not_choose_anytim_store_setting));
					}
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
		});
	}

	private boolean checkWorkingDay(List<ObjOperatingHour> lcs)
			throws Exception {
		boolean result = false;
		if (lcs != null && !lcs.isEmpty()) {
			for (ObjOperatingHour item : lcs) {
				if (item.getTitle().equals(
						getResources().getString(
								R.string.txt_title_radio_btn_working_day))) {
					result = true;
					break;
				}
			}
		}
		return result;
	}

	/**
	 * Returns true when at least five rows other than Saturday and Sunday exist and every pair of
	 * them agrees on checked state, break flag and all four times; for example five weekdays all
	 * 08:00-18:00 without a break pass, but a Friday closing at 17:00 fails.
	 */
	private boolean checkGroupIsWorkingDay(List<ObjOperatingHour> lcs)
			throws Exception {
		boolean isWorkingDay = false;
		List<ObjOperatingHour> lstTmp = new ArrayList<>();
		if (lcs != null && !lcs.isEmpty()) {
			for (ObjOperatingHour item : lcs) {
				if (item.getTitle()
						.equals(getResources().getString(R.string.txt_saturday))
						|| item.getTitle().equals(
								getResources().getString(R.string.txt_sunday))) {
				} else {
					lstTmp.add(item);
				}
			}
			// Titles are not compared beyond excluding the weekend, so any five or more remaining
			// rows qualify.
			if (lstTmp.size() >= 5) {
				for (ObjOperatingHour item : lstTmp) {
					for (ObjOperatingHour itemCheck : lstTmp) {
						if (item.isChecked() == itemCheck.isChecked()
								&& item.isHasBreakTime() == itemCheck
										.isHasBreakTime()
								&& item.gettBreakOpen() == itemCheck
										.gettBreakOpen()
								&& item.gettBreakEnd() == itemCheck
										.gettBreakEnd()
								&& item.gettWorkingOpen() == itemCheck
										.gettWorkingOpen()
								&& item.gettWorkingClose() == itemCheck
										.gettWorkingClose()) {

						} else {
							// The first disagreeing pair ends the check early with false.
							return isWorkingDay;
						}
					}
				}
				isWorkingDay = true;
			}
		}
		return isWorkingDay;
	}

	/**
	 * Contract the host activity must implement to receive the submitted rows and the layout flag.
	 */
	public interface ModifiedOperatingHourInterface {
		void responseModifiedOperating(List<ObjOperatingHour> lstOperatingTime,
				boolean everyday);
	}

	private void confirmOperatingTime() throws Exception {
		// The cast throws if the activity does not implement the interface; the submit handler
		// catches it, so the dialog stays open.
		ModifiedOperatingHourInterface listener = (ModifiedOperatingHourInterface) getActivity();
		listener.responseModifiedOperating(lstWorkingTime, isEveryday);
	}

	/**
	 * Sets isEveryday and leaves exactly one of the two radio buttons checked.
	 */
	private void statusRadioButton(boolean isChooseEveryday) throws Exception {
		if (isChooseEveryday) {
			isEveryday = true;
			radioChooseWorkingday.setChecked(false);
			radioChooseEveryday.setChecked(true);
		} else {
			isEveryday = false;
			radioChooseEveryday.setChecked(false);
			radioChooseWorkingday.setChecked(true);
		}

	}

	private void updateListWorkingTime() throws Exception {
		try {
			if (lstWorkingTime != null && !lstWorkingTime.isEmpty()) {
				// A new adapter is built each time and kept in the adapter field so
				// updateTimeOperatingHour can refresh it; an empty list leaves the previous
				// adapter in place.
				adapter = new AdapterLstModifiedOperatingHour(getActivity(),
						lstWorkingTime);
				lstOperatingHours.setAdapter(adapter);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	private void initDefaultWorkingTime(boolean isChoose) throws Exception {
		// Clearing first means each call replaces the rows, so saved values must be overlaid
		// afterwards through convertListObj.
		lstWorkingTime.clear();
		for (int i = 0; i < 3; i++) {
			ObjOperatingHour item = new ObjOperatingHour();
			switch (i) {
			case 0:
				item.setTitle(getResources().getString(
						R.string.txt_title_radio_btn_working_day));
				break;
			case 1:
				item.setTitle(getActivity().getResources().getString(
						R.string.txt_saturday));
				break;
			case 2:
				item.setTitle(getActivity().getResources().getString(
						R.string.txt_sunday));
				break;
			default:
				break;

			}
			item.setIsHasBreakTime(false);
			item.setIsChecked(isChoose);
			// Defaults in seconds: open 28800 (08:00), close 64800 (18:00), break 43200 to 46800
			// (12:00 to 13:00), with the break turned off.
			item.settWorkingOpen(defOpen);
			item.settWorkingClose(defClose);
			item.settBreakOpen(defStart);
			item.settBreakEnd(defEnd);
			lstWorkingTime.add(item);
		}
	}

	@SuppressWarnings("unused")
	private int returnDataServer(String title) throws Exception {
		// Maps a day title to 1 for Monday through 7 for Sunday, and any other title to 0.
		return title
				.equals(getActivity().getResources().getString(
						R.string.txt_monday)) ? 1 : title.equals(getActivity()
				.getResources().getString(R.string.txt_tuesday)) ? 2 : title
				.equals(getActivity().getResources().getString(
						R.string.txt_wednesday)) ? 3 : title.equals(
				getActivity().getResources()
						.getString(R.string.txt_thursday)) ? 4 : title.equals(
				getActivity().getResources().getString(R.string.txt_friday)) ? 5
				: title.equals(getActivity().getResources().getString(
						R.string.txt_saturday)) ? 6 : title.equals(getActivity()
						.getResources().getString(R.string.txt_sunday)) ? 7
						: 0;
	}

	private void initDefaultEveryday(boolean isChoose) throws Exception {
		lstWorkingTime.clear();
		// Builds the seven day rows from Monday to Sunday with the same defaults as the grouped
		// layout, all checked or all unchecked according to isChoose.
		for (int i = 0; i < 7; i++) {
			ObjOperatingHour item = new ObjOperatingHour();
			switch (i) {
			case 0:
				item.setTitle(getResources().getString(
						R.string.txt_monday));
				break;
			case 1:
				item.setTitle(getResources().getString(
						R.string.txt_tuesday));
				break;
			case 2:
				item.setTitle(getResources().getString(
						R.string.txt_wednesday));
				break;
			case 3:
				item.setTitle(getResources().getString(
						R.string.txt_thursday));
				break;
			case 4:
				item.setTitle(getResources().getString(R.string.txt_friday));
				break;
			case 5:
				item.setTitle(getResources().getString(
						R.string.txt_saturday));
				break;
			case 6:
				item.setTitle(getResources().getString(R.string.txt_sunday));
				break;
			default:
				break;

			}
			item.setIsHasBreakTime(false);
			item.setIsChecked(isChoose);
			item.settWorkingOpen(defOpen);
			item.settWorkingClose(defClose);
			item.settBreakOpen(defStart);
			item.settBreakEnd(defEnd);
			lstWorkingTime.add(item);
		}
	}

	private void initMenuTop() throws Exception {
		LinearLayout layoutMenuTop = (LinearLayout) rootView
				.findViewById(R.id.layoutMenuTop);
		((RelativeLayout) layoutMenuTop.findViewById(R.id.layoutBgTop))
				.setBackgroundResource(R.color.color_store_settings);

		LinearLayout itemBack = (LinearLayout) layoutMenuTop
				.findViewById(R.id.itemBack);

		TextView txtTitleOptions = (TextView) layoutMenuTop
				.findViewById(R.id.txtTitleOptions);
		txtTitleOptions.setText(getResources().getString(
				R.string.txt_modified_operating_hour_register_store));

		// The back item closes the dialog without calling the host, so unsubmitted edits are not
		// reported.
		itemBack.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View view) {
				dismiss();
			}
		});

	}

}
