/*
 * Sign-up type codes: a default of 0, then the single-bit values 1, 2 and 4.
 */
package branoto.com.contract.constants;

public class CarrierTypeSignUp {
	public static int T_DEFAULT        = 0;
	public static int T_FACEBOOK       = 0x01;
	public static int T_GOOGLE         = 0x01<<1;
	public static int T_ZALO           = 0x01<<2;
}
