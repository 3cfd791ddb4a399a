package branoto.com.contract.notification;

/**
 * notification when an ecommerce cancels one order, according to one OP's request to do so
 */
public class N_OP_CANCEL_ORDER_IN_BAG extends N_CANCEL_ORDER_IN_BAG {

}
