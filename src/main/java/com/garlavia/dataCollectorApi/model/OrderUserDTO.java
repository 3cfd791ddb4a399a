package com.garlavia.dataCollectorApi.model;

import com.google.api.client.json.GenericJson;
import com.google.api.client.json.JsonString;
import com.google.api.client.util.Key;

/**
 * This class contains all the need properties for making order for user
 * 
 */
public final class OrderUserDTO extends GenericJson {

	/**
	 * Sent as a plain JSON number, while pushOrderType is a Long sent as a string. Nothing here
	 * limits its values, and null omits the key.
	 */
	@Key
	private Integer addOrderCategory;

	/**
	 * No format check is made; any String, including an empty one, is sent as given.
	 */
	@Key
	private String buyerEmail;

	@Key
	private String buyerName;

	@Key
	private String buyerPhone;

	/**
	 * cod and price are separate Double keys. Nothing here ties one to the other or checks their
	 * sign.
	 */
	@Key
	private Double cod;

	@Key
	private Boolean customerBagging;

	/**
	 * A String despite the name, so non-numeric values and leading zeros pass through unchanged.
	 */
	@Key
	private String ecomNumber;

	@Key
	@JsonString
	private Long expiredTime;

	/**
	 * The list reference is stored as given, not copied, so edits to the caller's list after
	 * setLabels appear in the serialized body.
	 */
	@Key
	private java.util.List<String> labels;

	@Key
	private String note;

	/**
	 * Each element serializes as a nested OrderItemUserDTO object. An empty list is sent as [],
	 * while null leaves the key out.
	 */
	@Key
	private java.util.List<OrderItemUserDTO> orderItemDTOs;

	/**
	 * pickupTime, scheduleTime and timeReadyPickup are independent string-encoded Longs; nothing
	 * here orders one before another.
	 */
	@Key
	@JsonString
	private Long pickupTime;

	@Key
	private Double price;

	/**
	 * A Long sent as a JSON string, unlike addOrderCategory, which is an Integer sent as a number.
	 */
	@Key
	@JsonString
	private Long pushOrderType;

	/**
	 * receiverAddress, its city, district and ward parts, and receiverFullAddress are independent
	 * keys; nothing here keeps them consistent.
	 */
	@Key
	private String receiverAddress;

	@Key
	private String receiverAddressCity;

	@Key
	private String receiverAddressDistrict;

	@Key
	private String receiverAddressWard;

	@Key
	private String receiverFullAddress;

	@Key
	private String receiverPlaceId;

	/**
	 * Latitude and longitude get no range check, so values outside -90..90 or -180..180 are sent
	 * as given.
	 */
	@Key
	private Double receiverPositionLat;

	@Key
	private Double receiverPositionLong;

	@Key
	@JsonString
	private Long scheduleTime;

	@Key
	private String serviceTypeDisplayName;

	@Key
	@JsonString
	private Long timeReadyPickup;

	@Key
	private String updateId;

	/**
	 * As a boxed Boolean, null omits the key rather than sending false.
	 */
	@Key
	private Boolean useBuyerCode;

	/**
	 * A Float keeps only about 7 significant digits, e.g. 16777217 is stored as 16777216.
	 */
	@Key
	private Float weight;

	/**
	 * 
	 * @return value or {@code null} for none
	 */
	public java.lang.Integer getAddOrderCategory() {
		return addOrderCategory;
	}

	/**
	 * 
	 * @param addOrderCategory addOrderCategory or {@code null} for none
	 */
	public OrderUserDTO setAddOrderCategory(java.lang.Integer addOrderCategory) {
		this.addOrderCategory = addOrderCategory;
		return this;
	}

	/**
	 * 
	 * @return value or {@code null} for none
	 */
	public java.lang.String getBuyerEmail() {
		return buyerEmail;
	}

	/**
	 * 
	 * @param buyerEmail buyerEmail or {@code null} for none
	 */
	public OrderUserDTO setBuyerEmail(java.lang.String buyerEmail) {
		this.buyerEmail = buyerEmail;
		return this;
	}

	/**
	 * 
	 * @return value or {@code null} for none
	 */
	public java.lang.String getBuyerName() {
		return buyerName;
	}

	/**
	 * 
	 * @param buyerName buyerName or {@code null} for none
	 */
	public OrderUserDTO setBuyerName(java.lang.String buyerName) {
		this.buyerName = buyerName;
		return this;
	}

	/**
	 * 
	 * @return value or {@code null} for none
	 */
	public java.lang.String getBuyerPhone() {
		return buyerPhone;
	}

	/**
	 * 
	 * @param buyerPhone buyerPhone or {@code null} for none
	 */
	public OrderUserDTO setBuyerPhone(java.lang.String buyerPhone) {
		this.buyerPhone = buyerPhone;
		return this;
	}

	/**
	 * 
	 * @return value or {@code null} for none
	 */
	public java.lang.Double getCod() {
		return cod;
	}

