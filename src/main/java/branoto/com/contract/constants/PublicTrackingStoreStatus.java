/*
 * Store tracking statuses as decimal strings of powers of two, from 1 to 256, so each parses to a
 * distinct bit; for example, "16" is 1 << 4.
 */
package branoto.com.contract.constants;

public class PublicTrackingStoreStatus
{
    public static String SCHEDULE = "1";
    public static String CANCEL = "2";
    public static String ECOM_CANCEL = "4";
    public static String FINISH = "8";
    public static String BAGGING = "16";
    public static String CARRIER_ON_THE_WAY = "32";
    public static String ORDER_DELIVERY = "64";
    public static String RETURN = "128";
    public static String OPLEGAL = "256";
}
