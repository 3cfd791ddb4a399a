package branoto.com.contract.notification;

import com.google.gson.Gson;

import branoto.com.contract.NotificationBasic;

/**
 * notification when the carrier for a bag picks up the order, and it is seen that at least the first
 * of the received orders is already cancelled or delayed beyond limit
 */
public class N_CANCEL_CARRIER_REFUSE extends NotificationBasic {
    private long canceledTime;
    // next state of the bag after all the order in the bag are checked and canceled
    // if 0 -> continue; if 1 -> cancel
    private int nextState;

    {
        // -1 means no next state has been decided, which keeps it apart from 0 (continue) and 1
        // (cancel). Gson calls the implicit no-arg constructor, so JSON without nextState keeps
        // this -1.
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
