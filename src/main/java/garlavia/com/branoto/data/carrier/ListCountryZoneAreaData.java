/*
 * Same shape as ListCountryData but for ZoneAreaDTO: a package-private YBObjBase subclass whose
 * countryOutDTO list starts empty and is replaced, not copied, by the setter.
 */
package garlavia.com.branoto.data.carrier;

import garlavia.com.branoto.base.YBObjBase;

import java.util.ArrayList;
import java.util.List;

import branoto.com.contract.dto.ZoneAreaDTO;

class ListCountryZoneAreaData extends YBObjBase
{
    private List<ZoneAreaDTO> countryOutDTO;

    public ListCountryZoneAreaData() {
        countryOutDTO = new ArrayList<>();
    }

    public List<ZoneAreaDTO> getCountryOutDTO()
    {
        return countryOutDTO;
    }

    public void setCountryOutDTO(List<ZoneAreaDTO> countryOutDTO)
    {
        this.countryOutDTO = countryOutDTO;
    }
}
