/*
 * Same shape as the event history holder, but for target book entries.
 */
package branoto.com.contract.dto.inventory;

import java.util.ArrayList;
import java.util.List;

import branoto.com.contract.beam.TargetBookDTO;

public class HistoryTargetDTO {
	private List<TargetBookDTO> targets = new ArrayList<TargetBookDTO>();
	
	public HistoryTargetDTO() {
		
	}
	/**
	 * Routes through setTargets, so the given list replaces the default empty one by reference;
	 * passing null leaves targets null.
	 */
	public HistoryTargetDTO(List<TargetBookDTO> targets) {
		this.setTargets(targets);
	}
	public List<TargetBookDTO> getTargets() {
		return targets;
	}

	public void setTargets(List<TargetBookDTO> targets) {
		this.targets = targets;
	}
}
