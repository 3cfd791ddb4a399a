package branoto.com.contract.dto.payment;

import branoto.com.contract.dto.PagingResultDTO;
import branoto.com.contract.dto.VirtualAccountTransactionInfoDTO;

public class VirtualAccountTransactionPagingResultDTO extends PagingResultDTO<VirtualAccountTransactionInfoDTO> {
}
