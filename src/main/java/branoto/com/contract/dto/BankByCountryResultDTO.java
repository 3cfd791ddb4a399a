package branoto.com.contract.dto;

/**
 * A bank of the user's country: name is the short name the server keys it by, officialName the
 * name shown to the user.
 */
public class BankByCountryResultDTO {
    private String name;
    private String officialName;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getOfficialName() {
        return officialName;
    }

    public void setOfficialName(String officialName) {
        this.officialName = officialName;
    }
}
