package branoto.com.contract.notification;

import com.google.gson.Gson;

import branoto.com.contract.NotificationBasic;

public class N_CANCEL_OP_DELIVERY extends NotificationBasic {
    private long canceledTime;
    // next state of the bag after all its orders are canceled
    // if 0 -> continue; if 1 -> cancel
    private int nextState;

    {
        // -1 marks an undecided next state and differs from 0 (continue) and 1 (cancel).
        // Deserialised JSON that has no nextState keeps this value.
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
