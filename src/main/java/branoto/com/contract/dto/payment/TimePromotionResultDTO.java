/*
 * Carries a promotion result as plain mutable state: an id, a balance, a "to" value, a promotion
 * name, a campaign and an app id. Each is read and written through its own getter and setter, with
 * no checks and no derived values.
 */
package branoto.com.contract.dto.payment;

public class TimePromotionResultDTO {
    private long id;
    private double balance;
    private long to;
    private String promotionName;
    private String campaign;
    private String appId;

    /**
     * Leaves the numbers at zero and the strings null until the setters fill them.
     */
    public TimePromotionResultDTO() {
    }

    public long getId() {
        return this.id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public double getBalance() {
        return this.balance;
    }

    public void setBalance(double balance) {
        this.balance = balance;
    }

    public long getTo() {
        return this.to;
    }

    public void setTo(long to) {
        this.to = to;
    }

    public String getPromotionName() {
        return this.promotionName;
    }

    public void setPromotionName(String promotionName) {
        this.promotionName = promotionName;
    }

    public String getCampaign() {
        return this.campaign;
    }

    public void setCampaign(String campaign) {
        this.campaign = campaign;
    }

    public String getAppId() {
        return this.appId;
    }

    public void setAppId(String appId) {
        this.appId = appId;
    }
}
