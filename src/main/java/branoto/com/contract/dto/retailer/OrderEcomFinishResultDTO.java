/*
 * Extends OrderEcomResultDTO with finish-stage details: a distance, a service type name and hour
 * count, a buyer code image id and flag, a finish state, a takeover carrier id and name, and a
 * store name. It only adds storage, and every accessor returns or assigns its field directly.
 */
package branoto.com.contract.dto.retailer;

import branoto.com.contract.constants.OrderFinishState;
import branoto.com.contract.dto.OrderEcomResultDTO;

public class OrderEcomFinishResultDTO extends OrderEcomResultDTO {
	/**
	 * distance and serviceTypeHour start at zero.
	 */
	private double distance;
	private String serviceTypeName;
	private int serviceTypeHour;
	/**
	 * The String fields here start empty, except serviceTypeName, which stays null until it is
	 * set.
	 */
	private String buyCodeImageId = "";
	/**
	 * Defaults to true, so isUserBuyerCode returns true on an object where setUserBuyerCode was
	 * never called.
	 */
	private boolean userBuyerCode = true;
	/**
	 * Starts at OrderFinishState.ORDER_FINISH until setStateFinish replaces it.
	 */
	private int stateFinish=OrderFinishState.ORDER_FINISH;
 	private String takeOverCarrierId = "";
    private String takeOverCarrierName = "";
    private String storeOfficalName="";

	public OrderEcomFinishResultDTO(){
	}

	public String getServiceTypeName() {
		return serviceTypeName;
	}
	public void setServiceTypeName(String serviceTypeName) {
		this.serviceTypeName = serviceTypeName;
	}

	public int getServiceTypeHour() {
		return serviceTypeHour;
	}
	public void setServiceTypeHour(int serviceTypeHour) {
		this.serviceTypeHour = serviceTypeHour;
	}

	public String getBuyCodeImageId() {
		return buyCodeImageId;
	}
	public void setBuyCodeImageId(String buyCodeImageId) {
		this.buyCodeImageId = buyCodeImageId;
	}

	public boolean isUserBuyerCode() {
		return userBuyerCode;
	}
	public void setUserBuyerCode(boolean userBuyerCode) {
		this.userBuyerCode = userBuyerCode;
	}

	public int getStateFinish() {
		return stateFinish;
	}
	public void setStateFinish(int stateFinish) {
		this.stateFinish = stateFinish;
	}

	public String getTakeOverCarrierId() {
		return takeOverCarrierId;
	}
	public void setTakeOverCarrierId(String takeOverCarrierId) {
		this.takeOverCarrierId = takeOverCarrierId;
	}

	public String getTakeOverCarrierName() {
		return takeOverCarrierName;
	}
	public void setTakeOverCarrierName(String takeOverCarrierName) {
		this.takeOverCarrierName = takeOverCarrierName;
	}

	public String getStoreOfficalName() {
		return storeOfficalName;
	}
	public void setStoreOfficalName(String storeOfficalName) {
		this.storeOfficalName = storeOfficalName;
	}

	public double getDistance() {
		return distance;
	}
	public void setDistance(double distance) {
		this.distance = distance;
	}




}
