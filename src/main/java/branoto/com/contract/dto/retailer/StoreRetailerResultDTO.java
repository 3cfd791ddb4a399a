/*
 * Describes a retailer store as returned to a client: id, coordinates, category, default add-order
 * category and two feature flags, rendered as JSON by toString through Gson.
 */
package branoto.com.contract.dto.retailer;

import com.google.gson.Gson;

import branoto.com.contract.constants.AddOrderCategory;

public class StoreRetailerResultDTO {
	private String id;
	private double lng;
	private double lat;
	/**
	 * Starts as the goods category from AddOrderCategory unless the full constructor or the setter
	 * replaces it.
	 */
	private int defaultAddOrderCategory = AddOrderCategory.ADD_ORDER_CATEGORY_GOODS;
	public int getDefaultAddOrderCategory() {
		return defaultAddOrderCategory;
	}

	public void setDefaultAddOrderCategory(int defaultAddOrderCategory) {
		this.defaultAddOrderCategory = defaultAddOrderCategory;
	}

	/**
	 * Gson writes this under the field name isStoreZoneSupport, while the bean accessors expose it
	 * as storeZoneSupport.
	 */
	private boolean isStoreZoneSupport = false;

	private boolean showInventory = false;

	private String category;

	public StoreRetailerResultDTO() {
	}

	/**
	 * Sets every field at once; both flags default to false only on the no-argument path.
	 */
	public StoreRetailerResultDTO(String id, double lng, double lat, String category,
			int defaultAddOrderCategory, boolean isStoreZoneSupport, boolean showInventory) {
		super();
		this.id = id;
		this.lng = lng;
		this.lat = lat;
		this.category = category;
		this.defaultAddOrderCategory = defaultAddOrderCategory;
		this.isStoreZoneSupport = isStoreZoneSupport;
		this.showInventory = showInventory;
	}

	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}

	public double getLng() {
		return lng;
	}

	public void setLng(double lng) {
		this.lng = lng;
	}

	public double getLat() {
		return lat;
	}

	public void setLat(double lat) {
		this.lat = lat;
	}

	public String getCategory() {
		return category;
	}

	public void setCategory(String category) {
		this.category = category;
	}

	public boolean isStoreZoneSupport() {
		return isStoreZoneSupport;
	}

	public void setStoreZoneSupport(boolean isStoreZoneSupport) {
		this.isStoreZoneSupport = isStoreZoneSupport;
	}

	public boolean isShowInventory() {
		return showInventory;
	}

	public void setShowInventory(boolean showInventory) {
		this.showInventory = showInventory;
	}

	/**
	 * Serializes all fields by name on each call, building a new Gson instance every time.
	 */
	@Override
	public String toString() {
		return new Gson().toJson(this);
	}
}
