package branoto.com.contact.geo;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * Circle given by centre longitude and latitude and a radius in km, matching the 6371 km distances
 * of GeoPoint.
 */
public class GeoCircle implements GeoArea
{
    private double longitude;
    private double latitude;
    private double radius;
    
    public GeoCircle()
    {
    	
    }
    
    public GeoCircle(double longitude, double latitude, double radius)
    {
    	this.setLongitude(longitude);
    	this.setLatitude(latitude);
    	this.setRadius(radius);
    }
    
	/**
	 * Flat formula, in square units of the radius.
	 */
	public double calculateArea() 
	{
		return radius*radius*Math.PI;
    }

	public GeoPoint getCenter()
    {
        return new GeoPoint(longitude, latitude);
    }

	/**
	 * Points at exactly the radius count as inside.
	 */
	public boolean contains(GeoPoint point)
    {
        double distance = point.calculateDistance(this.getCenter());
        return distance<=this.radius;
    }

	public boolean checkPath(GeoLine path)
    {
		boolean fromContains = contains(path.getFrom());
		boolean toContains = contains(path.getTo());
		
        return fromContains && toContains;
    }

	/**
	 * The scan box comes from travelling one radius north, south, west and east of the centre. A
	 * circle reaching longitude 0 or latitude 0 returns an empty collection, the same as a circle
	 * with no cells.
	 */
	public GeoCellCollection cells() 
	{
		// Lưu ý: Phương thức này có thể tạo ra một collection chiếm rất
		// nhiều bộ nhớ, vì diện tích của hình tròn không có giới hạn, trong
		// khi kích thước của ô (GeoCell) không thay đổi
		GeoCellCollection collection = null;
		
		// Các trường hợp đặc biệt.
		if(contains(new GeoPoint(0, this.latitude)))
		{
			// Chứa kinh tuyến 0 độ. Trong trường hợp này, chúng ta chỉ tính
			// đơn giản trả về một mảng trống
			collection = new GeoCellCollection();
			return collection;
		}
		if(contains(new GeoPoint(this.longitude,0)))
		{
			// Chứa vĩ tuyến 0 độ. Chúng ta xử lý trường hợp này bằng
			// cách trả về một mảng rỗng.
			collection = new GeoCellCollection();
			return collection;
		}

		// Tính toán hộp box bao hình chữ nhật
		GeoPoint center = this.getCenter();
		
		// Độ cao phía Bắc, đi đến độ 0
		double northLatitude = center.calculateTravelPoint(0, radius).getLatitude(); 
		
		// Độ cao Nam, đi đến 180 độ
		double southLatitude = center.calculateTravelPoint(180, radius).getLatitude(); 
		
		// Độ rộng Tây ,đi đến 270 độ
		double westLongitude = center.calculateTravelPoint(270, radius).getLongitude(); 
		
		// Độ rộng Đông, đi đến 90
		double eastLongitude = center.calculateTravelPoint(90, radius).getLongitude(); 
		
		// Xử lý trường hợp đặc biệt khi đường thẳng bị bẻ cong và đổi vị trí
		double minlng = Math.min(westLongitude, eastLongitude);
		double maxlng = Math.max(westLongitude, eastLongitude);
	
		// Both index ranges include their ends, and the loops below use <=.
		int minLat = GeoCell.latitudeToIndex(southLatitude);      // lưu ý: không cần +/- 1
		int maxLat = GeoCell.latitudeToIndex(northLatitude);
		int minLng = GeoCell.longitudeToIndex(minlng);
		int maxLng = GeoCell.longitudeToIndex(maxlng);
	
		List<GeoCell> results = new ArrayList<GeoCell>();
		
		// chúng ta lấy hộp bao bên ngoài, ở trên. Tuy nhiên, khi so tử cho một hình tròn (thay vì một hình chữ nhật)
		// chúng ta chỉ lấy những ô thoa mãn hình tròn
		for (int i = minLat; i <= maxLat; ++i)
		{
			for (int j = minLng; j <= maxLng; ++j)
			{
				// GeoCell takes the longitude index first, so j is the column and i is the row.
				GeoCell cell = new GeoCell(j,i);
                if (cell.intersectWith(this))
                {
                    results.add(cell);
                }
			}
		}
		
		// khởi tạo trả về một collection bao gồm các ô
		collection = new GeoCellCollection(results);
		return collection;
	}
	
