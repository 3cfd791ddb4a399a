/*
 * Builds one editable row of the operating-hours editor: a title, a selection checkbox, working
 * open and close times, and optional break open and close times. addData fills every field from an
 * ObjOperatingHour, then wires the two checkboxes and the four time-picker areas to the
 * ModifiedOperatingHourDialog instance returned by its static getInstance, identifying the row by
 * the item's title. Changes are reported to that dialog rather than written into the item here.
 * Each callback does nothing when no dialog instance exists, and it only prints any error the
 * dialog throws.
 */
package garlavia.com.branoto.ui.retailer.adapter_modified_operating_hours;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import garlavia.com.branoto.R;
import garlavia.com.branoto.base.YBProcessData;
import garlavia.com.branoto.data.retail.ObjOperatingHour;
import garlavia.com.branoto.ui.retailer.ModifiedOperatingHourDialog;

import java.lang.ref.WeakReference;

public class ItemLstModifiedOperatingHour extends RelativeLayout {
    /**
     * Read again by the break checkbox listener after addData returns, to show or hide the break
     * fields.
     */
    private LinearLayout layoutBreakOpen, layoutBreakclose;
    private WeakReference<Context> refContext = null;
    public ItemLstModifiedOperatingHour(Context context) {
        super(context);
        LayoutInflater inflater = (LayoutInflater) getContext()
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        inflater.inflate(R.layout.item_modified_operating_hour, this, true);
        refContext = new WeakReference<>(context);
    }

    /**
     * Views are looked up on each call rather than kept, which relies on the constructor having
     * already inflated the layout.
     */
    public void addData(final ObjOperatingHour data) {
        TextView txtTitle = (TextView)findViewById(R.id.txtTitle);
        EditText tWorkingOpen = (EditText)findViewById(R.id.eWorkingOpen);
        EditText tWorkingClose = (EditText)findViewById(R.id.eWorkingClose);
        EditText tBreakOpen = (EditText)findViewById(R.id.eBreakOpen);
        EditText tBreakClose = (EditText)findViewById(R.id.eBreakClose);
        final CheckBox checkBox = (CheckBox) findViewById(R.id.checkBox);
        CheckBox checkboxHasBreak = (CheckBox) findViewById(R.id.checkboxHasBreak);

        layoutBreakOpen = (LinearLayout)findViewById(R.id.layoutBreakOpen);
        layoutBreakclose = (LinearLayout)findViewById(R.id.layoutBreakclose);

        LinearLayout chooseOpenWorking = (LinearLayout)findViewById(R.id.chooseOpenWorking);
        LinearLayout chooseCloseWorking = (LinearLayout)findViewById(R.id.chooseCloseWorking);
        LinearLayout chooseOpenBreak = (LinearLayout)findViewById(R.id.chooseOpenBreak);
        LinearLayout chooseCloseBreak = (LinearLayout)findViewById(R.id.chooseCloseBreak);

        // INVISIBLE, unlike GONE, keeps the space of the break fields, so the row keeps the same
        // layout whether or not a break is set.
        if(data.isHasBreakTime()){
            layoutBreakOpen.setVisibility(VISIBLE);
            layoutBreakclose.setVisibility(VISIBLE);
            checkboxHasBreak.setChecked(true);
        }else {
            layoutBreakOpen.setVisibility(INVISIBLE);
            layoutBreakclose.setVisibility(INVISIBLE);
            checkboxHasBreak.setChecked(false);
        }

        // Both checkbox states are set before the listeners below are attached, so filling a
        // freshly built row does not call back into the dialog.
        if (data.isChecked()) {
            checkBox.setChecked(true);
        } else {
            checkBox.setChecked(false);
        }

        if (data.getTitle() != null) {
            txtTitle.setText(data.getTitle());
        }

        // All four times are written, including the break times while their fields are hidden.
        setTimeOperating(data.gettWorkingOpen(), tWorkingOpen);
        setTimeOperating(data.gettWorkingClose(), tWorkingClose);
        setTimeOperating(data.gettBreakOpen(), tBreakOpen);
        setTimeOperating(data.gettBreakEnd(), tBreakClose);

        // Reports the row's new selection state to the dialog, keyed by the item's title.
        checkBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                if (ModifiedOperatingHourDialog.getInstance() != null) {
                    try {
                        ModifiedOperatingHourDialog.getInstance().modifiedCheckedList(data.getTitle(), b);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        });


        // Each picker area passes a fixed slot to callTimePickAt: 0 for working open, 1 for
        // working close, 2 for break open and 3 for break close, together with the item's title.
        chooseOpenWorking.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                if (ModifiedOperatingHourDialog.getInstance() != null) {
                    try {
                        ModifiedOperatingHourDialog.getInstance().callTimePickAt(0, data.getTitle());
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        });

        chooseCloseWorking.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                if (ModifiedOperatingHourDialog.getInstance() != null) {
                    try {
                        ModifiedOperatingHourDialog.getInstance().callTimePickAt(1, data.getTitle());
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        });

        chooseOpenBreak.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                if (ModifiedOperatingHourDialog.getInstance() != null) {
                    try {
                        ModifiedOperatingHourDialog.getInstance().callTimePickAt(2, data.getTitle());
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        });

        chooseCloseBreak.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                if (ModifiedOperatingHourDialog.getInstance() != null) {
                    try {
                        ModifiedOperatingHourDialog.getInstance().callTimePickAt(3, data.getTitle());
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        });

        // The branch follows data.isHasBreakTime() at the moment of the click, not the isChecked
        // argument. When the item says it has a break, the fields are hidden and false is
        // reported; otherwise they are shown and true is reported.
        checkboxHasBreak.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if(data.isHasBreakTime()){
                    layoutBreakOpen.setVisibility(INVISIBLE);
                    layoutBreakclose.setVisibility(INVISIBLE);
                    if (ModifiedOperatingHourDialog.getInstance() != null) {
                        try {
                            ModifiedOperatingHourDialog.getInstance().statusBreakTime(data.getTitle(),false);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }else {
                    layoutBreakOpen.setVisibility(VISIBLE);
                    layoutBreakclose.setVisibility(VISIBLE);
                    if (ModifiedOperatingHourDialog.getInstance() != null) {
                        try {
                            ModifiedOperatingHourDialog.getInstance().statusBreakTime(data.getTitle(),true);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }
            }
        });
    }

    /**
     * Turns a stored time value into text by taking hour and minute parts from TimeUtils,
     * formatting each with returnFormatTime and joining them with " : ". The read-only row uses
     * the same conversion, so both screens show a stored time the same way.
     */
    private void setTimeOperating(long timeOperating, EditText textView){
        int convertHour = YBProcessData.TimeUtils.returnTotalHoursFromTotalSecond(timeOperating);
        int convertMinute = YBProcessData.TimeUtils.returnTotalMinutesFromTotalSecond(timeOperating);
        textView.setText(YBProcessData.TimeUtils.returnFormatTime(convertHour) + " : " + YBProcessData.TimeUtils.returnFormatTime(convertMinute));
    }
}
