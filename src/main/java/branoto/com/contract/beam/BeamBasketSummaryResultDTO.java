package branoto.com.contract.beam;

/**
 * Counts for BE, coupons, products and achievement events. Each starts at 0, and the setters store
 * any int, negatives included.
 */
public class BeamBasketSummaryResultDTO {
	private int counterBe = 0;
	private int counterCoupons = 0;
	private int counterProducts = 0;
	private int counterAchievementEvents = 0;
	/**
	 * @return the counterBe
	 */
	public int getCounterBe() {
		return counterBe;
	}
	/**
	 * @param counterBe the counterBe to set
	 */
	public void setCounterBe(int counterBe) {
		this.counterBe = counterBe;
	}
	/**
	 * @return the counterCoupons
	 */
	public int getCounterCoupons() {
		return counterCoupons;
	}
	/**
	 * @param counterCoupons the counterCoupons to set
	 */
	public void setCounterCoupons(int counterCoupons) {
		this.counterCoupons = counterCoupons;
	}
	/**
	 * @return the counterProducts
	 */
	public int getCounterProducts() {
		return counterProducts;
	}
	/**
	 * @param counterProducts the counterProducts to set
	 */
	public void setCounterProducts(int counterProducts) {
		this.counterProducts = counterProducts;
	}
	/**
	 * @return the counterAchievementEvents
	 */
	public int getCounterAchievementEvents() {
		return counterAchievementEvents;
	}
	/**
	 * @param counterAchievementEvents the counterAchievementEvents to set
	 */
	public void setCounterAchievementEvents(int counterAchievementEvents) {
		this.counterAchievementEvents = counterAchievementEvents;
	}

	
}
