/*
 * Fixes PagingResultDTO's element type to CarrierStatusResultDTO and declares nothing else.
 */
package branoto.com.contract.opcontact;

import branoto.com.contract.dto.PagingResultDTO;

public class CarrierStatusPagingResultDTO extends PagingResultDTO<CarrierStatusResultDTO> {
    
}
