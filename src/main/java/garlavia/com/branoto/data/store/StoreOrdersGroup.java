/*
 * Wraps a list of OrderStoreCheckGroupDTO that starts empty, not null; the setter swaps in the
 * caller's list by reference, null included.
 */
package garlavia.com.branoto.data.store;

import java.util.ArrayList;
import java.util.List;

import branoto.com.contract.dto.OrderStoreCheckGroupDTO;

public class StoreOrdersGroup {
    private List<OrderStoreCheckGroupDTO> listOrders = new ArrayList<>();

    public List<OrderStoreCheckGroupDTO> getListOrders() {
        return listOrders;
    }

    public void setListOrders(List<OrderStoreCheckGroupDTO> listOrders) {
        this.listOrders = listOrders;
    }
}
