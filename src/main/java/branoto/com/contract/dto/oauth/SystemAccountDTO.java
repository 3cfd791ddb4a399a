/*
 * Implements SystemAccount as a mutable holder of an access token, an app id and a refresh token.
 * getHeaderMapping rebuilds its map on each call from the current token and app id. A setToken
 * call made after a refresh therefore changes the headers returned next time, while maps handed
 * out earlier keep the old values.
 */
package branoto.com.contract.dto.oauth;

import java.util.HashMap;
import java.util.Map;

import branoto.com.contract.constants.OAuth;

public class SystemAccountDTO implements SystemAccount {
    private String token;
    private String ycAppId;
    private String refreshToken;

    public SystemAccountDTO() {
        super();
    }

    public SystemAccountDTO(String paramToken, String paramYCAppId, String paramRefreshToken) {
        this.setToken(paramToken);
        this.setYcAppId(paramYCAppId);
        this.setRefreshToken(paramRefreshToken);
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public String getYcAppId() {
        return ycAppId;
    }

    public void setYcAppId(String ycAppId) {
        this.ycAppId = ycAppId;
    }

    /**
     * Returns a new HashMap on each call, so callers may change it without affecting this object.
     * A null app id is stored as a null value, which HashMap permits.
     */
    public Map<String, String> getHeaderMapping() {
        Map<String, String> result = new HashMap<>();
        result.put("Authentication", getTokenHeader());
        result.put("YCAppId", getYcAppId());
        return result;
    }

    /**
     * Hands token formatting to OAuth.bearerHeader; the refresh token never goes into the headers.
     */
    public String getTokenHeader() {
        return OAuth.bearerHeader(token);
    }

    public String getRefreshToken() {
        return refreshToken;
    }

    public void setRefreshToken(String refreshToken) {
        this.refreshToken = refreshToken;
    }
}
