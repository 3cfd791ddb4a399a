/*
 * Flat result object describing one transaction for web display. It holds string identifiers and
 * contact details for store, buyer and carrier, a long list of long time values, role and state
 * ints, coordinates and a fee. Only the constructor holds logic: it initializes takeOverCarrier.
 * Every other accessor reads or writes one field directly, with no checks or derived values.
 */
package branoto.com.contract.opcontact;

public class TransactionWebResultDTO {

    /**
     * Apart from takeOverCarrier, none of these strings is assigned at construction, so each
     * getter returns null until its setter runs.
     */
    private String id, orderId, storeId, ecomId, buyerCode, buyerPhone, buyerEmail,
            carrierCode, country, leaderId, typeOrder, transactionBagId,buyerName,ecomNumber,
            storePhone, carrierPhone, takeOverCarrier;
    /**
     * All of these are primitive longs, so any value the caller leaves unset reads as 0. A reader
     * cannot tell "not set" from an explicit 0. Nothing in this class checks the relative order of
     * the values, so timeOrderEnd may be set lower than timeOrderStart.
     */
    private long timeOrderStart, timeOrderEnd, timeOrderLatest,
            timeReadyPickup, timeLastYc,
            timeYCDeliveryDurationEstimated, timeOpDeliveryDurationEstimated,
            timeYCGotoStoreEstimated, timeYCDropOrderToBuyerEstimated, timeOrderExpectedDrop,
            timeYcReturnOrderEstimated, overlapTimeThreshold, timeYcDeliveryStart, timeYcDeliveryLatest,
            timeYcPickupEnd, timeYcPickupLatest, timeYcDeliveryEnd,
            timeYcDropStart, timeLastBag, contactCode;
    /**
     * Default to 0 when unset.
     */
    private int role, state;
    /**
     * Primitive doubles default to 0.0, so an object with no location set reports latitude 0.0 and
     * longitude 0.0, and a fee of 0.0.
     */
    private double storeLocationLat, storeLocationLong, receiverLocationLat, receiverLocationLong, fee;

    /**
     * Only takeOverCarrier starts as "". Code reading it can call methods on it without a null
     * check unless setTakeOverCarrier(null) was called.
     */
    public TransactionWebResultDTO() {
        takeOverCarrier = "";
    }

    /**
     * Returns null if setBuyerName was never called, since the constructor leaves it unset.
     */
    public String getBuyerName() {
        return buyerName;
    }

    public void setBuyerName(String buyerName) {
        this.buyerName = buyerName;
    }

    public String getStorePhone() {
        return storePhone;
    }

    public void setStorePhone(String storePhone) {
        this.storePhone = storePhone;
    }

    public String getEcomNumber() {
        return ecomNumber;
    }

