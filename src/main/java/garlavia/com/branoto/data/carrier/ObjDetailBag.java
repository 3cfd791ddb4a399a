/*
 * Holds a bag entry's details: a store flag, an index, info text, a byte status, a list of
 * ObjDetailOrder, an ecomNumber, a note and two hide flags. The order list starts empty; the other
 * fields keep Java defaults until set.
 */
package garlavia.com.branoto.data.carrier;

import java.util.ArrayList;
import java.util.List;

public class ObjDetailBag
{
    private boolean isStore;
    private int index;
    private String detailInfo;
    /**
     * A byte, so status holds only -128 to 127; a caller casting a wider int wraps it, for example
     * (byte) 200 becomes -56.
     */
    private byte status;
    private List<ObjDetailOrder> lstOrder;
    private String ecomNumber;
    private String note;
    private boolean isHideOrderDetail, isHideOrderNote;

    public ObjDetailBag() {
        lstOrder = new ArrayList<>();
    }

    /**
     * setIsHideOrderDetail and setHideOrderDetail both write this same field; either may be
     * called, and the last call wins.
     */
    public void setIsHideOrderDetail(boolean isHideOrderDetail) {
        this.isHideOrderDetail = isHideOrderDetail;
    }

    public boolean isHideOrderNote()
    {
        return isHideOrderNote;
    }

    public void setIsHideOrderNote(boolean isHideOrderNote)
    {
        this.isHideOrderNote = isHideOrderNote;
    }

    public boolean isHideOrderDetail()
    {
        return isHideOrderDetail;
    }

    public void setHideOrderDetail(boolean hideOrderDetail)
    {
        isHideOrderDetail = hideOrderDetail;
    }

    public String getNote()
    {
        return note;
    }

    public void setNote(String note)
    {
        this.note = note;
    }

    public String getEcomNumber()
    {
        return ecomNumber;
    }

    public void setEcomNumber(String ecomNumber)
    {
        this.ecomNumber = ecomNumber;
    }

    public List<ObjDetailOrder> getLstOrder()
    {
        return lstOrder;
    }

    /**
     * Replaces the list by reference; passing null makes getLstOrder return null instead of the
     * initial empty list.
     */
    public void setLstOrder(List<ObjDetailOrder> lstOrder)
    {
        this.lstOrder = lstOrder;
    }

    public boolean isStore()
    {
        return isStore;
    }

    public void setIsStore(boolean isStore)
    {
        this.isStore = isStore;
    }

    public int getIndex()
    {
        return index;
    }

    public void setIndex(int index)
    {
        this.index = index;
    }

    public String getDetailInfo()
    {
        return detailInfo;
    }

    public void setDetailInfo(String detailInfo)
    {
        this.detailInfo = detailInfo;
    }

    public byte getStatus()
    {
        return status;
    }

    public void setStatus(byte status)
    {
        this.status = status;
    }
}
