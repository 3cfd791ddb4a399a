/*
 * Holds the user-side details of an OrderUserFoodDTO order: a note, a service type display name,
 * the buyer's phone, email and name, an item list, a full receiver address, a COD amount, a pickup
 * time and a buyer-code flag, all through plain getters and setters. Compared with OrderUserDTO,
 * it keeps only one full-address string and has no price total, coordinates or split address
 * parts.
 */
package branoto.com.contract.dto.retailer;

import java.util.List;

public class OrderUserFoodDTO {
	    /**
	     * Every String field starts empty, so the getters return non-null until a setter stores
	     * null.
	     */
	    private String note="";
	    private String serviceTypeDisplayName="";
	    private String buyerPhone ="";
	    private String buyerEmail ="";
	    private String buyerName ="";
	    /**
	     * This is the one reference field with no default; it stays null until setOrderItemDTOs is
	     * called. cod and pickupTime start at 0, and useBuyerCode starts false.
	     */
	    private List<OrderItemUserDTO> orderItemDTOs;
	    private String receiverFullAddress="";
	    private double cod=0;
	    private long pickupTime=0;
	    private boolean useBuyerCode=false;

	    public OrderUserFoodDTO() {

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

	    public List<OrderItemUserDTO> getOrderItemDTOs(){
	        return this.orderItemDTOs;
	    }

	    public void setOrderItemDTOs(List<OrderItemUserDTO> orderItemDTOs){
	        this.orderItemDTOs = orderItemDTOs;
	    }

	    public String getReceiverFullAddress() {
	        return receiverFullAddress;
	    }

	    public void setReceiverFullAddress(String receiverFullAddress) {
	        this.receiverFullAddress = receiverFullAddress;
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

	    public boolean isUseBuyerCode() {
	        return useBuyerCode;
	    }

	    public void setUseBuyerCode(boolean useBuyerCode) {
	        this.useBuyerCode = useBuyerCode;
	    }
}
