/*
 * Wraps a MultiBag with the leader's CarrierInfo, a helper flag and a distance result, all
 * starting at Java defaults because no constructor is declared.
 */
package garlavia.com.branoto.data.carrier;

import branoto.com.contract.CarrierInfo;
import branoto.com.contract.MultiBag;

public class ObjMultiBag
{
    private CarrierInfo infoLeader;

    private boolean isHelper;
    private MultiBag multiBag;
    private boolean isCalculateDistanceSuccess;
    /**
     * Stored as distance but exposed only through getRealDistance and setRealDistance, the same
     * accessor names ObjAvailableBags uses.
     */
    private double distance;

    public CarrierInfo getInfoLeader()
    {
        return infoLeader;
    }

    public void setInfoLeader(CarrierInfo infoLeader)
    {
        this.infoLeader = infoLeader;
    }

    public boolean isHelper()
    {
        return isHelper;
    }

    public void setHelper(boolean helper)
    {
        isHelper = helper;
    }

    public MultiBag getMultiBag()
    {
        return multiBag;
    }

    public void setMultiBag(MultiBag multiBag)
    {
        this.multiBag = multiBag;
    }

    public boolean isCalculateDistanceSuccess()
    {
        return isCalculateDistanceSuccess;
    }

    /**
     * The success flag is independent of the distance; setting one leaves the other untouched.
     */
    public void setIsCalculateDistanceSuccess(boolean isCalculateDistanceSuccess)
    {
        this.isCalculateDistanceSuccess = isCalculateDistanceSuccess;
    }

    public double getRealDistance()
    {
        return distance;
    }

    public void setRealDistance(double distance)
    {
        this.distance = distance;
    }
}
