package branoto.com.contract.dto.retailer;

import branoto.com.contract.admin.StoreConfigDTO;
import java.util.List;

/**
 * The retailer's current store. master is true for the store's owner.
 */
public class StoreRetailerInfoDTO {
    private String officialName;
    private String storeCode;
    private boolean master;
    private String fullAddress;
    private String addrNr;
    private String addrStreet;
    private String addrWard;
    private String addrDistrict;
    private String addrCity;
    private String category;
    private List<String> categories;
    private double lat;
    private double lon;
    private List<StoreConfigDTO> storeConfigs;

    public String getOfficialName() {
        return officialName;
    }

    public void setOfficialName(String officialName) {
        this.officialName = officialName;
    }

    public String getStoreCode() {
        return storeCode;
    }

    public void setStoreCode(String storeCode) {
        this.storeCode = storeCode;
    }

    public boolean isMaster() {
        return master;
    }

    public String getFullAddress() {
        return fullAddress;
    }

    public void setFullAddress(String fullAddress) {
        this.fullAddress = fullAddress;
    }

    public String getAddrNr() {
        return addrNr;
    }

    public void setAddrNr(String addrNr) {
        this.addrNr = addrNr;
    }

    public String getAddrStreet() {
        return addrStreet;
    }

    public void setAddrStreet(String addrStreet) {
        this.addrStreet = addrStreet;
    }

    public String getAddrWard() {
        return addrWard;
    }

    public void setAddrWard(String addrWard) {
        this.addrWard = addrWard;
    }

    public String getAddrDistrict() {
        return addrDistrict;
    }

    public void setAddrDistrict(String addrDistrict) {
        this.addrDistrict = addrDistrict;
    }

    public String getAddrCity() {
        return addrCity;
    }

    public void setAddrCity(String addrCity) {
        this.addrCity = addrCity;
    }

    public String getCategory() {
        return category;
    }

    public void setCategory(String category) {
        this.category = category;
    }

    public List<String> getCategories() {
        return categories;
    }

    public void setCategories(List<String> categories) {
        this.categories = categories;
    }

    public double getLat() {
        return lat;
    }

    public void setLat(double lat) {
        this.lat = lat;
    }

    public double getLon() {
        return lon;
    }

    public void setLon(double lon) {
        this.lon = lon;
    }

    public List<StoreConfigDTO> getStoreConfigs() {
        return storeConfigs;
    }

    public void setStoreConfigs(List<StoreConfigDTO> storeConfigs) {
        this.storeConfigs = storeConfigs;
    }
}
