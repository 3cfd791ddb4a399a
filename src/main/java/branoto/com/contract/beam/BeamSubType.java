/*
 * Enumerates the concrete beam kinds, each with a numeric code, a description, the BeamType it
 * belongs under, a standard BE reward and two counter settings: a category with a reward amount,
 * and a penalize category with a penalize amount. A static block indexes the constants after they
 * are built, once by code and once grouped by parent code, so get and getChildren can resolve
 * numbers from stored or sent data. Each code's thousands digit matches its parent's code, as 4101
 * under ACHIEVEMENT_GAME (4), but lookups use the parent field, not that digit.
 */
package branoto.com.contract.beam;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

public enum BeamSubType {
	/**
	 * UNKNOWN counts into UNCATEGORY with zero reward and penalty, as do the game containers,
	 * SIMPLE_BE and SIMPLE_STAR.
	 */
	UNKNOWN(0, "Not support", 0, BeamType.UNKNOWN, CounterCategory.UNCATEGORY, 0, CounterCategory.UNCATEGORY, 0),
	FREE_COUPON(1000, "Coupon without payment", 2, BeamType.COUPON, CounterCategory.NORMAL, 1, CounterCategory.NORMAL, 0),
	SIMPLE_AD(2000, "Ad product for buying", 2, BeamType.ADVERTISING, CounterCategory.NORMAL, 1, CounterCategory.NORMAL, 0),
	SIMPLE_PRODUCT(3000, "Beam product for buying", 2, BeamType.PRODUCT, CounterCategory.NORMAL, 1, CounterCategory.NORMAL, 0),
	
	SIMPLE_ACHIEVEMENT_GAME(4000, "Simple point achievement game", 0, BeamType.ACHIEVEMENT_GAME, CounterCategory.UNCATEGORY, 0, CounterCategory.UNCATEGORY, 0),
	SIMPLE_ZOMBIE_GAME(4100, "Simple zombie achievement game", 0, BeamType.ACHIEVEMENT_GAME, CounterCategory.UNCATEGORY, 0, CounterCategory.UNCATEGORY, 0),
	SIMPLE_UNLIMITED_ZOMBIE_GAME(4101, "Simple unlimited zombie achievement game", 0, BeamType.ACHIEVEMENT_GAME, CounterCategory.UNCATEGORY, 0, CounterCategory.UNCATEGORY, 0),
	SIMPLE_WAVE_ZOMBIE_GAME(4200, "Simple wave zombie achievement game", 0, BeamType.ACHIEVEMENT_GAME, CounterCategory.UNCATEGORY, 0, CounterCategory.UNCATEGORY, 0),
	
	SIMPLE_LANDMARK(5000, "Simple landmark", 2, BeamType.LANDMARK, CounterCategory.NORMAL, 1, CounterCategory.NORMAL, 0),
	SIMPLE_BUSINESS_CARD(6000, "Simple business card", 0, BeamType.BUSINESS_CARD, CounterCategory.NORMAL, 1, CounterCategory.NORMAL, 0),
	SIMPLE_BE(7000, "Simple BE", 0, BeamType.BE, CounterCategory.UNCATEGORY, 0, CounterCategory.UNCATEGORY, 0),
	SIMPLE_STAR(7100, "Simple Star", 0, BeamType.BE, CounterCategory.UNCATEGORY, 0, CounterCategory.UNCATEGORY, 0),
	/**
	 * Zombie kinds carry a penalize of 1 (slow, medium, fast) or 5 (big and both look-alikes);
	 * outside this group only TREASURE_GAME_REWARD has a nonzero penalize.
	 */
	SIMPLE_ZOMBIE(7200, "slow Zombie", 0, BeamType.BE, CounterCategory.NORMAL, 1, CounterCategory.NORMAL, 1),	
	ZOMBIE_MEDIUM(7210, "medium Zombie", 0, BeamType.BE, CounterCategory.NORMAL, 1, CounterCategory.NORMAL, 1),	
	ZOMBIE_FAST(7220, "fast Zombie", 0, BeamType.BE, CounterCategory.NORMAL, 1, CounterCategory.NORMAL, 1),	
	ZOMBIE_BIG(7230, "big Zombie", 0, BeamType.BE, CounterCategory.BOSS, 1, CounterCategory.NORMAL, 5),
	ZOMBIE_LOOKALIKE1(7240, "JB look a like Zombie", 0, BeamType.BE, CounterCategory.SPECIAL, 1, CounterCategory.NORMAL, 5),
	ZOMBIE_LOOKALIKE2(7250, "MPT look a like Zombie", 0, BeamType.BE, CounterCategory.SPECIAL, 1, CounterCategory.NORMAL, 5),
	
