/*
 * Holds an ordered list of points as a polyline and keeps a parallel list of longitude-shifted
 * copies in step with it. addPoint, insertPoint and setPoints each rebuild the copies through
 * transform. Segments are exposed as GeoLines between consecutive points, and
 * calculateParallelArea turns them into a union of line boxes.
 */
package branoto.com.contact.geo;

import java.util.ArrayList;
import java.util.List;

public class GeoPath 
{
	private List<GeoPoint> points = new ArrayList<GeoPoint>();
	private List<TransformPoint> transfromPoints = new ArrayList<TransformPoint>();
	
	public GeoPath()
	{
		
	}
	
	public GeoPath(List<GeoPoint> path)
	{
		setPoints(path);
	}
	
	public List<GeoPoint> getPoints()
	{
		return points;
	}
	
	@Override
	public boolean equals(Object other)
	{
		if(this==other) return true;
		
		if(other instanceof GeoPath)
		{
			GeoPath otherPath = (GeoPath)other;
			if(otherPath.points.size()==this.points.size())
			{
				for(int i=0;i<otherPath.points.size();i++)
				{
					if(!otherPath.points.get(i).equals(this.points.get(i))) return false;
				}
				
				return true;
			}
		}
		
		return false;
	}

	public void addPoint(GeoPoint point)
	{
		points.add(point);
		transform();
	}
	
	public void insertPoint(int index, GeoPoint p)
	{
		points.add(index, p);
		transform();
	}
	
	public void setPoints(List<GeoPoint> path)
	{
		// Keeps the caller's list itself; edits made to that list directly are not reflected in
		// the shifted copies until another mutator runs.
		points = path;
		transform();
	}
	
	protected void transform()
	{
		transfromPoints.clear();
		
		// The bounds start inverted so the first point sets both; an empty path ends with a span
		// of -360 and no copies.
		double minX = 180;
		double maxX = -180;
		double middleX = 0;
		
		for(GeoPoint p : getPoints())
		{
			if(p.getLongitude()<minX)
			{
				minX = p.getLongitude();
			}
			if(p.getLongitude()>maxX)
			{
				maxX = p.getLongitude();
			}
		}
		
		middleX = (maxX+minX)/2;
		// A span over 180° means the path wraps: points at or west of the middle get +360. For
		// example, 170 and -170 give a middle of 0, so 170 stays and -170 becomes 190.
		if( (maxX-minX)>180)
		{
			for(GeoPoint p : getPoints())
			{
				if(p.getLongitude()>middleX)
				{
					transfromPoints.add(new TransformPoint(p.getLongitude(),p.getLatitude()));
				}
				else
				{
					transfromPoints.add(new TransformPoint(p.getLongitude()+360,p.getLatitude()));
				}
			}
		}
		else
		{
			for(GeoPoint p : getPoints())
			{
				transfromPoints.add(new TransformPoint(p.getLongitude(),p.getLatitude()));
			}
		}
	}

	public int noPoint()
	{
		return points.size();
	}
	
	public List<TransformPoint> getTransformPoints()
	{
		return transfromPoints;
	}
	
	public GeoPoint pointAt(int index)
	{
		return points.get(index);
	}
	
	public int noLine()
	{
		return noPoint()-1;
	}
	
	public GeoLine lineAt(int index)
	{
		// Segment i joins points i and i+1; an index at or past the last point gives null, and an
		// empty path has a noLine of -1, so no segments exist.
		return (index>=noLine())?null:(new GeoLine(pointAt(index), pointAt(index+1)));
	}
	
	public GeoAreaPath calculateParallelArea(double width)
	{
		List<GeoLineBoxer> rectangles = new ArrayList<GeoLineBoxer>();
		
		for(int i=0; i<noLine(); i++)
		{
			GeoLine line = lineAt(i);
			rectangles.add(line.calculateLineBoxer(width));
		}
		
		return new GeoAreaPath(rectangles);
	}
	
	@Override
	public String toString()
	{
		String s = String.format("Vertices: %d ->", noPoint());
		
		for(GeoPoint p : getPoints())
		{
			s = s + p.toString() + ",";
		}
		
		return s;
	}

}
