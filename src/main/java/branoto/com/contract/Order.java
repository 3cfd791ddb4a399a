/*
 * Mutable holder for one order within a Bag. It keeps basic and buyer details, fee and COD
 * amounts, a state code, timing values, transaction and order IDs, the buyerCodeHide string, the
 * useBuyerCode flag and a delivery type.
 */
package branoto.com.contract;

public class Order {
    /**
     * Uses the full OrderBasicInfo, which adds an item list and a note to the ecom number and
     * description.
     */
    private OrderBasicInfo basicInfo;
    private BuyerInfo buyerInfo;
    private double fee;
    private double cod;
    /**
     * An integer code with no default other than 0; its values are defined outside this class.
     */
    private int state;
    private String buyerCodeHide;
    /**
     * Holds the full YcTimes, which extends ShortYcTimes with the alarm, start and end times.
     */
    private YcTimes ycTimes;
    private String transactionId;
    private String orderId;
    /**
     * False by default, and it is stored separately from buyerCodeHide; nothing in this class ties
     * the two together.
     */
    private boolean useBuyerCode;
    /**
     * Defaults to 0, the same default Bag uses for its deliveryType.
     */
    private int deliveryType = 0;
    public String getTransactionId() {
        return transactionId;
    }

    public void setTransactionId(String transactionId) {
        this.transactionId = transactionId;
    }

    public OrderBasicInfo getBasicInfo() {
        return basicInfo;
    }

    public void setBasicInfo(OrderBasicInfo basicInfo) {
        this.basicInfo = basicInfo;
    }

    public String getOrderId() {
        return orderId;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public BuyerInfo getBuyerInfo() {
        return buyerInfo;
    }

    public void setBuyerInfo(BuyerInfo buyerInfo) {
        this.buyerInfo = buyerInfo;
    }

    public double getFee() {
        return fee;
    }

    /**
     * Takes the amount as a double with no rounding or range check.
     */
    public void setFee(double fee) {
        this.fee = fee;
    }

    public int getState() {
        return state;
    }

    public void setState(int state) {
        this.state = state;
    }

    public String getBuyerCodeHide() {
        return buyerCodeHide;
    }

    public void setBuyerCodeHide(String buyerCodeHide) {
        this.buyerCodeHide = buyerCodeHide;
    }

    public YcTimes getYcTimes() {
        return ycTimes;
    }

    public void setYcTimes(YcTimes ycTimes) {
        this.ycTimes = ycTimes;
    }

    public double getCod() {
        return cod;
    }

    /**
     * Stored exactly as given, and negative or zero values are accepted.
     */
    public void setCod(double cod) {
        this.cod = cod;
    }

    public boolean isUseBuyerCode() {
        return useBuyerCode;
    }

    public void setUseBuyerCode(boolean useBuyerCode) {
        this.useBuyerCode = useBuyerCode;
    }

    public int getDeliveryType() {
        return deliveryType;
    }

    public void setDeliveryType(int deliveryType) {
        this.deliveryType = deliveryType;
    }
}
