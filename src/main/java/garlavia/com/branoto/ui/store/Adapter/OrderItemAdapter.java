/*
 * Binds a list of OrderBasicItemInfo to item_order_items rows, one row per list entry, with the
 * position as the row id. getView fills in the name, weight, size and a description cut to 50
 * characters. It also wires a toggle on img_Extend that expands or collapses the row. The expanded
 * state is kept in the hidden txt_is_extend text as "true" or "false", so it lives with the row
 * view and is reset to collapsed each time a row is bound.
 */
package garlavia.com.branoto.ui.store.Adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import garlavia.com.branoto.R;

import java.util.List;

import branoto.com.contract.dto.OrderBasicItemInfo;

public class OrderItemAdapter extends BaseAdapter {
    Context mContext;
    List<OrderBasicItemInfo> orderBasicItem = null;
    private LayoutInflater inflater;

    public OrderItemAdapter(Context context, List<OrderBasicItemInfo> orderBasicItem) {
        this.mContext = context;
        this.orderBasicItem = orderBasicItem;
        // The inflater is fetched once here and reused for every row that getView creates.
        inflater = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    @Override
    public int getCount() {
        // The caller's list is read live, so its changes show after notifyDataSetChanged; a null
        // list throws here.
        return orderBasicItem.size();
    }

    @Override
    public Object getItem(int position) {
        return orderBasicItem.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        View row = convertView;
        // Only a fresh row is inflated. A recycled convertView keeps its last item's visibility
        // and texts until they are reset below.
        if (null == row) {
            row = inflater.inflate(R.layout.item_order_items, parent, false);
        }
        final ImageView img_order_items = (ImageView) row.findViewById(R.id.img_order_items);
        final TextView txt_items_name = (TextView) row.findViewById(R.id.txt_items_name);
        final TextView txt_items_weight = (TextView) row.findViewById(R.id.txt_items_weight);
        final TextView txt_items_size = (TextView) row.findViewById(R.id.txt_items_size);
        final TextView txt_des_title = (TextView) row.findViewById(R.id.txt_des_title);
        final TextView txt_des_content = (TextView) row.findViewById(R.id.txt_des_content);
        final TextView txt_note_title = (TextView) row.findViewById(R.id.txt_note_title);
        final TextView txt_note_content = (TextView) row.findViewById(R.id.txt_note_content);

        final ImageView img_Extend = (ImageView) row.findViewById(R.id.img_Extend);
        // Every bind starts collapsed: down icon, note title and content set to GONE, and the flag
        // set to "false". This stops a recycled expanded row from showing as expanded.
        img_Extend.setBackgroundResource(R.drawable.icon_down);
        final TextView txt_is_extend = (TextView) row.findViewById(R.id.txt_is_extend);
        txt_note_content.setVisibility(View.GONE);
        txt_note_title.setVisibility(View.GONE);
        txt_is_extend.setVisibility(View.GONE);
        txt_is_extend.setText("false");
        try {
            final OrderBasicItemInfo obj = orderBasicItem.get(position);
            String des_temp = "";
            // If obj is null, neither branch runs and the texts are not set for this position.
            if (obj != null) {
                // A row whose title, images and description are all empty strings is treated as a
                // blank placeholder. INVISIBLE keeps its space in the list, unlike GONE. A null
                // field does not equal "" and falls through to the else branch.
                if ("".equals(obj.getTitle()) && "".equals(obj.getImages()) && "".equals(obj.getItemDescription())) {
                    img_Extend.setVisibility(View.INVISIBLE);
                    img_order_items.setVisibility(View.INVISIBLE);
                    txt_items_name.setVisibility(View.INVISIBLE);
                    txt_items_weight.setVisibility(View.INVISIBLE);
                    txt_items_size.setVisibility(View.INVISIBLE);
                    txt_des_title.setVisibility(View.INVISIBLE);
                    txt_des_content.setVisibility(View.INVISIBLE);
                    txt_note_title.setVisibility(View.INVISIBLE);
                    txt_note_content.setVisibility(View.INVISIBLE);
                    txt_is_extend.setVisibility(View.INVISIBLE);
                } else {
                    img_Extend.setVisibility(View.VISIBLE);
                    img_order_items.setVisibility(View.VISIBLE);
                    txt_items_name.setVisibility(View.VISIBLE);
                    txt_items_weight.setVisibility(View.VISIBLE);
                    txt_items_size.setVisibility(View.VISIBLE);
                    txt_des_title.setVisibility(View.VISIBLE);
                    txt_des_content.setVisibility(View.VISIBLE);
                    // The collapsed text is at most 50 characters: an 80-character description
                    // shows characters 0 to 49, and a 30-character one shows whole. A null
                    // description leaves des_temp empty.
                    if (obj.getItemDescription() != null) {
                        if (obj.getItemDescription().length() > 50) {
                            des_temp = obj.getItemDescription().substring(0, 50);
                        } else {
                            des_temp = obj.getItemDescription();
                        }
                    }
                    txt_des_content.setText(des_temp);
                    txt_items_name.setText(obj.getTitle());
                    txt_items_weight.setText("W " + obj.getWeight() + " " + mContext.getResources().getString(R.string.gram));
                    // Size reads as width x height x length, with the unit string appended with no
                    // space, unlike the weight line.
                    txt_items_size.setText("S " + obj.getSizeWidth() + "x" + obj.getSizeHeight() + "x" + obj.getSizeLength() + mContext.getResources().getString(R.string.CM));
                }
            }
            // The listener needs a final copy so it can restore the truncated text on collapse.
            final String finalDes_temp = des_temp;
            img_Extend.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Expanding shows the note views, switches to the up icon and replaces the
                    // truncated description with the full one. Collapsing undoes each step and
                    // puts the 50-character text back.
                    if (txt_is_extend.getText().toString().equals("false")) {
                        txt_is_extend.setText("true");
                        txt_note_content.setVisibility(View.VISIBLE);
                        txt_note_title.setVisibility(View.VISIBLE);
                        img_Extend.setBackgroundResource(R.drawable.icon_up);
                        if (obj != null) {
                            txt_des_content.setText(obj.getItemDescription());
                        }
                    } else {
                        txt_is_extend.setText("false");
                        txt_note_content.setVisibility(View.GONE);
                        txt_note_title.setVisibility(View.GONE);
                        img_Extend.setBackgroundResource(R.drawable.icon_down);
                        txt_des_content.setText(finalDes_temp);
                    }
                }
            });
        } catch (Exception e) {
        }
        // Any exception while binding is caught above, so the row is still returned even if only
        // some views were set and the toggle listener was never attached.
        return row;
    }
}
