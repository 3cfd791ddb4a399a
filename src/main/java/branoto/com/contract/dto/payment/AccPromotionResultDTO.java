/*
 * Reports a promotion result for an app: a promotion balance as a double and a time value as a
 * long. The three-argument constructor assigns each field through its setter. The no-argument form
 * leaves the app id null and both numbers at 0.
 */
package branoto.com.contract.dto.payment;

public class AccPromotionResultDTO {
    private String appId;
    /**
     * Held as a double, so amounts carry binary floating-point rounding; for example, 0.1 + 0.2 is
     * stored as 0.30000000000000004.
     */
    private double balancePromotion;
    private long timeToPromotion;

    public AccPromotionResultDTO() {
    }

    public AccPromotionResultDTO(String paramAppId,
                                 double paramBalancePromotion, long paramTimeToPromotion) {
        this.setAppId(paramAppId);
        this.setBalancePromotion(paramBalancePromotion);
        this.setTimeToPromotion(paramTimeToPromotion);
    }

    public String getAppId() {
        return appId;
    }

    public void setAppId(String appId) {
        this.appId = appId;
    }

    public double getBalancePromotion() {
        return balancePromotion;
    }

    public void setBalancePromotion(double balancePromotion) {
        this.balancePromotion = balancePromotion;
    }

    public long getTimeToPromotion() {
        return timeToPromotion;
    }

    public void setTimeToPromotion(long timeToPromotion) {
        this.timeToPromotion = timeToPromotion;
    }
}
