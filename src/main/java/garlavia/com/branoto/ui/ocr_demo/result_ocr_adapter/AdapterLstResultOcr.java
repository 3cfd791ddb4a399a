/*
 * Adapts a list of OCR results to a list view, building one ItemLstResultOcr row per entry and
 * caching each built row in a SparseArray keyed by position, together with the entry's index as a
 * string. getView reuses a cached row only when the entry now at that position still has the same
 * index. Otherwise it builds and binds a fresh row and overwrites that cache slot.
 */
package garlavia.com.branoto.ui.ocr_demo.result_ocr_adapter;

import android.content.Context;
import android.util.SparseArray;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import garlavia.com.branoto.data.ocr.ObjOcrResult;

import java.lang.ref.WeakReference;
import java.util.List;

public class AdapterLstResultOcr extends BaseAdapter {

    /**
     * Backing list held by reference from the caller; removeAt edits it in place, and count and
     * items are read from it on every call.
     */
    private final List<ObjOcrResult> data;
    /**
     * Cache of built rows by position; a slot is overwritten whenever its position is rebuilt for
     * a different index.
     */
    private final SparseArray<ViewHolder> allViews;
    /**
     * Held weakly so the adapter does not keep the context alive; once it is cleared, getView
     * builds no new row.
     */
    private WeakReference<Context> refContext = null;

    public AdapterLstResultOcr(final Context mContext, final List<ObjOcrResult> data) {
        this.data = data;
        refContext = new WeakReference<>(mContext);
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
    public ObjOcrResult getItem(int position) {
        return data.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The id is the position itself, so ids shift when removeAt drops an earlier entry.
        return position;
    }

    @Override
    public View getView(final int position, final View convertView, final ViewGroup parent) {

        View workView = convertView;

        final ObjOcrResult item = data.get(position);

        // Example: the entry with index 7 at position 2 caches id "7"; if a removal moves the
        // entry with index 8 to position 2, the ids differ and a new row is built.
        if (allViews.get(position) != null &&
                allViews.get(position).getID().equals(item.getIndex())) {

            workView = allViews.get(position).getView();

        } else {

            if (refContext.get() != null) {
                workView = new ItemLstResultOcr(refContext.get());
            }

            if (item != null) {
                ((ItemLstResultOcr) workView).addData(item);
                // The index is stored via String.valueOf, and this string is what the next call
                // for the same position compares against.
                allViews.put(position, new ViewHolder(String.valueOf(item.getIndex()), workView));
            }
        }
        return workView;
    }

    class ViewHolder {
        private final String id;
        private final View view;

        public ViewHolder(String id, View result) {
            this.id = id;
            this.view = result;
        }

        public String getID() {
            return this.id;
        }

        public View getView() {
            return this.view;
        }
    }
}
