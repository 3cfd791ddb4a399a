/*
 * Backs a list of wallet entries with one custom row per position, cached in a SparseArray keyed
 * by position. getView looks up the cached row for the position and reuses it only if it was built
 * from the item now at that position, comparing the item's index as a string. Otherwise it builds
 * a new ItemTransactionDataInfo for the adapter's wallet type, fills it through addData and stores
 * it, replacing any older entry at that position.
 */
package garlavia.com.branoto.ui.profile.wallet_info.adapter_transaction_data_info;

import android.app.Activity;
import android.content.Context;
import android.graphics.Typeface;
import android.util.Log;
import android.util.SparseArray;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import garlavia.com.branoto.data.profile.DataTransactionInfo;

import java.lang.ref.WeakReference;
import java.util.List;

public class AdapterTransactionDataInfo extends BaseAdapter {

    private final List<DataTransactionInfo> data;
    /**
     * Held weakly so the adapter does not keep the activity or context alive; new rows are built
     * only while both references still resolve.
     */
    private WeakReference<Activity> refActivity = null;
    private WeakReference<Context> refContext = null;
    private final Typeface tf;
    /**
     * Each entry pairs a built row with the item index it was filled from, so if a different item
     * moves to a position the index check fails and the row is rebuilt.
     */
    private final SparseArray<ViewHolder> allViews;
    private final int typeWallet;

    public AdapterTransactionDataInfo(Context mContext, Activity activity, List<DataTransactionInfo> dataAdapter, Typeface tf, int typeWallet) {
        this.data = dataAdapter;
        this.refActivity = new WeakReference<>(activity);
        this.refContext = new WeakReference<>(mContext);
        this.tf = tf;
        this.typeWallet = typeWallet;
        allViews = new SparseArray<ViewHolder>();
    }

    @Override
    public int getCount() {
        return data.size();
    }

    @Override
    public DataTransactionInfo getItem(int position) {
        return data.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the id, so ids shift whenever entries are inserted or removed.
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        View workView = convertView;
        final DataTransactionInfo item = data.get(position);

        Log.i("getView Transacton", "position: " + position);

        // reuse the cached view when it was built for the same item
        if (allViews.get(position) != null && allViews.get(position).getID().equals(String.valueOf(item.getIndex()))) {
            workView = allViews.get(position).getView();
        } else {
            if (refActivity.get() != null && refContext.get() != null) {
                workView = new ItemTransactionDataInfo(refContext.get(), refActivity.get(), tf, typeWallet);
            }

            if (item != null) {
                ((ItemTransactionDataInfo) workView).addData(item);
            }
            // The cached row stays in memory for the adapter's lifetime, so each position keeps at
            // most one row.
            allViews.put(position, new ViewHolder(String.valueOf(item.getIndex()), workView));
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
