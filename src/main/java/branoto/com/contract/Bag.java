/*
 * Mutable holder for one bag. It keeps the bag's order list, store details, fee and COD amounts, a
 * COD-received flag, transaction and leader IDs, and a delivery type.
 */
package branoto.com.contract;

import java.util.ArrayList;
import java.util.List;

public class Bag {
	/**
	 * Starts as an empty list so getOrders does not return null unless setOrders(null) is called.
	 */
	private List<Order> orders = new ArrayList<Order>();
	private StoreInfo storeInfo;
	private double bagFee;
	private double bagCod;
    private boolean codReceived;
    private String transactionBagId;
    private String leaderId;
    /**
     * Defaults to 0 until setDeliveryType is called; Order carries a field with the same name and
     * default.
     */
    private int deliveryType = 0;

    public StoreInfo getStoreInfo() {
        return storeInfo;
    }

    /**
     * Returns the internal list itself, so callers that add or remove orders change this bag.
     */
    public List<Order> getOrders() {
        return orders;
    }

    public String getTransactionBagId() {
        return transactionBagId;
    }

    public void setTransactionBagId(String transactionBagId) {
        this.transactionBagId = transactionBagId;
    }

    public String getLeaderId() {
        return leaderId;
    }

    public void setLeaderId(String leaderId) {
        this.leaderId = leaderId;
    }

    /**
     * Accepts a full StoreInfo, which is a subclass of ShortStoreInfo.
     */
    public void setStoreInfo(StoreInfo shortStoreInfo) {
        this.storeInfo = shortStoreInfo;
    }

    /**
     * Replaces the list reference instead of copying it, so the caller's list becomes the bag's
     * list.
     */
    public void setOrders(List<Order> orders) {
        this.orders = orders;
    }

    public double getBagFee() {
        return bagFee;
    }

    public void setBagFee(double bagFee) {
        this.bagFee = bagFee;
    }

    public double getBagCod() {
        return bagCod;
    }

    public void setBagCod(double bagCod) {
        this.bagCod = bagCod;
    }

    public boolean isCodReceived() {
        return codReceived;
    }

    public void setCodReceived(boolean codReceived) {
        this.codReceived = codReceived;
    }

    public int getDeliveryType() {
        return deliveryType;
    }

    public void setDeliveryType(int deliveryType) {
        this.deliveryType = deliveryType;
    }
}
