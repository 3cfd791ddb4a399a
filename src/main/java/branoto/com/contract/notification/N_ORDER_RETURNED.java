package branoto.com.contract.notification;

import branoto.com.contract.NotificationBasic;

/**
 * There are many ways to cancel an order. Though the reasons are hard to unify, the state that an order enters after cancellation is the same: the ORDER_RETURNED.
 */
public class N_ORDER_RETURNED extends NotificationBasic {

}
