/*
 * Wraps a list of TrackingOrderResultDTO entries, and toString renders it as JSON through Gson.
 */
package branoto.com.contract.dto;

import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

public class ListTrackingOrderResultDTO {
	private List<TrackingOrderResultDTO> trackingOrderResultDTOs = new ArrayList<TrackingOrderResultDTO>();

	public ListTrackingOrderResultDTO() {
		super();
	}
	public ListTrackingOrderResultDTO(List<TrackingOrderResultDTO> trackingOrderResultDTOs) {
		super();
		// Stores the caller's list reference directly, so later changes to that list show up here.
		// A null argument replaces the empty default list.
		this.trackingOrderResultDTOs = trackingOrderResultDTOs;
	}
	public List<TrackingOrderResultDTO> getTrackingOrderResultDTOs() {
		return trackingOrderResultDTOs;
	}

	public void setTrackingOrderResultDTOs(List<TrackingOrderResultDTO> trackingOrderResultDTOs) {
		this.trackingOrderResultDTOs = trackingOrderResultDTOs;
	}
	@Override
	public String toString() {
		Gson gson = new Gson();
		return gson.toJson(this);
	}
}
