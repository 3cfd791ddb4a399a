/*
 * Backs a list of ObjDetailOrder entries with one ItemLstDetailOrder row each, building every row
 * once and keeping it in a SparseArray keyed by position. getView reuses a cached row only when
 * the stored id matches the item's index; otherwise it builds a row, fills it through addData and
 * stores it. Rows are built only while the weakly held Context is reachable.
 */
package garlavia.com.branoto.ui.working.adapter_list_detail_orders;

import android.content.Context;
import android.util.SparseArray;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import garlavia.com.branoto.data.carrier.ObjDetailOrder;

import java.lang.ref.WeakReference;
import java.util.List;

public class AdapterLstDetailOrder extends BaseAdapter {
    /**
     * Held weakly so the adapter does not keep the Context alive; checked before each row is
     * built.
     */
    private WeakReference<Context> refContext = null;
    private final List<ObjDetailOrder> data;
    private final SparseArray<ViewHolder> allViews;

    public AdapterLstDetailOrder(final Context mContext, final List<ObjDetailOrder> data) {
        this.data = data;
        refContext = new WeakReference<>(mContext);
        allViews = new SparseArray<>();
    }

    @Override
    public int getCount() {
        return data.size();
    }

    @Override
    public ObjDetailOrder getItem(int position) {
        return data.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View workView = convertView;
        ObjDetailOrder item = data.get(position);

        // Both an entry at this position and an equal id are required, so a new item at an old
        // position gets a freshly built row.
        if (allViews.get(position) != null && allViews.get(position).getID().equals(item.getIndex())) {
            workView = allViews.get(position).getView();
        } else {
            // With the Context gone, the recycled convertView is kept and filled in place of a new
            // row.
            if (refContext.get() != null) {
                workView = new ItemLstDetailOrder(refContext.get());
            }

            if (item != null) {
                ((ItemLstDetailOrder) workView).addData(item);
                allViews.put(position, new ViewHolder(String.valueOf(item.getIndex()), workView));
            }
        }

        return workView;
    }

    class ViewHolder {
        private final String id;
        private final View view;


        public ViewHolder(final String id, final View view) {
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
