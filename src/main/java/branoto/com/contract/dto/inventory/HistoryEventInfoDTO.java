package branoto.com.contract.dto.inventory;

public class HistoryEventInfoDTO {
}
