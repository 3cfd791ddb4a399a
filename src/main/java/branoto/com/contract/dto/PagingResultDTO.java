package branoto.com.contract.dto;

import java.util.ArrayList;
import java.util.List;

/**
 * One page of results with the paging of the whole list.
 */
public class PagingResultDTO<T> {
    private List<T> data = new ArrayList<>();
    private PagingDTO paginInfo = new PagingDTO();

    public List<T> getData() {
        return data;
    }

    public void setData(List<T> data) {
        this.data = data;
    }

    public PagingDTO getPaginInfo() {
        return paginInfo;
    }

    public void setPaginInfo(PagingDTO paginInfo) {
        this.paginInfo = paginInfo;
    }
}
