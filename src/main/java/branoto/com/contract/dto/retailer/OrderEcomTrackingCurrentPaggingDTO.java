package branoto.com.contract.dto.retailer;

import branoto.com.contract.dto.PagingResultDTO;

public class OrderEcomTrackingCurrentPaggingDTO extends PagingResultDTO<OrderEcomTrackingCurrentDTO> {
}
