/*
 * Supplies list rows for a list of ObjAddOrder items. Each position gets one ItemDisplayAddOrder,
 * which is cached in allViews together with the item's index as a string. On later getView calls
 * for the same position, the cached row is returned when its stored id equals the item's index.
 * Otherwise a new row is built, filled through addData and cached over the old entry. The Context
 * and Activity are held weakly and passed to each new row.
 */
package garlavia.com.branoto.ui.add_orders.adapter_lst_display_add_order;

import android.app.Activity;
import android.content.Context;
import android.util.SparseArray;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import garlavia.com.branoto.data.retail.ObjAddOrder;

import java.lang.ref.WeakReference;
import java.util.List;

public class AdapterDisplayAddOrder extends BaseAdapter {

    private final List<ObjAddOrder> data;
    private WeakReference<Context> refContext = null;
    private WeakReference<Activity> refActivity = null;
    /**
     * Cache of built rows keyed by position. Entries are only added or overwritten, never removed,
     * so rows stay referenced as long as the adapter does.
     */
    private final SparseArray<ViewHolder> allViews;

    public AdapterDisplayAddOrder(Context mContext, List<ObjAddOrder> data, Activity mActivity) {
        this.data = data;
        refContext = new WeakReference<>(mContext);
        refActivity = new WeakReference<>(mActivity);
        allViews = new SparseArray<ViewHolder>();
    }


    //Remove item
    public void removeAt(int position) {
        // Changes only the backing list and does not touch allViews. The ListView redraws only
        // after notifyDataSetChanged. After removing position 0, the row cached at position 1 is
        // shown for the new item at 1 only if its stored id matches that item's index.
        data.remove(position);
    }

    @Override
    public int getCount() {
        return data.size();
    }

    @Override
    public ObjAddOrder getItem(int position) {
        return data.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the id, so an item's id shifts when removeAt removes an earlier
        // entry.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View workView = convertView;
        ObjAddOrder item = data.get(position);
        // A new row is built when nothing is cached at this position or the cached id differs from
        // the item's index. In that case a fresh ItemDisplayAddOrder is created rather than
        // filling the recycled convertView.
        if (allViews.get(position) == null || !allViews.get(position).getID().equals(item.getIndex())) {
            if (refContext.get() != null)
                workView = new ItemDisplayAddOrder(refContext.get(), refActivity.get());
            if (item != null) {
                ((ItemDisplayAddOrder) workView).addData(item);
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
