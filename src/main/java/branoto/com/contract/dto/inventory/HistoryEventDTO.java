/*
 * Wraps a list of history events; the no-argument constructor leaves an empty ArrayList, while the
 * list constructor goes through setEvents and keeps the passed list, even null.
 */
package branoto.com.contract.dto.inventory;

import java.util.ArrayList;
import java.util.List;

public class HistoryEventDTO {
	private List<HistoryEventInfoDTO> events = new ArrayList<HistoryEventInfoDTO>();
	
	public HistoryEventDTO() {
		
	}
	public HistoryEventDTO(List<HistoryEventInfoDTO> events) {
		this.setEvents(events);
	}
	public List<HistoryEventInfoDTO> getEvents() {
		return events;
	}

	public void setEvents(List<HistoryEventInfoDTO> events) {
		this.events = events;
	}
}
