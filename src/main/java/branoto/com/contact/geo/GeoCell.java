package branoto.com.contact.geo;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * One cell of the fixed grid over the globe: COLUMNS columns of longitude and ROWS rows of
 * latitude, each CELL_SIZE degrees wide. Column i covers longitudes [i*CELL_SIZE, (i+1)*CELL_SIZE),
 * with i in [-COLUMNS/2, COLUMNS/2); row j covers latitudes [j*CELL_SIZE, (j+1)*CELL_SIZE).
 */
public class GeoCell
{
	public static final int COLUMNS = 90000;
	public static final int ROWS = 45000;
	public static final double CELL_SIZE = 360.0 / COLUMNS;

	private int col;
	private int row;

	public GeoCell(int col, int row)
	{
		this.col = normalizeCol(col);
		this.row = row;
	}

	public int getCol()
	{
		return col;
	}

	public int getRow()
	{
		return row;
	}

	/**
	 * Wraps a column that went past ±180 back into [-COLUMNS/2, COLUMNS/2).
	 */
	public int normalizeCol(int col)
	{
		int c = (col + COLUMNS / 2) % COLUMNS;
		if(c < 0) c += COLUMNS;
		return c - COLUMNS / 2;
	}

	public static int longitudeToIndex(double longitude)
	{
		return (int)Math.floor(longitude / CELL_SIZE);
	}

	public static int latitudeToIndex(double latitude)
	{
		return (int)Math.floor(latitude / CELL_SIZE);
	}

	/**
	 * West edge of the column.
	 */
	public static double indexToLongitude(int col)
	{
		return col * CELL_SIZE;
	}

	/**
	 * South edge of the row.
	 */
	public static double indexToLatitude(int row)
	{
		return row * CELL_SIZE;
	}

	public static GeoCell getCell(GeoPoint point)
	{
		return new GeoCell(longitudeToIndex(point.getLongitude()), latitudeToIndex(point.getLatitude()));
	}

	public GeoPoint calculateCenter()
	{
		return new GeoPoint(
				(indexToLongitude(getCol()) + indexToLongitude(getCol() + 1)) / 2,
				(indexToLatitude(getRow()) + indexToLatitude(getRow() + 1)) / 2);
	}

	/**
	 * The point of the cell nearest to the circle's centre (its centre clamped into the cell's
	 * edges) lies in the circle.
	 */
	public boolean intersectWith(GeoCircle circle)
	{
		double west = indexToLongitude(getCol());
		double east = indexToLongitude(getCol() + 1);
		double south = indexToLatitude(getRow());
		double north = indexToLatitude(getRow() + 1);

		double lng = Math.max(west, Math.min(east, circle.getLongitude()));
		double lat = Math.max(south, Math.min(north, circle.getLatitude()));

		return circle.contains(new GeoPoint(lng, lat));
	}

	/**
	 * The cell's centre lies in the polygon, or one of the polygon's edges passes through the
	 * cell. Edges are read from the shifted vertices, in the same longitudes as the cell's edges.
	 */
	public boolean intersectWith(GeoPolygon polygon)
	{
		List<TransformPoint> points = polygon.getTransformPoints();
		int polySides = points.size();

		if(polySides<3) return false;

		if(polygon.contains(calculateCenter())) return true;

		double west = indexToLongitude(getCol());
		double east = indexToLongitude(getCol() + 1);
		double south = indexToLatitude(getRow());
		double north = indexToLatitude(getRow() + 1);

		int j = polySides - 1;
		for(int i=0; i<polySides; i++)
		{
			TransformPoint p1 = points.get(j);
			TransformPoint p2 = points.get(i);
			if(segmentCrossesBox(p1.getLongitude(), p1.getLatitude(), p2.getLongitude(), p2.getLatitude(), west, south, east, north))
			{
				return true;
			}
			j = i;
		}

		return false;
	}

	/**
	 * Liang-Barsky clipping: true when some part of the segment lies in the box.
	 */
	private static boolean segmentCrossesBox(double x1, double y1, double x2, double y2,
			double minX, double minY, double maxX, double maxY)
	{
		double dx = x2 - x1;
		double dy = y2 - y1;
		double[] p = {-dx, dx, -dy, dy};
		double[] q = {x1 - minX, maxX - x1, y1 - minY, maxY - y1};
		double t0 = 0, t1 = 1;

		for(int k=0; k<4; k++)
		{
			if(p[k]==0)
			{
				if(q[k]<0) return false;
			}
			else
			{
				double t = q[k] / p[k];
				if(p[k]<0)
				{
					if(t>t1) return false;
					if(t>t0) t0 = t;
				}
				else
				{
					if(t<t0) return false;
					if(t<t1) t1 = t;
				}
			}
		}
		return true;
	}

	/**
	 * The cell split into density x density parts, one ApproximatePoint per part.
	 */
	public Set<ApproximatePoint> gridPoints(int density)
	{
		Set<ApproximatePoint> results = new HashSet<ApproximatePoint>();

		for(int i=0; i<density; i++)
		{
			for(int j=0; j<density; j++)
			{
				results.add(new ApproximatePoint((long)getCol() * density + j, (long)getRow() * density + i, density));
			}
		}

		return results;
	}

	@Override
	public boolean equals(Object other)
	{
		if(this==other) return true;
		if(other instanceof GeoCell)
		{
			GeoCell otherCell = (GeoCell)other;
			return otherCell.col==col && otherCell.row==row;
		}
		return false;
	}

	@Override
	public int hashCode()
	{
		return col * 31 + row;
	}

	public String toString()
	{
		return String.format("{col:%d,row:%d}", col, row);
	}
}
