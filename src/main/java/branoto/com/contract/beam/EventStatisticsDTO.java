/*
 * Holds three counts for an event: views, beams and uses.
 */
package branoto.com.contract.beam;

public class EventStatisticsDTO {
	
	public int getNoView() {
		return noView;
	}
	public void setNoView(int noView) {
		this.noView = noView;
	}
	public int getNoBeam() {
		return noBeam;
	}
	public void setNoBeam(int noBeam) {
		this.noBeam = noBeam;
	}
	public int getNoUsed() {
		return noUsed;
	}
	public void setNoUsed(int noUsed) {
		this.noUsed = noUsed;
	}
	/**
	 * All three default to 0 until set.
	 */
	private int noView;
	private int noBeam;
	private int noUsed;
}
