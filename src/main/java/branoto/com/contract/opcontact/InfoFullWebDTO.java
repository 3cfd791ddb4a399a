/*
 * Groups one transaction, one order and one store web result, and GetCurrentInfoWebDTO keeps a
 * list of these.
 */
package branoto.com.contract.opcontact;

public class InfoFullWebDTO {
	/**
	 * These fields have package access, so same-package code can set them directly and bypass the
	 * setters.
	 */
	TransactionWebResultDTO transactionWebResultDTO;
	OrderWebResultDTO orderWebResultDTO;
	StoreWebResultDTO storeWebResultDTO;
	
	
	
	/**
	 * Leaves all three fields null, so callers fill them through the setters or use the
	 * three-argument constructor.
	 */
	public InfoFullWebDTO() {
		super();
	}
	/**
	 * Stores the three given references as they are, with no null checks.
	 */
	public InfoFullWebDTO(TransactionWebResultDTO transactionWebResultDTO,
			OrderWebResultDTO orderWebResultDTO,
			StoreWebResultDTO storeWebResultDTO) {
		super();
		this.transactionWebResultDTO = transactionWebResultDTO;
		this.orderWebResultDTO = orderWebResultDTO;
		this.storeWebResultDTO = storeWebResultDTO;
	}
	public TransactionWebResultDTO getTransactionWebResultDTO() {
		return transactionWebResultDTO;
	}
	public void setTransactionWebResultDTO(
			TransactionWebResultDTO transactionWebResultDTO) {
		this.transactionWebResultDTO = transactionWebResultDTO;
	}
	public OrderWebResultDTO getOrderWebResultDTO() {
		return orderWebResultDTO;
	}
	public void setOrderWebResultDTO(OrderWebResultDTO orderWebResultDTO) {
		this.orderWebResultDTO = orderWebResultDTO;
	}
	public StoreWebResultDTO getStoreWebResultDTO() {
		return storeWebResultDTO;
	}
	public void setStoreWebResultDTO(StoreWebResultDTO storeWebResultDTO) {
		this.storeWebResultDTO = storeWebResultDTO;
	}
	

}
