/*
 * Holds the summary returned once a buyer's order is finished: an order number, a start time,
 * buyer and store names, a fee, the item results, a note and the receiver's full address. String
 * fields default to empty strings, the time and fee to zero, and the item list to null, so code
 * reading orderItems must allow for null while the strings can be used directly.
 */
package branoto.com.contract.dto.buyer;

import java.util.List;

import branoto.com.contract.dto.OrderItemResultDTO;

public class BuyerOrderFinishResultDTO {
	private String ecomNumber = "";
	private long timeOrderStart;
	private String buyerName = "";
	private double fee;
	private List<OrderItemResultDTO> orderItems;
	private String note = "";
	private String receiverFullAddress = "";
	private String storeName = "";
	
	public String getEcomNumber() {
		return ecomNumber;
	}
	public void setEcomNumber(String ecomNumber) {
		this.ecomNumber = ecomNumber;
	}
	public long getTimeOrderStart() {
		return timeOrderStart;
	}
	public void setTimeOrderStart(long timeOrderStart) {
		this.timeOrderStart = timeOrderStart;
	}
	public String getBuyerName() {
		return buyerName;
	}
	public void setBuyerName(String buyerName) {
		this.buyerName = buyerName;
	}
	public double getFee() {
		return fee;
	}
	public void setFee(double fee) {
		this.fee = fee;
	}
	public List<OrderItemResultDTO> getOrderItems() {
		return orderItems;
	}
	public void setOrderItems(List<OrderItemResultDTO> orderItems) {
		this.orderItems = orderItems;
	}
	public String getNote() {
		return note;
	}
	public void setNote(String note) {
		this.note = note;
	}
	public String getReceiverFullAddress() {
		return receiverFullAddress;
	}
	public void setReceiverFullAddress(String receiverFullAddress) {
		this.receiverFullAddress = receiverFullAddress;
	}
	public String getStoreName() {
		return storeName;
	}
	public void setStoreName(String storeName) {
		this.storeName = storeName;
	}
}
