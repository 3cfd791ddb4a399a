/*
 * Identifies a payment transaction to roll back and gives the reason, both as strings that start
 * empty rather than null; MultiRollBackDTO carries one or two of these.
 */
package branoto.com.contract.dto.payment;

public class RollBackDTO {
    private String transPaymentId = "";

    private String reason = "";

    public String getTransPaymentId() {
        return transPaymentId;
    }

    public void setTransPaymentId(String transPaymentId) {
        this.transPaymentId = transPaymentId;
    }

    public String getReason() {
        return reason;
    }

    public void setReason(String reason) {
        this.reason = reason;
    }
}
