/*
 * Holds the state of a login: the carrier id and app id now in use, the carrier id and app id from
 * the previous use or login, a role number, a country code and a company. The seven-argument
 * constructor assigns every field through its setter. The no-argument form leaves every string
 * null and the role at 0.
 */
package branoto.com.contract.dto.oauth;

public class LoginDTO {
    private String currentCarrierId;
    private String lastUseAppCarrierId;

    private String currentYCAppId;// Mã ứng dụng Yeacall của app đang
    // login
    private String lastLoginYCAppId;// Mã ứng dụng Yeacall của app mà carrier
    // id lần cuối cùng đăng nhập

    private String company;

    /**
     * Filled from the paramCountrycode constructor argument, so it holds a country code and not a
     * display name.
     */
    private String country;

    private int ycRole;// Mã role của Yeacall App

    /**
     * Argument order differs from field order: the app id comes before the carrier id, and the
     * last-use carrier id comes before the last-login app id. Swapping two adjacent String
     * arguments still compiles, so positional callers must follow this signature exactly.
     */
    public LoginDTO(String paramCurrentYCAppId,
                    String paramCurrentCarrierId, int paramYCRole,
                    String paramLastUseAppCarrierId, String paramLastLoginYCAppId,
                    String paramCountrycode, String paramCompany) {
        this.setCurrentCarrierId(paramCurrentCarrierId);
        this.setCurrentYCAppId(paramCurrentYCAppId);
        this.setYcRole(paramYCRole);
        this.setLastLoginYCAppId(paramLastLoginYCAppId);
        this.setLastUseAppCarrierId(paramLastUseAppCarrierId);
        this.setCountry(paramCountrycode);
        this.setCompany(paramCompany);
    }

    public LoginDTO() {
        super();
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

    public String getLastUseAppCarrierId() {
        return lastUseAppCarrierId;
    }

    public void setLastUseAppCarrierId(String lastUseAppCarrierId) {
        this.lastUseAppCarrierId = lastUseAppCarrierId;
    }

    public String getLastLoginYCAppId() {
        return lastLoginYCAppId;
    }

    public void setLastLoginYCAppId(String lastLoginYCAppId) {
        this.lastLoginYCAppId = lastLoginYCAppId;
    }

    public int getYcRole() {
        return ycRole;
    }

    public void setYcRole(int ycRole) {
        this.ycRole = ycRole;
    }

    public String getCountry() {
        return country;
    }

    public void setCountry(String country) {
        this.country = country;
    }

    public String getCompany() {
        return company;
    }

    public void setCompany(String company) {
        this.company = company;
    }
}
