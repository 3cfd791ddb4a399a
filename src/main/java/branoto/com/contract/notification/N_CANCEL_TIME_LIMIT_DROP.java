/*
 * NotificationBasic subclass that records a cancel time and a return time and prints itself,
 * including inherited fields, as JSON.
 */
package branoto.com.contract.notification;

import com.google.gson.Gson;

import branoto.com.contract.NotificationBasic;

public class N_CANCEL_TIME_LIMIT_DROP extends NotificationBasic {
    /**
     * Both timestamps default to 0 when never set, and that zero still appears in the JSON.
     */
    private long canceledTime;
    private long returnTime;

    public long getReturnTime() {
        return returnTime;
    }

    public void setReturnTime(long returnTime) {
        this.returnTime = returnTime;
    }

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
