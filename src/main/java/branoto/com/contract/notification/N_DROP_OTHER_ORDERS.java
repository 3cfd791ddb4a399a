/*
 * NotificationBasic subclass with a drop start time and a flag for the last order, printed as
 * JSON.
 */
package branoto.com.contract.notification;

import com.google.gson.Gson;

import branoto.com.contract.NotificationBasic;

public class N_DROP_OTHER_ORDERS extends NotificationBasic {
    private long dropStart;
    /**
     * Gson keys on field names, so the JSON shows "isLastOrder" even though the setter is named
     * setLastOrder.
     */
    private boolean isLastOrder;

    public long getDropStart() {
        return dropStart;
    }

    public void setDropStart(long dropStart) {
        this.dropStart = dropStart;
    }

    @Override
    public String toString() {
        Gson gson = new Gson();
        return gson.toJson(this);
    }

    public boolean isLastOrder() {
        return isLastOrder;
    }

    public void setLastOrder(boolean isLastOrder) {
        this.isLastOrder = isLastOrder;
    }

}
