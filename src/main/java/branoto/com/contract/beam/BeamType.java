/*
 * Lists the top-level beam kinds, codes 0 to 8 with descriptions, and resolves a stored code back
 * to its constant through a map built once when the enum loads.
 */
package branoto.com.contract.beam;

import java.util.HashMap;
import java.util.Map;

public enum BeamType {

	UNKNOWN(0, "Not support"),
	COUPON(1, "Coupon"),
	ADVERTISING(2, "Advertising"),
	PRODUCT(3, "Product"),
	ACHIEVEMENT_GAME(4, "Achievement game"),
	LANDMARK(5, "Landmark for checking in"),
	BUSINESS_CARD(6, "Business card"),
	BE(7, "BE"),
	TREASURE_GAME(8, "Treasure game");
	
	private static Map<Integer, BeamType> mapping = new HashMap<Integer, BeamType>();
	static{
		for(BeamType e: values()){
			mapping.put(e.getCode(), e);
		}
	}
	
	BeamType(int code, String description){
		this.setCode(code);
		this.setDescription(description);
	}
	
	private int code;
	private String description;
	public int getCode() {
		return code;
	}
	public void setCode(int code) {
		this.code = code;
	}
	public String getDescription() {
		return description;
	}
	public void setDescription(String description) {
		this.description = description;
	}
	/**
	 * Returns null for any code outside 0 to 8; BeamSubType groups its constants under these
	 * codes.
	 */
	public static BeamType get(int type){
		return mapping.get(type);
	}
	
}
