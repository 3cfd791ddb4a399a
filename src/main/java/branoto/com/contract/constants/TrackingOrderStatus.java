/*
 * Order statuses as single bits 1, 2 and 4, which can be combined into a mask.
 */
package branoto.com.contract.constants;

public class TrackingOrderStatus {
    public static int STATUS_ORDER_SCHEDULE = 0x01;
    public static int STATUS_ORDER_TRACKING = 0x02;
    public static int STATUS_ORDER_HISTORY = 0x04;
}
