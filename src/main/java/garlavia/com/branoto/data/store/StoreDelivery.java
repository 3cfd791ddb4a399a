/*
 * Wraps a list of CarrierLocationDTO that starts empty, not null; the setter swaps in the caller's
 * list by reference, null included.
 */
package garlavia.com.branoto.data.store;

import java.util.ArrayList;
import java.util.List;

import branoto.com.contract.store.CarrierLocationDTO;

public class StoreDelivery {
    private List<CarrierLocationDTO> listCarrier = new ArrayList<>();

    public List<CarrierLocationDTO> getListCarrier() {
        return listCarrier;
    }

    public void setListCarrier(List<CarrierLocationDTO> listCarrier) {
        this.listCarrier = listCarrier;
    }
}
