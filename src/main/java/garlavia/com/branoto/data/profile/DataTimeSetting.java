/*
 * Holds an hour and minute pair with a boolean type flag, alongside two byte constants, 0 and 1,
 * declared for start and end settings.
 */
package garlavia.com.branoto.data.profile;

import garlavia.com.branoto.base.YBObjBase;

public class DataTimeSetting extends YBObjBase {
    public static final byte START_TIME_SETTING_TYPE = 0b00000000;
    public static final byte END_TIME_SETTING_TYPE = 0b00000001;
    private boolean typeTime;
    private int atHour;
    private int atMinutes;

    public boolean isTypeTime() {
        return typeTime;
    }

    public void setTypeTime(boolean typeTime) {
        this.typeTime = typeTime;
    }

    public int getAtHour() {
        return atHour;
    }

    /**
     * The setters accept any int; no range such as 0 to 23 for hours or 0 to 59 for minutes is
     * enforced here.
     */
    public void setAtHour(int atHour) {
        this.atHour = atHour;
    }

    public int getAtMinutes() {
        return atMinutes;
    }

    public void setAtMinutes(int atMinutes) {
        this.atMinutes = atMinutes;
    }
}
