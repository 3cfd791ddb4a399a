/*
 * Subclasses NotificationBasic without adding members, so it differs from sibling notifications
 * only by type.
 */
package branoto.com.contract.notification;

import branoto.com.contract.NotificationBasic;

public class N_WAIT_FOR_BAG extends NotificationBasic {
}
