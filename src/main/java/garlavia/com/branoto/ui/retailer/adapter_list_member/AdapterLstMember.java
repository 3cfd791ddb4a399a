/*
 * Supplies member rows to an Android list view from the list object the caller passed in. getView
 * reuses the row cached for a position when its stored id still matches the item's index;
 * otherwise it builds an ItemLstMember from the weakly held context, fills it with addData and
 * caches it under that position.
 */
package garlavia.com.branoto.ui.retailer.adapter_list_member;

import android.content.Context;
import android.util.SparseArray;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import garlavia.com.branoto.data.carrier.ObjLstMember;

import java.lang.ref.WeakReference;
import java.util.List;

class AdapterLstMember extends BaseAdapter {
    private final List<ObjLstMember> data;
    private WeakReference<Context> refContext = null;
    private final SparseArray<ViewHolder> allViews;

    public AdapterLstMember(Context mContext,
                                       List<ObjLstMember> data) {
        super();
        this.data = data;
        refContext = new WeakReference<>(mContext);
        allViews = new SparseArray<>();
    }

    /**
     * Removes from the shared list without notifying observers or clearing cached rows; the caller
     * must call notifyDataSetChanged for the list view to redraw.
     */
    public void removeAt(int position){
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
        final ObjLstMember data = getItem(position);
        // Matching the id keeps a cached row from being shown for another item that moved into
        // this position, such as after removeAt(0) shifts each later item down one.
        if (allViews.get(position) != null && allViews.get(position).getID().equals(data.getIndex()))
            workView = allViews.get(position).getView();
        else {
            if (refContext.get() != null) {
                workView = new ItemLstMember(refContext.get());
            }
            if (data != null) {
                ((ItemLstMember) workView).addData(data);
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
