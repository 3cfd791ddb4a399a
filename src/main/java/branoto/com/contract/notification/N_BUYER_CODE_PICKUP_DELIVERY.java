/*
 * Marker type with no members of its own; it carries only what NotificationBuyerBasic holds.
 */
package branoto.com.contract.notification;

import branoto.com.contract.NotificationBuyerBasic;

public class N_BUYER_CODE_PICKUP_DELIVERY extends NotificationBuyerBasic {

}
