package branoto.com.contract.carriermanagement;

public class FeedBackCarrierResultDTO {
}
