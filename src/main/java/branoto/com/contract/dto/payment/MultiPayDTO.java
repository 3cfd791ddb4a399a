/*
 * Groups up to two PayDTO objects for one request. The one-argument constructor leaves payFee2
 * null, so readers must treat a null second entry as absent.
 */
package branoto.com.contract.dto.payment;

public class MultiPayDTO {
    /**
     * Null only when the no-argument constructor is used and setPayFee1 is never called.
     */
    private PayDTO payFee1;

    private PayDTO payFee2;

    public MultiPayDTO() {

    }

    public MultiPayDTO(PayDTO payFee1) {
        super();
        this.payFee1 = payFee1;
    }

    public MultiPayDTO(PayDTO payFee1, PayDTO payFee2) {
        super();
        this.payFee1 = payFee1;
        this.payFee2 = payFee2;
    }

    public PayDTO getPayFee1() {
        return payFee1;
    }

    public void setPayFee1(PayDTO payFee1) {
        this.payFee1 = payFee1;
    }

    public PayDTO getPayFee2() {
        return payFee2;
    }

    public void setPayFee2(PayDTO payFee2) {
        this.payFee2 = payFee2;
    }
}
