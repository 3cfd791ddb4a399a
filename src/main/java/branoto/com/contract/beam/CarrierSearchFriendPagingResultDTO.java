/*
 * Pages search results of CarrierSearchFriendResultDTO, fixing PagingResultDTO's element type.
 */
package branoto.com.contract.beam;

import branoto.com.contract.dto.PagingResultDTO;

public class CarrierSearchFriendPagingResultDTO extends PagingResultDTO<CarrierSearchFriendResultDTO>{
}
