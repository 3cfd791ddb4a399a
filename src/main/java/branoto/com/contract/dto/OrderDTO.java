/*
 * Describes an order to be created: receiver address parts and coordinates, buyer contact fields,
 * timing values, push and delivery settings, a cash-on-delivery amount and a list of order items.
 * Besides plain getters and setters, three methods derive totals from the item list by multiplying
 * each item's value by its quantity, and toString flattens a subset of fields into an
 * ampersand-joined key=value string. The item list is null until setOrderItemDTOs is called, and
 * the three total methods read it directly, so it must be set first.
 */
package branoto.com.contract.dto;

import java.util.List;

public class OrderDTO {

    /**
     * String fields start as "" so unset text fields return empty strings; receiverPlaceId below
     * has no initializer and starts null.
     */
    private String ecomNumber = "";
    private String note = "";
    private String serviceTypeDisplayName = "";
    private String storeId = "";
    private long timeReadyPickup;
    private String receiverAddress = "";
    private String receiverAddressCity = "";
    private String receiverAddressDistrict = "";
    private String receiverAddressWard = "";
    private double receiverPositionLat;
    private double receiverPositionLong;
    private String buyerPhone = "";
    private String buyerEmail = "";
    private String buyerName = "";
    private long timeOrderExpectedDrop;
    
    /**
     * Defaults to 3 when setPushOrderType is never called.
     */
    private long pushOrderType = 3;
    /**
     * Both start at 0 when never set.
     */
    private long scheduleTime = 0;
    private long expiredTime = 0;
    
    private boolean customerBagging = false;
    /**
     * Defaults to true, while customerBagging above defaults to false.
     */
    private boolean useBuyerCode = true;
    
    /**
     * Null until set; getPrice, getWeight and getVolume loop over it, so they throw
     * NullPointerException while it is null and return 0 for an empty list.
     */
    private List<OrderItemDTO> orderItemDTOs;
    
    /**
     * cod starts at 0 when setCod is never called.
     */
    private double cod = 0;
    private String receiverFullAddress = "";
    
    /**
     * deliveryType and pickupTime also start at 0.
     */
    private int deliveryType = 0;
    private long pickupTime = 0;
	private String receiverPlaceId;

    public String getServiceTypeDisplayName() {
        return serviceTypeDisplayName;
    }

    public void setServiceTypeDisplayName(String serviceTypeDisplayName) {
        this.serviceTypeDisplayName = serviceTypeDisplayName;
    }

    public String getEcomNumber() {
        return ecomNumber;
    }

    public void setEcomNumber(String ecomNumber) {
        this.ecomNumber = ecomNumber;
    }

    public String getNote() {
        return note;
    }

    public void setNote(String note) {
        this.note = note;
    }

    public String getStoreId() {
        return storeId;
    }

    /**
     * The argument, whatever its parameter name, is stored in storeId.
     */
    public void setStoreId(String storeName) {
        this.storeId = storeName;
    }

    public long getTimeReadyPickup() {
        return timeReadyPickup;
    }

    public void setTimeReadyPickup(long timeReadyPickup) {
        this.timeReadyPickup = timeReadyPickup;
    }

    public String getReceiverAddress() {
        return receiverAddress;
    }

    public void setReceiverAddress(String receiverAddress) {
        this.receiverAddress = receiverAddress;
    }

    public String getReceiverAddressCity() {
        return receiverAddressCity;
    }

    public void setReceiverAddressCity(String receiverAddressCity) {
        this.receiverAddressCity = receiverAddressCity;
    }

    public String getReceiverAddressDistrict() {
        return receiverAddressDistrict;
    }

    public void setReceiverAddressDistrict(String receiverAddressDistrict) {
        this.receiverAddressDistrict = receiverAddressDistrict;
    }

    public String getReceiverAddressWard() {
        return receiverAddressWard;
    }

    public void setReceiverAddressWard(String receiverAddressWard) {
        this.receiverAddressWard = receiverAddressWard;
    }

    public double getReceiverPositionLat() {
        return receiverPositionLat;
    }

    public void setReceiverPositionLat(double receiverPositionLat) {
        this.receiverPositionLat = receiverPositionLat;
    }

    public double getReceiverPositionLong() {
        return receiverPositionLong;
    }

    public void setReceiverPositionLong(double receiverPositionLong) {
        this.receiverPositionLong = receiverPositionLong;
    }

    public String getBuyerPhone() {
        return buyerPhone;
    }

    public void setBuyerPhone(String buyerPhone) {
        this.buyerPhone = buyerPhone;
    }

    public String getBuyerEmail() {
        return buyerEmail;
    }

    public void setBuyerEmail(String buyerEmail) {
        this.buyerEmail = buyerEmail;
    }

