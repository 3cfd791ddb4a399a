/*
 * Records that a carrier id was revoked, with an integer reason and the revocation time held as a
 * long. The meaning of each reason value and the unit of the time are not fixed here, so producers
 * and readers must agree on them.
 */
package branoto.com.contract.dto.oauth;

public class CarrierRevokedDTO {
    private String carrierId;
    /**
     * Stays 0 after the no-argument constructor, so an unset code cannot be told apart from a code
     * of 0.
     */
    private int reasonCode;
    private long timeRevoked;

    public CarrierRevokedDTO() {
    }

    public CarrierRevokedDTO(String paramCarrierId, int paramReasonCode, long paramTimeRevoked) {
        this.setCarrierId(paramCarrierId);
        this.setReasonCode(paramReasonCode);
        this.setTimeRevoked(paramTimeRevoked);
    }

    public String getCarrierId() {
        return carrierId;
    }

    public void setCarrierId(String carrierId) {
        this.carrierId = carrierId;
    }

    public int getReasonCode() {
        return reasonCode;
    }

    public void setReasonCode(int reasonCode) {
        this.reasonCode = reasonCode;
    }

    public long getTimeRevoked() {
        return timeRevoked;
    }

    public void setTimeRevoked(long timeRevoked) {
        this.timeRevoked = timeRevoked;
    }
}
