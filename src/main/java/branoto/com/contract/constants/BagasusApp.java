/*
 * Application bit flags 1, 2 and 4; ALL_APP ORs them to 7, and NONE_APP is 0.
 */
package branoto.com.contract.constants;

public class BagasusApp {
	public static final int NONE_APP = 0;
	public static final int CARRIER_APP = 1;
	public static final int STORE_APP = 2;
	public static final int BUYER_APP = 4;
	public static final int ALL_APP = CARRIER_APP | STORE_APP | BUYER_APP;
}
