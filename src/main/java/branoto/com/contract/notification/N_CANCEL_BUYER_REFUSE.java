/*
 * Cancellation notification that adds a cancel time and a return time to NotificationBasic and
 * prints itself as JSON.
 */
package branoto.com.contract.notification;

import com.google.gson.Gson;

import branoto.com.contract.NotificationBasic;

/**
 * notification when the yc picks up the order, but the buyer refuses
 */
public class N_CANCEL_BUYER_REFUSE extends NotificationBasic {
    /**
     * Both times stay 0 until set, and Gson still writes the zero, because primitives are never
     * null.
     */
    private long canceledTime;
    private long returnTime;

    public long getCanceledTime() {
        return canceledTime;
    }

    public void setCanceledTime(long canceledTime) {
        this.canceledTime = canceledTime;
    }

    @Override
    public String toString() {
        // Gson serializes superclass fields too, so the JSON includes the inherited
        // NotificationBasic state.
        Gson gson = new Gson();
        return gson.toJson(this);
    }

    public long getReturnTime() {
        return returnTime;
    }

    public void setReturnTime(long returnTime) {
        this.returnTime = returnTime;
    }


}
