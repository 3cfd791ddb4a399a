/*
 * Marker notification type with no members of its own; instances carry only the state inherited
 * from NotificationBasic.
 */
package branoto.com.contract.notification;

import branoto.com.contract.NotificationBasic;

public class N_BUYER_CODE_CHECKED extends NotificationBasic {

}
