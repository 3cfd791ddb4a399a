/*
 * Carries what a buyer submits for one order: a delivery window, the receiver's address,
 * coordinates and place id, a note, a cash amount, the ordered items and the buyer's contact
 * details. Unlike most sibling holders, nearly every field has a non-null default, so a new
 * instance reads as empty strings, zeros and an empty item list; only receiverAddress starts null.
 */
package branoto.com.contract.dto.buyer;

import java.util.ArrayList;
import java.util.List;

public class BuyerOrderDTO {
	/**
	 * Window bounds are longs defaulting to 0; nothing here requires From to be at most To.
	 */
	private long deliveryTimeFrom = 0;
	private long deliveryTimeTo = 0;
	private String receiverAddress;
	/**
	 * Longitude and latitude default to 0, which is itself a valid coordinate, so an unset
	 * location cannot be told apart from the point 0,0 by value alone.
	 */
	private double receiverLocationLong = 0;
	private double receiverLocationLat = 0;
	private String receiverPlaceId = "";
	
	private String note = "";
	private double cod= 0;
	/**
	 * Starts as an empty ArrayList so callers can add items without a null check; setItems
	 * replaces the list by reference, and passing null brings the null case back.
	 */
	private List<OrderItemBuyerDTO> items = new ArrayList<OrderItemBuyerDTO>();
	
	private String buyerName = "";
	private String buyerPhone = "";
	private String buyerEmail = "";
	
	public long getDeliveryTimeFrom() {
		return deliveryTimeFrom;
	}
	public void setDeliveryTimeFrom(long deliveryTimeFrom) {
		this.deliveryTimeFrom = deliveryTimeFrom;
	}
	public long getDeliveryTimeTo() {
		return deliveryTimeTo;
	}
	public void setDeliveryTimeTo(long deliveryTimeTo) {
		this.deliveryTimeTo = deliveryTimeTo;
	}
	public String getReceiverAddress() {
		return receiverAddress;
	}
	public void setReceiverAddress(String receiverAddress) {
		this.receiverAddress = receiverAddress;
	}
	public double getReceiverLocationLong() {
		return receiverLocationLong;
	}
	public void setReceiverLocationLong(double receiverLocationLong) {
		this.receiverLocationLong = receiverLocationLong;
	}
	public double getReceiverLocationLat() {
		return receiverLocationLat;
	}
	public void setReceiverLocationLat(double receiverLocationLat) {
		this.receiverLocationLat = receiverLocationLat;
	}
	public String getNote() {
		return note;
	}
	public void setNote(String note) {
		this.note = note;
	}
	public double getCod() {
		return cod;
	}
	public void setCod(double cod) {
		this.cod = cod;
	}
	public List<OrderItemBuyerDTO> getItems() {
		return items;
	}
	public void setItems(List<OrderItemBuyerDTO> items) {
		this.items = items;
	}
	public String getReceiverPlaceId() {
		return receiverPlaceId;
	}
	public void setReceiverPlaceId(String receiverPlaceId) {
		this.receiverPlaceId = receiverPlaceId;
	}
	public String getBuyerName() {
		return buyerName;
	}
	public void setBuyerName(String buyerName) {
		this.buyerName = buyerName;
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
}
