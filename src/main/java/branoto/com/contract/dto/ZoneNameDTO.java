package branoto.com.contract.dto;

public class ZoneNameDTO {
    private String zone;

    public ZoneNameDTO() {
    }

    public ZoneNameDTO(String zone) {
        setZone(zone);
    }

    public String getZone() {
        return zone;
    }

    public void setZone(String zone) {
        this.zone = zone;
    }
}
