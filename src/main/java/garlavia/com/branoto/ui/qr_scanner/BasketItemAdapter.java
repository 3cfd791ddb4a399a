/*
 * Feeds a BuyerOrderBasket's products to an Android list view, one row per item showing its title,
 * quantity and formatted line total. The count and the items are read from the basket on every
 * call, so rows follow the basket's current list. Inflated rows are reused through a view holder
 * stored in each row's tag.
 */
package garlavia.com.branoto.ui.qr_scanner;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import garlavia.com.branoto.R;
import garlavia.com.branoto.base.YBProcessData;

public class BasketItemAdapter extends BaseAdapter {

    /**
     * Caches one row's label and value TextViews so a reused row skips findViewById.
     */
    static class ViewHolderItem {
        TextView txtView;
        TextView valView;

        public ViewHolderItem(View view) {
            txtView = (TextView) view.findViewById(R.id.item_row_label);
            valView = (TextView) view.findViewById(R.id.item_row_value);
        }
    }
    private ViewHolderItem viewHolder;
    private Context context;
    private BuyerOrderBasket basket;
    private ProductSetBuyer item;

    public interface InterfaceRemoveItemBasket {
        void onRemoveItemBasket(int pos);
    }

    private  InterfaceRemoveItemBasket listener;


    public BasketItemAdapter(Context c,BuyerOrderBasket basket) {
        this.context = c;
        this.basket = basket;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        LayoutInflater inflater = (LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // Only a fresh row is inflated and tagged with a holder; a recycled convertView already
        // carries one.
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.item_basket_scanner_row,
                    null);
            viewHolder = new ViewHolderItem(convertView);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolderItem) convertView.getTag();
        }
        item  = (ProductSetBuyer) getItem(position);
        if (item != null) {
            // Stays "0" if formatting throws. The total is quantity times unit price, so quantity
            // 3 at price 2.5 passes 7.5 to returnCurrencyPattern.
            String price = "0";
            try {
                price =  YBProcessData.CurrencyUtils.returnCurrencyPattern(item.getBuyerQuantity() * item.getPrice());
            } catch (Exception e) {
                e.printStackTrace();
            }
            viewHolder.txtView.setText(item.getTitle());
            viewHolder.valView.setText("amount : " + item.getBuyerQuantity() + "\nPrice : " + price);
        }
        return convertView;
    }

    @Override
    public int getCount() {
        return basket.getSize();
    }

    @Override
    public Object getItem(int position) {
        // Reads the basket's live list, so position must be below basket.getSize().
        return basket.getItems().get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }
}
