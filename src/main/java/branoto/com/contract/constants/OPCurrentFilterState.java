/*
 * Filter values copied from OrderState when this class initializes, with ALL set to their bitwise
 * OR.
 */
package branoto.com.contract.constants;

public class OPCurrentFilterState {
	public static int BEFORE_ACCEPT           = OrderState.UNCHECKED;
	public static int ACCEPT_TO_BEFORE_PICKUP = OrderState.ACCEPTED;
	public static int PICKUP                  = OrderState.PICKED_UP;
	
	public static int ALL = BEFORE_ACCEPT | ACCEPT_TO_BEFORE_PICKUP | PICKUP;
}
