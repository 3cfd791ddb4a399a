/*
 * Binds a list of buyer suggestions to a list view, producing one ItemAutoCompleteBuyerInfo row
 * per position. Built rows are cached in a SparseArray keyed by position, each stored with its
 * item's index as a string. getView reuses a cached row when the stored index still matches the
 * item at that position; otherwise it builds and fills a new row and ignores convertView. The list
 * is the caller's own object, so removeAt and outside changes act on the same data.
 */
package garlavia.com.branoto.ui.add_orders.adapter_autocomplete_buyerinfo;

import android.app.Activity;
import android.content.Context;
import android.util.SparseArray;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import garlavia.com.branoto.data.retail.ObjAutoCompleteBuyerInfo;

import java.lang.ref.WeakReference;
import java.util.List;

public class AdapterAutoCompleteBuyerInfo extends BaseAdapter {

    private final List<ObjAutoCompleteBuyerInfo> data;
    /**
     * Held weakly so that the adapter does not keep the context or activity alive.
     */
    private WeakReference<Context> refContext = null;
    private WeakReference<Activity> refActivity = null;
    /**
     * Cache from position to holder. Entries are added or overwritten but never removed, so a
     * cached row lives as long as the adapter.
     */
    private final SparseArray<ViewHolder> allViews;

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

    public AdapterAutoCompleteBuyerInfo(Context mContext, List<ObjAutoCompleteBuyerInfo> data, Activity mActivity) {
        this.data = data;
        refContext = new WeakReference<Context>(mContext);
        refActivity = new WeakReference<Activity>(mActivity);
        allViews = new SparseArray<>();
    }

    public void removeAt(int position) {
        // Removes from the backing list only, and the position cache is not shifted. For example,
        // after removing position 2 from indexes 0..9, position 2 holds index 3 but its cached id
        // is "2", so a new row is built.
        data.remove(position);
    }

    @Override
    public int getCount() {
        return data.size();
    }

    @Override
    public ObjAutoCompleteBuyerInfo getItem(int position) {
        return data.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the item ID.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View workView = convertView;
        ObjAutoCompleteBuyerInfo item = data.get(position);
        // Reuse the cached view when it was built for the same item
        if (allViews.get(position) != null && allViews.get(position).getID().equals(String.valueOf(item.getIndex()))) {
            workView = allViews.get(position).getView();
        } else {
            if (refContext.get() != null) {
                workView = new ItemAutoCompleteBuyerInfo(refContext.get(), refActivity.get());
            }

            if (item != null) {
                ((ItemAutoCompleteBuyerInfo) workView).addData(item);
                // Records the row under its position together with the item's index, so a later
                // call can tell whether the row still shows this item.
                allViews.put(position, new ViewHolder(String.valueOf(item.getIndex()), workView));
            }
        }

        return workView;
    }
}
