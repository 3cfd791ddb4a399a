/*
 * Pairs a list of OBjBuyerOrderInfo entries with an isAds flag. The list is kept as passed to the
 * constructor or setter, with no copy and no null check, so it may be null and it shares later
 * changes with the caller.
 */
package garlavia.com.branoto.data.buyer;

import garlavia.com.branoto.base.YBObjBase;

import java.util.List;

public class ObjBuyers extends YBObjBase
{
    private boolean isAds;
    private List<OBjBuyerOrderInfo> lstBuyerOrderInfo;

    public ObjBuyers(List<OBjBuyerOrderInfo> lstBuyerOrderInfo, boolean isAds)
    {
        this.isAds = isAds;
        this.lstBuyerOrderInfo = lstBuyerOrderInfo;
    }

    public boolean isAds()
    {
        return isAds;
    }

    public void setIsAds(boolean isAds)
    {
        this.isAds = isAds;
    }

    public List<OBjBuyerOrderInfo> getLstBuyerOrderInfo()
    {
        return lstBuyerOrderInfo;
    }

    public void setLstBuyerOrderInfo(List<OBjBuyerOrderInfo> lstBuyerOrderInfo)
    {
        this.lstBuyerOrderInfo = lstBuyerOrderInfo;
    }
}
