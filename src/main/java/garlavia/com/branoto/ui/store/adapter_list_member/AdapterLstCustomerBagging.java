/*
 * Adapts a list of ObjLstMember to ItemLstCustomerBagging views and caches each built view by
 * position, together with the item's index. getView reuses a cached view while the item at that
 * position still has the same index, and builds a new one otherwise, ignoring convertView.
 * removeAt edits the shared list without touching the cache.
 */
package garlavia.com.branoto.ui.store.adapter_list_member;

import android.content.Context;
import android.util.SparseArray;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import garlavia.com.branoto.data.carrier.ObjLstMember;

import java.lang.ref.WeakReference;
import java.util.List;

class AdapterLstCustomerBagging extends BaseAdapter {

    private final SparseArray<ViewHolder> allViews;
    private final List<ObjLstMember> data;
    /**
     * Held weakly so the adapter does not keep the context alive; once it has been cleared,
     * getView creates no new item view.
     */
    private WeakReference<Context> refContext = null;

    public AdapterLstCustomerBagging(Context mContext, List<ObjLstMember> data) {
        this.data = data;
        this.refContext = new WeakReference<>(mContext);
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
    public ObjLstMember getItem(int position) {
        return data.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View workView = convertView;
        ObjLstMember item = data.get(position);
        // The cache is keyed by position, so after a removal the cached entry at a position is
        // reused only if the item now there has the same index.
        if (allViews.get(position) != null && allViews.get(position).getID().equals(item.getIndex())) {
            workView = allViews.get(position).getView();
        } else {
            if (refContext.get() != null)
                workView = new ItemLstCustomerBagging(refContext.get());
            if (item != null) {
                ((ItemLstCustomerBagging) workView).addData(item);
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
