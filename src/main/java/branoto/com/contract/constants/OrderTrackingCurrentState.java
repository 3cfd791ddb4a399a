/*
 * Tracking stages as distinct bits, so 2 | 4 = 6 marks two at once.
 */
package branoto.com.contract.constants;

public class OrderTrackingCurrentState
{
    public static int ORDER_BAGGING = 1;
    public static int ORDER_CARRIER_ON_THE_WAY = 2;
    public static int ORDER_DELIVERY = 4;
    public static int ORDER_RETURN = 8;
}
