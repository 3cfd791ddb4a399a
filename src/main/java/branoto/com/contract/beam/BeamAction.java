package branoto.com.contract.beam;

import java.util.HashMap;
import java.util.Map;

/**
 * Codes are distinct powers of two, but declaration order does not follow them: UNLIKE_EVENT
 * (8192) sits before VIEW_EVENT (1024). ordinal() therefore does not track code, so store and
 * compare the code instead.
 */
public enum BeamAction {
	/*User pushes beam event*/
	PUSH (1, "User pushes beam event"),
	
	/*Event starts*/
	START (2, "Event starts"),
	
	/*User stops event*/
	STOP (4, "Event stopped by user"),
	
	/*Event expires*/
	EXPIRED (8, "Event expires"),
	
	/*User beams object*/
	BEAM (16, "User beams object"),
	
	/*User buys product*/
	BUY (32, "User buys product"),
	
	/*User redeem coupon*/
	REDEEM (64, "User redeem coupon"), 
	
	/*Event end because of out of objects*/
	END (128, "Event end because of out of objects"),
	
	/*User views but not beam*/
	VIEW_NOT_BEAM(256, "User views but not beam"),
	
	/*User likes event*/
	LIKE_EVENT(512, "User likes event"),
	
	/*User unlikes event*/
	UNLIKE_EVENT(8192, "User unlikes event"),
	
	/*User views event (on hot events)*/
	VIEW_EVENT(1024, "User views event (on hot events)"),
	
	/*Event is displayed (on hot events)*/
	DISPLAYED_EVENT(4096, "Event is displayed (on hot events)"),
	
	/*User shares event (on hot events)*/
	SHARE_EVENT(2048, "User shares event (on hot events)"),
	
	/*User shares coupon*/
	SHARE_COUPON(16384, "User shares coupon"),
	
	/*User deletes coupon*/
	DELETE_COUPON(32768, "User deletes coupon"),
	
	SEARCH_BEAM(65536, "User searches beam"),
	
	//Shoot zombie, .....
	OBJECT_HIT(131072, "Hit by items such as zombie, ...")
	;
	
	/**
	 * Keyed by code. A new constant that reuses a code would replace the earlier one in lookups.
	 */
	private static final Map<Integer, BeamAction> mapping = new HashMap<Integer, BeamAction>();
	static {
		for (BeamAction a : BeamAction.values()) {
			mapping.put(a.getCode(), a);
		}
    }
	
	/**
	 * Returns null for an unknown code or a combined one, e.g. 3 for PUSH plus START.
	 */
	public static BeamAction get(int actionCode) {
		return mapping.get(actionCode);
	}

	
	private int code;
	private String description;
	
	BeamAction(int code, String description) {
		this.setCode(code);
		this.setDescription(description);
	}

	/**
	 * @return the code
	 */
	public int getCode() {
		return code;
	}

	/**
	 * @param code the code to set
	 */
	public void setCode(int code) {
		this.code = code;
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

	
}
