package branoto.com.contract;

public class ShortOrder {
    private String ecomNumber;
    private String note;
    private ShortBuyerInfo buyerInfo;

    public String getEcomNumber() {
        return ecomNumber;
    }

    public void setEcomNumber(String ecomNumber) {
        this.ecomNumber = ecomNumber;
    }

    public String getNote() {
        return note;
    }

    public void setNote(String note) {
        this.note = note;
    }

    public ShortBuyerInfo getBuyerInfo() {
        return buyerInfo;
    }

    public void setBuyerInfo(ShortBuyerInfo buyerInfo) {
        this.buyerInfo = buyerInfo;
    }
}
