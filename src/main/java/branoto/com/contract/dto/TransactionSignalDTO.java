/*
 * Carries a signal code for one transaction and its transaction bag, together with a delay value.
 */
package branoto.com.contract.dto;

public class TransactionSignalDTO {
	
	/**
	 * Both ids start as empty strings and signalCode and delayTime start at 0, which is what the
	 * no-arg constructor leaves in place.
	 */
	private String transactionId = "";
	private String transactionBagId = "";
	
	private int signalCode;
	/**
	 * Don vi mili giay
	 */
	private long delayTime;
	
	/**
	 * Arguments map by position to transactionId, signalCode, delayTime and transactionBagId, with
	 * the bag id last, after the delay.
	 */
	public TransactionSignalDTO(String transId, int code, String issuer, long delay, String transBagId) {
		this.transactionId = transId;
		this.signalCode = code;
		this.delayTime = delay;
		this.transactionBagId = transBagId;
	}

	public TransactionSignalDTO() {
	}

	public String getTransactionBagId() {
		return transactionBagId;
	}

	public void setTransactionBagId(String transactionBagId) {
		this.transactionBagId = transactionBagId;
	}
	
	public String getTransactionId() {
		return transactionId;
	}
	public void setTransactionId(String transactionId) {
		this.transactionId = transactionId;
	}
	
	public int getSignalCode() {
		return signalCode;
	}

	public void setSignalCode(int signalCode) {
		this.signalCode = signalCode;
	}

	public long getDelayTime() {
		return delayTime;
	}

	/**
	 * Same unit as the field, seconds: the delay dialogs send hours * 3600 + minutes * 60.
	 */
	public void setDelayTime(long delay) {
		this.delayTime = delay;
	}
}
