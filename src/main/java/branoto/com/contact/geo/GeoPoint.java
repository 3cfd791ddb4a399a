/*
 * A longitude/latitude position on a sphere of radius 6371 km, with both coordinates passed
 * through Geograph's normalizers whenever they are set, including in the constructors. It provides
 * spherical travel, distance and bearing, finds its grid cell, and draws random nearby points.
 * Equality is approximate, using a half-metre distance threshold.
 */
package branoto.com.contact.geo;

import java.util.Random;

public class GeoPoint
{
    private double longitude;
    public double getLongitude()
    {
        return longitude;
    }
    public double normalizeLongitude(double longitude)
    {
        return Geograph.normalizeDegreeLongitude(longitude);
    }
    public void setLongitude(double longitude)
    {
        this.longitude = this.normalizeLongitude(longitude);
    }

	private double latitude;
    public double getLatitude() 
    {
		return latitude;
	};
	
   public double calculateBearing(GeoPoint other)
    {
        // Goes through GeoLine so that points on either side of the 180° meridian get the
        // short-way bearing.
        GeoLine l = new GeoLine(this, other);
        return l.calculateFromBearing();
    }
    public double normalizeLatitude(double latitude)
    {
        return Geograph.normalizeDegreeLatitude(latitude);
    }
    public void setLatitude(double latitude)
    {
        this.latitude = this.normalizeLatitude(latitude);
    }
  
    public GeoPoint()
    {
        setLongitude(0)	;
        setLatitude(0);
    }
    
    public GeoPoint(double longitude, double latitude)
    {
        setLongitude(longitude);
        setLatitude(latitude);
    }
   public GeoPoint calculateTravelPoint(double bearing, double distance)
    {
        double brng = Math.toRadians(bearing);

        double lat1 = Math.toRadians(this.getLatitude());
        double lon1 = Math.toRadians(this.getLongitude());

        double R = 6371;
        double d = distance / R;
        double a = Math.sin(d) * Math.cos(lat1);

        // Destination formula with angular distance d = distance / R: from (0,0) with bearing 90
        // and 111.19 km, d is about 0.01745 rad, lat2 is 0 and lon2 equals d, giving longitude 1°.
        double lat2 = Math.asin(Math.sin(lat1) * Math.cos(d) + Math.cos(brng) * a);
        double lon2 = lon1 + Math.atan2(Math.sin(brng) * a, Math.cos(d) - Math.sin(lat1) * Math.sin(lat2));

        return new GeoPoint(Math.toDegrees(lon2), Math.toDegrees(lat2));
    }
    public double calculateDistance(GeoPoint other)
    {
        double lat1 = this.getLatitude();
        double lat2 = other.getLatitude();
        
        double lng1 = this.getLongitude();
        double lng2 = other.getLongitude();

        double radf = 6371;

        double dLat = Math.toRadians((lat2 - lat1));
        double dLng = Math.toRadians((lng2 - lng1));

        double sindLat = Math.sin(dLat / 2);
        double sindLng = Math.sin(dLng / 2);

        // Haversine formula, where a is the squared half-chord and c the central angle: (0,0) to
        // (1°,0) gives a of about 7.6e-5, c of about 0.01745 and roughly 111.19 km.
        double a = Math.pow(sindLat, 2) + Math.pow(sindLng, 2) * Math.cos(Math.toRadians(lat1)) * Math.cos(Math.toRadians(lat2));

        double c = 2 * Math.atan2(Math.sqrt(a), Math.sqrt(1 - a));

        return radf * c;
    }
    
    @Override
    public boolean equals(Object other)
    {
    	if(this==other) return true;
    	if(other instanceof GeoPoint)
    	{
    		GeoPoint otherPoint = (GeoPoint)other;
    		if(otherPoint.latitude==this.latitude && otherPoint.longitude==this.longitude) return true;
    		// Points closer than 0.0005 km also count as equal, so equality does not require
    		// matching coordinates exactly.
    		if(this.calculateDistance(otherPoint)<0.0005)  return true;
    	}
    	
    	return false;
    }
    
    public GeoCell inCell()
    {
        return GeoCell.getCell(this);
    }
    
    public String toString() 
    {
    	return String.format("{lng:%.6f,lat:%.6f}", this.getLongitude(), this.getLatitude());
    }
    
    public GeoPoint random(double radius)
    {
    	return this.random(radius, new Random());
    }
    
    public GeoPoint random(double radius, Random random)
    {
    	// The bearing is uniform in [0,360) and the distance uniform in [0, radius/4), so each
    	// result lies within a quarter of radius of this point.
    	double safeDistance = radius/4;
    	return calculateTravelPoint(random.nextDouble()*360, random.nextDouble()*safeDistance);
    }
}
