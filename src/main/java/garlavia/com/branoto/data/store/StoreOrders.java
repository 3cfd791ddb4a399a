/*
 * Wraps a list of OrderStoreCheckDTO that starts empty, not null; the setter swaps in the caller's
 * list by reference, null included.
 */
package garlavia.com.branoto.data.store;

import java.util.ArrayList;
import java.util.List;

import branoto.com.contract.store.OrderStoreCheckDTO;

public class StoreOrders {
    private List<OrderStoreCheckDTO> listOrders = new ArrayList<>();

    public List<OrderStoreCheckDTO> getListOrders() {
        return listOrders;
    }

    public void setListOrders(List<OrderStoreCheckDTO> listOrders) {
        this.listOrders = listOrders;
    }
}
