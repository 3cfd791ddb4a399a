/*
 * Carries one order together with the transaction bag id it belongs to, plus a title, a transport
 * type number and a set of independent boolean flags that callers set after construction. Each
 * accessor reads or overwrites a single field with no checks. Callers that share one instance
 * therefore see each other's changes at once. Boolean setters are named setIsX while their getters
 * are named isX.
 */
package garlavia.com.branoto.data.carrier;

import branoto.com.contract.Order;

public class ObjOrderInfo {
    /**
     * Set at construction and replaceable through setOrder; neither path checks for null.
     */
    private Order order;
    /**
     * Stays null unless setTitleOrder is called, because the constructor does not set it.
     */
    private String titleOrder;
    private String transactionBagId;
    /**
     * The boolean flags from here on default to false. The constructor sets none of them, and no
     * setter touches another flag, so any combination of values can be stored.
     */
    private boolean isDisplayBuyerDelayTime;
    private boolean isUpdateScreen;
    private boolean isOpEcomCancelAccepted;
    private boolean isCancelDeliveryDrop;
    private boolean isDelayContinueDrop;
    private boolean isCancelBuyerRefused;
    private boolean isDropOtherOrders;
    private boolean isCheckedBuyerCode;
    private boolean isCancelBuyerDelay;
    private boolean isCancelBuyerNoContact;
    private boolean isEcomCancelDrop;
    private boolean isCancelTheLimitDrop;
    private boolean isReturn;
    private boolean isCheckReturned;
    private boolean isFinish;
    private boolean isBuyerDelay;
    /**
     * A plain int with default 0; the setter accepts any value and the class gives no meaning to
     * particular numbers.
     */
    private int typeOrderTransport;

    public int getTypeOrderTransport() {
        return typeOrderTransport;
    }

    public void setTypeOrderTransport(int typeOrderTransport) {
        this.typeOrderTransport = typeOrderTransport;
    }

    /**
     * Takes only the order and bag id, so new ObjOrderInfo(o, id) yields isFinish() false,
     * getTitleOrder() null and getTypeOrderTransport() 0.
     */
    public ObjOrderInfo(Order order, String transactionBagId) {
        this.order = order;
        this.transactionBagId = transactionBagId;
    }

    public String getTransactionBagId() {
        return transactionBagId;
    }

    public void setTransactionBagId(String transactionBagId) {
        this.transactionBagId = transactionBagId;
    }

    public String getTitleOrder() {
        return titleOrder;
    }

    public void setTitleOrder(String titleOrder) {
        this.titleOrder = titleOrder;
    }

    public Order getOrder() {
        return order;
    }

    /**
     * Replaces the order but leaves transactionBagId, the title and every flag unchanged, so
     * callers must reset those themselves if they described the previous order.
     */
    public void setOrder(Order order) {
        this.order = order;
    }

    public boolean isUpdateScreen() {
        return isUpdateScreen;
    }

    public void setIsUpdateScreen(boolean isUpdateScreen) {
        this.isUpdateScreen = isUpdateScreen;
    }

    public boolean isDisplayBuyerDelayTime() {
        return isDisplayBuyerDelayTime;
    }

    public void setIsDisplayBuyerDelayTime(boolean isDisplayBuyerDelayTime) {
        this.isDisplayBuyerDelayTime = isDisplayBuyerDelayTime;
    }

    public boolean isOpEcomCancelAccepted() {
        return isOpEcomCancelAccepted;
    }

    public void setIsOpEcomCancelAccepted(boolean isOpEcomCancelAccepted) {
        this.isOpEcomCancelAccepted = isOpEcomCancelAccepted;
    }

    public boolean isCancelDeliveryDrop() {
        return isCancelDeliveryDrop;
    }

    public void setIsCancelDeliveryDrop(boolean isCancelDeliveryDrop) {
        this.isCancelDeliveryDrop = isCancelDeliveryDrop;
    }

    public boolean isDelayContinueDrop() {
        return isDelayContinueDrop;
    }

    public void setIsDelayContinueDrop(boolean isDelayContinueDrop) {
        this.isDelayContinueDrop = isDelayContinueDrop;
    }

    public boolean isCancelBuyerRefused() {
        return isCancelBuyerRefused;
    }

    public void setIsCancelBuyerRefused(boolean isCancelBuyerRefused) {
        this.isCancelBuyerRefused = isCancelBuyerRefused;
    }

    public boolean isDropOtherOrders() {
        return isDropOtherOrders;
    }

    public void setIsDropOtherOrders(boolean isDropOtherOrders) {
        this.isDropOtherOrders = isDropOtherOrders;
    }

    public boolean isCheckedBuyerCode() {
        return isCheckedBuyerCode;
    }

    public void setIsCheckedBuyerCode(boolean isCheckedBuyerCode) {
        this.isCheckedBuyerCode = isCheckedBuyerCode;
    }

    public boolean isCancelBuyerDelay() {
        return isCancelBuyerDelay;
    }

    public void setIsCancelBuyerDelay(boolean isCancelBuyerDelay) {
        this.isCancelBuyerDelay = isCancelBuyerDelay;
    }

    public boolean isCancelBuyerNoContact() {
        return isCancelBuyerNoContact;
    }

    public void setIsCancelBuyerNoContact(boolean isCancelBuyerNoContact) {
        this.isCancelBuyerNoContact = isCancelBuyerNoContact;
    }

    public boolean isEcomCancelDrop() {
        return isEcomCancelDrop;
    }

    public void setIsEcomCancelDrop(boolean isEcomCancelDrop) {
        this.isEcomCancelDrop = isEcomCancelDrop;
    }

    public boolean isCancelTheLimitDrop() {
        return isCancelTheLimitDrop;
    }

    public void setIsCancelTheLimitDrop(boolean isCancelTheLimitDrop) {
        this.isCancelTheLimitDrop = isCancelTheLimitDrop;
    }

    public boolean isReturn() {
        return isReturn;
    }

    public void setIsReturn(boolean isReturn) {
        this.isReturn = isReturn;
    }

    public boolean isCheckReturned() {
        return isCheckReturned;
    }

    public void setIsCheckReturned(boolean isCheckReturned) {
        this.isCheckReturned = isCheckReturned;
    }

    public boolean isFinish() {
        return isFinish;
    }

    public void setIsFinish(boolean isFinish) {
        this.isFinish = isFinish;
    }
}