	/**
	 * 
	 * @param cod cod or {@code null} for none
	 */
	public OrderUserDTO setCod(java.lang.Double cod) {
		this.cod = cod;
		return this;
	}

	/**
	 * 
	 * @return value or {@code null} for none
	 */
	public java.lang.Boolean getCustomerBagging() {
		return customerBagging;
	}

	/**
	 * 
	 * @param customerBagging customerBagging or {@code null} for none
	 */
	public OrderUserDTO setCustomerBagging(java.lang.Boolean customerBagging) {
		this.customerBagging = customerBagging;
		return this;
	}

	/**
	 * 
	 * @return value or {@code null} for none
	 */
	public java.lang.String getEcomNumber() {
		return ecomNumber;
	}

	/**
	 * 
	 * @param ecomNumber ecomNumber or {@code null} for none
	 */
	public OrderUserDTO setEcomNumber(java.lang.String ecomNumber) {
		this.ecomNumber = ecomNumber;
		return this;
	}

	/**
	 * 
	 * @return value or {@code null} for none
	 */
	public java.lang.Long getExpiredTime() {
		return expiredTime;
	}

	/**
	 * 
	 * @param expiredTime expiredTime or {@code null} for none
	 */
	public OrderUserDTO setExpiredTime(java.lang.Long expiredTime) {
		this.expiredTime = expiredTime;
		return this;
	}

	/**
	 * 
	 * @return value or {@code null} for none
	 */
	public java.util.List<String> getLabels() {
		return labels;
	}

	/**
	 * 
	 * @param labels labels or {@code null} for none
	 */
	public OrderUserDTO setLabels(java.util.List<String> labels) {
		this.labels = labels;
		return this;
	}

	/**
	 * 
	 * @return value or {@code null} for none
	 */
	public java.lang.String getNote() {
		return note;
	}

	/**
	 * 
	 * @param note note or {@code null} for none
	 */
	public OrderUserDTO setNote(java.lang.String note) {
		this.note = note;
		return this;
	}

	/**
	 * 
	 * @return value or {@code null} for none
	 */
	public java.util.List<OrderItemUserDTO> getOrderItemDTOs() {
		return orderItemDTOs;
	}

	/**
	 * 
	 * @param orderItemDTOs orderItemDTOs or {@code null} for none
	 */
	public OrderUserDTO setOrderItemDTOs(java.util.List<OrderItemUserDTO> orderItemDTOs) {
		this.orderItemDTOs = orderItemDTOs;
		return this;
	}

	/**
	 * 
	 * @return value or {@code null} for none
	 */
	public java.lang.Long getPickupTime() {
		return pickupTime;
	}

