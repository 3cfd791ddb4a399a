/*
 * Shows one validity window as a list row: a title built from the start date, plus the start and
 * end times, each formatted by YBProcessData.TimeUtils. The constructor inflates the row layout
 * into itself and looks up the three text views, so addData can be called again to refill the same
 * row.
 */
package garlavia.com.branoto.ui.add_orders.adapter_lst_time_valid;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.widget.RelativeLayout;
import android.widget.TextView;

import garlavia.com.branoto.R;
import garlavia.com.branoto.base.YBProcessData;
import garlavia.com.branoto.data.retail.ObjServiceType;
import garlavia.com.branoto.data.retail.ObjValidTime;

import java.lang.ref.WeakReference;

public class ItemValidTime extends RelativeLayout {

    private WeakReference<Activity> refAcitivity = null;

    private final TextView txtTitle;
    private final TextView txtFrom;
    private final TextView txtTo;

    public ItemValidTime(Context context, Activity mActivity) {
        super(context);

        refAcitivity = new WeakReference<Activity>(mActivity);

        LayoutInflater inflater = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        inflater.inflate(R.layout.item_lst_valid_time, this, true);

        txtTitle = (TextView) findViewById(R.id.txtTitle);
        txtFrom = (TextView) findViewById(R.id.txtFrom);
        txtTo = (TextView) findViewById(R.id.txtTo);
    }

    public void addData(ObjValidTime data) {
        // A null item leaves the row unchanged; any exception inside, such as a non-numeric month
        // part, is caught and printed, and fields not yet set keep their old text.
        if (data != null) {
            try {
                String tmp = "";
                String tmpDate = YBProcessData.TimeUtils.convertLocalDateOnly(data.getData().getFrom() * 1000L);
                if (tmpDate != null && !tmpDate.isEmpty()) {
                    // The formatted date is split on "/" and needs at least two parts: the first
                    // is parsed as a month number for returnStrFromMonth and the second is
                    // appended after a space, so "3/15" gives that month's text followed by " 15";
                    // with fewer parts the title is empty.
                    String[] s = tmpDate.split("/");
                    if (s.length > 1) {
                        tmp = YBProcessData.TimeUtils.returnStrFromMonth(Integer.parseInt(s[0])) + " " + s[1];
                    }
                }
                txtTitle.setText(tmp);
                // From and to are multiplied by 1000L, so the products are longs before they are
                // formatted.
                txtFrom.setText(YBProcessData.TimeUtils.convertLocalTime(data.getData().getFrom() * 1000L));
                txtTo.setText(YBProcessData.TimeUtils.convertLocalTime(data.getData().getTo() * 1000L));
            } catch (Exception err) {
                err.printStackTrace();
            }
        }
    }

    public interface ItemServiceTypeInterface {
        public void onChooseLabelServiceType(ObjServiceType objServiceType);
    }
}
