/*
 * Adds a store id filter to SimpleSearchDTO's search fields; it starts empty, not null.
 */
package branoto.com.contract.dto.retailer;

import branoto.com.contract.opcontact.SimpleSearchDTO;

public class RetailerSimpleSearchDTO extends SimpleSearchDTO{
	private String storeId = "";

	public String getStoreId() {
		return storeId;
	}

	public void setStoreId(String storeId) {
		this.storeId = storeId;
	}
	
}
