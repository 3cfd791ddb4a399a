/*
 * Backs the working-history list with one ItemWorkingHistory row per position, kept in a
 * SparseArray keyed by position. getView returns the cached row when its stored id equals the
 * index of the item now at that position. Otherwise it builds and fills a new row and caches it
 * together with that index. A row is cached only after addData has filled it from a non-null item.
 */
package garlavia.com.branoto.ui.profile.working_history.adapter_working_history;

import android.app.Activity;
import android.content.Context;
import android.graphics.Typeface;
import android.util.SparseArray;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import garlavia.com.branoto.data.profile.DataItemWorkingHistory;

import java.lang.ref.WeakReference;
import java.util.List;

    class AdapterWorkingHistory extends BaseAdapter {

        private final List<DataItemWorkingHistory> data;
        /**
         * Weak references, so the adapter does not keep the activity alive; a new row is built
         * only while both still resolve.
         */
        private WeakReference<Activity> refActivity = null;
        private WeakReference<Context> refContext = null;
        private final Typeface tf;
        /**
         * Position-keyed cache whose entries store the item index a row was built from, so a
         * different item at the same position forces a rebuild.
         */
        private final SparseArray<ViewHolder> allViews;

        public AdapterWorkingHistory(Context mContext, Activity activity,
                                     List<DataItemWorkingHistory> dataAdapter, Typeface tf) {
            this.data = dataAdapter;
            this.refActivity = new WeakReference<>(activity);
            this.refContext = new WeakReference<>(mContext);
            this.tf = tf;
            allViews = new SparseArray<ViewHolder>();
        }

        @Override
        public int getCount() {
            return data.size();
        }

        @Override
        public DataItemWorkingHistory getItem(int position) {
            return data.get(position);
        }

        @Override
        public long getItemId(int position) {
            // The position is returned as the id, so ids change when the list is reordered.
            return position;
        }

        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {
            View workView = convertView;
            final DataItemWorkingHistory item = data.get(position);

            // reuse the cached view when it was built for the same item
            if (allViews.get(position) != null && allViews.get(position).getID().equals(String.valueOf(item.getIndex()))) {
                workView = allViews.get(position).getView();
            } else {
                if (refActivity.get() != null && refContext.get() != null) {
                    workView = new ItemWorkingHistory(refContext.get(), refActivity.get(), tf);
                }
                if (item != null) {
                    ((ItemWorkingHistory) workView).addData(item);
                    // Replaces any earlier row cached for this position, so the cache never holds
                    // more than one row per position.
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
