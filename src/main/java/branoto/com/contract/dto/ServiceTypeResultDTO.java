/*
 * Describes one service-type option: its id, hour count and time type, its fee, flags for
 * tracking, cash on delivery and insurance, a display label, a latest pickup time, a validity flag
 * and the allowed schedule intervals.
 */
package branoto.com.contract.dto;

import java.util.List;

public class ServiceTypeResultDTO {
	private String id = "";
	private int hour;
	private String timeType = "";
	private double fee; // phi dich vu
	private boolean isTracking;
	private boolean isCod;
	private boolean isInsurance;
	private String display = "";

	/**
	 * Start at 0 and false, and nothing in this class derives them from the other fields, so
	 * callers must set latestPickup and isValid themselves.
	 */
	private long latestPickup = 0;
	private boolean isValid = false;
	/**
	 * Stays null rather than empty until setValidScheduleTime is called, so readers must check for
	 * null before iterating.
	 */
	private List<IntervalDTO> validScheduleTime;

	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}

	public int getHour() {
		return hour;
	}

	public void setHour(int hour) {
		this.hour = hour;
	}

	public String getTimeType() {
		return timeType;
	}

	public void setTimeType(String timeType) {
		this.timeType = timeType;
	}

	public double getFee() {
		return fee;
	}

	public void setFee(double fee) {
		this.fee = fee;
	}

	/**
	 * Boolean fields named isX get the accessors isX() and setX(), so bean-based mappers see the
	 * properties tracking, cod, insurance and valid.
	 */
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

	public String getDisplay() {
		return display;
	}

	public void setDisplay(String display) {
		this.display = display;
	}

	public long getLatestPickup() {
		return latestPickup;
	}

	public void setLatestPickup(long latestPickup) {
		this.latestPickup = latestPickup;
	}

	public boolean isValid() {
		return isValid;
	}

	public void setValid(boolean isValid) {
		this.isValid = isValid;
	}

	public List<IntervalDTO> getValidScheduleTime() {
		return validScheduleTime;
	}

	public void setValidScheduleTime(List<IntervalDTO> validScheduleTime) {
		this.validScheduleTime = validScheduleTime;
	}

}
