/*
 * Wraps a map from string keys to AgentResultDTO values and renders it as JSON through Gson in
 * toString. The constructor and setter store the caller's map reference as is. Later changes to
 * that map therefore show up in this object and in its JSON.
 */
package branoto.com.contract.dto.payment;

import com.google.gson.Gson;

import java.util.Map;

public class ListAgentResultDTO {

    private Map<String, AgentResultDTO> agentResultDTOs;

    public ListAgentResultDTO() {
        super();
    }

    public ListAgentResultDTO(Map<String, AgentResultDTO> agentResultDTOs) {
        this.agentResultDTOs = agentResultDTOs;
    }

    public Map<String, AgentResultDTO> getAgentResultDTOs() {
        return agentResultDTOs;
    }

    public void setAgentResultDTOs(Map<String, AgentResultDTO> agentResultDTOs) {
        this.agentResultDTOs = agentResultDTOs;
    }

    @Override
    public String toString() {
        return new Gson().toJson(this);
    }
}
