/*
 * Holds one row of operating-hour settings: a title, an index, an enabled flag, a break flag and
 * four long time values for the working window and the break, each kept as plain mutable state.
 */
package garlavia.com.branoto.data.retail;

public class ObjOperatingHour {
    private String title;
    private int index;
    private boolean isChecked;
    private boolean isHasBreakTime;
    /**
     * The four times are stored as given; nothing here checks that open comes before close, that
     * the break falls inside working hours, or links them to isHasBreakTime, so any such rule has
     * to be kept by callers.
     */
    private long tWorkingOpen;
    private long tWorkingClose;
    private long tBreakOpen;
    private long tBreakEnd;

    public boolean isHasBreakTime() {
        return isHasBreakTime;
    }

    public void setIsHasBreakTime(boolean isHasBreakTime) {
        this.isHasBreakTime = isHasBreakTime;
    }

    public boolean isChecked() {
        return isChecked;
    }

    public void setIsChecked(boolean isChecked) {
        this.isChecked = isChecked;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public int getIndex() {
        return index;
    }

    public void setIndex(int index) {
        this.index = index;
    }

    public long gettWorkingOpen() {
        return tWorkingOpen;
    }

    public void settWorkingOpen(long tWorkingOpen) {
        this.tWorkingOpen = tWorkingOpen;
    }

    public long gettWorkingClose() {
        return tWorkingClose;
    }

    public void settWorkingClose(long tWorkingClose) {
        this.tWorkingClose = tWorkingClose;
    }

    public long gettBreakOpen() {
        return tBreakOpen;
    }

    public void settBreakOpen(long tBreakOpen) {
        this.tBreakOpen = tBreakOpen;
    }

    public long gettBreakEnd() {
        return tBreakEnd;
    }

    public void settBreakEnd(long tBreakEnd) {
        this.tBreakEnd = tBreakEnd;
    }
}
