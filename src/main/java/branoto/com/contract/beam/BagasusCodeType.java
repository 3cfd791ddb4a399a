package branoto.com.contract.beam;

import java.text.NumberFormat;
import java.util.HashMap;
import java.util.Map;

/**
 * Apart from 0, each type is a distinct power of two. Lookup matches the exact value only, so a
 * combined value such as 3 or 6 finds no constant.
 */
public enum BagasusCodeType {

	/*Type 0: Not supported or wrong type*/
	WRONG_TYPE(0, "Not supported or wrong type"),
	
	/*Type 1: Store redeem code*/
	STORE_REDEEM_CODE(1, "Store redeem code"),
	
	/*Type 2: Production code*/
	PRODUCTION_CODE(2, "Production Code"),
	
	/*Type 4: Coupon code*/
	COUPON_CODE(4, "Coupon Code"),
	
	/*Type 8: Beamed coupon Code. For using only*/
	BEAMED_COUPON_CODE(8, "Beamed coupon Code. For using only"),
	
	/*Type 16: Achievement*/
	GAME_ACHIEVEMENT_CODE(16, "Achievement"),
	
	/*Type 32: Private space*/
	PRIVATE_SPACE_CODE(32, "Private space"),
	
	/*Type 64: Business card*/
	BUSINESS_CARD_CODE(64, "Business card"),
	
	/*Type 128: BE*/
	BE_CODE(128, "BE"),
	
	/*Type 256: Hint*/
	HINT_CODE(256, "Hint");
	
	/**
	 * fromId reads this many leading characters as the type. For example, "016xyz" gives 16,
	 * GAME_ACHIEVEMENT_CODE.
	 */
	public static final int TYPE_LENGTH = 3;
	
	private int type;
	private String description;
	
	private static final Map<Integer, BagasusCodeType> mapping = new HashMap<Integer, BagasusCodeType>();
	static {
		for (BagasusCodeType t : BagasusCodeType.values()) {
			mapping.put(t.getType(), t);
		}
	}
	
	BagasusCodeType(int type, String description) {
		this.setType(type);
		this.setDescription(description);
	}

	/**
	 * @return the type
	 */
	public int getType() {
		return type;
	}

	/**
	 * @param type the type to set
	 */
	public void setType(int type) {
		this.type = type;
	}

	/**
	 * @return the description
	 */
	public String getDescription() {
		return description;
	}

	/**
	 * @param description the description to set
	 */
	public void setDescription(String description) {
		this.description = description;
	}
	
	/**
	 * Get bagasus code type by its type equivalent in string
	 * @param typeString
	 * @return
	 */
	public static BagasusCodeType get(String typeString) {
		int type;
		try {
			// NumberFormat follows the default locale, parses a leading number and ignores any
			// trailing text. Any exception, null input included, turns into 0 and so WRONG_TYPE.
			type = NumberFormat.getInstance().parse(typeString).intValue();
		} catch (Exception e) {
			type = 0;
		}
		return get(type);
	}
	/**
	 * Get bagasus code type by its type code
	 * @param type
	 * @return
	 */
	public static BagasusCodeType get(int type) {
		// Returns null for a value that no constant uses, e.g. 3.
		return mapping.get(type);
	}
	
	public static BagasusCodeType fromId(String id) {
		BagasusCodeType codeType;
		// A null id throws here. An id shorter than three characters, e.g. "12", gives WRONG_TYPE.
		// A longer id with an unlisted prefix gives null.
		if (id.length() < TYPE_LENGTH) {
			codeType = WRONG_TYPE;
		} else {
			String type = id.substring(0, TYPE_LENGTH);
			codeType = get(type);
		}
		return codeType;
	}
	
}
