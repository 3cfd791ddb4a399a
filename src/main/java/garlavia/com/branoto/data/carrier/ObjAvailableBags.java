/*
 * Wraps a ShortMultiBag with flags and a measured distance. No constructor is declared, so every
 * field starts at its Java default until the setters run: false for the five flags, 0.0 for
 * realDistance and null for shortMultiBag.
 */
package garlavia.com.branoto.data.carrier;

import branoto.com.contract.ShortMultiBag;

public class ObjAvailableBags
{
    private boolean isHelper;
    /**
     * Set apart from isCalculateDistanceSuccess, and nothing here ties the two, so a 0.0 reads the
     * same whether no distance was set or a zero was stored.
     */
    private double realDistance;
    private boolean isCalculateDistanceSuccess;

    private ShortMultiBag shortMultiBag;

    public boolean isHelper()
    {
        return isHelper;
    }

    public void setHelper(boolean helper)
    {
        isHelper = helper;
    }

    public double getRealDistance()
    {
        return realDistance;
    }

    public void setRealDistance(double realDistance)
    {
        this.realDistance = realDistance;
    }

    public boolean isCalculateDistanceSuccess()
    {
        return isCalculateDistanceSuccess;
    }

    public void setIsCalculateDistanceSuccess(boolean isCalculateDistanceSuccess)
    {
        this.isCalculateDistanceSuccess = isCalculateDistanceSuccess;
    }

    public ShortMultiBag getShortMultiBag()
    {
        return shortMultiBag;
    }

    public void setShortMultiBag(ShortMultiBag shortMultiBag)
    {
        this.shortMultiBag = shortMultiBag;
    }

    /**
     * Three more flags, declared below the first accessors but ordinary fields all the same; each
     * is read and written only through its own getter and setter.
     */
    private boolean isSpecialBag;
    private boolean isCanceled;
    private boolean isAcceptedByOther;

    public boolean isSpecialBag()
    {
        return isSpecialBag;
    }

    public void setIsSpecialBag(boolean isSpecialBag)
    {
        this.isSpecialBag = isSpecialBag;
    }

    public void setIsCanceled(boolean isCanceled)
    {
        this.isCanceled = isCanceled;
    }

    public void setIsAcceptedByOther(boolean isAcceptedByOther)
    {
        this.isAcceptedByOther = isAcceptedByOther;
    }

    public boolean isCanceled()
    {
        return isCanceled;
    }

    public boolean isAcceptedByOther()
    {
        return isAcceptedByOther;
    }
}
