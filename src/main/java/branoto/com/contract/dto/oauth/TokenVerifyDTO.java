/*
 * Carries the role number reported by a token check, as a long that stays 0 when the no-argument
 * constructor is used.
 */
package branoto.com.contract.dto.oauth;

public class TokenVerifyDTO {
    private long role;

    public TokenVerifyDTO() {
    }

    public TokenVerifyDTO(long paramRole) {
        this.setRole(paramRole);
    }

    public long getRole() {
        return role;
    }

    public void setRole(long role) {
        this.role = role;
    }

}
