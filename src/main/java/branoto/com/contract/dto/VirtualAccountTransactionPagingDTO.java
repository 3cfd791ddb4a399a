/*
 * Holds one page of virtual-account transactions and its paging info, both initialized to empty
 * objects. With only the implicit no-arg constructor, callers fill it through the setters.
 */
package branoto.com.contract.dto;

import java.util.ArrayList;
import java.util.List;

public class VirtualAccountTransactionPagingDTO {
	private PagingDTO pagingInfo = new PagingDTO();
	private List<VirtualAccountTransactionInfoDTO> data = new ArrayList<>();

	public List<VirtualAccountTransactionInfoDTO> getData() {
		return data;
	}

	public void setData(List<VirtualAccountTransactionInfoDTO> data) {
		this.data = data;
	}

	public PagingDTO getPagingInfo() {
		return pagingInfo;
	}

	public void setPagingInfo(PagingDTO pagingInfo) {
		this.pagingInfo = pagingInfo;
	}

}
