package branoto.com.contract;

/**
 * ShortBuyerInfo plus the buyer's name and phone.
 */
public class BuyerInfo extends ShortBuyerInfo {
    private String buyerName;
    private String buyerPhone;

    public BuyerInfo() {
    }

    public String getBuyerName() {
        return buyerName;
    }

    public void setBuyerName(String buyerName) {
        this.buyerName = buyerName;
    }

    public String getBuyerPhone() {
        return buyerPhone;
    }

    public void setBuyerPhone(String buyerPhone) {
        this.buyerPhone = buyerPhone;
    }
}
