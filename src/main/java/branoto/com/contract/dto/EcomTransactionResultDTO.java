/*
 * Holds the result of a transaction lookup: an id, the two state codes state and stateForEcom, the
 * timestamps timeYcDeliveryStart and finishTime as longs, and a takeOverCarrier string. No
 * constructor is declared, so numbers start at 0 and both strings start empty. A result left
 * unfilled therefore has no null strings.
 */
package branoto.com.contract.dto;

public class EcomTransactionResultDTO {
	private String id = "";
	private int state;
	private int stateForEcom;
	private long timeYcDeliveryStart;
	private long finishTime;
	private String takeOverCarrier = "";
	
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
	public int getStateForEcom() {
		return stateForEcom;
	}
	public long getTimeYcDeliveryStart() {
		return timeYcDeliveryStart;
	}
	public void setTimeYcDeliveryStart(long timeYcDeliveryStart) {
		this.timeYcDeliveryStart = timeYcDeliveryStart;
	}
	public long getFinishTime() {
		return finishTime;
	}
	public void setFinishTime(long finishTime) {
		this.finishTime = finishTime;
	}
	public void setStateForEcom(int stateForEcom) {
		this.stateForEcom = stateForEcom;
	}
	public String getTakeOverCarrier() {
		return takeOverCarrier;
	}
	public void setTakeOverCarrier(String takeOverCarrier) {
		this.takeOverCarrier = takeOverCarrier;
	}
	
	
}
