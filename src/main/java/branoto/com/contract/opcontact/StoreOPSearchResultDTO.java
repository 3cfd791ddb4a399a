/*
 * Result row for a store search, holding a store id, official name and full address as strings.
 */
package branoto.com.contract.opcontact;

public class StoreOPSearchResultDTO {
    private String storeId, officialName, fullAddress;

    /**
     * Leaves all three fields null until the setters are called.
     */
    public StoreOPSearchResultDTO() {
    }

    /**
     * Stores the three arguments as given, with no trimming or null checks.
     */
    public StoreOPSearchResultDTO(String storeId, String officialName, String fullAddress) {
        this.storeId = storeId;
        this.officialName = officialName;
        this.fullAddress = fullAddress;
    }

    public String getStoreId() {
        return storeId;
    }

    public void setStoreId(String storeId) {
        this.storeId = storeId;
    }

    public String getOfficialName() {
        return officialName;
    }

    public void setOfficialName(String officialName) {
        this.officialName = officialName;
    }

    public String getFullAddress() {
        return fullAddress;
    }

    public void setFullAddress(String fullAddress) {
        this.fullAddress = fullAddress;
    }
}
