/*
 * Public holder for a named setting with a creation time, an index, start and end DataTimeSetting
 * values, start and end DataAddressLocationRequest values and a list of day numbers. Compared with
 * DataSettingAD it adds createTime and the two address fields and has no area list. Each field is
 * reached only through its own getter and setter, and none of them validates its argument.
 */
package garlavia.com.branoto.data.profile;

import garlavia.com.branoto.base.YBObjBase;

import java.util.ArrayList;
import java.util.List;

public class DataSettingFRD extends YBObjBase {
    /**
     * These day codes repeat the values in DataSettingAD, 2 for Monday through 8 for Sunday and 9
     * for all days. They are declared separately, so editing one class does not update the other.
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
    /**
     * A long with default 0 until setCreateTime is called; the class assigns no value of its own.
     */
    private long createTime;
    private DataTimeSetting startTimeSetting;
    private DataTimeSetting endTimeSetting;
    /**
     * Like the time settings, the start and end address requests stay null until their setters
     * run, and nothing links them or checks that they differ.
     */
    private DataAddressLocationRequest dataAddressLocationRequestStart;
    private DataAddressLocationRequest dataAddressLocationRequestEnd;
    private int index;
    /**
     * Starts as an empty list. setLstDaysInWeek stores the caller's reference, so outside edits to
     * that list show through getLstDaysInWeek.
     */
    private List<Integer> lstDaysInWeek = new ArrayList<>();

    public DataAddressLocationRequest getDataAddressLocationRequestStart() {
        return dataAddressLocationRequestStart;
    }

    public void setDataAddressLocationRequestStart(DataAddressLocationRequest dataAddressLocationRequestStart) {
        this.dataAddressLocationRequestStart = dataAddressLocationRequestStart;
    }

    public DataAddressLocationRequest getDataAddressLocationRequestEnd() {
        return dataAddressLocationRequestEnd;
    }

    public void setDataAddressLocationRequestEnd(DataAddressLocationRequest dataAddressLocationRequestEnd) {
        this.dataAddressLocationRequestEnd = dataAddressLocationRequestEnd;
    }

    public long getCreateTime() {
        return createTime;
    }

    public void setCreateTime(long createTime) {
        this.createTime = createTime;
    }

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
