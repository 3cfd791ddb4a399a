package branoto.com.contract.dto.retailer;

import branoto.com.contract.dto.PagingResultDTO;

public class OrderEcomSchedulePaggingResultDTO extends PagingResultDTO<OrderEcomScheduleResultDTO> {
}
