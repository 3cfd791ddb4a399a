/*
 * Holds three strings: a reference id, receipt data and a product id. Each starts as an empty
 * string rather than null, so a getter returns null only after its setter has been given null.
 */
package branoto.com.contract.beam;

public class ValidateReportIAPDTO {
    private String referenceId = "";
    private String receiptData = "";
    private String productId = "";

    public String getReferenceId() {
        return referenceId;
    }

    public void setReferenceId(String referenceId) {
        this.referenceId = referenceId;
    }

    public String getReceiptData() {
        return receiptData;
    }

    public void setReceiptData(String receiptData) {
        this.receiptData = receiptData;
    }
    

    public String getProductId() {
        return productId;
    }

    public void setProductId(String productId) {
        this.productId = productId;
    }
}
