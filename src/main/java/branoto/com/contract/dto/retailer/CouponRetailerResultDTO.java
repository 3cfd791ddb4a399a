package branoto.com.contract.dto.retailer;

public class CouponRetailerResultDTO {
}
