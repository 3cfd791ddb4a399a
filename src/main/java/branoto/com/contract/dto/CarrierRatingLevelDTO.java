/*
 * Holds a carrier's rating figures, level, summed income and carrier id as plain values. Nothing
 * here computes or checks them, so their ranges are whatever callers set.
 */
package branoto.com.contract.dto;

public class CarrierRatingLevelDTO {
	private double ratingDelivery;
	private double ratingFeedback;
	private int ratingStar;
	private int ratingStarDeposit;
	private int level;
	private double sumIncome;
	private String carrierId;
	
	/**
	 * Only carrierId is set here, to an empty string. The numeric fields keep the Java defaults of
	 * 0 and 0.0.
	 */
	public CarrierRatingLevelDTO() {
		carrierId = "";
	}
	
	public double getRatingDelivery() {
		return ratingDelivery;
	}
	public void setRatingDelivery(double ratingDelivery) {
		this.ratingDelivery = ratingDelivery;
	}
	public double getRatingFeedback() {
		return ratingFeedback;
	}
	public void setRatingFeedback(double ratingFeedback) {
		this.ratingFeedback = ratingFeedback;
	}
	public int getRatingStarDeposit() {
		return ratingStarDeposit;
	}
	public void setRatingStarDeposit(int ratingStarDeposit) {
		this.ratingStarDeposit = ratingStarDeposit;
	}
	public int getRatingStar() {
		return ratingStar;
	}
	public void setRatingStar(int ratingStar) {
		this.ratingStar = ratingStar;
	}

	public int getLevel() {
		return level;
	}

	public void setLevel(int level) {
		this.level = level;
	}

	public double getSumIncome() {
		return sumIncome;
	}

	public void setSumIncome(double sumIncome) {
		this.sumIncome = sumIncome;
	}

	public String getCarrierId() {
		return carrierId;
	}

	public void setCarrierId(String carrierId) {
		this.carrierId = carrierId;
	}	
}
