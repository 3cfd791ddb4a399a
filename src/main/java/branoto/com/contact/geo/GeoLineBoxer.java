/*
 * A polygonal box around one GeoLine that accepts a path only if both of its ends lie inside and
 * its heading stays close to the box line's heading.
 */
package branoto.com.contact.geo;

import java.util.List;

public class GeoLineBoxer extends GeoPolygon implements GeoArea
{
    private GeoLine direction = null;

    public GeoLineBoxer()
    {
    	
    }

    public GeoLineBoxer(GeoLine direction, List<GeoPoint> path) 
    {
        super(path);
        this.direction = direction;
    }
    
    @Override
    public boolean equals(Object other)
    {
    	if(this==other) return true;
    	
    	if(other instanceof GeoLineBoxer)
    	{
    		GeoLineBoxer otherBoxer = (GeoLineBoxer)other;
    		return super.equals(other)&&direction.equals(otherBoxer.direction);
    	}
    	
    	return false;
    }

	@Override
	public boolean checkPath(GeoLine path) 
	{
		return contains(path.getFrom()) && contains(path.getTo()) && withinBearing(direction.calculateFromBearing(), path.calculateFromBearing());
	}

	private static boolean withinBearing(double a, double b)
	{
		// Smallest angle between two bearings; for example, 350 and 10 give diff 340 and a minimum
		// of 20, which passes the under-30° test.
		double diff = Math.abs(a - b) % 360;
		return Math.min(diff, 360 - diff) < 30;
	}
}
