/*
 * Returns a carrier's BE total, printing itself as JSON.
 */
package branoto.com.contract.beam;

import com.google.gson.Gson;

public class CarrierBeamBeResultDTO {
	private long be;
	public CarrierBeamBeResultDTO(){
		
	}
	public CarrierBeamBeResultDTO(long be){
		setBe(be);
	}
	
	public long getBe() {
		return be;
	}
	public void setBe(long be) {
		this.be = be;
	}
	@Override
	public String toString() {
		// Builds a new Gson on every call.
		return new Gson().toJson(this);
	}
}
