/*
 * Wraps an OrderEcomResultDTO together with a list of current transaction tracking results, a
 * service type name and hour, a store name, schedule and finish states, a buyer-code image id and
 * takeover carrier details. toString serializes the whole object graph with Gson, so the nested
 * order and the list entries appear as nested JSON.
 */
package branoto.com.contract.dto;

import com.google.gson.Gson;

import java.util.List;

import branoto.com.contract.dto.retailer.TransactionTrackingCurrentResultDTO;

public class OrderStoreRetailerTrackingResultDTO {
	
	private OrderEcomResultDTO orderEcomDTO;
	
	/**
	 * Null until setTranCurrent is called; under Gson's default settings, toString then leaves it
	 * out of the output.
	 */
	private List<TransactionTrackingCurrentResultDTO> tranCurrent;
	
	private String serviceTypeName = "";
	
	private String storeOfficalName = "";
	
	/**
	 * serviceTypeHour, statusSchedule and stateFinish are ints that default to 0.
	 */
	private int serviceTypeHour;
	
	private int statusSchedule;
	
	private String buyCodeImageId = "";
	/**
	 * Defaults to true and is read through isUserBuyerCode. This flag is separate from
	 * useBuyerCode inside orderEcomDTO, and nothing keeps the two in step.
	 */
	private boolean userBuyerCode = true;
	
	private int stateFinish;
	
	private String takeOverCarrierId = "";
	
	private String takeOverCarrierName = "";

	public OrderEcomResultDTO getOrderEcomDTO() {
		return orderEcomDTO;
	}

	public void setOrderEcomDTO(OrderEcomResultDTO orderEcomDTO) {
		this.orderEcomDTO = orderEcomDTO;
	}

	public List<TransactionTrackingCurrentResultDTO> getTranCurrent() {
		return tranCurrent;
	}

	public void setTranCurrent(List<TransactionTrackingCurrentResultDTO> tranCurrent) {
		this.tranCurrent = tranCurrent;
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

	public String getStoreOfficalName() {
		return storeOfficalName;
	}

	public void setStoreOfficalName(String storeOfficalName) {
		this.storeOfficalName = storeOfficalName;
	}

	public int getStatusSchedule() {
		return statusSchedule;
	}

	public void setStatusSchedule(int statusSchedule) {
		this.statusSchedule = statusSchedule;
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
	
	/**
	 * A new Gson is created on each call; string fields left at their "" defaults are written as
	 * empty strings, while null references are skipped.
	 */
	public String toString() {
		Gson gson = new Gson();
		return gson.toJson(this);
	}
}
