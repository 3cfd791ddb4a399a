/*
 * Supplies list rows for a list of ObjLabel items and builds one ItemLabelAddOrder per position.
 * Each row is kept in allViews with the label's index stored as a string. A later getView for that
 * position returns the cached row only while its stored id equals the label's index. Otherwise it
 * builds, fills and caches a new row. The Context and Activity are held weakly and handed to every
 * new row.
 */
package garlavia.com.branoto.ui.add_orders.adapter_lst_label_add_order;

import android.app.Activity;
import android.content.Context;
import android.util.SparseArray;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import garlavia.com.branoto.data.retail.ObjLabel;

import java.lang.ref.WeakReference;
import java.util.List;

public class AdapterLabelAddOrder extends BaseAdapter {

    private final List<ObjLabel> data;
    private WeakReference<Context> refContext = null;
    private WeakReference<Activity> refActivity = null;
    /**
     * Position-keyed cache of built rows. It grows with each new position and is overwritten on id
     * mismatch, but is never cleared.
     */
    private final SparseArray<ViewHolder> allViews;

    public AdapterLabelAddOrder(Context mContext, List<ObjLabel> data, Activity mActivity) {
        this.data = data;
        refContext = new WeakReference<>(mContext);
        refActivity = new WeakReference<>(mActivity);
        allViews = new SparseArray<ViewHolder>();
    }


    //Remove item
    public void removeAt(int position) {
        // Only the backing list changes here. The ListView reflects it after notifyDataSetChanged,
        // and cached rows stay keyed by their old positions.
        data.remove(position);
    }

    @Override
    public int getCount() {
        return data.size();
    }

    @Override
    public ObjLabel getItem(int position) {
        return data.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Ids equal positions, so they are not stable across removeAt.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View workView = convertView;
        ObjLabel item = data.get(position);
        // Rebuilds when the position has no cached row or the cached id no longer matches the
        // label's index. A new ItemLabelAddOrder is created instead of reusing convertView.
        if (allViews.get(position) == null || !allViews.get(position).getID().equals(item.getIndex())) {
            if (refContext.get() != null)
                workView = new ItemLabelAddOrder(refContext.get(), refActivity.get());
            if (item != null) {
                ((ItemLabelAddOrder) workView).addData(item);
                allViews.put(position, new ViewHolder(String.valueOf(item.getIndex()), workView));
            }
        } else
            workView = allViews.get(position).getView();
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
