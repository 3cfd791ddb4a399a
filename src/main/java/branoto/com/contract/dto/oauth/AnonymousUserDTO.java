/*
 * Carries an app id with a carrier id and, optionally, the previous carrier id, as a plain mutable
 * holder. Every constructor assigns through the setters, so any logic later added to a setter also
 * runs at construction. The no-argument constructor leaves all three fields null.
 */
package branoto.com.contract.dto.oauth;

public class AnonymousUserDTO {
    private String carrierId;
    private String lastCarrierId;
    private String ycAppId;

    public AnonymousUserDTO() {
    }

    /**
     * Leaves lastCarrierId null, so code reading it must handle that case; use the three-argument
     * form when a previous carrier id is known.
     */
    public AnonymousUserDTO(String paramYCAppId, String paramCarrierId) {
        this.setYcAppId(paramYCAppId);
        this.setCarrierId(paramCarrierId);
    }

    public AnonymousUserDTO(String paramYCAppId, String paramCarrierId, String paramLastCarrierId) {
        this.setYcAppId(paramYCAppId);
        this.setCarrierId(paramCarrierId);
        this.setLastCarrierId(paramLastCarrierId);
    }

    public String getCarrierId() {
        return carrierId;
    }

    public void setCarrierId(String carrierId) {
        this.carrierId = carrierId;
    }

    public String getLastCarrierId() {
        return lastCarrierId;
    }

    public void setLastCarrierId(String lastCarrierId) {
        this.lastCarrierId = lastCarrierId;
    }

    public String getYcAppId() {
        return ycAppId;
    }

    public void setYcAppId(String ycAppId) {
        this.ycAppId = ycAppId;
    }

}
