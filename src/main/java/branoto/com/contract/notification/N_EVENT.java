package branoto.com.contract.notification;

import branoto.com.contract.NotificationBasic;
import com.google.gson.Gson;

/**
 * Money received from a promotion event; timeTo is in seconds.
 */
public class N_EVENT extends NotificationBasic {
    private String promotionName;
    private double amount;
    private long timeTo;

    public N_EVENT() {
    }

    public String getPromotionName() {
        return promotionName;
    }

    public void setPromotionName(String promotionName) {
        this.promotionName = promotionName;
    }

    public double getAmount() {
        return amount;
    }

    public void setAmount(double amount) {
        this.amount = amount;
    }

    public long getTimeTo() {
        return timeTo;
    }

    @Override
    public String toString() {
        return new Gson().toJson(this);
    }
}
