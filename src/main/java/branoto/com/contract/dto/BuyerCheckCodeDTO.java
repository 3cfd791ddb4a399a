/*
 * Groups a transaction id, a buyer code and a transaction bag id as plain strings with getters and
 * setters.
 */
package branoto.com.contract.dto;

public class BuyerCheckCodeDTO {
	private String transactionId;
	private String buyercode;
	private String transactionBagId;

	/**
	 * All three fields start empty rather than null, so a getter returns "" for any field that was
	 * never set.
	 */
	public BuyerCheckCodeDTO() {
		transactionId = "";
		buyercode = "";
		transactionBagId = "";
	}
	public String getTransactionId() {
		return transactionId;
	}
	public void setTransactionId(String transactionId) {
		this.transactionId = transactionId;
	}
	public String getBuyercode() {
		return buyercode;
	}
	public void setBuyercode(String buyercode) {
		this.buyercode = buyercode;
	}
	public String getTransactionBagId() {
		return transactionBagId;
	}
	public void setTransactionBagId(String transactionBagId) {
		this.transactionBagId = transactionBagId;
	}
	
}
