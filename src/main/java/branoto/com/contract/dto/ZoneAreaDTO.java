package branoto.com.contract.dto;

import java.util.List;

/**
 * A zone of a city: its centre and the points of its border.
 */
public class ZoneAreaDTO {
    private String id;
    private String country;
    private String city;
    private double centerLat;
    private double centerLng;
    private List<PointDTO> area;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getCountry() {
        return country;
    }

    public void setCountry(String country) {
        this.country = country;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public double getCenterLat() {
        return centerLat;
    }

    public double getCenterLng() {
        return centerLng;
    }

    public List<PointDTO> getArea() {
        return area;
    }
}
