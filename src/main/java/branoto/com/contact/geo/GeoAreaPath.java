/*
 * Union of line boxes, one per path segment, added in the given order.
 */
package branoto.com.contact.geo;

import java.util.List;

public class GeoAreaPath extends GeoAreaCollection implements GeoArea
{
	public GeoAreaPath()
	{
		
	}
	public GeoAreaPath(List<GeoLineBoxer> rectangles) 
	{
		for(GeoArea a : rectangles)
		{
			this.add(a);
		}
	}
}
