/*
 * Package-private holder that extends YBObjBase and keeps a list of InfoBasicSignUpDTO in the
 * field countryOutDTO. The list starts empty, and the setter swaps in the given list without
 * copying it.
 */
package garlavia.com.branoto.data.carrier;

import garlavia.com.branoto.base.YBObjBase;

import java.util.ArrayList;
import java.util.List;

import branoto.com.contract.dto.InfoBasicSignUpDTO;

class ListCountryData extends YBObjBase
{
    private List<InfoBasicSignUpDTO> countryOutDTO;

    public ListCountryData() {
        countryOutDTO = new ArrayList<>();
    }

    public List<InfoBasicSignUpDTO> getCountryOutDTO()
    {
        return countryOutDTO;
    }

    public void setCountryOutDTO(List<InfoBasicSignUpDTO> countryOutDTO)
    {
        this.countryOutDTO = countryOutDTO;
    }
}
