/*
 * Holds an agent id and a lock time for an unlock request, set either by the two-argument
 * constructor or by the setters.
 */
package branoto.com.contract.dto.payment;

public class UnLockAgentRequestDTO {

	/**
	 * Empty rather than null after the no-argument constructor.
	 */
	private String agentId="";
	private long timeLock;

	public UnLockAgentRequestDTO(){

	}
	public UnLockAgentRequestDTO(String agentId, long timeLock){
		this.agentId=agentId;
		this.timeLock=timeLock;
	}

	public String getAgentId() {
		return agentId;
	}

	public void setAgentId(String agentId) {
		this.agentId = agentId;
	}

	public long getTimeLock() {
		return timeLock;
	}

	public void setTimeLock(long timeLock) {
		this.timeLock = timeLock;
	}
	
}
