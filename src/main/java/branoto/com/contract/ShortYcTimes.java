/*
 * Two long timestamps, the latest pickup and the latest delivery, both 0 until set. YcTimes
 * extends this with more times.
 */
package branoto.com.contract;

public class ShortYcTimes {
	private long pickupLatest;
	private long deliveryLatest;
	
	public ShortYcTimes(){}
	/**
	 * YcTimes calls this constructor through super to set both latest times.
	 */
	public ShortYcTimes(long pickupLatest, long deliveryLatest) {
		setPickupLatest(pickupLatest);
		setDeliveryLatest(deliveryLatest);
	}
	public long getPickupLatest() {
		return pickupLatest;
	}
	public void setPickupLatest(long pickupLatest) {
		this.pickupLatest = pickupLatest;
	}
	public long getDeliveryLatest() {
		return deliveryLatest;
	}
	public void setDeliveryLatest(long deliveryLatest) {
		this.deliveryLatest = deliveryLatest;
	}
}
