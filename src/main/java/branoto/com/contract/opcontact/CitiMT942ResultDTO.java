/*
 * Flat record of one bank statement entry together with payment-party details, filled and read
 * only through plain getters and setters that apply no checks. Nothing links one field to another,
 * so whoever sets related groups must keep them consistent. Unset Strings read null and unset
 * numbers read 0, so a 0 amount, statement number or paymentReferenceId cannot be told apart from
 * a value never set. DepositNotFoundResultDTO and DepositSuccessResultDTO each hold one of these
 * as their paymentRecord.
 */
package branoto.com.contract.opcontact;

public class CitiMT942ResultDTO {
    /**
     * The three reference and account identifiers are free-form Strings, and no length or format
     * is enforced.
     */
    private String transactionReferenceNumber;
    private String relatedReferenceNumber;
    private String accountIdentification;
    /**
     * Statement and page numbers are separate ints, so page 2 of statement 15 is statementNumber
     * 15 with pageNumber 2. Neither is checked to be positive.
     */
    private int statementNumber;
    private int pageNumber;
    /**
     * The Debit triple of currency code, credit/debit id and floor-limit amount mirrors the Credit
     * triple below. Setting one triple leaves the other untouched.
     */
    private String currencyCodeDebit;
    private String creditDebitIdDebit;
    private double floorLimitAmountDebit;
    private String currencyCodeCredit;
    private String creditDebitIdCredit;
    private double floorLimitAmountCredit;
    /**
     * Date, time, sign and offset are four independent Strings. Nothing here combines them into
     * one instant, so a caller that needs a timestamp must join and parse them itself.
     */
    private String date;
    private String time;
    private String sign;
    private String offSet;
    /**
     * Value and entry dates are kept exactly as supplied, with no parsing and no check on their
     * order.
     */
    private String valueDate;
    private String entryDate;
    /**
     * This id describes the entry's own amount and is separate from the two floor-limit ids above.
     */
    private String creditDebitId;
    private String fundsCode;
    /**
     * Held as a double and never derived from creditDebitId, because the two are set
     * independently.
     */
    private double amount;
    private String entryMethod;
    private String entryReason;
    private String referenceForTheAccountOwner;
    private String accountServicingInstitutionReference;
    /**
     * The combined supplementary details, its type code and its description are three separate
     * fields. Setting the combined text does not split it into the other two.
     */
    private String supplementaryDetails;
    private String supplementaryDetailsTypeCode;
    private String supplementaryDetailsDescription;
    /**
     * The field and its accessors share the spelling infomationToAccountOwner, so any name-based
     * mapping such as Gson must use it exactly.
     */
    private String infomationToAccountOwner;
    /**
     * Defaults to 0. The deposit DTOs keep their own utcTimeDeposit beside this record, and
     * nothing keeps the two copies equal.
     */
    private long utcTimeDeposit;

    /**
     * Beneficiary and ordering-party details sit outside the statement fields above and are set
     * separately.
     */
    private String beneficiaryName;
    private String beneficiaryAddress1;
    /**
     * beneficiaryAddress1 and beneficiaryAddress2 are independent of beneficiaryAddress. Setting
     * the two lines does not fill the single field, and the reverse is also true.
     */
    private String beneficiaryAddress2;
    private String orderPartyName;
    private String paymentDetail;
    private String country;
    /**
     * This is a long here but a String in DepositNotFoundResultDTO and DepositSuccessResultDTO, so
     * copying between them needs a conversion, for example from 12345L to "12345".
     */
    private long paymentReferenceId;
    private String beneficiaryAddress;

    public String getTransactionReferenceNumber() {
        return transactionReferenceNumber;
    }

    public void setTransactionReferenceNumber(String transactionReferenceNumber) {
        this.transactionReferenceNumber = transactionReferenceNumber;
    }

    public String getRelatedReferenceNumber() {
        return relatedReferenceNumber;
    }

    public void setRelatedReferenceNumber(String relatedReferenceNumber) {
        this.relatedReferenceNumber = relatedReferenceNumber;
    }

    public String getAccountIdentification() {
        return accountIdentification;
    }

    public void setAccountIdentification(String accountIdentification) {
        this.accountIdentification = accountIdentification;
    }

    public int getStatementNumber() {
        return statementNumber;
    }

    public void setStatementNumber(int statementNumber) {
        this.statementNumber = statementNumber;
    }

    public int getPageNumber() {
        return pageNumber;
    }

    public void setPageNumber(int pageNumber) {
        this.pageNumber = pageNumber;
    }

    public String getCurrencyCodeDebit() {
        return currencyCodeDebit;
    }

    public void setCurrencyCodeDebit(String currencyCodeDebit) {
        this.currencyCodeDebit = currencyCodeDebit;
    }

    public String getCreditDebitIdDebit() {
        return creditDebitIdDebit;
    }

    public void setCreditDebitIdDebit(String creditDebitIdDebit) {
        this.creditDebitIdDebit = creditDebitIdDebit;
    }

    public double getFloorLimitAmountDebit() {
        return floorLimitAmountDebit;
    }

    /**
     * The floor limit accepts any double, and nothing compares it with amount.
     */
    public void setFloorLimitAmountDebit(double floorLimitAmountDebit) {
        this.floorLimitAmountDebit = floorLimitAmountDebit;
    }

    public String getCurrencyCodeCredit() {
        return currencyCodeCredit;
    }

