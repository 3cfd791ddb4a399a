/*
 * Deposit record holding its own id, times, reference, detail and amount next to a full
 * CitiMT942ResultDTO paymentRecord. These are independent fields, so nothing keeps amount or
 * paymentDetail equal to the values inside paymentRecord.
 */
package branoto.com.contract.opcontact;

public class DepositNotFoundResultDTO {
	/**
	 * id is a boxed Long that stays null until assigned, while the primitive times and amount
	 * default to 0.
	 */
	private Long id;
    private long utcTimeDeposit;
    private long timeLastUpdate;
    private String paymentReferenceId;
    private String paymentDetail;
    private double amount;
    /**
     * Null until setPaymentRecord is called. The setter stores the given object itself, so later
     * changes to that object show here.
     */
    private CitiMT942ResultDTO paymentRecord;
    
    public Long getId() {
        return id;
    }
    public void setId(Long id) {
        this.id = id;
    }
    public long getUtcTimeDeposit() {
        return utcTimeDeposit;
    }
    public void setUtcTimeDeposit(long utcTimeDeposit) {
        this.utcTimeDeposit = utcTimeDeposit;
    }
    public long getTimeLastUpdate() {
        return timeLastUpdate;
    }
    public void setTimeLastUpdate(long timeLastUpdate) {
        this.timeLastUpdate = timeLastUpdate;
    }
    public String getPaymentReferenceId() {
        return paymentReferenceId;
    }
    public void setPaymentReferenceId(String paymentReferenceId) {
        this.paymentReferenceId = paymentReferenceId;
    }
    public String getPaymentDetail() {
        return paymentDetail;
    }
    public void setPaymentDetail(String paymentDetail) {
        this.paymentDetail = paymentDetail;
    }
    
    public double getAmount() {
		return amount;
	}
	public void setAmount(double amount) {
		this.amount = amount;
	}
	public CitiMT942ResultDTO getPaymentRecord() {
        return paymentRecord;
    }
    public void setPaymentRecord(CitiMT942ResultDTO paymentRecord) {
        this.paymentRecord = paymentRecord;
    }
   
}
