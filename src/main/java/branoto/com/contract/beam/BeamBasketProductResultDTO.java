/*
 * Wraps a list of buyer order items so it can travel as one result object.
 */
package branoto.com.contract.beam;

import java.util.List;

import branoto.com.contract.dto.buyer.OrderItemBuyerResultDTO;

public class BeamBasketProductResultDTO {
	/**
	 * Starts null, not empty, until the setter runs; the setter stores the given list reference
	 * and the getter returns it unchanged.
	 */
	private List<OrderItemBuyerResultDTO> listOrderItemBuyer;

	/**
	 * @return the listOrderItemBuyer
	 */
	public List<OrderItemBuyerResultDTO> getListOrderItemBuyer() {
		return listOrderItemBuyer;
	}

	/**
	 * @param listOrderItemBuyer the listOrderItemBuyer to set
	 */
	public void setListOrderItemBuyer(
			List<OrderItemBuyerResultDTO> listOrderItemBuyer) {
		this.listOrderItemBuyer = listOrderItemBuyer;
	}
	
	

}
