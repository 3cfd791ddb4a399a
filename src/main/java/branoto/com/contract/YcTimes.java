/*
 * Extends ShortYcTimes with six further long times: delivery start, delivery and pickup alarms,
 * pickup and delivery end, and drop start. All are 0 until set.
 */
package branoto.com.contract;

public class YcTimes extends ShortYcTimes{
	private long deliveryStart;
	private long deliveryAlarmTime;
	private long pickupAlarmTime;
	private long pickUpEnd;
	private long deliveryEnd;
	private long dropStart;
	
	public YcTimes() {}
	/**
	 * Parameter order is deliveryStart, pickupAlarm, pickupLatest, pickupEnd, deliveryAlarm,
	 * deliveryLatest, deliveryEnd, dropStart. All eight are longs, so swapping any two still
	 * compiles and stores the wrong times.
	 */
	public YcTimes(long deliveryStart, long pickupAlarm, long pickupLatest,  long pickupEnd, 
            long deliveryAlarm, long deliveryLatest, long deliveryEnd, long dropStart) {
		// Java requires super to be the first statement; the two "latest" values are stored by
		// ShortYcTimes, and the rest are set afterwards.
		super(pickupLatest, deliveryLatest);
        setDeliveryStart(deliveryStart);
		setDeliveryAlarmTime(deliveryAlarm);
        setDeliveryEnd(deliveryEnd);
        setPickupAlarmTime(pickupAlarm);
        setPickUpEnd(pickupEnd);
        setDropStart(dropStart);
	}

	public long getPickupAlarmTime() {
		return pickupAlarmTime;
	}
	public void setPickupAlarmTime(long pickupAlarmTime) {
		this.pickupAlarmTime = pickupAlarmTime;
	}
	/**
	 * The getter keeps the capital U of the pickUpEnd field, unlike getPickupAlarmTime.
	 */
	public long getPickUpEnd() {
		return pickUpEnd;
	}
	public void setPickUpEnd(long pickUpEnd) {
		this.pickUpEnd = pickUpEnd;
	}
	public long getDeliveryAlarmTime() {
		return deliveryAlarmTime;
	}
	public void setDeliveryAlarmTime(long deliveryAlarm) {
		this.deliveryAlarmTime = deliveryAlarm;
	}

	public long getDeliveryEnd() {
		return deliveryEnd;
	}
	public void setDeliveryEnd(long deliveryEnd) {
		this.deliveryEnd = deliveryEnd;
	}
	public long getDropStart() {
		return dropStart;
	}
	public void setDropStart(long dropStart) {
		this.dropStart = dropStart;
	}
	public long getDeliveryStart() {
		return deliveryStart;
	}
	public void setDeliveryStart(long deliveryStart) {
		this.deliveryStart = deliveryStart;
	}
}
