/*
 * Fixes the generic PagingResultDTO to OrderEcomResultDTO elements and adds no members.
 */
package branoto.com.contract.dto;

public class OrderEcomPagingResultDTO extends PagingResultDTO<OrderEcomResultDTO>{
	
}
