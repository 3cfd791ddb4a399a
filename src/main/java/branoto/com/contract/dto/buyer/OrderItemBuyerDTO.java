package branoto.com.contract.dto.buyer;

public class OrderItemBuyerDTO {
}
