/*
 * Pairs an agent id with a credit amount held as a double.
 */
package branoto.com.contract.dto.payment;

public class AgentCreditMoneyDTO {
    /**
     * Starts empty rather than null, so reading an unset id does not return null; the setter can
     * still store null.
     */
    private String agentId = "";

    private double creditMoney;

    public String getAgentId() {
        return agentId;
    }

    public void setAgentId(String agentId) {
        this.agentId = agentId;
    }

    public double getCreditMoney() {
        return creditMoney;
    }

    public void setCreditMoney(double creditMoney) {
        this.creditMoney = creditMoney;
    }
}
