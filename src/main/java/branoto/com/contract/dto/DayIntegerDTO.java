package branoto.com.contract.dto;

public class DayIntegerDTO {
    private int day;

    public void setDay(int day) {
        this.day = day;
    }
}
