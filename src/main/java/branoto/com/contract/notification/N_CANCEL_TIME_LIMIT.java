package branoto.com.contract.notification;

import branoto.com.contract.NotificationBasic;
import com.google.gson.Gson;

/**
 * nextState is the state the bag goes to after the cancellation; -1 until the server sets it.
 */
public class N_CANCEL_TIME_LIMIT extends NotificationBasic {
    private long canceledTime;
    private int nextState = -1;

    public N_CANCEL_TIME_LIMIT() {
    }

    public long getCanceledTime() {
        return canceledTime;
    }

    public void setCanceledTime(long canceledTime) {
        this.canceledTime = canceledTime;
    }

    public int getNextState() {
        return nextState;
    }

    public void setNextState(int nextState) {
        this.nextState = nextState;
    }

    @Override
    public String toString() {
        return new Gson().toJson(this);
    }
}
