/*
 * Extends the product-set result with the quantity the buyer chose; the count is an int that
 * defaults to zero and is not range-checked.
 */
package branoto.com.contract.dto.buyer;

public class OrderItemBuyerResultDTO extends ProductSetResultDTO{
	private int buyQuantity;

	public int getBuyQuantity() {
		return buyQuantity;
	}

	public void setBuyQuantity(int buyerQuantity) {
		this.buyQuantity = buyerQuantity;
	}
	
}
