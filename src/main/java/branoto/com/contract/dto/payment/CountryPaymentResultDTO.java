/*
 * Mirrors CountryPaymentDTO field for field and adds a toString that serializes the object to JSON
 * with Gson. Gson uses the field names as JSON keys, so renaming a field changes the text
 * produced. As in the other class, numbers start at 0 and strings at null until set.
 */
package branoto.com.contract.dto.payment;

import com.google.gson.Gson;

public class CountryPaymentResultDTO {
    private String name;

    /**
     * Read with maxAmountPayment as the lower and upper bound of one payment; the setters store
     * any value without checking their order.
     */
    private double minAmountPayment;
    private double maxAmountPayment;
    /**
     * Limits how many payments may happen in a day, as distinct from maxTotalAmountInDay, which
     * caps their sum.
     */
    private int maxTimeInDay;
    private double maxTotalAmountInDay;
    private double feeWithDraw;
    private String paymentCountryCurrency;
    private String citiAccountNo;
    private String paymentCountryCode;
    /**
     * A transfer fee kept separate from feeWithDraw; the class stores both fees but computes
     * nothing with them.
     */
    private double feeTranfer;
    private String orderingPartyName;
    private String bankName;
    private String branchName;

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

    public String getOrderingPartyName() {
        return orderingPartyName;
    }

    public void setOrderingPartyName(String orderingPartyName) {
        this.orderingPartyName = orderingPartyName;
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

    /**
     * Builds a new Gson on each call. With default settings, null strings are left out and numbers
     * appear even when unset. For example, an object with only name set yields name plus the six
     * numeric fields, with doubles such as minAmountPayment written as 0.0 and maxTimeInDay as 0.
     */
    @Override
    public String toString() {
        return new Gson().toJson(this);
    }
}
