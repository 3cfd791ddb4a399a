package garlavia.com.branoto.ui.retailer.adapter_list_member;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.daimajia.androidanimations.library.Techniques;
import com.daimajia.androidanimations.library.YoYo;
import com.daimajia.swipe.SimpleSwipeListener;
import com.daimajia.swipe.SwipeLayout;
import com.daimajia.swipe.adapters.BaseSwipeAdapter;
import com.garlavia.dataCollectorApi.model.UnShareStoreDTO;

import garlavia.com.branoto.R;
import garlavia.com.branoto.base.YBProcessData;
import garlavia.com.branoto.data.carrier.ObjLstMember;
import garlavia.com.branoto.network.UnShareStoreUserListener;

import java.lang.ref.WeakReference;
import java.util.List;

/**
 * Swipe list of the members a store is shared with. Swiping a row open and tapping delete stops
 * sharing the store with that member (UnShareStoreUserListener); the row leaves the list when the
 * activity passes the success on to ListMemberDialog.removeNickAfterUnshare.
 */
public class AdapterLstMemberSwipe extends BaseSwipeAdapter {

    private final List<ObjLstMember> data;
    private final WeakReference<Context> refContext;
    private final WeakReference<Activity> refActivity;
    private final String storeId;

    public AdapterLstMemberSwipe(Activity mActivity, Context mContext, List<ObjLstMember> data, String storeId) {
        this.data = data;
        this.storeId = storeId;
        refContext = new WeakReference<>(mContext);
        refActivity = new WeakReference<>(mActivity);
    }

    @Override
    public int getSwipeLayoutResourceId(int position) {
        return R.id.swipe;
    }

    @Override
    public View generateView(int position, ViewGroup parent) {
        View v = LayoutInflater.from(refContext.get()).inflate(R.layout.item_list_member_swipe, null);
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
                    ObjLstMember member = data.get((int) (Integer) view.getTag());
                    UnShareStoreDTO param = new UnShareStoreDTO();
                    param.setStoreId(storeId);
                    param.setNick(member.getNick());
                    UnShareStoreUserListener.onUnShareStoreUserListener(refActivity.get(), refContext.get(), param);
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
        try {
            ((TextView) convertView.findViewById(R.id.txtUsername)).setText(YBProcessData.MessageUtils.decodeUtf8(data.get(position).getName()));
        } catch (Exception e) {
            e.printStackTrace();
        }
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
}
