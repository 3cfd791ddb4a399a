/*
 * Holds the data a retailer submits to sign up a store: name, address parts and full address, one
 * category and a list of categories, coordinates, opening configurations and a working-day mode.
 * The no-argument constructor prepares empty strings; everything else comes in through setters.
 */
package branoto.com.contract.dto.retailer;

import java.util.List;

import branoto.com.contract.admin.StoreConfigDTO;

public class StoreRetailerSignUpDTO {
	/**
	 * Values for workingType, 0 for every day and 1 for working days; every day is the default.
	 */
	public static int STORE_CONFIG_EVERY_DAY = 0;
	public static int STORE_CONFIG_WORKING_DAY = 1;

	private String name;
	private String addrNr;
	private String addrStreet;
	private String addrWard;
	private String category;
	/**
	 * Kept beside the single category; the two are set independently and nothing here keeps them
	 * in agreement.
	 */
	private List<String> categories;
	private double lon;
	private double lat;
	private List<StoreConfigDTO> storeConfigs;
	private String fullAddress;
	private int workingType = STORE_CONFIG_EVERY_DAY;

	/**
	 * String fields start empty rather than null, but categories and storeConfigs stay null until
	 * set and lon and lat stay 0, so readers must check the lists before iterating.
	 */
	public StoreRetailerSignUpDTO() {
		name = "";
		addrNr = "";
		addrStreet = "";
		addrWard = "";
		category = "";
		fullAddress = "";
		workingType = STORE_CONFIG_EVERY_DAY;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getAddrNr() {
		return addrNr;
	}

	public void setAddrNr(String addrNr) {
		this.addrNr = addrNr;
	}

	public String getAddrStreet() {
		return addrStreet;
	}

	public void setAddrStreet(String addrStreet) {
		this.addrStreet = addrStreet;
	}

	public String getAddrWard() {
		return addrWard;
	}

	public void setAddrWard(String addrWard) {
		this.addrWard = addrWard;
	}

	public String getCategory() {
		return category;
	}

	public void setCategory(String category) {
		this.category = category;
	}

	public List<String> getCategories() {
		return categories;
	}

	public void setCategories(List<String> categories) {
		this.categories = categories;
	}

	public double getLon() {
		return lon;
	}

	public void setLon(double lon) {
		this.lon = lon;
	}

	public double getLat() {
		return lat;
	}

	public void setLat(double lat) {
		this.lat = lat;
	}

	public List<StoreConfigDTO> getStoreConfigs() {
		return storeConfigs;
	}

	public void setStoreConfigs(List<StoreConfigDTO> storeConfigs) {
		this.storeConfigs = storeConfigs;
	}

	public String getFullAddress() {
		return fullAddress;
	}

	public void setFullAddress(String fullAddress) {
		this.fullAddress = fullAddress;
	}

	public int getWorkingType() {
		return workingType;
	}

	public void setWorkingType(int workingType) {
		this.workingType = workingType;
	}
}