	/**
	 * Same box and the same empty result near longitude 0 or latitude 0 as cells(). Here every
	 * cell is kept without an intersection test.
	 */
	public GeoCellCollection boxCells()
	{
		// Lưu ý: phương thức này có thể tạo ra một đối tượng tiêu tớn nhiều bộ nhớ
		// vì chiều dài của hình chữ nhật không có hạn trong khi kích thước của ô 
		// tính (GeoCell) là không thay đổi. 
		GeoCellCollection collection = null;
		
		// các trường hợp đặc biệt.
		
		if(contains(new GeoPoint(0,latitude)))
		{
			// Bao gồm kinh tuyến 0 độ. Trong trường kợp này chúng ta có thể đơn giản
			// trả về một mảng rỗng
			collection = new GeoCellCollection();
			return collection;
		}
		if(contains(new GeoPoint(longitude,0)))
		{
			// Bao gồm vĩ tuyến 0 độ. Trong trường kợp này chúng ta có thể đơn giản
			// trả về một mảng rỗng
			collection = new GeoCellCollection();
			return collection;
		}
	
		// Tính toán hộp bao hình chữ nhật của đường tròn
		GeoPoint center = this.getCenter();
	
		// Độ cao Bắc, đi từ 0 độ
		double northLatitude = center.calculateTravelPoint(0, radius).getLatitude(); 
		
		// Độ cao Nam, đi từ 180 độ
		double southLatitude = center.calculateTravelPoint(180, radius).getLatitude(); 
		
		// Độ rộng Tây, đi từ 270 độ
		double westLongitude = center.calculateTravelPoint(270, radius).getLongitude(); 
		
		// Độ rộng Đông, đi từ 90 độ
		double eastLongitude = center.calculateTravelPoint(90, radius).getLongitude();  
		
		//Xử lý các trường hợp đặc biệt khi vị trí của đường thẳng là bẻ cong và hoán đổi.
		double minlng = Math.min(westLongitude, eastLongitude);
		double maxlng = Math.max(westLongitude, eastLongitude);
	
		int minLat = GeoCell.latitudeToIndex(southLatitude);    // lưu ý: không cần +/- 1
		int maxLat = GeoCell.latitudeToIndex(northLatitude);
		int minLng = GeoCell.longitudeToIndex(minlng);
		int maxLng = GeoCell.longitudeToIndex(maxlng);
	
		List<GeoCell> results = new ArrayList<GeoCell>();
		
		// Chúng ta chỉ chọn các ô bao hình chữ nhật dưới đây
		for (int i = minLat; i <= maxLat; ++i)
		{
			for (int j = minLng; j <= maxLng; ++j)
			{
				GeoCell cell = new GeoCell(j, i);
				results.add(cell);
			}
		}
			
		collection = new GeoCellCollection(results);
		
		return collection;
	}


	public double getLongitude()
    {
        return longitude;
    }
    public void setLongitude(double longitude)
    {
        this.longitude = longitude;
    }

    public double getLatitude()
    {
        return latitude;
    }
    public void setLatitude(double latitude)
    {
        this.latitude = latitude;
    }

    public double getRadius()
    {
        return radius;
    }
    public void setRadius(double radius)
    {
        this.radius = radius;
    }

	/**
	 * Cells from cells() give all their grid points. The other cells of the box give only points
	 * strictly closer than the radius. When the circle reaches longitude 0 or latitude 0, both
	 * collections are empty and so is the result.
	 */
	public Set<ApproximatePoint> gridPoints(int density)
    {
        Set<ApproximatePoint> results = new HashSet<ApproximatePoint>();

        GeoPoint center = new GeoPoint(longitude, latitude);

        GeoCellCollection inside = this.cells();
        GeoCellCollection boundingBox = this.boxCells(); // chỉ cần lấy các ô đường bao

        for (GeoCell c : boundingBox)
        {
            if (inside.contains(c))
            {
                // trả về các điểm grid bao gồm các ô nằm bên trong
                results.addAll(c.gridPoints(density));
            }
            else
            {
                // Chỉ cần lấy từ các điểm grid cho các ô khác
                for (ApproximatePoint p : c.gridPoints(density))
                {
                    //đây là so khớp thô. Nó là khỏng perfect so với việc tìm Geopoint trong vòng tròn r+1 pixel
                    double distance = center.calculateDistance(p.getPoint());
                    // Strict, so a point at exactly the radius is left out here although
                    // contains() accepts it.
                    if (distance < this.radius)
                    {
                        results.add(p);
                    }
                }
            }
        }

        return results;
    }
	
}
