/*
 * Marker type with no members of its own; it adds nothing to N_WAIT_FOR_BAG.
 */
package branoto.com.contract.notification;

public class N_OP_WAIT_FOR_BAG extends N_WAIT_FOR_BAG {

}
