/*
 * Extends OrderEcomResultDTO with an add-order category code, a weight, a service type display
 * name, a receiver address split into street, city, district and ward, and a delivery type code.
 * Getters and setters pass values straight through with no checks.
 */
package branoto.com.contract.dto.retailer;

import branoto.com.contract.dto.OrderEcomResultDTO;

public class OrderEcomScheduleUpdateDTO extends OrderEcomResultDTO {
    /**
     * addOrderCategory and deliveryType are plain ints with no default constant, so they start at
     * zero. OrderUserDTO, by contrast, defaults its category to
     * AddOrderCategory.ADD_ORDER_CATEGORY_GOODS.
     */
    private int addOrderCategory;
    private double weight;
    private String serviceTypeDisplayName;
    /**
     * The four receiver address parts start as empty strings, so they are non-null unless a setter
     * stores null. serviceTypeDisplayName has no default and starts null.
     */
    private String receiverAddress = "";
    private String receiverAddressCity = "";
    private String receiverAddressDistrict = "";
    private String receiverAddressWard = "";
    private int deliveryType;

    public OrderEcomScheduleUpdateDTO() {
    }

    public int getAddOrderCategory() {
        return addOrderCategory;
    }

    public void setAddOrderCategory(int addOrderCategory) {
        this.addOrderCategory = addOrderCategory;
    }

    public double getWeight() {
        return weight;
    }

    public void setWeight(double weight) {
        this.weight = weight;
    }

    public String getServiceTypeDisplayName() {
        return serviceTypeDisplayName;
    }

    public void setServiceTypeDisplayName(String serviceTypeDisplayName) {
        this.serviceTypeDisplayName = serviceTypeDisplayName;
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

    public int getDeliveryType() {
        return deliveryType;
    }

    public void setDeliveryType(int deliveryType) {
        this.deliveryType = deliveryType;
    }
}
