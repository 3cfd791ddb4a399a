/*
 * Pairs one OrderEcomFinishResultDTO with per-item state kept outside it: an open flag, an image
 * URL and an index, each read and written through plain accessors.
 */
package garlavia.com.branoto.data.retail;

import branoto.com.contract.dto.retailer.OrderEcomFinishResultDTO;

public class ObjFinishOrder {
    private boolean isOpen;
    /**
     * Starts empty, so getUrlImg returns "" and not null until null is set.
     */
    private String urlImg = "";
    private int index;
    private OrderEcomFinishResultDTO data;

    public boolean isOpen() {
        return isOpen;
    }

    public void setOpen(boolean open) {
        isOpen = open;
    }

    public String getUrlImg() {
        return urlImg;
    }

    public void setUrlImg(String urlImg) {
        this.urlImg = urlImg;
    }

    public int getIndex() {
        return index;
    }

    public void setIndex(int index) {
        this.index = index;
    }

    public OrderEcomFinishResultDTO getData() {
        return data;
    }

    public void setData(OrderEcomFinishResultDTO data) {
        this.data = data;
    }
}
