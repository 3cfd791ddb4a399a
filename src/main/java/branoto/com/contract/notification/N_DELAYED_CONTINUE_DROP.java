package branoto.com.contract.notification;

import com.google.gson.Gson;

import branoto.com.contract.NotificationBasic;
import branoto.com.contract.YcTimes;

/**
 * notification when one order at a customer can be delayed, but still within the allowable bound
 */
public class N_DELAYED_CONTINUE_DROP extends NotificationBasic {
    /**
     * N_DELAY_FOR_BUYER extends this class. Gson serialises the runtime class, so its extra ids
     * appear in this toString too.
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
