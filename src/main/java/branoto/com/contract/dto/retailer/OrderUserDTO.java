/*
 * Carries an order as entered by a user: an ecom number and a note, the service type, the
 * receiver's address parts and coordinates, the buyer's contact details, an item list and the
 * weight. It also holds timing values, bagging and buyer-code flags, a COD amount, labels, a
 * category and an update id. Most members are plain accessors, and getPrice is the only derived
 * value, summing price times quantity over the items. Every String except receiverPlaceId starts
 * non-null; pushOrderType starts at 3 and addOrderCategory at the goods category.
 */
package branoto.com.contract.dto.retailer;

import java.util.List;

import branoto.com.contract.constants.AddOrderCategory;

public class OrderUserDTO {
    private String ecomNumber="";
    private String note="";
    private String serviceTypeDisplayName="";
    private String receiverAddress="";
    private String receiverAddressCity ="";
    private String receiverAddressDistrict ="";
    private String receiverAddressWard ="";
    private String buyerPhone ="";
    private String buyerEmail ="";
    private String buyerName ="";
    /**
     * Has no default, so getPrice throws NullPointerException if it is called before
     * setOrderItemDTOs or after null has been set.
     */
    private List<OrderItemUserDTO> orderItemDTOs;
    /**
     * All four time fields (timeReadyPickup, scheduleTime, expiredTime, pickupTime) are longs that
     * start at 0, so an unset time reads as 0.
     */
    private long timeReadyPickup=0;
    /**
     * The coordinates default to 0.0, and receiverPlaceId stays null when it is not set.
     */
    private double receiverPositionLat;
    private double receiverPositionLong;
    private String receiverPlaceId;
    private float weight;
    /**
     * Defaults to 3 rather than 0, so an order whose sender never calls setPushOrderType still
     * carries 3.
     */
    private long pushOrderType=3;
    private long scheduleTime=0;
    private long expiredTime=0;
    /**
     * customerBagging and useBuyerCode both start false.
     */
    private boolean customerBagging=false;
    private boolean useBuyerCode=false;
    /**
     * Starts at 0 and is stored apart from getPrice; nothing here compares the two.
     */
    private double cod=0;
    /**
     * No default list is created, so labels stays null until setLabels is called.
     */
    private List<String> labels;
    private long pickupTime=0;
    /**
     * Kept separate from the split receiverAddress fields. Nothing here builds one from the
     * others, and setting one leaves the others unchanged.
     */
    private String receiverFullAddress ="";
    private int addOrderCategory= AddOrderCategory.ADD_ORDER_CATEGORY_GOODS;
    private String updateId="";

    public List<String> getLabels() {
        return labels;
    }

    public void setLabels(List<String> labels) {
        this.labels = labels;
    }

    public String getNote() {
        return note;
    }

    public void setNote(String note) {
        this.note = note;
    }

    public String getServiceTypeDisplayName(){
        return this.serviceTypeDisplayName;
    }

    public void setServiceTypeDisplayName(String serviceTypeDisplayName){
        this.serviceTypeDisplayName = serviceTypeDisplayName;
    }

    public String getReceiverAddress(){
        return this.receiverAddress;
    }

    public void setReceiverAddress(String receiverAddress){
        this.receiverAddress = receiverAddress;
    }

    public String getReceiverAddressCity(){
        return this.receiverAddressCity;
    }

    public void setReceiverAddressCity(String receiverAddressCity){
        this.receiverAddressCity = receiverAddressCity;
    }

    public String getReceiverAddressDistrict(){
        return this.receiverAddressDistrict;
    }

    public void setReceiverAddressDistrict(String receiverAddressDistrict){
        this.receiverAddressDistrict = receiverAddressDistrict;
    }

    public String getReceiverAddressWard(){
        return this.receiverAddressWard;
    }

    public void setReceiverAddressWard(String receiverAddressWard){
        this.receiverAddressWard = receiverAddressWard;
    }

    public String getBuyerPhone(){
        return this.buyerPhone;
    }

    public void setBuyerPhone(String buyerPhone){
        this.buyerPhone = buyerPhone;
    }

    public String getBuyerEmail(){
        return this.buyerEmail;
    }

    public void setBuyerEmail(String buyerEmail){
        this.buyerEmail = buyerEmail;
    }

    public String getBuyerName(){
        return this.buyerName;
    }

    public void setBuyerName(String buyerName){
        this.buyerName = buyerName;
    }

    public long getTimeReadyPickup(){
        return this.timeReadyPickup;
    }

    public void setTimeReadyPickup(long timeReadyPickup){
        this.timeReadyPickup = timeReadyPickup;
    }

    public double getReceiverPositionLat(){
        return this.receiverPositionLat;
    }

    public void setReceiverPositionLat(double receiverPositionLat){
        this.receiverPositionLat = receiverPositionLat;
    }

    public double getReceiverPositionLong(){
        return this.receiverPositionLong;
    }

    public void setReceiverPositionLong(double receiverPositionLong){
        this.receiverPositionLong = receiverPositionLong;
    }

    public List<OrderItemUserDTO> getOrderItemDTOs(){
        return this.orderItemDTOs;
    }

    public void setOrderItemDTOs(List<OrderItemUserDTO> orderItemDTOs){
        this.orderItemDTOs = orderItemDTOs;
    }
    /**
     * Weight is a float, so a double passed in needs a cast and keeps less precision.
     */
    public float getWeight() {
        return weight;
    }

    public void setWeight(float weight) {
        this.weight = weight;
    }

    /**
     * Recomputes the total on every call from the current item list instead of storing it, adding
     * getPrice() times getQty() for each item. For example, an item priced 10.5 with qty 2 and one
     * priced 4 with qty 3 give 21 + 12 = 33. An empty list returns 0, and a null element throws
     * NullPointerException.
     */
    public double getPrice(){
		// Accumulates as a double, so fractional sums carry ordinary floating-point rounding.
		double price=0;
		for(OrderItemUserDTO item : orderItemDTOs){
			price += item.getPrice()*item.getQty();
		}
		return price;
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
    public boolean isUseBuyerCode() {
        return useBuyerCode;
    }
    public void setUseBuyerCode(boolean useBuyerCode) {
        this.useBuyerCode = useBuyerCode;
    }
    public double getCod() {
        return cod;
    }
    public void setCod(double cod) {
        this.cod = cod;
    }
    public long getPickupTime() {
        return pickupTime;
    }
    public void setPickupTime(long pickupTime) {
        this.pickupTime = pickupTime;
    }
    public String getReceiverFullAddress() {
        return receiverFullAddress;
    }
    public void setReceiverFullAddress(String receiverFullAddress) {
        this.receiverFullAddress = receiverFullAddress;
    }
    public int getAddOrderCategory() {
        return addOrderCategory;
    }
    public void setAddOrderCategory(int addOrderCategory) {
        this.addOrderCategory = addOrderCategory;
    }
    public String getUpdateId() {
        return updateId;
    }
    public void setUpdateId(String updateId) {
        this.updateId = updateId;
    }
    public String getEcomNumber() {
        return ecomNumber;
    }
    public void setEcomNumber(String ecomNumber) {
        this.ecomNumber = ecomNumber;
    }

    public String getReceiverPlaceId() {
        return receiverPlaceId;
    }

    public void setReceiverPlaceId(String receiverPlaceId) {
        this.receiverPlaceId = receiverPlaceId;
    }
}
