/*
 * Feeds a list of ObjValidTime entries to a list view, building one ItemValidTime row per entry.
 * getView keeps every row it builds in a cache keyed by position, together with the item's index
 * as text. It returns the cached row instead of building a new one while the item at that position
 * still has the same index. The list is shared with the caller, and removeAt edits that same list
 * in place.
 */
package garlavia.com.branoto.ui.add_orders.adapter_lst_time_valid;

import android.app.Activity;
import android.content.Context;
import android.util.SparseArray;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import garlavia.com.branoto.data.retail.ObjValidTime;

import java.lang.ref.WeakReference;
import java.util.List;

public class AdapterValidTime extends BaseAdapter {

    private WeakReference<Context> refContext = null;
    private WeakReference<Activity> refActivity = null;
    private final List<ObjValidTime> data;
    /**
     * Rows already built, keyed by list position; each holder records the index of the item it was
     * filled from.
     */
    private final SparseArray<ViewHolder> allViews;

    public AdapterValidTime(Context mContext, List<ObjValidTime> data, Activity mActivity) {
        this.data = data;
        refContext = new WeakReference<>(mContext);
        refActivity = new WeakReference<>(mActivity);
        allViews = new SparseArray<>();

    }

    public void removeAt(int position) {
        data.remove(position);
    }

    @Override
    public int getCount() {
        return data.size();
    }

    @Override
    public ObjValidTime getItem(int position) {
        return data.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the id, so ids of later entries shift down when removeAt drops
        // an earlier entry.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        View workView = convertView;
        ObjValidTime item = data.get(position);

        // Reuse the cached view when it was built for the same item
        if (allViews.get(position) != null && allViews.get(position).getID().equals(String.valueOf(item.getIndex()))) {
            workView = allViews.get(position).getView();
        } else {
            // A fresh row is built only while the context is still reachable; it is then filled
            // and cached under this position, replacing any holder left there by a different item.
            if (refContext.get() != null) {
                workView = new ItemValidTime(refContext.get(), refActivity.get());
            }
            if (item != null) {
                ((ItemValidTime)workView).addData(item);
                // The key is the item's index as a string, e.g. index 7 is stored as "7", matching
                // the comparison made above before reuse.
                allViews.put(position, new ViewHolder(String.valueOf(item.getIndex()), workView));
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
