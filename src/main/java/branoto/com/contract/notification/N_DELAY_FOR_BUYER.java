/*
 * Adds a real order id and a transaction bag id to N_DELAYED_CONTINUE_DROP. Gson's toJson(Object)
 * uses the runtime class, so the inherited toString also writes these two fields.
 */
package branoto.com.contract.notification;

// when the yc delays one delivery for a customer
public class N_DELAY_FOR_BUYER extends N_DELAYED_CONTINUE_DROP {
    private String realOrderId;
    private String transactionBagId;

    public String getRealOrderId() {
        return realOrderId;
    }

    public void setRealOrderId(String realOrderId) {
        this.realOrderId = realOrderId;
    }

    public String getTransactionBagId() {
        return transactionBagId;
    }

    public void setTransactionBagId(String transactionBagId) {
        this.transactionBagId = transactionBagId;
    }

}
