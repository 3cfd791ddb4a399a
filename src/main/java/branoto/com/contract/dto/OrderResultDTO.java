/*
 * Holds an order id, an ecom number and two tracking URL strings, and renders itself as JSON
 * through Gson in toString.
 */
package branoto.com.contract.dto;

import com.google.gson.Gson;

public class OrderResultDTO {

	private String id = "";
	
	private String urlTracking = "";
	
	private String urlStoreTracking = "";
	
	private String ecomNumber = "";
	
	public OrderResultDTO() {
		
	}
	
	/**
	 * Arguments come in the order id, ecomNumber, urlTracking, urlStoreTracking, which differs
	 * from the field declaration order, so positional calls must follow this signature.
	 */
	public OrderResultDTO(String id, String ecomNumber, String urlTracking, String urlStoreTracking) {
		this.id = id;
		this.ecomNumber = ecomNumber;
		this.urlTracking = urlTracking;
		this.urlStoreTracking = urlStoreTracking;
	}

	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}

	public String getEcomNumber() {
		return ecomNumber;
	}

	public void setEcomNumber(String ecomNumber) {
		this.ecomNumber = ecomNumber;
	}
	
	public String getUrlTracking() {
		return urlTracking;
	}

	public void setUrlTracking(String urlTracking) {
		this.urlTracking = urlTracking;
	}

	public String getUrlStoreTracking() {
		return urlStoreTracking;
	}

	public void setUrlStoreTracking(String urlStoreTracking) {
		this.urlStoreTracking = urlStoreTracking;
	}
	
	/**
	 * Builds a new Gson on each call and returns the JSON of the four fields; Gson's default
	 * settings leave out any field set to null.
	 */
	public String toString() {
		Gson gson = new Gson();
		return gson.toJson(this);
	}
}
