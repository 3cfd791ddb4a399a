package branoto.com.contract.beam;

import java.util.HashMap;
import java.util.Map;

public enum BeamRedeemType {

	PER_TARGET(0, "Per target");
	
	private static Map<Integer, BeamRedeemType> mapping = new HashMap<Integer, BeamRedeemType>();
	static{
		for(BeamRedeemType e: values()){
			mapping.put(e.getCode(), e);
		}
	}
	
	BeamRedeemType(int code, String description){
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
	public static BeamRedeemType get(int type){
		return mapping.get(type);
	}
	
}
