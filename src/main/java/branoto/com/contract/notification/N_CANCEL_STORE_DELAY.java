package branoto.com.contract.notification;

import com.google.gson.Gson;

import branoto.com.contract.NotificationBasic;

/**
 * cancellation for a bag during store delay
 */
public class N_CANCEL_STORE_DELAY extends NotificationBasic {
    /**
     * N_OP_CANCEL_STORE_DELAY inherits these fields and the -1 default unchanged.
     */
    private long canceledTime;
    // next state of the bag after it is canceled
    // if 0 -> continue; if 1 -> cancel
    private int nextState;

    {
        // -1 means no next state has been chosen, as opposed to 0 (continue) or 1 (cancel).
        nextState = -1;
    } // use default value -1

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

    public int getNextState() {
        return nextState;
    }

    public void setNextState(int nextState) {
        this.nextState = nextState;
    }

}
