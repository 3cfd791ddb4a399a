/*
 * Carries the hot events list together with a list of notifications.
 */
package branoto.com.contract.beam;

import java.util.ArrayList;
import java.util.List;

public class HotBeamResultDTO {

	/**
	 * Starts empty, while notifies stays null unless set; the two-argument constructor stores both
	 * references as given.
	 */
	private List<HotBeamDTO> hotEvents = new ArrayList<HotBeamDTO>();
	public List<HotBeamDTO> getHotEvents() {
		return hotEvents;
	}
	public void setHotEvents(List<HotBeamDTO> hotEvents) {
		this.hotEvents = hotEvents;
	}
	public HotBeamResultDTO(){
		
	}
	public HotBeamResultDTO(List<HotBeamDTO> values, List<NotifyEventDTO> notifies){
		setHotEvents(values);
		setNotifies(notifies);
	}
	private List<NotifyEventDTO> notifies;
	public List<NotifyEventDTO> getNotifies() {
		return notifies;
	}
	public void setNotifies(List<NotifyEventDTO> notifies) {
		this.notifies = notifies;
	}
}
