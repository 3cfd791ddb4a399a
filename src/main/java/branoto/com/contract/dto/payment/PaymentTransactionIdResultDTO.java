/*
 * Returns two transaction ids, id and id2, plus either a lock-until time or a virtual-account
 * balance, depending on the constructor used. The two three-argument constructors differ only in
 * the type of the third argument. A long selects timeLockTo and a double selects
 * balanceVirtualAccount, and the field not chosen stays 0. toString writes the object as JSON with
 * Gson.
 */
package branoto.com.contract.dto.payment;

import com.google.gson.Gson;

public class PaymentTransactionIdResultDTO {

    private String id;

    private long timeLockTo;

    private String id2;

    private double balanceVirtualAccount;

    public PaymentTransactionIdResultDTO() {
        super();
    }

    public PaymentTransactionIdResultDTO(String id, String id2,
                                         double balanceVirtualAccount) {
        super();
        this.id = id;
        this.id2 = id2;
        this.balanceVirtualAccount = balanceVirtualAccount;
    }

    /**
     * Passing an int literal, as in (a, b, 5), picks this constructor, because int widens to long
     * more specifically than to double; the 5 lands in timeLockTo and not in the balance.
     */
    public PaymentTransactionIdResultDTO(String id, String id2, long timeLockTo) {
        super();
        this.id = id;
        this.id2 = id2;
        this.timeLockTo = timeLockTo;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public long getTimeLockTo() {
        return timeLockTo;
    }

    public void setTimeLockTo(long timeLockTo) {
        this.timeLockTo = timeLockTo;
    }

    public String getId2() {
        return id2;
    }

    public void setId2(String id2) {
        this.id2 = id2;
    }

    /**
     * Gson writes both numeric fields even when one is the unused 0, and leaves out id or id2 when
     * null.
     */
    @Override
    public String toString() {
        return new Gson().toJson(this);
    }

    public double getBalanceVirtualAccount() {
        return balanceVirtualAccount;
    }

    public void setBalanceVirtualAccount(double balanceVirtualAccount) {
        this.balanceVirtualAccount = balanceVirtualAccount;
    }
}