	/**
	 * 
	 * @param pickupTime pickupTime or {@code null} for none
	 */
	public OrderUserDTO setPickupTime(java.lang.Long pickupTime) {
		this.pickupTime = pickupTime;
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
	public OrderUserDTO setPrice(java.lang.Double price) {
		this.price = price;
		return this;
	}

	/**
	 * 
	 * @return value or {@code null} for none
	 */
	public java.lang.Long getPushOrderType() {
		return pushOrderType;
	}

	/**
	 * 
	 * @param pushOrderType pushOrderType or {@code null} for none
	 */
	public OrderUserDTO setPushOrderType(java.lang.Long pushOrderType) {
		this.pushOrderType = pushOrderType;
		return this;
	}

	/**
	 * 
	 * @return value or {@code null} for none
	 */
	public java.lang.String getReceiverAddress() {
		return receiverAddress;
	}

	/**
	 * 
	 * @param receiverAddress receiverAddress or {@code null} for none
	 */
	public OrderUserDTO setReceiverAddress(java.lang.String receiverAddress) {
		this.receiverAddress = receiverAddress;
		return this;
	}

	/**
	 * 
	 * @return value or {@code null} for none
	 */
	public java.lang.String getReceiverAddressCity() {
		return receiverAddressCity;
	}

	/**
	 * 
	 * @param receiverAddressCity receiverAddressCity or {@code null} for none
	 */
	public OrderUserDTO setReceiverAddressCity(java.lang.String receiverAddressCity) {
		this.receiverAddressCity = receiverAddressCity;
		return this;
	}

	/**
	 * 
	 * @return value or {@code null} for none
	 */
	public java.lang.String getReceiverAddressDistrict() {
		return receiverAddressDistrict;
	}

	/**
	 * 
	 * @param receiverAddressDistrict receiverAddressDistrict or {@code null} for none
	 */
	public OrderUserDTO setReceiverAddressDistrict(java.lang.String receiverAddressDistrict) {
		this.receiverAddressDistrict = receiverAddressDistrict;
		return this;
	}

	/**
	 * 
	 * @return value or {@code null} for none
	 */
	public java.lang.String getReceiverAddressWard() {
		return receiverAddressWard;
	}

	/**
	 * 
	 * @param receiverAddressWard receiverAddressWard or {@code null} for none
	 */
	public OrderUserDTO setReceiverAddressWard(java.lang.String receiverAddressWard) {
		this.receiverAddressWard = receiverAddressWard;
		return this;
	}

	/**
	 * 
	 * @return value or {@code null} for none
	 */
	public java.lang.String getReceiverFullAddress() {
		return receiverFullAddress;
	}

	/**
	 * 
	 * @param receiverFullAddress receiverFullAddress or {@code null} for none
	 */
	public OrderUserDTO setReceiverFullAddress(java.lang.String receiverFullAddress) {
		this.receiverFullAddress = receiverFullAddress;
		return this;
	}

	/**
	 * 
	 * @return value or {@code null} for none
	 */
	public java.lang.String getReceiverPlaceId() {
		return receiverPlaceId;
	}

	/**
	 * 
	 * @param receiverPlaceId receiverPlaceId or {@code null} for none
	 */
	public OrderUserDTO setReceiverPlaceId(java.lang.String receiverPlaceId) {
		this.receiverPlaceId = receiverPlaceId;
		return this;
	}

	/**
	 * 
	 * @return value or {@code null} for none
	 */
	public java.lang.Double getReceiverPositionLat() {
		return receiverPositionLat;
	}

	/**
	 * 
	 * @param receiverPositionLat receiverPositionLat or {@code null} for none
	 */
	public OrderUserDTO setReceiverPositionLat(java.lang.Double receiverPositionLat) {
		this.receiverPositionLat = receiverPositionLat;
		return this;
	}

	/**
	 * 
	 * @return value or {@code null} for none
	 */
	public java.lang.Double getReceiverPositionLong() {
		return receiverPositionLong;
	}

	/**
	 * 
	 * @param receiverPositionLong receiverPositionLong or {@code null} for none
	 */
	public OrderUserDTO setReceiverPositionLong(java.lang.Double receiverPositionLong) {
		this.receiverPositionLong = receiverPositionLong;
		return this;
	}

	/**
	 * 
	 * @return value or {@code null} for none
	 */
	public java.lang.Long getScheduleTime() {
		return scheduleTime;
	}

	/**
	 * 
	 * @param scheduleTime scheduleTime or {@code null} for none
	 */
	public OrderUserDTO setScheduleTime(java.lang.Long scheduleTime) {
		this.scheduleTime = scheduleTime;
		return this;
	}

	/**
	 * 
	 * @return value or {@code null} for none
	 */
	public java.lang.String getServiceTypeDisplayName() {
		return serviceTypeDisplayName;
	}

	/**
	 * 
	 * @param serviceTypeDisplayName serviceTypeDisplayName or {@code null} for none
	 */
	public OrderUserDTO setServiceTypeDisplayName(java.lang.String serviceTypeDisplayName) {
		this.serviceTypeDisplayName = serviceTypeDisplayName;
		return this;
	}

	/**
	 * 
	 * @return value or {@code null} for none
	 */
	public java.lang.Long getTimeReadyPickup() {
		return timeReadyPickup;
	}

	/**
	 * 
	 * @param timeReadyPickup timeReadyPickup or {@code null} for none
	 */
	public OrderUserDTO setTimeReadyPickup(java.lang.Long timeReadyPickup) {
		this.timeReadyPickup = timeReadyPickup;
		return this;
	}

	/**
	 * 
	 * @return value or {@code null} for none
	 */
	public java.lang.String getUpdateId() {
		return updateId;
	}

	/**
	 * 
	 * @param updateId updateId or {@code null} for none
	 */
	public OrderUserDTO setUpdateId(java.lang.String updateId) {
		this.updateId = updateId;
		return this;
	}

	/**
	 * 
	 * @return value or {@code null} for none
	 */
	public java.lang.Boolean getUseBuyerCode() {
		return useBuyerCode;
	}

	/**
	 * 
	 * @param useBuyerCode useBuyerCode or {@code null} for none
	 */
	public OrderUserDTO setUseBuyerCode(java.lang.Boolean useBuyerCode) {
		this.useBuyerCode = useBuyerCode;
		return this;
	}

	/**
	 * 
	 * @return value or {@code null} for none
	 */
	public java.lang.Float getWeight() {
		return weight;
	}

	/**
	 * 
	 * @param weight weight or {@code null} for none
	 */
	public OrderUserDTO setWeight(java.lang.Float weight) {
		this.weight = weight;
		return this;
	}

	@Override
	public OrderUserDTO set(String fieldName, Object value) {
		return (OrderUserDTO) super.set(fieldName, value);
	}

	/**
	 * The cast holds because Object.clone keeps the runtime class, so callers get OrderUserDTO
	 * without casting.
	 */
	@Override
	public OrderUserDTO clone() {
		return (OrderUserDTO) super.clone();
	}

}
