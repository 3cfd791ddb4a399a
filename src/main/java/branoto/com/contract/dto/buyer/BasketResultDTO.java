/*
 * Result counterpart of the basket holder, carrying result items instead of request items; the
 * list is null until set, and the setter keeps the given reference.
 */
package branoto.com.contract.dto.buyer;

import java.util.List;

public class BasketResultDTO {

	private List<OrderItemBuyerResultDTO> listOrderItemBuyer;
	
	public List<OrderItemBuyerResultDTO> getListOrderItemBuyer() {
		return listOrderItemBuyer;
	}

	public void setListOrderItemBuyer(List<OrderItemBuyerResultDTO> listOrderItemBuyer) {
		this.listOrderItemBuyer = listOrderItemBuyer;
	}
}
