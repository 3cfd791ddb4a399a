/*
 * Buyer notification that adds a buyerCode string to the inherited code and ecomNumber fields.
 */
package branoto.com.contract;

public class N_BUYER_CODE extends NotificationBuyerBasic {
    private String buyerCode;

    public String getBuyerCode() {
        return buyerCode;
    }

    public void setBuyerCode(String buyerCode) {
        this.buyerCode = buyerCode;
    }
}
