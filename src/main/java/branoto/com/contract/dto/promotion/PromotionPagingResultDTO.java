/*
 * Specializes PagingResultDTO for PromotionResponseDTO items and renders itself as JSON through
 * Gson.
 */
package branoto.com.contract.dto.promotion;

import com.google.gson.Gson;

import branoto.com.contract.dto.PagingResultDTO;

public class PromotionPagingResultDTO extends PagingResultDTO<PromotionResponseDTO> {
	public PromotionPagingResultDTO(){
		
	}
	public String toString() {
		return new Gson().toJson(this);
	}
}
