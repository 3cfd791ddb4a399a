/*
 * Contract for regions: area, covering cells, point and path containment, and sampled grid points.
 */
package branoto.com.contact.geo;

import java.util.Set;

public interface GeoArea 
{
	public double calculateArea();
	public GeoCellCollection cells();
    boolean contains(GeoPoint point);
    boolean checkPath(GeoLine geoLine);
    public Set<ApproximatePoint> gridPoints(int density);
}
