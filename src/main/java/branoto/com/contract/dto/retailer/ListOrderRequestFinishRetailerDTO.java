package branoto.com.contract.dto.retailer;

public class ListOrderRequestFinishRetailerDTO {
}
