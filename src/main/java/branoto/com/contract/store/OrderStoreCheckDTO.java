/*
 * Holds one order's data as a mutable bean: order id, eComNumber, description, carrier longitude
 * and latitude, basic order and buyer details, and a fee. Callers fill it either through the full
 * constructor or through the no-arg constructor plus setters, and read it back through matching
 * getters.
 */
package branoto.com.contract.store;

import branoto.com.contract.BuyerInfo;
import branoto.com.contract.OrderBasicInfo;

public class OrderStoreCheckDTO {
    /**
     * The three String fields start as empty strings, so an object from the no-arg constructor
     * returns "" rather than null from their getters; the setters and the full constructor store
     * whatever they are given, null included.
     */
    private String orderId = "";
    private String eComNumber = "";
    private String description = "";
    /**
     * Both coordinates default to 0.0 when unset, which cannot be told apart from a real position
     * at 0.0.
     */
    private double carrierLocationLong;
    private double carrierLocationLat;
    private OrderBasicInfo orderBasicInfo;
    private BuyerInfo buyerInfo;
    /**
     * Defaults to 0.0 like the coordinates; no unit or currency is fixed here.
     */
    private double fee;

    public OrderStoreCheckDTO() {
    }

    /**
     * Parameter order differs from field order: longitude and latitude come second and third,
     * before eComNumber, so swapping two adjacent doubles or strings still compiles.
     */
    public OrderStoreCheckDTO(String orderId, double carrierLocationLong, double carrierLocationLat, String eComNumber, String description, OrderBasicInfo orderBasicInfo, BuyerInfo buyerInfo, double fee) {
        this.orderId = orderId;
        this.carrierLocationLong = carrierLocationLong;
        this.carrierLocationLat = carrierLocationLat;
        this.eComNumber = eComNumber;
        this.description = description;
        this.orderBasicInfo = orderBasicInfo;
        this.buyerInfo = buyerInfo;
        this.fee = fee;
    }

    public String getOrderId() {
        return orderId;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public double getCarrierLocationLong() {
        return carrierLocationLong;
    }

    public void setCarrierLocationLong(double carrierLocationLong) {
        this.carrierLocationLong = carrierLocationLong;
    }

    public double getCarrierLocationLat() {
        return carrierLocationLat;
    }

    public void setCarrierLocationLat(double carrierLocationLat) {
        this.carrierLocationLat = carrierLocationLat;
    }

    public String geteComNumber() {
        return eComNumber;
    }

    public void seteComNumber(String eComNumber) {
        this.eComNumber = eComNumber;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public OrderBasicInfo getOrderBasicInfo() {
        return orderBasicInfo;
    }

    public void setOrderBasicInfo(OrderBasicInfo orderBasicInfo) {
        this.orderBasicInfo = orderBasicInfo;
    }

    public BuyerInfo getBuyerInfo() {
        return buyerInfo;
    }

    public void setBuyerInfo(BuyerInfo buyerInfo) {
        this.buyerInfo = buyerInfo;
    }

    public double getFee() {
        return fee;
    }

    public void setFee(double fee) {
        this.fee = fee;
    }
}
