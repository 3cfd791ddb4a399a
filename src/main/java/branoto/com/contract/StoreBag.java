/*
 * Groups a list of StoreOrder entries with a carrier image string, a total COD amount and a
 * COD-received flag.
 */
package branoto.com.contract;

import java.util.List;

public class StoreBag {

    public List<StoreOrder> getBag() {
        return bag;
    }

    public void setBag(List<StoreOrder> bag) {
        this.bag = bag;
    }

    /**
     * Null until setBag is called; there is no empty-list default as in Bag.
     */
    private List<StoreOrder> bag;

    public String getCarrierImage() {
        return carrierImage;
    }

    public void setCarrierImage(String carrierImage) {
        this.carrierImage = carrierImage;
    }

    private String carrierImage;

    public double getTotalCod() {
        return totalCod;
    }

    public void setTotalCod(double totalCod) {
        this.totalCod = totalCod;
    }

    /**
     * The explicit 0 matches the default for double.
     */
    private double totalCod = 0;

    public boolean isCodReceived() {
        return codReceived;
    }

    public void setCodReceived(boolean codReceived) {
        this.codReceived = codReceived;
    }

    /**
     * False until setCodReceived(true) is called.
     */
    private boolean codReceived;
}
