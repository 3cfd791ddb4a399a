/*
 * Carries one buyer-side order as plain state: ids and a code as strings, store and progress
 * flags, an int state, a YcTimes value, two LatLng points and an OrderBasicInfo. The constructor
 * fills all twelve fields at once, and the getters and setters then read or replace each one on
 * its own. No method checks or links values, so isAtStore and isOnGoing, for example, can both be
 * true. Setters store references as given, so a caller that later changes a shared YcTimes or
 * OrderBasicInfo changes what this object returns.
 */
package garlavia.com.branoto.data.buyer;

import com.google.android.gms.maps.model.LatLng;

import garlavia.com.branoto.base.YBObjBase;

import branoto.com.contract.OrderBasicInfo;
import branoto.com.contract.YcTimes;

public class OBjBuyerOrderInfo extends YBObjBase
{
    private String transactionId;
    private String orderId;
    private String transactionBagId;
    private String buyerCode;
    private boolean isAtStore;
    private boolean isOnGoing;
    private int buyerState;

    private YcTimes objYCTime;

    /**
     * Both positions may be null, since nothing here guards against it, so code reading them must
     * check.
     */
    private LatLng carrierLocation;
    private LatLng storeLocation;

    private OrderBasicInfo basicInfo;
    private boolean isFinishOrders;

    /**
     * Argument order matters because neighbours share a type: four Strings, two booleans, the int,
     * YcTimes, two LatLng, OrderBasicInfo and a last boolean. Swapping carrierLocation and
     * storeLocation, or isAtStore and isOnGoing, compiles but stores the wrong values.
     */
    public OBjBuyerOrderInfo(String transactionId, String orderId,
                             String transactionBagId, String buyerCode,
                             boolean isAtStore, boolean isOnGoing,
                             int buyerState, YcTimes objYCTime,
                             LatLng carrierLocation, LatLng storeLocation,
                             OrderBasicInfo basicInfo, boolean isFinishOrders)
    {
        this.transactionId = transactionId;
        this.orderId = orderId;
        this.transactionBagId = transactionBagId;
        this.buyerCode = buyerCode;
        this.isAtStore = isAtStore;
        this.isOnGoing = isOnGoing;
        // buyerState is kept as a raw int with no range check; whatever the caller passes comes
        // back unchanged from getBuyerState.
        this.buyerState = buyerState;
        this.objYCTime = objYCTime;
        this.carrierLocation = carrierLocation;
        this.storeLocation = storeLocation;
        this.basicInfo = basicInfo;
        this.isFinishOrders = isFinishOrders;
    }

    public boolean isFinishOrders()
    {
        return isFinishOrders;
    }

    public void setIsFinishOrders(boolean isFinishOrders)
    {
        this.isFinishOrders = isFinishOrders;
    }

    public String getTransactionId()
    {
        return transactionId;
    }

    public void setTransactionId(String transactionId)
    {
        this.transactionId = transactionId;
    }

    public String getOrderId()
    {
        return orderId;
    }

    public void setOrderId(String orderId)
    {
        this.orderId = orderId;
    }

    public String getTransactionBagId()
    {
        return transactionBagId;
    }

    public void setTransactionBagId(String transactionBagId)
    {
        this.transactionBagId = transactionBagId;
    }

    public String getBuyerCode()
    {
        return buyerCode;
    }

    public void setBuyerCode(String buyerCode)
    {
        this.buyerCode = buyerCode;
    }

    public boolean isAtStore()
    {
        return isAtStore;
    }

    public void setIsAtStore(boolean isAtStore)
    {
        this.isAtStore = isAtStore;
    }

    public boolean isOnGoing()
    {
        return isOnGoing;
    }

    public void setIsOnGoing(boolean isOnGoing)
    {
        this.isOnGoing = isOnGoing;
    }

    public int getBuyerState()
    {
        return buyerState;
    }

    public void setBuyerState(int buyerState)
    {
        this.buyerState = buyerState;
    }

    public YcTimes getObjYCTime()
    {
        return objYCTime;
    }

    public void setObjYCTime(YcTimes objYCTime)
    {
        this.objYCTime = objYCTime;
    }

    public LatLng getCarrierLocation()
    {
        return carrierLocation;
    }

    public void setCarrierLocation(LatLng carrierLocation)
    {
        this.carrierLocation = carrierLocation;
    }

    public LatLng getStoreLocation()
    {
        return storeLocation;
    }

    public void setStoreLocation(LatLng storeLocation)
    {
        this.storeLocation = storeLocation;
    }

    public OrderBasicInfo getBasicInfo()
    {
        return basicInfo;
    }

    public void setBasicInfo(OrderBasicInfo basicInfo)
    {
        this.basicInfo = basicInfo;
    }
}
