/*
 * Carries a buyer's request for service types: the buyer's latitude and longitude, parcel weight
 * and price, plus transport type, cod amount, delivery type and category type. Plain getters and
 * setters expose each field with no checks.
 */
package branoto.com.contract.dto.retailer;

public class RequestServiceTypeUserDTO {
	private double buyerPositionLat;
	private double buyerPositionLong;
	private float weight;
	private double price;

	/**
	 * These four start at 0, 0.0, 0 and 3, so a request that never calls their setters keeps those
	 * values, including one built through the implicit no-argument constructor.
	 */
	private int transportType = 0;
	private double cod = 0d; 
	private int deliveryType = 0;
	private int categoryType = 3;
	
	public double getBuyerPositionLat() {
		return buyerPositionLat;
	}
	public void setBuyerPositionLat(double buyerPositionLat) {
		this.buyerPositionLat = buyerPositionLat;
	}
	public double getBuyerPositionLong() {
		return buyerPositionLong;
	}
	public void setBuyerPositionLong(double buyerPositionLong) {
		this.buyerPositionLong = buyerPositionLong;
	}
	public float getWeight() {
		return weight;
	}
	public void setWeight(float weight) {
		this.weight = weight;
	}
	public double getPrice() {
		return price;
	}
	public void setPrice(double price) {
		this.price = price;
	}

	public int getTransportType() {
		return transportType;
	}
	public void setTransportType(int transportType) {
		this.transportType = transportType;
	}
	public double getCod() {
		return cod;
	}
	public void setCod(double cod) {
		this.cod = cod;
	}
	public int getDeliveryType() {
		return deliveryType;
	}
	public void setDeliveryType(int deliveryType) {
		this.deliveryType = deliveryType;
	}
	public int getCategoryType() {
		return categoryType;
	}
	public void setCategoryType(int categoryType) {
		this.categoryType = categoryType;
	}
}
