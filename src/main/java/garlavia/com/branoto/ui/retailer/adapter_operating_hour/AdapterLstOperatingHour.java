/*
 * Supplies read-only operating-hour rows to an Android list view from a list shared with the
 * caller. getView returns the row cached for a position when its stored id, String.valueOf of the
 * item's index, still equals the item's index. Otherwise it builds an ItemLstOperatingHour from
 * the weakly held context, fills it with addData and caches it under that position.
 */
package garlavia.com.branoto.ui.retailer.adapter_operating_hour;

import android.content.Context;
import android.util.SparseArray;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import garlavia.com.branoto.data.retail.ObjOperatingHour;

import java.lang.ref.WeakReference;
import java.util.List;

public class AdapterLstOperatingHour extends BaseAdapter {
    private final List<ObjOperatingHour> data;
    /**
     * A weak reference does not keep the context alive; new rows are only built while it is still
     * reachable.
     */
    private WeakReference<Context> refContext = null;
    private final SparseArray<ViewHolder> allViews;

    public AdapterLstOperatingHour(Context mContext,
                       List<ObjOperatingHour> data) {
        super();
        this.data = data;
        refContext = new WeakReference<>(mContext);
        allViews = new SparseArray<>();
    }

    @Override
    public int getCount() {
        return data.size();
    }

    @Override
    public ObjOperatingHour getItem(int position) {
        return data.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Ids equal positions, so they are not stable across list changes.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View workView = convertView;
        final ObjOperatingHour data = getItem(position);
        if (allViews.get(position) != null && allViews.get(position).getID().equals(data.getIndex()))
            workView = allViews.get(position).getView();
        else {
            if (refContext.get() != null) {
                workView = new ItemLstOperatingHour(refContext.get());
            }
            // Only rows built for a non-null item enter the cache.
            if (data != null) {
                ((ItemLstOperatingHour) workView).addData(data);
                allViews.put(position, new ViewHolder(
                        String.valueOf(data.getIndex()), workView));
            }
        }

        return workView;
    }


    class ViewHolder {
        private final String id;
        private final View view;

        public ViewHolder(String id, View view) {
            this.id = id;
            this.view = view;
        }

        public String getID() {
            return id;
        }

        public View getView() {
            return view;
        }
    }
}