    public void setCurrencyCodeCredit(String currencyCodeCredit) {
        this.currencyCodeCredit = currencyCodeCredit;
    }

    public String getCreditDebitIdCredit() {
        return creditDebitIdCredit;
    }

    public void setCreditDebitIdCredit(String creditDebitIdCredit) {
        this.creditDebitIdCredit = creditDebitIdCredit;
    }

    public double getFloorLimitAmountCredit() {
        return floorLimitAmountCredit;
    }

    public void setFloorLimitAmountCredit(double floorLimitAmountCredit) {
        this.floorLimitAmountCredit = floorLimitAmountCredit;
    }

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public String getSign() {
        return sign;
    }

    public void setSign(String sign) {
        this.sign = sign;
    }

    public String getOffSet() {
        return offSet;
    }

    public void setOffSet(String offSet) {
        this.offSet = offSet;
    }

    public String getValueDate() {
        return valueDate;
    }

    public void setValueDate(String valueDate) {
        this.valueDate = valueDate;
    }

    public String getEntryDate() {
        return entryDate;
    }

    public void setEntryDate(String entryDate) {
        this.entryDate = entryDate;
    }

    public String getCreditDebitId() {
        return creditDebitId;
    }

    public void setCreditDebitId(String creditDebitId) {
        this.creditDebitId = creditDebitId;
    }

    public String getFundsCode() {
        return fundsCode;
    }

    public void setFundsCode(String fundsCode) {
        this.fundsCode = fundsCode;
    }

    public double getAmount() {
        return amount;
    }

    /**
     * Stores any double, including negative values or NaN, without checks.
     */
    public void setAmount(double amount) {
        this.amount = amount;
    }

    public String getEntryMethod() {
        return entryMethod;
    }

    public void setEntryMethod(String entryMethod) {
        this.entryMethod = entryMethod;
    }

    public String getEntryReason() {
        return entryReason;
    }

    public void setEntryReason(String entryReason) {
        this.entryReason = entryReason;
    }

    public String getReferenceForTheAccountOwner() {
        return referenceForTheAccountOwner;
    }

    /**
     * Stores the text as given, including null or an empty string.
     */
    public void setReferenceForTheAccountOwner(
            String referenceForTheAccountOwner) {
        this.referenceForTheAccountOwner = referenceForTheAccountOwner;
    }

    public String getAccountServicingInstitutionReference() {
        return accountServicingInstitutionReference;
    }

    public void setAccountServicingInstitutionReference(
            String accountServicingInstitutionReference) {
        this.accountServicingInstitutionReference = accountServicingInstitutionReference;
    }

    public String getSupplementaryDetails() {
        return supplementaryDetails;
    }

    public void setSupplementaryDetails(String supplementaryDetails) {
        this.supplementaryDetails = supplementaryDetails;
    }

    public String getSupplementaryDetailsTypeCode() {
        return supplementaryDetailsTypeCode;
    }

    public void setSupplementaryDetailsTypeCode(
            String supplementaryDetailsTypeCode) {
        this.supplementaryDetailsTypeCode = supplementaryDetailsTypeCode;
    }

    public String getSupplementaryDetailsDescription() {
        return supplementaryDetailsDescription;
    }

    public void setSupplementaryDetailsDescription(
            String supplementaryDetailsDescription) {
        this.supplementaryDetailsDescription = supplementaryDetailsDescription;
    }

    public String getInfomationToAccountOwner() {
        return infomationToAccountOwner;
    }

    public void setInfomationToAccountOwner(String infomationToAccountOwner) {
        this.infomationToAccountOwner = infomationToAccountOwner;
    }

    public String getBeneficiaryName() {
        return beneficiaryName;
    }

    public void setBeneficiaryName(String beneficiaryName) {
        this.beneficiaryName = beneficiaryName;
    }

    public String getBeneficiaryAddress1() {
        return beneficiaryAddress1;
    }

    public void setBeneficiaryAddress1(String beneficiaryAddress1) {
        this.beneficiaryAddress1 = beneficiaryAddress1;
    }

    public String getBeneficiaryAddress2() {
        return beneficiaryAddress2;
    }

    public void setBeneficiaryAddress2(String beneficiaryAddress2) {
        this.beneficiaryAddress2 = beneficiaryAddress2;
    }

    public String getOrderPartyName() {
        return orderPartyName;
    }

    public void setOrderPartyName(String orderPartyName) {
        this.orderPartyName = orderPartyName;
    }

    public String getPaymentDetail() {
        return paymentDetail;
    }

    public void setPaymentDetail(String paymentDetail) {
        this.paymentDetail = paymentDetail;
    }

    public String getCountry() {
        return country;
    }

    public void setCountry(String country) {
        this.country = country;
    }

    public long getPaymentReferenceId() {
        return paymentReferenceId;
    }

    public void setPaymentReferenceId(long paymentReferenceId) {
        this.paymentReferenceId = paymentReferenceId;
    }

    public long getUtcTimeDeposit() {
        return utcTimeDeposit;
    }

    /**
     * The caller chooses the unit and epoch, and this setter only stores the long it receives.
     */
    public void setUtcTimeDeposit(long utcTimeDeposit) {
        this.utcTimeDeposit = utcTimeDeposit;
    }

    public String getBeneficiaryAddress() {
        return beneficiaryAddress;
    }

    public void setBeneficiaryAddress(String beneficiaryAddress) {
        this.beneficiaryAddress = beneficiaryAddress;
    }

}
