/*
 * Public tracking statuses as the numeric strings "1" through "4".
 */
package branoto.com.contract.constants;

public class PublicTrackingStatus
{
    public static String CANCEL = "1";
    public static String FINISH = "2";
    public static String ORDER_DELIVERY = "3";
    public static String ATSTORE = "4";
}
