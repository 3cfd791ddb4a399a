/*
 * Holds an index, an int type code and four strings, dataLine1, dataLine2First, dataLine2Second
 * and dataLine3, each set and read through a plain accessor.
 */
package garlavia.com.branoto.data.profile;

import garlavia.com.branoto.base.YBObjBase;

public class DataItemWorkingHistory extends YBObjBase {
    /**
     * No constructor is declared, so a new instance starts with index and typeData at 0 and all
     * four strings null until the setters run.
     */
    private int index;
    private int typeData;
    private String dataLine1;
    private String dataLine2First;
    private String dataLine2Second;
    private String dataLine3;

    public int getIndex() {
        return index;
    }

    public void setIndex(int index) {
        this.index = index;
    }

    public int getTypeData() {
        return typeData;
    }

    public void setTypeData(int typeData) {
        this.typeData = typeData;
    }

    public String getDataLine1() {
        return dataLine1;
    }

    public void setDataLine1(String dataLine1) {
        this.dataLine1 = dataLine1;
    }

    public String getDataLine2First() {
        return dataLine2First;
    }

    public void setDataLine2First(String dataLine2First) {
        this.dataLine2First = dataLine2First;
    }

    public String getDataLine2Second() {
        return dataLine2Second;
    }

    public void setDataLine2Second(String dataLine2Second) {
        this.dataLine2Second = dataLine2Second;
    }

    public String getDataLine3() {
        return dataLine3;
    }

    public void setDataLine3(String dataLine3) {
        this.dataLine3 = dataLine3;
    }
}
