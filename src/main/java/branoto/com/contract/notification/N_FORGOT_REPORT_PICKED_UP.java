/*
 * Marker type with no members of its own, built only on NotificationBasic.
 */
package branoto.com.contract.notification;

import branoto.com.contract.NotificationBasic;

public class N_FORGOT_REPORT_PICKED_UP extends NotificationBasic {

}
