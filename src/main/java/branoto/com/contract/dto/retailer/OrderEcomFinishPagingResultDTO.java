/*
 * Specializes PagingResultDTO to hold OrderEcomFinishResultDTO items and adds nothing else.
 */
package branoto.com.contract.dto.retailer;

import branoto.com.contract.dto.PagingResultDTO;

public class OrderEcomFinishPagingResultDTO extends PagingResultDTO<OrderEcomFinishResultDTO> {
	public OrderEcomFinishPagingResultDTO(){
		
	}
}
