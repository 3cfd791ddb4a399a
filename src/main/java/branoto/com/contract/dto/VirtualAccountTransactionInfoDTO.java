package branoto.com.contract.dto;

/**
 * One wallet transaction; a negative amount is money out, time is in seconds.
 */
public class VirtualAccountTransactionInfoDTO {
    private double amount;
    private String reason;
    private long time;

    public double getAmount() {
        return amount;
    }

    public void setAmount(double amount) {
        this.amount = amount;
    }

    public String getReason() {
        return reason;
    }

    public void setReason(String reason) {
        this.reason = reason;
    }

    public long getTime() {
        return time;
    }

    public void setTime(long time) {
        this.time = time;
    }
}
