/*
 * Pairs one ServiceTypeResultDTO with a check flag and an index, so that selection state and
 * position live beside the DTO rather than inside it.
 */
package garlavia.com.branoto.data.retail;

import branoto.com.contract.dto.ServiceTypeResultDTO;

public class ObjServiceType {
    private boolean isCheck;
    private int index;
    private ServiceTypeResultDTO data;

    public int getIndex() {
        return index;
    }

    public boolean isCheck() {
        return isCheck;
    }

    public void setIsCheck(boolean isCheck) {
        this.isCheck = isCheck;
    }

    public void setIndex(int index) {
        this.index = index;
    }

    public ServiceTypeResultDTO getData() {
        return data;
    }

    public void setData(ServiceTypeResultDTO data) {
        this.data = data;
    }
}
