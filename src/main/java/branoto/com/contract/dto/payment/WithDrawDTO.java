/*
 * Holds a withdrawal's values: a withdraw string, an amount, a reason, a note and extra benefit
 * text. It also has fields named for a daily maximum count and a daily maximum total. Nothing here
 * checks the amount against those two fields.
 */
package branoto.com.contract.dto.payment;

public class WithDrawDTO {
	/**
	 * withDraw, reason and note start empty, benefitExtra starts null, and the numeric fields
	 * start at zero.
	 */
	private String withDraw="";
	private double amount;
	private String reason="";
	private String note="";
	private String benefitExtra;
	private int maxTimeInDay;
	private double maxTotalAmountInDay;

	public String getWithDraw() {
		return withDraw;
	}

	public void setWithDraw(String withDraw) {
		this.withDraw = withDraw;
	}

	public String getReason() {
		return reason;
	}

	public void setReason(String reason) {
		this.reason = reason;
	}

	public double getAmount() {
		return amount;
	}

	public void setAmount(double amount) {
		this.amount = amount;
	}

	public int getMaxTimeInDay() {
		return maxTimeInDay;
	}

	public void setMaxTimeInDay(int maxTimeInDay) {
		this.maxTimeInDay = maxTimeInDay;
	}

	public double getMaxTotalAmountInDay() {
		return maxTotalAmountInDay;
	}

	public void setMaxTotalAmountInDay(double maxTotalAmountInDay) {
		this.maxTotalAmountInDay = maxTotalAmountInDay;
	}

	public String getNote() {
		return note;
	}

	public void setNote(String note) {
		this.note = note;
	}

	public String getBenefitExtra() {
		return benefitExtra;
	}

	public void setBenefitExtra(String benefitExtra) {
		this.benefitExtra = benefitExtra;
	}

	
}
