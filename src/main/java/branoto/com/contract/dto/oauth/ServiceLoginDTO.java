/*
 * Describes a service-level login by carrier id, country, company and role number. It lacks the
 * app ids and previous-login data that LoginDTO keeps. The four-argument constructor assigns each
 * value through its setter, in argument order.
 */
package branoto.com.contract.dto.oauth;

public class ServiceLoginDTO {
    private String carrierId;
    private String country;

    private String company;

    /**
     * Stays 0 when the no-argument constructor is used and setYcRole is never called.
     */
    private int ycRole;// Mã role của Yeacall App

    public ServiceLoginDTO() {
        super();
    }

    public ServiceLoginDTO(String paramCarrierId, String paramCountry,
                           String paramCompany, int paramYcRole) {
        this.setCarrierId(paramCarrierId);
        this.setCountry(paramCountry);
        this.setCompany(paramCompany);
        this.setYcRole(paramYcRole);
    }

    public String getCarrierId() {
        return carrierId;
    }

    public void setCarrierId(String carrierId) {
        this.carrierId = carrierId;
    }

    public String getCountry() {
        return country;
    }

    public void setCountry(String country) {
        this.country = country;
    }

    public int getYcRole() {
        return ycRole;
    }

    public void setYcRole(int ycRole) {
        this.ycRole = ycRole;
    }

    public String getCompany() {
        return company;
    }

    public void setCompany(String company) {
        this.company = company;
    }
}
