/*
 * Describes payment settings for one country: per-payment and per-day amount limits, a daily count
 * limit, withdrawal and transfer fees, and the currency and country code. It also holds the
 * receiving account number and the bank, branch and ordering-party names. Only the implicit
 * constructor exists, so every number starts at 0 and every string at null until set.
 * CountryPaymentResultDTO carries the same fields and adds JSON output.
 */
package branoto.com.contract.dto.payment;

public class CountryPaymentDTO {
    private String name;

    /**
     * Bounds a single payment together with maxAmountPayment; the setters accept any value, so
     * callers must keep the minimum at or below the maximum.
     */
    private double minAmountPayment;
    private double maxAmountPayment;
    /**
     * Counts payments allowed per day, while maxTotalAmountInDay caps their summed amount. For
     * example, with 3 and 1000, three payments of 400 pass the count but reach 1200 and exceed the
     * total.
     */
    private int maxTimeInDay;
    private double maxTotalAmountInDay;
    /**
     * Stored apart from feeTranfer; this class applies neither fee and only holds them.
     */
    private double feeWithDraw;
    private String paymentCountryCurrency;
    /**
     * Held as text, which keeps any leading zeros an account number may have.
     */
    private String citiAccountNo;
    private String paymentCountryCode;
    private double feeTranfer;
    private String bankName;
    private String branchName;
    private String orderingPartyName;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public double getMinAmountPayment() {
        return minAmountPayment;
    }

    public void setMinAmountPayment(double minAmountPayment) {
        this.minAmountPayment = minAmountPayment;
    }

    public double getMaxAmountPayment() {
        return maxAmountPayment;
    }

    public void setMaxAmountPayment(double maxAmountPayment) {
        this.maxAmountPayment = maxAmountPayment;
    }

    public int getMaxTimeInDay() {
        return maxTimeInDay;
    }

    public void setMaxTimeInDay(int maxTimeInDay) {
        this.maxTimeInDay = maxTimeInDay;
    }

    public double getMaxTotalAmountInDay() {
        return maxTotalAmountInDay;
    }

    public void setMaxTotalAmountInDay(double maxTotalAmountInDay) {
        this.maxTotalAmountInDay = maxTotalAmountInDay;
    }

    public double getFeeWithDraw() {
        return feeWithDraw;
    }

    public void setFeeWithDraw(double feeWithDraw) {
        this.feeWithDraw = feeWithDraw;
    }

    public String getPaymentCountryCurrency() {
        return paymentCountryCurrency;
    }

    public void setPaymentCountryCurrency(String paymentCountryCurrency) {
        this.paymentCountryCurrency = paymentCountryCurrency;
    }

    public String getCitiAccountNo() {
        return citiAccountNo;
    }

    public void setCitiAccountNo(String citiAccountNo) {
        this.citiAccountNo = citiAccountNo;
    }

    public String getPaymentCountryCode() {
        return paymentCountryCode;
    }

    public void setPaymentCountryCode(String paymentCountryCode) {
        this.paymentCountryCode = paymentCountryCode;
    }

    public double getFeeTranfer() {
        return feeTranfer;
    }

    public void setFeeTranfer(double feeTranfer) {
        this.feeTranfer = feeTranfer;
    }

    public String getBankName() {
        return bankName;
    }

    public void setBankName(String bankName) {
        this.bankName = bankName;
    }

    public String getBranchName() {
        return branchName;
    }

    public void setBranchName(String branchName) {
        this.branchName = branchName;
    }

    public String getOrderingPartyName() {
        return orderingPartyName;
    }

    public void setOrderingPartyName(String orderingPartyName) {
        this.orderingPartyName = orderingPartyName;
    }

}
