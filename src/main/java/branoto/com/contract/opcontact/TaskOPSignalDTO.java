/*
 * Signal message for a task, naming a queue, transaction and bag, with an int signal code and a
 * long delay.
 */
package branoto.com.contract.opcontact;

public class TaskOPSignalDTO {
    /**
     * There is no constructor here, so unlike TaskOPContactDTO these strings start null, not "".
     */
    private String nameQueue, transactionId, transactionBagId;
    private int signalCode;
    /**
     * Both default to 0 when unset, so a signal built without setDelayTime carries a delay of 0.
     */
    private long delayTime;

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

    public int getSignalCode() {
        return signalCode;
    }

    public void setSignalCode(int signalCode) {
        this.signalCode = signalCode;
    }

    public long getDelayTime() {
        return delayTime;
    }

    public void setDelayTime(long delayTime) {
        this.delayTime = delayTime;
    }

    public String getTransactionBagId() {
        return transactionBagId;
    }

    public void setTransactionBagId(String transactionBagId) {
        this.transactionBagId = transactionBagId;
    }
}
