/*
 * Holds one buyer-side view of an order: identifier strings, a basic-info object, an integer
 * state, a YcTimes value and three location objects for store, carrier and buyer. Every member is
 * a plain field with a matching getter and setter, and no method checks or changes values, so
 * keeping the fields consistent with each other is left to whoever fills the object.
 */
package branoto.com.contract.dto;

import branoto.com.contract.OrderBasicInfo;
import branoto.com.contract.ShortBuyerInfo;
import branoto.com.contract.ShortCarrierInfo;
import branoto.com.contract.ShortStoreInfo;
import branoto.com.contract.YcTimes;

public class OrderBuyerDTO {
	
	/**
	 * The four identifier strings start as empty strings, so a fresh object returns "" rather than
	 * null from their getters unless a setter is given null.
	 */
	private String transactionId = "";
	
	private String orderId = "";
	
	private String transactionBagId = "";
	
	private String buyerCode = "";
	
	//basic info
	private OrderBasicInfo basicInfo;
	
	/**
	 * Defaults to 0 until setBuyerState is called.
	 */
	private int buyerState;
	
	private YcTimes ycTimes;	
	
	/**
	 * The store, carrier and buyer location objects start null and stay null unless set.
	 */
	private ShortStoreInfo storeLocation;
	
	private ShortCarrierInfo carrierLocation;
	
	private ShortBuyerInfo buyerLocation;
	
	

	public String getTransactionId() {
		return transactionId;
	}

	public void setTransactionId(String transactionId) {
		this.transactionId = transactionId;
	}

	public String getOrderId() {
		return orderId;
	}

	public void setOrderId(String orderId) {
		this.orderId = orderId;
	}

	public String getTransactionBagId() {
		return transactionBagId;
	}

	public void setTransactionBagId(String transactionBagId) {
		this.transactionBagId = transactionBagId;
	}

	public String getBuyerCode() {
		return buyerCode;
	}

	public void setBuyerCode(String buyerCode) {
		this.buyerCode = buyerCode;
	}

	public OrderBasicInfo getBasicInfo() {
		return basicInfo;
	}

	public void setBasicInfo(OrderBasicInfo basicInfo) {
		this.basicInfo = basicInfo;
	}

	public int getBuyerState() {
		return buyerState;
	}

	public void setBuyerState(int buyerState) {
		this.buyerState = buyerState;
	}

	public YcTimes getYcTimes() {
		return ycTimes;
	}

	public void setYcTimes(YcTimes ycTimes) {
		this.ycTimes = ycTimes;
	}
	
	public ShortStoreInfo getStoreLocation() {
		return storeLocation;
	}

	public void setStoreLocation(ShortStoreInfo storeLocation) {
		this.storeLocation = storeLocation;
	}

	public ShortCarrierInfo getCarrierLocation() {
		return carrierLocation;
	}

	public void setCarrierLocation(ShortCarrierInfo carrierLocation) {
		this.carrierLocation = carrierLocation;
	}

	public ShortBuyerInfo getBuyerLocation() {
		return buyerLocation;
	}

	public void setBuyerLocation(ShortBuyerInfo buyerLocation) {
		this.buyerLocation = buyerLocation;
	}
}
