/*
 * Nine English feedback reason texts, held as public static strings that are not final, so any
 * class can reassign them.
 */
package branoto.com.contract.constants;

public class ErrorFeedBackCarrier {
	public static String ERROR_1 = "Delay/ Deny accepting orders";
	public static String ERROR_2 = "Bad attitudes";
	public static String ERROR_3 = "Dont follow delivering processing";
	public static String ERROR_4 = "Return COD late";
	public static String ERROR_5 = "Violating Company Rules about uniform, working time, working rule";
	public static String ERROR_6 = "Be absent without approving";
	public static String ERROR_7 =  "Can\u00c2\u00b4t receive orders in the application";
	public static String ERROR_8 = "Complained by stores";
	public static String ERROR_9 = "Can\u00c2\u00b4t call in working time";
}