	ORDERED_TREASURE_GAME(8100, "ordered treasure game", 0, BeamType.TREASURE_GAME, CounterCategory.UNCATEGORY, 0, CounterCategory.UNCATEGORY, 0),
	PUZZLE_TREASURE_GAME(8200, "puzzle treasure game", 0, BeamType.TREASURE_GAME, CounterCategory.UNCATEGORY, 0, CounterCategory.UNCATEGORY, 0),
	TREASURE_GAME_HINT(8001, "hint event - internal use only", 0, BeamType.TREASURE_GAME, CounterCategory.NORMAL, 1, CounterCategory.NORMAL, 0),
	TREASURE_GAME_REWARD(8002, "reward coupon", 0, BeamType.TREASURE_GAME, CounterCategory.NORMAL, 1, CounterCategory.NORMAL, 5);
	
	/**
	 * Filled by the static block below; the constructor cannot use it, because enum constants are
	 * created before these static fields are initialized.
	 */
	private static Map<Integer, BeamSubType> mapping = new HashMap<Integer, BeamSubType>();
	/**
	 * Maps a BeamType code to the set of its sub-types; with the current constants every code 0 to
	 * 8 has an entry, BE (7) holding eight.
	 */
	private static Map<Integer, Set<BeamSubType>> parents = new HashMap<Integer, Set<BeamSubType>>();
	static{
		// Must stay after the two map declarations: static initializers run in text order, and an
		// earlier loop would meet null maps.
		for(BeamSubType t: values()){
			mapping.put(t.getCode(), t);
			// Creates a parent's set on its first sub-type, so every later sub-type of that parent
			// joins the same set.
			if(!parents.containsKey(t.getParent().getCode()))
				parents.put(t.getParent().getCode(), new HashSet<BeamSubType>());
			parents.get(t.getParent().getCode()).add(t);
		}
	}
	
	/**
	 * Returns null for a code no constant declares, such as 4300.
	 */
	public static BeamSubType get(int code){
		return mapping.get(code);
	}

	/**
	 * Returns the stored set, not a copy, so changing it alters later lookups; a code that is no
	 * parent, such as 9, gives null.
	 */
	public static Set<BeamSubType> getChildren(int code){
		return parents.get(code);
	}
	/**
	 * Builds the union for several parent codes, for example {4, 8} gives four achievement game
	 * and four treasure game sub-types; every code must be a parent code, since a missing one
	 * hands null to addAll, which throws NullPointerException.
	 */
	public static Set<BeamSubType> getChildren(Set<Integer> codes){
		Set<BeamSubType> result = new HashSet<BeamSubType>();
		for(int code: codes)
			result.addAll(parents.get(code));
		return result;
	}

	private int code;
	private String descrition;
	private BeamType parent;
	private int standardRewardBe;
	private CounterCategory category;
	private int reward;
	private CounterCategory penalizeCategory;
	private int penalize;
	
	/**
	 * After the description, arguments come as standard BE reward, parent, category, reward,
	 * penalize category, penalize; ZOMBIE_BIG thus gets 0, BE, BOSS, 1, NORMAL and 5.
	 */
	BeamSubType(int code, String description, int standardRewardBe, BeamType parent, CounterCategory category, int reward, CounterCategory penalizeCategory, int penalize){
		this.setCode(code);
		this.setDescrition(description);
		this.setStandardRewardBe(standardRewardBe);
		this.setParent(parent);
		this.setCategory(category);
		this.setReward(reward);
		this.setPenalizeCategory(penalizeCategory);
		this.setPenalize(penalize);
	}
	public int getCode() {
		return code;
	}
	/**
	 * These setters change the shared constant for every user; a code or parent changed after
	 * loading leaves both maps keyed under the old value.
	 */
	public void setCode(int code) {
		this.code = code;
	}
	public String getDescrition() {
		return descrition;
	}
	public void setDescrition(String descrition) {
		this.descrition = descrition;
	}
	public BeamType getParent() {
		return parent;
	}
	public void setParent(BeamType parent) {
		this.parent = parent;
	}

	public int getStandardRewardBe() {
		return standardRewardBe;
	}

	public void setStandardRewardBe(int standardRewardBe) {
		this.standardRewardBe = standardRewardBe;
	}
	public CounterCategory getCategory() {
		return category;
	}
	public void setCategory(CounterCategory category) {
		this.category = category;
	}
	public int getReward() {
		return reward;
	}
	public void setReward(int reward) {
		this.reward = reward;
	}

	public CounterCategory getPenalizeCategory() {
		return penalizeCategory;
	}

	public void setPenalizeCategory(CounterCategory penalizeCategory) {
		this.penalizeCategory = penalizeCategory;
	}
	
	public int getPenalize() {
		return penalize;
	}

	public void setPenalize(int penalize) {
		this.penalize = penalize;
	}
}
