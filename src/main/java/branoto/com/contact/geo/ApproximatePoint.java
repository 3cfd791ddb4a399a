package branoto.com.contact.geo;

/**
 * A grid point of the sub-grid that splits every GeoCell into density x density parts. It is kept
 * as integer grid indexes, so the same point reached from two cells or two areas is equal, and
 * getPoint() gives the centre of its part.
 */
public class ApproximatePoint
{
	private long x;
	private long y;
	private int density;

	public ApproximatePoint(long x, long y, int density)
	{
		this.x = x;
		this.y = y;
		this.density = density;
	}

	public GeoPoint getPoint()
	{
		return new GeoPoint((x + 0.5) * GeoCell.CELL_SIZE / density, (y + 0.5) * GeoCell.CELL_SIZE / density);
	}

	@Override
	public boolean equals(Object other)
	{
		if(this==other) return true;
		if(other instanceof ApproximatePoint)
		{
			ApproximatePoint otherPoint = (ApproximatePoint)other;
			return otherPoint.x==x && otherPoint.y==y && otherPoint.density==density;
		}
		return false;
	}

	@Override
	public int hashCode()
	{
		return (int)(x * 31 + y) * 31 + density;
	}

	public String toString()
	{
		return getPoint().toString();
	}
}
