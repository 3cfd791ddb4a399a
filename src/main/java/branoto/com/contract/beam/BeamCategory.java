package branoto.com.contract.beam;

import java.util.HashMap;
import java.util.Map;

public enum BeamCategory {

	UNKNOWN(0, "Not support");
	
	private static Map<Integer, BeamCategory> mapping = new HashMap<Integer, BeamCategory>();
	static{
		for(BeamCategory e: values()){
			mapping.put(e.getCode(), e);
		}
	}
	
	BeamCategory(int code, String description){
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
	 * Returns null for an unknown code.
	 */
	public static BeamCategory get(int type){
		return mapping.get(type);
	}
	
}
