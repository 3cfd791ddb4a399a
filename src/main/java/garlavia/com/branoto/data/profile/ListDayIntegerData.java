/*
 * Package-private wrapper around a list of DayIntegerDTO that starts empty; setLstData replaces it
 * with the caller's list reference.
 */
package garlavia.com.branoto.data.profile;

import java.util.ArrayList;
import java.util.List;

import branoto.com.contract.dto.DayIntegerDTO;

class ListDayIntegerData {
    private List<DayIntegerDTO> lstData = new ArrayList<>();

    public List<DayIntegerDTO> getLstData() {
        return lstData;
    }

    public void setLstData(List<DayIntegerDTO> lstData) {
        this.lstData = lstData;
    }
}
