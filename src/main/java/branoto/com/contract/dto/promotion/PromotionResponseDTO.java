package branoto.com.contract.dto.promotion;

public class PromotionResponseDTO {
}
