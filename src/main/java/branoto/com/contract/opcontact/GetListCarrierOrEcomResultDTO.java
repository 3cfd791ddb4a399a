/*
 * Result holding a list of CarrierWebResultDTO and one EcomWebResultDTO, both of which are null
 * after the no-arg constructor.
 */
package branoto.com.contract.opcontact;

import com.google.gson.Gson;

import java.util.List;

public class GetListCarrierOrEcomResultDTO {
    
    private List<CarrierWebResultDTO> carrierWebResultDTOs;
    private EcomWebResultDTO ecomWebResultDTO;
    
    public GetListCarrierOrEcomResultDTO() {}

	/**
	 * Stores the given list reference itself, so later changes the caller makes to that list show
	 * in this object.
	 */
	public GetListCarrierOrEcomResultDTO(
			List<CarrierWebResultDTO> carrierWebResultDTOs,
			EcomWebResultDTO ecomWebResultDTO) {
		super();
		this.carrierWebResultDTOs = carrierWebResultDTOs;
		this.ecomWebResultDTO = ecomWebResultDTO;
	}

	public List<CarrierWebResultDTO> getCarrierWebResultDTOs() {
		return carrierWebResultDTOs;
	}

	public void setCarrierWebResultDTOs(
			List<CarrierWebResultDTO> carrierWebResultDTOs) {
		this.carrierWebResultDTOs = carrierWebResultDTOs;
	}

	public EcomWebResultDTO getEcomWebResultDTO() {
		return ecomWebResultDTO;
	}

	public void setEcomWebResultDTO(EcomWebResultDTO ecomWebResultDTO) {
		this.ecomWebResultDTO = ecomWebResultDTO;
	}

	/**
	 * Builds a new Gson on each call, and Gson's defaults omit null fields.
	 */
	@Override
	public String toString() {
		return new Gson().toJson(this);
	}
	
		
}
