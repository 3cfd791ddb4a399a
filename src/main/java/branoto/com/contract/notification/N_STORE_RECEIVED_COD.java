/*
 * Subclasses NotificationBasic without adding members, so it differs from sibling notifications
 * only by type.
 */
package branoto.com.contract.notification;

import branoto.com.contract.NotificationBasic;

public class N_STORE_RECEIVED_COD extends NotificationBasic {
}
