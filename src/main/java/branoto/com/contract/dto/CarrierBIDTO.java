/*
 * Holds a carrier's bank details, payment gateway details and a password as plain strings with
 * getters and setters.
 */
package branoto.com.contract.dto;

public class CarrierBIDTO {
	private String bankName;
	private String bankAccNo;
	private String bankAccName;
	
	/**
	 * The gateway fields form a second group, separate from the bank fields above. Nothing in this
	 * class requires either group to be filled.
	 */
	private String payGateName;
	private String payGateAccId;
	private String payGateWalletId;
	
	private String passWord;

	/**
	 * Sets all seven strings to empty, so a new instance never returns null from a getter. Only a
	 * setter called with null can introduce one.
	 */
	public CarrierBIDTO() {
		bankName = "";
		bankAccNo = "";
		bankAccName = "";
		payGateName = "";
		payGateAccId = "";
		payGateWalletId = "";
		passWord = "";
	}
	public String getBankName() {
		return bankName;
	}
	public void setBankName(String bankName) {
		this.bankName = bankName;
	}
	public String getBankAccNo() {
		return bankAccNo;
	}
	public void setBankAccNo(String bankAccNo) {
		this.bankAccNo = bankAccNo;
	}
	public String getPayGateName() {
		return payGateName;
	}
	public void setPayGateName(String payGateName) {
		this.payGateName = payGateName;
	}
	public String getPayGateAccId() {
		return payGateAccId;
	}
	public void setPayGateAccId(String payGateAccId) {
		this.payGateAccId = payGateAccId;
	}
	public String getPayGateWalletId() {
		return payGateWalletId;
	}
	public void setPayGateWalletId(String payGateWalletId) {
		this.payGateWalletId = payGateWalletId;
	}
	public String getBankAccName() {
		return bankAccName;
	}
	public void setBankAccName(String bankAccName) {
		this.bankAccName = bankAccName;
	}
	public String getPassWord() {
		return passWord;
	}
	public void setPassWord(String passWord) {
		this.passWord = passWord;
	}
	
	
	
}
