/*
 * Extends a short inbox message with the full text, the carrier ids that created, sent, received
 * and read it, and the read time.
 */
package branoto.com.contract.inbox.dto;

import com.google.gson.Gson;

public class InboxMessageResultDTO extends ShortInboxMessage{
	private String createdCarrierId;
	private String fromCarrierId;
	private String toCarrierId;
	private String message;
	private String readCarrierId;
	private long readTime;
	
	public String getCreatedCarrierId() {
		return createdCarrierId;
	}
	public void setCreatedCarrierId(String createdCarrierId) {
		this.createdCarrierId = createdCarrierId;
	}
	public String getFromCarrierId() {
		return fromCarrierId;
	}
	public void setFromCarrierId(String fromCarrierId) {
		this.fromCarrierId = fromCarrierId;
	}
	public String getToCarrierId() {
		return toCarrierId;
	}
	public void setToCarrierId(String toCarrierId) {
		this.toCarrierId = toCarrierId;
	}
	public String getMessage() {
		return message;
	}
	public void setMessage(String message) {
		this.message = message;
	}
	
	public String getReadCarrierId() {
		return readCarrierId;
	}
	public void setReadCarrierId(String readCarrierId) {
		this.readCarrierId = readCarrierId;
	}
	public long getReadTime() {
		return readTime;
	}
	public void setReadTime(long readTime) {
		this.readTime = readTime;
	}
	
	/**
	 * Gson includes the inherited ShortInboxMessage fields as well as these; readTime stays 0 and
	 * the strings stay null unless set, and Gson omits null fields by default.
	 */
	@Override
	public String toString() {
		return new Gson().toJson(this);
	}
}
