/*
 * Names why an event appears in a hot list, giving each reason its own bit (1, 2, 4, 8) so several
 * pack into one int; getAtomic resolves one bit and get unpacks a combined value.
 */
package branoto.com.contract.beam;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public enum HotBeamReason {

	TOP(1, "Top events"),
	HOT(2, "Hot events"),
	LIKE(4, "You may like"),
	NEAR(8, "Near by");
	
	private static Map<Integer, HotBeamReason> mapping = new HashMap<Integer, HotBeamReason>();
	static{
		for (HotBeamReason r: values()){
			mapping.put(r.getCode(), r);
		}
	}
	
	/**
	 * Takes a single bit only; a combined value such as 3 gives null.
	 */
	public static HotBeamReason getAtomic(int c){
		return mapping.get(c);
	}
	/**
	 * Tests every known bit against c: 5 yields TOP and LIKE, 0 an empty list, and higher bits are
	 * ignored; order follows the map's key iteration, not declaration order.
	 */
	public static List<HotBeamReason> get(int c){
		List<HotBeamReason> result = new ArrayList<HotBeamReason>();
		for(int atomic: mapping.keySet()){
			if ((c & atomic) != 0){
				result.add(getAtomic(atomic));
			}
		}
		return result;
	}
	
	HotBeamReason(int code, String description){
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
}