    public void setEcomNumber(String ecomNumber) {
        this.ecomNumber = ecomNumber;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getOrderId() {
        return orderId;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public String getStoreId() {
        return storeId;
    }

    public void setStoreId(String storeId) {
        this.storeId = storeId;
    }

    public String getEcomId() {
        return ecomId;
    }

    public void setEcomId(String ecomId) {
        this.ecomId = ecomId;
    }

    public String getBuyerCode() {
        return buyerCode;
    }

    public void setBuyerCode(String buyerCode) {
        this.buyerCode = buyerCode;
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

    public String getCarrierCode() {
        return carrierCode;
    }

    public void setCarrierCode(String carrierCode) {
        this.carrierCode = carrierCode;
    }

    /**
     * An int with no range check. Any value, including negatives, is stored as given.
     */
    public int getRole() {
        return role;
    }

    public void setRole(int role) {
        this.role = role;
    }

    public String getCountry() {
        return country;
    }

    public void setCountry(String country) {
        this.country = country;
    }

    /**
     * The time getters below each return their own field unchanged. None is computed from the
     * others, so a duration such as timeOrderEnd minus timeOrderStart must be worked out by the
     * caller.
     */
    public long getTimeOrderStart() {
        return timeOrderStart;
    }

    public void setTimeOrderStart(long timeOrderStart) {
        this.timeOrderStart = timeOrderStart;
    }

    public long getTimeOrderEnd() {
        return timeOrderEnd;
    }

    public void setTimeOrderEnd(long timeOrderEnd) {
        this.timeOrderEnd = timeOrderEnd;
    }

    public long getTimeOrderLatest() {
        return timeOrderLatest;
    }

    public void setTimeOrderLatest(long timeOrderLatest) {
        this.timeOrderLatest = timeOrderLatest;
    }

    public long getTimeReadyPickup() {
        return timeReadyPickup;
    }

    public void setTimeReadyPickup(long timeReadyPickup) {
        this.timeReadyPickup = timeReadyPickup;
    }

    public long getTimeLastYc() {
        return timeLastYc;
    }

    public void setTimeLastYc(long timeLastYc) {
        this.timeLastYc = timeLastYc;
    }

    /**
     * Duration estimates are stored as separate fields, not derived from the start and end times,
     * so they can disagree with those values.
     */
    public long getTimeYCDeliveryDurationEstimated() {
        return timeYCDeliveryDurationEstimated;
    }

    public void setTimeYCDeliveryDurationEstimated(long timeYCDeliveryDurationEstimated) {
        this.timeYCDeliveryDurationEstimated = timeYCDeliveryDurationEstimated;
    }

    public long getTimeOpDeliveryDurationEstimated() {
        return timeOpDeliveryDurationEstimated;
    }

    public void setTimeOpDeliveryDurationEstimated(long timeOpDeliveryDurationEstimated) {
        this.timeOpDeliveryDurationEstimated = timeOpDeliveryDurationEstimated;
    }

    public long getTimeYCGotoStoreEstimated() {
        return timeYCGotoStoreEstimated;
    }

    public void setTimeYCGotoStoreEstimated(long timeYCGotoStoreEstimated) {
        this.timeYCGotoStoreEstimated = timeYCGotoStoreEstimated;
    }

    public long getTimeYCDropOrderToBuyerEstimated() {
        return timeYCDropOrderToBuyerEstimated;
    }

    public void setTimeYCDropOrderToBuyerEstimated(long timeYCDropOrderToBuyerEstimated) {
        this.timeYCDropOrderToBuyerEstimated = timeYCDropOrderToBuyerEstimated;
    }

    public long getTimeOrderExpectedDrop() {
        return timeOrderExpectedDrop;
    }

    public void setTimeOrderExpectedDrop(long timeOrderExpectedDrop) {
        this.timeOrderExpectedDrop = timeOrderExpectedDrop;
    }

    public long getTimeYcReturnOrderEstimated() {
        return timeYcReturnOrderEstimated;
    }

    public void setTimeYcReturnOrderEstimated(long timeYcReturnOrderEstimated) {
        this.timeYcReturnOrderEstimated = timeYcReturnOrderEstimated;
    }

    public long getOverlapTimeThreshold() {
        return overlapTimeThreshold;
    }

    public void setOverlapTimeThreshold(long overlapTimeThreshold) {
        this.overlapTimeThreshold = overlapTimeThreshold;
    }

    /**
     * The four coordinate getters return raw doubles. Nothing limits latitude to -90..90 or
     * longitude to -180..180.
     */
    public double getStoreLocationLat() {
        return storeLocationLat;
    }

    public void setStoreLocationLat(double storeLocationLat) {
        this.storeLocationLat = storeLocationLat;
    }

    public double getStoreLocationLong() {
        return storeLocationLong;
    }

    public void setStoreLocationLong(double storeLocationLong) {
        this.storeLocationLong = storeLocationLong;
    }

    public double getReceiverLocationLat() {
        return receiverLocationLat;
    }

    public void setReceiverLocationLat(double receiverLocationLat) {
        this.receiverLocationLat = receiverLocationLat;
    }

    public double getReceiverLocationLong() {
        return receiverLocationLong;
    }

    public void setReceiverLocationLong(double receiverLocationLong) {
        this.receiverLocationLong = receiverLocationLong;
    }

    public long getTimeYcDeliveryStart() {
        return timeYcDeliveryStart;
    }

    public void setTimeYcDeliveryStart(long timeYcDeliveryStart) {
        this.timeYcDeliveryStart = timeYcDeliveryStart;
    }

    public long getTimeYcPickupLatest() {
        return timeYcPickupLatest;
    }

    public void setTimeYcPickupLatest(long timeYcPickupLatest) {
        this.timeYcPickupLatest = timeYcPickupLatest;
    }

    public long getTimeYcPickupEnd() {
        return timeYcPickupEnd;
    }

    public void setTimeYcPickupEnd(long timeYcPickupEnd) {
        this.timeYcPickupEnd = timeYcPickupEnd;
    }

    public long getTimeYcDropStart() {
        return timeYcDropStart;
    }

    public void setTimeYcDropStart(long timeYcDropStart) {
        this.timeYcDropStart = timeYcDropStart;
    }

    public long getTimeYcDeliveryLatest() {
        return timeYcDeliveryLatest;
    }

    public void setTimeYcDeliveryLatest(long timeYcDeliveryLatest) {
        this.timeYcDeliveryLatest = timeYcDeliveryLatest;
    }

    public long getTimeYcDeliveryEnd() {
        return timeYcDeliveryEnd;
    }

    public void setTimeYcDeliveryEnd(long timeYcDeliveryEnd) {
        this.timeYcDeliveryEnd = timeYcDeliveryEnd;
    }

    public long getTimeLastBag() {
        return timeLastBag;
    }

    public void setTimeLastBag(long timeLastBag) {
        this.timeLastBag = timeLastBag;
    }

    public String getLeaderId() {
        return leaderId;
    }

    public void setLeaderId(String leaderId) {
        this.leaderId = leaderId;
    }

    public String getTypeOrder() {
        return typeOrder;
    }

    public void setTypeOrder(String typeOrder) {
        this.typeOrder = typeOrder;
    }

    public String getTransactionBagId() {
        return transactionBagId;
    }

    public void setTransactionBagId(String transactionBagId) {
        this.transactionBagId = transactionBagId;
    }

    /**
     * Stored and returned as a double, with no rounding applied.
     */
    public double getFee() {
        return fee;
    }

    public void setFee(double fee) {
        this.fee = fee;
    }

    /**
     * Defaults to 0 when unset.
     */
    public int getState() {
        return state;
    }

    public void setState(int state) {
        this.state = state;
    }

    /**
     * Returns "" rather than null on a new object because of the constructor.
     */
    public String getTakeOverCarrier() {
        return takeOverCarrier;
    }

    public void setTakeOverCarrier(String takeOverCarrier) {
        this.takeOverCarrier = takeOverCarrier;
    }

    /**
     * Defaults to 0 when unset.
     */
    public long getContactCode() {
        return contactCode;
    }

    public void setContactCode(long contactCode) {
        this.contactCode = contactCode;
    }

    /**
     * Unlike takeOverCarrier, this returns null until setCarrierPhone is called.
     */
    public String getCarrierPhone() {
        return carrierPhone;
    }

    public void setCarrierPhone(String carrierPhone) {
        this.carrierPhone = carrierPhone;
    }
}
