/*
 * Names the counters a beam kind adds to or takes from, each with a code and description, and
 * resolves codes through a map filled when the enum loads.
 */
package branoto.com.contract.beam;

import java.util.HashMap;
import java.util.Map;

public enum CounterCategory {
	UNCATEGORY(0, "Not counting"),
	BIG_BOSS(1, "Big boss item"),
	BOSS(2, "Normal boss item"),
	NORMAL(4, "Normal item"),
	SPECIAL(8, "Special items"),
	/**
	 * Codes 1, 2, 4, 8 and 16 are distinct bits and UNCATEGORY is 0.
	 */
	REDEEM(16, "Redeem items");
	private static Map<Integer, CounterCategory> mapping = new HashMap<Integer, CounterCategory>();
	
	static{
		for(CounterCategory e: values()){
			mapping.put(e.getCode(), e);
		}
	}
	
	CounterCategory(int code, String description){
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
	 * Matches an exact code only: 4 gives NORMAL, while a sum such as 6 or an unlisted code gives
	 * null.
	 */
	public static CounterCategory get(int type){
		return mapping.get(type);
	}
}
