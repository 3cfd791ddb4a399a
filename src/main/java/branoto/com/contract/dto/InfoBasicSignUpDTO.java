package branoto.com.contract.dto;

import java.util.List;

public class InfoBasicSignUpDTO {
    private List<CountryOutDTO> countryOutDTOs;

    public List<CountryOutDTO> getCountryOutDTOs() {
        return countryOutDTOs;
    }
}
