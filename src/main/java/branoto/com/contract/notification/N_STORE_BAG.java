/*
 * Adds a StoreBag, a transaction bag id and a carrier code check flag to NotificationBasic. These
 * start as null, null and false, and the setters apply no checks.
 */
package branoto.com.contract.notification;

import com.google.gson.Gson;

import branoto.com.contract.NotificationBasic;
import branoto.com.contract.StoreBag;

public class N_STORE_BAG extends NotificationBasic {

	private StoreBag bag;
	private String transactionBagId;
	private boolean carrierCodeCheck;
	
	
	public StoreBag getBag() {
		return bag;
	}
	
	public void setBag(StoreBag bag) {
		this.bag = bag;
	}
	
	/**
	 * Gson serialises these fields together with those inherited from NotificationBasic, and by
	 * default it skips any that are null.
	 */
	@Override
	public String toString() {
		return new Gson().toJson(this);
	}

	public String getTransactionBagId() {
		return transactionBagId;
	}

	public void setTransactionBagId(String transactionBagId) {
		this.transactionBagId = transactionBagId;
	}

	public boolean isCarrierCodeCheck() {
		return carrierCodeCheck;
	}

	public void setCarrierCodeCheck(boolean carrierCodeCheck) {
		this.carrierCodeCheck = carrierCodeCheck;
	}
}
