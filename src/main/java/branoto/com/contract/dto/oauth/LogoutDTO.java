/*
 * Bundles what a logout needs: the current app id and carrier id, an anonymous id and the token in
 * use. The four-argument constructor passes each value through its setter. The no-argument
 * constructor leaves all four null.
 */
package branoto.com.contract.dto.oauth;

public class LogoutDTO {
    private String currentCarrierId;
    private String currentYCAppId;
    private String anonymousId;
    /**
     * Holds the token string exactly as supplied; nothing here adds or strips a prefix like the
     * one SystemAccountDTO.getTokenHeader builds.
     */
    private String currentToken;

    public LogoutDTO() {
        super();
    }

    /**
     * As in LoginDTO, the app id comes before the carrier id, so positional calls must keep that
     * order.
     */
    public LogoutDTO(String paramCurrentYCAppId, String paramCurrentCarrierId,
                     String paramAnonymousId, String paramCurrentToken) {
        this.setCurrentYCAppId(paramCurrentYCAppId);
        this.setCurrentCarrierId(paramCurrentCarrierId);
        this.setAnonymousId(paramAnonymousId);
        this.setCurrentToken(paramCurrentToken);
    }

    public String getCurrentYCAppId() {
        return currentYCAppId;
    }

    public void setCurrentYCAppId(String currentYCAppId) {
        this.currentYCAppId = currentYCAppId;
    }

    public String getCurrentCarrierId() {
        return currentCarrierId;
    }

    public void setCurrentCarrierId(String currentCarrierId) {
        this.currentCarrierId = currentCarrierId;
    }

    public String getAnonymousId() {
        return anonymousId;
    }

    public void setAnonymousId(String anonymousId) {
        this.anonymousId = anonymousId;
    }

    public String getCurrentToken() {
        return currentToken;
    }

    public void setCurrentToken(String currentToken) {
        this.currentToken = currentToken;
    }
}
