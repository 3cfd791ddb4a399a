/*
 * Payment type bit flags 1, 2 and 4; ALL combines them as 7 when the class initializes.
 */
package branoto.com.contract.constants;

public class MoneyPaymentType {
	public static int VIRTUAL_ACCOUNT = 0x01;
	public static int ACCUMULATIVE_ACCOUNT = 0x01<<1;
	public static int E_COUPON = 0x01<<2;
	
	public static int ALL = MoneyPaymentType.VIRTUAL_ACCOUNT | MoneyPaymentType.ACCUMULATIVE_ACCOUNT | MoneyPaymentType.E_COUPON;
}
