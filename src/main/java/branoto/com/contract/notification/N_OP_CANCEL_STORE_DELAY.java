package branoto.com.contract.notification;

/**
 * cancellation for a bag during store delay, according to one OP's request to do so
 */
public class N_OP_CANCEL_STORE_DELAY extends N_CANCEL_STORE_DELAY {

}
