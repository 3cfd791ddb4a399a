/*
 * Wraps one row of InfoGraphCell values as a list, and the constructor requires the list.
 */
package branoto.com.contract;

import java.util.List;

public class InfoGraphRow {

    private List<InfoGraphCell> row;

    public List<InfoGraphCell> getRow() {
        return row;
    }

    public void setRow(List<InfoGraphCell> row) {
        this.row = row;
    }

    public InfoGraphRow(List<InfoGraphCell> row) {
        // Stores the given list by reference, so later changes to the caller's list show in this
        // row.
        setRow(row);
    }
}
