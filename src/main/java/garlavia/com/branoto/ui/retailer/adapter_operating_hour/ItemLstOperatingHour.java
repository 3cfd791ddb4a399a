/*
 * Builds one read-only row showing an item's title, its working open and close times and, when the
 * item has a break, its break times. The constructor inflates the layout into the row. addData
 * then finds the views, writes the texts through setTimeOperating and finally sets the visibility
 * of the break section.
 */
package garlavia.com.branoto.ui.retailer.adapter_operating_hour;

import android.content.Context;
import android.view.LayoutInflater;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import garlavia.com.branoto.R;
import garlavia.com.branoto.base.YBProcessData;
import garlavia.com.branoto.data.retail.ObjOperatingHour;

public class ItemLstOperatingHour extends RelativeLayout {
    public ItemLstOperatingHour(Context context) {
        super(context);
        LayoutInflater inflater = (LayoutInflater) getContext()
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        inflater.inflate(R.layout.item_operating_hour, this, true);
    }

    public void addData(final ObjOperatingHour data) {
        TextView txtTitle = (TextView)findViewById(R.id.txtTitle);
        TextView tWorkingOpen = (TextView) findViewById(R.id.tWorkingOpen);
        TextView tWorkingClose = (TextView) findViewById(R.id.tWorkingClose);
        TextView tBreakOpen = (TextView) findViewById(R.id.tBreakOpen);
        LinearLayout layoutBreak = (LinearLayout) findViewById(R.id.layoutBreak);
        TextView tBreakClose = (TextView) findViewById(R.id.tBreakClose);
        TextView titleBreakClose = (TextView) findViewById(R.id.titleBreakClose);
        TextView titleBreakOpen = (TextView) findViewById(R.id.titleBreakOpen);

        // A null title leaves the layout's existing text in place.
        if (data.getTitle() != null) {
            txtTitle.setText(data.getTitle());
        }

        setTimeOperating(data.gettWorkingOpen(), tWorkingOpen);
        setTimeOperating(data.gettWorkingClose(), tWorkingClose);
        setTimeOperating(data.gettBreakOpen(), tBreakOpen);
        setTimeOperating(data.gettBreakEnd(), tBreakClose);

        // GONE removes the break section from the layout, so rows without a break take less
        // height; the editable row instead hides its break fields with INVISIBLE.
        if(data.isHasBreakTime()){
            layoutBreak.setVisibility(VISIBLE);
        }else {
            layoutBreak.setVisibility(GONE);
        }
    }

    /**
     * Formats a stored time as the hour and minute parts from TimeUtils, each passed through
     * returnFormatTime and joined by " : ".
     */
    private void setTimeOperating(long timeOperating, TextView textView){
        int convertHour = YBProcessData.TimeUtils.returnTotalHoursFromTotalSecond(timeOperating);
        int convertMinute = YBProcessData.TimeUtils.returnTotalMinutesFromTotalSecond(timeOperating);
        textView.setText(YBProcessData.TimeUtils.returnFormatTime(convertHour) + " : " + YBProcessData.TimeUtils.returnFormatTime(convertMinute));
    }
}
