/*
 * Single-bit admin order states from 1 to 64, static but not final, so they can be combined with |
 * or reassigned.
 */
package branoto.com.contract.constants;

public class OrderEcomAdminState {
	public static int ORDER_AT_STORE     = 1; 
	public static int ORDER_DELIVERY     = 2;
	public static int ORDER_FINISH       = 4;
	public static int ORDER_RETURNED     = 8; 
	public static int ORDER_REIMBURSE    = 16;
	public static int ORDER_RETURNING    = 32;
	public static int ECOM_CANCEL        = 64; 
}
