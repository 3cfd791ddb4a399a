/*
 * Package-private holder for a named, indexed setting. It keeps a start and an end
 * DataTimeSetting, a list of area numbers and a list of day numbers, all as plain fields behind
 * accessors.
 */
package garlavia.com.branoto.data.profile;

import garlavia.com.branoto.base.YBObjBase;

import java.util.ArrayList;
import java.util.List;

class DataSettingAD extends YBObjBase {
    /**
     * Day codes run from 2 for Monday to 8 for Sunday, with 9 for all days. They are byte
     * constants while lstDaysInWeek holds Integer values, and nothing here checks that stored
     * values fall in 2 to 9.
     */
    public static final byte IS_MONDAY = 2;
    public static final byte IS_TUESDAY = 3;
    public static final byte IS_WEDNESDAY = 4;
    public static final byte IS_THURSDAY = 5;
    public static final byte IS_FRIDAY = 6;
    public static final byte IS_SATURDAY = 7;
    public static final byte IS_SUNDAY = 8;
    public static final byte IS_ALL_DAYS = 9;
    private String name;
    private int index;
    /**
     * Both lists start empty rather than null. A setter swaps in the caller's list reference, so
     * the caller and this object then share one list.
     */
    private List<Integer> lstChoiceAreas = new ArrayList<>();
    private List<Integer> lstDaysInWeek = new ArrayList<>();
    /**
     * The start and end settings are null until set, and nothing here requires the end time to
     * come after the start.
     */
    private DataTimeSetting startTimeSetting;
    private DataTimeSetting endTimeSetting;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getIndex() {
        return index;
    }

    public void setIndex(int index) {
        this.index = index;
    }

    public List<Integer> getLstChoiceAreas() {
        return lstChoiceAreas;
    }

    public void setLstChoiceAreas(List<Integer> lstChoiceAreas) {
        this.lstChoiceAreas = lstChoiceAreas;
    }

    public DataTimeSetting getStartTimeSetting() {
        return startTimeSetting;
    }

    public void setStartTimeSetting(DataTimeSetting startTimeSetting) {
        this.startTimeSetting = startTimeSetting;
    }

    public DataTimeSetting getEndTimeSetting() {
        return endTimeSetting;
    }

    public void setEndTimeSetting(DataTimeSetting endTimeSetting) {
        this.endTimeSetting = endTimeSetting;
    }

    public List<Integer> getLstDaysInWeek() {
        return lstDaysInWeek;
    }

    public void setLstDaysInWeek(List<Integer> lstDaysInWeek) {
        this.lstDaysInWeek = lstDaysInWeek;
    }
}
