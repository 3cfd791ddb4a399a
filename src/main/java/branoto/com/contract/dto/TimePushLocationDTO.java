package branoto.com.contract.dto;

public class TimePushLocationDTO {
    private long time;

    public long getTime() {
        return time;
    }

    public void setTime(long time) {
        this.time = time;
    }
}
