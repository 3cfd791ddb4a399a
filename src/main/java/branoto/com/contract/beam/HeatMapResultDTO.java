/*
 * Lists HeatMapElementDTO entries as a heat map result.
 */
package branoto.com.contract.beam;

import java.util.ArrayList;
import java.util.List;

public class HeatMapResultDTO {

	public HeatMapResultDTO(){
		
	}
	public HeatMapResultDTO(List<HeatMapElementDTO> points){
		setPoints(points);
	}
	/**
	 * The initializer runs before the constructor body, so the one-argument constructor replaces
	 * this empty list with the given one, null included.
	 */
	private List<HeatMapElementDTO> points = new ArrayList<HeatMapElementDTO>();

	public List<HeatMapElementDTO> getPoints() {
		return points;
	}

	public void setPoints(List<HeatMapElementDTO> points) {
		this.points = points;
	}

}
