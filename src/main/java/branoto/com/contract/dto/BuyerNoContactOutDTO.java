package branoto.com.contract.dto;

/**
 * waitingTime is in seconds; 0 when the report is processed at once.
 */
public class BuyerNoContactOutDTO {
    private long waitingTime;

    public long getWaitingTime() {
        return waitingTime;
    }

    public void setWaitingTime(long waitingTime) {
        this.waitingTime = waitingTime;
    }
}
