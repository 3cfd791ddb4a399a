/*
 * Adapts a list of ObjNotifications to ItemNotification views, keeping each built view in a cache
 * keyed by position. getView reuses the cached view while the id stored with it equals the id of
 * the item now at that position; otherwise it builds and fills a new ItemNotification and caches
 * it under that position. removeAt changes only the list, so after a removal the id check is what
 * makes shifted positions rebuild.
 */
package garlavia.com.branoto.ui.notifications;

import android.content.Context;
import android.graphics.Typeface;
import android.util.SparseArray;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import garlavia.com.branoto.data.carrier.ObjNotifications;

import java.lang.ref.WeakReference;
import java.util.List;

public class AdapterNotifications extends BaseAdapter {

    private WeakReference<Context> refContext = null;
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

    private final List<ObjNotifications> data;
    private final Typeface tf;
    private final Typeface tfBold;
    private final SparseArray<ViewHolder> allViews;

    public AdapterNotifications(Context mContext, List<ObjNotifications> data, Typeface tf, Typeface tfBold) {
        this.data = data;
        this.tf = tf;
        this.tfBold = tfBold;
        this.refContext = new WeakReference<>(mContext);

        allViews = new SparseArray<>();
    }

    @Override
    public int getCount() {
        return data.size();
    }

    @Override
    public ObjNotifications getItem(int position) {
        return data.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    /**
     * Neither notifies observers nor clears the view cache; the list shows the change only after
     * notifyDataSetChanged.
     */
    public void removeAt(int position) {
        data.remove(position);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View workView = convertView;
        ObjNotifications item = data.get(position);
        // Positions shift after removeAt, so a cached view whose stored id differs from the item
        // now at that position is rebuilt instead of reused.
        if (allViews.get(position) != null && allViews.get(position).getID().equals(item.getId())) {
            workView = allViews.get(position).getView();
        } else {
            if (refContext.get() != null)
                workView = new ItemNotification(refContext.get(), tf, tfBold);
            if (item != null) {
                ((ItemNotification)workView).addData(item);
                // The id is stored as a String; it replaces any holder already at this position.
                allViews.put(position, new ViewHolder(String.valueOf(item.getId()), workView));
            }
        }
        return workView;
    }

}
