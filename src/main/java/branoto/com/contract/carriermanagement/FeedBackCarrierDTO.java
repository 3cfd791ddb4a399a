package branoto.com.contract.carriermanagement;

public class FeedBackCarrierDTO {
    /**
     * Status of a feedback the carrier has confirmed.
     */
    public static final int FEED_BACK_CARRIER_CONFIRM = 1;
}
