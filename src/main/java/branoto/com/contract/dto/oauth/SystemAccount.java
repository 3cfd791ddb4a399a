/*
 * Defines what an account used for system calls must offer: token and refresh-token access, an app
 * id, and request headers built from them.
 */
package branoto.com.contract.dto.oauth;

import java.util.Map;

public interface SystemAccount {
    public String getToken();

    /**
     * The token and refresh token can be replaced through this contract, but the app id can only
     * be read.
     */
    public void setToken(String token);

    public String getYcAppId();

    public Map<String, String> getHeaderMapping();

    public void setRefreshToken(String refreshToken);

    public String getRefreshToken();
}
