package branoto.com.contract.dto;

public class ConfigDayDTO {
    private long start;
    private long end;
    private int inWeekDay;

    public long getStart() {
        return start;
    }

    public void setStart(long start) {
        this.start = start;
    }

    public long getEnd() {
        return end;
    }

    public void setEnd(long end) {
        this.end = end;
    }

    public int getInWeekDay() {
        return inWeekDay;
    }

    public void setInWeekDay(int inWeekDay) {
        this.inWeekDay = inWeekDay;
    }
}
