package com.garlavia.dataCollectorApi.model;

import com.google.api.client.json.GenericJson;
import com.google.api.client.util.Key;

/**
 * This class contains all the need properties for an item of a user order
 *
 */
public final class OrderItemUserDTO extends GenericJson {

	/**
	 * Despite the plural name this is one String under the key images, not a list.
	 */
	@Key
	private String images;

	/**
	 * A binary double, so sums can drift, e.g. 0.1 + 0.2 gives 0.30000000000000004.
	 */
	@Key
	private Double price;

	/**
	 * The JSON key is qty, whereas OrderItemBuyerDTO uses quantity, so the two bodies are not
	 * interchangeable.
	 */
	@Key
	private Integer qty;

	@Key
	private String title;

	/**
	 *
	 * @return value or {@code null} for none
	 */
	public java.lang.String getImages() {
		return images;
	}

	/**
	 *
	 * @param images images or {@code null} for none
	 */
	public OrderItemUserDTO setImages(java.lang.String images) {
		this.images = images;
		return this;
	}

	/**
	 *
	 * @return value or {@code null} for none
	 */
	public java.lang.Double getPrice() {
		return price;
	}

	/**
	 *
	 * @param price price or {@code null} for none
	 */
	public OrderItemUserDTO setPrice(java.lang.Double price) {
		this.price = price;
		return this;
	}

	/**
	 *
	 * @return value or {@code null} for none
	 */
	public java.lang.Integer getQty() {
		return qty;
	}

	/**
	 *
	 * @param qty qty or {@code null} for none
	 */
	public OrderItemUserDTO setQty(java.lang.Integer qty) {
		this.qty = qty;
		return this;
	}

	/**
	 *
	 * @return value or {@code null} for none
	 */
	public java.lang.String getTitle() {
		return title;
	}

	/**
	 *
	 * @param title title or {@code null} for none
	 */
	public OrderItemUserDTO setTitle(java.lang.String title) {
		this.title = title;
		return this;
	}

	@Override
	public OrderItemUserDTO set(String fieldName, Object value) {
		return (OrderItemUserDTO) super.set(fieldName, value);
	}

	@Override
	public OrderItemUserDTO clone() {
		return (OrderItemUserDTO) super.clone();
	}

}
