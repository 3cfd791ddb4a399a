/*
 * Inflates the everyday operating-hours layout into this LinearLayout and holds a list of
 * ObjModifiedOperatingHour entries. A caller sets the list with setData and then calls
 * setDataToView to push each entry to the view; getData returns that same list reference.
 * setTimeOperating renders a seconds count as an hour part and a minute part in an EditText.
 */
package garlavia.com.branoto.ui.retailer.operating_hour_views;

import android.content.Context;
import android.view.LayoutInflater;
import android.widget.EditText;
import android.widget.LinearLayout;

import garlavia.com.branoto.R;
import garlavia.com.branoto.base.YBProcessData;
import garlavia.com.branoto.data.retail.ObjModifiedOperatingHour;

import java.util.List;

public class EverydayOperatingView extends LinearLayout {

    private List<ObjModifiedOperatingHour> lstData;

    public EverydayOperatingView(Context context) {
        super(context);
        LayoutInflater inflater = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        inflater.inflate(R.layout.layout_everyday_operating, this, true);
    }

    public void setData(List<ObjModifiedOperatingHour> lstData){
        this.lstData = lstData;
    }

    public void setDataToView(){
        // Nothing happens if setData was not called first or was given an empty list. Otherwise
        // each entry goes to setDataGroup with its index, in list order.
        if(lstData != null && !lstData.isEmpty()){
            for(byte i =0; i< lstData.size(); i++){
                setDataGroup(i , lstData.get(i));
            }
        }
    }

    private void setDataGroup(byte i, ObjModifiedOperatingHour data){

    }

    public List<ObjModifiedOperatingHour> getData(){
        return lstData;
    }

    private void setTimeOperating(long timeOperating, EditText textView){
        // Splits the seconds count into an hour value and a minute value with
        // YBProcessData.TimeUtils. It passes each through returnFormatTime and joins them with " :
        // ".
        int convertHour = YBProcessData.TimeUtils.returnTotalHoursFromTotalSecond(timeOperating);
        int convertMinute = YBProcessData.TimeUtils.returnTotalMinutesFromTotalSecond(timeOperating);

        textView.setText(YBProcessData.TimeUtils.returnFormatTime(convertHour) + " : " + YBProcessData.TimeUtils.returnFormatTime(convertMinute));
    }
}
