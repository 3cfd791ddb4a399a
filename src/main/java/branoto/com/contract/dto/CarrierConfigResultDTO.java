package branoto.com.contract.dto;

import java.util.List;

public class CarrierConfigResultDTO {
    private String country;
    private String city;
    private int type;
    private String group;
    private String zone;
    private String route;
    private List<ConfigDayDTO> configDayDTO;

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

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getGroup() {
        return group;
    }

    public void setGroup(String group) {
        this.group = group;
    }

    public String getZone() {
        return zone;
    }

    public void setZone(String zone) {
        this.zone = zone;
    }

    public String getRoute() {
        return route;
    }

    public void setRoute(String route) {
        this.route = route;
    }

    public List<ConfigDayDTO> getConfigDayDTO() {
        return configDayDTO;
    }
}
