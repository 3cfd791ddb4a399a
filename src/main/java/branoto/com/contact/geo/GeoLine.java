/*
 * Models a directed segment between two points on a sphere and derives bearings, midpoints and a
 * surrounding box from it. The two-point constructor and both setters call transform, which stores
 * longitude-shifted copies of both ends. All calculations read those copies, so a segment crossing
 * the 180° meridian is measured the short way, while getFrom and getTo still return the unshifted
 * points.
 */
package branoto.com.contact.geo;

import java.util.ArrayList;
import java.util.List;

public class GeoLine 
{
	private GeoPoint from = new GeoPoint();
	private GeoPoint to = new GeoPoint();

	private TransformPoint transformFrom = new TransformPoint();
	private TransformPoint transformTo = new TransformPoint();
	
	public GeoLine()
	{
		
	}
	
	public GeoLine(GeoPoint from, GeoPoint to)
	{
		this.from = from;
		this.to = to;
		transform();
	}

	private void transform()
    {
        transformTo.setLatitude(to.getLatitude());
        transformFrom.setLatitude(from.getLatitude());

        // When the ends are more than 180° apart, 360 is added to the end with the smaller
        // longitude. For example, from 170 and to -170 take the else branch: transformTo gets 190
        // and transformFrom keeps 170, so the segment spans 20° instead of 340°.
        if (Math.abs(from.getLongitude() - to.getLongitude()) > 180)
        {
            if (from.getLongitude() < to.getLongitude())
            {
            	transformTo.setLongitude(to.getLongitude());
            	transformFrom.setLongitude(from.getLongitude() + 360);
            }
            else
            {
            	transformTo.setLongitude(to.getLongitude() + 360);
            	transformFrom.setLongitude(from.getLongitude());
            }
        }
        else
        {
        	transformTo.setLongitude(to.getLongitude());
        	transformFrom.setLongitude(from.getLongitude());
        }
    }

	public GeoPoint getFrom()
    {
        return this.from;
    }
    public void setFrom(GeoPoint value)
    {
    	this.from = value;
    	transform();
    }

    public GeoPoint getTo()
    {
    	return this.to;
    }
    public void setTo(GeoPoint value)
    {
    	this.to = value;
    	transform();
    }

    public double calculateDistance()
    {
        return transformFrom.calculateDistance(transformTo);
    }

    public double calculateFromBearing()
    {
        // Initial great-circle bearing from the shifted start toward the shifted end; atan2 gives
        // degrees in -180..180, so a due-west segment on the equator yields -90 before
        // normalizeBearing is applied.
        double lat1 = Math.toRadians(transformFrom.getLatitude());
        double lat2 = Math.toRadians(transformTo.getLatitude());
        double dLon = Math.toRadians(transformTo.getLongitude() - transformFrom.getLongitude());

        double y = Math.sin(dLon) * Math.cos(lat2);
        double x = Math.cos(lat1) * Math.sin(lat2) -
                Math.sin(lat1) * Math.cos(lat2) * Math.cos(dLon);
        double brng = Math.toDegrees(Math.atan2(y, x));

        return Geograph.normalizeBearing(brng);
    }

    public double calculateToBearing()
    {
        // The start bearing turned round by 180°: it points back from the start, away from the
        // end, and is not recomputed at the end point.
        return Geograph.normalizeBearing(calculateFromBearing() + 180.0);
    }
    
    /**
     * Hàm trả lại điểm trung gian đượng tạo bằng cách lấy các vị trí trung bình
     * của các đỉnh
     * @return GeoPoint
     */
    public GeoPoint approximateMidlePoint()
    {
        // Ignores curvature, unlike calculateMidlePoint; ends at 170 and 190 average to 180, which
        // the GeoPoint constructor then normalizes.
        return new GeoPoint((transformFrom.getLongitude() + transformTo.getLongitude()) / 2, (transformFrom.getLatitude() + transformTo.getLatitude()) / 2);
    }
    
    public GeoPoint calculateMidlePoint()
    {
        //tính toán điểm thực sự trung gian
        double dLon = Math.toRadians(transformTo.getLongitude() - transformFrom.getLongitude());

        double lat1 = Math.toRadians(transformFrom.getLatitude());
        double lat2 = Math.toRadians(transformTo.getLatitude());
        double lon1 = Math.toRadians(transformFrom.getLongitude());

        // Bx and By express the end's direction in a frame rotated to the start's longitude; lat3
        // and lon3 then come from the sum of the two ends taken as unit vectors.
        double Bx = Math.cos(lat2) * Math.cos(dLon);
        double By = Math.cos(lat2) * Math.sin(dLon);
        double lat3 = Math.atan2(Math.sin(lat1) + Math.sin(lat2), Math.sqrt((Math.cos(lat1) + Bx) * (Math.cos(lat1) + Bx) + By * By));
        double lon3 = lon1 + Math.atan2(By, Math.cos(lat1) + Bx);

        return new GeoPoint(Math.toDegrees(lon3), Math.toDegrees(lat3));
    }
    
    /**
     * Builds four corners, each width km from an end and 45° off the segment axis: the first two
     * lie back past the start and the last two forward past the end. For a northbound segment they
     * sit SE, SW, NW and NE of the ends, in loop order, so the box reaches about 0.71·width beyond
     * each end and to each side.
     */
    public GeoLineBoxer calculateLineBoxer(double width)
    {
        //tìm kiếm 4 đỉnh của hộp bao
        List<GeoPoint> points = new ArrayList<GeoPoint>();

        //N.B Phép tính cho hướng chuyến đi ngược khi tính toán đỉnh
        points.add(transformFrom.calculateTravelPoint(Geograph.normalizeBearing(this.calculateToBearing()-45), width));
        points.add(transformFrom.calculateTravelPoint(Geograph.normalizeBearing(this.calculateToBearing() + 45), width));
        points.add(transformTo.calculateTravelPoint(Geograph.normalizeBearing(this.calculateFromBearing() - 45), width));
        points.add(transformTo.calculateTravelPoint(Geograph.normalizeBearing(this.calculateFromBearing() + 45), width));

        return new GeoLineBoxer(this, points);
   }
    
    @Override
    public boolean equals(Object other)
    {
    	if(this==other) return true;
    	
    	if(other instanceof GeoLine)
    	{
    		GeoLine otherLine = (GeoLine)other;
    		// Direction matters, so a reversed segment is unequal; the ends are compared with
    		// GeoPoint.equals, which allows a small distance tolerance.
    		if(otherLine.getFrom().equals(this.from) && otherLine.getTo().equals(this.to))
    		{
    			return true;
    		}
    	}
    	
    	return false;
    }
}
