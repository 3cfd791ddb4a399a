/*
 * Groups the service-type options offered for one e-commerce order with the chosen type, the
 * buyer's coordinates, a pushed flag and a ready-for-pickup time, and prints itself as JSON.
 */
package branoto.com.contract.dto;

import com.google.gson.Gson;

import java.util.List;

public class ServiceTypeEComResultDTO {
	/**
	 * Stays null until set, unlike selectedServiceType, which starts as an empty string; the
	 * coordinates and pickup time start at 0.
	 */
	private List<ServiceTypeResultDTO> serviceTypeResultDTOs;
	private String selectedServiceType = "";
	private double buyerPositionLat;
	private double buyerPositionLong;
	private boolean isPushed;
	private long timeReadyPickup;
	
	public List<ServiceTypeResultDTO> getServiceTypeResultDTOs() {
		return serviceTypeResultDTOs;
	}

	public void setServiceTypeResultDTOs(List<ServiceTypeResultDTO> serviceTypeResultDTOs) {
		this.serviceTypeResultDTOs = serviceTypeResultDTOs;
	}

	public String getSelectedServiceType() {
		return selectedServiceType;
	}

	public void setSelectedServiceType(String selectedServiceType) {
		this.selectedServiceType = selectedServiceType;
	}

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

	public boolean isPushed() {
		return isPushed;
	}

	public void setPushed(boolean isPushed) {
		this.isPushed = isPushed;
	}

	public long getTimeReadyPickup() {
		return timeReadyPickup;
	}

	public void setTimeReadyPickup(long timeReadyPickup) {
		this.timeReadyPickup = timeReadyPickup;
	}

	/**
	 * Builds a new Gson on each call and serializes the fields by their names, so the JSON keys
	 * read isPushed and serviceTypeResultDTOs. Under Gson's default settings, null fields such as
	 * an unset list are left out.
	 */
	@Override
	public String toString() {
		return new Gson().toJson(this);
	}

}
