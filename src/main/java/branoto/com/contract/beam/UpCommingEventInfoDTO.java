package branoto.com.contract.beam;

public class UpCommingEventInfoDTO {
}
