/*
 * Extends ListOrderRequestFinishRetailerDTO with a storeId filter that starts as an empty string
 * rather than null until it is set.
 */
package branoto.com.contract.opcontact;

import branoto.com.contract.dto.retailer.ListOrderRequestFinishRetailerDTO;

public class ListFinishOPRequestDTO extends ListOrderRequestFinishRetailerDTO {
    private String storeId = "";

	public String getStoreId() {
		return storeId;
	}

	public void setStoreId(String storeId) {
		this.storeId = storeId;
	}    
    
}
