/*
 * Buyer notification that carries only the inherited code and ecomNumber.
 */
package branoto.com.contract;

public class N_BUYER_PICKED_UP extends NotificationBuyerBasic {
}
