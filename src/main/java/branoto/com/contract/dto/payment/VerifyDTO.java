/*
 * Bundles an agent id, a country and a withdraw value as three strings, with no validation or
 * defaults.
 */
package branoto.com.contract.dto.payment;

public class VerifyDTO {
	private String agentId;
	private String country;
	private String withDraw;

	/**
	 * Unlike the three-argument constructor, this leaves every field null.
	 */
	public VerifyDTO(){
		
	}
	/**
	 * Stores the arguments as given, so null arguments stay null.
	 */
	public VerifyDTO(String agentId, String country, String withDraw) {
		super();
		this.agentId = agentId;
		this.country = country;
		this.withDraw = withDraw;
	}

	public String getAgentId() {
		return agentId;
	}

	public void setAgentId(String agentId) {
		this.agentId = agentId;
	}

	public String getCountry() {
		return country;
	}

	public void setCountry(String country) {
		this.country = country;
	}

	public String getWithDraw() {
		return withDraw;
	}

	public void setWithDraw(String withDraw) {
		this.withDraw = withDraw;
	}
}
