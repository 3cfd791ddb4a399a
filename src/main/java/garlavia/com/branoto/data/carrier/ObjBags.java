/*
 * Wraps a contract Bag with an int id, an isAds flag and fourteen independent boolean flags
 * covering cancelling, waiting, delay and pick-up states. The constructor sets only the id, the
 * isAds flag and the Bag, so every other flag starts false and changes only through its setter. No
 * method reads one flag when writing another, so any mix of them can be true at once, and callers
 * must decide which one wins.
 */
package garlavia.com.branoto.data.carrier;

import branoto.com.contract.Bag;

public class ObjBags
{
    private Bag bag;

    private boolean isAds;
    private int idBag;

    /**
     * These are plain fields with no transitions between them; for example, setIsPickedUp(true)
     * does not clear isWaitingBag, so both then read true.
     */
    private boolean isYcAcceptedCancel;
    private boolean isCancelTimeLimit;
    private boolean isCarrierCheckedCode;
    private boolean isCancelStoreDelay;
    private boolean isCancelCarrierRefused;
    private boolean isWaitingBag;
    private boolean isCancelOrderInBag;
    private boolean isDelayContinue;
    private boolean isDisplayContinueDelayTime;
    private boolean isPickedUp;
    private boolean isOpCancelDelivery;
    private boolean isReceiveCOD;
    private boolean isWaitingCancelOrderInBag;
    private boolean isEcomCancelAccepted;

    /**
     * Example: new ObjBags(7, false, bag) gives getIdBag() 7, isAds() false, getBag() the same Bag
     * object, and false from each of the fourteen other flag getters.
     */
    public ObjBags(int idBag, boolean isAds, Bag bag)
    {
        this.idBag = idBag;
        this.isAds = isAds;
        this.bag = bag;
    }

    public boolean isReceiveCOD()
    {
        return isReceiveCOD;
    }

    /**
     * Unlike its neighbours this setter is named setReceiveCOD, not setIsReceiveCOD, so code that
     * looks setters up by name must use this spelling.
     */
    public void setReceiveCOD(boolean receiveCOD)
    {
        isReceiveCOD = receiveCOD;
    }

    public boolean isOpCancelDelivery()
    {
        return isOpCancelDelivery;
    }

    public void setIsOpCancelDelivery(boolean isOpCancelDelivery)
    {
        this.isOpCancelDelivery = isOpCancelDelivery;
    }

    public boolean isPickedUp()
    {
        return isPickedUp;
    }

    public void setIsPickedUp(boolean isPickedUp)
    {
        this.isPickedUp = isPickedUp;
    }

    public boolean isDisplayContinueDelayTime()
    {
        return isDisplayContinueDelayTime;
    }

    public void setIsDisplayContinueDelayTime(boolean isDisplayContinueDelayTime)
    {
        this.isDisplayContinueDelayTime = isDisplayContinueDelayTime;
    }

    public boolean isDelayContinue()
    {
        return isDelayContinue;
    }

    public void setIsDelayContinue(boolean isDelayContinue)
    {
        this.isDelayContinue = isDelayContinue;
    }

    public boolean isCancelOrderInBag()
    {
        return isCancelOrderInBag;
    }

    public void setIsCancelOrderInBag(boolean isCancelOrderInBag)
    {
        this.isCancelOrderInBag = isCancelOrderInBag;
    }

    public boolean isWaitingBag()
    {
        return isWaitingBag;
    }

    public void setIsWaitingBag(boolean isWaitingBag)
    {
        this.isWaitingBag = isWaitingBag;
    }

    public boolean isCancelCarrierRefused()
    {
        return isCancelCarrierRefused;
    }

    public void setIsCancelCarrierRefused(boolean isCancelCarrierRefused)
    {
        this.isCancelCarrierRefused = isCancelCarrierRefused;
    }

    public boolean isCancelStoreDelay()
    {
        return isCancelStoreDelay;
    }

    public void setIsCancelStoreDelay(boolean isCancelStoreDelay)
    {
        this.isCancelStoreDelay = isCancelStoreDelay;
    }

    public boolean isCarrierCheckedCode()
    {
        return isCarrierCheckedCode;
    }

    public void setIsCarrierCheckedCode(boolean isCarrierCheckedCode)
    {
        this.isCarrierCheckedCode = isCarrierCheckedCode;
    }

    public boolean isCancelTimeLimit()
    {
        return isCancelTimeLimit;
    }

    public void setIsCancelTimeLimit(boolean isCancelTimeLimit)
    {
        this.isCancelTimeLimit = isCancelTimeLimit;
    }

    public boolean isYcAcceptedCancel()
    {
        return isYcAcceptedCancel;
    }

    public void setIsYcAcceptedCancel(boolean isYcAcceptedCancel)
    {
        this.isYcAcceptedCancel = isYcAcceptedCancel;
    }

    /**
     * The Bag is returned as stored, not copied, so changes made through it also show in this
     * holder.
     */
    public Bag getBag()
    {
        return bag;
    }

    /**
     * Accepts null, after which getBag returns null.
     */
    public void setBag(Bag bag)
    {
        this.bag = bag;
    }

    public boolean isWaitingCancelOrderInBag()
    {
        return isWaitingCancelOrderInBag;
    }

    public void setIsWaitingCancelOrderInBag(boolean isWaitingCancelOrderInBag)
    {
        this.isWaitingCancelOrderInBag = isWaitingCancelOrderInBag;
    }

    public boolean isAds()
    {
        return isAds;
    }

    public void setIsAds(boolean isAds)
    {
        this.isAds = isAds;
    }

    /**
     * The id can be changed after construction; nothing checks that it stays unique or positive.
     */
    public void setIdBag(int idBag)
    {
        this.idBag = idBag;
    }

    public int getIdBag()
    {
        return idBag;
    }

    public void setIsEcomCancelAccepted(boolean isEcomCancelAccepted)
    {
        this.isEcomCancelAccepted = isEcomCancelAccepted;
    }

    public boolean isEcomCancelAccepted()
    {
        return isEcomCancelAccepted;
    }
}
