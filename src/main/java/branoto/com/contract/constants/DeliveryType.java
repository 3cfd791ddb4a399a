/*
 * Delivery type codes numbered 0 to 3, each derived from NORMAL_DELIVERY by an offset.
 */
package branoto.com.contract.constants;

public class DeliveryType {
	public static final int	NORMAL_DELIVERY		= 0;
	public static final int	PICKUP_DELIVERY		= NORMAL_DELIVERY + 1;
	public static final int	SUPPLY_DELIVERY		= NORMAL_DELIVERY + 2;
	public static final int PREMIUM_DELIVERY	= NORMAL_DELIVERY + 3;
}
