/*
 * Status flag values, with helpers that test an int status against them.
 */
package branoto.com.contract.constants;

public class CarrierStatus {
	public static final int	CARRIER_NOMAL						= 1;
	public static final int	CARRIER_ANONYMOUS					= 2;
	public static final int CARRIER_SUSPEND						= 4;
	public static final int CARRIER_SUSPEND_BY_LEGAL			= 8;
	public static final int CARRIER_SUSPEND_BY_CARD_OUT_RANGE	= 16;
	public static final int	SUSPEND_MASK						= CARRIER_SUSPEND | CARRIER_SUSPEND_BY_LEGAL | CARRIER_SUSPEND_BY_CARD_OUT_RANGE;
	
	public static boolean isSuspend(int status){
		// Any of the bits 4, 8 or 16 counts as suspended; for example, status 9 is suspended
		// because 9 & 28 is 8.
		return (status & SUSPEND_MASK) != 0x00;
	}
	public static boolean isNormal(int status){
		// Compares by value rather than by bit, so 0 and 1 count as normal while 3 does not.
		return (status <= CARRIER_NOMAL);
	}
	public static boolean isAnonymous(int status){
		return (status & CARRIER_ANONYMOUS) != 0x00;
	}
}
