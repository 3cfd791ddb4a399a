/*
 * Extends ShortOrderBasicInfo with a list of item details and a free-text note.
 */
package branoto.com.contract;

import java.util.List;

import branoto.com.contract.dto.OrderBasicItemInfo;

public class OrderBasicInfo extends  ShortOrderBasicInfo{
    /**
     * Has no access modifier, so other classes in this package can read or replace the list
     * directly, bypassing the setter.
     */
    List<OrderBasicItemInfo> orderBasicItem;

    public List<OrderBasicItemInfo> getOrderBasicItem() {
        return orderBasicItem;
    }

    /**
     * Stores the list reference as given, with no copy or null check.
     */
    public void setOrderBasicItem(List<OrderBasicItemInfo> orderBasicItem) {
        this.orderBasicItem = orderBasicItem;
    }

    public String getNote() {
        return note;
    }

    public void setNote(String note) {
        this.note = note;
    }

    private String note;



}
