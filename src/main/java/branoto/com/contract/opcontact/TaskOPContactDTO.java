/*
 * Record for a contact task, identified by a queue name, transaction id, carrier id and
 * transaction bag id. It also carries a start time, a last-checked time, a contact code and an int
 * state. Only the strings get initial values. The longs and the int keep Java's default of 0 until
 * set.
 */
package branoto.com.contract.opcontact;

public class TaskOPContactDTO {
    private String nameQueue, transactionId, carrierId, transactionBagId;
    /**
     * All three default to 0, so a task whose timeLastChecked was never set reads as 0.
     */
    private long timeStart, timeLastChecked, contactCode;
    private int state;

    /**
     * Setting every string to "" means the getters return an empty string rather than null unless
     * a setter stores null.
     */
    public TaskOPContactDTO() {
        this.nameQueue = "";
        this.transactionId = "";
        this.carrierId = "";
        this.transactionBagId = "";
    }

    public String getNameQueue() {
        return nameQueue;
    }

    public void setNameQueue(String nameQueue) {
        this.nameQueue = nameQueue;
    }

    public String getTransactionId() {
        return transactionId;
    }

    public void setTransactionId(String transactionId) {
        this.transactionId = transactionId;
    }

    public String getCarrierId() {
        return carrierId;
    }

    public void setCarrierId(String carrierId) {
        this.carrierId = carrierId;
    }

    public long getTimeStart() {
        return timeStart;
    }

    public void setTimeStart(long timeStart) {
        this.timeStart = timeStart;
    }

    public long getTimeLastChecked() {
        return timeLastChecked;
    }

    public void setTimeLastChecked(long timeLastChecked) {
        this.timeLastChecked = timeLastChecked;
    }

    public int getState() {
        return state;
    }

    public void setState(int state) {
        this.state = state;
    }

    public long getContactCode() {
        return contactCode;
    }

    public void setContactCode(long contactCode) {
        this.contactCode = contactCode;
    }

    public String getTransactionBagId() {
        return transactionBagId;
    }

    public void setTransactionBagId(String transactionBagId) {
        this.transactionBagId = transactionBagId;
    }
}
