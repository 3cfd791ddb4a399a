/*
 * A closed polygon over the path's longitude-shifted vertices, with the last vertex joined back to
 * the first. Containment uses an even-odd crossing count and area uses a spherical edge sum.
 * cells() scans the bounding box of cell indices and keeps the cells that intersect the polygon.
 * gridPoints is built on cells() and checkPath on contains.
 */
package branoto.com.contact.geo;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class GeoPolygon extends GeoPath implements GeoArea
{
	public GeoPolygon()
	{
		super();
	}
	
	public GeoPolygon(List<GeoPoint> path)
	{
		super(path);
	}


	/**
	 * Even-odd crossing test. Vertices come from the shifted copies; a point west of every shifted
	 * vertex is shifted past 180 as well.
	 */
	@Override
	public boolean contains(GeoPoint point)
	{
	      int i = 0, j = 0;

	      int polySides = getTransformPoints().size();

	      // Fewer than three shifted vertices cannot enclose anything, so contains returns false
	      // here and calculateArea returns 0.
	      if(polySides<3) return false;
	      
	      boolean oddNodes = false;

	      double x = point.getLongitude();
	      double y = point.getLatitude();

	      boolean west = true;
	      for (TransformPoint p : getTransformPoints()) west &= x < p.getLongitude();
	      if (west) x += 360;

	      j = polySides-1;
	      for (i=0; i<polySides; i++) 
	      {
	    	  TransformPoint p1 = getTransformPoints().get(i);
	    	  TransformPoint p2 = getTransformPoints().get(j);
	    	  
	          double x1 = p1.getLongitude();
	          double y1 = p1.getLatitude();
	          
	          double x2 = p2.getLongitude();
	          double y2 = p2.getLatitude();
	
	          // Edge j→i counts when it straddles meridian x and its latitude interpolated at x
	          // lies below y, as with a ray cast south. For a square from (0,0) to (10,10), point
	          // (5,5) reaches the toggle only on the bottom edge, so the result is true.
	          if (x1 < x && x2 >= x || x2 < x && x1 >= x && ((y1 <= y) || (y2 <= y)))
	          {
	        	  oddNodes ^= (y1 + (x - x1) / (x2 - x1) * (y2 - y1) < y);
	          }
	          j=i;
	      }
	
	      return oddNodes;
	}
	
	public double calculateArea()
	{
		int i = 0, j = 0;

		int polySides = getTransformPoints().size();

		if(polySides<3) return 0.0;

		double surface = 0.0;

        j = polySides - 1;
        for (i = 0; i < polySides; i++)
        {
            TransformPoint p1 = getTransformPoints().get(i);
            TransformPoint p2 = getTransformPoints().get(j);

            double x1 = Math.toRadians(p1.getLongitude());// convert degrees to radians
            double y1 = Math.toRadians(p1.getLatitude());

            double x2 = Math.toRadians(p2.getLongitude());
            double y2 = Math.toRadians(p2.getLatitude());

            // Each edge adds its longitude span times (2 + sin y2 + sin y1). Over a closed ring
            // the constant 2 terms cancel, leaving a signed sum whose sign depends on vertex
            // order; Math.abs removes that sign below.
            surface = surface + ((x2 - x1) * (2 + Math.sin(y2) + Math.sin(y1)));
            
            j=i;
        }

        // Lấy diện tích bằng cách nhân tổng với bán kính Trái đất (km) bình phương,
        // sau đó lấy một nửa kết quả.
           
        surface = 0.5 * surface * 6371*6371;

        return Math.abs(surface);
	}

	@Override
	public boolean checkPath(GeoLine path) 
	{
		return contains(path.getFrom()) && contains(path.getTo());
	}

	@Override
	public GeoCellCollection cells() 
	{
		double minlat = 90.0, minlng = 180.0, maxlat = -90.0, maxlng = -180.0;

		List<GeoCell> results = new ArrayList<GeoCell>();
        
        for(TransformPoint p : getTransformPoints())
        {
            if (p.getLatitude() < minlat) minlat = p.getLatitude();
            if (p.getLatitude() > maxlat) maxlat = p.getLatitude();
            if (p.getLongitude() < minlng) minlng = p.getLongitude();
            if (p.getLongitude() > maxlng) maxlng = p.getLongitude();
        }
        
		int mincelllatidx = GeoCell.latitudeToIndex(minlat);
		int maxcelllatidx = GeoCell.latitudeToIndex(maxlat);
		int mincelllngidx = GeoCell.longitudeToIndex(minlng);
		int maxcelllngidx = GeoCell.longitudeToIndex(maxlng);
		
		// xử lý trường hợp đặc biệt khi hộp bao trải qua hai bán cầu tây/đông:
		// dịch khoảng chỉ số kinh độ để giới hạn số ô không cần thiết
		if( (maxcelllngidx - mincelllngidx) > 45000 )
		{
			int tmp = mincelllngidx;
			mincelllngidx = maxcelllngidx;
			maxcelllngidx = tmp + 90000;
		}

		for(int i=mincelllatidx; i<=maxcelllatidx; i++)
		{
			for(int j=mincelllngidx; j<=maxcelllngidx; j++)
			{
				// Each candidate in the index box is tested as a TransformCell against this
				// polygon, and only intersecting cells are converted with toGeoCell and kept, so
				// the box limits the work but does not set the result.
				TransformCell cell = new TransformCell(j,i);
				if(cell.intersectWith(this))
				{
					GeoCell gc = cell.toGeoCell();
					results.add(gc);
				}
			}
		}
		
		return new GeoCellCollection(results);
		
	}

	public Set<ApproximatePoint> gridPoints(int density)
    {
		Set<ApproximatePoint> results = new HashSet<ApproximatePoint>();
        
        // Cells are merged into a HashSet, so a grid point reported by two neighbouring cells
        // appears once, under the point type's own equality.
        for(GeoCell c : this.cells())
        {
        	results.addAll(c.gridPoints(density));
        }
        
        return results;
    }
	
}
