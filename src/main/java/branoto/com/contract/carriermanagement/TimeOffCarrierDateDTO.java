/*
 * Carries a carrier identifier and a long date, which isValid checks together.
 */
package branoto.com.contract.carriermanagement;

public class TimeOffCarrierDateDTO {
    private long date;
    private String carrierId = "";
    
    /**
     * A null id, an id that is blank after trimming, or a date of zero or less each make this
     * false.
     */
    public boolean isValid() {
    	return carrierId != null && !carrierId.trim().isEmpty() && date > 0;
    }
    
	public String getCarrierId() {
		return carrierId;
	}
	public void setCarrierId(String carrierId) {
		this.carrierId = carrierId;
	}
	public long getDate() {
		return date;
	}
	public void setDate(long date) {
		this.date = date;
	}
}
