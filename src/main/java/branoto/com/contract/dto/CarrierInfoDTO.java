package branoto.com.contract.dto;

/**
 * The signed-in user's profile. images is the id of the avatar image; latStore and lngStore are
 * the position of the user's store.
 */
public class CarrierInfoDTO {
    private String name;
    private String accountName;
    private String phoneNumber;
    private String email;
    private String idCard;
    private String images;
    private String country;
    private String city;
    private int role;
    private int level;
    private int ratingStar;
    private String invitationCode;
    private String bankAgentId;
    private String hotline;
    private String storeId;
    private double latStore;
    private double lngStore;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getAccountName() {
        return accountName;
    }

    public void setAccountName(String accountName) {
        this.accountName = accountName;
    }

    public String getPhoneNumber() {
        return phoneNumber;
    }

    public void setPhoneNumber(String phoneNumber) {
        this.phoneNumber = phoneNumber;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public String getIdCard() {
        return idCard;
    }

    public void setIdCard(String idCard) {
        this.idCard = idCard;
    }

    public String getImages() {
        return images;
    }

    public void setImages(String images) {
        this.images = images;
    }

    public String getCountry() {
        return country;
    }

    public void setCountry(String country) {
        this.country = country;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public int getRole() {
        return role;
    }

    public void setRole(int role) {
        this.role = role;
    }

    public int getLevel() {
        return level;
    }

    public void setLevel(int level) {
        this.level = level;
    }

    public int getRatingStar() {
        return ratingStar;
    }

    public void setRatingStar(int ratingStar) {
        this.ratingStar = ratingStar;
    }

    public String getInvitationCode() {
        return invitationCode;
    }

    public void setInvitationCode(String invitationCode) {
        this.invitationCode = invitationCode;
    }

    public String getBankAgentId() {
        return bankAgentId;
    }

    public String getHotline() {
        return hotline;
    }

    public String getStoreId() {
        return storeId;
    }

    public void setStoreId(String storeId) {
        this.storeId = storeId;
    }

    public double getLatStore() {
        return latStore;
    }

    public double getLngStore() {
        return lngStore;
    }
}
