package garlavia.com.branoto.data.retail;

import branoto.com.contract.dto.retailer.OrderEcomTrackingCurrentDTO;

/**
 * Wraps an order that is being delivered now. data stays null until setData.
 */
public class ObjCurrentOrder {
    private OrderEcomTrackingCurrentDTO data;

    public OrderEcomTrackingCurrentDTO getData() {
        return data;
    }

    public void setData(OrderEcomTrackingCurrentDTO data) {
        this.data = data;
    }
}
