/*
 * Reports who beamed an item, by carrier id, with its BE and point counters, both 0 until set.
 */
package branoto.com.contract.beam;

public class BeamResultDTO {
	private String beamedByCarrierId;
	private long beCounter;
	private long pointCounter;
	
	public BeamResultDTO(){
		
	}
	/**
	 * Sets only the carrier id; both counters stay at 0.
	 */
	public BeamResultDTO(String id){
		setBeamedByCarrierId(id);
	}
	public String getBeamedByCarrierId() {
		return beamedByCarrierId;
	}
	public void setBeamedByCarrierId(String beamedByCarrierId) {
		this.beamedByCarrierId = beamedByCarrierId;
	}
	public long getBeCounter() {
		return beCounter;
	}
	public void setBeCounter(long beCounter) {
		this.beCounter = beCounter;
	}
	public long getPointCounter() {
		return pointCounter;
	}
	public void setPointCounter(long pointCounter) {
		this.pointCounter = pointCounter;
	}
}
