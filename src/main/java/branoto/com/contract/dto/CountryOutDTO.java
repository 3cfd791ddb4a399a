package branoto.com.contract.dto;

import java.util.List;

public class CountryOutDTO {
    private String id;
    private String name;
    private List<CityOutDTO> cityDTOs;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public List<CityOutDTO> getCityDTOs() {
        return cityDTOs;
    }
}
