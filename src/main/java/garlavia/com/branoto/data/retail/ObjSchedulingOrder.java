package garlavia.com.branoto.data.retail;

import branoto.com.contract.dto.retailer.OrderEcomScheduleResultDTO;

/**
 * Wraps a scheduled order. data stays null until setData.
 */
public class ObjSchedulingOrder {
    private OrderEcomScheduleResultDTO data;

    public OrderEcomScheduleResultDTO getData() {
        return data;
    }

    public void setData(OrderEcomScheduleResultDTO data) {
        this.data = data;
    }
}
