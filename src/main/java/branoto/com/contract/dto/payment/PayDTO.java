/*
 * Describes one money movement: a withdraw side and a benefit side, each a string plus an integer
 * code, with an amount, a reason, a promotion id, a campaign, a Long named to, and a country.
 * toString serializes it to JSON with Gson. The strings other than country start empty, while the
 * boxed codes, to and country start null.
 */
package branoto.com.contract.dto.payment;

import com.google.gson.Gson;

public class PayDTO {
    private String withDraw = "";

    private String benefit = "";

    private String reason = "";

    private String promotionId = "";

    private String campaign = "";

    private double amount;

    /**
     * Boxed so that an unset code stays null and can be told apart from 0; moneyBenefitCode and to
     * work the same way.
     */
    private Integer moneyWithDrawCode;

    private Integer moneyBenefitCode;

    private Long to;

    private String country;

    public PayDTO() {
        super();
    }

    /**
     * The amount parameter is a boxed Double unboxed into the primitive field, so passing null
     * throws NullPointerException. The other arguments are stored as given and may replace the
     * empty-string defaults with null. Note that to comes before promotionId and campaign here,
     * unlike the field order.
     */
    public PayDTO(String withDraw, String benefit, String reason,
                  Double amount, Integer moneyWithDrawCode,
                  Integer moneyBenefitCode, Long to, String promotionId,
                  String campaign, String country) {
        super();
        this.withDraw = withDraw;
        this.benefit = benefit;
        this.reason = reason;
        this.amount = amount;
        this.moneyWithDrawCode = moneyWithDrawCode;
        this.moneyBenefitCode = moneyBenefitCode;
        this.to = to;
        this.promotionId = promotionId;
        this.campaign = campaign;
        this.country = country;
    }

    public String getBenefit() {
        return benefit;
    }

    public void setBenefit(String benefit) {
        this.benefit = benefit;
    }

    public String getReason() {
        return reason;
    }

    public void setReason(String reason) {
        this.reason = reason;
    }

    public String getWithDraw() {
        return withDraw;
    }

    public void setWithDraw(String withDraw) {
        this.withDraw = withDraw;
    }

    public double getAmount() {
        return amount;
    }

    public void setAmount(double amount) {
        this.amount = amount;
    }

    public Integer getMoneyBenefitCode() {
        return moneyBenefitCode;
    }

    public void setMoneyBenefitCode(Integer moneyBenefitCode) {
        this.moneyBenefitCode = moneyBenefitCode;
    }

    public Long getTo() {
        return to;
    }

    public void setTo(Long to) {
        this.to = to;
    }

    public Integer getMoneyWithDrawCode() {
        return moneyWithDrawCode;
    }

    public void setMoneyWithDrawCode(Integer moneyWithDrawCode) {
        this.moneyWithDrawCode = moneyWithDrawCode;
    }

    public String getPromotionId() {
        return promotionId;
    }

    public void setPromotionId(String promotionId) {
        this.promotionId = promotionId;
    }

    public String getCampaign() {
        return campaign;
    }

    public void setCampaign(String campaign) {
        this.campaign = campaign;
    }

    /**
     * With Gson defaults, null fields such as an unset to or country are left out of the JSON. The
     * amount always appears, as 0.0 when unset.
     */
    @Override
    public String toString() {
        return new Gson().toJson(this);
    }

    public String getCountry() {
        return country;
    }

    public void setCountry(String country) {
        this.country = country;
    }

}
