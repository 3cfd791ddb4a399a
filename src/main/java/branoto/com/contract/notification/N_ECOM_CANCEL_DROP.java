package branoto.com.contract.notification;

import branoto.com.contract.NotificationBasic;
import com.google.gson.Gson;

public class N_ECOM_CANCEL_DROP extends NotificationBasic {
    private long canceledTime;
    private long returnTime;

    public N_ECOM_CANCEL_DROP() {
    }

    public long getCanceledTime() {
        return canceledTime;
    }

    public void setCanceledTime(long canceledTime) {
        this.canceledTime = canceledTime;
    }

    public long getReturnTime() {
        return returnTime;
    }

    public void setReturnTime(long returnTime) {
        this.returnTime = returnTime;
    }

    @Override
    public String toString() {
        return new Gson().toJson(this);
    }
}
