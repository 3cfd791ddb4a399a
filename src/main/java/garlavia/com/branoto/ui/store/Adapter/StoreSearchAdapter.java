/*
 * Shows each OBjStoreOrderInfo as an item_store_search row with the values from geteComNumber,
 * getDescription and getIdOrderInfo. The list is kept in a static field, so every instance, and
 * any code reading StoreSearchAdapter.mListStoreOrder, sees the list most recently passed to a
 * constructor.
 */
package garlavia.com.branoto.ui.store.Adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import garlavia.com.branoto.R;
import garlavia.com.branoto.data.store.OBjStoreOrderInfo;

import java.util.List;

public class StoreSearchAdapter extends BaseAdapter {
    /**
     * Static: constructing a second adapter replaces the list that the first one reads from.
     */
    public static List<OBjStoreOrderInfo> mListStoreOrder;
    private final LayoutInflater inflater;

    public StoreSearchAdapter(Context context, List<OBjStoreOrderInfo> listStoreOrder) {
        // The context is used only to get the inflater and is not kept.
        Context mContext = context;
        StoreSearchAdapter.mListStoreOrder = listStoreOrder;
        inflater = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    @Override
    public int getCount() {
        return mListStoreOrder.size();
    }

    @Override
    public Object getItem(int position) {
        return mListStoreOrder.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View row = convertView;
        // Recycled rows are reused safely here because all three texts are overwritten on each
        // bind, so nothing from a previous item remains.
        if (null == row) {
            row = inflater.inflate(R.layout.item_store_search, parent, false);
        }

        TextView txtOrderIdSearch = (TextView) row.findViewById(R.id.txtOrderIdSearch);
        TextView txtDesc = (TextView) row.findViewById(R.id.txtOrderDes);
        OBjStoreOrderInfo oBjStoreOrderInfo = mListStoreOrder.get(position);

        txtOrderIdSearch.setText(oBjStoreOrderInfo.geteComNumber());
        txtDesc.setText(oBjStoreOrderInfo.getDescription());
        TextView txtIdOrder = (TextView) row.findViewById(R.id.txtIdOrder);
        txtIdOrder.setText(oBjStoreOrderInfo.getIdOrderInfo());

        return row;
    }

}
