/*
 * Supplies a list of ObjAddOrder records to an Android list view, one ItemAddOrder row per item.
 * Rows are cached by position rather than recycled from convertView. getView checks the cache
 * against the item's index and reuses the stored row on a match; otherwise it builds a new row,
 * fills it with addData and caches it. The data list is the caller's own list, and removeAt
 * changes it without notifying the list view.
 */
package garlavia.com.branoto.ui.add_orders.adapter_lst_add_order;

import android.app.Activity;
import android.content.Context;
import android.util.SparseArray;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import garlavia.com.branoto.data.retail.ObjAddOrder;

import java.lang.ref.WeakReference;
import java.util.List;

public class AdapterAddOrder extends BaseAdapter{
    /**
     * Context and activity are held weakly so the adapter does not keep them alive; the activity
     * is handed to each row, which casts it to ItemAddOrderInterface.
     */
    private WeakReference<Context> refContext = null;
    private WeakReference<Activity> refActivity = null;
    private final List<ObjAddOrder> data;
    /**
     * Maps list position to the row built for it, along with the index of the item it was built
     * for.
     */
    private final SparseArray<ViewHolder> allViews;
    private final boolean isEdit;

    public AdapterAddOrder(Context mContext, List<ObjAddOrder> data, Activity mActivity, boolean isEdit){
        this.data = data;
        this.refContext = new WeakReference<>(mContext);
        this.refActivity = new WeakReference<>(mActivity);
        this.allViews = new SparseArray<ViewHolder>();
        this.isEdit = isEdit;
    }

    public void removeAt(int position) {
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
        // The id is the position, so ids shift when removeAt drops an earlier item.
        return position;
    }

    /**
     * Pairs a built row with the item index, as a string, that it was filled from, so a reused
     * position can be checked against its current item.
     */
    class ViewHolder {
        private final String id;
        private final View view;
        public ViewHolder(String id, View view) {
            this.id  	   = id;
            this.view  	   = view;
        }
        public String getID() {
            return id;
        }
        public View getView() {
            return view;
        }
    }

    /**
     * Reuses the cached view for a position while it still belongs to the same item index.
     */
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View workView = convertView;
        ObjAddOrder item = data.get(position);

        // Example: position 2 cached with id "5" is reused only while data.get(2).getIndex() is
        // still 5; after a removal moves another item there, the row is rebuilt.
        if( (allViews.get(position) != null) && ( allViews.get(position).getID().equals(String.valueOf(item.getIndex())) ) ){
            workView = allViews.get(position).getView();
        }
        else{
            if(refContext.get() != null) {
                // A new row is built only while the context is still reachable.
                workView = new ItemAddOrder(refContext.get(), refActivity.get(), isEdit);
            }
            if(item != null) {
                ((ItemAddOrder) workView).addData(item);
                // Overwrites any stale entry for this position.
                allViews.put(position, new ViewHolder(String.valueOf(item.getIndex()), workView));
            }
        }
        return workView;
    }
}
