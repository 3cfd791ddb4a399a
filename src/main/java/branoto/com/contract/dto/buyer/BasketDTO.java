/*
 * Wraps the buyer's list of order items for a basket request; the list starts null, and the setter
 * keeps the reference it is given.
 */
package branoto.com.contract.dto.buyer;

import java.util.List;

public class BasketDTO {

	private List<OrderItemBuyerDTO> listOrderItemBuyer;
	
	public List<OrderItemBuyerDTO> getListOrderItemBuyer() {
		return listOrderItemBuyer;
	}

	public void setListOrderItemBuyer(List<OrderItemBuyerDTO> listOrderItemBuyer) {
		this.listOrderItemBuyer = listOrderItemBuyer;
	}
}
