/*
 * Buyer notification that adds a buyerCode string, with the field declared after its accessors.
 */
package branoto.com.contract;

public class N_CARRIER_WAITING extends NotificationBuyerBasic {
    public String getBuyerCode() {
        return buyerCode;
    }

    public void setBuyerCode(String buyerCode) {
        this.buyerCode = buyerCode;
    }

    private String buyerCode;
}
