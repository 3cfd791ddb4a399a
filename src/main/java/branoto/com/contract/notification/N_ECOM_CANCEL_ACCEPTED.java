package branoto.com.contract.notification;

import com.google.gson.Gson;

import branoto.com.contract.Bag;
import branoto.com.contract.NotificationBasic;

/**
 * notification when an ecommerce cancels one order, and the yc accepted that cancellation
 */
public class N_ECOM_CANCEL_ACCEPTED extends NotificationBasic {
    private long canceledTime;
    /**
     * Mirrors N_CANCEL_ORDER_IN_BAG's fields plus nextState but does not extend it, so edits to
     * one class do not reach the other.
     */
    private Bag bag;
    // the ID of the old leader, prior to the ecommerce cancellation, who can then inform the new leader
    private String oldLeaderId;

    // next bag state after the order is canceled
    // if 0 -> continue; if 1 -> cancel
    private int nextState;

    {
        // -1 marks an undecided next state, which is neither continue (0) nor cancel (1).
        nextState = -1;
    } // use default value -1

    public Bag getBag() {
        return bag;
    }

    public void setBag(Bag bag) {
        this.bag = bag;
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

    public String getOldLeaderId() {
        return oldLeaderId;
    }

    public void setOldLeaderId(String oldLeaderId) {
        this.oldLeaderId = oldLeaderId;
    }

    public int getNextState() {
        return nextState;
    }

    public void setNextState(int nextState) {
        this.nextState = nextState;
    }

}
