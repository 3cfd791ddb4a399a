/*
 * Compact bag view holding ShortOrder entries, a ShortStoreInfo and ShortYcTimes; toString renders
 * it as JSON through Gson.
 */
package branoto.com.contract;

import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

public class ShortBag {
	private ShortYcTimes ycTimes;
	/**
	 * Starts as an empty list so a new bag serializes an empty orders array instead of leaving the
	 * field out.
	 */
	private List<ShortOrder> orders = new ArrayList<>();
	private ShortStoreInfo storeInfo;

    public ShortBag() {
    }

    /**
     * Creates a new Gson on each call, so the JSON includes every nested order, the store and the
     * times.
     */
    @Override

	public String toString() {
		return new Gson().toJson(this);
	}
    public ShortStoreInfo getStoreInfo() {
        return storeInfo;
    }

    public List<ShortOrder> getOrders() {
        return orders;
    }

    public ShortYcTimes getYcTimes() {
        return ycTimes;
    }

    public void setYcTimes(ShortYcTimes ycTimes) {
        this.ycTimes = ycTimes;
    }

    public void setStoreInfo(ShortStoreInfo shortStoreInfo) {
        this.storeInfo = shortStoreInfo;
    }

    public void setOrders(List<ShortOrder> orders) {
        this.orders = orders;
    }

}
