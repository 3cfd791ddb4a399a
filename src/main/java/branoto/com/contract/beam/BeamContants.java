/*
 * Shared beam constants: a default value, an unlimited sentinel and a global space key.
 */
package branoto.com.contract.beam;

public class BeamContants {
	public static final int DEFAULT = 5;
	public static final int UNLIMITTED = -1;
	public static final String GLOBAL_SPACE = "";
}
