/*
 * Holds the buyer's ordered list of ProductSetBuyer items; BasketItemAdapter reads its size and
 * list to draw rows.
 */
package garlavia.com.branoto.ui.qr_scanner;

import android.util.Log;

import java.util.ArrayList;
import java.util.List;

public class BuyerOrderBasket {
    private List<ProductSetBuyer> items;

    public BuyerOrderBasket() {
        items = new ArrayList<ProductSetBuyer>();
    }

    public List<ProductSetBuyer> getItems() {
        return items;
    }

    public void setItems(List<ProductSetBuyer> items) {
        this.items = items;
    }

    /**
     * Returns null only when the basket is empty; otherwise pos goes straight to the list.
     */
    public ProductSetBuyer getProduct(int pos) {
        return !isEmpty() ? items.get(pos) : null;
    }

    public void addProduct(ProductSetBuyer item) {
        items.add(item);
    }

    /**
     * A pos equal to getSize() appends; a larger pos is logged and the item dropped with no return
     * signal.
     */
    public void addProduct(int pos, ProductSetBuyer item) {
        if (getSize() >= pos) {
            items.add(pos, item);
        } else {
            Log.e("MYTAG", "cannot Add Product: size is " + getSize() + ", position = " + pos);
        }
    }

    /**
     * Only an existing slot, with pos below getSize(), is replaced.
     */
    public void updateProduct(int pos, ProductSetBuyer item) {
        if (getSize() > pos) {
            items.set(pos, item);
        } else {
            Log.e("MYTAG", "cannot update Product: size is " + getSize() + ", position = " + pos);
        }
    }

    public int getSize() {
        return items.size();
    }

    public boolean isEmpty() {
        return items.size() == 0;
    }
}
