/*
 * Binds the generic PagingResultDTO to SearchOPResultDTO rows, giving paged search results a
 * concrete type.
 */
package branoto.com.contract.opcontact;

import branoto.com.contract.dto.PagingResultDTO;

public class SearchOPPagingResultDTO extends PagingResultDTO<SearchOPResultDTO> {
}
