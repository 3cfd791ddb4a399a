/*
 * Reports the current tracking state of one transaction: its id, two state codes, the assigned
 * carrier's id, image, name and position, an estimated time and a cancel time. Only plain
 * accessors act on it.
 */
package branoto.com.contract.dto.retailer;

public class TransactionTrackingCurrentResultDTO {
	private String id ;
	/**
	 * State and stateTrackingCurrent are separate int codes set independently; nothing here
	 * derives one from the other.
	 */
	private int state;
	private int stateTrackingCurrent;
	private String carrierId;
	private String carrierImage;
	private long cancelTime ;
	private String carrierName;
	private long timeEstimate;
	private double carrierLng;
	private double carrierLat;

	/**
	 * Strings start empty and cancelTime starts at -1, so an unset cancel time differs from any
	 * non-negative value stored later; state, stateTrackingCurrent, timeEstimate and the carrier
	 * coordinates stay 0.
	 */
	public TransactionTrackingCurrentResultDTO() {
		id = "";
		carrierId = "";
		carrierImage = "";
		cancelTime = -1;
		carrierName = "";
	}
	
	public String getId() {
		return id;
	}
	public void setId(String id) {
		this.id = id;
	}
	public int getState() {
		return state;
	}
	public void setState(int state) {
		this.state = state;
	}
	public int getStateTrackingCurrent() {
		return stateTrackingCurrent;
	}
	public void setStateTrackingCurrent(int stateTrackingCurrent) {
		this.stateTrackingCurrent = stateTrackingCurrent;
	}
	public String getCarrierId() {
		return carrierId;
	}
	public void setCarrierId(String carrierId) {
		this.carrierId = carrierId;
	}
	public String getCarrierImage() {
		return carrierImage;
	}
	public void setCarrierImage(String carrierImage) {
		this.carrierImage = carrierImage;
	}
	public long getCancelTime() {
		return cancelTime;
	}
	public void setCancelTime(long cancelTime) {
		this.cancelTime = cancelTime;
	}
	public String getCarrierName() {
		return carrierName;
	}
	public void setCarrierName(String carrierName) {
		this.carrierName = carrierName;
	}
	public long getTimeEstimate() {
		return timeEstimate;
	}
	public void setTimeEstimate(long timeEstimate) {
		this.timeEstimate = timeEstimate;
	}
	public double getCarrierLng() {
		return carrierLng;
	}
	public void setCarrierLng(double carrierLng) {
		this.carrierLng = carrierLng;
	}
	public double getCarrierLat() {
		return carrierLat;
	}
	public void setCarrierLat(double carrierLat) {
		this.carrierLat = carrierLat;
	}

	
	
}
