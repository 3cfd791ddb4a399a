/*
 * Holds one buyer order item for JSON mapping by the Google HTTP client: each @Key field becomes a
 * JSON key of the same name, and each setter returns this so calls can be chained.
 */
package com.garlavia.dataCollectorApi.model;

import com.google.api.client.json.GenericJson;
import com.google.api.client.util.Key;

public final class OrderItemBuyerDTO extends GenericJson {

	@Key
	private String productSetId;

	@Key
	private Integer quantity;

	@Key
	private String storeId;

	public java.lang.String getProductSetId() {
		return productSetId;
	}

	public OrderItemBuyerDTO setProductSetId(java.lang.String productSetId) {
		this.productSetId = productSetId;
		return this;
	}

	public java.lang.Integer getQuantity() {
		return quantity;
	}

	public OrderItemBuyerDTO setQuantity(java.lang.Integer quantity) {
		this.quantity = quantity;
		return this;
	}

	public java.lang.String getStoreId() {
		return storeId;
	}

	public OrderItemBuyerDTO setStoreId(java.lang.String storeId) {
		this.storeId = storeId;
		return this;
	}

	@Override
	public OrderItemBuyerDTO set(String fieldName, Object value) {
		return (OrderItemBuyerDTO) super.set(fieldName, value);
	}

	@Override
	public OrderItemBuyerDTO clone() {
		return (OrderItemBuyerDTO) super.clone();
	}

}
