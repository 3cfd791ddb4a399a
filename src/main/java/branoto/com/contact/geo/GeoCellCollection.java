package branoto.com.contact.geo;

import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

/**
 * Cells in the order they were added, each held once.
 */
public class GeoCellCollection implements Iterable<GeoCell>
{
	private Set<GeoCell> cells = new LinkedHashSet<GeoCell>();

	public GeoCellCollection()
	{

	}

	public GeoCellCollection(List<GeoCell> cells)
	{
		this.cells.addAll(cells);
	}

	/**
	 * Joins the other collection's cells; cells already held are not added again.
	 */
	public void addAll(GeoCellCollection other)
	{
		cells.addAll(other.cells);
	}

	public boolean contains(GeoCell cell)
	{
		return cells.contains(cell);
	}

	@Override
	public Iterator<GeoCell> iterator()
	{
		return cells.iterator();
	}
}
