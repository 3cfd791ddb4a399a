/*
 * Setting type codes 1, 2 and 3; the value 3 of EXCITING equals STANDARD | PYRAMID numerically.
 */
package branoto.com.contract.constants;

public class GamePointsSettingType {
	public static int STANDARD  = 0x01;
	public static int PYRAMID   = STANDARD<<1;
	public static int EXCITING  = 0x03;
}
