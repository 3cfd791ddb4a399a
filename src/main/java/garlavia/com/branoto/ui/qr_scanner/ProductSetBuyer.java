/*
 * Extends the product-set result DTO with buyer-side state: the chosen quantity, image URLs, a
 * delivery time window and a cod amount. Quantity starts at 1, and BasketItemAdapter multiplies it
 * by getPrice for a row's total. The time window and cod start at 0.
 */
package garlavia.com.branoto.ui.qr_scanner;

import android.util.Log;

import java.util.ArrayList;
import java.util.List;

import branoto.com.contract.dto.buyer.ProductSetResultDTO;

public class ProductSetBuyer extends ProductSetResultDTO {
    private List<String> imageUrls = new ArrayList<>();
    private int buyerQuantity = 1;
    private long deliveryTimeFrom = 0;
    private long deliveryTimeTo = 0;
    private double cod = 0;

    public double getCod() {
        return cod;
    }

    public void setCod(double cod) {
        this.cod = cod;
    }

    public List<String> getImageUrls() {
        return imageUrls;
    }

    public void setImageUrls(List<String> imageUrls) {
        this.imageUrls = imageUrls;
    }

    public boolean addImage(int pos, String imgUrl) {
        //check position
        if (nImages() >= pos) {
            imageUrls.add(imgUrl);
            return true;
        }
        Log.e("MYTAG", "cannot setAddress: size is " + nImages() + ", position = " + pos);
        return false;
    }

    /**
     * Appends at the end and returns false only when the add throws.
     */
    public boolean addImage(String imgUrl) {
        try {
            imageUrls.add(imgUrl);
            return true;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * Replaces only an existing slot: pos must be below nImages(), or it logs and returns false.
     */
    public boolean updateImage(int pos, String imgUrl) {
        //check position
        if (nImages() > pos) {
            imageUrls.set(pos, imgUrl);
            return true;
        }
        Log.e("MYTAG", "cannot update image: size is " + nImages() + ", position = " + pos);
        return false;
    }

    /**
     * Checked on both sides, so a negative or too large pos logs and yields null instead of
     * throwing.
     */
    public String getImage(int pos) {
        if (nImages() > pos && pos >= 0) {
            return imageUrls.get(pos);
        }
        Log.e("MYTAG", "cannot get image : size is " + nImages() + ", position = " + pos);
        return null;
    }

    /**
     * Writes into imageUrls like the image methods, but pos is not checked here, so List.add
     * throws for pos below 0 or above nImages().
     */
    public void addBuyerInfo(int pos, String url) {
        imageUrls.add(pos, url);
    }

    public void addBuyerInfo(String url) {
        imageUrls.add(url);
    }


    public int getBuyerQuantity() {
        return buyerQuantity;
    }

    public void setBuyerQuantity(int quantity) {
        this.buyerQuantity = quantity;
    }

    public int nImages() {
        return imageUrls.size();
    }

    public long getDeliveryTimeFrom() {
        return deliveryTimeFrom;
    }

    public void setDeliveryTimeFrom(long deliveryTimeFrom) {
        this.deliveryTimeFrom = deliveryTimeFrom;
    }

    public long getDeliveryTimeTo() {
        return deliveryTimeTo;
    }

    public void setDeliveryTimeTo(long deliveryTimeTo) {
        this.deliveryTimeTo = deliveryTimeTo;
    }
}