    /**
     * Example: with ecomNumber "E1", note "leave at door" and the other fields at their defaults,
     * the note segment becomes "note=leaveatdoor", because the final replace strips every space,
     * including those inside values such as addresses. itemDescription is always written with an
     * empty value, and buyerEmail, buyerName and the push, schedule, COD and delivery fields are
     * not included.
     */
    @Override
    public String toString() {
        String str = "ecomNumber=" + ecomNumber + "&" +
                "itemDescription=" + "&" +
                "note= " + note + "&" +
                "storeId= " + storeId + "&" +
                "receiverAddress= " + receiverAddress + "&" +
                "receiverAddressCity= " + receiverAddressCity + "&" +
                "receiverAddressDistrict= " + receiverAddressDistrict + "&" +
                "receiverAddressWard= " + receiverAddressWard + "&" +
                "buyerPhone= " + buyerPhone + "&" +
                "timeReadyPickup= " + timeReadyPickup + "&" +
                "receiverPositionLat= " + receiverPositionLat + "&" +
                "receiverPositionLong= " + receiverPositionLong + "&" +
                "timeOrderExpectedDrop=" + timeOrderExpectedDrop;
        return str.replace(" ", "");

    }

    public long getTimeOrderExpectedDrop() {
        return timeOrderExpectedDrop;
    }

    public void setTimeOrderExpectedDrop(long timeOrderExpectedDrop) {
        this.timeOrderExpectedDrop = timeOrderExpectedDrop;
    }

    public String getBuyerName() {
        return buyerName;
    }

    public void setBuyerName(String buyerName) {
        this.buyerName = buyerName;
    }

    public List<OrderItemDTO> getOrderItemDTOs() {
        return orderItemDTOs;
    }

    public void setOrderItemDTOs(List<OrderItemDTO> orderItemDTOs) {
        this.orderItemDTOs = orderItemDTOs;
    }
    
    /**
     * Sums price times quantity over all items; items priced 10 with qty 2 and 5 with qty 1 give
     * 25.
     */
    public double getPrice() {
    	double price = 0;
    	for(OrderItemDTO item : orderItemDTOs) {
    		price += item.getPrice() * item.getQty();
    	}
    	return price;
    }
    
    /**
     * Sums weight times quantity into a float, so the total carries float precision; weights 1.5
     * with qty 2 and 0.5 with qty 1 give 3.5.
     */
    public float getWeight() {
    	float weight = 0;
    	for(OrderItemDTO item : orderItemDTOs) {
    		weight += item.getWeight() * item.getQty();
    	}
    	return weight;
    }
    
    /**
     * Adds height times length times width times quantity for each item; one item sized 2, 3 and 4
     * with qty 2 contributes 48. Dimensions are multiplied as returned, with no unit conversion.
     */
    public double getVolume() {
    	double volume = 0;
    	for(OrderItemDTO item : orderItemDTOs) {
    		volume += item.getSizeHeight() * item.getSizeLength() * item.getSizeWidth() * item.getQty();
    	}
    	return volume;
    }

	public long getPushOrderType() {
		return pushOrderType;
	}

	public void setPushOrderType(long pushOrderType) {
		this.pushOrderType = pushOrderType;
	}

	public long getScheduleTime() {
		return scheduleTime;
	}

	public void setScheduleTime(long scheduleTime) {
		this.scheduleTime = scheduleTime;
	}

	public long getExpiredTime() {
		return expiredTime;
	}

	public void setExpiredTime(long expiredTime) {
		this.expiredTime = expiredTime;
	}

	public boolean isCustomerBagging() {
		return customerBagging;
	}

	public void setCustomerBagging(boolean customerBagging) {
		this.customerBagging = customerBagging;
	}

	public double getCod() {
		return cod;
	}

	public void setCod(double cod) {
		this.cod = cod;
	}

	public boolean isUseBuyerCode() {
		return useBuyerCode;
	}

	public void setUseBuyerCode(boolean useBuyerCode) {
		this.useBuyerCode = useBuyerCode;
	}

	public String getReceiverFullAddress() {
		return receiverFullAddress;
	}

	public void setReceiverFullAddress(String receiverFullAddress) {
		this.receiverFullAddress = receiverFullAddress;
	}

	public int getDeliveryType() {
		return deliveryType;
	}

	public void setDeliveryType(int deliveryType) {
		this.deliveryType = deliveryType;
	}

	public long getPickupTime() {
		return pickupTime;
	}

	public void setPickupTime(long pickupTime) {
		this.pickupTime = pickupTime;
	}

	public String getReceiverPlaceId() {
		return receiverPlaceId;
	}

	public void setReceiverPlaceId(String receiverPlaceId) {
		this.receiverPlaceId = receiverPlaceId;
	}

	
	 


}
