/*
 * Treats an ordered list of regions as one region by delegating to each member: areas are summed,
 * containment holds if any member contains the point, and cells and grid points are pooled. Path
 * checking depends on list order, because the member holding the path's start decides where the
 * search for its end begins.
 */
package branoto.com.contact.geo;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class GeoAreaCollection implements GeoArea
{
	private List<GeoArea> areas = new ArrayList<GeoArea>();
	
	public GeoAreaCollection()
	{
		
	}
	
	/**
	 * Keeps the caller's list itself, so later add calls also change that list.
	 */
	public GeoAreaCollection(List<GeoArea> areas)
	{
		this.areas = areas;
	}
	
	public int count()
	{
		return areas.size();
	}
	
	public List<GeoArea> getListAreas()
	{
		return areas;
	}
	
	public void add(int index, GeoArea area)
	{
		areas.add(index, area);
	}
	
	public void add(GeoArea area)
	{
		areas.add(area);
	}
	
	public void setListAreas(List<GeoArea> areas)
	{
		this.areas = areas;
	}
	
	public double calculateArea() 
	{
		double area = 0;
        for (GeoArea g : areas) 
        {
            area += g.calculateArea();
        }

        return area;
	}

	public boolean contains(GeoPoint point) 
	{
		for (GeoArea g : areas)
        {
            if (g.contains(point))
                return true;
        }
		return false;
	}

	public boolean checkPath(GeoLine path) 
	{
		if(count()==0) return false;
		
		int i = 0;
		GeoArea area0;
		
		for(i=0; i<areas.size(); i++)
		{
			area0 = areas.get(i);
			if(area0.contains(path.getFrom()))
			{
				break;
			}
		}
		
		// Reached only when no member holds the path's start point.
		if(i==areas.size()) return false;
		
		if(areas.get(i).checkPath(path)) return true;
		
		// Only members after the start's member are searched, so a start in member 2 and an end in
		// member 0 gives false.
		for(int j=i+1;j<areas.size(); j++)
		{
			if(areas.get(j).contains(path.getTo()))
			{
				return true;
			}
		}
		
		return false;
	}
	
	@Override
	public boolean equals(Object other)
	{
		if(this==other) return true;
		
		if(other instanceof GeoAreaCollection)
		{
			GeoAreaCollection otherCollection = (GeoAreaCollection)other;
			// Members must match pairwise in the same order, so the same areas in another order
			// are unequal.
			if(otherCollection.count()==count())
			{
				for(int i=0;i<count();i++)
				{
					if(!areas.get(i).equals(otherCollection.getListAreas().get(i))) return false;
				}
				return true;
			}
		}
		return false;
	}

	@Override
	public GeoCellCollection cells() 
	{
		GeoCellCollection results = new GeoCellCollection();
		
		for(GeoArea g : areas)
		{
			results.addAll(g.cells());
		}
		
		return results;
	}

	@Override
	public Set<ApproximatePoint> gridPoints(int density)
	{		
		Set<ApproximatePoint> results = new HashSet<ApproximatePoint>();
		for(GeoArea g : areas)
		{
			results.addAll(g.gridPoints(density));
		}
		return results;
	}
}
