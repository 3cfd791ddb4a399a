package garlavia.com.branoto.data.retail;

import branoto.com.contract.dto.IntervalDTO;

/**
 * Wraps one valid delivery interval with its list index. data stays null until setData.
 */
public class ObjValidTime {
    private int index;
    private IntervalDTO data;

    public int getIndex() {
        return index;
    }

    public void setIndex(int index) {
        this.index = index;
    }

    public IntervalDTO getData() {
        return data;
    }

    public void setData(IntervalDTO data) {
        this.data = data;
    }
}
