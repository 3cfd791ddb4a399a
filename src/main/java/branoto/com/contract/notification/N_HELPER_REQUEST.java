/*
 * Adds nothing to N_DELIVERY_REQUEST; it exists only as a distinct type.
 */
package branoto.com.contract.notification;

public class N_HELPER_REQUEST extends N_DELIVERY_REQUEST {

}
