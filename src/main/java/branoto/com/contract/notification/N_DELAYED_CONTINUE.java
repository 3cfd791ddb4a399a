package branoto.com.contract.notification;

import com.google.gson.Gson;

import branoto.com.contract.NotificationBasic;
import branoto.com.contract.YcTimes;

/**
 * notification when one order at a distributor has been delayed, but still within the allowable bound
 */
public class N_DELAYED_CONTINUE extends NotificationBasic {
    /**
     * N_OP_DELAYED_CONTINUE inherits this field and the JSON toString without changes.
     */
    private YcTimes ycTimes;

    public YcTimes getYcTimes() {
        return ycTimes;
    }

    public void setYcTimes(YcTimes ycTimes) {
        this.ycTimes = ycTimes;
    }

    @Override
    public String toString() {
        Gson gson = new Gson();
        return gson.toJson(this);
    }
}
