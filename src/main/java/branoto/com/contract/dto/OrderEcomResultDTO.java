/*
 * Carries the result view of one order: identifiers, buyer contact fields, fee, price and COD
 * amounts, store and receiver coordinates, text fields, carrier push details, a tracking number
 * and a list of item results. It only stores and returns values, and no method computes or checks
 * anything. So prices here is a stored value, not a total derived from orderItems the way
 * OrderDTO.getPrice derives its total.
 */
package branoto.com.contract.dto;

import java.util.List;

public class OrderEcomResultDTO {
	
	/**
	 * Every String field in this class starts as "", so unset text reads as empty, not null.
	 */
	private String orderId = "";
	
	private String ecomNumber = "";
	
	/**
	 * Starts at 0 when never set, as does timePushScheduleFirst.
	 */
	private long timeOrderStart;
	
	private String buyerPhone = "";
	
	private String buyerEmail = "";
	
	private String buyerName = "";
	
	/**
	 * fee, prices and cod are independent doubles starting at 0.0; setting one never updates
	 * another.
	 */
	private double fee;
	
	private double prices;
	
	private double cod;
	
	/**
	 * Null until setOrderItems is called, so code that iterates it needs a null check first.
	 */
	private List<OrderItemResultDTO> orderItems;
	
	/**
	 * The four coordinate fields default to 0.0, so an unset location reads as latitude 0,
	 * longitude 0 rather than as missing.
	 */
	private double storeLocationLat;
	
	private double storeLocationLong;
	
	private double receiverLocationLat;
	
	private double receiverLocationLong;
	
	/**
	 * description and note are separate text fields; nothing here combines them.
	 */
	private String description = "";
	
	private String note = "";
	
	private long timePushScheduleFirst;
	
	private String buyerCode = "";
	
	private String receiverFullAddress = "";
	
	/**
	 * The carrier push id and name are set separately, and this class does not keep them
	 * consistent with each other.
	 */
	private String carrierPushOrderId = "";
	
	private String carrierPushOrderName = "";
	
	/**
	 * Defaults to true.
	 */
	private boolean useBuyerCode = true;
	
	private String trackingNumber = "";

	public String getOrderId() {
		return orderId;
	}

	public void setOrderId(String orderId) {
		this.orderId = orderId;
	}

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

	public String getBuyerPhone() {
		return buyerPhone;
	}

	public void setBuyerPhone(String buyerPhone) {
		this.buyerPhone = buyerPhone;
	}

	public String getBuyerEmail() {
		return buyerEmail;
	}

	public void setBuyerEmail(String buyerEmail) {
		this.buyerEmail = buyerEmail;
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

	public double getPrices() {
		return prices;
	}

	public void setPrices(double prices) {
		this.prices = prices;
	}

	public List<OrderItemResultDTO> getOrderItems() {
		return orderItems;
	}

	public void setOrderItems(List<OrderItemResultDTO> orderItems) {
		this.orderItems = orderItems;
	}

	public double getStoreLocationLat() {
		return storeLocationLat;
	}

	public void setStoreLocationLat(double storeLocationLat) {
		this.storeLocationLat = storeLocationLat;
	}

	public double getStoreLocationLong() {
		return storeLocationLong;
	}

	public void setStoreLocationLong(double storeLocationLong) {
		this.storeLocationLong = storeLocationLong;
	}

	public double getReceiverLocationLat() {
		return receiverLocationLat;
	}

	public void setReceiverLocationLat(double receiverLocationLat) {
		this.receiverLocationLat = receiverLocationLat;
	}

	public double getReceiverLocationLong() {
		return receiverLocationLong;
	}

	public void setReceiverLocationLong(double receiverLocationLong) {
		this.receiverLocationLong = receiverLocationLong;
	}

	public String getDescription() {
		return description;
	}

	public void setDescription(String description) {
		this.description = description;
	}

	public String getNote() {
		return note;
	}

	public void setNote(String note) {
		this.note = note;
	}

	public long getTimePushScheduleFirst() {
		return timePushScheduleFirst;
	}

	public void setTimePushScheduleFirst(long timePushScheduleFirst) {
		this.timePushScheduleFirst = timePushScheduleFirst;
	}

	public String getBuyerCode() {
		return buyerCode;
	}

	public void setBuyerCode(String buyerCode) {
		this.buyerCode = buyerCode;
	}

	public String getReceiverFullAddress() {
		return receiverFullAddress;
	}

	public void setReceiverFullAddress(String receiverFullAddress) {
		this.receiverFullAddress = receiverFullAddress;
	}

	public String getCarrierPushOrderId() {
		return carrierPushOrderId;
	}

	public void setCarrierPushOrderId(String carrierPushOrderId) {
		this.carrierPushOrderId = carrierPushOrderId;
	}

	public String getCarrierPushOrderName() {
		return carrierPushOrderName;
	}

	public void setCarrierPushOrderName(String carrierPushOrderName) {
		this.carrierPushOrderName = carrierPushOrderName;
	}

	public boolean isUseBuyerCode() {
		return useBuyerCode;
	}

	public void setUseBuyerCode(boolean useBuyerCode) {
		this.useBuyerCode = useBuyerCode;
	}

	public String getTrackingNumber() {
		return trackingNumber;
	}

	public void setTrackingNumber(String trackingNumber) {
		this.trackingNumber = trackingNumber;
	}

	public double getCod() {
		return cod;
	}

	public void setCod(double cod) {
		this.cod = cod;
	}
	
	
	

}
