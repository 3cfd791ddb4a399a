/*
 * Carries one new delivery end time, supplied through the constructor or the setter, and prints
 * itself as JSON via Gson.
 */
package branoto.com.contract.dto;

import com.google.gson.Gson;

public class CancelPickedUpOutDTO {
	private long newDeliveryEnd;

	public long getNewDeliveryEnd() {
		return newDeliveryEnd;
	}

	public void setNewDeliveryEnd(long newDeliveryEnd) {
		this.newDeliveryEnd = newDeliveryEnd;
	}
	
	/**
	 * This is the only constructor, so every instance must be given a time value when it is
	 * created.
	 */
	public CancelPickedUpOutDTO(long time) {
		newDeliveryEnd = time;
	}
	
	@Override
	public String toString() {
		return new Gson().toJson(this);
	}
	

}
