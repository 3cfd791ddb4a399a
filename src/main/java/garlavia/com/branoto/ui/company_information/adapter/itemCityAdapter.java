/*
 * Feeds a list of city DTOs to an AdapterView, one row per entry showing the city's name in a
 * single text view. Rows are recycled through convertView and inflated fresh only when none is
 * offered.
 */
package garlavia.com.branoto.ui.company_information.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import garlavia.com.branoto.R;

import java.util.List;

import branoto.com.contract.dto.CityOutDTO;

public class itemCityAdapter extends BaseAdapter {
    private final List<CityOutDTO> mListCity;
    private final LayoutInflater inflater;
    public itemCityAdapter(Context context, List<CityOutDTO> listCity){
        mListCity = listCity;
        inflater = (LayoutInflater)context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }
    @Override
    public int getCount() {
        return mListCity.size();
    }

    @Override
    public Object getItem(int position) {
        return mListCity.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the id, so an id is only stable while the list order stays
        // unchanged.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View row = convertView;
        // Inflating with attachToRoot false lets the parent supply layout params without adding
        // the row to it yet.
        if(convertView == null){
            row = inflater.inflate(R.layout.item_company_timetype,parent,false);
        }
        TextView txt_item_timetype = (TextView) row.findViewById(R.id.txt_item_timetype);
        txt_item_timetype.setText(mListCity.get(position).getName());
        return row;
    }
}
