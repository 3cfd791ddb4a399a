/*
 * Pairs a carrier position with a count of orders in a bag.
 */
package branoto.com.contract.dto;

public class OrderStoreCheckGroupDTO {
	
	private double carrierLocationLat;
	
	private double carrierLocationLong;
	
	private int noOrderInBag;
	
	/**
	 * With the no-argument constructor, all three fields start at 0.
	 */
	public OrderStoreCheckGroupDTO() {
		
	}
	
	/**
	 * Longitude comes before latitude here: new OrderStoreCheckGroupDTO(106.7, 10.8, 3) sets
	 * carrierLocationLong to 106.7, carrierLocationLat to 10.8 and noOrderInBag to 3.
	 */
	public OrderStoreCheckGroupDTO(double carrierLocationLong, double carrierLocationLat, int noOrderInBag) {
		this.carrierLocationLat = carrierLocationLat;
		this.carrierLocationLong = carrierLocationLong;
		this.noOrderInBag = noOrderInBag;
	}
	public double getCarrierLocationLong() {
		return carrierLocationLong;
	}

	public void setCarrierLocationLong(double carrierLocationLong) {
		this.carrierLocationLong = carrierLocationLong;
	}

	public double getCarrierLocationLat() {
		return carrierLocationLat;
	}

	public void setCarrierLocationLat(double carrierLocationLat) {
		this.carrierLocationLat = carrierLocationLat;
	}

	public int getNoOrderInBag() {
		return noOrderInBag;
	}

	public void setNoOrderInBag(int noOrderInBag) {
		this.noOrderInBag = noOrderInBag;
	}
	
}
