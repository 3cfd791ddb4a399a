/*
 * Wraps a list of WeightedLocation points for an event's heat map.
 */
package branoto.com.contract.beam;

import java.util.List;

public class EventHeatmapDTO {
	/**
	 * Stays null after the no-argument constructor until setPoints is called.
	 */
	private List<WeightedLocation> points;

	public EventHeatmapDTO(){
		
	}
	public EventHeatmapDTO(List<WeightedLocation> points){
		setPoints(points);
	}
	public List<WeightedLocation> getPoints() {
		return points;
	}

	public void setPoints(List<WeightedLocation> points) {
		this.points = points;
	}

}
