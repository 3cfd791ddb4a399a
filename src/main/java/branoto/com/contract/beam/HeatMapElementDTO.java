/*
 * Pairs one WeightedLocation with a long mask value in a heat map result.
 */
package branoto.com.contract.beam;

public class HeatMapElementDTO {

	public HeatMapElementDTO(){
		
	}
	
	public HeatMapElementDTO(WeightedLocation point){
		setPoint(point);
	}
	public WeightedLocation getPoint() {
		return point;
	}

	public void setPoint(WeightedLocation point) {
		this.point = point;
	}
	private WeightedLocation point;
	/**
	 * Neither constructor sets it, so it stays 0 unless setMask is called.
	 */
	private long mask;
	public long getMask() {
		return mask;
	}
	public void setMask(long mask) {
		this.mask = mask;
	}
}
