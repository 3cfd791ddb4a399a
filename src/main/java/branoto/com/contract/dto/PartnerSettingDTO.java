/*
 * Stores settings for one partner as six strings: a name, a status, a test and a product project
 * id, and two path strings. No field has an initializer, so every getter returns null until its
 * setter is called. No method validates the values or links them to each other.
 */
package branoto.com.contract.dto;

public class PartnerSettingDTO {
    private String partnerName;
    private String partnerStatus;
    /**
     * The test and product project ids are stored independently, and this class does not choose
     * between them.
     */
    private String testProjectId;
    private String productProjectId;
    /**
     * privatePath and localPrivatePath are separate strings, and neither is derived from the
     * other.
     */
    private String privatePath;
    private String localPrivatePath;


    public String getPartnerName() {
        return partnerName;
    }

    public void setPartnerName(String partnerName) {
        this.partnerName = partnerName;
    }

    public String getPartnerStatus() {
        return partnerStatus;
    }

    public void setPartnerStatus(String partnerStatus) {
        this.partnerStatus = partnerStatus;
    }

    public String getTestProjectId() {
        return testProjectId;
    }

    public void setTestProjectId(String testProjectId) {
        this.testProjectId = testProjectId;
    }

    public String getProductProjectId() {
        return productProjectId;
    }

    public void setProductProjectId(String productProjectId) {
        this.productProjectId = productProjectId;
    }

    public String getPrivatePath() {
        return privatePath;
    }

    public void setPrivatePath(String privatePath) {
        this.privatePath = privatePath;
    }

    public String getLocalPrivatePath() {
        return localPrivatePath;
    }

    public void setLocalPrivatePath(String localPrivatePath) {
        this.localPrivatePath = localPrivatePath;
    }
}
