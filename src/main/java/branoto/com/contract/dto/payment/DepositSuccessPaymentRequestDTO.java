/*
 * Extends PagingWithCachenTimeRequestDTO with an agent id that starts as the empty string rather
 * than null.
 */
package branoto.com.contract.dto.payment;

import branoto.com.contract.dto.PagingWithCachenTimeRequestDTO;

public class DepositSuccessPaymentRequestDTO extends PagingWithCachenTimeRequestDTO {

    private String agentId = "";

    public String getAgentId() {
        return agentId;
    }

    public void setAgentId(String agentId) {
        this.agentId = agentId;
    }
}
