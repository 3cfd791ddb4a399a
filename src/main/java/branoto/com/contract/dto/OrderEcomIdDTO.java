/*
 * Wraps a single order ecom id string, which stays null until set.
 */
package branoto.com.contract.dto;

public class OrderEcomIdDTO {
	
	private String orderEcomId;

	public String getOrderEcomId() {
		return orderEcomId;
	}

	public void setOrderEcomId(String orderEcomId) {
		this.orderEcomId = orderEcomId;
	}
	
	

}
