package branoto.com.contract.notification;

import com.google.gson.Gson;

import branoto.com.contract.Bag;
import branoto.com.contract.NotificationBasic;

/**
 * notification when an ecommerce cancels one order, or YC reports so from the ecommerce
 */
public class N_CANCEL_ORDER_IN_BAG extends NotificationBasic {
    /**
     * canceledTime stays 0 until set. N_OP_CANCEL_ORDER_IN_BAG inherits every field here, so
     * changes apply to both.
     */
    private long canceledTime;
    private Bag bag;
    // the ID of the old leader, prior to the ecommerce cancellation, who can then inform the new leader
    private String oldLeaderId;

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
        // The JSON nests the whole Bag, so its size grows with the bag's contents.
        Gson gson = new Gson();
        return gson.toJson(this);
    }

    public String getOldLeaderId() {
        return oldLeaderId;
    }

    public void setOldLeaderId(String oldLeaderId) {
        this.oldLeaderId = oldLeaderId;
    }

}
