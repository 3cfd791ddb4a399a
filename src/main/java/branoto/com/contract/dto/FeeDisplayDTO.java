/*
 * Holds a fee amount with its display text and three flags: isTracking, isCod and isInsurance.
 */
package branoto.com.contract.dto;

public class FeeDisplayDTO {
	private double fee;
	private String display = "";
	/**
	 * The boolean fields carry an is prefix while their accessors drop it (isTracking and
	 * setTracking read and write the field isTracking). Tools that read fields and tools that read
	 * bean properties therefore see different names.
	 */
	private boolean isTracking;
	private boolean isCod;
	private boolean isInsurance;
	
	public FeeDisplayDTO() {
		super();
	}
	
	/**
	 * Assigns the fields directly rather than through the setters, so logic added to a setter
	 * would not run here. A null display replaces the empty-string default.
	 */
	public FeeDisplayDTO(double fee, String display, boolean isTracking, boolean isCod, boolean isInsurance) {
		super();
		this.fee = fee;
		this.display = display;
		this.isTracking = isTracking;
		this.isCod = isCod;
		this.isInsurance = isInsurance;
	}

	public double getFee() {
		return fee;
	}
	public void setFee(double fee) {
		this.fee = fee;
	}
	public String getDisplay() {
		return display;
	}
	public void setDisplay(String display) {
		this.display = display;
	}
	public boolean isTracking() {
		return isTracking;
	}
	public void setTracking(boolean isTracking) {
		this.isTracking = isTracking;
	}
	public boolean isCod() {
		return isCod;
	}
	public void setCod(boolean isCod) {
		this.isCod = isCod;
	}
	public boolean isInsurance() {
		return isInsurance;
	}
	public void setInsurance(boolean isInsurance) {
		this.isInsurance = isInsurance;
	}
	
	
}
