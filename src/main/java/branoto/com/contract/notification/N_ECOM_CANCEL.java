package branoto.com.contract.notification;

import com.google.gson.Gson;

import branoto.com.contract.NotificationBasic;

/**
 * notification when an ecommerce cancels one order, waiting for the yc to acknowledge
 */
public class N_ECOM_CANCEL extends NotificationBasic {
    /**
     * canceledTime stays 0 if never set. Gson always writes primitives, so 0 still appears in the
     * JSON.
     */
    private long canceledTime;

    public long getCanceledTime() {
        return canceledTime;
    }

    public void setCanceledTime(long canceledTime) {
        this.canceledTime = canceledTime;
    }

    @Override
    public String toString() {
        Gson gson = new Gson();
        return gson.toJson(this);
    }

}
