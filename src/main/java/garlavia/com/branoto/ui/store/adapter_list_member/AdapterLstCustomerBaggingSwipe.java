package garlavia.com.branoto.ui.store.adapter_list_member;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.daimajia.androidanimations.library.Techniques;
import com.daimajia.androidanimations.library.YoYo;
import com.daimajia.swipe.SimpleSwipeListener;
import com.daimajia.swipe.SwipeLayout;
import com.daimajia.swipe.adapters.BaseSwipeAdapter;

import garlavia.com.branoto.R;
import garlavia.com.branoto.data.retail.ObjCustomerBagging;

import java.lang.ref.WeakReference;
import java.util.List;

/**
 * Swipe list of the store's customer-bagging rows, on the item_customer_bagging row. Tapping
 * delete on a swiped-open row removes it from the list (locally, like the notifications list).
 */
public class AdapterLstCustomerBaggingSwipe extends BaseSwipeAdapter {

    private final List<ObjCustomerBagging> data;
    private final WeakReference<Context> refContext;

    public AdapterLstCustomerBaggingSwipe(Activity mActivity, Context mContext, List<ObjCustomerBagging> data) {
        this.data = data;
        refContext = new WeakReference<>(mContext);
    }

    @Override
    public int getSwipeLayoutResourceId(int position) {
        return R.id.swipe;
    }

    @Override
    public View generateView(int position, ViewGroup parent) {
        View v = LayoutInflater.from(refContext.get()).inflate(R.layout.item_customer_bagging, null);
        final SwipeLayout swipeLayout = (SwipeLayout) v.findViewById(getSwipeLayoutResourceId(position));
        swipeLayout.addSwipeListener(new SimpleSwipeListener() {
            @Override
            public void onOpen(SwipeLayout layout) {
                YoYo.with(Techniques.Tada).duration(500).delay(100).playOn(layout.findViewById(R.id.trash));
            }
        });

        v.findViewById(R.id.delete).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                try {
                    swipeLayout.close(true);
                    // The row view is reused, so the bound position is read from the tag set in fillValues
                    data.remove((int) (Integer) view.getTag());
                    notifyDataSetChanged();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
        return v;
    }

    @Override
    public void fillValues(int position, View convertView) {
        convertView.findViewById(R.id.delete).setTag(position);
    }

    @Override
    public int getCount() {
        return data.size();
    }

    @Override
    public ObjCustomerBagging getItem(int position) {
        return data.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }
}
