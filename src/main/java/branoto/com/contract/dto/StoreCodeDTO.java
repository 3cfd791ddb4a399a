/*
 * Carries a store code, empty by default, together with a leaderId and a transactionBagId that
 * stay null until set.
 */
package branoto.com.contract.dto;

public class StoreCodeDTO {
	private String storeCode = "";
	private String leaderId;
	
	private String transactionBagId;

	public StoreCodeDTO() {
	}

	/**
	 * Sets only the store code, so leaderId and transactionBagId remain null.
	 */
	public StoreCodeDTO(String storeCode) {
		setStoreCode(storeCode);
	}
	
	public String getStoreCode() {
		return storeCode;
	}

	public void setStoreCode(String storeCode) {
		this.storeCode = storeCode;
	}

	public String getLeaderId() {
		return leaderId;
	}

	public void setLeaderId(String leaderId) {
		this.leaderId = leaderId;
	}

	public String getTransactionBagId() {
		return transactionBagId;
	}

	public void setTransactionBagId(String transactionBagId) {
		this.transactionBagId = transactionBagId;
	}

}
