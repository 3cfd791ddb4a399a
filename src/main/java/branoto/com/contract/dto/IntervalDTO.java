package branoto.com.contract.dto;

/**
 * A time window in seconds.
 */
public class IntervalDTO {
    private long from;
    private long to;

    public long getFrom() {
        return from;
    }

    public void setFrom(long from) {
        this.from = from;
    }

    public long getTo() {
        return to;
    }

    public void setTo(long to) {
        this.to = to;
    }
}
