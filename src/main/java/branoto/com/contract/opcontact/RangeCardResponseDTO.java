package branoto.com.contract.opcontact;

public class RangeCardResponseDTO {
}
