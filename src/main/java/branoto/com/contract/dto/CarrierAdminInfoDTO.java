package branoto.com.contract.dto;

public class CarrierAdminInfoDTO {
}
