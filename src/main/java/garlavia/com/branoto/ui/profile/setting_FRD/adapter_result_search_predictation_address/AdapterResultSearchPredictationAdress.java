/*
 * Feeds a list view with one row per address entry, each row an
 * ItemResultSearchPredictationAddress showing that entry's address name. getView keeps every row
 * it builds in a SparseArray keyed by position. It hands back the cached row while the entry at
 * that position still has the same index; otherwise it builds a new row, fills it and replaces the
 * cache slot. Context and Activity are held weakly; if either has been collected, no row is built
 * and the recycled convertView is used instead.
 */
package garlavia.com.branoto.ui.profile.setting_FRD.adapter_result_search_predictation_address;

import android.app.Activity;
import android.content.Context;
import android.graphics.Typeface;
import android.util.SparseArray;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import garlavia.com.branoto.data.profile.DataAddressLocationRequest;

import java.lang.ref.WeakReference;
import java.util.List;

public class AdapterResultSearchPredictationAdress extends BaseAdapter {

    private WeakReference<Context> refContext = null;
    private WeakReference<Activity> refActivity = null;
    private final List<DataAddressLocationRequest> data;
    private final Typeface tf;
    /**
     * Rows built so far, keyed by list position, each tagged with the index of the entry it was
     * filled from.
     */
    private final SparseArray<ViewHolder> allViews;

    public AdapterResultSearchPredictationAdress(Context mContext, Activity activity, List<DataAddressLocationRequest> data, Typeface tf) {
        this.refActivity = new WeakReference<Activity>(activity);
        this.data = data;
        this.refContext = new WeakReference<Context>(mContext);
        this.tf = tf;
        this.allViews = new SparseArray<>();
    }

    @Override
    public int getCount() {
        return data.size();
    }

    @Override
    public DataAddressLocationRequest getItem(int position) {
        return data.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the id, so ids shift when entries are inserted or removed.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        View workView = convertView;
        DataAddressLocationRequest item = data.get(position);

        // A position whose entry was replaced gets a new row, because the stored id no longer
        // equals the current entry's index.
        if (this.allViews.get(position) != null && this.allViews.get(position).getID().equals(item.getIndex())) {

            workView = this.allViews.get(position).getView();

        } else {

            if (refActivity.get() != null && refContext.get() != null) {
                workView = new ItemResultSearchPredictationAddress(refContext.get(), refActivity.get(), tf);
            }

            if (item != null) {
                ((ItemResultSearchPredictationAddress) workView).addData(item);
            }
            this.allViews.put(position, new ViewHolder(String.valueOf(item.getIndex()), workView));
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
