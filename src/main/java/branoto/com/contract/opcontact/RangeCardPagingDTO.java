/*
 * Holds one page of RangeCardResponseDTO rows together with its PagingDTO. Both fields are filled
 * with empty objects in the constructor, so neither starts null.
 */
package branoto.com.contract.opcontact;

import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

import branoto.com.contract.dto.PagingDTO;

public class RangeCardPagingDTO {
    private List<RangeCardResponseDTO> data;
    private PagingDTO paginInfo;

    public RangeCardPagingDTO() {
        data = new ArrayList<>();
        paginInfo = new PagingDTO();
    }

    public List<RangeCardResponseDTO> getData() {
        return data;
    }

    public void setData(List<RangeCardResponseDTO> data) {
        this.data = data;
    }

    public PagingDTO getPaginInfo() {
        return paginInfo;
    }

    public void setPaginInfo(PagingDTO paginInfo) {
        this.paginInfo = paginInfo;
    }

    @Override
    public String toString() {
        // Gson serializes every field, so the JSON keys are the field names as spelled here,
        // including paginInfo.
        return new Gson().toJson(this);
    }
}
