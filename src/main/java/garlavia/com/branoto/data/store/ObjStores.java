/*
 * Bundles a store's group of orders, kept as a list of OBjStoreOrderInfo, with a leader id, a bag
 * transaction id, the carrier image, the store LatLng and a set of boolean flags. The constructor
 * sets most of this at once. isListOrder, isReceiveCod, totalCod and isCarrierCheckCode are left
 * at false or 0.0 and must be set afterwards. Every accessor reads or writes its field directly.
 */
package garlavia.com.branoto.data.store;

import com.google.android.gms.maps.model.LatLng;

import garlavia.com.branoto.base.YBObjBase;

import java.util.List;

public class ObjStores extends YBObjBase {
    private String leaderId;
    private String transactionIdBag;
    private String carrierImg;
    private List<OBjStoreOrderInfo> lstObjStoreOrderInfo;
    private boolean isOrders;//Don hang
    private boolean isAddOrder;
    private boolean isDelivery;
    private boolean isCarrier;//chon shipper
    private boolean isSearch;//Tim kiem
    private boolean isAds;//quang cao
    /**
     * Here state is a boolean, unlike the int state of each OBjStoreOrderInfo, and its getter is
     * getState rather than isState.
     */
    private boolean state;
    private LatLng storeLocation;
    private boolean isListSchedulingOrder;
    private boolean isListOrder;
    private boolean isReceiveCod;
    /**
     * totalCod is only stored, never computed from the orders' cod values; with two orders whose
     * cod is 50.0 and 30.0 it still reads 0.0 until a caller runs setTotalCod(80.0).
     */
    private double totalCod;
    private boolean isCarrierCheckCode;

    public boolean isCarrierCheckCode() {
        return isCarrierCheckCode;
    }

    public void setCarrierCheckCode(boolean carrierCheckCode) {
        isCarrierCheckCode = carrierCheckCode;
    }

    public double getTotalCod() {
        return totalCod;
    }

    public void setTotalCod(double totalCod) {
        this.totalCod = totalCod;
    }

    public boolean isReceiveCod() {
        return isReceiveCod;
    }

    public void setReceiveCod(boolean receiveCod) {
        isReceiveCod = receiveCod;
    }

    public boolean isListSchedulingOrder() {
        return isListSchedulingOrder;
    }

    public void setListSchedulingOrder(boolean listSchedulingOrder) {
        isListSchedulingOrder = listSchedulingOrder;
    }

    public boolean isListOrder() {
        return isListOrder;
    }

    public void setIsListOrder(boolean isListOrder) {
        this.isListOrder = isListOrder;
    }

    public String getCarrierImg() {
        return carrierImg;
    }

    public void setCarrierImg(String carrierImg) {
        this.carrierImg = carrierImg;
    }

    public boolean getState() {
        return state;
    }

    public void setState(boolean state) {
        this.state = state;
    }

    public LatLng getStoreLocation() {
        return storeLocation;
    }

    public void setStoreLocation(LatLng storeLocation) {
        this.storeLocation = storeLocation;
    }

    public boolean isAds() {
        return isAds;
    }

    public void setIsAds(boolean isAds) {
        this.isAds = isAds;
    }

    public boolean isSearch() {
        return isSearch;
    }

    public void setIsSearch(boolean isSearch) {
        this.isSearch = isSearch;
    }

    public boolean isCarrier() {
        return isCarrier;
    }

    public void setIsCarrier(boolean carrier) {
        isCarrier = carrier;
    }

    public boolean isOrders() {
        return isOrders;
    }

    public void setIsOrders(boolean isOrders) {
        this.isOrders = isOrders;
    }

    public boolean isAddOrder() {
        return isAddOrder;
    }

    public void setIsAddOrder(boolean addOrder) {
        this.isAddOrder = addOrder;
    }

    public boolean isDelivery() {
        return isDelivery;
    }

    public void setIsDelivery(boolean delivery) {
        this.isDelivery = delivery;
    }

    /**
     * Six booleans in a row (isOrders, isAddOrder, isDelivery, isCarrier, isSearch, isAds), and
     * then state and isLstScheduling further on, are passed by position, so swapping two of them
     * compiles and quietly changes which flag is set. isLstScheduling lands in
     * isListSchedulingOrder; isListOrder is a separate field that the constructor does not touch.
     */
    public ObjStores(String leaderId,
                     String transactionIdBag,
                     List<OBjStoreOrderInfo> lstObjStoreOrderInfo,
                     boolean isOrders, boolean isAddOrder,
                     boolean isDelivery, boolean isCarrier,
                     boolean isSearch, boolean isAds,
                     LatLng storeLocation, boolean state, String carrierImg, boolean isLstScheduling
    ) {
        this.leaderId = leaderId;
        this.transactionIdBag = transactionIdBag;
        this.lstObjStoreOrderInfo = lstObjStoreOrderInfo;
        this.isOrders = isOrders;
        this.isAddOrder = isAddOrder;
        this.isDelivery = isDelivery;
        this.isCarrier = isCarrier;
        this.isSearch = isSearch;
        this.isAds = isAds;
        this.storeLocation = storeLocation;
        this.state = state;
        this.carrierImg = carrierImg;
        this.isListSchedulingOrder = isLstScheduling;
    }

    public String getLeaderId() {
        return leaderId;
    }

    public void setLeaderId(String leaderId) {
        this.leaderId = leaderId;
    }

    public String getTransactionIdBag() {
        return transactionIdBag;
    }

    public void setTransactionIdBag(String transactionIdBag) {
        this.transactionIdBag = transactionIdBag;
    }

    /**
     * Returns the same list the constructor or setter received, so adding or removing orders
     * through it changes this object; it is null if null was passed in.
     */
    public List<OBjStoreOrderInfo> getLstObjStoreOrderInfo() {
        return lstObjStoreOrderInfo;
    }

    public void setLstObjStoreOrderInfo(List<OBjStoreOrderInfo> lstObjStoreOrderInfo) {
        this.lstObjStoreOrderInfo = lstObjStoreOrderInfo;
    }
}
