/*
 * Adds an ecom id, an OrderBasicInfo and a BuyerInfo to the state inherited from
 * NotificationBasic. All three start null, and each setter stores the given reference without
 * checks, so readers must allow for fields left unset.
 */
package branoto.com.contract.notification;

import branoto.com.contract.BuyerInfo;
import branoto.com.contract.NotificationBasic;
import branoto.com.contract.OrderBasicInfo;

public class N_PREPARE_ORDER extends NotificationBasic {
	
    private String ecomId;
	private OrderBasicInfo basicInfo;
	private BuyerInfo buyerInfo;
	
    public String getEcomId() {
		return ecomId;
	}

	public void setEcomId(String ecomId) {
		this.ecomId = ecomId;
	}

	public OrderBasicInfo getBasicInfo() {
		return basicInfo;
	}

	public void setBasicInfo(OrderBasicInfo basicInfo) {
		this.basicInfo = basicInfo;
	}

	public BuyerInfo getBuyerInfo() {
		return buyerInfo;
	}

	public void setBuyerInfo(BuyerInfo buyerInfo) {
		this.buyerInfo = buyerInfo;
	}
}
