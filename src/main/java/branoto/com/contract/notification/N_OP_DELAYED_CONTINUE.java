/*
 * Marker type with no members of its own; it adds nothing to N_DELAYED_CONTINUE.
 */
package branoto.com.contract.notification;

public class N_OP_DELAYED_CONTINUE extends N_DELAYED_CONTINUE {

}
