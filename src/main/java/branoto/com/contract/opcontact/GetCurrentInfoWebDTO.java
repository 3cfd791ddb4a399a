/*
 * Bundles a list of InfoFullWebDTO entries with one CarrierWebResultDTO and one
 * LocationCarrierWebDTO.
 */
package branoto.com.contract.opcontact;

import java.util.ArrayList;
import java.util.List;

public class GetCurrentInfoWebDTO {
	/**
	 * These fields have package access, so classes in this package can read or replace them
	 * without the setters. The list starts empty and getInfoFullWebDTOs returns it live, while the
	 * other two fields start null.
	 */
	List<InfoFullWebDTO> infoFullWebDTOs = new ArrayList<InfoFullWebDTO>();
	CarrierWebResultDTO carrierWebResultDTO = null;
	LocationCarrierWebDTO locationCarrierWebDTO = null;

	public CarrierWebResultDTO getCarrierWebResultDTO() {
		return carrierWebResultDTO;
	}

	public List<InfoFullWebDTO> getInfoFullWebDTOs() {
		return infoFullWebDTOs;
	}

	public void setInfoFullWebDTOs(List<InfoFullWebDTO> infoFullWebDTOs) {
		this.infoFullWebDTOs = infoFullWebDTOs;
	}

	public void setCarrierWebResultDTO(CarrierWebResultDTO carrierWebResultDTO) {
		this.carrierWebResultDTO = carrierWebResultDTO;
	}

	public LocationCarrierWebDTO getLocationCarrierWebDTO() {
		return locationCarrierWebDTO;
	}

	public void setLocationCarrierWebDTO(LocationCarrierWebDTO locationCarrierWebDTO) {
		this.locationCarrierWebDTO = locationCarrierWebDTO;
	}

}
