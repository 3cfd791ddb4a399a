package branoto.com.contract.dto.inventory;

public class BeamCouponBasicResultDTO {
}
