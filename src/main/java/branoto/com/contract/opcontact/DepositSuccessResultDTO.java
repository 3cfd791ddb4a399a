/*
 * Deposit record with an id, an agent id, a payment reference and two times, plus the full
 * CitiMT942ResultDTO behind it. Unlike DepositNotFoundResultDTO, it has agentId but no amount or
 * paymentDetail of its own, so those values are only available through paymentRecord.
 */
package branoto.com.contract.opcontact;

public class DepositSuccessResultDTO {
    
    /**
     * id is a boxed Long that stays null until assigned, while the long times default to 0.
     */
    private Long id;
    private long utcTimeDeposit;
    private String agentId;
    /**
     * This is a String here, while CitiMT942ResultDTO holds paymentReferenceId as a long.
     */
    private String paymentReferenceId;
    private long timeLastUpdate;
    private CitiMT942ResultDTO paymentRecord;
    
    public Long getId() {
        return id;
    }
    public void setId(Long id) {
        this.id = id;
    }
    public String getAgentId() {
        return agentId;
    }
    public void setAgentId(String agentId) {
        this.agentId = agentId;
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
    public CitiMT942ResultDTO getPaymentRecord() {
        return paymentRecord;
    }
    public void setPaymentRecord(CitiMT942ResultDTO paymentRecord) {
        this.paymentRecord = paymentRecord;
    }

}
