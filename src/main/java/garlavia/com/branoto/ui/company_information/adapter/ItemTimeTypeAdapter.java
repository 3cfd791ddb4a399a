package garlavia.com.branoto.ui.company_information.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import garlavia.com.branoto.R;
import garlavia.com.branoto.data.chart.ObjTimeType;

import java.util.List;

/**
 * Shows one row per ObjTimeType with its name, on the same row layout as the city and country
 * pickers.
 */
public class ItemTimeTypeAdapter extends BaseAdapter {
    private final List<ObjTimeType> mListTimeType;
    private final LayoutInflater inflater;

    public ItemTimeTypeAdapter(Context context, List<ObjTimeType> listTimeType) {
        mListTimeType = listTimeType;
        inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    @Override
    public int getCount() {
        return mListTimeType.size();
    }

    @Override
    public Object getItem(int position) {
        return mListTimeType.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View row = convertView;
        if (convertView == null) {
            row = inflater.inflate(R.layout.item_company_timetype, parent, false);
        }
        TextView txt_item_timetype = (TextView) row.findViewById(R.id.txt_item_timetype);
        txt_item_timetype.setText(mListTimeType.get(position).getName());
        return row;
    }
}
