/*
 * Extends the product-set data with admin-only fields: a set of store ids, an ecom id and a scope
 * string.
 */
package branoto.com.contract.dto.inventory;

import java.util.Set;

public class ProductSetAdminDTO extends ProductSetDTO {
	/**
	 * The store-id set starts null, unlike ecomId and scope, which default to empty strings.
	 */
	private Set<String> storeId;
	
	public Set<String> getStoreId() {
		return storeId;
	}
	public void setStoreId(Set<String> storeId) {
		this.storeId = storeId;
	}
	private String ecomId = "";
	
	public String getEcomId() {
		return ecomId;
	}

	public void setEcomId(String ecomId) {
		this.ecomId = ecomId;
	}
	private String scope = "";

	public String getScope() {
		return scope;
	}

	public void setScope(String scope) {
		this.scope = scope;
	}
	
}
