/*
 * Pairs an agent id and a country with a nested PaymentHistoryRequestDTO held in pagingDTO, as one
 * request object with plain accessors.
 */
package branoto.com.contract.dto.payment;

import branoto.com.contract.dto.PaymentHistoryRequestDTO;

public class VirtualAccountTransactionRequestDTO {
	/**
	 * Starts null, so readers must check it when the no-argument constructor was used, while
	 * agentId and country start as empty strings.
	 */
	private PaymentHistoryRequestDTO pagingDTO=null;
	private String agentId="";
	private String country="";

	public VirtualAccountTransactionRequestDTO(){

	}

	/**
	 * Assigns through the setters, which here store each value unchanged.
	 */
	public VirtualAccountTransactionRequestDTO(String agentId, String country, PaymentHistoryRequestDTO pagingDTO) {
		this.setAgentId(agentId);
		this.setCountry(country);
		this.setPagingDTO(pagingDTO);
	}

	public PaymentHistoryRequestDTO getPagingDTO() {
		return pagingDTO;
	}

	public void setPagingDTO(PaymentHistoryRequestDTO pagingDTO) {
		this.pagingDTO = pagingDTO;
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
}
