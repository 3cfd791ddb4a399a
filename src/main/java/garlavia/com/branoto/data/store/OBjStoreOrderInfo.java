/*
 * Describes one order as a store sees it: identifiers, the OrderBasicInfo and BuyerInfo payloads,
 * the assigned carrier and its LatLng, a numeric state, a tracking time, a bag count, money
 * amounts and a set of status flags. The constructor fills the descriptive part in one call, and
 * the flags plus cod are changed afterwards through setters. Every accessor reads or writes one
 * field directly, and no method derives one value from another.
 */
package garlavia.com.branoto.data.store;

import com.google.android.gms.maps.model.LatLng;

import garlavia.com.branoto.base.YBObjBase;

import branoto.com.contract.BuyerInfo;
import branoto.com.contract.OrderBasicInfo;

public class OBjStoreOrderInfo extends YBObjBase {
    private String idOrderInfo;
    private String transactionId;
    private OrderBasicInfo objBasicInfo;
    /**
     * This int id is separate from the String idOrderInfo and transactionId; each has its own
     * accessor and nothing here links them.
     */
    private int id;
    private long timeTracking;
    /**
     * State is a raw int; this class accepts any value and attaches no meaning to it.
     */
    private int state;
    private String carrierId;
    private LatLng carrierLocation;
    /**
     * The boolean flags here and isReturnedOrder below are not constructor parameters, so each new
     * instance starts with all of them false.
     */
    private boolean isCancelOrder;
    private boolean isReportsent;
    private boolean isRemoveOrder;
    private boolean isDelayorder;
    private boolean isWaitingBag;
    private int noOrderInBag;
    private boolean isReturnedOrder;
    private String description;//mo ta dac diem don hang
    private String eComNumber;//ma rieng cua các gian hang
    private BuyerInfo buyerInfo;
    /**
     * fee is set by the constructor but cod is not, so cod stays 0.0 until setCod is called; an
     * order built with fee 15.0 reads getFee() as 15.0 and getCod() as 0.0.
     */
    private double fee;
    private double cod;

    public double getCod() {
        return cod;
    }

    public void setCod(double cod) {
        this.cod = cod;
    }

    /**
     * Takes thirteen values in an order that differs from the field order, with carrierLocation
     * before state and carrierId. Neighbouring parameters often share a type (id, state and
     * noOrderInBag are all int, and five parameters are Strings), so passing two of them in
     * swapped positions still compiles and silently stores the wrong values. References such as
     * carrierLocation and buyerInfo are stored as given, null included.
     */
    public OBjStoreOrderInfo(String idOrderInfo,
                             String transactionId,
                             OrderBasicInfo objBasicInfo,
                             int id, LatLng carrierLocation,
                             int state, String carrierId,
                             long timeTracking, int noOrderInBag,
                             String description, String eComNumber,
                             BuyerInfo buyerInfo, double fee) {
        this.idOrderInfo = idOrderInfo;
        this.transactionId = transactionId;
        this.objBasicInfo = objBasicInfo;
        this.id = id;
        this.carrierLocation = carrierLocation;
        this.state = state;
        this.carrierId = carrierId;
        this.timeTracking = timeTracking;
        this.noOrderInBag = noOrderInBag;
        this.description = description;
        this.eComNumber = eComNumber;
        this.buyerInfo = buyerInfo;
        this.fee = fee;
    }

    public double getFee() {
        return fee;
    }

    public void setFee(double fee) {
        this.fee = fee;
    }

    public BuyerInfo getBuyerInfo() {
        return buyerInfo;
    }

    public void setBuyerInfo(BuyerInfo buyerInfo) {
        this.buyerInfo = buyerInfo;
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

    public int getNoOrderInBag() {
        return noOrderInBag;
    }

    public void setNoOrderInBag(int noOrderInBag) {
        this.noOrderInBag = noOrderInBag;
    }

    public long getTimeTracking() {
        return timeTracking;
    }

    public void setTimeTracking(long timeTracking) {
        this.timeTracking = timeTracking;
    }

    public boolean isReturnedOrder() {
        return isReturnedOrder;
    }

    public void setIsReturnedOrder(boolean returnedOrder) {
        isReturnedOrder = returnedOrder;
    }

    public int getState() {
        return state;
    }

    public void setState(int state) {
        this.state = state;
    }

    public String getCarrierId() {
        return carrierId;
    }

    public void setCarrierId(String carrierId) {
        this.carrierId = carrierId;
    }

    /**
     * Returns the stored LatLng, which is null if the constructor or setter received null.
     */
    public LatLng getCarrierLocation() {
        return carrierLocation;
    }

    public void setCarrierLocation(LatLng carrierLocation) {
        this.carrierLocation = carrierLocation;
    }

    public boolean isCancelOrder() {
        return isCancelOrder;
    }

    public void setIsCancelOrder(boolean cancelOrder) {
        isCancelOrder = cancelOrder;
    }

    public boolean isReportsent() {
        return isReportsent;
    }

    public void setIsReportsent(boolean reportsent) {
        isReportsent = reportsent;
    }

    public boolean isRemoveOrder() {
        return isRemoveOrder;
    }

    public void setIsRemoveOrder(boolean removeOrder) {
        isRemoveOrder = removeOrder;
    }

    public boolean isDelayorder() {
        return isDelayorder;
    }

    public void setIsDelayorder(boolean delayorder) {
        isDelayorder = delayorder;
    }

    public boolean isWaitingBag() {
        return isWaitingBag;
    }

    public void setIsWaitingBag(boolean waitingBag) {
        isWaitingBag = waitingBag;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getIdOrderInfo() {
        return idOrderInfo;
    }

    public void setIdOrderInfo(String idOrderInfo) {
        this.idOrderInfo = idOrderInfo;
    }

    public String getTransactionId() {
        return transactionId;
    }

    public void setTransactionId(String transactionId) {
        this.transactionId = transactionId;
    }

    public OrderBasicInfo getObjBasicInfo() {
        return objBasicInfo;
    }

    public void setObjBasicInfo(OrderBasicInfo objBasicInfo) {
        this.objBasicInfo = objBasicInfo;
    }
}
