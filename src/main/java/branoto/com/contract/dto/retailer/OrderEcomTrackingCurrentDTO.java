/*
 * Wraps an OrderEcomResultDTO together with current tracking data: a list of
 * TransactionTrackingCurrentResultDTO entries, a tracking state code, a service type name and hour
 * count, a time estimate and a store name. Unlike the classes that extend OrderEcomResultDTO, it
 * holds the order by reference in a field instead of inheriting its members.
 */
package branoto.com.contract.dto.retailer;

import java.util.List;

import branoto.com.contract.dto.OrderEcomResultDTO;

public class OrderEcomTrackingCurrentDTO {

	private OrderEcomResultDTO orderEcomDTO;
	/**
	 * No list is created by default, so getTranCurrent returns null until it is set, and code that
	 * iterates it must check first.
	 */
	private List<TransactionTrackingCurrentResultDTO> tranCurrent;
	private int stateTrackingCurrent;
	/**
	 * serviceTypeName and storeOfficalName start empty, orderEcomDTO starts null, and the numeric
	 * fields start at zero.
	 */
	private String serviceTypeName="";
	private int serviceTypeHour;
	private long timeEstimate;
    private String storeOfficalName="";

	public OrderEcomTrackingCurrentDTO() {
	}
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

	public int getStateTrackingCurrent() {
		return stateTrackingCurrent;
	}

	public void setStateTrackingCurrent(int stateTrackingCurrent) {
		this.stateTrackingCurrent = stateTrackingCurrent;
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

	public long getTimeEstimate() {
		return timeEstimate;
	}

	public void setTimeEstimate(long timeEstimate) {
		this.timeEstimate = timeEstimate;
	}
	public String getStoreOfficalName() {
		return storeOfficalName;
	}
	public void setStoreOfficalName(String storeOfficalName) {
		this.storeOfficalName = storeOfficalName;
	}




}
