/*
 * Wraps BeamSettingTypeDTO entries keyed by an Integer code and prints them as JSON.
 */
package branoto.com.contract.beam;

import com.google.gson.Gson;

import java.util.Map;

public class BeamSettingTypeResultDTO {
	private Map<Integer, BeamSettingTypeDTO> results;
	
	public BeamSettingTypeResultDTO(){
		
	}
	public BeamSettingTypeResultDTO(Map<Integer, BeamSettingTypeDTO> results){
		setResults(results);
	}
	public Map<Integer, BeamSettingTypeDTO> getResults() {
		return results;
	}
	public void setResults(Map<Integer, BeamSettingTypeDTO> results) {
		this.results = results;
	}
	@Override
	public String toString() {
		// Builds a new Gson on every call; a null results map is omitted, giving "{}".
		return new Gson().toJson(this);
	}
}
